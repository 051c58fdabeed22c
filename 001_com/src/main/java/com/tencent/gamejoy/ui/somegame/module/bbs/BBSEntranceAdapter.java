/*
 * Binds each BBSEntranceInfo to an inflated entrance row and shows today's count and its hint only
 * when that count is positive.
 */
package com.tencent.gamejoy.ui.somegame.module.bbs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.somegame.data.BBSEntranceInfo;

public class BBSEntranceAdapter extends SafeAdapter<BBSEntranceInfo> {

    private static final String tag = "Corwin_" + BBSEntranceAdapter.class.getSimpleName();
    Context context;

    public BBSEntranceAdapter(Context context) {
       this.context = context;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       if(convertView == null){
           convertView = LayoutInflater.from(context).inflate(R.layout.item_somegame_bbs_entrance, null);
           // The click listener is attached only when a row is first inflated, so recycled rows
           // keep the same listener.
           convertView.setOnClickListener(new EntranceClickListener(this));
       }

       // Child views are looked up on every call, whether the row is new or recycled.
       BBSEntranceInfo info = getItem(position);
        TextView countTipView = (TextView) convertView.findViewById(R.id.bbs_count_hint);
        TextView countStrView = (TextView) convertView.findViewById(R.id.bbs_count);
        // A zero or negative count clears the text and makes the hint INVISIBLE, which keeps its
        // layout space instead of collapsing the row.
        if(info.todayCount > 0){
              countStrView.setText(String.valueOf(info.todayCount));
              countTipView.setVisibility(View.VISIBLE);
        }else{
              countStrView.setText("");
              countTipView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

}
