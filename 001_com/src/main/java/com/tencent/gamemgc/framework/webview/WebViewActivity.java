/*
 * Shows a web page inside the app, optionally opens a comment screen on top of it, and reports
 * page open, close and load timing. Every static open helper ends in launchActivity, which packs
 * the options into Intent extras. onCreate reads them back in handleIntent, from saved state first
 * and the Intent second, then builds the section helper, the web view and its UI logic, in an
 * order where each step uses fields set by the one before. ActivityUILogic gets the page callbacks
 * and shares the flags hasReceivedError, loadReported and pageFinished with the timeout listener,
 * so a load result is reported once until the next navigation resets them.
 */
package com.tencent.gamemgc.framework.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.report.ReportManager;
import com.tencent.gamejoy.model.historyrecord.HistoryRecordDataItem;
import com.tencent.gamejoy.ui.gift.GiftWebviewPlugin;
import com.tencent.gamejoy.ui.global.webview.GameJoyWebViewContext;
import com.tencent.gamejoy.ui.global.widget.WebViewNavigationView;
import com.tencent.gamejoy.ui.video.VideoWebviewPlugin;
import com.tencent.gamejoy.webview.WebViewContext;
import com.tencent.gamejoy.webview.plugin.WebViewPluginEngine;
import com.tencent.gamejoy.webview.ui.GameWebView;
import com.tencent.gamejoy.webview.ui.IWebView;
import com.tencent.gamejoy.webview.ui.WebChromeClientProxy;
import com.tencent.gamejoy.webview.ui.WebViewContainer;
import com.tencent.gamejoy.webview.ui.WebViewUILogic;
import com.tencent.gamejoy.webviewplugin.basic.AppApiPlugin;
import com.tencent.gamejoy.webviewplugin.basic.DeviceApiPlugin;
import com.tencent.gamejoy.webviewplugin.basic.OldQQGameApiPlugin;
import com.tencent.gamemgc.activity.MGCSendCommentFragmentHelper;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.beacon.BeaconHelper;
import com.tencent.gamemgc.common.ui.base.MGCActivity;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.common.util.TimeWatch;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.webview.section.GameZonePlugin;
import com.tencent.gamemgc.framework.webview.section.UICommentPlugin;
import com.tencent.gamemgc.framework.webview.section.UIFavoritePlugin;
import com.tencent.gamemgc.framework.webview.section.UIOldPlugin;
import com.tencent.gamemgc.framework.webview.section.UISharePlugin;
import com.tencent.gamemgc.model.newsmessage.NewsEntry;
import com.tencent.gamemgc.model.report.NewsDetailEvt;
import com.tencent.mgcproto.msgnotifysvrprotocol.NOTIFY_BUSINESS_ID;
import com.tencent.mgcproto.recommendsvr.game_ids;

import java.util.HashMap;
import java.util.Properties;

/**
 * Serves as the ISectionHelper for its layout: pages send share data in through loadSection, and
 * the helper reads gameId and the URL type back through the getters below.
 */
public class WebViewActivity extends MGCActivity implements ISectionHelper {

    private static final String TAG = "WebView.WebViewActivity";

    /**
     * The same keys are used for Intent extras in launchActivity, for reading in handleIntent and
     * for writing in onSaveInstanceState, so a key renamed in one place breaks restore or launch.
     */
    private static final String EXTRA_URL_TYPE = "urlType";
    static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_GAME_ID = "gameId";
    private static final String EXTRA_SHOW_COMMENT = "showcomment";
    private static final String EXTRA_COMMENT_SEC = "commentsec";
    private static final String EXTRA_COMMENT_USEC = "commentusec";
    private static final String EXTRA_HARDWARE_ACCELERATED = "hardwareAccelerated";
    private static final String EXTRA_FORCE_SYS_WEBVIEW = "__force_sys_webview__";
    
    private static final String SHARE_DATA = "shareData";

    /**
     * Fallbacks used when a caller or a saved Bundle does not give these two options.
     */
    private static boolean defaultForceSysWebview = false;
    private static boolean defaultHardwareAccelerated = false;

    /**
     * Opens with no title, URL type 32 (the same fallback handleIntent uses) and no request code.
     */
    public static boolean openUrl(Object context, String url, int gameId) {
        return openUrlWithTitle(context, url, gameId, null, 32);
    }

