/*
 * Item click listener for the picture gallery that branches on the adapter item's type. The add
 * item opens the host activity's friend menu, leaves edit mode and reports an event. A picture
 * opens SubSexyGoddessActivity at that image when the adapter is not deletable; in delete mode a
 * tap only leaves edit mode. Both branches need panel.context to be a BasePersonCenterActivity.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.circle.BasePersonCenterActivity;
import com.tencent.gamejoy.ui.someone.SubSexyGoddessActivity;

class PicItemClickListener implements AdapterView.OnItemClickListener {

    final PersonInfoPicPanel panel;

    PicItemClickListener(PersonInfoPicPanel personinfopicpanel) {
        panel = personinfopicpanel;

    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position,
            long id) {
        // getItem may return null, and the check below then does nothing.
        PersonInfoPicPanel.PicBaseData PicData = (PersonInfoPicPanel.PicBaseData) adapterview.getAdapter().getItem(
                position);
        if (PicData != null) {
            if (PicData instanceof PersonInfoPicPanel.AddPicData) {
                // The add item is marked pressed before the menu opens.
                view.setPressed(true);
                ((BasePersonCenterActivity) panel.context).openFriendMenu();

                panel.exitEditMode();
                MainLogicCtrl.statics.reportActivityEventFull(
                        (BasePersonCenterActivity) panel.context, 1, "", "200",
                        new String[] { "05" });

            } else if (PicData instanceof PersonInfoPicPanel.PicData) {
                if (!panel.adapter.isDeletable()) {
                    PersonInfoPicPanel.PicData tPicData = (PersonInfoPicPanel.PicData) PicData;
                    // The whole picList is passed along with the tapped image's id.
                    SubSexyGoddessActivity
                            .start(panel.context, panel.picList, tPicData
                                    .getItem().imgId);
                    // The report uses position + 1, so the first gallery slot reports 1; the add
                    // item always reports 1 with an empty id.
                    MainLogicCtrl.statics.reportActivityEventFull(
                            (BasePersonCenterActivity) panel.context, position
                                    + 1, tPicData.getItem().imgId, "200", new String[] { "05" });
                } else {
                    panel.exitEditMode();
                }
            }
        }
    }

}
