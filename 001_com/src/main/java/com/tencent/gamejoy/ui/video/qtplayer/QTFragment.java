/*
 * Subclasses VideoTXPlayerFragment without adding or overriding any members.
 */
package com.tencent.gamejoy.ui.video.qtplayer;

import com.tencent.gamejoy.ui.video.videoplayer.VideoTXPlayerFragment;

public class QTFragment extends VideoTXPlayerFragment {
}
