/*
 * Hosts a full-screen in-app web page inside a GameWebView, with back, forward and refresh tool
 * buttons and an optional right title-bar button. Callers go through the static openWithButton,
 * openWithTitle, openFromNotify or openFromWifiAuth helpers. Each helper checks the app version
 * code, adds a sid to the URL and starts the activity with intent extras. onCreate reads those
 * extras, builds the web view in initWebView and loads the page through loadUrl. The right
 * button's icon and listener are passed through static fields, which openWithButton sets before
 * launch and onCreate reads. onDestroy tears the web view down in a fixed order.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.tencent.component.utils.PlatformUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.Global;
import com.tencent.gamejoy.business.login.wtlogin.WtloginManager;
import com.tencent.gamejoy.global.utils.DeviceInfo;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.global.utils.base64.Base64;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.webview.ui.GameWebView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class BuildInBrowserActivity extends TActivity {
    static final String TAG = BuildInBrowserActivity.class.getSimpleName();
    /**
     * The inner WebView of gameWebView, set in initWebView; settings, clients and history
     * navigation go through it, while page loads go through gameWebView.
     */
    WebView webView = null;
    GameWebView gameWebView;
    private FrameLayout webContainer = null;
    private String linkUrl = "";
    private String linkTitle = "";
    private boolean fromNotify;
    private boolean fromWifiAuth;

    ImageView backButton;
    ImageView forwardButton;
    ImageView refreshButton;

    Animation loadingAnimation;

    /**
     * Holds the right-button listener weakly, so a listener with no other holder may be collected;
     * it is set by openWithButton and is never cleared here.
     */
    static WeakReference rightButtonListener = null;

    private static Drawable rightButtonIcon = null;

    /**
     * Lower bound for TContext.getVersionCode(); below it, every open helper shows the need_update
     * toast and does not launch.
     */
    protected static final int minRequiredVersion = 512000;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.browser_layout);

        // If the base class has no title bar after inflating the layout, the activity closes at
        // once. fromNotify is still false here, so finish() takes the plain path.
        if (titlebar == null) {
            finish();
            return;
        }

        this.loadingAnimation = AnimationUtils.loadAnimation(this,
                R.anim.loading_rotate);

        // Unlike the two flags below, these reads assume the launching intent carries an extras
        // bundle, which every static open helper here supplies.
        linkUrl = getIntent().getExtras().getString("link_url");
        linkTitle = getIntent().getExtras().getString("link_title");
        setTitleText(linkTitle);
        fromNotify = getIntent().getBooleanExtra("from_notify", false);
        fromWifiAuth = getIntent().getBooleanExtra("from_wifiauth", false);
        // Closes the activity when web view setup threw or no URL was passed. By now fromNotify is
        // set, so a notification launch with an empty URL goes through the relaunch path in
        // finish().
        if (!initWebView() || TextUtils.isEmpty(linkUrl)) {
            finish();
            return;
        }

        loadUrl(webView, linkUrl);
        // The right button is shown only when openWithButton has supplied both an icon and a
        // listener. onDestroy nulls the icon, so later openWithTitle launches show no button.
        if (rightButtonIcon != null && rightButtonListener != null) {

            getTitlebar().getRightImageView().setVisibility(View.VISIBLE);
            getTitlebar().getRightImageView().setImageDrawable(rightButtonIcon);
            getTitlebar().getRightLayout().setOnClickListener(new RightLayoutClickListener(this));
        }
        View leftLayout = getTitlebar().getLeftLayout();
        if (leftLayout != null) {
            leftLayout.setOnClickListener(new LeftLayoutClickListener(this));
        }
        View titleV = getTitlebar().getTitleTextView();
        if (titleV != null) {
            titleV.setOnClickListener(new TitleClickListener(this));
        }

        setTitlebarEnabled(false);

    }

    @Override
    protected TActivity.ToolbarStyle getToolbarStyle() {
        return TActivity.ToolbarStyle.SUB_ACTIVITY;
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private boolean initWebView() {
        // Any exception while creating GameWebView or attaching it to web_container makes this
        // method return false, and onCreate then finishes the activity.
        try {
            gameWebView = new GameWebView(this);
            gameWebView.setAcitvity(this);
            webView = gameWebView.webView;
            // removeJavascriptInterface exists only from API level 11, so the removal of this
            // interface name is behind a version check.
            if (PlatformUtil.version() >= 11) {
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
            }
            webContainer = (FrameLayout) findViewById(R.id.web_container);
            webContainer.addView(gameWebView);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        backButton = (ImageView) findViewById(R.id.WebBrowserBackBtn);
        forwardButton = (ImageView) findViewById(R.id.WebBrowserForwardBtn);
        refreshButton = (ImageView) findViewById(R.id.WebBrowserRefreshBtn);

        WebSettings webSettings = webView.getSettings();
        // With multiple windows off, the WebView does not ask the chrome client to create new
        // windows for such requests.
        webView.getSettings().setSupportMultipleWindows(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);

        // setDomStorageEnabled is reached through reflection. If the lookup or the call throws,
        // the stack trace is printed and setup still continues without DOM storage.
        if (Build.VERSION.SDK_INT >= 7) {
            try {
                WebSettings s = webView.getSettings();
                Method m = s.getClass().getMethod("setDomStorageEnabled",
                        boolean.class);
                if (m != null) {
                    m.invoke(webView.getSettings(), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        BrowserChromeClient chromeClient = new BrowserChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new BrowserWebViewClient(this, gameWebView));

        // top tool bar button click listener
        backButton.setOnClickListener(new BrowserBackClickListener(this));
        forwardButton.setOnClickListener(new ForwardClickListener(this));

        // init toolbar button state
        backButton.setEnabled(false);
        forwardButton.setEnabled(false);

        refreshButton.setOnClickListener(new RefreshClickListener(this));
        refreshButton.startAnimation(this.loadingAnimation);

        return true;
    }

    public static void openWithButton(final Context context, String url, String title, Drawable rightButtonIcon,
            final BuildInBrowserActivity$ToolBarButtonClickListener rightButtonListener) {
        // Static state is written before the launch so that the new instance's onCreate can read
        // it; a later call overwrites both values.
        BuildInBrowserActivity.rightButtonIcon = rightButtonIcon;
        BuildInBrowserActivity.rightButtonListener = new WeakReference(rightButtonListener);
        BuildInBrowserActivity.openWithTitle(context, url, title);
    }


    public static void openWithTitle(final Context context, String url, String title) {
        // The version check runs before any intent is built; for example, a version code of 511999
        // only shows the toast.
        if (TContext.getVersionCode() < minRequiredVersion) {
            Toast.makeText(DLApp.getAppContext(), R.string.need_update,
                    Toast.LENGTH_LONG).show();
            return;
        }

        try {
            // The sid is added here, and loadUrl applies Tools.handleUrlWithSid to the received
            // URL once more before loading it.
            String newUrl = Tools.handleUrlWithSid(url,
                    WtloginManager.getSid());
            Intent browserIntent = new Intent();
            browserIntent.putExtra("link_url", newUrl);
            browserIntent.putExtra("link_title", title);
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context. So a null or non-Activity caller launches through the application context
            // with that flag, and an Activity caller starts it directly in its own task.
            if (context != null && context instanceof Activity) {
                browserIntent.setClass(context, BuildInBrowserActivity.class);
                context.startActivity(browserIntent);
            } else {
                browserIntent.setClass(DLApp.getAppContext(), BuildInBrowserActivity.class);
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DLApp.getAppContext().startActivity(browserIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void openFromNotify(final Context context, String url) {
        if (TContext.getVersionCode() < minRequiredVersion) {
            Toast.makeText(DLApp.getAppContext(), R.string.need_update,
                    Toast.LENGTH_LONG).show();
            return;
        }

        try {
            String newUrl = Tools.handleUrlWithSid(url,
                    WtloginManager.getSid());
            Intent browserIntent = new Intent();
            browserIntent.putExtra("link_url", newUrl);
            browserIntent.putExtra("link_title", "");
            // from_notify makes finish() bring up GameJoy when that activity is not alive.
            // NEW_TASK plus CLEAR_TOP lets a non-Activity context, such as a notification handler,
            // start the browser.
            browserIntent.putExtra("from_notify", true);
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            browserIntent.setClass(context, BuildInBrowserActivity.class);
            context.startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openFromWifiAuth(final Context context, String url) {
        if (TContext.getVersionCode() < minRequiredVersion) {
            Toast.makeText(DLApp.getAppContext(), R.string.need_update,
                    Toast.LENGTH_LONG).show();
            return;
        }

        try {
            String newUrl = Tools.handleUrlWithSid(url,
                    WtloginManager.getSid());
            Intent browserIntent = new Intent();
            browserIntent.putExtra("link_url", newUrl);
            // No link_title extra is put here, so onCreate reads a null title for wifi-auth
            // launches.
            browserIntent.putExtra("from_wifiauth", true);
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            browserIntent.setClass(context, BuildInBrowserActivity.class);
            context.startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    private void loadUrl(WebView webView, String url) {
        if (url.indexOf("qq.com") > -1) {
            String ua = webView.getSettings().getUserAgentString();
            if (ua.indexOf("AQQMM_36D") == -1) {
                ua += " qua/" + Global.Const.getUserAgent() + "_"
                        + com.tencent.gamejoy.global.utils.base64.Base64
                                .encode(DeviceInfo.getDeviceInfo());
                webView.getSettings().setUserAgentString(ua);
            }
        }

        String newUrl = Tools.handleUrlWithSid(url, WtloginManager.getSid());
        gameWebView.loadUrl(newUrl);

    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Returning false keeps the options menu from opening in this screen.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded so the embedded page follows the activity lifecycle. The
        // null check covers an activity that finished before initWebView created the view.
        if (gameWebView != null) {
            gameWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (gameWebView != null) {
            gameWebView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order matters: loading stops first, and the view is detached from its container
        // before WebView.destroy(), since a WebView should be out of the view hierarchy when
        // destroyed. Clearing the clients is wrapped in a try so destroy() still runs if one of
        // those calls throws.
        if (webView != null) {
            webView.stopLoading();
        }
        if (webContainer != null) {
            webContainer.removeAllViews();
            webContainer = null;
        }
        if (gameWebView != null) {
            gameWebView.release();
        }
        if (webView != null) {

            try {
                webView.setWebViewClient(null);
                webView.setWebChromeClient(null);
                webView.setDownloadListener(null);
                webView.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            webView.destroy();
            webView = null;
        }

        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }
        if (forwardButton != null) {
            forwardButton.setOnClickListener(null);
            forwardButton.setAnimation(null);
            forwardButton = null;
        }
        if (refreshButton != null) {
            refreshButton.setOnClickListener(null);
            refreshButton = null;
        }
        // Clearing the static icon stops the right button from reappearing on a later launch that
        // did not go through openWithButton.
        BuildInBrowserActivity.rightButtonIcon = null;
        super.onDestroy();
    }

    @Override
    public void finish() {

        // When the page was opened from a notification and the main GameJoy activity is not
        // running, GameJoy is started with from_statuebar. The close is then handed to
        // FinishDelayRunnable, posted 500 ms later, instead of finishing right away.
        if (fromNotify && !GameJoy.isAlive) {
            Intent intent = new Intent(this, GameJoy.class);
            intent.putExtra("from_statuebar", true);
            this.startActivity(intent);
            DLApp.postDelayed(new FinishDelayRunnable(this), 500);

        } else {
            super.finish();
        }

    }

    @Override
    public void onBackPressed() {
        if (gameWebView != null) {
            // Back steps through the page's history first, and leaves the activity only when the
            // WebView cannot go back further.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return;
            }
        }
        super.onBackPressed();

    }

    @Override
    protected boolean isGestureEnabled() {
        return false;
    }

}
