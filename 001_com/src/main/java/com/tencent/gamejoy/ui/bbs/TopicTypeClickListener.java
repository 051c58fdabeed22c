/*
 * Item click handler for TopicActivity's topic-type list. It records the chosen position, redraws
 * the list so the selection shows, and reports a statistics event tagged with that type's id.
 */
package com.tencent.gamejoy.ui.bbs;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class TopicTypeClickListener implements AdapterView.OnItemClickListener {
    final TopicActivity activity;

    TopicTypeClickListener(TopicActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView av, View view, int pos, long id) {
        activity.selectedTypeIndex = pos;
        activity.typeAdapter.notifyDataSetChanged();

        // topicTypes is a raw list, hence the cast; pos must be a valid index into topicTypes, so
        // the adapter has to list the types in the same order.
        String typeId = ((TopicTypeInfo.TopicType) activity.topicTypeInfo.topicTypes
                .get(activity.selectedTypeIndex)).id;
        // The reported operation is one-based: tapping the first item (pos 0) sends 1.
        int finalOp = pos+1;

        MainLogicCtrl.statics.reportActivityEventFull(activity, finalOp , typeId, "200",
                new String[]{"03"});

    }
}
