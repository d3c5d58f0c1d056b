/*
 * Application subclass whose static flags last for the whole process.
 */
package com.dradebex.bestphotoframes.app;

import android.app.Application;

public class PhotoEditorApplication extends Application {

    public static boolean onResumeFlag;
    public static boolean onCreatedShowed;
}
