/*
 * Lists first-level comments, each row with its loaded subreplies, and routes taps into praise,
 * delete, reply and load-more flows. Taps open a ChannelCommentActionSheet whose onReply, onDelete
 * and onCancel callbacks come back here; requests go to ChannelDetailManager with this adapter as
 * callback, and onSuccess edits the data list and rebinds. The shared field selectedPosition, with
 * selectedSubreplyId for subreply deletes, must be set before a request is sent, since each result
 * is applied to the row it names. After a reply, pendingComment and a "ChannelDetail" event of
 * type 5 can trigger a delayed reload of that comment's subreplies.
 */
package com.tencent.gamejoy.ui.channel.detail.modules;

import PindaoProto.PindaoTopicCommentInfoForList;
import PindaoProto.PindaoTopicSubreplyInfoForList;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.image.ExtendImageView;
import com.tencent.component.utils.UITools;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.detail.ChannelDetailManager;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.global.utils.richtext.RichTextBuilder;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.profile.UserInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelSubCommentListData;
import com.tencent.gamejoy.ui.channel.detail.interfaces.IUpdateStateInterface;
import com.tencent.gamejoy.ui.channel.detail.interfaces.UpdateChannelPraiseActionOBservable;
import com.tencent.gamejoy.ui.channel.detail.view.ChannelCommentActionSheet;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.circle.friendDynamic.views.HeartView;
import com.tencent.gamejoy.ui.global.widget.GamejoyAvatarImageView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamejoy.ui.global.widget.text.TextCell;
import com.tencent.gamejoy.ui.global.widget.text.UserNameCell;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each row binds one PindaoTopicCommentInfoForList; the adapter is also the ManagerCallback for
 * its own requests, the action sheet listener and the click listener for user-name cells inside
 * subreplies.
 */
