/*
 * Read-only answer of a video-info request: success flag, error code, size, fragment count,
 * duration, play URL and raw XML.
 */
package com.tencent.httpproxy;

public interface IGetvinfoResult {

	boolean isSuccess();
	int getErrorCode();
	int getDownloadType();
	long getFileSize();
	int getFragmentCount();
	int getDuration();
	int getVideoFormat();
	int getProgType();
	String getPlayURL();
	String getClipMp4Xml();
	String getXml();
	int getSt();
	String getCDNID();
	int getPaych();
	
}
