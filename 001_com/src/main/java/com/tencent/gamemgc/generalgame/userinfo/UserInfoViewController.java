/*
 * Shows a game role's profile card. It resolves the game area, asks UserInfoManager for role info,
 * and renders a nickname, a red-dot badge and a pair of ViewAnimators that rotate image and text
 * pages every 800 ms. onInit reads the arguments, inflates the layout, binds the views, optionally
 * attaches a SignController and starts loading. Role data then flows from userInfoRequestListener
 * through onRoleInfoLoaded into the views, and out again as two EventCenter events. Only one of
 * three panels (content, loading, error) is visible at a time. The rotation is driven by
 * slideRunnable on a main-thread Handler: registerListeners starts it, getHost cancels it, and
 * scrollScheduled stops it from being posted twice.
 */
package com.tencent.gamemgc.generalgame.userinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Subscriber;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.activity.newsdetail.NewsDetailActivity;
import com.tencent.gamemgc.common.ClientPlatform;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.beacon.BeaconHelper;
import com.tencent.gamemgc.common.ui.component.CircleImageView;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.common.util.TimeWatch;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.connection.SSOAuthType;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.RefreshableViewController;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.gamearea.GameAreaManager;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.generalgame.gameinfo.GameInfoEvent;
import com.tencent.gamemgc.generalgame.gameinfo.GameInfoHolder;
import com.tencent.gamemgc.generalgame.gameinfo.GeneralGameInfo;
import com.tencent.gamemgc.generalgame.sign.SignController;
import com.tencent.gamemgc.model.SybUserInfo;
import com.tencent.gamemgc.model.SybUserInfoManager;
import com.tencent.gamemgc.model.report.ReportZoneEvt;
import com.tencent.gamemgc.ttxd.sociaty.bean.GetAcountInfoProxy;
import com.tencent.mgcproto.gameprofilesvr.TemplateItem;
import com.tencent.mgcproto.gameprofilesvr.TemplateLine;
import com.tencent.mgcproto.gameprofilesvr.e_item_type;

import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * Also acts as the click listener for the content container and the error panel, and onClick
 * dispatches on the view id.
 */
public class UserInfoViewController extends RefreshableViewController implements View.OnClickListener {
    static final ALog.ALogger logger = new ALog.ALogger(UserInfoViewController.class.getSimpleName());

    GameIdentity gameIdentity;
    GameArea gameArea;
    String roleKey;

    /**
     * Bound to the main looper so slideRunnable runs on the UI thread, where the animators may be
     * touched.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    //如果这个字段为false,不会出现滚动
    private boolean sliding;
    /**
     * True while slideRunnable is queued on handler. registerListeners checks it so the runnable
     * is never queued twice, and getHost clears it after removing the callback.
     */
    private volatile boolean scrollScheduled;

    private ViewGroup userInfoContainer;
    private TextView usernameView;
    private ViewAnimator imgAnimator;
    ViewAnimator textAnimator;
    private View redDotView;

    private ViewGroup loadingView;
    private ViewGroup errorOrEmptyView;
    private TextView loadErrorView;

    /**
     * Number of template lines that produced an image/text page in the last render. Rotation is
     * turned on only when this exceeds 1.
     */
    private int slidingCount = 0;
    /**
     * Last role info that loaded without being null. Taps on the card are ignored until this is
     * set, and buildH5Url reads the ruid and "role_type" from it.
     */
    private UserRoleInfo roleInfo;
    /**
     * Starts as the third argument and is replaced by the role info's URL on each load that
     * succeeds.
     */
    private String h5Address;

    private SignController signController;
    private boolean signEnabled;

    UserInfoManager userInfoManager;
    /**
     * Opened lazily; the preferences file name is the current user id followed by "redDot", so the
     * badge state is kept per user.
     */
    private SharedPreferences redDotPrefs;

    /**
     * Reset at the start of every load, so reportBeacon measures the time from the load until the
     * role info result or error.
     */
    TimeWatch timeWatch = new TimeWatch();
    private boolean usingDefaultNick;

