/*
 * A dialog in the shared base layout that holds a title and one content view, sized from the
 * screen of the Activity that hosts it.
 */
package com.tencent.gamejoy.recorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;

public class BaseDialog extends Dialog {
    private Context context = null;
    private View contentView = null;
    private TextView titleView = null;
    private LinearLayout contentLayout = null;

    public BaseDialog(Context context) {
        super(context, R.style.base_dialog);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflater.inflate(R.layout.dialog_base, null);
        setContentView(contentView);
        initViews();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The context must be an Activity because of these casts. The window is 100 pixels
        // narrower and 200 pixels shorter than the screen; for example, a 1080 by 1920 screen
        // gives 980 by 1720.
        lp.width = RecordSettings.getScreenWidth((Activity) context) - 100;
        lp.height = RecordSettings.getScreenHeight((Activity) context) - 200;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    private void initViews() {
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        contentLayout = (LinearLayout) contentView.findViewById(R.id.layout_content);
    }

    public void setDialogTitle(String title) {
        titleView.setText(title);
    }

    public void setContentBody(View view) {
        // Only the first body view is kept; later calls are ignored while a child is present.
        if (contentLayout.getChildCount() == 0) {
            contentLayout.addView(view);
        }
    }
}
