/*
 * Holds shared constants for the video screens. Its small helpers open the detail page or a web
 * page, show a short toast, and log only in debug builds.
 */
package com.tencent.gamemgc.generalgame.video;

import android.content.Context;
import android.widget.Toast;

import com.tencent.component.utils.DebugUtil;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.video.detail.VideoDetailActivity;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.framework.log.ALog;

public class VideoConstant {
	public static int TYPE_MAIN = 0x10;
	public static int TYPE_SUB = 0x11;
	public static int TYPE_EXTRA = 0x12;
	
	public static String DEFAULT_LABEL = "全部";

	/** Load states passed to VideoManager.VideoLoadListener.onLoadFinished. */
	public static final int SUCCESS = 0;
	public static final int FAIL = 1;

	/** Zone template module type of the video list. */
	public static final String VIDEO_TEMPLATE = "listvideo";
	
	/**
	 * Evaluated once, when the class loads.
	 */
	public static boolean DEBUG = DebugUtil.isDebug();

    /**
     * 打开视频详情页
     */
	public static void openVideoDetail(Context context, String videoId){
		VideoDetailActivity.showVideoDetail(context, videoId, 0, null);
	};
	
    /**
     * 打开网页
     */
	public static void openWebPage(Context context, String url){
		SubWebViewActivity.startWithNavigation(context, url, true);
	};
	
	public static void showToast(Context context, String text){
		// Using the application context lets the toast show without keeping a reference to the
		// caller's activity.
		Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
	}
	
    public static String getGameIdString(GameIdentity gameIdentity) {
        // A null identity gives an empty string rather than "-1".
        return gameIdentity == null ? "" :String.valueOf(gameIdentity.getGameId());
    }

    public static void logDebug(String tag, String msg) {
        // DEBUG is checked here as well, so callers may skip their own test.
        if (DEBUG) {
            ALog.d(tag, msg);
        }
    }
	
}
