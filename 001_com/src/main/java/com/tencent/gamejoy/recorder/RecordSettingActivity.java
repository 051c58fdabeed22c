/*
 * Shows the recording settings in a dialog-sized activity: it inflates the base dialog layout,
 * sets the title, places a RecordSettingView in it and listens for that view's save click. start
 * records in a static field where the screen was opened from. onSave closes the activity and
 * reports that source.
 */
package com.tencent.gamejoy.recorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;

public class RecordSettingActivity extends Activity implements OnSaveListener {

    private View contentRoot = null;
    private RecordSettingView settingView = null;
    private TextView titleView = null;
    private LinearLayout contentLayout = null;
    /**
     * Shared across instances: each start call overwrites it and onSave reads it.
     */
    public static String reportFrom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentRoot = inflater.inflate(R.layout.dialog_base, null);
        setContentView(contentRoot);
        initViews();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is 100 pixels narrower and 200 pixels shorter than the screen, as in
        // BaseDialog.
        lp.width = Utility.getScreenWidth(this) - 100;
        lp.height = Utility.getScreenHeight(this) - 200;
        dialogWindow.setAttributes(lp);
    }

    private void initViews() {
        titleView = (TextView) contentRoot.findViewById(R.id.tv_title);
        contentLayout = (LinearLayout) contentRoot.findViewById(R.id.layout_content);
        setTitleText("录屏设置");
        settingView = new RecordSettingView(this);
        // Without this listener the save button would do nothing, because RecordSettingView
        // ignores the click when no listener is set.
        settingView.setOnListener(this);
        addContent(settingView);
    }
    
    public void setTitleText(String title) {
        titleView.setText(title);
    }
    
    public void addContent(View view) {
        if (contentLayout.getChildCount() == 0) {
            contentLayout.addView(view);
        }
    }
    
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, RecordSettingActivity.class);
        context.startActivity(intent);
        // Set after startActivity returns. onSave runs only after a user click, so it still sees
        // this value.
        reportFrom = from;
    }

    @Override
    public void onSave(View v) {
        this.finish();
        // Event "2033" is reported with the stored source after the activity finishes.
        MainLogicCtrl.statics.reportEventFull(reportFrom, "2033", 0, "4", null);
    }
}
