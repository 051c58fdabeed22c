package com.tencent.qqgamemi;

import android.content.Context;

/**
 * MIUI V5 and V6 hide float windows until the user allows them for the app. The helper shows the
 * notice that tells the user how to allow them, once a run, while the permission is missing.
 */
public class MIUINotifyHelper {

    /** MIUI V6: the float-window switch is in the app's settings, not in V5's permission editor */
    public static boolean miuiV6 = MIUICommon.isMiuiV6();

    /** The notice is still to be shown in this run; cleared once it is shown */
    public static boolean needShowNotify = true;

    /** The user chose to go to the settings from the V6 notice */
    public static boolean settingsRequested = false;

    private final Context context;

    public MIUINotifyHelper(Context context) {
        this.context = context;
    }

    /**
     * On MIUI V5 or V6 without the float-window permission, shows the notice unless it was shown
     * in this run or the user asked not to be reminded.
     */
    public void show() {
        if (needShowNotify && (MIUICommon.isMiuiV5() || MIUICommon.isMiuiV6())
                && !MIUICommon.hasFloatWindowPermission(context)) {
            needShowNotify = false;
            MiuiNotifyDialog.Builder builder = new MiuiNotifyDialog.Builder(context);
            if (builder.shouldShow()) {
                builder.create().show();
            }
        }
    }
}
