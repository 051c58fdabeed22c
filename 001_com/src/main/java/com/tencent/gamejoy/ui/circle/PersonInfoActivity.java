/*
 * Shows the profile of the user whose uin arrives in the launching intent: avatar, nickname,
 * feeling text, constellation, place, an age badge coloured by gender, account, a preview of the
 * latest feed, up to three photos, a relationship panel and a title-bar menu. onCreate binds the
 * views, registers with EventCenter, reads the extras and calls loadUserInfo; updateUserInfo then
 * fills every view from a BusinessUserInfo, whether it comes back from that call or later through
 * a "UserInfo" event. "friend" events change relationState and followRelationState, and each
 * change redraws the operate panel and the right menu. Picked or captured images go through
 * onActivityResult, handleImageResult and PhotoCropActivity, and a crop result can end in
 * startUploadThread.
 */
package com.tencent.gamejoy.ui.circle;

import TelreZo.TBodyGetUploadPopImgResp;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.image.AsyncMarkImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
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
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.IconImageView;
import com.tencent.gamejoy.ui.global.widget.QQGameTitlebar;
import com.tencent.gamejoy.ui.someone.PicInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonInfoActivity extends TActivity implements View.OnClickListener, Observer {
    /**
     * Packs the uin, from type, relation type, module id and optional photo list under the keys
     * that onCreate and updateUserInfo read back. Starting an activity from a non-Activity context
     * needs FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    public static void startWithExtras(Context context, long uin, int fromType, int relationType, ArrayList photoList, String preUiModuleId) {
        Bundle bundle = new Bundle();
        bundle.putLong("uin_key", uin);
        bundle.putInt("from_type", fromType);
        bundle.putString("preUIModuleID", preUiModuleId);
        bundle.putInt("relation_type", relationType);
        bundle.putParcelableArrayList("photolist", photoList);

        Intent intent = new Intent(context, PersonInfoActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Uses relation type -1, no photo list and an empty module id. With a null photo list,
     * updateUserInfo asks PhotoManager for the pictures instead.
     */
    public static void start(Context context, long uin, int fromType) {
        startWithExtras(context, uin, fromType, -1, null, "");
    }

    /**
     * Title bar that updateRightMenu draws on. onCreate assigns it before loadUserInfo, so every
     * updateRightMenu call after that finds it set.
     */
    QQGameTitlebar titlebar4 = null;

    LinearLayout circlePicLayout = null;
    TextView unusedText = null;
    LinearLayout uploadPicBody = null;
    /** 第一张图片布局 */
    RelativeLayout firstPicLayout = null;
    /** 第二张图片布局 */
    RelativeLayout secondPicLayout = null;
    /** 第三张图片布局 */
    RelativeLayout thirdPicLayout = null;
    /** 添加图片布局 */
    RelativeLayout addPicLayout = null;
    /** 第一张图片 */
    AsyncMarkImageView firstPicImage = null;
    /** 第二张图片 */
    AsyncMarkImageView secondPicImage = null;
    /** 第三张图片 */
    AsyncMarkImageView thirdPicImage = null;

    ImageView firstPicIcon = null;
    ImageView secondPicIcon = null;
    ImageView thirdPicIcon = null;

    LinearLayout uploadPicLayout = null;

    /**
     * Profile owner. It is compared with the logged-in uin to choose the default feeling text and
     * to decide whether the account row can be edited.
     */
    long uin = 0;
    final int defaultFromType = 1;
    /**
     * Read from the intent. 1 is passed as true to getUserInfoWithTime and opens
     * PersonCenterActivity with 14; 2 makes a circle click close this screen instead.
     */
    int fromType = 0;

    TextView nicknameText;
    View nicknameView;
    TextView remarkNameText;
    TextView placeText;
    View feedLimitImage;
    AvatarImageView headIcon;
    TextView constellationText;
    TextView ageText;
    TextView accountText;
    ImageView accountEditIcon;
    View accountView;
    View feelingView;
    LinearLayout operateLayout;

    MyCircleOperateView circleOperateView;

    TextView circleDesText;
    AsyncMarkImageView feedMarkImage;
    AvatarImageView feedHeadIcon;
    IconImageView feedPicIcon;

    private String preUiModuleId = "";
    /**
     * Overwritten in onCreate from the intent, where start() passes -1 and a missing key gives 0,
     * and again by every updateUserInfo. onResume reports event 310 when it is 0 and 288
     * otherwise.
     */
    int relationType = 2;
    TextView feelingText;


    /**
     * Set by handleCropResult just before startUploadThread; a null value stops the upload from
     * being started.
     */
    String cropImageUrl = null;
    /**
     * Both URLs are copied from the last user info and read by openBigHeadFace when the avatar is
     * tapped.
     */
    String avatarUrl = null;
    String bigFaceUrl = null;

    private final int requestCodeA = 10010;
    private final int requestCodeB = 10011;
    private final int requestCodeC = 10012;
    private final int requestCodeD = 10013;

    /**
     * Relationship value 0 to 4 that picks the title-bar menu in updateRightMenu. It is set from
     * user info and overwritten by "friend" events 11 to 16.
     */
    private int relationState = 0;
    /**
     * 1 or 0 as set by events 17 and 18. With relation 1 or 4, only the value 1 shows the menu
     * button.
     */
    private int followRelationState = 0;
    String nickName = "";
    /**
     * Same flags for every getUserInfoWithTime call, so the first load and the refetches in
     * updateCircleOperate use the same cache mode.
     */
    long cacheFlags = 16L;
    /**
     * Records the last of the image request codes 1, 2 and 5, and nothing else.
     */
    private int lastRequestCode;
    
    /**
     * Passed to getUserInfoWithTime and getUploadPopImgList, and it runs LoadPicListTask, so the
     * asynchronous results reach this activity through this handler.
     */
    Handler uiHandler = new UserInfoHandler(this);
    Handler resultHandler = new PhotoListHandler(this);

    /**
     * Both listeners are built once and hold this activity; the same instances serve every menu
     * that is shown.
     */
    FriendPopupWindow.MenuItemClickListener friendMenuListener = new FriendMenuItemClickListener(this);
    private FriendAllMenuActivity.MenuItemClickListener allMenuListener = new AllMenuItemClickListener(this);

    @Override
    public String hasBaseApplication() {
        // Fixed id string returned to the TActivity base.
        return "102301";
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The panel is finished and dropped, and the observer is removed, so events registered in
     * registerObservers stop reaching a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != circleOperateView) {
            circleOperateView.finishOperate();
            circleOperateView = null;
        }
        EventCenter.getInstance().removeObserver(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_personal_info);
        // Only sets the title resource; onCreate calls it so the title is in place before any data
        // loads.
        onInviteDismissed();
        titlebar4 = getTitlebar();

        // Observers are registered before loadUserInfo, so a "UserInfo" event that follows the
        // load can reach onNotify.
        registerObservers();

        nicknameText = (TextView) findViewById(R.id.me_text_nickname);
        nicknameView = findViewById(R.id.me_text_nickname_view);
        remarkNameText = (TextView) findViewById(R.id.me_text_remark_name);
        placeText = (TextView) findViewById(R.id.me_text_place);
        headIcon = (AvatarImageView) findViewById(R.id.me_perinfo_headicon);
        // The avatar is always clickable. The account row gets its listener only in
        // updateUserInfo, and only for the user's own profile when no account is set.
        headIcon.setOnClickListener(this);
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
        feedMarkImage = (AsyncMarkImageView) findViewById(R.id.person_feed_markimg);
        feedHeadIcon = (AvatarImageView) findViewById(R.id.person_feed_headicon);
        feedPicIcon = (IconImageView) findViewById(R.id.person_feed_picicon);
        feedLimitImage = findViewById(R.id.person_circle_feedlimit_img);
        uploadPicBody = (LinearLayout) findViewById(R.id.person_upload_pic_body);
        firstPicLayout = (RelativeLayout) findViewById(R.id.person_upload_first_pic_rl);
        secondPicLayout = (RelativeLayout) findViewById(R.id.person_upload_second_pic_rl);
        thirdPicLayout = (RelativeLayout) findViewById(R.id.person_upload_third_pic_rl);
        addPicLayout = (RelativeLayout) findViewById(R.id.person_upload_pic_add_rl);
        firstPicImage = (AsyncMarkImageView) findViewById(R.id.person_upload_first_pic);
        secondPicImage = (AsyncMarkImageView) findViewById(R.id.person_upload_second_pic);
        thirdPicImage = (AsyncMarkImageView) findViewById(R.id.person_upload_third_pic);

        uploadPicLayout = (LinearLayout) findViewById(R.id.person_upload_pic);
        // The photo strip and the circle row share one onClick branch; the add tile opens the menu
        // with id 7.
        uploadPicLayout.setOnClickListener(this);
        addPicLayout.setOnClickListener(this);

        feelingText = (TextView) findViewById(R.id.me_edit_feeling);

        // Assumes extras are present, as startWithExtras always provides them; any missing int or
        // long key reads as 0.
        uin = getIntent().getExtras().getLong("uin_key");
        fromType = getIntent().getExtras().getInt("from_type");
        relationType = getIntent().getExtras().getInt("relation_type");
        preUiModuleId = getIntent().getExtras().getString("preUIModuleID");

        // Normalised to an empty string because it is handed to MyCircleOperateView.
        if (null == preUiModuleId || TextUtils.isEmpty(preUiModuleId)) {
            preUiModuleId = "";
        }
        loadUserInfo();
    }

    /**
     * Posts the URL list to uiHandler so LoadPicListTask applies it on that handler's thread and
     * not inside the caller.
     */
    private void loadPicList(List picUrls) {
        uiHandler.post(new LoadPicListTask(this, picUrls));
    }

    /**
     * The relation argument is not read. A null info is refetched without a force flag or handler,
     * and if that also returns null nothing changes. The operate view is created and added to
     * operateLayout only once; later calls just rebind a fresh FriendCommTypeInfo.
     */
    private void updateCircleOperate(BusinessUserInfo info, int relation) {
        FriendCommTypeInfo tinfo = new FriendCommTypeInfo();

        if (info == null) {
            info = MainLogicCtrl.userInfoService.getUserInfoWithTime(uin, false, cacheFlags, null);
        }

        if (info != null) {
            tinfo.relationType = info.getRelationType();
            tinfo.vipType = info.getVipType();
            tinfo.followRelationType = info.getmFollowRelationType();

            if (circleOperateView == null) {
                circleOperateView = new MyCircleOperateView(this, uin, "", preUiModuleId);
                operateLayout.addView(circleOperateView.getContentView());
            }

            circleOperateView.bindInfo(tinfo);
        }
    }

    private void registerObservers() {
        // Every source name and what-code registered here is handled in onNotify, and onDestroy
        // removes them all in one call.
        EventCenter.getInstance().addUIObserver(this, "UserInfo", 2);

        EventCenter.getInstance().addUIObserver(this, "friend", 11);
        EventCenter.getInstance().addUIObserver(this, "friend", 14);
        EventCenter.getInstance().addUIObserver(this, "friend", 16);
        EventCenter.getInstance().addUIObserver(this, "friend", 12);
        EventCenter.getInstance().addUIObserver(this, "friend", 15);
        EventCenter.getInstance().addUIObserver(this, "friend", 13);
        EventCenter.getInstance().addUIObserver(this, "friend", 17);
        EventCenter.getInstance().addUIObserver(this, "friend", 18);

        EventCenter.getInstance().addUIObserver(this, "getPhotoListDetails", 1);
    }

    @Override
    public void onClick(View v) {
        // Avatar opens the large face view; the account row opens the editor with type 5; the add
        // tile opens the photo menu; the circle and photo rows go to the person centre or close
        // this screen.
        switch (v.getId()) {
            case R.id.me_perinfo_headicon:
                openBigHeadFace();
                MainLogicCtrl.statics.reportActivityEventFull(PersonInfoActivity.this, 1, "",
                    "200", new String[] { "06" });
                break;
            case R.id.me_syb_account_view:
                Object o = v.getTag();
                // The tag holds the current account string; updateUserInfo sets it to "" before
                // enabling this click.
                String account = o != null ? (String) o : "";
                EditUserInfoActivity.start(PersonInfoActivity.this, account, 5, "手游宝帐号", uin);
                break;
            case R.id.person_upload_pic_add_rl:
                FriendAllMenuActivity.show(this, 7, allMenuListener);
                break;
            case R.id.person_circle_view:
            case R.id.person_upload_pic:
                // fromType 2 closes this screen instead of opening the person centre again. 1
                // passes 14 and the empty string, and any other value uses the short overload; all
                // three paths report the same two events.
                if (fromType == 2) {
                    finish();
                } else if (fromType == 1) {
                    PersonCenterActivity.start(PersonInfoActivity.this, uin, 14, "");
                } else {
                    PersonCenterActivity.start(PersonInfoActivity.this, uin);
                }
                MainLogicCtrl.statics.reportEventWithValue(2005, 1);
                MainLogicCtrl.statics.reportActivityEventFull(PersonInfoActivity.this, 1, "",
                    "1217", new String[] { "04" });

                break;
        }
    }

    public void onInviteDismissed() {
        super.setTitleRes(R.string.me_user_info_string);
    }

    /**
     * When the call returns a user info at once it is applied here; uiHandler is passed in for
     * results that arrive later.
     */
    public void loadUserInfo() {
        BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getUserInfoWithTime(uin, (fromType == 1),
            cacheFlags, uiHandler);
        if (userInfo != null) {
            updateUserInfo(userInfo);
        }
    }

    public void updateUserInfo(BusinessUserInfo userInfo) {

        // A null info changes nothing. Otherwise the feed preview, text rows, avatar, relationship
        // controls and photo list are all refreshed in order.
        if (null != userInfo) {

            // 动态相关
            updateFeedView(userInfo.getFeedLatestInfo(), userInfo.getRelationType(), userInfo.getFeedLimitFlag(), userInfo.isVip());
            // Kept in step with the server value so the onResume report uses the latest relation.
            relationType = userInfo.getRelationType();

            nickName = userInfo.getNickName();
            remarkNameText.setText(nickName);
            headIcon.loadAvatar(uin);

            headIcon.setVipMarker(userInfo.isBlueVip(), userInfo.isRedVip());

            // 心情
            feelingView.setEnabled(false);
            feelingView.setOnClickListener(null);

            // 地点，星座，年龄 如果没有，显示默认。
            if (null != userInfo.getFeeling() && !"".equals(userInfo.getFeeling())) {
                feelingText.setText(userInfo.getFeeling());
            } else if (uin != MainLogicCtrl.sybLoginManager.getUin()) {
                feelingText.setText(R.string.me_xinqing_default_other);

            } else {
                feelingText.setText(R.string.me_xinqing_default);
            }

            if (!(null == userInfo.getConstellation()) && (!"".equals(userInfo.getConstellation()))) {
                constellationText.setText(userInfo.getConstellation());
            } else {
                constellationText.setText(R.string.me_xingzuo_default);
            }

            // 省份在前，城市在后，中间用空格分隔
            String context = null;

            if (null != userInfo.getProvence()) {
                context = userInfo.getProvence();
                if (null != userInfo.getCity()) {
                    context = context + " " + userInfo.getCity();
                }
            }

            if ((null == context) || ("".equals(context.trim()))) {
                placeText.setText(R.string.me_didian_default);
            } else {
                placeText.setText(context);
            }

            // Age is shown with a "岁" suffix. Gender 0 and 1 pick the boy and girl background and
            // icon; any other value keeps whatever drawables the badge already had.
            ageText.setText(userInfo.getAge() + "岁");
            if (userInfo.getGender() == 0) {
                ageText.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_age_bg_boy));
                ageText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.boyicon, 0, 0, 0);
            } else if (userInfo.getGender() == 1) {
                ageText.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_age_bg_girl));
                ageText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grialicon, 0, 0, 0);
            }

            // 手游宝帐户
            boolean haveAccount = (userInfo.getAccount() != null) && (userInfo.getAccount().trim().length() > 0);
            if (haveAccount) {
                accountText.setText(userInfo.getAccount());
                accountEditIcon.setVisibility(View.GONE);
                accountView.setOnClickListener(null);
            } else {
                accountText.setText("未设置");
                if (uin == MainLogicCtrl.sybLoginManager.getUin()) {
                    accountEditIcon.setVisibility(View.VISIBLE);
                    accountView.setTag("");
                    accountView.setOnClickListener(this);
                }
            }

            avatarUrl = userInfo.getAvatarUrl();
            bigFaceUrl = userInfo.getBigFaceUrl();
            relationState = userInfo.getRelationType();

            this.followRelationState = userInfo.getmFollowRelationType();

            // The operate panel is bound before the right menu, and both use the relation values
            // just stored from this info.
            updateCircleOperate(userInfo, relationState);
            updateRightMenu(userInfo.getRelationType(), this.followRelationState);

            Intent intent = getIntent();
            // Photos passed in the intent take priority. When there are none, the list is
            // requested from PhotoManager and arrives later as a "getPhotoListDetails" event.
            ArrayList list = intent.getParcelableArrayListExtra("photolist");
            List picUrls = new ArrayList();
            if (list == null || list.size() == 0) {
                PhotoManager.getInstance().getUploadPopImgList(uin, uiHandler);
            } else {
                // j counts every entry examined, skipped ones included, so the loop stops after
                // the third entry and not after three URLs. For example, [null, a, b, c] gives j=1
                // (skipped), 2 (adds a), 3 (adds b, stop), so the result is [a, b].
                int j = 0;
                for (int i = 0; i < list.size(); i++) {
                    j++;
                    if (list.get(i) == null || TextUtils.isEmpty(((PicInfo)list.get(i)).imageUrl))
                    continue;
                    picUrls.add(((PicInfo)list.get(i)).imageUrl);
                    if (j == 3)
                    break;
                }

            }
            // Called even when the list is empty, because the intent had no photos and the request
            // is still pending.
            loadPicList(picUrls);
        }
    }

    /**
     * Relations 1 and 4 with a nonzero limit flag and no VIP show the "hidden from strangers"
     * state. Otherwise a feed needs non-empty text and a nonzero type: type 5 shows the head icon,
     * 4 a video thumbnail with a play marker, 3 an image without a marker, and 2 an icon only when
     * it has a URL.
     */
    private void updateFeedView(FeedLatestSimpleInfo info, int relation, int feedLimitFlag, boolean vip) {

        // The limit image is reset to hidden on every call, so a later update without the limit
        // does not leave it showing.
        feedLimitImage.setVisibility(View.GONE);
        if ((relation == 1 || relation == 4) && (feedLimitFlag != 0) && !vip) {
            feedHeadIcon.setVisibility(View.GONE);
            feedMarkImage.setVisibility(View.GONE);
            feedPicIcon.setVisibility(View.GONE);

            feedLimitImage.setVisibility(View.VISIBLE);
            circleDesText.setText("动态对陌生人隐藏");

        } else if (null != info && null != info.getFeedText() && !"".equals(info.getFeedText()) && info.getFeedType() != 0) {
            circleDesText.setText(info.getFeedText());
            if (info.getFeedType() == 5) {
                feedHeadIcon.setVisibility(View.VISIBLE);
                feedMarkImage.setVisibility(View.GONE);
                feedPicIcon.setVisibility(View.GONE);
                feedHeadIcon.setAsyncImageUrl(info.getFeedImageUrl());
            } else if (info.getFeedType() == 4) {
                feedHeadIcon.setVisibility(View.GONE);
                feedPicIcon.setVisibility(View.GONE);
                feedMarkImage.setAsyncImageUrl(info.getFeedImageUrl());
                feedMarkImage.setAsyncDefaultImage(R.drawable.default_video);
                feedMarkImage.setVisibility(View.VISIBLE);
                feedMarkImage.setMarker(R.drawable.home_ic_play);
                feedMarkImage.setMarkerPosition(1);
                feedMarkImage.setMarkerVisible(true);
            } else if (info.getFeedType() == 3) {
                feedMarkImage.setAsyncImageUrl(info.getFeedImageUrl());
                feedHeadIcon.setVisibility(View.GONE);
                feedPicIcon.setVisibility(View.GONE);
                feedMarkImage.setVisibility(View.VISIBLE);
                feedMarkImage.setMarkerVisible(false);
            } else if (info.getFeedType() == 2) {
                if (info.getFeedImageUrl() != null && !"".equals(info.getFeedImageUrl())) {
                    feedMarkImage.setVisibility(View.GONE);
                    feedHeadIcon.setVisibility(View.GONE);
                    feedPicIcon.setVisibility(View.VISIBLE);
                    feedPicIcon.setAsyncImageUrl(info.getFeedImageUrl());
                    feedMarkImage.setAsyncDefaultImage(R.drawable.game_icon_default);
                } else {
                    feedHeadIcon.setVisibility(View.GONE);
                    feedMarkImage.setVisibility(View.GONE);
                    feedPicIcon.setVisibility(View.GONE);
                }
            } else {
                feedHeadIcon.setVisibility(View.GONE);
                feedMarkImage.setVisibility(View.GONE);
                feedPicIcon.setVisibility(View.GONE);
            }

        } else {
            // A null info, empty text or type 0 all end in the no-feed string with every image
            // view hidden.
            circleDesText.setText(R.string.me_person_circle_nofeed);
            feedHeadIcon.setVisibility(View.GONE);
            feedMarkImage.setVisibility(View.GONE);
            feedPicIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNotify(Event event) {
        // The three source checks are independent ifs; each casts params to Object[], with the
        // payload at index 0 for "UserInfo" and "friend".
        if (("UserInfo").equals(event.source.name)) {
            switch (event.what) {
                case 2:
                    BusinessUserInfo userInfo = (BusinessUserInfo)((Object[])event.params)[0];
                    updateUserInfo(userInfo);
                    break;
                default:
                    break;
            }
        }
        if (("friend").equals(event.source.name)) {
            switch (event.what) {
                // 11 gives relation 3 (settings menu); 12, 14 and 16 give 2 (friend menu); 13 and
                // 15 give 1. Each case passes null to updateCircleOperate, which refetches user
                // info from the cache.
                case 11:
                    relationState = 3;
                    updateCircleOperate(null, relationState);
                    updateRightMenu(relationState, this.followRelationState);
                    break;
                case 12:
                case 14:
                case 16:
                    relationState = 2;
                    updateCircleOperate(null, relationState);
                    updateRightMenu(relationState, this.followRelationState);
                    break;
                case 13:
                case 15:
                    relationState = 1;
                    updateCircleOperate(null, relationState);
                    updateRightMenu(relationState, this.followRelationState);
                    break;
                // params[0] is parsed as an int, and a non-numeric value throws
                // NumberFormatException. Type 0 sets follow state 1 and any other value sets 0;
                // relationState is left as it is, and the menu is redrawn with the new follow
                // state.
                case 17:
                case 18: {
                    int type = Integer.parseInt(((Object[])event.params)[0].toString());
                    updateCircleOperate(null, 1);
                    if (type == 0) {
                        this.followRelationState = 1;
                    } else {
                        this.followRelationState = 0;
                    }
                    updateRightMenu(relationState, this.followRelationState);
                }
                    break;
            }
        }

        if ("getPhotoListDetails".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    DLog.debug("", "onNotify from WHAT_GET_PHOTO_LIST_DETAILS");
                    Object[] value = (Object[])event.params;
                    // Only an array of at least four values whose first value is Integer 9002 and
                    // whose fourth is a TBodyGetUploadPopImgResp is used; UploadPicResultTask is
                    // posted through DLApp.post.
                    if (value != null && value.length >= 4) {
                        if (!(value[0] instanceof Integer)) {
                            return;
                        }
                        switch ((Integer)value[0]) {
                            case 9002:
                                if (value[3] instanceof TBodyGetUploadPopImgResp) {
                                    TBodyGetUploadPopImgResp resp = (TBodyGetUploadPopImgResp)value[3];
                                    DLApp.post(new UploadPicResultTask(this, resp));
                                    DLog.debug("", "onNotify from WHAT_GET_PHOTO_LIST_DETAILS");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                default:
                    break;

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
            case 2:
            case 5:
                handleImageResult(requestCode, resultCode, data);
                lastRequestCode = requestCode;
                break;
            case 3:
                if (data == null) {
                    showToast("出错了");
                    break;
                }
                int where = data.getIntExtra("FROM_WHERE", 0);
                if (where == 1000) {
                    DLog.debug("PersonInfoActivity", "UPLOAD_PIC");
                } else {
                    handleCropResult(data);
                }
                break;
            case 4:
                if (data == null) {
                    showToast("获取图片出错");
                    break;
                }
                String resultGalleryPath = CustomerImageController.getPathFromUri(this, data.getData());
                if (resultGalleryPath != null) {
                    RLog.debug("photoflow", "showCrop2" + requestCode + " " + resultCode + " data:" + data);
                    PhotoCropActivity.startCrop(PersonInfoActivity.this, resultGalleryPath, 0, 0, 2,
                        1, 1000);
                } else {
                    showToast("获取图片出错");
                }
                break;
            default:
                break;
        }
    }

    /**
     * resultCode is never checked, so a cancelled capture still goes ahead if the temp file
     * exists.
     */
    public void handleImageResult(int requestCode, int resultCode, Intent data) {
        String result = null;
        Uri uri = null;
        RLog.debug("photoflow", "onCustomerImageResult" + requestCode + " " + resultCode + " data:" + data);
        switch (requestCode) {
            case 1:
                // Codes 1 and 5 prefer the temp capture file when it exists and fall back to the
                // returned data URI. If neither gives a path, code 1 does nothing and code 5 shows
                // an error toast.
                File file = new File(CustomerImageController.TEMP_IMAGE_PATH);
                if (!file.exists()) {
                    if (data != null)
                        uri = data.getData();
                } else
                    uri = Uri.fromFile(file);

                result = CustomerImageController.getPathFromUri(this, uri);

                if (result != null) {
                    RLog.debug("photoflow", "showCrop1" + requestCode + " " + resultCode + " data:" + data);
                    // Codes 1 and 2 start the crop with arguments 2 and 0; code 5 uses 1 and 1000
                    // instead.
                    PhotoCropActivity.startCrop(PersonInfoActivity.this, result, 0, 0, 2, 2, 0);
                }
                break;
            case 2:
                // A gallery result must carry data; without it, or when the URI gives no path, an
                // error toast is shown.
                if (data == null) {
                    showToast("获取图片出错");
                    break;
                }
                result = CustomerImageController.getPathFromUri(this, data.getData());
                if (result != null) {
                    RLog.debug("photoflow", "showCrop2" + requestCode + " " + resultCode + " data:" + data);
                    PhotoCropActivity.startCrop(PersonInfoActivity.this, result, 0, 0, 2, 2, 0);
                } else {
                    showToast("获取图片出错");
                    break;
                }
                break;
            case 5:
                File uploadFile = new File(CustomerImageController.TEMP_IMAGE_PATH);
                if (!uploadFile.exists()) {
                    if (data != null)
                        uri = data.getData();
                } else
                    uri = Uri.fromFile(uploadFile);

                result = CustomerImageController.getPathFromUri(this, uri);

                if (result != null) {
                    RLog.debug("photoflow", "showCrop1" + requestCode + " " + resultCode + " data:" + data);
                    PhotoCropActivity.startCrop(PersonInfoActivity.this, result, 0, 0, 2,
                        1, 1000);
                } else {
                    showToast("获取图片出错");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 0 hides the menu button; 1 and 4 show it only with follow state 1; 2 uses the friend menu
     * and 3 the settings menu. Any other value leaves the title bar unchanged. Each call builds a
     * new click listener that replaces the old one, and event 2007 is reported every time.
     */
    public void updateRightMenu(int state, int followRelationState) {

        switch (state) {
            case 0:
                titlebar4.getRightImageView().setVisibility(View.GONE);
                break;
            case 1:
            case 4:
                if (followRelationState == 1) {
                    titlebar4.getRightImageView().setImageResource(R.drawable.gamejoy_moremenu);
                    titlebar4.getRightImageView().setVisibility(View.VISIBLE);
                    titlebar4.getRightLayout().setOnClickListener(new HeadMenuClickListener(this, followRelationState));
                } else {
                    titlebar4.getRightImageView().setVisibility(View.GONE);
                }
                break;
            case 2:
                titlebar4.getRightImageView().setImageResource(R.drawable.gamejoy_moremenu);
                titlebar4.getRightImageView().setVisibility(View.VISIBLE);
                titlebar4.getRightLayout().setOnClickListener(new FriendMenuClickListener(this, followRelationState));
                break;
            case 3:
                titlebar4.getRightImageView().setImageResource(R.drawable.gamejoy_moremenu);
                titlebar4.getRightImageView().setVisibility(View.VISIBLE);
                titlebar4.getRightLayout().setOnClickListener(new SettingsMenuClickListener(this, followRelationState));
                break;
        }
        MainLogicCtrl.statics.reportEventWithValue(2007, 1);
    }

    /**
     * The big face URL is added only when non-empty, while avatarUrl is always put under the key
     * "nick_name_key".
     */
    private void openBigHeadFace() {
        Intent intent = new Intent(PersonInfoActivity.this, BigHeadFaceActivity.class);
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(bigFaceUrl)) {
            bundle.putString("bigface_url", bigFaceUrl);
        }
        bundle.putString("nick_name_key", avatarUrl);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * A null intent or a missing CROP_IMAGE_URL extra returns without starting any upload.
     */
    public void handleCropResult(Intent data) {
        if (data != null) {
            cropImageUrl = data.getStringExtra("CROP_IMAGE_URL");
            if (null == cropImageUrl) {
                return;
            }

            startUploadThread();
        }
    }

    /**
     * The upload runs on its own minimum-priority thread; AvatarUploadThread holds this activity
     * and can read cropImageUrl from it.
     */
    private void startUploadThread() {
        Thread uploadThead = new AvatarUploadThread(this);
        uploadThead.setPriority(Thread.MIN_PRIORITY);
        uploadThead.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relation 0 reports event 310 and any other value reports 288, using the value last
        // stored from the intent or user info.
        if (relationType == 0) {
            MainLogicCtrl.statics.reportEvent(310);
        } else {
            MainLogicCtrl.statics.reportEvent(288);
        }
    }

    /**
     * Builds a two-button dialog with the given OK label and the standard cancel label. The OK
     * listener gets requestCode and the dialog so it can act on the request and dismiss the
     * dialog.
     */
    void showConfirmDialog(String str, String title, int okButtonResId, int requestCode) {
        AlertDialogCustom.Configuration configuration = new AlertDialogCustom.Configuration();
        configuration.title = title;
        configuration.message = str;
        configuration.okButtonResIds[0] = okButtonResId;
        configuration.cancelButtonResIds[0] = R.string.str_cancel;
        AlertDialogCustom dialog = new AlertDialogCustom(this, R.style.dialog, configuration);
        dialog.showDoubleButton(new ConfirmClickListener(this, requestCode, dialog), new CancelClickListener(this,
            dialog));
        dialog.show();
    }

}
