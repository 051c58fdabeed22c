/*
 * Lets the user pick a channel to share content to. It reads a ShareData extra and closes with a
 * toast if that is missing or invalid; otherwise it shows ChannelRecentVisitFragment with the data
 * and opens channel search when the search box is tapped. The activity registers on WGEventBus in
 * onCreate, and a chat-launch-success topic finishes it. shareToChannel is the entry point,
 * starting it in a new task from the application context.
 */
package com.tencent.wegame.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.eventbus.TopicSubscribe;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.sharex.ShareData;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.inject.InjectUtil;
import com.tencent.wegame.framework.app.activity.WGActivity;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public class ShareToChannelActivity extends WGActivity {

    private ChannelRecentVisitFragment recentVisitFragment;

    public static final String SHARE_DATA_KEY = "SHARE_DATA_KEY";
    private ShareData shareData = null;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Serializable extra = intent.getSerializableExtra(SHARE_DATA_KEY);
        if (extra instanceof ShareData) {
            shareData = (ShareData) extra;
            if (recentVisitFragment != null) {
                recentVisitFragment.setShareData(shareData);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Serializable extra = intent.getSerializableExtra(SHARE_DATA_KEY);
        if (extra instanceof ShareData) {
            shareData = (ShareData) extra;
        }

        // && binds tighter than ||, so this rejects a null shareData, a type other than 1, 2 or 3,
        // or null data. For example, type 2 with null data is rejected, and type 4 is always
        // rejected.
        if (shareData == null || shareData.type != 1 && shareData.type != 2 && shareData.type != 3 || shareData.data == null) {
            WGToast.showToast(getString(R.string.share_data_illegal));
            finish();
            return;
        }


        // View injection runs over the whole decor view of the window.
        View contentView = getWindow().getDecorView();
        initViews(contentView);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        WGEventBus.getDefault().register(this);
    }

    private void initViews(View contentView) {

        InjectUtil.injectViews(this, contentView);

        showRecentFragment();

        findViewById(R.id.search_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_VOICECHAT_SHARE_DATA", shareData);
                // The share data reaches channel_search inside a bundle under
                // KEY_VOICECHAT_SHARE_DATA, launched for a result with request code 0.
                launchActivityUsingDefaultSchemeForResult("channel_search", 0, "KEY_OPENACTIVITY_BUNDLE", bundle);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_share;
    }


    private void showRecentFragment() {

        try {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();

            // setShareData returns the fragment, so it is created and given the data in one step.
            recentVisitFragment = new ChannelRecentVisitFragment().setShareData(shareData);
            transaction.replace(R.id._fragment_container_, recentVisitFragment);

            // commitAllowingStateLoss commits even after state has been saved, at the cost of
            // losing the transaction on restore. Any exception here is only printed.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        WGEventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private static final String TAG = ShareToChannelActivity.class.getSimpleName();

    public static void shareToChannel(Context context, Intent intent, ShareData shareData) {

        // The intent argument is only logged. A fresh exception's stack trace is logged to record
        // which code asked to share.
        TLog.i(TAG, "shareToChannel data = " + new Gson().toJson(shareData) + " intent = " + intent);
        TLog.printStackTrace(new Exception());

        Intent activityIntent = new Intent(context.getApplicationContext(), ShareToChannelActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context rather than from an activity.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activityIntent.putExtra(ShareToChannelActivity.SHARE_DATA_KEY, shareData);
        context.getApplicationContext().startActivity(activityIntent);
    }


    /**
     * Any event on this topic closes the screen; args are ignored.
     */
    @TopicSubscribe(topic = "LAUNCH_CHAT_SUCCESS_EVENT")
    public void onLaunchChatSuccess(Object args) {
        finish();
    }
}
