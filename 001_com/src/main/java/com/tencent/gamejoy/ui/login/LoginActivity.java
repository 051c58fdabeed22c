/*
 * Login screen offering a login through wxLoginButton, a fast login through the package checked by
 * isQQInstalled (or QQLoginActivity when that package is absent), and a verify-code step, and
 * reporting the outcome to whoever launched it. The static starters build the launch intent;
 * startLoginWithCallback also stores payloads and a weak handler in static fields that finish()
 * reads to send one success or failure message. switchLoginStep drives the layout: idle shows the
 * input form, pending inflates the loading view, and verify-code inflates the code form; every
 * change also updates the title bar's left button. Results arrive through IHallLoginListener
 * callbacks, which are posted to the UI thread, and through onActivityResult.
 */
package com.tencent.gamejoy.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observable;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.login.SybUserInfo;
import com.tencent.gamejoy.business.login.SybloginManager;
import com.tencent.gamejoy.business.login.wtlogin.IHallLoginListener;
import com.tencent.gamejoy.business.login.wtlogin.WtloginManager;
import com.tencent.gamejoy.business.push.PushManager;
import com.tencent.gamejoy.business.login.LoginReport;
import com.tencent.gamejoy.business.wxshare.WXEventHandler;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.setting.SettingUtil;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PersonInfoActivity;
import com.tencent.gamejoy.ui.global.activity.SplashActivity;
import com.tencent.gamejoy.ui.global.widget.QQGameTitlebar;
import com.tencent.gamejoy.ui.setting.GameHallSettingActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;

/**
 * Serves as the click listener for every view it wires up and as WtloginManager's hall login
 * listener, which is registered in onInviteDismissed.
 */
public class LoginActivity extends TActivity implements View.OnClickListener, IHallLoginListener {

    private WtloginManager wtloginManager = null;

    /**
     * Copied into arg1 of the result message in finish() as 1 or 0; only startLoginWithCallback
     * sets it.
     */
    private static boolean resultFlag = false;

    /**
     * Holds the caller's Handler weakly. finish() reads it as a Handler and clears it after one
     * use.
     */
    private static WeakReference resultHandlerRef = null;
    /**
     * These statics are set by startLoginWithCallback and read in finish(). finish() clears the
     * handler, so a later launch without a callback reports nothing.
     */
    private static String successPayload = "";
    private static String failurePayload = "";

    public static int defaultRequestCode = 10000;

    /**
     * Static, so it is shared by all instances: onCreate sets it true and finish() sets it false.
     */
    public static boolean activityAlive = true;

    public static byte[] verifyCodeBytes = null;

    ViewGroup inputContent = null;

    ViewGroup lawAgreeLayout = null;

    private ViewGroup processContent = null;

    private ViewGroup verifyCodeContent = null;

    private ViewGroup changeCodeLayout = null;

    Button sendButton = null;

    private EditText verifyCodeInput = null;

    /**
     * Account id sent with the verify-code refresh and submit requests; it starts as "0".
     */
    String verifyUin = "0";

    /**
     * Values of loginStep. switchLoginStep shows the input form for idle, the loading view for
     * pending and the code form for verify-code; stepSubmitCode only records the step and updates
     * the title bar.
     */
    final int stepIdle = 0;

    final int stepPending = 1;

    final int stepVerifyCode = 2;

    final int stepSubmitCode = 3;

    /**
     * Read by onKeyUp and finish(), which both treat the verify-code screen differently from other
     * steps.
     */
    int loginStep = stepIdle;

    /**
     * Set to 1 in onCreate and increased by one for each verify code submitted.
     */
    int loginAttempts = 0;
    /**
     * True whenever the launch intent carries COME_FROM_QMI, whatever its value; it gives the idle
     * title bar a back button.
     */
    private boolean comeFromQmi;

    /**
     * Raw list of LoginAccount entries filled by loadSavedAccounts.
     */
    private List savedAccounts = new ArrayList();
    private boolean accountsLoaded = false;

    /**
     * What-code of the delayed message that onCreate posts to loginHandler.
     */
    private final int initStep = 0;

