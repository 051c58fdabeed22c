/*
 * A custom action bar that inflates its layout into itself and exposes the title, share, favorite
 * and menu buttons. Each constructor runs initViews, which caches the inner bar, back button,
 * title and menu container. onBackPressed hands back handling to a registered OnBackClickListener,
 * or else finishes an Activity context. setActionBar and getRootView both work on the inner bar
 * view rather than on this frame.
 */
package com.tencent.gamemgc.common.ui.component;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.util.ViewUtils;

public class MGCActionBar extends FrameLayout {
    private View backButton;
    private TextView titleView;
    private ViewGroup menuContainer, actionBarView;
    /**
     * Null by default, in which case onBackPressed finishes the hosting Activity.
     */
    private OnBackClickListener backClickListener;

    public interface OnBackClickListener {
        void onBack(MGCActionBar actionBar);
    }

    public MGCActionBar(Context context) {
        super(context);
        initViews();
    }

    public MGCActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MGCActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MGCActionBar(Context context, AttributeSet attrs, int defStyleAttr,
                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public void attachView(View view){
        ViewUtils.attachView(this, view);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.mgc_actionbar_view, this);
        actionBarView = (ViewGroup) findViewById(R.id.action_bar);
        backButton = findViewById(R.id.action_bar_back);
        titleView = (TextView) findViewById(R.id.action_bar_title);
        menuContainer = (ViewGroup) findViewById(R.id.action_bar_menu);
        // The back button's click is handled by an ActionBarBackListener that holds this bar.
        backButton.setOnClickListener(new ActionBarBackListener(this));
    }

    public void setShareListener(View.OnClickListener listener) {
        View btn = findViewById(R.id.action_bar_share);
        // A null listener hides the share button; a non-null one shows it and attaches the
        // listener.
        if (listener != null) {
            btn.setVisibility(VISIBLE);
            btn.setOnClickListener(listener);
        } else {
            btn.setVisibility(GONE);
        }
    }
    public void setFavoriteListener(View.OnClickListener listener){
        View btn = findViewById(R.id.btn_favorite);
        // Made visible whatever the listener is, null included; hideFavoriteButton is the way to
        // hide it.
        btn.setVisibility(VISIBLE);
        btn.setOnClickListener(listener);
    }

    public void hideFavoriteButton(){
        findViewById(R.id.btn_favorite).setVisibility(GONE);
    }

    public void setFavButBckImage(int resId){
        // The cast requires btn_favorite to be an ImageButton in the layout.
        ImageButton butt = (ImageButton)findViewById(R.id.btn_favorite);
        butt.setImageDrawable(getResources().getDrawable(resId));
    }

    @Override
    public View getRootView() {
        // Returns the inner bar instead of the topmost view of the hierarchy, so any caller of
        // getRootView on this bar gets the inner bar.
        return actionBarView;
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleColor(int color) {
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitle(int resId) {
        setTitle(getContext().getString(resId));
    }

    public void setActionBar(View actionBar) {
        // Removes every child of the inner bar before adding the new view at full width and
        // wrapping height.
        actionBarView.removeAllViews();
        actionBarView.addView(actionBar, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setMenuVisible(boolean visible) {

        if (visible) {
            menuContainer.setVisibility(VISIBLE);
        } else {
            menuContainer.setVisibility(GONE);
        }
    }

    public View addMenuButton(int resId, OnClickListener listener) {
        ImageButton button = new ImageButton(getContext());
        // The resource is set as the button's background, not as its image content.
        button.setBackgroundResource(resId);
        button.setOnClickListener(listener);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins are raw pixels, 10 on the left and 10 on the right, not scaled for screen
        // density.
        params.setMargins(10, 0, 10, 0);
        // Buttons are appended, so repeated calls add more buttons in call order; nothing here
        // removes them.
        menuContainer.addView(button, params);

        return button;
    }

    protected void onBackPressed() {
        if (backClickListener != null) {
            backClickListener.onBack(this);
        } else {
            // Without a listener, a context that is not an Activity makes back a no-op.
            if (this.getContext() instanceof Activity) {
                ((Activity) this.getContext()).finish();
            }
        }
    }

    public void setOnBackClickListener(OnBackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }
}
