/*
 * Activity that hosts ChannelRecentVisitFragment in a generic fragment container layout. launch
 * builds an explicit VIEW intent whose data URI carries the channel_recent_visit authority.
 */
package com.tencent.wegame.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.tencent.wegame.common.utils.inject.InjectUtil;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;

import org.jetbrains.annotations.Nullable;

@NavigationBar(title = "最近访问")
public class ChannelRecentVisitActivity extends WGActivity {

    /**
     * Any exception from building or starting the intent is printed and swallowed, so a failed
     * launch does not reach the caller.
     */
    public static void launch(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(buildRecentVisitUri()));
            intent.setClass(context, ChannelRecentVisitActivity.class);
            if (!(context instanceof Activity)) {
                // A context that is not an Activity has no task to start into, so the new-task
                // flag is needed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the authority is set, with no scheme or path, so the result is //channel_recent_visit.
     */
    private static String buildRecentVisitUri() {
        Uri.Builder builder = new Uri.Builder();
        builder.authority("channel_recent_visit");
        return builder.build().toString();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole decor view is the root for view injection.
        initContent(getWindow().getDecorView());
    }

    private void initContent(View contentView) {
        InjectUtil.injectViews(ChannelRecentVisitActivity.this, contentView);

        showRecentVisitFragment();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the _fragment_container_ view that showRecentVisitFragment
        // replaces into.
        return R.layout.activity_fragment_container;
    }

    private void showRecentVisitFragment() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            ChannelRecentVisitFragment newFragment = new ChannelRecentVisitFragment();
            fragmentTransaction.replace(R.id._fragment_container_, newFragment);

            // Allowing state loss lets the commit go through after the state has been saved, at
            // the cost of the fragment possibly not being restored.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
