package com.tencent.gamejoy.ui.global.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A menu sliding up from the bottom of the screen: a column of buttons and, apart from them, a
 * cancel button. A tap on a button reports its index (in the order of addButton) to the
 * OnButtonClickListener; the cancel button cancels the sheet.
 */
public class ActionSheet extends Dialog {

    public interface OnButtonClickListener {
        void onButtonClick(View v, int index);
    }

    private final LinearLayout buttonContainer;
    private final LinearLayout rootView;
    private OnButtonClickListener buttonClickListener;
    private int buttonCount = 0;

    public ActionSheet(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setGravity(Gravity.BOTTOM);
        buttonContainer = new LinearLayout(context);
        buttonContainer.setOrientation(LinearLayout.VERTICAL);
        buttonContainer.setBackgroundColor(Color.WHITE);
        rootView.addView(buttonContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(rootView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /** 放在按钮上方的标题视图 */
    public void setTitleView(View titleView) {
        if (titleView != null) {
            buttonContainer.addView(titleView, 0);
        }
    }

    public void addButton(String text) {
        final int index = buttonCount++;
        TextView button = createButton(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    buttonClickListener.onButtonClick(v, index);
                }
            }
        });
        buttonContainer.addView(button);
    }

    public void addCancelButton(String text) {
        TextView button = createButton(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dip(8);
        button.setBackgroundColor(Color.WHITE);
        rootView.addView(button, params);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    public void setCancelListener(DialogInterface.OnCancelListener listener) {
        setOnCancelListener(listener);
    }

    private TextView createButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.BLACK);
        button.setMinHeight(dip(48));
        return button;
    }

    private int dip(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
