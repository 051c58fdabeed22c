/*
 * Shows one news or web page in a GameWebView and connects its load events, title, sharing,
 * favorites, comments and barrage overlay to the action bar. onCreate reads the Intent extras and
 * turns a bare news id into an article URL. It then builds the container, web context and
 * NewsWebViewLogic, starts an async game lookup that fills the static game-area fields, loads the
 * page and sets up comments. The static open methods forward to WebViewActivity and do not start
 * this screen. NewsWebViewLogic resets and reads the shared load flags and timeWatch so each
 * load's time is reported once, and getQueryParams turns the static game-area fields into
 * parameters that NewsWebViewContext merges into parsed URLs.
 */
package com.tencent.gamemgc.activity.newsdetail;

import TelreZo.TInfomation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.historyrecord.HistoryRecordDataItem;
import com.tencent.gamejoy.ui.gift.GiftWebviewPlugin;
import com.tencent.gamejoy.ui.share.ShareActivity;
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
import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.activity.topic.TopicListController;
import com.tencent.gamemgc.comment.barrage.v2.BarrageFragment;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.MgcWebviewContext;
import com.tencent.gamemgc.common.beacon.BeaconHelper;
import com.tencent.gamemgc.common.ui.base.ActionBarActivity;
import com.tencent.gamemgc.common.util.BitmapUtil;
import com.tencent.gamemgc.common.util.CaptureView;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.common.util.TimeWatch;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.webview.WebViewActivity;
import com.tencent.gamemgc.framework.webview.section.UIOldPlugin;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.gamearea.GameAreaManager;
import com.tencent.gamemgc.generalgame.jump.JumpHelper;
import com.tencent.gamemgc.generalgame.userinfo.AreaAndRoleSwitchHelper;
import com.tencent.gamemgc.model.favmanager.FavoriteManager;
import com.tencent.gamemgc.model.newsmessage.NewsEntry;
import com.tencent.gamemgc.model.report.NewsDetailEvt;
import com.tencent.gamemgc.star.home.StarHomeActivity;
import com.tencent.mgcproto.msgnotifysvrprotocol.NOTIFY_BUSINESS_ID;
import com.tencent.mgcproto.recommendsvr.game_ids;

import java.util.HashMap;

/**
 *
 * @Deprecated, 已废弃使用 {@link com.tencent.gamemgc.framework.webview.WebViewActivity}
 *
 */
@Deprecated
public class NewsDetailActivity extends ActionBarActivity {
	private final static String TAG = "NewsDetailActivity";

    /**
     * Action-bar title. When the Intent gives none, updateTitle fills it from the first non-null
     * page title.
     */
    String mActivityTitle;
    private String mTitleBgUrl;
    String mToShareTitle;
    String mIconUrl;
    String mSummary;
    /**
     * News type code. 0 is an article with comments, barrage, newstype=0 and favorite type
     * FAV_303. Type 1 also gets a favorite. onCreate sets 32 for plain http pages, and 33 shares a
     * screenshot instead of a link.
     */
    int mNewsType;
    /**
     * Set only when the url extra is not an http link. It then holds that extra, and the page URL
     * is built from it.
     */
    String mNewsId;

    /**
     * Keeps the activity as a Context for inner classes and listeners. setShareData casts it back
     * to Activity to check isFinishing.
     */
    Context mActivityContext = this;
    /**
     * Bound to the looper of the thread that builds the activity, which is the main thread. Page
     * callbacks post every view change through it.
     */
    private Handler mHandler = new Handler();

    /**
     * Default game id, replaced in onCreate by the gameId extra or the same default.
     */
    int mGameId = game_ids.SYB_MT2.getValue();

    private GameWebView mWebView;
    private MgcWebviewContext mWebviewContext;
    private WebViewUILogic mWebViewLogic;
    private WebChromeClientProxy mChromeClient;
    private NewsContainer mContainer;

    /**
     * Measures time on the page. onResume starts it and onPause ends it.
     */
    NewsDetailEvt.TrackNewsDetail mTrackDetail = new NewsDetailEvt.TrackNewsDetail();
    
    static {
        // Runs once, when the class is loaded, so these plugin classes are registered with the
        // shared engine before any instance creates its web view.
        WebViewPluginEngine.registerPlugin(MGCUIPlugin.class);
        WebViewPluginEngine.registerPlugin(SharePlugin.class);
        WebViewPluginEngine.registerPlugin(LanchActivityPlugin.class);
        WebViewPluginEngine.registerPlugin(UIOldPlugin.class);
        WebViewPluginEngine.registerPlugin(AppApiPlugin.class);
        WebViewPluginEngine.registerPlugin(OldQQGameApiPlugin.class);
        WebViewPluginEngine.registerPlugin(GiftWebviewPlugin.class);
        WebViewPluginEngine.registerPlugin(DeviceApiPlugin.class);
        WebViewPluginEngine.registerPlugin(VideoWebviewPlugin.class); // 视频plugin
    }

