package com.tencent.gamejoy.ui.game.adapter;

import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamejoy.ui.global.widget.CustomColumnTextView;

/**
 * Once the folded release notes are measured: when their first line is not cut short there is
 * nothing to unfold, so the expand icon goes (as getView does for a row measured before).
 */
class TextMeasureListener implements CustomColumnTextView.OnMeasureListener {
    final UpdatableAdapter adapter;

    TextMeasureListener(UpdatableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTextViewMeasured(TextView textView) {
        Object tag = textView.getTag();
        if (!(tag instanceof UpdatableItemHolder)) {
            return;
        }
        UpdatableItemHolder holder = (UpdatableItemHolder) tag;
        Layout layout = textView.getLayout();
        if (layout != null && layout.getEllipsisCount(0) == 0 && textView.getVisibility() == View.VISIBLE) {
            holder.expandIcon.setVisibility(View.GONE);
        }
    }
}
