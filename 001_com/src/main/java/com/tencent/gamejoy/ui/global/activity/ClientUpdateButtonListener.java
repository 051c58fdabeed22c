/*
 * Drives the update download button. Each click reads the update task's category and then does one
 * of three things: it pauses the download, restarts it after clearing the status text, or installs
 * the downloaded package.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.TContext;

class ClientUpdateButtonListener implements View.OnClickListener {

    ClientUpdateButtonListener(ClientUpdateActivity activity) {
        this.activity  = activity;
    }

    @Override
    public void onClick(View view) {
 
        // Before an update task exists, a click does nothing.
        if (this.activity.updateTask != null) {
            switch (this.activity.updateTask.getCategory()) {
            case 1:
                // Category 1 pauses the task through the shared download controller and passes 1
                // as the pause argument.
                MainLogicCtrl.download.pauseDownload(this.activity.updateTask, 1);
                break;
            
            case 2: // 暂停下载
            case 4: // 下载失败
                if (this.activity.statusText != null) {
                    // The status line is reset to empty text and the default skin colour before
                    // the restart, so an earlier message is not left on screen.
                    this.activity.statusText.setText("");
                    this.activity.statusText.setTextColor(this.activity.getResources().getColor(R.color.default_skin_text_color));
                }
                MainLogicCtrl.download.startDownload(this.activity.updateTask);
                break;
                
            case 3: // 下载成功，点击安装
                // Installation is skipped when the task has no file path.
                if (this.activity.updateTask.getFilePath() != null) {
                    TContext.installLocalApk(this.activity.updateTask.getFilePath());
                }
                break;
                
            // Any other category, such as 0, leaves the click without effect.
            default:
                break;
            }


        }
    }
    
    private final ClientUpdateActivity activity;
}
