/*
 * Handles taps on praiser grid cells. When the cell's Holder tag has a praiseInfo, it opens
 * PersonCenterActivity for that praiser's uin and reports event 2005 with value 1 through
 * MainLogicCtrl.statics; hidden null cells do nothing.
 */
package com.tencent.gamejoy.ui.feed.praise;

import BelmeTec.TFeedPraiseInfo;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;

class PraiseItemClickListener implements AdapterView.OnItemClickListener {

    final PraiseActivity activity;

    PraiseItemClickListener(PraiseActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Object tag = view.getTag();

         // The cell is found through the view tag, not the position, so only cells built by
         // PraiseGridViewAdapter respond.
         if ( tag != null && tag instanceof  PraiseGridViewAdapter.Holder) {
             PraiseGridViewAdapter.Holder holder = (PraiseGridViewAdapter.Holder) tag;
             if ( holder != null && holder.praiseInfo != null) {
                 TFeedPraiseInfo praiserInfo = holder.praiseInfo;
                 PersonCenterActivity.start(this.activity, praiserInfo.praiserInfo.uin);
                 MainLogicCtrl.statics.reportEventWithValue(2005, 1);
             }
         }

    }
}
