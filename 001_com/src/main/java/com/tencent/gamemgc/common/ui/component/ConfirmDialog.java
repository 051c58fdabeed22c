/*
 * Two-button confirm dialog with a title. Its layout is inflated in onCreate, so the views exist
 * only once the dialog has been created. Each button closes the dialog and then calls the left or
 * right callback of the ListenerAdapter set through setListener. Back and outside taps cannot
 * cancel it.
 */
package com.tencent.gamemgc.common.ui.component;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.gamejoy.R;

public class ConfirmDialog extends AlertDialog {

    protected String title;
    protected String leftText;
    protected String rightText;
    protected TextView titleView;
    protected TextView leftButton;
    protected TextView rightButton;
    protected int layoutId;

    /**
     * Null until setListener is called, and until then the buttons only close the dialog.
     */
    protected ListenerAdapter listener;
    protected ListenerAdapter defaultListener = new ListenerAdapter();

    public interface Listener {
    }

    /**
     * The callbacks live here because Listener declares none; subclasses override only the ones
     * they need.
     */
    public static class ListenerAdapter implements Listener {

        public void onLeftClick() {
        }

        public void onRightClick() {
        }

    }

    public ConfirmDialog(Context context, String title) {
        // The default button texts come from string resources.
        this(context, title, context.getString(R.string.mgc_topic_confirm_dialog_negative_btn_title_default),
                context.getString(R.string.mgc_topic_confirm_dialog_positive_btn_title_default));
    }

    public ConfirmDialog(Context context, String title, String leftText, String rightText) {
        // This is the default layout; a custom layoutId must contain the title id and both button
        // ids.
        this(context, title, leftText, rightText, R.layout.mgc_dialog_confirm_when_quit);
    }

    public ConfirmDialog(Context context, String title, String leftText, String rightText, int layoutId) {
        super(context, R.style.CommonDialogTheme);

        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // Runs in onCreate, so the title, texts and click listeners take effect when the dialog is
        // first shown.
        setContentView(layoutId);
        setCanceledOnTouchOutside(false);
        // Back and outside taps do nothing, so only the buttons close the dialog.
        setCancelable(false);

        titleView = (TextView) findViewById(R.id.confirm_dialog_title);
        titleView.setText(title);

        leftButton = (TextView) findViewById(R.id.confirm_dialog_left_button);
        leftButton.setText(leftText);
        leftButton.setOnClickListener(new ConfirmLeftClickListener(this));

        rightButton = (TextView) findViewById(R.id.confirm_dialog_right_button);
        rightButton.setText(rightText);
        rightButton.setOnClickListener(new ConfirmRightClickListener(this));
    }

    public void setListener(ListenerAdapter listener) {
        // Fall back to the no-op default when no listener is given
        this.listener = defaultListener;
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * Before onCreate the title is only stored, and it is applied when the views are built.
     */
    public void setTitle(String titlestr) {
        title = titlestr;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    private static class ConfirmLeftClickListener implements android.view.View.OnClickListener {
        private final ConfirmDialog dialog;

        ConfirmLeftClickListener(ConfirmDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(android.view.View v) {
            // The dialog is dismissed before the callback runs.
            dialog.dismiss();
            if (dialog.listener != null) {
                dialog.listener.onLeftClick();
            }
        }
    }

    private static class ConfirmRightClickListener implements android.view.View.OnClickListener {
        private final ConfirmDialog dialog;

        ConfirmRightClickListener(ConfirmDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(android.view.View v) {
            dialog.dismiss();
            if (dialog.listener != null) {
                dialog.listener.onRightClick();
            }
        }
    }
}
