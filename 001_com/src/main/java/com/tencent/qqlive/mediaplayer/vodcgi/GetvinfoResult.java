/*
 * Adapts a VideoInfo to IGetvinfoResult for the play listener. It always reports success with
 * error code 0, and most getters forward to a VideoInfo field, some under different names:
 * getFileSize returns the timestamp and getXml the play URL.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

import com.tencent.httpproxy.IGetvinfoResult;

public class GetvinfoResult implements IGetvinfoResult {
    VideoInfo videoInfo;

    /**
     * A null VideoInfo is accepted here but makes every forwarding getter throw
     * NullPointerException.
     */
    public GetvinfoResult(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }

    @Override
    public int getErrorCode() {
        return 0;
    }

    @Override
    public String getCDNID() {
        return String.valueOf(videoInfo.getFirstUrlType());
    }

    @Override
    public String getPlayURL() {
        return videoInfo.getName();
    }

    @Override
    public long getFileSize() {
        return videoInfo.getTimestamp();
    }

    @Override
    public int getProgType() {
        return videoInfo.getSourceId();
    }

    @Override
    public int getPaych() {
        return videoInfo.getPlayType();
    }

    @Override
    public int getFragmentCount() {
        // The fragment count is fixed at 0, and getClipMp4Xml always returns null.
        return 0;
    }

    @Override
    public int getDuration() {
        return (int) videoInfo.getDuration();
    }

    @Override
    public int getVideoFormat() {
        return videoInfo.getPageIndex();
    }

    @Override
    public String getXml() {
        return videoInfo.getPlayUrl();
    }

    @Override
    public String getClipMp4Xml() {
        return null;
    }

    @Override
    public int getDownloadType() {
        return videoInfo.getType();
    }

    @Override
    public int getSt() {
        return videoInfo.getSegmentCount();
    }

}
