/*
 * Hosts the favorite-channels list: launch opens it through an ACTION_VIEW intent on a page URI,
 * and onCreate places a ChannelFavoriteFragment in the container layout.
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

import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.utils.inject.InjectUtil;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;

import org.jetbrains.annotations.Nullable;

@NavigationBar(title = "专属频道")
public class ChannelFavoriteActivity extends WGActivity {

    public static void launch(Context context)
    {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uriData = Uri.parse(buildFavoritePageUrl());
            intent.setData(uriData);

            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String buildFavoritePageUrl() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(ContextHolder.getApplicationContext().getResources().getString(R.string.app_page_scheme)).authority("channel_favorite_all");
        Uri uri = builder.build();

        return uri.toString();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The decor view is used as the injection root, so it covers the whole window, including
        // the layout from getLayoutId.
        View rootView = getWindow().getDecorView();
        setupViews(rootView);
    }

    private void setupViews(View rootView) {
        InjectUtil.injectViews(this, rootView);

        showFavoriteFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    private void showFavoriteFragment() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ChannelFavoriteFragment fragment = new ChannelFavoriteFragment();
            ft.replace(R.id._fragment_container_, fragment);
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
            // state is saved, at the cost of the change possibly not being restored.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
