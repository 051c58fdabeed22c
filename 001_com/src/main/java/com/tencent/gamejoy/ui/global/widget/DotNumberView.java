/*
 * Shows a row of dots inside an inner LinearLayout, which lays its children out horizontally by
 * default, with one ImageView per item. update adds the container on first use and trims or grows
 * its children to the requested count. It then gives the dot at pos the selected image and every
 * other dot the default image. Dots are reused across calls, so only the difference in count is
 * created or removed.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.Tools;

public class DotNumberView extends LinearLayout {
    private Context context;
    private LinearLayout container;

    public DotNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
	    container = new LinearLayout(context);
		// The container was built with the constructor's context, so the dots created in update
		// share it.
		this.context = container.getContext();
    }

    public DotNumberView(Context context) {
        super(context);

	    container = new LinearLayout(context);
		this.context = container.getContext();
    }

    /**
     * Shows count dots with the one at pos selected; a pos out of range selects none.
     */
    public void update(int pos, int count) {
        // The container is attached lazily on the first update, so a view that is never updated
        // has no children.
        if (container.getParent() == null) {
            addView(container);
        }
        // With a count of 0 or less every dot is removed; the second check ends the loop once none
        // remain.
        while (container.getChildCount() > count && container.getChildCount() > 0) {
            container.removeViewAt(container.getChildCount() - 1);
        }
        // 3 dp of padding on each side puts 6 dp between neighbouring dots.
        int gap = Tools.getPixFromDip(3f, context);
        while (container.getChildCount() < count) {
            ImageView dot = new ImageView(context);
            dot.setPadding(gap, 0, gap, 0);
            container.addView(dot);
        }
        // Example: pos 2 with count 4 selects the third dot; pos -1 or 4 leaves all four
        // unselected.
        for (int i = 0; i < count; i++) {
            if (i == pos) {
                setDotSelected2(i);
            } else {
                setDotUnSelect2(i);
            }
        }
    }

    private void setSelectedImage(ImageView v) {
        v.setImageResource(R.drawable.xiaoxi_xuanzhong);
    }

    private void setUnSelectImage(ImageView v) {
        v.setImageResource(R.drawable.xiaoxi_moren);
    }

    /**
     * The null checks cover an index past the last child; after the resize above, i never exceeds
     * count - 1.
     */
    private void setDotUnSelect2(int pos) {
        if (container != null) {
            if (container.getChildAt(pos) != null) {
                ImageView view = (ImageView) container.getChildAt(pos);
                if (view != null)
                    setUnSelectImage(view);
            }
        }
    }

    private void setDotSelected2(int pos) {
        if (container != null) {
            if (container.getChildAt(pos) != null) {
                ImageView view = (ImageView) container.getChildAt(pos);
                if (view != null)
                    setSelectedImage(view);
            }
        }
    }
}
