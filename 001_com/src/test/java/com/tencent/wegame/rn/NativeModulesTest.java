package com.tencent.wegame.rn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ViewManager;
import com.tencent.wegame.common.R;
import com.tencent.wegame.common.utils.VersionUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.hall.test.TestConfigActivity;
import com.tencent.wegame.framework.services.base.WGServiceProtocol;
import com.tencent.wegame.framework.services.business.IntentServiceProtocol;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.login.session.Session;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.reactnative.bridge.AppModule;
import com.tencent.wegame.reactnative.bridge.MTAStatModule;
import com.tencent.wegame.reactnative.bridge.PageHelperModule;
import com.tencent.wegame.reactnative.bridge.RichManReactPackage;
import com.tencent.wegame.reactnative.bridge.ToastHelper;
import com.tencent.wegame.reactnative.bridge.WGXGiftPageModule;
import com.tencent.wegame.rn.modules.logics.AccountInfoModule;
import com.tencent.wegame.rn.modules.logics.DataReportingModule;
import com.tencent.wegame.rn.modules.logics.EnvironmentInfoModule;
import com.tencent.wegame.rn.modules.logics.JSExceptionHandlerModule;
import com.tencent.wegame.rn.modules.logics.LogModule;
import com.tencent.wegame.rn.modules.logics.NativeLogicsReactPackage;
import com.tencent.wegame.rn.modules.logics.NetworkEngineModule;
import com.tencent.wegame.rn.modules.logics.PageLauncherModule;
import com.tencent.wegame.rn.modules.logics.PromptUtilsModule;
import com.tencent.wegame.rn.modules.views.NativeViewsReactPackage;
import com.tencent.wegame.user.base.UserLiveData;
import com.tencent.wegame.user.base.WGUser;
import com.tencent.wglogin.datastruct.SsoAuthType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * React Native's native modules, called as the bridge calls them: by name, only the @ReactMethod
 * ones, with JS values (numbers as int, maps as ReadableMap) and a Callback or Promise, in the
 * WeGame app (MangodApplication registers the services) with a page in front. The JavaScript
 * engine and the JNI maps of React Native do not run on the JVM: a map the module makes for JS is
 * the bridge's Java-only map here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class, shadows = NativeModulesTest.JavaOnlyArguments.class,
        instrumentedPackages = "com.facebook.react.bridge")
public class NativeModulesTest {

    /** Arguments.createMap without the JNI library: the bridge's Java-only map. */
    @Implements(Arguments.class)
    public static class JavaOnlyArguments {
        @Implementation
        public static WritableMap createMap() {
            return new JavaOnlyMap();
        }
    }

    /** What JS gets back through a Promise. */
    static class Answer implements Promise {
        Object value;
        String code;
        String message;

        public void resolve(Object value) { this.value = value; }
        public void reject(String code, String message) { this.code = code; this.message = message; }
        public void reject(String code, Throwable e) { reject(code, e.getMessage()); }
        public void reject(String code, String message, Throwable e) { reject(code, message); }
        public void reject(String message) { reject(null, message); }
        public void reject(Throwable e) { reject(null, e.getMessage()); }
    }

    private ReactApplicationContext reactContext;
    private WGActivity page;
    private final List<String> serviceCalls = new ArrayList<>();
    private final List<Object[]> callbackArgs = new ArrayList<>();
    private final Callback callback = args -> callbackArgs.add(args);

    @Before
    public void setUp() {
        // a page with the navigation bar, as the app's pages have
        page = Robolectric.buildActivity(TestConfigActivity.class).setup().get();
        reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        reactContext.onHostResume(page);
        ShadowLog.clear();
    }

    /** Calls a module's method the way the bridge does: only a @ReactMethod, then the UI thread runs. */
    private static void call(NativeModule module, String name, Object... args) throws Exception {
        for (Method m : module.getClass().getMethods()) {
            if (m.getName().equals(name) && m.isAnnotationPresent(ReactMethod.class)
                    && m.getParameterTypes().length == args.length) {
                m.invoke(module, args);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no @ReactMethod " + name);
    }

    /** Registers a service that records each call as "method arg0 arg1 ...". */
    private <T extends WGServiceProtocol> T recordingService(Class<T> type, Object answer) {
        T service = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) -> {
            StringBuilder call = new StringBuilder(m.getName());
            for (Object arg : a == null ? new Object[0] : a) {
                call.append(' ').append(arg);
            }
            serviceCalls.add(call.toString());
            return m.getReturnType() == boolean.class ? answer : null;
        }));
        WGServiceManager.getInstance().registerInstance(type, service);
        return service;
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText().toString();
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static List<String> names(List<? extends NativeModule> modules) {
        List<String> names = new ArrayList<>();
        for (NativeModule module : modules) {
            names.add(module.getName());
        }
        return names;
    }

