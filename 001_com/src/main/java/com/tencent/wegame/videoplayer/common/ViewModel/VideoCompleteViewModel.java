/*
 * Creates the completion view from the builder's class and wires its buttons to the player
 * controller. Back either reports a back-click response state or pauses, depending on the screen
 * orientation value. Replay asks the controller to show recommendations at the current position
 * when the network is available. Creation happens in the constructor; if it fails, the model has
 * no view and no listener.
 */
package com.tencent.wegame.videoplayer.common.ViewModel;

import android.content.Context;
import android.view.View;

import com.tencent.wegame.videoplayer.common.IVideoController;
import com.tencent.wegame.videoplayer.common.VideoBaseViewModel;
import com.tencent.wegame.videoplayer.common.VideoBuilder;
import com.tencent.wegame.videoplayer.common.VideoUtils;
import com.tencent.wegame.videoplayer.common.ViewInterface.IVideoCompleteViewInterface;
import com.tencent.wegame.videoplayer.common.config.UIconfig;

import java.lang.reflect.Constructor;

public class VideoCompleteViewModel extends VideoBaseViewModel {

    private IVideoCompleteViewInterface completeView;

    @Override
    public View getView() {
        return (View) completeView;
    }

    public VideoCompleteViewModel(Context context, VideoBuilder builder, IVideoController controller) {
        super(context, builder, controller);
        createView(context, builder);
    }

    private void createView(Context context, VideoBuilder builder) {
        if (completeView == null) {
            try {
                @SuppressWarnings("unchecked")
                Constructor<IVideoCompleteViewInterface> constructor = (Constructor<IVideoCompleteViewInterface>) builder.completeViewClass.getDeclaredConstructor(Context.class);
                constructor.setAccessible(true);
                completeView = constructor.newInstance(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stops here when reflection failed, so the listener setup below never touches a null
        // view.
        if (completeView == null) {
            return;
        }
        completeView.setVideoBuilder(builder);
        completeView.setIVideoCompleteViewListener(new IVideoCompleteViewInterface.IVideoCompleteViewListener() {
            @Override
            public void onBackClick() {
                // An orientation value of 1 hands the back action to the controller as BACK_CLICK;
                // any other value only pauses playback.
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
                // Without a network the click is ignored; the long position is cast to int because
                // showRecommend takes an int, and the remaining three arguments are null.
                if (mController != null && VideoUtils.isNetworkAvailable(mContext)) {
                    mController.showRecommend((int) mController.getCurrentPosition(), null, null, null);
                }
            }
        });
    }

}
