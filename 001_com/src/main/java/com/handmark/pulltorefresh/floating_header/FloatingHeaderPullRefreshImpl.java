/*
 * Drives a placeholder row that sits in a list as a header and keeps a separate floating header in
 * step with it. attachHeader builds the row, either from a stock layout or as a frame holding a
 * blank view plus a custom layout, sized to the floating header's height. onScrolled then measures
 * how far that row has moved off the top, clamps the value to the range from 0 to the header
 * height, and passes it to the header through setOffset. The pull, release, refresh and reset
 * callbacks show or hide the row, change its text, and start or stop an animated arrow. Most
 * callbacks do nothing until attachHeader has run.
 */
package com.handmark.pulltorefresh.floating_header;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.tencent.common.log.TLog;
import com.tencent.wegame.framework_pulltorefresh.R;

import java.util.List;

/**
 * Implementation for floating header {@link LoadingLayout}
 */
public class FloatingHeaderPullRefreshImpl {

    private static final String TAG = "FloatingHeaderPullRefreshImpl";

    private PullToRefreshBase refreshView;
    /**
     * Resource ids read from the PullToRefresh styleable. A value of 0 means unset and selects the
     * defaults in createHeaderView.
     */
    private int drawableStartRes, layoutRes;

    private View headerView;
    private LoadingLayout loadingLayout;

    private ImageView arrowImage, pullImage;
    private TextView titleText;
    /**
     * Blank view whose height follows the floating header's height, so the list reserves room
     * beneath the header.
     */
    private View placeholderView;

    private FloatingHeader header;
    /**
     * Cached ancestor of headerView that is a direct child of the list, found on the first offset
     * calculation.
     */
    private View floatingView;

    /**
     * When false, offsets are still calculated but never passed to the header or the listeners.
     */
    private boolean enabled = true;
    private List<FloatingHeaderScrollView.FloatHeaderScrollListener> scrollListeners;

    public FloatingHeaderPullRefreshImpl(PullToRefreshBase refreshView, AttributeSet attrs) {
        this.refreshView = refreshView;
        if (attrs != null) {
            // Read only when attrs is given; otherwise both ids stay 0.
            TypedArray a = refreshView.getContext().obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
            drawableStartRes = a.getResourceId(R.styleable.PullToRefresh_ptrDrawableStart, 0);
            layoutRes = a.getResourceId(R.styleable.PullToRefresh_ptrHeaderLayout, 0);
            a.recycle();
        }
    }

    public View attachHeader(@NonNull FloatingHeader header, @NonNull LoadingLayout loadingLayout) {
        this.header = header;
        this.loadingLayout = loadingLayout;

        for(int i = 0, cnt = loadingLayout.getChildCount(); i < cnt; i++) {
        }

        // Taken from the refresh view's own loading layout. onPull moves its drawable onto this
        // row's arrow.
        pullImage = (ImageView) loadingLayout.findViewById(R.id.pull_to_refresh_image);

        headerView = createHeaderView();

        // Copies the loading layout's background so the placeholder row matches it.
        headerView.setBackgroundDrawable(loadingLayout.getBackground());
        return headerView;
    }

    public void setLoadingBackground(int color) {
        if (loadingLayout == null) {
            TLog.e(TAG, "Floating header not bound yet !");
            return;
        }
        loadingLayout.setBackgroundColor(color);
        placeholderView.setBackgroundColor(color);
    }

    public void onHeightChanged() {
        updatePlaceholderHeight();
    }

    public void onScrolled() {

        // A negative scrollY on the refresh view means the content is pulled down from the start,
        // so the header offset is left unchanged during the pull.
        if (refreshView.getScrollY() < 0 || header == null) {
            return;
        }

        int offset = calculateScrollOffset();
        applyOffset(offset);
    }

    /**
     * When the row is attached, the offset is the child's scroll for a ScrollView, and otherwise
     * the negated top of the row's list child. Example with header height 120: a top of -50 gives
     * 50, a top of -300 gives 300 clamped to 120, and a top of 20 gives -20 clamped to 0.
     */
    private int calculateScrollOffset() {
        int headerHeight = header.getHeight();
        int offset = 0;
        View headerView = getFloatingView();
        // A list detaches header rows that leave the screen, so a missing parent means the row is
        // out of view.
        boolean added = headerView.getParent() != null;

        View child = refreshView.getRealRefreshableView();
        if (added) {
            if (child instanceof ScrollView) {
                offset = child.getScrollY();
            } else {
                int tops = -headerView.getTop();
                offset = tops;
            }
        } else {
            // When the row is detached, the header is treated as fully scrolled past if the list
            // has children, and as 0 if the list is empty.
            boolean contentAdded = (child instanceof ViewGroup) && (((ViewGroup) child).getChildCount() > 0);
            offset = contentAdded ? headerHeight : 0;
        }

        if (offset < 0) {
            offset = 0;
        } else if (offset > headerHeight ) {
            offset = headerHeight;
        }

        return offset;
    }

    /**
     * Recomputed from the current layout on each call and unaffected by the enabled flag.
     */
    public int getScrollOffset() {
        return calculateScrollOffset();
    }

