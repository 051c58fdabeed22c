/*
 * Maps a tapped row to its menu id. A disabled id is ignored and the menu stays open; the checked
 * id just closes it; any other id is reported to the listener, then the menu closes.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.View;
import android.widget.AdapterView;

class PopupContextMenuItemClickListener implements AdapterView.OnItemClickListener
{

    final PopupContextMenu.OnContextMenuSelectListener listener;

    final PopupContextMenu            menu;

    PopupContextMenuItemClickListener(PopupContextMenu menu,PopupContextMenu.OnContextMenuSelectListener listener)
    {
        super();
		this.menu = menu;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {

        // The position indexes menuIds directly, so that list must follow the adapter's row order.
        int menuId = (Integer) menu.menuIds.get(position);
        if (!menu.disabledIds.contains(menuId)) {
            if (menuId != menu.checkedId) {
                listener.onContextMenuSelect(menuId);
            }
            menu.dismiss();
        }

    }
}
