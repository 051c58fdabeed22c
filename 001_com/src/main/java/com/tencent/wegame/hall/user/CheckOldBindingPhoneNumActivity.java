/*
 * Verifies the user's currently bound phone number with the server before allowing a new one to be
 * bound. The user types the old number, CheckOldPhoneNumProtocol checks it, and on success this
 * screen closes and BindingPhoneActivity opens with the typed number plus the activity link and
 * title this screen was started with. Two of the launch methods encode those values as query
 * parameters of an app-scheme URI, which initParams reads back in onCreate. The third launch
 * method starts the class directly, so those fields stay null. The next button is enabled only
 * while the input is exactly 11 characters long. A tap disables it again, and only a failure reply
 * or a further edit turns it back on.
 */
package com.tencent.wegame.hall.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.ui.DeleteEditText;
import com.tencent.wegame.common.ui.SmartProgress;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.SafeIntent;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.hall.R;
import com.tencent.wegame.hall.protocol.CheckOldPhoneNumProtocol;

@NavigationBar(title = "更新绑定手机号")
public class CheckOldBindingPhoneNumActivity extends WGActivity {
    private static final String TAG = CheckOldBindingPhoneNumActivity.class.getSimpleName();
    @BindView(R.id.edt_phone_num) //等待输入文本控件
    DeleteEditText edt_phone_num;
    @BindView(R.id.btn_next) //下一步控件
    TextView btn_next;

    private String bindPhoneNum;//已绑定的手机号码
    /**
     * Both this and activityTitle are only passed through to BindingPhoneActivity after a
     * successful check; they stay null when the screen is opened via launch(Context).
     */
    private String activityJumpUrl;//活动页面的跳转链接
    private String activityTitle;//活动页面的标题

    /**
     * 直接跳转到更新绑定手机号页面
     * @param context
     * @param phoneBindInfo
     */
    public static void launch(Context context, UserServiceProtocol.PhoneBindInfo phoneBindInfo) {
        // A null bind info makes this call do nothing at all.
        if(phoneBindInfo != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String url = buildPageUri(phoneBindInfo.phoneNumber, phoneBindInfo.bindTime, phoneBindInfo.areaCode);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                // An implicit ACTION_VIEW intent needs some activity that handles this URI; if
                // none does, the thrown exception is caught and only printed.
                context.startActivity(intent);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    /**
     * 活动页面跳转到更新绑定手机号页面
     * @param context
     * @param bindPhoneNum
     * @param activityJumpUrl
     * @param activityTitle
     */
    public static void launch(Context context, String bindPhoneNum, String activityJumpUrl, String activityTitle) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String url = buildPageUri(bindPhoneNum, activityJumpUrl, activityTitle);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    private static String buildPageUri(String bindPhoneNum, String activityJumpUrl, String activityTitle) {
        return new Uri.Builder()
                .scheme(ContextHolder.getApplicationContext().getResources().getString(R.string.app_page_scheme))
                .authority("check_old_bind_phone_num")
                .appendQueryParameter("bindPhoneNum", bindPhoneNum)
                .appendQueryParameter("activityJumpUrl", activityJumpUrl)
                .appendQueryParameter("activityTitle", activityTitle)
                .build().toString();
    }

    /**
     * 跳转到更新绑定手机号页面
     * @param context
     */
    public static void launch(Context context) {
        // An explicit intent with no data, so initParams finds no query parameters and all three
        // fields remain null.
        Intent intent = new Intent(context, CheckOldBindingPhoneNumActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.check_old_binding_phone_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParams must run first so the pass-through fields are set before any click. initViews
        // binds the views that every later step relies on.
        initParams();
        initViews();
    }

    private void initParams() {
        try {
            // A missing URI or any read error lands in the catch below, leaving the fields not yet
            // assigned as null.
            Uri uri = SafeIntent.getData(getIntent());
            bindPhoneNum = uri.getQueryParameter("bindPhoneNum");
            activityJumpUrl = uri.getQueryParameter("activityJumpUrl");
            activityTitle = uri.getQueryParameter("activityTitle");
            TLog.v(TAG, "initParams bindPhoneNum:" + bindPhoneNum + ";activityJumpUrl:" + activityJumpUrl + ";activityTitle:" + activityTitle);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    private void initViews() {
        // The bound fields are null until this call, so it must come before any use of
        // edt_phone_num or btn_next.
        ButterKnife.bind(this);

        // The button starts disabled because the field starts empty; the text watcher below
        // enables it.
        setButtonEnabled(btn_next, false);

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling before the request stops repeated taps from sending duplicate checks;
                // handleFailure turns the button back on.
                setButtonEnabled(btn_next, false);
                String oldPhoneNum = edt_phone_num.getText().toString();

                checkOldPhoneNum(oldPhoneNum);
            }
        });

        edt_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is tested, not the characters. For example, 10 typed characters
                // keep the button off and the eleventh turns it on.
                setButtonEnabled(btn_next, s != null && s.length() == 11);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkOldPhoneNum(String oldPhoneNum) {
        // The dialog is local and captured by the callback, which dismisses it on both success and
        // failure.
        final SmartProgress smartProgress = new SmartProgress(this);
        smartProgress.show("验证中...");
        CheckOldPhoneNumProtocol.Param param = new CheckOldPhoneNumProtocol.Param(oldPhoneNum);
        CheckOldPhoneNumProtocol protocol = new CheckOldPhoneNumProtocol();
        protocol.postReq(param, new ProtocolCallback() {
            @Override
            public void onFail(int errCode, String errMsg, @Nullable Object data) {
                ProtocolResult result = (ProtocolResult)data;
                handleFailure(errCode, errMsg, result);
            }

            @Override
            public void onSuccess(Object data) {
                ProtocolResult result = (ProtocolResult)data;
                handleSuccess(result);
            }

            public void handleSuccess(ProtocolResult result) {
                // The reply may arrive after the activity is gone; in that case nothing is
                // touched, not even the dialog.
                if(isActivityDestroyed()) {
                    return;
                }

                smartProgress.dismissNow();

                // Finishing before launching the next screen means backing out of it does not
                // return here.
                CheckOldBindingPhoneNumActivity.this.finish();

                // Reads the field again rather than reusing oldPhoneNum, so it reflects the text
                // as it stands when the reply arrives.
                String bindPhoneNum = edt_phone_num.getText().toString();

                BindingPhoneActivity.launch(CheckOldBindingPhoneNumActivity.this, bindPhoneNum, activityJumpUrl, activityTitle);
            }

            public void handleFailure(int errCode, String errMsg, @Nullable ProtocolResult result) {
                if(isActivityDestroyed()) {
                    return;
                }

                smartProgress.dismissNow();

                // The server's message is preferred; a null or empty message falls back to a
                // generic retry prompt.
                WGToast.showToast(TextUtils.isEmpty(errMsg) ? "验证失败，请重试！" : errMsg);

                // Lets the user retry the same number without editing it.
                setButtonEnabled(btn_next, true);
            }
        });
    }

    /**
     * Dimming to 60% opacity gives a disabled button a visible cue, in addition to ignoring taps.
     */
    private void setButtonEnabled(View view, final boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1.0f : 0.6f);
    }

}
