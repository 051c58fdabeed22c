package com.tencent.gamemgc.framework.webview.section;

/**
 * 只有分享时, 右上"更多"位置的分享按钮
 */
class MoreShareClickListener extends ShareClickListener {

    MoreShareClickListener(UIOldPlugin plugin, String title, String describe, String picUrl, String contentUrl,
            String callback) {
        super(plugin, title, describe, picUrl, contentUrl, callback);
    }
}
