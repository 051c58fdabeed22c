package com.tencent.gamemgc.framework.webview.section;

import com.tencent.gamemgc.activity.newsdetail.FavoriteOperation;

/**
 * 收藏状态变化时更新收藏按钮的图标
 */
class FavoriteStateListener implements FavoriteOperation.IFavoriteOperationListener {
    private final UIFavoritePlugin plugin;

    FavoriteStateListener(UIFavoritePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onFavoriteStateChanged(boolean favorited) {
        UIFavoritePlugin.notifyFavoriteState(plugin, favorited);
    }
}
