package com.tencent.gamemgc.framework.webview.section;

import TelreZo.TInfomation;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.share.ShareActivity;

/**
 * 分享按钮: 打开分享页, 分享页面的标题/描述/图片/链接
 */
class ShareClickListener implements View.OnClickListener {
    final UIOldPlugin plugin;
    final String title;
    final String describe;
    final String picUrl;
    final String contentUrl;
    final String callback;

    ShareClickListener(UIOldPlugin plugin, String title, String describe, String picUrl, String contentUrl,
            String callback) {
        this.plugin = plugin;
        this.title = title;
        this.describe = describe;
        this.picUrl = picUrl;
        this.contentUrl = contentUrl;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        TInfomation info = new TInfomation(0L, title, 0, describe, 0, picUrl, contentUrl, 0, 0L);
        ShareActivity.startShareInfomation(DLApp.getAppContext(), info);
        if (callback != null && callback.length() > 0) {
            plugin.callJs(callback);
        }
    }
}
