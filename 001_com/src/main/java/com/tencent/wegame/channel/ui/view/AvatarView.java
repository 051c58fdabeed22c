/*
 * Shows a user's circular avatar with an optional channel icon layered over it. initViews builds
 * both children in code: the rounded avatar is inset by 5dp, and the icon fills the whole frame on
 * top because it is added second. setUserInfo then fills them. A null user gets the default head
 * and a hidden icon. Otherwise the avatar URL is loaded, and the icon is shown only when the
 * user's channel has a non-empty icon URL.
 */
package com.tencent.wegame.channel.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.wegame.channel.R;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.framework.services.business.GetUserChannelInfoServiceProtocol;

public class AvatarView extends FrameLayout {
    private RoundedImageView avatarImage;
    private ImageView gameIcon;

    public AvatarView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Both constructors call this, so the two child fields are set before setUserInfo can run.
     */
    private void initViews() {

        Context context = getContext();

        this.avatarImage = new RoundedImageView(context);
        this.avatarImage.setOval(true);

        this.gameIcon = new ImageView(context);

        LayoutParams lp1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // The 5dp inset on all four sides makes the avatar smaller than the frame, while the icon
        // layer added below spans the full frame.
        int margin = (int) DeviceUtils.dp2px(context, 5);
        lp1.topMargin = margin;
        lp1.bottomMargin = margin;
        lp1.leftMargin = margin;
        lp1.rightMargin = margin;

        addView(this.avatarImage, lp1);

        LayoutParams lp2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(this.gameIcon, lp2);
    }

    public void setUserInfo(GetUserChannelInfoServiceProtocol.UserInfo userInfo) {
        if (userInfo == null) {
            this.avatarImage.setImageResource(R.drawable.common_default_head);
            this.gameIcon.setVisibility(View.GONE);
        } else {
            // The default head drawable is passed to the loader as the placeholder for the avatar.
            WGImageLoader.displayImage(userInfo.avatarUrl, this.avatarImage, R.drawable.common_default_head);
            boolean display = false;
            GetUserChannelInfoServiceProtocol.ChannelInfo channelInfo = userInfo.channel;
            if (channelInfo != null) {
                display = !TextUtils.isEmpty(channelInfo.channelIcon);
                gameIcon.setVisibility(display ? View.VISIBLE : View.GONE);
                if (display) {
                    WGImageLoader.displayImage(channelInfo.channelIcon, gameIcon);
                }
            }
        }
    }
}