    @Test
    public void packagesRegisterTheirModules() {
        ReactPackage logics = new NativeLogicsReactPackage();
        assertEquals(java.util.Arrays.asList("AccountInfoModule", "DataReportingModule", "EnvironmentInfoModule",
                "NetworkEngineModule", "PageLauncherModule", "PromptUtilsModule", "JSExceptionHandlerModule", "LogModule"),
                names(logics.createNativeModules(reactContext)));
        assertTrue(logics.createViewManagers(reactContext).isEmpty());

        ReactPackage views = new NativeViewsReactPackage();
        assertTrue(views.createNativeModules(reactContext).isEmpty());
        assertEquals(java.util.Arrays.asList("WGSmartRefreshLayout", "EraseView"),
                names((List<ViewManager>) (List) views.createViewManagers(reactContext)));

        ReactPackage richMan = new RichManReactPackage();
        assertEquals(java.util.Arrays.asList("AppModule", "MTAStat", "PageHelper", "ToastHelper", "WGXGiftPageModule"),
                names(richMan.createNativeModules(reactContext)));
        assertTrue(richMan.createViewManagers(reactContext).isEmpty());
    }

    @Test
    public void accountInfoAnswersTheSessionUserAndTheirProfile() throws Exception {
        Session.Companion.getInstance().updateAccount(SsoAuthType.WX, "1001", "open-1", "sso-1");
        WGUser user = new WGUser();
        user.userId = "1001";
        user.name = "Ann";
        user.gender = UserServiceProtocol.Gender.female;
        user.faceUrl = "http://faces.example/1001.png";
        ((UserLiveData) WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData()).postUser(user);
        AccountInfoModule module = new AccountInfoModule(reactContext);

        Answer id = new Answer();
        call(module, "getUserId", id);
        assertEquals("1001", id.value);
        Answer type = new Answer();
        call(module, "getUserType", type);
        assertEquals(SsoAuthType.WX.getCode(), type.value);
        Answer info = new Answer();
        call(module, "getUserInfo", info);
        assertEquals(JavaOnlyMap.of("userId", "1001", "userType", SsoAuthType.WX.getCode()), info.value);
        Answer profile = new Answer();
        call(module, "getUserProfileByUserId", "1001", profile);
        assertEquals(JavaOnlyMap.of("userId", "1001", "name", "Ann", "gender", 0, "faceUrl", "http://faces.example/1001.png"),
                profile.value);
    }

    @Test
    public void dataReportingTakesTheTraceCallsAndReportsNothing() throws Exception {
        recordingService(ReportServiceProtocol.class, null);
        DataReportingModule module = new DataReportingModule(reactContext);
        ReadableMap props = JavaOnlyMap.of("gameId", 7);
        call(module, "traceEventStart", "gift_page", props);
        call(module, "traceEventEnd", "gift_page", props);
        call(module, "tracePageStart", "gift");
        call(module, "tracePageEnd", "gift");
        call(module, "traceEvent", "gift_click", null);
        assertTrue(serviceCalls.isEmpty());
    }

    @Test
    public void environmentInfoAnswersSystemAppAndRNVersions() throws Exception {
        EnvironmentInfoModule module = new EnvironmentInfoModule(reactContext);
        Object[][] expected = {
                {"getSystemVersionName", Build.VERSION.RELEASE},
                {"getSystemVersionCode", Build.VERSION.SDK_INT},
                {"getAppName", "游彩蛋"},
                {"getAppVersionName", VersionUtils.getVersionName(reactContext)},
                {"getAppVersionCode", VersionUtils.getVersionCode(reactContext)},
                {"getRNVersionName", "1.0.6"},
        };
        for (Object[] question : expected) {
            Answer answer = new Answer();
            call(module, (String) question[0], answer);
            assertEquals(question[0].toString(), question[1], answer.value);
        }
    }

