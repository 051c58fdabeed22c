/*
 * Holds the plugin's process-wide state as mutable static fields, such as identity values,
 * tickets, keys, paging limits and the host platform interface, which other code assigns and reads
 * directly. The nested ChatProtocolRuntimeConfig reads those fields on each getter call instead of
 * copying them, so a change to sessionId or ticketA shows up on the next request that uses the
 * shared config. getRuntimeConfig creates that config lazily, and HttpProtocolAgent attaches it to
 * each BaseProtocolRequest it sends. The uin, platform key, token and login-type getters delegate
 * to platformApi, so it must be assigned before any of them runs.
 */
package com.tencent.qqgame.chatgame.constant;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.component.plugin.PluginInfo;
import com.tencent.gamejoy.protocol.BaseProtocolRequest;
import com.tencent.qqgame.chatgame.IPlatformApi;
import com.tencent.qqgame.chatgame.MainPlugin;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.SimpleUserInfo;
import com.tencent.qqgamemi.plugin.api.QMiApi;
import com.tencent.qqgamemi.plugin.support.v6.app.FloatViewManager;

/**
 * 名称：PluginConstant
 * <p/>
 * 功能：插件常量配置
 */
public class PluginConstant {


    /**
     * app id
     */
    public static int appId;

    /**
     * 当前context
     */
    public static Context context;

    /**
     * 宿主的聊天消息页是否在前台（GameJoy的ChatMessageFragment在onResume/onPause时设置）
     */
    public static boolean foreground;

    /**
     * sessionId
     */
    public static String sessionId = "";

    /**
     * accessToken
     */
    public static String accessToken = "";

    /**
     * openid
     */
    public static String openId = null;

    public static String userAgent = "";

    /**
     * qq号
     */
    public static long uin;

    /**
     * Returned by ChatProtocolRuntimeConfig.getServerKey whatever type is asked for.
     */
    public static String serverKey = "";

    public static int sdkVersion;

    public static String extraInfo = "";

    /**
     * 调用提供方游戏包名
     */
    public static String gamePackageName;

    /**
     * 当前插件所在宿主包名
     */
    public static String currentPacketName;

    /**
     * openkey
     */
    public static String openKey = null;
    /**
     * payToken
     */
    public static String payToken = null;
    /**
     * pfKey
     */
    public static String pfKey = null;

    /**
     * ticketA
     */
    public static byte[] ticketA = null;
    /**
     * ticketB
     */
    public static byte[] ticketB = null;
    /**
     * ticketC
     */
    public static byte[] ticketC = null;
    /**
     * 渠道类型
     */
    public static int channelType = 0;

    /**
     * 悬浮窗管理类
     */
    public static FloatViewManager floatViewManager;

    /**
     * 业务appSecret
     */
    public static String appSecret = "";

    /**
     * 模块id
     */
    public static short serviceId = 2;

    /**
     * 应用id
     */
    public static String userId;

    /**
     * 平台标志值
     */
    public static int appFlags = 0;

    /**
     * 平台接口
     */
    public static IPlatformApi platformApi;

    /**
     * 当前nickName
     */
    private static String nickNameCache = "";

    /**
     * 序列号
     */
    public static long sequenceNo = 0;

    /**
     * cgi客户端来源标志
     */
    public static String clientSource = "sdk";

    /** 协议运行时配置 */
    private static BaseProtocolRequest.ProtocolRuntimeConfig runtimeConfig;

    /** 当前使用pageSize */
    public static int pageSize = 50;

    /** 每页最大条目数 */
    public static int maxListSize = 100;

    /** 最多显示多少群成员昵称 */
    public static int maxDisplayNames = 5;

    /** 默认文案 */
    public static String defaultText = "";

    /** 是否是测试模式 */
    public static boolean testMode = false;

    /** 是否是离线模式 */
    public static boolean offlineMode = false;

    /**
     * Replaces the shared config; passing null makes the next getRuntimeConfig call create a fresh
     * ChatProtocolRuntimeConfig.
     */
    public static void setRuntimeConfig(ChatProtocolRuntimeConfig config) {
        runtimeConfig = config;
    }

