/*
 * FrameLayout whose height follows its width times a height/width ratio. The ratio math is
 * delegated to a RatioViewImpl that each constructor creates from the XML attributes. onMeasure
 * picks one of two strategies depending on whether the width is wrap_content, and changing the
 * ratio triggers a new layout.
 */
package com.tencent.wegame.common.ui.ratio;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class RatioFrameLayout extends FrameLayout {
    protected RatioViewImpl ratioViewImpl;

    public RatioFrameLayout(Context context) {
        super(context);
        init(null);
    }

    public RatioFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RatioFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(21)
    public RatioFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        ratioViewImpl = new RatioViewImpl(this, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽度为 wrap_content 时先正常测量，再按测量出的宽度计算高度；否则根据宽度 spec 计算高度 spec
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Height comes from the width just measured; for example, a measured width of 300 at
            // ratio 0.5 gives 150. Children were already measured against the original height
            // spec.
            int squareHeight = ratioViewImpl.ratioHeight();
            setMeasuredDimension(getMeasuredWidth(), squareHeight);
        } else {
            // Both specs are derived from the incoming width spec. The helper reuses the returned
            // array, so it is read right away.
            int[] specs = ratioViewImpl.specFixHeight(widthMeasureSpec);
            super.onMeasure(specs[0], specs[1]);
        }
    }

    public float getHeightWidthRatio() {
        return ratioViewImpl.getHeightWidthRatio();
    }

    public void setHeightWidthRatio(float heightWidthRatio) {
        ratioViewImpl.setHeightWidthRatio(heightWidthRatio);
        // requestLayout makes the new ratio take effect on the next measure pass.
        requestLayout();
    }
}
