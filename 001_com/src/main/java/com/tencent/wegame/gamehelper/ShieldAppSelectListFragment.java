/*
 * Shows the packages listed in the notification shield config as a list of icons and labels, and
 * sends the user to system settings to change each one. onCreateView wires the views, then
 * loadAppList looks up each configured package through PackageManager in a background AsyncTask
 * and hands the resulting AppInfo list to AppListAdapter. The one-tap action first checks the
 * accessibility service. If the service is off, the user is sent to accessibility settings with
 * request code 400, and onActivityResult retries the auto setting when that code comes back.
 * Tapping a row opens that app's details settings and reports an event.
 */
package com.tencent.wegame.gamehelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.dslist.core.CommonAdapter;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.common.ui.WGProgressDialog;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;
import com.tencent.wegame.freeplay.PermissionsFragment;
import com.tencent.wegame.freeplay.accessibility.MyAccessibilityService;
import com.tencent.wegame.util.AppUtil;
import com.tencent.wegame.freeplay.config.ConfigMgr;
import com.tencent.wegame.freeplay.config.pojo.ShieldNotificationSetting;
import com.tencent.wegame.gamelauncher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The fields are assigned in onCreateView and later read by the load task and the click handlers,
 * so none of those may run before the view is created.
 */
public class ShieldAppSelectListFragment extends PermissionsFragment {

