/*
 * Shows a slide-up panel of share targets and sends one piece of content to the target the user
 * picks: a video, an information page, a game unit, an image reference or a decoded bitmap. The
 * static start* helpers pack the content into intent extras as a SHARE_TYPE code plus a CONTENT
 * value, which is serialized bytes for most types and a string for type 3. onCreate builds the
 * views, registers WXEventHandler, and handleIntent decodes CONTENT into the model field that
 * matches shareType. A second path (FORM_TYPE 1) takes plain string extras, hides the window and
 * shares with no user input, through shareFromPlugin, once a message reaches shareHandler. Every
 * shareTo* method switches on shareType, calls ShareManagerCenter or WXEventHandler, shows a toast
 * on failure and reports statistics events.
 */
package com.tencent.gamejoy.ui.share;

import TelreZo.TBodyGetVideoShareUrlRsp;
import TelreZo.TInfomation;
import TelreZo.TUnitBaseInfo;
import TelreZo.TVideoBaseInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;

import com.qq.taf.jce.JceInputStream;
import com.tencent.android.tpush.logging.TLog;
import com.tencent.component.image.ImageLoader;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.share.ShareManagerCenter;
import com.tencent.gamejoy.business.share.VideoSharedUrlManager;
import com.tencent.gamejoy.business.wxshare.WXEventHandler;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.video.VideoInfo;
import com.tencent.gamejoy.ui.base.TActivity;

import java.io.File;

public class ShareActivity extends TActivity {

    /**
     * Share link for video content. It stays null until a 10200 message delivers a
     * TBodyGetVideoShareUrlRsp, and each shareType 0 branch passes it on as it is.
     */
    String       videoShareUrl = null;
    private String       imageUrl      = null;
    private String       content       = null;
    private String       title;
    private String       videoId       = null;
    private String       targetUrl     = null;
    View         shareLayout;

    /**
     * Content kind that selects the branch in every shareTo* switch: 0 video (videoInfo), 1
     * information page (infomation), 2 game unit (unitInfo), 3 image reference (imageSource or
     * imageUrl), 4 decoded bitmap (bitmap).
     */
    int          shareType;
    /**
     * 0 (the default) for launches through the start* helpers and 1 for the plugin path. Most
     * report calls run only when it is 0, and it also changes how the back button behaves.
     */
    int          formType;

    /**
     * One-shot static flags shared by all instances. setLandscape and setFullscreen set them
     * before a launch, and the next onCreate reads them and resets them to false.
     */
    private static boolean         landscape     = false;
    private static boolean         fullscreen    = false;
    private final String TAG9         = "ShareActivity";
    /**
     * The what code of the delayed message that triggers a plugin share of non-video content. It
     * must not clash with 10200 and 10201, the codes for the share-url reply.
     */
    private final int    shareMessageWhat = 100;
    /**
     * Extras key for the content kind. onSaveInstanceState writes it too, so a recreated activity
     * restores the same type.
     */
    private final static String SHARE_TYPE = "SHARE_TYPE";

    private Bitmap       bitmap;
    private TUnitBaseInfo unitInfo;
    private TInfomation infomation;
    private TVideoBaseInfo videoInfo;
    /**
     * Serialized payload exactly as received, kept so onSaveInstanceState can hand it back to
     * handleIntent. The plugin path never sets it.
     */
    private byte[] contentBytes;
    /**
     * Image reference for shareType 3. On the formType 0 path it is resolved through ImageLoader
     * to a cached file or bitmap; onInviteDismissed copies imageUrl into it on the plugin path.
     */
    private String imageSource = null;
    /**
     * Target chosen by the plugin caller: 0 shareToQQ, 1 shareToQZone, 2 shareToWXFriend, 3
     * shareToWXCircle. Any other value shares nothing, and shareFromPlugin still finishes.
     */
    private int pluginShareType;
    
    private TranslateAnimation         enterAnimation;

    private View.OnClickListener clickListener = new ShareClickListener(this);

    private Handler         shareHandler;
    
