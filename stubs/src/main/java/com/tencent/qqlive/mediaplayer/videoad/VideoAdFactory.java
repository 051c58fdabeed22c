// Stand-in for the Tencent Video (TVK) player SDK's video ads: its factory. Plain: the ad it makes
// has no ad to show, so a load never leads to an ad and the player plays the video alone.
package com.tencent.qqlive.mediaplayer.videoad;

import android.content.Context;
import android.view.View;

import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;

public class VideoAdFactory {

    /** videoView: the player's view (the SDK's IVideoViewBase). */
    public static IVideoAdBase createVideoAd(Context context, Object videoView) {
        return new NoVideoAd();
    }

    private static class NoVideoAd implements IVideoAdBase {
        private VideoAdListener listener;

        @Override
        public void setVideoAdListener(VideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAd(TVK_PlayerVideoInfo videoInfo, String definition, int adType, String uin,
                String loginCookie, boolean isVip) {
        }

        @Override
        public void preloadNextAd(TVK_PlayerVideoInfo videoInfo, String definition, int adType,
                String uin, String loginCookie, boolean isVip) {
        }

        @Override
        public void startAd() {
        }

        @Override
        public void pauseAd() {
        }

        @Override
        public void resumeAd() {
        }

        @Override
        public void stopAd() {
        }

        @Override
        public void skipAd() {
        }

        @Override
        public boolean isPlaying() {
            return false;
        }

        @Override
        public boolean isPaused() {
            return false;
        }

        @Override
        public boolean isPauseAd() {
            return false;
        }

        @Override
        public void hidePauseAd() {
        }

        @Override
        public void closePauseAd() {
        }

        @Override
        public boolean isMidPagePresent() {
            return false;
        }

        @Override
        public void removeMidPage() {
        }

        /** No view: no surface id matches it. */
        @Override
        public int getViewId() {
            return View.NO_ID;
        }

        @Override
        public void onSurfaceCreated() {
        }

        @Override
        public void onSurfaceDestroyed() {
        }

        @Override
        public void release() {
            listener = null;
        }
    }
}
