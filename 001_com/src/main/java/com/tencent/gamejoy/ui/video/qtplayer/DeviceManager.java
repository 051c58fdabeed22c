/*
 * Declares an empty final class with no fields or methods.
 */
package com.tencent.gamejoy.ui.video.qtplayer;

public final class DeviceManager {
}
