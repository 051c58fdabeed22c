/*
 * Hosts the channel ding wall. launch opens it through an ACTION_VIEW intent on a custom URI
 * carrying channel id, identity and an animation flag. onCreate styles the navigation bar and
 * places a DingFragment in the fragment container. The enableAnim extra ties launch and finish
 * together: launch applies the slide-in from the bottom and finish applies the matching slide-out.
 * Closing the page also posts a ding_page_close string event on WGEventBus.
 */
package com.tencent.wegame.gamevoice.ding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.Identity;
import com.tencent.wegame.statusbar.StatusBarCompat;

import org.jetbrains.annotations.Nullable;

@NavigationBar(title = "频道墙", backgroundColor = 0xff232323)
public class DingActivity extends WGActivity {

    private static String buildPageUri() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(ContextHolder.getApplicationContext().getResources().getString(R.string.app_page_scheme));
        builder.authority("channel_ding");
        return builder.build().toString();
    }

    /**
     * A null context is ignored. Any exception while building or starting the intent is printed
     * and swallowed, so callers get no failure signal.
     */
    public static void launch(Context context, int channelId, Identity identity, boolean enableAnim) {
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(buildPageUri()));

            // Starting an activity from a non-Activity context, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            intent.putExtra("channelId", channelId);
            intent.putExtra("identity", identity);
            intent.putExtra("enableAnim", enableAnim);
            context.startActivity(intent);

            // The enter animation can only be overridden on an Activity, so a non-Activity context
            // launches without it even when enableAnim is true.
            if (enableAnim && context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.in_from_bottom, R.anim.anim_none);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNavBar();

        showDingFragment();
    }

    @Override
    public void finish() {
        super.finish();
        // Reads the flag from the launching intent so the exit slide matches the entry animation.
        if (getIntent().getBooleanExtra("enableAnim", false)) {
            overridePendingTransition(0, R.anim.out_to_bottom);
        }

        // Posted on every finish, whether or not the animation ran.
        WGEventBus.getDefault().post("ding_page_close");
    }

    /**
     * Recolors the title, puts the ding icon to its left with 4dp padding, sets a white back arrow
     * and recolors the divider. The findViewById results are used without null checks, so the
     * layout must contain nav_title, nav_back_imageview and title_divider.
     */
    private void initNavBar() {
        StatusBarCompat.setStatusBarMode(this, false);

        TextView navTitle = (TextView) findViewById(R.id.nav_title);
        navTitle.setTextColor(ContextCompat.getColor(this, R.color.C0_GJ));
        navTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ding_icon_1, 0, 0, 0);
        navTitle.setCompoundDrawablePadding((int) DeviceUtils.dp2px(this, 4));

        ImageView navBack = (ImageView) findViewById(R.id.nav_back_imageview);
        navBack.setImageResource(R.drawable.nav_back_white);

        findViewById(R.id.title_divider).setBackgroundColor(ContextCompat.getColor(this, R.color.C11_GJ));
    }

    private void showDingFragment() {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            DingFragment chatListFragment = new DingFragment();
            transaction.replace(R.id._fragment_container_, chatListFragment);
            // commitAllowingStateLoss lets the commit go through even after state has been saved;
            // any exception is printed and the page stays empty.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
