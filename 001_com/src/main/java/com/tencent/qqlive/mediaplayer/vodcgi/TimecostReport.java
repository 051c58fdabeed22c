/*
 * Presents a VideoInfo as an ITimecostReport. Every timing and error getter returns 0; only the
 * play URL and the CDN id come from the VideoInfo, taken from its name and first URL type.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

import com.tencent.httpproxy.ITimecostReport;

public class TimecostReport implements ITimecostReport {
    private VideoInfo videoInfo;

    public TimecostReport(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    @Override
    public int syncTime() {
        return 0;
    }
    
    @Override
    public int getvinfo() {
        return 0;
    }

    @Override
    public int getM3U8() {
        return 0;
    }

    @Override
    public int getkey() {
        return 0;
    }

    @Override
    public int getTS(int id) {
        return 0;
    }

    @Override
    public int getErrorCode(int id) {
        return 0;
    }

    @Override
    public int getDNSTime(int id) {
        return 0;
    }

    @Override
    public int getConnectTime(int id) {
        return 0;
    }

    @Override
    public int getDataRecvTime(int id) {
        return 0;
    }

    @Override
    public String getPlayURL() {
        return videoInfo.getName();
    }
    
    @Override
    public String getCDNID() {
        // The CDN id is the first URL type written as decimal text, so a value of 3 becomes "3"; a
        // null VideoInfo throws here and in getPlayURL.
        return String.valueOf(videoInfo.getFirstUrlType());
    }
}
