package com.tencent.gamejoy.ui.feed.common.panel;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.feed.FeedManager;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;

/**
 * The header's avatar and nickname of the feed's user.
 */
public class BriefInfoPanel extends BasePanel {

    private AsyncImageView avatarView;
    private TextView nameView;

    public BriefInfoPanel(Activity activity, FeedManager.FeedType feedType, long targetUin) {
        super(activity, feedType, targetUin);
    }

    @Override
    protected void onBindView(View view) {
        avatarView = (AsyncImageView) view.findViewById(R.id.user_info_brief_avatar);
        nameView = (TextView) view.findViewById(R.id.feed_header_nick_name);
        listenClick(avatarView);
    }

    public void updateUserInfo(BusinessUserInfo info) {
        if (info == null) {
            return;
        }
        if (avatarView != null) {
            avatarView.setAsyncImageUrl(info.getAvatarUrl());
        }
        if (nameView != null) {
            nameView.setText(info.getNickName());
        }
    }
}
