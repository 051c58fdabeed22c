/*
 * Sets up the React Native module at app start, but only when the device is supported. It
 * registers a ReactNativeServiceImpl as the service, initializes the environment and installs two
 * native callbacks that React Native pages can trigger. "start_download_game" builds a download
 * task from the event bundle, starts it and reports a statistic, while "pause_download_game"
 * pauses a download by URL. Progress flows back the other way through the task callback field,
 * which broadcasts "download_game_progress" events to every open React Native delegate. The
 * environment is initialized again when the launcher activity announces itself on the event bus.
 */
package com.tencent.wegame.rn

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.tencent.common.log.TLog
import com.tencent.wegame.common.eventbus.TopicSubscribe
import com.tencent.wegame.common.eventbus.WGEventBus
import com.tencent.wegame.common.utils.StatisticUtils
import com.tencent.wegame.framework.app.module.WGModuleInterface
import com.tencent.wegame.framework.services.base.WGServiceManager
import com.tencent.wegame.framework.services.business.GameCenterDownloadServiceProtocol
import com.tencent.wegame.framework.services.business.ReactNativeServiceProtocol
import com.tencent.wegame.gamecenter.download.GameCenterDownloadManager

import java.io.File
import java.util.Properties

class RNLauncherModuleInterfaceImpl : WGModuleInterface {

    private var forceInit = false

    override fun onInit(context: Context?) {
        if (RNUtils.isSupported()) {
            // This registration is what lets onAppLauncherActivityCreated receive its topic.
            WGEventBus.getDefault().register(this)

            // The service instance must be registered before the lookup below, which attaches the
            // native callbacks to it.
            WGServiceManager.getInstance().registerInstance(ReactNativeServiceProtocol::class.java, ReactNativeServiceImpl())
            RNEnvironmentManager.init(forceInit)
            TLog.i("RNLauncherModuleInterfaceImpl", "rn module init finish")

            WGServiceManager.getService(ReactNativeServiceProtocol::class.java)?.let {
                it.registerNativeCallback("start_download_game", null) { _, bundle, _, activity ->
                    bundle?.let {
                        // getString with a default gives "" for a missing key, and an empty URL
                        // makes the request a no-op.
                        val url = bundle.getString("downloadUrl", "")
                        if (!TextUtils.isEmpty(url)) {
                            GameCenterDownloadManager.DownloadGameTask(
                                bundle.getString("downloadFlag", ""),
                                url,
                                bundle.getString("version", ""),
                                bundle.getString("gameName", ""),
                                bundle.getString("md5", ""))
                            .let {
                                // Here it is the new download task, while task is this class's
                                // progress callback declared below.
                                GameCenterDownloadManager.getInstance().downloadApk(activity, it, task)
                                StatisticUtils.report(640, 23803, Properties()
                                    .apply {
                                        this["downloadUrl"] = it.downloadUrl
                                        this["gameName"] = it.gameName
                                        this["md5"] = it.fileMd5
                                        this["packageName"] = it.packageName
                                        this["packageVersion"] = it.packageVersion
                                        // gameID is read as a double and truncated to a Long, so
                                        // 1234.0 becomes 1234; a missing key gives 0.
                                        this["gameId"] = bundle.getDouble("gameID", 0.toDouble()).toLong()
                                    })
                            }
                        }
                    }
                }
                it.registerNativeCallback("pause_download_game", null) { _, bundle, _, _ ->
                    bundle?.let {
                        val url = bundle.getString("downloadUrl", "")
                        // Pausing uses the context captured by onInit, and it is skipped when that
                        // context was null or the URL is empty.
                        if (!TextUtils.isEmpty(url) && context != null) {
                            GameCenterDownloadManager.getInstance().pauseDownload2(context, url)
                        }
                    }
                }
            }
        }
    }

    @TopicSubscribe(topic = "App_Launcher_Activity_Created")
    fun onAppLauncherActivityCreated(launched: Boolean?) {
        // When forceInit is set, the payload is ignored; otherwise launched must be non-null,
        // because !! throws on null.
        RNEnvironmentManager.init(if (forceInit) true else launched!!)
    }

    /**
     * Passing null as targetModule to openRNPage sends each update to all delegates. The progress
     * value is 0 on start, the reported value during the download and 100 on finish. Each update
     * carries the download URL so a page can match it to its own request.
     */
    private val task = object : GameCenterDownloadServiceProtocol.DownloadApkTaskCallback {
        override fun onStart(task: GameCenterDownloadServiceProtocol.DownloadApkTask) {
            WGServiceManager.getService(ReactNativeServiceProtocol::class.java)?.let {
                it.openRNPage("download_game_progress", Bundle().apply {
                    putInt("progress", 0)
                    putString("downloadUrl", task.downloadUrl)
                }, null)
            }
        }

        override fun onProgress(task: GameCenterDownloadServiceProtocol.DownloadApkTask, progress: Int) {
            WGServiceManager.getService(ReactNativeServiceProtocol::class.java)?.let {
                it.openRNPage("download_game_progress", Bundle().apply {
                    putInt("progress", progress)
                    putString("downloadUrl", task.downloadUrl)
                }, null)
            }
        }

        override fun onFinish(task: GameCenterDownloadServiceProtocol.DownloadApkTask, isSuccess: Boolean, isCancel: Boolean, file: File) {
            WGServiceManager.getService(ReactNativeServiceProtocol::class.java)?.let {
                it.openRNPage("download_game_progress", Bundle().apply {
                    putInt("progress", 100)
                    putString("downloadUrl", task.downloadUrl)
                }, null)
            }
        }
    }

}
