/*
 * Builds IPlayerBase players from a context, handler and video view. Each call constructs a new
 * SystemMediaPlayer or SelfDevelopedMediaPlayer, depending on which method is called.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.content.Context;
import android.os.Handler;

import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

/**
 * 播放器工厂类
 */
public class PlayerBaseFactory {

	/**
	 * 系统播放器
	 */
	public static IPlayerBase createSystemPlayer(Context context,
			Handler handler, IVideoViewBase videoBase) {
		return new SystemMediaPlayer(context, handler, videoBase);
	}

	/**
	 * 自研发播放器
	 */
	public static IPlayerBase createSelfDevelopedPlayer(Context context,
			Handler handler, IVideoViewBase videoBase) {
		return new SelfDevelopedMediaPlayer(context, handler, videoBase);
		
	}
}