    public static void openByGameId(Context context, String url, String title,
                                    int type, final long sybgameappid) {
        // Resolves the game from its app id without waiting. OpenNewsCallback then opens the URL
        // through openWebView with the resolved game id, or 0 when there is none.
        GameIdentity.findBySybGameAppIdAsync(sybgameappid, new OpenNewsCallback(context, title, url, type));
    }

    /**
     * 没有跳转标识
     */
    @Deprecated
    public static void openWebView(Context context, String title, String url, int newsType, String summary,
                                   String iconurl, int defaultgameid) {
        // Forwards only url, game id, title and newsType. The summary and icon arguments are not
        // passed on.
        WebViewActivity.openUrlWithTitle(context, url, defaultgameid, title, newsType);
    }

    /**
     * 带跳转标识
     *
     * @param tag 跳转标识。如“[新闻]”
     */
    @Deprecated
    public static void openWebViewTagged(Context context, String title, String url, int newsType, String summary,
                                   String iconurl, int defaultgameid, String tag) {
        // The tag is not passed on, so this opens the page exactly as openWebView does.
        WebViewActivity.openUrlWithTitle(context, url, defaultgameid, title, newsType);
    }

    /**
     * 详情页
     *
     * @param tag 跳转标识。如“[新闻]”
     */
    @Deprecated
    public static void openWebViewFull(Context context, String title, String url, int newsType, String summary,
                                       String iconurl, int defaultgameid, boolean showcomment, Integer commentsec,
                                       Integer commentusec, String tag) {
        // Passes showcomment and the two comment timestamps on to WebViewActivity. Summary, icon
        // and tag are dropped.
        WebViewActivity.launchActivity(context, url, defaultgameid, title, newsType,
                -1, showcomment, commentsec, commentusec, true, false);
    }

    public static boolean tryOpenWebView(Object context, String url, int defaultGameId) {
        // Returns whatever WebViewActivity.openUrl reports. NewsContainer.startPage uses this to
        // open page links in a new screen.
        return WebViewActivity.openUrl(context, url, defaultGameId);
    }

    public static boolean tryOpenWebViewTitled(Object context, String url, String title, String summary,
                                               String iconurl, String tag, int defaultGameId) {
        // The news type is fixed at 32, the value onCreate gives any plain http page.
        return WebViewActivity.openUrlWithTitle(context, url, defaultGameId, title, 32);
    }

    public static boolean tryOpenWebViewAdvanced(Object context, String url, String title, String summary,
                                               String iconurl, String tag, int defaultGameId, int requestCode,
                                                 int openFlag) {
        // The only opener that forwards openFlag and requestCode, through openUrlForResult.
        // Summary, icon and tag are unused.
        return WebViewActivity.openUrlForResult(context, url, openFlag, title, defaultGameId, requestCode);
    }

    /** 相关文章是否显示评论框 */
    private boolean mShowComment;
    /**
     * Title-bar progress view. It is shown when a load starts and hidden on finish or error.
     */
    View loadingView;
    /**
     * Page URL. It is replaced by the article URL built from a news id, and later by setShareData
     * whenever the page supplies a share URL.
     */
    String mUrl;
    /**
     * Created only for types 0 and 1 in setupFavorite, so onDestroy checks it for null.
     */
    FavoriteOperation mFavoriteOperation;
    /**
     * Comment position values from the Intent, 0 when absent. They are handed to both the comment
     * helper and the comment screen.
     */
    private Integer mCommentSec;
    private Integer mCommentUsec;
    /**
     * Created only for articles (type 0), so every use checks it for null.
     */
    private MGCSendCommentFragmentHelper mCommentHelper;

    /**
     * Null until the async lookup started in onCreate answers. openTopic does nothing until then.
     */
    GameIdentity gameIdentity;

