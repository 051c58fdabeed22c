/*
 * Callbacks through which each video settings section reports whether it currently has no data.
 */
package com.tencent.gamejoy.ui.setting.Video.data;

/**
 * 视频设置页面空数据情况回调接口
 * 
 */
public interface VideoSettingEmptyListener {
	public void onHeadEmptyChanged(boolean isEmpty);

	public void onUploadEmptyChanged(boolean isEmpty);

	public void onMyVideoEmptyChanged(boolean isEmpty);

}
