/*
 * Click listener for one dropdown row: it closes the menu if it is open and passes the row's
 * OutlineCount, read from the view tag, to the panel's onMenuItemClick.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.view.View;

import com.tencent.gamejoy.model.profile.OutlineCount;

class DropdownItemClickListener implements android.view.View.OnClickListener {

    DropdownItemClickListener(HorizontalMenuAdapter hMenuAdapter) {
        adapter = hMenuAdapter;
    }

    public void onClick(View v) {
        if (adapter.panel.dropDownMenu != null) {
            adapter.panel.dropDownMenu.dismiss();
        }
        // HorizontalMenuAdapter.getView puts the item in the tag, so each row carries its own
        // count.
        OutlineCount outlineCount = (OutlineCount) v.getTag();
        adapter.panel.onMenuItemClick(v, outlineCount, 0, 0);
    }

    final HorizontalMenuAdapter adapter;
}
