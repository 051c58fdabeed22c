/*
 * Shows one user's recently played games. onCreate reads USER_ID and USER_TYPE from the extras,
 * sets the title and binds a RecentPlayedGameAdapter. That adapter also handles item clicks and is
 * given the user's BusinessUserInfo. The layout's empty_view appears while the list has no rows.
 */
package com.tencent.gamejoy.ui.circle;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.adapter.RecentPlayedGameAdapter;

/**
 * 最近在玩界面
 */
public class RecentPlayedgameActivity extends TActivity {
    private ListView listView;
    RecentPlayedGameAdapter adapter;
    private long userId;
    private int userType;

    /**
     * Built with this activity at construction, before onCreate, so it already exists when it is
     * passed to getUserInfo.
     */
    Handler handler = new RecentPlayedGameHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_recent_play_list);

        Bundle bundle = getIntent().getExtras();
        userId = bundle.getLong("USER_ID");
        // USER_TYPE defaults to -1 when absent; USER_ID defaults to 0.
        userType = bundle.getInt("USER_TYPE", -1);
        onInviteDismissed();
        listView = (ListView) findViewById(R.id.me_recent_playgame_list);
        adapter = new RecentPlayedGameAdapter(this);
        BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getUserInfo(userId, false, handler);
        adapter.setUserInfo(userInfo);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);
        View emptyView = findViewById(R.id.empty_view);
        listView.setEmptyView(emptyView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Statistics event 321 is reported on every resume, not only on first creation.
        MainLogicCtrl.statics.reportEvent(321);
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    /**
     * Sets the toolbar title to the me_recent_play_lable string.
     */
    public void onInviteDismissed() {
        if (userType == 0) {
            super.setTitleRes(R.string.me_recent_play_lable);
        } else {
            super.setTitleRes(R.string.me_recent_play_lable);
        }
    }
}
