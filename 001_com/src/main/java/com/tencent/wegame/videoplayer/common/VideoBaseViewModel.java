package com.tencent.wegame.videoplayer.common;

import android.content.Context;
import android.view.View;

/**
 * 播放器上各层视图（控制条、加载、出错、完成等）的基类：持有 Context、配置和播放控制器，子类给出自己的视图。
 */
public abstract class VideoBaseViewModel {

    protected Context mContext;
    protected VideoBuilder builder;
    protected IVideoController mController;

    public VideoBaseViewModel(Context context, VideoBuilder builder, IVideoController controller) {
        this.mContext = context;
        this.builder = builder;
        this.mController = controller;
    }

    public abstract View getView();

    public void init(VideoBuilder builder) {
        this.builder = builder;
    }

    public void setVideoBuilder(VideoBuilder builder) {
        this.builder = builder;
    }

    /**
     * 隐藏本层视图
     */
    public void hide() {
        View view = getView();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void release() {
    }

    public void onDestroy() {
    }
}
