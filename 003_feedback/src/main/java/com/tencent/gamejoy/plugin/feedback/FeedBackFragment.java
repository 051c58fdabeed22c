/*
 * Shows a feedback form and sends what the user types. The title bar's right action submits and
 * its left action finishes the host activity. A submit first checks connectivity. It then
 * validates the content length, puts the app version in front of the title, and sends a
 * FeedbackRequest through GameJoyApi with device details from FeedBackUtils. If the checkbox is
 * ticked it also mails the log through QQGameMailLogSender. It then shows a thanks message and
 * closes at once, without waiting for either result.
 */
package com.tencent.gamejoy.plugin.feedback;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.tencent.component.plugin.PluginFragment;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.plugin.GameJoyApi;
import com.tencent.gamejoy.plugin.feedback.mail.QQGameMailLogSender;
import com.tencent.gamejoy.plugin.feedback.protocol.FeedbackRequest;
import com.tencent.gamejoy.ui.global.widget.GameJoyTitleBar;

public class FeedBackFragment extends PluginFragment implements View.OnClickListener {
    private static final String TAG = "FeedBackFragment";

    /**
     * 默认标题
     */
    public static final String KEY_DEFAULT_TITLE = "defaulttile";

    private GameJoyTitleBar titlebar;
    private EditText title;
    private EditText content;
    private CheckBox mCheckBox;
    /**
     * Cleared on the first accepted submit and never set back in this class, so each fragment
     * instance sends at most one request.
     */
    private boolean isSend = true;
    /**
     * Volatile so that a write from the mail listener callback is visible to the thread that reads
     * it. mailLog skips mailing while this is true.
     */
    private volatile boolean isMailLogSendingOrSuccess = false;

    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * 检查网络是否可用
     */
    public static boolean isNetworkAvailable(Context ctx) {
        // Returns false both when no network is active and when the lookup failed, since
        // getActiveNetworkInfo then returns null.
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo(ctx);
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    public static NetworkInfo getActiveNetworkInfo(Context ctx) {
        NetworkInfo activeNetworkInfo = null;
        // Any Throwable from the system-service lookup is logged and turned into a null result
        // instead of being thrown.
        try {
            ConnectivityManager connMgr = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetworkInfo = connMgr.getActiveNetworkInfo();
        } catch (Throwable e) {
            LogUtil.e(TAG, "fail to get active network info", e);
        }
        return activeNetworkInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.feedback, null);
        if (root != null) {
            // The title bar is built in code, not in the layout, and is added as the first child
            // of the stub frame. Both of its side layouts send their clicks to this fragment's
            // onClick.
            titlebar = new GameJoyTitleBar(inflater.getContext());
            FrameLayout groupView = (FrameLayout) root.findViewById(R.id.title_bar_stub);
            groupView.addView(titlebar, 0);
            title = (EditText) root.findViewById(R.id.title);
            content = (EditText) root.findViewById(R.id.context);
            mCheckBox = (CheckBox) root.findViewById(R.id.feedback_log_check);
            titlebar.getTitleTextView().setText("意见反馈");
            titlebar.getLeftLayout().setOnClickListener(this);
            titlebar.getRightTextView().setVisibility(View.VISIBLE);
            titlebar.getRightTextView().setText("反馈");
            titlebar.getRightLayout().setOnClickListener(this);
        }

        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String defTitle = bundle.getString(KEY_DEFAULT_TITLE);
            if (!TextUtils.isEmpty(defTitle)) {
                title.setText(defTitle);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Matches by view identity: the right layout submits and the left layout closes the
        // activity.
        if (v == titlebar.getRightLayout()) {
            // With no network, only the feedback_error message is shown and nothing is sent.
            if (isNetworkAvailable(getActivity())) {
                onFeedBackClick();
            } else {
                showNotifyMessage(R.string.feedback_error);
            }

        } else if (v == titlebar.getLeftLayout()) {
            getActivity().finish();
        }

    }

    private void onFeedBackClick() {
        // For example, a version name of 1.2 gives the prefix "(V1.2)".
        final String version = "(V" + GameJoyApi.getGameJoyVersionName() + ")";
        String metitle = title.getText().toString();

        // A title shorter than 4 characters is replaced by a fixed default. For example, "bug"
        // becomes "(V1.2)意见反馈：  " after the prefix is added.
        if(metitle.length() < 4)
            metitle = "意见反馈：  ";
        metitle = version + metitle;

        String mecontent = content.getText().toString();

        // Content of 5 to 1200 characters inclusive is accepted. A 4-character text only shows the
        // length warning.
        if (mecontent.length() < 5 || mecontent.length() > 1200) {
            showNotifyMessage(R.string.feedback_content_length_invalid);
        } else {
            if (isSend) {
                isSend = false;
                FeedbackRequest request = new FeedbackRequest(null,
                        metitle, mecontent,
                        FeedBackUtils.buildExtraInfo());

                GameJoyApi.sendRequest(request);

                // mailLog runs before the flag is set, so its guard still sees false on this first
                // call. The flag then marks the mail as in progress until the callback replaces it
                // with the result.
                if (mCheckBox.isChecked()) {
                    mailLog();
                    isMailLogSendingOrSuccess = true;
                }
                showNotifyMessage(R.string.feedback_thanks);
                getActivity().finish();
            }
        }
    }

    private void mailLog() {
        if (!isMailLogSendingOrSuccess) {
            // Uses the raw trimmed title field, not the version-prefixed title sent in the
            // request. The result has the form version-uid:title.
            String mailTitle = GameJoyApi.getGameJoyVersionName() + "-" + GameJoyApi.getCurrentUserId()+":"+title.getText().toString().trim();
            String mailContent = FeedBackUtils.attachDeviceInfo(content.getText().toString().trim());
            // Passes 0 for both range arguments, whereas the plugin's automatic send passes the
            // caller's start and end times.
            QQGameMailLogSender.mailLog(mailTitle, mailContent, 0,0,
                    new QQGameMailLogSender.OnMailLogListener() {
                        @Override
                        public void onMailLogResult(boolean success) {
                            // A false result clears the flag, so a later mailLog call would mail
                            // again.
                            isMailLogSendingOrSuccess = success;
                        }
                    });
        }
    }
}
