/*
 * Button state for code 6. It shows button_installing over a full progress layer and does nothing
 * on click, so this label stays until a later refresh chooses another state.
 */
package com.tencent.gamejoy.ui.global.widget.downloadbtn;

import com.tencent.gamejoy.R;

class InstallingState extends DownloadButtonState {
    public InstallingState(DownloadController controller) {
        this.controller = controller;
    }

    DownloadController controller;

    @Override
    public int getTextResId() {
        return R.string.button_installing;
    }

    @Override
    public void updateView(DownloadButton button) {
        super.updateView(button);
        button.showFullProgress();
    }

    @Override
    public void performAction() {
        // clicks are ignored while installing
    }
}
