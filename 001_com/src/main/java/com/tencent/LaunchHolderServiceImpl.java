/*
 * Routes incoming launch URIs and parked launch requests to the right screen. handleLaunch
 * decides, from the login state and whether the main activity is on top or running, either to open
 * login at once or to park the URI in the cache under LAUNCH_COMMON_INTENT and open the login
 * page; its boolean tells the caller whether home should load. dispatchLaunchIntent later drains
 * the cache on a dedicated pool thread, checking a fixed order of keys and acting only on the
 * first one present, which it removes so it is not replayed. The cache service is the state these
 * calls share, and the CHANNEL_NO_NEED_TRY_LOGIN flag makes a second not-logged-in launch drop its
 * intent.
 */
package com.tencent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ff.ffloater.R;
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.ChatProps;
import com.tencent.wegame.channel.ShareToChannelActivity;
import com.tencent.wegame.common.context.LivePageLifecycle;
import com.tencent.wegame.common.sharex.ShareData;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.utils.DataUtil;
import com.tencent.wegame.common.utils.SafeIntent;
import com.tencent.wegame.framework.app.thread.AppExecutors;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.framework.services.business.LaunchHolderServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamevoice.chat.base.ChatActivity;
import com.tencent.wegame.gamevoice.chat.props.ChatContext;
import com.tencent.wegame.resource.GlobalConfig;
import com.tencent.wegame.util.ActivityOpenHelper;
import com.tencent.wegame.util.AppUtil;

/**
 * The constructor is private, so callers reach the single instance only through getInstance.
 */
public class LaunchHolderServiceImpl implements LaunchHolderServiceProtocol {

