/*
 * Shows and edits the logged-in user's profile and account settings. onCreate inflates the layout,
 * registers for "UserInfo" events and wires listeners in initViews. onResume and onNotify fill the
 * views through updateUserInfo. Clicks and switch changes update the cached BusinessUserInfo
 * through userInfoService, send the change through protocolSend with messageHandler as the reply
 * target, and report statistics. An avatar change runs from the menu to an image result (request 1
 * or 2), then a crop result (request 3), then a background upload thread. isUpdatingUi makes
 * onCheckedChanged ignore switch changes made while the views are being filled.
 */
package com.tencent.gamejoy.ui.setting;

import TelreZo.TAccountInfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.utils.DebugUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.profile.CustomerImageController;
import com.tencent.gamejoy.business.start.StartInfoCtrl;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.global.utils.blur.GlassTitleBarHelper;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.EditUserInfoActivity;
import com.tencent.gamejoy.ui.circle.FriendAllMenuActivity;
import com.tencent.gamejoy.ui.global.activity.PhotoCropActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.component.ui.widget.SwitchButton;
import com.tencent.gamejoy.ui.login.LoginActivity;

import java.io.File;
import java.util.HashMap;

public class GameHallSettingActivity extends TActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, Observer, UIToolsAssitant.DialogHelper.IMessageInfoDialogHandle {
    /**
     * Static, and overwritten by every launch call, so it holds the context of the latest caller
     * for all instances of this screen.
     */
    static GameJoy gameJoy = null;
    AvatarImageView avatarView;
    TextView headTipsView;

    TextView nickView;

    EditText cityView;

    EditText birthView;

    EditText constellationView;

    EditText signView;

    RadioGroup genderGroup;
    RadioButton maleButton;
    RadioButton femaleButton;

    View accountLayout;
    TextView accountStatusView;
    ImageView accountEditIcon;
    View wxLayout;
    TextView wxStatusView;
    View qqLayout;
    TextView qqStatusView;

    SwitchButton newVersionSwitch;
    TextView sybIdView;

    private SwitchButton addWithMsgSwitch = null;
    private RelativeLayout assistantAboutLayout = null;
    private RelativeLayout qmiLayout = null;
    private RelativeLayout checkupLayout = null;
    private RelativeLayout blackListLayout = null;
    private RelativeLayout aboutLayout = null;
    private RelativeLayout friendMenuLayout = null;
    private RelativeLayout shareLayout = null;
    private RelativeLayout tordmLayout = null;
    private View sybIdLayout = null;
    private RelativeLayout addWithMsgLayout = null;
    private SwitchButton feedLimitSwitch = null;
    private RelativeLayout feedLimitLayout = null;

    /**
     * Message codes posted to messageHandler: onCreate posts MSG_ACCOUNT_LOAD, and onClick posts
     * the codes for rows that are handled through the handler instead of directly.
     */
    private final int MSG_ABOUT = 0x101;
    private final int MSG_ACCOUNT_LOAD = 0x102;
    private final int MSG_CHECKUP = 0x103;
    private final int MSG_SHARE = 0x104;
    private final int MSG_FRIEND_MENU = 0x105;
    private final int MSG_UNUSED_262 = 0x106;
    private final int MSG_QMI = 0x107;
    private final int MSG_BLACK_LIST = 0x108;
    private final int MSG_TORDM = 0x1FF;
    private final int MSG_UNUSED_1 = 0x1;

    ImageView redPointView = null;

    private final int STATE_ONE = 0x1;

    private final int STATE_TWO = 0x2;
    private Button logoutButton = null;
    /**
     * Assigned only at the end of onCreate, so it is null while the field initializers and
     * initViews run.
     */
    GameHallSettingActivity activityInstance = null;
    /**
     * Lets onInviteDismissed send the start-info request only once, until onConfirm clears the
     * flag.
     */
    boolean isStartInfoRequested = false;
    private boolean unusedFlag = false;

