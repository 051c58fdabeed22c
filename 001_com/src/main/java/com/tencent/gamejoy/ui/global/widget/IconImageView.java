/*
 * An asynchronously loading image view set up for icons: at construction it takes a corner radius,
 * placeholder icon, mask foreground, background and padding from resources, except in the layout
 * editor. setRoundCornerRadius chooses which rounding processor is passed to the base view,
 * sharing one static instance for the common radius.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.ui.widget.image.processor.ImageProcessor;
import com.tencent.component.ui.widget.image.processor.RoundCornerProcessor;
import com.tencent.gamejoy.R;

public class IconImageView extends AsyncImageView {

    /**
     * Shared by every instance whose radius equals its own, so it must never be given another
     * radius.
     */
    private static final RoundCornerProcessor DEFAULT_CORNER_PROCESSOR = new RoundCornerProcessor(5);

    private ImageProcessor mImageProcessor;

    private int defaultIconRes;

    public IconImageView(Context context) {
        super(context);
        applyDefaults(context);
    }

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaults(context);
    }

    public IconImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyDefaults(context);
    }

    private void applyDefaults(Context context) {
        // The layout editor preview skips all resource-based setup.
        if (isInEditMode()) {
            return;
        }
        setRoundCornerRadius(context.getResources().getDimension(R.dimen.icon_corn_radius));
        setDefaultIcon(R.drawable.game_icon_default);
        setForeground(R.drawable.selector_avatar_mask);
        setBackgroundResource(R.drawable.bg_icon);
        setAsyncDefaultImage(R.drawable.game_icon_default);

        int padding = (int) context.getResources().getDimension(R.dimen.icon_padding);
        setPadding(padding, padding, padding, padding);
    }

    public void setRoundCornerRadius(float radius) {
        // A zero or negative radius removes rounding.
        if (radius <= 0) {
            mImageProcessor = null;
        } else if (radius == DEFAULT_CORNER_PROCESSOR.getRadius()) {
            mImageProcessor = DEFAULT_CORNER_PROCESSOR;
        } else if (mImageProcessor == null || !(mImageProcessor instanceof RoundCornerProcessor) || mImageProcessor == DEFAULT_CORNER_PROCESSOR) {
            mImageProcessor = new RoundCornerProcessor(radius);
        } else {
            ((RoundCornerProcessor) mImageProcessor).setRadius(radius);
        }
        setImageProcessor(mImageProcessor);
    }

    public void setDefaultIcon(int resId) {
        // A repeat of the current id does nothing. defaultIconRes starts at 0, so
        // setDefaultIcon(0) on a new view is ignored.
        if (defaultIconRes != resId) {
            if (resId != 0) {
                setAsyncDefaultImage(getResources().getDrawable(resId));
            } else {
                setAsyncDefaultImage(resId);
            }
            this.defaultIconRes = resId;
        }
    }

}
