/*
 * A clickable bar that shows the current game area and role name and lets the user switch them
 * through a GameAreaUserInfoDialog. Once a game identity is set, refresh() asks GameAreaManager
 * for the last used area and the area list, and the async callbacks fill currentArea, gameAreas
 * and curUserRoleInfo. When an area is known, dispatchAreaChanged() requests the role from
 * UserInfoManager, and the role result updates the label and the dialog's data. Confirming in the
 * dialog comes back through onConfirmed. Errors, selections and dialog display are reported to an
 * optional OnSwitchAreaListener.
 */
package com.tencent.gamejoy.ui.game.gamearea;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.gamearea.GameAreaManager;
import com.tencent.gamemgc.generalgame.userinfo.UserInfoManager;
import com.tencent.gamemgc.generalgame.userinfo.UserRoleInfo;

import java.util.List;

/**
 * 切换大区，角色显示
 */
public class GameJoyAreaInfoSelectView extends FrameLayout implements View.OnClickListener,
        GameAreaUserInfoDialog.DialogChangeListener {
    static final String LOG_TAG = GameJoyAreaInfoSelectView.class.getSimpleName();
    /**
     * Interpolator for expand/collapse animations.
     */
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    private ImageView expendIndicator;
    private Animation expandAnimation;
    private Animation collapseAnimation;
    private TextView areaTextView;
    /**
     * 切换大区的对话框 *
     */
    private GameAreaUserInfoDialog areaDialog;

    /**
     * Must be set through setGameIdentity or setGameIdAndRefresh before refresh() does anything;
     * the two requests and requestUserInfo all depend on it.
     */
    GameIdentity gameIdentity;
    /**
     * Null until the last-area request answers or the dialog confirms an area, and reset to null
     * if the last-area request fails.
     */
    GameArea currentArea;
    /**
     * 当前角色信息 *
     */
    UserRoleInfo curUserRoleInfo;

    /**
     * Null until the first list result arrives; refresh() only asks for the list while this is
     * null, so later refreshes keep the stored list.
     */
    List<GameArea> gameAreas;

    private GameAreaManager areaManager;

    /**
     * Answers requestLastGameArea(). The role lookup in dispatchAreaChanged only runs from here
     * when a switch listener is already set, so the listener should be attached before refresh().
     */
    private GameAreaManager.OnRequestLastGameAreaListener lastGameAreaListener = new GameAreaManager.OnRequestLastGameAreaListener() {
        @Override
        public void onError(BaseError error) {
            currentArea = null;
            if (switchAreaListener != null) {
                switchAreaListener.onGameAreaError(error);
            }
        }

        @Override
        public void onResult(GameAreaManager.RequestLastGameAreaResult result) {
            currentArea = result.area;
            if (switchAreaListener != null) {
                dispatchAreaChanged();
            }
        }
    };
    /**
     * Stores the area list and pushes it to the dialog together with the identity carried in the
     * result, not the field.
     */
    private GameAreaManager.OnRequestGameAreaListener gameAreaListener = new GameAreaManager.OnRequestGameAreaListener() {
        @Override
        public void onError(BaseError error) {
            if (switchAreaListener != null) {
                switchAreaListener.onGameAreaError(error);
            }
        }

        @Override
        public void onResult(GameAreaManager.RequestGameAreaListResult result) {
            GameJoyAreaInfoSelectView.this.gameAreas = result.areaList;
            if (areaDialog != null) {
                areaDialog.setData(result.identity, result.areaList, currentArea, curUserRoleInfo);
            }
        }
    };

    /**
     * Answers requestUserInfo(): it stores the role, redraws the label, refreshes the dialog only
     * once identity and list are both known, and reports the area again now that the role is
     * present.
     */
    private UserInfoManager.OnUserInfoRequestListener userInfoListener = new UserInfoManager.OnUserInfoRequestListener() {
        @Override
        public void onError(BaseError error) {
            if (switchAreaListener != null) {
                switchAreaListener.onRoleInfoError(error);
            }
        }

        @Override
        public void onResult(UserRoleInfo data) {
            curUserRoleInfo = data;
            checkAreaList();
            if (areaDialog != null && gameAreas != null && gameIdentity != null) {
                areaDialog.setData(gameIdentity, gameAreas, currentArea, curUserRoleInfo);
            }

            if (switchAreaListener != null) {
                switchAreaListener.onAreaSelected(currentArea);
            }
        }
    };

    /**
     * Optional; every callback checks it for null before use.
     */
    OnSwitchAreaListener switchAreaListener;

    /**
     * @return 当前游戏的大区 *
     */
    public GameArea getCurrentGameArea() {
        return currentArea;
    }

    /**
     * @return 当前区的信息 *
     */
    public UserRoleInfo getCurUserRoleInfo() {
        return curUserRoleInfo;
    }

    /**
     * @return 当前角色名字 *
     */
    public String getCurRoleName() {
        // Returns an empty string when no role has been loaded yet.
        return getRoleDisplayName(curUserRoleInfo);
    }

    public GameJoyAreaInfoSelectView(Context context) {
        this(context, null);
    }

    public GameJoyAreaInfoSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so init() runs exactly once per instance.
     */
    public GameJoyAreaInfoSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * @return 游戏标识
     */
    public GameIdentity getGameIdentity() {
        return gameIdentity;
    }

    /**
     * 设置游戏标识
     *
     * @param gameIdentity
     */
    public void setGameIdentity(GameIdentity gameIdentity) {
        this.gameIdentity = gameIdentity;
    }

    /**
     * The whole view is its own click target, which is why onClick compares the clicked view with
     * this.
     */
    private void initViews() {
        setOnClickListener(this);
        areaTextView = (TextView) findViewById(R.id.tv_area);
        expendIndicator = (ImageView) findViewById(R.id.iv_expend_indicate);
    }

    /**
     * Both animations rotate the arrow about its centre over 280 ms; fillAfter keeps it at the end
     * angle, -180 when expanded and 0 when collapsed.
     */
    private void initAnimations() {
        expandAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        expandAnimation.setInterpolator(LINEAR_INTERPOLATOR);
        expandAnimation.setDuration(280);
        expandAnimation.setFillAfter(true);

        collapseAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        collapseAnimation.setInterpolator(LINEAR_INTERPOLATOR);
        collapseAnimation.setDuration(280);
        collapseAnimation.setFillAfter(true);
    }

    private void init(AttributeSet attrs) {
        // Inflated with attachToRoot true, so the lookups in initViews find the children inside
        // this view.
        LayoutInflater.from(getContext()).inflate(R.layout.gamejoy_arearole_select_view, this, true);

        initViews();
        initAnimations();

        // One dialog is created per view and reused for every click.
        areaDialog = new GameAreaUserInfoDialog(getContext());
        areaDialog.setChangeListener(this);
        areaManager = GameAreaManager.getInstance(getContext());
    }

    /**
     * GONE rather than INVISIBLE, so the hidden arrow also gives up its layout space.
     */
    public void setArrowIconVis(boolean isShow) {
        if (expendIndicator != null) {
            if (isShow) {
                expendIndicator.setVisibility(View.VISIBLE);
            } else {
                expendIndicator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置游戏sybid
     *
     * @param gameAppId
     */
    public void setGameIdAndRefresh(long gameAppId) {
        // The lookup is asynchronous. A null result is ignored, which leaves the previous identity
        // and data in place and skips the refresh.
        GameIdentity.findBySybGameAppIdAsync(gameAppId, new GameIdentity.IGameIdentityListener() {
            @Override
            public void onGameIdentityReady(GameIdentity gameInfo) {
                if (gameInfo != null) {
                    gameIdentity = gameInfo;
                    refresh();
                }
            }
        });
    }

    public void refresh() {
        if (gameIdentity != null) {
            // With no area known, the area is fetched first and dispatchAreaChanged runs from the
            // callback; otherwise the stored area is dispatched straight away.
            if (currentArea == null) {
                requestLastGameArea();
            } else {
                dispatchAreaChanged();
            }
            if (gameAreas == null) {
                requestGameAreas(false);
                // WF games request the list a second time, bypassing the cache. Both answers reach
                // gameAreaListener, so whichever arrives last is the one that remains in
                // gameAreas.
                if (gameIdentity != null && gameIdentity.getGameType() != null && gameIdentity.getGameType() == GameIdentity.GameType.WF) {
                    requestGameAreas(true);
                }
            }
        }
    }

    /**
     * The label is updated right away with the area and whatever role is stored, which may belong
     * to the previous area. onAreaSelected fires now and again when the new role arrives.
     */
    final void dispatchAreaChanged() {
        requestUserInfo();
        checkAreaList();
        if (switchAreaListener != null) {
            switchAreaListener.onAreaSelected(currentArea);
        }
    }

    private void requestLastGameArea() {
        areaManager.requestLatestGameArea(gameIdentity, lastGameAreaListener);
    }

    private void requestGameAreas(boolean ignoreCache) {
        areaManager.requestGameAreaList(gameIdentity, ignoreCache, gameAreaListener);
    }

    private void requestUserInfo() {
        // Without both an area and an identity no request is sent and no error is reported.
        if (currentArea != null && gameIdentity != null) {
            UserInfoManager.getInstance().requestUserInfo(gameIdentity.getGameId(), currentArea, userInfoListener);
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
        DLog.debug(LOG_TAG, "onccli");
        if (this == v) {
            // 切换区和角色信息
            if (!areaDialog.isShowing()) {
                // The dialog opens with the cached list, which may still be null; the uncached
                // list fetched here reaches the dialog later through gameAreaListener.
                requestGameAreas(true);
                areaDialog.setData(gameIdentity, gameAreas, currentArea, curUserRoleInfo);
                areaDialog.show();

                if (switchAreaListener != null) {
                    switchAreaListener.onSwitchDialogShown(true);
                }
            }
        }
    }

    final void refreshDisplay() {
        if (currentArea != null) {
            updateAreaText();
        }
    }

    /**
     * Builds "area-role", for example area "Zone 1" with nickname "Bob" gives "Zone 1-Bob". A role
     * without an area gives "-Bob". An empty result leaves the old text on screen.
     */
    private void updateAreaText() {
        StringBuilder roleInfoStr = new StringBuilder();
        if (currentArea != null) {
            roleInfoStr.append(currentArea.getGameAreaName());
        }
        if (curUserRoleInfo != null) {
            roleInfoStr.append("-").append(getRoleDisplayName(curUserRoleInfo));
        }

        CharSequence newText = roleInfoStr;
        if (!TextUtils.isEmpty(newText)) {
            areaTextView.setText(newText);
        }
    }

    public List<GameArea> getGameAreas() {
        return gameAreas;
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
    }

    private void checkAreaList() {
        updateAreaText();
        if (gameAreas != null && gameAreas.size() > 0) {
            for (int i = 0; i < gameAreas.size(); i++) {
                if (currentArea.equals(gameAreas.get(i))) {
                    break;
                }
            }
        }
    }

    /**
     * Prefers the "game_nick" item, then "role_nick", otherwise returns an empty string; both
     * items are cast to String, so they must be strings or null.
     */
    private String getRoleDisplayName(UserRoleInfo userInfo) {
        String displayName = "";
        if (userInfo != null) {
            String roleNameKey = "game_nick";
            String tryKey = "role_nick";
            Object nickObj = userInfo.getDataItems().get(roleNameKey);
            Object roleNickObj = userInfo.getDataItems().get(tryKey);
            if (!TextUtils.isEmpty((String) nickObj)) {
                displayName = (String) nickObj;
            } else if (!TextUtils.isEmpty((String) roleNickObj)) {
                displayName = (String) roleNickObj;
            }
        }
        return displayName;
    }

    @Override
    public void onConfirmed(GameArea area, UserRoleInfo userRoleInfo) {
        if (area != null) {
            this.currentArea = area;
        }
        if (userRoleInfo != null) {
            this.curUserRoleInfo = userRoleInfo;
        }
        refreshDisplay();
        if (switchAreaListener != null) {
            switchAreaListener.onAreaInfoChanged(gameIdentity, currentArea, curUserRoleInfo);
        }

    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public void setOnSwitchAreaListener(OnSwitchAreaListener listener) {
        switchAreaListener = listener;
    }

    /**
     * Callbacks through which the host learns about errors, area selection, confirmed changes and
     * the dialog being shown.
     */
    public interface OnSwitchAreaListener {

        void onGameAreaError(BaseError error);

        void onRoleInfoError(BaseError error);

        void onAreaInfoChanged(GameIdentity gameIdentity, GameArea currentArea, UserRoleInfo userInfo);

        void onAreaSelected(GameArea currentArea);

        void onSwitchDialogShown(boolean show);
    }
}
