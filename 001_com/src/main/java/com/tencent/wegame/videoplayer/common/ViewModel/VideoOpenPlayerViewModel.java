/*
 * Creates an open-player view from the builder's class and wires its back and replay buttons to
 * the controller. An image URL can be passed through later with setImageUrl, which does nothing
 * when creation failed. Back behaves like in the other overlay models: orientation value 1 reports
 * BACK_CLICK, and anything else pauses.
 */
package com.tencent.wegame.videoplayer.common.ViewModel;

import android.content.Context;
import android.view.View;

import com.tencent.wegame.videoplayer.common.IVideoController;
import com.tencent.wegame.videoplayer.common.VideoBaseViewModel;
import com.tencent.wegame.videoplayer.common.VideoBuilder;
import com.tencent.wegame.videoplayer.common.VideoUtils;
import com.tencent.wegame.videoplayer.common.ViewInterface.IVideoOpenPlayerViewInterface;
import com.tencent.wegame.videoplayer.common.config.UIconfig;

import java.lang.reflect.Constructor;

public class VideoOpenPlayerViewModel extends VideoBaseViewModel {

    /**
     * Package-private; stays null if reflective creation fails.
     */
    IVideoOpenPlayerViewInterface openPlayerView;

    public VideoOpenPlayerViewModel(Context context, VideoBuilder builder, IVideoController controller) {
        super(context, builder, controller);
        createView(context, builder);
    }

    @Override
    public View getView() {
        return (View) openPlayerView;
    }

    public void setImageUrl(String imageUrl) {
        if (openPlayerView != null) {
            openPlayerView.setVideoImageUrl(imageUrl);
        }
    }

    private void createView(Context context, VideoBuilder builder) {
        if (openPlayerView == null) {
            try {
                @SuppressWarnings("unchecked")
                Constructor<IVideoOpenPlayerViewInterface> constructor = (Constructor<IVideoOpenPlayerViewInterface>) builder.openPlayerViewClass.getDeclaredConstructor(Context.class);
                constructor.setAccessible(true);
                openPlayerView = constructor.newInstance(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (openPlayerView == null) {
            // Return early so no builder or listener is set on a missing view.
            return;
        }
        openPlayerView.setVideoBuilder(builder);
        openPlayerView.setIVideoOpenPlayerViewListener(new IVideoOpenPlayerViewInterface.IVideoOpenPlayerViewListener() {
            @Override
            public void onBackClick() {
                if (VideoUtils.getScreenOrientation(mContext) == 1) {
                    if (mController != null) {
                        mController.setResponseState(UIconfig.RESPANSESTATE.BACK_CLICK);
                    }
                } else {
                    if (mController != null) {
                        mController.pause();
                    }
                }
            }

            @Override
            public void onReplayClick() {
                // Replay proceeds only with a controller and a network; it shows recommendations
                // at the current position cast to int, with the other three arguments null.
                if (mController != null && VideoUtils.isNetworkAvailable(mContext)) {
                    mController.showRecommend((int) mController.getCurrentPosition(), null, null, null);
                }
            }
        });
    }

}
