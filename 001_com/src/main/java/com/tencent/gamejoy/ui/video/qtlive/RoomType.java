/*
 * Declares an empty final class with no fields or methods.
 */
package com.tencent.gamejoy.ui.video.qtlive;

public final class RoomType {
}
