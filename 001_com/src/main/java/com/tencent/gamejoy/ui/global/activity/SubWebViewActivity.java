/*
 * Shows a web page inside an activity with a title bar, and a bottom comment bar whose text, face
 * panel and picture panel fill a topic message that is sent to an upload service. The static start
 * methods put the url (with the current session id added), an optional game id, a title and
 * optional bytes into an Intent. onCreate reads them back through readArguments, or from the
 * saved-state bundle when the activity is re-created, and finishes at once when there is no url.
 * With a positive game id, the game's base info is read from a cache or requested, and onResume
 * shows it as a game card through bindGameItem once gameInfo is set. Lifecycle calls, back presses
 * and most activity results go to the UI logic object; picture results are handled here. The
 * upload service is bound in sendTopic and unbound in onDestroy, with serviceBound tracking the
 * bind.
 */
package com.tencent.gamejoy.ui.global.activity;

import TelreZo.TUnitBaseInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.ui.widget.drawable.TextDrawable;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.ui.widget.image.MarkImageView;
import com.tencent.component.utils.BitmapUtils;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.component.utils.SecurityUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.game.GameTools;
import com.tencent.gamejoy.business.login.SybloginManager;
import com.tencent.gamejoy.controller.DownloadPath;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.JsObjectController;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.login.ILoginTokenManager;
import com.tencent.gamejoy.qqdownloader.data.SoftUpdateInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.bbs.ResourcesLayout;
import com.tencent.gamejoy.ui.bbs.TopicMsg;
import com.tencent.gamejoy.ui.bbs.TopicWebviewPlugin;
import com.tencent.gamejoy.ui.bbs.UploadTopicService;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.game.adapter.GeneralSoftwareAdapter;
import com.tencent.gamejoy.ui.gift.GiftWebviewPlugin;
import com.tencent.gamejoy.ui.global.widget.CommentPanelLayout;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;
import com.tencent.gamejoy.ui.global.widget.WebViewNavigationView;
import com.tencent.gamejoy.ui.global.widget.downloadbtn.DownloadButton;
import com.tencent.gamejoy.ui.share.ShareActivity;
import com.tencent.gamejoy.ui.video.VideoWebviewPlugin;
import com.tencent.gamejoy.webview.IWebViewContainer;
import com.tencent.gamejoy.webview.WebViewConfig;
import com.tencent.gamejoy.webview.plugin.WebViewPluginEngine;
import com.tencent.gamejoy.webview.ui.GameWebView;
import com.tencent.gamejoy.webview.ui.WebViewUILogic;
import com.tencent.gamejoy.webviewplugin.basic.AppApiPlugin;
import com.tencent.gamejoy.webviewplugin.basic.DeviceApiPlugin;
import com.tencent.gamejoy.webviewplugin.basic.OldQQGameApiPlugin;
import com.tencent.gamejoy.webviewplugin.basic.UIPlugin;
import com.tencent.qqgame.chatgame.ui.widget.ChatplugEditText;

import java.util.ArrayList;

/**
 * webview的Activity类，封装了各种webview相关功能
 */
public class SubWebViewActivity extends TActivity implements View.OnClickListener, IWebViewContainer {

    /**
     * These keys are used for both the Intent extras written by the start methods and the
     * saved-state bundle, so readArguments reads either source with the same names.
     */
    private static final String URL_KEY = "URL_KEY";
    private static final String GAME_ID_KEY = "GAME_ID_KEY";
    private static final String TITLE_KEY = "TITLE_KEY";
    private static final String USER_PAGE_TITLE_KEY = "USER_PAGE_TITLE_KEY";
    private static final String CONTENT_BTYE_KEY = "CONTENT_BTYE_KEY";

    /**
     * Required: readArguments finishes the activity and returns false when this is null.
     */
    private String url;

    /**
     * When this is above zero, onCreate looks up or requests the game's base info, and the game
     * card can then be bound.
     */
    private long gameId;

    private String title;

    /**
     * Defaults to true when it is missing from the extras or the state, and is forced to true when
     * no title was passed.
     */
    boolean userPageTitle;

    GameWebView webView;

    private ProgressBar progressBar;

    /**
     * Optional bytes given to startWithContent. When non-null they go to ShareActivity in
     * onTitlebarReady; when null or empty, the title bar's right image is hidden.
     */
    private byte[] content;

    RelativeLayout videoLayout;

    WebViewNavigationView navigationView;

