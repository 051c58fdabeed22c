/*
 * Splash screen that gates app start: it rejects unsupported devices, then shows the launch layout
 * and swaps in a themed background view loaded on a background executor. On first run it hands off
 * to PermissionActivity and waits for its result; otherwise, or once permissions are granted, it
 * posts message 100 to its handler. When that message fires, it opens either the guide screen
 * (first run) or the home or login page, then finishes. Each onStart turns a push-notification
 * click or a "jump" URI into a "pending_intent" extra on this activity's own intent, and
 * routeToHome copies every extra of that intent onto the home intent. launchScheduled and the
 * pending handler message are the state these steps share.
 */
package com.tencent.wegame.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.ProcessUtils;
import com.tencent.wegame.common.utils.SafeIntent;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.common.utils.ThemeUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.thread.AppExecutors;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.login.guide.GuideActivity;
import com.tencent.wegame.module.login.R;
import com.tencent.wglogin.authsuite.WGLogin;
import com.tencent.wglogin.wgauth.WGLicense;

import java.net.URLDecoder;
import java.util.Properties;

import org.json.JSONObject;

public class LaunchActivity extends WGActivity {
    private static final String TAG = LaunchActivity.class.getSimpleName();

    /**
     * Guards scheduleLaunch so that repeated calls before the next onResume post only one launch
     * message.
     */
    private boolean launchScheduled = false;
    /**
     * Created while the activity is being constructed, so it is bound to the main looper and
     * proceedAfterWelcome runs on the UI thread; 100 is the only message code it handles.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                proceedAfterWelcome();
            }
        }
    };

    public static void launchWithPendingIntent(Context context, String pendingIntent) {
        Intent intent = createPendingIntent(context, pendingIntent);
        context.startActivity(intent);
    }

    public static Intent createPendingIntent(Context context, String pendingScheme) {
        return createPendingIntent(context, pendingScheme, -1);
    }

    /**
     * Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity. launchFlags defaults
     * to -1 through the two-argument overload, and both values travel as extras.
     */
    public static Intent createPendingIntent(Context context, String pendingScheme, int launchFlags) {
        Intent intent = new Intent(context, LaunchActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("pending_intent_flags", launchFlags);
        intent.putExtra("pending_intent_src_url", pendingScheme);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On an unsupported device the alert dialog stays up and nothing else is set up; its
        // button kills the app.
        if (!checkDeviceSupported()) {
            return;
        }

        //去掉电池栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_launch);

        // Building the themed view is kept off the UI thread. The result is posted back and is
        // skipped if the activity was destroyed meanwhile or no view was returned, which leaves
        // the plain layout in place.
        AppExecutors.getInstance().getNetworkIO().execute(new Runnable() {
            @Override
            public void run() {
                final View launchBackgroundView = ThemeUtils.getLaunchBackgroundView(LaunchActivity.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(!isActivityDestroyed() && launchBackgroundView != null) {
                            setContentView(launchBackgroundView);
                        }
                    }
                });
            }
        });

