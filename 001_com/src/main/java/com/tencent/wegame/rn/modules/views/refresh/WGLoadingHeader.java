/*
 * Pull-down refresh header built from an inflated layout holding a label and an image, with the
 * label text following the refresh state. One a overload swaps the image to an animated drawable
 * and starts it. The other stops that animation, restores the still frame and returns the
 * superclass's value. The start must come first, because the stop casts whatever drawable the
 * image currently holds.
 */
package com.tencent.wegame.rn.modules.views.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.tencent.wegame.rn.R;

/**
 * 下拉刷新的头部视图
 */

public class WGLoadingHeader extends InternalAbstract implements RefreshHeader {

    /**
     * These texts are shared by every instance and publicly writable, and a new value shows only
     * at the next matching state change.
     */
    public static String pullDownText = "下拉刷新";

    public static String refreshingText = "刷新中";

    public static String releaseText = "释放刷新";

    private TextView textView;

    private ImageView imageView;

    public WGLoadingHeader(Context context) {
        this(context, null, 0);
    }

    protected WGLoadingHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the children, so the findViewById lookups
        // below find them.
        inflate(context, R.layout.wg_pull_to_refresh_header_vertical_gj,this);
        textView = (TextView) findViewById(R.id.pull_to_refresh_text);
        imageView = (ImageView) findViewById(R.id.pull_to_refresh_image);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(com.tencent.wegame.common.R.drawable.loading_dark_13);
    }

    @Override
    public void a(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Refreshing and RefreshReleased share one label, and any state not listed leaves both the
        // text and the image as they are.
        switch(newState) {
            case PullDownToRefresh: {
                imageView.setImageResource(com.tencent.wegame.common.R.drawable.loading_dark_13);
                textView.setText(pullDownText);
                break;
            }
            case Refreshing:
            case RefreshReleased: {
                textView.setText(refreshingText);
                break;
            }
            case ReleaseToRefresh: {
                textView.setText(releaseText);
                break;
            }
        }
    }

    @Override
    public void a(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        super.a(layout, height, maxDragHeight);
        imageView.setImageResource( com.tencent.wegame.common.R.drawable.loading_dark);
        // The cast assumes loading_dark is an animation-list resource, and it throws
        // ClassCastException otherwise.
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        drawable.start();
    }

    @Override
    public int a(@NonNull RefreshLayout layout, boolean success) {
        // Requires the image to still hold the AnimationDrawable started by the other overload
        // before it swaps back to the still frame.
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        drawable.stop();
        imageView.setImageResource(com.tencent.wegame.common.R.drawable.loading_dark_13);
        return super.a(layout, success);
    }
}
