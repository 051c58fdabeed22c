/*
 * Shows a bottom dialog where the user picks a game area and a role, then confirms the pair to a
 * listener. Callers pass the identity, the area list and the current selections through setData
 * before the dialog is shown, because onCreate binds the views and calls refreshInfo from those
 * fields. Tapping the area row or the role row opens an AreaRolePicDialog with this dialog as its
 * listener. Choosing an area stores it and requests that area's roles through UserInfoManager.
 * Confirm succeeds only once both an area and a role are set.
 */
package com.tencent.gamejoy.ui.game.gamearea;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.utils.WeakHandler;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.publish.ChannelPublishBaseActivity;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.generalgame.userinfo.UserInfoManager;
import com.tencent.gamemgc.generalgame.userinfo.UserRoleInfo;

import java.util.List;

public class GameAreaUserInfoDialog extends Dialog implements View.OnClickListener, AreaRolePicDialog.AreaRoleInfoChangeListener {
    private static final String TAG = GameAreaUserInfoDialog.class.getSimpleName();

    private static int dialogWidth = 274;

    private static int dialogHeight = 384;

    private static final Interpolator interpolator = new LinearInterpolator();

    /**
     * Static reference to a live dialog, cleared when the dialog detaches from its window.
     */
    private static GameAreaUserInfoDialog currentInstance = null;

    private View backView;

    private View areaInfoView;

    private TextView areaInfoText;

    private ImageView areaInfoIcon;

    private View userInfoView;

    private TextView userInfoText;

    private ImageView userInfoIcon;

    private Button confirmButton;

    private Animation expandAnim;

    private Animation collapseAnim;

    private GameIdentity identity;

    private GameArea area;

    /**
     * Areas offered by the area picker; they are set only through setData.
     */
    private List<GameArea> areas;

    UserRoleInfo role;

    /**
     * Roles offered by the role picker. While this is null or empty, the picker shows its
     * placeholder.
     */
    List<UserRoleInfo> roles;

    private DialogChangeListener changeListener;