    /**
     * 派发Intent
     * @param context
     */
    public synchronized void dispatchLaunchIntent(final Context context) {
        // The synchronized lock covers only submitting the task; the cache reads inside run later
        // on the dedicated pool and are not under that lock.
        AppExecutors.getInstance()
                .getDedicatedPool().execute(new Runnable() {
            @Override
            public void run() {
                CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);

                //收到登录请求
                Boolean NEED_LOGIN = cacheService.getObject("OPEN_LOGIN", Boolean.class);
                // A missing key yields null, which counts as false; a login request outranks every
                // other key, and it is removed before launching so the next dispatch does not
                // reopen login.
                if (NEED_LOGIN != null && NEED_LOGIN) {
                    cacheService.remove("OPEN_LOGIN");
                    launchLoginScheme(context);
                    return;
                }

                String h5Config = cacheService.getObject("START_APP_FROM_BROWSWER_CONFIG", String.class);
                //收到h5的请求
                if (!TextUtils.isEmpty(h5Config)) {
                    SafeIntent.dispatchIntent(context, h5Config);
                    cacheService.remove("START_APP_FROM_BROWSWER_CONFIG");
                    TLog.i("zoey", "url form h5:" + h5Config);
                    return;
                }

                //收到球上频道唤起请求
                ChatProps propsFromBall = cacheService.getObject("BALL_ENTER_CHANNEL", ChatProps.class);
                // Chat props take priority over the scheme and common-intent keys checked below;
                // launchChatChannel posts the actual launch to MainLooper because this code runs
                // on a pool thread.
                if (propsFromBall != null) {
                    cacheService.remove("BALL_ENTER_CHANNEL");
                    launchChatChannel(context, propsFromBall);
                    return;
                }

                //点在频道列表的launch的action
                String channelIntent = cacheService.getObject("SCHEME_ENTER_CHANNEL", String.class);
                if (!TextUtils.isEmpty(channelIntent)) {
                    cacheService.remove("SCHEME_ENTER_CHANNEL");
                    launchUriIntent(context, channelIntent);
                    return;
                }

                //通用的launch的action
                String uri = cacheService.getObject("LAUNCH_COMMON_INTENT", String.class);
                // LAUNCH_COMMON_INTENT is the key handleLaunch and launchLoginIntent write, so a
                // URI parked before login is dispatched here, last in the order.
                if (!TextUtils.isEmpty(uri)) {
                    cacheService.remove("LAUNCH_COMMON_INTENT");
                    Uri uri_config = Uri.parse(uri);

                    // A URI whose host is resolve_system_share consumes the cached share data
                    // instead of being forwarded; any other URI goes to SafeIntent.dispatchIntent
                    // as the raw string.
                    if (!handleSystemShareUri(context, uri_config)) {
                        //非系统分享的url进行url透传
                        SafeIntent.dispatchIntent(context, uri);
                    }
                }

            }
        });
    }

    @Override
    public boolean handleLaunch(Context context, String launchUri) {
        // Stays true unless the main activity is already running for a logged-in user not coming
        // from WeChat, or the URI is empty.
        boolean willLoadHome = true;
        if (!TextUtils.isEmpty(launchUri)) {

            Uri uri = Uri.parse(launchUri);
            boolean isMainTop = AppUtil.isMainActivityOnTop(context);
            // isMainRunning is only evaluated when the main activity is not on top, so the two
            // flags are never both true, and isNotMainRunning is true only when neither holds.
            boolean isMainRunning = !isMainTop && LivePageLifecycle.isActivityRunning("com.tencent.wegame.mangod.MainActivity");

            // Only the exact value "1" counts; a missing parameter gives null and so false.
            boolean isLaunchFromWechat = "1".equals(uri.getQueryParameter("launchFromWechat"));
            boolean isNotMainRunning = false;
            if (isMainTop || isMainRunning) {
                isNotMainRunning = false;
            } else {
                isNotMainRunning = true;
            }

            CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);
            SessionServiceProtocol sessionProtocol = WGServiceManager.getService(SessionServiceProtocol.class);
            // Logged in here means a non-null session with a non-empty user name and isLoggedIn
            // true.
            if (sessionProtocol != null && !TextUtils.isEmpty(sessionProtocol.getUserName()) && sessionProtocol.isLoggedIn()) {
                if (isLaunchFromWechat) {
                    //直接登录
                    launchLoginIntent(context, uri, true);
                    TLog.i("LaunchHolderServiceImpl", "login, launch from wechat ");
                } else if (isNotMainRunning) {
                    launchLoginIntent(context, uri, true);
                    TLog.i("LaunchHolderServiceImpl", "login, Main Activity Not Running ");
                } else {
                    // The main activity already exists, so nothing is launched or cached and the
                    // caller is told not to load home.
                    willLoadHome = false;
                    TLog.i("LaunchHolderServiceImpl", "login, Main Activity Running");
                }
            } else {
                // Trace for a logged-out user: the first call finds no flag, sets it and opens
                // login; the second finds it, removes the flag and LAUNCH_COMMON_INTENT and drops
                // the intent; a third call behaves like the first again.
                Boolean NO_NEED_TRY_LOGIN = cacheService.getObject("CHANNEL_NO_NEED_TRY_LOGIN", Boolean.class);
                boolean noNeedTryLogin = NO_NEED_TRY_LOGIN != null && NO_NEED_TRY_LOGIN;
                if (noNeedTryLogin) {
                    //再拉起登录，就丢弃
                    cacheService.remove("CHANNEL_NO_NEED_TRY_LOGIN");
                    cacheService.remove("LAUNCH_COMMON_INTENT");

                    TLog.i("LaunchHolderServiceImpl", "not login, already try login , drop intent");
                } else {

                    //标记已尝试唤起登录
                    cacheService.put("CHANNEL_NO_NEED_TRY_LOGIN", true);

                    if (isNotMainRunning) {
                        TLog.i("LaunchHolderServiceImpl", "not login, Main Activity Not Running . session " + describeSession(sessionProtocol));
                        launchLoginIntent(context, uri, true);
                    } else {
                        TLog.i("LaunchHolderServiceImpl", "not login, Main Activity Running . session " + describeSession(sessionProtocol) + " | isLaunchFromWechat " + isLaunchFromWechat);
                        if (isLaunchFromWechat) {
                            //直接登陆
                            launchLoginIntent(context, uri, true);
                        } else {
                            //唤起登录
                            cacheService.put("LAUNCH_COMMON_INTENT", launchUri);
                            ActivityOpenHelper.openPage(context, context.getString(R.string.host_login));
                        }
                    }
                }
            }
        } else {
            // An empty launch URI launches nothing and reports that home should not load.
            willLoadHome = false;
        }
        return willLoadHome;
    }

    /**
     * 打印session信息
     */
    private String describeSession(SessionServiceProtocol sessionProtocol) {
        // Returns null when there is no session, which then appears as "null" in the log text.
        String describe = null;

        if (sessionProtocol != null) {
            StringBuilder describeBuilder = new StringBuilder();

            describeBuilder.append(" ");
            describeBuilder.append("userId ").append(sessionProtocol.getUserName());
            describeBuilder.append(" isLogin ").append(sessionProtocol.isLoggedIn());
            // Only whether a ticket exists is logged, never the ticket itself.
            describeBuilder.append(" hasTicket ").append(!TextUtils.isEmpty(sessionProtocol.getTicket()));
            describe = describeBuilder.toString();
        }

        return describe;
    }

    /**
     * 拉起登录
     */
    private void launchLoginIntent(Context context, Uri uri, boolean launchOutside) {

        if (context == null || uri == null) {
            return;
        }

        CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);

        //移除"launchFromWechat"参数
        Uri resetUri = DataUtil.removeUriQueryParameter(uri, "launchFromWechat");
        // When removing the parameter returns null, an empty string is stored, which
        // dispatchLaunchIntent treats as nothing to dispatch because of its isEmpty check.
        cacheService.put("LAUNCH_COMMON_INTENT", resetUri != null ? resetUri.toString() : "");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri login = new Uri.Builder()
                .scheme(context.getString(R.string.sybapp))
                .authority(context.getString(R.string.host_login))
                .build();
        intent.setData(login);
        // All callers in this class pass true.
        intent.putExtra("launchOutside", launchOutside);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // in case called from a non-activity context, it may cause system error, so set this flag
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 拉起登录
     */
    private void launchLoginScheme(Context context) {
        if (context == null)
            return;

        String schemeUrl = GlobalConfig.appScheme + "://login";

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //唤起球上频道
    private void launchChatChannel(final Context context, final ChatProps props) {
        if (context == null)
            return;

        if (props == null)
            return;

        // Posted to MainLooper because dispatchLaunchIntent calls this from a pool thread.
        MainLooper.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ChatContext chatContext = new ChatContext();
                chatContext.props = props;
                chatContext.context = context;
                ChatActivity.launch(chatContext);
            }
        });
    }

    //拉起url
    private void launchUriIntent(final Context context, String uri) {
        if (context == null || TextUtils.isEmpty(uri))
            return;

        final Uri tempuri = Uri.parse(uri);

        // A URI without a scheme is dropped without any launch or log.
        if (TextUtils.isEmpty(tempuri.getScheme())) {
            return;
        }

        MainLooper.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_VIEW, tempuri);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
    }

    private boolean handleSystemShareUri(Context context, Uri uri) {
        // A null URI or any other host returns false, telling the caller to forward the URI
        // normally.
        if (uri != null && "resolve_system_share".equals(uri.getHost())) {
            handleSystemShare(context);
            return true;
        }
        return false;
    }

    private void handleSystemShare(Context context) {
        CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);
        ShareData shareData = cacheService.getObject("HANDLE_SYSTEM_SHARE", ShareData.class);
        // When no share data is cached nothing happens, yet handleSystemShareUri still reports the
        // URI as handled.
        if (shareData != null) {
            cacheService.remove("HANDLE_SYSTEM_SHARE");
            ShareToChannelActivity.shareToChannel(context, null, shareData);
        }
    }

    private LaunchHolderServiceImpl() {
    }

    public static LaunchHolderServiceImpl getInstance() {
        return Instance.instance;
    }

    /**
     * The instance is created when this holder class is first initialised on the first getInstance
     * call, and JVM class-initialisation locking ensures only one is built.
     */
    private static class Instance {
        static LaunchHolderServiceImpl instance = new LaunchHolderServiceImpl();
    }


}
