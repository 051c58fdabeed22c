package com.tencent.qqlive.mediaplayer.logic;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Live program info for the manager: requestProgramInfo answers a program id with a TvRetCode
 * (code 0 and the program id as message when the program can be played), and buildLiveInfoUrl
 * turns that message into the stream URL on the live host (HLS or FLV).
 */
public class LiveGetInfo {
	private static final String LIVE_HOST = "http://live.media.example/";

	public TvRetCode requestProgramInfo(String progId, String defn, Context context) {
		if (TextUtils.isEmpty(progId)) {
			return null;
		}
		TvRetCode ret = new TvRetCode();
		ret.setCode(0);
		ret.setMessage(progId);
		ret.setExtra(defn);
		return ret;
	}

	public static String buildLiveInfoUrl(String progId, String uin, boolean isHLS,
			boolean isOnlyAudio, String upc, Context context) {
		if (TextUtils.isEmpty(progId)) {
			return "";
		}
		Uri.Builder builder = Uri.parse(LIVE_HOST + "live/" + progId + (isHLS ? ".m3u8" : ".flv")).buildUpon();
		if (!TextUtils.isEmpty(uin)) {
			builder.appendQueryParameter("uin", uin);
		}
		if (isOnlyAudio) {
			builder.appendQueryParameter("audio", "1");
		}
		if (!TextUtils.isEmpty(upc)) {
			builder.appendQueryParameter("upc", upc);
		}
		return builder.build().toString();
	}
}
