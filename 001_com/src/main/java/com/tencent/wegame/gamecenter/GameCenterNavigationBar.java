/*
 * Top bar of the game center that shows the current user's avatar, a search entry and a red point.
 * The constructor inflates the layout and subscribes with observeForever to the user LiveData, so
 * each user change reloads the avatar and rechecks the red point. unobserveUser is the only place
 * that subscription is removed. setActivity must run before a search click, because the click
 * launches game_search through that activity.
 */
package com.tencent.wegame.gamecenter;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.wegame.RedPointConfig;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.HallServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol.User;

/**
 * 游戏中心导航栏
 */
public class GameCenterNavigationBar extends RelativeLayout implements View.OnClickListener {

    private ImageView userHeadImage;
    /**
     * This is kept so that unobserveUser can remove the same instance that observeForever added.
     */
    private Observer<User> userObserver;
    private WGActivity activity;

    public GameCenterNavigationBar(Context context) {
        this(context, null);
    }

    public GameCenterNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameCenterNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setUpViews();
    }

    private void setUpViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_game_center_nav_bar, this);

        userHeadImage = findViewById(R.id.iv_user_head_image);
        userHeadImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HallServiceProtocol hall = WGServiceManager.getService(HallServiceProtocol.class);
                // The result of reportPageStart chooses between showing the hall and exiting it,
                // and each click is also reported to statistics.
                if (hall.reportPageStart()) {
                    hall.showHall();
                } else {
                    hall.exitHall();
                }
                StatisticUtils.report(640, 23831);
            }
        });

        // observeForever is not tied to a lifecycle, so LiveData keeps this observer, and with it
        // the view, until unobserveUser runs.
        WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData().observeForever(userObserver = new Observer<User>() {
            @Override
            public void onChanged(@Nullable User user) {
                updateHeadImage(user);
            }

            public void updateHeadImage(@Nullable User user) {
                // A null user passes an empty URL together with the default head drawable.
                String url = "";
                if (user != null) {
                    url = user.getAvatarUrl();
                }
                WGImageLoader.displayCircleImage(url, userHeadImage, R.drawable.common_default_head);
                updateRedPoint();
            }
        });

        findViewById(R.id.et_search).setOnClickListener(this);
    }

    public void unobserveUser() {
        if (userObserver != null) {
            WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData().removeObserver(userObserver);
        }
    }

    public void setActivity(WGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.et_search) {
            StatisticUtils.report(640, 23822);
            // activity stays null until setActivity is called.
            activity.launchActivityUsingDefaultScheme("game_search");
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull final View changedView, final int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The red point is also rechecked on every visibility change, not only when the user
        // changes.
        updateRedPoint();
    }

    private void updateRedPoint() {
        if (RedPointConfig.shouldShowRedPoint()) {
            findViewById(R.id.red_point).setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the dot's layout space, so the surrounding views do not shift.
            findViewById(R.id.red_point).setVisibility(INVISIBLE);
        }
    }
}
