// Stand-in for the Tencent Video (TVK) player SDK: what is to be played (video id, album id, play type, url).
// The other facts the player reads (audio only, charge, next video, ...) keep the values of a plain
// video unless set.
package com.tencent.qqlive.mediaplayer.api;

public class TVK_PlayerVideoInfo {
    private String vid = "";
    private String cid = "";
    private int playType;
    private String url = "";
    private boolean drm;
    private String videoName = "";
    private String upc = "";
    private String nextVid = "";
    private boolean onlyAudio;
    private boolean needCharge;
    private boolean screenShotPage;
    private boolean hotPointVideo;
    private boolean switchDefinition;
    private boolean playUseDLNA;
    private boolean skipStartEnd;
    private int payType;
    private int playWindowType;
    private int sourceType;
    private int typeID;
    private long videoEndForSkip;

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

    public String getVideoName() {
        return videoName;
    }

    /** The unicom pseudo code of the user's carrier plan; empty when none. */
    public String getUpc() {
        return upc;
    }

    public String getNextVid() {
        return nextVid;
    }

    public boolean isOnlyAudio() {
        return onlyAudio;
    }

    public boolean isNeedCharge() {
        return needCharge;
    }

    public boolean isScreenShotPage() {
        return screenShotPage;
    }

    public boolean isHotPointVideo() {
        return hotPointVideo;
    }

    public boolean getIfSwitchDefinition() {
        return switchDefinition;
    }

    public boolean isPlayUseDLNA() {
        return playUseDLNA;
    }

    public boolean getSkipStartEnd() {
        return skipStartEnd;
    }

    public int getPayType() {
        return payType;
    }

    /** 1 a small window, 0 otherwise. */
    public int getPlayWindowType() {
        return playWindowType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getTypeID() {
        return typeID;
    }

    /** Where the skipped end titles start, in ms from the end; 0 when none are skipped. */
    public long getVideoEnd_forSkip() {
        return videoEndForSkip;
    }
}
