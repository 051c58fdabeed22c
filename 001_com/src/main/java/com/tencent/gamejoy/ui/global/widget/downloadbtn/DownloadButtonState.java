/*
 * Base of the button's state objects. Each state supplies a label resource and a click action, and
 * updateView sets that label before subclasses adjust the progress drawables. The static create
 * maps the integer codes from DownloadController to a new state instance that shares the same
 * controller.
 */
package com.tencent.gamejoy.ui.global.widget.downloadbtn;

abstract class DownloadButtonState {
    public abstract void performAction();

    public void updateView(DownloadButton button) {
        int resId = getTextResId();
        button.setText(resId);
    }

    public abstract int getTextResId();

    /**
     * Codes outside 0 to 8, such as the -1 that mapStateFromTask returns, give null, and
     * DownloadButton.setState then keeps its current state.
     */
    public static DownloadButtonState create(DownloadController controller, int state) {
        DownloadButtonState newState = null;
        switch (state) {
            case 3:
                newState = new ContinueState(controller);
                break;
            case 2:
                newState = new DownloadingState(controller);
                break;
            case 0:
                newState = new IdleDownloadState(controller);
                break;
            case 5:
                newState = new InstallState(controller);
                break;
            case 6:
                newState = new InstallingState(controller);
                break;
            case 7:
                newState = new LaunchState(controller);
                break;
            case 4:
                newState = new RetryState(controller);
                break;
            case 8:
                newState = new UpdateState(controller);
                break;
            case 1:
                newState = new WaitingState(controller);
                break;
            default:
                break;
        }
        return newState;
    }
}
