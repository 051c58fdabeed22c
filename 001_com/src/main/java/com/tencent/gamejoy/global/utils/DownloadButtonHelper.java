/*
 * Holds PViewHolder, which caches one download row's views, its game info, a visibility flag and a
 * state value.
 */
package com.tencent.gamejoy.global.utils;

import TelreZo.TUnitBaseInfo;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.ui.global.widget.CycleProgressView;

public class DownloadButtonHelper {
	/***
	 * view holder
	 */
	public static class PViewHolder {
		public TextView nameView = null;
		public TextView sizeView = null;
		public ImageView iconView = null;
		public CycleProgressView progressView = null;
		public Button actionButton = null;

		public boolean visible = true;// 是否可见

		public TUnitBaseInfo gameInfo = null;
		public int state = 0;

		/**
		 * Drops the view and gameInfo references but leaves visible and state unchanged.
		 */
		public void reset() {
			nameView = null;
			sizeView = null;
			iconView = null;
			gameInfo = null;
			actionButton = null;
			if (progressView != null) {
				progressView = null;
			}
		}
	}
}