    private final int codeStep = 2;
    /**
     * When true, proceedAfterLogin only finishes instead of routing to account setup or the main
     * UI.
     */
    private boolean onlyHideAfterLogin = false;
    /**
     * Account number from EXTRAUIN_FLAG; it is 0 when the extra is absent.
     */
    private long extraUin = 0;

    /**
     * Target of the delayed init message and the handler passed with the wx auth request.
     */
    private Handler loginHandler = new LoginHandler(this);

    /**
     * Result of loadSavedAccounts. It is true whenever the manager returned a non-null uin array,
     * even an empty one.
     */
    boolean hasLocalAccounts = true;
    /**
     * Subscribed to syblogin events in onInviteDismissed, and removed before QQLoginActivity is
     * opened.
     */
    private Observer sybLoginObserver = new LoginActivityEventObserver(this);
    private PopupWindow popupWindow = null;
    private ImageView popupImage = null;
    private View wxLoginButton = null;
    private View qqFastLoginButton = null;
    private View lawButton = null;
    public int loginType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RLog.debug("LoginActivity", "onCreate");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("COME_FROM_QMI")) {
                comeFromQmi = true;
            }
            if (bundle.containsKey("ONLYHIDEAFTERLOGIN_FLAG")) {
                onlyHideAfterLogin = bundle.getBoolean("ONLYHIDEAFTERLOGIN_FLAG");
            }
            if (bundle.containsKey("EXTRAUIN_FLAG")) {
                extraUin = bundle.getLong("EXTRAUIN_FLAG");
            }
        }
        activityAlive = true;
        loginAttempts = 1;
        setContentView(R.layout.activity_login);
        setGestureEnabled(false);
        // Registers this activity as the login listener and loads recent accounts before initViews
        // chooses the first step.
        onInviteDismissed();
        setTitleText(getResources().getString(R.string.login));
        getTitlebar().getTitleTextView().setTextColor(Color.WHITE);
        initViews();

        // Posts message 0 (initStep) to loginHandler after 100 ms; LoginHandler handles it once
        // the layout is in place.
        loginHandler.sendEmptyMessageDelayed(initStep, 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainLogicCtrl.statics.reportEvent(267);
        // Runs the work stored by onActivityResult for request 256 only once the activity is in
        // front again, then drops it so it runs a single time.
        if (pendingResultTask != null) {
            pendingResultTask.run();
            pendingResultTask = null;
        }
    }

    /**
     * When called from the settings or person-info screen, it first logs out with argument true.
     * With fromQmi the request code is stored under COME_FROM_QMI; a uin of 0 or less is left out
     * of the intent.
     */
    public static void startLoginForResult(Activity act, int requestCode, boolean fromQmi, long uin) {
        if (act instanceof GameHallSettingActivity || act instanceof PersonInfoActivity) {
            MainLogicCtrl.sybLoginManager.logout(true);
        }
        Intent intent = new Intent();
        intent.setClass(act, LoginActivity.class);
        if (fromQmi) {
            intent.putExtra("COME_FROM_QMI", requestCode);
        }
        if (uin > 0) {
            intent.putExtra("EXTRAUIN_FLAG", uin);
        }
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * Logs out with argument false when called from the same two screens. It moves any pending
     * push-click result from the splash screen into the intent and clears it there. NEW_TASK is
     * added when the context is not an Activity, as Android requires for starting from such a
     * context.
     */
    public static void startLogin(Context context) {
        if (context instanceof GameHallSettingActivity || context instanceof PersonInfoActivity) {
            MainLogicCtrl.sybLoginManager.logout(false);
        }
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        if (context instanceof SplashActivity) {
            PushManager.attachPushResult(intent, ((SplashActivity) context).getPushClickedResult());
            ((SplashActivity) context).clearPushClickedResult();
        }
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Sets ONLYHIDEAFTERLOGIN_FLAG so that a successful login just finishes. A second call before
     * finish() overwrites the first caller's payloads, flag and handler.
     */
    public static void startLoginWithCallback(Context context, String successPayload,
            String failurePayload, boolean finishEvent, WeakReference resultCallback) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("ONLYHIDEAFTERLOGIN_FLAG", true);
        LoginActivity.successPayload = successPayload;
        LoginActivity.failurePayload = failurePayload;
        LoginActivity.resultFlag = finishEvent;
        LoginActivity.resultHandlerRef = resultCallback;
        context.startActivity(intent);
    }

    /**
     * finishImmediatly becomes onlyHideAfterLogin. The uin is always put in the intent, even when
     * it is 0.
     */
    public static void startLoginWithUin(Context context, long uin, boolean finishImmediatly) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("ONLYHIDEAFTERLOGIN_FLAG", finishImmediatly);
        intent.putExtra("EXTRAUIN_FLAG", uin);
        context.startActivity(intent);
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.GONE;
    }

    /**
     * Registers this activity as WtloginManager's listener, fills savedAccounts, and subscribes
     * the observer to the syblogin source, passing the numeric arguments to EventCenter as given.
     */
    private void onInviteDismissed() {
        wtloginManager = WtloginManager.getInstance();
        wtloginManager.setHallLoginListener(this);
        hasLocalAccounts = loadSavedAccounts();
        EventCenter.getInstance().addUIObserver(sybLoginObserver, "syblogin", 4, 1);
    }

    /**
     * Final routing after a successful login: launches meant only for a login just finish(). A
     * user flagged new goes to AccountSetupActivity and everyone else to the main UI through
     * goToMainUi. A null user info counts as not new.
     */
    final void proceedAfterLogin() {
        if (onlyHideAfterLogin) {
            this.finish();
        } else {
            SybUserInfo info = MainLogicCtrl.sybLoginManager.getSybUserInfo();
            if (info != null && info.isNewUser()) {
                Intent newUser = new Intent(this, AccountSetupActivity.class);
                this.startActivity(newUser);
                this.finish();
            } else {
                this.goToMainUi();
            }
        }
    }

    /**
     * Pairs recent sybIds with uins by index and stops at the shorter array; for example, 3 uins
     * and 2 ids give 2 accounts. A null id array adds nothing, but the result is still true when
     * uins is non-null.
     */
    private boolean loadSavedAccounts() {
        boolean accountsLoaded = false;
        String[] sybids = MainLogicCtrl.sybLoginManager.getRecentSybIds();
        long[] uins = MainLogicCtrl.sybLoginManager.getRecentSybIdArray();
        if (uins != null) {
            accountsLoaded = true;
            savedAccounts.clear();
            int len = uins.length;
            for (int i = 0; i < len && sybids != null && i < sybids.length; i++) {
                String sybId = sybids[i];
                long uin = uins[i];
                try {
                    this.savedAccounts.add(new LoginAccount(sybId, Long.valueOf(uin), null));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return accountsLoaded;
    }

    private void initViews() {
        inputContent = (ViewGroup) findViewById(R.id.login_input_content);
        inputContent.setOnClickListener(this);
        lawAgreeLayout = (ViewGroup) findViewById(R.id.img_splash_law_agree);

        // Adds 10 dp of top padding only on a 640x960 screen at density 320.
        if (DLApp.screenWidth == 640 && DLApp.screenHeight == 960 && DLApp.screenDensity == 320) {
            inputContent.setPadding(0, Tools.getPixFromDip(10f, this), 0, 0);
        }

        wxLoginButton = findViewById(R.id.wx_login_btn);
        wxLoginButton.setOnClickListener(this);

        qqFastLoginButton = findViewById(R.id.qq_fastlogin_btn);
        qqFastLoginButton.setOnClickListener(this);

        lawButton = findViewById(R.id.img_splash_law);
        lawButton.setOnClickListener(this);

        // A manager login state of 2 opens on the pending loading view; any other state opens on
        // the idle form.
        if (WtloginManager.getInstance().getLoginState() == 2) {
            switchLoginStep(stepPending, null, false);
        } else {
            switchLoginStep(stepIdle, null, false);
        }
    }

    /**
     * Stores the step, then shows the matching layout. stepIdle also resets the syb login state
     * and sets the manager state to 1. vCode is read only for the verify-code step, where it must
     * hold image bytes. The title bar is updated for every step, including stepSubmitCode, which
     * changes no layout.
     */
    private void switchLoginStep(int step, byte[] vCode, boolean fromDownload) {
        loginStep = step;
        switch (loginStep) {
            case stepIdle:
                MainLogicCtrl.sybLoginManager.resetLoginState();
                showInputForm();
                WtloginManager.getInstance().updateLoginState(1, null);
                break;
            case stepPending:
                showLoginProcess(fromDownload);
                break;
            case stepVerifyCode:
                showVerifyCode(vCode);
                break;
            default:
                break;
        }
        updateTitlebar(step);
    }

    // Lets the helper runnables and handlers reach the private step switch.
    static void switchLoginStep(LoginActivity activity, int step, byte[] vCode, boolean fromDownload) {
        activity.switchLoginStep(step, vCode, fromDownload);
    }

    /**
     * A login that failed without a result code from the server (1: failed) goes to the login
     * statistics.
     */
    void reportLoginFailure(String username) {
        RLog.info("LoginActivity", "login failed: " + username);
        LoginReport.getInstance().onLoginResult(1);
    }

    /**
     * Sets the left title button. On the verify-code step it is a back arrow with a retry
     * listener. On the idle step it is a back arrow with a back listener, but only when the launch
     * carried COME_FROM_QMI. Otherwise it is the logo with clicks disabled. Nothing changes if the
     * title bar or either left view is missing.
     */
    private void updateTitlebar(int currentLoginStep) {

        QQGameTitlebar titlebar = this.getTitlebar();
        if (titlebar != null) {
            ImageView ivLeft = titlebar.getLeftImageView();
            View leftLayout = titlebar.getLeftLayout();
            if (leftLayout != null && ivLeft != null) {
                if (currentLoginStep == stepVerifyCode) {
                    ivLeft.setImageResource(R.drawable.titlebar_button_back);
                    leftLayout.setOnClickListener(new LoginRetryListener(this));
                    leftLayout.setClickable(true);
                } else if (currentLoginStep == stepIdle && comeFromQmi) {
                    ivLeft.setImageResource(R.drawable.titlebar_button_back);
                    leftLayout.setOnClickListener(new BackClickListener(this));
                    leftLayout.setClickable(true);
                } else {
                    ivLeft.setImageResource(R.drawable.my_game_logo);
                    leftLayout.setOnClickListener(null);
                    leftLayout.setClickable(false);
                }
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loginStep == stepVerifyCode) {
                switchLoginStep(stepIdle, null, false);
                return true;
            } else if (handleBackKey(keyCode)) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View view) {

        // Clicks on the input area are consumed and do nothing.
        if (view == inputContent) {
        } else if (view == this.changeCodeLayout) {
            // Swaps the code image for a loader that spins until its animation is cleared, then
            // asks the manager for a new code. showVerifyCode clears the spinner the next time it
            // runs.
            try {
                loadingImage.setVisibility(View.VISIBLE);
                verifyCodeImage.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(this,
                        R.anim.loading_anim_rotate);
                animation.setRepeatCount(Animation.INFINITE);
                loadingImage.startAnimation(animation);
                verifyCodeInput.clearFocus();
                WtloginManager.getInstance().refreshLoginVerifyCode(verifyUin);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == this.sendButton) {
            try {
                // Codes shorter than 4 characters are rejected with a dialog before anything is
                // sent. The length check uses the untrimmed text, while the submitted value is
                // trimmed.
                if (verifyCodeInput.getText().toString().length() < 4) {
                    verifyCodeInput.clearFocus();
                    UIToolsAssitant.dialogHelper.show(this, 0,
                    "验证码输入有误，请重新输入！");
                } else {
                    // Hides the code form and shows the loading view, then submits the code.
                    // Marking stepSubmitCode afterwards makes the title bar drop the retry button.
                    if (verifyCodeContent != null) {
                        verifyCodeContent.setVisibility(View.GONE);
                    }
                    processContent.setVisibility(View.VISIBLE);
                    loadingImage.clearAnimation();
                    loadingImage.clearFocus();
                    WtloginManager.getInstance().sendLoginVerifyCode(verifyUin,
                            verifyCodeInput.getText().toString().trim());
                    switchLoginStep(stepSubmitCode, null, false);
                    loginAttempts++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == wxLoginButton) {
            // Registers with game id -1 only for this click and unregisters right after, so the
            // install check and the auth request, which is given loginHandler, happen while
            // registered.
            WXEventHandler.getInstance().registerWithGameId(DLApp.getAppContext(), -1l);
            if (WXEventHandler.getInstance().isWXInstalled()) {
                WXEventHandler.getInstance().requestAuth(loginHandler, false);
            } else {
                showToast("亲，没有安装微信，可以换用QQ登录哦~");
            }
            WXEventHandler.getInstance().unregister();
            // Reports event 2071 with value 1 and an activity event tagged 04, whether or not the
            // app is installed.
            MainLogicCtrl.statics.reportEventWithValue(2071, 1);
            MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200", new String[] {
                "04"
            });
        } else if (view == qqFastLoginButton) {
            // When the package checked by isQQInstalled is missing, this removes the observer and
            // opens QQLoginActivity with request 1000, whose RESULT_OK is handled in
            // onActivityResult. Otherwise it posts a single QuickLoginRunnable that is reused on
            // later clicks.
            if (!this.isQQInstalled()) {
                EventCenter.getInstance().removeObserver(sybLoginObserver);
                this.startActivityForResult(new Intent(this, QQLoginActivity.class), 1000);
            } else {
                if (quickLoginTask == null) {
                    quickLoginTask = new QuickLoginRunnable(this);
                }
                DLApp.post(quickLoginTask);
                MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200", new String[] {
                    "03"
                });
            }
        } else if (view == lawButton) {
            // Opens the contract page in a sub web view titled with the law button's string.
            String load_law = getResources().getString(R.string.about_gamehall_button_law);
            SettingUtil.openSubWebView(this, SettingUtil.getContractUrl(), load_law, false);
        }
    }

    private boolean isQQInstalled() {
        return isPackageInstalled("com.tencent.mobileqq");
    }

    /**
     * An empty name, or one the PackageManager cannot find, yields false; the lookup exception is
     * only logged.
     */
    private boolean isPackageInstalled(String packageName) {
        boolean installed = false;
        if (!TextUtils.isEmpty(packageName)) {
            PackageInfo packageInfo = null;
            PackageManager pm = getPackageManager();
            try {
                packageInfo = pm.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo != null) {
                installed = true;
            }
        }
        return installed;
    }

    /**
     * Shows the pending step with the input form animated out (fromDownload true), and always
     * returns true.
     */
    final boolean resumeLoginFlow() {
        switchLoginStep(stepPending, null, true);
        return true;
    }

    /**
     * Inflates the loading stub on first use and reuses processContent after that; the frame
     * animation is restarted on each call. With fromDownload the form is not hidden here; its
     * animation is handed to LoginAnimationListener. Without it, the form and the agreement row
     * are hidden at once.
     */
    private void showLoginProcess(boolean fromDownload) {
        if (processContent == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.login_animation_stub);
            if (viewStub != null) {
                viewStub.inflate();
            }
            processContent = (ViewGroup) findViewById(R.id.login_process_content);
        }
        processContent.setVisibility(View.VISIBLE);
        ImageView image = (ImageView) findViewById(R.id.login_animation_loading);
        image.setBackgroundResource(R.anim.login_loading_anim);
        AnimationDrawable animationDrawable = (AnimationDrawable) image.getBackground();
        animationDrawable.start();
        if (fromDownload) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.login_animation);
            animation.setAnimationListener(new LoginAnimationListener(this));
            inputContent.setAnimation(animation);
            animation.startNow();
        } else {
            inputContent.clearAnimation();
            inputContent.setVisibility(View.GONE);
            if (lawAgreeLayout != null) {
                lawAgreeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the code form and the loading view and shows the form and agreement row. The null
     * checks cover stubs that are not yet inflated.
     */
    private void showInputForm() {
        try {
            if (verifyCodeContent != null) {
                verifyCodeContent.setVisibility(View.GONE);
            }
            inputContent.clearAnimation();
            inputContent.setVisibility(View.VISIBLE);
            if (lawAgreeLayout != null) {
                lawAgreeLayout.setVisibility(View.VISIBLE);
            }
            if (processContent != null) {
                processContent.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The first call inflates the code stub and wires send, change-code and the text watcher to
     * this activity; later calls reuse those views. Each call stops the refresh spinner, decodes
     * the bytes into the code image, swaps the loading view for the code form and empties the
     * input. processContent must already exist, as it does after the pending step.
     */
    private void showVerifyCode(byte[] code) {
        if (verifyCodeContent == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.login_verify_code_stub);
            if (viewStub != null) {
                viewStub.inflate();
            }
            verifyCodeContent = (ViewGroup) findViewById(R.id.login_verify_code_content);
            sendButton = (Button) findViewById(R.id.button_send);
            sendButton.setOnClickListener(this);
            changeCodeLayout = (ViewGroup) findViewById(R.id.input_change_code_layout);
            changeCodeLayout.setOnClickListener(this);
            verifyCodeInput = (EditText) findViewById(R.id.input_verify_code);
            verifyCodeImage = (ImageView) findViewById(R.id.image_verify_code);
            loadingImage = (ImageView) findViewById(R.id.image_loading);
            verifyCodeInput.addTextChangedListener(new LoginTextWatcher(this));
        }
        loadingImage.clearAnimation();
        loadingImage.setVisibility(View.GONE);
        Bitmap codeImg = BitmapFactory.decodeByteArray(code, 0, code.length);
        verifyCodeImage.setImageBitmap(codeImg);
        verifyCodeImage.setVisibility(View.VISIBLE);

        processContent.setVisibility(View.GONE);
        verifyCodeContent.setVisibility(View.VISIBLE);
        verifyCodeInput.requestFocus();
        verifyCodeInput.setText("");
    }

    @Override
    public void onLoginFailed(String sybId, int errCode, String errMsg) {
        this.runOnUiThread(new LoginFailureRunnable(this, errMsg));
    }

    @Override
    public void onLoginSucceeded(String account, byte[] data, String encryptedUin) {
        this.runOnUiThread(new VerifyCodeRunnable(this, account, data));
    }

    @Override
    public void onSimpleInfoReceived(WloginSimpleInfo simpleInfo) {
    }

    /**
     * Set for request 256 and run at the next onResume, so the returned intent is handled once the
     * activity is in front.
     */
    public Runnable pendingResultTask = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 256 is the quick login started by QuickLoginRunnable. No data means it was cancelled
            // or failed, so the input form returns.
            case 256:
                if (data == null) {
                    showToast("登录取消或QQ登录失败");
                    switchLoginStep(stepIdle, null, false);
                } else {
                    pendingResultTask = new WtloginRunnable(this, data);
                }
                break;
            // 1000 is QQLoginActivity. Only RESULT_OK continues; other codes leave the screen as
            // it is.
            case 1000:
                if (resultCode == RESULT_OK) {
                    proceedAfterLogin();
                }
                break;
            // Request 0 expects data carrying an ACCOUNT string. On result code 0 the uin is set
            // from it (for example "12345" becomes 12345L) and the activity finishes.
            case 0:
                Bundle bundle = data.getExtras();
                String account = bundle.getString("ACCOUNT");

                if (resultCode == 0) {
                    RLog.debug("LoginActivity", "登录成功");
                    JceCommonData.setUin(new Long(account).longValue());
                    finish();
                }
                break;
        }
    }

    @Override
    public void showToast(CharSequence text, int duration) {
        Toast toast = Toast.makeText(DLApp.getAppContext(), "", duration);
        toast.setText(text);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * Posts LoginSuccessRunnable to the UI thread.
     */
    private void goToMainUi() {
        this.runOnUiThread(new LoginSuccessRunnable(this));
    }

    @Override
    public void finish() {
        activityAlive = false;

        if (resultHandlerRef != null) {
            Handler mHandler = (Handler) resultHandlerRef.get();
            if (mHandler != null) {
                Message msg = Message.obtain();
                if (TextUtils.isEmpty(SybloginManager.getCurrentSid())) {
                    msg.what = 0;
                    msg.obj = failurePayload;
                } else {
                    msg.what = 1;
                    msg.obj = successPayload;
                }
                msg.arg1 = LoginActivity.resultFlag ? 1 : 0;
                mHandler.sendMessage(msg);
            }
            resultHandlerRef = null;
        }

        if (loginStep == stepVerifyCode) {
            WtloginManager.getInstance().updateLoginState(1, null);
        }
        if (!WtloginManager.getInstance().isLoggedIn()) {
            // 未登录成功
            new NotifyLoginState().notifyLoginStateChanged();
        }

        super.finish();
    }

    private Toast exitToast = null;
    /**
     * Time of the back press that last showed the exit hint.
     */
    long lastBackTime = 0;

    @Override
    public void onDismiss() {
    }

    @Override
    public void onBackPressed() {
        // Sets result code 1 before the default back handling runs.
        setResult(1);
        super.onBackPressed();
    }

    /**
     * A first press, or one more than 2000 ms after the last hint, shows the hint and records the
     * time. A second press within 2000 ms opens the exit dialog while downloads are active, and
     * otherwise cancels the hint and exits the app. Presses at 0 and 2000 ms exit, while presses
     * at 0 and 2500 ms only show the hint again. Every back press returns true.
     */
    private boolean handleBackKey(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currTime = System.currentTimeMillis();
            if ((currTime - lastBackTime) > 2 * 1000) {
                exitToast = Toast.makeText(this, R.string.click_to_exit, Toast.LENGTH_SHORT);
                exitToast.show();
                lastBackTime = currTime;
            } else {
                if (TContext.getActiveDownloadFlag() != 0) {
                    TContext.showExitDialog(this);
                    return true;
                }
                if (exitToast != null) {
                    exitToast.cancel();
                    exitToast = null;
                }
                TContext.appExit(this, false);
            }
            return true;
        }
        return false;
    }

    @Override
    public String hasBaseApplication() {
        return "1037";
    }

    /**
     * Runs through DLApp.post. It checks the package again through apkInstalled, then asks the
     * manager for a quick-login intent; a null intent posts a not-supported message. Otherwise it
     * posts QuickLoginStartRunnable to loginHandler and starts the intent with request 256, which
     * onActivityResult handles.
     */
    public final class QuickLoginRunnable implements Runnable {
        TActivity activity = null;

        public QuickLoginRunnable(TActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (MainLogicCtrl.apkInstalled.getPackageInfo("com.tencent.mobileqq") == null) {
                DLApp.postTask("需要安装QQ才能使用QQ账号登录手游宝！");
                return;
            } else if (activity != null) {
                Intent intent = WtloginManager.getInstance().prepareQloginIntent();
                if (intent == null) {
                    DLApp.postTask("当前QQ版本不支持快速登录手游宝");
                } else {
                    try {
                        loginHandler.post(new QuickLoginStartRunnable(this));
                        activity.startActivityForResult(intent, 256);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Observable on the wtlogin source; finish() creates one to broadcast event 5 with no data.
     */
    public class NotifyLoginState extends Observable {
        NotifyLoginState() {
            super("wtlogin");
        }

        public void notifyLoginStateChanged() {
            this.notifyNormal(5, null);
        }
    }

    private QuickLoginRunnable quickLoginTask = null;

    /**
     * One recent account: its sybId, its uin, and an alias that loadSavedAccounts leaves null.
     */
    private class LoginAccount {
        public String account;
        public Long uin;
        public String alias;

        public LoginAccount(String account, Long uin, String alias) {
            this.account = account;
            this.uin = uin;
            this.alias = alias;
        }
    }

    long lastActionTime = 0;

    /**
     * Both views are assigned when the code stub is first inflated in showVerifyCode and stay null
     * until then.
     */
    ImageView verifyCodeImage = null;
    ImageView loadingImage = null;
}
