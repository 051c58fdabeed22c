/*
 * Shows a popup list of web-view menu entries. Each entry is a UIPlugin.ViewJSHolder whose type
 * picks an icon and whose chooseState picks the text colour and background. onCreate inflates the
 * list using the anchor view's context and sets its click listener; setItems then wraps the given
 * list in a MenuListAdapter. setItems dereferences listView, which only onCreate assigns, so
 * onCreate must run before setItems.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.ui.widget.BetterPopupWindow;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.webviewplugin.basic.UIPlugin;

import java.util.List;

public class PopupUIPlugin extends BetterPopupWindow {

    ListView listView;
    LayoutInflater inflater;
    List items;
    MenuListAdapter adapter;

    /**
     * Builds a new adapter on every call, so the list shows exactly the given items.
     */
    public void setItems(List itemlist) {
        items = itemlist;
        adapter = new MenuListAdapter(items);
        listView.setAdapter(adapter);
    }

    public PopupUIPlugin(View view) {
        super(view);

    }

    /**
     * The inflater comes from the inherited anchor view's context, and the adapter reuses it for
     * its rows.
     */
    @Override
    protected void onCreate() {
        inflater = (LayoutInflater) anchor.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup root = (ViewGroup) inflater.inflate(
                R.layout.layout_webview_plungin_ui_listview, null);
        listView = (ListView) root.findViewById(R.id.lv_views);
        listView.setOnItemClickListener(new PopupUIPluginItemClickListener(this));
        setContentView(root);
    }

    public class MenuListAdapter extends SafeAdapter {

        public MenuListAdapter(List list) {
            setDatas(list);
        }

        @Override
        public View getView(int index, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater
                        .inflate(R.layout.layout_webview_plungin_ui_listview_item, null);
            }
            UIPlugin.ViewJSHolder holder = (UIPlugin.ViewJSHolder) getItem(index);
            ImageView iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            iv_icon.setVisibility(View.VISIBLE);
            // Only types 1 to 3 pick a drawable. Every other value hides the icon, including an
            // icon a recycled row showed before.
            if (holder.type == 1) {
                // 分享
                iv_icon.setImageResource(R.drawable.titlebar_btn_share1);
            } else if (holder.type == 2) {
                // 收藏
                iv_icon.setImageResource(R.drawable.gamejoy_icon_star);
            } else if (holder.type == 3) {
                // 个人主页
                iv_icon.setImageResource(R.drawable.gamejoy_icon_people);
            } else {
                // 无图
                iv_icon.setVisibility(View.GONE);
            }
            TextView tv_view = (TextView) convertView.findViewById(R.id.tv_view);
            tv_view.setText(holder.text);
            DLog.debug("TopicUiplugin", "getview positin:" + index + " choosestate:" + holder.chooseState);
            // A colour of -1 means unset and falls back to the shared list-item colour. Opaque
            // white, 0xFFFFFFFF, is also -1 as an int, so it cannot be given as a custom colour.
            if (holder.chooseState == 1) {
                // 选中
                if (holder.clickTextColor != -1) {
                    tv_view.setTextColor(holder.clickTextColor);
                } else {
                    tv_view.setTextColor(DLApp.getAppContext().getResources()
                            .getColor(R.color.uiplugin_list_item_text));
                }
            } else {

                // 没选中
                convertView.setBackgroundResource(R.drawable.gamejoy_selector_uiplguin_list_item);
                if (holder.normalTextColor != -1) {
                    tv_view.setTextColor(holder.normalTextColor);
                } else {
                    tv_view.setTextColor(DLApp.getAppContext().getResources()
                            .getColor(R.color.uiplugin_list_item_text));
                }
            }

            // The tag holds the bound data item and is replaced on every bind.
            convertView.setTag(holder);

            return convertView;
        }

    }

}
