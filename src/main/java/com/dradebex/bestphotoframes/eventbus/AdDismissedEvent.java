/*
 * Field-less event; posting it makes SplashActivity put HomeFragment back.
 */
package com.dradebex.bestphotoframes.eventbus;

public class AdDismissedEvent {
}
