/*
 * A vertical list that can fold. It keeps a clickable tail text view as its last child, and every
 * other child counts as an item. When collapsed, only the first visibleItemCount items are
 * visible. When foldState is true, all items are shown and the tail shows the "less" text. Every
 * add or remove path ends in refreshTail, so item visibility and the tail stay in step with the
 * children. A tap on the tail flips foldState unless autoFold is off, then reports the resulting
 * state to the listener.
 */
package com.tencent.gamemgc.star.detail;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;

public class ExpandableView extends LinearLayout {

    public interface OnClickTailViewListener {

        void onClick(View tailView, boolean fold);
    }

    /**
     * Always the last child. getItemCount and both show methods rely on this, since they treat
     * children 0..count-2 as items.
     */
    private TextView tailView;
    private CharSequence moreText = "点击展开更多...";
    private CharSequence lessText = "收起";
    private int moreTextColor = 0xFF576B95;
    private int lessTextColor = 0xFF576B95;
    /**
     * true shows all items with lessText; false collapses to visibleItemCount items with moreText.
     */
    private boolean foldState;
    /**
     * Starts at 0, so a collapsed view hides every item until this is set.
     */
    private int visibleItemCount;
    private OnClickTailViewListener tailClickListener;
    private boolean alwaysShowHasMore;
    private boolean autoFold = true;

    public ExpandableView(Context context) {
        super(context);
        initView();
    }

    public ExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExpandableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ExpandableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * super.addView(View) passes through ViewGroup to the overridden three-argument addView, so
     * refreshTail already runs here. With zero items, the tail stays GONE.
     */
    private void initView() {
        tailView = new TextView(getContext());
        tailView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tailView.setSingleLine();
        tailView.setText(moreText);
        tailView.setTextColor(moreTextColor);
        tailView.setVisibility(View.GONE);
        tailView.setBackgroundResource(R.drawable.mgc_selector_star_detail_item_bg);
        tailView.setOnClickListener(v -> onTailClicked());
        super.addView(tailView);
    }

    @Override
    public void addView(View child) {
        // Inserts before the tail. With only the tail present, the count is 1, so the index is 0.
        // ViewGroup forwards addView(View,int) to the three-argument overload below, which
        // refreshes the tail. Callers that pass their own index must keep it below the tail's
        // position.
        super.addView(child, getChildCount() - 1); // 始终加到tail前面
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        refreshTail();
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
        refreshTail();
    }

    @Override
    public void removeViewAt(int index) {
        super.removeViewAt(index);
        refreshTail();
    }

    /**
     * Clears items and tail, then re-adds the tail through addView(View). With no children, the
     * index is 0 - 1 = -1, which ViewGroup treats as append.
     */
    public void resetTail() {
        super.removeAllViews();
        addView(tailView);
    }

    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = visibleItemCount;
        refreshTail();
    }

    public void setFoldState(boolean state) {
        this.foldState = state;
        refreshTail();
    }

    public void setAutoFold(boolean autoFold) {
        this.autoFold = autoFold;
    }

    public void setAlwayShowHasMore(boolean alwayShowHasMore) {
        this.alwaysShowHasMore = alwayShowHasMore;
        refreshTail();
    }

    public boolean getFoldState() {
        return this.foldState;
    }

    private void refreshTail() {
        if (foldState) {
            showExpanded();

        } else {
            showCollapsed();
        }

        // Example: with 5 items, visibleItemCount 3 and alwaysShowHasMore false, 5 > 3 shows the
        // tail. With 3 items, it is hidden even if the view is expanded.
        boolean hasItems = alwaysShowHasMore || (getItemCount() > visibleItemCount);
        tailView.setVisibility(hasItems ? View.VISIBLE : View.GONE);
    }

    private void showCollapsed() {
        // Example: 5 items with limit 3 makes items 0-2 VISIBLE and 3-4 GONE. If the limit exceeds
        // the item count, every item is shown.
        int countToShow = Math.min(visibleItemCount, getItemCount());
        for (int i = 0; i < countToShow; ++i) {
            getChildAt(i).setVisibility(View.VISIBLE);
        }
        if (getItemCount() > visibleItemCount) {
            for (int i = visibleItemCount; i < getItemCount(); ++i) {
                getChildAt(i).setVisibility(View.GONE);
            }
        }
        tailView.setText(moreText);
        tailView.setTextColor(moreTextColor);
    }

    private void showExpanded() {
        for (int i = 0; i < getItemCount(); ++i) {
            getChildAt(i).setVisibility(View.VISIBLE);
        }
        tailView.setText(lessText);
        tailView.setTextColor(lessTextColor);
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    public int getItemCount() {
        // Leaves the tail out of the count, and returns 0 rather than -1 when there are no
        // children.
        return getChildCount() > 0 ? getChildCount() - 1 : 0;
    }

    public void setOnClickTailViewListener(OnClickTailViewListener l) {
        this.tailClickListener = l;
    }

    public void setClickMoreText(CharSequence text) {
        this.moreText = text;
        refreshTail();
    }

    public void setClickLessText(CharSequence text) {
        this.lessText = text;
        refreshTail();
    }

    public void setTailTextSize(float size) {
        this.tailView.setTextSize(size);
    }

    /**
     * Unlike the text setters, the color setters do not refresh. The new color only appears after
     * the next refreshTail.
     */
    public void setClickMoreTextColor(int color) {
        this.moreTextColor = color;
    }

    public void setClickLessTextColor(int color) {
        this.lessTextColor = color;
    }

    /**
     * With autoFold off, the state is not changed and the listener gets the current state, so it
     * can decide what to do itself.
     */
    final void onTailClicked() {
        if (autoFold) {
            setFoldState(!foldState);
        }
        notifyListener(getFoldState());
    }

    private void notifyListener(boolean fold) {
        if (tailClickListener != null) {
            tailClickListener.onClick(tailView, fold);
        }
    }
}
