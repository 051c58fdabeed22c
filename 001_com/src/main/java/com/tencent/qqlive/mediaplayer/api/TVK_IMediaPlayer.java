package com.tencent.qqlive.mediaplayer.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

import java.util.ArrayList;

/**
 * The player the app drives (MediaPlayerManager): it opens a video on an IVideoViewBase, plays,
 * pauses and seeks it, and reports to the listeners set here.
 */
public interface TVK_IMediaPlayer {

	void updatePlayerVideoView(IVideoViewBase videoView);

	void setVideoScaleParam(int width, int height, float scale);

	void openMediaPlayer(Context context, TVK_UserInfo userInfo, TVK_PlayerVideoInfo playerVideoInfo, String definition, long startPos);

	void openMediaPlayerByUrl(Context context, String url, long startPostion);

	void openMediaPlayerByUrl(Context context, String url, long startPostion, ExternVideoParams extvideoinfo);

	void start();

	void pause();

	void onClickPause();

	void stop(boolean skipReport);

	void seekTo(int position);

	long getDuration();

	long getCurrentPostion();

	int getVideoWidth();

	int getVideoHeight();

	boolean isPlayingAD();

	boolean isPlaying();

	boolean isPauseing();

	boolean isSurfaceReady();

	boolean isAdMidPagePresent();

	void removeAdMidPagePresent();

	int getBufferPercent();

	String getDownloadInfo();

	String getCurrentSubText();

	void setTcpTimeOut(int timeout, int retrycount);

	int captureImageInTime(int width, int height) throws IllegalAccessException;

	void pauseDownload();

	void resumeDownload();

	void onSkipAdResult(boolean isSucceed);

	void getVideoPlayUrl(Context context, TVK_UserInfo userInfo, TVK_PlayerVideoInfo playerVideoInfo, String definition);

	void release();

	void setOnAdPreparingListener(OnAdPreparingListener onAdPreparingListener);

	void setOnAdPreparedListener(OnAdPreparedListener onAdPreparedListener);

	void setOnVideoPreparingListener(OnVideoPreparingListener onVideoPreparingListener);

	void setOnVideoPreparedListener(OnVideoPreparedListener onVideoPreparedListener);

	void setOnCompletionListener(OnCompletionListener onCompletionListener);

	void setOnSeekCompleteListener(OnSeekCompleteListener onSeekCompleteListener);

	void setOnErrorListener(OnErrorListener onErrorListener);

	void setOnInfoListener(OnInfoListener onInfoListener);

	void setOnAdSkipClickListener(OnAdSkipClickListener onAdSkipClickListener);

	void setOnAdClickReturnListener(OnAdReturnClickListener onAdReturnClickListener);

	void setOnAdFullScreenClickListener(OnAdFullScreenClickListener onAdFullScreenClickListener);

	void setOnAdExitFullScreenClickListener(OnAdExitFullScreenClickListener onAdExitFullScreenClickListener);

	void setOnVideoDefinitionListener(OnVideoDefinitionListener onVideoDefinitionListener);

	void setOnFreeNewWorkFlowListener(OnFreeNewWorkFlowListener onFreeNewWorkFlowListener);

	void setOnCaptureImageListener(OnCaptureImageListener onCaptureImageListener);

	void setOnGetUserInfoListener(OnGetUserInfoListener onGetUserInfoListener);

	void setOnGetVideoPlayUrlListener(OnGetVideoPlayUrlListener onGetVideoPlayUrlListener);

	void setOnLogListener(OnLogListener onLogListener);

	void setOnVideoStAndPayChInfoListener(OnVideoStAndPayChInfoListener onVideoStAndPayChInfoListener);

	/** Reopens the playing video in another definition (quality), e.g. "shd", at its current position. */
	void switchDefinition(String definition);

	// This player draws no controller of its own and asks no server for the video's facts or
	// permission in this version: these listeners are kept by none and never called.
	default void setOnControllerClickListener(OnControllerClickListener onControllerClickListener) {
	}

	default void setOnNetVideoInfoListener(OnNetVideoInfoListener onNetVideoInfoListener) {
	}

	default void setOnPermissionTimeoutListener(OnPermissionTimeoutListener onPermissionTimeoutListener) {
	}

	/** No video is recommended after this one: 0. */
	default int getRecommandState() {
		return 0;
	}

