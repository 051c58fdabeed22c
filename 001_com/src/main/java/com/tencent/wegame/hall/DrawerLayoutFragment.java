/*
 * Fragment base that connects a MainDrawerLayout to two views looked up in the host activity. The
 * drawer view is sized to 308/376 of the screen width. The content view is shifted sideways by
 * that width times the slide offset, so it moves with the drawer. initDrawer must be called first,
 * with the fragment attached. Until then, the open, close and query methods do nothing or return
 * false. Subclasses react to the drawer fully opening or closing through the two protected hooks.
 */
package com.tencent.wegame.hall;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.app.fragment.WGFragment;
import com.tencent.wegame.hall.components.drawerlayout.MainDrawerLayout;

/**
 * DrawerLayout Fragment
 */
public class DrawerLayoutFragment extends WGFragment {

    private MainDrawerLayout drawerLayout;

    private View drawerView;
    private View contentView;

    public void initDrawer(int drawerViewId, int contentViewId, MainDrawerLayout drawerLayout) {
        // Without an attached activity the views can't be looked up, so nothing is wired and later
        // calls become no-ops.
        if (getActivity() == null) {
            return;
        }
        drawerView = getActivity().findViewById(drawerViewId);
        contentView = getActivity().findViewById(contentViewId);

        this.drawerLayout = drawerLayout;
        this.drawerLayout.setScrimColor(Color.TRANSPARENT);

        // 抽屉宽度按屏幕宽度的 308/376 计算
        ViewGroup.LayoutParams params = drawerView.getLayoutParams();
        // Example: a 1080 px wide screen gives 1080 / 376 * 308 = 884 px.
        params.width = (int) ((getScreenWidth() * 1.0) / 376 * 308);
        drawerView.setLayoutParams(params);

        this.drawerLayout.setDrawerListener(new MainDrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Called repeatedly while dragging, so the content follows the drawer
                // continuously, not only at the ends.
                setContentOffset(slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                setContentOffset(1);
                StatisticUtils.report(300, 23300);
                DrawerLayoutFragment.this.onDrawerOpened();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                setContentOffset(0);
                DrawerLayoutFragment.this.onDrawerClosed();

            }
        });
    }

    protected void onDrawerOpened() {

    }

    protected void onDrawerClosed() {

    }

    private void setContentOffset(float offset) {
        if (contentView != null) {
            // Clamped to 0..1 so the content never moves past the drawer's width or in the
            // opposite direction.
            if (offset > 1) {
                offset = 1;
            } else if (offset < 0) {
                offset = 0;
            }

            // Uses the same formula as the drawer width in initDrawer, so keep the two in step. At
            // offset 0.5 on a 1080 px screen the content moves 442 px.
            int drawerWidth = (int) ((getScreenWidth() * 1.0) / 376 * 308);
            float translationXOffset = drawerWidth * offset;
            contentView.setTranslationX(translationXOffset);
            // Scale is pinned at 1, so only the translation changes with the drawer.
            contentView.setScaleX(1.0f);
            contentView.setScaleY(1.0f);
        }
    }

    public void closeDrawer() {
        if (drawerLayout != null && drawerView != null && isDrawerOpened()) {
            drawerLayout.closeDrawer(drawerView);
        }
    }

    public void openDrawer() {
        if (drawerLayout != null && drawerView != null && !isDrawerOpened()) {
            drawerLayout.openDrawer(drawerView);
        }
    }

    public boolean isDrawerOpened() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
    }

    public boolean isDrawerVisible() {
        return drawerLayout != null && drawerLayout.isDrawerVisible(drawerView);
    }

    public int getScreenWidth() {
        Activity activity = getActivity();
        if(activity == null){
            // Returning 0 when detached makes both width calculations 0.
            return 0;
        }
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

}
