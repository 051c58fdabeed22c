/*
 * Pauses the current room interface on a transient audio focus loss and resumes it on the next
 * focus gain.
 */
package com.tencent.wgroom;

import android.media.AudioManager;

public class WGAudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Set only by a transient loss. A focus gain with no earlier transient loss leaves the room
     * untouched, and other kinds of loss are ignored.
     */
    private boolean resumePending = false;

    @Override
    public void onAudioFocusChange(int i) {
        // 音频焦点被临时挂起时暂停，重新获得焦点时恢复；具体处理由各音频通道分别实现
        if (RoomProxyV2.getInstance() == null || RoomProxyV2.getInstance().getRoomInterface() == null) {
            return;
        }

        switch (i) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                resumePending = true;
                RoomProxyV2.getInstance().getRoomInterface().pause();
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                if (resumePending) {
                    resumePending = false;

                    RoomProxyV2.getInstance().getRoomInterface().resume();
                }
                break;
        }
    }
}