    /**
     * Read from the web view after loading. onBackPressed uses it to leave a custom view before
     * normal back handling.
     */
    WebChromeClient chromeClient;

    /**
     * Created only when readArguments succeeds. Lifecycle calls, saved state, back presses and
     * unmatched activity results are passed to it.
     */
    WebViewUILogic uiLogic;

    View spreatorView;

    private LinearLayout bottomFloatView = null;

    RelativeLayout actionLayout = null;

    ChatplugEditText editText = null;

    private MarkImageView selectFaceButton = null;

    MarkImageView selectPictureButton = null;

    CommentPanelLayout facePanel = null;

    ResourcesLayout resourcePanel = null;

    ImageView likeButton = null;

    TextView likeNumView;

    TextView sendButton = null;

    /**
     * The message being written in the bottom bar, set by setTopicMsg. addPictureResult adds
     * pictures to it, and sendTopic fills in its text.
     */
    TopicMsg topicMsg = null;

    /**
     * sendTopic sends this instead of topicMsg once setReplyTopic has set useReplyTopic.
     */
    TopicMsg replyTopicMsg = null;

    private final int pageType = 1;

    /**
     * Set from the cache in onCreate. When non-null, onResume binds the game card from it.
     */
    TUnitBaseInfo gameInfo;

    private boolean ready = true;

    boolean liked = false;

    boolean useReplyTopic = false;

    private TextDrawable markerDrawable;

    /**
     * Built once by bindGameItem from the list_item children, reused on later resumes, and reset
     * in onDestroy.
     */
    private GeneralSoftwareAdapter.ViewHolder viewHolder;

    /**
     * Static, so one instance is shared by every activity of this class;
     * registerLifecycleCallbacks returns it.
     */
    private static ILoginTokenManager loginTokenManager = new LoginTokenManagerImpl();

    private static WebViewConfig webViewConfig = new SubWebViewConfig();

    /**
     * Gets the cached game info posted in onCreate and the saved picture from SavePictureThread
     * (what 1). It is also the target passed to the game base info request.
     */
    private Handler messageHandler = new SubWebViewMessageHandler(this);

    /**
     * Given to the JavaScript object exposed to the page as "qqgame", so calls from the page
     * arrive on this handler.
     */
    public Handler jsHandler = new SubWebViewUrlHandler(this);

    UploadTopicService uploadService;

    /**
     * The same connection object is passed to bindService in sendTopic and to unbindService in
     * onDestroy.
     */
    ServiceConnection uploadConnection = new UploadTopicConnection(this);

    /**
     * Holds the result of the last bindService call. onDestroy unbinds only when it is true, then
     * clears it.
     */
    boolean serviceBound;

    static {
        // Runs once when the class is loaded, before any instance builds its web view, so every
        // page shown here can reach these plugin classes through WebViewPluginEngine. The other
        // two arguments are a display name and a version.
        WebViewPluginEngine.registerPlugin(new WebViewPluginEngine.PluginInfo(UIPlugin.class, "UI界面", "1.0.0"));
        WebViewPluginEngine.registerPlugin(new WebViewPluginEngine.PluginInfo(AppApiPlugin.class, "App基本信息",
                "1.0.0"));
        WebViewPluginEngine.registerPlugin(new WebViewPluginEngine.PluginInfo(OldQQGameApiPlugin.class, "之前使用的接口",
                "1.0.0"));
        WebViewPluginEngine.registerPlugin(new WebViewPluginEngine.PluginInfo(GiftWebviewPlugin.class, "礼包功能",
                "1.0.0"));
        WebViewPluginEngine.registerPlugin(new WebViewPluginEngine.PluginInfo(DeviceApiPlugin.class, "设备相关的接口",
                "1.0.0"));
        WebViewPluginEngine.registerPlugin(new WebViewPluginEngine.PluginInfo(TopicWebviewPlugin.class, "发贴功能",
                "1.0.0"));
        WebViewPluginEngine.registerPlugin(new WebViewPluginEngine.PluginInfo(VideoWebviewPlugin.class, "视频相关的功能", "1.0.0"));
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_webview);

