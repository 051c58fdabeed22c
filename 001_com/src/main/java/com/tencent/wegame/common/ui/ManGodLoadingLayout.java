/*
 * Pull-to-refresh header for the handmark library that shows a single black loading image. The
 * image is set in the constructor and returned as the default drawable. The same custom header
 * layout is used whatever the mode. Pulling and the release states change nothing; the image is
 * shown and spun only while refreshing, and hidden with its animation cleared on reset.
 */
package com.tencent.wegame.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.tencent.wegame.common.R;
import com.tencent.wegame.common.miscellaneous.NonProguard;

public class ManGodLoadingLayout extends LoadingLayout implements NonProguard {

    /***
     * Constructor for use when instantiating views programmatically
     *
     * @param context           The Context the view is running in, through which it can
     *                          access the current theme, resources, etc.
     */
    public ManGodLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);

        // mHeaderImage comes from the base LoadingLayout, so it is usable only once super has
        // built the views.
        mHeaderImage.setImageResource(R.drawable.loading_black);
    }

    @Override
    protected int getLayoutResId(PullToRefreshBase.Mode mode, TypedArray attrs) {
        return R.layout.wg_pull_to_refresh_header_vertical_gj;
    }

    @Override
    protected int getDefaultDrawableResId() {
        return R.drawable.loading_black;
    }

    @Override
    protected void onLoadingDrawableSet(Drawable drawable) {

    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {

    }

    @Override
    protected void pullToRefreshImpl() {
        // NO-OP
    }

    @Override
    protected void refreshingImpl() {
        mHeaderImage.setVisibility(View.VISIBLE);
        Animation aniRotate = AnimationUtils.loadAnimation(getContext(), R.anim.ani_loading);
        // Setting the interpolator after loading replaces whatever the animation resource
        // declares, so the rotation speed stays constant.
        LinearInterpolator interpolator = new LinearInterpolator();
        aniRotate.setInterpolator(interpolator);
        mHeaderImage.startAnimation(aniRotate);
    }

    @Override
    protected void releaseToRefreshImpl() {
        // NO-OP
    }

    @Override
    protected void resetImpl() {
        // GONE rather than INVISIBLE, so the image takes no space until the next refresh shows it
        // again.
        mHeaderImage.setVisibility(View.GONE);
        mHeaderImage.clearAnimation();
    }

}
