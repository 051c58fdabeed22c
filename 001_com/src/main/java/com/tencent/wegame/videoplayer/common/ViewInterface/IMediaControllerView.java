/*
 * Contract for a media controller view: it is bound to a context, shows, hides or toggles its
 * controls, follows pause, resume and release, and reports progress ticks to a listener.
 */
package com.tencent.wegame.videoplayer.common.ViewInterface;

import android.content.Context;

public interface IMediaControllerView {

    void attachContext(Context context);

    void showControls();

    void hideControls();

    void onPause();

    void onResume();

    void setControlsVisible(boolean visible);

    boolean isControllerShowing();

    void release();

    void setScheduleUpdateProgressListener(ScheduleUpdateProgressListener listener);

    interface ScheduleUpdateProgressListener {
        void onProgressUpdate();
    }

}