    boolean shareInProgress = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.i("ShareActivity", "onCreate");
        super.onCreate(savedInstanceState);
        // The orientation is requested before the layout is set. Clearing the static flag at once
        // keeps it from applying to later launches.
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            landscape = false;
        }
        // Bound to the main looper, so the share-url reply requested with this handler and the
        // delayed plugin message are handled on the UI thread.
        shareHandler = new ShareHandler(this, getMainLooper());
        setContentView(R.layout.share_activity);
        contentRoot.setOnTouchListener(new ShareOutsideTouchListener(this));
        shareLayout = findViewById(R.id.share_layout);

        // The panel slides from 124 dp below its resting place (Tools.getPixFromDip converts this
        // to pixels) up to its final position over 300 ms. handleIntent starts the animation.
        enterAnimation = new TranslateAnimation(0, 0, Tools.getPixFromDip(124f, this), 0);
        enterAnimation.setDuration(300);
        enterAnimation.setAnimationListener(new SlideAnimationListener(this));
        // The buttons and the WXEventHandler registration are set up before handleIntent, because
        // handleIntent can schedule a plugin share that calls into WXEventHandler.
        initShareButtons();
        handleIntent(savedInstanceState);
        // Applied after the content view exists. It is reset the same way as the landscape flag.
        if (fullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            fullscreen = false;
        }

    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initShareButtons. Any exception from unregister is
        // caught and printed, so super.onDestroy still runs.
        try
        {
            WXEventHandler.getInstance().unregister();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onDestroy();
    }
    
    /**
     * Builds the share state from the launch data and then reveals the panel. Plugin launches are
     * passed to handlePluginIntent. Otherwise CONTENT is decoded into the model field for
     * shareType.
     */
    private void handleIntent(Bundle savedInstanceState) {
        LogUtil.i("ShareActivity", "handleIntent");
        Bundle payLoad = savedInstanceState;
        // A saved bundle takes priority over the intent. It holds SHARE_TYPE and CONTENT but no
        // FORM_TYPE, so after recreation formType reads as 0 and the non-plugin branch runs.
        if (payLoad == null && getIntent() != null)
        {
            payLoad = getIntent().getExtras();
        }
        if (payLoad != null)
        {
            formType = payLoad.getInt("FORM_TYPE", 0);
            
            // Plugin launches return here, before the panel is made visible or animated.
            if (1 == formType)
            {
                handlePluginIntent(payLoad);
                return;
            }
            shareType = payLoad.getInt(SHARE_TYPE);
            // Type 3 carries a string rather than bytes. Returning here skips both the Jce
            // decoding and the visibility and animation steps at the end.
            if (shareType == 3)
            {
                imageSource = payLoad.getString("CONTENT");
                return;
            }
            contentBytes = payLoad.getByteArray("CONTENT");
            // When the byte array is missing, a toast is shown and the activity finishes instead
            // of decoding. This happens, for example, when startShareUnitBytes was called with
            // null.
            if (contentBytes == null)
            {
                showToast("分享错误");
                finish();
                return;
            }
            // Types 0, 1 and 2 read from one JceInputStream over the bytes. Type 4 decodes the raw
            // array with BitmapFactory instead, because its bytes are image data.
            JceInputStream inputStream = new JceInputStream(contentBytes);
            if (shareType == 2)
            {
                unitInfo = new TUnitBaseInfo();
                unitInfo.readFrom(inputStream);
            }
            else if (shareType == 1)
            {
                infomation = new TInfomation();
                infomation.readFrom(inputStream);
            }
            else if (shareType == 4)
            {
                bitmap = BitmapFactory.decodeByteArray(contentBytes, 0, contentBytes.length);
            }
            else if (shareType == 0)
            {
                videoInfo = new TVideoBaseInfo();
                videoInfo.readFrom(inputStream);
                // An empty or null video name or description is replaced with a fixed default
                // text, so the shareTo* video branches never send these two fields empty.
                if(videoInfo.fileName == null || videoInfo.fileName.length() == 0){
                    videoInfo.fileName = "牛逼的视频，快来围观吧！";
                }
                if(videoInfo.fileDesc == null || videoInfo.fileDesc.length() == 0){
                    videoInfo.fileDesc = "【手游宝】精彩手游视频!";
                }
                // Starts the asynchronous share-url request. The handler methods expect the reply
                // as what 10200, with obj a TBodyGetVideoShareUrlRsp, or as what 10201 on error.
                VideoSharedUrlManager.getInstance().requestShareUrl(shareHandler, videoInfo.videoId);
            }
            else
            {
                finish();
            }
        }
        // Reached for types 0, 1, 2 and 4, for unknown types, and when neither a saved bundle nor
        // extras exist.
        this.shareLayout.setVisibility(View.VISIBLE);
        this.shareLayout.startAnimation(enterAnimation);
    }

    /**
     * Plugin path. The window is hidden, string extras are copied into imageUrl, videoId, content,
     * title and targetUrl, and onInviteDismissed turns them into model objects. The share then
     * runs with no user input through shareHandler.
     */
    private void handlePluginIntent(Bundle extras) {
        TLog.i("ShareActivity", "handleShareFromPluginIntent");
        hideWindow();
        // The presence of SHARE_VIDEO_VID alone selects the video branch. It forces shareType 0
        // whatever CHATPLUGIN_SHARE_CONTENT_TYPE holds.
        if (extras.containsKey("SHARE_VIDEO_VID")) {
            pluginShareType = extras.getInt("CHATPLUGIN_SHARE_TYPE");
            shareType = 0;
            imageUrl = extras.getString("SHARE_VIDEO_IMG_URL");
            videoId = extras.getString("SHARE_VIDEO_VID");
            content = extras.getString("SHARE_VIDEO_CONTENT");
            title = extras.getString("SHARE_VIDEO_TITLE");
            // As in handleIntent, an empty title or content is replaced by a default text before
            // it reaches videoInfo.
            if(title == null || title.length() == 0){
                title = "【手游宝】精彩手游视频";
            }
            if(content == null || content.length() == 0){
                content = "牛逼的视频，快来围观吧！";
            }
            // For video, the share is triggered only by the 10200 reply, whose case in
            // handleShareMessage calls shareFromPlugin.
            VideoSharedUrlManager.getInstance().requestShareUrl(shareHandler, videoId);
        }else{
            pluginShareType = extras.getInt("CHATPLUGIN_SHARE_TYPE");
            shareType = extras.getInt("CHATPLUGIN_SHARE_CONTENT_TYPE");
            imageUrl = extras.getString("ShareActivity_SHARE_IMG_URL");
            targetUrl = extras.getString("ShareActivity_SHARE_TARGET_URL");
            content = extras.getString("ShareActivity_SHARE_DESCRIPT");
            title = extras.getString("ShareActivity_SHARE_TITLE");
        }
        onInviteDismissed();
        // Videos are shared once the share url has arrived
        if(shareType != 0){
            // Non-video content is shared 100 ms later, through the shareMessageWhat case of
            // handleShareMessage.
            Message msg = Message.obtain();
            msg.what = shareMessageWhat;
            shareHandler.sendMessageDelayed(msg, 100);
        }
    }
    
    /**
     * Builds, from the plugin strings, the same model objects that handleIntent would decode, so
     * the shareTo* methods read one set of fields on both paths. Type 4 and unknown types leave
     * every model field null.
     */
    private void onInviteDismissed(){
        switch (shareType) {
            case 0:
                videoInfo = new TVideoBaseInfo();
                videoInfo.fileName = title;
                videoInfo.fileDesc = content;
                videoInfo.picUrl = imageUrl;
                break;
            case 1:
                // The argument order matches startShare: title, then content in the outline slot,
                // then imageUrl as the picture and targetUrl as the page link.
                infomation = new TInfomation(0, title, 0, content, 0, imageUrl, targetUrl, 0, 0L);
                break;
            case 2:
                // Only the icon and game name are filled, which are the only unitInfo fields the
                // shareTo* unit branches read.
                unitInfo = new TUnitBaseInfo();
                unitInfo.iconUrl = imageUrl;
                unitInfo.gameName = title;
                break;
            case 3:
                imageSource = imageUrl;
                break;
            default:
                break;
        }
    }

    /**
     * All five buttons share one ShareClickListener. WXEventHandler is registered with the
     * application context, and onDestroy unregisters it. The two WX buttons are hidden when
     * WXEventHandler reports that sharing or timeline posting is unsupported.
     */
    private void initShareButtons() {
        View shareQzone = findViewById(R.id.share_qzone);
        View wxFriend = findViewById(R.id.wx_friend);
        View wxCircle = findViewById(R.id.wx_circle);
        View shareQQ = findViewById(R.id.share_qq);
        shareQzone.setOnClickListener(clickListener);
        wxFriend.setOnClickListener(clickListener);
        wxCircle.setOnClickListener(clickListener);
        shareQQ.setOnClickListener(clickListener);
        findViewById(R.id.cancel_button).setOnClickListener(clickListener);
        WXEventHandler.getInstance().register(getApplicationContext());
        if(!WXEventHandler.getInstance().isShareSupported())
        {
            wxFriend.setVisibility(View.GONE);
        }
        if(!WXEventHandler.getInstance().isTimelineSupported())
        {
            wxCircle.setVisibility(View.GONE);
        }
    }

    /**
     * Shares the current content through the QQ methods of ShareManagerCenter. Each branch shows a
     * toast on failure, reports event "434" on success and reports "425" for every attempt. The
     * second string argument identifies the content: "1" video, "3" information page, "4" game
     * unit, "2" image or bitmap.
     */
    final void shareToQQ() {
        switch (shareType) {
            case 0:
                if (!ShareManagerCenter.createInstance().shareVideoToQQ(videoShareUrl, videoInfo.fileDesc, videoInfo.fileName, videoInfo.picUrl, this)) {
                    showToast("分享错误，请重试");
                }else{
                    if(formType == 0)
                        MainLogicCtrl.statics.reportActivityEventFull(this, 1, "1", "434", new String[] {"3"});
                }
                if(formType == 0)
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1, "1", "425", new String[] {"3"});
                break;
            case 1:
                if (!ShareManagerCenter.createInstance().shareWebPageToQQ(infomation.sContentUrl, infomation.sTitle, infomation.sOutline, infomation.sPicUrl, this)) {
                    showToast("分享错误，请重试");
                }else{
                    if(formType == 0)
                        MainLogicCtrl.statics.reportActivityEventFull(this, 1, "3", "434", new String[] {"3"});
                }
                if(formType == 0)
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1, "3", "425", new String[] {"3"});
                break;
            case 2:
                // A game unit has no link of its own. Its title and description are built from the
                // game name and sent with WXEventHandler.getWXShareUrl() as the page link.
                String unitContent = ShareManagerCenter.createInstance().buildShareText(unitInfo.gameName);
                String unitDesc = ShareManagerCenter.createInstance().buildDownloadText(unitInfo.gameName);
                if (!ShareManagerCenter.createInstance().shareWebPageToQQ(WXEventHandler.getWXShareUrl(), unitContent, unitDesc, unitInfo.iconUrl, this)) {
                    showToast("分享错误，请重试");
                }else{
                    if(formType == 0)
                        MainLogicCtrl.statics.reportActivityEventFull(this, 1, "4", "434", new String[] {"3"});
                }
                if(formType == 0)
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1, "4", "425", new String[] {"3"});
                break;
            case 3:{
                // On the formType 0 path, imageSource is resolved to a cached file. A missing file
                // shows a toast and breaks out before any report. The plugin path passes imageUrl
                // directly and reports nothing.
                if(formType == 0){

                    File file = ImageLoader.getInstance(this).getImageFile(imageSource);
                    if (file == null){
                        showToast("图片不存在");
                        break;
                    }
                    if (!ShareManagerCenter.createInstance().shareImageToQQ(file.getAbsolutePath(), this)){
                        showToast("分享错误，请重试");
                    }else{
                        MainLogicCtrl.statics.reportActivityEventFull(this, 1, "2", "434", new String[] {"3"});
                    }
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1, "2", "425", new String[] {"3"});
                }else{
                    if (!ShareManagerCenter.createInstance().shareImageToQQ(imageUrl, this)) {
                        showToast("分享错误，请重试");
                    }
                }
                break;}
            case 4:
                // This branch reports whatever formType is. bitmap is set only by the shareType 4
                // decode in handleIntent.
                if (!ShareManagerCenter.createInstance().shareImageToQQ(bitmap, this)){
                    showToast("分享错误，请重试");
                }else{
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1, "2", "434", new String[] {"3"});
                }
                MainLogicCtrl.statics.reportActivityEventFull(this, 1, "2", "425", new String[] {"3"});
                break;
            default:
                break;
        }
    }

    /**
     * Same structure as shareToQQ but through the QZone methods, with event "435" on success and
     * "426" for every attempt, and the same content codes.
     */
    final void shareToQZone() {
        switch (shareType) {
            case 0:
                if (!ShareManagerCenter.createInstance().shareVideoToQZone(videoShareUrl, videoInfo.fileDesc, videoInfo.fileName, videoInfo.picUrl, this)) {
                    showToast("分享错误，请重试");
                }else{
                    if(formType == 0)
                        MainLogicCtrl.statics.reportActivityEventFull(this, 1, "1", "435", new String[] {"3"});
                }
                if(formType == 0)
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1, "1", "426", new String[] {"3"});
                break;
            case 1:
                if (!ShareManagerCenter.createInstance().shareWebPageToQZone(infomation.sContentUrl, infomation.sTitle, infomation.sOutline, infomation.sPicUrl, this)) {
                    showToast("分享错误，请重试");
                }else{
                    if(formType == 0)
                        MainLogicCtrl.statics.reportActivityEventFull(this, 1, "3", "435", new String[] {"3"});
                }
                if(formType == 0)
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1, "3", "426", new String[] {"3"});
                break;
            case 2:
                String unitContent = ShareManagerCenter.createInstance().buildShareText(unitInfo.gameName);
                String unitDesc = ShareManagerCenter.createInstance().buildDownloadText(unitInfo.gameName);
                if (!ShareManagerCenter.createInstance().shareWebPageToQZone(WXEventHandler.getWXShareUrl(), unitContent, unitDesc, unitInfo.iconUrl, this)) {
                    showToast("分享错误，请重试");
                }else{
                    if(formType == 0)
                        MainLogicCtrl.statics.reportActivityEventFull(this, 1, "4", "435", new String[] {"3"});
                }
                if(formType == 0)
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1, "4", "426", new String[] {"3"});
                break;
            case 3:{
                if(formType == 0){

                    // Same file lookup as in shareToQQ. A null file shows a toast and skips both
                    // reports.
                    File file = ImageLoader.getInstance(this).getImageFile(imageSource);
                    if (file == null){
                        showToast("图片不存在");
                        break;
                    }
                    if (!ShareManagerCenter.createInstance().shareImageToQZone(file.getAbsolutePath(), this)){
                        showToast("分享错误，请重试");
                    }else{
                        MainLogicCtrl.statics.reportActivityEventFull(this, 1, "2", "435", new String[] {"3"});
                    }
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1, "2", "426", new String[] {"3"});
                }else{
                    if (!ShareManagerCenter.createInstance().shareImageToQZone(imageUrl, this)) {
                        showToast("分享错误，请重试");
                    }

                }
                break;}
            case 4:
                if (!ShareManagerCenter.createInstance().shareImageToQZone(bitmap, this)){
                    showToast("分享错误，请重试");
                }else{
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1, "2", "435", new String[] {"3"});
                }
                MainLogicCtrl.statics.reportActivityEventFull(this, 1, "2", "426", new String[] {"3"});
                break;
            default:
                break;
        }
    }

    /**
     * Shares to a WX friend, with event "432" on success and "410" for every attempt. Unlike the
     * other targets, some branches call WXEventHandler directly instead of ShareManagerCenter.
     */
    final void shareToWXFriend() {
        switch (shareType) {
            case 0:
                if (!ShareManagerCenter.createInstance().shareVideoToWXFriend(videoShareUrl, videoInfo.fileDesc, videoInfo.fileName, videoInfo.picUrl)){
                    showToast("分享错误，请重试");
                }else{
                    if(formType == 0)
                        MainLogicCtrl.statics.reportActivityEventFull(this, 1, "1", "432", new String[] {"3"});
                }
                if(formType == 0)
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1, "1", "410", new String[] {"3"});
                break;
            case 1:
            {
                boolean suc_flag = false;
                // A non-empty sPicUrl goes to shareWebPageAsync with scene 0; shareToWXCircle uses
                // 1. An empty one uses the bundled share_default_content_pic bitmap instead. A
                // null sPicUrl also takes the async branch, because "".equalsIgnoreCase(null) is
                // false.
                if(!"".equalsIgnoreCase(infomation.sPicUrl))
                {
                    suc_flag = WXEventHandler.getInstance().shareWebPageAsync(0, infomation.sContentUrl, infomation.sTitle, infomation.sOutline, infomation.sPicUrl);
                    DLog.debug("debug", "xyz----------------------分享到朋友,图片为url不是空串");
                }
                else
                {
                    suc_flag = ShareManagerCenter.createInstance().shareWebPageToWXFriend(infomation.sContentUrl, infomation.sTitle, infomation.sOutline, ((BitmapDrawable)getResources().getDrawable(R.drawable.share_default_content_pic)).getBitmap());
                }
                DLog.debug("debug", "xyz----------------------分享到微信朋友");
                if (suc_flag){
                    if(formType == 0)
                        MainLogicCtrl.statics.reportActivityEventFull(this, 1, "3", "432", new String[] {"3"});
                }else{
                    showToast("分享错误，请重试");
                }
                if(formType == 0)
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1, "3", "410", new String[] {"3"});
                break;
            }
            case 2:
                // loadImage with no listener returns a drawable only if the loader can supply one
                // for this call. A null result sends a null thumbnail instead of failing.
                BitmapDrawable unitBitmap = (BitmapDrawable)ImageLoader.getInstance(this).loadImage(unitInfo.iconUrl, (ImageLoader.ImageLoadListener) null);
                if (!WXEventHandler.getInstance().shareWebPage(WXEventHandler.getWXShareUrl(), WXEventHandler.getShareText(unitInfo.gameName), WXEventHandler.getDownloadHint(unitInfo.gameName), unitBitmap != null ? unitBitmap.getBitmap() : null)){
                    showToast("分享错误，请重试");
                }else{
                    if(formType == 0)
                        MainLogicCtrl.statics.reportActivityEventFull(this, 1, "4", "432", new String[] {"3"});
                }
                if(formType == 0)
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1, "4", "410", new String[] {"3"});
                break;
            case 3:{
                if(formType == 0) {

                    // loadShareBitmap tries the loader first and then decodes the cached file. If
                    // both fail, the raw imageSource is passed with mode 2 and the method breaks
                    // with no toast and no report. This overwrites the bitmap field.
                    bitmap = loadShareBitmap(imageSource);
                    if(bitmap == null){
                        ShareManagerCenter.createInstance().shareImageToWXFriend(imageSource, 2);
                        break;
                    }
                    if (!ShareManagerCenter.createInstance().shareImageToWXFriend(bitmap)){
                        showToast("分享错误，请重试");
                    }else{
                        MainLogicCtrl.statics.reportActivityEventFull(this, 1, "2", "432", new String[] {"3"});
                    }
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1, "2", "410", new String[] {"3"});
                }else {
                    // The plugin path passes imageUrl with mode 1 and reports nothing.
                    if (!ShareManagerCenter.createInstance().shareImageToWXFriend(imageUrl, 1)){
                        showToast("分享错误，请重试");
                    }
                }
                break;}
            case 4:
                if (!ShareManagerCenter.createInstance().shareImageToWXFriend(bitmap)){
                    showToast("分享错误，请重试");
                }else{
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1, "2", "432", new String[] {"3"});
                }
                MainLogicCtrl.statics.reportActivityEventFull(this, 1, "2", "410", new String[] {"3"});
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors shareToWXFriend with the circle and timeline methods, using event "433" on success
     * and "411" for every attempt. Cases 0 to 2 use a different failure text from cases 3 and 4.
     */
    final void shareToWXCircle() {
        switch (shareType) {
            case 0:
                if (!ShareManagerCenter.createInstance().shareVideoToWXCircle(videoShareUrl, videoInfo.fileDesc, videoInfo.fileName, videoInfo.picUrl)){
                    showToast("图片超过微信限制");
                }else{
                    if(formType == 0)
                        MainLogicCtrl.statics.reportActivityEventFull(this, 1, "1", "433", new String[] {"3"});
                }
                if(formType == 0)
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1, "1", "411", new String[] {"3"});
                break;
            case 1:
            {
                boolean suc_flag = false;
                if(!"".equalsIgnoreCase(infomation.sPicUrl))
                {
                    // Scene 1 here against 0 in shareToWXFriend; everything else matches that
                    // branch.
                    suc_flag = WXEventHandler.getInstance().shareWebPageAsync(1, infomation.sContentUrl, infomation.sTitle, infomation.sOutline, infomation.sPicUrl);
                    DLog.debug("debug", "xyz----------------------分享到朋友圈,图片为url不是空串");
                }else{
                    suc_flag = ShareManagerCenter.createInstance().shareWebPageToWXCircle(infomation.sContentUrl, infomation.sTitle, infomation.sOutline, ((BitmapDrawable)getResources().getDrawable(R.drawable.share_default_content_pic)).getBitmap());
                }
                DLog.debug("debug", "xyz----------------------分享到微信朋圈友");
                if (suc_flag){
                    if(formType == 0)
                        MainLogicCtrl.statics.reportActivityEventFull(this, 1, "3", "433", new String[] {"3"});
                }else{
                    showToast("图片超过微信限制");
                }
                if(formType == 0)
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1, "3", "411", new String[] {"3"});
                break;
            }
            case 2:
                // Same loader lookup as the friend branch. A null drawable sends a null thumbnail
                // to shareWebPageToTimeline.
                BitmapDrawable unitBitmap = (BitmapDrawable)ImageLoader.getInstance(this).loadImage(unitInfo.iconUrl, (ImageLoader.ImageLoadListener) null);
                String unitContent = WXEventHandler.getShareText(unitInfo.gameName);
                String downLoadHint = WXEventHandler.getDownloadHint(unitInfo.gameName); 
                if (!WXEventHandler.getInstance().shareWebPageToTimeline(WXEventHandler.getWXShareUrl(), unitContent, downLoadHint, unitBitmap != null ? unitBitmap.getBitmap() : null)){
                    showToast("图片超过微信限制");
                }else{
                    if(formType == 0)
                        MainLogicCtrl.statics.reportActivityEventFull(this, 1, "4", "433", new String[] {"3"});
                }
                if(formType == 0)
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1, "4", "411", new String[] {"3"});
                break;
            case 3:{
                if(formType == 0){


                    // Same fallback as the friend branch. When no bitmap can be produced,
                    // imageSource is handed over with mode 2 and nothing is reported.
                    bitmap = loadShareBitmap(imageSource);
                    if(bitmap == null){
                        ShareManagerCenter.createInstance().shareImageToWXCircle(imageSource, 2);
                        break;
                    }
                    if (!ShareManagerCenter.createInstance().shareBitmapToWXCircle(bitmap)){
                        showToast("分享错误，请重试");
                    }else{
                        MainLogicCtrl.statics.reportActivityEventFull(this, 1, "2", "433", new String[] {"3"});
                    }
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1, "2", "411", new String[] {"3"});
                }else {
                    if (!ShareManagerCenter.createInstance().shareImageToWXCircle(imageUrl, 1)){
                        showToast("分享错误，请重试");
                    }
                }
                break;}
            case 4:
                if (!ShareManagerCenter.createInstance().shareBitmapToWXCircle(bitmap)){
                    showToast("分享错误，请重试");
                }else{
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1, "2", "433", new String[] {"3"});
                }
                MainLogicCtrl.statics.reportActivityEventFull(this, 1, "2", "411", new String[] {"3"});
                break;
            default:
                break;
        }
    }

    /**
     * Launches a type 3 share with a string CONTENT. A context that is not an Activity needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity. Null data starts nothing, and launch exceptions
     * are printed, not thrown.
     */
    public static void startShareText(Context context, String data){
        Intent intent = new Intent(context, ShareActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (data != null) {
            intent.putExtra("CONTENT", data);
            intent.putExtra(SHARE_TYPE, 3);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void startShareVideoInfo(Context context, VideoInfo video){
        if (video != null) {
            // Copies the VideoInfo fields in constructor order. The last two arguments are passed
            // as null and 0.
            TVideoBaseInfo baseInfo = new TVideoBaseInfo(video.videoId,video.fileSize, video.playTime,video.date,video.picUrl,video.fileName,video.fileDesc,video.videoStatus,video.commentNum,video.likeNum,video.playNum,video.praiseFlag,null,0);
            startShareVideo(context,baseInfo);
        }
    }
    public static void startShareVideo(Context context, TVideoBaseInfo data){
        if (data != null) {
            // Serialized with toByteArray so that handleIntent can rebuild it with readFrom. A
            // null data starts nothing.
            startShareVideoBytes(context, data.toByteArray());
        }
    }

    public static void startShareVideoBytes(Context context, byte[] data){
        Intent intent = new Intent(context, ShareActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (data != null) {
            intent.putExtra("CONTENT", data);
            intent.putExtra(SHARE_TYPE, 0);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shares a web page as an information item: link, title, description and picture.
     */
    public static void startShare(Context context, String url, String title, String outline, String picUrl){
        // The constructor receives title before outline and picUrl before url, the same order
        // onInviteDismissed uses.
        startShareInfomation(context, new TInfomation(0, title, 0, outline, 0, picUrl, url, 0, 0L));
    }

    public static void startShareInfomation(Context context, TInfomation data){
        if (data != null) {
            startShareInfomationBytes(context, data.toByteArray());
        }
    }

    /**
     * Type 1 launcher. Same flag, null and exception handling as the other byte launchers.
     */
    public static void startShareInfomationBytes(Context context, byte[] data){
        Intent intent = new Intent(context, ShareActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (data != null) {
            intent.putExtra("CONTENT", data);
            intent.putExtra(SHARE_TYPE, 1);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void startShareUnit(Context context, TUnitBaseInfo data){
        if (data != null) {
            startShareUnitBytes(context, data.toByteArray());
        }
    }

    /**
     * Unlike the other launchers, this one has no null check on data. With null bytes,
     * handleIntent reads no CONTENT, shows a toast and finishes.
     */
    public static void startShareUnitBytes(Context context, byte[] data){
        Intent intent = new Intent(context, ShareActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("CONTENT", data);
        intent.putExtra(SHARE_TYPE, 2);
        try{
            context.startActivity(intent);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to ShareManagerCenter. This method does not filter on request
        // code.
        ShareManagerCenter.createInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean hasTitlebar()
    {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle stateBundle) {
        super.onSaveInstanceState(stateBundle);
        // Saves SHARE_TYPE and CONTENT in the form handleIntent reads back: a string for type 3
        // and bytes otherwise. Plugin fields and formType are not saved.
        stateBundle.putInt(SHARE_TYPE, shareType);
        if (shareType != 3)
        {
            stateBundle.putByteArray("CONTENT", contentBytes);
        }
        else
        {
            stateBundle.putString("CONTENT", imageSource);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String hasBaseApplication() {
        return "1025";
    }

    /**
     * On 10200, stores the share url without sharing. On 10201 with no network, it shows a toast
     * and returns false; otherwise it logs both error codes and returns true. Unknown codes also
     * return true.
     */
    boolean handleVideoUrlMessage(Message message) {
        switch (message.what) {
            case 10200:
                videoShareUrl = ((TBodyGetVideoShareUrlRsp) message.obj).videoShareUrl;
                break;
            case 10201:
                if (!NetworkUtil.isNetworkAvailable(this))
                {
                    showToastRes(R.string.search_network_error);
                    return false;
                }
                DLog.debug("Share", "ERROR CODE: " + message.arg1 + "ERROR CODE: " + message.arg2);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Like handleVideoUrlMessage, but shareMessageWhat and 10200 also call shareFromPlugin. A
     * 10201 reply never triggers a share from here.
     */
    boolean handleShareMessage(Message message) {
        switch (message.what) {
            case shareMessageWhat:
                shareFromPlugin();
                break;
            case 10200:
                videoShareUrl = ((TBodyGetVideoShareUrlRsp) message.obj).videoShareUrl;
                shareFromPlugin();
                break;
            case 10201:
                if (!NetworkUtil.isNetworkAvailable(this))
                {
                    showToastRes(R.string.search_network_error);
                    return false;
                }
                DLog.debug("Share", "ERROR CODE: " + message.arg1 + "ERROR CODE: " + message.arg2);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Dispatches to the target chosen by pluginShareType, then always finishes. The activity
     * closes after one attempt, whether it succeeded or failed.
     */
    private void shareFromPlugin() {
        TLog.i("ShareActivity", "handleShareFromPlugin");
        switch (pluginShareType) {
            case 0:
               shareToQQ();
               break;
            case 1:
                shareToQZone();
                break;
            case 2:
                shareToWXFriend();
                break;
            case 3:
                shareToWXCircle();
                break;
            default:
                break;
        }
        finish();
    }

    /**
     * Returns the loader's bitmap when it has one. Otherwise it decodes the loader's cached file,
     * and it returns null when neither is available.
     */
    private Bitmap loadShareBitmap(String imageSource) {
        BitmapDrawable bd = (BitmapDrawable)ImageLoader.getInstance(this).loadImage(imageSource, (ImageLoader.ImageLoadListener) null);
        Bitmap bitmap = null;
        if(bd != null){
            bitmap = bd.getBitmap();
        }
        if(bitmap == null){
            File file = ImageLoader.getInstance(this).getImageFile(imageSource);
            if(file != null){
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            }
        }
        return bitmap;
    }

    /**
     * Sets the flag that only the next onCreate consumes, so it must be called before the share
     * activity is started.
     */
    public static void setFullscreen(boolean isFullscreen) {
        fullscreen = isFullscreen;
    }

    public static void setLandscape(boolean isLandscape) {
        landscape = isLandscape;
    }

    /**
     * setVisible(false) keeps the activity running while its window is not shown. The plugin path
     * uses this so the share happens without the panel appearing.
     */
    private void hideWindow() {
        setVisible(false);
    }

    @Override
    public void onBackPressed() {
        // On the plugin path, back finishes the activity and also moves its task to the back,
        // instead of using the default back handling.
        if (formType == 1)
        {
            finish();
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }
}
