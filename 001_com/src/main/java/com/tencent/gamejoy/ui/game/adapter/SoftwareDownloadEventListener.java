/*
 * Keeps a reference to the GeneralSoftwareAdapter it serves, as a download button event listener.
 */
package com.tencent.gamejoy.ui.game.adapter;

import com.tencent.gamejoy.global.utils.DownloadButtonEventListener;

class SoftwareDownloadEventListener implements DownloadButtonEventListener {
    final GeneralSoftwareAdapter adapter;

    SoftwareDownloadEventListener(GeneralSoftwareAdapter root) {
        adapter = root;
    }
}
