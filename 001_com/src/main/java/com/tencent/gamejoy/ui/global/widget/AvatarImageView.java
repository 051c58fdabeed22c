/*
 * Image view that shows a user's portrait for a numeric uin. It crops to an oval by default and
 * can overlay a VIP marker. loadAvatarByUin records the uin in currentUin, then either sets a URL
 * already known to the user info service or submits an AvatarLoadJob to a thread pool.
 * AvatarPortraitListener applies a later result only if currentUin still equals the uin that
 * result is for, so a view rebound to another user ignores stale results. Setting a URL through
 * the public setAsyncImageUrl clears currentUin, which also drops any pending portrait result.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.image.AsyncMarkImageView;
import com.tencent.component.ui.widget.image.processor.ImageProcessor;
import com.tencent.component.ui.widget.image.processor.OvalProcessor;
import com.tencent.component.ui.widget.image.processor.RoundCornerProcessor;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.profile.UserInfoManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;

/**
 * 加载用户头像的头像控件类
 * 
 */
public class AvatarImageView extends AsyncMarkImageView {

    /**
     * 头像加载结果回调
     * 
     */
    static class AvatarPortraitListener implements UserInfoManager.OnPortraitLoadListener {

        /**
         * Holds the view that owns this listener; each AvatarImageView creates its own listener.
         */
        private AvatarImageView avatarView;

        public AvatarPortraitListener(AvatarImageView avatarView) {
            this.avatarView = avatarView;
        }

        @Override
        public void onPortraitLoaded(long uin, String url) {
            // Drops results for a uin the view no longer shows, for example after it has been
            // rebound to another user.
            if (avatarView.currentUin == uin) {
                avatarView.setAsyncImageUrlInner(url);
            }
        }

        @Override
        public void onPortraitLoadFailed(long uin) {
            if (avatarView.currentUin == uin) {
                // Resetting to 0 makes a later loadAvatar for the same uin see a changed uin,
                // reset the image and try again.
                avatarView.currentUin = 0;
            }
        }
    }

    private int defaultAvatarResId;

    public AvatarImageView(Context context) {
        super(context);
        init(context, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);

    }

    /**
     * 0 means no uin is bound. Both the view and its listener read and write this field.
     */
    volatile long currentUin;

    AvatarPortraitListener portraitListener = new AvatarPortraitListener(this);

    Handler handler = new Handler(Looper.getMainLooper());

    private void init(Context context, AttributeSet attrs) {
        // In the layout editor, none of the app drawables or processors are applied.
        if (isInEditMode()) {
            return;
        }

        // Defaults are an oval crop, the stock default avatar and a mask drawable drawn as the
        // foreground.
        useOvalCorner();
        setDefaultAvatar(R.drawable.youxiquan_morentouxiang);
        setForeground(R.drawable.selector_avatar_mask);

    }

    /**
     * Tracks the processor passed to the base class; resetToDefaultAvatar checks it to choose
     * between setImageDrawable and setImageResource.
     */
    private ImageProcessor imageProcessor;

    /**
     * Shared by every view and never modified, because setRoundCornerRadius creates a new
     * processor rather than changing this one.
     */
    private static final RoundCornerProcessor ROUND_CORNER_PROCESSOR = new RoundCornerProcessor(5.0f);

    private static final OvalProcessor OVAL_PROCESSOR = new OvalProcessor();

    public void loadAvatar(long uin) {
        loadAvatarByUin(uin, false);
    }

    public void loadAvatarByUin(long uin, boolean loadFromServer) {
        // Only a change of uin resets to the default avatar, so reloading the same user keeps the
        // current image while loading.
        if (currentUin != uin) {
            resetToDefaultAvatar();
            currentUin = uin;
        }
        // Tries for a portrait URL the service can return right away before falling back to the
        // background job.
        String url = MainLogicCtrl.userInfoService.getPortrait(uin, true, false, null);
        if (TextUtils.isEmpty(url)) {
            // 无可用的头像URL，异步加载
            AvatarLoadJob job = new AvatarLoadJob(this, uin, loadFromServer);
            // The job carries this view, the uin and the loadFromServer flag.
            ThreadPool.getInstance().submit(job);
        } else {
            // The inner setter keeps currentUin, unlike the public setAsyncImageUrl.
            setAsyncImageUrlInner(url);
        }
    }

    public void setVipIcon(int vipFlag) {
        setVipFlags(vipFlag, 0);
    }

    public void setVipIconSmall(int vipFlag) {
        setVipFlags(vipFlag, 2);
    }

    /**
     * Only the low byte counts: bit 0 sets isVip and bit 1 sets isCVip. For example, vipFlag 3
     * makes both true, and applyVipMarker then shows the blue marker because isVip takes
     * precedence.
     */
    public void setVipFlags(int vipFlag, int vipMarkStyle) {
        vipFlag = (byte) vipFlag;
        boolean isVip = (vipFlag & 0x1) == 0x1;
        boolean isCVip = ((vipFlag >> 1) & 0x1) == 0x1;
        if (isVip || isCVip) {
            applyVipMarker(isVip, isCVip, vipMarkStyle);
        } else {
            applyVipMarker(isVip, isCVip, vipMarkStyle);
        }
    }

