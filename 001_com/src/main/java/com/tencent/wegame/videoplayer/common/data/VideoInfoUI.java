/*
 * Carries what the player UI knows about one video: id, title, cover, duration, the current and
 * available definitions, a start position and a play mode, plus the player library's user and
 * video info objects. It is a plain mutable holder with no checks: each setter stores the given
 * reference or value as is, and each getter returns it. UIManager reads the duration through
 * IVideoController.getVideoInfo() to decide whether its controls are shown.
 */
package com.tencent.wegame.videoplayer.common.data;

import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;

import java.util.List;

/**
 * Video信息对象定义.
 */
public class VideoInfoUI {
    private String videoId;
    private String videoTitle;
    private String coverUrl;
    /**
     * A duration of exactly 1 makes UIManager leave the controls alone when it refreshes or clears
     * its views.
     */
    private int videoDuration;
    /**
     * Nothing here ties this to an element of definitionList; the two are set separately.
     */
    private DefnInfoUI currentDefinition;
    private List<DefnInfoUI> definitionList;
    private int startPosition;

    private String errorInfo = null;

    /**
     * Both start null and are only filled through their setters.
     */
    private TVK_UserInfo userInfo = null;
    private TVK_PlayerVideoInfo playerVideoInfo = null;
    private int playMode;

    public int getPlayMode()
    {
        return playMode;
    }

    public void setPlayMode(int mode)
    {
        playMode = mode;
    }

    public void setCoverUrl(String coverUrl)
    {
        this.coverUrl = coverUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    /**
     * Tells the duration of the video to be played.
     * 
     * @return the duration of the video
     */
    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public DefnInfoUI getCurrentDefinition() {
        return currentDefinition;
    }

    public void setCurrentDefinition(DefnInfoUI definitionInfo) {
        this.currentDefinition = definitionInfo;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * object.
     */
    public List<DefnInfoUI> getDefinitionList() {
        return definitionList;
    }

    public void setDefinitionList(List<DefnInfoUI> definitionList) {
        this.definitionList = definitionList;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public static class EspiInfoUI {
    }

    /**
     * Tells the user info.
     * @return user info
     */
    public TVK_UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(TVK_UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public TVK_PlayerVideoInfo getPlayerVideoInfo() {
        return playerVideoInfo;
    }

    public void setPlayerVideoInfo(TVK_PlayerVideoInfo playerVideoInfo) {
        this.playerVideoInfo = playerVideoInfo;
    }
}
