/*
 * Reacts to event-center notifications: a "syblogin" login event triggers loadData with that
 * event, and a "UserInfo" event of kind 2 about the logged-in uin puts the nickname in the title
 * bar and rebinds the first panel. The observers are added in initContentView, and loginUin,
 * profileUin and panels are inherited from BasePersonCenterActivity.
 */
package com.tencent.gamejoy.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.circle.component.PersonInfoPanel;

public class MyCenterActivity extends BasePersonCenterActivity implements View.OnClickListener, Observer {
    @Override
    protected void initContentView() {
        // Registers for login (1) and logout (2) on "syblogin" and for kind 2 on "UserInfo"; every
        // event then reaches onNotify below.
        EventCenter.getInstance().addUIObserver(this, "syblogin", 1);
        EventCenter.getInstance().addUIObserver(this, "syblogin", 2);
        EventCenter.getInstance().addUIObserver(this, "UserInfo", 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    @Override
    public void onRelationUpdated(int relation) {

    }

    @Override
    public void onNotify(Event e) {
        // The base handling runs first for every event.
        super.onNotify(e);
        if ("syblogin".equals(e.source.name)) {
            switch (e.what) {
                case 1:
                    RLog.debug("ChaoQun", "login success");
                    loadData(e);
                    break;
                case 2:
                    RLog.debug("ChaoQun", "logout success");
                    // Logout returns early and skips the UserInfo check below.
                    return;
            }
        }

        if ("UserInfo".equals(e.source.name)) {
            switch (e.what) {
                case 2:
                    // params must be an Object[] whose first entry is the BusinessUserInfo, or the
                    // casts throw here.
                    Object[] obj = (Object[]) e.params;
                    BusinessUserInfo info = (BusinessUserInfo) obj[0];
                    // Only updates about the logged-in uin are applied, and only while a title bar
                    // exists.
                    if (info.getUin() == loginUin && getTitlebar() != null) {
                        TextView titlebarTextview = getTitlebar().getTitleTextView();
                        if (titlebarTextview != null) {
                            titlebarTextview.setText(info.getNickName());
                            if (panels.size() >= 1) {
                                // The first panel is taken to be the PersonInfoPanel and is
                                // rebound with the new info.
                                PersonInfoPanel pip = (PersonInfoPanel) panels.get(0);
                                if (obj.length >= 1) {
                                    pip.bindData(profileUin, loginUin, info);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
