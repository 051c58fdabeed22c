package com.tencent.httpproxy;

import pi.IArray;

/**
 * Registered with IDownloadFacade.setDownloadListener. Single-record callbacks carry only the
 * record id, so progress, state and error details have to be read back from the facade's record.
 */
public interface IDownloadListener {

	// this event is fired when the download is added to queue, and will start. You
	// may update the UI with a message saying that 'Download pending'.
	public void onDownloadAdded(String uniqueID);

	// this event is fired when there is an error in adding download to the queue.
	// Use this to update the UI with a message saying-'Failed to add to queue.'.
	public void onDownloadFailedToAdd(String uniqueID);
	
	// This event is fired to indicate that a download job has started.
	public void onDownloadStarted(String uniqueID);

	// This event is fired to indicate that a download job could not be started.
	public void onDownloadFailedToStart(String uniqueID);

	// This event is fired to indicate that a download has been stopped. 
	public void onDownloadStoped(String uniqueID);

	// This event is fired to indicate that a download job could not be stopped.
	public void onDownloadFailedToStop(String uniqueID);

	// This event is fired to indicate that a download record could not be removed.
	public void onDownloadFailedToRemove(String uniqueID);
	
	// This event is fired to indicate that a download record has been remove.
	public void onDownloadRemoved(String uniqueID);

	// This event is fired when state of the download has changed.
	public void onDownloadStateChanged(String uniqueID);

	// This event is fired to update the progress of a download job.
	public void onDownloadProgress(String uniqueID);

	// This event is fired when error occurs during a download.
	public void onDownloadError(String uniqueID);

	// This event is fired when download finishes sucessfully.
	public void onDownloadFinish(String uniqueID);
	

	// These events are fired when a batch of downloads has been started, stopped or removed.
	public void onDownloadBatchedStarted(IArray uniqueID, IArray list);
	public void onDownloadBatchedStopped(IArray uniqueID, IArray list);
	public void onDownloadBatchedRemoved(IArray uniqueID, IArray list);	

}
