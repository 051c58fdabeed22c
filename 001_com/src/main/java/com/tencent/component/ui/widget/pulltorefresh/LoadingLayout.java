package com.tencent.component.ui.widget.pulltorefresh;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;

/**
 * 下拉刷新的头部（或上拉的尾部）：一个图标、一行状态文字和一行副文字（如上次刷新时间）。
 * 图标按状态换成 pull / release / loading 三种图片
 */
public class LoadingLayout extends FrameLayout {

    private final ImageView imageView;
    private final TextView mainText;
    private final TextView subText;

    private CharSequence pullLabel;
    private CharSequence releaseLabel;
    private CharSequence refreshingLabel;

    private Drawable pullDrawable;
    private Drawable releaseDrawable;
    private Drawable loadingDrawable;

    private boolean pullAnimationEnabled = true;

    private RotateAnimation loadingAnimation;

    public LoadingLayout(Context context, PullToRefreshBase.Mode mode) {
        super(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);

        imageView = new ImageView(context);
        imageView.setId(R.id.pull_to_refresh_image);
        content.addView(imageView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        texts.setPadding(padding, 0, 0, 0);
        mainText = new TextView(context);
        subText = new TextView(context);
        subText.setVisibility(View.GONE);
        texts.addView(mainText);
        texts.addView(subText);
        content.addView(texts);

        addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        pullLabel = context.getString(mode == PullToRefreshBase.Mode.PULL_UP_TO_REFRESH
                ? R.string.ptr_pull_up_label : R.string.ptr_pull_down_label);
        releaseLabel = context.getString(R.string.ptr_release_label);
        refreshingLabel = context.getString(R.string.ptr_refreshing_label);
        reset();
    }

    /** 回到初始状态 */
    public void reset() {
        stopLoading();
        mainText.setText(pullLabel);
        showDrawable(pullDrawable);
    }

    /** 拉动中（未到刷新位置） */
    public void pullToRefresh() {
        mainText.setText(pullLabel);
        showDrawable(pullDrawable);
    }

    /** 已拉到刷新位置，松开即刷新 */
    public void releaseToRefresh() {
        mainText.setText(releaseLabel);
        showDrawable(releaseDrawable != null ? releaseDrawable : pullDrawable);
    }

    /** 刷新中 */
    public void refreshing() {
        mainText.setText(refreshingLabel);
        showDrawable(loadingDrawable);
        if (loadingDrawable instanceof Animatable) {
            ((Animatable) loadingDrawable).start();
        } else if (loadingDrawable != null) {
            if (loadingAnimation == null) {
                loadingAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                loadingAnimation.setInterpolator(new LinearInterpolator());
                loadingAnimation.setDuration(1000);
                loadingAnimation.setRepeatCount(Animation.INFINITE);
            }
            imageView.startAnimation(loadingAnimation);
        }
    }

    /**
     * 拉动的进度，scale 为拉动距离与头部高度之比
     */
    public void onPull(float scale) {
        if (pullAnimationEnabled) {
            imageView.setRotation(Math.min(scale, 1f) * 180f);
        }
    }

    private void stopLoading() {
        imageView.clearAnimation();
        imageView.setRotation(0);
        if (loadingDrawable instanceof Animatable) {
            ((Animatable) loadingDrawable).stop();
        }
    }

    private void showDrawable(Drawable drawable) {
        if (drawable != loadingDrawable) {
            stopLoading();
        }
        imageView.setImageDrawable(drawable);
        imageView.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }

    public void setPullLabel(CharSequence label) {
        pullLabel = label;
        mainText.setText(label);
    }

    public void setReleaseLabel(CharSequence label) {
        releaseLabel = label;
    }

    public void setRefreshingLabel(CharSequence label) {
        refreshingLabel = label;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        subText.setText(label);
        subText.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    public void setPullDrawable(Drawable drawable) {
        pullDrawable = drawable;
        if (mainText.getText() == pullLabel) {
            showDrawable(drawable);
        }
    }

    public void setReleaseDrawable(Drawable drawable) {
        releaseDrawable = drawable;
    }

    public void setLoadingDrawable(Drawable drawable) {
        loadingDrawable = drawable;
    }

    public void setPullAnimationEnabled(boolean enabled) {
        pullAnimationEnabled = enabled;
    }

    public void setTextSize(float size, PullToRefreshBase.TextType type) {
        (type == PullToRefreshBase.TextType.SUB ? subText : mainText).setTextSize(size);
    }

    public void setTextColor(ColorStateList color, PullToRefreshBase.TextType type) {
        (type == PullToRefreshBase.TextType.SUB ? subText : mainText).setTextColor(color);
    }
}
