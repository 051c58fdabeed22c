/*
 * Lets the user bind or rebind a phone number: enter the number, request an SMS code, enter the
 * code, then submit both. The launchers encode the old number, an optional follow-up page URL and
 * title, a reminder flag and a game id as query parameters of an app-scheme URI. onCreate reads
 * them back in parseIntentParams before initViews wires the buttons. A one-second countdown
 * runnable on the main looper locks the send button, and the number and its expiry time are
 * persisted so that reopening the page resumes the wait. A successful bind posts BindPhoneEvent,
 * which this activity also receives to clear that saved countdown.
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
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.DeleteEditText;
import com.tencent.wegame.common.ui.SmartProgress;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.SafeIntent;
import com.tencent.wegame.common.utils.StringUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.GameInfoServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.hall.R;
import com.tencent.wegame.hall.protocol.BindPhoneProtocol;
import com.tencent.wegame.hall.protocol.GetSmsVerifyCodeProtocol;
import com.tencent.wegame.util.ActivityOpenHelper;
import com.tencent.wegame.util.GamejoyUtils;
import com.tencent.wgroom.preferences.ConfigManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定手机号码
 */
@NavigationBar(title = "绑定手机号码")
public class BindingPhoneActivity extends WGActivity {

    private static String TAG = BindingPhoneActivity.class.getSimpleName();

    /**
     * Config key for the number a code was last sent to; it is cleared once a bind succeeds.
     */
    private static String PHONE_NUM_KEY = "PHONE_NUM";

    /**
     * Config key for the epoch-millisecond time at which the send cooldown ends; 0 means no
     * countdown to resume.
     */
    private static String EXPIRE_DATE_KEY = "EXPIRE_DATE";

    private String bindPhoneNum;
    private String activityJumpUrl;
    private String activityTitle;
    private String turnOnReminder;
    private long gameId;

