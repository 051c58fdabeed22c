package com.tencent.qqgame.chatgame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.qqgame.chatgame.R;

/**
 * Page indicator: a row of dots, one per page, the selected one highlighted.
 */
public class DotView extends LinearLayout {
    private int dotCount;
    private int selectedDot = -1;

    public DotView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setDotCount(int count) {
        dotCount = count;
        removeAllViews();
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(R.drawable.ic_dot_normal);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            addView(dot, lp);
        }
        selectedDot = -1;
    }

    public void setSelectedDot(int index) {
        if (index < 0 || index >= dotCount) {
            return;
        }
        if (selectedDot >= 0 && selectedDot < getChildCount()) {
            ((ImageView) getChildAt(selectedDot)).setImageResource(R.drawable.ic_dot_normal);
        }
        ((ImageView) getChildAt(index)).setImageResource(R.drawable.ic_dot_current);
        selectedDot = index;
    }
}
