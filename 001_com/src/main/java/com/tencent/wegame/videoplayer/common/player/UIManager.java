/*
 * Hosts the player's overlay views as children of one FrameLayout and swaps them as playback state
 * changes. Each overlay comes from a view model built from the shared VideoBuilder and
 * IVideoController. The error, complete and open-player screens first clear all other children,
 * while the loading and net-change hint views are added on top and the danmaku view underneath.
 * Nearly every show path does nothing unless builder.showSeekBar is true. The bottom controller is
 * built at construction only for the COMMON_STYLE scheme, otherwise by the first
 * showMediaController call, and releaseViewModels releases each view model when the host is done.
 */
package com.tencent.wegame.videoplayer.common.player;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.wegame.videoplayer.common.IVideoController;
import com.tencent.wegame.videoplayer.common.VideoBaseViewModel;
import com.tencent.wegame.videoplayer.common.VideoBuilder;
import com.tencent.wegame.videoplayer.common.VideoUtils;
import com.tencent.wegame.videoplayer.common.ViewInterface.IMediaControllerView;
import com.tencent.wegame.videoplayer.common.ViewModel.MediaControllerViewModel;
import com.tencent.wegame.videoplayer.common.ViewModel.VideoCompleteViewModel;
import com.tencent.wegame.videoplayer.common.ViewModel.VideoLoadingViewModel;
import com.tencent.wegame.videoplayer.common.ViewModel.VideoNetChangeHintViewModel;
import com.tencent.wegame.videoplayer.common.ViewModel.VideoOpenPlayerViewModel;
import com.tencent.wegame.videoplayer.common.ViewModel.VideoPlayerrorViewModel;
import com.tencent.wegame.videoplayer.common.config.UIconfig;
import com.tencent.wegame.videoplayer.common.danmaku.DanmakuView;

public class UIManager extends FrameLayout {

    private IVideoController videoController;
    private MediaControllerViewModel controllerViewModel;
    private VideoPlayerrorViewModel errorViewModel;
    private VideoCompleteViewModel completeViewModel;
    private VideoNetChangeHintViewModel netChangeHintViewModel;
    private VideoOpenPlayerViewModel openPlayerViewModel;
    private VideoLoadingViewModel loadingViewModel;
    private Context context;
    /**
     * Set through setmActivityContext and handed to the controller in refreshMediaController; it
     * is null until then.
     */
    private Context activityContext;
    /**
     * Kept so that a controller view model created after the listener was set can still be bound
     * to it.
     */
    IMediaControllerView.ScheduleUpdateProgressListener progressListener;

    /**
     * Details of the last error given to showError; only the code and type reach the error view.
     */
    private int errorCode;
    private int errorType;
    private int errorSource;
    private String errorMessage;
    private Object errorExtra;
    private DanmakuView danmakuView;
    private UIconfig.SCHEME scheme;
    private VideoBuilder builder;
    /**
     * When true, showLoading and hideLoading do nothing; it starts false.
     */
    private Boolean loadingSuppressed = false;

    public UIManager(Context context, IVideoController videoController, VideoBuilder builder) {
        super(context);
        this.context = context;
        this.builder = builder;
        // The scheme must be set before initMediaController, which builds the controller only for
        // COMMON_STYLE.
        this.scheme = UIconfig.defaultScheme;
        this.videoController = videoController;

        initMediaController(videoController);

    }

    /**
     * 新建通用底控Controller
     * @param mMediaPlayer
     */
    private void initMediaController(IVideoController mMediaPlayer) {
        // With any other scheme controllerViewModel stays null, and most controller calls below
        // are skipped until showMediaController creates one.
        if(scheme == UIconfig.SCHEME.COMMON_STYLE){
            controllerViewModel = new MediaControllerViewModel(context,builder,mMediaPlayer);
            controllerViewModel.init(builder);
            if (controllerViewModel != null) {
                if(builder.showSeekBar) {
                    addView(controllerViewModel.getView());
                }
                // At construction progressListener is still null, so the binding happens later in
                // setScheduleUpdateProgressListener.
                if(progressListener != null){
                    controllerViewModel.bindScheduleListener(progressListener);
                }
            }
        }
    }

    public void refreshMediaController() {
        if (scheme == UIconfig.SCHEME.COMMON_STYLE) {
            // Drops every child, including any error, complete, loading, hint and danmaku views,
            // before the controller is added back.
            removeAllViews();
            if (controllerViewModel!=null) {
                if(builder.showSeekBar) {
                    addView(controllerViewModel.getView());
                }
                // Controls are shown unless the current video reports a duration of exactly 1; a
                // missing controller or video info counts as showing.
                if(videoController == null || videoController.getVideoInfo() == null||videoController.getVideoInfo().getVideoDuration() != 1){
                    controllerViewModel.showControls();
                }
                // activityContext is null unless setmActivityContext was called first.
                controllerViewModel.attachContext(activityContext);
            }

        }
    }


