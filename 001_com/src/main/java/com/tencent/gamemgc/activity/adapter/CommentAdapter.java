/*
 * BaseAdapter for a comment list. Each row shows the author from a uuid-keyed user-info cache, the
 * favour state, a floor badge, the inline replies and an optional "hot" or "new" section tag. The
 * owner pushes data in through setComments, addComments, appendReplies and putUserInfos, and
 * receives user actions through Listener. setListener must be called before setComments,
 * addComment or showLoading, because those call the listener without a null check. All rows share
 * one PopupWindow held by PopupHolder: a long press on a comment's content records that comment
 * and shows the popup, and the popup's favour and reply buttons act on it. hotCommentId and
 * newCommentId are filled lazily while rows render, and cleared whenever the list is replaced.
 */
package com.tencent.gamemgc.activity.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.component.ui.widget.qqface.MGCFaceUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamemgc.common.util.TimeUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy.UserInfo;
import com.tencent.gamemgc.model.comment.ReplyEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *评论列表adapter
 * */
public class CommentAdapter extends BaseAdapter
{
    private final String logTag = "CommentApdter";
    /**
     * setComments stores the caller's list reference itself. Later inserts, reply merges and
     * removals therefore change that same list. The prepend path of addComments replaces it with
     * the caller's batch list.
     */
    private List<CommentEntry> comments = new ArrayList<CommentEntry>();
    /**
     * Keyed by uuid. A later put for the same uuid overwrites the earlier entry.
     */
    public  Map<String, UserInfo> userInfos = new HashMap<String, UserInfo>();

	  /**
	   * Id of the first type-1 comment rendered since the last reset. Null means none has been
	   * seen yet.
	   */
	  public  String hotCommentId = null;
	  /**
	   * Id of the first type-2 comment rendered since the last reset. It is also the insertion
	   * anchor that addComment uses.
	   */
	  public  String newCommentId = null;
	  Listener listener;
	  public Context context;
	  
	  /**
	   * A single popup for all rows. The entry it acts on is set on each long press.
	   */
	  private PopupHolder popupHolder;
	  
    public static interface  Listener{
        void onFavorClick(String commentId, String touuid);
        void onReplySubmitted(String content, String ownerId, String replyId, String replyUuid,String nickname);
        void onReplyToUser(String ownerId, String ownerUuid, String replyToName);
        void onCommentAdded(CommentEntry newComment);
        void onRepliesLoaded(String commentId, String ownerUuid, int begin, int end);
        void onLoadingChanged(boolean isLoading);
    }
    
    public CommentAdapter(Context context)
    {
        this.context = context;
        popupHolder = new PopupHolder(context);
    }
    
    public void setListener(Listener listener)
    {
        this.listener = listener;
        popupHolder.setListener(listener);
    }

    /**
     * Clearing both tag ids lets getView choose them again from the new list.
     */
    public void setComments(List<CommentEntry> comments)
    {
        this.comments = comments;
        listener.onLoadingChanged(false);
        newCommentId = null;
        hotCommentId = null;
    }

    /**
     * Merges replies into every comment whose id matches; the loop does not stop at the first
     * match. With add=true, replies are appended unconditionally. With add=false, they are merged
     * only when the stored endSec is non-zero and the new end is either larger or 0. Example:
     * stored endSec 5 with end 8 sets endSec to 8 and merges the replies; end 3 is ignored; stored
     * endSec 0 ignores any end. When a comment has no reply list yet, the given list object itself
     * becomes its list.
     */
    public void appendReplies(String commentId, List<ReplyEntry> replys,int end,int begin,boolean add)
    {
        if(commentId == null){
            ALog.d(logTag, "commend_id为空");
            return;
        }
        for (int i=0; i<comments.size(); i++)
        {
            if (commentId.equals(comments.get(i).getId()))
            {
            
                int endSec = comments.get(i).getEndSec();
                
                if (add)
                {
                    //通过回复列表拉取回复
                    if (replys != null) 
                    {
                        if (comments.get(i).getReplies() == null)
                            comments.get(i).setReplies(replys);
                        else
                            comments.get(i).getReplies().addAll(replys);
                    }
                }
                else
                {
                    //第一次本地填充回复
                    if (endSec != 0 && (end > endSec || end == 0))
                    {
                        comments.get(i).setEndSec(end);
                                               
                        if (replys != null) 
                        {
                            if (comments.get(i).getReplies() == null)
                                comments.get(i).setReplies(replys);
                            else
                                comments.get(i).getReplies().addAll(replys);
                        }
                    }
                }
               
            }
        }                
        notifyDataSetChanged();
        
    }

