/*
 * Set through setPlayListener; sends play info, progress and errors to the player and reads back
 * its position, buffer length and clip number.
 */
package com.tencent.httpproxy;

public interface IPlayListener {

	public void onPlayInfoData(int playId, IGetvinfoResult info);
	public void onPlayInfoError(int playId, int errorCode);
	
	public void onPlayProgress(long total, long current);
	
	public long getCurrentPosition();
	public long getPlayerBufferLength();
	public int getCurrentPlayClipNo();
	
	public void onPlayError(int error);
		
}
