/*
 * Shows the match statistics page for one player: start packs a StatisticsInfoBean into the intent
 * under statisticsInfo, and setupModules reads it back, sets the title and adds a single
 * PkCountListModule. Opening and sharing are each tracked as an event.
 */
package com.tencent.gamemgc.superman;

import android.content.Context;
import android.content.Intent;

import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.superman.bean.StatisticsInfoBean;
import com.tencent.gamemgc.superman.controller.PkCountListModule;

/**
 * <功能描述> 对局统计页面
 */
public class PKCountListActivity extends BaseActivity {
    /**
     * Activity 启动函数
     *
     * @param context   当前context
     * @param statistic statistics
     */
    public static void start(Context context, StatisticsInfoBean statistic) {
        Intent starter = new Intent(context, PKCountListActivity.class);
        starter.putExtra("statisticsInfo", statistic);
        context.startActivity(starter);
    }

    @Override
    protected void setupModules() {
        MtaHelper.trackEvent(MGCMTAEvent.SuperManPk.SUPERMAN_PK_COUNT_SHOW.toString());
        setActionBarTitle("对局统计");
        // The key must match the one start writes; without a bean no module is added and the title
        // stays the default.
        StatisticsInfoBean targetStatisticsBean = (StatisticsInfoBean) getIntent().getSerializableExtra("statisticsInfo");
        if (targetStatisticsBean != null) {
            if (!StringUtils.isBlank(targetStatisticsBean.nick_name)) {
                // A nick name of Ann gives the title Ann的对局; a blank one keeps 对局统计.
                setActionBarTitle(String.format("%s的对局", targetStatisticsBean.nick_name));
            }
            uiModules.add(new PkCountListModule(this, targetStatisticsBean));
        }
    }

    @Override
    protected void onShare() {
        MtaHelper.trackEvent(MGCMTAEvent.SuperManPk.SUPERMAN_PK_COUNT_SHARE.toString());
    }
}
