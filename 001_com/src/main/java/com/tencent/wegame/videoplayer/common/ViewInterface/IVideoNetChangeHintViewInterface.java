/*
 * Contract for a network-change hint view that reports whether the user keeps playing on mobile
 * data or cancels.
 */
package com.tencent.wegame.videoplayer.common.ViewInterface;

public interface IVideoNetChangeHintViewInterface {
    public interface PlayMobileVideoListener {
        void onMobilePlayChoice(boolean isKeepPlay);

        void onCancel();
    }

    void setMobileVideoListener(PlayMobileVideoListener listener);
}
