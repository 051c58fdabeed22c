/*
 * Button state for code 7. It shows button_launch with the progress layers reset, and a click
 * starts the game by its run package name through the controller.
 */
package com.tencent.gamejoy.ui.global.widget.downloadbtn;

import com.tencent.gamejoy.R;

class LaunchState extends DownloadButtonState {
    public LaunchState(DownloadController controller) {
        this.controller = controller;
    }

    DownloadController controller;

    @Override
    public int getTextResId() {
        return R.string.button_launch;
    }

    @Override
    public void updateView(DownloadButton button) {
        super.updateView(button);
        button.resetProgress();
    }

    @Override
    public void performAction() {
        this.controller.launchGame();
    }
}
