/*
 * Checks a remote upgrade service for a newer app version and leads the user through downloading
 * and installing it. checkUpgrade posts two requests built from the same parameters: a one-time
 * report of the current version code and an upgrade query. The query reply is validated field by
 * field. Any failure, or a reply offering no update, ends in
 * OnUpdateListener.onUpgradeUnavailable, while a valid offer opens the upgrade dialog. Accepting
 * the offer downloads the APK to a fixed file, shows progress in that dialog and installs the file
 * on success; the upgrading and downloading flags block a second dialog or download.
 */
package com.tencent.wegame.mangod.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.dir.DirManager;
import com.tencent.wegame.common.downloadservice.DefaultNotificationBuild;
import com.tencent.wegame.common.downloadservice.DownloadService;
import com.tencent.wegame.common.downloadservice.DownloadTask;
import com.tencent.wegame.common.downloadservice.SimpleDownloadCallback;
import com.tencent.wegame.common.protocol.commonhttp.CommonHttpProtocol;
import com.tencent.wegame.common.protocol.commonhttp.CommonHttpProtocolCallback;
import com.tencent.wegame.common.ui.dialog.CommonDialog;
import com.tencent.wegame.common.utils.ApkUtils;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.PrefsUtils;
import com.tencent.wegame.common.utils.VersionUtils;
import com.tencent.wegame.framework.app.permission.PermissionUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.resource.GlobalConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AppUpgradeManager {

    private static final String logTag = AppUpgradeManager.class.getSimpleName();

    /**
     * The query and report endpoints are static, and the constructor switches them to test
     * endpoints when the test environment is active.
     */
    private static String updateUrl = "http://upgrade.example/lua/tgp_app/update_tgpapp";
    private static String reportUrl = "http://upgrade.example/lua/tgp_app/report_dowload_tgpapp";
    private static final String apkPath = DirManager.getSystemDownloadDir() + "mangod.apk";
    private static AppUpgradeManager instance;
    /**
     * Optional receiver of outcomes; when it is null, the outcome is simply not delivered.
     */
    OnUpdateListener listener;
    private Context context;
    private DownloadService downloadService;
    /**
     * True from the start of an APK download until its finish callback; further download requests
     * are ignored in between.
     */
    private boolean downloading;
    /**
     * True while the upgrade dialog is open; reset by either button in it.
     */
    private boolean upgrading;
    /**
     * Kept so download progress can be drawn into the same dialog.
     */
    private CommonDialog upgradeDialog;

    private AppUpgradeManager(Context context) {
        // The switch rewrites the static fields, so it also holds for every instance created
        // afterwards.
        if (EnvConfig.isTestEnv()) {
            updateUrl = "http://test.upgrade.example/lua/tgp_app/update_tgpapp";
            reportUrl = "http://test.upgrade.example/lua/tgp_app/report_dowload_tgpapp";
        }
        this.context = context;
    }

    public void setUpdateListener(OnUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Lazily creates the singleton; the first context is kept until release clears it.
     */
    public static AppUpgradeManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppUpgradeManager(context);
        }

        return instance;
    }

    /**
     * Dropping the instance lets the next getInstance build a fresh one with a new context;
     * callbacks already posted still refer to the old instance.
     */
    public static void release() {
        instance = null;
    }

    public static AppUpgradeManager getExistingInstance() {
        return instance;
    }

    /**
     * Both requests are posted one after the other without waiting, and the report result does not
     * affect the upgrade query.
     */
    public void checkUpgrade() {
        reportCurrentVersionIfNeeded();
        queryUpgradeConfig();
    }

    // Each app version is reported only once; a pref flag per version code remembers it.
    private void reportCurrentVersionIfNeeded() {
        if (context != null) {
            final String versionKey = "Version_Report_" + VersionUtils.getVersionCode(context);
            boolean hasReported = PrefsUtils.loadPrefBoolean(context, versionKey, false);
            if (!hasReported) {
                CommonHttpProtocol commonHttpProtocol = new CommonHttpProtocol(reportUrl);
                HashMap<String, Object> reqContent = buildRequestParams();
                commonHttpProtocol.postReq(reqContent, new CommonHttpProtocolCallback() {
                            @Override
                            public void onSucceeded(Map<String, Object> resultMap, boolean isFromCache) {
                                // The flag is saved only on success, so a failed report is sent
                                // again on the next check.
                                PrefsUtils.savePrefBoolean(context, versionKey, true);
                            }

                            @Override
                            public void onFailed(int result, String errMsg) {
                                TLog.e(logTag, "reportCurrentVersionIfNeeded failed:result=" + result + ",errMsg=" + errMsg);
                            }
                        }
                );
            }
        }
    }

    /**
     * A reply goes through onQueryUpgradeConfigSucceeded; a transport failure is logged and
     * reported to the listener as no upgrade.
     */
    private void queryUpgradeConfig() {
        CommonHttpProtocol commonHttpProtocol = new CommonHttpProtocol(updateUrl);
        HashMap<String, Object> reqContent = buildRequestParams();
        commonHttpProtocol.postReq(reqContent, new CommonHttpProtocolCallback() {
                    @Override
                    public void onSucceeded(Map<String, Object> resultMap, boolean isFromCache) {
                        onQueryUpgradeConfigSucceeded(resultMap);
                    }

                    @Override
                    public void onFailed(int result, String errMsg) {
                        TLog.e(logTag, "checkUpgrade failed:result=" + result + ",errMsg=" + errMsg);
                        if (listener != null) {
                            listener.onUpgradeUnavailable();
                        }
                    }
                }
        );
    }

    /**
     * Builds the body shared by both requests as an anonymous HashMap subclass filled by its
     * instance initializer: version code, client type, a fixed tag and the user id.
     */
    private HashMap<String, Object> buildRequestParams() {
        return new HashMap<String, Object>() {
            {
                put("version", VersionUtils.getVersionCode(context));
                put("client_type", GlobalConfig.clientType);
                put("tags", "ManGod");
                WGServiceManager.getInstance();
                SessionServiceProtocol sessionService = WGServiceManager.getService(SessionServiceProtocol.class);
                // Without a session service, user_id is left out; with one, an empty id is sent as
                // the string 0.
                if (sessionService != null) {
                    String userId = sessionService.getUserId();
                    if (TextUtils.isEmpty(userId)) {
                        put("user_id", "0");
                    } else {
                        put("user_id", userId);
                    }
                }
            }
        };
    }

    /**
     * Accepts the reply only if it has code 0 and a data map carrying update_flag 1, an Integer
     * style, a String url and desc, an Integer force_update and a String apk_size. For example,
     * code 0 with update_flag 0 is a normal no-update answer and is not logged as an error, while
     * a missing apk_size is logged and also ends in onUpgradeUnavailable.
     */
    private void onQueryUpgradeConfigSucceeded(Map<String, Object> resultMap) {
        if (CollectionUtils.isEmpty(resultMap)) {
            if (listener != null) {
                listener.onUpgradeUnavailable();
            }
            TLog.e(logTag, "onQueryUpgradeConfigSucceeded failed:map=" + resultMap);
            return;
        }

        // A missing or non-Integer code is rejected before its value is checked.
        Object result = resultMap.get("code");
        if (!(result instanceof Integer)) {
            TLog.e(logTag, "onQueryUpgradeConfigSucceeded failed:code=" + result);
            if (listener != null) {
                listener.onUpgradeUnavailable();
            }
            return;
        }
        if (((Integer) result) != 0) {
            TLog.e(logTag, "onQueryUpgradeConfigSucceeded failed:code=" + result);
            if (listener != null) {
                listener.onUpgradeUnavailable();
            }
            return;
        }

        Object data = resultMap.get("data");
        if (!(data instanceof Map)) {
            TLog.e(logTag, "onQueryUpgradeConfigSucceeded failed:data=" + data);
            if (listener != null) {
                listener.onUpgradeUnavailable();
            }
            return;
        }

        Map<String, Object> dataMap = (Map<String, Object>) data;
        Object updateFlag = dataMap.get("update_flag");
        if (!(updateFlag instanceof Integer)) {
            TLog.e(logTag, "onQueryUpgradeConfigSucceeded failed:update_flag=" + updateFlag);
            if (listener != null) {
                listener.onUpgradeUnavailable();
            }
            return;
        }
        // Any flag other than 1 means no update is offered.
        if (((Integer) updateFlag) != 1) {
            if (listener != null) {
                listener.onUpgradeUnavailable();
            }
            return;
        }

        Object style = dataMap.get("style");
        if (!(style instanceof Integer)) {
            TLog.e(logTag, "onQueryUpgradeConfigSucceeded failed:style=" + style);
            if (listener != null) {
                listener.onUpgradeUnavailable();
            }
            return;
        }

        // This local shadows the static query URL and holds the APK download link from the reply.
        Object updateUrl = dataMap.get("url");
        if (!(updateUrl instanceof String)) {
            TLog.e(logTag, "onQueryUpgradeConfigSucceeded failed:url=" + updateUrl);
            if (listener != null) {
                listener.onUpgradeUnavailable();
            }
            return;
        }

        Object updateDesc = dataMap.get("desc");
        if (!(updateDesc instanceof String)) {
            TLog.e(logTag, "onQueryUpgradeConfigSucceeded failed:desc=" + updateDesc);
            if (listener != null) {
                listener.onUpgradeUnavailable();
            }
            return;
        }

        Object forceUpdateCode = dataMap.get("force_update");
        if (!(forceUpdateCode instanceof Integer)) {
            TLog.e(logTag, "onQueryUpgradeConfigSucceeded failed:force_update=" + forceUpdateCode);
            if (listener != null) {
                listener.onUpgradeUnavailable();
            }
            return;
        }

        // apk_size is kept as text; the dialog shows it as given and scales its first number for
        // the progress label.
        Object updateApkSize = dataMap.get("apk_size");
        if (!(updateApkSize instanceof String)) {
            TLog.e(logTag, "onQueryUpgradeConfigSucceeded failed:apk_size=" + updateApkSize);
            if (listener != null) {
                listener.onUpgradeUnavailable();
            }
            return;
        }

        // The Integer is unboxed; any value above 0 later marks the upgrade as forced.
        int forceUpdate = (int) forceUpdateCode;

        showUpgradeDialog(forceUpdate, (String)updateDesc, (String)updateApkSize, (String)updateUrl);
    }

    private void showUpgradeDialog(final int forceUpdate, String content, String apkSize, final String updateUrl) {
        // While a dialog is already open, a second offer is dropped and the listener is told there
        // is no upgrade.
        if (upgrading) {
            if (listener != null) {
                listener.onUpgradeUnavailable();
            }
            return;
        }

        upgrading = true;
        upgradeDialog = UpgradeDialogHelper.showUpgradeDialog(context, content, apkSize, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cleared on either button, so a later check can show the dialog again.
                upgrading = false;
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    checkPermissionAndDownload(updateUrl);
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    if (listener != null) {
                        // Declining a forced upgrade (force_update above 0, such as 1) calls
                        // onForcedUpgradeCancelled; declining an optional one with 0 is treated
                        // like no upgrade.
                        if (forceUpdate > 0) {
                            listener.onForcedUpgradeCancelled();
                        } else {
                            listener.onUpgradeUnavailable();
                        }
                    }
                }
            }
        });
    }

    private void checkPermissionAndDownload(final String updateUrl) {
        // Only an activity context asks for the permission first. A refusal does nothing and
        // leaves the dialog in its progress state.
        if (context instanceof Activity) {
            PermissionUtils.requestPermission((Activity) context, 8, new PermissionUtils.PermissionGrant() {
                @Override
                public void onPermissionGranted(Activity activity, int requestCode) {
                    startDownload(updateUrl);
                }

                @Override
                public void onPermissionRefused(Activity activity, int requestCode) {

                }

                @Override
                public boolean onPermissionForbidShow(Activity activity, int requestCode) {
                    return false;
                }
            });
        } else {
            startDownload(updateUrl);
        }
    }

    /**
     * Downloads started from the dialog pass reportEnabled as true, so their start and success
     * events are reported.
     */
    private void startDownload(String updateUrl) {
        downloadApk(updateUrl, true);
    }

    /**
     * Public entry that skips the dialog and permission steps; reportEnabled decides whether the
     * start and success events go to the report service.
     */
    public void downloadApk(String updateUrl, final boolean reportEnabled) {
        if (!downloading) {
            downloading = true;
            if (downloadService == null) {
                downloadService = DownloadService.Factor.get(context, new DefaultNotificationBuild());
            }
            WGServiceManager.getInstance();
            final ReportServiceProtocol reportService = WGServiceManager.getService(ReportServiceProtocol.class);
            if (reportEnabled) {
                reportService.reportEventValues(context, "update_down");
            }
            downloadService.postDownload(DownloadTask.Factory.urlDownloadTask(updateUrl, new File(apkPath), false), new SimpleDownloadCallback() {
                @Override
                public void onDownloadProgress(DownloadTask task, int progress) {
                    // Progress is drawn only when an upgrade dialog has been shown; otherwise the
                    // download runs without this display.
                    if (upgradeDialog != null) {
                        UpgradeDialogHelper.updateProgress(upgradeDialog, progress);
                    }
                }

                @Override
                public void onDownloadFinish(DownloadTask task, boolean success, boolean cancel) {
                    // Cleared on any finish so another download can start; only a successful
                    // download is reported and installed from the fixed path.
                    downloading = false;
                    if (success) {
                        if (reportEnabled) {
                            reportService.reportEventValues(context, "update_down_succ");
                        }
                        ApkUtils.installApk(context, apkPath);
                    }
                }
            });
        }
    }

    /**
     * Callbacks for the two outcomes that lead to no download: no upgrade offered or accepted, and
     * a forced upgrade declined.
     */
    public interface OnUpdateListener {
        void onUpgradeUnavailable();
        void onForcedUpgradeCancelled();
    }

}
