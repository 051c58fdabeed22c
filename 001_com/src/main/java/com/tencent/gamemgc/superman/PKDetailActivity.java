/*
 * Shows one match in detail: start passes a PkBriefInfoBean under pkBriefInfo, and setupModules
 * hands that same bean to a top module and a detail module, added in that order so the top one
 * comes first in uiModules. Opening and sharing are tracked as events.
 */
package com.tencent.gamemgc.superman;

import android.content.Context;
import android.content.Intent;

import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.superman.bean.PkBriefInfoBean;
import com.tencent.gamemgc.superman.controller.PkDetailModule;
import com.tencent.gamemgc.superman.controller.PkDetailTopModule;

/**
 * <功能描述> 对局详情页面
 */
public class PKDetailActivity extends BaseActivity {
    public static void start(Context context, PkBriefInfoBean pkBriefInfo) {
        Intent starter = new Intent(context, PKDetailActivity.class);
        starter.putExtra("pkBriefInfo", pkBriefInfo);
        context.startActivity(starter);
    }

    @Override
    protected void setupModules() {
        MtaHelper.trackEvent(MGCMTAEvent.SuperManPk.SUPERMAN_PK_DETAIL_SHOW.toString());
        setActionBarTitle("对局详情");
        PkBriefInfoBean pkBriefInfo = (PkBriefInfoBean) getIntent().getSerializableExtra("pkBriefInfo");
        if (pkBriefInfo != null) {
            PkDetailTopModule pkDetailTopModule = new PkDetailTopModule(this, pkBriefInfo);
            PkDetailModule pkDetailModule = new PkDetailModule(this, pkBriefInfo);
            uiModules.add(pkDetailTopModule);
            uiModules.add(pkDetailModule);
        } else {
            // Without the bean no module is added, and the list's refresh is completed with false
            // instead.
            listView.setRefreshComplete(false);
        }
    }

    @Override
    protected void onShare() {
        MtaHelper.trackEvent(MGCMTAEvent.SuperManPk.SUPERMAN_PK_DETAIL_SHARE.toString());
    }
}