        // Arguments are read before the views are wired. Views are still found and initViews still
        // runs when this fails, so the layout is complete while the activity finishes.
        boolean isOk = this.readArguments(getIntent(), savedInstanceState);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        webView = (GameWebView) findViewById(R.id.game_webview);
        navigationView = (WebViewNavigationView) findViewById(R.id.layout_navigation);
        videoLayout = (RelativeLayout) findViewById(R.id.videoLayout);
        initViews();
        if (isOk) {
            // The object is added before loadUrl, so scripts on the page can find "qqgame" from
            // the first load.
            SecurityUtil.addJavascriptInterface(webView.webView, JsObjectController.createJSObject(this.jsHandler, this), "qqgame");
            // The UI logic is created and restored from the saved state before the page starts
            // loading.
            uiLogic = new SubWebViewUiLogic(this, this, webView);
            uiLogic.onCreate(savedInstanceState);
            webView.loadUrl(url);
            chromeClient = webView.getChromeClient();
            // Only for the GameWebChromeClient type: a custom view shown by the page goes into
            // videoLayout, and the title bar is given as the outer container.
            if (chromeClient != null && (chromeClient instanceof GameWebView.GameWebChromeClient)) {
                ((GameWebView.GameWebChromeClient) chromeClient).setContentContainer(videoLayout);
                ((GameWebView.GameWebChromeClient) chromeClient).setOuterContainer(titlebar);
            }
        }

        // title is never null here after a successful read, because readArguments replaces a null
        // title with an empty one.
        setTitleText(title);
        progressBar.setVisibility(View.GONE);

        // This loading dialog is hidden by stopLoading, which onStop calls.
        showDefaultLoading();

        if (content == null || content.length == 0) {
            getTitlebar().getRightImageView().setVisibility(View.INVISIBLE);
        }
        // A cached result is posted to messageHandler with what 6006. A missing one is requested
        // with the same handler, so both paths deliver to one place.
        if (this.gameId > 0) {
            this.gameInfo = MainLogicCtrl.commonSoftData.getGameInfo(Long.valueOf(this.gameId));
            if (this.gameInfo == null) {
                MainLogicCtrl.protocolSend.requestGameBaseInfo(this.messageHandler, gameId);
            } else {
                Message msg = Message.obtain();
                msg.what = 6006;
                msg.obj = this.gameInfo;
                messageHandler.sendMessage(msg);
            }
        }

