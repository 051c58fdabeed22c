/*
 * Receives the label chosen in a VideoLabelView, plus a reset flag.
 */
package com.tencent.gamemgc.generalgame.video.widget;

public interface VideoLableChangeListener {
	void  onLabelChanged(String label, boolean resetHeadIndex);
}