    /* 开启、隐藏控制层
    *
    *  @param hidden
     **/
    public void toggleController(boolean hidden) {
        if(hidden){
            if(controllerViewModel != null){
                controllerViewModel.hideControls();
            }
        } else if(scheme == UIconfig.SCHEME.COMMON_STYLE && controllerViewModel != null) {
            controllerViewModel.hideControls();
        }

    }


    /* 播放错误展现界面
    *
    *  @param errorCode 错误码
    *  @param errorType 错误类型
    *  @param errorMsg  错误信息
     **/
    public void showError(int errorCode, int errorType, int errorSource, String errorMsg, Object errorExtra) {
        // The details are stored even when showSeekBar is false and no error view is shown.
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.errorSource = errorSource;
        this.errorMessage = errorMsg;
        this.errorExtra = errorExtra;
        if (controllerViewModel != null) {
            controllerViewModel.hideControls();
        }

        // 显示错误界面
        if(builder.showSeekBar) {
            removeAllViews();
            // A new error view model is built on every call rather than reused.
            errorViewModel = new VideoPlayerrorViewModel(context,builder,videoController);
            errorViewModel.init(builder);
            errorViewModel.showError(this.errorCode,this.errorType);
            addView(errorViewModel.getView());
        }

    }

    /* 播放完成界面
     **/
    public void showComplete() {
        if (controllerViewModel != null) {
            controllerViewModel.hideControls();
        }
        if(builder.showSeekBar) {
            removeAllViews();
            completeViewModel = new VideoCompleteViewModel(context, builder,videoController);
            completeViewModel.init(builder);
            // The complete view fills the whole container in both directions.
            FrameLayout.LayoutParams MediaControllerlayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT);
            addView(completeViewModel.getView(),MediaControllerlayoutParams);
        }

    }

    /**
     * 重新开始播放页面
     * @param imagUrl
     */
    public void showOpenPlayer(String imagUrl){
        if (controllerViewModel != null) {
            controllerViewModel.hideControls();
        }
        if(builder.showSeekBar) {
            removeAllViews();
            openPlayerViewModel = new VideoOpenPlayerViewModel(context,builder,videoController);
            openPlayerViewModel.init(builder);
            openPlayerViewModel.setImageUrl(imagUrl);
            addView(openPlayerViewModel.getView());
        }
    }

    public void hideOpenPlayer(){
        // Only detaches the view; the view model stays referenced until a later showOpenPlayer
        // replaces it or releaseViewModels releases it.
        if(openPlayerViewModel != null){
            removeView(openPlayerViewModel.getView());
        }

    }

    /**
     * 隐藏加载错误界面
     */
    public void hideError() {
        if (errorViewModel != null) {
            removeView(errorViewModel.getView());
        }
    }

    /**
     * 隐藏播放完成界面
     */
    public void hideComplete() {
        if (completeViewModel != null) {
            removeView(completeViewModel.getView());
        }
    }

    /**
     * 显示网络切换提示界面
     */
    public void showNetChangeHint() {
        if (builder.showSeekBar) {
            // Created once and reused by later calls.
            if (netChangeHintViewModel == null) {
                netChangeHintViewModel = new VideoNetChangeHintViewModel(context, builder, videoController);
                netChangeHintViewModel.init(builder);
            }
            if (netChangeHintViewModel != null) {
                // Removing first lets the same view be added again without still having a parent,
                // and puts it above the other children.
                removeView(netChangeHintViewModel.getView());
                addView(netChangeHintViewModel.getView());
                netChangeHintViewModel.getView().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 隐藏网络切换提示界面
     */
    public void hideNetChangeHint() {
        if (netChangeHintViewModel != null) {
            removeView(netChangeHintViewModel.getView());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * 隐藏控制层并移除所有子界面
     */
    public void clearAllViews() {
        // Nothing is cleared when there is no controller or showSeekBar is false.
        if (controllerViewModel != null && builder.showSeekBar) {
            // Controls are hidden unless the video's duration is exactly 1, the same rule as in
            // refreshMediaController; all children are then removed.
            if ((videoController == null || videoController.getVideoInfo() == null || videoController.getVideoInfo().getVideoDuration() != 1) && controllerViewModel != null) {
                controllerViewModel.hideControls();
            }
            removeAllViews();
        }
    }

    /* 显示loading图
     */
    public void showLoading() {
        // A null Boolean here would throw on unboxing, so the field must stay non-null.
        if (builder.showSeekBar && !loadingSuppressed) {

            if (loadingViewModel == null) {
                loadingViewModel = new VideoLoadingViewModel(context, builder, videoController);
                loadingViewModel.init(builder);
            }
            if (loadingViewModel != null) {
                // Same remove-then-add pattern as the net-change hint, so repeated calls keep a
                // single loading view on top.
                removeView(loadingViewModel.getView());
                addView(loadingViewModel.getView());
                loadingViewModel.getView().setVisibility(View.VISIBLE);
                loadingViewModel.showLoading();
            }
        }
    }

    /* 关闭loading图
     */
    public void hideLoading() {
        if (builder.showSeekBar && !loadingSuppressed && loadingViewModel != null) {
            // The view model is kept after removal so the next showLoading reuses it.
            loadingViewModel.getView().setVisibility(View.GONE);
            loadingViewModel.hideLoading();
            removeView(loadingViewModel.getView());
        }
    }

    /* 关闭底层控制条
     */
    public void hideMediaController() {
        if (builder.showSeekBar && controllerViewModel != null) {
            // Only hides the view; it stays attached, and showMediaController makes it visible
            // again.
            controllerViewModel.getView().setVisibility(GONE);
        }
    }

    /* 仅显示底层控制条
    * */
    public void showMediaController(boolean loading) {
        // The first call only builds and attaches the controller and ignores the loading flag;
        // later calls apply the flag and make the view visible.
        if(controllerViewModel == null){
            controllerViewModel = new MediaControllerViewModel(context,builder,videoController);
            controllerViewModel.init(builder);
            if (controllerViewModel != null) {
                if(builder.showSeekBar){
                    addView(controllerViewModel.getView());
                }
                if(progressListener != null){
                    controllerViewModel.bindScheduleListener(progressListener);
                }
            }
        } else {
            controllerViewModel.setControlsVisible(loading);
            View view = controllerViewModel.getView();
            if (view != null) {
                view.setVisibility(VISIBLE);
            }
        }

    }

    /* 播放进度拖动监听回调
    *
    *  @param listener
     **/
    public void setScheduleUpdateProgressListener(IMediaControllerView.ScheduleUpdateProgressListener listener) {
        // Bound at once if a controller exists, and stored so a controller created later by
        // showMediaController is bound too.
        if (controllerViewModel != null)
            controllerViewModel.bindScheduleListener(listener);
        progressListener = listener;
    }


    /* 展现弹幕
     **/
    public void showDanmaku(){
        // Danmaku is only shown while the controller reports its controls as showing.
        if (builder.showSeekBar && controllerViewModel != null && controllerViewModel.isControllerShowing()) {

            // A display mode of 1 from VideoUtils skips danmaku entirely.
            if(VideoUtils.getDisplayMode(context) != 1){
                if(danmakuView == null){
                    danmakuView = new DanmakuView(context);
                    // Drawing starts only when the view is first created; later calls just detach
                    // and attach it again.
                    danmakuView.startDrawing();
                }else {
                    // 已存在时先移除，再重新添加
                    removeView(danmakuView);
                }

                if(danmakuView != null){
                    // Index 0 places the danmaku view beneath every other child of this
                    // FrameLayout.
                    addView(danmakuView,0);
                    danmakuView.setVisibility(VISIBLE);
                }
            }

        }

    }

    /* 隐藏弹幕
     **/
    public void hideDanmaku(){
        if(builder.showSeekBar && danmakuView != null){
            // The view stays attached; showDanmaku adds it again and makes it visible.
            danmakuView.setVisibility(GONE);
        }
    }

    public void setmActivityContext(Context mContext){
        activityContext = mContext;
    }

    public void onResumeMediaController(){
        if(controllerViewModel != null){
            controllerViewModel.onResume();
        }
    }

    public void pauseMediaController(){
        if(controllerViewModel != null){
            controllerViewModel.onPause();
        }
    }

    public void onPlayStarted(){
        if(controllerViewModel != null){
        }
    }

    public void onPlayStopped(){
        if(controllerViewModel != null){
        }
    }


    public  void releaseViewModels()
    {
        // Each of the six view models is released only if it was created.
        releaseModel(controllerViewModel);
        releaseModel(errorViewModel);
        releaseModel(completeViewModel);
        releaseModel(openPlayerViewModel);
        releaseModel(netChangeHintViewModel);
        releaseModel(loadingViewModel);
    }

    private void releaseModel(VideoBaseViewModel model)
    {
        if (model != null) {
            model.release();
        }
    }
}
