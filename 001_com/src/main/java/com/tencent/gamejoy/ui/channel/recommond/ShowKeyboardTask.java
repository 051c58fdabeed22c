package com.tencent.gamejoy.ui.channel.recommond;

/**
 * Runs once the keyboard has gone down: the face panel takes its place.
 */
class ShowKeyboardTask implements Runnable {

    final ChannelRecommandDailyDialog dialog;

    ShowKeyboardTask(ChannelRecommandDailyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.showEmotionPanel();
    }
}