    /**
     * Per-load state, reset in shouldOverrideUrlLoading. loadError and pageFinished ensure only
     * the first of onPageFinished or onReceivedError reports the load time, and prefetched
     * suppresses both reports.
     */
    boolean loadError = false;
    boolean prefetched = false;
    boolean pageFinished = false;
    int progress = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mgc_news_detail_activity);

        Intent it = getIntent();
        // The url extra is required, because the startsWith check below is called on it directly.
        mUrl = it.getStringExtra("url");
        mActivityTitle = it.getStringExtra("activityTitle");
        mToShareTitle = it.getStringExtra("toShareTitle");
        mIconUrl = it.getStringExtra("toShareIconurl");
        mSummary = it.getStringExtra("toShareSummary");
        // A missing urlType means 1.
        mNewsType = it.getIntExtra("urlType", 1);
        mGameId = it.getIntExtra("gameId", game_ids.SYB_MT2.getValue());
        mShowComment = it.getBooleanExtra("showcomment", false);
        mCommentSec = it.getIntExtra("commentsec", 0);
        mCommentUsec = it.getIntExtra("commentusec", 0);
        mTitleBgUrl = it.getStringExtra("titleBgUrl");

        // May be null here. updateTitle sets it later from the page title.
        setActionBarTitle(mActivityTitle);

        // 是否是新闻id
        if (!mUrl.startsWith("http")) {
            // A non-http url extra is treated as a news id. It is kept in mNewsId and converted to
            // an article URL.
            mNewsId = mUrl;
            mUrl  = NewsEntry.toArticleUrl(mNewsId);
        } else if (mNewsType != 33) {
            // An http URL keeps type 33, and any other type becomes 32. So a type 0 or 1 request
            // with an http URL gets no favorite or comments.
            mNewsType = 32;
        }

        loadingView = findViewById(R.id.pb_title_loading);
        mWebView = (GameWebView) findViewById(R.id.game_webview);
        mContainer = new NewsContainer();
        mWebviewContext = new NewsWebViewContext(mContainer);

        // The container and web context must exist first, because NewsWebViewLogic receives both
        // along with the web view.
        mWebViewLogic = new NewsWebViewLogic(mWebviewContext, mContainer, mWebView);
        mWebViewLogic.onCreate(savedInstanceState);

        // Nothing waits for this lookup. loadPage and initComments run right after it starts, and
        // gameIdentity stays null until the listener fires.
        GameIdentity.findByGameIdAsync(mGameId, new GameIdentity.IGameIdentityListener() {
            @Override
            public void onGameIdentityReady(GameIdentity identity) {
                gameIdentity = identity;
                bindGameArea(mActivityContext);
            }
        });

        loadPage();
        initComments();
        new Handler().post(new Runnable() {

            @Override
            public void run() {
            }
        });
    }

    /**
     * 设置 收藏/取消收藏 按钮
     */
    final void setupFavorite() {
        // Only types 0 and 1 get a favorite button. The listener swaps the icon on every state
        // change, and checkFavorite asks for the starting state.
        if (mNewsType == 0 || mNewsType == 1) {
            mFavoriteOperation = new FavoriteOperation(this, mGameId, mNewsId, getFavoriteType(mNewsType));
            setRightClickListener(mFavoriteOperation.getClickListener());
            mFavoriteOperation.setListener(new FavoriteOperation.IFavoriteOperationListener() {

                @Override
                public void onFavoriteStateChanged(boolean isFavorite) {
                    updateFavIcon(isFavorite);
                }
            });
            mFavoriteOperation.checkFavorite();
        }
    }


    private void initComments() {
        // The helper is built first so the floating comment input exists before the comment screen
        // may open.
        initCommentHelper();

        // isArticleType implies the url extra was a news id, since onCreate turned type 0 with an
        // http URL into 32. So mNewsId is set here.
        if (mShowComment && isArticleType()) {
            showCommentDialog(mNewsId);
        }
    }

    private void loadPage() {
        // Resets the timer so onPageFinished measures from this load. timeWatch is a field
        // initializer and already exists when onCreate runs.
        if (timeWatch != null) {
            timeWatch.reset();
        }

        mWebView.loadUrl(buildUrl(mUrl));
        // Read after loadUrl and kept for onBackPressed, which gives the chrome client a chance to
        // take the back key.
        mChromeClient = mWebView.getWebView().getChromeClient();

        mWebView.setTimeOutListener(new GameWebView.TimeOutListener() {

            @Override
            public void onRefreshTime() {
                // A timeout is only logged. The load is neither retried nor cancelled.
                Log.e(TAG, "onRefreshTime time out!");
            }
        });
    }

    private String buildUrl(String rawUrl) {
        // Tags the URL with newstype=0 for articles and newstype=1 for every other type. For
        // example, type 33 turns "p?a=1" into "p?a=1&newstype=1".
        if (isArticleType()) {
            return appendParam(rawUrl, "newstype=0");
        } else {
            return appendParam(rawUrl, "newstype=1");
        }
    }

    public static String appendParam(String url, String param) {
        // A null URL, or one that already contains the parameter text anywhere as a substring,
        // comes back unchanged. For example, "a.html" with "newstype=0" becomes
        // "a.html?newstype=0".
        if (url != null && !url.contains(param)) {  // 避免重复
            if (url.contains("?")) {
                url += "&" + param;
            } else {
                url += "?" + param;
            }
        }
        return url;
    }

    private boolean isArticleType() {
        return mNewsType == 0;
    }

    final void recordHistory() {
        // Records only when both share title and summary are non-empty, and only for type 0. The
        // record is saved after an async lookup, with the resolved game id.
        if (!TextUtils.isEmpty(mToShareTitle) && !TextUtils.isEmpty(mSummary)) {
            Log.d(TAG, "recordHistory:mNewsType:" + mNewsType + " mToShareTitle:"
                    + mToShareTitle + " mSummary:" + mSummary +
                    " mIconUrl:" + mIconUrl + " mUrl:" + mUrl + " mNewsId:" + mNewsId);
            switch (mNewsType) {
                case 0:
                    // 记录历史
                    GameIdentity.findByGameIdAsync(mGameId, new GameIdentity.IGameIdentityListener() {
                        @Override
                        public void onGameIdentityReady(GameIdentity identity) {
                            // A news page is history type 10, as WebViewActivity records it.
                            InterfaceLayforGameJoy.saveHistoryRecord(new HistoryRecordDataItem(getShareTitle(),
                                    mSummary, identity.getGameId(), mIconUrl, System.currentTimeMillis(),
                                    mUrl, mNewsId, 10, NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_TRICK.getValue(), ""));
                        }
                    });
                    break;

                default:
                    break;
            }
        } else {
            Log.e(TAG, "recordHistory, title 或 summary 为空");
        }
    }

    private String getShareTitle() {
        // Falls back to the activity title only when the share title is null. An empty share title
        // is kept.
        return mToShareTitle != null ? mToShareTitle : mActivityTitle;
    }

    @Override
    protected void onResume() {
        // Runs before the web logic resumes, so the action bar matches whether the web view can go
        // back.
        updateToolbar();

        mWebViewLogic.onResume();
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }

        if (mTrackDetail != null) {
            // Plain web pages have no news id, so the URL is tracked as the id instead.
            String id = mNewsId;
            if (StringUtils.isEmpty(id)) {
                id = mUrl;
            }
            mTrackDetail.startTrack(mGameId, id, mNewsType);
        }
    }

    @Override
    protected void onPause() {
        mWebViewLogic.onPause();
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }

        if (mTrackDetail != null) {
            // Closes the measurement that onResume opened.
            mTrackDetail.endTrack();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mWebViewLogic.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // When the favorite operation reports getUnfavorited, the favorite is cancelled as the
        // screen is destroyed.
        if(mFavoriteOperation != null && mFavoriteOperation.getUnfavorited()) {
            InterfaceLayforGameJoy.cancelFavorite(mNewsId, getFavoriteType(mNewsType));
        }
        if (mWebViewLogic != null) {
            mWebViewLogic.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
        // Back is taken by the first handler that wants it: the comment helper's second view, then
        // the chrome client, then the web history via mWebViewLogic. The activity's own back runs
        // only if none of them takes it.
        if (mCommentHelper != null && mCommentHelper.dismissSecondView()) {
            ;
        } else if (mChromeClient != null && mChromeClient.shouldInterceptBack()) {
            mChromeClient.onRelease();
        } else {
            if (!mWebViewLogic.onBackPressed()) {
                super.onBackPressed();
            }
            // Runs after a step back in web history, so returning to the first page shows the
            // toolbar again.
            updateToolbar();
        }
    }

    private void updateToolbar() {
        // Hides the action bar while the web view has a page to go back to, and shows it on the
        // first page. The change itself is posted through mHandler.
        if (mWebView.webView.canGoBack() && mWebView.webView.canGoBackOrForward(-1)) {
            setToolbarVisible(false);
        } else {
            setToolbarVisible(true);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If showcomment was set and MGCSendCommentFragmentHelper.isBackPressed() is false, this
        // screen finishes. Otherwise the result goes to the comment helper, then the web logic,
        // then the default handler, stopping at the first that handles it.
        if (mShowComment &&!MGCSendCommentFragmentHelper.isBackPressed()) {
            finish();
        } else {
            if (mCommentHelper == null || !mCommentHelper.handleActivityResult(requestCode, resultCode, data)) {
                if (!mWebViewLogic.onActivityResult(requestCode, resultCode, data)) {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Connects WebViewUILogic and the web context back to this activity. Links open as new
     * screens, page share data reaches the share button, and page requests for comments, topics,
     * star pages and native jumps run here.
     */
    class NewsContainer implements WebViewContainer {

        public Context getContext() {
            return mActivityContext;
        }

        @Override
        public void startPage(Context context, String url) {
            // Ignores the given context and opens the link through the activity with the current
            // game id.
            tryOpenWebView(mActivityContext, url, mGameId);
        }

        @Override
        public void finishPage() {
            finish();
        }

        @Override
        public void setPageTitle(String title) {
            mWebView.loadUrl(title);
        }

        @Override
        public void startActivity(Intent intent) {
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showLoading() {

        }


        public void onShareData(String title, String url, String summary, String iconurl) {
            Log.i(TAG, String.format("setShareData, title:%s, url:%s, summary:%s, iconurl:%s",
                    title, url, summary, iconurl));
            // setShareData either enables the share button with this data or clears it when the
            // URL is blank.
            setShareData(title, url, summary, iconurl);
        }

        public void switchArea(String appid, GameArea area, String name) {
            AreaAndRoleSwitchHelper.notifyAreaSwitch(getContext(), appid, area, name);
        }

        public void jumpToWeb(String title, int gameId, String url) {
            Log.d("WebGameInfo", "jumpToWeb url="+url);
            // Opens with type 32 and no summary or icon.
            openWebView(mActivityContext, title, url, 32, null, null, gameId);
        }

        public void jumpToNative(int gameid, String uriStr) {
            Log.d("WebGameInfo", "jumpToNative url="+uriStr);

            JumpHelper helper = new JumpHelper(mActivityContext);
            // Gets the identity as a return value, not through a listener, and gives it to the
            // jump helper before following the URI.
            helper.setIdentity(GameIdentity.findByGameId(gameid));
            helper.jumpTo(uriStr);
        }

        public void showCommentFromWeb(String newsId) {
            showCommentDialog(newsId);
        }

        public void openTopic(String topicId, int topicType, String sybgameid ) {
            // Does nothing until the async game lookup in onCreate has filled gameIdentity.
            if (gameIdentity == null) {
                return;
            }
            TopicListController.openTopicByGameId(mActivityContext, gameIdentity.getSybGameAppId(), topicId, "", topicType, sybgameid);
        }

        public void openStarHome(String openid, int type) {
            StarHomeActivity.launchActivity(mActivityContext, openid, StarHomeActivity.EnterSrc.NEWS_DETAIL_HEAD_ICON, type);
        }
    }

    /**
     * Connects the web view's page events to the per-load flags, timer, loading view and titles,
     * and each override then defers to WebViewUILogic.
     */
    class NewsWebViewLogic extends WebViewUILogic {

        public NewsWebViewLogic(WebViewContext context, WebViewContainer container, GameWebView webView) {
            super(context, container, webView);
        }

        @Override
        public String onReceivedTitle(IWebView view, String title) {
            Log.d(TAG, "onReceivedTitle:" + title);

            // updateTitle fills only fields that are still null, so a title from the Intent is
            // never replaced.
            updateTitle(title);

            return super.onReceivedTitle(view, title);
        }

        @Override
        public boolean shouldOverrideUrlLoading(IWebView view, String url) {
            Log.d(TAG, "shouldOverrideUrlLoading:url=" + url);

            // A followed link starts a new load. The timer and flags are reset so the next finish
            // or error reports for this URL.
            if (timeWatch != null) {
                timeWatch.reset();
            }

            // reset
            loadError = false;
            prefetched = false;
            pageFinished = false;
            progress = 0;

            // A followed link leaves the first page, so the action bar is hidden. updateToolbar
            // shows it again once back on the first page.
            setToolbarVisible(false);

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(View.VISIBLE);
                }
            });

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(IWebView view, String url, Bitmap favicon) {
            Log.d(TAG, "onPageStarted:url=" + url);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(View.VISIBLE);
                }
            });
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public void onPageFinished(IWebView view, String url) {
            Log.d(TAG, "onPageFinished:url=" + url);
            // Set before the check so that a later error does not report this load a second time.
            // Success is reported only if no error came first.
            pageFinished = true;
            if (!loadError && !prefetched) {
                BeaconHelper.reportPageLoad(0, mNewsType, mNewsId, timeWatch.getElapsedMillis());
            }
            // The current URL is passed as a title. It only fills share title, summary or
            // action-bar title that are still null.
            updateTitle(view.getCurrentUrl());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(View.GONE);
                }
            });
            super.onPageFinished(view, url);
        }
        @Override
        public void onReceivedError(IWebView view, int errorCode, String description, String failingUrl) {
            Log.e(TAG, "onReceivedError:errorCode=" + errorCode + ", description=" + description);
            // Makes onPageFinished skip its success report. The load-time report here is skipped
            // if the page already finished, but the failure event below is always sent.
            loadError = true;
            if (!pageFinished && !prefetched) {
                // This report passes the failing URL in the slot where the success report passes
                // mNewsId.
                BeaconHelper.reportPageLoad(errorCode, mNewsType, failingUrl, timeWatch.getElapsedMillis());
            }
            NewsDetailEvt.reportWebLoadFailed(mNewsType, mNewsId, failingUrl,
                    String.format("%s(%d)", description, errorCode));
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(View.GONE);
                }
            });
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
        @Override
        public void onProgressChanged(IWebView view, int newProgress) {
            Log.d(TAG, "onProgressChanged:newProgress=" + newProgress);
            // The latest value is kept in the shared field, and this field is reset to 0 on each
            // followed link.
            progress = newProgress;
            super.onProgressChanged(view, newProgress);
        }
    }

	/**
	 * Static, so it reaches only the static getQueryParams and not the activity's instance state.
	 */
	public static final class NewsWebViewContext extends MgcWebviewContext {
		public NewsWebViewContext(WebViewContainer container) {
			super(container);
		}

		@Override
		public HashMap<String, String> parseParams(String url) {
			HashMap<String, String> params = super.parseParams(url);
			// The session and game-area values are added on top of the values the base context
			// parsed. On a key clash the added value wins, since putAll overwrites.
			params.putAll(NewsDetailActivity.getQueryParams());
			return params;
		}

	}

    /**
     * Field initializers run before onCreate, so the timer exists for loadPage and the page
     * callbacks.
     */
    TimeWatch timeWatch = new TimeWatch();

    /**
     * Shares the current page when the left action-bar button is pressed, using whatever
     * setShareData last stored.
     */
    private class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Log.w(TAG, mActivityTitle + "\n" + mUrl + "\n" + mSummary + "\n" + mIconUrl);

            // 汇报
            NewsDetailEvt.reportNewsUrlShare(mUrl, mNewsType, mGameId);
            
            // Type 33 shares a screenshot of the web view. SYB_TTXD uses one capture method and
            // every other game the plain one. The image is saved as a temporary PNG whose path
            // goes to the share screen.
            if (mNewsType == 33) {
                Bitmap bitmap;
                if (mGameId == game_ids.SYB_TTXD.getValue()) {
                    bitmap = CaptureView.captureShareView(mWebView, mActivityContext);
                } else {
                    bitmap = CaptureView.captureView(mWebView, mActivityContext);
                }
                // If the capture returns null, nothing is shared. The bitmap is recycled once
                // saved, because only the file is needed.
                if(bitmap != null) {
                    String path = BitmapUtil.saveTempPng(bitmap, "webshare");
                    bitmap.recycle();
                    ShareActivity.startShareText(mActivityContext, path);
                }
            } else {
                // Null fields get defaults so the card always has text. The share title falls back
                // to the activity title, the summary to empty, and a blank icon to a fixed logo
                // URL.
                if (mActivityTitle == null) {
                    mActivityTitle = "";
                }
                if (mToShareTitle == null) {
                    mToShareTitle = mActivityTitle;
                }
                if (mSummary == null) {
                    mSummary = "";
                }
                if(mIconUrl == null || mIconUrl.trim().length() <= 0){
                    mIconUrl = "http://images.example/common/img/logo.png";
                }

                TInfomation information = new TInfomation(
                        0, mToShareTitle, 0, mSummary, 0, mIconUrl, buildUrl(mUrl), 0, 0);

                // Started with the application context, not the activity.
                ShareActivity.startShareInfomation(DLApp.getAppContext(), information);
            }
        }
    }

    private void setShareData(final String title, final String url, final String summary,
                              final String iconurl) {
        // Ignored once the activity is finishing.
        if (mActivityContext == null || ((Activity) mActivityContext).isFinishing()) {
            return;
        }

        // A blank URL removes the share button's listener.
        if (url == null || url.trim().length() <= 0) {
            setLeftClickListener((View.OnClickListener) null);
        } else {
            mToShareTitle = title;
            // Replacing mUrl also changes the URL used afterwards by tracking, history, comments
            // and the barrage.
            mUrl = url;
            mSummary = summary;
            mIconUrl = iconurl;

            setLeftClickListener(new ShareClickListener());

            mHandler.post(new Runnable() {

                @Override
                public void run() {
                }
            });
        }
    }

    private void setToolbarVisible(final boolean visible) {
        // Posted so web callbacks can call it. Calls apply in the order posted, so the last
        // request wins.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                if(!visible){
                    getMGCActionBar().setVisibility(View.GONE);
                }else{
                    getMGCActionBar().setVisibility(View.VISIBLE);
                }

            }
        });
    }

    private void updateTitle(String title) {
        Log.d(TAG, "setTitleOnUi:" + title);
        // Fills only fields still null. Share title and summary take the given text even when it
        // is null, and the action-bar title takes only a non-null one. For example, with no Intent
        // titles the first "News" sets all three and a later "Other" changes none.
        if (mToShareTitle == null) {
            mToShareTitle = title;
        }
        if(mSummary == null){
            mSummary = title;
        }
        if (mActivityTitle == null && title != null) {
            mActivityTitle = title;
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    setActionBarTitle(mActivityTitle);
                }
            });
        }
    }

    //游戏大区相关信息
    private static String gameIdString;
    /**
     * Static, so they are shared by every instance and outlive it. bindGameArea writes them and
     * getQueryParams reads them. gameAreaId and platId stay 0 until an area result arrives.
     */
    static String gameOpenId;
    static int gameAreaId;
    static int platId;

    private void bindGameArea(Context context) {
        if (gameIdentity != null) {
            // gameIdString is set even when the app id is empty. The area request is made only for
            // a non-empty id.
            gameIdString = gameIdentity.getGameAppId();
            if (!TextUtils.isEmpty(gameIdentity.getGameAppId())) {
                GameAreaManager gameAreaManager = GameAreaManager.getInstance(context);
                gameAreaManager.requestLatestGameArea(gameIdentity, new GameAreaManager.OnRequestLastGameAreaListener() {
                    @Override
                    public void onResult(GameAreaManager.RequestLastGameAreaResult result) {
                        // A result overwrites open id, area id and platform id, and an error
                        // leaves the earlier values in place.
                        GameArea gameArea = result.area;
                        gameOpenId = gameArea.getGameOpenId();
                        gameAreaId = gameArea.getGameAreaId();
                        platId = gameArea.getPlatformId();
                    }

                    @Override
                    public void onError(BaseError error) {
                    }
                });
            }
        }
    }

    public static HashMap<String, String> getQueryParams() {
        // Builds the qt_ parameters: the token, or the literal text "null" when there is none, and
        // the uuid. Game id and open id are added only when known, and area and platform ids
        // always go in as decimal text, "0" before any area result.
        String token = MGCContext.getInstance().getToken();
        HashMap<String, String> params = new HashMap();
        try {
            if (token != null) {
                params.put("qt_token", token);
            } else {
                params.put("qt_token", "null");
            }
        } catch (Exception e) {
            ALog.e("tokenlog", "getQTToken()" +e.toString());
        }
        params.put("qt_uuid", MGCContext.getInstance().getUuid());
        if (gameIdString != null) {
            params.put("qt_game_id", gameIdString);
        }
        if (gameOpenId != null) {
            params.put("qt_game_open_id", gameOpenId);
        }
        params.put("qt_game_area_id", "" + gameAreaId);
        params.put("qt_plat_id", "" + platId);
        return params;
    }


    private void updateFavIcon(Boolean isfavorite) {
        // Shows the remove icon while the page is favorited and the grey add icon otherwise.
        setFavoriteIcon(isfavorite ? R.drawable.mgc_ic_remove_form_fav : R.drawable.mgc_ic_add_to_fav_grey);
    }

    private int getFavoriteType(int type) {
        // Type 1 maps to FAV_304, and 0 or any other value maps to FAV_303.
        int favoriteType = FavoriteManager.FAV_303;
        switch (type) {
            case 0:
                favoriteType = FavoriteManager.FAV_303;
                break;
            case 1:
                favoriteType = FavoriteManager.FAV_304;
                break;
        }

        return favoriteType;
    }

    private void initCommentHelper() {
        // 目前只有资讯能评论
        if (mNewsType == 0) {
            // The helper is created once and then shows its floating input. The barrage is set up
            // every time this runs for an article.
            if (mCommentHelper == null) {
                mCommentHelper = new MGCSendCommentFragmentHelper(
                        this, mGameId, 301,
                        MGCContext.getInstance().getUuid(), true, mNewsId, "",
                        NewsEntry.fromLegacyType(mNewsType), getShareTitle(), mSummary, mIconUrl, mUrl,
                        mCommentSec, mCommentUsec, mTitleBgUrl);
                mCommentHelper.showFloatFragment();

            }
            // 显示弹幕
            showBarrage();
        }
    }

    public static boolean updateCountViews(int requestCode, int msgType, int countType, Intent data, View view,
                                            int mFavNumViewId, int mCommentNumViewId) {
		// Applies count results to a list item's views only when requestCode equals msgType.
		// countType 1 updates favorites, 2 comments and 3 both. Each reads nowFavourNum or
		// nowCommentNum from data and falls back to the number already shown, so "12" with no
		// extra stays formatInt(12).
		boolean handled = false;
		if (requestCode == msgType) {
			if (view == null) {
			    // A null view still counts as handled. A matching code with any other countType
			    // returns false.
			    handled = true;
			} else {
			  switch (countType) {
		            case 1:
		                TextView mFavNumView;
		                mFavNumView = (TextView) view.findViewById(mFavNumViewId);
		                if (mFavNumView != null) {
		                    mFavNumView.setText(StringUtils.formatInt(data.getIntExtra("nowFavourNum", StringUtils.parseIntOrDefault(mFavNumView.getText().toString(), 0))));
		                }
		                handled = true;
		                break;
		            case 2:
		                TextView mCommentNumView;
		                mCommentNumView = (TextView) view.findViewById(mCommentNumViewId);
		                if (mCommentNumView != null) {
		                    mCommentNumView.setText(StringUtils.formatInt(data.getIntExtra("nowCommentNum", StringUtils.parseIntOrDefault(mCommentNumView.getText().toString(), 0))));
		                }
		                handled = true;
		                break;
		            case 3:
		                TextView mFavNumView2;
		                mFavNumView2 = (TextView) view.findViewById(mFavNumViewId);
		                if (mFavNumView2 != null) {
		                    mFavNumView2.setText(StringUtils.formatInt(data.getIntExtra("nowFavourNum", StringUtils.parseIntOrDefault(mFavNumView2.getText().toString(), 0))));
		                }
		                TextView mCommentNumView2;
		                mCommentNumView2 = (TextView) view.findViewById(mCommentNumViewId);
		                if (mCommentNumView2 != null) {
		                    mCommentNumView2.setText(StringUtils.formatInt(data.getIntExtra("nowCommentNum", StringUtils.parseIntOrDefault(mCommentNumView2.getText().toString(), 0))));
		                }
		                handled = true;
		                break;
		        }
			}
		}
		return handled;
    }

    private void showCommentDialog(String newsId) {
        // Opens the comment screen for the given id with this page's share fields.
        // onActivityResult may then finish this screen when showcomment was set.
        MGCSendCommentFragmentHelper.startCommentActivity(
                this, mGameId, 301,
                MGCContext.getInstance().getUuid(), true, newsId, "", NewsEntry.fromLegacyType(mNewsType),
                getShareTitle(), mSummary, mIconUrl, mUrl,
                mCommentSec, mCommentUsec, mTitleBgUrl);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // A touch-down outside the floating comment view closes its second view and then follows
        // normal dispatch. Other events go straight to the window and, if unhandled, to
        // onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (mCommentHelper != null && mCommentHelper.isTouchOutsideFloatView(v, ev)) {
                mCommentHelper.dismissSecondView();
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public void showBarrage() {
        // 设置弹幕
        View fragmentContainer = findViewById(R.id.fragment_container);
        // Only when the layout has the fragment container. Each call adds another barrage toggle
        // to the action bar, starting unselected.
        if (fragmentContainer != null) {
            fragmentContainer.setVisibility(View.VISIBLE);
            ImageButton imageButton = (ImageButton)addActionBarItem(R.drawable.mgc_selector_dark_barrage_toggle_check_state,null);
            imageButton.setSelected(false);
            TopicContext context = new TopicContext(mGameId, mNewsId, "", NewsEntry.fromLegacyType(mNewsType),
                    getShareTitle(), mSummary, mIconUrl, mUrl);
            FragmentManager fragmentManager = getSupportFragmentManager();
            BarrageFragment barrageFragment = (BarrageFragment) fragmentManager.findFragmentById(R.id.fragment_container);
            // An attached fragment, for example one restored by the fragment manager, is given the
            // new context and button instead of being added again.
            if (barrageFragment == null) {
                barrageFragment = BarrageFragment.newInstance(context, imageButton);
                fragmentManager.beginTransaction().add(R.id.fragment_container, barrageFragment).commit();
            } else {
                barrageFragment.updateTopicAndButton(context, imageButton);
            }
        }
    }


    /**
     * Opens the news page once the game is known, with its game id (0 when none is found).
     */
    private static class OpenNewsCallback implements GameIdentity.IGameIdentityListener {
        /**
         * Holds the caller's arguments until the async lookup answers. Summary and icon are passed
         * on as null.
         */
        private final Context context;
        private final String title;
        private final String url;
        private final int type;

        OpenNewsCallback(Context context, String title, String url, int type) {
            this.context = context;
            this.title = title;
            this.url = url;
            this.type = type;
        }

        @Override
        public void onGameIdentityReady(GameIdentity gameIdentity) {
            openWebView(context, title, url, type, null, null, gameIdentity != null ? gameIdentity.getGameId() : 0);
        }
    }
}
