/*
 * Notified when the latest-videos tab or another tab is tapped.
 */
package com.tencent.gamemgc.generalgame.video.widget;

public interface VideoTitleChangeListener {
	void  onTitleSelected(boolean selected);
	
	void onTitleDeselected(boolean deselected);
}