@SuppressWarnings("unchecked")
public class ChannelCommentListAdapter extends SafeAdapter<PindaoTopicCommentInfoForList> implements Observer,
        BaseModuleManager.ManagerCallback, ChannelCommentActionSheet.onActionClickLinstener,
        CellTextView.OnCellClickListener {
    public static String logTag = ChannelCommentListAdapter.class.getSimpleName();

    private UIModule<ListAdapter> module = null;

    /**
     * Sent along with the negative count in the type-3 notification after a delete.
     */
    private long channelId;
    /**
     * Supplies the author and channel creator uids that choose each row's tag; set through
     * setFeed.
     */
    ChannelFeed feed;
    /**
     * Uids shown with the admin tag when the commenter is neither author nor creator; setAdminUids
     * only ever replaces it with a non-empty list.
     */
    List<Long> adminUids;

    /**
     * One sheet is shared by all rows; each tap replaces its actions before showing it.
     */
    private ChannelCommentActionSheet actionSheet = null;

    /**
     * Receives comment count changes after deletes and the reply target built by replyTo.
     */
    IUpdateStateInterface stateListener;
    /**
     * Told the comment id of a reply before the delayed reply task runs.
     */
    UpdateSubCommentStateInterface subCommentListener;

    /**
     * Row the next 28025, 28011 or 28609 result is applied to. Set by the heart, subreply and
     * load-more taps, by comment deletes and by SubreplyRefreshTask; reset to 0 after a subreply
     * page is merged.
     */
    int selectedPosition = 0;
    /**
     * Subreply to remove when the 28011 result arrives and isSubreplyAction is true.
     */
    private long selectedSubreplyId = 0;
    /**
     * Chooses which branch of the 28011 result runs: remove one subreply, or remove the whole
     * comment row.
     */
    private boolean isSubreplyAction = false;
    /**
     * Set after a successful support so that the next bind of selectedPosition calls
     * showRedHeart(true) once; that bind clears it.
     */
    private boolean supportPending = false;

    private TActivity activity;
    private LayoutInflater inflater;
    /**
     * Comment last passed through onReply; onNotify and SubreplyRefreshTask use it to reload that
     * comment's subreplies.
     */
    PindaoTopicCommentInfoForList pendingComment;

    public ChannelCommentListAdapter(UIModule<ListAdapter> f, long channelId, IUpdateStateInterface c,
            UpdateSubCommentStateInterface d) {
        module = f;
        this.channelId = channelId;
        stateListener = c;
        subCommentListener = d;
        // Precondition: the module must return a TActivity, because activity is dereferenced for
        // the inflater and passed to the action sheet below.
        if (f != null && f.getActivity() != null && f.getActivity() instanceof TActivity) {
            activity = (TActivity) f.getActivity();
        }
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Registers for "ChannelDetail" events of type 5, which arrive in receive and are handled
        // by onNotify.
        EventCenter.getInstance().addUIObserver(this, "ChannelDetail", 5);

        // The sheet reports the chosen action back through onReply, onDelete and onCancel, and
        // stays hidden until a row or subreply is tapped.
        actionSheet = new ChannelCommentActionSheet(activity);
        actionSheet.setOnActionClickListener(this);
        actionSheet.setShown(false);
    }

    @Override
    public void receive(Event event) {
        onNotify(event);
    }

    /**
     * Reuses convertView only when its tag is a ViewHolder; otherwise inflates
     * item_channel_comment_list and attaches a new holder, then binds the comment and its
     * subreplies.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder v = null;
        int flag = 0;

        if (convertView == null || convertView.getTag() == null) {
            flag = 1;
        } else {
            final Object obj = convertView.getTag();
            if (obj instanceof ViewHolder) {
                v = (ViewHolder) obj;
            } else {
                flag = 1;
            }
        }
        if (flag == 1) {
            convertView = inflater.inflate(R.layout.item_channel_comment_list, null);
            v = new ViewHolder(convertView);
            convertView.setTag(v);
        }
        // Only the first row shows the divider; the else branch hides it again on recycled views.
        if (position == 0) {
            v.dividerView.setVisibility(View.VISIBLE);
        } else {
            v.dividerView.setVisibility(View.GONE);
        }
        final PindaoTopicCommentInfoForList item = getItem(position);
        if (item != null) {
            bindCommentView(v, item, position);
            bindSubreplies(v, item, position);
        }
        return convertView;

    }

    /**
     * Fills the comment part of a row and wires its taps; values are reset on each bind because
     * holders are recycled across positions.
     */
    private void bindCommentView(final ViewHolder holder, final PindaoTopicCommentInfoForList comment, final int position) {
        // check admin
        holder.isAdmin = false;
        // Linear scan of adminUids; the result only matters for the tag choice further down.
        if (adminUids != null && adminUids.size() > 0) {
            for (long uid : adminUids) {
                if (uid == comment.userInfo.userInfo.uid) {
                    holder.isAdmin = true;
                    break;
                }
            }
        }

        // avatar
        holder.avatarView.setTag(comment);
        holder.avatarView.setAsyncImageUrl(comment.userInfo.userInfo.face);
        // The UserInfo wrapper supplies the mark type and level drawn on the avatar.
        UserInfo info = new UserInfo(comment.userInfo.userInfo);
        holder.avatarView.setUserMark(info.getMarkType(), info.getMarkLevel());
        holder.avatarView.setOnClickListener(new AvatarClickListener(this, comment));
        holder.avatarView.setVisibility(View.VISIBLE);
        // 点赞
        if (0 == comment.isSupport) {
            holder.heartView.showGrayHeart(false);
        } else {
            // Only the row just supported through onSuccess gets showRedHeart(true), and only on
            // its first rebind; clearing supportPending makes later binds pass false.
            if (supportPending && selectedPosition == position) {
                holder.heartView.showRedHeart(true);
                supportPending = false;
            } else {
                holder.heartView.showRedHeart(false);
            }
        }
        // 點擊點贊 評論
        if (comment.support_count == 0) {
            holder.praiseCountView.setText("赞");
        } else {
            holder.praiseCountView.setText(String.valueOf(comment.support_count));
        }
        // The heart and the count both send the same praise request; see HeartClickListener.
        holder.heartView.setOnClickListener(new HeartClickListener(this, comment, position));
        holder.praiseCountView.setOnClickListener(new PraiseCountClickListener(this, comment, position));
        // nick
        holder.nickView.setTag(comment);
        holder.nickView.setText(comment.userInfo.userInfo.nickName);
        holder.nickView.setVisibility(View.VISIBLE);
        // tag
        if (feed != null) {
            if (comment.userInfo.userInfo.uid == feed.getAuthorUid()) {
                holder.tagView.setBackgroundResource(R.drawable.channel_author_tag);
            } else if (comment.userInfo.userInfo.uid == feed.getChannelCreatorUid()) {
                holder.tagView.setBackgroundResource(R.drawable.channel_creator_tag);
            } else if (holder.isAdmin) {
                holder.tagView.setBackgroundResource(R.drawable.channel_admin_icon);
            } else {
                holder.tagView.setBackgroundResource(0);
            }
        }
        // time
        holder.timeView.setText(DateUtil.formatRelativeTime(comment.publish_time * 1000L));
        holder.timeView.setVisibility(View.VISIBLE);
        // content
        holder.contentView.setVisibility(View.VISIBLE);
        holder.contentView.setRichText(comment.content, 0);
        // Stored so the holder knows which comment it currently shows.
        holder.comment = comment;
        // 区服
        if (comment.userInfo.gameAreaInfo != null && !comment.userInfo.gameAreaInfo.equals("")) {
            holder.zoneView.setVisibility(View.VISIBLE);
            holder.zoneView.setText(comment.userInfo.gameAreaInfo);
        } else {
            holder.zoneView.setVisibility(View.GONE);
        }
        // Tapping the row or the content opens the full comment action sheet with a CommentAction
        // that has no subreply; position is captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommentAction ca = new CommentAction();
                ca.comment = comment;
                ca.position = position;
                showCommentActions(ca);
            }
        });

        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                CommentAction ca = new CommentAction();
                ca.comment = comment;
                ca.position = position;
                showCommentActions(ca);
            }
        });
    }

    /**
     * Rebuilds the subreply views for a row from comment.vPindaoTopicSubreplyList and sets up the
     * load-more link; rows without subreplies hide the container.
     */
    private void bindSubreplies(final ViewHolder holder, final PindaoTopicCommentInfoForList comment, final int position) {
        // Recounted below for this bind; MoreRepliesClickListener falls back to it as the page
        // offset.
        holder.shownSubreplyCount = 0;
        if (comment.vPindaoTopicSubreplyList != null && comment.vPindaoTopicSubreplyList.size() > 0) {
            holder.subreplyContainer.setVisibility(View.VISIBLE);
            // Removes every child except the last one, which comes from the layout, so subreplies
            // from a previous bind are dropped before new ones are added.
            if (holder.subreplyContainer.getChildCount() > 1) {
                holder.subreplyContainer.removeViews(0, holder.subreplyContainer.getChildCount() - 1);
            }
            // Iterates from the end and inserts each view at index 0, so the final order matches
            // the list. E.g. [a, b, c]: c goes in, then b before c, then a before b, giving a, b,
            // c followed by the kept last child.
            for (int i = comment.vPindaoTopicSubreplyList.size() - 1; i >= 0; i--) {
                CellTextView subReplyText = new CellTextView(DLApp.getAppContext());
                subReplyText.setTextSize(holder.subreplyTextSize);
                final PindaoTopicSubreplyInfoForList subReply = comment.vPindaoTopicSubreplyList.get(i);
                subReplyText.setTag(subReply);
                // Tapping a subreply opens the subreply actions; the subreply itself is read back
                // from the view tag set above.
                subReplyText.setOnClickListener(new SubreplyClickListener(this, position, comment));
                final String replyText = buildSubreplyText(comment, subReply);
                subReplyText.setRichText(replyText, 0xFF576B95);
                // User-name links inside the text are handled by onCellClick.
                subReplyText.setOnCellClickListener(this);
                holder.subreplyContainer.addView(subReplyText, 0);
                // add left/top/right/bottom
                final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) subReplyText.getLayoutParams();
                params.setMargins(0, 10, 0, 10);

                holder.shownSubreplyCount++;
                subReplyText.setPadding(holder.subreplyPaddingLeft, 0, holder.subreplyPaddingRight, 0);
            }
            // 显示加载更多
            if (0 == comment.hasMoreSubreply) {
                holder.moreRepliesView.setVisibility(View.VISIBLE);
                // The count is passed as a String so MessageFormat inserts it verbatim instead of
                // formatting a number with locale grouping such as 1,234.
                final String text = MessageFormat.format(holder.loadMoreText, "" + holder.totalSubreplyCount);
                holder.moreRepliesView.setText(text);
            } else {
                holder.moreRepliesView.setVisibility(View.GONE);
            }
            // The listener is installed even when the link is hidden.
            holder.moreRepliesView.setOnClickListener(new MoreRepliesClickListener(this, position, comment, holder));
        } else {
            holder.subreplyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 构造二级回复
     * 
     * @param comment 一级回复
     * @param subReply 二级回复
     * @return 二级回复文本
     */
    private String buildSubreplyText(PindaoTopicCommentInfoForList comment, PindaoTopicSubreplyInfoForList subReply) {
        // Produces the replier's user link, then 回复 and the target's user link when the condition
        // below holds, then " : " and the content. E.g. A replying to B under C's comment gives
        // A回复B : text; A replying to C, or to himself, gives A : text.
        StringBuilder sb = new StringBuilder();
        sb.append(RichTextBuilder.buildUserLink(subReply.userInfo.userInfo.uid, subReply.userInfo.userInfo.nickName));
        if (subReply.toUserInfo.userInfo.nickName != null && !TextUtils.isEmpty(subReply.toUserInfo.userInfo.nickName)
                && subReply.userInfo.userInfo.uid != subReply.toUserInfo.userInfo.uid
                && subReply.toUserInfo.userInfo.uid != comment.userInfo.userInfo.uid) {
            sb.append("回复").append(RichTextBuilder.buildUserLink(subReply.toUserInfo.userInfo.uid, subReply.toUserInfo.userInfo.nickName));
        }
        sb.append(" : ").append(subReply.content);
        final String content = sb.toString();
        return content;
    }

    /**
     * Ids are just positions, so they do not follow a comment once rows are removed.
     */
    @Override
    public long getItemId(int paramInt) {
        return paramInt;
    }

    /**
     * Holder kept as the row's tag; getView reuses a view only when its tag is of this type.
     */
    public static class ViewHolder {
        public View itemView;
        public GamejoyAvatarImageView avatarView;
        public TextView nickView;
        public TextView praiseCountView;
        public ExtendImageView tagView;
        public TextView zoneView;
        public CellTextView contentView;
        public TextView timeView;
        public View diverLine;
        public View dividerView;

        public LinearLayout subreplyContainer;
        public TextView moreRepliesView;
        public HeartView heartView;

        public PindaoTopicCommentInfoForList comment;

        // 用于更多回复
        public int shownSubreplyCount = 0;
        public int totalSubreplyCount = 0;
        public int subreplyTextSize = 0;
        public int subreplyPaddingLeft = 0;
        public int subreplyPaddingRight = 0;
        public String loadMoreText;

        /**
         * Recomputed on each bindCommentView before it chooses the tag.
         */
        public boolean isAdmin = false;

        public ViewHolder(View v) {

            itemView = v.findViewById(R.id.channel_comment_item);
            avatarView = (GamejoyAvatarImageView) v.findViewById(R.id.detail_list_avatar);
            nickView = (TextView) v.findViewById(R.id.detail_comment_nick);
            praiseCountView = (TextView) v.findViewById(R.id.detail_comment_praise_num);
            tagView = (ExtendImageView) v.findViewById(R.id.detail_commenter_id);
            zoneView = (TextView) v.findViewById(R.id.detail_zone);
            contentView = (CellTextView) v.findViewById(R.id.detail_comment);
            timeView = (TextView) v.findViewById(R.id.detail_time);
            diverLine = v.findViewById(R.id.detail_diver_line);
            dividerView = v.findViewById(R.id.detail_list_divider);

            subreplyContainer = (LinearLayout) v.findViewById(R.id.ll_replay_list);
            moreRepliesView = (TextView) v.findViewById(R.id.more_reply_text);
            heartView = (HeartView) v.findViewById(R.id.heart_view);

            // getDimension gives pixels as a float; the casts truncate them.
            subreplyTextSize = (int) v.getContext().getResources().getDimension(R.dimen.video_reply_text_size);
            subreplyPaddingLeft = (int) v.getContext().getResources().getDimension(R.dimen.video_detail_supreply_padding_left);
            subreplyPaddingRight = (int) v.getContext().getResources().getDimension(R.dimen.video_detail_supreply_padding_right);

            loadMoreText = v.getContext().getResources().getString(R.string.channel_subreply_loadmore_text);
            nickView.setTextIsSelectable(true);
            timeView.setTextIsSelectable(true);
            contentView.setLongclickable(true);
        }
    }

    /**
     * Returns false, leaving long clicks on cells unconsumed.
     */
    @Override
    public boolean onCellLongClick(View v, CellTextView.OnTextOperater opearter) {
        return false;
    }

    /**
     * Expects every clicked cell to be a UserNameCell, such as the user links from buildUserLink,
     * and opens that user's person center with the application context.
     */
    @Override
    public void onCellClick(final TextCell cell, View widget) {
        PersonCenterActivity.start(DLApp.getAppContext(), ((UserNameCell) cell).getUin().longValue());
    }

    /**
     * What the action sheet hands back; a null subreply means the action targets the first-level
     * comment itself.
     */
    class CommentAction {
        PindaoTopicCommentInfoForList comment;
        PindaoTopicSubreplyInfoForList subreply;
        int position;
    }

    /**
     * Handles "ChannelDetail" type 5 events. When onReply has set pendingComment and that
     * comment's hasMoreSubreply is non-zero, its subreplies are reloaded one second later by
     * SubreplyRefreshTask; a zero value, the state that shows the load-more link, skips the
     * reload.
     */
    @Override
    public void onNotify(Event event) {

        if ("ChannelDetail".equals(event.source.name)) {
            Object[] params = (Object[]) event.params;
            switch (event.what) {
            case 5:
                // Empty params or no pending reply means there is nothing to refresh.
                if (params == null || params.length <= 0 || pendingComment == null) {
                    return;
                }
                if (0 != pendingComment.hasMoreSubreply) {
                    ThreadPool.executeDelayed(new SubreplyRefreshTask(this), 1000);
                }
                break;
            default:
                break;
            }
        }
    }

    /**
     * Applies a finished request to the data list, using selectedPosition and the subreply fields
     * set before the request, then rebinds.
     */
    @Override
    public void onSuccess(int type, Object o, BaseModuleManager.Datas d) {
        switch (type) {
        // support
        case 28025:
            // Marks the row at selectedPosition supported and adds one to its count locally rather
            // than refetching; supportPending is set even when the index is out of range.
            ArrayList<PindaoTopicCommentInfoForList> datas = (ArrayList<PindaoTopicCommentInfoForList>) getDatas();
            if (datas != null && datas.size() > 0 && selectedPosition >= 0 && selectedPosition < datas.size()) {
                PindaoTopicCommentInfoForList comment = getItem(selectedPosition);
                comment.isSupport = 1;
                comment.support_count += 1;
            }
            supportPending = true;
            this.notifyDataSetChanged();
            break;
        // Delete finished; delCount is how many entries the comment total drops by.
        case 28011:
            int delCount = 0;
            if (isSubreplyAction) {
                // remove current seletected subreply
                PindaoTopicCommentInfoForList comment = getItem(selectedPosition);
                if (comment != null && comment.vPindaoTopicSubreplyList != null && comment.vPindaoTopicSubreplyList.size() > 0) {
                    // When no id matches, the loop leaves delIdx on the last element, so the
                    // equality is checked again before removing. E.g. ids [7, 9]: selecting 9
                    // removes index 1; selecting 5 ends at index 1, fails the check and removes
                    // nothing.
                    int delIdx = -1;
                    for (PindaoTopicSubreplyInfoForList reply : comment.vPindaoTopicSubreplyList) {
                        delIdx++;
                        if (selectedSubreplyId == reply.subreply_id) {
                            break;
                        }
                    }
                    if (delIdx > -1 && selectedSubreplyId == comment.vPindaoTopicSubreplyList.get(delIdx).subreply_id) {
                        comment.vPindaoTopicSubreplyList.remove(delIdx);
                        delCount = delCount + 1;
                    }
                }
            } else {
                // Deleting a comment also drops its loaded subreplies from the total: a comment
                // with 3 subreplies loaded gives delCount 4.
                final ArrayList<PindaoTopicCommentInfoForList> datas1 = (ArrayList<PindaoTopicCommentInfoForList>) getDatas();
                if (datas1 != null && datas1.size() > 0 && selectedPosition >= 0 && selectedPosition < datas1.size()) {
                    if (datas1.get(selectedPosition).vPindaoTopicSubreplyList != null
                            && datas1.get(selectedPosition).vPindaoTopicSubreplyList.size() > 0) {
                        delCount += datas1.get(selectedPosition).vPindaoTopicSubreplyList.size();
                    }
                    // remove current seletected comment
                    datas1.remove(selectedPosition);
                    delCount = delCount + 1;
                }
            }
            // Both listeners get the negative delta, which is 0 when nothing was removed;
            // stateListener must be non-null here.
            stateListener.onCommentCountChanged(-delCount);
            praiseObservable.notifyNormal(3, channelId, -delCount);
            this.notifyDataSetChanged();
            break;
        // 二级回复获取更多
        case 28609:
            // Appends the first page entry's subreplies to the comment at selectedPosition; an
            // iNextIndex of -1 stores -1 in hasMoreSubreply so the load-more link hides. A null
            // result skips the rebind.
            if (o != null) {
                final ArrayList<ChannelSubCommentListData> tmpDatas = (ArrayList<ChannelSubCommentListData>) o;
                if (tmpDatas.size() > 0 && tmpDatas.get(0).subreplyInfoForLists != null) {
                    PindaoTopicCommentInfoForList comment = getItem(selectedPosition);
                    comment.vPindaoTopicSubreplyList.addAll(tmpDatas.get(0).subreplyInfoForLists);
                    if (tmpDatas.get(0).iNextIndex == -1) {
                        comment.hasMoreSubreply = -1;
                    }
                    // Reset after the merge, so a later result without a fresh selection lands on
                    // row 0.
                    selectedPosition = 0;
                }
                this.notifyDataSetChanged();
            }
            break;
        }
    }

    /**
     * Sends type 3 with the channel id and the count delta after deletes; as a field initializer
     * it exists before the constructor body runs.
     */
    private UpdateChannelPraiseActionOBservable praiseObservable = new UpdateChannelPraiseActionOBservable();

    @Override
    public void onFailure(int type, int errno, String err, BaseModuleManager.Datas d) {
        switch (type) {
        case 28025:
            // Error 21013 gets a fixed already-praised message; other support failures show the
            // server text.
            if (errno == 21013) {
                UITools.showToast("你已经赞过这条评论了!");
            } else {
                UITools.showToast(err);
            }
            break;
        case 28011:
        case 28609:
            DLog.info(logTag, "morgan----，" + "what=" + type + ",resultCode=" + errno);
            UITools.showToast(err);
            break;
        default:
            break;
        }
    }

    @Override
    public void onStart3() {

    }

    /**
     * Zero for a null or empty list, otherwise the list size.
     */
    @Override
    public int getCount() {
        ArrayList<PindaoTopicCommentInfoForList> datas = (ArrayList<PindaoTopicCommentInfoForList>) getDatas();
        if (datas == null || datas.size() <= 0) {
            return 0;
        } else {
            return datas.size();
        }
    }

    /**
     * A null or empty list is ignored, so an earlier admin list stays in place.
     */
    public void setAdminUids(List<Long> adminUids) {
        if (adminUids != null && adminUids.size() > 0) {
            this.adminUids = adminUids;
        }
    }

    /**
     * Rebinds all rows so the author and creator tags follow the new feed.
     */
    public void setFeed(ChannelFeed feed) {
        this.feed = feed;
        this.notifyDataSetChanged();
    }

    /**
     * Handles the sheet's reply choice. The comment id goes to subCommentListener at once, and
     * after 500 ms a task sends the reply target to stateListener through replyTo.
     */
    @Override
    public void onReply(Object action) {
        if (action instanceof CommentAction) {
            CommentAction commentAction = (CommentAction) action;
            if (commentAction != null && commentAction.comment != null && commentAction.subreply == null) {
                subCommentListener.onSubCommentChanged(commentAction.comment.comment_id);
                ThreadPool.postDelayed(new ReplyCommentTask(this, commentAction), 500);
            } else if (commentAction != null && commentAction.comment != null && commentAction.subreply != null) {
                subCommentListener.onSubCommentChanged(commentAction.comment.comment_id);
                final BusinessUserInfo user = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);
                if (user != null) {
                    if (commentAction.subreply.userInfo.userInfo.uid == user.getUin()) {
                        ThreadPool.postDelayed(new OwnSubreplyTask(this, commentAction), 500);
                    } else {
                        ThreadPool.postDelayed(new OtherSubreplyTask(this, commentAction), 500);
                    }
                }
            }

            // Recorded for every reply action so a later type 5 event can refresh this comment.
            this.pendingComment = commentAction.comment;
            // Statistics use a 1-based position.
            MainLogicCtrl.statics.reportActivityEventCode(activity, commentAction.position + 1, "", "12");
        }
    }

    /**
     * Starts a delete. A subreply delete relies on selectedPosition set by SubreplyClickListener;
     * a comment delete records its own position. isSubreplyAction picks the 28011 branch.
     */
    @Override
    public void onDelete(Object action) {

        if (action instanceof CommentAction) {
            CommentAction commentAction = (CommentAction) action;
            if (commentAction.subreply != null) {
                isSubreplyAction = true;
                selectedSubreplyId = commentAction.subreply.subreply_id;
                ChannelDetailManager.getInstance().deleteComment(commentAction.comment.comment_id,
                        commentAction.subreply.subreply_id, 1, this);
            } else {
                isSubreplyAction = false;
                selectedPosition = commentAction.position;
                ChannelDetailManager.getInstance().deleteComment(commentAction.comment.comment_id, 0, 0, this);
            }
            MainLogicCtrl.statics.reportActivityEventCode(activity, commentAction.position + 1, "", "19");
        }
    }

    @Override
    public void onCancel(Object action) {
        if (action instanceof CommentAction) {
            CommentAction commentAction = (CommentAction) action;
            MainLogicCtrl.statics.reportActivityEventCode(activity, commentAction.position + 1, "", "20");
        }

    }

    /**
     * Shows all three keys for a comment; the LinkedHashMap keeps insertion order, so the sheet
     * receives 8888, 8889, 8890 in that order, each mapped to the same action.
     */
    private void showCommentActions(CommentAction action) {
        if (actionSheet != null && action != null) {
            Map<Integer, Object> actions = new LinkedHashMap<Integer, Object>();
            actions.put(8888, action);
            actions.put(8889, action);
            actions.put(8890, action);
            actionSheet.setActions(actions);
            actionSheet.show();
        }

    }

    /**
     * Subreplies get the same sheet without the 8888 key.
     */
    private void showSubreplyActions(CommentAction action) {
        if (actionSheet != null && action != null) {
            Map<Integer, Object> actions = new LinkedHashMap<Integer, Object>();
            actions.put(8889, action);
            actions.put(8890, action);
            actionSheet.setActions(actions);
            actionSheet.show();
        }
    }

    /**
     * Notified with the comment id when a reply to a comment or subreply is chosen.
     */
    public interface UpdateSubCommentStateInterface {
        public void onSubCommentChanged(long comment_id);
    }


    /**
     * Opens the commenter's person center.
     */
    private static class AvatarClickListener implements View.OnClickListener {
        private final ChannelCommentListAdapter adapter;
        private final PindaoTopicCommentInfoForList comment;

        AvatarClickListener(ChannelCommentListAdapter adapter, PindaoTopicCommentInfoForList comment) {
            this.adapter = adapter;
            this.comment = comment;
        }

        @Override
        public void onClick(View v) {
            // Does nothing when the activity or the commenter's user info is missing.
            if (adapter.activity != null && comment.userInfo != null && comment.userInfo.userInfo != null) {
                PersonCenterActivity.start(adapter.activity, comment.userInfo.userInfo.uid);
            }
        }
    }

    /**
     * Praises a comment not praised yet; the 28025 answer (onSuccess) updates the row at
     * selectedPosition.
     */
    private static class HeartClickListener implements View.OnClickListener {
        final ChannelCommentListAdapter adapter;
        final PindaoTopicCommentInfoForList comment;
        final int position;

        HeartClickListener(ChannelCommentListAdapter adapter, PindaoTopicCommentInfoForList comment, int position) {
            this.adapter = adapter;
            this.comment = comment;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Already supported comments ignore the tap, so no second request is sent; the row is
            // remembered first because the result handler reads selectedPosition.
            if (comment.isSupport == 0) {
                adapter.selectedPosition = position;
                ChannelDetailManager.getInstance().praiseComment(comment.comment_id, adapter);
            }
        }
    }

    /**
     * The praise count praises the comment as the heart does.
     */
    private static class PraiseCountClickListener extends HeartClickListener {
        PraiseCountClickListener(ChannelCommentListAdapter adapter, PindaoTopicCommentInfoForList comment, int position) {
            super(adapter, comment, position);
        }
    }

    /**
     * A subreply (its view's tag) opens the subreply actions.
     */
    private static class SubreplyClickListener implements View.OnClickListener {
        private final ChannelCommentListAdapter adapter;
        private final int position;
        private final PindaoTopicCommentInfoForList comment;

        SubreplyClickListener(ChannelCommentListAdapter adapter, int position, PindaoTopicCommentInfoForList comment) {
            this.adapter = adapter;
            this.position = position;
            this.comment = comment;
        }

        @Override
        public void onClick(View v) {
            // CommentAction is an inner class, so it is created through the adapter instance.
            CommentAction action = adapter.new CommentAction();
            action.comment = comment;
            action.subreply = (PindaoTopicSubreplyInfoForList) v.getTag();
            action.position = position;
            // Remembered so that a later subreply delete or load finds the comment's row.
            adapter.selectedPosition = position;
            adapter.showSubreplyActions(action);
        }
    }

    /**
     * Loads the next page of a comment's subreplies after those shown; 28609 merges it.
     */
    private static class MoreRepliesClickListener implements View.OnClickListener {
        private final ChannelCommentListAdapter adapter;
        private final int position;
        private final PindaoTopicCommentInfoForList comment;
        private final ViewHolder holder;

        MoreRepliesClickListener(ChannelCommentListAdapter adapter, int position, PindaoTopicCommentInfoForList comment,
                ViewHolder holder) {
            this.adapter = adapter;
            this.position = position;
            this.comment = comment;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            adapter.selectedPosition = position;
            // The offset is the number of subreplies already loaded, e.g. 3 loaded requests from 3
            // with page size 10; shownSubreplyCount is used only when the list is null.
            ChannelDetailManager.getInstance().loadSubComments(comment.comment_id,
                    comment.vPindaoTopicSubreplyList != null ? comment.vPindaoTopicSubreplyList.size() : holder.shownSubreplyCount,
                    10, adapter);
        }
    }

    /**
     * After a reply is published, reloads the replied comment's subreplies from the start.
     */
    private static class SubreplyRefreshTask implements Runnable {
        private final ChannelCommentListAdapter adapter;

        SubreplyRefreshTask(ChannelCommentListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void run() {
            PindaoTopicCommentInfoForList comment = adapter.pendingComment;
            List datas = adapter.getDatas();
            // Stops when the pending comment is no longer in the list or the list is gone.
            if (comment == null || datas == null || datas.indexOf(comment) < 0) {
                return;
            }
            adapter.selectedPosition = datas.indexOf(comment);
            if (comment.vPindaoTopicSubreplyList != null) {
                // Clearing first means the 28609 merge, which appends, rebuilds the list from the
                // start instead of duplicating entries.
                comment.vPindaoTopicSubreplyList.clear();
            }
            ChannelDetailManager.getInstance().loadSubComments(comment.comment_id, 0, 10, adapter);
        }
    }

    /**
     * Points the page's comment panel at a reply target: the comment's id and the user replied to.
     */
    static void replyTo(ChannelCommentListAdapter adapter, long commentId, long toUid, String nickName) {
        // No-op without a state listener. onReplyAdded gets commentId in its first and third
        // arguments, toUid in the second, and a reply prefix naming the user as text.
        if (adapter.stateListener != null) {
            adapter.stateListener.onReplyAdded(commentId, toUid, commentId, "回复 " + nickName + "：");
        }
    }

    /**
     * Replies to a comment: its author is the one replied to.
     */
    private static class ReplyCommentTask implements Runnable {
        private final ChannelCommentListAdapter adapter;
        private final CommentAction action;

        ReplyCommentTask(ChannelCommentListAdapter adapter, CommentAction action) {
            this.adapter = adapter;
            this.action = action;
        }

        @Override
        public void run() {
            replyTo(adapter, action.comment.comment_id, action.comment.userInfo.userInfo.uid,
                    action.comment.userInfo.userInfo.nickName);
        }
    }

    /**
     * Replying to one's own subreply continues under the comment, to its author.
     */
    private static class OwnSubreplyTask implements Runnable {
        private final ChannelCommentListAdapter adapter;
        private final CommentAction action;

        OwnSubreplyTask(ChannelCommentListAdapter adapter, CommentAction action) {
            this.adapter = adapter;
            this.action = action;
        }

        @Override
        public void run() {
            replyTo(adapter, action.comment.comment_id, action.comment.userInfo.userInfo.uid,
                    action.comment.userInfo.userInfo.nickName);
        }
    }

    /**
     * Replying to someone else's subreply answers that subreply's author, under the same comment.
     */
    private static class OtherSubreplyTask implements Runnable {
        private final ChannelCommentListAdapter adapter;
        private final CommentAction action;

        OtherSubreplyTask(ChannelCommentListAdapter adapter, CommentAction action) {
            this.adapter = adapter;
            this.action = action;
        }

        @Override
        public void run() {
            // Uses the subreply's author rather than the comment's.
            replyTo(adapter, action.comment.comment_id, action.subreply.userInfo.userInfo.uid,
                    action.subreply.userInfo.userInfo.nickName);
        }
    }
}
