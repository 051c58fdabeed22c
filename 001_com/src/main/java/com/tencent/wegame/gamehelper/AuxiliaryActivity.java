/*
 * Shows the do-not-disturb screen: a list built from every AuxiliaryItem and rendered by
 * AuxiliaryAdapter, plus a notice whose trailing phrase is a tappable link to the feedback page.
 * The request codes declared here are shared with the adapter, which passes
 * MANUAL_NOTIFICATION_SHIELD_REQ when it sends the user to accessibility settings.
 * onActivityResult calls requestAccessibilityPermission only after confirming accessibility is on,
 * so from there the matching ROM branch goes straight to its vendor permission step.
 */
package com.tencent.wegame.gamehelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.config.ConfigManager;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.freeplay.accessibility.MyAccessibilityService;
import com.tencent.wegame.freeplay.accessibility.oem.HuaweiPermissionCheck;
import com.tencent.wegame.util.oem.HuaweiUtil;
import com.tencent.wegame.freeplay.accessibility.oem.MiUIPermissionCheck;
import com.tencent.wegame.freeplay.accessibility.oem.OppoPermissionCheckTask;
import com.tencent.wegame.util.oem.OppoUtil;
import com.tencent.wegame.freeplay.accessibility.oem.VivoPermissionCheck;
import com.tencent.wegame.util.oem.VivoUtil;
import com.tencent.wegame.util.AppUtil;
import com.tencent.wegame.gamelauncher.R;

import java.util.ArrayList;
import java.util.List;

@NavigationBar
public class AuxiliaryActivity extends WGActivity {

    /**
     * Request codes for activities started for a result from this screen and its adapter; the
     * adapter uses MANUAL_NOTIFICATION_SHIELD_REQ.
     */
    public static final int CAP_REQUEST_CODE = 100;
    public static final int SHIELD_SMS_REQ = 200;
    public static final int NOTIFICATION_ACCESS_PERM_REQ = 300;
    public static final int MANUAL_NOTIFICATION_SHIELD_REQ = 400;
    public static final int MANUAL_OPEN_PHONE_PERM_REQ = 401;
    public static final int MANUAL_OPEN_BIND_START_REQ = 402;

    public static int OVERLAY_PERMISSION_REQ_CODE = 1234;

    private ListView listView;
    private AuxiliaryAdapter adapter;
    /**
     * The clickable span covers the last feedbackHint.length() characters of this text, so the
     * text must keep ending with exactly feedbackHint; with the six-character hint the span covers
     * the final six characters.
     */
    private String noticeText = "目前屏蔽短信和屏蔽通知还处于公开验证阶段，部分机型可能无效，请谨慎开启，如出现问题请点这里反馈";
    private String feedbackHint = "请点这里反馈";

    /**
     * A null context is ignored; the activity is started with no extras.
     */
    public static void launch(Context context) {
        if (context != null) {
            Intent it = new Intent(context, AuxiliaryActivity.class);
            context.startActivity(it);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auxiliary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("防打扰");

        listView = findViewById(R.id.grid_view);
        WGServiceManager.getInstance();
        SessionServiceProtocol sessionService = WGServiceManager.getService(SessionServiceProtocol.class);
        // The session's user name is passed as the adapter's userId.
        adapter = new AuxiliaryAdapter(this,
                sessionService.getUserName(), R.layout.layout_list_item_auxiliary);

        List<Object> lst = new ArrayList<>();
        // Rows follow enum declaration order: SMS shielding first, then notification shielding.
        for (AuxiliaryItem item : AuxiliaryItem.values()) {
            lst.add(item);
        }
        adapter.replaceItems(lst);
        listView.setAdapter(adapter);
        TextView textView = findViewById(R.id.notice);
        SpannableString spannableString = new SpannableString(noticeText);
        // Overrides the default link look so the feedback phrase is drawn black and underlined; a
        // click opens the feedback page through the default scheme and reports the event.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLACK);//设置组件颜色
                ds.setUnderlineText(true);//设置有下划线
            }

            @Override
            public void onClick(View widget) {
                launchActivityUsingDefaultScheme("feed_back");
                ReportServiceProtocol reportServiceProtocol = WGServiceManager.getService(ReportServiceProtocol.class);
                reportServiceProtocol.reportEventValues(AuxiliaryActivity.this,"auxiliary_do_feed_back");
            }
        }, noticeText.length() - feedbackHint.length(), noticeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView would not dispatch touches to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are not consulted; what happens depends only on the request code and
        // the current accessibility state.
        super.onActivityResult(requestCode, resultCode, data);

        // 99 is the request code every branch below passes when opening accessibility settings.
        // Returning from there stores the time and runs the check again once accessibility is on.
        if (requestCode == 99) {
            ConfigManager.getInstance().putLongConfig("auto_set_perm_time", System.currentTimeMillis());
            if (MyAccessibilityService.isAccessibilityEnabled(this)) {
                TLog.d("AuxiliaryActivity", "launch from onActivityResult");
                requestAccessibilityPermission((Activity) this);
            }
        }
    }

    /**
     * Only the first matching ROM branch runs, in the order Oppo, Vivo, MIUI, Huawei; other
     * devices get nothing. In every branch the vendor permission step runs only once accessibility
     * is on. Otherwise settings are opened with request code 99 and the check repeats on return
     * only if accessibility was turned on.
     */
    private void requestAccessibilityPermission(final Activity activity) {

        if ((OppoUtil.isColorOsV3Rom() || OppoUtil.hasOppoSafeCenter(activity))
                && !OppoPermissionCheckTask.allPermissionsGranted(activity)) {
            // This branch checks the application context while the others check the activity.
            // Because of its extra allPermissionsGranted test, a device whose vendor permissions
            // are already granted falls through to the later ROM checks.
            if (!MyAccessibilityService.isAccessibilityEnabled(getApplication())) {
                // 检测无障碍权限是否开启
                AppUtil.openAccessibilitySettings(activity, 99);
            } else {
                // The vendor step receives the app's display label and package name.
                OppoPermissionCheckTask.requestPermissions(activity, "手游宝", activity.getPackageName());
            }
        } else if (VivoUtil.isVivoRom(activity) && !VivoPermissionCheck.isVivoPermissionGranted(activity)) {
            if (!MyAccessibilityService.isAccessibilityEnabled(activity)) {
                // 检测无障碍权限是否开启
                AppUtil.openAccessibilitySettings(activity, 99);
            } else {
                VivoPermissionCheck.checkPermissionAndGuide(activity, "手游宝", activity.getPackageName());
            }
        } else if (AppUtil.isMiui()) {
            if (!MyAccessibilityService.isAccessibilityEnabled(activity)) {
                // 检测无障碍权限是否开启
                AppUtil.openAccessibilitySettings(activity, 99);
            } else {
                MiUIPermissionCheck.checkAndRequestPermissions(activity, "手游宝");
            }
        } else if (HuaweiUtil.isNewerVersionSupported(activity)) {
            if (!MyAccessibilityService.isAccessibilityEnabled(activity)) {
                // 检测无障碍权限是否开启
                AppUtil.openAccessibilitySettings(activity, 99);
            } else {
                HuaweiPermissionCheck.checkPermissions(activity, "手游宝");
            }
        }
    }
}
