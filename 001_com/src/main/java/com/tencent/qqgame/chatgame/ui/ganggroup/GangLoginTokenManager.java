/*
 * Supplies login values for the web view panel from PluginConstant fields and the panel's context.
 * Server key and extra info depend on whether QMiApi reports an embedded SDK. With an embedded SDK
 * the stored value is always returned; otherwise only login type 2 gets it. A missing context or
 * API yields an empty string. Platform and version use the same embedded check, while uin, ticket,
 * text, user agent and sequence number are read straight from PluginConstant.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.gamejoy.login.ILoginTokenManager;
import com.tencent.qqgame.chatgame.MainPlugin;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgamemi.plugin.api.QMiApi;

class GangLoginTokenManager implements ILoginTokenManager {

    GangLoginTokenManager(WebViewPanel panel) {
        this.panel = panel;
    }

    @Override
    public int getAppFlags() {
        return PluginConstant.appFlags;
    }

    /**
     * Example: with a non-embedded SDK, loginType 2 returns PluginConstant.serverKey and loginType
     * 1 returns an empty string; with an embedded SDK both return serverKey.
     */
    @Override
    public String getServerKey(int loginType) {
        String key = "";
        if (this.panel.context != null) {
            QMiApi api = QMiApi.getInstance(this.panel.context);
            if (api != null) {
                boolean embedSdk = api.isEmbedSDK();
                if (!embedSdk) {
                    switch (loginType) {
                        case 2:
                            String serverKey = PluginConstant.serverKey;
                            key = serverKey;
                            break;
                        default:
                            ;
                    }
                } else {
                    String serverKey = PluginConstant.serverKey;
                    key = serverKey;
                }
            }
        }

        return key;
    }

    @Override
    public String getUin() {
        long uin = PluginConstant.getUin();
        // The uin is returned as decimal text, so 12345 becomes "12345".
        return Long.toString(uin);
    }

    /**
     * Same selection as getServerKey, but over PluginConstant.extraInfo.
     */
    @Override
    public String getExtraInfo(int loginType) {
        String info = "";
        if (this.panel.context != null) {
            QMiApi api = QMiApi.getInstance(this.panel.context);
            if (api != null) {
                boolean embedSdk = api.isEmbedSDK();
                if (!embedSdk) {
                    switch (loginType) {
                        case 2:
                            String extraInfo = PluginConstant.extraInfo;
                            info = extraInfo;
                            break;
                        default:
                            ;
                    }
                } else {
                    String extraInfo = PluginConstant.extraInfo;
                    info = extraInfo;
                }
            }
        }

        return info;
    }

    @Override
    public byte[] getTicket() {
        // Returns the shared array itself, so a caller that changes its bytes changes
        // PluginConstant.ticketC.
        return PluginConstant.ticketC;
    }

    @Override
    public String getDefaultText() {
        return PluginConstant.defaultText;
    }

    @Override
    public String getUserAgent() {
        String userAgent = PluginConstant.userAgent;
        return userAgent;
    }

    @Override
    public String getPlatform() {
        // Empty when there is no context or API; otherwise "qmi", or "qmi_msdk" for the embedded
        // SDK.
        String platform = "";
        if (this.panel.context != null) {
            QMiApi api = QMiApi.getInstance(this.panel.context);
            if (api != null) {
                boolean embedSdk = api.isEmbedSDK();
                platform = "qmi";
                if (embedSdk) {
                    platform = "qmi_msdk";
                }
            }
        }

        return platform;
    }

    @Override
    public String getVersion() {
        // Stays 0, returned as "0", when the context, API, plugin or helper is missing. With an
        // embedded SDK the plugin helper's currentVersion is used; otherwise PluginConstant.appId
        // is used.
        int version = 0;
        if (this.panel.context != null) {
            QMiApi api = QMiApi.getInstance(this.panel.context);
            if (api != null) {
                boolean embedSdk = api.isEmbedSDK();

                if (embedSdk) {
                    if (MainPlugin.mainPlugin != null && MainPlugin.mainPlugin.getPluginHelper() != null) {
                        version = MainPlugin.mainPlugin.getPluginHelper().currentVersion();
                    }
                } else {

                    try {
                        version = PluginConstant.appId;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        String versionText = Integer.toString(version);
        return versionText;
    }

    @Override
    public String getSequenceNo() {
        // Read on each call and returned as decimal text.
        long sequenceNo = PluginConstant.sequenceNo;
        return Long.toString(sequenceNo);
    }

    final WebViewPanel panel;
}
