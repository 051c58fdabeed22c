package com.tencent.gamemgc.framework.webview.section;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.GameJoyWebTitleBar;
import com.tencent.gamejoy.ui.global.widget.PopupUIPlugin;

import java.util.List;

/**
 * 标题栏左侧菜单: 在标题下弹出菜单项
 */
class LeftMenuClickListener implements View.OnClickListener {
    private final UIOldPlugin plugin;
    private final GameJoyWebTitleBar titleBar;
    private final List<UIOldPlugin.ViewJSHolder> holders;

    LeftMenuClickListener(UIOldPlugin plugin, GameJoyWebTitleBar titleBar, List<UIOldPlugin.ViewJSHolder> holders) {
        this.plugin = plugin;
        this.titleBar = titleBar;
        this.holders = holders;
    }

    @Override
    public void onClick(View v) {
        try {
            PopupUIPlugin popup = new PopupUIPlugin(titleBar);
            popup.setItems(MenuButtonClickListener.toPopupItems(holders));
            popup.showLikePopDownMenu(titleBar.getWebViewLeftLayouut().getLeft(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
