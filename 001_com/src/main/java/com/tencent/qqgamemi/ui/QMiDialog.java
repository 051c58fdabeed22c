package com.tencent.qqgamemi.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of QMi's own dialogs, built with the theme its subclass passes.
 */
public class QMiDialog extends Dialog {

    public QMiDialog(Context context, int theme) {
        super(context, theme);
    }
}
