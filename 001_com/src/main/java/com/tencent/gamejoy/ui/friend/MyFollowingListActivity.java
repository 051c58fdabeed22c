package com.tencent.gamejoy.ui.friend;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.TActivity;

/**
 * Hosts MyFollowingListFragment. The title bar's right-side add icon is wired to
 * RecommendFollowClickListener.
 */
public class MyFollowingListActivity extends TActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_following_list);
        setTitleText("关注的人");
        this.getTitlebar().getRightImageView().setVisibility(View.VISIBLE);
        this.getTitlebar().getRightImageView().setImageResource(R.drawable.ic_add);
        this.getTitlebar().getRightLayout().setOnClickListener(new RecommendFollowClickListener(this));
        FragmentManager fm = this.getSupportFragmentManager();
        MyFollowingListFragment mainFragment = (MyFollowingListFragment) fm.findFragmentById(R.id.my_following_list_fragment);

        // After recreation the fragment manager restores the fragment itself. Adding one only when
        // none is found prevents a duplicate instance.
        if (mainFragment == null) {
            mainFragment = new MyFollowingListFragment();
            fm.beginTransaction().add(R.id.my_following_list_fragment, mainFragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    public String hasBaseApplication() {
        return "101602";
    }

}
