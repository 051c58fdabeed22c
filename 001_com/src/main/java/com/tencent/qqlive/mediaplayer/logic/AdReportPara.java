package com.tencent.qqlive.mediaplayer.logic;

/**
 * Values of one ad event, filled by the manager and sent by PlayerQualityReport.reportAdEvent.
 * reportTime is the step (1 to 15) that indexes the report labels there.
 */
public class AdReportPara {
	// 1进入播放器
	public static final int REPORT_CODE_1 = 1;
	// 6获取中返回
	public static final int REPORT_CODE_STOP_CGIING = 6;
	// 10缓冲中返回
	public static final int REPORT_CODE_STOP_PREPARING = 10;
	// 11缓冲完返回
	public static final int REPORT_CODE_STOP_PREPARED = 11;
	// 12点击开始播放
	public static final int REPORT_CODE_12 = 12;
	// 15播放中返回
	public static final int REPORT_CODE_STOP_PLAYING = 15;

	private boolean reportEnabled = false;
	private int adIndex = 0;
	private int reportTime = 0;
	private int reportCount = 0;
	private String reportUrl = "";
	private int reportResult = 0;
	private int reportCode = 0;
	private int reportStatus = 0;

	public void reset() {
		reportEnabled = false;
		adIndex = 0;
		reportTime = 0;
		reportCount = 0;
		reportUrl = "";
		reportResult = 0;
		reportCode = 0;
		reportStatus = 0;
	}

	public boolean isReportEnabled() {
		return reportEnabled;
	}

	public void setReportEnabled(boolean reportEnabled) {
		this.reportEnabled = reportEnabled;
	}

	public int getAdIndex() {
		return adIndex;
	}

	public void setAdIndex(int adIndex) {
		this.adIndex = adIndex;
	}

	public int getReportTime() {
		return reportTime;
	}

	public void setReportTime(int reportTime) {
		this.reportTime = reportTime;
	}

	public int getReportCount() {
		return reportCount;
	}

	public void setReportCount(int reportCount) {
		this.reportCount = reportCount;
	}

	public String getReportUrl() {
		return reportUrl;
	}

	public void setReportUrl(String reportUrl) {
		this.reportUrl = reportUrl;
	}

	public int getReportResult() {
		return reportResult;
	}

	public int getReportCode() {
		return reportCode;
	}

	public int getReportStatus() {
		return reportStatus;
	}

	public void setReportStatus(int reportStatus) {
		this.reportStatus = reportStatus;
	}

	// The ad's played time in ms, sent as ad_play_time.
	public void setPlayDuration(int playDuration) {
		this.reportCode = playDuration;
	}
}