    /**
     * A request code of -1 makes launchActivity call plain startActivity instead of
     * startActivityForResult.
     */
    public static boolean openUrlWithTitle(Object context, String url, int gameId, String title, int urlType) {
        return openUrlForResult(context, url, gameId, title, urlType, -1);
    }

    /**
     * Despite the name, this launches with commentShow false, because openUrlWithOptions always
     * passes false. Only the hardware acceleration flag differs from openUrlWithTitle.
     */
    public static boolean openUrlWithComment(Object context, String url, int gameId, String title, int urlType, boolean hardwareAccelerate) {
        return openUrlWithOptions(context, url, gameId, title, urlType, -1, hardwareAccelerate, defaultForceSysWebview);
    }

    public static boolean openUrlForResult(Object context, String url, int gameId, String title, int urlType,
            int requestCode) {
        return launchActivity(context, url, gameId, title, urlType, requestCode, false, 0, 0, false,
                defaultForceSysWebview);
    }

    public static boolean openUrlWithOptions(Object context, String url, int gameId, String title, int urlType,
            int requestCode, boolean hardwareAccelerated, boolean forceSysWebview) {
        return launchActivity(context, url, gameId, title, urlType, requestCode, false, 0, 0, hardwareAccelerated, forceSysWebview);
    }

