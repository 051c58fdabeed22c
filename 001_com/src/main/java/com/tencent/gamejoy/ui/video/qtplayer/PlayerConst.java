/*
 * Declares an empty interface with no constants or methods.
 */
package com.tencent.gamejoy.ui.video.qtplayer;

public interface PlayerConst {
}