    private TextView tipsView;
    private ListView listView;
    private AppListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_shield_notification_list, container, false);
        listView = (ListView) root.findViewById(R.id.app_list);
        root.findViewById(R.id.auto_set_shield).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shieldAllApps();
            }
        });
        tipsView = (TextView) root.findViewById(R.id.perm_tips);
        // The label from getTipText is substituted into the resource format string, and the result
        // is parsed as HTML, so any markup in the resource is rendered rather than shown as
        // literal text.
        String content = String.format(getString(R.string.notification_op_tips), getTipText());
        tipsView.setText(Html.fromHtml(content));

        // The adapter must be attached before loadAppList starts, because onPostExecute writes its
        // results into this same adapter field.
        adapter = new AppListAdapter(getActivity());
        listView.setAdapter(adapter);
        loadAppList();

        return root;
    }

    /**
     * The auto setting needs the accessibility service, so without it the user is routed to
     * accessibility settings instead. The request code 400 links that round trip to
     * onActivityResult. The usage event is reported only on the branch that actually starts the
     * auto setting.
     */
    public void shieldAllApps() {
        boolean enabled = MyAccessibilityService.isAccessibilityEnabled(getActivity());
        if (!enabled) {
            // 提醒用户打开辅助权限
            AppUtil.openAccessibilitySettings(getActivity(), 400);
        } else {
            AuxiliaryHelper.openAutoSetting(null, getActivity());
            ReportServiceProtocol service =
                    WGServiceManager.getService(ReportServiceProtocol.class);
            service.reportEventValues(getContext(), "launcher_shieldAllApp");
        }
    }

    /**
     * Picks the label inserted into the tips text by running AppUtil's device checks in a fixed
     * order. The first check that matches wins, and a device matching none of them gets the
     * generic fallback text.
     */
    public String getTipText() {
        String tip;
        if (AppUtil.isOppo()) {
            tip = "屏幕顶部显示";
        } else if (AppUtil.isHuawei()) {
            tip = "横幅";
        } else if (AppUtil.isMiui()) {
            tip = "悬浮通知";
        } else if (AppUtil.isVivo()) {
            tip = "顶部预览样式";
        } else {
            tip = "类似\"弹框预览\"或\"横幅显示\"";
        }
        return tip;
    }

    /**
     * Runs on the AsyncTask worker thread. It returns an empty immutable list when the fragment is
     * detached, and an empty ArrayList when the config is missing or has no packages. Otherwise it
     * returns one AppInfo per configured package that is installed, in config order. Packages that
     * are not found are skipped, so the list can be shorter than the config.
     */
    private List<AppInfo> getShieldedAppList() {
        List<AppInfo> appInfos;
        Activity activity = getActivity();
        PackageManager pm = activity != null ? activity.getPackageManager() : null;
        if (activity == null) {
            appInfos = Collections.emptyList();
        } else {
            ShieldNotificationSetting.NotificationStrConfig config =
                    ConfigMgr.getInstance()
                            .getNotificationStrConfig(getContext());
            if (config == null || CollectionUtils.isEmpty(config.shieldPkgs)) {
                TLog.e("ShieldNotificationListFragment", "notification shield config is null, request is refused");
                appInfos = new ArrayList<>();
            } else {
                // The loop iterates over its own copy of the config's package list rather than the
                // config field itself.
                List<String> pkgs = new ArrayList<>(config.shieldPkgs);
                appInfos = new ArrayList<>();
                for (String pkg : pkgs) {
                    PackageInfo pi = null;
                    try {
                        pi = activity.getPackageManager().getPackageInfo(pkg, 0);
                        if (pi != null) {
                            appInfos.add(toAppInfo(pm, pi));
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
            }
        }
        return appInfos;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the return from the accessibility settings screen opened by shieldAllApps. The
        // service state is checked again, because the user may have come back without enabling it.
        // If it is still off, a toast prompts them; otherwise the auto setting starts. Unlike
        // shieldAllApps, this path reports no usage event.
        if (400 == requestCode) {
            boolean enabled = MyAccessibilityService.isAccessibilityEnabled(getActivity());
            if (!enabled) {
                WGToast.showToast(getActivity(), "请按照提示打开辅助权限");
            } else {
                AuxiliaryHelper.openAutoSetting(null, getActivity());
            }
        }
    }

    /**
     * The progress dialog is shown on the UI thread before the work starts. The list is then built
     * on a worker thread. Back on the UI thread, the result fills the adapter and the dialog is
     * dismissed.
     */
    private void loadAppList() {
        new AsyncTask<Void, Void, List<AppInfo>>() {

            private Dialog progressDialog;
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = WGProgressDialog.show(getActivity(), "正在加载...");
            }

            @Override
            protected List<AppInfo> doInBackground(Void... voids) {
                return getShieldedAppList();
            }

            @Override
            protected void onPostExecute(List<AppInfo> appInfos) {
                super.onPostExecute(appInfos);
                adapter.replaceItems(appInfos);
                progressDialog.dismiss();
            }
        }.execute();
    }

    /**
     * Loads the label and icon from the package's ApplicationInfo through PackageManager. It is
     * called only from getShieldedAppList, which runs on the worker thread.
     */
    private AppInfo toAppInfo(PackageManager pm, PackageInfo pi) {
        AppInfo appInfo = new AppInfo();
        appInfo.packageName = pi.packageName;
        appInfo.label = pi.applicationInfo.loadLabel(pm);
        appInfo.icon = pi.applicationInfo.loadIcon(pm);
        return appInfo;
    }

    public static class AppListAdapter extends CommonAdapter<AppInfo> {

        public AppListAdapter(Context context) {
            super(context, R.layout.list_item_appinfo);
        }

        @Override
        public void convert(ViewHolder holder, final AppInfo app, int position, int viewType, boolean payload) {
            ImageView iconView = (ImageView) holder.getView(R.id.app_icon);
            iconView.setImageDrawable(app.icon);
            TextView nameView = (TextView) holder.getView(R.id.app_name);
            nameView.setText(app.label);

            // The same listener is attached to both the whole row and the settings button. Tapping
            // either one opens that app's details screen and reports launcher_shieldApp with the
            // package name.
            View.OnClickListener performOpenSettings = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtil.openAppDetailsSettings(v.getContext(), app.packageName);
                    ReportServiceProtocol service =
                            WGServiceManager.getService(ReportServiceProtocol.class);
                    service.reportEventValues(context, "launcher_shieldApp",
                            "packageName", app.packageName);
                }
            };
            holder.getView(R.id.app_layout).setOnClickListener(performOpenSettings);
            holder.getView(R.id.setting_btn).setOnClickListener(performOpenSettings);
        }
    }

    /**
     * A plain holder filled by toAppInfo and read by AppListAdapter.convert. The label is a
     * CharSequence because that is the type loadLabel returns.
     */
    public static class AppInfo {
        public String packageName;
        public Drawable icon;
        public CharSequence label;
    }
}
