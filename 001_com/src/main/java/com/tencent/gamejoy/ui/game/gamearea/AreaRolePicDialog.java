/*
 * Shows a bottom-anchored picker dialog for choosing either a game area or a user role from a
 * list. Each public constructor builds display names in list order, so a picker index maps
 * straight back to the same position in the source list. It also sets mode (0 for areas, 1 for
 * roles) and then calls setupViews. Confirming reads the picker value and passes the matching list
 * element to the registered listener, while cancelling, or confirming with no values, only
 * dismisses.
 */
package com.tencent.gamejoy.ui.game.gamearea;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.login.wtlogin.UtilTools;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.generalgame.userinfo.UserRoleInfo;

import java.util.List;

import net.simonvt.numberpicker.NumberPicker;

public class AreaRolePicDialog extends Dialog implements android.view.View.OnClickListener {

    private static int dialogWidth = 274;

    private static int dialogHeight = 384;

    private NumberPicker picker;

    /**
     * Display names aligned index-for-index with areas or roles. They stay null when the given
     * list is null or empty.
     */
    private String[] valueNames;

    private AreaRoleInfoChangeListener changeListener;

    private String selectedName = "";

    /**
     * Picker start index used when the current name is not found among the values.
     */
    int selectedIndex = 1;

    /**
     * Single placeholder shown when there is nothing to choose. Confirming while it shows selects
     * nothing, because valueNames is null.
     */
    private String[] emptyValues = new String[]
    {
        "无"
    };

    /**
     * 0 means areas and 1 means roles; it picks which list and which listener method
     * notifySelection uses.
     */
    private int mode = 0;

    private List<GameArea> areas;

    private List<UserRoleInfo> roles;

    Handler handler = new AreaRolePicHandler(this);

    /**
     * Stretches the window to full width and anchors it to the bottom of the screen, using the
     * shared dialog animation.
     */
    private AreaRolePicDialog(Context context, int width, int height, int layout, int theme) {
        super(context, theme);
        setContentView(layout);
        Window window = getWindow();
        window.setWindowAnimations(R.style.style_dialog_animation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    public AreaRolePicDialog(Context context, GameArea currentArea, List<GameArea> areas) {
        this(context, dialogWidth, dialogHeight, R.layout.area_role_chooser_layout, R.style.Theme_dialog);
        if (currentArea != null) {
            // The current area's name is matched against valueNames in setupViews to preselect it.
            selectedName = currentArea.getGameAreaName();
        }

        this.areas = areas;
        if (areas != null && areas.size() > 0) {
            valueNames = new String[areas.size()];
            for (int i = 0; i < areas.size(); i++) {
                valueNames[i] = areas.get(i).getGameAreaName();
            }
        }

        mode = 0;
        setupViews();
    }

    public AreaRolePicDialog(Context context, UserRoleInfo currentRole, List<UserRoleInfo> roles) {
        this(context, dialogWidth, dialogHeight, R.layout.area_role_chooser_layout, R.style.Theme_dialog);
        if (currentRole != null) {
            selectedName = getRoleDisplayName(currentRole);
        }
        this.roles = roles;

        if (roles != null && roles.size() > 0) {
            valueNames = new String[roles.size()];
            for (int i = 0; i < roles.size(); i++) {
                valueNames[i] = getRoleDisplayName(roles.get(i));
            }
        }
        this.mode = 1;
        setupViews();
    }

    /**
     * Must run after valueNames and selectedName are set, which both public constructors do before
     * calling it.
     */
    private void setupViews() {
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        findViewById(R.id.btn_ok).setOnClickListener(this);

        picker = (NumberPicker) findViewById(R.id.area_role_values);
        picker.setInputTextEnable(false);
        picker.setClickable(false);
        picker.setMinValue(0);
        if (valueNames != null && valueNames.length > 0) {
            picker.setMaxValue(0);
            picker.setMaxValue(valueNames.length - 1);
            picker.setDisplayedValues(valueNames);
            // With names [A, B, C] and selectedName B, the picker starts at 1. If the name is
            // absent, it starts at selectedIndex instead.
            int index = UtilTools.indexOf(selectedName, valueNames);
            if (index != -1)
                selectedIndex = index;
            picker.setValue(selectedIndex);
        } else {
            // With no values, the picker shows the one placeholder at index 0.
            picker.setMaxValue(0);
            picker.setMaxValue(emptyValues.length - 1);
            picker.setDisplayedValues(emptyValues);
            picker.setValue(0);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                int selected = picker.getValue();
                // Nothing is reported when there were no values. Otherwise selectedName is updated
                // to the confirmed name before the listener runs.
                if (valueNames != null && selected < valueNames.length) {
                    selectedName = valueNames[selected];
                    notifySelection(selected);
                }
                dismiss();
                break;

        }

    }

    /**
     * Uses the same index into the source list, because valueNames was built from that list in
     * order. A missing listener or an out-of-range index reports nothing.
     */
    public void notifySelection(int selected) {
        switch (mode) {
            case 0:
                if (changeListener != null) {
                    if (areas != null && selected < areas.size()) {
                        changeListener.onAreaSelected(areas.get(selected));
                    }
                }
                break;
            case 1:
                if (changeListener != null) {
                    if (roles != null && selected < roles.size()) {
                        changeListener.onRoleSelected(roles.get(selected));
                    }

                }
                break;
        }
    }

    public void setChangeListener(AreaRoleInfoChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Prefers game_nick, then role_nick, and otherwise returns an empty string. For example, an
     * empty game_nick and a role_nick of Hero gives Hero. Assumes getDataItems() is not null.
     */
    private String getRoleDisplayName(UserRoleInfo role) {
        String gameNick = role.getDataItems().get("game_nick");
        String roleNick = role.getDataItems().get("role_nick");
        String roleNickShow;
        if (TextUtils.isEmpty(gameNick)) {
            if (!TextUtils.isEmpty(roleNick)) {
                roleNickShow = roleNick;
            } else {
                roleNickShow = "";
            }
        } else {
            roleNickShow = gameNick;
        }
        return roleNickShow;
    }

    /**
     * Receives one of the two callbacks per confirmation, depending on the dialog's mode.
     */
    public static interface AreaRoleInfoChangeListener {
        public void onAreaSelected(GameArea area);

        public void onRoleSelected(UserRoleInfo role);
    }
}