    @Test
    public void jsExceptionIsLoggedToastedAndReported() throws Exception {
        recordingService(ReportServiceProtocol.class, null);
        call(new JSExceptionHandlerModule(reactContext), "onJSExceptionCaught", JavaOnlyMap.of("message", "undefined is not a function"), true);

        ShadowLog.LogItem log = ShadowLog.getLogsForTag("JSExceptionHandlerModule").get(0);
        assertEquals("error = {\"message\":\"undefined is not a function\"} isFatal = true", log.msg);
        assertEquals("页面打开出错啦", toastText());
        assertEquals(java.util.Collections.singletonList("reportError " + page + " java_script_exception_caught {}"), serviceCalls);
    }

    @Test
    public void logPassesEachLevelToTheNativeLog() throws Exception {
        LogModule module = new LogModule(reactContext);
        String[] levels = {"v", "d", "i", "w", "e"};
        for (String level : levels) {
            call(module, level, "RNPage", "level " + level);
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("RNPage");
        int[] priorities = {Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR};
        for (int i = 0; i < levels.length; i++) {
            assertEquals(priorities[i], logs.get(i).type);
            assertEquals("level " + levels[i], logs.get(i).msg);
        }
    }

    @Test
    public void networkEngineAnswersTheEnvironmentAndRejectsARequestWithItsCode() throws Exception {
        NetworkEngineModule module = new NetworkEngineModule(reactContext);
        Answer env = new Answer();
        call(module, "isTestEnv", env);
        assertEquals(false, env.value);

        // A signed-in account holds no sign-in ticket here (it is set here without signing in):
        // the protocol fails before sending, and JS gets the code as text with the message.
        Session.Companion.getInstance().updateAccount(SsoAuthType.WX, "1001", "open-1", "sso-1");
        Answer rsp = new Answer();
        call(module, "sendJsonReq", 0x1001, 1, "{\"gameId\":7}", rsp);
        assertNull(rsp.value);
        assertEquals("-3", rsp.code);
        assertEquals("发送错误，请稍后重试", rsp.message);
    }

    @Test
    public void pageLauncherSetsTheNavigationBarAndClosesThePage() throws Exception {
        PageLauncherModule module = new PageLauncherModule(reactContext);
        call(module, "setCurrentPageTitle", "礼包");
        assertEquals("礼包", ((TextView) page.findViewById(R.id.nav_title)).getText().toString());
        call(module, "setCurrentPageNavVisibility", false);
        assertEquals(View.GONE, page.findViewById(R.id.nav_bar).getVisibility());
        call(module, "setCurrentPageNavVisibility", true);
        assertEquals(View.VISIBLE, page.findViewById(R.id.nav_bar).getVisibility());
        call(module, "setCurrentPageBackButtonVisibility", true);
        ((View) page.findViewById(R.id.nav_back_imageview).getParent()).performClick();
        assertTrue(page.isFinishing());
        call(module, "launchPage", "wegame://detail?id=3");
        assertNull(shadowOf(page).getNextStartedActivity());
        page = Robolectric.buildActivity(TestConfigActivity.class).setup().get();
        reactContext.onHostResume(page);
        call(module, "closeCurrentPage");
        assertTrue(page.isFinishing());
    }

    @Test
    public void promptUtilsToastsAsksAndShowsLoading() throws Exception {
        PromptUtilsModule module = new PromptUtilsModule(reactContext);
        call(module, "showToast", "已保存", false);
        assertEquals("已保存", toastText());

        Answer choice = new Answer();
        call(module, "showSelectDialog", "提示", "删除吗?", "取消", "删除", choice);
        assertEquals("删除吗?", dialogText(R.id.tv_message));
        ShadowDialog.getLatestDialog().findViewById(R.id.action_positive).performClick();
        assertEquals(true, choice.value);

        call(module, "showLoadingDialog");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        call(module, "dismissLoadingDialog");
        assertFalse(loading.isShowing());
        call(module, "showActionSheetDialog", 0, "分享", JavaOnlyArray.of("QQ", "微信"), callback);
        assertTrue(callbackArgs.isEmpty());
    }

    @Test
    public void appModuleAnswersAppAndUserThroughCallbacks() throws Exception {
        Session.Companion.getInstance().updateAccount(SsoAuthType.WX, "1001", "open-1", "sso-1");
        AppModule module = new AppModule(reactContext);
        call(module, "appVersion", callback);
        call(module, "appName", callback);
        call(module, "getUserInfo", callback);
        call(module, "appConfigOfEnv", callback);
        call(module, "isChannelPlayEnable", 7, callback);
        call(module, "showToastMessage", "hi", true);

        assertArrayEquals(new Object[]{"版本号:" + VersionUtils.getVersionName(reactContext) + "("
                + VersionUtils.getVersionCode(reactContext) + ")"}, callbackArgs.get(0));
        assertArrayEquals(new Object[]{"手游宝"}, callbackArgs.get(1));
        assertArrayEquals(new Object[]{null, "1001", SsoAuthType.WX.getCode()}, callbackArgs.get(2));
        assertArrayEquals(new Object[]{false}, callbackArgs.get(3));
        assertArrayEquals(new Object[]{false}, callbackArgs.get(4));
        assertEquals("hi", toastText());
    }

    @Test
    public void mtaStatPassesEachTraceToTheReportService() throws Exception {
        recordingService(ReportServiceProtocol.class, null);
        MTAStatModule module = new MTAStatModule(reactContext);
        call(module, "traceEventStart", "gift", JavaOnlyMap.of("id", "7"));
        call(module, "traceEventEnd", "gift", null);
        call(module, "tracePageStart", "home");
        call(module, "tracePageEnd", "home");
        call(module, "traceEvent", "crash", JavaOnlyMap.of("line", "3"));
        call(module, "traceEventModule", "click", "gift", JavaOnlyMap.of("id", "7"));
        assertEquals(java.util.Arrays.asList(
                "reportEventWithProps " + page + " gift {id=7}",
                "onPageEnd " + page + " gift null",
                "reportEvent " + page + " home",
                "onPageStart " + page + " home",
                "reportError " + page + " crash {line=3}",
                "reportEventDetail " + page + " click gift {id=7}"), serviceCalls);
    }

    @Test
    public void mtaStatReportsAnEventWhoseParamsHoldANull() throws Exception {
        recordingService(ReportServiceProtocol.class, null);
        call(new MTAStatModule(reactContext), "traceEvent", "share", JavaOnlyMap.of("id", "7", "from", null));
        assertEquals(java.util.Collections.singletonList("reportError " + page + " share {id=7}"), serviceCalls);
    }

    @Test
    public void pageHelperOpensLinksSetsTheNavigationAndFinishes() throws Exception {
        recordingService(IntentServiceProtocol.class, true);
        PageHelperModule module = new PageHelperModule(reactContext);
        call(module, "launchPage", "wegame://detail?id=3");
        call(module, "launchPageUsingDefaultScheme", "detail?id=4");
        assertEquals(java.util.Arrays.asList("handleIntent " + page + " wegame://detail?id=3",
                "handleIntent " + page + " " + page.getString(R.string.app_page_scheme) + "://detail?id=4"), serviceCalls);

        call(module, "navigationStyle", true, "礼包中心");
        assertEquals("礼包中心", ((TextView) page.findViewById(R.id.nav_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.nav_back_imageview).getVisibility());
        call(module, "finish");
        assertTrue(page.isFinishing());
    }

    @Test
    public void toastHelperShowsToastsAndTheWaitingDialog() throws Exception {
        ToastHelper module = new ToastHelper(reactContext);
        call(module, "showToastMessage", "领取成功");
        assertEquals("领取成功", toastText());
        call(module, "showWaitingDialog", "加载中");
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertEquals("加载中", dialogText(R.id.tv_loading_tips));
        call(module, "hideWaitingDialog");
        assertFalse(waiting.isShowing());
    }

    @Test
    public void giftPageSubscriptionShowsTheResultDialog() throws Exception {
        call(new WGXGiftPageModule(reactContext), "subscribeSuccess", 7);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("预约成功，绑定手机号可第一时间获得游戏上线短信提醒", dialogText(R.id.tv_message));
    }
}
