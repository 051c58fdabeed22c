/*
 * Shows another user's profile page: it reads the user id, from type, relation type, module id and
 * an optional photo list from the launching intent, asks the user-info service for the profile,
 * and fills the avatar, mood, constellation, place, age, account and latest-circle-feed views.
 * Profile data can arrive two ways: loadUserInfo binds at once whatever the service returns
 * directly, and a later "UserInfo" event 2 carries a BusinessUserInfo that bindUserInfo binds
 * again. "friend" events 11 to 19 update relationStatus and followRelationType and rebind a
 * MyCircleOperateView, which is created on first bind and finished in onDestroy. Image pick,
 * camera and crop results go through handleCustomerImage and PhotoCropActivity, and a crop result
 * that carries a URL starts an upload thread.
 */
package com.tencent.gamejoy.ui.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.image.AsyncMarkImageView;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.photo.PhotoManager;
import com.tencent.gamejoy.business.profile.CustomerImageController;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.profile.FeedLatestSimpleInfo;
import com.tencent.gamejoy.model.profile.FriendCommTypeInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.activity.PhotoCropActivity;
import com.tencent.gamejoy.ui.global.widget.QQGameTitlebar;
import com.tencent.gamejoy.ui.global.widget.GamejoyAvatarImageView;
import com.tencent.gamejoy.ui.global.widget.IconImageView;
import com.tencent.gamejoy.ui.someone.PicInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * As an EventCenter Observer, events reach receive, which hands them to onNotify; registration
 * happens in onCreate and removal in onDestroy.
 */
public class FriendInfoActivity extends TActivity implements View.OnClickListener, Observer {
    QQGameTitlebar titleBar = null;

    GamejoyAvatarImageView avatarView;
    TextView nicknameText;
    View nicknameView;
    TextView remarkNameText;
    TextView placeText;
    View feelingView;
    TextView feelingText;
    TextView constellationText;
    TextView ageText;
    TextView accountText;
    ImageView accountEditIcon;
    View accountView;
    // 圈子、动态内容
    // 第一条动态
    TextView circleDesText;
    AsyncMarkImageView feedMarkImage;
    GamejoyAvatarImageView feedHeadIcon;

    IconImageView feedPicIcon;
    LinearLayout circlePicLayout = null;

    View circleFeedLimitImg;

    // 操作按钮
    MyCircleOperateView circleOperateView;
    LinearLayout operateLayout;

    /**
     * Profile owner's id, 0 until onCreate reads "uin_key"; comparing it with the login uin
     * decides the self-only UI (mood hint, account editing).
     */
    long uin = 0L;

    final int initialMode = 1;
    /**
     * Only fromType == 1 changes anything: loadUserInfo passes that comparison as a boolean to
     * getUserInfoWithTime.
     */
    int fromType = 0;
    /**
     * Never null after onCreate, because a missing or empty extra is replaced by "", so
     * MyCircleOperateView always receives a string.
     */
    private String moduleId = "";

    /**
     * Starts at 2, is overwritten by the "relation_type" extra in onCreate, then by the profile's
     * relation type on each bind.
     */
    int relationType = 2;
    String cropImageUrl = null;
    String avatarUrl = null;
    String bigFaceUrl = null;

    private final int codeFriendAdd = 10010;
    private final int codeFriendRemove = 10011;
    private final int codeFriendAccept = 10012;
    private final int codeFriendReject = 10013;

    /**
     * Set from the profile on bind, then by friend events: 11 gives 3, 12, 14 and 16 give 2, 13
     * and 15 give 1.
     */
    private int relationStatus = 0;
    /**
     * 1 after a follow or unfollow event whose error code is 0, otherwise 0; also seeded from the
     * profile on bind.
     */
    private int followRelationType = 0;
    private String nickName = "";

    /**
     * The same value 16 goes to every getUserInfoWithTime call, both the handler-backed load and
     * the handler-less lookup in updateCircleOperate.
     */
    long fetchFlags = 16L;
    /**
     * Handed to the user-info service and to PhotoManager as the callback handler for their
     * requests.
     */
    Handler userInfoHandler = new PhotoHandler(this);
    Handler photoHandler = new PhotoHandler(this);

