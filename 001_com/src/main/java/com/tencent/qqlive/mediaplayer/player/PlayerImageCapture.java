/*
 * Runs image captures through the PlayerNative instance and keeps the id of the most recent
 * capture so that it can be stopped. The lazily created single instance holds that id.
 * captureImageAtPosition gets an id and starts the capture under a lock on the native object, and
 * stopCapture cancels the id stored last.
 */
package com.tencent.qqlive.mediaplayer.player;

import com.tencent.qqlive.mediaplayer.playernative.PlayerNative;

import pi.Log;

/**
 * 截图处理
 */
public class PlayerImageCapture {

	private PlayerNative playerNative = null;

	private int captureId;

	private static PlayerImageCapture instance = null;

	/**
	 * set capture function callback 接收回来的原始数据
	 */
	public static interface CaptureMediaImageListener {
		/**
		 * 获取图像信息和数据
		 * 
		 * @param capID
		 *            抓图的ID
		 * @param pts
		 * @param nWidth
		 * @param nHeight
		 * @param data
		 * @param nLen
		 * @param isRota
		 */
		void onImageCaptured(int capID, long pts, int nWidth, int nHeight, byte[] data,
                             int nLen, int isRota);

		/**
		 * 截图完成时回调
		 * 
		 * @param capID
		 * @param result
		 * 
		 */
		void onCaptureResult(int capID, int result);
	}

	public static PlayerImageCapture getInstance() {
		if (null == instance) {
			instance = new PlayerImageCapture();
		}
		return instance;
	}

	private PlayerImageCapture() {
		playerNative = PlayerNative.GetPlayerInstance();
	}

	public int captureImageAtPosition(CaptureMediaImageListener listener, String url, int method, 
			long position, int width, int height, String file, int quality) {
		
		// The method returns -100 when no id could be obtained, or the negative native code when
		// the capture fails, in which case the id stays stored. Otherwise it returns the capture
		// id.
		captureId = -1;
		if (playerNative == null) {
			playerNative = PlayerNative.GetPlayerInstance();
		}
		
		Log.printTag("PlayerImageCapture.java", 0, 40, "MediaPlayerMgr", "CaptureImageWithPosition, position: " + position);
		// The lock keeps one call's id request and capture start from interleaving with another
		// call's.
		synchronized (playerNative) {
			captureId = playerNative.InitImageCapture(listener, url, method);
			if (captureId < 0 ) {
				Log.printTag("PlayerImageCapture.java", 0, 40, "MediaPlayerMgr", "CaptureImageWithPosition, apply id failed");
				return -100;
			}
			
			int ret = playerNative.captureImage(captureId, position, width, height, file, quality);
	
			if (ret < 0) {
				Log.printTag("PlayerImageCapture.java", 0, 40, "MediaPlayerMgr", 
								"CaptureImageWithPosition, captureImage failed, id: " + captureId);
	
				return ret;
			}		
		}
		
		return captureId;
	}

	public int stopCapture() {
		int ret;
		if (null == playerNative) {
			return -1;
		} else {
			// A negative id here means no capture id was obtained, for example after a failed
			// InitImageCapture.
			if (captureId < 0) {
				Log.printTag("PlayerImageCapture.java", 0, 40, "MediaPlayerMgr", "stopCaptureImage capID invalid");
				return -1;
			}

			// Only the last stored id is stopped; an earlier capture whose id was overwritten
			// cannot be stopped from here.
			ret = playerNative.stopCaptureImageByID(captureId);
			if (ret < 0) {
				Log.printTag("PlayerImageCapture.java", 0, 40, "MediaPlayerMgr", "stopCaptureImage, " +
						"stopCaptureImage failed, id: " + captureId);
				return -1;
			}
		}
		return ret;
	}
}
