/*
 * Handles a tap on a row of the MoMoDa list by sending a statistics event and then opening the
 * person center page for the user shown in that row.
 */
package com.tencent.gamejoy.ui.someone;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;

/**
 * 摸摸搭列表项
 * 
 */
class MoMoDaItemClickListener implements AdapterView.OnItemClickListener {

    final MoMoDaListActivity activity;

    MoMoDaItemClickListener(MoMoDaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        MainLogicCtrl.statics.reportEvent(2165);
        // The click position indexes activity.momodaList directly, so that list must hold
        // MoMoDaUser items in the same order the rows are displayed.
        PersonCenterActivity.start(activity,
                ((MoMoDaUser) activity.momodaList.get(position)).userId);
    }

}
