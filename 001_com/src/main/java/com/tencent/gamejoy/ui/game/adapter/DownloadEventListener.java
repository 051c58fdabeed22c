package com.tencent.gamejoy.ui.game.adapter;

import com.tencent.gamejoy.global.utils.DownloadButtonEventListener;

class DownloadEventListener implements DownloadButtonEventListener {
    final UpdatableAdapter adapter;

    DownloadEventListener(UpdatableAdapter adapter) {
        this.adapter = adapter;
    }
}
