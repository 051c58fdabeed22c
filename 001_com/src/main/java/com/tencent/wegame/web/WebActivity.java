/*
 * Shows a web page in an embedded WebView, opened through launch with a title and URL carried as
 * query parameters of the intent data. onCreate reads those parameters, configures the view
 * through WebViewHelper, installs a chrome client for progress, title and file choosing and a view
 * client that offers each link to OpenSDK first, then loads the page. The shared progress field
 * links updateProgress, the progress runnable and onPageFinished. File-chooser callbacks wait in
 * fields until onActivityResult completes them, and onDestroy removes the event bus registration,
 * the session observer and queued progress callbacks.
 */
package com.tencent.wegame.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.SafeClickListener;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.opensdk.OpenSDK;
import com.tencent.wegame.framework.opensdk.web.WebViewServiceInterface;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;

/**
 * The WebViewServiceInterface side is callJs, which runs a script in the currently loaded page.
 */
@NavigationBar
public class WebActivity extends WGActivity implements WebViewServiceInterface {
    /**
     * Request code for the chooser started by onShowFileChooser; the older openFileChooser path
     * uses the literal request code 2 instead.
     */
    public static final int REQUEST_SELECT_FILE = 100;

    private WebView webView;
    private ProgressBar progressBar;
    private String title;
    private String url;
    /**
     * Pending multi-file result for the page; only one is held at a time, and a new request
     * completes the old one with null first.
     */
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * Pending single-Uri result for the older chooser path, completed and cleared in
     * onActivityResult under request code 2.
     */
    private ValueCallback<Uri> filePathCallback;
    private OnActivityResultHandle onActivityResultHandle;
    /**
     * Last progress value from the runnable; 0 means none, which also turns off the floor applied
     * in updateProgress.
     */
    private int progress = 0;
    private Handler progressHandler = new Handler();
    private Runnable progressRunnable;
    private boolean closeButtonAdded;
    /**
     * Kept so onDestroy can remove it, because an observeForever registration is not tied to this
     * activity's lifecycle.
     */
    private Observer<SessionServiceProtocol.SessionState> sessionObserver;

    public interface OnActivityResultHandle {
        void handleActivityResult(int requestCode, int resultCode, Intent data);
    }

