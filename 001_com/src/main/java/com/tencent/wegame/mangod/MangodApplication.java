package com.tencent.wegame.mangod;

import com.tencent.LaunchHolderServiceImpl;
import com.tencent.common.log.TLog;
import com.tencent.gamejoy.voiceball.FloatLifecycleCallbacks;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.context.LivePageLifecycle;
import com.tencent.wegame.framework.app.R;
import com.tencent.wegame.framework.app.application.WGApplication;
import com.tencent.wegame.framework.app.module.WGModuleInterface;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.base.WGServiceProtocol;
import com.tencent.wegame.framework.services.business.LaunchHolderServiceProtocol;
import com.tencent.wegame.gamevoice.chat.tools.RoomSelfHealingManager;
import com.tencent.wegame.module.report.ReportModuleInterfaceImpl;
import com.tencent.wegame.resource.GlobalConfig;
import com.tencent.wglogin.authsuite.WGLogin;
import com.tencent.wglogin.datastruct.AuthEvent;
import com.tencent.wglogin.wgaccess.WGAccessInstance;
import com.tencent.wglogin.wgaccess.service.WGAccessService;
import com.tencent.wglogin.wgauth.WGAuthEvent;
import com.tencent.wglogin.wgauth.WGAuthManager;
import com.tencent.wgroom.Service.WGRoomServerInstance;

/**
 * The app's Application: sets up ContextHolder, runs the onInit of each module, which registers
 * the module's services in WGServiceManager, and registers the services of the app module itself.
 * Modules and services are named by class, so that a module whose classes are not in the build is
 * skipped with a log line.
 */
public class MangodApplication extends WGApplication {
    private static final String TAG = "MangodApplication";

    /**
     * The app's key for MTA statistics, which the report module starts MTA with. The key is not
     * in the sources; the MTA stand-in records nothing anyway.
     */
    private static final String MTA_APP_ID = "";

    /**
     * In init order, after the report module: the cache pool first (services read it), the
     * session before the user services (UserService looks up SessionServiceProtocol).
     */
    private static final String[] MODULES = {
            "com.tencent.wegame.cache.CacheModuleInterfaceImpl",
            "com.tencent.wegame.common.CommonModule",
            "com.tencent.wegame.login.LoginModuleInterfaceImpl",
            "com.tencent.wegame.user.UserModuleInterfaceImpl",
            "com.tencent.wegame.web.WebModule",
            "com.tencent.wegame.creditscore.CreditScoreModule",
            "com.tencent.wegame.gamecenter.GameCenterModuleInterfaceImpl",
            "com.tencent.wegame.gamelauncher.LauncherModuleInterfaceImpl",
            "com.tencent.wegame.channel.ChannelModule",
            "com.tencent.wegame.gamevoice.GameVoiceModule",
            "com.tencent.wegame.gamefriend.GameFriendModule",
            "com.tencent.wegame.racecount.RaceCountModuleInterfaceImpl",
            "com.tencent.wegame.rn.RNLauncherModuleInterfaceImpl",
    };

    /**
     * The app module's services: interface, implementation.
     */
    private static final String[][] SERVICES = {
            {"com.tencent.wegame.framework.services.business.AppModuleServiceProtocol",
                    "com.tencent.wegame.mangod.advertising.AppModuleServiceProtocolImpl"},
            {"com.tencent.wegame.framework.services.business.AppConfigServiceProtocol",
                    "com.tencent.wegame.mangod.appconfig.AppConfigServiceProtocolImpl"},
            {"com.tencent.wegame.framework.services.business.GuideServiceProtocol",
                    "com.tencent.wegame.mangod.guide.GuideService"},
            {"com.tencent.wegame.framework.services.business.IntentServiceProtocol",
                    "com.tencent.wegame.mangod.IntentServiceProtocolImpl"},
            {"com.tencent.wegamex.service.business.FileUploaderServiceProtocol",
                    "com.tencent.wegamex.uploader.FileUploaderService"},
            {"com.tencent.wegame.framework.services.business.QRCodeServiceProtocol",
                    "com.tencent.wegame.qrcode.QRCodeService"},
    };

    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.setContext(this);
        // the app's own page scheme, which links to its pages (app_page_scheme://login) use
        GlobalConfig.applicationId = getPackageName();
        GlobalConfig.appScheme = getString(R.string.app_page_scheme);
        // the app's server (its CGI address, ending in "?"), named by the setting wegame.server.url (a system property)
        GlobalConfig.serverUrl = System.getProperty("wegame.server.url", "http://api.example/cgi?");
        GlobalConfig.testServerUrl = GlobalConfig.serverUrl;
        // the sign-in SDK, before the modules: its server (the sign-in's, named by the setting wegame.auth.server) and no
        // accelerated domain list
        WGLogin.init(this, EnvConfig.isTestEnv(), System.getProperty("wegame.auth.server", "http://auth.example"), "");
        LivePageLifecycle.registerLifeCycle(this);
        // the voice room goes to the floating ball in the background and back to the floating layer on resume
        FloatLifecycleCallbacks.registerCallbacks(this);
        new ReportModuleInterfaceImpl(MTA_APP_ID).onInit(this);
        for (String module : MODULES) {
            try {
                ((WGModuleInterface) Class.forName(module).newInstance()).onInit(this);
            } catch (ClassNotFoundException e) {
                TLog.w(TAG, "module not in this build: " + module);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(module, e);
            }
        }
        for (String[] service : SERVICES) {
            try {
                WGServiceManager.getInstance().registerInstance(
                        Class.forName(service[0]).asSubclass(WGServiceProtocol.class),
                        (WGServiceProtocol) Class.forName(service[1]).newInstance());
            } catch (ClassNotFoundException e) {
                TLog.w(TAG, "service not in this build: " + service[1]);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(service[1], e);
            }
        }
        // the access channel and the voice-room service, each bound under the app's package name
        WGAccessInstance.getInstance().init(this, getPackageName(), EnvConfig.isTestEnv());
        // its service starts WGAccess with the sign-in server (whose redirect names the channel's server) and opens the channel
        // with the license of a sign-in, or of the account an earlier sign-in cached once the core refreshes it at start
        WGAccessService.setServerInfo(System.getProperty("wegame.auth.server", "http://auth.example"), "");
        WGAuthManager.getInstance().new AuthMonitor() {
            @Override
            protected void onEvent(WGAuthEvent event) {
                if (event.getType() == AuthEvent.Type.AUTH_CREATED || event.getType() == AuthEvent.Type.AUTH_UPDATED) {
                    WGAccessInstance.getInstance().open(WGLogin.getWGLicense());
                    // the room service's access hook: its push receiver, added at start before any channel, is added again
                    WGRoomServerInstance.getInstance().notifyAccessSuccess();
                }
            }
        }.start();
        WGRoomServerInstance.getInstance().init(this, getPackageName(), EnvConfig.isTestEnv());
        // one instance, the one MainActivity dispatches the parked launch intents of
        WGServiceManager.getInstance().registerInstance(LaunchHolderServiceProtocol.class, LaunchHolderServiceImpl.getInstance());
        // the voice ball service, which rejoins the last voice room and signs out on the logout broadcast
        RoomSelfHealingManager.startVoiceBallService();
    }
}
