/*
 * Feeds the feed detail comment list from one flat item list of comments, each followed by its
 * replies. A row is inflated once, its child views are cached in a Holder stored as the view tag,
 * and every getView clears that holder and rebinds it to the item at the position. Comment rows
 * show avatar, nickname, time and rich text, and reply rows show one rich text line naming both
 * users. Avatar and nickname taps become Messages sent to the supplied handler, while taps inside
 * the rich text go to the supplied cell listener.
 */
package com.tencent.gamejoy.ui.feed.detail;

import BelmeTec.TFeedCommentInfo;
import BelmeTec.TFeedReplyInfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.global.utils.richtext.RichTextBuilder;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;

import java.io.Serializable;
import java.util.List;

public class FeedDetailCommentAdapter extends SafeAdapter {
    /**
     * Receives the avatar and nickname tap messages built by CommentClickListener.
     */
    private Handler handler;
    /**
     * Set on each row's rich text view when the row is created.
     */
    private CellTextView.OnCellClickListener cellClickListener;

    /**
     * Per-row cache of the child views and of the item currently bound, kept as the row view's
     * tag.
     */
    public static class Holder {
        public AvatarImageView avatar;
        public TextView nick;
        public CellTextView content;
        public TextView time;
        public View divider;
        public TFeedCommentInfo commentInfo;
        public FeedReplyInfo replyInfo;
        CommentClickListener avatarClickListener;
        CommentClickListener nickClickListener;

        /**
         * Resets a recycled row before rebinding: every child view is hidden, the vip icon is
         * cleared and the bound items are dropped, so nothing from the previous row remains. A
         * null holder is ignored.
         */
        public static void clear(Holder holder) {
            if (null != holder) {
                holder.avatar.setVisibility(View.GONE);
                holder.avatar.setVipIconSmall(0);

                holder.nick.setVisibility(View.GONE);
                holder.content.setVisibility(View.GONE);
                holder.time.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
                holder.commentInfo = null;
                holder.replyInfo = null;
            }
        }

        /**
         * Recycled rows keep their listeners, so the position they report must be updated on every
         * bind.
         */
        public void setClickPosition(int pos) {
            avatarClickListener.setPosition(pos);
            nickClickListener.setPosition(pos);
        }
    }

    /**
     * Sends a Message with the given what, arg1 set to the row position and the row's item under
     * "lidata"; the item is looked up at tap time, so it comes from the current data list.
     */
    private class CommentClickListener implements View.OnClickListener {
        private int position;
        private int messageWhat;

        public CommentClickListener(int messageWhat, int position) {
            this.messageWhat = messageWhat;
            this.position = position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View arg0) {
            Message message = new Message();
            message.what = messageWhat;
            message.arg1 = position;
            Bundle bundle = new Bundle();
            bundle.putSerializable("lidata", (Serializable) getDatas().get(position));
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    public FeedDetailCommentAdapter(Handler handler, CellTextView.OnCellClickListener cellClickListener) {
        this.handler = handler;
        this.cellClickListener = cellClickListener;
    }

    /**
     * Appends a page of comments after those shown.
     */
    public void addDatas(List items) {
        if (items != null) {
            for (Object item : items) {
                add(item);
            }
        }
    }

    private View createItemView(int position) {
        View convertView = null;
        int resourceId = R.layout.item_feed_comment_list;

        convertView = LayoutInflater.from(DLApp.getAppContext()).inflate(resourceId, null);
        FeedDetailCommentAdapter.Holder holder = new FeedDetailCommentAdapter.Holder();
        holder.avatar = (AvatarImageView) convertView.findViewById(R.id.detail_list_avatar);
        holder.nick = (TextView) convertView.findViewById(R.id.detail_comment_nick);
        holder.content = (CellTextView) convertView.findViewById(R.id.detail_comment);
        holder.content.setOnCellClickListener(cellClickListener);
        holder.time = (TextView) convertView.findViewById(R.id.detail_time);
        holder.divider = convertView.findViewById(R.id.detail_diver_line);
        // Both listeners send what 1 and start at the creating position, which getView replaces on
        // every bind.
        CommentClickListener avatarListener = new CommentClickListener(1, position);
        holder.avatar.setOnClickListener(avatarListener);
        CommentClickListener nickListener = new CommentClickListener(1, position);
        holder.nick.setOnClickListener(nickListener);
        holder.avatarClickListener = avatarListener;
        holder.nickClickListener = nickListener;

        convertView.setTag(holder);
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = createItemView(position);
        }
        Holder holder = (Holder) convertView.getTag();
        Holder.clear(holder);
        Object data = getItem(position);
        // A null item hides the row instead of binding it.
        if (null != data) {
            holder.setClickPosition(position);
            convertView.setVisibility(View.VISIBLE);
            if (data instanceof TFeedCommentInfo) {
                TFeedCommentInfo info = (TFeedCommentInfo) data;
                holder.avatar.setAsyncImageUrl(info.commentUserInfo.face);
                holder.avatar.setVipIconSmall(info.commentUserInfo.userType);
                holder.avatar.setVisibility(View.VISIBLE);

                holder.nick.setText(info.commentUserInfo.nickName);
                holder.nick.setVisibility(View.VISIBLE);
                // createTime is multiplied by 1000 before formatting, which treats it as seconds;
                // e.g. 60 becomes 60000.
                holder.time.setText(DateUtil.formatDateTime(info.createTime * 1000L));
                holder.time.setVisibility(View.VISIBLE);
                holder.content.setVisibility(View.VISIBLE);
                holder.commentInfo = info;
                holder.content.setRichText(info.content, 0);
            } else if (data instanceof FeedReplyInfo) {
                // INVISIBLE keeps the avatar's space in the row while hiding it; nickname and time
                // stay hidden from clear.
                holder.avatar.setVisibility(View.INVISIBLE);
                FeedReplyInfo info = (FeedReplyInfo) data;
                TFeedReplyInfo reply = info.replyInfo;
                holder.content.setVisibility(View.VISIBLE);
                holder.replyInfo = info;
                String fullSpan1 = RichTextBuilder.buildUserNameSpan(reply.replyerInfo.uin, reply.replyerInfo.nickName);
                String fullSpan2 = RichTextBuilder.buildUserNameSpan(reply.aterInfo.uin, reply.aterInfo.nickName);
                String content = reply.content;
                // The text is the replier span, the literal 回复, the replied-to user span, a colon
                // and the reply content, drawn with the feed_user_name color.
                holder.content.setRichText(fullSpan1 + "回复" + fullSpan2 + ": " + content, DLApp
                        .getAppContext().getResources().getColor(R.color.feed_user_name));
            }
            // A divider shows only when the next row starts a new comment, closing each thread;
            // e.g. items [c1, r1, c2] show it under r1 only. The last row keeps the divider hidden
            // from clear.
            int nextPos = position + 1 < getCount() ? position + 1 : -1;
            if (nextPos != -1) {
                Object nextObj = getItem(nextPos);
                if (null != nextObj) {
                    if (nextObj instanceof TFeedCommentInfo) {
                        holder.divider.setVisibility(View.VISIBLE);
                    } else {
                        holder.divider.setVisibility(View.GONE);
                    }
                } else {
                    holder.divider.setVisibility(View.GONE);
                }
            }

        } else {
            convertView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
