/*
 * Settings page that routes entries to feedback, about, privacy, an optional pink-name web page,
 * and logout and keep-alive for logged-in users. A checkbox mirrors the float-window permission.
 * Toggling it opens the system permission setting, or a help page when that cannot be opened.
 * permissionCheckTask is posted on resume and removed on pause. It syncs the box with the real
 * permission, records a granted permission in config, and updates a red dot that stays visible
 * until the permission is held or has once been recorded.
 */
package com.tencent.wegame.hall.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ff.ffloater.floatwindow.FloatWindowPermissionChecker;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.config.ConfigManager;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.PrefsUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ConfigServiceProtocol;
import com.tencent.wegame.framework.services.business.KeepLiveServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.hall.R;
import com.tencent.wegame.util.ActivityOpenHelper;
import com.tencent.wegame.util.SetUtils;
import com.tencent.wegame.web.WebActivity;

@NavigationBar(title = "设置", showBack = true)
public class WGSettingActivity extends WGActivity implements View.OnClickListener {
    private static final String TAG = WGSettingActivity.class.getSimpleName();



    public static void launch(Context context) {
        Intent intent = new Intent(context, WGSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        findViewById(R.id.set_feedback).setOnClickListener(this);
        findViewById(R.id.set_about).setOnClickListener(this);
        findViewById(R.id.set_feedback).setOnClickListener(this);
        findViewById(R.id.set_private).setOnClickListener(this);


        // The pink-name entry is shown only when getPinkNameUrl returns a non-empty URL, that is,
        // when the isShowPink config is not "0".
        if (TextUtils.isEmpty(getPinkNameUrl())) {
            findViewById(R.id.set_pink).setVisibility(View.GONE);
        } else {
            findViewById(R.id.set_pink).setVisibility(View.VISIBLE);
            findViewById(R.id.set_pink_name).setOnClickListener(this);
        }

        // Logout and keep-alive are wired only for a logged-in session. Otherwise both entries and
        // the keep-alive divider are hidden.
        if (isUserLoggedIn()) {
            findViewById(R.id.set_logout).setOnClickListener(this);
            findViewById(R.id.set_alive).setOnClickListener(this);
        } else {
            findViewById(R.id.set_logout).setVisibility(View.GONE);
            findViewById(R.id.set_alive).setVisibility(View.GONE);
            findViewById(R.id.set_alive_divider).setVisibility(View.GONE);
        }

        voiceChoiceCheckBox = (CheckBox) findViewById(R.id.voice_choice);
        mRedView = findViewById(R.id.red_point);

        voiceChoiceCheckBox.setOnCheckedChangeListener(checkedChangeListener);

        //判断是否开启权限
        updateRedPointVisibility();

    }

    /**
     * Once HAVE_CLICK_PERMISSION is stored, the dot stays hidden even if the permission is later
     * lost, because the stored flag is only ever written as true.
     */
    private void updateRedPointVisibility() {
        if (mRedView != null) {
            boolean permission = FloatWindowPermissionChecker.hasPermission(getApplicationContext());
            boolean clickedPermission = ConfigManager.getInstance().getBooleanConfig("HAVE_CLICK_PERMISSION", false);

            //已有悬浮窗权限或曾获得过权限时不显示红点
            if (permission || clickedPermission) {
                mRedView.setVisibility(View.GONE);

            } else {
                mRedView.setVisibility(View.VISIBLE);
            }


        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 立即及延迟多次检查权限状态
        MainLooper.getInstance().post(permissionCheckTask);
        MainLooper.getInstance().postDelayed(permissionCheckTask, 1000);
        MainLooper.getInstance().postDelayed(permissionCheckTask, 2000);
        MainLooper.getInstance().postDelayed(permissionCheckTask, 3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // One removeCallbacks drops every pending post of the task, so no check runs while the
        // page is paused.
        MainLooper.getInstance().removeCallbacks(permissionCheckTask);
    }

    /**
     * Logged in means the session state equals TICKET_SUCCESS. The method returns false when the
     * session service is not registered.
     */
    private boolean isUserLoggedIn() {
        SessionServiceProtocol serviceProtocol = WGServiceManager.getService(SessionServiceProtocol.class);
        if (serviceProtocol != null) {
            return SessionServiceProtocol.SessionState.TICKET_SUCCESS.equals(
                    serviceProtocol.getSessionState().getValue());
        }
        return false;
    }


    private CheckBox voiceChoiceCheckBox;
    private View mRedView;

    /**
     * Checking and unchecking behave the same way. The listener tries to open the system
     * float-window setting, and if that returns false, it reports a statistic and opens the help
     * page with the common parameters appended.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (!FloatWindowPermissionChecker.openPermissionSetting(WGSettingActivity.this)) {
                String url = EnvConfig.getHostUrl() + "/help/gl/show";
                StatisticUtils.report(300, 23303);
                WebActivity.launch(WGSettingActivity.this, "设置页面", SetUtils.appendCommonParams(url));
            }
        }
    };

    private Runnable permissionCheckTask = new Runnable() {
        @Override
        public void run() {
            // A granted permission is stored permanently, which is what keeps the red dot hidden
            // afterwards.
            boolean permission = FloatWindowPermissionChecker.hasPermission(getApplicationContext());

            if (permission) {
                ConfigManager.getInstance().putBooleanConfig("HAVE_CLICK_PERMISSION", true);
            }

            Log.e(TAG, "permission = " + permission);
            // The listener is detached around setChecked, so a sync done in code does not re-enter
            // checkedChangeListener and open the permission setting again.
            if (voiceChoiceCheckBox != null && voiceChoiceCheckBox.isChecked() != permission) {
                voiceChoiceCheckBox.setOnCheckedChangeListener(null);
                voiceChoiceCheckBox.setChecked(permission);
                voiceChoiceCheckBox.setOnCheckedChangeListener(checkedChangeListener);
            }
            updateRedPointVisibility();
        }
    };

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.set_feedback) {
            StatisticUtils.report(300, 23304);
            launchActivityUsingDefaultScheme("feed_back");

        } else if (i == R.id.set_about) {

            launchActivityUsingDefaultScheme("about_us");

        } else if (i == R.id.set_logout) {
            // Only the positive button acts. It broadcasts the logout action through the
            // application context, closes the page and reports the event.
            WGDialogHelper.showSelectDialog(this, null, "确认退出当前账号？", "取消", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        getApplicationContext().sendBroadcast(new Intent(WGActivity.Companion.getLogoutAction()));
                        finish();
                        StatisticUtils.report(600, 23405);
                        TLog.e(TAG,"sendBroadcast getLOGOUT_ACTION");
                    }
                }
            });

        } else if (i == R.id.set_alive) {

            // A model string containing both checked tokens always gets the whitelist page. Other
            // devices get it only when the keep-alive service is missing or allows keep-alive. The
            // voice_chat_alive_first_set flag is saved in every case.
            if (Build.MODEL.toLowerCase().contains("oppo") && Build.MODEL.toLowerCase().contains("r11")) {
                String url = EnvConfig.getHostUrl() + "/syb/helper/whiteList";
                WebActivity.launch(this, "设置页面", SetUtils.appendCommonParams(url));
            } else {
                KeepLiveServiceProtocol face = WGServiceManager.getService(KeepLiveServiceProtocol.class);
                if (face == null || face.isKeepLiveAllowed(this)) {
                    String url = EnvConfig.getHostUrl() + "/syb/helper/whiteList";
                    WebActivity.launch(this, "设置页面", SetUtils.appendCommonParams(url));
                }
            }
            PrefsUtils.savePrefBoolean(this, "voice_chat_alive_first_set", true);

        } else if (i == R.id.set_pink_name) {
            String pinkNameUrl = getPinkNameUrl();
            if (!TextUtils.isEmpty(pinkNameUrl)) {
                ActivityOpenHelper.openWebPage(this, pinkNameUrl);
            } else {
                WGToast.showToast("url is empty!");
            }
        } else if (i == R.id.set_private) {
            Intent intent = new Intent(this, PrivatePermissionActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Returns "" when the config service is missing or isShowPink equals "0", which is also its
     * default. Any other value, such as "1", returns the host URL plus the fixed pink-name path.
     */
    private String getPinkNameUrl() {
        ConfigServiceProtocol serviceProtocol = WGServiceManager.getService(ConfigServiceProtocol.class);
        String isShowPink = serviceProtocol != null ? serviceProtocol.getConfig("isShowPink", "0") : "0";
        if (TextUtils.equals(isShowPink, "0")) {//不显示
            return "";
        } else {
            return EnvConfig.getHostUrl() + "/syb/pickname/index.html";
        }
    }
}
