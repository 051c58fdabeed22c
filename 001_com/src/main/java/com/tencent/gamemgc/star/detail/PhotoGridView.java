/*
 * Shows a post's photos as a row of fixed-size image views in the base horizontal layout.
 * setImages copies the lists and rebuilds every child. The big URLs are used when present,
 * otherwise the small ones. Each view stores its position, so a tap opens the full-screen preview
 * on the same list at that index.
 */
package com.tencent.gamemgc.star.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.gamejoy.ui.game.screenshot.PreviewScreenshotSimpleActivity;
import com.tencent.gamemgc.common.ui.base.HorizontalLabelLayout;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.common.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 专门用于显示照片的视图
 */
public class PhotoGridView extends HorizontalLabelLayout {

    public PhotoGridView(Context context) {
        super(context);
    }

    public PhotoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    List<String> smallImages;
    List<String> bigImages;
    private int gapDp = 12;

    /**
     * imageSmalls must not be null because it is copied directly. Copies keep later changes to the
     * caller's lists from reaching this view.
     */
    public void setImages(List<String> imageSmalls, List<String> imageBigs) {
        smallImages = new ArrayList<>(imageSmalls);
        if (imageBigs != null) {
            bigImages = new ArrayList<>(imageBigs);
        }
        rebuildViews();
    }

    /**
     * The same list choice is repeated in the click listener, so the preview indexes match the
     * views built here.
     */
    private void rebuildViews() {
        final List<String> images = bigImages == null ? smallImages : bigImages;
        // Removing the old views first means repeated calls replace the grid instead of adding to
        // it.
        removeAllViews();
        for (int i = 0; i < images.size(); ++i) {
            final MGCImageView imageView = new MGCImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Each view is an 80dp square, limited to 80-200dp, with the gap applied as top and
            // right padding inside that square.
            int width = DeviceUtils.dipToPx(getContext(), 80.0F);
            int maxWidth = DeviceUtils.dipToPx(getContext(), 200.0F);
            imageView.setLayoutParams(new ViewGroup.MarginLayoutParams(width, width));
            imageView.setMinimumWidth(width);
            imageView.setMinimumHeight(width);
            imageView.setMaxWidth(maxWidth);
            imageView.setMaxHeight(maxWidth);
            int margin = DeviceUtils.dipToPx(getContext(), gapDp);
            imageView.setPadding(0, margin, margin, 0 );
            imageView.setAsyncImageUrl(images.get(i));
            // The tag holds the position. The click listener casts it back to use as the start
            // index into the displayed list.
            imageView.setTag(i);
            imageView.setOnClickListener(itemClickListener);
            addView(imageView);
        }
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int index = (int) v.getTag();
            // Passes a fresh copy of the displayed list so the preview cannot change this view's
            // data.
            PreviewScreenshotSimpleActivity.start(new ArrayList<String>(bigImages == null ? smallImages : bigImages), null, index, getContext());

        }
    };

}
