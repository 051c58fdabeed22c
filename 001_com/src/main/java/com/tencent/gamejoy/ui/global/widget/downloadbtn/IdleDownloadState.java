/*
 * Button state for code 0, the value getButtonState starts from. It shows button_download over a
 * full progress layer, and a click starts a download through the controller.
 */
package com.tencent.gamejoy.ui.global.widget.downloadbtn;

import com.tencent.gamejoy.R;

class IdleDownloadState extends DownloadButtonState {
    public IdleDownloadState(DownloadController controller) {
        this.controller = controller;
    }

    DownloadController controller;

    @Override
    public int getTextResId() {
        return R.string.button_download;
    }

    @Override
    public void updateView(DownloadButton button) {
        super.updateView(button);
        button.showFullProgress();
    }

    @Override
    public void performAction() {
        this.controller.startDownload();
    }
}
