/*
 * Lets a user log in with a numeric account or a username plus a password, and handles an image
 * verify code round when the login SDK asks for one. onCreate binds the views and listeners,
 * registers for "syblogin" events, makes this activity the WtloginManager login listener and
 * prefills the last account. onInviteDismissed validates the input, shows a non-cancelable loading
 * dialog and calls the login manager; results return through QQLoginEventObserver, the listener
 * callbacks and the runnables they run on the UI thread. The verify code views are bound lazily,
 * and their clicks use the account saved by the last login attempt.
 */
package com.tencent.gamejoy.ui.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.login.wtlogin.IHallLoginListener;
import com.tencent.gamejoy.business.login.wtlogin.UtilTools;
import com.tencent.gamejoy.business.login.wtlogin.WtloginManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.LoadingDialog;

import java.util.regex.Pattern;

import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;

public class QQLoginActivity extends TActivity implements View.OnClickListener, IHallLoginListener {
    /**
     * The lowest value isValidUin accepts for an all-digit account.
     */
    public static int minUin = 10000;
    String account;
    EditText accountInput;
    ImageView clearAccountButton;
    private ViewGroup changeCodeLayout = null;
    private EditText passwordInput;
    private Observer eventObserver = new QQLoginEventObserver(this);
    private ViewGroup verifyCodeContent = null;
    Button sendButton = null;
    private Button loginButton;
    private EditText verifyCodeInput = null;
    private ImageView verifyCodeImage = null;
    /**
     * True once the password field is edited after onCreate; it is passed to the login call.
     */
    boolean passwordChanged;
    private ImageView loadingImage = null;
    private ViewGroup inputContent;
    /**
     * Counts verify codes submitted through the send button.
     */
    int verifyAttempts;
    private LoadingDialog loadingDialog2;

    // Lets the helper runnables reach the private verify code view.
    static void presentVerifyCode(QQLoginActivity activity, byte[] verifyCode) {
        activity.showVerifyCode(verifyCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq_login);
        this.accountInput = ((EditText) findViewById(R.id.login_account));
        this.passwordInput = ((EditText) findViewById(R.id.login_password));
        this.loginButton = ((Button) findViewById(R.id.login_btn));
        this.clearAccountButton = ((ImageView) findViewById(R.id.login_account_delete));
        // 8 is View.GONE, so the clear button starts hidden.
        this.clearAccountButton.setVisibility(8);
        this.inputContent = ((ViewGroup) findViewById(R.id.login_input_content));
        accountInput.addTextChangedListener(new AccountInputWatcher(this));
        loginButton.setOnClickListener(new QQLoginButtonListener(this));
        clearAccountButton.setOnClickListener(new ClearInputListener(this));
        // Registers for event codes 4 and 1 from the "syblogin" source, the two cases
        // QQLoginEventObserver handles.
        EventCenter.getInstance().addUIObserver(this.eventObserver, "syblogin", 4, 1);
        setTitleText("QQ登录");
        getTitlebar().getRightLayout().setVisibility(View.GONE);
        WtloginManager.getInstance().setHallLoginListener(this);
        String qq = WtloginManager.getInstance().getLastLoginAccount();
        if (!TextUtils.isEmpty(qq)) {
            accountInput.setText(qq);
            accountInput.setSelection(qq.length());
            // Six asterisks fill the password field whenever a last account exists.
            passwordInput.setText("******");
        }
        // Added after the prefill so the text set above does not mark the password as changed.
        this.passwordInput.addTextChangedListener(new PasswordChangeWatcher(this));
    }

    /**
     * The checks run in order, and the first failure shows a dialog and stops: an empty account;
     * then a non-digit first character must pass isValidUsername and a digit first character must
     * pass isValidUin; then the password must be non-empty. For example, "abc12" fails the
     * username length check, while "12345" is read as a number and passes.
     */
    final void onInviteDismissed() {
        String str = accountInput.getText().toString().trim();
        account = str;
        if ((str == null) || (str.length() <= 0)) {
            UIToolsAssitant.dialogHelper.show(this, R.string.account_empty, null);
            return;
        }
        // Only the first character chooses the rule, so "1abc" is checked as a number and fails.
        boolean isAccount = UtilTools.isDigits(str.substring(0, 1));
        if ((!isAccount) && (!isValidUsername(str))) {
            UIToolsAssitant.dialogHelper.show(this, R.string.me_wrong_account, null);
            return;
        }
        if ((isAccount) && (!isValidUin(str))) {
            UIToolsAssitant.dialogHelper.show(this, R.string.account_illegal, null);
            return;
        }
        String password = passwordInput.getText().toString().trim();
        if ((password == null) || (password.length() == 0)) {
            UIToolsAssitant.dialogHelper.show(this, R.string.password_empty, null);
            return;
        }
        showLoading4();

        // account keeps this trimmed value for later verify code refresh and send calls.
        MainLogicCtrl.sybLoginManager.login(str, passwordChanged, password);
    }

