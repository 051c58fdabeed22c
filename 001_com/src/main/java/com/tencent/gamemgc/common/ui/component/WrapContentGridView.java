/*
 * Makes a GridView that measures itself tall enough for all its rows, for use inside a scrolling
 * parent, unless setHaveScrollbar(true) restores normal measuring.
 */
package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 为了在Scrollview里面使用不在需要指定高度,但是如果要指定高度还是可以的
 *
 */
public class WrapContentGridView extends GridView {
    private boolean haveScrollbar = false;

    public WrapContentGridView(Context context) {
        super(context);
    }

    public WrapContentGridView (Context context, AttributeSet attrs)
    {
        super (context, attrs);
    }

    public WrapContentGridView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }


    public void setHaveScrollbar(boolean haveScrollbar) {
        this.haveScrollbar = haveScrollbar;
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Move events are refused, so the grid never scrolls on its own and the drag is left to
        // the parent.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (!haveScrollbar) {
            // MeasureSpec keeps its mode in the top two bits, so shifting right by 2 yields the
            // largest size that fits; AT_MOST with it lets every row be laid out.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
