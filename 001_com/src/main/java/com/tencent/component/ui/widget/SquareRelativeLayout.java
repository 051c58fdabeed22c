/*
 * RelativeLayout that forces its height to a fixed multiple of its measured width. The ratio
 * starts at 1.0 and may be overridden by the heightWidthRatio XML attribute at inflation or
 * through the setter later. onMeasure reads the ratio on every measure pass.
 */
package com.tencent.component.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.qqgame.framework.R;

/**
 * That Layout will set fix width and height ratio
 */
public class SquareRelativeLayout extends RelativeLayout {

    private float heightWidthRatio = 1.0f; //高宽比

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareRelativeLayout);
        heightWidthRatio = a.getFloat(R.styleable.SquareRelativeLayout_heightWidthRatio, 1.0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the parent's spec alone, falling back to 0 when the spec is
        // UNSPECIFIED; the height set here is replaced by the super call below.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);

        // The height is width times ratio, truncated: a width of 300 with ratio 0.75 gives 225.
        // Both specs are EXACTLY, so children are laid out in that fixed box.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (childWidthSize * heightWidthRatio), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Gets heightWidthRatio
     */
    public float getHeightWidthRatio() {
        return heightWidthRatio;
    }

    /**
     * Sets heightWidthRatio
     */
    public void setHeightWidthRatio(float heightWidthRatio) {
        // Setting the ratio does not request a layout, so the new value applies only at the next
        // measure pass.
        this.heightWidthRatio = heightWidthRatio;
    }
}
