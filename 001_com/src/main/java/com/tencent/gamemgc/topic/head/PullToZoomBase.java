package com.tencent.gamemgc.topic.head;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.gamemgc.common.ui.component.MGCImageView;

/**
 * 话题页顶部的图片头：高度在收起高度和最大高度之间随内容滚动伸缩，回到顶部时恢复展开高度
 */
public class PullToZoomBase extends FrameLayout {

    public interface Listener {
        /**
         * 头部高度变化后回调
         */
        void onHeightChanged(int height);
    }

    private final MGCImageView imageView;
    private int initHeight;
    private int currentHeight;
    private int maxHeight;
    private boolean atTop = true;
    private Listener listener;

    public PullToZoomBase(Context context) {
        this(context, null);
    }

    public PullToZoomBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new MGCImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 头部图片以外的内容是否显示
     */
    public void setViewContainerShow(boolean show) {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(show ? VISIBLE : INVISIBLE);
        }
    }

    public void setImgUrl(String url) {
        imageView.setAsyncImageUrl(url);
    }

    /**
     * @param initHeight    收起后的高度
     * @param currentHeight 展开时的高度
     * @param maxHeight     最大高度
     */
    public void setZoomHeights(int initHeight, int currentHeight, int maxHeight) {
        this.initHeight = initHeight;
        this.currentHeight = currentHeight;
        this.maxHeight = maxHeight;
        applyHeight(currentHeight);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 内容还能向上移动的距离：为 0 时头部为展开高度，移动越多头部越矮，不低于收起高度
     */
    public void setTopicMoveHeight(int moveHeight) {
        if (!atTop) {
            applyHeight(Math.max(initHeight, Math.min(maxHeight, currentHeight - moveHeight)));
        }
    }

    /**
     * true: 内容在最大滚动处（头部可随滚动伸缩）；false: 头部保持展开
     */
    public void setState(boolean scrolledToMax) {
        atTop = !scrolledToMax;
        if (atTop) {
            applyHeight(currentHeight);
        }
    }

    /**
     * 回到展开高度
     */
    public void reset() {
        atTop = true;
        applyHeight(currentHeight);
    }

    private void applyHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            setLayoutParams(params);
            if (listener != null) {
                listener.onHeightChanged(height);
            }
        }
    }
}