    /**
     * Returns false when object or url is null, when object is not an Activity, Fragment or
     * Context, or when building or starting the Intent throws. A Fragment is resolved to its host
     * activity for the Intent. For example, a Fragment with requestCode 5 calls
     * fragment.startActivityForResult, so the result goes back to that fragment.
     */
    public static boolean launchActivity(Object object, String url, int gameId, String title, int urlType,
            int requestCode, boolean commentShow, Integer commentsec, Integer commentusec,
            boolean hardwareAccelerated, boolean forceSysWebview) {
        boolean retValue = false;
        boolean canLaunch = object != null && url != null;
        if (canLaunch) {
            Context context = null;
            if (object instanceof Activity) {
                context = (Activity) object;
            } else if (object instanceof Fragment) {
                Fragment fragment = (Fragment) object;
                context = fragment.getActivity();
            } else if (object instanceof Context) {
                context = (Context) object;
            } else {
                return retValue;
            }
            try {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(EXTRA_URL, url);
                intent.putExtra(EXTRA_TITLE, title);
                intent.putExtra(EXTRA_GAME_ID, gameId);
                intent.putExtra(EXTRA_URL_TYPE, urlType);
                intent.putExtra(EXTRA_SHOW_COMMENT, commentShow);
                intent.putExtra(EXTRA_COMMENT_SEC, commentsec);
                intent.putExtra(EXTRA_COMMENT_USEC, commentusec);
                intent.putExtra(EXTRA_FORCE_SYS_WEBVIEW, forceSysWebview);
                intent.putExtra(EXTRA_HARDWARE_ACCELERATED, hardwareAccelerated);
                // Android needs a new task when an activity is started from a non-activity Context
                // such as the application. Activities and fragments skip this flag.
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                // An Activity is also a Context, so with no request code the first branch covers
                // activities too.
                if (requestCode == -1) {
                    if (object instanceof Context) {
                        ((Context) object).startActivity(intent);
                    } else if (object instanceof Fragment) {
                        ((Fragment) object).startActivity(intent);
                    }
                } else {
                    // A plain Context cannot receive results, so it falls back to startActivity
                    // and the request code is dropped.
                    if (object instanceof Activity) {
                        ((Activity) object).startActivityForResult(intent, requestCode);
                    } else if (object instanceof Fragment) {
                        ((Fragment) object).startActivityForResult(intent, requestCode);
                    } else if (object instanceof Context) {
                        ((Context) object).startActivity(intent);
                    }

                }
                retValue = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return retValue;
    }
    
    static {
        // Runs once when the class loads, before any instance builds its web view, so every page
        // this activity hosts gets these plugin APIs.
        WebViewPluginEngine.registerPlugin(UISharePlugin.class);
        WebViewPluginEngine.registerPlugin(UIFavoritePlugin.class);
        WebViewPluginEngine.registerPlugin(UICommentPlugin.class);
        WebViewPluginEngine.registerPlugin(GameZonePlugin.class);
        WebViewPluginEngine.registerPlugin(UIOldPlugin.class);
        WebViewPluginEngine.registerPlugin(AppApiPlugin.class);
        WebViewPluginEngine.registerPlugin(OldQQGameApiPlugin.class);
        WebViewPluginEngine.registerPlugin(GiftWebviewPlugin.class);
        WebViewPluginEngine.registerPlugin(DeviceApiPlugin.class);
        WebViewPluginEngine.registerPlugin(VideoWebviewPlugin.class);
    }

    @Override
    public LayoutSectionHelper getLayoutHelper() {
        return sectionHelper;
    }
    
    @Override
    public int getLayoutMode() {
        // Returns the game id read from the launch options.
        return gameId;
    }
    
    @Override
    public int getContainerId() {
        // Returns the URL type read from the launch options; buildUrl, reporting and initComment
        // all branch on this value.
        return newsType;
    }
    @Override
    public int getSectionId() {
        // The game id is read and discarded, so the result is 0 in every case; recordHistory
        // receives this value.
        if (gameIdentity != null) {
            gameIdentity.getGameId();
        }
        return 0;
    }
    
    @Override
    public void loadSection(String action, HashMap<String, Object> params) {
        // Only the "shareData" action is handled; other actions are ignored. The title, iconurl
        // and summary entries are cast to String. Because the fields are set here, setTitleOnUi
        // will no longer replace them, since it only fills nulls.
        if (SHARE_DATA.equals(action)) {
            shareTitle = (String)params.get("title");
            iconUrl =  (String)params.get("iconurl");
            summary = (String)params.get("summary");
            // The helper update is posted to the handler, which runs on the thread that built the
            // activity, so UI work stays on the main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    sectionHelper.updateShareInfo(shareTitle, summary, iconUrl);
                }
            });
        }
    }

    /**
     * Outer reference used by ActivityContainer.startPage to open a new WebViewActivity.
     */
    private Context context = this;
    /**
     * Created while the activity is constructed, so it is bound to the main looper. All section
     * helper updates go through it.
     */
    private Handler handler = new Handler();

    // UI references.
    // 页面结构
    private GameWebView webView;
    private WebViewNavigationView navigationView;
    WebViewUILogic uiLogic;
    LayoutSectionHelper sectionHelper;
    private RelativeLayout videoLayout;
    /**
     * Passed unchanged to the comment screen; also saved and restored with the other options.
     */
    Integer commentSec;
    Integer commentUsec;
    // 参数
    String url;
    /**
     * Set only when the launch url did not start with "http". It is then the article id the real
     * url was built from.
     */
    String newsId;
    String title;
    /**
     * Raw URL type extra; 0 counts as the default type in isDefaultType.
     */
    private int newsType;
    int gameId;
    private boolean showComment;
    /**
     * Stays null until loadGameIdentity's callback fires, so every reader checks it for null.
     */
    GameIdentity gameIdentity;

    private WebChromeClientProxy chromeClientProxy;
    private WebViewContext webViewContext;
    private ActivityContainer webViewContainer;

    // 分享
    private String shareTitle;
    String summary;
    String iconUrl;
    
    /**
     * Reset at each new load and read when a load finishes or fails, so the reported time covers
     * one load only.
     */
    TimeWatch loadTimer = new TimeWatch();
    NewsDetailEvt.TrackNewsDetail trackNewsDetail = new NewsDetailEvt.TrackNewsDetail() ;
    private String currentUrl;

    private boolean forceSysWebview;
    private boolean hardwareAccelerated = defaultHardwareAccelerated;

    /**
     * Per-load state shared by ActivityUILogic and the timeout listener; shouldOverrideUrlLoading
     * clears all four at each navigation.
     */
    boolean hasReceivedError = false;
    boolean loadReported = false;
    boolean pageFinished = false;
    int progress = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mgc_webview_activity);

		// Must run first: initSectionHelper reads title, initWebView reads url and
		// forceSysWebview, and setupHardwareLayer needs the web view that initWebView finds.
		handleIntent(getIntent(), savedInstanceState);
		initSectionHelper();
		initWebView(savedInstanceState);
		setupHardwareLayer();

		loadGameIdentity();
		initComment();
	}

	private void loadGameIdentity() {
        // Runs asynchronously, so gameIdentity may still be null when recordHistory runs 200 ms
        // later.
        GameIdentity.findByGameIdAsync(gameId, new GameIdentity.IGameIdentityListener() {
            @Override
            public void onGameIdentityReady(GameIdentity gi) {
                gameIdentity = gi;
            }
        } );
    }
    private void handleIntent(Intent intent, Bundle savedInstanceState) {
        Log.d(TAG, "handleIntent:" + "intent=" + intent + ",savedInstanceState=" + savedInstanceState);
        // Saved state wins over the Intent, so a recreated activity reopens the same page with the
        // same options.
        if (savedInstanceState != null) {
            // constructor from savedInstance.
            url = savedInstanceState.getString(EXTRA_URL);
            title = savedInstanceState.getString(EXTRA_TITLE);
            newsType = savedInstanceState.getInt(EXTRA_URL_TYPE, 32);
            gameId = savedInstanceState.getInt(EXTRA_GAME_ID, game_ids.SYB_MT2.getValue());
            showComment = savedInstanceState.getBoolean(EXTRA_SHOW_COMMENT, false);
            commentSec = savedInstanceState.getInt(EXTRA_COMMENT_SEC, 0);
            commentUsec = savedInstanceState.getInt(EXTRA_COMMENT_USEC, 0);
            forceSysWebview = savedInstanceState.getBoolean(EXTRA_FORCE_SYS_WEBVIEW, defaultForceSysWebview);
            hardwareAccelerated = savedInstanceState.getBoolean(EXTRA_HARDWARE_ACCELERATED, defaultHardwareAccelerated);
        } else if (intent != null) {
            // constructor from Intent.
            url = intent.getStringExtra(EXTRA_URL);
            title = intent.getStringExtra(EXTRA_TITLE);
            newsType = intent.getIntExtra(EXTRA_URL_TYPE, 32);
            gameId = intent.getIntExtra(EXTRA_GAME_ID, game_ids.SYB_MT2.getValue());
            showComment = intent.getBooleanExtra(EXTRA_SHOW_COMMENT, false);
            commentSec = intent.getIntExtra(EXTRA_COMMENT_SEC, 0);
            commentUsec = intent.getIntExtra(EXTRA_COMMENT_USEC, 0);
            forceSysWebview = intent.getBooleanExtra(EXTRA_FORCE_SYS_WEBVIEW, defaultForceSysWebview);
            hardwareAccelerated = intent.getBooleanExtra(EXTRA_HARDWARE_ACCELERATED, defaultHardwareAccelerated);
            DLog.debug(TAG, "forceEnable:" + hardwareAccelerated);
        }
        // A url without an "http" prefix is treated as an article id. For example "12345" becomes
        // newsId "12345", and url becomes NewsEntry.toArticleUrl("12345"). Both "http" and "https"
        // urls pass through unchanged.
        if (!url.startsWith("http")) {
            newsId = url;
            url = NewsEntry.toArticleUrl(newsId);
        }
        // Seeds the last-reported url so onStart can report the first page and navigation can tell
        // when the url changes.
        currentUrl = url;
        Log.d(TAG, "url:" + newsId + "," + url);
    }

    private void setupHardwareLayer() {
        Log.d(TAG, "layerType:" + "foreEnableHardwareAccelerated=" + hardwareAccelerated);
        // With acceleration not requested, only devices whose model string contains one of the two
        // listed substrings get a software layer; all other devices keep the default.
        if (!hardwareAccelerated) {
            String model = Build.MODEL;
            if (model != null && (model.indexOf("MI 2") != -1 || model.indexOf("U705T") != -1)) {
                webView.getWebView().setLayerPaint(View.LAYER_TYPE_SOFTWARE, null);
            }
            Log.d(TAG, "layerType:" + "model=" + model);
        }
    }

    private void initSectionHelper() {
        this.sectionHelper = new LayoutSectionHelper(this);
        // Title may still be null here; setTitleOnUi fills it in once the page reports one.
        sectionHelper.setTitle(title);
    }

    private void initWebView(Bundle savedInstanceState) {
        // Reset before the first load so the elapsed time reported on finish or error starts here.
        if (loadTimer != null) {
            loadTimer.reset();
        }
        videoLayout = (RelativeLayout) findViewById(R.id.videoLayout);
        webView = (GameWebView) findViewById(R.id.game_webview);
        // Must be applied before the UI logic is built and the url is loaded, so the first page
        // already uses the chosen engine.
        if (forceSysWebview) {
            webView.useSystemWebView();
        }
        webViewContainer = new ActivityContainer();
        webViewContext = new GameJoyWebViewContext(webViewContainer);
        uiLogic = new ActivityUILogic(webViewContext, webViewContainer, webView);
        uiLogic.onCreate(savedInstanceState);
        // buildUrl adds a newstype parameter based on the URL type before loading.
        uiLogic.loadUrl(buildUrl(url, getContainerId()));
        chromeClientProxy = webView.getWebView().getChromeClient();
        if (chromeClientProxy != null) {
            chromeClientProxy.onHideCustomView(videoLayout);
        }

        // Installed after loading starts; a timeout is then handled like any other load error.
        initTimeoutListener();
    }

    /**
     * Connects the web view's page callbacks to this activity's title, loading indicator and
     * reporting.
     */
    class ActivityUILogic extends WebViewUILogic {

        public ActivityUILogic(WebViewContext uiContext, WebViewContainer uiContainer, GameWebView webView) {
            super(uiContext, uiContainer, webView);
        }

        @Override
        public String getPageTitle(IWebView webView, String title) {
            Log.d(TAG, "onReceivedTitle:" + title);
            // The received title also becomes the share title and summary if loadSection has not
            // set them yet.
            setTitleOnUi(title);
            return super.getPageTitle(webView, title);
        }

        @Override
        public boolean shouldOverrideUrlLoading(IWebView view, String url) {
            // A new navigation starts a fresh load: the timer, the error and report flags and the
            // progress all go back to their start values before the load indicator shows.
            if (isNavigationVisible()) {
                navigationView.hide();
            }
            Log.d(TAG, "shouldOverrideUrlLoading:" + "url=" + url);
            if (loadTimer != null) {
                loadTimer.reset();
            }
            hasReceivedError = false;
            loadReported = false;
            pageFinished = false;
            progress = 0;
            updateLoadingUi(true);
            // Reports close of the old url and open of the new one only when they differ. For
            // example, with currentUrl A and url B, A is closed, B is opened and currentUrl
            // becomes B; navigating to B again reports nothing. With an empty currentUrl, only the
            // open is reported.
            if (!TextUtils.isEmpty(currentUrl) && ! currentUrl.equals(url))
                reportClose(currentUrl);
            if (TextUtils.isEmpty(currentUrl) || ! currentUrl.equals(url)) {
                reportOpen(url);
                currentUrl = url;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(IWebView webView, String url, Bitmap favicon) {
            if (isNavigationVisible()) {
                navigationView.hide();
            }
            Log.d(TAG, "onPageStarted:" + "url=" + url);
            updateLoadingUi(true);
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public void onPageFinished(IWebView webView, String url) {
            Log.d(TAG, "onPageFinished:" + "url=" + url);
            pageFinished = true;
            // A success (code 0) is reported only if no error or timeout came first and nothing
            // was reported for this load yet.
            if (!hasReceivedError && !loadReported) {
                loadReported = true;
                BeaconHelper.reportPageLoad(0, getContainerId(), newsId, loadTimer.getElapsedMillis());
            }
            // The page url is passed as the title, so an empty current url leaves the visible
            // title unchanged.
            setTitleOnUi(webView.getCurrentUrl());
            updateLoadingUi(false);
            super.onPageFinished(webView, url);
            if (isNavigationVisible()) {
                navigationView.setPageFinished(webView);
            }
        }

        @Override
        public void onReceivedError(IWebView webView, int errorCode, String description, String failingUrl) {
            Log.e(TAG, "onReceivedError:" + "errorCode=" + errorCode + ", description=" + description);
            hasReceivedError = true;
            // An error is reported as the load result only if the page had not finished and
            // nothing was reported yet. The failure event below is sent for every error.
            if (!pageFinished && !loadReported) {
                loadReported = true;
                BeaconHelper.reportPageLoad(errorCode, getContainerId(), failingUrl, loadTimer.getElapsedMillis());
            }
            NewsDetailEvt.reportWebLoadFailed(getContainerId(), newsId,
                failingUrl, String.format("%s(%d)", description, errorCode));
            super.onReceivedError(webView, errorCode, description, failingUrl);
            updateLoadingUi(false);
            if (isNavigationVisible()) {
                navigationView.setPageFinished(webView);
            }
        }

        @Override
        public void onProgressChanged(IWebView webView, int newProgress) {
            Log.d(TAG, "onProgressChanged:" + "newProgress=" + newProgress);
            // Stored for the activity; the base class still receives every progress update.
            progress = newProgress;
            super.onProgressChanged(webView, newProgress);
        }
    }

    /**
     * Routes requests from the web layer back to this activity. It keeps a link to the outer
     * instance, so it lives only as long as the page.
     */
    class ActivityContainer implements WebViewContainer {

        @Override
        public void startPage(Context context, String url) {
            LogUtil.i(TAG, "openBrowser :" + url);
            // Opens the url in a new WebViewActivity with the current game id and ignores the
            // context argument.
            openUrl(WebViewActivity.this.context, url, gameId);
        }

        @Override
        public void finishPage() {
            WebViewActivity.this.finish();
        }

        @Override
        public void setPageTitle(String title) {
            webView.setPageTitle(title);
        }

        @Override
        public void startActivity(Intent intent) {
            WebViewActivity.this.startActivity(intent);
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            WebViewActivity.this.startActivityForResult(intent, requestCode);
        }

        @Override
        public void hideLoading() {
            updateLoadingUi(false);
        }

        @Override
        public void showLoading() {
            updateLoadingUi(true);
        }
    }

    /**
     * Empty urls are skipped. Open and close use the same fixed report arguments and differ only
     * in the start and end calls, so a close pairs with an earlier open of the same url.
     */
    private void reportOpen(String url) {
        if (!TextUtils.isEmpty(url)) {
            Properties prop = new Properties();
            prop.put("url", url);
            ReportManager.getInstance().reportPageStart(this, "4001", "1", "0", 1, "200", prop);
        }
    }

    private void reportClose(String url) {
        if (!TextUtils.isEmpty(url)) {
            Properties prop = new Properties();
            prop.put("url", url);
            ReportManager.getInstance().reportPageEnd(this, "4001", "1", "0", 1, "200", prop);
        }
    }

    private void updateLoadingUi(final boolean show) {
        // Posted to the main-thread handler, so web view callbacks and container calls can request
        // a change from any thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    sectionHelper.showLoading();
                } else {
                    sectionHelper.hideLoading();
                }
            }
        });
    }

    private void setTitleOnUi(final String currentTitle) {
        Log.d(TAG, "setTitleOnUi:" + currentTitle);
        // Fills share title and summary only while they are null, so values set by loadSection
        // take priority.
        if (shareTitle == null) {
            shareTitle = currentTitle;
        }
        if (summary == null) {
            summary = currentTitle;
        }
        // An empty title never replaces the current one. The posted task reads the title field
        // when it runs, so if two calls come close together, the later title is shown.
        if (!TextUtils.isEmpty(currentTitle)) {
            title = currentTitle;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    sectionHelper.setTitle(title);
                }
            });
        }
    }

    public static String buildUrl(String url, int newsType) {
        // URL type 0 adds "newstype=0" and any other type adds "newstype=1". For example
        // "a.html?id=3" with type 32 becomes "a.html?id=3&newstype=1".
        return !isDefaultType(newsType) ? appendParam(url, "newstype=1") : appendParam(url, "newstype=0");
    }

    public static String appendParam(String url, String param) {
        // A null url is returned as null. A url that already contains the parameter text is
        // returned unchanged; otherwise "?" or "&" is chosen by whether a query already exists.
        if (url != null && !url.contains(param)) {
            if (url.contains("?")) {
                url = url + "&" + param;
            } else {
                url = url + "?" + param;
            }
        }
        return url;
    }

    private static boolean isDefaultType(int newsType) {
        return newsType == 0;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Matches the reportClose in onPause for the url shown when the activity was left.
        reportOpen(currentUrl);
    }

    @Override
    protected void onResume() {
        // The UI logic resumes before the framework call, and it pauses first in onPause in the
        // same way.
        uiLogic.onResume();
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        if (trackNewsDetail != null) {
            // Tracking falls back to the full url when the page was not opened from an article id.
            String id = StringUtils.isBlank(newsId) ? url : newsId;
            trackNewsDetail.startTrack(gameId, id, newsType);
        }
    }

    @Override
    protected void onPause() {
        uiLogic.onPause();
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
        // Closes the open report for the current url, so returning to the page through onStart
        // opens it again.
        reportClose(currentUrl);
        if (trackNewsDetail != null) {
            trackNewsDetail.endTrack();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The url saved here has already been turned into an article url, so on restore it starts
        // with "http" and is not converted again.
        outState.putString(EXTRA_URL, url);
        outState.putString(EXTRA_TITLE, title);
        outState.putInt(EXTRA_GAME_ID, gameId);
        outState.putInt(EXTRA_URL_TYPE, newsType);
        outState.putBoolean(EXTRA_SHOW_COMMENT, showComment);
        outState.putInt(EXTRA_COMMENT_SEC, commentSec);
        outState.putInt(EXTRA_COMMENT_USEC, commentUsec);
        outState.putBoolean(EXTRA_HARDWARE_ACCELERATED, hardwareAccelerated);
        outState.putBoolean(EXTRA_FORCE_SYS_WEBVIEW, forceSysWebview);

        // Lets the UI logic add its own state to the same Bundle after the launch options.
        uiLogic.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (uiLogic != null) {
            uiLogic.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
        // The chrome client gets the first chance at back and is released when it takes it. Next
        // the UI logic may handle back; only when neither does does the activity close.
        if (chromeClientProxy != null && chromeClientProxy.shouldInterceptBack()) {
            chromeClientProxy.onRelease();
        } else if (!uiLogic.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // In comment mode, a return from the comment screen that did not come from its back button
        // also closes this page. Otherwise the UI logic gets the result first.
        if (showComment && !MGCSendCommentFragmentHelper.isBackPressed()) {
            finish();
        } else if (!uiLogic.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initComment() {
        // Waits 200 ms so share title and summary can arrive from loadSection or the page title;
        // if either is still empty, recordHistory does nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recordHistory(getSectionId());
            }
        }, 200); 

        // The comment screen opens at once only for the default URL type (0) and only when comment
        // mode was requested.
        if (showComment && isDefaultType(newsType)) {
            MGCSendCommentFragmentHelper.startCommentActivity(
                    WebViewActivity.this, // context
                    gameId, // game id
                    301, // type
                    MGCContext.getInstance().getUserId(), // uid
                    true, // show post
                    newsId,
                    "", // text
                    NewsEntry.fromLegacyType(newsType),
                    title, // title
                    summary, // des
                    iconUrl, // iconUrl
                    url,
                    commentSec, // entryDataCommentSec
                    commentUsec, // entryDataCommentUsec
                    null);

        }
    }

    private void initTimeoutListener() {
        webView.setTimeOutListener(new GameWebView.OnTimeoutListener() {

            @Override
            public void onTimeout(String url, String onTimeOutScript) {
                LogUtil.i(TAG, "onTimeout:" + url);
                uiLogic.loadUrl(onTimeOutScript);
                hasReceivedError = true;
                uiLogic.onReceivedError(webView.getWebView(), WebViewClient.ERROR_TIMEOUT, "Timeout", url);
            }
        });
    }

    private void recordHistory(final int gameId) {
        // Both the share title and the summary are needed for a history entry.
        if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(summary)) {
            Log.e(TAG, "recordHistory, title 或 summary 为空");
            return;
        }
        Log.d(TAG, "recordHistory:" + "mNewsType:" + getContainerId() + " mToShareTitle:" + shareTitle + " mSummary:"
                 + summary + " mIconUrl:" + iconUrl + " mUrl:" + url + " mNewsId:" + newsId);
        // Saves only when the argument is 0 and the async game identity has loaded. The entry uses
        // that identity's game id, the current time and newsId.
        if (gameId == 0 && gameIdentity != null) {
            InterfaceLayforGameJoy.saveHistoryRecord(new HistoryRecordDataItem(shareTitle, summary,
                gameIdentity.getGameId(), iconUrl, System.currentTimeMillis(), newsId, "", 10, NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_TRICK.getValue(), ""));
        }
    }

    final void scheduleDelayedActions() {
        // URL types 0 and 1 ask the page to run App.toggleBlankPage after 100 ms; type 0 also
        // records the shown time for detail tracking.
        if (getContainerId() == 0 || getContainerId() == 1) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.getWebView().invoke("App.toggleBlankPage", null);
                    }
                }
            }, 100);
        }
        if (getContainerId() == 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (trackNewsDetail != null) {
                        trackNewsDetail.setShowedTime();
                    }
                }
            }, 100);
        }
    }

    private boolean isNavigationVisible() {
        // A null view counts as hidden, so the callbacks above only touch a navigation view that
        // exists and is visible.
        return navigationView != null && navigationView.getVisibility() == View.VISIBLE;
    }
}