        // Permission gate: a missing or false cached flag sends the user to PermissionActivity
        // with request 10001, and launching waits for onActivityResult. If no cache service is
        // available, the gate is skipped and launch is scheduled directly.
        CacheServiceProtocol cacheServiceProtocol = WGServiceManager.getService(CacheServiceProtocol.class);
        if(cacheServiceProtocol != null) {
            Boolean isPermissionRequested = cacheServiceProtocol.getObject("KEY_REQUESTPERMISSIONS",Boolean.class);
            if(isPermissionRequested == null || !isPermissionRequested) {
                Intent intent = new Intent(this, PermissionActivity.class);
                startActivityForResult(intent,10001);
                return;
            }
        }
        scheduleLaunch();
    }

    private boolean checkDeviceSupported() {
        boolean supported = true;
        // The ABI list is used only for logging and for the statistics report below.
        String cpuAbis = DeviceUtils.getSupportedCpuABI().toString();
        TLog.i(TAG, "cpu arc " + cpuAbis);
        if (!DeviceUtils.isSupportedDevice()) {
            WGDialogHelper.showAlertDialog(this, "温馨提示", "你的设备暂不支持手游宝，请换台手机吧！" + "\n如有疑问，请加QQ群：123456789反馈。" + "", getString(R.string.sure), false, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ProcessUtils.killApp(getApplicationContext());
                }
            });

            Properties properties = new Properties();
            properties.put("cpu_abis", cpuAbis);
            StatisticUtils.report(0, 900001, properties);
            TLog.i(TAG, "unsupported cpu abis " + cpuAbis);
            return false;
        }

        return supported;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK stores the flag, so later starts skip the permission screen. Any other
        // result from request 10001 closes the splash without launching.
        if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                CacheServiceProtocol cacheServiceProtocol = WGServiceManager.getService(CacheServiceProtocol.class);
                if(cacheServiceProtocol != null) {
                    cacheServiceProtocol.put("KEY_REQUESTPERMISSIONS",true);
                }
                scheduleLaunch();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        handleIntentUri();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag lets a later scheduleLaunch post again; removeMessages there keeps the
        // pending messages to at most one.
        launchScheduled = false;
    }

    private void scheduleLaunch() {
        if (!launchScheduled) {
            launchScheduled = true;

            // remove schedule if necessary
            handler.removeMessages(100);

            // if the intent carries extras, launch immediately rather than wait 1 second
            if (SafeIntent.getExtras(getIntent()) != null) {
                handler.sendEmptyMessage(100);
            } else {
                handler.sendEmptyMessageDelayed(100, 1 * 1000);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed so the user cannot leave the splash before routing happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // disabled back in splash activity
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleIntentUri() {
        Intent intent = getIntent();
        // Presence of this extra marks a start from a push-notification click.
        if (intent.hasExtra("tag.tpush.NOTIFIC")) {
            handlePushClick();
        }
        //处理Scheme调用
        final Uri uri = intent.getData();
        // Example: a URI whose host is "jump" and whose "intent" query holds
        // "<app_page_scheme>://..." gives an ACTION_VIEW intent limited to this package and stored
        // as "pending_intent". The scheme match ignores case. Inner URIs with any other scheme are
        // only logged, and parse errors are caught and logged.
        if (uri != null && uri.getHost() != null && uri.getHost().equalsIgnoreCase("jump")) {
            String intentScheme = uri.getQueryParameter("intent");
            try {
                intent = getIntent();
                if (!TextUtils.isEmpty(intentScheme)) {
                    Uri nextUri = Uri.parse(intentScheme);
                    String appScheme = getResources().getString(R.string.app_page_scheme);
                    if (nextUri.getScheme() != null && nextUri.getScheme().equalsIgnoreCase(appScheme)) {
                        Intent nextIntent = new Intent(Intent.ACTION_VIEW);
                        nextIntent.setData(nextUri);
                        nextIntent.setPackage(getPackageName());
                        intent.putExtra("pending_intent", nextIntent);
                    } else {
                        TLog.i(TAG, "ignore jump intent with unsupported scheme " + nextUri.getScheme());
                    }
                }
            } catch (Exception e) {
                TLog.printStackTrace(e);
            }
        }
    }


    private void handlePushClick() {
        // The push custom content must be JSON with an "intent" key. getString throws if the key
        // is absent, and the catch below absorbs that. The value is URL-decoded as UTF-8 before
        // being wrapped in an ACTION_VIEW intent under "pending_intent".
        XGPushClickedResult clickedResult = XGPushManager.onActivityStarted(this);
        if (clickedResult != null) {
            String customData = clickedResult.getCustomContent();
            if (customData != null && !customData.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(customData);
                    String intent = jsonObject.getString("intent");

                    if (!TextUtils.isEmpty(intent)) {
                        Intent originalIntent = getIntent();
                        if (originalIntent != null) {
                            intent = URLDecoder.decode(intent, "UTF-8");
                            Intent nextIntent = new Intent(Intent.ACTION_VIEW);
                            nextIntent.setData(Uri.parse(intent));
                            originalIntent.putExtra("pending_intent", nextIntent);
                        }
                    }
                } catch (Exception e) {
                    TLog.printStackTrace(e);
                }
            }
        }
    }


    private void proceedAfterWelcome() {
        CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);
        if (cacheService != null) {
            // The stored flag is only ever set to true, so the guide is shown once. After that,
            // every start goes straight to routeToHome.
            Boolean isWelcomeShowed = cacheService.getObject("has_showed_welcome_5_1", Boolean.class);
            if (isWelcomeShowed != null && isWelcomeShowed) {
                // 路由到主页面
                routeToHome();
            } else {
                // 需要进入新引导页
                GuideActivity.launch(this);
                cacheService.putWithOptions("has_showed_welcome_5_1", true, CacheServiceProtocol.CachePriority.Config, CacheServiceProtocol.CacheValidTime.VIP);
            }
        }

        // Runs on every path, so if no cache service exists the splash just closes without
        // starting anything.
        finish();
    }

    private void routeToHome() {
        WGLicense wgLicense = WGLogin.getWGLicense();
        // With a valid license the home page is opened by an app-scheme URI with CLEAR_TOP, and
        // the launch intent's extras (including any "pending_intent") are forwarded. Otherwise the
        // inherited launchActivityUsingDefaultScheme opens "login".
        if (wgLicense != null && wgLicense.isValid()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(new Uri.Builder()
                    .scheme(getResources().getString(R.string.app_page_scheme))
                    .authority(getString(R.string.host_main))
                    .build());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Bundle bundle = SafeIntent.getExtras(getIntent());
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        } else {
            launchActivityUsingDefaultScheme("login");
        }
    }
}