    /**
     * Starts as true, so if the account row is tapped before updateUserInfo has run with real
     * info, onClick shows the "set only once" toast instead of opening the editor.
     */
    private boolean hasAccountBound = true;
    /**
     * Refreshed from the login manager on each updateUserInfo call, and passed to the account
     * editor; it is 0 before the first call.
     */
    long userUin = 0;
    /**
     * True only while updateUserInfo runs, because the setChecked calls there would otherwise
     * reach onCheckedChanged and resend the same values to the server.
     */
    private boolean isUpdatingUi = false;
    AlertDialogCustom confirmDialog = null;
    /**
     * Set only in the logged-in branch of updateUserInfo; while it is null, the city and birthday
     * rows do nothing and the mood editor gets an empty hint.
     */
    BusinessUserInfo userInfo;
    /**
     * Set by handleCropResult just before uploadAvatar starts the upload thread, which receives
     * this activity.
     */
    String cropImageUrl;
    /**
     * Records the last image request code (1 or 2), stored after handleImageResult has already run
     * for it.
     */
    private int requestCode;
    /**
     * Created as a field initializer, so it exists before onCreate; it is the reply target for
     * protocolSend calls and for StartInfoCtrl.
     */
    Handler messageHandler = new GameHallSettingHandler(this);

    // Bridges used by the handler and listener classes of this screen.
    static void showUserInfo(GameHallSettingActivity activity, BusinessUserInfo info) {
        activity.updateUserInfo(info);
    }

