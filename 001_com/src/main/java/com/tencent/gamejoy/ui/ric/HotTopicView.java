/*
 * Shows one hot topic row with the author's avatar and name, the title, the source board, and
 * reply and support counts. setData tags the root, avatar and board-name views with the same
 * BBSTopic and fills every field, so data and data.author must be non-null. onClick reports the
 * root as code 1, the avatar as code 2 and the board name as code 4, each with the topic as the
 * tag. These codes match the ones HotThreadCard uses for the same roles.
 */
package com.tencent.gamejoy.ui.ric;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.ric.BBSTopic;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

public class HotTopicView extends FrameLayout implements View.OnClickListener {
    public View rootView = null;

    public AvatarImageView avatarView = null;

    public TextView titleView = null;

    public TextView userNameView = null;

    public TextView replyCountView = null;

    public TextView supportCountView = null;

    public TextView barNameView = null;

    public OnShowcaseElementClickListener clickListener = null;

    public HotTopicView(Context context) {
        super(context);
        initViews(context);
    }

    public HotTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // With this as the root, the layout is attached to the frame and rootView is the frame
        // itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_hot_topic, this);
        rootView.setOnClickListener(this);

        avatarView = (AvatarImageView) findViewById(R.id.hot_topic_user_avatar);
        avatarView.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.hot_topic_title);

        userNameView = (TextView) findViewById(R.id.hot_topic_user_name);

        replyCountView = (TextView) findViewById(R.id.hot_topic_reply_count);
        supportCountView = (TextView) findViewById(R.id.hot_topic_support_count);

        barNameView = (TextView) findViewById(R.id.hot_topic_bar_name);
        // The board name is a separate tap target, reported as code 4 in onClick.
        barNameView.setOnClickListener(this);

        setBackgroundResource(R.drawable.selector_ric_item);
    }

    public void setData(BBSTopic data) {
        rootView.setTag(data);
        barNameView.setTag(data);
        avatarView.setAsyncImageUrl(data.author.faceUrl);
        // The avatar carries the whole topic rather than just the author, so code 2 listeners
        // receive a BBSTopic.
        avatarView.setTag(data);
        avatarView.setVipFlags(data.author.flags, 2);
        titleView.setText(data.title);
        userNameView.setText(data.author.nickName);
        // The board name is wrapped in the same prefix and suffix that HotThreadCard uses for
        // forum sign info.
        barNameView.setText("来自" + data.boardName + "吧");
        // The reply and support counts are shown with fixed suffix labels.
        replyCountView.setText(data.replyNum + "评论");
        supportCountView.setText(data.supportNum + "人赞");
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped until an owner assigns clickListener.
        if (null == clickListener) {
            return;
        }

        if (v == rootView) {
            clickListener
                    .onElementClick(v, 1, v.getTag());
        } else if (v == avatarView) {
            clickListener.onElementClick(v, 2,
                    v.getTag());
        } else if (v == barNameView) {
            clickListener.onElementClick(v, 4,
                    v.getTag());
        }
    }
}
