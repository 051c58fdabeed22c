/*
 * Activity base that lays out a shared action-bar frame and sends every setContentView overload
 * into its content container, so subclasses supply only the body. onCreate must run before any
 * setContentView or action bar call, because it creates the MGCActionBar and looks up the
 * container. Title, menu and button calls then delegate to that action bar.
 */
package com.tencent.gamemgc.common.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.component.MGCActionBar;

/**
 * ActionBar容器
 */
public class ActionBarActivity extends MGCActivity {
    private MGCActionBar actionBar;
    private FrameLayout contentContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super is called directly because this class's own overloads insert into the content
        // container, which does not exist yet.
        super.setContentView(R.layout.mgc_actionbar_activity_base);

        actionBar = new MGCActionBar(this);

        // 初始化
        actionBar.attachView(findViewById(R.id.actionbar_stub));

        contentContainer = (FrameLayout) findViewById(R.id.fl_content);
    }

    @Override
    public void setContentView(int layoutResId) {
        LayoutInflater inflater = getLayoutInflater();

        // Inflating with a null parent drops the layout root's own params, which is why
        // fill-parent params are given when adding.
        View contentView = inflater.inflate(layoutResId, null);
        // Clearing first makes each call replace the previous body rather than stack on top of it.
        contentContainer.removeAllViews();
        contentContainer.addView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
    }

    @Override
    public void setContentView(View view) {
        contentContainer.removeAllViews();
        contentContainer.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        contentContainer.removeAllViews();
        contentContainer.addView(view, params);
    }

    /**
     * The left listener goes to the action bar's share button, and the right one below goes to its
     * favorite button.
     */
    protected void setLeftClickListener(View.OnClickListener listener) {
        actionBar.setShareListener(listener);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        actionBar.setFavoriteListener(listener);
    }

    public void refreshActionBar() {
        actionBar.hideFavoriteButton();
    }

    /**
     * Finds the button by id in the whole activity layout instead of going through the action bar
     * object.
     */
    protected void setFavoriteIcon(int id) {
        ((ImageButton) findViewById(R.id.btn_favorite)).setImageDrawable(this.getResources().getDrawable(id));
    }

    public MGCActionBar getMGCActionBar() {
        return this.actionBar;
    }

    /**
     * 设置ActionBar的标题
     */
    public void setActionBarTitle(String title) {
        actionBar.setTitle(title);
    }

    /**
     * 设置ActionBar的标题
     */
    @Override
    public void setTitle(int resId) {
        actionBar.setTitle(resId);
    }

    /**
     * 设置ActionBar
     */
    public void setActionBar(View actionBarContainer) {
        actionBar.setActionBar(actionBarContainer);
    }

    /**
     * 向ActionBar中添加item
     */
    public View addActionBarItem(int iconId, View.OnClickListener listener) {
        return actionBar.addMenuButton(iconId, listener);
    }
}
