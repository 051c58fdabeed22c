/*
 * Shows the detail screen of one PK result as a list made of two UI modules, plus a share action.
 * start stores the PkDetailFlowReqBean under the "params" extra, setupModules reads it back and
 * builds the modules, and onCreate configures the list, attaches the share listener and starts the
 * first load. The result module is enabled and given the manager of the disabled detail list
 * module, so both work from the same manager.
 */
package com.tencent.gamemgc.ttxd.pk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.ui.base.MGCUIModuleListActivity;
import com.tencent.gamemgc.ttxd.pk.bean.PkDetailFlowReqBean;
import com.tencent.gamemgc.ttxd.pk.module.PKDetailListUIModule;
import com.tencent.gamemgc.ttxd.pk.module.PKDetailResultUIModule;

public class PKResultDetailActivity extends MGCUIModuleListActivity {

    private static String TAG = "PKResultDetailActivity";

    private PkDetailFlowReqBean requestBean = null;
    private ShareClickListener shareListener;

    public static void start(Context context, PkDetailFlowReqBean req) {
        Intent intent = new Intent(context, PKResultDetailActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle data = new Bundle();
        // The key must match the one read in setupModules.
        data.putSerializable("params", req);
        intent.putExtras(data);
        context.startActivity(intent);
    }

    public PKResultDetailActivity() {
        super();

        // Created in the constructor so that it exists before onCreate hands it to
        // setLeftClickListener.
        shareListener = new ShareClickListener();
    }

    protected int getIdentityType() {
        return 102;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle("PK详情");

        listView.setMode(1);

        // 配置分享用的底部视图
        listView.getAdapter().prepare(true,
                11,
                TAG,
                R.layout.mgc_ttxd_share_bottom_view);


        // The left click shares a screenshot. onClick passes shareScreenshot the same layout and
        // TAG that were given to prepare above.
        setLeftClickListener(shareListener);

        // 发起第一个请求
        listView.setRefreshing(true);
    }

    @Override
    protected void setupModules() {
        // Null when the activity was started without the "params" extra; the bean is handed to the
        // list module as-is.
        requestBean = (PkDetailFlowReqBean) getIntent().getSerializableExtra("params");

        PKDetailResultUIModule resulModule = new PKDetailResultUIModule(this, GameIdentity.findByGameId(getIdentityType()));
        resulModule.enabled = true;
        this.uiModules.add(resulModule);

        PKDetailListUIModule pkInfoListUIModule = new PKDetailListUIModule(this,requestBean , GameIdentity.findByGameId(getIdentityType()));
        pkInfoListUIModule.enabled = false;
        // The result module is linked to the list module's manager before both modules are added.
        resulModule.setManager(pkInfoListUIModule.getManager());
        this.uiModules.add(pkInfoListUIModule);
    }

    private class ShareClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // The share event is tracked before the screenshot is taken.
            MtaHelper.trackEvent(MGCMTAEvent.TTXDPkEvent.TTXD_PK_INFO_SHARE.toString());
            shareScreenshot(R.layout.mgc_ttxd_share_bottom_view, TAG);
        }
    }

}
