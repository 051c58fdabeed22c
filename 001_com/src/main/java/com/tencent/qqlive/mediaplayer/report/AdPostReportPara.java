/*
 * Holds the figures for one ad playback report: result code, start and end stamps, video duration,
 * ad URL, buffer and error counts, and whether the report was sent. Callers fill it through the
 * setters, read it back through the getters, and call reset to reuse the same object for the next
 * playback.
 */
package com.tencent.qqlive.mediaplayer.report;

public class AdPostReportPara {
		
	/**
	 * eventType1 through eventType15 hold 1 through 15; they are static but not final, so an
	 * assignment anywhere changes the value for every caller.
	 */
	public static int eventType1 = 1;
	public static int eventType2 = 2;
	public static int eventType3 = 3;
	public static int eventType4 = 4;
	public static int eventType5 = 5;
	public static int eventType6 = 6;
	public static int eventType7 = 7;
	public static int eventType8 = 8;
	public static int eventType9 = 9;
	public static int eventType10 = 10;
	public static int eventType11 = 11;
	public static int eventType12 = 12;
	public static int eventType13 = 13;
	public static int eventType14 = 14;
	public static int eventType15 = 15;

	
	//本次广告播放结果
	private int resultCode			= 0;
	//本次广告播放开始时间戳
	private int startTime			= 0;
	//本次广告播放结束时间戳
	private int endTime 			= 0;	
	//播放的视屏的时长
	private int duration 			= 0;	
	//广告的url
	private String adUrl			= "";
	//缓存的次数
	private int bufferCount			= 0;
	//播放出错的次数
	private int errorCount			= 0;
	/**
	 * Changed only by setReported and by reset, which clears it.
	 */
	private boolean reported		= false;

	/**
	 * Returns each field to its initial value, with the URL set to an empty string rather than
	 * null.
	 */
	public void reset() {
		resultCode		= 0;
		startTime		= 0;
		endTime			= 0;
		duration		= 0;	
		adUrl			= "";
		bufferCount		= 0;
		errorCount		= 0;
		reported		= false;
	}
			         
	public int getStartTime() {        
		return startTime;        
	}        
	public void setStartTime(int data) {        
		startTime=data;        
	}        
		         
	public int getEndTime() {        
		return endTime;        
	}        
	public void setEndTime(int data) {        
		endTime=data;        
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getAdUrl() {
		return adUrl;
	}

	public void setAdUrl(String adUrl) {
		this.adUrl = adUrl;
	}

	public int getBufferCount() {
		return bufferCount;
	}
	
	public int getErrorCount() {
		return errorCount;
	}
	public int getResultCode() {
		return resultCode;
	}
	public void setResultCode(int result) {
		resultCode		= result;
	}

	public void setReported(boolean reported) {
		this.reported = reported;
	}

	public boolean isReported() {
		return reported;
	}
}
