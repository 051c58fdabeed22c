/*
 * Callback through which a module tells its host whether its list currently has data.
 */
package com.tencent.gamejoy.ui.channel.mine.module;

/**
 *  支持 header隐藏和显示的接口
 */
public interface ChannelNoDataListener {
	
	public void onHeaderStateChanged(boolean isHasData);
	
	public void onFooterStateChanged(boolean isHasData);
}
