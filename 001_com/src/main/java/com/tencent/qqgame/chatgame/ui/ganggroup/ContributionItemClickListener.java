package com.tencent.qqgame.chatgame.ui.ganggroup;

import TelreZo.TGoldListRecord;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.tencent.qqgame.chatgame.core.data.DataModel;

/**
 * 查看资料卡: a tapped gold record opens its user's card.
 */
class ContributionItemClickListener implements AdapterView.OnItemClickListener {

    final ContributionChartListView view;

    ContributionItemClickListener(ContributionChartListView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // position counts the header row, so the item is read from the ListView's own adapter;
        // the header and a record without user do nothing.
        ListAdapter adapter = view.getRefreshableView().getAdapter();
        Object item = adapter.getItem(position);
        if (item instanceof TGoldListRecord && ((TGoldListRecord) item).stUser != null) {
            DataModel.getPlatformFactory().setGroupMuted(((TGoldListRecord) item).stUser.uid, true,
                    view.getContext());
        }
    }
}
