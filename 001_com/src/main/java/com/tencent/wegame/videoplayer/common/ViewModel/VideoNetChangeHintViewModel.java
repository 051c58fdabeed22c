/*
 * Creates the network-change hint view and maps the user's choice onto the controller. Both
 * choices first hide this model's view. Keeping play sets the muted and full-screen flags from the
 * choice, while cancel either reports a back click or pauses, depending on the screen orientation
 * value. The view is built in the constructor and gets no listener if creation failed.
 */
package com.tencent.wegame.videoplayer.common.ViewModel;

import android.content.Context;
import android.view.View;

import com.tencent.wegame.videoplayer.common.IVideoController;
import com.tencent.wegame.videoplayer.common.VideoBaseViewModel;
import com.tencent.wegame.videoplayer.common.VideoBuilder;
import com.tencent.wegame.videoplayer.common.VideoUtils;
import com.tencent.wegame.videoplayer.common.ViewInterface.IVideoNetChangeHintViewInterface;
import com.tencent.wegame.videoplayer.common.config.UIconfig;

import java.lang.reflect.Constructor;

public class VideoNetChangeHintViewModel extends VideoBaseViewModel {

    private IVideoNetChangeHintViewInterface netChangeHintView;

    public VideoNetChangeHintViewModel(Context context, VideoBuilder builder, IVideoController controller) {
        super(context, builder, controller);
        createView(context, builder);
    }

    @Override
    public View getView() {
        return (View) netChangeHintView;
    }

    private void createView(Context context, VideoBuilder builder) {
        // Reassigns the inherited context from the argument before it is used to build the view.
        mContext = context;
        if (netChangeHintView == null) {
            try {
                @SuppressWarnings("unchecked")
                Constructor<IVideoNetChangeHintViewInterface> constructor = (Constructor<IVideoNetChangeHintViewInterface>) builder.netChangeHintViewClass.getDeclaredConstructor(Context.class);
                constructor.setAccessible(true);
                netChangeHintView = constructor.newInstance(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (netChangeHintView != null) {
            netChangeHintView.setMobileVideoListener(new IVideoNetChangeHintViewInterface.PlayMobileVideoListener() {
                @Override
                public void onMobilePlayChoice(boolean isKeepPlay) {
                    // With isKeepPlay true, both setMuted(true) and setFullScreen(true) are
                    // called; with false, both flags are cleared.
                    hide();
                    mController.setMuted(isKeepPlay);
                    mController.setFullScreen(isKeepPlay);
                }

                @Override
                public void onCancel() {
                    hide();
                    // Orientation value 1 sends BACK_CLICK to the controller; other values pause
                    // instead.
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
            });
        }
    }
}
