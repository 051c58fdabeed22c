/*
 * Screen for switching between the test and production environments that also shows the current
 * user name. On create, the checkbox starts from EnvConfig.isTestEnv(). Each toggle writes the new
 * choice straight through EnvConfig.setTestEnv, which saves it to disk. It then shows a dialog
 * saying the chosen environment applies after a restart.
 */
package com.tencent.wegame.common.config;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tencent.wegame.common.R;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;

@NavigationBar(
        title = "环境配置"
)
public class ConfigActivity extends WGActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_gj;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckBox cb = (CheckBox) findViewById(R.id.cb_server);
        cb.setChecked(EnvConfig.isTestEnv());
        cb.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // Saved before the dialog appears, so dismissing the dialog does not undo
                        // the switch.
                        EnvConfig.setTestEnv(isChecked);
                        WGDialogHelper.showAlertDialog(
                                ConfigActivity.this,
                                null,
                                "重启以后，即将进入" + (isChecked ? "测试环境" : "正式环境"),
                                "确定",
                                null
                        );
                    }
                }
        );

        // The empty-string concatenation turns a null user name into the text null.
        SessionServiceProtocol sessionServiceProtocol = WGServiceManager.getService(SessionServiceProtocol.class);
        ((TextView) findViewById(R.id.tv_userid)).setText("" + sessionServiceProtocol.getUserName());
    }
}