    @BindView(R.id.binding_phone_view)
    View binding_phone_view;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.edt_phone_num)
    DeleteEditText edt_phone_num;
    @BindView(R.id.tv_send_verify_num)
    TextView tv_send_verify_num;
    @BindView(R.id.edt_verify_num)
    DeleteEditText edt_verify_num;
    @BindView(R.id.tv_bind)
    TextView tv_bind;

    @BindView(R.id.binding_phone_success_view)
    View binding_phone_success_view;


    //返回按钮
    @BindView(R.id.btn_back)
    TextView btn_back;

    //活动按钮
    @BindView(R.id.btn_activity)
    TextView btn_activity;

    /**
     * True when an old number came in through the URI; decides the title, the hint and the bind
     * type sent to the server.
     */
    boolean isRebinding = false;

    /**
     * 启动绑定页面
     * @param context
     * @param phoneBindInfo 绑定手机参数
     */
    public static void launch(Context context, UserServiceProtocol.PhoneBindInfo phoneBindInfo) {
        // A null info starts nothing, and any exception while building or starting the intent is
        // caught and printed, so the caller gets no signal that the page did not open.
        if (phoneBindInfo != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(buildPageUri(phoneBindInfo.phoneNumber, phoneBindInfo.bindTime, phoneBindInfo.areaCode, false, 0)));
                context.startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as the first launcher, but it carries the reminder flag and game id, which a successful
     * bind uses to bind a game role.
     */
    public static void launch(Context context, UserServiceProtocol.PhoneBindInfo phoneBindInfo, boolean turnonreminder, long gameid) {
        if (phoneBindInfo != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(buildPageUri(phoneBindInfo.phoneNumber, phoneBindInfo.bindTime, phoneBindInfo.areaCode, turnonreminder, gameid)));
                context.startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Launcher with a follow-up page: a non-empty activityJumpUrl makes btn_activity visible, and
     * that button opens the page after closing this one.
     */
    public static void launch(Context context, String phoneNumer, String activityJumpUrl, String activityTitle) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(buildPageUri(phoneNumer, activityJumpUrl, activityTitle, false, 0)));
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The boolean and the long are turned into text before encoding, e.g. true and 0 become
     * turnonreminder=true and gameid=0; parseIntentParams compares the flag with the exact text
     * true and parses gameid with Long.valueOf.
     */
    private static String buildPageUri(String phoneNumer, String activityJumpUrl, String activityTitle, boolean turnonreminder, long gameid) {

        Context ctx = ContextHolder.getApplicationContext();

        return new Uri.Builder()
                .scheme(ctx.getString(R.string.app_page_scheme))
                .authority(ctx.getString(R.string.host_syb_phone_bind))
                .appendQueryParameter("bindPhoneNum", StringUtils.safeStr(phoneNumer))
                .appendQueryParameter("activityJumpUrl", StringUtils.safeStr(activityJumpUrl))
                .appendQueryParameter("activityTitle", StringUtils.safeStr(activityTitle))
                .appendQueryParameter("turnonreminder", StringUtils.safeStr("" + turnonreminder))
                .appendQueryParameter("gameid", StringUtils.safeStr("" + gameid))
                .build()
                .toString()
                ;
    }

    /**
     * 启动绑定页面
     * @param context
     */
    public static void launch(Context context) {
        // Starts by explicit intent without the query-string URI that the other launchers build.
        Intent intent = new Intent(context, BindingPhoneActivity.class);
        context.startActivity(intent);
    }

    /**
     * Fields are filled in order, so a missing or non-numeric gameid throws only after the string
     * fields are set, and gameId stays 0; bindPhoneNum is turned into an empty string when absent,
     * so rebinding is judged by emptiness alone.
     */
    private void parseIntentParams() {
        try {
            Intent intent = getIntent();
            Uri callUri = SafeIntent.getData(intent);
            bindPhoneNum = callUri.getQueryParameter("bindPhoneNum");
            if (bindPhoneNum == null) bindPhoneNum = "";
            activityJumpUrl = callUri.getQueryParameter("activityJumpUrl");
            activityTitle = callUri.getQueryParameter("activityTitle");
            turnOnReminder = callUri.getQueryParameter("turnonreminder");
            gameId = Long.valueOf(callUri.getQueryParameter("gameid"));

            TLog.v(TAG, "initParams bindPhoneNum:" + bindPhoneNum + ";activityJumpUrl:" + activityJumpUrl + ";activityTitle:" + activityTitle + " turnonreminder:" + turnOnReminder);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initViews, which reads bindPhoneNum and activityJumpUrl to choose
        // rebinding mode and the follow-up button.
        parseIntentParams();

        initViews();

        //启动倒计时
        String phoneNum = ConfigManager.getInstance(getApplicationContext()).getString2(PHONE_NUM_KEY);
        long expireDate = ConfigManager.getInstance(getApplicationContext()).getLong2(EXPIRE_DATE_KEY, 0l);
        // Resumes a countdown left by an earlier send when a number is saved and its expiry is
        // still more than 1 ms away. The remaining time is rounded to whole seconds, e.g. 42.6 s
        // left gives (int)(42.6 + 0.5) = 43, and the first tick decrements it to show 42. The
        // runnable is removed first so that only one chain of ticks runs, and the number field is
        // locked to the saved number.
        if(!TextUtils.isEmpty(phoneNum) && expireDate > 0) {
            long now = System.currentTimeMillis();
            long diff = expireDate - now;
            if(diff > 1){
                MainLooper.getInstance().removeCallbacks(countdownRunnable);
                countdownSeconds = (int)((expireDate - System.currentTimeMillis()) / 1000.0  + 0.5);
                MainLooper.getInstance().post(countdownRunnable);

                edt_phone_num.setText(phoneNum);
                edt_phone_num.setFocusable(false);
                edt_phone_num.setFocusableInTouchMode(false);
                setButtonEnabled(tv_send_verify_num, false);
            }
        }

        //注册事件
        WGEventBus.getDefault().register(this);
    }



    private void initViews() {
        // Fills the annotated view fields; every step below uses them.
        ButterKnife.bind(this);

        // Both action buttons start disabled, and the text watchers enable them once their fields
        // have content.
        setButtonEnabled(tv_send_verify_num, false);
        setButtonEnabled(tv_bind, false);

        // A non-empty old number means rebinding: the title changes, the hint is hidden, and
        // bindPhone sends type 1 instead of 0.
        isRebinding = !TextUtils.isEmpty(this.bindPhoneNum);
        if(isRebinding){
            setTitle("更新绑定手机");
            tv_hint.setVisibility(View.GONE);
        }

        tv_send_verify_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is locked while a code is pending so the code stays tied to the
                // number it was sent to; the countdown's end or a failed send unlocks it again.
                edt_phone_num.setFocusable(false);
                edt_phone_num.setFocusableInTouchMode(false);
                setButtonEnabled(tv_send_verify_num, false);
                sendVerifyCode();
            }
        });

        tv_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled to block a double submit; both result paths leave it off, so only a
                // later edit of the code field enables it again.
                setButtonEnabled(tv_bind, false);
                bindPhone();
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_activity.setVisibility(TextUtils.isEmpty(this.activityJumpUrl) ? View.GONE : View.VISIBLE);
        btn_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish comes before the page is opened, so this activity is not kept behind it.
                finish();
                ActivityOpenHelper.openWebPage(BindingPhoneActivity.this, activityJumpUrl);
            }
        });

        edt_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty number enables sending; no length or format check is made here.
                setButtonEnabled(tv_send_verify_num, s != null && s.length() >= 1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edt_verify_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phoneNum = edt_phone_num.getText().toString();
                // Binding needs both a code and a number, but only edits to the code field
                // re-check this, so clearing the number alone does not disable the button.
                setButtonEnabled(tv_bind, s != null && s.length() > 0 && !TextUtils.isEmpty(phoneNum));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        //获取手机号码
        final SmartProgress smartProgress = new SmartProgress(this);
        // Dismissed on both result paths, unless the activity has been destroyed by the time the
        // result arrives.
        smartProgress.show("发送中...");
        // Captured now so the number persisted on success is the one actually sent.
        final String phone = edt_phone_num.getText().toString();
        GetSmsVerifyCodeProtocol.Param param = new GetSmsVerifyCodeProtocol.Param(phone);
        GetSmsVerifyCodeProtocol protocol = new GetSmsVerifyCodeProtocol();
        protocol.postReq(param, new ProtocolCallback<ProtocolResult>() {
            @Override
            public void onSuccess(ProtocolResult result) {
                handleSuccess(result);
            }

            @Override
            public void onFail(int errCode, String errMsg, @Nullable ProtocolResult result) {
                handleFailure(errCode, errMsg, result);
            }

            public void handleSuccess(ProtocolResult result) {
                if(isActivityDestroyed()){
                    return;
                }
                smartProgress.dismissNow();
                // result 0 means the code was sent: a fresh 60-second countdown starts, and the
                // number plus an expiry of now + 60000 ms are persisted so onCreate can resume the
                // wait.
                if (result.result == 0) {
                    //启动倒计时
                    MainLooper.getInstance().removeCallbacks(countdownRunnable);
                    countdownSeconds = 60;
                    MainLooper.getInstance().post(countdownRunnable);

                    WGToast.showToast("验证码已发送短信，请留意查收");
                    ConfigManager.getInstance(getApplicationContext()).putString2(PHONE_NUM_KEY, phone);
                    ConfigManager.getInstance(getApplicationContext()).putLong2(EXPIRE_DATE_KEY, System.currentTimeMillis() + 60000L);

                } else {
                    // On a rejected send the button stays off and the number field is unlocked;
                    // editing the number enables sending again.
                    setButtonEnabled(tv_send_verify_num, false);
                    WGToast.showToast(TextUtils.isEmpty(result.errMsg) ? "发送失败，请重试！" : result.errMsg);
                    edt_phone_num.setFocusable(true);
                    edt_phone_num.setFocusableInTouchMode(true);
                }
            }

            public void handleFailure(int errCode, String errMsg, @Nullable ProtocolResult result) {
                if(isActivityDestroyed()){
                    return;
                }

                edt_phone_num.setFocusable(true);
                edt_phone_num.setFocusableInTouchMode(true);

                smartProgress.dismissNow();
                WGToast.showToast(TextUtils.isEmpty(errMsg) ? "发送失败，请重试！" : errMsg);
                setButtonEnabled(tv_send_verify_num, false);
            }


        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)
    public void onBindPhoneEvent(BindPhoneEvent event) {
        // Runs on the main thread and clears the saved countdown; an expiry of 0 fails onCreate's
        // expireDate > 0 check, so reopening after a bind shows no leftover wait.
        ConfigManager.getInstance(getApplicationContext()).putLong2(EXPIRE_DATE_KEY, 0);
        ConfigManager.getInstance(getApplicationContext()).putString2(PHONE_NUM_KEY, "");
    }
    /**
     * 绑定手机
     */
    private void bindPhone() {
        //获取手机号码
        final SmartProgress smartProgress = new SmartProgress(this);
        smartProgress.show("加载中...");
        final String phone = edt_phone_num.getText().toString();
        String smsCode = edt_verify_num.getText().toString();
        // Sends the new number, the old bindPhoneNum (empty on a first binding), the entered code,
        // and 1 for a rebind or 0 otherwise.
        BindPhoneProtocol.Param param = new BindPhoneProtocol.Param(phone, bindPhoneNum, smsCode, isRebinding ? 1 : 0);
        BindPhoneProtocol protocol = new BindPhoneProtocol();
        protocol.postReq(param, new ProtocolCallback<ProtocolResult>() {
            @Override
            public void onSuccess(ProtocolResult result) {
                handleSuccess(result);
            }

            @Override
            public void onFail(int errCode, String errMsg, @Nullable ProtocolResult result) {
                handleFailure(errCode, errMsg, result);
            }

            public void handleSuccess(ProtocolResult result) {
                try{
                    // The user refresh runs even when the activity is already gone, and any
                    // exception from it is swallowed so the UI update below still runs.
                    WGServiceManager.getService(UserServiceProtocol.class).refreshUser();
                }catch(Exception e){}
                if(isActivityDestroyed()){
                    return;
                }
                smartProgress.dismissNow();
                // bindPhoneNum now holds the new number; the event posted next also reaches this
                // activity's onBindPhoneEvent, which clears the saved countdown.
                bindPhoneNum = phone;
                WGEventBus.getDefault().postObject(new BindPhoneEvent(phone));

                binding_phone_success_view.setVisibility(View.VISIBLE);
                binding_phone_view.setVisibility(View.GONE);

                //绑定游戏角色
                if(TextUtils.equals("true",turnOnReminder)) {
                    GameInfoServiceProtocol protocol = WGServiceManager.getService(GameInfoServiceProtocol.class);
                    if (protocol != null) {
                        protocol.bindGameRole(GamejoyUtils.getCurrentUserId(), gameId);
                    }
                }
            }

            public void handleFailure(int errCode, String errMsg, @Nullable ProtocolResult result) {
                if(isActivityDestroyed()){
                    return;
                }
                smartProgress.dismissNow();
                WGToast.showToast(TextUtils.isEmpty(errMsg) ? "绑定失败，请重试！" : errMsg);
                setButtonEnabled(tv_bind, false);
            }


        });
    }

    @Override
    protected void onDestroy() {
        // Removing the runnable stops pending ticks from touching views after destroy, and
        // unregistering matches the register call in onCreate.
        super.onDestroy();

        //清除倒计时
        if(countdownRunnable != null){
            MainLooper.getInstance().removeCallbacks(countdownRunnable);
        }

        //取消注册事件
        WGEventBus.getDefault().unregister(this);
    }

    //倒计时
    private int countdownSeconds = 60;
    /**
     * Each tick decrements first, so a start value of 60 shows 59 and counts down once per second;
     * at 0 it restores the label, enables sending and unlocks the number field.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdownSeconds --;
            // Clamped so a count that starts at 0 or below ends at once instead of going negative.
            if(countdownSeconds <= 0) countdownSeconds = 0;

            if(countdownSeconds > 0) {
                tv_send_verify_num.setText(String.format("%d秒后重试", countdownSeconds));
                // Reposts itself after 1000 ms; the chain ends only when the count reaches zero or
                // when the runnable is removed.
                scheduleCountdown();
            }else{
                tv_send_verify_num.setText("发送验证码");
                setButtonEnabled(tv_send_verify_num, true);
                edt_phone_num.setFocusable(true);
                edt_phone_num.setFocusableInTouchMode(true);
            }
        }
    };

    private void scheduleCountdown() {
        MainLooper.getInstance().postDelayed(countdownRunnable, 1000);
    }

    private void setButtonEnabled(View v, boolean enabled) {
        v.setEnabled(enabled);
        // A disabled view is dimmed to 0.6 alpha so its state is visible as well as enforced.
        v.setAlpha(enabled?1.0f:0.6f);
    }
}
