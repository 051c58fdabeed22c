/*
 * Manages a loading indicator built from the builder's class and hides it when playback starts.
 * init registers the model on the default EventBus and creates the view; release unregisters it.
 * The two must be paired, or the bus keeps a reference to the model.
 */
package com.tencent.wegame.videoplayer.common.ViewModel;

import android.content.Context;
import android.view.View;

import com.tencent.wegame.videoplayer.common.IVideoController;
import com.tencent.wegame.videoplayer.common.VideoBaseViewModel;
import com.tencent.wegame.videoplayer.common.VideoBuilder;
import com.tencent.wegame.videoplayer.common.ViewInterface.IVideoLoading;

import java.lang.reflect.Constructor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoLoadingViewModel extends VideoBaseViewModel {

    /**
     * Package-private, and null until init succeeds.
     */
    IVideoLoading loadingView;

    public VideoLoadingViewModel(Context context, VideoBuilder builder, IVideoController controller) {
        super(context, builder, controller);
    }

    /**
     * Delivered on the main thread because it changes UI; only a transition to PLAY_START acts,
     * and all other state changes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoStateChangeEvent(IVideoController.VideoStateChangeEvent event) {
        if (event.to == IVideoController.VideoState.PLAY_START) {
            // Calls the base class hide() rather than hideLoading on the wrapped view.
            hide();
        }
    }

    @Override
    public View getView() {
        return (View) loadingView;
    }

    @Override
    public void init(VideoBuilder builder) {
        super.init(builder);
        // greenrobot EventBus throws if the same object registers twice, so init must not run
        // again without a release in between.
        EventBus.getDefault().register(this);
        createLoadingView(builder);
    }

    @Override
    public void release() {
        super.release();
        EventBus.getDefault().unregister(this);
    }

    public void showLoading() {
        if(loadingView != null){
            loadingView.showLoading();
        }
    }

    public void hideLoading() {
        if(loadingView != null){
            loadingView.hideLoading();
        }
    }

    private void createLoadingView(VideoBuilder builder) {
        if (loadingView == null) {
            try {
                @SuppressWarnings("unchecked")
                Constructor<IVideoLoading> constructor = (Constructor<IVideoLoading>) builder.loadingViewClass.getDeclaredConstructor(Context.class);
                constructor.setAccessible(true);
                loadingView = constructor.newInstance(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
