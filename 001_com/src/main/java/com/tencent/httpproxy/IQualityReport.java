/*
 * Per-play figures from getQualityReport: timings, error counts split between CGI and CDN, and CDN
 * speed.
 */
package com.tencent.httpproxy;

public interface IQualityReport {

	String getStateInfo();
	int getPrepareTime();
	int getFirstArrivalTime();
	
	int getCGIHttpErrors();
	int getCGINetErrors();
	int getCGIServerErrors();

	int getCDNHttpErrors();
	int getCDNNetErrors();
	int getCDNSpeed();
	
}
