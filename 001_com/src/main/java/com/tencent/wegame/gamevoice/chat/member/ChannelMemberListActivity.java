/*
 * Provides a two-tab channel member screen on a ViewPagerFragmentActivity base. Both tabs host
 * ChannelMemberListFragment for the same JoinChannelBean and differ only in the boolean passed:
 * false for index 0, true for index 1. onCreate loads the intent extras first and finishes if no
 * JoinChannelBean is found. It then sets the tab titles and adds a title-bar help button that
 * opens a popup. Finally it switches to the second tab when asked.
 */
package com.tencent.wegame.gamevoice.chat.member;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.common.ui.ViewPagerFragmentActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.gamevoice.R;

import java.util.Arrays;

@NavigationBar(immersive = true)
public class ChannelMemberListActivity extends ViewPagerFragmentActivity {
    /**
     * Required: loadChannelExtras reads it from the "JoinChannelBean" extra, and onCreate finishes
     * without it.
     */
    private JoinChannelBean joinChannelBean;
    /**
     * Comes from the "SkipToOnlineTab" extra and defaults to false.
     */
    private boolean skipToOnlineTab;

    @Override
    protected Fragment getFragmentItem(int index) {
        Fragment fragment = null;
        // getFragmentCount returns 2, so only indexes 0 and 1 are expected; any other index falls
        // back to the false variant.
        switch (index) {
            case 0:
                fragment = ChannelMemberListFragment.newInstance(joinChannelBean, false);
                break;
            case 1:
                fragment = ChannelMemberListFragment.newInstance(joinChannelBean, true);
                break;
            default:
                fragment = ChannelMemberListFragment.newInstance(joinChannelBean, false);
        }
        return fragment;
    }

    @Override
    protected int getFragmentCount() {
        return 2;
    }

    @Override
    protected boolean isTabTitleViewInTitleBar() {
        return true;
    }

    @Override
    protected int getTabViewResoucesId() {
        return R.layout.tab_view_for_memberlist_activity;
    }

    @Override
    protected void onTabViewSelected(View view, int position, Object tabTitle, boolean selected) {
        final TextView tabTextView = (TextView) view.findViewById(R.id.tabTextView);
        final View tabLineIndicator = view.findViewById(R.id.tabLineIndicator);

        tabTextView.setText(tabTitle.toString());

        // The selected tab gets colour C1 and a visible indicator. Unselected tabs get C2, and
        // INVISIBLE keeps the indicator's space so tab heights match.
        if (selected) {
            tabTextView.setTextColor(ContextCompat.getColor(getApplicationContext(),
                    R.color.C1_GJ));
            tabLineIndicator.setVisibility(View.VISIBLE);
        } else {
            tabLineIndicator.setVisibility(View.INVISIBLE);
            tabTextView.setTextColor(ContextCompat.getColor(getApplicationContext(),
                    R.color.C2_GJ));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning right after finish keeps the view setup below from running without a channel.
        boolean succ = loadChannelExtras();
        if (!succ) {
            finish();
            return;
        }

        View contentTopSeperator = findViewById(R.id.contentTopSeperator);
        contentTopSeperator.setVisibility(View.VISIBLE);
        contentTopSeperator.setBackgroundColor(getResources().getColor(R.color.C4_GJ));

        // The title order matches the fragment indexes in getFragmentItem.
        getTabIndicator().setListData(Arrays.asList("成员", "在线"));

        final View questionButton = addRightBarButton(R.drawable.icon_titlebar_right_question);
        questionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuestionPopup(questionButton);
            }
        });

        // Index 1 is the fragment created with the true flag.
        if (skipToOnlineTab) {
            getTabIndicator().setCurrentItem(1);
        }
    }

    private void showQuestionPopup(View anchor) {
        LayoutInflater cc = LayoutInflater.from(this);
        View contentView = cc.inflate(R.layout.popup_channel_member_list_question, null);
        PopupWindow popupWindow = new PopupWindow(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        // Outside-touch dismissal on a PopupWindow relies on a background drawable, so a
        // transparent one is set.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Style 0 turns off the window animation; the move_down animation is played on the content
        // view instead.
        popupWindow.setAnimationStyle(0);
        popupWindow.setClippingEnabled(true);
        popupWindow.showAsDropDown(anchor);
        contentView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.move_down));
    }

    private boolean loadChannelExtras() {
        boolean succ = false;

        Object object = getIntent().getSerializableExtra("JoinChannelBean");
        // An extra of another type leaves joinChannelBean null, so succ stays false and the
        // activity finishes.
        if (object != null) {
            if (object instanceof JoinChannelBean) {
                joinChannelBean = (JoinChannelBean) object;
            }
            skipToOnlineTab = getIntent().getBooleanExtra("SkipToOnlineTab", false);
            succ = joinChannelBean != null;
        }

        return succ;
    }
}
