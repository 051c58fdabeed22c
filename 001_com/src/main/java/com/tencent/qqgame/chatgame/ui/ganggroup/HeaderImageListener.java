/*
 * Image-load callback for a HeaderLayout. It calls the platform factory's pause with the layout's
 * context when loading starts, when it finishes and when it fails.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.component.ui.widget.image.AsyncImageable;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class HeaderImageListener implements AsyncImageable.AsyncImageListener {
    private HeaderLayout layout;

    HeaderImageListener(HeaderLayout headerLayout) {
        layout = headerLayout;
    }

    @Override
    public void onImageStarted(AsyncImageable v) {
        DataModel.getPlatformFactory().pause(
                layout.getContext());
    }

    /**
     * Progress is ignored, so pause runs only at the start and end of a load, never on each
     * progress step.
     */
    @Override
    public void onImageProgress(AsyncImageable v, float progress) {
    }

    @Override
    public void onImageLoaded(AsyncImageable v) {
        DataModel.getPlatformFactory().pause(
                layout.getContext());
    }

    @Override
    public void onImageFailed(AsyncImageable v) {
        DataModel.getPlatformFactory().pause(
                layout.getContext());
    }
}
