/*
 * Sets up the game-voice module at init time. It registers implementation classes for the
 * join-channel, history-message and channel-operate service protocols with the shared service
 * manager. It also installs a web-open handler for battleguide URLs. That handler reads a game id
 * and a guide flag from the query string and passes them to the game launch service as an enable
 * or disable switch.
 */
package com.tencent.wegame.gamevoice;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.utils.DataUtil;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.module.WGModuleInterface;
import com.tencent.wegame.framework.opensdk.OpenSDK;
import com.tencent.wegame.framework.opensdk.WebOpenHandler;
import com.tencent.wegame.framework.opensdk.web.WebViewServiceInterface;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ChannelOperateServiceProtocol;
import com.tencent.wegame.framework.services.business.GameLaunchServiceProtocol;
import com.tencent.wegame.framework.services.business.GetHistoryMsgServiceProtocol;
import com.tencent.wegame.framework.services.business.JoinChannelServiceProtocol;
import com.tencent.wegame.gamevoice.protocol.ChannelOperateServiceImpl;
import com.tencent.wegame.gamevoice.protocol.GetHistoryMsgServiceProtocolImpl;
import com.tencent.wegame.gamevoice.protocol.JoinChannelServiceProtocolImpl;

public class GameVoiceModule implements WGModuleInterface {
    @Override
    public void onInit(Context context) {
        // Each registration maps a protocol interface to its implementation class by class object
        // in the shared service manager.
        WGServiceManager.getInstance().registerClass(JoinChannelServiceProtocol.class, JoinChannelServiceProtocolImpl.class);
        WGServiceManager.getInstance().registerClass(GetHistoryMsgServiceProtocol.class, GetHistoryMsgServiceProtocolImpl.class);
        WGServiceManager.getInstance().registerClass(ChannelOperateServiceProtocol.class, ChannelOperateServiceImpl.class);
        OpenSDK.getInstance().registerHandler(new WebOpenHandler() {
            @Override
            public boolean canHandle(@NonNull String url) {
                // Matches only when the scheme equals the app's web_api_scheme string resource and
                // the host is battleguide, both compared ignoring case; path and query play no
                // part in the match.
                Uri uri = Uri.parse(url);
                return uri != null &&
                        ContextHolder.getApplicationContext().getString(R.string.web_api_scheme).equalsIgnoreCase(uri.getScheme())
                        && "battleguide".equalsIgnoreCase(uri.getHost());
            }

            @Override
            public void handleWeb(WGActivity activity, String url, WebViewServiceInterface web) {
                Uri uri = Uri.parse(url);
                if (uri == null)
                    return;
                String host = uri.getHost();
                // The host is checked again here on its own, but the scheme is not re-checked.
                if ("battleguide".equalsIgnoreCase(host)) {
                    String gameId = uri.getQueryParameter("gameId");
                    long id = DataUtil.optLong(gameId);
                    String guide = uri.getQueryParameter("guide");
                    int canLaunch = DataUtil.optInt(guide);
                    // A guide of 0 enables launch and any other parsed value disables it:
                    // gameId=123&guide=1 ends as setLaunchEnabled(123, false).
                    WGServiceManager.getService(GameLaunchServiceProtocol.class).setLaunchEnabled(id, canLaunch == 0);
                }
            }
        });
    }

}