    /**
     * Forwarding keeps a single handling path, so events behave the same whichever entry point the
     * event center uses.
     */
    @Override
    public void receive(Event event) {
        onNotify(event);
    }

    /**
     * The bundle keys written here must match those onCreate reads; photoList may be null, which
     * makes bindUserInfo fetch upload images instead.
     */
    public static void start(Context context, long uin, int fromType, int relationType, ArrayList<PicInfo> photoList,
            String moduleId) {
        Bundle data = new Bundle();
        data.putLong("uin_key", uin);
        data.putInt("from_type", fromType);
        data.putString("preUIModuleID", moduleId);
        data.putInt("relation_type", relationType);
        data.putParcelableArrayList("photolist", photoList);
        Intent it = new Intent(context, FriendInfoActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK; from
        // an Activity, setFlags replaces all flags with SINGLE_TOP so an instance already on top
        // is reused.
        if (!(context instanceof Activity)) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        it.putExtras(data);
        context.startActivity(it);
    }

    /**
     * The operate view is finished so its loading dialog does not outlive the page, then nulled so
     * handleFollowFailure and updateCircleOperate see it gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (circleOperateView != null) {
            circleOperateView.finishOperate();
            circleOperateView = null;
        }

        EventCenter.getInstance().removeObserver(this);
    }

    /**
     * Order matters: the layout comes before findViewById, observers are registered before
     * loadUserInfo so the event answering the load is not missed, and extras are read before the
     * load because it needs uin.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_info_activity);
        initTitleBar();
        // titleBar must be set before any bind, because bindUserInfo calls hideRightImage, which
        // dereferences it.
        titleBar = getTitlebar();

        registerObservers();

        nicknameText = (TextView) findViewById(R.id.me_text_nickname);
        nicknameView = findViewById(R.id.me_text_nickname_view);
        remarkNameText = (TextView) findViewById(R.id.me_text_remark_name);

        placeText = (TextView) findViewById(R.id.me_text_place);

        avatarView = (GamejoyAvatarImageView) findViewById(R.id.me_perinfo_headicon);
        avatarView.setOnClickListener(this);

        constellationText = (TextView) findViewById(R.id.me_text_xingzuo);

        ageText = (TextView) findViewById(R.id.me_perinfo_age);

        accountText = (TextView) findViewById(R.id.me_syb_account);
        accountEditIcon = (ImageView) findViewById(R.id.me_syb_account_edit);
        accountView = findViewById(R.id.me_syb_account_view);

        operateLayout = (LinearLayout) findViewById(R.id.me_operate_linear);

        feelingView = findViewById(R.id.me_feeling);

        findViewById(R.id.person_circle_view).setOnClickListener(this);
        circleDesText = (TextView) findViewById(R.id.person_circle_des);

        circlePicLayout = (LinearLayout) findViewById(R.id.person_circle_pic);
        // 圈子：动态详情
        feedMarkImage = (AsyncMarkImageView) findViewById(R.id.person_feed_markimg);
        feedHeadIcon = (GamejoyAvatarImageView) findViewById(R.id.person_feed_headicon);
        feedPicIcon = (IconImageView) findViewById(R.id.person_feed_picicon);

        circleFeedLimitImg = findViewById(R.id.person_circle_feedlimit_img);

        feelingText = (TextView) findViewById(R.id.me_edit_feeling);
        // 获取参数
        uin = getIntent().getExtras().getLong("uin_key");
        fromType = getIntent().getExtras().getInt("from_type");
        this.relationType = getIntent().getExtras().getInt("relation_type");
        moduleId = getIntent().getExtras().getString("preUIModuleID");
        if (TextUtils.isEmpty(moduleId)) {
            moduleId = "";
        }
        // 加载资料
        loadUserInfo();
    }

    /**
     * With a null userInfo, as from friend events, the profile is looked up again with no handler
     * and false as the boolean; if that lookup also returns null, the operate view is left
     * untouched. Otherwise the view is bound with relation, VIP and follow types read from the
     * profile.
     */
    private void updateCircleOperate(BusinessUserInfo userInfo, int relationStatus) {
        FriendCommTypeInfo typeInfo = new FriendCommTypeInfo();

        if (userInfo == null) {
            userInfo = MainLogicCtrl.userInfoService.getUserInfoWithTime(uin, false, fetchFlags, null);
        }

        if (userInfo != null) {
            typeInfo.relationType = userInfo.getRelationType();
            typeInfo.vipType = userInfo.getVipType();
            typeInfo.followRelationType = userInfo.getmFollowRelationType();

            if (circleOperateView == null) {
                // Created only once and added to operateLayout on that first pass; later calls
                // only rebind, so the layout never holds two operate views.
                circleOperateView = new MyCircleOperateView(FriendInfoActivity.this, uin, "", moduleId);
                operateLayout.addView(circleOperateView.getContentView());
            }

            circleOperateView.bindInfo(typeInfo);
        }
    }

    private void registerObservers() {
        // Each pair of source name and event number registers separately; onNotify switches on
        // those same numbers, so a new friend event needs a line here and a case there.
        EventCenter.getInstance().addUIObserver(this, "UserInfo", 2);
        EventCenter.getInstance().addUIObserver(this, "friend", 11);
        EventCenter.getInstance().addUIObserver(this, "friend", 14);
        EventCenter.getInstance().addUIObserver(this, "friend", 16);
        EventCenter.getInstance().addUIObserver(this, "friend", 12);
        EventCenter.getInstance().addUIObserver(this, "friend", 15);
        EventCenter.getInstance().addUIObserver(this, "friend", 13);
        EventCenter.getInstance().addUIObserver(this, "friend", 17);
        EventCenter.getInstance().addUIObserver(this, "friend", 18);
        EventCenter.getInstance().addUIObserver(this, "friend", 19);

        EventCenter.getInstance().addUIObserver(this, "getPhotoListDetails", 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.me_perinfo_headicon: // 头像
            {
                openBigHeadFace();
                MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200", "06");
            }
                break;
            case R.id.me_syb_account_view: {
                Object tag = v.getTag();
                // A null tag becomes ""; bindUserInfo sets the tag to "" before enabling the
                // click.
                String account = tag != null ? (String) tag : "";
                EditUserInfoActivity.start(this, account, 5, "手游宝帐号", uin);
            }
                break;
            default:
                break;
        }
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    public String getModuleId() {
        return "102301";
    }

    public void initTitleBar() {
        super.setTitleRes(R.string.me_user_info_string);
    }

    /**
     * A non-null return is bound straight away; when the service returns null nothing is shown
     * until a "UserInfo" event 2 arrives.
     */
    public void loadUserInfo() {
        BusinessUserInfo curInfo = MainLogicCtrl.userInfoService.getUserInfoWithTime(uin, fromType == 1, fetchFlags,
                userInfoHandler);
        if (curInfo != null) {
            bindUserInfo(curInfo);
        }
    }

    /**
     * A null profile is ignored. avatarUrl and bigFaceUrl saved here are what openBigHeadFace
     * later sends, and userInfo is passed on to updateCircleOperate so it needs no second lookup.
     */
    public void bindUserInfo(BusinessUserInfo userInfo) {
        if (userInfo != null) {
            bindFeed(userInfo.getFeedLatestInfo(), userInfo.getRelationType(), userInfo.getFeedLimitFlag(),
                    userInfo.isVip());
            relationType = userInfo.getRelationType();
            nickName = userInfo.getNickName();
            // The nickname is written into the remark-name view; nicknameText is not set in this
            // method.
            remarkNameText.setText(nickName);
            // 头像
            avatarView.loadAvatar(uin);
            // 头像V标
            avatarView.setVipMarker(userInfo.isBlueVip(), userInfo.isRedVip());
            // 心情
            feelingView.setEnabled(false);
            feelingView.setOnClickListener(null);
            // Empty mood on someone else's profile hides the row and its divider; on one's own it
            // keeps the row with the default hint. A non-empty mood shows both again, undoing an
            // earlier hide when the profile is rebound.
            if (TextUtils.isEmpty(userInfo.getFeeling())) {
                if (uin != MainLogicCtrl.sybLoginManager.getLoginUin()) {
                    feelingText.setText(R.string.me_xinqing_default_other);
                    feelingView.setVisibility(View.GONE);
                    findViewById(R.id.me_feeling_divider).setVisibility(View.GONE);
                } else {
                    feelingText.setText(R.string.me_xinqing_default);
                }
            } else {
                feelingText.setText(userInfo.getFeeling());
                feelingView.setVisibility(View.VISIBLE);
                findViewById(R.id.me_feeling_divider).setVisibility(View.VISIBLE);
            }
            // 星座, 地区, 年龄（区分性别展示）
            if (userInfo.getConstellation() == null || "".equals(userInfo.getConstellation())) {
                constellationText.setText(R.string.me_xingzuo_default);
            } else {
                constellationText.setText(userInfo.getConstellation());
            }

            // A null province drops the city too; with both present they join with a space, e.g.
            // "广东" and "深圳" give "广东 深圳". A blank result falls back to the default place text.
            String localText = null;
            if (userInfo.getProvence() != null) {
                localText = userInfo.getProvence();
                if (userInfo.getCity() != null) {
                    localText += " " + userInfo.getCity();
                }
            }
            if (localText == null || "".equals(localText.trim())) {
                placeText.setText(R.string.me_didian_default);
            } else {
                placeText.setText(localText);
            }

            // Age 25 shows as "25岁". Gender 0 gets the boy style, 1 the girl style, and any other
            // value leaves the view's existing background and icon.
            ageText.setText(userInfo.getAge() + "岁");
            if (userInfo.getGender() == 0) {
                ageText.setBackgroundResource(R.drawable.shape_age_bg_boy);
                ageText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.boyicon, 0, 0, 0);
            } else if (userInfo.getGender() == 1) {
                ageText.setBackgroundResource(R.drawable.shape_age_bg_girl);
                ageText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grialicon, 0, 0, 0);
            }
            // 手游宝账号
            Boolean hasAccount = userInfo.getAccount() != null && userInfo.getAccount().trim().length() > 0;

            if (hasAccount) {
                accountText.setText(userInfo.getAccount());
                accountEditIcon.setVisibility(View.GONE);
                accountView.setOnClickListener(null);
            } else {
                // Without an account, only the user's own profile shows the edit icon and becomes
                // clickable; on others' profiles the row's visibility and listener are left as
                // they were.
                accountText.setText("未设置");
                if (uin == MainLogicCtrl.sybLoginManager.getLoginUin()) {
                    accountEditIcon.setVisibility(View.VISIBLE);
                    accountView.setTag("");
                    accountView.setOnClickListener(this);
                }
            }
            avatarUrl = userInfo.getAvatarUrl();
            bigFaceUrl = userInfo.getBigFaceUrl();
            // relationStatus and relationType both come from getRelationType here; friend events
            // later change only relationStatus.
            relationStatus = userInfo.getRelationType();

            this.followRelationType = userInfo.getmFollowRelationType();

            updateCircleOperate(userInfo, relationStatus);
            hideRightImage(userInfo.getRelationType(), this.followRelationType);

            // Non-empty image URLs from the intent's photo list are collected, and the loop stops
            // once the item at index 2 has a URL. A list whose index 1 is null gives URLs from
            // indexes 0 and 2; if index 2 is null instead, the check never matches again and every
            // later URL is added. An absent or empty list asks PhotoManager for the user's upload
            // images.
            ArrayList<PicInfo> list = getIntent().getParcelableArrayListExtra("photolist");

            List<String> urlList = new ArrayList<String>();
            if (list != null && list.size() != 0) {
                int i = 0;
                for (i = 0; i < list.size(); i++) {
                    if (list.get(i) != null && !TextUtils.isEmpty(list.get(i).imageUrl)) {
                        urlList.add(list.get(i).imageUrl);
                        if ((i + 1) == 3) {
                            break;
                        }
                    }
                }
            } else {
                PhotoManager.getInstance().getUploadPopImgList(uin, userInfoHandler);
            }
        }
    }

