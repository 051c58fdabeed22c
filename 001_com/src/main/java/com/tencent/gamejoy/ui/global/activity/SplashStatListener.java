/*
 * On each click, reports operation statistic 1062 carrying the flash logo id as text. The flash
 * logo time and URL do not change what is sent.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.text.TextUtils;
import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class SplashStatListener implements View.OnClickListener {

    SplashStatListener(SplashActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (this.activity.flashLogoTime == 1 && !TextUtils.isEmpty(this.activity.flashLogoUrl)) {
            
        }
        // The id is turned into a string by concatenation; every other argument is fixed.
        MainLogicCtrl.statics.reportOperation("", "1062", 1, this.activity.flashLogoId + "", "200", "04");
    }
    
    private final SplashActivity activity;
}
