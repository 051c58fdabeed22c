/*
 * Single no-argument callback registered through IDownloadFacade.setLoadRecordsListener.
 */
package com.tencent.httpproxy;

public interface ILoadRecordsListener {

	public void onRecordsLoaded();

}
