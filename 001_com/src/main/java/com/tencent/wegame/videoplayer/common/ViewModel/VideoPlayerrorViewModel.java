/*
 * Creates the play-error view from the builder's class, wires back and retry to the controller,
 * and fills the view with a message chosen from the error codes. showError picks one of four
 * string resources from the what code and the network state, then passes the codes and the message
 * to the view. Retry calls showRecommend at the current position, the same call the complete and
 * open-player models make for replay.
 */
package com.tencent.wegame.videoplayer.common.ViewModel;

import android.content.Context;
import android.view.View;

import com.tencent.wegame.framework_videoplayer.R;
import com.tencent.wegame.videoplayer.common.IVideoController;
import com.tencent.wegame.videoplayer.common.VideoBaseViewModel;
import com.tencent.wegame.videoplayer.common.VideoBuilder;
import com.tencent.wegame.videoplayer.common.VideoUtils;
import com.tencent.wegame.videoplayer.common.ViewInterface.IVideoPlayerror;
import com.tencent.wegame.videoplayer.common.config.UIconfig;

import java.lang.reflect.Constructor;

public class VideoPlayerrorViewModel extends VideoBaseViewModel {

    private IVideoPlayerror playerrorView;

    @Override
    public View getView() {
        return (View) playerrorView;
    }

    public VideoPlayerrorViewModel(Context context, VideoBuilder builder, IVideoController controller) {
        super(context, builder, controller);
        createView(context, builder);
    }

    private void createView(Context context, VideoBuilder builder) {
        if (playerrorView == null) {
            try {
                @SuppressWarnings("unchecked")
                Constructor<IVideoPlayerror> constructor = (Constructor<IVideoPlayerror>) builder.playErrorViewClass.getDeclaredConstructor(Context.class);
                constructor.setAccessible(true);
                playerrorView = constructor.newInstance(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (playerrorView == null) {
            // Early return leaves the model without a listener when creation failed.
            return;
        }
        playerrorView.setVideoBuilder(builder);
        playerrorView.setIVideoPlayerrorListener(new IVideoPlayerror.IVideoPlayerrorListener() {
            @Override
            public void onBackClick() {
                // Orientation value 1 reports BACK_CLICK; otherwise playback is paused.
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
            public void onRetryClick() {
                if (mController != null && VideoUtils.isNetworkAvailable(mContext)) {
                    mController.showRecommend((int) mController.getCurrentPosition(), null, null, null);
                }
            }
        });
    }

    /**
     * Expects the view to exist and the controller to have video info, since neither is
     * null-checked here.
     */
    public void showError(int what, int extra) {
        String error = null;
        // type 4 videos or a working network get the detailed error text
        if (mController.getVideoInfo().getVideoDuration() == 4 || VideoUtils.isNetworkAvailable(mContext)) {
            // what codes 101 and 102 get their own messages and any other code gets a shared one;
            // for example, what 102 on a working network yields video_err_des_3.
            if (what == 101) {
                error = mContext.getString(R.string.video_err_des_2);
            } else if (what == 102) {
                error = mContext.getString(R.string.video_err_des_3);
            } else {
                error = mContext.getString(R.string.video_err_des_4);
            }
        } else {
            // With no network and a duration value other than 4, the message is video_err_des_1
            // whatever the codes are.
            error = mContext.getString(R.string.video_err_des_1);
        }
        // The raw what and extra codes are passed along unchanged with the chosen message.
        playerrorView.setModelWhatAndErrString(what, extra, error);
    }

}
