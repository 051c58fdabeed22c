/*
 * Reacts when the horizontal pager settles on a page. It records the page as viewed, resets that
 * page's views to the loading state, makes it the activity's current page and starts loading its
 * URL. The scroll and move callbacks do nothing.
 */
package com.tencent.gamejoy.ui.photoviewer;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.HorizonScrollLayout;

/**
 * @description 水平滑动监听
 */
class SnapshotScrollListener implements HorizonScrollLayout.OnTouchScrollListener {

    final ShowSnapshotActivity activity;

    SnapshotScrollListener(ShowSnapshotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int l, int t) {

    }

    @Override
    public void onTouchMove(View view, float deltaX, float deltaY) {

    }

    @Override
    public void onPageSelected(int screen) {
        if (!activity.loadedIndexes.contains(screen)) {
            activity.loadedIndexes.add(screen);
        }
        // screen must be a valid page index; pages and URLs share indexes, so the same value
        // selects both the child view and the URL.
        View root = activity.scrollLayout.getChildAt(screen);
        activity.currentImage = (AsyncImageView) root
                .findViewById(R.id.app_snapshot);
        root.findViewById(R.id.show_app_snapshot_error_text).setVisibility(
                View.GONE);
        TextView loadingTitle = (TextView) root
                .findViewById(R.id.show_app_snapshot_text);
        // Unlike in onCreate, the loading title is hidden here rather than given text.
        loadingTitle.setVisibility(View.GONE);
        activity.loadingProgress = root.findViewById(R.id.processbar);
        activity.loadingProgress.setVisibility(View.VISIBLE);
        ImageView loadingProgressBar = (ImageView) root
                .findViewById(R.id.loading_img);
        Animation pb = AnimationUtils.loadAnimation(activity,
                R.anim.loading_anim_rotate);
        pb.setRepeatCount(Animation.INFINITE);
        loadingProgressBar.startAnimation(pb);
        String imageURL = (String) activity.picUrls.get(screen);
        activity.currentImage.setImageBitmap(null);
        // This must come before updateDotIndicators, which reads the field to choose the black
        // dot.
        activity.currentIndex = screen;
        activity.updateDotIndicators(screen);
        ShowSnapshotActivity.loadImageFor(activity, activity.currentImage, imageURL, screen);
        activity.dotProgressBar.setCurProgress(screen);
    }
}
