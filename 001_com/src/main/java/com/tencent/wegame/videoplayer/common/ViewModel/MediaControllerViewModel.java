/*
 * Wraps a media controller view whose class comes from the builder, creating it by reflection when
 * the model is constructed. Every call is forwarded to that view only if creation succeeded, so a
 * failed construction turns the model into a no-op, with isControllerShowing returning false. The
 * wrapped view also serves as the model's Android View.
 */
package com.tencent.wegame.videoplayer.common.ViewModel;

import android.content.Context;
import android.view.View;

import com.tencent.wegame.videoplayer.common.IVideoController;
import com.tencent.wegame.videoplayer.common.VideoBaseViewModel;
import com.tencent.wegame.videoplayer.common.VideoBuilder;
import com.tencent.wegame.videoplayer.common.ViewInterface.IMediaControllerView;

import java.lang.reflect.Constructor;

public class MediaControllerViewModel extends VideoBaseViewModel {

    private IMediaControllerView mediaControllerView;

    /**
     * Passed to the view constructor as its third argument; nothing in this class changes it, so
     * the view is always built with false.
     */
    private Boolean fullScreen = false;

    @Override
    public View getView() {
        // Assumes the configured controller class is also a View; returns null when creation
        // failed.
        return (View) mediaControllerView;
    }

    public MediaControllerViewModel(Context context, VideoBuilder builder, IVideoController controller) {
        super(context, builder, controller);
        // Creation reads the inherited mContext and mController, so it must run after super(...).
        createView(context, builder);
    }

    private void createView(Context context, VideoBuilder builder) {
        if (mediaControllerView == null) {
            try {
                // The class must declare a public constructor taking exactly (Context,
                // IVideoController, Boolean, VideoBuilder); getConstructor only finds public ones,
                // and the boxed Boolean type means a constructor with a primitive boolean
                // parameter would not match.
                Class<?>[] clsArray = new Class<?>[4];
                clsArray[0] = Class.forName("android.content.Context");
                clsArray[1] = Class.forName("com.tencent.wegame.videoplayer.common.IVideoController");
                clsArray[2] = Class.forName("java.lang.Boolean");
                clsArray[3] = Class.forName("com.tencent.wegame.videoplayer.common.VideoBuilder");
                Constructor<?> constructor = builder.controllerViewClass.getConstructor(clsArray);
                mediaControllerView = (IMediaControllerView) constructor.newInstance(mContext, mController, fullScreen, builder);
            } catch (Exception e) {
                // Any lookup or construction failure is only printed, leaving mediaControllerView
                // null.
                e.printStackTrace();
            }
        }
    }

    public void attachContext(Context context) {
        if(mediaControllerView != null){
            mediaControllerView.attachContext(context);
        }
    }

    public void showControls(){
        if(mediaControllerView != null){
            mediaControllerView.showControls();
        }
    }

    public void hideControls(){
        if(mediaControllerView != null){
            mediaControllerView.hideControls();
        }
    }

    public void onPause(){
        if(mediaControllerView != null){
            mediaControllerView.onPause();
        }
    }

    public void onResume(){
        if(mediaControllerView != null){
            mediaControllerView.onResume();
        }
    }

    public void setControlsVisible(boolean visible){
        if(mediaControllerView != null){
            mediaControllerView.setControlsVisible(visible);
        }
    }

    public boolean isControllerShowing(){
        if(mediaControllerView != null){
            return mediaControllerView.isControllerShowing();
        }else{
            return false;
        }
    }

    @Override
    public void release() {
        // Base release runs first, then the wrapped view releases its own resources.
        super.release();
        if(mediaControllerView != null){
            mediaControllerView.release();
        }
    }

    /**
     * Hands the listener straight to the view; it is dropped if no view exists.
     */
    public void bindScheduleListener(IMediaControllerView.ScheduleUpdateProgressListener listener) {
        if(mediaControllerView != null){
            mediaControllerView.setScheduleUpdateProgressListener(listener);
        }
    }
}
