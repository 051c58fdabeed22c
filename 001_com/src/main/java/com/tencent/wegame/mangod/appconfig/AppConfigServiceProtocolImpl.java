/*
 * Keeps the app configuration in the cache under native_conf_app. refreshAppConfig posts an
 * AppConfigProtocol request. A reply with result 0 is copied into a new AppConfig, including its
 * channel settings, and written to the cache, where getAppConfig reads it back. Failed requests
 * are retried through the shared retryCount.
 */
package com.tencent.wegame.mangod.appconfig;

import android.support.annotation.Nullable;

import com.tencent.common.log.TLog;
import com.tencent.protocol.AppConfigProtocol;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.AppConfigServiceProtocol;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;

public class AppConfigServiceProtocolImpl implements AppConfigServiceProtocol {

    @Override
    public AppConfig getAppConfig() {
        // Returns null when no cache service is registered; otherwise it returns whatever the
        // cache holds for the key.
        CacheServiceProtocol cache = WGServiceManager.getService(CacheServiceProtocol.class);
        if (cache != null) {
            return cache.getObject("native_conf_app", AppConfig.class);
        }
        return null;
    }

    /**
     * Decremented before the check, so starting from 3 a failing request is retried twice, for 3
     * attempts in all. It is set back to 3 after a success or once the retries run out.
     */
    private int retryCount = 3;

    @Override
    public void refreshAppConfig() {
        AppConfigProtocol protocol = new AppConfigProtocol();
        protocol.postReq(new AppConfigProtocol.Param(), new ProtocolCallback<AppConfigProtocol.Result>() {
            @Override
            public void onSuccess(AppConfigProtocol.Result result) {
                // A success resets the budget so the next refresh gets its full set of attempts.
                retryCount = 3;
                handleResult(result);
            }

            @Override
            public void onFail(int errorCode, String errMsg, @Nullable AppConfigProtocol.Result result) {
                handleFailure(errorCode, errMsg, result);
            }

            public void handleResult(final AppConfigProtocol.Result result) {
                // A non-zero result leaves the cached config unchanged, but it is still logged
                // below.
                if (result.result == 0) {
                    AppConfig appConfig = new AppConfig();
                    ChannelConf channelConf = new ChannelConf();
                    AppConfigProtocol.ChannelConf tmp = result.channel_conf;
                    // Without channel_conf in the reply, a ChannelConf with default field values
                    // is stored instead, so channelConf is never null in a config built here.
                    if (tmp != null) {
                        channelConf.showpPlayTogetherGames = tmp.show_play_together_games;
                        channelConf.maxRoleCount = tmp.max_role_count;
                        channelConf.c_pos_activity_url = tmp.c_pos_activity_url;
                    }
                    appConfig.channelConf = channelConf;
                    appConfig.show_game_download_apks = result.show_game_download_apks;
                    appConfig.pic_size_suffix = result.pic_size_suffix;
                    CacheServiceProtocol cache = WGServiceManager.getService(CacheServiceProtocol.class);
                    cache.put("native_conf_app", appConfig);
                }
                TLog.i("AppConfigProtocol", "get app config success, result " + result.result);
            }

            public void handleFailure(final int errorCode, final String errMsg, @Nullable AppConfigProtocol.Result result) {
                // The count lives on the instance, so overlapping refreshes draw on the same
                // budget. The log after the retry call shows the attempts left, e.g. 2 after the
                // first failure.
                if (--retryCount > 0) {
                    refreshAppConfig();
                    TLog.i("AppConfigProtocol", "get app config failed, errorCode " + errorCode + " errMsg " + errMsg + " retry time " + retryCount);
                } else {
                    retryCount = 3;
                }
            }

        });
    }
}
