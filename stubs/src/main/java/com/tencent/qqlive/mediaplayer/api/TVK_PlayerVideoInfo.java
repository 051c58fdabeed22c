// Stand-in for the Tencent Video (TVK) player SDK: what is to be played (video id, album id, play type, url).
package com.tencent.qqlive.mediaplayer.api;

public class TVK_PlayerVideoInfo {
    private String vid = "";
    private String cid = "";
    private int playType;
    private String url = "";
    private boolean drm;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /** 1 live, 2 on demand, 3 and 4 a local file or a url. */
    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setURL(String url) {
        this.url = url;
    }

    public boolean isDrm() {
        return drm;
    }

    public void setDrm(boolean drm) {
        this.drm = drm;
    }
}
