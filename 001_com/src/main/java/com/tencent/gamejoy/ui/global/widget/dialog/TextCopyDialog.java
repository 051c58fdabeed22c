/*
 * Shows a dialog built from layout_copy_dialog whose copy area, when clicked, is handled by a
 * CopyClickListener given this dialog. The caller's text operator is kept in textOperater
 * alongside it.
 */
package com.tencent.gamejoy.ui.global.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;

public class TextCopyDialog extends Dialog {
    private Context context;
    private View copyView;

    CellTextView.OnTextOperater textOperater;

    /**
     * Builds the dialog and shows it in one call, so callers need no reference to it.
     */
    public static void show2(Context context, CellTextView.OnTextOperater operater) {
        new TextCopyDialog(context, operater).show();
    }

    public TextCopyDialog(Context context, CellTextView.OnTextOperater operater) {
        super(context, R.style.TextCopyDialog);
        this.context = context;
        this.textOperater = operater;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_copy_dialog);
        // Touching outside does not close the dialog, so it is dismissed only through its own
        // views or the back key.
        setCanceledOnTouchOutside(false);

        // The layout must contain copyLayout; otherwise findViewById returns null and the next
        // line throws.
        copyView = findViewById(R.id.copyLayout);
        copyView.setOnClickListener(new CopyClickListener(this));
    }
}
