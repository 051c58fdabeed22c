package com.tencent.wegame.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.gamejoy.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.common.config.ConfigManager;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.module.login.R;
import com.tencent.wegame.user.protocol.GetMwegameUserProfileReq;
import com.tencent.wegame.user.protocol.GetMwegameUserProfileRsp;
import com.tencent.wegame.user.protocol.MwegameUserProfile;
import com.tencent.wegame.user.protocol.cmd_types;
import com.tencent.wegame.user.protocol.mwegame_subcmd_types;
import com.tencent.wglogin.authsuite.WGLogin;
import com.tencent.wglogin.datastruct.SsoAuthType;
import com.tencent.wglogin.wgauth.WGLicense;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Signing in with QQ or WeChat from the login page. QQ: the wtlogin SDK (its stand-in) asks the QQ client (played here:
 * installed, answering with its signed-in number), whose tickets go to the sign-in core. WeChat: the WeChat SDK hands the request to the WeChat app (played here: installed,
 * with the certificate the SDK checks, answering through the app's WXEntryActivity with a code); the code goes to the
 * sign-in core (the stand-in of libwglogin, stubs/src/main/c), whose account and web token enter the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class LoginActivityTest {

    /** WeChat's signing certificate, which the WeChat SDK (com.tencent.mm.opensdk 6.8.0) checks the installed app against. */
    static final String WECHAT_CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009060355040613023836"
            + "31123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c"
            + "54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a30380603"
            + "55040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e74204365"
            + "6e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d343130313131313433"
            + "3933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713"
            + "085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e292043"
            + "6f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f752052657365617263"
            + "6820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a"
            + "864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d6"
            + "0cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8ba"
            + "d12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e9302"
            + "03010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce5458"
            + "42d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9"
            + "d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b8914"
            + "99";

    @Test
    public void weChatCodeSignsInAndOpensTheMainPage() {
        Application app = RuntimeEnvironment.getApplication();
        WGLicense license = signIn();
        assertNotNull("not signed in", license);
        assertTrue(license.isValid());
        assertEquals(SsoAuthType.WX, license.getAuthType());
        assertFalse("no web token", WGLogin.requestWT().isEmpty());
        assertEquals(SsoAuthType.WX.getCode(),
                WGServiceManager.getService(SessionServiceProtocol.class).getAccountType());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertNotNull("the main page did not open", main);
        assertEquals(app.getString(R.string.host_main), main.getData().getHost());
    }

    @Test
    public void qqSignsInAndOpensTheMainPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WGLicense license = signInWithQQ();
        assertNotNull("not signed in", license);
        assertEquals(SsoAuthType.WT, license.getAuthType());
        assertEquals("123456789", license.getSsoOpenId());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertNotNull("the main page did not open", main);
        assertEquals(app.getString(R.string.host_main), main.getData().getHost());
    }

    /** The login page as its link opens it, with the agreement ticked. */
    static LoginActivity openLoginPage() {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.app_page_scheme) + "://login"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, link).setup().get();
        // the buttons take no tap in the clock's first half second (SafeClickListener), which starts near 0 here
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (!ConfigManager.getInstance().getBooleanConfig(ConfigManager.KEY_AGREE_POLICY_LOGIN, false)) { // kept from a test before
            login.findViewById(R.id.select).performClick();
        }
        return login;
    }

    /**
     * Signs in as a user would, from the login page with WeChat (for the tests of what a signed-in user does): the
     * license that the sign-in core gave, or null.
     */
    public static WGLicense signIn() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature(WECHAT_CERTIFICATE)};
        shadowOf(app.getPackageManager()).installPackage(weChat);

        LoginActivity login = openLoginPage();
        login.findViewById(R.id.layout_wx).performClick();
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing asked WeChat", toWeChat);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());

        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = 0;
        answer.code = "wx-code-1";
        answer.state = toWeChat.getStringExtra("_wxapi_sendauth_req_state");
        Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get().onResp(answer);
        shadowOf(Looper.getMainLooper()).idle();
        return WGLogin.getWGLicense();
    }

    /**
     * Signs in as a user would, from the login page with QQ (installed, signed in as 123456789): the license that the
     * sign-in core gave, or null.
     */
    public static WGLicense signInWithQQ() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
        LoginActivity login = openLoginPage();
        login.findViewById(R.id.layout_qq).performClick();
        Intent toQQ = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing asked QQ", toQQ);
        assertEquals("com.tencent.mobileqq", toQQ.getPackage());

        shadowOf(login).receiveResult(toQQ, Activity.RESULT_OK, new Intent().putExtra("quicklogin_uin", "123456789"));
        SearchFriendActivityTest.waitFor(() -> WGLogin.getWGLicense() != null && shadowOf(app).peekNextStartedActivity() != null);
        return WGLogin.getWGLicense();
    }

    /** The user center's profile command on the server: the asked user id, named Ann (the app fetches the signed-in user's profile). */
    public static void answerProfiles(LoopbackWeGameServer server) {
        server.on(cmd_types.CMD_MUSERCENTER.getValue(), mwegame_subcmd_types.SUBCMD_GET_MWEGAMEUSER_PROFILE.getValue(), (user, request) ->
                new GetMwegameUserProfileRsp.Builder().result(0).userinfo(new MwegameUserProfile.Builder()
                        .user_id(GetMwegameUserProfileReq.ADAPTER.decode(request).user_id).name("Ann").gender(0).build()).build().encode());
    }
}
