package com.tencent.wegame.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.tencent.wegame.common.config.ConfigManager;
import com.tencent.wegame.common.utils.DataUtil;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The links a page of WebActivity follows reach the bridges WebConfigObserver registers; their answers reach the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class WebBridgesTest {
    private Application app;
    private WebActivity page;
    private WebView webView;

    @Before
    public void openPage() {
        app = RuntimeEnvironment.getApplication();
        WebActivity.launch(app, "act", "https://example.com/act.html");
        page = Robolectric.buildActivity(WebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        webView = systemWebView(page.findViewById(R.id.webview));
    }

    /** The page navigates to the link; its web view asks its client first. */
    private void follow(String url) {
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void shareRequestGivesTheChosenChannelToThePage() {
        follow("rmfunction://share");
        GridView channels = ShadowDialog.getLatestDialog().findViewById(com.tencent.wegame.common.R.id.gridview_share);
        channels.performItemClick(null, 1, 1);
        assertEquals("javascript:rmshare(\"wx_timeline\")", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void shareLinkToQQWithoutQQSaysSo() {
        follow("rmshare://qq?title=t&url=https%3A%2F%2Fexample.com");
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.tencent.wegame.common.R.id.tv_toast_msg);
        assertEquals("未安装QQ", toast.getText().toString());
    }

    @Test
    public void encryptFunctionAnswersTheCallback() {
        ConfigManager.getInstance().putStringConfig("nes_seed", "0123456789abcdef");
        ConfigManager.getInstance().putStringConfig("nes_iv", "fedcba9876543210");
        follow("sybapp://function?type=encrypt&content=abc&callback=onEnc");
        String sealed = DataUtil.encryptAES("abc", "0123456789abcdef", "fedcba9876543210");
        assertEquals("javascript:onEnc('" + sealed + "')", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void getGiftOfAGuestOpensTheLogin() {
        follow("rmfunction://getGift?gift_id=12&success=onGift()");
        assertEquals("rmpage://login", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void appPageLinkOpensThePage() {
        follow("rmpage://feed_back");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.wegame.hall.setting.WGFeedbackActivity",
                app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }

    @Test
    public void innerPageAndThirdAppLinksAreOpened() {
        follow("sybapp://jump/game?id=1");
        assertEquals("sybapp://jump/game?id=1", shadowOf(app).getNextStartedActivity().getDataString());
        follow("weixin://dl/chat");
        assertEquals("weixin://dl/chat", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void bizProfileLinkOpensTheCardInQQ() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
        follow("JumpToBizProfile://open?qqShouyoubaoUin=2973079749");
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith("&uin=2973079749"));
    }

    @Test
    public void closeWebPageLinkClosesThePage() {
        follow("rmapi://closewebpage");
        assertTrue(page.isFinishing());
    }

    private static WebView systemWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = systemWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