    final void hideLoading3() {
        if ((loadingDialog2 != null) && (loadingDialog2.isShowing())) {
            loadingDialog2.dismiss();
        }
    }

    private void showLoading4() {
        if (loadingDialog2 == null) {
            loadingDialog2 = new LoadingDialog(this);
            loadingDialog2.setCancelable(false);
        }
        loadingDialog2.show();
    }

    private boolean isValidUsername(String username) {
        // Accepts 6 to 20 characters that begin with a letter; matches() covers the whole string,
        // so no character outside the class may follow.
        if ((username == null) || (username.length() < 6) || (username.length() > 20)) {
            return false;
        }
        return Pattern.compile("^[a-zA-Z]+?[a-zA-Z0-9-_]*?").matcher(username).matches();
    }

    private boolean isValidUin(String str) {
        long uin = UtilTools.toLong(str);
        // Requires at least 4 characters, all digits, and a value of at least minUin, so "9999"
        // fails on value and "10000" passes.
        return (str != null) && (str.length() >= 4) && (UtilTools.isDigits(str)) && (uin >= minUin);
    }

    private void showVerifyCode(byte[] verifyCode) {
        // The first call inflates the stub and binds the verify code views and their listeners;
        // later calls reuse them.
        if (verifyCodeContent == null) {
            ViewStub verifyCodeStub = (ViewStub) findViewById(R.id.login_verify_code_stub);
            if (verifyCodeStub != null) {
                verifyCodeStub.inflate();
            }
            this.verifyCodeContent = ((ViewGroup) findViewById(R.id.login_verify_code_content));
            this.sendButton = ((Button) findViewById(R.id.button_send));
            this.sendButton.setOnClickListener(this);
            changeCodeLayout = ((ViewGroup) findViewById(R.id.input_change_code_layout));
            changeCodeLayout.setOnClickListener(this);
            verifyCodeInput = ((EditText) findViewById(R.id.input_verify_code));
            verifyCodeImage = ((ImageView) findViewById(R.id.image_verify_code));
            loadingImage = ((ImageView) findViewById(R.id.image_loading));
            verifyCodeInput.addTextChangedListener(new VerifyCodeWatcher(this));
        }

        // The login inputs, the loading dialog and the refresh spinner give way to the code image.
        inputContent.setVisibility(View.GONE);
        hideLoading3();
        loadingImage.clearAnimation();
        loadingImage.setVisibility(8);

        // decodeByteArray yields null for bytes it cannot decode, which leaves the image view
        // empty.
        Bitmap verifyCodeBitmap = BitmapFactory.decodeByteArray(verifyCode, 0, verifyCode.length);
        verifyCodeImage.setImageBitmap(verifyCodeBitmap);
        verifyCodeImage.setVisibility(View.VISIBLE);
        verifyCodeContent.setVisibility(View.VISIBLE);
        verifyCodeInput.requestFocus();
        verifyCodeInput.setText("");
    }

    @Override
    protected TActivity.ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    public void onClick(View view) {
        if (view == changeCodeLayout) {
            try {
                loadingImage.setVisibility(View.VISIBLE);
                verifyCodeImage.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.loading_anim_rotate);
                // A repeat count of -1 spins without end until clearAnimation, which
                // showVerifyCode calls when the new code arrives.
                animation.setRepeatCount(-1);
                loadingImage.startAnimation(animation);
                verifyCodeInput.clearFocus();
                WtloginManager.getInstance().refreshLoginVerifyCode(account);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == sendButton) {
            try {
                // Codes shorter than 4 characters are rejected before anything is sent.
                if (verifyCodeInput.getText().toString().length() < 4) {
                    verifyCodeInput.clearFocus();
                    UIToolsAssitant.dialogHelper.show(this, 0, "验证码输入有误，请重新输入！");
                } else {
                    if (verifyCodeContent != null) {
                        verifyCodeContent.setVisibility(View.GONE);
                    }
                    inputContent.setVisibility(View.VISIBLE);
                    showLoading4();
                    loadingImage.clearAnimation();
                    loadingImage.clearFocus();
                    // Sends the trimmed code for the account saved by the last onInviteDismissed;
                    // the outcome arrives through the listener callbacks.
                    WtloginManager.getInstance().sendLoginVerifyCode(account, verifyCodeInput.getText().toString().trim());
                    verifyAttempts += 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoginFailed(String uin, int errorCode, String errorMessage) {
        // runOnUiThread moves the work onto the main thread, running it at once when already
        // there.
        runOnUiThread(new LoginFailRunnable(this, errorMessage));
    }

    @Override
    public void onLoginSucceeded(String uin, byte[] verifyCode, String message) {
        // Passes uin and verifyCode to QQLoginVerifyCodeRunnable on the UI thread.
        runOnUiThread(new QQLoginVerifyCodeRunnable(this, uin, verifyCode));
    }

    /**
     * Simple info and dismiss callbacks are ignored.
     */
    @Override
    public void onSimpleInfoReceived(WloginSimpleInfo info) {
    }

    @Override
    public void onDismiss() {
    }
}
