/*
 * Button state for code 8, which is also set directly when an install attempt fails and update
 * info exists. It shows button_update over full progress, and a click runs the controller's
 * update.
 */
package com.tencent.gamejoy.ui.global.widget.downloadbtn;

import com.tencent.gamejoy.R;

class UpdateState extends DownloadButtonState {
    public UpdateState(DownloadController controller) {
        this.controller = controller;
    }

    DownloadController controller;

    @Override
    public int getTextResId() {
        return R.string.button_update;
    }

    @Override
    public void updateView(DownloadButton button) {
        super.updateView(button);
        button.showFullProgress();
    }

    @Override
    public void performAction() {
        this.controller.update();
    }
}
