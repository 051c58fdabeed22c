/*
 * Timing figures from IDownloadFacade.getTimecostReport. Four getters take an int format beside
 * the four format constants declared here, and getTS takes an int of its own.
 */
package com.tencent.httpproxy;

public interface ITimecostReport {

	public static final int GETVINFO = 1;
	public static final int FIRST_TS = 2;
	public static final int MP4 	 = 3;
	public static final int M3U8	 = 4;
	
	int getConnectTime(int format);
	int getDataRecvTime(int format);
	int getDNSTime(int format);
	int getvinfo();
	int syncTime();
	int getM3U8();
	int getkey();
	int getErrorCode(int format);
	String getPlayURL();
	String getCDNID();
	
	int getTS(int ts);
	
}
