/*
 * Applies the server environment picked in the debug chooser list. The clicked position sets both
 * the global environment number and the protocol's environment id, and then the dialog closes and
 * the splash content is shown.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamejoy.app.Global;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * 启动界面，环境项选择
 *
 */
class SplashEnvItemClickListener implements AdapterView.OnItemClickListener {

    SplashEnvItemClickListener(SplashActivity activity, AlertDialogCustom dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        this.activity.getSharedPreferences("debug", Context.MODE_PRIVATE);
        // Positions 0 to 3 map to environments 4, 2, 1 and 3, and positions 1 and 2 share one
        // environment id. Any other position changes nothing, but it still closes the dialog and
        // shows the content.
        switch (position) {
        case 0:
            Global.Const.setEnvironment(4);
            JceCommonData.setEnvironmentId("1216721173");
            break;
        case 1:
            Global.Const.setEnvironment(2);
            JceCommonData.setEnvironmentId("1216721180");
            break;
        case 2:
            Global.Const.setEnvironment(1);
            JceCommonData.setEnvironmentId("1216721180");
            break;
        case 3:
            Global.Const.setEnvironment(3);
            JceCommonData.setEnvironmentId("1213621173");
            break;
        }
        this.dialog.dismiss();
        
       
        this.activity.showSplashContent();
    }
    
    private final SplashActivity activity;
    
    private final AlertDialogCustom dialog;
}
