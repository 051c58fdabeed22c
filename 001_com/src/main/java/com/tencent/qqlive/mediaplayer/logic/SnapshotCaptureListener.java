/*
 * Receives the result of a frame capture, records it in the quality report and passes it on to the
 * app. Both callbacks first build a SnapshotReport and send it through manager.qualityReport. If
 * the manager has no eventHandler, they call onCaptureImageListener directly. Otherwise they post
 * a message: 100001 with a Bitmap on success, 100002 with the play id and error on failure. Raw
 * image bytes always become an RGB_565 Bitmap before delivery.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.tencent.qqlive.mediaplayer.player.PlayerImageCapture;

import java.nio.ByteBuffer;

import pi.Log;

class SnapshotCaptureListener implements PlayerImageCapture.CaptureMediaImageListener {

    SnapshotCaptureListener(final MediaPlayerManager manager) {

    	this.manager = manager;
    }
    
	@Override
	public void onImageCaptured(int playId, long playTs, int width, int height, byte[] image, int clipNo, int duration) {
		Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onCaptureSucceed , width: " + width + 
				" height: " + height);
		// A success always carries error code, quality and flags of 0, plus the reported duration
		// and size.
		SnapshotReport snapshotReport = new SnapshotReport();
		snapshotReport.setDuration(duration);
		snapshotReport.setErrorCode(0);
		snapshotReport.setQuality(0);
		snapshotReport.setFormat("jpeg");
		snapshotReport.setHeight(height);
		snapshotReport.setWidth(width);
		snapshotReport.setFlags(0);
		if(manager.mediaPlayer != null)
		{
			// Player type 2 maps to play mode 0 and any other type to 1. With no media player,
			// playMode keeps its default of 0.
			snapshotReport.setPlayMode(manager.mediaPlayer.getPlayerType() == 2 ? 0 : 1);
		}	

		manager.qualityReport.reportSnapshot(manager.context, snapshotReport);
		
		if (null == manager.eventHandler) {
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onCaptureSucceed , mEventHandler is null");
			// The Bitmap is built only when a listener exists, so the direct path skips the pixel
			// copy otherwise.
			if (null != manager.onCaptureImageListener) {
				ByteBuffer buffer = ByteBuffer.wrap(image);
		        Bitmap clicBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		        // copyPixelsFromBuffer needs width*height*2 bytes for RGB_565, for example 153600
		        // bytes for 320x240, and throws if the array is shorter. The pixels are copied
		        // into the Bitmap here.
		        clicBitmap.copyPixelsFromBuffer(buffer);
				manager.onCaptureImageListener.onCaptureImageSucceed(manager, playId, width, height, clicBitmap);
			}
		} else {
			ByteBuffer buffer = ByteBuffer.wrap(image);
	        Bitmap clicBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
	        clicBitmap.copyPixelsFromBuffer(buffer);
			// The Bitmap travels in msg.obj and the id, width and height in the Bundle; the
			// handler's thread then delivers them.
			Message msg = new Message();
			msg.what = 100001;
			msg.obj = clicBitmap;
			Bundle b = new Bundle();
			b.putInt("id", playId);
			b.putInt("width", width);
			b.putInt("height", height);
			msg.setData(b);
			manager.eventHandler.sendMessage(msg);
		}
		
	}

	@Override
	public void onCaptureResult(int playId, int result) {
		Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "onCaptureFailed , errCode: " + result);	
		// A failure is reported with zero size and duration, and the capture result as the error
		// code.
		SnapshotReport snapshotReport = new SnapshotReport();
		snapshotReport.setDuration(0);
		snapshotReport.setErrorCode(result);
		snapshotReport.setQuality(0);
		snapshotReport.setFormat("jpeg");
		snapshotReport.setHeight(0);
		snapshotReport.setWidth(0);
		snapshotReport.setFlags(0);
		if(manager.mediaPlayer != null)
		{
			snapshotReport.setPlayMode(manager.mediaPlayer.getPlayerType() == 2 ? 0 : 1);
		}		

		manager.qualityReport.reportSnapshot(manager.context, snapshotReport);
		
		if (null == manager.eventHandler) {
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onCaptureFailed , mEventHandler is null");
			if (null != manager.onCaptureImageListener) {
				manager.onCaptureImageListener.onCaptureImageFailed(manager, playId, result);
			}
		} else {
			// The play id and result fit in arg1 and arg2, so no Bundle is attached.
			Message msg = new Message();
			msg.what = 100002;
			msg.arg1 = playId;
			msg.arg2 = result;
			manager.eventHandler.sendMessage(msg);
		}
	}

    final MediaPlayerManager manager;
}
