/*
 * Declares an interface with no methods.
 */
package com.tencent.gamejoy.global.utils;

public interface DownloadButtonEventListener {
}
