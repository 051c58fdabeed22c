/*
 * Drives an inline banner that reports the result of publishing a post. showSuccess shows the OK
 * text and hides the banner after three seconds. showFailure shows a failure area that stays until
 * it is closed or tapped. Tapping the failure message hides the banner and hands the failed
 * CommentEntry to the Listener's onRetry. Pending auto-hide messages are cleared on each show, so
 * an earlier timer cannot hide a newer banner.
 */
package com.tencent.gamemgc.activity.topic;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.model.comment.CommentEntry;

public class PubTrendTipsViewHolder {
    View resultTipsView;
    Listener listener;
    private View okMsgView;
    private View failView;
    private TextView failMsgText;
    private ImageView closeButton;
    private Handler autoHideHandler;

    public PubTrendTipsViewHolder(View view) {
        initViews(view);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void initViews(View parent) {
        resultTipsView = parent.findViewById(R.id.pub_result_tips);
        // 成功时的文字提示
        okMsgView = parent.findViewById(R.id.txt_ok_msg);
        okMsgView.setVisibility(View.GONE);
        failView = parent.findViewById(R.id.when_fail);
        failView.setVisibility(View.GONE);
        failMsgText = (TextView) parent.findViewById(R.id.txt_fail_msg);
        // 关闭按钮
        closeButton = (ImageView) parent.findViewById(R.id.img_close);
        closeButton.setOnClickListener(new CloseClickListener(this));

        // Starts hidden until a show method is called.
        hide();
    }

    public void showSuccess() {
        resultTipsView.setVisibility(View.VISIBLE);
        failView.setVisibility(View.GONE);
        okMsgView.setVisibility(View.VISIBLE);
        if (autoHideHandler != null) {
            // Drops a hide queued by an earlier success, so the new message gets its full three
            // seconds.
            autoHideHandler.removeCallbacksAndMessages(null);
        }
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the main thread.
        autoHideHandler = new Handler();
        autoHideHandler.postDelayed(new AutoHideRunnable(this), 3000);
    }

    public void showFailure(CommentEntry commentEntry) {
        if (autoHideHandler != null) {
            // Cancels a pending auto-hide so the failure stays on screen.
            autoHideHandler.removeCallbacksAndMessages(null);
        }
        resultTipsView.setVisibility(View.VISIBLE);
        okMsgView.setVisibility(View.GONE);
        failView.setVisibility(View.VISIBLE);
        // Replaced on every failure, so a retry always targets the most recent entry.
        failMsgText.setOnClickListener(new ResultClickListener(this, commentEntry));
    }

    public void hide() {
        if (resultTipsView != null) {
            resultTipsView.setVisibility(View.GONE);
        }
    }

    public interface Listener {

        /**
         * Receives the entry whose publishing failed.
         */
        void onRetry(CommentEntry commentEntry);
    }

    private static class CloseClickListener implements View.OnClickListener {
        private final PubTrendTipsViewHolder holder;

        CloseClickListener(PubTrendTipsViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            holder.hide();
        }
    }

    private static class AutoHideRunnable implements Runnable {
        private final PubTrendTipsViewHolder holder;

        AutoHideRunnable(PubTrendTipsViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void run() {
            holder.hide();
        }
    }

    /**
     * 点击失败提示：隐藏提示并重发该条动态
     */
    private static class ResultClickListener implements View.OnClickListener {
        private final PubTrendTipsViewHolder holder;
        private final CommentEntry commentEntry;

        ResultClickListener(PubTrendTipsViewHolder holder, CommentEntry commentEntry) {
            this.holder = holder;
            this.commentEntry = commentEntry;
        }

        @Override
        public void onClick(View v) {
            holder.hide();
            // With no listener set, the tap only hides the banner.
            if (holder.listener != null) {
                holder.listener.onRetry(commentEntry);
            }
        }
    }
}
