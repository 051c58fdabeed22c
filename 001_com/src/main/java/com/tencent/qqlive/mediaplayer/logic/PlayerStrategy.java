package com.tencent.qqlive.mediaplayer.logic;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.httpproxy.IGetvinfoResult;
import com.tencent.qqlive.mediaplayer.api.TVK_MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;

import java.util.List;

/**
 * The manager's choices of format and player. Formats are the manager's formatNames (1 Live_FLV,
 * 2 Live_HLS, 5 VOD_HLS, 6 VOD_WholeMP4, 7 VOD_5minMP4, 8 VOD_20minMP4), player types its
 * playerTypeNames (1 AndroidMediaPlayer, 2 FFmpegPlayer), download types its playTypeNames
 * (0 AUTO, 1 HTTP, 3 HLS). The choices follow TVK_MediaPlayerConfig.PlayerConfig.
 */
public class PlayerStrategy {

	/** The ad config of the cid, or the global one when the cid has none. */
	public static TVK_MediaPlayerConfig.AdConfig getAdConfigByCid(String cid) {
		List configs = TVK_MediaPlayerConfig.AdPlayerConfig.singleConfigs;
		if (configs != null && !TextUtils.isEmpty(cid)) {
			for (Object o : configs) {
				TVK_MediaPlayerConfig.AdConfig config = (TVK_MediaPlayerConfig.AdConfig) o;
				if (cid.equals(config.getCid())) {
					return config;
				}
			}
		}
		return TVK_MediaPlayerConfig.AdPlayerConfig.globalConfig;
	}

	/** The definition asked for, lower case; an empty one becomes "auto". */
	public static String normalizeFormat(Context context, String definition) {
		if (TextUtils.isEmpty(definition)) {
			return "auto";
		}
		return definition.trim().toLowerCase();
	}

	/** The download type asked of the facade for a VOD: HLS or HTTP as the config's vod_fmt says, else AUTO. */
	public static int getVodFormatType(TVK_PlayerVideoInfo playerVideoInfo) {
		String vodFmt = TVK_MediaPlayerConfig.PlayerConfig.getVod_fmt();
		if ("hls".equalsIgnoreCase(vodFmt)) {
			return 3;
		}
		if ("mp4".equalsIgnoreCase(vodFmt)) {
			return 1;
		}
		return 0;
	}

	/** The format of a vinfo answer, from its download type. */
	public static int mapDownloadType(IGetvinfoResult result) {
		switch (result.getDownloadType()) {
		case 1:
			return 6;
		case 3:
			return 5;
		case 4:
			return 7;
		case 5:
			return 8;
		default:
			return 0;
		}
	}

	/** The format this device plays: HLS needs Android's HLS support (API 14); else whole MP4. */
	public static int resolvePlayerType(Context context, int svrFormat) {
		if (svrFormat == 5 && android.os.Build.VERSION.SDK_INT < 14) {
			return 6;
		}
		return svrFormat;
	}

	/** The live format: HLS unless the config asks for FLV. */
	public static int getDefaultPlayerType(Context context, TVK_PlayerVideoInfo playerVideoInfo) {
		if ("flv".equalsIgnoreCase(TVK_MediaPlayerConfig.PlayerConfig.getLive_fmt())) {
			return 1;
		}
		return 2;
	}

	/**
	 * The player for a format: the own player where the config asks for it and the device level
	 * (VcSystemInfo.getCpuLevel, 6 and up) allows it, else Android's.
	 */
	public static int choosePlayerType(Context context, TVK_PlayerVideoInfo playerVideoInfo,
			String definition, int format) {
		boolean useOwnPlayer;
		switch (format) {
		case 1:
			useOwnPlayer = TVK_MediaPlayerConfig.PlayerConfig.isLive_flv_useOwnPlayer();
			break;
		case 2:
			useOwnPlayer = TVK_MediaPlayerConfig.PlayerConfig.isLive_hls_useOwnPlayer();
			break;
		case 5:
			useOwnPlayer = TVK_MediaPlayerConfig.PlayerConfig.isVod_hls_useOwnPlayer();
			break;
		default:
			useOwnPlayer = TVK_MediaPlayerConfig.PlayerConfig.isVod_mp4_useOwnPlayer();
			break;
		}
		if (useOwnPlayer && VcSystemInfo.getCpuLevel() >= 6) {
			return 2;
		}
		return 1;
	}

	/** Network and HTTP errors of the download are worth a retry by the app. */
	public static boolean isErrorCodeRetryable(int errorCode) {
		return errorCode == 10001 || errorCode == 10005;
	}
}
