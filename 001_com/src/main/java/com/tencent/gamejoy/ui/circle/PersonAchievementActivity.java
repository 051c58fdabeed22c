/*
 * Shows the achievement counters of the user whose uin arrives under the intent extra "Uin_Key".
 * onCreate reads that uin, asks the user-info service for the profile with an AchievementHandler
 * that holds this activity, and fills the fields straight away when the service returns an object.
 * The title is set last through onInviteDismissed.
 */
package com.tencent.gamejoy.ui.circle;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.base.TActivity;

public class PersonAchievementActivity extends TActivity
{
    long uin = 0;
    private Handler handler = new AchievementHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.me_achievement_activity);

        Bundle bundle = getIntent().getExtras();
        // getExtras must not be null here. A missing key makes getLong return 0.
        uin = bundle.getLong("Uin_Key");

        loadUserInfo();

        onInviteDismissed();
    }

    private void loadUserInfo()
    {
        BusinessUserInfo info = MainLogicCtrl.userInfoService.getUserInfo(uin, false,
                handler);

        if (info != null)
        {
            showAchievement(info);
        }
    }

    /**
     * An empty day count is shown as "0", so "" becomes "0天". The online time is shown unchanged,
     * and the game count gets "款" appended.
     */
    void showAchievement(BusinessUserInfo info)
    {
        // 连续登陆
        TextView consGameDay = (TextView) contentRoot
                .findViewById(R.id.me_achivement_lianxulogin);
        String consStr = info.getContinuousLoginDays();

        if (TextUtils.isEmpty(consStr))
        {
            consStr = "0";
        }

        consGameDay.setText(consStr + "天");

        // 累计登陆
        TextView totalGameDay = (TextView) contentRoot
                .findViewById(R.id.me_achivement_leijilogin);
        String totalStr = info.getTotalLoginDays();

        if (TextUtils.isEmpty(totalStr))
        {
            totalStr = "0";
        }

        totalGameDay.setText(totalStr + "天");

        // 使用游戏大厅的小时数统计
        TextView usedHour = (TextView) contentRoot
                .findViewById(R.id.me_achivement_usehalltime);
        usedHour.setText(info.getTotalOnlineTime());

        // 玩过游戏数
        TextView playedGame = (TextView) contentRoot
                .findViewById(R.id.me_achivement_playedgame);

        playedGame.setText(info.getTotalPlayedGames() + "款");
    }

    @Override
    protected ToolbarStyle getToolbarStyle()
    {
        return ToolbarStyle.SUB_ACTIVITY;
    }


    /**
     * Only sets the title resource; onCreate calls it after loading the data.
     */
    public void onInviteDismissed()
    {
        super.setTitleRes(R.string.me_chengjiu);
    }

}