    @Override
    protected void onInit() {
        super.onInit();
        GameInfoHolder.getInstance().registerSubscriber();
        userInfoManager = UserInfoManager.getInstance();
        // Arguments must be read first: updateSignInfoView needs signEnabled, and registerGameInfo
        // needs gameIdentity.
        exitStarted();
        inflateLayout(R.layout.mgc_userinfo_view_controller);
        // View lookups work only after inflateLayout, and loadUserInfo relies on them through
        // showLoading.
        exitResumed();
        updateSignInfoView();
        enterResumed();
        GetAcountInfoProxy.getInstance(getContext()).registerGameInfo(gameIdentity);
        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The area-switch subscriber is removed only here, so it stays active across pause and
        // resume.
        EventCenter.getInstance().removeObserver(areaRoleSwitchSubscriber);
        GameInfoHolder.getInstance().unregisterSubscriber();
        GetAcountInfoProxy.getInstance(getContext()).unregisterGameInfo(gameIdentity);
    }

    private void updateSignInfoView() {
        // Only when the second argument was true is a SignController created and hosted in the
        // sign container. Otherwise signController stays null and updateSignInfo does nothing.
        if (signEnabled) {
            signController = new SignController();
            signController.setArguments(new Object[]{gameIdentity});
            addChild(signController, R.id.ll_sign_container);
        }
    }

    private void exitStarted() {
        // Expects at least three arguments, in the order GameIdentity, Boolean sign flag and H5
        // address String. With fewer, all three fields keep their default values.
        if (getArguments().length > 2) {
            gameIdentity = (GameIdentity) getArguments()[0];
            signEnabled = (Boolean) getArguments()[1];
            h5Address = (String) getArguments()[2];
        }
    }

    private void exitResumed() {
        userInfoContainer = (ViewGroup) findView(R.id.ll_user_info_container);
        userInfoContainer.setOnClickListener(this);

        usernameView = (TextView) findView(R.id.tv_username);
        imgAnimator = (ViewAnimator) findView(R.id.va_img_container);
        textAnimator = (ViewAnimator) findView(R.id.va_text_container);

        // Both animators use the same in and out animations, so the image and text pages slide
        // together.
        imgAnimator.setInAnimation(getContext(), R.anim.mgc_user_info_slide_in);
        imgAnimator.setOutAnimation(getContext(), R.anim.mgc_user_info_slide_out);

        textAnimator.setInAnimation(getContext(),R.anim.mgc_user_info_slide_in);
        textAnimator.setOutAnimation(getContext(),R.anim.mgc_user_info_slide_out);

        redDotView = findView(R.id.iv_red_dot);

        loadingView = (ViewGroup) findView(R.id.ll_loading);
        errorOrEmptyView = (ViewGroup) findView(R.id.ll_error_or_empty);
        errorOrEmptyView.setOnClickListener(this);
        loadErrorView = (TextView) findView(R.id.tv_load_error);
    }

    private void enterResumed() {
        // Subscribes to area/role switch events for the controller's whole lifetime.
        EventCenter.getInstance().addObserver(areaRoleSwitchSubscriber, AreaAndRoleSwitchHelper.AreaAndRoleSwitchEvent.class);
    }

    private void loadUserInfo() {
        showLoading();
        // Marks the start of the timing that the user-info beacon reports.
        timeWatch.reset();
        if (gameArea == null) { // 如果不是首次加载,直接用上次获取的
            // Asks for the latest area for this game. On success it stores the area and goes on to
            // request role info. On failure it shows the error panel, and the user can tap that
            // panel to retry.
            GameAreaManager.getInstance(getContext()).requestLatestGameArea(gameIdentity, new GameAreaManager.OnRequestLastGameAreaListener() {
                @Override
                public void onResult(GameAreaManager.RequestLastGameAreaResult result) {
                    logger.debug("request for gameArea success " + result);
                    gameArea = result.area;
                    notifyRefreshDone(false);
                }

                @Override
                public void onError(BaseError error) {
                    logger.error("get GameArea failed,code:" + error.getCode() + ",msg:" + error.getMessage());
                    showError("加载失败，重新加载");
                }

                public void onRequestSuccess(List<GameArea> data) {
                    logger.debug("request for gameArea success " + data);
                }
            });
        } else {
            // When gameArea is already known, for example after an area switch set it, the area
            // request is skipped and role info is requested directly.
            notifyRefreshDone(false);
        }
    }


    @Override
    protected void onRefreshStart() {
    }

