/*
 * Closes the popup and runs the tapped row's own click handler from its ViewJSHolder tag. For a
 * type-1 row, it marks that row with chooseState 1 and every item with 2, then reloads the adapter
 * with the items.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.webviewplugin.basic.UIPlugin;

class PopupUIPluginItemClickListener implements AdapterView.OnItemClickListener
{

    final PopupUIPlugin plugin;

    PopupUIPluginItemClickListener(PopupUIPlugin plugin)
    {
        super();
        this.plugin = plugin;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int arg2, long id)
    {

        plugin.dismiss();
        // Each row view must carry a ViewJSHolder tag whose clickListener is set, or this line and
        // the call below fail.
        UIPlugin.ViewJSHolder viewHolder = (UIPlugin.ViewJSHolder) view.getTag();
        DLog.debug("DBG", "onItemClick i：" + arg2 + " texttitle:" + viewHolder.text);
        viewHolder.clickListener.onClick(view);

        // 单选：只保留当前项为选中
        if (viewHolder.type == 1) {
            for (int i = 0; i < plugin.items.size(); i++) {
                ((UIPlugin.ViewJSHolder) plugin.items.get(i)).chooseState = 2;
            }
            viewHolder.chooseState = 1;
        }
        // The adapter is reset and refreshed for every row type, even when no choose state
        // changed.
        plugin.adapter.setDatas(plugin.items);
        plugin.adapter.notifyDataSetChanged();

    }
}
