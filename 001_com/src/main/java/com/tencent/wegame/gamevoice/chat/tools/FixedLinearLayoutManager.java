/*
 * A RecyclerView linear layout manager that behaves like the stock one, except that a layout pass
 * swallows index errors. The three constructors pass straight through to LinearLayoutManager.
 */
package com.tencent.wegame.gamevoice.chat.tools;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.tencent.common.log.TLog;

/**
 * RecyclerView线性布局
 *
 */
public class FixedLinearLayoutManager extends LinearLayoutManager {

    public FixedLinearLayoutManager(Context context) {
        super(context);
    }

    public FixedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FixedLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * When super throws IndexOutOfBoundsException, this pass ends without crashing and the message
     * goes to TLog. Any other exception still propagates.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        }
        //布局时的越界异常只记录日志，不再抛出
        catch (IndexOutOfBoundsException e) {
            e.printStackTrace();

            TLog.i("FixedLinearLayoutManager", e.getMessage());
        }
    }
}