    private void applyOffset(int offset) {
        if (!enabled ) {
            return;
        }
        header.setOffset(offset);

        if (scrollListeners != null) {
            for (FloatingHeaderScrollView.FloatHeaderScrollListener listener : scrollListeners) {
                listener.onHeaderScrolled(header, offset);
            }
        }
    }

    /**
     * Walks up the parents until it reaches a direct child of the refreshable view or a view with
     * no parent. The result is cached, so it reflects the hierarchy at the time of the first call.
     */
    private View getFloatingView() {
        if (floatingView == null) {
            View p = refreshView.getRealRefreshableView();
            View v = headerView;

            // climb up to the direct child of the refreshable view
            for (; (v.getParent() != null) && (v.getParent() != p); v = (View) v.getParent());
            floatingView = v;
        }
        return floatingView;
    }

    private void updatePlaceholderHeight() {
        // header is set before createHeaderView runs, so the first call here already sizes the
        // placeholder.
        if (header != null) {
            int height = header.getHeight();
            ViewGroup.LayoutParams lp = placeholderView.getLayoutParams();
            lp.height = height;
            placeholderView.requestLayout();
        }
    }

    public void onReset() {
        if (headerView != null) {
            headerView.setVisibility(View.INVISIBLE);
            // Stops any running arrow animation so that the next pull starts idle.
            Drawable d = arrowImage.getDrawable();
            if (d != null && d instanceof AnimationDrawable) {
                ((AnimationDrawable)d).stop();
            }
            titleText.setText(R.string.pull_to_refresh_pull_label);
        }
    }

    public void onPull() {

        if (headerView != null) {
            headerView.setVisibility(View.VISIBLE);

            // Applies only to pulls from the start, where this row is the top header.
            if (getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                // On the first pull, the loading layout's drawable is moved here. mutate gives
                // this copy its own state, and clearing the source means the image now appears
                // only in this row.
                if (arrowImage.getDrawable() == null) {
                    Drawable d = pullImage.getDrawable();
                    if (d != null) {
                        d = d.mutate();
                    }
                    arrowImage.setImageDrawable(d);
                    pullImage.setImageDrawable(null);
                }
                titleText.setText(R.string.pull_to_refresh_pull_label);

            }
        }
    }

    public void onRelease() {
        if (headerView != null) {
            headerView.setVisibility(View.VISIBLE);

            if (getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                titleText.setText(R.string.pull_to_refresh_release_label);
            }
        }
    }

    public void onRefresh() {
        if (headerView != null) {
            headerView.setVisibility(View.VISIBLE);

            // Uses the configured mode rather than the current one.
            if (getMode().showHeaderLoadingLayout()) {
                titleText.setText(R.string.pull_to_refresh_refreshing_label);
            }

            Drawable d = arrowImage.getDrawable();
            if (d != null && d instanceof AnimationDrawable) {
                ((AnimationDrawable)d).start();
            }
        }
    }

    private PullToRefreshBase.Mode getCurrentMode() {
        return refreshView.getCurrentMode();
    }

    private PullToRefreshBase.Mode getMode() {
        return refreshView.getMode();
    }

    public void setHeaderBackground(int background) {
        if (headerView != null) {
            headerView.setBackgroundColor(background);
        }
    }

    /**
     * enable/disable scrolling for header
     * @param enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void restoreState(Bundle savedInstanceState) {}

    public void saveState(Bundle outState) {}

    /**
     * Without a custom layout id, the stock placeholder layout is inflated. Otherwise a
     * FrameLayout holds a blank placeholder at index 0 and the custom layout at index 1, pinned to
     * the bottom. In both cases the result must contain the pull_to_refresh_image and
     * pull_to_refresh_text views, because later callbacks use them without null checks.
     */
    private View createHeaderView() {
        Context context = refreshView.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View result;
        if (this.layoutRes == 0) {
            result = inflater.inflate(R.layout.float_header_pull_refresh_placeholder, null, false);
            this.placeholderView = result.findViewById(R.id.placeholder);
        } else {
            placeholderView = new View(context);

            FrameLayout container = new FrameLayout(context);

            result = container;
            // Added first, so its layout params exist before updatePlaceholderHeight sets their
            // height.
            container.addView(placeholderView);

            inflater.inflate(this.layoutRes, container);

            // Index 1 is the inflated custom layout's root, placed right after the placeholder.
            View v = container.getChildAt(1);
            v.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
            lp.gravity = Gravity.BOTTOM;
            v.requestLayout();
        }

        arrowImage = (ImageView) result.findViewById(R.id.pull_to_refresh_image);

        if (this.drawableStartRes != 0) {
            arrowImage.setImageDrawable(context.getResources().getDrawable(this.drawableStartRes));
        }

        titleText = (TextView) result.findViewById(R.id.pull_to_refresh_text);

        updatePlaceholderHeight();
        // Starts hidden. onPull, onRelease and onRefresh show it, and onReset hides it again.
        result.setVisibility(View.INVISIBLE);

        return result;
    }

    public FloatingHeader getHeader() {
        return header;
    }
}