    private void notifyRefreshDone(boolean isRefresh) {
        // Cancels any pending rotation before the role info callback rebuilds the animators'
        // children.
        getHost();
        // The return value tells whether cached data existed. The loading panel is shown again
        // only when there was no cache and this call is a refresh.
        boolean hasCache = userInfoManager.requestUserInfoWithRole(gameIdentity.getGameId(), gameArea, roleKey, userInfoRequestListener);
        if (!hasCache && isRefresh) {
            showLoading();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the page rotation if an earlier load turned it on.
        registerListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the rotation while paused, so the handler does not keep animating a hidden view.
        getHost();
    }

    /**
     * 此接口仅仅用来提供数据
     */
    private void broadcastRoleInfo(UserRoleInfo userRoleInfo) {
        // Publishes the role data items twice: raw, in a UserRoleInfoChangeEvent for this game and
        // area, and in structured form through broadcastGameInfo.
        EventCenter.getInstance().notify(new UserRoleInfoChangeEvent(gameIdentity.getGameId(),gameArea,userRoleInfo.getDataItems()));
        broadcastGameInfo(gameArea,userRoleInfo.getDataItems()); //广播帐号信息
    }

    private void onRoleInfoLoaded(UserRoleInfo userRoleInfo) {
        // A null result counts as a load failure and shows the error panel.
        if (userRoleInfo != null) {
            updateSignInfo(userRoleInfo);

            h5Address = userRoleInfo.getH5Url();
            String msg = "onRequestSucess h5 addr:" + h5Address;
            logger.debug(msg);

            // Storing roleInfo is what lets a card click open the H5 page.
            roleInfo = userRoleInfo;
            showContent();
            broadcastRoleInfo(userRoleInfo);

            usernameView.setText(resolveNickname(userRoleInfo));
            updateRedDot();
            List<TemplateLine> lines = userRoleInfo.getLines();
            logger.debug("onRequestSuccess:" + userRoleInfo);
            if (lines != null) {
                // The counter and both animators are reset before pages are added again, so
                // repeated loads do not pile up children. For example, three lines of which two
                // qualify give slidingCount 2, which turns rotation on.
                slidingCount = 0;
                imgAnimator.removeAllViews();
                textAnimator.removeAllViews();
                for (int i = 0; i < lines.size(); i++) {
                    TemplateLine templateLine = lines.get(i);
                    addTemplateLine(templateLine);
                }
                logger.debug("slidingCount:"+slidingCount);
                // A single page needs no rotation, so sliding stays as it was.
                if (slidingCount > 1) {
                    sliding = true;
                    registerListeners();
                }
            }
        } else {
            logger.error("userRoleInfo is null");
            showError("加载失败，重新加载");
        }
    }

    private void broadcastGameInfo(GameArea gameArea, Map<String, String> dataItems) {
        GeneralGameInfo generalGameInfo = new GeneralGameInfo();
        // Each data item is optional. A missing key leaves the matching GeneralGameInfo field at
        // its default.
        if (dataItems != null) {
            String nickname = dataItems.get("role_nick");
            if (nickname != null) {
                generalGameInfo.nickInGame = nickname;
            }

            String levelStr = dataItems.get("level");
            if (levelStr != null) {
                // The level is parsed after trimming, so " 35 " becomes 35. A non-numeric value is
                // ignored and the level is left unset.
                try {
                    generalGameInfo.level = Integer.parseInt(levelStr.trim());
                } catch (Exception ignored) {}
            }

            String roleId = dataItems.get("ruid");
            if (roleId != null) {
                generalGameInfo.roleId  = roleId;
            }
        }

        // Account, platform and area fields come from gameArea, not from the role data.
        generalGameInfo.accountType = SSOAuthType.fromValue(gameArea.getAccountType());
        generalGameInfo.openIdInGame = gameArea.getGameOpenId();
        generalGameInfo.platformType = ClientPlatform.fromValue(gameArea.getPlatformId());
        generalGameInfo.areaId = gameArea.getGameAreaId();
        generalGameInfo.areaName  = gameArea.getGameAreaName();
        generalGameInfo.areaNameAlias = gameArea.getGameAreaNameAlia();

        GameInfoEvent gameInfoEvent = new GameInfoEvent();
        gameInfoEvent.gameIdentity = gameIdentity;
        gameInfoEvent.gameInfo = generalGameInfo;
        logger.debug("broadcastInfo:" + gameInfoEvent);
        EventCenter.getInstance().notify(gameInfoEvent);
    }

    private void updateRedDot() {
        if (shouldShowRedDot()) {
            redDotView.setVisibility(View.VISIBLE);
        } else {
            redDotView.setVisibility(View.GONE);
        }
    }

    /**
     * Defaults to true, so the dot shows until dismissRedDot writes false under the game id plus
     * "isShow", e.g. "1001isShow" for game id 1001.
     */
    private boolean shouldShowRedDot() {
        if (redDotPrefs == null) {
            redDotPrefs = getContext().getSharedPreferences(MGCContext.getInstance().getUserId() + "redDot", Context.MODE_PRIVATE);
        }
        return redDotPrefs.getBoolean(gameIdentity.getGameId() + "isShow", true);
    }

    private boolean redDotDismissed = false;
    private void dismissRedDot() {
        // Skips repeated preference writes after the first dismissal in this controller. The
        // stored false persists for later instances.
        if (redDotDismissed) {
            return;
        }
        if (redDotPrefs == null) {
            redDotPrefs = getContext().getSharedPreferences(MGCContext.getInstance().getUserId() + "redDot", Context.MODE_PRIVATE);
        }
        // commit writes synchronously, so the dismissal is saved before the web page opens.
        redDotPrefs.edit().putBoolean(gameIdentity.getGameId() + "isShow", false).commit();
        redDotDismissed = true;
    }

    private void updateSignInfo(UserRoleInfo userRoleInfo) {
        // Nothing is done without a hosted SignController and a resolved area.
        if (signController != null && gameArea != null) {
            String gameOpenId = gameArea.getGameOpenId();
            // Each is a two-way choice: any account type other than the tested constant gives WX,
            // and any platform id other than PLATFORMID_ANDROID gives IOS.
            SSOAuthType ssoAuthType = (gameArea.getAccountType() == GameArea.ACCOUNT_TYPE_QQ ? SSOAuthType.QQ : SSOAuthType.WX);
            ClientPlatform clientPlatform = (gameArea.getPlatformId() == GameArea.PLATFORMID_ANDROID ? ClientPlatform.ANDROID : ClientPlatform.IOS);

            // Reads "game_nick", while the header shows "role_nick". A missing value is passed on
            // as an empty string.
            String nickName = userRoleInfo.getDataItems().get("game_nick") != null ? userRoleInfo.getDataItems().get("game_nick") : "";
            int areaId = gameArea.getGameAreaId();
            String areaName = gameArea.getGameAreaName();

            String roleId = userRoleInfo.getRuid();
            signController.setSignParams(gameOpenId, ssoAuthType, clientPlatform,
                    nickName, areaId, areaName, roleId);
        }
    }

    /**
     * showLoading, showError and showContent each leave only one of the three panels visible. The
     * visibility checks skip calls that would change nothing.
     */
    private void showLoading() {
        if (userInfoContainer.getVisibility() != View.GONE) {
            userInfoContainer.setVisibility(View.GONE);
        }
        if (errorOrEmptyView.getVisibility() != View.GONE) {
            errorOrEmptyView.setVisibility(View.GONE);
        }
        if (loadingView.getVisibility() != View.VISIBLE) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    private void showError(String msg) {
        if (userInfoContainer.getVisibility() != View.GONE) {
            userInfoContainer.setVisibility(View.GONE);
        }
        if (errorOrEmptyView.getVisibility() != View.VISIBLE) {
            errorOrEmptyView.setVisibility(View.VISIBLE);
        }
        if (loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
        }

        // The message appears in the error panel, and tapping that panel retries the load.
        loadErrorView.setText(msg);
    }

    private void showContent() {
        if (userInfoContainer.getVisibility() != View.VISIBLE) {
            userInfoContainer.setVisibility(View.VISIBLE);
        }
        if (loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
        }
        if (errorOrEmptyView.getVisibility() != View.GONE) {
            errorOrEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * A line becomes a page only if it has at least two items, the first an image URL or face URL
     * and the second text. Other lines are skipped and do not add to slidingCount.
     */
    private void addTemplateLine(TemplateLine templateLine) {
        List<TemplateItem> items = templateLine.items;
        if (items != null && items.size() > 1) {
            TemplateItem item1 = items.get(0);
            TemplateItem item2 = items.get(1);
            if ((item1.item_type.intValue() == e_item_type.E_ITEM_TYPE_IMG_URL.getValue()
                || item1.item_type.intValue() == e_item_type.E_ITEM_TYPE_SYB_FACE_URL.getValue())
                && item2.item_type.intValue() == e_item_type.E_ITEM_TYPE_TEXT.getValue()) {
                // Face URLs get a circular image with a default head placeholder and a 2 dp
                // translucent white border. Plain image URLs use an MGCImageView that loads
                // asynchronously.
                if (item1.item_type.intValue() == e_item_type.E_ITEM_TYPE_SYB_FACE_URL.getValue()) {
                    CircleImageView imageView = new CircleImageView(getContext());
                    imageView.setImageResource(R.drawable.mgc_ic_default_head_img);
                    imageView.setBorderWidth(DeviceUtils.dipToPx(getContext(), 2));
                    imageView.setBorderColor(0x66ffffff);
                    imageView.setImageUrl(byteStringToString(item1.item_value));
                    // -1, -1 is MATCH_PARENT for both width and height.
                    imgAnimator.addView(imageView, -1,-1);
                } else {
                    MGCImageView mgcImageView = new MGCImageView(getContext());
                    mgcImageView.setAsyncImageUrl(byteStringToString(item1.item_value));
                    imgAnimator.addView(mgcImageView, -1,-1);
                }

                TextView tv = new TextView(getContext());
                tv.setSingleLine(true);
                tv.setTextColor(0x88ffffff);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tv.setText(byteStringToString(item2.item_value));
                // Each text view is added in the same order as its image, so child n in both
                // animators belongs to the same line and showNext keeps them in step.
                textAnimator.addView(tv);

                slidingCount++;
            }
        }
    }

    /**
     * Decodes the bytes as UTF-8 and passes null through unchanged.
     */
    private static String byteStringToString(ByteString byteString) {
        return byteString != null ? byteString.utf8() : null;
    }

    /**
     * Prefers the "role_nick" data item. A null map, a missing key or an empty string falls back
     * to the account nickname from SybUserInfoManager.
     */
    private String resolveNickname(UserRoleInfo userRoleInfo) {
        Map<String, String> dataItems = userRoleInfo.getDataItems();
        String roleNick = null;
        if (dataItems != null) {
            roleNick = dataItems.get("role_nick");
        }
        String userName;
        if (TextUtils.isEmpty(roleNick)) {
            //获取默认的昵称
            userName = SybUserInfoManager.getInstance().getSybUserInfo().getNickName();
            usingDefaultNick = false;
        } else {
            userName = roleNick;
            usingDefaultNick = true;
        }
        return userName;
    }

    /**
     * Posts slideRunnable after 800 ms only when rotation is on and nothing is already queued.
     */
    public void registerListeners() {
        if (!scrollScheduled && sliding) {
            handler.postDelayed(slideRunnable, 800L);
            scrollScheduled = true;
        }
    }

    /**
     * Removes a queued slideRunnable and clears scrollScheduled. It is called on pause and before
     * each role info request.
     */
    public void getHost() {
        if (scrollScheduled) {
            handler.removeCallbacks(slideRunnable);
            scrollScheduled = false;
        }
    }

    /**
     * Advances both animators by one page, with ViewAnimator wrapping from the last child back to
     * the first. It then posts itself again every 800 ms until getHost removes it.
     */
    Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            if (imgAnimator != null) {
                imgAnimator.showNext();
                textAnimator.showNext();
            }
            handler.postDelayed(this, 800L);
        }
    };

    /**
     * Reacts to account info changes: it reloads when usingDefaultNick is set, and reloads again
     * when an area is known.
     */
    private SybUserInfoManager.OnSybUserInfoChangeListener sybUserInfoChangeListener = new SybUserInfoManager.OnSybUserInfoChangeListener() {
        @Override
        public void onSybUserInfoChanged(SybUserInfo info) {
            updateGameRoleUserInfo();
            if (gameArea != null) {
                loadUserInfo();
            }
        }

        private void updateGameRoleUserInfo() {
            if (usingDefaultNick) {
                loadUserInfo();
            }
        }
    };

    private Subscriber<AreaAndRoleSwitchHelper.AreaAndRoleSwitchEvent> areaRoleSwitchSubscriber = new Subscriber<AreaAndRoleSwitchHelper.AreaAndRoleSwitchEvent>() {
        @Override
        public void receive(AreaAndRoleSwitchHelper.AreaAndRoleSwitchEvent areaAndRoleSwitchEvent) {
            // Events with no area are ignored.
            if (areaAndRoleSwitchEvent == null) {
                return;
            }
            if (areaAndRoleSwitchEvent.getGameArea() == null) {
                return;
            }
            // Reloads only when an area is already set and the new one is not equal to it. Setting
            // gameArea first makes loadUserInfo skip the area request.
            if (gameArea != null && areaAndRoleSwitchEvent.getGameArea() != null &&
                !gameArea.equals(areaAndRoleSwitchEvent.getGameArea())) {
                gameArea = areaAndRoleSwitchEvent.getGameArea();
                showLoading();
                loadUserInfo();
            }
        }
    };

    private UserInfoManager.OnUserInfoRequestListener userInfoRequestListener = new UserInfoManager.OnUserInfoRequestListener() {
        @Override
        public void onResult(UserRoleInfo userRoleInfo) {
            logger.debug("userInfoRequestListener#onRequestSucess：" + userRoleInfo);
            onRoleInfoLoaded(userRoleInfo);
            // The beacon result is "0" for non-null role info and "1" for a null result or an
            // error. The elapsed time comes from the timeWatch reset in loadUserInfo.
            reportBeacon(BeaconHelper.EVENT_CODE_6, userRoleInfo != null ? "0" : "1");
        }

        @Override
        public void onError(BaseError error) {
            reportBeacon(BeaconHelper.EVENT_CODE_6, "1");
            logger.error("requestUserInfoFailed card:" + error.getCode() + " msg:" + error.getMessage());
            showError("加载失败，重新加载");
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_user_info_container: {
                // Until role info loads, taps do nothing. After that, a tap saves the red dot as
                // dismissed, hides it, opens the H5 page and reports the click.
                if (roleInfo != null) {
                    String paramUrl = buildH5Url(h5Address);
                    logger.info("paramUrl:" + paramUrl);
                    dismissRedDot();
                    redDotView.setVisibility(View.GONE);
                    NewsDetailActivity.tryOpenWebView(getContext(), paramUrl, gameIdentity.getGameId());
                    ReportZoneEvt.reportClickUserInfo(gameIdentity.getGameId()); // 上报点击游戏信息点
                }
            }
            break;
            case R.id.ll_error_or_empty: {
                // The error panel also works as a retry button.
                loadUserInfo();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Appends area and role parameters as a query, so an address "P" becomes
     * "P?gameOpenId=…&gameId=…&…&gameAppId=…". Area names are URL-encoded, and a null alias,
     * roleId or roleType becomes an empty value. Without an area or role info, the address is
     * returned unchanged.
     */
    private String buildH5Url(String h5Address) {
        if (gameArea != null && roleInfo != null) {
            String roleId = roleInfo.getRuid();
            String roleType = roleInfo.getDataItems().get("role_type");
            StringBuilder urlBuilder = new StringBuilder(h5Address);
            urlBuilder.append("?");
            urlBuilder.append("gameOpenId=").append(gameArea.getGameOpenId());
            urlBuilder.append("&gameId=").append(gameIdentity.getGameId());
            urlBuilder.append("&gameAreaId=").append(gameArea.getGameAreaId());
            urlBuilder.append("&gameAreaName=").append(Uri.encode(gameArea.getGameAreaName()));
            urlBuilder.append("&gameAreaNameAlia=").append(gameArea.getGameAreaNameAlia() != null ? Uri.encode(gameArea.getGameAreaNameAlia()) : "");
            urlBuilder.append("&platformId=").append(gameArea.getPlatformId());
            urlBuilder.append("&accountType=").append(gameArea.getAccountType());
            urlBuilder.append("&roleId=").append(roleId != null ? roleId : "");
            urlBuilder.append("&roleType=").append(roleType != null ? roleType : "");
            urlBuilder.append("&gameAppId=").append(gameIdentity.getGameAppIdByAccount(gameArea.getAccountType()));
            return urlBuilder.toString();
        } else {
            return h5Address;
        }
    }

    private void reportBeacon(int event, String result) {
        // Game id 0 is reported when no GameIdentity was passed in.
        int gameId = 0;
        if (gameIdentity != null) {
            gameId = gameIdentity.getGameId();
        }
        BeaconHelper.reportEvent(event, timeWatch.getElapsedMillis(), gameId, result);
    }

}
