package com.tencent.gamemgc.framework.webview.section;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

/**
 * 标题栏中间的图标按钮: 有js回调时回调页面, 否则交给该项自己的点击处理
 */
class MenuItemClickListener implements View.OnClickListener {
    private final UIOldPlugin plugin;
    private final UIOldPlugin.ViewJSHolder holder;
    private final ImageView imageView;

    MenuItemClickListener(UIOldPlugin plugin, UIOldPlugin.ViewJSHolder holder, ImageView imageView) {
        this.plugin = plugin;
        this.holder = holder;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(holder.callback)) {
            plugin.callJs(holder.callback, "'{\"Tag\":\"" + holder.tag + "\"}'");
        } else if (holder.onClickListener != null) {
            holder.onClickListener.onClick(imageView);
        }
    }
}
