/*
 * Shows the sender's avatar, nickname and praise count for one ding message, and lets the user
 * praise it or take the praise back. bind must run before any tap, because it finds the child
 * views, registers this view as their click listener and stores the message and context that the
 * handlers read. A tap on the praise count sends a praise or cancel request based on the message's
 * current state. The reply updates the message object itself and, if this view still shows that
 * message, redraws the count and icon and releases the in-progress guard.
 */
package com.tencent.wegame.gamevoice.ding.sections;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.ding.DingContext;
import com.tencent.wegame.gamevoice.ding.protocol.CancelPraiseDingMsgProtocol;
import com.tencent.wegame.gamevoice.ding.protocol.PraiseDingMsgProtocol;
import com.tencent.wegame.gamevoice.ding.protocol.pb.DingMsgItem;
import com.tencent.wegame.util.ActivityOpenHelper;

import java.util.Properties;

public class DingAttachView extends SectionView implements View.OnClickListener {

    private DingMsgItem msgItem;

    private DingContext dingContext;

    private ImageView avatarView;

    private TextView nameView;

    private TextView praiseView;

    /**
     * True while a praise or cancel request for the bound message is pending. The reply for that
     * message clears it, and so does binding another message.
     */
    private boolean praiseInProgress;

    public DingAttachView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_ding_attach_item, this, true);
    }

    /**
     * Can be called again on the same view with a different message, as when a list row is reused.
     */
    public void bind(DingContext dingContext, DingMsgItem msgItem) {
        findViews();
        // A new message drops the guard left by a pending request for the old one, so the new
        // message can be praised at once.
        if (this.msgItem != msgItem) {
            praiseInProgress = false;
        }
        this.dingContext = dingContext;
        this.msgItem = msgItem;
        // 绑定视图
        WGImageLoader.displayImage(ByteStringUtils.safeDecodeUtf8(msgItem.msg_info.user_info.head_url), avatarView);
        nameView.setText(ByteStringUtils.safeDecodeUtf8(msgItem.msg_info.user_info.nick_name));
        refreshPraiseState();
    }

    /**
     * The icon and text colour depend on is_praise being positive; the count is shown as plain
     * decimal text.
     */
    private void refreshPraiseState() {
        praiseView.setText(msgItem.praise_num + "");
        praiseView.setCompoundDrawablesWithIntrinsicBounds(msgItem.is_praise > 0 ? R.drawable.ding_praise_on : R.drawable.ding_praise_off, 0, 0, 0);
        praiseView.setTextColor(msgItem.is_praise > 0 ? getResources().getColor(R.color.C5_GJ) : getResources().getColor(R.color.C2_GJ));
    }

    /**
     * Looks up the children only while any of them is still missing, so the listeners are
     * registered once rather than on every bind.
     */
    private void findViews() {
        if (avatarView == null || nameView == null || praiseView == null) {
            avatarView = (ImageView) findViewById(R.id.ding_attach_avatar);
            nameView = (TextView) findViewById(R.id.ding_attach_name);
            praiseView = (TextView) findViewById(R.id.ding_attach_praise);
            avatarView.setOnClickListener(this);
            praiseView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ding_attach_praise) {
            // is_praise equal to 1 means the current user has already praised, so the tap cancels;
            // any other value sends a praise.
            togglePraise(msgItem.is_praise == 1);
        } else if (id == R.id.ding_attach_avatar) {
            ActivityOpenHelper.openHomepage(getContext(), msgItem.msg_info.user_info.user_id, 0);
        }
    }

    // alreadyPraised: true cancels the existing praise, false sends a new one
    private void togglePraise(boolean alreadyPraised) {
        // Taps are ignored while a request is pending, so quick double taps cannot change the
        // count twice.
        if (praiseInProgress) {
            return;
        }
        praiseInProgress = true;
        // The message is captured so each reply updates the message it was sent for, even if the
        // view has been bound to another message in the meantime.
        final DingMsgItem item = msgItem;
        if (alreadyPraised) {
            CancelPraiseDingMsgProtocol.Param param = new CancelPraiseDingMsgProtocol.Param();
            param.channelId = dingContext.channelId;
            param.userId = dingContext.userId;
            param.msgId = msgItem.msg.getMsgId();
            new CancelPraiseDingMsgProtocol().postReq(false, param, new ProtocolCallback<CancelPraiseDingMsgProtocol.Result>() {
                @Override
                public void onFail(int errCode, String errMsg, @Nullable CancelPraiseDingMsgProtocol.Result result) {
                    onCancelPraiseFail(errCode, errMsg, result);
                }

                @Override
                public void onSuccess(final CancelPraiseDingMsgProtocol.Result result) {
                    onCancelPraiseSuccess(result);
                }

                public void onCancelPraiseSuccess(final CancelPraiseDingMsgProtocol.Result result) {
                    item.is_praise = 0;
                    // Clamped so the count never goes below zero, e.g. a count of 0 stays 0
                    // instead of becoming -1.
                    item.praise_num = Math.max(0, item.praise_num - 1);
                    // The message object is updated either way, but the view is redrawn and
                    // unlocked only if it still shows that message.
                    if (item == msgItem) {
                        refreshPraiseState();
                        praiseInProgress = false;
                    }
                }

                public void onCancelPraiseFail(final int errCode, final String errMsg, @Nullable final CancelPraiseDingMsgProtocol.Result result) {
                    // On failure the message is left unchanged, so the icon and count stay as they
                    // were.
                    WGToast.showToast(errMsg);
                    if (item == msgItem) {
                        praiseInProgress = false;
                    }
                }
            });
        } else {
            PraiseDingMsgProtocol.Param param = new PraiseDingMsgProtocol.Param();
            param.channelId = dingContext.channelId;
            param.userId = dingContext.userId;
            param.msgId = msgItem.msg.getMsgId();
            new PraiseDingMsgProtocol().postReq(false, param, new ProtocolCallback<PraiseDingMsgProtocol.Result>() {
                @Override
                public void onFail(int errCode, String errMsg, @Nullable PraiseDingMsgProtocol.Result result) {
                    onPraiseFail(errCode, errMsg, result);
                }

                @Override
                public void onSuccess(final PraiseDingMsgProtocol.Result result) {
                    onPraiseSuccess(result);
                }

                public void onPraiseSuccess(final PraiseDingMsgProtocol.Result result) {
                    item.is_praise = 1;
                    item.praise_num += 1;
                    if (item == msgItem) {
                        refreshPraiseState();
                        praiseInProgress = false;
                    }
                }

                public void onPraiseFail(final int errCode, final String errMsg, @Nullable final PraiseDingMsgProtocol.Result result) {
                    WGToast.showToast(errMsg);
                    if (item == msgItem) {
                        praiseInProgress = false;
                    }
                }
            });
            // A statistics event is reported for each praise tap as soon as the request is sent,
            // before its reply; cancels are not reported.
            Properties properties = new Properties();
            properties.put("userId", param.userId);
            properties.put("senderId", msgItem.msg_info.user_info.user_id);
            properties.put("channelId", dingContext.channelId);
            StatisticUtils.report(600, 23904, properties);
        }
    }
}
