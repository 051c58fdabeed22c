/*
 * Button state for code 3. It shows the button_continue text with the progress layers reset, and a
 * click resumes the download through the controller without the retry flag.
 */
package com.tencent.gamejoy.ui.global.widget.downloadbtn;

import com.tencent.gamejoy.R;

class ContinueState extends DownloadButtonState {
    public ContinueState(DownloadController controller) {
        this.controller = controller;
    }

    DownloadController controller;

    @Override
    public int getTextResId() {
        return R.string.button_continue;
    }

    @Override
    public void updateView(DownloadButton button) {
        super.updateView(button);
        button.resetProgress();
    }

    @Override
    public void performAction() {
        this.controller.resumeDownload(false);
    }
}
