/*
 * Button state for code 5. It shows button_install with the progress layers reset, and a click
 * calls the controller's install, which acts on this game's existing task.
 */
package com.tencent.gamejoy.ui.global.widget.downloadbtn;

import com.tencent.gamejoy.R;

class InstallState extends DownloadButtonState {
    public InstallState(DownloadController controller) {
        this.controller = controller;
    }

    DownloadController controller;

    @Override
    public int getTextResId() {
        return R.string.button_install;
    }

    @Override
    public void updateView(DownloadButton button) {
        super.updateView(button);
        button.resetProgress();
    }

    @Override
    public void performAction() {
        this.controller.install();
    }
}
