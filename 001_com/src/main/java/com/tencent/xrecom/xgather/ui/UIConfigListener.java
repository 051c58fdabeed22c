/*
 * Reacts to gather events through a floating view. A long click paints the view red and passes its
 * key and collected texts to FloatViewHelper. A press only re-shows the float view, with no
 * result, while it is already showing.
 */
package com.tencent.xrecom.xgather.ui;

import android.content.Context;
import android.graphics.Color;

import com.tencent.xrecom.xgather.ClickView;
import com.tencent.xrecom.xgather.GatherListener;

public class UIConfigListener implements GatherListener {
    private Context context;

    public UIConfigListener(Context context) {
        this.context = context;
    }

    @Override
    public void onPress() {
        if (FloatViewHelper.isShowing()) {
            FloatViewHelper.show(context, null);
        }
    }

    @Override
    public void onClick(ClickView clickView) {

    }

    @Override
    public void onLongClick(ClickView clickView) {
        // show float tips
        clickView.view.setBackgroundColor(Color.RED);
        ClickResult clickResult = new ClickResult();
        clickResult.pageId = clickView.getKey();
        clickResult.params = clickView.collectTexts();
        FloatViewHelper.show(clickView.view.getContext(), clickResult);
    }
}
