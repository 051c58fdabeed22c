/*
 * Feeds a list view with info-flow cards. setDatas puts a synthetic header entry in front of the
 * data, getItemViewType maps each entry's styleType to one of four view types, and getView builds
 * or recycles a card for that type, binds the entry to it and hands it the click listener. Each
 * card is stored as the tag of its root view, so a recycled view brings back the card that fills
 * it.
 */
package com.tencent.gamejoy.ui.somegame.module.bbsFlow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.model.ric.FlowData;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;
import com.tencent.gamejoy.ui.somegame.module.bbsFlow.views.InfoFlowBBSCard;
import com.tencent.gamejoy.ui.somegame.module.bbsFlow.views.InfoFlowCardBase;

import java.util.ArrayList;
import java.util.List;

public class InfoFlowAdapter extends SafeAdapter<FlowData> {
    private Context context;
    private OnShowcaseElementClickListener clickListener;

    public InfoFlowAdapter(OnShowcaseElementClickListener clickListener) {
        this.clickListener = clickListener;
        context = DLApp.getAppContext();
    }

    @Override
    public void setDatas(List<FlowData> datas) {
        // A null list becomes an empty one, so the header is still shown on its own.
        if (datas == null) {
            datas = new ArrayList<FlowData>();
        }
        // 插入Header数据
        FlowData headerData = new FlowData();
        headerData.styleType = 3;
        // The header entry (styleType 3) is inserted at index 0 of the list that was passed in, so
        // position 0 is the header and real entries start at position 1.
        datas.add(0, headerData);
        super.setDatas(datas);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        FlowData data = getItem(position);
        int ret = 2;

        // styleType 1 maps to type 0, 2 to type 1 and 3 to type 3; any other value gives type 2,
        // for example styleType 7 becomes a spacer. Every result lies in 0..3, which matches
        // getViewTypeCount.
        switch (data.styleType) {
        case 1:
            ret = 0;
            break;
        case 2:
            ret = 1;
            break;
        case 3:
            ret = 3;
            break;
        default:
            break;
        }
        return ret;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InfoFlowCardBase cardview;
        View view;
        FlowData data = getItem(position);
        DLog.debug("Rowan", "【position:" + position + "】 " + (getItemViewType(position)) + " " + data);
        // The tag cast is sound because the list hands back a convertView of the same view type,
        // so the tag is a card of the class built for that type.
        if (convertView == null) {
            switch (getItemViewType(position)) {
            case 0:
                cardview = new InfoFlowBBSCard(context);
                break;
            case 1:
                cardview = new InfoFlowBBSCard(context);
                break;
            case 3:
                cardview = new HeaderCard(context);
                break;
            default:
                cardview = new SpacerCard(context);
                break;
            }
            view = cardview.getView2();
            view.setTag(cardview);
        } else {
            view = convertView;
            cardview = (InfoFlowCardBase) convertView.getTag();
        }
        // Stored on the entry so the click handler can report the row's position.
        data.position = position;
        cardview.bindData(data);
        cardview.setClickListener(clickListener);
        return view;

    }

    private static class SpacerCard extends InfoFlowCardBase {

        public SpacerCard(Context context) {
            super(context);
        }

        @Override
        public View getView2() {
            // A new match-parent, zero-height view in state GONE keeps entries of unknown style in
            // the list without showing anything.
            TextView textView = new TextView(context);
            textView.setLayoutParams(new AbsListView.LayoutParams(-1, 0));
            textView.setBackgroundColor(context.getResources().getColor(R.color.red));
            textView.setVisibility(8);
            return textView;
        }

    }

    private static class HeaderCard extends InfoFlowCardBase {

        public HeaderCard(Context context) {
            super(context);
        }

        @Override
        public View getView2() {
            return LayoutInflater.from(context).inflate(R.layout.item_ric_infoflow_header, null);
        }

    }
}
