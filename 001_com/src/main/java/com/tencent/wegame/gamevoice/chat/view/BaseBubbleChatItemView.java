/*
 * Base for bubble-style chat rows that adds the sender's avatar, nickname and a message time shown
 * only after a gap. The base constructor inflates the layout and then this constructor looks up
 * the avatar and nickname views. bindWrapper must run before bind, because bind builds the
 * nickname with the span helper that bindWrapper creates.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.chat.tools.ChatUtil;
import com.tencent.wegame.gamevoice.chat.view.span.ChatSpanHelper;

import java.util.Date;

/**
 * 泡泡样式聊天布局基类
 */

public abstract class BaseBubbleChatItemView extends BaseChatItemView {
    ImageView avatarView;
    TextView nicknameView;
    /**
     * Bound through the view binder during inflation in the base constructor, before the avatar
     * and nickname lookups below.
     */
    @BindView(R.id.time)
    TextView tvTime;
    protected ChatSpanHelper spanHelper;

    public BaseBubbleChatItemView(Context context) {
        super(context);
        if (getContentView() != null) {
            avatarView = (ImageView) getContentView().findViewById(R.id.header_icon);
            nicknameView = (TextView) getContentView().findViewById(R.id.nickname);
        }
    }

    @Override
    public void bindWrapper(ChatWrapper wrapper) {
        super.bindWrapper(wrapper);
        spanHelper = new ChatSpanHelper(getContext(), wrapper);
    }

    @Override
    public void bind(final ChatItem item) {
        super.bind(item);

        // The image loads only for a non-empty avatar URL, with the default head as placeholder;
        // tapping the avatar or the nickname passes the sender id to viewAction.onUserRemoved.
        if (avatarView != null) {
            if (!TextUtils.isEmpty(item.msg.getSenderAvatar())) {
                WGImageLoader.displayCircleImage(item.msg.getSenderAvatar(), avatarView, R.drawable.common_default_head);
            }
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHeaderClick(item);
                }
            });
            nicknameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHeaderClick(item);
                }
            });
        }

        if (nicknameView != null) {
            nicknameView.setText(spanHelper.buildNameSpanWithSuffix(msg, ""));
        }

        if (tvTime != null) {
            showTime(tvTime);
        }
    }

    private void onHeaderClick(ChatItem item) {
        if (wrapper.viewAction != null && item.msg != null) {
            wrapper.viewAction.onUserRemoved(item.msg.getSenderId());
        }
    }

    /**
     * 显示消息时间，与上一条消息间隔超过5分钟时才显示
     */
    protected void showTime(TextView time) {
        boolean upTimeGap = false;
        // Times are in seconds because they are multiplied by 1000 for display, so 5 * 60 is five
        // minutes. Example: previous 1000 and current 1301 give 301 > 300 and show the time, while
        // 1300 hides it. A message with no previous one always qualifies.
        if (prevMsg == null || (msg.getTime() - prevMsg.getTime()) > 5 * 60) {
            upTimeGap = true;
        }
        if (msg != null) {
            // Only messages whose status is 0 show a time; any other status hides it.
            if (msg.getStatus() == 0 && upTimeGap) {
                time.setText(ChatUtil.formatMsgTime(Long.valueOf(new Date(msg.getTime()).getTime() * 1000)));
                time.setVisibility(View.VISIBLE);
            } else {
                time.setVisibility(View.GONE);
            }
        }
    }
}
