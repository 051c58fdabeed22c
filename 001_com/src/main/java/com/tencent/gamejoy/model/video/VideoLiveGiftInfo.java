/*
 * Declares an empty type with no fields or methods.
 */
package com.tencent.gamejoy.model.video;

public class VideoLiveGiftInfo {
}