    public void setVipMarker(boolean isVip, boolean isUpgradeVip) {
        applyVipMarker(isVip, isUpgradeVip, 0);
    }

    /**
     * isVip takes precedence over isUpgradeVip when both are set; with neither, the marker is
     * cleared and hidden.
     */
    public void applyVipMarker(boolean isVip, boolean isUpgradeVip, int vipStyle) {
        if (isVip) {
            setMarker(R.drawable.ic_vip_blue);
        } else if (isUpgradeVip) {
            setMarker(R.drawable.ic_vip_red);
        } else {
            setMarker(null);
        }

        if (isVip | isUpgradeVip) {
            setMarkerPosition(4);
            setVipIconSize(vipStyle);
            setMarkerVisible(true);
        } else {
            setMarkerVisible(false);
        }

    }

    /**
     * Style 0 keeps the marker's size and only shifts it outward by 3dp. Styles 1, 2 and 3 set
     * square sizes of 17, 10 and 25dp with negative offsets of 3, 1 and 4dp. Any other style keeps
     * 17 by 17 and 3, 3 as raw pixels, without dip conversion.
     */
    private void setVipIconSize(int vipStyle) {
        // 按样式设置 vip 图标的大小和偏移
        if (vipStyle == 0) {
            int offset = -Tools.getPixFromDip(3.0F, getContext());
            setMarkerPaddingOffset(offset, offset);
        } else {
            int width = 17;
            int height = 17;
            int px = 3;
            int py = 3;
            switch (vipStyle) {
                case 1:
                    width = Tools.getPixFromDip(17.0F, getContext());
                    height = Tools.getPixFromDip(17.0F, getContext());
                    px = Tools.getPixFromDip(3.0F, getContext());
                    py = Tools.getPixFromDip(3.0F, getContext());
                    break;
                case 2:
                    width = Tools.getPixFromDip(10.0F, getContext());
                    height = Tools.getPixFromDip(10.0F, getContext());
                    px = Tools.getPixFromDip(1.0F, getContext());
                    py = Tools.getPixFromDip(1.0F, getContext());
                    break;
                case 3:
                    width = Tools.getPixFromDip(25.0F, getContext());
                    height = Tools.getPixFromDip(25.0F, getContext());
                    px = Tools.getPixFromDip(4.0F, getContext());
                    py = Tools.getPixFromDip(4.0F, getContext());
                    break;

                default:
                    break;
            }
            setMarkerSize(width, height);
            setMarkerPaddingOffset(-px, -py);
        }
    }

    // 这里移除了图像视图的UIN标识
    @Override
    public void setAsyncImageUrl(String url) {
        currentUin = 0;
        super.setAsyncImageUrl(url);
    }

    /**
     * Sets a URL without clearing currentUin; portrait results use it so the uin check keeps
     * working.
     */
    final void setAsyncImageUrlInner(String url) {
        super.setAsyncImageUrl(url);
    }

    public void resetToDefaultAvatar() {
        final int resId = defaultAvatarResId;
        // Does nothing when no default is set (0). With a processor present, the drawable is
        // loaded from resources and set directly.
        if (resId != 0) {
            if (imageProcessor != null) {
                setImageDrawable(getResources().getDrawable(resId));
            } else {
                setImageResource(resId);
            }
        }
    }

    /**
     * @see #useOvalCorner
     * @param radius
     *            如果radius 不大于0，表示不设置圆角
     */
    public void setRoundCornerRadius(float radius) {
        // For example, radius 5 reuses the shared processor, radius 8 creates a new one, and a
        // later radius 10 updates that view's own instance in place.
        if (radius <= 0) {
            imageProcessor = null;
        } else if (radius == ROUND_CORNER_PROCESSOR.getRadius()) {
            imageProcessor = ROUND_CORNER_PROCESSOR;
        } else {
            if (imageProcessor == null || !(imageProcessor instanceof RoundCornerProcessor) || imageProcessor == ROUND_CORNER_PROCESSOR) {
                imageProcessor = new RoundCornerProcessor(radius);
            } else {
                ((RoundCornerProcessor) imageProcessor).setRadius(radius);
            }
        }
        setImageProcessor(imageProcessor);
    }

    public void useOvalCorner() {
        imageProcessor = OVAL_PROCESSOR;
        setImageProcessor(imageProcessor);
    }

    public void setDefaultAvatar(int defaultRes) {
        // Skipped when the id is unchanged. A value of 0 goes to the int overload of
        // setAsyncDefaultImage instead of loading a drawable.
        if (defaultAvatarResId != defaultRes) {
            if (defaultRes != 0) {
                setAsyncDefaultImage(getResources().getDrawable(defaultRes));
            } else {
                setAsyncDefaultImage(defaultRes);
            }
            defaultAvatarResId = defaultRes;
        }
    }
}