    public WebActivity() {
        // Ties the OpenSDK handlers to this activity, so they are registered only between its
        // start and stop.
        getLifecycle().addObserver(new WebConfigObserver());
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // Starts from the bar's current value: 0 becomes 10, below 80 is multiplied by 5,
                // then capped at 80, so 0 goes to 10, then 50, then 250 capped to 80.
                progress = progressBar.getProgress();
                if( progress == 0 ) {
                    progress = 10;
                }
                else if( progress < 80 ) {
                    progress *= 5;    // 加快progress
                }
                if( progress > 80 ) {
                    progress = 80;
                }

                updateProgress(progress);

                // At the cap the runnable stops rescheduling and clears any queued copy; below it,
                // it runs again after 200 ms.
                if( progress == 80 ) {
                    progressHandler.removeCallbacks(this);
                }
                else {
                    progressHandler.postDelayed(progressRunnable, 200);
                }
            }
        };
    }

    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        // onCreate reads the url and title back by name from these query parameters.
        Uri.Builder builder = new Uri.Builder().authority("rmpage://rmpage");
        Uri uri = builder.appendQueryParameter("url", url)
                .appendQueryParameter("title", title)
                .build();
        intent.setData(uri);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WGServiceManager.findService(SessionServiceProtocol.class)
                .getSessionState()
                .observeForever(sessionObserver = new Observer<SessionServiceProtocol.SessionState>() {
                    @Override
                    public void onChanged(@Nullable SessionServiceProtocol.SessionState sessionState) {
                        // After a successful ticket, cookies are synced into the web view and the
                        // page's wg_refreshcookie function is called so it can pick up the new
                        // login.
                        if (webView != null && sessionState == SessionServiceProtocol.SessionState.TICKET_SUCCESS) {
                                WebViewHelper.INSTANCE.syncCookies(WebActivity.this);
                            webView.loadUrl("javascript:wg_refreshcookie()");
                        }
                    }
                });

        // An explicit title wins; without one, onReceivedTitle uses the page's own title.
        title = getIntentParameter("title", "");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        url = getIntentParameter("url");
        progressBar = (ProgressBar) findViewById(R.id.webview_progressbar);
        webView = (WebView) findViewById(R.id.webview);
        WebViewHelper.INSTANCE.initSettings(getApplicationContext(), webView);
        // Images stay off until onPageFinished turns them on again.
        WebViewHelper.INSTANCE.setLoadImages(webView, false);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        Context applicationContext = getApplicationContext();
        if (applicationContext != null) {
            WindowManager wm = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
            WebViewHelper.INSTANCE.injectWindowManager(wm);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Engine progress goes through updateProgress so the stored floor still applies.
                updateProgress(i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(s)) {
                    setTitle(s);
                }
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                if (uploadMessage != null) {
                    // The earlier request is completed with null so the page is not left waiting
                    // on it.
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = filePathCallback;

                Intent intent = fileChooserParams.createIntent();

                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    // With no app to pick files, the callback is dropped and false returned so the
                    // page does not wait for a result.
                    uploadMessage = null;
                    WGToast.showToast(getBaseContext(), "Cannot Open File Chooser");
                    return false;
                }
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // Older chooser path: images only, answered in onActivityResult under request code
                // 2.
                WebActivity.this.filePathCallback = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Browser"), 2);
            }
        });

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // OpenSDK gets the URL first; if it handles it, true is returned and the WebView
                // does not load it.
                if (!OpenSDK.getInstance().dispatchOpen(WebActivity.this, url)) {
                    boolean isHttp = WebViewHelper.INSTANCE.isHttpUrl(url);
                    // URLs that isHttpUrl accepts load in the view (false is returned); others are
                    // blocked. The first such load adds a close button once.
                    if (isHttp && !closeButtonAdded) {
                        closeButtonAdded = true;
                        addLeftBarButton("关闭");
                        LinearLayout leftBarBtnContainer = (LinearLayout)WebActivity.this.findViewById(com.tencent.wegame.framework.app.R.id.nav_left_buttons);
                        // Takes the first child of the left button container as the close button
                        // just added.
                        View leftBtn = leftBarBtnContainer.getChildAt(0);
                        leftBtn.setOnClickListener(new SafeClickListener() {
                            @Override
                            protected void onClicked(View v) {
                                // The close button steps back through page history and finishes
                                // only when there is none.
                                if (webView.canGoBack()) {
                                    webView.goBack();
                                }
                                else {
                                    finish();
                                }
                            }
                        });
                    }

                    return !isHttp;
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                // A new page load cancels any queued progress runnable.
                progressHandler.removeCallbacks(progressRunnable);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                WebViewHelper.INSTANCE.setLoadImages(webView, true);
                // Resetting to 0 removes the updateProgress floor before the next page loads.
                progress = 0;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        WGEventBus.getDefault().register(this);

        // Remote debugging of page content is enabled only in the test environment and on API 19
        // or higher.
        if (EnvConfig.isTestEnv() && Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        loadPage();
    }

    private void loadPage() {
        // Reports an open_web_url event with the URL before loading it.
        WGServiceManager.findService(ReportServiceProtocol.class).reportEventValues(WebActivity.this, "open_web_url", "url", url);
        webView.loadUrl(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        WebViewHelper.INSTANCE.resumeWebView(webView);
    }

    @Override
    public void onPause() {
        super.onPause();
        WebViewHelper.INSTANCE.pauseWebView(webView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WGEventBus.getDefault().unregister(this);
        WebViewHelper.INSTANCE.destroyWebView(webView);
        onActivityResultHandle = null;
        // Drops queued progress runs so none touches the views after destruction.
        if (progressHandler != null)
            progressHandler.removeCallbacks(progressRunnable);
        if (sessionObserver != null)
            WGServiceManager.findService(SessionServiceProtocol.class).getSessionState().removeObserver(sessionObserver);
    }

    public void setOnActivityResultHandle(OnActivityResultHandle onActivityResultHandle) {
        this.onActivityResultHandle = onActivityResultHandle;
    }

    private void updateProgress(int p) {
        if (progressBar != null) {
            // While progress is nonzero the bar is not set below it: with progress 80, p 40 shows
            // 80 and p 90 shows 90. The bar is made visible on each call.
            if (progress != 0 && p < progress) {
                progressBar.setProgress(progress);
            }
            else {
                progressBar.setProgress(p);
            }
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void callJs(String js) {
        // Runs the script by loading it as a javascript: URL in the current page.
        webView.loadUrl("javascript:" + js);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through page history first and finishes only when there is none; the key is
        // always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
            else {
                finish();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // On API 21 and higher only REQUEST_SELECT_FILE is handled; below that only request code
        // 2.
        if( Build.VERSION.SDK_INT >= 21 ) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null) {
                    return;
                }

                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadMessage = null;
            }
        }
        else if( requestCode == 2 ) {
            if (filePathCallback == null) {
                return;
            }

            // A cancelled pick or missing data gives null, and the callback is still called so the
            // page stops waiting.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        }

        // Every result, including chooser results, is passed on to the registered handler if one
        // is set.
        if (onActivityResultHandle != null) {
            onActivityResultHandle.handleActivityResult(requestCode, resultCode, intent);
        }
    }
}
