package com.tencent.gamemgc.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.gamemgc.common.MGCImageLoader;
import com.tencent.gamemgc.framework.configuration.PreferenceManager;
import com.tencent.gamemgc.framework.connection.ConnectionManager;
import com.tencent.gamemgc.framework.connection.ConnectionMonitor;
import com.tencent.gamemgc.framework.connection.ProtoFactory;
import com.tencent.gamemgc.framework.connection.SSOAuthType;

/**
 * 专区（MGC）的运行环境：应用上下文、当前帐号的身份、配置与本地记录。
 * 由 {@link MGCSystemCore#createContext(Context)} 创建，之后 getInstance()/current() 取到同一个实例。
 * 帐号由宿主登录后交给专区；交接之前各身份字段为 null，isLoginSucc() 为 false。
 */
public class MGCContext {

    private static MGCContext instance;

    private final Context context;
    private final Config config;
    private final Environment environment;
    private final RecordPrefs recordPrefs;

    private String uuid;
    private String openId;
    private String accountId;
    private SSOAuthType authType;
    private String ssoIdentity;
    private String accessToken;
    private String token;
    private String qtAccessToken;
    private byte[] qtToken;
    private byte[] sessionKey;
    private byte[] clientToken;
    private String clientIp;
    private boolean loginSucc;
    private ConnectionManager connectionManager;
    private final LoginManager loginManager = new LoginManager();
    private final AccountManager accountManager = new AccountManager();
    private PreferenceManager preferenceManager;

    private MGCContext(Context context) {
        this.context = context;
        this.config = new Config(context);
        this.environment = new Environment(context);
        this.recordPrefs = new RecordPrefs(context);
    }

    public static MGCContext create(Context context) {
        instance = new MGCContext(context.getApplicationContext());
        // 专区的图片加载器(MGCImageLoader)随专区的运行环境一起初始化
        MGCImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        return instance;
    }

    public static MGCContext getInstance() {
        return instance;
    }

    public static MGCContext current() {
        return instance;
    }

    /**
     * 当前登录的会话，与 getInstance() 是同一个对象
     */
    public static MGCContext getSession() {
        return instance;
    }

    public static MGCContext getLoginInfo() {
        return instance;
    }

    public static MGCContext getAccount() {
        return instance;
    }

    public static Config getConfig() {
        return instance.config;
    }

    public static Environment getEnvironment() {
        return instance.environment;
    }

    public static RecordPrefs getRecordPrefs() {
        return instance.recordPrefs;
    }

    public void destroy() {
        if (instance == this) {
            instance = null;
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * 用户在专区的唯一标识（uuid）。getUserId/getUserUuid/getSelfUuid/getOpUUID/getOpUuid/getUin 都是它
     */
    public String getUuid() {
        return uuid;
    }

    public String getUserId() {
        return uuid;
    }

    public String getUserUuid() {
        return uuid;
    }

    public String getSelfUuid() {
        return uuid;
    }

    public String getOpUUID() {
        return uuid;
    }

    public String getOpUuid() {
        return uuid;
    }

    public String getUin() {
        return uuid;
    }

    /**
     * 本地缓存、偏好和数据库按它区分用户
     */
    public String getUserKey() {
        return uuid;
    }

    /**
     * 登录帐号（QQ 号或微信帐号）
     */
    public String getAccountId() {
        return accountId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOpenid() {
        return openId;
    }

    public SSOAuthType getAuthType() {
        return authType;
    }

    public String getSsoIdentity() {
        return ssoIdentity;
    }

    /**
     * 登录方式（QQ 或微信）的 access token
     */
    public String getAccessToken() {
        return accessToken;
    }

    public String getSsoAccessToken() {
        return accessToken;
    }

    /**
     * 登录方式的票据（QQ 的 skey 或微信的 refresh token）
     */
    public String getToken() {
        return token;
    }

    public String getQtAccessToken() {
        return qtAccessToken;
    }

    public byte[] getQtAccessTokenBytes() {
        return qtAccessToken == null ? null : qtAccessToken.getBytes();
    }

    public byte[] getQtToken() {
        return qtToken;
    }

    public byte[] getSessionKey() {
        return sessionKey;
    }

    public byte[] getClientToken() {
        return clientToken;
    }

    public String getClientIp() {
        return clientIp;
    }

    public boolean isLoginSucc() {
        return loginSucc;
    }

    /**
     * 打开到服务代理的连接并登录（游客身份）；成功后记下身份，通知各 ConnectionMonitor
     */
    public void connect() {
        if (connectionManager == null) {
            connectionManager = new ConnectionManager(new MGCProtoFactory(context));
        }
        connectionManager.connect(new ConnectionManager.OnConnectListener() {
            @Override
            public void onConnected(ProtoFactory.AuthorityResult result) {
                uuid = result.uuid;
                openId = result.qtOpenId;
                authType = result.authType;
                ssoIdentity = MGCProtoFactory.getDeviceId(context);
                qtToken = result.qtToken;
                qtAccessToken = result.qtAccessToken;
                loginSucc = true;
                ConnectionMonitor.notifyConnect(0, authType, uuid);
                loginManager.notifyLogin(uuid);
                accountManager.notifyAccountChanged(openId);
            }
        });
    }

    /**
     * 按帐号绑定的配置；第一次取时创建并初始化（之后跟随帐号切换）
     */
    public static synchronized PreferenceManager getPreferenceProvider() {
        if (instance.preferenceManager == null) {
            instance.preferenceManager = new PreferenceManager(instance.context);
            instance.preferenceManager.initialize();
        }
        return instance.preferenceManager;
    }

    public LoginManager getLoginManager() {
        return loginManager;
    }

    public AccountManager getAccountManager() {
        return accountManager;
    }

    /**
     * 每次返回一个新的 monitor，供调用者注册自己的 listener
     */
    public ConnectionMonitor getConnectionMonitor() {
        return new ConnectionMonitor();
    }

    public boolean isTestEnvironment() {
        return environment.isTestEnv();
    }

    /**
     * 名为 name 的本地持久数据
     */
    public SharedPreferences getDataPersist(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 专区的配置项，如 news_host、sign_url、star_detail_url；没有配置时 getValue 为 null，getString 为默认值
     */
    public static class Config {
        private final SharedPreferences prefs;

        Config(Context context) {
            prefs = context.getSharedPreferences("mgc_config", Context.MODE_PRIVATE);
        }

        public String getValue(String key) {
            return prefs.getString(key, null);
        }

        public String getString(String key, String defaultValue) {
            return prefs.getString(key, defaultValue);
        }
    }

    /**
     * 网络环境：正式或测试，见 {@link DebugConfig}
     */
    public static class Environment {
        private final Context context;

        Environment(Context context) {
            this.context = context;
        }

        public boolean isTestEnv() {
            return DebugConfig.isTestEnv(context);
        }
    }

    /**
     * 带有效期的本地记录，如“今天已经做过”
     */
    public static class RecordPrefs {
        private final SharedPreferences prefs;

        RecordPrefs(Context context) {
            prefs = context.getSharedPreferences("mgc_records", Context.MODE_PRIVATE);
        }

        /**
         * 记下 key，有效期为 periodMillis
         */
        public void record(String key, long periodMillis) {
            prefs.edit().putLong(key, System.currentTimeMillis() + periodMillis).apply();
        }

        /**
         * @param checkExpire 为 true 时过期的记录不算
         */
        public boolean isRecorded(String key, boolean checkExpire) {
            if (!prefs.contains(key)) {
                return false;
            }
            return !checkExpire || System.currentTimeMillis() <= prefs.getLong(key, 0);
        }
    }
}
