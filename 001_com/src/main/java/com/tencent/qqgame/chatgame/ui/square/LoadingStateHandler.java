/*
 * Main-thread handler that sets the load-more footer's look from a state code: hidden, one of two
 * loading states with a spinner, or one of two idle states without one.
 */
package com.tencent.qqgame.chatgame.ui.square;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

class LoadingStateHandler extends Handler {
    LoadingStateHandler(QQGamePullToRefreshListView.LoadMoreFooter owner, Looper mainLooper) {
        // Bound to the given looper, so the view changes below run on that looper's thread.
        super(mainLooper);
        this.owner = owner;
    }

    final QQGamePullToRefreshListView.LoadMoreFooter owner;

    // msg.what 为底部加载栏的显示状态
    @Override
    public void handleMessage(Message msg) {
        // Code 0 hides the footer. Codes 1 and 2 show the spinner with the loading-more or loading
        // label. Code 3 shows the load label and code 4 the no-more label, both without a spinner.
        // Any other code leaves the footer unchanged.
        switch (msg.what) {
            case 0:
                this.owner.loadMoreLayout.setVisibility(View.GONE);
                break;
            case 1:
                this.owner.progressBar.setVisibility(View.VISIBLE);
                this.owner.loadMoreText.setText(this.owner.loadingMoreLabel);
                this.owner.loadMoreLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.owner.progressBar.setVisibility(View.VISIBLE);
                this.owner.loadMoreText.setText(this.owner.loadingLabel);
                this.owner.loadMoreLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                this.owner.progressBar.setVisibility(View.GONE);
                this.owner.loadMoreText.setText(this.owner.loadLabel);
                this.owner.loadMoreLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                this.owner.progressBar.setVisibility(View.GONE);
                this.owner.loadMoreText.setText(this.owner.noMoreLabel);
                this.owner.loadMoreLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
