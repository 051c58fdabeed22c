/*
 * Shows a user's avatar by binding the view to a user id and resolving the portrait URL either
 * directly from the user-info service or, when that is empty, through a job on a thread pool.
 * boundUserId is the shared state: loadAvatar sets it, the listener applies a loaded URL or
 * failure only while the id still matches, and setAsyncImageUrl clears it to 0 so a directly set
 * URL is not replaced by a late result for an earlier user.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.business.profile.UserInfoManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;

/**
 * Gamejoy头像
 */
public class GamejoyAvatarImageView extends AvatarImageView {
        /**
         * Drops results for any user other than the one currently bound, so a slow load for a
         * previous user cannot overwrite the avatar.
         */
        static class AvatarPortraitListener implements UserInfoManager.OnPortraitLoadListener {
            private GamejoyAvatarImageView avatarView;

            public AvatarPortraitListener(GamejoyAvatarImageView avatar) {
                avatarView = avatar;
            }

            @Override
            public void onPortraitLoaded(long userId, String url) {
                if (avatarView.boundUserId == userId) {
                    avatarView.setAsyncImageUrlInner(url);
                }
            }

            @Override
            public void onPortraitLoadFailed(long userId) {
                if (avatarView.boundUserId == userId) {
                    // Clearing to 0 makes the next loadAvatar for this same user count as a
                    // change, so it resets to the default image and tries again.
                    avatarView.boundUserId = 0L;
                }
            }
        }

        /**
         * volatile so a write made on one thread is seen by reads on others; 0 means no user is
         * bound.
         */
        volatile long boundUserId;

        AvatarPortraitListener portraitListener;

        Handler uiHandler = new Handler(Looper.getMainLooper());

        public GamejoyAvatarImageView(Context context) {
            super(context);

            portraitListener = new AvatarPortraitListener(this);

            initView(context, null);
        }

        public GamejoyAvatarImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
            portraitListener = new AvatarPortraitListener(this);

            initView(context, attrs);
        }

        public GamejoyAvatarImageView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            portraitListener = new AvatarPortraitListener(this);

            initView(context, attrs);
        }

        @SuppressWarnings("unused")
        private void initView(Context context, AttributeSet attrs) {
            if (isInEditMode()) {
                return;
            }
        }

        public void loadAvatar(long userId) {
            loadAvatar(userId, false);
        }

        public void loadAvatar(long userId, boolean flush) {
            // Resets to the default image only when the user changes, so reloading the same user
            // does not flash the default picture.
            if (boundUserId != userId) {
                resetToDefaultAvatar();
                boundUserId = userId;
            }

            String imageUrl = MainLogicCtrl.userInfoService.getPortrait(userId, true, false, null);
            if (TextUtils.isEmpty(imageUrl)) {
                // An empty cached URL hands the fetch to a background job that gets this view, the
                // id and the flush flag.
                ThreadPool.getInstance().submit(new AvatarLoadJob(this, userId, flush));
            } else {
                setAsyncImageUrlInner(imageUrl);
            }
        }

        /**
         * 头像角标：markType 1 蓝v，2 红v，0 无（等级不另外画）
         */
        public void setUserMark(int markType, int markLevel) {
            // markLevel is ignored and 0 is always passed as the level, so only markType affects
            // the corner badge.
            setVipFlags(markType, 0);
        }

        @Override
        public void setAsyncImageUrl(String url) {
            boundUserId = 0;
            super.setAsyncImageUrl(url);
        }
    }
