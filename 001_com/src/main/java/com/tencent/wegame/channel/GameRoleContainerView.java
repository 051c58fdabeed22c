/*
 * A horizontal scroll strip of game role cards. bindRoles chooses one of three results. With
 * owner_type 1 and userGameRole_hidden 1 it inflates a hide-all layout. With a null list, or
 * nothing left after filtering, it hides the view. Otherwise it inflates the container layout and
 * adds one GameRoleItemView per role. owner_type 1 also drops roles marked is_hide 1, uses the
 * guest title and hides the manage button. The ButterKnife fields are bound only on the container
 * path.
 */
package com.tencent.wegame.channel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.wegame.bean.GameRoleItem;
import com.tencent.wegame.channel.homepage.RoleManagerActivity;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class GameRoleContainerView extends FrameLayout {
    /**
     * These fields are bound by ButterKnife only after bindRoles inflates the container layout,
     * and are null before that.
     */
    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.manage) TextView mManage;
    @BindView(R.id.scrollview) HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.scroll_container) LinearLayout mScrollContainer;

    /**
     * This holds the roles actually shown. The manage button hands it to RoleManagerActivity.
     */
    private ArrayList<GameRoleItem> roles = new ArrayList<>();

    public GameRoleContainerView(@NonNull Context context) {
        super(context);
    }

    public GameRoleContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GameRoleContainerView(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindRoles(int owner_type, int userGameRole_hidden, @Nullable List<GameRoleItem> gameRoles) {
        Context context = ContextHolder.getApplicationContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // In this case gameRoles is ignored, even when it is null or non-empty.
        if (owner_type == 1 && userGameRole_hidden == 1) {
            layoutInflater.inflate(R.layout.game_role_hide_all, this);
        } else if (gameRoles == null) {
            setVisibility(GONE);
        } else {
            // For owner_type 1, roles with is_hide 1 are filtered out. For example, three roles
            // with one hidden produce two cards.
            if (owner_type == 1 ) {
                ArrayList<GameRoleItem> arrayList = new ArrayList<>();
                for(GameRoleItem item: gameRoles){
                    if(item.is_hide != 1){
                        arrayList.add(item);
                    }
                }
                gameRoles = arrayList;
            }
            roles.clear();
            roles.addAll(gameRoles);
            setVisibility(VISIBLE);
            // The view is set visible and then hidden again when no roles remain after filtering.
            if (gameRoles.size() <= 0) {
                setVisibility(GONE);
            } else {
                ButterKnife.bind(this, layoutInflater.inflate(R.layout.game_role_container_view, this));
                if (owner_type == 1) {
                    mTitle.setText(ContextHolder.getApplicationContext().getString(R.string.game_role_guest_title));
                    mManage.setVisibility(INVISIBLE);
                } else {
                    mTitle.setText(ContextHolder.getApplicationContext().getString(R.string.game_role_my_title));
                    mManage.setVisibility(VISIBLE);
                    mManage.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Manage is only wired when owner_type is not 1, so the activity
                            // receives the unfiltered list.
                            RoleManagerActivity.startRoleManager(getContext(), roles);
                        }
                    });
                }
                int contentWidth;
                // Card width depends on the role count. With a 1080 px screen and D0_GJ of 48 px,
                // 1080 - 96 = 984 px, so several roles get 787 px cards each and a single role
                // gets 984 px.
                if (gameRoles.size() > 1) {
                    contentWidth = (int) (0.8f * (DeviceUtils.getScreenWidth(getContext().getApplicationContext()) - 2 * getContext().getResources().getDimension(R.dimen.D0_GJ)));
                } else {
                    contentWidth = (int) (1f * (DeviceUtils.getScreenWidth(getContext().getApplicationContext()) - 2 * getContext().getResources().getDimension(R.dimen.D0_GJ)));
                }
                for (int i = 0; i < gameRoles.size(); i++) {
                    GameRoleItem item = gameRoles.get(i);
                    GameRoleItemView gameRoleItemView = new GameRoleItemView(getContext());
                    gameRoleItemView.bindItem(item, contentWidth);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // Every card after the first gets a 12 dp left margin, so cards are spaced
                    // apart with no gap before the first.
                    if (i > 0) {
                        layoutParams.leftMargin = ((int) DeviceUtils.dp2px(getContext().getApplicationContext(), 12));
                    }
                    mScrollContainer.addView(gameRoleItemView, layoutParams);
                }
            }
        }
    }
}