    /**
     * Set in the public constructor after the chained constructor returns, so it is still null
     * while the window is being configured.
     */
    private Context context;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.d(TAG, "game area act list da onAttachedToWindow ");
    }

    private static void setCurrentInstance(GameAreaUserInfoDialog instance) {
        GameAreaUserInfoDialog.currentInstance = instance;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setCurrentInstance(null);
        LogUtil.d(TAG, "scan game act list da onDetachedFromWindow ");
    }

    public GameAreaUserInfoDialog(Context context) {
        this(context, dialogWidth, dialogHeight, R.layout.gamearea_userinfo_select_layout, R.style.Theme_dialog);
        this.context = context;
    }

    /**
     * Configures a full-width window pinned to the bottom centre of the screen, using the shared
     * dialog animation.
     */
    private GameAreaUserInfoDialog(Context context, int width, int height, int layout, int theme) {
        super(context, theme);
        setContentView(layout);
        Window window = getWindow();
        window.setWindowAnimations(R.style.style_dialog_animation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(wl);
    }

    /**
     * Only stores the values. The labels change when onCreate or a later selection calls
     * refreshInfo.
     */
    public void setData(GameIdentity identity, List<GameArea> areas, GameArea currentArea, UserRoleInfo currentRole) {
        this.identity = identity;
        this.areas = areas;
        this.area = currentArea;
        this.role = currentRole;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate");
        backView = findViewById(R.id.back_view);
        areaInfoView = findViewById(R.id.gamearea_areainfo_view);
        areaInfoView.setOnClickListener(this);
        areaInfoText = (TextView) findViewById(R.id.gamearea_areainfo_text);
        areaInfoIcon = (ImageView) findViewById(R.id.gamearea_areainfo_icon);

        userInfoView = findViewById(R.id.gamearea_userinfo_view);
        userInfoView.setOnClickListener(this);
        userInfoText = (TextView) findViewById(R.id.gamearea_userinfo_text);
        userInfoIcon = (ImageView) findViewById(R.id.gamearea_userinfo_icon);
        confirmButton = (Button) findViewById(R.id.gamearea_confirm);
        confirmButton.setOnClickListener(this);

        backView.setOnClickListener(new GameAreaBackClickListener(this));

        initAnimations();

        refreshInfo();

        DLApp.postDelayed(new GameAreaDelayedTask(this), 50L);
    }

    /**
     * Expand turns an icon from 0 to -180 degrees about its centre, and collapse turns it back,
     * each over 280 ms. fillAfter keeps the final angle once the animation ends.
     */
    private void initAnimations() {
        expandAnim = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        expandAnim.setInterpolator(interpolator);
        expandAnim.setDuration(280);
        expandAnim.setFillAfter(true);

        collapseAnim = new RotateAnimation(-180.0f, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        collapseAnim.setInterpolator(interpolator);
        collapseAnim.setDuration(280);
        collapseAnim.setFillAfter(true);
    }

    /**
     * Uses the same rule as AreaRolePicDialog: game_nick, else role_nick, else empty. A null area
     * or role shows an empty label. Assumes a non-null role has non-null data items.
     */
    final void refreshInfo() {
        String showArea = area != null ? area.getGameAreaName() : "";
        areaInfoText.setText(showArea);
        String showRole = "";

        if (role != null) {
            String gameNick = role.getDataItems().get("game_nick");
            String roleNick = role.getDataItems().get("role_nick");
            if (TextUtils.isEmpty(gameNick)) {
                if (!TextUtils.isEmpty(roleNick)) {
                    showRole = roleNick;
                }
            } else {
                showRole = gameNick;
            }
        }
        userInfoText.setText(showRole);
    }

    /**
     * Does nothing until both identity and area are known. Results arrive through
     * userInfoListener.
     */
    final void requestRoles() {

        if (identity != null && area != null) {
            UserInfoManager.getInstance().requestUserInfos(identity.getGameId(), area, userInfoListener);
        }

    }

    /**
     * Field initializers like this run during construction, so the listener exists before
     * requestRoles can be called.
     */
    UserInfoManager.OnUserInfosRequestListener userInfoListener = new GameAreaUserInfosListener(this);

    WeakHandler handler = new WeakHandler(Looper.getMainLooper(), new GameAreaHandlerCallback(this));

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both an area and a role must be chosen. A missing one shows a prompt and keeps the
            // dialog open.
            case R.id.gamearea_confirm:
                if (area == null) {
                    Toast.makeText(context, "请选择区服", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (role == null) {
                    Toast.makeText(context, "请选择角色", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (changeListener != null)
                    changeListener.onConfirmed(area, role);

                dismiss();
                break;
            case R.id.gamearea_areainfo_view:
                // Statistics are reported only when the host is a ChannelPublishBaseActivity with
                // publish type 1 or 2. Both types send the same event, with 2 marking the area
                // row.
                if (context != null && context instanceof ChannelPublishBaseActivity) {
                    ChannelPublishBaseActivity pActivity = (ChannelPublishBaseActivity) context;
                    if (pActivity.publishType == 2) {
                        MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, 1, "", "200", "2");
                    } else if (pActivity.publishType == 1) {
                        MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, 1, "", "200", "2");
                    }
                }

                // The picker preselects the current area by name.
                AreaRolePicDialog dialog2 = new AreaRolePicDialog(context, area, areas);
                dialog2.setChangeListener(this);
                dialog2.show();
                break;
            case R.id.gamearea_userinfo_view:
                // Same report as for the area row, but with 3 marking the role row.
                if (context != null && context instanceof ChannelPublishBaseActivity) {
                    ChannelPublishBaseActivity pActivity = (ChannelPublishBaseActivity) context;
                    if (pActivity.publishType == 2) {
                        MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, 1, "", "200", "3");
                    } else if (pActivity.publishType == 1) {
                        MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, 1, "", "200", "3");
                    }
                }

                AreaRolePicDialog dialog = new AreaRolePicDialog(context, role, roles);
                dialog.setChangeListener(this);
                dialog.show();
                break;
        }
    }

    @Override
    public void onAreaSelected(GameArea area) {

        // A null area is ignored. Otherwise roles are requested for the new area, and the
        // previously chosen role stays until another is picked.
        if (area != null) {
            this.area = area;
            requestRoles();
            refreshInfo();

        }
    }

    @Override
    public void onRoleSelected(UserRoleInfo role) {
        // A null role is ignored.
        if (role != null) {
            this.role = role;
            refreshInfo();
        }
    }

    public void setChangeListener(DialogChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public static interface DialogChangeListener {
        public void onConfirmed(GameArea area, UserRoleInfo role);
    }

}
