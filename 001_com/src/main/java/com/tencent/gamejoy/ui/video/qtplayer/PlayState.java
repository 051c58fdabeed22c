/*
 * Holds one private play status field that starts at zero and has no accessors.
 */
package com.tencent.gamejoy.ui.video.qtplayer;

public class PlayState {
    private int playStatus = 0;
}
