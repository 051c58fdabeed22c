/*
 * Shows the current session's user name and session state in two text views through the base
 * class's dataBinder, reading both once when the activity is created.
 */
package com.tencent.wegame.hall.test;

import android.os.Bundle;

import com.tencent.mvx.base.MVXActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.hall.R;

@NavigationBar(title = "私密数据")
public class SecretDataActivity extends MVXActivity {

    /**
     * The keys are bound in the constructor, ahead of onCreate, so the setValue calls there reach
     * tv_userId and tv_session_state.
     */
    public SecretDataActivity() {
        dataBinder.bindView("userId", R.id.tv_userId);
        dataBinder.bindView("state", R.id.tv_session_state);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_secret;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SessionServiceProtocol sessionService = WGServiceManager.getService(SessionServiceProtocol.class);
        dataBinder.setValue("userId", sessionService.getUserName());
        // Shows the enum constant name of the state current at creation; later changes do not
        // appear, because the value is read only here.
        dataBinder.setValue("state", sessionService.getSessionState().getValue().name());
    }
}
