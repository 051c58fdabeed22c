/*
 * An alert dialog with a custom layout that holds a title and one button, configured through the
 * protected fields before it is created.
 */
package com.tencent.gamemgc.common.ui.component;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.gamejoy.R;

/**
 * 有提示内容的对话框
 * 
 */
public class InfoDialog extends AlertDialog {
    protected TextView titleView;
    protected TextView buttonView;

    protected ListenerAdapter listener;
    protected String title;
    protected String buttonText;
    protected int layoutId;

    public static class ListenerAdapter implements Listener {

        public void onAction() {

        }
    }

    public static interface Listener {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // layoutId, title and buttonText are read only here in onCreate, so they must be set
        // before the first show, and the layout must contain both ids used below.
        setContentView(layoutId);
        // With both cancel paths turned off, neither the back key nor an outside touch closes the
        // dialog; it stays until dismissed in code.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        titleView = (TextView)findViewById(R.id.info_dialog_title);
        titleView.setText(title);

        buttonView = (TextView)findViewById(R.id.info_dialog_button);
        buttonView.setText(buttonText);
        buttonView.setOnClickListener(new InfoDialogButtonListener(this));
    }

    protected InfoDialog(Context context) {
        super(context);
    }
}
