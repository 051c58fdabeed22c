/*
 * Smoothly scrolls TopicActivity's scroll view down by one visible height; ScrollView clamps the
 * scroll at the end of the content.
 */
package com.tencent.gamejoy.ui.bbs;

class ScrollToBottomRunnable implements Runnable {
    final TopicActivity activity;

    ScrollToBottomRunnable(TopicActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.scrollView.smoothScrollBy(0, activity.scrollView.getHeight());
    }
}
