/*
 * Lists a user's recent visitors. onCreate takes the uin from the UIN_KEY extra and binds a
 * RecentVistorAdapter that also receives item clicks and the user's BusinessUserInfo. The layout's
 * empty_view shows while the list is empty, and the title is set last. launch packs the uin into
 * the Intent under that same key.
 */
package com.tencent.gamejoy.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.adapter.RecentVistorAdapter;

//最近来访的界面
public class RecentVistorActivity extends TActivity {
    RecentVistorAdapter adapter;
    ListView listView = null;
    long uin = 0;

    /**
     * Created with this activity at construction, so it exists by the time getUserInfo is handed
     * it in onCreate.
     */
    Handler handler = new RecentVistorHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_recent_vistor_list);

        Bundle bundle = getIntent().getExtras();
        // Without UIN_KEY the uin stays 0, and the lookup below runs with 0.
        if (bundle.containsKey("UIN_KEY")) {
            uin = bundle.getLong("UIN_KEY");
        }
        listView = (ListView) findViewById(R.id.me_recent_vistor_list);
        adapter = new RecentVistorAdapter(this);
        BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getUserInfo(uin, false, handler);
        adapter.setUserInfo(userInfo);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);
        View emptyView = findViewById(R.id.empty_view);
        listView.setEmptyView(emptyView);
        onInviteDismissed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Statistics event 322 is reported on each resume.
        MainLogicCtrl.statics.reportEvent(322);
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    public void onInviteDismissed() {
        super.setTitleRes(R.string.me_rencent_vistor);
    }

    @Override
    public String hasBaseApplication() {
        return "102304";
    }

    public static void launch(Context context, long uin) {
        Intent intent = new Intent(context, RecentVistorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("UIN_KEY", uin);
        intent.putExtras(bundle);
        // No FLAG_ACTIVITY_NEW_TASK is added, so callers should pass an Activity context.
        context.startActivity(intent);
    }

}
