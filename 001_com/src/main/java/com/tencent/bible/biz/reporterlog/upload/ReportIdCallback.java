/*
 * Forwards upload results to reporter.onTaskFinished with the stored reportId. Set both fields
 * before use.
 */
package com.tencent.bible.biz.reporterlog.upload;

class ReportIdCallback implements LogReporter.OnUploadLogListener {

	int reportId;
	LogReporter reporter;

	@Override
	public void onSuccess(String responseMsg) {
		reporter.onTaskFinished(true, reportId);
	}

	@Override
	public void onFailed(int errorCode, String responseMsg) {
		reporter.onTaskFinished(false, reportId);
	}

}
