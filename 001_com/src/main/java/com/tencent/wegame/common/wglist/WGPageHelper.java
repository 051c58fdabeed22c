/*
 * Switches a page area between loading, empty and content states using three child views found by
 * id in rootView. showLoading hides the empty text and starts a spinner. showEmpty stops the
 * spinner and fills the text, icon and retry tap from the EmptyDataProvider. showContent hides
 * rootView. When autoMode is true, the helper leaves rootView's own visibility alone and only
 * toggles the children.
 */
package com.tencent.wegame.common.wglist;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wegame.common.R;

public class WGPageHelper implements PageHelper {
    @NonNull
    protected final View rootView;
    @NonNull
    protected final TextView emptyStateView;

    @NonNull
    protected final ViewGroup loadingStateContainerView;
    @NonNull
    protected final ImageView loadingAnimView;
    @NonNull
    protected final Context context;
    /**
     * Each instance builds its own rotation, which is used only when the loading image is not a
     * frame animation.
     */
    @Nullable
    protected final Animation loadingAnimation = buildLoadingAnimation();

    protected boolean autoMode;

    @NonNull
    protected EmptyDataProvider emptyDataProvider;

    @Nullable
    protected Runnable retryHandler;

    /**
     * Turns from 0 to 720 degrees about the view centre at constant speed over 1200 ms and
     * restarts forever, so one full turn takes 600 ms.
     */
    private static Animation buildLoadingAnimation() {
        Animation animation = new RotateAnimation(0f, 720.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1200);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);

        return animation;
    }

    /**
     * Defaults autoMode to false, so the helper itself hides and shows rootView.
     */
    public WGPageHelper(@NonNull Context context, @NonNull View rootView, @Nullable Runnable retryHandler) {
        this(context, rootView, false, retryHandler);
    }

    /**
     *
     * @param context 页面上下文
     * @param rootView 包含下面子view的主view
     * @param autoMode 设置是否自动处理rootView的显示隐藏动作
     */
    public WGPageHelper(@NonNull Context context, @NonNull View rootView, boolean autoMode, @Nullable Runnable retryHandler) {
        this.context = context;

        this.rootView = rootView;
        // rootView must contain views with these ids and types, or the casts or later show calls
        // fail.
        this.emptyStateView = (TextView) rootView.findViewById(R.id.empty_state_view);
        this.loadingStateContainerView = (ViewGroup) rootView.findViewById(R.id.loading_state_container_view);
        this.loadingAnimView = (ImageView) rootView.findViewById(R.id.loading_anim_view);

        this.autoMode = autoMode;

        // Starts with the default provider; setEmptyDataProvider can replace it.
        this.emptyDataProvider = new DefaultEmptyDataProvider(context);

        this.retryHandler = retryHandler;
    }

    /**
     * The retry click listener reads this field when tapped, so a replacement also governs
     * listeners that showEmpty has already set.
     */
    public void setEmptyDataProvider(@NonNull EmptyDataProvider emptyDataProvider) {
        this.emptyDataProvider = emptyDataProvider;
    }

    @NonNull
    public EmptyDataProvider getEmptyDataProvider() {
        return emptyDataProvider;
    }

    /**
     * 显示数据内容
     **/
    @Override
    public void showContent() {
        if (!autoMode) {
            rootView.setVisibility(View.GONE);
        }
    }

    @Override
    /**
     * 显示loading状态
     **/
    public void showLoading() {
        if (!autoMode) {
            rootView.setVisibility(View.VISIBLE);
        }

        emptyStateView.setVisibility(View.GONE);

        loadingStateContainerView.setVisibility(View.VISIBLE);


        startLoadingAnim();
    }

    /**
     * A frame animation is started directly. Any other drawable is set back on the view and spun
     * with loadingAnimation.
     */
    protected void startLoadingAnim() {
        Drawable drawable = loadingAnimView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        } else {
            if (loadingAnimation == null) {
                return;
            }
            loadingAnimView.setImageDrawable(drawable);
            loadingAnimView.setAnimation(loadingAnimation);
        }
    }

    @Override
    /**
     * 显示空状态
     **/
    public void showEmpty(final int errorCode, final String errorMsg) {
        if (!autoMode) {
            rootView.setVisibility(View.VISIBLE);
        }

        loadingStateContainerView.setVisibility(View.GONE);

        stopLoadingAnim();

        emptyStateView.setVisibility(View.VISIBLE);

        emptyStateView.setText(emptyDataProvider.getEmptyHint(errorCode, errorMsg));

        emptyStateView.setCompoundDrawablesWithIntrinsicBounds
                (null, emptyDataProvider.getEmptyIcon(errorCode, errorMsg), null, null);

        // errorCode and errorMsg are captured for this listener, and each showEmpty call replaces
        // it. A tap runs retryHandler only if the provider allows retry and a handler was given.
        emptyStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (emptyDataProvider.canRetry(errorCode, errorMsg) && retryHandler != null) {
                    retryHandler.run();
                }
            }
        });
    }

    /**
     * A frame animation is stopped and reset to its first frame, so the next start begins there;
     * otherwise the rotation is cleared.
     */
    protected void stopLoadingAnim() {
        Drawable d = loadingAnimView.getDrawable();
        if (d instanceof AnimationDrawable) {
            ((AnimationDrawable) d).stop();
            ((AnimationDrawable) d).selectDrawable(0);
        } else {
            loadingAnimView.clearAnimation();
        }
    }
}
