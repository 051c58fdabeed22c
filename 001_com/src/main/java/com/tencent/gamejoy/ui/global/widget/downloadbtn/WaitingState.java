/*
 * Button state for code 1. It shows button_waiting over a full progress layer, and a click pauses
 * the task, the same action that DownloadingState uses.
 */
package com.tencent.gamejoy.ui.global.widget.downloadbtn;

import com.tencent.gamejoy.R;

class WaitingState extends DownloadButtonState {
    public WaitingState(DownloadController controller) {
        this.controller = controller;
    }

    DownloadController controller;

    @Override
    public int getTextResId() {
        return R.string.button_waiting;
    }

    @Override
    public void updateView(DownloadButton button) {
        super.updateView(button);
        button.showFullProgress();
    }

    @Override
    public void performAction() {
        this.controller.pauseDownload();
    }
}
