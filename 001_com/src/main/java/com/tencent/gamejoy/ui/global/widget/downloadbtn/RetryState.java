/*
 * Button state for code 4. It shows button_retry with the progress reset, and a click calls
 * resumeDownload with the retry flag, which only changes which report event is sent.
 */
package com.tencent.gamejoy.ui.global.widget.downloadbtn;

import com.tencent.gamejoy.R;

class RetryState extends DownloadButtonState {
    public RetryState(DownloadController controller) {
        this.controller = controller;
    }

    DownloadController controller;

    @Override
    public int getTextResId() {
        return R.string.button_retry;
    }

    @Override
    public void updateView(DownloadButton button) {
        super.updateView(button);
        button.resetProgress();
    }

    @Override
    public void performAction() {
        this.controller.resumeDownload(true);
    }
}
