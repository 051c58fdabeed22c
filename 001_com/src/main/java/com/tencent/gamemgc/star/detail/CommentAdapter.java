/*
 * Binds a list of comments, each with a nested list of replies, into list rows behind a single
 * header row, and routes taps on those rows to listeners the caller sets. Position 0 is the
 * header, so public methods that take a position reach the comment list at position minus one, and
 * a reply is addressed by a second index into its comment's replies. Row views carry their
 * position in view tags, which the shared click listeners read back, walking up parents when
 * needed, to find the data they report. When a nick or head URL is missing, the adapter asks its
 * user-info listener, and the answer comes back through updateUserInfo keyed by the same position,
 * reply index and name slot. Opening the reply tail asks for the next page through the more-reply
 * listener.
 */
package com.tencent.gamemgc.star.detail;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.qqface.MGCFaceUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.util.CollectionUtils;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.star.detail.touchsentivespan.CaptureTouchLinkMovementMethod;
import com.tencent.gamemgc.star.detail.touchsentivespan.StateColorClickableSpan;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
    private static final ALog.ALogger logger = new ALog.ALogger("StarDetail", "CommentAdapter");

    /**
     * Holds only the comments; the header row is not stored here, so list position p maps to index
     * p - 1.
     */
    private List<CommentInfo> comments = new ArrayList<>();
    /**
     * Compared with ProtoHelper.hotType only, to pick the header label and background.
     */
    private int listType;


    private Context context;

    /**
     * Package-visible so the static nested click listeners can read them through their adapter
     * reference; each listener checks for null, and a tap with no listener set does nothing.
     */
    OnItemViewClickListener likeClickListener;
    private OnSpanClickListener spanClickListener;
    OnItemViewClickListener replyClickListener;
    OnItemViewClickListener headClickListener;
    OnItemViewClickListener nickClickListener;
    private OnNeedMoreReplyListener needMoreReplyListener;
    private OnNeedUserInfoListener needUserInfoListener;

    /**
     * One listener instance is shared by every row; it finds its row from the tapped view's tag
     * rather than from captured state, so recycled rows need no new listeners.
     */
    private View.OnClickListener replyViewClickListener = new ReplyViewClickListener(this);

    private View.OnClickListener userInfoClickListener = new UserInfoClickListener(this);

    /**
     * Same class as the head listener, with the flag set so taps report to the nick listener
     * instead.
     */
    private View.OnClickListener nickInfoClickListener = new UserInfoClickListener(this, true);

    private View.OnClickListener likedViewClickListener = new LikedViewClickListener(this);

    private View.OnClickListener contentClickListener = new ContentClickListener(this);

    private ExpandableView.OnClickTailViewListener tailClickListener = new ReplyTailClickListener(this);

    public CommentAdapter(Context context, int listType) {
        this.context = context;
        this.listType = listType;
    }

    public void setReplyClickListener(OnItemViewClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    public void setLikeClickListener(OnItemViewClickListener likeClickListener) {
        this.likeClickListener = likeClickListener;
    }

    public void setHeadClickListener(OnItemViewClickListener headClickListener) {
        this.headClickListener = headClickListener;
    }

    public void setNickClickListener(OnItemViewClickListener nickClickListener) {
        this.nickClickListener = nickClickListener;
    }

    public void setSpanClickListener(OnSpanClickListener spanClickListener) {
        this.spanClickListener = spanClickListener;
    }

    public void setNeedMoreReplyListener(OnNeedMoreReplyListener needMoreReplyListener) {
        this.needMoreReplyListener = needMoreReplyListener;
    }

    public void setNeedUserInfoListener(OnNeedUserInfoListener needUserInfoListener) {
        this.needUserInfoListener = needUserInfoListener;
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the passed list do
     * not reach the adapter; an empty list makes getCount return 0, which also hides the header.
     */
    public void replaceComments(List<CommentInfo> comments) {
        this.comments.clear();
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    public void prependComment(CommentInfo comment) {
        // Index 0 is list position 1, right under the header; every older comment shifts down one
        // row, so positions held by pending user-info requests now point at a different comment.
        comments.add(0, comment);
        notifyDataSetChanged();
    }

    public void appendComments(List<CommentInfo> comments) {
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    // subPosition < 0 targets the comment itself; thirdPosition 0 is the replier, 1 the user replied to.
    public void updateUserInfo(int position, int subPosition, int thirdPosition, SimpleUserInfo userInfo) {
        // Only positions 1..size are comment rows. Answers arrive after the request was sent, so
        // rows may have moved; the uuid comparisons below drop an answer whose slot now holds
        // someone else. Nothing here calls notifyDataSetChanged, so new values show when the row
        // is next bound.
        CommentInfo cur = position > 0 && position <= comments.size() ? (CommentInfo) getItem(position) : null;
        if (cur == null) {
            logger.d("updateUserInfo, data expired, position=" + position + ", userInfo=" + userInfo);
            return;
        }

        // thirdPosition picks which name on a reply line the answer is for: createNameSpan passes
        // 0 for the replier and 1 for the user being answered.
        if (thirdPosition >= 0) {
            CommentReplyInfo curReply = cur.getReplies().get(subPosition);
            if (curReply == null) {
                logger.d("updateUserInfo, data expired, position=" + position + ", subPosition=" + subPosition
                        + ", userInfo=" + userInfo);
            } else if (thirdPosition == 0) {
                if (!userInfo.uuid.equals(curReply.getUuid())) {
                    logger.d("updateUserInfo, data expired, position=" + position + ", subPosition=" + subPosition +
                            ", thirdPosition=" + thirdPosition + ", userInfo=" + userInfo + ", currentUuid=" + curReply.getUuid());
                } else {
                    curReply.nick = userInfo.nick;
                }
            } else {
                if (!userInfo.uuid.equals(curReply.getReplyToUuid())) {
                    logger.d("updateUserInfo, data expired, position=" + position + ", subPosition=" + subPosition +
                            ", thirdPosition=" + thirdPosition + ", userInfo=" + userInfo + ", currentUuid=" + curReply.getReplyToUuid());
                } else {
                    curReply.replyToNick = userInfo.nick;
                }
            }
        } else if (subPosition >= 0) {
            CommentReplyInfo curReply = cur.getReplies().get(subPosition);
            if (curReply == null
                    || !userInfo.uuid.equals(curReply.getUuid())) {
                logger.d("updateUserInfo, data expired, position=" + position + ", subPosition=" + subPosition
                        + ", userInfo=" + userInfo + ", currentUuid=" + curReply.getUuid());
            } else {
                curReply.nick = userInfo.nick;
            }
        } else {
            // The comment's own author gets nick, head URL and the pinned flag, which getView
            // shows as the VIP logo.
            if (!userInfo.uuid.equals(cur.getUuid())) {
                logger.d("updateUserInfo, data expired, position=" + position
                        + ", userInfo=" + userInfo + ", currentUuid=" + cur.getUuid());
            } else {
                cur.nick = userInfo.nick;
                cur.headUrl = userInfo.headUrl;
                cur.pinned = userInfo.isSpecial();
            }
        }

    }

    public void addReply(int position, CommentReplyInfo reply) {
        CommentInfo commentDetailInfo = (CommentInfo) getItem(position);
        commentDetailInfo.getReplies().add(reply);
        // Keeps replyTotal in step with the loaded list, so bindReplies shows no remainder that is
        // not there; for example 3 of 3 becomes 4 of 4.
        commentDetailInfo.replyTotal++;
        notifyDataSetChanged();
    }

    /**
     * Appends a fetched page and replaces the feed time and total with the page's values; the feed
     * time is what ReplyTailClickListener sends when asking for the following page.
     */
    public void addReplies(int position, List<CommentReplyInfo> replies, long feedTime, int commenyTotal) {
        CommentInfo commentDetailInfo = (CommentInfo) getItem(position);
        commentDetailInfo.getReplies().addAll(replies);
        commentDetailInfo.feedTime = feedTime;
        commentDetailInfo.replyTotal = commenyTotal;
        notifyDataSetChanged();
    }

    public void likeComment(int position) {
        CommentInfo comment = (CommentInfo) getItem(position);
        // Changes local state only; the liked flag switches the drawable in getView.
        comment.likeCount++;
        comment.liked = true;
        notifyDataSetChanged();
    }

    public void removeComment(int position) {
        // Minus one drops the header offset: removing position 1 removes the first comment.
        comments.remove(position - 1);
        notifyDataSetChanged();
    }

    public void removeReply(int position, int subPosition) {
        CommentInfo comment = (CommentInfo) getItem(position);
        // subPosition is a direct index into the loaded replies, with no header offset.
        comment.getReplies().remove(subPosition);
        comment.replyTotal--;
        notifyDataSetChanged();
    }

    final Context getContext() {
        return context;
    }

    @Override
    public int getViewTypeCount() {
        // Two types so a header view is never recycled into a comment row, or the reverse.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0 ? 1 : 0);
    }

    @Override
    public int getCount() {
        // An empty list yields no rows at all, not even the header; otherwise there is one extra
        // row for it, so 5 comments give 6 rows.
        return (CollectionUtils.isEmpty(comments) ? 0 : comments.size() + 1);
    }

    // Position 0 is the header, comments start at position 1.
    @Override
    public Object getItem(int position) {
        return position == 0 ? null : comments.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id changes whenever comments are inserted or removed
        // above it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            // The header's content is fixed, so a recycled header view is returned as it is.
            if (convertView == null) {
                convertView = createHeaderView();
            }
        } else {
            if (convertView == null) {
                // Holder and listeners are set up once per new view; everything below is rebound
                // on each call because the view may have shown another comment.
                convertView = createCommentView(position);
            }
            CommentInfo cur = (CommentInfo) getItem(position);
            CommentViewHolder holder = (CommentViewHolder) convertView.getTag();
            // Placeholder shown until a nick arrives; the -1, -1 request targets the comment's
            // author, matching the last branch of updateUserInfo. A missing nick and a missing
            // head each send a request, so one row can ask twice.
            String nick = "佚名";
            if (!TextUtils.isEmpty(cur.getNick())) {
                nick = cur.getNick();
            } else {
                notifyNeedUserInfo(cur.getUuid(), position, -1, -1);
            }
            holder.userInfoView.setNickName(nick);
            if (cur.getHeadUrl() != null) {
                holder.userInfoView.setHeadIconUrl(cur.getHeadUrl());
            } else {
                notifyNeedUserInfo(cur.getUuid(), position, -1, -1);
            }
            holder.userInfoView.setVipLogoVisible(cur.pinned);
            // The stored timestamp is multiplied by 1000, treating it as seconds and passing
            // milliseconds on.
            holder.userInfoView.setFloorAndTime(cur.floor, cur.getTimestamp() * 1000);
            holder.likedView.setText(String.valueOf(cur.likeCount));
            int res = cur.liked ? R.drawable.mgc_trend_favoured : R.drawable.mgc_trend_not_favoured;
            holder.likedView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
            holder.likedView.setCompoundDrawablePadding(DeviceUtils.dipToPx(getContext(), 3));
            holder.contentView.setText(MGCFaceUtil.parseFaceText(getContext(), cur.content));
            bindReplies(position, holder.replyListView, cur.getReplies(), cur.getReplyTotal());
            // These tags are what findPosition reads when the shared listeners fire; they must be
            // reset on every bind because rows are recycled.
            holder.userInfoView.setTag(position);
            holder.likedView.setTag(position);
            holder.contentView.setTag(position);
        }
        return convertView;
    }

    private void bindReplies(int position, ExpandableView replyListView, List<CommentReplyInfo> replies, int replyCount) {
        // With no replies the block is hidden; otherwise the recycled ExpandableView has its tail
        // reset before lines are added.
        if (CollectionUtils.isEmpty(replies)) {
            replyListView.setVisibility(View.GONE);
        } else {
            replyListView.resetTail();
            replyListView.setTag(position);
            for (int index = 0; index < replies.size(); index++) {
                CommentReplyInfo reply = replies.get(index);
                replyListView.addView(createReplyView(position, index, reply));
            }

            // Count hidden behind the tail: with replyCount 5 and two visible lines, remain is 3
            // and that number appears in the text; at 0 or below the number is left out.
            int remain = replyCount - replyListView.getVisibleItemCount();
            String moreReplyStr = "更多" + (remain > 0 ? remain + "条" : "") + "回复...";
            replyListView.setClickMoreText(moreReplyStr);
            // Forces the more tail on while the total exceeds the loaded replies, for example 5
            // total with 2 loaded, so the tail can fetch the rest.
            replyListView.setAlwayShowHasMore(replyCount - replies.size() > 0);
            replyListView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    private View createHeaderView() {
        LinearLayout titleLayout = new LinearLayout(getContext());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayout.setLayoutParams(params);
        titleLayout.setPadding(0, DeviceUtils.dipToPx(getContext(), 12), 0, 0);

        TextView tipTextView = new TextView(getContext());
        ViewGroup.LayoutParams tipParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipTextView.setLayoutParams(tipParam);
        tipTextView.setTextColor(Color.WHITE);
        tipTextView.setTextSize(12);

        String tip;
        int backResId;

        // The hot-type list gets the hot label and background; any other type gets the
        // newest-comments ones.
        if (listType == ProtoHelper.hotType) {
            tip = "热门评论";
            backResId = R.drawable.mgc_topic_hot_reply_bkg;
        } else {
            tip = "最新评论";
            backResId = R.drawable.mgc_topic_new_reply_bkg;
        }

        tipTextView.setText(tip);
        tipTextView.setBackgroundResource(backResId);
        titleLayout.addView(tipTextView);
        return titleLayout;
    }

    @NonNull
    private View createCommentView(int position) {
        // Inflated without a parent; the list sets the row's layout params when it adds it.
        View commentView = LayoutInflater.from(getContext()).inflate(R.layout.mgc_comment_item_view, null);
        CommentViewHolder holder = new CommentViewHolder();
        holder.userInfoView = (CommentUserInfoView) commentView.findViewById(R.id.comment_user_info);
        holder.likedView = (TextView) commentView.findViewById(R.id.liked_view);
        holder.contentView = (TextView) commentView.findViewById(R.id.comment_content_view);
        holder.replyListView = (ExpandableView) commentView.findViewById(R.id.reply_view_list);

        commentView.setTag(holder);
        holder.setView(commentView);
        holder.userInfoView.setOnHeadViewClickListener(userInfoClickListener);
        holder.userInfoView.setOnNickViewClickListener(nickInfoClickListener);
        holder.likedView.setOnClickListener(likedViewClickListener);
        holder.contentView.setOnClickListener(contentClickListener);
        // At most two reply lines show before the tail; bindReplies reads this value back for its
        // remainder count.
        holder.replyListView.setVisibleItemCount(2);
        holder.replyListView.setTailTextSize(16);
        holder.replyListView.setOnClickTailViewListener(tailClickListener);
        return commentView;
    }

    private View createReplyView(int position, int subPosition, CommentReplyInfo reply) {
        TextView replyView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        replyView.setLayoutParams(params);

        replyView.setTextColor(Color.BLACK);
        replyView.setTextSize(16);
        replyView.setBackgroundResource(R.drawable.mgc_selector_star_detail_item_bg);

        CharSequence replyContent;
        // Slot 0 is the replier; slot 1 is added only when the reply names a user it answers.
        CharSequence name1 = createNameSpan(position, subPosition, 0, reply.getUuid(), reply.getNick());

        if (TextUtils.isEmpty(reply.getReplyToNick())) {
            replyContent = name1;
        } else {
            CharSequence name2 = createNameSpan(position, subPosition, 1, reply.getReplyToUuid(), reply.getReplyToNick());
            logger.log("generateReplyView: uuid1=" + reply.getUuid() + ", nick1=" + reply.getNick()
                    + ", uuid2=" + reply.getReplyToUuid() + ", nick2=" + reply.getReplyToNick());
            replyContent = TextUtils.concat(name1, "回复", name2);
        }

        replyContent = TextUtils.concat(replyContent, ":", MGCFaceUtil.parseFaceText(getContext(), reply.getContent()));
        replyView.setText(replyContent);
        // Needed for the clickable name spans inside the text to receive touch events.
        replyView.setMovementMethod(new CaptureTouchLinkMovementMethod(StateColorClickableSpan.class));
        // An array tag rather than an Integer, so findPosition started inside this line skips it
        // and reaches the reply list's Integer tag; ReplyViewClickListener reads both indexes from
        // it.
        replyView.setTag(new int[]{position, subPosition});
        replyView.setOnClickListener(replyViewClickListener);
        return replyView;
    }

    /**
     * An empty nick triggers a request for this exact slot and shows the placeholder; the span's
     * listener still receives the original, possibly empty, nick.
     */
    private CharSequence createNameSpan(int position, int subPosition, int thirdPosition, String uuid, String nickName) {
        String nickNameDisplay;
        if (!TextUtils.isEmpty(nickName)) {
            nickNameDisplay = nickName;
        } else {
            notifyNeedUserInfo(uuid, position, subPosition, thirdPosition);
            nickNameDisplay = "佚名";
        }

        // Two ARGB colours for the name passed to StringUtils.clickableSpan, together with a
        // listener bound to this slot.
        return StringUtils.clickableSpan(nickNameDisplay, 0xFF576B95, 0xFFCCCCCC, new NameSpanClickListener(uuid, nickName, position, subPosition, thirdPosition));
    }

    private void notifyNeedUserInfo(String uuid, int position, int subPosition, int thirdPosition) {
        if (needUserInfoListener != null) {
            needUserInfoListener.onNeedUserInfo(uuid, position, subPosition, thirdPosition);
        }
    }

    private void notifyNeedMoreReply(int position, String lastUuid, String lastNickName, long fetchTime) {
        if (needMoreReplyListener != null) {
            needMoreReplyListener.onNeedMoreReply(position, lastUuid, lastNickName, fetchTime);
        }
    }

    /**
     * Captures the slot at bind time and forwards it to the span listener when the name is tapped.
     */
    private class NameSpanClickListener implements StringUtils.OnSpanClickListener {
        private String uuid;
        private String nickName;
        private int position;
        private int subPosition;
        private int thirdPosition;

        public NameSpanClickListener(String uuid, String nickName, int position, int subPosition, int thirdPosition) {
            this.uuid = uuid;
            this.nickName = nickName;
            this.position = position;
            this.subPosition = subPosition;
            this.thirdPosition = thirdPosition;
        }

        @Override
        public void onClick(SpannableString span, View view) {
            if (spanClickListener != null) {
                spanClickListener.onSpanClick(uuid, nickName, position, subPosition, thirdPosition);
            }
        }
    }

    /**
     * Cached child views of a comment row, stored as the row's tag by createCommentView and read
     * back in getView.
     */
    private static class CommentViewHolder extends WeakRootViewHolder {
        public CommentUserInfoView userInfoView;
        public TextView likedView;
        public TextView contentView;
        public ExpandableView replyListView;
    }

    public interface OnItemViewClickListener {
        void onItemViewClick(int position, View view, Object data);
    }

    public interface OnSpanClickListener {
        void onSpanClick(String uuid, String nickName, int position, int subPosition, int thirdPosition);
    }

    public interface OnNeedMoreReplyListener {
        void onNeedMoreReply(int position, String lastUuid, String lastNickName, long fetchTime);
    }

    public interface OnNeedUserInfoListener {
        void onNeedUserInfo(String uuid, int position, int subPosition, int thirdPosition);
    }

    /**
     * The row position of a clicked view: its own tag, or the tag of the nearest parent holding
     * one.
     */
    private static int findPosition(View v) {
        // Climbs from the view towards the root; returns -1 when no view on the way has an Integer
        // tag, and every caller then ignores the tap.
        View view = v;
        while (view != null) {
            if (view.getTag() instanceof Integer) {
                return (Integer) view.getTag();
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return -1;
    }

    /**
     * A tap on a reply line answers that reply.
     */
    private static class ReplyViewClickListener implements View.OnClickListener {
        private final CommentAdapter adapter;

        ReplyViewClickListener(CommentAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            // Both indexes come from createReplyView's tag; the reply object is looked up at tap
            // time, not captured at bind time.
            if (adapter.replyClickListener != null && v.getTag() instanceof int[]) {
                int[] positions = (int[]) v.getTag();
                CommentInfo comment = (CommentInfo) adapter.getItem(positions[0]);
                adapter.replyClickListener.onItemViewClick(positions[0], v, comment.getReplies().get(positions[1]));
            }
        }
    }

    /**
     * A tap on the head or the nick of a comment's author.
     */
    private static class UserInfoClickListener implements View.OnClickListener {
        private final CommentAdapter adapter;

        private final boolean nick;

        UserInfoClickListener(CommentAdapter adapter) {
            this(adapter, false);
        }

        UserInfoClickListener(CommentAdapter adapter, boolean nick) {
            this.adapter = adapter;
            this.nick = nick;
        }

        @Override
        public void onClick(View v) {
            int position = findPosition(v);
            // Both instances share this code; the flag alone decides whether the nick or the head
            // listener is told.
            OnItemViewClickListener listener = nick ? adapter.nickClickListener : adapter.headClickListener;
            if (position >= 0 && listener != null) {
                listener.onItemViewClick(position, v, adapter.getItem(position));
            }
        }
    }

    private static class LikedViewClickListener implements View.OnClickListener {
        private final CommentAdapter adapter;

        LikedViewClickListener(CommentAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            // Reports the row to the like listener; the count changes only if the caller then
            // calls likeComment.
            int position = findPosition(v);
            if (position >= 0 && adapter.likeClickListener != null) {
                adapter.likeClickListener.onItemViewClick(position, v, adapter.getItem(position));
            }
        }
    }

    /**
     * A tap on a comment's text answers the comment.
     */
    private static class ContentClickListener implements View.OnClickListener {
        private final CommentAdapter adapter;

        ContentClickListener(CommentAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            // Reports the comment itself as the reply target, while ReplyViewClickListener reports
            // a single reply.
            int position = findPosition(v);
            if (position >= 0 && adapter.replyClickListener != null) {
                adapter.replyClickListener.onItemViewClick(position, v, adapter.getItem(position));
            }
        }
    }

    /**
     * Opening the "more replies" tail asks for the replies after the last one loaded, while the
     * server holds more than are loaded.
     */
    private static class ReplyTailClickListener implements ExpandableView.OnClickTailViewListener {
        private final CommentAdapter adapter;

        ReplyTailClickListener(CommentAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View tailView, boolean fold) {
            int position = findPosition(tailView);
            // Taps with fold set return without fetching anything.
            if (position < 0 || fold) {
                return;
            }
            CommentInfo comment = (CommentInfo) adapter.getItem(position);
            if (comment.hasMoreReplies() && !comment.getReplies().isEmpty()) {
                // The last loaded reply and the comment's feed time act as the cursor for the next
                // page, which addReplies then appends.
                CommentReplyInfo last = comment.getReplies().get(comment.getReplies().size() - 1);
                adapter.notifyNeedMoreReply(position, last.getUuid(), last.getNick(), comment.getFeedTime());
            }
        }
    }
}