    /**
     * Finds the comment by id, adds one to its favour count and sets its favour flag to 1, which
     * getView shows as the favoured icon. A null id returns without notifying.
     */
    public void increaseReplyCount(String commentId)
    {
        if (commentId != null)
        {
            for (int i=0; i<comments.size(); i++)
            {
                if (comments.get(i).getId().equals(commentId))
                {
                    int count = comments.get(i).getFavourNum();
                    comments.get(i).setFavourNum(count + 1);
                    comments.get(i).setFavour(1);
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    public void addComment(CommentEntry comment)
    {
        // The new comment is flagged anonymous, so removeDeletedComments drops it before an older
        // page is prepended by addComments.
        comment.setAnonymous(true);
        
        // With an anchor, the comment goes in front of the current newest comment and becomes the
        // new anchor. Example: [A, B] with anchor B, adding C gives [A, C, B] and anchor C. The
        // loop then meets B, which no longer matches, so C is inserted once. Without an anchor,
        // the comment is appended and becomes the anchor.
        if (newCommentId != null)
        {
            for (int i=0; i<comments.size(); i++)
            {
                if (comments.get(i).getId().equals(newCommentId))
                {
                    comments.add(i, comment);
                    newCommentId = comment.getId();
                }
            }
        }
        else
        {
            comments.add(comment);
            newCommentId = comment.getId();
        }
        listener.onLoadingChanged(false);
        notifyDataSetChanged();
    }

    /**
     * With commentPos 1 the batch is appended at the end. Any other value first removes locally
     * added comments, then reverses the batch and places the existing comments after it. Example:
     * existing [X, Y] and batch [P, Q] give [Q, P, X, Y]. Both tag ids are then reset. Unlike the
     * other mutators, this method does not call notifyDataSetChanged.
     */
    public void addComments(List<CommentEntry> moreComments, int commentPos)
    {
        if (moreComments != null)
        {
            if (commentPos == 1)
            {
                comments.addAll(moreComments);
            }
            else
            {
                removeDeletedComments();
                Collections.reverse(moreComments);
                moreComments.addAll(comments);
                comments = moreComments;
                hotCommentId = null;
                newCommentId = null;
            }
        }
    }

    public void putUserInfos(Map<String, UserInfo> infos)
    {
        if (infos != null)
        {
            userInfos.putAll(infos);
            notifyDataSetChanged();
        }
    }
    
    /**
     * Caches a single entry without notifying; info must be non-null.
     */
    public void putUserInfo(UserInfo info)
    {
        userInfos.put(info.uuid, info);
    }
    
    public boolean hasUserInfo(String uuid){
        UserInfo info = userInfos.get(uuid);
        return (info != null);    
    }

    /**
     * Removes the replies flagged isSelected under the matching comment. The method returns at the
     * first matching comment that has no reply list.
     */
    public void removeDeletedReplies(String commentId)
    {
        if(commentId == null || comments == null)
            return;
        
        for (int i=0; i<comments.size(); i++)
        {
            if(comments.get(i).getId().equals(commentId))
            {
                if (comments.get(i).getReplies() == null)
                    return;
                Iterator<ReplyEntry> it = comments.get(i).getReplies().iterator();
                while (it.hasNext())
                {
                    ReplyEntry reply = it.next();
                    if (reply.isSelected())
                        it.remove();
                }
            }
        }
    }

    /**
     * Removes the comments flagged anonymous, which are the ones addComment inserted locally.
     */
    public void removeDeletedComments()
    {
        if(comments == null)
            return;
        Iterator<CommentEntry> it = comments.iterator();
        while (it.hasNext())
        {
            CommentEntry comment = it.next();
            if (comment.isAnonymous())
                it.remove();
        }
    }

    public void showLoading(){
        listener.onLoadingChanged(true);
    }

    /**
     * An unknown uuid gets a new placeholder with a fixed name and a null avatar URL. The
     * placeholder is not cached, so each call creates a new one.
     */
    public UserInfo getUserInfo(String uuid)
    {
        UserInfo i = userInfos.get(uuid);
        if(i == null){
            i = new UserInfo(uuid, "佚名",null);
        }
        return i;
    }
    
    @Override
    public int getCount()
    {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position)
    {
        return comments != null ? comments.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    // 拼句子，用来展示 名字 : 内容
    private SpannableStringBuilder buildNameText(String name, SpannableStringBuilder content)
    {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(createColoredText(name, 0xFF546D94));
        builder.append(createColoredText(" : ", 0xFF333333));
        builder.append(content);
        return builder;
    }
    
    /**
     * Builds "from 回复 to : content", giving both names the same colour and the connector and
     * separator the darker one.
     */
    private SpannableStringBuilder buildReplyText(String fromName, String toName, SpannableStringBuilder content)
    {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(createColoredText(fromName, 0xFF546D94));
        builder.append(createColoredText("回复", 0xFF333333));
        builder.append(createColoredText(toName, 0xFF546D94));
        builder.append(createColoredText(" : ", 0xFF333333));
        builder.append(content);
        return builder;
    }
    
    private SpannableString createColoredText(String text, int color)
    {
        SpannableString sspan = new SpannableString(text);
        // The span covers the whole text, so the text must be non-null. The reply loop turns empty
        // nicknames into "" before calling here.
        sspan.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return sspan;
    }

    @Override
    public View getView(int position, View convert, ViewGroup parent)
    {
        final CommentEntry comment = comments.get(position);
        ViewHolder2 holder = null;
        // A row layout is inflated only when no recycled view is given. Its child views are cached
        // in a ViewHolder2 stored as the view's tag.
        if (convert == null)
        {
            convert = LayoutInflater.from(context).inflate(R.layout.mgc_comment_item, null);
            holder = new ViewHolder2();

            holder.tableArea = convert.findViewById(R.id.mgc_comment_item_TableArea);
            holder.tableText = (TextView)convert.findViewById(R.id.Table);
            holder.headView = (ImageView)convert.findViewById(R.id.Head);
            holder.nicknameText = (TextView)convert.findViewById(R.id.user_nickname);
            
            holder.gameInfoArea = convert.findViewById(R.id.mgc_comment_item_gameinfo);
            holder.gameAreaText = (TextView)convert.findViewById(R.id.mgc_comment_item_gamearea);
            holder.gameLevelText = (TextView)convert.findViewById(R.id.mgc_comment_item_gamelevel);
            
            holder.contentText = (TextView)convert.findViewById(R.id.comment_content);
            holder.timeText = (TextView)convert.findViewById(R.id.comment_time);
            
            holder.favorArea = convert.findViewById(R.id.mgc_comment_item_favorarea);
            holder.favorImage = (ImageView)convert.findViewById(R.id.favor);
            holder.favorNumText = (TextView) convert.findViewById(R.id.Num_favor);
            holder.replyArea = (LinearLayout)convert.findViewById(R.id.ReplyArea);
            holder.floorText = (TextView)convert.findViewById(R.id.floor);
            holder.floorImage = (ImageView)convert.findViewById(R.id.mgc_comment_item_floorimg);
            holder.vFlagView = convert.findViewById(R.id.iv_hot_v_flag);

            convert.setTag(holder);
        }
        
        holder = (ViewHolder2)convert.getTag();
 
        // Each tag goes to the first comment of its type that is rendered after a reset. Which
        // comment that is follows the order in which getView is called.
        if(1 == comment.getType() && null == hotCommentId){
            hotCommentId = comment.getId();
        }else if(2 == comment.getType() && null == newCommentId){
            newCommentId = comment.getId();
        }
       
        // The hot tag appears only on the row at position 0. The new tag appears on whichever row
        // holds newCommentId. Every other row hides the tag area, because the view may be
        // recycled.
        if (comment.getId().equals(hotCommentId) && position == 0)
        {
            holder.tableText.setText("热门评论");
            holder.tableArea.setVisibility(View.VISIBLE);
            holder.tableText.setBackgroundResource(R.drawable.mgc_comment_hot);
        }else if(comment.getId().equals(newCommentId)){
            holder.tableText.setText("最新评论");
            holder.tableArea.setVisibility(View.VISIBLE);
            holder.tableText.setBackgroundResource(R.drawable.mgc_comment_new);
        }else{
            holder.tableArea.setVisibility(View.GONE);   
        }
        
        holder.contentText.setText(MGCFaceUtil.parseFaceText(context, comment.getContent()));
        holder.timeText.setText(TimeUtils.formatRelativeTime(comment.getTimestamp()));
        holder.favorNumText.setText(comment.getFavourNum() + "");
        // A favour flag of 0 shows the empty icon; any other value shows the filled one.
        if (comment.getFavour() == 0)
            holder.favorImage.setBackgroundResource(R.drawable.mgc_comment_nofavor);
        else
            holder.favorImage.setBackgroundResource(R.drawable.mgc_comment_favor);

        // 点赞区域的点击
        holder.favorArea.setOnClickListener(new FavorAreaClickListener(this, comment));

        // New listeners are created on each bind and capture this position's comment, so a
        // recycled row always acts on the comment it currently shows.
        holder.contentText.setOnLongClickListener(new CommentLongClickListener(this, comment));
        holder.contentText.setOnClickListener(new CommentClickListener(this, comment));
        
        //游戏级别和游戏区服处理
        if(TextUtils.isEmpty(comment.getAreaName()) || TextUtils.isEmpty(comment.getGameLevel())){
            holder.gameInfoArea.setVisibility(View.GONE);
        }else{
            holder.gameAreaText.setText(comment.getAreaName());
            holder.gameLevelText.setText(comment.getGameLevel());
            holder.gameInfoArea.setVisibility(View.VISIBLE);
        }
        
        UserInfo info = getUserInfo(comment.getUuid());
        holder.nicknameText.setText(info.nickName);
        ((AvatarImageView)holder.headView).setAsyncImageUrl(info.headPicUrl);
        
        //头像 V标识加载
        if (info.hasSpecialFlag()) {
        	holder.vFlagView.setVisibility(View.VISIBLE);
        } else {
        	holder.vFlagView.setVisibility(View.GONE);
        }
        
        //头像的点击事件
        holder.headView.setOnClickListener(new AvatarClickListener(this, comment));
        
        holder.commentId = comment.getId();
        // Reply views from an earlier bind of a recycled row are removed before this comment's
        // replies are added.
        holder.replyArea.removeAllViews();
        // 每层楼内容
        int floor = comment.getFloor();
        // Floors 1 to 3 use a badge image. Higher floors show the number followed by 楼 as text.
        // Example: floor 7 shows "7楼" and hides the image.
        if (floor > 3)
        {
            holder.floorText.setText(comment.getFloor() + "楼");
            holder.floorImage.setVisibility(View.GONE);
            holder.floorText.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.floorText.setVisibility(View.GONE);
            if (floor == 1)
                holder.floorImage.setImageResource(R.drawable.mgc_comment_sofa);
            else if (floor == 2)
                holder.floorImage.setImageResource(R.drawable.mgc_comment_bench);
            else if (floor == 3)
                holder.floorImage.setImageResource(R.drawable.mgc_comment_floor);
            holder.floorImage.setVisibility(View.VISIBLE);   
        }
        
        //显示回复 ： 回复 内容
        if (comment.getReplies() != null)
        {
                if (comment.getReplies().size() > 0)
                {
                    for (int j = 0; j < comment.getReplies().size(); j++)
                    {
                        TextView reply = new TextView(context);
                        reply.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        reply.setSingleLine(false);
                        reply.setLineSpacing(5f, 1.0f);
                        reply.setBackgroundResource(R.drawable.mgc_selector_comment_text_bg);
                        UserInfo fromUserInfo = getUserInfo(comment.getReplies().get(j).getFromUuid());
                        UserInfo toInfo = getUserInfo(comment.getReplies().get(j).getToUuid());
                        String nickName = fromUserInfo.nickName;
                        String toName = toInfo.nickName;
                        if (TextUtils.isEmpty(nickName))
                            nickName = "";
                        
                        if (TextUtils.isEmpty(toName))
                            toName = "";
                        
                        SpannableStringBuilder content = MGCFaceUtil.parseFaceText(context, comment.getReplies().get(j).getContent());
                        content.setSpan(new ForegroundColorSpan(0xFF333333), 0, content.length(),0);
                        // A reply whose replyToId equals the comment's own id is shown as "from :
                        // content". Any other reply also names its target as "from 回复 to :
                        // content".
                        if (comment.getId() != null && comment.getId().equals(comment.getReplies().get(j).getReplyToId()))
                        {
                            reply.setText(buildNameText(nickName, content));
                        }
                        else
                        {
                            reply.setText(buildReplyText(nickName, toName, content));
                        }
                        // Tapping a reply reports the comment id together with the uuid and
                        // nickname of that reply's sender.
                        View.OnClickListener listener = new CommentReplyClickListener(this,
                                nickName,
                                comment.getId(),
                                comment.getUuid(),
                                comment.getReplies().get(j).getReplyId(),
                                comment.getReplies().get(j).getFromUuid());
                        
                        reply.setOnClickListener(listener);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // LayoutParams margins are in pixels, so this is a 5px gap above each
                        // reply.
                        params.setMargins(0, 5, 0, 0);
                        holder.replyArea.addView(reply, params);
                    }
                    // 更多回复：已有13条及以上显示"更多回复"，否则显示剩余条数(最多10条)
                    int nEndSec = comment.getEndSec();
                    // The more-replies link appears only while endSec is positive. Example: with 4
                    // loaded replies and getReplyLeftNum() 25, the text shows 10; with 13 or more
                    // loaded replies, the fixed label is used instead.
                    if (nEndSec > 0)
                    {
                        TextView moreReply = new TextView(context);
                        if(comment.getReplies().size() >= 13){
                            moreReply.setText("更多回复");                            
                        }else{
                            int num = comment.getReplyLeftNum();
                            if(num > 10)
                            {
                                num = 10;
                            }
                            String strNum = "" + num;
                            moreReply.setText("查看另外" + strNum + "条回复");
                        }
                        moreReply.setTextColor(0xFF546D94);
                        
                        View.OnClickListener listener = new CommentMoreReplyClickListener(this,comment);
                        moreReply.setOnClickListener(listener);
                        holder.replyArea.addView(moreReply);
                    }
                    holder.replyArea.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.replyArea.setVisibility(View.GONE);
                }
        }
        else
        {
            holder.replyArea.setVisibility(View.GONE);
        }
        
        return convert;
    }
    
    /**
     * Child views of one row, looked up once at inflation and reused on every rebind of that view.
     */
    static class ViewHolder2
    {
        View tableArea;
        TextView tableText;
        ImageView headView;
        TextView nicknameText;
        TextView contentText;
        TextView timeText;
        TextView favorNumText;
        ImageView favorImage;
        LinearLayout replyArea;
        TextView floorText;
        ImageView floorImage;
        
        //游戏级别和游戏区服
        View gameInfoArea;
        TextView gameLevelText;
        TextView gameAreaText;
        
        View favorArea;
        String commentId;
        View vFlagView; //头像 V标识View
    }
    
    /**
     * Owns the shared popup and the entry it currently acts on. It keeps its own copy of the
     * listener, which CommentAdapter.setListener updates.
     */
    class PopupHolder{
        private Context context;
        PopupWindow popupWindow;
        CommentEntry entry;
        Listener listener;
        private TextView favorText;
        private TextView replyText;
        private ImageView favorImage;
        PopupHolder(Context context)
        {
            this.context = context;
            if (popupWindow ==null)
            {
                View contentView = LayoutInflater.from(this.context).inflate(R.layout.mgc_comment_popwin, null);
                popupWindow = new PopupWindow(contentView);
                
                //记住点赞和回复的控件引用
                favorText = (TextView) popupWindow.getContentView().findViewById(R.id.mgc_comment_pop_text_favor);
                replyText = (TextView) popupWindow.getContentView().findViewById(R.id.mgc_comment_pop_Reply);
                favorImage =  (ImageView) popupWindow.getContentView().findViewById(R.id.mgc_comment_pop_img_favor);
                // The transparent background drawable and the outside-touchable flag together let
                // a touch outside the popup dismiss it.
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setAnimationStyle(R.style.anim_comment_pop);
            }
            
            // Both buttons are wired once, here. They read holder.entry at click time, so they
            // always act on the most recently long-pressed comment.
            popupWindow.getContentView().findViewById(R.id.mgc_comment_btn_favor).setOnClickListener(new PopupFavorClickListener(this, CommentAdapter.this));
            popupWindow.getContentView().findViewById(R.id.mgc_comment_btn_write).setOnClickListener(new PopupReplyClickListener(this, CommentAdapter.this));
            popupWindow.setOutsideTouchable(true);
        }
        
        public void setListener(Listener listener){
            this.listener = listener;
        }
    }

    /**
     * 点赞区域：通知点赞
     */
    private static class FavorAreaClickListener implements View.OnClickListener {
        private final CommentAdapter adapter;
        private final CommentEntry comment;

        FavorAreaClickListener(CommentAdapter adapter, CommentEntry comment) {
            this.adapter = adapter;
            this.comment = comment;
        }

        @Override
        public void onClick(View v) {
            if (adapter.listener != null) {
                adapter.listener.onFavorClick(comment.getId(), comment.getUuid());
            }
        }
    }

    /**
     * 长按评论内容：在内容下方弹出点赞/回复窗口
     */
    private static class CommentLongClickListener implements View.OnLongClickListener {
        private final CommentAdapter adapter;
        private final CommentEntry comment;

        CommentLongClickListener(CommentAdapter adapter, CommentEntry comment) {
            this.adapter = adapter;
            this.comment = comment;
        }

        @Override
        public boolean onLongClick(View v) {
            // Stores the comment before the popup opens so that the popup buttons target it.
            // Returning true consumes the long press, so no ordinary click fires afterwards.
            adapter.popupHolder.entry = comment;
            adapter.popupHolder.popupWindow.showAsDropDown(v);
            return true;
        }
    }

    /**
     * 点击评论内容：回复评论的作者
     */
    private static class CommentClickListener implements View.OnClickListener {
        private final CommentAdapter adapter;
        private final CommentEntry comment;

        CommentClickListener(CommentAdapter adapter, CommentEntry comment) {
            this.adapter = adapter;
            this.comment = comment;
        }

        @Override
        public void onClick(View v) {
            if (adapter.listener != null) {
                // Passes the comment id, the author's uuid and the author's nickname, which is the
                // placeholder name if the author is not cached.
                adapter.listener.onReplyToUser(comment.getId(), comment.getUuid(), adapter.getUserInfo(comment.getUuid()).nickName);
            }
        }
    }

    /**
     * 点击头像：打开评论作者的个人中心
     */
    private static class AvatarClickListener implements View.OnClickListener {
        private final CommentAdapter adapter;
        private final CommentEntry comment;

        AvatarClickListener(CommentAdapter adapter, CommentEntry comment) {
            this.adapter = adapter;
            this.comment = comment;
        }

        @Override
        public void onClick(View v) {
            com.tencent.gamemgc.common.InterfaceLayforGameJoy.openPersonCenter(adapter.context, comment.getUuid());
        }
    }

    /**
     * 点击一条回复：回复该回复的发送者
     */
    private static class CommentReplyClickListener implements View.OnClickListener {
        private final CommentAdapter adapter;
        private final String nickName;
        private final String commentId;
        private final String commentUuid;
        private final String replyId;
        private final String replyUuid;

        CommentReplyClickListener(CommentAdapter adapter, String nickName, String commentId, String commentUuid, String replyId, String replyUuid) {
            this.adapter = adapter;
            this.nickName = nickName;
            this.commentId = commentId;
            this.commentUuid = commentUuid;
            this.replyId = replyId;
            this.replyUuid = replyUuid;
        }

        @Override
        public void onClick(View v) {
            if (adapter.listener != null) {
                // Targets the reply's sender rather than the comment's author, under the same
                // comment id.
                adapter.listener.onReplyToUser(commentId, replyUuid, nickName);
            }
        }
    }

    /**
     * 更多回复：从已显示回复的结束位置继续拉取
     */
    private static class CommentMoreReplyClickListener implements View.OnClickListener {
        private final CommentAdapter adapter;
        private final CommentEntry comment;

        CommentMoreReplyClickListener(CommentAdapter adapter, CommentEntry comment) {
            this.adapter = adapter;
            this.comment = comment;
        }

        @Override
        public void onClick(View v) {
            if (adapter.listener != null) {
                // The next range starts after the replies already loaded and ends at endSec.
                // Example: 3 loaded replies with endSec 10 request (3, 10); no reply list requests
                // from 0.
                int begin = comment.getReplies() == null ? 0 : comment.getReplies().size();
                adapter.listener.onRepliesLoaded(comment.getId(), comment.getUuid(), begin, comment.getEndSec());
            }
        }
    }

    private static class PopupFavorClickListener implements View.OnClickListener {
        private final PopupHolder holder;
        private final CommentAdapter adapter;

        PopupFavorClickListener(PopupHolder holder, CommentAdapter adapter) {
            this.holder = holder;
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            // The popup always closes first. The favour is forwarded only when a listener is set
            // and a comment has been long-pressed.
            holder.popupWindow.dismiss();
            if (holder.listener != null && holder.entry != null) {
                holder.listener.onFavorClick(holder.entry.getId(), holder.entry.getUuid());
            }
        }
    }

    private static class PopupReplyClickListener implements View.OnClickListener {
        private final PopupHolder holder;
        private final CommentAdapter adapter;

        PopupReplyClickListener(PopupHolder holder, CommentAdapter adapter) {
            this.holder = holder;
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            // Closes the popup, then asks to reply to the long-pressed comment's author, with the
            // same arguments as a plain tap on the content.
            holder.popupWindow.dismiss();
            if (holder.listener != null && holder.entry != null) {
                holder.listener.onReplyToUser(holder.entry.getId(), holder.entry.getUuid(),
                        adapter.getUserInfo(holder.entry.getUuid()).nickName);
            }
        }
    }
}
