/*
 * Process-wide static flags; tests set them and reset all three.
 */
package com.dradebex.bestphotoframes.mywork;

public class AppConstant {

    public static boolean appOpenShowed;
    public static boolean intOpened;
    public static boolean saved;
}
