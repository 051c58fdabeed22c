/*
 * Hosts one MineChannelFragment that shows the channels a user has created or joined. start packs
 * a source tag and a user id into the intent. onCreate reads them back, sets the layout, styles
 * the title bar and then builds the fragment with the same two values as its arguments. The
 * reported page id depends on whether that user is the logged-in account.
 */
package com.tencent.gamejoy.ui.channel.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

public class MineChannelActivity extends TActivity {
    private static final String logTag = MineChannelActivity.class
            .getSimpleName();
    private String fromSource;
    private Fragment fragment;
    private long userId = 0;

    public final static void start(Context context, String startModul, long userId) {
        Intent intent = new Intent(context, MineChannelActivity.class);
        intent.putExtra("start_ComeFrom", startModul);
        intent.putExtra("user_id", userId);
        // With single-top, a launch while this activity is already on top of the task goes to that
        // instance instead of creating a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read without a null check, so the activity must be launched through start or
        // another intent carrying both keys. They must be read before initFragment, which forwards
        // them.
        fromSource = getIntent().getExtras().getString("start_ComeFrom");
        userId = getIntent().getExtras().getLong("user_id");
        setContentView(R.layout.posttopic_layout);

        initTitleBar();
        initFragment();
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        getTitlebar().getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineChannelActivity.this.onBackPressed();
            }
        });
        getTitlebar().getRightLayout().setVisibility(View.GONE);
        getTitlebar().getMidTextView().setText("频道");
        getTitlebar().getMidTextView().setTextColor(
                getResources().getColor(R.color.main_color_title));
        getTitlebar().getMidTextView().setTextSize(18);
    }

    // 初始化显示Fragment
    private void initFragment() {
        try {
            // The fragment receives the source tag and user id as arguments and reads them back in
            // its own onCreate.
            fragment = MineChannelFragment.class.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("start_ComeFrom", fromSource);
            bundle.putLong("user_id", userId);
            fragment.setArguments(bundle);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    protected TActivity.ToolbarStyle getToolbarStyle() {
        return TActivity.ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    public String hasBaseApplication() {
        String pageid = "4002";
        // Page id 4002 is used when the viewed user id equals the logged-in uin and 4014
        // otherwise, the same rule as the fragment's getPageId.
        if (userId == MainLogicCtrl.sybLoginManager.getUin()) {
            pageid = "4002";
        } else {
        	// 查看他人发表的频道
            pageid = "4014";
        }
        return pageid;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DLog.debug(logTag, "OnDestory");
    }
}
