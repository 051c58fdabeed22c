/*
 * Holds the video player's UI configuration as public fields: feature flags with defaults and the
 * classes of the views to build. create() fills every view class with a default, while plain new
 * VideoBuilder() leaves them null. Its helpers read typed values from a VideoConfigInterface map,
 * giving -1 or false when the config, key or map is missing or the value has another type. The
 * status bar offset comes from StatusBarUtils only while statusBarAdapt is on.
 */
package com.tencent.wegame.videoplayer.common;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;

import com.tencent.wegame.videoplayer.common.View.MediaControllerView;
import com.tencent.wegame.videoplayer.common.View.VideoAdCoverView;
import com.tencent.wegame.videoplayer.common.View.VideoAnimaitonSeekBar;
import com.tencent.wegame.videoplayer.common.View.VideoBatteryView;
import com.tencent.wegame.videoplayer.common.View.VideoCompleteView;
import com.tencent.wegame.videoplayer.common.View.VideoLoadingView;
import com.tencent.wegame.videoplayer.common.View.VideoNetChangeHintView;
import com.tencent.wegame.videoplayer.common.View.VideoOpenPlayerView;
import com.tencent.wegame.videoplayer.common.View.VideoPlayerrorView;
import com.tencent.wegame.videoplayer.common.View.VideoShowMoreView;

import java.util.Map;

public class VideoBuilder {

    private static final String TAG = VideoBuilder.class.getSimpleName();
    public boolean showLoading = true; //默认显示加载动画

    public boolean showBattery = true; //默认显示电量

    public boolean showNetChangeHint = true; // 默认显示网络切换提示

    public boolean statusBarAdapt = true; // 默认开启状态栏适配

    public boolean showSeekBar = true; // 默认显示滚动条

    public boolean showShareView = true; // 默认显示分享

    public boolean showCompleteView = false; // 完成播放后显示更多面板

    public boolean showOpenPlayer = true; // 拖拉回显示立即打开APP面板

    public boolean showAdCover = false; // 使用广告封面面板

    public boolean autoHideController = false; // 自动隐藏controller视图

    public boolean showErrorView = true; // 显示错误信息

    public boolean showMoreView = true; // 显示更多视图

    public boolean forceFullScreen = false; //竖板仍然使用全屏

    public boolean hideTitle = false; //隐藏标题栏

    public boolean enableGesture = true; //是否开启手势滑动功能

    public boolean enableBrightness = true; // 竖屏是否开启亮度操作

    public boolean showFullScreen = true; // 更多面板显示全屏选项

    public boolean showAttention = true; // 更多面板显示关注按钮

    /**
     * When null, the more button keeps its default handling.
     */
    public MoreClickInterceptor moreClickInterceptor; // 拦截“更多”按钮点击

    /**
     * Raw view classes chosen by the caller; create() sets the defaults below.
     */
    public Class batteryViewClass;

    public Class netChangeHintViewClass;

    public Class seekBarViewClass;

    public Class loadingViewClass;

    public Class showMoreViewClass;

    public Class playErrorViewClass;

    public Class openPlayerViewClass;

    public Class completeViewClass;

    public Class controllerViewClass;

    public Class adCoverViewClass;

    public VideoConfigInterface configInterface;

    public ImageLoaderInterface imageLoader;

    public VideoOnClickListener onClickListener;

    /**
     * Does nothing if the view, source or loader is null.
     */
    public void loadImage(ImageView imageView, String src) {
        if(imageView == null || src == null || imageLoader == null)
            return;
        imageLoader.load(imageView, src);
    }

    public static VideoBuilder create(){
        VideoBuilder builder = new VideoBuilder();
        builder.batteryViewClass = VideoBatteryView.class;
        builder.netChangeHintViewClass = VideoNetChangeHintView.class;
        builder.seekBarViewClass = VideoAnimaitonSeekBar.class;
        builder.loadingViewClass = VideoLoadingView.class;
        builder.showMoreViewClass = VideoShowMoreView.class;

        builder.playErrorViewClass = VideoPlayerrorView.class;

        builder.openPlayerViewClass = VideoOpenPlayerView.class;
        builder.completeViewClass = VideoCompleteView.class;
        builder.controllerViewClass = MediaControllerView.class;
        builder.adCoverViewClass = VideoAdCoverView.class;
        return builder;
    }

    @DrawableRes
    public int getDrawableResConfig(VideoConfigInterface configInterface, String key){
        // -1 serves as the "no resource" result for a missing config, null key, null map or
        // non-Integer value.
        if (configInterface == null || key == null) return -1;

        // Called with a null view, so the map must not depend on a view.
        Map<String, Object> map = configInterface.getConfigMap(null);
        if (map == null) return -1;
        Object res = map.get(key);
        if (res instanceof Integer) {
            return (int)res;
        } else return -1;
    }

    /**
     * Returns a boxed Boolean that is never null; missing or non-Boolean values give false.
     */
    public Boolean getBooleanConfig(VideoConfigInterface configInterface, String key) {
        if (configInterface == null || key == null) return false;
        Map<String, Object> map = configInterface.getConfigMap(null);
        if (map == null) return false;
        Object res = map.get(key);
        if (res instanceof Boolean) {
            return (Boolean) res;
        } else return false;
    }

    public int getStatusBarOffset(Context context){
        int offset = 0;
        if(statusBarAdapt){
            float height = StatusBarUtils.getStatusBarHeight(context);
            // Truncates toward zero, e.g. 72.75 becomes 72.
            offset = (int) height;
        }
        return offset;
    }

    public interface ImageLoaderInterface {
        void load(ImageView imageView, String src);
    }

    /** Returns true when it handles the click on the more button itself. */
    public interface MoreClickInterceptor {
        /**
         * Returning true stops the default more-button handling.
         */
        boolean interceptMoreClick(View moreButton);
    }
}
