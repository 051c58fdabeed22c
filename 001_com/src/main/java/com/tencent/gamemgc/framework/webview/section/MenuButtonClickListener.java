package com.tencent.gamemgc.framework.webview.section;

import android.text.TextUtils;
import android.view.View;

import com.tencent.gamejoy.webviewplugin.basic.UIPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单项: 回调该项的js函数, 参数为项的Tag
 */
class MenuButtonClickListener implements View.OnClickListener {
    private final UIOldPlugin plugin;
    private final int module;

    MenuButtonClickListener(UIOldPlugin plugin, int module) {
        this.plugin = plugin;
        this.module = module;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof UIPlugin.ViewJSHolder) {
            UIPlugin.ViewJSHolder item = (UIPlugin.ViewJSHolder) tag;
            callback(item.callback, item.tag);
        } else if (tag instanceof UIOldPlugin.ViewJSHolder) {
            UIOldPlugin.ViewJSHolder item = (UIOldPlugin.ViewJSHolder) tag;
            callback(item.callback, item.tag);
        }
    }

    private void callback(String callback, String itemTag) {
        if (!TextUtils.isEmpty(callback)) {
            plugin.callJs(callback, "'{\"Tag\":\"" + itemTag + "\"}'");
        }
    }

    /**
     * 弹出菜单(PopupUIPlugin)显示的是UIPlugin的菜单项
     */
    static List<UIPlugin.ViewJSHolder> toPopupItems(List<UIOldPlugin.ViewJSHolder> holders) {
        List<UIPlugin.ViewJSHolder> items = new ArrayList<UIPlugin.ViewJSHolder>();
        if (holders != null) {
            for (UIOldPlugin.ViewJSHolder h : holders) {
                UIPlugin.ViewJSHolder item = new UIPlugin.ViewJSHolder(h.text, h.callback);
                item.action = h.action;
                item.chooseState = h.chooseState;
                item.normalTextColor = h.normalTextColor;
                item.clickTextColor = h.clickTextColor;
                item.tag = h.tag;
                item.type = h.type;
                item.clickListener = h.onClickListener;
                items.add(item);
            }
        }
        return items;
    }
}
