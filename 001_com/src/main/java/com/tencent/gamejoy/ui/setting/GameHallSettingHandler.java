/*
 * Dispatches the settings screen's messages by code: update-check results, actions that open other
 * screens, logout and a few debug toasts. It shares isStartInfoRequested, confirmDialog and
 * redPointView with GameHallSettingActivity. Code 259 stores the dialog that the 5317 and 5318
 * results later dismiss. Results that arrive when no check is pending are ignored.
 */
package com.tencent.gamejoy.ui.setting;

import TelreZo.TBodyStartRsp;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.start.StartInfoCtrl;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.setting.SettingUtil;
import com.tencent.gamejoy.ui.friend.BlackListActivity;
import com.tencent.gamejoy.ui.login.LoginActivity;

class GameHallSettingHandler extends Handler
{
	
    final GameHallSettingActivity activity;

    GameHallSettingHandler(GameHallSettingActivity gamehallsetting)
    {
        super();
        activity = gamehallsetting;
    }

    public void handleMessage(Message message)
    {
    	int messageCode = message.what;

    	if (messageCode == 5317)
        {
            // Only a requested check shows a result; the flag is cleared so that a repeated reply
            // is not shown twice.
            if(activity.isStartInfoRequested)
            {
            	if(activity.confirmDialog != null)
            	{
                    activity.confirmDialog.dismiss();
            	}
                activity.isStartInfoRequested = false;
                TBodyStartRsp tBodyStartRsp = (TBodyStartRsp)message.obj;
                
                // A null response or missing startInfo leaves the dialog dismissed but shows
                // nothing further.
                if(tBodyStartRsp != null && tBodyStartRsp.startInfo != null)
                {
                    int upgradeType = tBodyStartRsp.startInfo.upgradeType;
                    // Any non-zero upgradeType counts as an update: the red dot appears and, if
                    // gameJoy exists, its client update check runs. Zero hides the dot and shows
                    // the no-update dialog.
                    if(upgradeType != 0)
                    {
                        activity.redPointView.setVisibility(View.VISIBLE);
                        if(GameHallSettingActivity.gameJoy != null)
                        {
                            GameHallSettingActivity.gameJoy.checkClientUpdate(activity.activityInstance);
                        }
                    } else {
                    	activity.redPointView.setVisibility(View.INVISIBLE);
                        UIToolsAssitant.dialogHelper.show(activity.activityInstance, R.string.setting_gamehall_noupdate, null);
                    }
                }
            }
        } else if (messageCode == 5318) {
    		// Failure path with the same cleanup as 5317, followed by an error dialog.
    		if (activity.isStartInfoRequested) {
                if(activity.confirmDialog != null)
                {
                    activity.confirmDialog.dismiss();
                }
                activity.isStartInfoRequested = false;
                UIToolsAssitant.dialogHelper.show(activity.activityInstance, R.string.setting_gamehall_getupdateinfoerror, null);
            }
    	} else if (messageCode == 2200) {
    		
    		RLog.debug("Osprey", "[GameHallSettingActivity handlerMessage]...");
            UITools.showToast("推荐应用服务器返回异常，切换正式环境看...");
    	} else if (messageCode == 900) {
    		UITools.showToast("Http Exception..");
    	} else if (messageCode == 2200) {
    		UITools.showToast("ServerError...");
    	} else if (messageCode == 257) {
    		GameHallAboutActivity.start(activity);
    	} else if (messageCode == 258) {
    		// Code 258 only refreshes the red dot from cached start info, using the same non-zero
    		// rule, and opens no dialog.
    		int upgradeType = SettingUtil.getUpgradeType(StartInfoCtrl.getStartInfo());
            if(upgradeType != 0)
            {
            	activity.redPointView.setVisibility(View.VISIBLE);
            } else {
            	activity.redPointView.setVisibility(View.INVISIBLE);
            }
    	} else if (messageCode == 259) {
            // Stored on the activity so that a later 5317 or 5318 can dismiss it.
            activity.confirmDialog = UIToolsAssitant.dialogHelper.showMessageInfoDialog(activity.activityInstance, R.string.setting_gamehall_updateing, null, R.string.str_cancel, activity.activityInstance);
            activity.onInviteDismissed();
    	} else if (messageCode == 260) {
    		String url = SettingUtil.getAppRecommendUrl();
            final String title = activity.getApplicationContext().getResources().getString(R.string.setting_gamehall_rec);
            GameHallSettingActivity.showWebPage(activity, url, title);
    	} else if (messageCode == 262) {
            // Logout runs before the login screen opens; LogoutConfirmClickListener sends this
            // code.
            MainLogicCtrl.sybLoginManager.logout(true);
            LoginActivity.startLogin(activity);
    	} else if (messageCode == 263) {
    		Intent intent = new Intent(activity, QMiSettingsActivity.class);
    		activity.startActivity(intent);
    	} else if (messageCode == 264) {

    		BlackListActivity.start(activity);

    	} else if (messageCode == 511) {
    		// Opens a fixed web address in whichever app handles ACTION_VIEW.
    		Intent intent = new Intent();
    		intent.setAction(Intent.ACTION_VIEW);
    		intent.setData(
    			Uri.parse("http://builds.example/builddetail.html?jobId=4066"));
    		activity.startActivity(intent);

        } else if (messageCode == 6167) {
        // Code 6167 hands the localized failure text to DLApp.postTask.
        String str = activity.getResources().getString(R.string.msg_set_needconfirm_failed);
        DLApp.postTask(str);
    	}
    }

}
