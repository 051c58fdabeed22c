/*
 * Initialises the game center module. onInit registers the advertising, game info and download
 * service implementations with WGServiceManager, then installs a handler for gamecenter links
 * opened in web pages. The handler dispatches on the URI host. is_installed reports an install or
 * download status to a JavaScript callback. download_game queries the download service and acts on
 * the state it reports. DownloadGameCallback shows progress in the activity title through a weak
 * reference and restores the title when the download ends.
 */
package com.tencent.wegame.gamecenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.ApkUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.module.WGModuleInterface;
import com.tencent.wegame.framework.opensdk.OpenSDK;
import com.tencent.wegame.framework.opensdk.WebOpenHandler;
import com.tencent.wegame.framework.opensdk.web.WebViewServiceInterface;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.AdvertisingServiceProtocol;
import com.tencent.wegame.framework.services.business.GameCenterDownloadServiceProtocol;
import com.tencent.wegame.framework.services.business.GameCenterDownloadServiceProtocol.DownloadApkTask;
import com.tencent.wegame.framework.services.business.GameCenterDownloadServiceProtocol.DownloadApkTaskCallback;
import com.tencent.wegame.framework.services.business.GameCenterDownloadServiceProtocol.DownloadState;
import com.tencent.wegame.framework.services.business.GameCenterDownloadServiceProtocol.GetGameDownloadStateCallBack;
import com.tencent.wegame.framework.services.business.GameInfoServiceProtocol;
import com.tencent.wegame.gamecenter.download.GameCenterDownloadManager;
import com.tencent.wegame.gamecenter.download.GameCenterDownloadManager.DownloadGameTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * 游戏中心模块
 */
public class GameCenterModuleInterfaceImpl implements WGModuleInterface {

    static final String logTag = GameCenterModuleInterfaceImpl.class.getSimpleName();

