package com.tencent.gamejoy.ui.video.detail;

import TelreZo.TPopVideoInfo;

import android.view.View;

/**
 * 专栏视频点击事件
 */
class ColumnItemClickListener implements View.OnClickListener {

	final VideoDetailColumn column;
	final TPopVideoInfo info;
	final int position;

	ColumnItemClickListener(VideoDetailColumn column, TPopVideoInfo info, int position) {
		this.column = column;
		this.info = info;
		this.position = position;
	}

	/**
	 * Highlights the clicked video and hands it to the strip's item listener, if one is set.
	 */
	@Override
	public void onClick(View v) {
		column.setFocusView(position);
		if (column.itemClickListener != null) {
			column.itemClickListener.onItemClick(info, position);
		}
	}
}
