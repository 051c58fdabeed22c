/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.wegame.freeplay.notification;

public class AppNotificationManager {
}
