/*
 * Hosts one SendReplyChannelFragment that lists either the channel posts the user published or
 * those they replied to. start puts a mode string under "startModul". onCreate reads it, the title
 * bar picks its caption from it, and initFragment passes it on as the fragment's argument. The
 * same mode also picks the reported page id.
 */
package com.tencent.gamejoy.ui.channel.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.ui.base.TActivity;

public class SendReplyChannelFeedActivity extends TActivity {
    private static final String logTag = SendReplyChannelFeedActivity.class
            .getSimpleName();
    private Fragment fragment;
    private String startModul;

    public final static void start(Context context, String startModul) {
        Intent intent = new Intent(context, SendReplyChannelFeedActivity.class);
        // A launch while this activity is already on top goes to that instance rather than
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("startModul", startModul);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.posttopic_layout);
        // Extras must hold a non-null "startModul" string. It is read here without checks and
        // later compared with equals in the title bar and the page id.
        startModul = getIntent().getExtras().getString("startModul");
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
                SendReplyChannelFeedActivity.this.onBackPressed();
            }
        });
        getTitlebar().getRightLayout().setVisibility(View.GONE);

        // Only the exact value "send" selects the published caption; every other value, including
        // a different casing, gets the replied caption.
        if (startModul.equals("send")) {
            getTitlebar().getMidTextView().setText("我发表的");
        } else {
            getTitlebar().getMidTextView().setText("我回应的");
        }
        getTitlebar().getMidTextView().setTextColor(
                getResources().getColor(R.color.main_color_title));
        getTitlebar().getMidTextView().setTextSize(18);
    }

    // 初始化显示Fragment
    private void initFragment() {
        try {
            fragment = SendReplyChannelFragment.class.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("startModul", startModul);
            // The fragment reads this argument back when it first builds its view.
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
        // 某人发
        if (startModul.equals("send")) {
            return "4003";
        } else {
            // 某人回
            return "4011";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DLog.debug(logTag, "OnDestory");
    }
}