    /**
     * The limit image is hidden first so a rebind starts clean. For relation type 1 or 4 with a
     * non-zero limit flag and no VIP, the feed is hidden behind the limit image and a fixed text.
     */
    private void bindFeed(FeedLatestSimpleInfo latestFeed, int relationType, int feedLimitFlag, boolean isVip) {

        circleFeedLimitImg.setVisibility(View.GONE);
        if ((relationType == 1
                || relationType == 4) && feedLimitFlag != 0 && !isVip) {
            feedHeadIcon.setVisibility(View.GONE);
            feedMarkImage.setVisibility(View.GONE);
            feedPicIcon.setVisibility(View.GONE);
            circleFeedLimitImg.setVisibility(View.VISIBLE);

            circleDesText.setText("动态对陌生人隐藏");

        } else

        if (latestFeed == null || latestFeed.getFeedText() == null || "".equals(latestFeed.getFeedText())
                || latestFeed.getFeedType() == 0) {
            circleDesText.setText(R.string.me_person_circle_nofeed);
            feedHeadIcon.setVisibility(View.GONE);
            feedMarkImage.setVisibility(View.GONE);
            feedPicIcon.setVisibility(View.GONE);
        } else {
            circleDesText.setText(latestFeed.getFeedText());

            // Feed types pick the image view: 5 the avatar view, 4 the mark view with a play
            // marker, 3 the mark view with the marker off, 2 the icon view only when its URL is
            // non-empty; other types show the text alone.
            if (latestFeed.getFeedType() == 5) { // 头像
                feedHeadIcon.setVisibility(View.VISIBLE);
                feedMarkImage.setVisibility(View.GONE);
                feedPicIcon.setVisibility(View.GONE);

                feedHeadIcon.setAsyncImageUrl(latestFeed.getFeedImageUrl());

            } else if (latestFeed.getFeedType() == 4) { // 视频图标
                feedHeadIcon.setVisibility(View.GONE);
                feedPicIcon.setVisibility(View.GONE);
                feedMarkImage.setAsyncImageUrl(latestFeed.getFeedImageUrl());
                feedMarkImage.setVisibility(View.VISIBLE);
                feedMarkImage.setMarker(R.drawable.home_ic_play);
                feedMarkImage.setMarkerPosition(1);
                feedMarkImage.setMarkerVisible(true);
            } else if (latestFeed.getFeedType() == 3) { // 有图图标
                feedMarkImage.setAsyncImageUrl(latestFeed.getFeedImageUrl());
                feedHeadIcon.setVisibility(View.GONE);
                feedPicIcon.setVisibility(View.GONE);
                feedMarkImage.setVisibility(View.VISIBLE);
                // The marker is turned off because the same view may still show the play marker
                // from an earlier video feed.
                feedMarkImage.setMarkerVisible(false);
            } else if (latestFeed.getFeedType() == 2 && latestFeed.getFeedImageUrl() != null
                    && !"".equals(latestFeed.getFeedImageUrl())) { // 游戏图片
                feedMarkImage.setVisibility(View.GONE);
                feedHeadIcon.setVisibility(View.GONE);
                feedPicIcon.setVisibility(View.VISIBLE);
                feedPicIcon.setAsyncImageUrl(latestFeed.getFeedImageUrl());
                feedMarkImage.setAsyncDefaultImage(R.drawable.game_icon_default);
            } else {
                feedHeadIcon.setVisibility(View.GONE);
                feedMarkImage.setVisibility(View.GONE);
                feedPicIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The two source checks are independent ifs; an event from either source gets only its own
     * block.
     */
    @Override
    public void onNotify(Event event) {
        if ("UserInfo".equals(event.source.name)) {
            switch (event.what) {
            case 2: {
                // params[0] must be a BusinessUserInfo; a null there is ignored by bindUserInfo.
                Object[] params = (Object[]) event.params;
                BusinessUserInfo userInfo = (BusinessUserInfo) params[0];
                bindUserInfo(userInfo);
            }
                break;
            }
        }

        if ("friend".equals(event.source.name)) {
            Object[] params = (Object[]) event.params;
            int error = 0;

            switch (event.what) {

            // Each case stores the new relationStatus, rebinds the operate view from a fresh
            // lookup, then calls hideRightImage.
            case 11:
                relationStatus = 3;
                updateCircleOperate((BusinessUserInfo) null, relationStatus);
                hideRightImage(relationStatus, this.followRelationType);
                break;
            case 12:
            case 14:
            case 16:
                relationStatus = 2;
                updateCircleOperate((BusinessUserInfo) null, relationStatus);
                hideRightImage(relationStatus, this.followRelationType);
                break;
            case 13:
            case 15:
                relationStatus = 1;
                updateCircleOperate((BusinessUserInfo) null, relationStatus);
                hideRightImage(relationStatus, this.followRelationType);
                break;
            // The error code is parsed from the text of params[0]; missing params leave it 0,
            // which counts as success and sets followRelationType to 1. A non-numeric value makes
            // parseInt throw NumberFormatException.
            case 17:
                if (params != null && params.length > 0) {
                    error = Integer.parseInt(params[0].toString());
                }
                updateCircleOperate((BusinessUserInfo) null, 1);
                if (error == 0) {
                    this.followRelationType = 1;
                } else {
                    this.followRelationType = 0;
                }
                hideRightImage(relationStatus, this.followRelationType);
                // Whatever the error code, the operate view's loading state ends here.
                handleFollowFailure();
                break;
            case 18:
                if (params != null && params.length > 0) {
                    error = Integer.parseInt(params[0].toString());
                }
                updateCircleOperate((BusinessUserInfo) null, 1);
                if (error == 0) {
                    this.followRelationType = 1;
                } else {
                    this.followRelationType = 0;
                }
                hideRightImage(relationStatus, this.followRelationType);
                handleFollowFailure();
                // This toast appears whatever the parsed error code.
                UITools.showToast("已取消关注！");
                break;
            // Only ends the loading state and tells the user; neither relation field changes.
            case 19:
                Toast.makeText(getApplicationContext(), "操作失败", Toast.LENGTH_SHORT).show();
                handleFollowFailure();
                break;
            }

        }
    }

    /**
     * Codes 1, 2 and 5 are image sources handled in handleCustomerImage; 3 is a crop result; 4 is
     * a picked image that goes straight to cropping.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case 1:
        case 2:
        case 5: {
            handleCustomerImage(requestCode, resultCode, data);
            break;
        }
        case 3: {
            if (null == data) {
                showToast("出错了");
            } else if (data.getIntExtra("FROM_WHERE", 0) == 1000) {
                DLog.debug("FriendInfoActivity", "UPLOAD_PIC");
            } else {
                handleCropResult(data);
            }
            break;
        }
        case 4: {
            if (null == data) {
                showToast("获取图片出错");
                return;
            }
            // Both a null intent and a path that cannot be resolved end with the same error toast
            // and no crop.
            String path = CustomerImageController.getPathFromUri(this, data.getData());
            if (path == null) {
                showToast("获取图片出错");
                return;
            }
            RLog.info("cropdebug", "showCrop2" + requestCode + " " + resultCode + " data:" + data);
            PhotoCropActivity.startCrop(FriendInfoActivity.this, path, 0, 0, 2, 1, 1000);
            break;
        }
        default:
            break;
        }
    }


    /**
     * Codes 1 and 5 take a camera-style result and code 2 a picked image's Uri; each resolves a
     * file path and opens PhotoCropActivity. Codes 1 and 2 crop with the arguments 2, 2, 0, code 5
     * with 2, 1, 1000 as case 4 does.
     */
    public void handleCustomerImage(int requestCode, int resultCode, Intent data) {
        String path = null;
        RLog.info("cropdebug", "onCustomerImageResult" + requestCode + " " + resultCode + " data:" + data);
        Uri capturedImageUri = null;
        switch (requestCode) {
        case 1:
            // The file at TEMP_IMAGE_PATH wins when it exists; the returned intent's data is used only
            // when the file is absent.
            File file = new File(CustomerImageController.TEMP_IMAGE_PATH);
            if (!file.exists()) {
                if (data != null) {
                    capturedImageUri = data.getData();
                }
            } else {
                capturedImageUri = Uri.fromFile(file);
            }
            path = CustomerImageController.getPathFromUri(this, capturedImageUri);
            // Unlike codes 2 and 5, an unresolved path here shows no toast and just skips the
            // crop.
            if (path != null) {
                RLog.info("cropdebug", "showCrop1" + requestCode + " " + resultCode + " data:" + data);
                PhotoCropActivity.startCrop(FriendInfoActivity.this, path, 0, 0, 2, 2, 0);
            }
            break;
        case 2:

            if (null == data) {
                showToast("获取图片出错");
                return;
            }
            Uri imageUri = data.getData();
            path = CustomerImageController.getPathFromUri(this, imageUri);
            if (path == null) {
                showToast("获取图片出错");
                return;
            } else {
                RLog.info("cropdebug", "showCrop2" + requestCode + " " + resultCode + " data:" + data);
                PhotoCropActivity.startCrop(FriendInfoActivity.this, path, 0, 0, 2, 2, 0);
            }
            break;
        case 5:

            // Same file-first choice as code 1: the temp file when it exists, otherwise the
            // returned intent's data.
            File file1 = new File(CustomerImageController.TEMP_IMAGE_PATH);
            if (!file1.exists()) {
                if (data != null) {
                    capturedImageUri = data.getData();
                }
            } else {
                capturedImageUri = Uri.fromFile(file1);
            }
            path = CustomerImageController.getPathFromUri(this, capturedImageUri);
            if (path == null) {
                showToast("获取图片出错");
                return;
            } else {
                RLog.info("cropdebug", "showCrop1" + requestCode + " " + resultCode + " data:" + data);
                PhotoCropActivity.startCrop(FriendInfoActivity.this, path, 0, 0, 2, 1, 1000);
            }
            break;
        default:
            break;
        }
    }

    /**
     * A follow or unfollow has answered (17, 18) or failed (19): the operate view's loading dialog
     * goes.
     */
    private void handleFollowFailure() {
        // The view exists only after a successful bind and is nulled in onDestroy, so both gaps
        // need this check.
        if (circleOperateView != null) {
            circleOperateView.finishOperate();
        }
    }

    /**
     * 隐藏右上角按钮
     */
    public void hideRightImage(int relationStatus, int followRelationType) {
        // The right image is hidden whatever the two arguments are, so every call after a relation
        // change keeps it hidden.
        titleBar.getRightImageView().setVisibility(View.GONE);
    }

    /**
     * The URLs come from the last bind; before any bind both are null. "bigface_url" is put only
     * when non-empty, so the next page sees the key absent rather than blank.
     */
    private void openBigHeadFace() {
        Intent it = new Intent(FriendInfoActivity.this, BigHeadFaceActivity.class);
        Bundle bd = new Bundle();
        if (!TextUtils.isEmpty(bigFaceUrl)) {
            bd.putString("bigface_url", bigFaceUrl);
        }
        bd.putString("nick_name_key", avatarUrl);
        it.putExtras(bd);
        FriendInfoActivity.this.startActivity(it);
    }

    // /////////////////// 裁剪 ///////////////////
    public void handleCropResult(Intent data) {
        if (null == data) {
            return;
        }
        cropImageUrl = data.getStringExtra("CROP_IMAGE_URL");
        if (cropImageUrl != null) {
            uploadCroppedImage();
        }
    }

    /**
     * Each call starts a fresh thread given this activity; minimum priority keeps it from
     * competing with the UI thread.
     */
    private void uploadCroppedImage() {

        Thread ableThead = new UploadThread(this);
        ableThead.setPriority(Thread.MIN_PRIORITY);
        ableThead.start();
    }

}
