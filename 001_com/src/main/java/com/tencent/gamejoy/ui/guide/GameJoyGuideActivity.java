/*
 * Shows the guide screen and records in shared preferences that the guide, and separately the
 * scan-game list dialog, have been seen. markGuideShown and isGuideShown keep a static flag in
 * step with the stored boolean. Once a true value has been read or written, preferences are not
 * read again. Finishing the activity marks the scan-list dialog preference.
 */
package com.tencent.gamejoy.ui.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.scan.ScanGameActListDialog;

public class GameJoyGuideActivity extends Activity {
    
    private View guideTargetView;
    private View guideView;
    
    private static String PREF_NAME = "gamejoy_guide_show";
    private static boolean guideShown = false;
    
    public static void start(Context context) {
        Intent intent = new Intent(context, GameJoyGuideActivity.class);
        // Starting an activity from a non-Activity context, such as the application or a service,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Any launch failure is only printed, so the caller gets no signal.
        try {
            context.startActivity(intent);
            
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gamejoy_guide_view);
        
        guideView = findViewById(R.id.gamejoy_guide);
        guideView.setOnClickListener(new GuideClickListener(this));
        guideTargetView = findViewById(R.id.gamejoy_guide_target_view);
        guideTargetView.setOnClickListener(new GuideTargetClickListener(this));
        
        DLApp.registerCallback(new GuideAppCallback(this));
    }
    
    @Override
    public void finish() {
        // Every way of finishing marks the scan-list dialog before the activity closes, not only a
        // tap on the guide.
        markScanDialogShown();
        super.finish();
    }
    
    public static void markGuideShown() {
        guideShown = true;
        SharedPreferences.Editor editor = DLApp.getAppContext().getSharedPreferences(PREF_NAME, MODE_PRIVATE).edit();
        editor.putBoolean("gamejoyguideshow", true);
        editor.commit();
    }
    
    public static boolean isGuideShown() {
        // The static cache answers repeat calls without touching preferences. A stored false is
        // read again on every call, because the cache then stays false.
        if (guideShown) {
            return true;
        }
        
        SharedPreferences prefs = DLApp.getAppContext().getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        if (prefs != null) {
            guideShown = prefs.getBoolean("gamejoyguideshow", false);
            return guideShown;
        }
        
        return false;
    }
    
    private void markScanDialogShown() {
        SharedPreferences prefs = DLApp.getAppContext().getSharedPreferences("com.tencent.gamejoy.scangamelist", MODE_PRIVATE);
        // Only the first finish writes the flag and sets ScanGameActListDialog.isDialogShowing.
        // Later finishes leave both untouched; commit writes synchronously.
        if (!prefs.getBoolean("checkNeedShowScanGamelistDialog", false)) {
            ScanGameActListDialog.isDialogShowing = true;
            prefs.edit().putBoolean("checkNeedShowScanGamelistDialog", true).commit();
        }
    }

}
