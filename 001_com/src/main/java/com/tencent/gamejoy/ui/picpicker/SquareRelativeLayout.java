/*
 * Keeps this RelativeLayout square in its content area: the width comes from the parent's spec,
 * the parent's height spec is dropped, and the children are then measured with exact specs whose
 * content height equals the content width.
 */
package com.tencent.gamejoy.ui.picpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 正方形的RelativeLayout
 */
public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the parent spec. Example: width 300, horizontal padding 20 and vertical
        // padding 10 give exact specs of 300 wide and 290 tall.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidth = getMeasuredWidth();
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingBottom() + getPaddingTop();

        childWidth -= horizontalPadding;
        // The content height equals the content width, so only the vertical padding is added back.
        int childHeightSpec = childWidth + verticalPadding;

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidth + horizontalPadding, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSpec, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
