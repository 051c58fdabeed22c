/*
 * When run, hands the view's current drawable back to setImageDrawable, repeating that setter's
 * work with the same image.
 */
package com.tencent.qqgame.chatgame.ui.widget;

class TransformImageRefreshRunnable implements Runnable {
    final TransformImageView imageView;

    TransformImageRefreshRunnable(TransformImageView transformImageView) {
        this.imageView = transformImageView;
    }

    @Override
    public void run() {
        this.imageView.setImageDrawable(this.imageView.getDrawable());
    }
}
