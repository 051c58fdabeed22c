/*
 * Holder class with no members declared.
 */
package com.tencent.gamejoy.ui.video;

public class VideoConstant {
}