    static void showWebPage(GameHallSettingActivity activity, String url, String title) {
        activity.openWebPage(url, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews, because every findViewById there depends on it.
        // MSG_ACCOUNT_LOAD is only queued here, so its handling runs after onCreate returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settting_gamehall);
        setTitleText(getResources().getString(R.string.dialog_unkown_setting_pos_str));
        registerUserObserver();
        initViews();
        messageHandler.sendEmptyMessage(MSG_ACCOUNT_LOAD);
        this.activityInstance = this;
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    public String hasBaseApplication() {
        return "1018";
    }

    /**
     * Casts the given context to GameJoy before starting the screen, so callers must pass a
     * GameJoy instance.
     */
    public static final void launch(Context context) {
        gameJoy = (GameJoy) context;
        context.startActivity(new Intent(context, GameHallSettingActivity.class));
    }

    private void registerUserObserver() {
        // Subscribes to what code 2 of the "UserInfo" source, which is the only code onNotify acts
        // on.
        EventCenter.getInstance().addUIObserver(this, "UserInfo", 2);
    }

    /**
     * Looks up every view and attaches this activity as click or check listener. Rows that exist
     * only for debugging are hidden in release builds.
     */
    private void initViews() {
        findViewById(R.id.setting_headlayout).setOnClickListener(this);
        avatarView = (AvatarImageView) findViewById(R.id.setting_head);
        avatarView.setOnClickListener(this);
        headTipsView = (TextView) findViewById(R.id.setting_head_tips);
        headTipsView.setOnClickListener(this);

        findViewById(R.id.setting_nicklayout).setOnClickListener(this);
        nickView = (TextView) findViewById(R.id.setting_nick);
        nickView.setOnClickListener(this);

        cityView = (EditText) findViewById(R.id.setting_city);
        cityView.setOnClickListener(this);

        birthView = (EditText) findViewById(R.id.setting_birth);
        birthView.setOnClickListener(this);

        constellationView = (EditText) findViewById(R.id.setting_constellation);
        signView = (EditText) findViewById(R.id.setting_sign);
        signView.setOnClickListener(this);

        genderGroup = (RadioGroup) findViewById(R.id.setting_gender);
        maleButton = (RadioButton) findViewById(R.id.setting_male);
        // The radio buttons themselves are not clickable; gender changes only through the
        // surrounding row layouts, which onClick routes to onGenderChecked.
        maleButton.setClickable(false);
        femaleButton = (RadioButton) findViewById(R.id.setting_female);
        femaleButton.setClickable(false);

        findViewById(R.id.setting_malelayout).setOnClickListener(this);
        findViewById(R.id.setting_femalelayout).setOnClickListener(this);

        accountLayout = findViewById(R.id.setting_account);
        accountStatusView = (TextView) findViewById(R.id.setting_account_status);
        accountLayout.setOnClickListener(this);
        accountEditIcon = (ImageView) findViewById(R.id.setting_syb_account_edit);

        wxLayout = findViewById(R.id.setting_wx);
        wxStatusView = (TextView) findViewById(R.id.setting_wxaccount_status);
        wxLayout.setOnClickListener(this);

        qqLayout = findViewById(R.id.setting_qq);
        qqStatusView = (TextView) findViewById(R.id.setting_qqaccount_status);
        qqLayout.setOnClickListener(this);

        assistantAboutLayout = (RelativeLayout) findViewById(R.id.setting_asisstant_about);
        assistantAboutLayout.setOnClickListener(this);
        qmiLayout = (RelativeLayout) findViewById(R.id.setting_relati_Qmi);
        qmiLayout.setOnClickListener(this);

        addWithMsgSwitch = (SwitchButton) findViewById(R.id.setting_switchbutton_addWithMsg);
        addWithMsgLayout = (RelativeLayout) findViewById(R.id.setting_relativeLayout_set_addWithMsg);
        addWithMsgSwitch.setOnCheckedChangeListener(this);

        feedLimitSwitch = (SwitchButton) findViewById(R.id.setting_switchbutton_feedlimit);
        feedLimitLayout = (RelativeLayout) findViewById(R.id.setting_relati_feedlimit);
        feedLimitSwitch.setOnCheckedChangeListener(this);

        blackListLayout = (RelativeLayout) findViewById(R.id.setting_relati_blackList);
        blackListLayout.setOnClickListener(this);

        checkupLayout = (RelativeLayout) findViewById(R.id.setting_relati_checkup);
        checkupLayout.setOnClickListener(this);

        redPointView = (ImageView) findViewById(R.id.setting_red_point);
        tordmLayout = (RelativeLayout) findViewById(R.id.setting_relati_tordm);
        // In non-debug builds this row is hidden and never gets a click listener, so MSG_TORDM can
        // only be sent from debug builds.
        if (DebugUtil.isDebug()) {
            tordmLayout.setOnClickListener(this);
        } else {
            tordmLayout.setVisibility(View.GONE);
        }
        sybIdLayout = (LinearLayout) findViewById(R.id.setting_sybidlayout);
        sybIdView = (TextView) findViewById(R.id.setting_sybid);
        if (DebugUtil.isDebug()) {
            sybIdLayout.setVisibility(View.VISIBLE);
        } else {
            sybIdLayout.setVisibility(View.GONE);
        }

        newVersionSwitch = (SwitchButton) findViewById(R.id.setting_switchbutton_newversioninform);
        newVersionSwitch.setOnCheckedChangeListener(this);
        aboutLayout = (RelativeLayout) findViewById(R.id.setting_relati_about);
        aboutLayout.setOnClickListener(this);

        logoutButton = (Button) findViewById(R.id.setting_gamehall_button_loginout);
        logoutButton.setOnClickListener(this);

        // The seek bar starts at the shared GlassTitleBarHelper.titleAlpha value, and its changes
        // go to AlphaSeekBarListener.
        SeekBar seekBar1 = (SeekBar) findViewById(R.id.alpha);
        seekBar1.setProgress(GlassTitleBarHelper.titleAlpha);
        seekBar1.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
    }

    /**
     * Always hides the red point, turns off gestures and refreshes userUin. The profile views are
     * filled only when the user is logged in and the info is non-null; otherwise the privacy
     * controls are disabled and the logout button is hidden.
     */
    private void updateUserInfo(BusinessUserInfo userInfo) {
        isUpdatingUi = true;
        boolean isLogin = MainLogicCtrl.sybLoginManager.isLoggedIn();
        redPointView.setVisibility(View.INVISIBLE);
        setGestureEnabled(false);
        userUin = MainLogicCtrl.sybLoginManager.getUin();
        if (isLogin && userInfo != null) {
            this.userInfo = userInfo;

            // userInfo was already checked for null above, so the VIP marker is set only for VIP
            // users and is left as it was for everyone else.
            avatarView.loadAvatar(userUin);
            if (userInfo != null && userInfo.isVip()) {
                avatarView.setVipMarker(userInfo.isBlueVip(), userInfo.isRedVip());
            }
            nickView.setText(userInfo.getNickName());
            String city = userInfo.getProvence();
            String district = userInfo.getCity();
            // The location is shown only when both parts are non-blank, for example "Guangdong"
            // and "Shenzhen" give "Guangdong Shenzhen". If either part is blank or null, a fixed
            // placeholder is shown instead.
            if (city != null && city.trim().length() > 0 && district != null && district.trim().length() > 0) {
                cityView.setText(city + " " + district);
            } else {
                cityView.setText("无位置信息");
            }
            birthView.setText(userInfo.getBirthday());
            constellationView.setText(userInfo.getConstellation());
            // The text is cleared first so that the default mood hint shows when the stored
            // feeling is blank.
            signView.setText(null);
            if (userInfo.getFeeling() != null && userInfo.getFeeling().trim().length() > 0) {
                signView.setText(userInfo.getFeeling());
            } else {
                signView.setHint(R.string.me_xinqing_default);
            }
            // Gender 0 checks male and 1 checks female; any other value leaves both radio buttons
            // unchecked.
            maleButton.setChecked(userInfo.getGender() == 0);
            femaleButton.setChecked(userInfo.getGender() == 1);
            // An account counts as set when its name is non-blank. When it is unset, the row's tag
            // is set to "", which onClick passes to the editor as the starting account.
            hasAccountBound = userInfo.getAccount() != null && userInfo.getAccount().trim().length() > 0;
            if (hasAccountBound) {
                accountStatusView.setText(userInfo.getAccount());
                accountEditIcon.setVisibility(View.GONE);
            } else {
                accountStatusView.setText("未设置");
                accountLayout.setTag("");
                accountEditIcon.setVisibility(View.VISIBLE);
            }

            TAccountInfo accountInfo = userInfo.getAccoutInfo();
            // WeChat counts as bound when its open id is non-empty, and the bound WeChat name is
            // shown. QQ counts as bound when qqUin is positive, and the number is shown in
            // decimal.
            boolean hasWechat = (accountInfo != null) && !TextUtils.isEmpty(accountInfo.wechatOpenId);
            wxStatusView.setText(hasWechat ? accountInfo.wechatName : "未绑定");
            accountInfo = userInfo.getAccoutInfo();
            boolean hasQq = (accountInfo != null) && (accountInfo.qqUin > 0);
            qqStatusView.setText(hasQq ? Long.toString(accountInfo.qqUin) : "未绑定");
            // The switch is on when needConfirm is 0, the same mapping onCheckedChanged uses when
            // it writes the value back.
            addWithMsgSwitch.setChecked(userInfo.getNeedConfirm() == 0);
            addWithMsgSwitch.setClickable(true);
            addWithMsgLayout.setEnabled(true);
            addWithMsgLayout.setClickable(true);
            // The feed-limit row is hidden in the logged-in branch, so its switch is not refilled
            // here.
            feedLimitLayout.setVisibility(View.GONE);
            blackListLayout.setEnabled(true);
            logoutButton.setVisibility(View.VISIBLE);
            newVersionSwitch.setChecked(userInfo.getNeedNewVersionInfo());
            if (DebugUtil.isDebug() && sybIdView != null) {
                sybIdView.setText("手游宝id(测试版本可见):" + userUin);
            }
        } else {
            // The logged-out or missing-info branch only disables these controls. The logged-in
            // branch above re-enables the privacy switch and its row.
            addWithMsgSwitch.setClickable(false);
            addWithMsgLayout.setEnabled(false);
            addWithMsgLayout.setClickable(false);
            feedLimitSwitch.setClickable(false);
            feedLimitLayout.setEnabled(false);
            feedLimitLayout.setClickable(false);
            blackListLayout.setEnabled(false);
            logoutButton.setVisibility(View.GONE);
        }
        isUpdatingUi = false;
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and again on each return from child screens such as the profile
        // editor or login, so changes saved there are shown. A logged-out user is sent to login,
        // started with the application context.
        super.onResume();
        if (!MainLogicCtrl.sybLoginManager.isLoggedIn()) {
            LoginActivity.startLogin(DLApp.getAppContext());
        } else {
            MainLogicCtrl.statics.reportEvent(261);
            BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo(null);
            updateUserInfo(userInfo);
        }
    }

    private void openWebPage(String url, String title) {
        SubWebViewActivity.startWithTitle(this, url, title);
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
        // Each switch handler re-reads the cached self info, changes one field, saves it locally
        // and then sends it.
        if (!isUpdatingUi) {
            if ((null != addWithMsgSwitch) && (addWithMsgSwitch == buttonView)) {

                BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo(null);
                if (null != userInfo) {
                    // Checked means needConfirm 0, unchecked means 1. The local save happens
                    // before the server call, and statistics are reported only when the info
                    // exists.
                    userInfo.setNeedConfirm(isChecked ? 0 : 1);
                    MainLogicCtrl.userInfoService.saveUserInfo(userInfo);
                    MainLogicCtrl.protocolSend.setPrivacy(messageHandler, isChecked);
                    if (isChecked) {
                        MainLogicCtrl.statics.reportEventWithValue(1045, 2);
                        MainLogicCtrl.statics.reportActivityEventCode(this, 1, "true", new String[]{"06"});

                    } else {
                        MainLogicCtrl.statics.reportEventWithValue(1045, 3);
                        MainLogicCtrl.statics.reportActivityEventCode(this, 1, "false", new String[]{"06"});

                    }
                }
            } else if ((null != newVersionSwitch) && (newVersionSwitch == buttonView)) {

                BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo(null);
                if (null != userInfo) {
                    // This setting is only saved locally; no protocol call is made. The statistics
                    // below are reported even when the info is null.
                    userInfo.setNeedNewVersionInfo(isChecked);
                    MainLogicCtrl.userInfoService.saveUserInfo(userInfo);
                }
                if (isChecked) {
                    MainLogicCtrl.statics.reportEventWithValue(1049, 2);
                    MainLogicCtrl.statics.reportActivityEventCode(this, 3, "true", new String[]{"07"});
                } else {
                    MainLogicCtrl.statics.reportEventWithValue(1049, 3);
                    MainLogicCtrl.statics.reportActivityEventCode(this, 3, "false", new String[]{"07"});
                }
            } else if ((null != feedLimitSwitch) && (feedLimitSwitch == buttonView)) {
                BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo(null);
                if (null != userInfo) {
                    // The flag is the inverse of the switch: off gives 1 and on gives 0. For
                    // example, turning it off sends the map {304: "1"} through setUserInfo.
                    userInfo.setFeedLimitFlag(!isChecked ? 1 : 0);
                    MainLogicCtrl.userInfoService.saveUserInfo(userInfo);
                    HashMap<Integer, String> udata = new HashMap<Integer, String>(1);
                    udata.put(304, String.valueOf(userInfo.getFeedLimitFlag()));
                    MainLogicCtrl.protocolSend.setUserInfo(messageHandler, udata);
                    if (isChecked) {
                        MainLogicCtrl.statics.reportEventWithValue(2062, 2);
                    } else {
                        MainLogicCtrl.statics.reportEventWithValue(2062, 3);
                    }
                }
            }
        }
    }

    /**
     * Clears both radio buttons, then checks the one that matches checkedId and stores 0 for male
     * or 1 for female. Any other id leaves the stored gender unchanged but still sends it under
     * key 2. The server call comes before the local save, and the statistic is reported even when
     * the info is null.
     */
    public void onGenderChecked(RadioGroup group, int checkedId) {
        BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo(null);
        if (null != userInfo) {
            maleButton.setChecked(false);
            femaleButton.setChecked(false);
            HashMap<Integer, String> gender = new HashMap<Integer, String>(1);
            if (checkedId == R.id.setting_male) {
                maleButton.setChecked(true);
                userInfo.setGender(0);
            } else if (checkedId == R.id.setting_female) {
                femaleButton.setChecked(true);
                userInfo.setGender(1);
            }
            gender.put(2, String.valueOf(userInfo.getGender()));
            MainLogicCtrl.protocolSend.setUserInfo(messageHandler, gender);
            MainLogicCtrl.userInfoService.saveUserInfo(userInfo);
        }
        MainLogicCtrl.statics.reportEventWithValue(1040, 1);
    }

    @Override
    public void onClick(View v) {
        // Clicks that come too fast are dropped before any navigation or reporting happens.
        if (UIToolsAssitant.isClickTooFast()) {
            return;
        }
        // The about, check-update, Qmi, friend-menu, share, black-list and debug rows only post a
        // message code; messageHandler carries out the action.
        if (v == aboutLayout) {
            messageHandler.sendEmptyMessage(MSG_ABOUT);
            MainLogicCtrl.statics.reportEventWithValue(1050, 1);
            MainLogicCtrl.statics.reportActivityEventCode(this, 4, "", new String[]{"07"});
            return;
        }

        if (v == checkupLayout) {
            messageHandler.sendEmptyMessage(MSG_CHECKUP);
            MainLogicCtrl.statics.reportEventWithValue(1060, 1);
            MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "1210", new String[]{"07"});
            return;
        }

        if (v == qmiLayout) {
            messageHandler.sendEmptyMessage(MSG_QMI);
            MainLogicCtrl.statics.reportEventWithValue(1044, 1);
            MainLogicCtrl.statics.reportActivityEventCode(this, 2, "false", new String[]{"05"});
            return;
        }

        if (v == friendMenuLayout) {
            messageHandler.sendEmptyMessage(MSG_FRIEND_MENU);
            return;
        }

        if (v == shareLayout) {
            messageHandler.sendEmptyMessage(MSG_SHARE);
            return;
        }

        // The logout button only opens a confirmation dialog; the dialog's listeners handle the
        // choice.
        if (v == logoutButton) {
            showLogoutDialog();
            MainLogicCtrl.statics.reportEventWithValue(1051, 1);
            MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "1203", new String[]{"08"});

        } else if (v == blackListLayout) {
            messageHandler.sendEmptyMessage(MSG_BLACK_LIST);
            MainLogicCtrl.statics.reportEventWithValue(1046, 1);
            MainLogicCtrl.statics.reportActivityEventCode(this, 2, "", new String[]{"06"});

        } else if (v == tordmLayout) {
            messageHandler.sendEmptyMessage(MSG_TORDM);
            MainLogicCtrl.statics.reportActivityEventCode(this, 2, "", new String[]{"07"});
            return;
        } else {
            // The intent and bundle are built for every remaining view, but only the nickname and
            // mood cases use them; the editor reads hint_key, title_key and type_key (0 for
            // nickname, 1 for mood).
            Intent intent = new Intent(this, EditUserInfoActivity.class);
            Bundle bundle = new Bundle();
            switch (v.getId()) {

                case R.id.setting_headlayout:
                case R.id.setting_head:
                case R.id.setting_head_tips:
                    // Opens the avatar menu with avatarMenuListener; the image-pick and crop
                    // results come back through onActivityResult.
                    FriendAllMenuActivity.show(this, 1, avatarMenuListener);
                    MainLogicCtrl.statics.reportEventWithValue(1038, 1);
                    MainLogicCtrl.statics.reportActivityEventCode(this, 1, "", new String[]{"03"});
                    break;
                case R.id.setting_nicklayout:
                case R.id.setting_nick:
                    bundle.putString("hint_key", nickView.getText().toString());
                    bundle.putString("title_key", "昵称");
                    bundle.putInt("type_key", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    MainLogicCtrl.statics.reportEventWithValue(1039, 1);
                    MainLogicCtrl.statics.reportActivityEventCode(this, 2, "", new String[]{"03"});

                    break;
                case R.id.setting_city:
                    // The city and birthday dialogs need the loaded user info and do nothing
                    // before updateUserInfo has stored it.
                    if (null != userInfo) {
                        new CityDialog(this, userInfo.getProvence(), userInfo.getCity()).show();
                        MainLogicCtrl.statics.reportEventWithValue(1099, 1);
                        MainLogicCtrl.statics.reportActivityEventCode(this, 3, "", new String[]{"03"});
                    }
                    break;
                case R.id.setting_birth:
                    if (null != userInfo) {
                        new DateDialog(this, userInfo.getBirthday()).show();
                        MainLogicCtrl.statics.reportEventWithValue(2000, 1);
                        MainLogicCtrl.statics.reportActivityEventCode(this, 4, "", new String[]{"03"});
                    }
                    break;
                case R.id.setting_sign:
                    bundle.putString("hint_key", (userInfo != null) ? userInfo.getFeeling() : "");
                    bundle.putString("title_key", "心情");
                    bundle.putInt("type_key", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    MainLogicCtrl.statics.reportEventWithValue(1041, 1);
                    MainLogicCtrl.statics.reportActivityEventCode(this, 5, "", new String[]{"03"});
                    break;
                case R.id.setting_malelayout:
                    onGenderChecked(genderGroup, R.id.setting_male);
                    MainLogicCtrl.statics.reportActivityEventCode(this, 6, "", new String[]{"03"});
                    break;
                case R.id.setting_femalelayout:
                    onGenderChecked(genderGroup, R.id.setting_female);
                    MainLogicCtrl.statics.reportActivityEventCode(this, 7, "", new String[]{"03"});
                    break;
                case R.id.setting_account:
                case R.id.setting_account_status:
                    // Once the account is set it cannot be changed, so only a toast is shown.
                    // Otherwise the row's tag (the "" set in updateUserInfo, or "" if no tag)
                    // opens the editor in mode 5 with userUin.
                    if (hasAccountBound) {
                        showCenteredToast("手游宝帐号只能设置一次，不能再修改。", 0);
                    } else {
                        Object obj = v.getTag();
                        String account = obj != null ? (String) obj : "";
                        EditUserInfoActivity.start(this, account, 5, "手游宝帐号", userUin);
                        MainLogicCtrl.statics.reportEventWithValue(1042, 1);
                        MainLogicCtrl.statics.reportActivityEventCode(this, 1, "", new String[]{"04"});
                    }
                    break;
                case R.id.setting_wx:
                case R.id.setting_wxaccount_status:
                    // The same binding screen serves both rows: 1 is passed for the WeChat row and
                    // 2 for the QQ row.
                    BindAccountActivity.startForBind(this, 1);
                    MainLogicCtrl.statics.reportActivityEventCode(this, 2, "", new String[]{"04"});
                    break;
                case R.id.setting_qq:
                case R.id.setting_qqaccount_status:
                    BindAccountActivity.startForBind(this, 2);
                    MainLogicCtrl.statics.reportActivityEventCode(this, 3, "", new String[]{"04"});
                    break;
                case R.id.setting_asisstant_about:
                    // Opens a fixed help page in the in-app web view with its own title.
                    SubWebViewActivity.startWithTitle(this, "http://help.example/index.html", "游戏助手介绍");
                    MainLogicCtrl.statics.reportEventWithValue(1043, 1);
                    MainLogicCtrl.statics.reportActivityEventCode(this, 1, "false", new String[]{"05"});
                    break;
            }
        }
    }

    /**
     * Field initializers run at construction, before onCreate, even though they are declared after
     * the methods that use them; each helper receives this activity.
     */
    private FriendAllMenuActivity.MenuItemClickListener avatarMenuListener = new SettingMenuItemClickListener(this);
    private Handler profileHandler = new UploadFaceHandler(this);
    Handler settingHandler = new AvatarUpdateHandler(this);

    /**
     * The dialog is passed to both button listeners so that either one can act on it and close it.
     */
    private void showLogoutDialog() {
        AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
        config.title = "提示";
        config.message = "确定退出此帐号？";
        config.okButtonResIds[0] = R.string.str_ok;
        config.cancelButtonResIds[0] = R.string.str_cancel;
        final AlertDialogCustom dialog = new AlertDialogCustom(this, R.style.dialog, config);
        dialog.showDoubleButton(new LogoutConfirmClickListener(this, dialog), new CancelClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onNotify(Event event) {
        if ("UserInfo".equals(event.source.name)) {
            switch (event.what) {
                case 2:
                    updateUserInfo((BusinessUserInfo) ((Object[]) event.params)[0]);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 1 and 2 are image-pick results that lead to a crop; request 3 is the crop
        // result that triggers the upload.
        switch (requestCode) {
            case 1:
            case 2:
                handleImageResult(requestCode, resultCode, data);
                this.requestCode = requestCode;
                break;

            case 3:
                handleCropResult(data);
                break;
        }
    }

    /**
     * resultCode is only logged; the branches depend only on the temp file and the intent data.
     * When no path can be resolved, request 1 does nothing, while request 2 shows an error toast.
     */
    public void handleImageResult(final int requestCode, int resultCode, final Intent data) {
        RLog.debug("SettingLog", "onCustomerImageResult" + requestCode + " " + resultCode + " data:" + data);

        switch (requestCode) {
            case 1: {
                Uri uri;
                // For request 1, an existing temp image file at TEMP_IMAGE_PATH wins over the
                // intent's data URI; with neither, the URI is null.
                File btmFile = new File(CustomerImageController.TEMP_IMAGE_PATH);
                if (!btmFile.exists()) {
                    uri = null;
                    if (data != null) {
                        uri = data.getData();
                    }
                } else {
                    uri = Uri.fromFile(btmFile);
                }
                String path = CustomerImageController.getPathFromUri(this, uri);
                if (null != path) {
                    RLog.debug("SettingLog", "showCrop1" + requestCode + " " + resultCode + " data:" + data);
                    PhotoCropActivity.startCrop(this, path, 0, 0, 2, 2, 0);
                }
                break;
            }

            case 2: {
                if (null == data) {
                    showToast("获取图片出错");
                } else {
                    Uri originalUri = data.getData();
                    String path = CustomerImageController.getPathFromUri(this, originalUri);
                    if (null == path) {
                        showToast("获取图片出错");
                    } else {
                        RLog.debug("SettingLog", "showCrop2" + requestCode + " " + resultCode + " data:" + data);
                        PhotoCropActivity.startCrop(this, path, 0, 0, 2, 2, 0);
                    }
                }
                break;
            }
        }
    }

    /**
     * The upload starts only when the crop result carries a CROP_IMAGE_URL extra; a cancelled crop
     * with null data is ignored.
     */
    public void handleCropResult(Intent data) {
        if (null != data) {
            cropImageUrl = data.getStringExtra("CROP_IMAGE_URL");
            if (null != cropImageUrl) {
                uploadAvatar();
            }
        }
    }

    private void uploadAvatar() {
        // Each upload gets a new thread at priority 1, which is Thread.MIN_PRIORITY, so the upload
        // runs off the UI thread.
        Thread uploadThread = new AvatarUploadThread(this);
        uploadThread.setPriority(1);
        uploadThread.start();
    }

    public void onInviteDismissed() {
        // Sends the start-info request at most once until onConfirm resets the flag, so repeated
        // dismissals do not repeat it.
        if (!isStartInfoRequested) {
            StartInfoCtrl.sendStartRequest(messageHandler, 2);
            isStartInfoRequested = true;
        }
    }

    @Override
    public void onConfirm() {
        isStartInfoRequested = false;
    }
}
