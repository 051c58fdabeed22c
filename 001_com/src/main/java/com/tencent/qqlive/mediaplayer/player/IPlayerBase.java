package com.tencent.qqlive.mediaplayer.player;

/**
 * 播放器状态接口 用于上层播放器状态的控制
 */
public interface IPlayerBase {
	// 播放器的状态
	public static enum PlayerState {
		/**
		 * Seeking is split by whether playback was paused or playing when the seek began.
		 */
		IDLE,// 空闲状态
		INITIALIZED,// 已初始化
		PREPARING,// 准备中
		PREPARED,// 准备完成
		STARTED,// 播放中
		PAUSED,// 暂停
		PAUSED_SEEKING,// 暂停下seek
		STARTED_SEEKING,// 播放中seek
		STOPPED// 停止
	}

	/**
	 * 设置播放器的音轨
	 * 
	 * @param audioHandle
	 *            音轨句柄
	 * @param audioIndex
	 *            音轨索引
	 */
	void setVolume(int audioHandle, int audioIndex, float value);

	/**
	 * Takes the target rectangle together with the video's own width and height.
	 */
	void setDisplayRect(int x, int y, int width, int height, int videoWidth, int videoHeight);

	void reset();

	void setSize(int width, int height);

	/**
	 * 设置播放器的播放的源
	 * 
	 * @param filePath
	 *            播放源路径
	 */
	void open(String filePath, int offsetMS, int frameCount, long duration, String k, boolean isLive)
			throws Exception;

	/**
	 * 是否循环播放源
	 * 
	 * @param isLoop
	 *            true 循环播放
	 */
	void setLooping(boolean isLoop);

	/**
	 * 播放
	 */
	void start() throws Exception;

	/**
	 * seek到指定的位置
	 * 
	 * @param pos
	 *            指定的位置
	 */
	void seekTo(int pos, int mode) throws Exception;

	/**
	 * 暂停播放
	 */
	void pause() throws Exception;

	/**
	 * 恢复播放
	 */
	void resume() throws Exception;

	/**
	 * 停止播放
	 */
	void stop() throws Exception;

	/**
	 * 获取当前播放的位置
	 * 
	 * @return 当前播放位置
	 */
	long getCurrentPosition();

	/**
	 * 获取视频时长
	 * 
	 * @return 视频时长
	 */
	long getDuration();

	/**
	 * 获取当前播放器Buffered广义指针
	 */
	long getBufferedPosition();

	/**
	 * 视频的宽度
	 * 
	 * @return 视频的宽度
	 */
	int getVideoWidth2();

	/**
	 * 视频的高度
	 * 
	 * @return 视频的高度
	 */
	int getVideoHeight2();

	String getCurrentUrl();

	/**
	 * 获取当前播放状态
	 * 
	 * @return true 正在播放
	 */
	boolean isPlaying2();

	/**
	 * 是否已经加载完成
	 * 
	 * @return true 已经加载完成
	 */
	boolean isPrepared();

	int getAudioSessionId();

	/**
	 * 视频是否正在seek
	 */
	boolean isSeeking();

	/** 获取缓冲百分比 */
	int getBufferPercent();

	/** 获取播放器状态 */
	int getState();

	/**
	 * 返回当前播放器的状态
	 */
	int getCurrentState();

	/**
	 * 播放器绘制所在的视图id(与IVideoViewBase.isSurfaceReady的viewId相同)
	 */
	int getViewId();

	/**
	 * 播放器类型: 1 系统播放器, 2 自研播放器
	 */
	int getPlayerType();

	boolean isPaused();

	int getVideoWidth();

	int getVideoHeight();

	boolean isPlaying();

	/**
	 * 设置tcp超时时间和重试次数
	 */
	void setTcpTimeOut(int timeout, int retryCount);

	/**
	 * 已缓冲的时长
	 */
	long getBufferLength();

	/**
	 * 当前播放的分片序号
	 */
	int getCurrentClipNo();

	/**
	 * 当前的外挂字幕
	 */
	String getCurrentSubText();

	/**
	 * 解码方式: 1 硬解, 2 软解
	 */
	int getDecodeMode();

	String getPlayerVersion();

	/**
	 * 下载各阶段的耗时
	 */
	void setTimecostInfo(int getvinfo, int getkey, int syncTime, int ts, int m3u8, int reserved);

	/**
	 * 设置画面的显示尺寸和缩放
	 */
	void setVideoScaleParam(int width, int height, float scale);
}