    /**
     * The default config is created on the first call, and the same instance is returned
     * afterwards until setRuntimeConfig replaces it.
     */
    public static BaseProtocolRequest.ProtocolRuntimeConfig getRuntimeConfig() {
        if (runtimeConfig == null) {
            runtimeConfig = new ChatProtocolRuntimeConfig();
        }
        return runtimeConfig;
    }

    public static void setForeground(boolean isForeground) {
        foreground = isForeground;
    }

    /**
     * Asks platformApi on each call and never reads the static uin field, so assigning uin changes
     * neither this result nor ChatProtocolRuntimeConfig.getUin.
     */
    public static long getUin() {
        return platformApi.getUin();
    }

    /**
     * Unlike the openId field, which ChatProtocolRuntimeConfig.getOpenId returns, this value comes
     * from platformApi on each call, so the two can differ.
     */
    public static String getPlatformKey() {
        return platformApi.getOpenId();
    }

    public static String getPlatformToken() {
        return platformApi.getOpenToken();
    }

    /**
     * An empty cache triggers a DataModel lookup by the current uin with no callback. If that
     * lookup returns null, the cache stays empty and the lookup repeats on the next call. It needs
     * context and platformApi to be set. Once cached, a name is returned until setNickName changes
     * it.
     */
    public static String getNickName() {
        if (TextUtils.isEmpty(nickNameCache)) {
            DataModel dataModel = DataModel.getInstance(context);
            SimpleUserInfo userInfo = dataModel.getSimpleUserInfo(getUin(), (Handler.Callback) null);
            if (userInfo != null) {
                nickNameCache = userInfo.nickName;
            }
        }
        return nickNameCache;
    }

    /** 获得当前平台登录类型 */
    public static int getPlatformType() {
        return platformApi.getLoginType();
    }

    /**
     * 插件信息：QMi加载本插件时的PluginInfo，未经QMi加载（手游宝内）时为null
     */
    public static PluginInfo getPluginInfo() {
        return MainPlugin.mainPlugin != null ? MainPlugin.mainPlugin.getPluginInfo() : null;
    }

    /**
     * An empty or null name clears the cache, so the next getNickName looks the name up again.
     */
    public static void setNickName(String name) {
        nickNameCache = name;
    }


    /**
     * 协议运行时配置
     */
    public static class ChatProtocolRuntimeConfig implements BaseProtocolRequest.ProtocolRuntimeConfig {

        @Override
        public long getProductId() {
            return 10003L;
        }

        @Override
        public String getAppId() {
            // Converts the int appId to its decimal string, for example 12 becomes "12".
            return appId + "";
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public String getAccessToken() {
            return accessToken;
        }

        @Override
        public String getOpenId() {
            return openId;
        }

        @Override
        public long getUin() {
            // Goes through PluginConstant.getUin, and so through platformApi, not the static uin
            // field.
            return PluginConstant.getUin();
        }

        @Override
        public String getQimei() {
            String qimei = "";
            // Any exception here is swallowed, including one from a null mainPlugin or helper, and
            // the empty string is returned. Below helper version 400 the lookup is skipped, which
            // also leaves the result empty.
            try {
                int version = MainPlugin.mainPlugin.getPluginHelper().currentVersion();
                if (version >= 400) {
                    qimei = QMiApi.getInstance(context).getQIMEI();
                }
            } catch (Exception e) {
                // 兼容性处理
            }

            return qimei;
        }

        @Override
        public short getServiceId() {
            return serviceId;
        }

        @Override
        public short getChannelType() {
            // The narrowing cast keeps the low 16 bits, so channelType values outside the short
            // range wrap, for example 65537 becomes 1.
            return (short) channelType;
        }

        @Override
        public String getAppSecret() {
            return appSecret;
        }

        @Override
        public boolean isDebug() {
            return false;
        }

        @Override
        public byte[] getTicketA(short type) {
            // The type argument is ignored: every type gets the same ticketA array, which may be
            // null.
            return ticketA;
        }

        @Override
        public byte[] getTicketB(short type) {
            // As with ticketA, the type is ignored and the possibly null ticketB array is
            // returned.
            return ticketB;
        }

        @Override
        public byte[] getTicketC() {
            return ticketC;
        }

        @Override
        public String getServerKey(short type) {
            return serverKey;
        }

        @Override
        public int getAppFlags() {
            return appFlags;
        }
    }

}
