/*
 * Button state for code 2. It shows the button_downloading text over a full progress layer until
 * the handler's progress messages redraw it, and a click pauses the download.
 */
package com.tencent.gamejoy.ui.global.widget.downloadbtn;

import com.tencent.gamejoy.R;

class DownloadingState extends DownloadButtonState {
    public DownloadingState(DownloadController controller) {
        this.controller = controller;
    }

    DownloadController controller;

    @Override
    public int getTextResId() {
        return R.string.button_downloading;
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