    @Override
    public void onInit(Context context) {
        // These registrations must happen before any getService call for the same protocols, such
        // as the one in downloadGame below.
        WGServiceManager.getInstance().registerClass(AdvertisingServiceProtocol.class, AdvertisingServiceProtocolImpl.class);
        WGServiceManager.getInstance().registerClass(GameInfoServiceProtocol.class, GameInfoServiceProtocolImpl.class);
        WGServiceManager.getInstance().registerClass(GameCenterDownloadServiceProtocol.class, GameCenterDownloadServiceProtocolImpl.class);

        // 处理网页中的 gamecenter 协议
        OpenSDK.getInstance().registerHandler(new WebOpenHandler() {
            @Override
            public boolean canHandle(@NonNull String uri) {
                // Only the scheme is checked, so every gamecenter URI is claimed here, including
                // hosts that handleWeb ignores.
                return TextUtils.equals(Uri.parse(uri).getScheme(), "gamecenter");
            }

            @Override
            public void handleWeb(WGActivity activity, String uri, WebViewServiceInterface webViewService) {
                Uri parse = Uri.parse(uri);

                // Hosts other than is_installed and download_game fall through, and the page gets
                // no response.
                if (TextUtils.equals(parse.getHost(), "is_installed")) {
                    showInstalledState(activity, parse, webViewService);
                } else if (TextUtils.equals(parse.getHost(), "download_game")) {
                    downloadGame(activity, parse, webViewService);
                }
            }

            /**
             * 是否安装游戏
             */
            private void showInstalledState(WGActivity activity, Uri parse, WebViewServiceInterface webViewService) {
                String url = parse.getQueryParameter("url");
                String packageName = parse.getQueryParameter("package");
                String statusCallback = parse.getQueryParameter("callback");

                // 仅接受合法的 JS 函数名，避免脚本注入
                if (statusCallback == null
                        || !statusCallback.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) {
                    // A missing or rejected callback name returns without calling any JS, so the
                    // page gets no answer.
                    return;
                }

                boolean isInstalled = ApkUtils.isApkInstalled(activity, packageName);
                boolean isDownloading = GameCenterDownloadManager.getInstance().isDownloading(url);

                // The status is 1 for installed, 2 for downloading and 0 for neither, and
                // installed wins when both hold. For example, callback=onState with a running
                // download of a package that is not installed produces onState(2).
                webViewService.callJs(String.format(Locale.getDefault(), "%s(%d)", statusCallback, isInstalled ? 1 : (isDownloading ? 2 : 0)));
            }

            /**
             * 下载游戏
             */
            private void downloadGame(WGActivity activity, Uri parse, WebViewServiceInterface webViewService) {
                final String fileUrl = parse.getQueryParameter("url");
                  final String pkg = parse.getQueryParameter("package");
                 final String md5 = parse.getQueryParameter("md5");
                 final String ver = parse.getQueryParameter("version");
                 final String name = parse.getQueryParameter("name");

                // The task is built from the query parameters, and a parameter that is absent
                // stays null.
                final DownloadGameTask task = new DownloadGameTask(pkg, fileUrl,  ver, name, md5);
                // The service manager returns the implementation that onInit registered,
                // GameCenterDownloadServiceProtocolImpl.
                final GameCenterDownloadServiceProtocol protocol = WGServiceManager.getService(GameCenterDownloadServiceProtocol.class);
                protocol.queryDownloadState(activity, fileUrl,  pkg, ver, md5,
                        // 持续显示进度
                        new GetGameDownloadStateCallBack(){

                            @Override
                            public void onDownloadState(DownloadState downloadState, int progress, File destFile) {
                            TLog.d(logTag, "handleDownloadGameMessage downloadState:" + downloadState + " " + task);

                            // Every state report registers a fresh callback for the URL, each
                            // bound to this activity.
                            protocol.registerDownloadCallback(
                                    fileUrl
                                    , createDownloadCallback(activity));

                            // None and Pause both start the task, and startDownload gets its own
                            // callback instance, separate from the one registered above.
                            if (downloadState == DownloadState.None || downloadState == DownloadState.Pause) {
                                protocol.startDownload(activity, task, createDownloadCallback(activity));
                            } else if (downloadState == DownloadState.Finish) {
                                // For Finish, the APK is installed from destFile through ApkUtils
                                // instead of through the download service.
                                ApkUtils.installApk(activity, destFile.getAbsolutePath());
                            } else if (downloadState == DownloadState.Downloading) {
                                // For a running download, the service's installApk is called with
                                // the URL.
                                protocol.installApk(activity, fileUrl);
                            }
                            }
                        });
            }

            // Each call creates a new DownloadGameCallback that holds only a weak reference to the
            // activity.
            private DownloadApkTaskCallback createDownloadCallback(Activity activity) {
                DownloadGameCallback callback = new DownloadGameCallback();
                callback.bindActivity(activity);
                return callback;
            }
        });
    }

    /**
     * Mirrors download progress in the activity title. bindActivity must be called before any
     * callback method, because every one of them dereferences activityRef.
     */
    public class DownloadGameCallback implements DownloadApkTaskCallback {

        /**
         * The title is saved in onStart so that onFinish can restore it; it stays null if the
         * activity was already gone at start.
         */
        private CharSequence title;
        private WeakReference<Activity> activityRef;

        public void bindActivity(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(DownloadApkTask task) {
            if (activityRef.get() != null) {
                title = activityRef.get().getTitle();
            }
            showProgress(0);
        }

        @Override
        public void onProgress(DownloadApkTask task, int progress) {
            TLog.d(logTag, "onDownloadProgress progress:" + progress);
            showProgress(progress);
        }

        @Override
        public void onFinish(DownloadApkTask task, boolean ok, boolean activeInstalled, File destFile) {
            if (activityRef.get() != null) {
                activityRef.get().setTitle(title);
            }
            if (!ok) {
                // A failed download also shows a toast through the application context, which
                // works even after the activity is gone.
                WGToast.showToast(ContextHolder.getApplicationContext(), "下载失败,请稍后尝试");
            }
        }

        private void showProgress(int progress) {
            if (activityRef.get() != null) {
                // For example, progress 42 sets the title to 正在后台下载(42%), because %% prints a
                // literal percent sign.
                activityRef.get().setTitle(String.format("正在后台下载(%d%%)", progress));
            }
        }

    }
}
