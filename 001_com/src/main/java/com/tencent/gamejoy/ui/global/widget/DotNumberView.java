package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.gamejoy.R;

/**
 * Dots are looked up by index in container. The selected dot shows xiaoxi_xuanzhong and the others
 * show xiaoxi_moren.
 */
public class DotNumberView extends LinearLayout {
    private Context context;
    private LinearLayout container;

    public DotNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
	    container = new LinearLayout(context);
		// context comes from container, which was built with the constructor's context.
		this.context = container.getContext();
    }

    public DotNumberView(Context context) {
        super(context);

	    container = new LinearLayout(context);
		this.context = container.getContext();
    }

    private void setSelectedImage(ImageView v) {
        v.setImageResource(R.drawable.xiaoxi_xuanzhong);
    }

    private void setUnSelectImage(ImageView v) {
        v.setImageResource(R.drawable.xiaoxi_moren);
    }

    /**
     * An out-of-range pos is ignored because getChildAt returns null. The cast requires every
     * child of container to be an ImageView.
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
