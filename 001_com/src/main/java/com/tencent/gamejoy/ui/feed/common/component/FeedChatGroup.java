/*
 * Shows a chat-group card in a feed: an icon, the group name, an introduction, a related game name
 * and a member description. setChatGroup only stores the data; activate then calls updateView,
 * which writes each non-empty field into its view and hides any view whose field is empty. A click
 * anywhere on the card passes the stored CellChatGroup to the feed click listener as a CHAT_GROUP
 * element. recycle drops the data but leaves the views showing the last card until the next
 * update.
 */
package com.tencent.gamejoy.ui.feed.common.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.ui.widget.image.processor.OvalProcessor;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.feed.CellChatGroup;

/**
 * Description: 聊天室
 *
 */
public class FeedChatGroup extends FeedArea implements View.OnClickListener {

    private CellChatGroup chatGroup;
    private AsyncImageView icon;
    private TextView titleView;
    private TextView summaryView;
    private TextView gameNameView;
    private TextView memberDesView;
    private View dividerLine;

    public FeedChatGroup(Context context) {
        super(context);
        initView(context);
    }

    public FeedChatGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setChatGroup(CellChatGroup chatGroup) {
        this.chatGroup = chatGroup;
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Because a non-null root is given, the layout is attached to this view and the call
        // returns this view, so the listener set on the next line covers the whole card.
        View view = inflater.inflate(R.layout.feed_area_chat_group, this);
        view.setOnClickListener(this);    //整个群聊的点击事件

        titleView = (TextView) findViewById(R.id.feed_chat_group_title);
        icon = (AsyncImageView) findViewById(R.id.feed_chat_group_icon);
        summaryView = (TextView) findViewById(R.id.feed_chat_group_summary);
        gameNameView = (TextView) findViewById(R.id.feed_chat_group_game_name);
        memberDesView = (TextView) findViewById(R.id.feed_chat_group_member_des);
        dividerLine = findViewById(R.id.feed_chat_group_line);

        // The placeholder and failure images are set once here, and every later URL load uses
        // them.
        icon.setAsyncDefaultImage(R.drawable.youxiquan_morentupian);
        icon.setAsyncFailImage(R.drawable.youxiquan_shibaitupian);
        // The processor is set once and applies to every icon this card loads.
        icon.setImageProcessor(new OvalProcessor());
    }

    @Override
    protected void updateView() {
        // With no chat group set, nothing is changed, so the views keep whatever the previous data
        // put in them.
        if (chatGroup != null) {
            if (!TextUtils.isEmpty(chatGroup.groupHeadUrl)) {
                icon.setVisibility(View.VISIBLE);
                icon.setAsyncImageUrl(chatGroup.groupHeadUrl);
            } else {
                icon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(chatGroup.groupName)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(chatGroup.groupName);
            } else {
                titleView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(chatGroup.groupIntroduction)) {
                summaryView.setVisibility(View.VISIBLE);
                summaryView.setText(chatGroup.groupIntroduction);
            } else {
                summaryView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(chatGroup.relatedGameName)) {
                gameNameView.setVisibility(View.VISIBLE);
                gameNameView.setText(chatGroup.relatedGameName);
            } else {
                gameNameView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(chatGroup.memberDescription)) {
                memberDesView.setVisibility(View.VISIBLE);
                memberDesView.setText(chatGroup.memberDescription);
            } else {
                memberDesView.setVisibility(View.GONE);
            }
            // The divider shows only when both the game name and the member description are
            // visible; if either one is hidden, the divider is hidden too.
            if (gameNameView.getVisibility() == View.VISIBLE && memberDesView.getVisibility() == View.VISIBLE) {
                dividerLine.setVisibility(View.VISIBLE);
            } else {
                dividerLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void recycle() {
        // Only the data is cleared; the views keep their content until updateView runs again.
        chatGroup = null;
    }

    @Override
    public void onClick(View view) {
        if (feedClickListener != null) {
            // After recycle, chatGroup is null, so a click at that point hands null to the
            // listener.
            feedClickListener.onFeedElementClick(view, FeedView.FeedElement.CHAT_GROUP, chatGroup);
        }
    }
}
