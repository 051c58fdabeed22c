/*
 * Modal dialog that shows the progress of publishing a post in three states (loading, success and
 * failure), each with its own top and bottom area. The owner switches states with setState, feeds
 * progress with setProgress and failure text with setErrorMessage, and receives button taps
 * through Listener. The views are found only in onCreate, which Android runs when the dialog is
 * first created or shown, so those setters must be called after that point.
 */
package com.tencent.gamemgc.activity.topic;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.gamejoy.R;

public class PubTrendsDialog extends AlertDialog {
    /**
     * The nested click listeners read this and forward a tap only when it is set.
     */
    Listener listener;

    private View loadingTopArea;
    private TextView loadingBottomText;
    private ProgressBar progressBar;
    private View successTopArea;
    private TextView successBottomText;
    private View failTopArea;
    private View failBottomArea;
    private TextView cancelText;
    private TextView retryText;
    private TextView errorText;

    public PubTrendsDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // Inflated without a parent and set as the whole content view, replacing the standard
        // AlertDialog layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mgc_dialog_publish_trends, null);
        setContentView(view);
        // Back presses and outside touches do not close it. No click handler here dismisses it, so
        // closing is left to the owner reacting to the callbacks.
        setCancelable(false);

        // 进度条 加载中显示
        loadingTopArea = view.findViewById(R.id.top_area_when_loading);
        progressBar = (ProgressBar) view.findViewById(R.id.loading_progress_bar);

        // 加载中显示
        loadingBottomText = (TextView) view.findViewById(R.id.bottom_area_when_loading);
        loadingBottomText.setOnClickListener(new LoadingCancelClickListener(this));

        // 成功后显示
        successTopArea = view.findViewById(R.id.top_area_when_suc);

        // 成功后显示
        successBottomText = (TextView) view.findViewById(R.id.bottom_area_when_suc);
        successBottomText.setOnClickListener(new SuccessClickListener(this));

        // 取消 失败后显示
        failBottomArea = view.findViewById(R.id.bottom_area_when_fail);
        failTopArea = view.findViewById(R.id.top_area_when_fail);
        cancelText = (TextView) view.findViewById(R.id.txt_cancel);
        cancelText.setOnClickListener(new CancelClickListener(this));

        // 重试 失败后显示
        retryText = (TextView) view.findViewById(R.id.txt_retry);
        retryText.setOnClickListener(new RetryClickListener(this));

        // 文字提示
        errorText = (TextView) view.findViewById(R.id.err_msg);
        // Starts with the default failure text; setErrorMessage may replace it later.
        errorText.setText(getContext().getString(R.string.mgc_pub_trend_dialog_err_msg_when_fail));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setState(State state) {

        // After each call exactly one of the three groups is visible. For example, Failed shows
        // both fail areas and hides the success and loading ones. state must be non-null, because
        // equals is called on it.
        int v = state.equals(State.Failed) ? View.VISIBLE : View.GONE;
        failTopArea.setVisibility(v);
        failBottomArea.setVisibility(v);

        v = state.equals(State.Suc) ? View.VISIBLE : View.GONE;
        successTopArea.setVisibility(v);
        successBottomText.setVisibility(v);

        v = state.equals(State.Loading) ? View.VISIBLE : View.GONE;
        loadingTopArea.setVisibility(v);
        loadingBottomText.setVisibility(v);
    }

    public void setErrorMessage(String msg) {

        String defaultMsg = getContext().getString(R.string.mgc_pub_trend_dialog_err_msg_when_fail);
        // Null or empty text falls back to the default failure message.
        msg = TextUtils.isEmpty(msg) ? defaultMsg : msg;
        errorText.setText(msg);
    }

    public void setProgress(int progress) {

        // The value is read against the bar's maximum, which is 100 unless the layout sets
        // another.
        progressBar.setProgress(progress);
    }

    /**
     * Selects which group of areas setState shows.
     */
    public static enum State {
        Loading, Suc, Failed
    }

    /**
     * Callbacks only: the dialog neither dismisses itself nor changes state on any of them.
     */
    public interface Listener {
        /**
         * Fired by cancelText.
         */
        void onCancel();

        /**
         * Fired by retryText.
         */
        void onRetry();

        /**
         * Fired by the success-state bottom text.
         */
        void onSuccessConfirm();

        /**
         * Fired by the loading-state bottom text.
         */
        void onLoadingCancel();
    }

    private static class LoadingCancelClickListener implements View.OnClickListener {
        private final PubTrendsDialog dialog;

        LoadingCancelClickListener(PubTrendsDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (dialog.listener != null) {
                dialog.listener.onLoadingCancel();
            }
        }
    }

    private static class SuccessClickListener implements View.OnClickListener {
        private final PubTrendsDialog dialog;

        SuccessClickListener(PubTrendsDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (dialog.listener != null) {
                dialog.listener.onSuccessConfirm();
            }
        }
    }

    private static class CancelClickListener implements View.OnClickListener {
        private final PubTrendsDialog dialog;

        CancelClickListener(PubTrendsDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (dialog.listener != null) {
                dialog.listener.onCancel();
            }
        }
    }

    private static class RetryClickListener implements View.OnClickListener {
        private final PubTrendsDialog dialog;

        RetryClickListener(PubTrendsDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (dialog.listener != null) {
                dialog.listener.onRetry();
            }
        }
    }
}