        webView.setTimeOutListener(new SubWebViewTimeoutListener(this));
        initNavigation();
        // Clicks on the title text go to BackClickListener.
        titlebar.getTitleTextView().setOnClickListener(new BackClickListener(this));
    }

    /**
     * Finds the views of the bottom comment bar and gives each listener this activity. It runs
     * during onCreate, usually before setTopicMsg, so the like count is shown here only if
     * topicMsg already exists; setTopicMsg updates it later.
     */
    private void initViews() {
        bottomFloatView = (LinearLayout) findViewById(R.id.web_bottom_float_view);
        actionLayout = (RelativeLayout) findViewById(R.id.web_layout_action);
        editText = (ChatplugEditText) findViewById(R.id.web_editText);
        spreatorView = findViewById(R.id.web_spreator);
        editText.addTextChangedListener(new CommentTextWatcher(this));

        selectFaceButton = (MarkImageView) findViewById(R.id.web_btn_select_face);
        likeButton = (ImageView) findViewById(R.id.web_like_button);
        likeNumView = (TextView) findViewById(R.id.web_like_num);
        if (topicMsg != null) {
            likeNumView.setText(topicMsg.likeNum + "");
        }
        likeButton.setOnClickListener(new LikeClickListener(this));

        sendButton = (TextView) findViewById(R.id.web_sendbutton);
        sendButton.setOnClickListener(new CommentSendClickListener(this));

        selectFaceButton.setOnClickListener(new ActionClickListener(this));

        selectPictureButton = (MarkImageView) findViewById(R.id.web_btn_select_picture);
        selectPictureButton.setOnClickListener(new ButtonClickListener(this));

        facePanel = (CommentPanelLayout) findViewById(R.id.web_layout_face);
        // The face panel and the resource panel both write into the same editText, which sendTopic
        // later reads.
        facePanel.attachEditText(editText, null);

        resourcePanel = (ResourcesLayout) findViewById(R.id.web_layout_resource);
        resourcePanel.setInputViews(editText, null);

        editText.setOnFocusChangeListener(new CommentFocusChangeListener(this));
        editText.setOnClickListener(new SubWebViewInputClickListener(this));
    }

    protected void onInviteDismissed() {
        this.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the loading dialog whenever the activity stops being visible.
        stopLoading();
    }

    public void stopLoading() {
        hideLoading();
    }

    public void showDefaultLoading() {
        showLoadingDialog("加载中...");
    }

    /**
     * The navigation listener is set whenever the view exists, but visibility changes only when
     * the extra "key_show_navigation" is true. Otherwise the layout's own visibility stays.
     */
    public void initNavigation() {
        if (navigationView != null) {
            navigationView.setWebViewNavigation(new SubWebViewNavigationListener(this));
        }
        if (getIntent() != null) {
            boolean navigationVisible = getIntent().getBooleanExtra("key_show_navigation", false);
            if (navigationVisible) {
                setNavigationVisible(navigationVisible);
            }
        }
    }

    @Override
    public boolean hasTitlebar() {
        return true;
    }

    public void loadUrl(String url) {
        // Needs uiLogic, which exists only after readArguments succeeded in onCreate.
        uiLogic.loadUrl(url);
    }

    @Override
    protected void onTitlebarReady() {
        super.onTitlebarReady();
        if (content != null) {
            // Called once the title bar exists, so the share screen is started only after the bar
            // is ready.
            ShareActivity.startShareInfomationBytes(this, content);// this case need set content byte array
        }
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.WebView_Bar;
    }

    /**
     * Fills the game card from gameInfo. The first call builds viewHolder from the children of
     * list_item; later calls only rebind it. It does nothing when list_item is not in the layout.
     * gameInfo must be non-null, which onResume checks before calling.
     */
    final void bindGameItem() {
        ViewGroup groupView = (ViewGroup) findViewById(R.id.list_item);
        if (this.viewHolder == null && groupView != null) {
            this.viewHolder = new GeneralSoftwareAdapter.ViewHolder();
            this.viewHolder.iconView2 = (AsyncImageView) groupView.findViewById(R.id.software_icon);
            this.viewHolder.nameView = (TextView) groupView.findViewById(R.id.software_item_name);
            this.viewHolder.nameView.setSelected(true);
            this.viewHolder.shareWayView = (TextView) groupView.findViewById(R.id.share_way);
            this.viewHolder.ratingBar = (RatingBar) groupView.findViewById(R.id.RatingBar01);
            this.viewHolder.sizeView = (TextView) groupView.findViewById(R.id.software_size);
            this.viewHolder.unsuitView = (TextView) groupView.findViewById(R.id.tv_unsuit);
            this.viewHolder.downloadButton = (DownloadButton) groupView.findViewById(R.id.game_download_button);
            this.viewHolder.firstReleaseView = (ImageView) groupView.findViewById(R.id.first_rel);
            this.viewHolder.patchSizeView = (TextView) groupView.findViewById(R.id.software_patch_size);// 补丁大小
            this.viewHolder.sourceSizeLineView = (ImageView) groupView.findViewById(R.id.iv_source_size_line);// 补丁大小的分隔线
        }

        if (groupView != null && this.viewHolder != null) {

            TUnitBaseInfo gameInfo = this.gameInfo;
            // The tag holds the game info, which onClick reads back when the card is tapped.
            groupView.setTag(gameInfo);

            this.viewHolder.gameInfo = gameInfo;
            this.viewHolder.nameView.setText(gameInfo.gameName);
            // starLevel is stored at ten times the rating, so a starLevel of 45 shows 4.5 stars.
            this.viewHolder.ratingBar.setRating(gameInfo.starLevel / 10.0f);

            String sizeStr = Tools.BaseTool.formatFileSize(gameInfo.downInfo.pkgSize);
            SoftUpdateInfo patchInfo = MainLogicCtrl.apkUpdate.getSoftUpdateInfoByGame(gameInfo);
            // With a patch update, the patch size and its separator are shown and the download
            // count is hidden. Otherwise the count is shown and both patch views are hidden.
            if (patchInfo != null && patchInfo.mIsPatchUpdate) {
                // 显示补丁包的size
                this.viewHolder.sourceSizeLineView.setVisibility(View.VISIBLE);
                this.viewHolder.patchSizeView.setVisibility(View.VISIBLE);
                this.viewHolder.patchSizeView.setText(Tools.BaseTool.formatFileSize(patchInfo.mDiffFileSize));
                // 隐藏下载量
                this.viewHolder.shareWayView.setVisibility(View.GONE);
            } else {
                this.viewHolder.shareWayView.setVisibility(View.VISIBLE);
                this.viewHolder.sourceSizeLineView.setVisibility(View.GONE);
                this.viewHolder.patchSizeView.setVisibility(View.GONE);
            }
            this.viewHolder.sizeView.setText(sizeStr);
            String iconUrl = Tools.getAvaiableIconUrl(gameInfo);
            this.viewHolder.iconView2.setAsyncImageUrl(iconUrl);
            this.viewHolder.shareWayView.setText(GameTools.formatDownloadCount(gameInfo.downNum));
            this.viewHolder.key = MainLogicCtrl.apkUpdate.getDownloadKey(gameInfo);
            this.viewHolder.unsuitView.setVisibility(View.GONE);

            this.viewHolder.downloadButton.setBaseInfo(gameInfo);
            this.viewHolder.downloadButton.setReportInfo(hasBaseApplication(), getLastPage(), "03", 0);
            // The same download key given to the holder is registered with the download
            // controller's observe.
            MainLogicCtrl.download.observe(MainLogicCtrl.apkUpdate.getDownloadKey(gameInfo));

            this.findViewById(R.id.game_item).setVisibility(View.VISIBLE);
            // This activity's onClick handles the card tap.
            groupView.setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        // The card is rebound on every resume, so patch and size data are read again. Until
        // gameInfo arrives this is skipped.
        if (this.gameInfo != null) {
            bindGameItem();
        }

        // uiLogic resumes before super.onResume, and the web view resumes after it.
        uiLogic.onResume();
        super.onResume();
        if (webView != null) {
            webView.resumeWebView();
        }
    }

    @Override
    protected void onPause() {
        // Pause runs in the same order as resume: uiLogic first, then super, then the web view.
        uiLogic.onPause();
        super.onPause();
        if (webView != null) {
            webView.pauseWebView();
        }
    }

    /**
     * 读取传递过来的参数
     */
    private boolean readArguments(Intent intent, Bundle savedInstanceState) {
        // The saved state wins over the intent. A missing game id reads as 0 and a missing
        // userPageTitle reads as true. A null url finishes the activity and returns false. A null
        // title becomes "" and forces userPageTitle to true, so the page's own title is used.
        if (savedInstanceState != null) {
            this.url = savedInstanceState.getString(URL_KEY);
            this.gameId = savedInstanceState.getLong(GAME_ID_KEY, 0);
            this.title = savedInstanceState.getString(TITLE_KEY);
            this.userPageTitle = savedInstanceState.getBoolean(USER_PAGE_TITLE_KEY, true);
            this.content = savedInstanceState.getByteArray(CONTENT_BTYE_KEY);
        } else if (intent != null) {
            this.url = intent.getStringExtra(URL_KEY);
            this.gameId = intent.getLongExtra(GAME_ID_KEY, 0);
            this.title = intent.getStringExtra(TITLE_KEY);
            this.userPageTitle = intent.getBooleanExtra(USER_PAGE_TITLE_KEY, true);
            this.content = intent.getByteArrayExtra(CONTENT_BTYE_KEY);
        }
        if (this.url == null) {
            this.finish();
            return false;
        } else {
            if (this.title == null) {
                this.title = "";
                this.userPageTitle = true;
            }
            return true;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Writes the same keys that readArguments reads, so a re-created activity reloads the same
        // url, game, title and bytes.
        outState.putString(URL_KEY, this.url);
        outState.putLong(GAME_ID_KEY, this.gameId);
        outState.putString(TITLE_KEY, this.title);
        outState.putBoolean(USER_PAGE_TITLE_KEY, this.userPageTitle);
        if (this.content != null) {
            // Written only when present; readArguments then gets null back, just as when it was
            // never set.
            outState.putByteArray(CONTENT_BTYE_KEY, this.content);
        }
        uiLogic.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1001 and 1004 are handled here and never reach uiLogic or super, even when the
        // result is not OK. 1001 gives a Uri in data; 1004 gives a Bitmap under the "data" extra,
        // which must be written to a file first.
        if (requestCode == 1004 || requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (requestCode == 1001 && data != null) {
                    resourcePanel.setVisibility(View.VISIBLE);
                    resourcePanel.showAndFocusInput();

                    Uri uri = data.getData();
                    // A Uri result is added at once, with an info whose path is "".
                    addPictureResult(new TopicMsg.PictureInfo(""), uri);
                } else if (requestCode == 1004 && data != null) {
                    resourcePanel.setVisibility(View.VISIBLE);
                    resourcePanel.showAndFocusInput();

                    Bundle extras = data.getExtras();
                    Bitmap bitmap = (Bitmap) extras.get("data");
                    // The path starts as null and is set by SavePictureThread after the bitmap has
                    // been written.
                    TopicMsg.PictureInfo info = new TopicMsg.PictureInfo(null);
                    info.bitmap = bitmap;

                    if (info != null) {
                        SavePictureThread thread = new SavePictureThread(info);
                        thread.start();
                    }
                }
            }
        } else {
            // 把该操作交给uiLogic处理
            boolean handle = uiLogic.onActivityResult(requestCode, resultCode, data);
            // Results that uiLogic does not consume fall back to the normal activity handling.
            if (!handle) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Writes a camera bitmap to a file off the main thread, then returns the info through
     * messageHandler.
     */
    public class SavePictureThread extends Thread {
        private TopicMsg.PictureInfo pictureInfo;

        public SavePictureThread(TopicMsg.PictureInfo info) {
            this.pictureInfo = info;
        }

        @Override
        public void run() {
            String dirPath = DownloadPath.getRootPath(120000);
            if (!TextUtils.isEmpty(dirPath)) {
                // The file name is the directory path followed by the current time in milliseconds
                // and ".jpg", so repeated captures get different names.
                String pic_name = dirPath + System.currentTimeMillis() + ".jpg";
                String imagePath = BitmapUtils.saveBitmapToFile(pictureInfo.bitmap, pic_name);
                // If the directory or the saved path is empty, nothing is posted and the picture
                // is dropped without a message.
                if (!TextUtils.isEmpty(imagePath)) {
                    pictureInfo.path = imagePath;
                    // Sent as what 1, so the info is handled back on the handler's thread rather
                    // than on this worker thread.
                    messageHandler.obtainMessage(1, pictureInfo).sendToTarget();
                }
            }
        }
    }

    /**
     * Does nothing unless topicMsg is set. The panel returns 0 when it accepts the picture; the
     * info is then added to the pictures list, created on first use, and the counter goes up by
     * one. -1 shows a toast that the picture cannot be added, and -2 a toast that the same picture
     * is already there. The bitmap is recycled whatever the result.
     */
    void addPictureResult(TopicMsg.PictureInfo info, Uri data) {
        if (topicMsg != null) {
            int result = resourcePanel.addPictureResult(topicMsg, data, info);
            if (result == 0) {
                if (topicMsg.pictures == null) {
                    topicMsg.pictures = new ArrayList<TopicMsg.PictureInfo>();
                }
                topicMsg.pictures.add(info);
                updatePictureCount(1);
            } else if (result == -1) {
                Toast.makeText(this, "无法添加该图片！", Toast.LENGTH_SHORT).show();
            } else if (result == -2) {
                Toast.makeText(this, "无法添加相同的图片！", Toast.LENGTH_SHORT).show();
            }
            if (info.bitmap != null && !info.bitmap.isRecycled()) {
                info.bitmap.recycle();
                info.bitmap = null;
            }
        }
    }

    /**
     * The count is kept as the marker's text: it is parsed, changed by addNum and written back.
     * For example "2" with addNum 1 becomes "3" and the marker is shown; a result of 0 hides it.
     * Any exception is printed and leaves the marker as it was.
     */
    private void updatePictureCount(int addNum) {
        try {
            int num = Integer.parseInt(markerDrawable.getText().toString()) + addNum;
            markerDrawable.setText(num + "");
            selectPictureButton.setMarker(markerDrawable);
            if (num == 0) {
                selectPictureButton.setMarkerVisible(false);
            } else {
                selectPictureButton.setMarkerVisible(true);
            }
            selectPictureButton.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context, String url) {
        // Same as startWithGameId with no game, so onCreate never looks up game info.
        startWithGameId(context, url, 0);
    }

    public static void startWithTitle(Context context, String url, String title) {
        // Passes false for userPage, so the given title is used rather than the page's title.
        startWithParams(context, url, 0, title, false);
    }

    public static void startWithGameId(Context context, String url, long gameId) {
        startWithParams(context, url, gameId, null, true);
    }

    @Override
    protected void onDestroy() {
        // The holder is reset, the cached tag is cleared, uiLogic is destroyed if it was created,
        // the upload service is unbound if bound, and the keyboard is hidden, all before
        // super.onDestroy.
        if (viewHolder != null) {
            viewHolder.reset();
        }
        if (this.contentRoot != null) {
            this.contentRoot.setTag(R.id.tag_viewHolder, null);
        }
        if (uiLogic != null) {
            uiLogic.onDestroy();
        }
        if (serviceBound) {
            unbindService(this.uploadConnection);
            serviceBound = false;
        }
        Tools.hideSoftKeyBroad(DLApp.getAppContext(), editText);
        super.onDestroy();
    }

    /**
     * Returns silently when the context or url is null. The current session id is added to the url
     * before it is stored. Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a
     * context that is not an Activity. Any failure to start is caught and printed.
     */
    public static void startWithParams(final Context context, String url, long gameId, String title, boolean userPage) {
        if (context == null || url == null) {
            return;
        }
        url = Tools.handleUrlWithSid(url, SybloginManager.getCurrentSid());
        final Intent intent = new Intent(context, SubWebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(GAME_ID_KEY, gameId);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(USER_PAGE_TITLE_KEY, userPage);

        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as startWithParams, and also adds the byte content when it is non-null.
     */
    public static void startWithContent(final Context context, String url, long gameId, String title, boolean userPage,
            byte[] content) {
        if (context == null || url == null) {
            return;
        }
        url = Tools.handleUrlWithSid(url, SybloginManager.getCurrentSid());
        final Intent intent = new Intent(context, SubWebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(GAME_ID_KEY, gameId);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(USER_PAGE_TITLE_KEY, userPage);
        if (content != null) {
            intent.putExtra(CONTENT_BTYE_KEY, content);
        }
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses no game, an empty title and userPage true, and adds the "key_show_navigation" extra
     * that initNavigation reads.
     */
    public static void startWithNavigation(final Context context, String url, boolean showNavigation) {
        if (context == null || url == null) {
            return;
        }
        url = Tools.handleUrlWithSid(url, SybloginManager.getCurrentSid());
        final Intent intent = new Intent(context, SubWebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(GAME_ID_KEY, 0);
        intent.putExtra(TITLE_KEY, "");
        intent.putExtra(USER_PAGE_TITLE_KEY, true);
        intent.putExtra("key_show_navigation", showNavigation);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isGestureEnabled() {
        return false;
    }

    @Override
    public void onClick(View view) {
        // In this class only the game card sets this listener, and bindGameItem tags it with the
        // game info. An untagged view does nothing.
        TUnitBaseInfo unitFromView = (TUnitBaseInfo) view.getTag();
        if (unitFromView != null) {
            MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "1216", new String[] { "03" });
            // The detail screen gets both this page's gameId and the info taken from the tapped
            // card.
            QQGameDetailActivity.start(this, gameId, unitFromView);// gameId--主体游戏信息的id
        }
    }

    @Override
    public GameWebView getGameWebView() {
        return this.webView;
    }

    public Handler getJsHandler() {
        return this.jsHandler;
    }

    public void setNavigationVisible(boolean visible) {
        navigationView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public String hasBaseApplication() {
        return "1030";
    }

    /**
     * A shown custom view is hidden first and the back press stops there. Otherwise uiLogic may
     * consume it, and only if it does not does the activity's own back handling run.
     */
    @Override
    public void onBackPressed() {
        if (chromeClient != null && (chromeClient instanceof GameWebView.GameWebChromeClient)) {
            if (((GameWebView.GameWebChromeClient) chromeClient).isInCustomView()) {
                ((GameWebView.GameWebChromeClient) chromeClient).onHideCustomView();
                return;
            }
        }
        boolean hasEvent = uiLogic.onBackPressed();
        if (!hasEvent) {
            super.onBackPressed();
        }
    }

    @Override
    public View createErrorView(Context context, String message) {
        QQGameEmptyView empty = new QQGameEmptyView(context);
        empty.setMessage(message);
        return empty;
    }

    /**
     * The landscape flag alone picks the screen orientation, and the fullscreen flag alone sets
     * the title bar's visibility.
     */
    public void applyLayoutMode(boolean landscape, boolean fullscreen) {
        if (landscape) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (!fullscreen) {
            this.titlebar.setVisibility(View.GONE);
        } else {
            this.titlebar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The condition is passed by the caller; when it is false nothing happens.
     */
    public void finishIf(boolean active) {
        if (active) {
            this.finish();
        }
    }

    public void backIf(boolean active) {
        if (active) {
            this.onBackPressed();
        }
    }

    /**
     * Opens the event string as a url in a new instance of this activity through start.
     */
    @Override
    public void showMessage(Context context, String event) {
        SubWebViewActivity.start(context, event);
    }

    @Override
    public ILoginTokenManager registerLifecycleCallbacks() {
        return loginTokenManager;
    }

    @Override
    public WebViewConfig getConfig() {
        return webViewConfig;
    }

    public View getTitleBarView() {
        return this.titlebar;
    }

    public View getNavigationView() {
        return this.navigationView;
    }

    public LinearLayout getBottomFloatView() {
        return this.bottomFloatView;
    }

    final void showResourcePanel() {
        // The keyboard is hidden first. The face panel and the resource panel are never left
        // visible together by these two methods.
        Tools.hideSoftKeyBroad(this, editText);
        facePanel.setVisibility(View.GONE);
        resourcePanel.setVisibility(View.VISIBLE);
        resourcePanel.showAndFocusInput();
    }

    final void showCommentPanel() {
        Tools.hideSoftKeyBroad(this, editText);
        facePanel.setVisibility(View.VISIBLE);
        resourcePanel.setVisibility(View.GONE);
        // The resource panel is both hidden and cleared through hideAll before the face panel
        // opens.
        resourcePanel.hideAll();
        facePanel.showPanel();
    }

    public void setTopicMsg(TopicMsg msg) {
        // likeNumView must already exist, so this has to be called after onCreate has run
        // initViews.
        this.topicMsg = msg;
        if (this.topicMsg != null) {
            this.likeNumView.setText(topicMsg.likeNum + "");
        }
    }

    public void setReplyTopic(TopicMsg replyTopic) {
        // From now on sendTopic sends replyTopicMsg instead of topicMsg.
        this.replyTopicMsg = replyTopic;
        this.useReplyTopic = true;
    }

    public ChatplugEditText getEditText() {
        return this.editText;
    }

    public void setLiked(boolean isLiked) {
        this.liked = isLiked;
        // Nothing is changed when likeButton has not been found yet. Otherwise the drawable
        // matches the new state.
        if (this.liked && (this.likeButton != null)) {
            likeButton.setBackgroundResource(R.drawable.web_like);
        } else if (!this.liked && (this.likeButton != null)) {
            likeButton.setBackgroundResource(R.drawable.web_cancle_like);
        }
    }

    public TextView getSendButton() {
        return this.sendButton;
    }

    /**
     * Returns true only when the text is not blank and the network is up, after the upload service
     * has been bound. The text goes into both messages when they exist, and picture bitmaps are
     * recycled before the intent is built. For example, input of only spaces shows a toast and
     * returns false.
     */
    final boolean sendTopic() {
        Tools.hideSoftKeyBroad(this, editText);
        String content = this.editText.getText().toString();
        // The trim check also rejects text made only of whitespace, which isEmpty lets through.
        if (TextUtils.isEmpty(content) || content.trim().length() == 0) {
            this.showToast("内容不能为空");
        } else {

            boolean network = NetworkUtil.isNetworkAvailable(this);
            if (!network) {
                this.showToastRes(R.string.search_network_error);
                return false;
            } else {
                if (topicMsg != null) {
                    topicMsg.content = content;
                }
                if (replyTopicMsg != null) {
                    replyTopicMsg.content = content;
                }
                if (topicMsg != null && topicMsg.pictures != null) {
                    for (int i = 0; i < topicMsg.pictures.size(); i++) {
                        Bitmap bitmap = topicMsg.pictures.get(i).bitmap;
                        if ((bitmap != null) && !bitmap.isRecycled()) {
                            bitmap.recycle();// 回收图片Bitmap
                        }
                    }
                }

                Intent intent = new Intent("com.tencent.gamejoy.UploadTopicFilter");
                intent.setPackage(getPackageName()); // a service intent must name its package
                // The message is added only when it matches useReplyTopic and has a plugin. If
                // neither case matches, the service is still bound, but with no message extra.
                if (useReplyTopic && replyTopicMsg != null && replyTopicMsg.plugin != null) {
                    intent.putExtra("key_topic_msg", replyTopicMsg);
                } else if (!useReplyTopic && topicMsg != null && topicMsg.plugin != null) {
                    intent.putExtra("key_topic_msg", topicMsg);
                }

                // BIND_AUTO_CREATE creates the service if it is not running. The result is stored
                // so that onDestroy unbinds only after a bind that succeeded.
                this.serviceBound = this.bindService(intent, this.uploadConnection, Context.BIND_AUTO_CREATE);
                return true;
            }
        }
        return false;
    }
}
