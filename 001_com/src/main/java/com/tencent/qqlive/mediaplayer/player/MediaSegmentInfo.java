/*
 * Holds one media segment's URL, duration and start offset in microseconds, its MediaExtractor and
 * a creation time. The values are read back through case-insensitive string keys. Setting a new
 * demuxer also restamps the creation time, and release frees the extractor.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.media.MediaExtractor;
import android.text.TextUtils;

import com.tencent.qqlive.mediaplayer.utils.Utils;

public class MediaSegmentInfo {
	private String url = null;
	private long durationUs = -1;
	private long startOffsetUs = 0;
	private MediaExtractor demuxer = null;
	private long creationTime = 0;
	public MediaSegmentInfo(String media_url, long duration_us, long start_offset_us, MediaExtractor media_demuxer, long create_time){
		url = media_url;
		durationUs = duration_us;
		startOffsetUs = start_offset_us;
		demuxer = media_demuxer;
		creationTime = create_time;
	}
	/**
	 * The field is nulled after release, so a second call does nothing; any exception is logged,
	 * not thrown.
	 */
	void release(){
		try {
			if(demuxer != null){
				demuxer.release();
				demuxer = null;
			}
		} catch (Exception e) {
			Utils.logError("MediaSegmentInfo", e);
		}
	}
	/**
	 * The key is lower-cased first, so "Media-URL" also returns the URL; any other key yields an
	 * empty string.
	 */
	String getStringValue(String key){
		key = key.toLowerCase();
		if(TextUtils.equals("media-url", key)){
			return url;
		}
		return "";
	}
	/**
	 * Unknown keys return 0, the same value a zero start offset gives.
	 */
	long getLongValue(String key){
		key = key.toLowerCase();
		if(TextUtils.equals("duration-in-us", key)){
			return durationUs;
		}else if(TextUtils.equals("start-positon-offset-in-us", key)){
			return startOffsetUs;
		}else if(TextUtils.equals("creation", key)){
			return creationTime;
		}
		return 0;
	}
	/**
	 * Only "file-demuxer" is handled; other keys are ignored. The creation time becomes the
	 * current wall-clock time in milliseconds.
	 */
	void setValue(String key, Object value){
		key = key.toLowerCase();
		if(TextUtils.equals("file-demuxer", key)){
			demuxer = (MediaExtractor)value;
			creationTime = System.currentTimeMillis();		// 记录设置解复用器的时间
		}
	}
}
