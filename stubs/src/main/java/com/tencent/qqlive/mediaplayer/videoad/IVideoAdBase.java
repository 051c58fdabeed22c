// Stand-in for the Tencent Video (TVK) player SDK's video ads: what the media player asks of an ad
// (load, play, pause, skip, the view it draws on).
package com.tencent.qqlive.mediaplayer.videoad;

import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;

public interface IVideoAdBase {

    /** The ad's events to the player. */
    interface VideoAdListener {
    }

    void setVideoAdListener(VideoAdListener listener);

    void loadAd(TVK_PlayerVideoInfo videoInfo, String definition, int adType, String uin,
            String loginCookie, boolean isVip);

    void preloadNextAd(TVK_PlayerVideoInfo videoInfo, String definition, int adType, String uin,
            String loginCookie, boolean isVip);

    void startAd();

    void pauseAd();

    void resumeAd();

    void stopAd();

    void skipAd();

    boolean isPlaying();

    boolean isPaused();

    boolean isPauseAd();

    void hidePauseAd();

    void closePauseAd();

    boolean isMidPagePresent();

    void removeMidPage();

    /** The id of the view the ad draws on. */
    int getViewId();

    void onSurfaceCreated();

    void onSurfaceDestroyed();

    void release();
}