	/** A definition (quality) of the video, e.g. "mp4". */
	class VideoDefinition {
		private String name;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	/** Extra parameters an app hands over with a video opened by url. */
	class ExternVideoParams {
		// The third-party app's own ids, sent with the play reports (th3_client_id, th3_netid,
		// th3_devid, th3_vid).
		private String channelID;
		private String netWorkID;
		private String deviceID;
		private String videoID;

		public String getChannelID() {
			return channelID;
		}

		public String getNetWorkID() {
			return netWorkID;
		}

		public String getDeviceID() {
			return deviceID;
		}

		public String getVideoID() {
			return videoID;
		}
	}

	interface OnVideoPreparingListener {
		void onVideoPreparing(TVK_IMediaPlayer player);
	}

	interface OnVideoPreparedListener {
		void onVideoPrepared(TVK_IMediaPlayer player);
	}

	interface OnCompletionListener {
		void onCompletion(TVK_IMediaPlayer player);
	}

	interface OnSeekCompleteListener {
		void onSeekComplete(TVK_IMediaPlayer player);
	}

	/**
	 * Two versions of the SDK call back with and without the extra info object: a listener
	 * overrides the one it knows, and the other hands on to it.
	 */
	interface OnErrorListener {
		default boolean onError(TVK_IMediaPlayer player, int errorType, int errorCode, int extra, String detail) {
			return onError(player, errorType, errorCode, extra, detail, null);
		}

		default boolean onError(TVK_IMediaPlayer player, int errorType, int errorCode, int extra, String detail, Object info) {
			return onError(player, errorType, errorCode, extra, detail);
		}
	}

	interface OnInfoListener {
		boolean onInfo(TVK_IMediaPlayer player, int what, Object extra);
	}

	interface OnVideoDefinitionListener {
		void onVideoDefinition(TVK_IMediaPlayer player, VideoDefinition current, ArrayList<VideoDefinition> definitions);
	}

	interface OnVideoStAndPayChInfoListener {
		void onVideoStAndPayChInfo(int st, int paych);
	}

	interface OnGetUserInfoListener {
		TVK_UserInfo onGetUserInfo(TVK_IMediaPlayer player);
	}

	interface OnGetVideoPlayUrlListener {
		void OnGetVideoPlayUrl(TVK_IMediaPlayer player, String url);

		void OnGetVideoPlayUrlFailed(TVK_IMediaPlayer player);
	}

	interface OnCaptureImageListener {
		void onCaptureImageSucceed(TVK_IMediaPlayer player, int id, int width, int height, Bitmap bitmap);

		void onCaptureImageFailed(TVK_IMediaPlayer player, int id, int errCode);
	}

	/** Receives the player's log lines. */
	interface OnLogListener {
		int v(String tag, String message);

		int d(String tag, String message);

		int i(String tag, String message);

		int w(String tag, String message);

		int e(String tag, String message);
	}

	interface OnNetVideoInfoListener {
		void onNetVideoInfo(TVK_IMediaPlayer player, TVK_NetVideoInfo netVideoInfo);
	}

	interface OnPermissionTimeoutListener {
		void onPermissionTimeout(TVK_IMediaPlayer player);
	}

	/** Clicks on the player's own controller. */
	interface OnControllerClickListener {
		void onCacheClick(TVK_PlayerVideoInfo info);

		void onBackClick(TVK_PlayerVideoInfo info);

		void onAttationClick(TVK_PlayerVideoInfo info);

		void onBackOnFullScreenClick(TVK_PlayerVideoInfo info);

		void onReopenClick(TVK_NetVideoInfo.RecommadInfo info);

		void onFullScreenClick(TVK_PlayerVideoInfo info);

		void onFeedbackClick(TVK_PlayerVideoInfo info);

		void onScreenShotClick(TVK_PlayerVideoInfo info);
	}

	interface OnAdPreparingListener {
		void onAdPreparing(TVK_IMediaPlayer player);
	}

	interface OnAdPreparedListener {
	}

	interface OnAdSkipClickListener {
	}

	interface OnAdReturnClickListener {
	}

	interface OnAdFullScreenClickListener {
	}

	interface OnAdExitFullScreenClickListener {
	}

	interface OnFreeNewWorkFlowListener {
	}
}
