package com.tencent.qqgamemi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tencent.gamejoy.R;

/**
 * The notice on MIUI that float windows are off for the app, with the way to turn them on: V5
 * opens MIUI's permission editor, V6 the app's settings. "Don't remind me" ticked on cancel stops
 * the notice for good.
 */
public class MiuiNotifyDialog extends Dialog {

    MiuiNotifyDialog(Context context) {
        super(context, R.style.CommonDialogTheme);
    }

    public static class Builder {

        private static final String PREF_NAME = "qmi_miui_notify";

        private static final String KEY_NO_REMIND = "no_remind";

        private final Context context;

        private boolean cancelable = true;

        MiuiNotifyDialog dialog;

        View cancelButton;

        View confirmButton;

        /** "Don't remind me" is ticked */
        boolean checked;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * False once the user cancelled the notice with "don't remind me" ticked.
         */
        public boolean shouldShow() {
            return !getPreferences().getBoolean(KEY_NO_REMIND, false);
        }

        public MiuiNotifyDialog create() {
            dialog = new MiuiNotifyDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.qmi_miui_notify_dialog, null);
            TextView message = (TextView) view.findViewById(R.id.qmi_miui_notify_message);
            message.setText(MIUINotifyHelper.miuiV6 ? R.string.qmi_miui_notify_message_v6
                    : R.string.qmi_miui_notify_message_v5);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.qmi_miui_notify_check);
            checkBox.setOnCheckedChangeListener(new NotifyCheckedListener(this));
            cancelButton = view.findViewById(R.id.qmi_miui_notify_cancel);
            confirmButton = view.findViewById(R.id.qmi_miui_notify_confirm);
            NotifyClickListener clickListener = new NotifyClickListener(this);
            cancelButton.setOnClickListener(clickListener);
            confirmButton.setOnClickListener(clickListener);
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            return dialog;
        }

        void setConfirmEnabled(boolean enabled) {
            confirmButton.setEnabled(enabled);
        }

        /**
         * Cancelled with the box not ticked: the notice comes again in a later run.
         */
        void onCancel() {
        }

        /**
         * Cancelled with "don't remind me" ticked: the notice does not come again.
         */
        void onCancelChecked() {
            getPreferences().edit().putBoolean(KEY_NO_REMIND, true).commit();
        }

        /**
         * V5: opens MIUI's permission editor on this app.
         */
        void onConfirm() {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        /**
         * After confirm: when the user chose the settings on V6, opens the app's settings, where
         * its float-window switch is.
         */
        void afterConfirm() {
            if (MIUINotifyHelper.settingsRequested) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }

        private SharedPreferences getPreferences() {
            return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
    }
}
