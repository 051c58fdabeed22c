/*
 * Shows the replies under one comment. The inflated layout provides the children of this view: the
 * last child is a "see all" row and every other child is a reply row. bindComment stores the
 * comment and the user map, then bindReplies hides every row, fills the first rows from the reply
 * list and shows the bottom row only when more replies exist than were passed in. Each filled row
 * gets an avatar, rich text naming the replier and, where relevant, the target. It also gets click
 * handlers for the replier's home page and for the listener.
 */
package com.tencent.gamemgc.topic.feeds;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.component.ui.widget.image.processor.RoundCornerProcessor;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamejoy.ui.global.widget.text.ColorTextCell;
import com.tencent.gamejoy.ui.global.widget.text.TextCell;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy.UserInfo;
import com.tencent.gamemgc.model.comment.ReplyEntry;
import com.tencent.gamemgc.star.home.StarHomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentView extends LinearLayout {

	private final static ALog.ALogger LOG = new ALog.ALogger("TopicFeeds", "CommentView");
	
	Context context;

    public CommentView(Context context) {
        super(context);
        this.context = DLApp.getAppContext();
        initView();
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = DLApp.getAppContext();
        initView();

    }

    public CommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = DLApp.getAppContext();
        initView();
    }
    
    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    public CommentView(Context context, AttributeSet attrs, int defStyle,
            int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
        this.context = DLApp.getAppContext();
        initView();
	}

	private void initView() {
    	// Inflating with this as root makes the layout's top-level views children of this view;
    	// getItemCount and getBottomView depend on the reply rows coming first and the bottom row
    	// last.
    	LayoutInflater.from(context).inflate(R.layout.mgc_topic_feeds_comment, this);
    	LOG.debug("getChildCount()=" + getChildCount());
    }

    /**
     * Every child but the last counts as a reply row; for example, 4 children give 3 rows.
     */
    public int getItemCount() {
        int count = 0;
        if ((getChildCount()) > 0) {
            count = getChildCount() - 1;
        }

        return count;
    }
    
    public View getChildView(int index) {
    	return getChildAt(index);
    }

    public View getBottomView() {
        return getChildAt(getChildCount() - 1);
    }
    
    public void setCommentExpandableViewListener(CommentExpandableViewListener listener) {
        this.listener = listener;
    }

    CommentExpandableViewListener listener;
    public interface CommentExpandableViewListener {
        void onMoreClick(View view);
        void onReplyClick(View view, ReplyEntry reply, String nickName);
    }
    
    /**
     * Kept so bindReply can tell a reply to the comment itself from a reply to another reply.
     */
    CommentEntry entry;
    Map<String, UserInfo> userInfos;
    
    /**
     * A null entry returns at once and leaves the rows bound earlier on screen.
     */
    public void bindComment(CommentEntry entry, Map<String, UserInfo> userInfos) {
        if(entry == null) {
        	return;
        }
        this.entry = entry;
        this.userInfos = userInfos;
        bindReplies(entry.getReplies(), userInfos, entry.getReplyNum());
    }
    
    public void bindReplies(List<ReplyEntry> replies, Map<String, UserInfo> userInfos, int totalCount) {
    	
        // Every row is hidden first; without this, rows from an earlier, longer list would stay
        // visible.
        int itemCount = getItemCount();
        for(int i = 0; i < itemCount; i++) {
            bindReply(null, null, i);
        }
        setBottomView(0);
        
        // With no replies or no user map, every row and the bottom row stay hidden.
        if(replies == null || userInfos == null) {
        	return;
        }

    	// Binds no more than the rows available. For example, 3 rows and 5 replies bind replies 0
    	// to 2.
    	int size = replies.size() > itemCount ? itemCount : replies.size();
    	for(int i = 0; i < size; i++) {
    		ReplyEntry reply = replies.get(i);
    		bindReply(reply, userInfos, i);
    	}
        // Compares the total with the replies passed in, not with the rows shown. A total of 12
        // with 3 replies loaded shows "see all 12"; a total of 3 leaves the row hidden.
        if(totalCount > replies.size()) {
            setBottomView(totalCount);
        }
    }

    private void bindReply(final ReplyEntry reply, Map<String, UserInfo> userInfos, int index) {
    	// Every reply row must be a LinearLayout with the avatar image at child 0 and the text
    	// view at child 1.
    	LinearLayout replyView = (LinearLayout)getChildView(index);
    	if(reply == null) {
    		replyView.setVisibility(GONE);
    		return;
    	}
    	if(userInfos == null) {
    		replyView.setVisibility(GONE);
    		return;
    	}
    	replyView.setVisibility(VISIBLE);
    	
    	// An unknown replier gets an empty picture URL and the placeholder name "匿名用户".
    	UserInfo userInfo = userInfos.get(reply.getFromUuid());
    	int color;
    	String pic, name;
    	if(userInfo != null) {
    		pic = userInfo.headPicUrl;
    		name = userInfo.nickName;
    	} else {
    		pic = "";
    		name = "匿名用户";
    	}

        MGCImageView imgAvatar = (MGCImageView) replyView.getChildAt(0);
        CellTextView tvText = (CellTextView) replyView.getChildAt(1);
        imgAvatar.setImageProcessor(new RoundCornerProcessor(254f));
        imgAvatar.setAsyncImageUrl(pic);
        // A new listener is built on each bind so that it holds this row's current reply.
        imgAvatar.setOnClickListener(new ReplyAvatarClickListener(this,reply));
        
        color = context.getResources().getColor(R.color.CT2);
        // The short "name: content" form is used when the reply targets the comment itself, has an
        // empty target id, or targets its own author (the uuids are compared ignoring case). Any
        // other reply reads "name 回复 target: content".
        if((entry != null && entry.getId().equals(reply.getReplyToId()))
		|| (TextUtils.isEmpty(reply.getReplyToId()))
		|| (reply.getToUuid().equalsIgnoreCase(reply.getFromUuid()))) {
        	prependNameCell(name, color, ": " + reply.getContent(), tvText);
    	} else {
    		// The target's name comes from the same user map; an unknown target also gets the
    		// placeholder name.
    		UserInfo toUserInfo = userInfos.get(reply.getToUuid());
    		String targetName;
    		if(toUserInfo != null) {
    			targetName = toUserInfo.nickName;
    		} else {
    			targetName = "匿名用户";
    		}
    		
    		ArrayList<TextCell> fromToCell = new ArrayList<TextCell>();
    		ColorTextCell fromCell = new ColorTextCell(0, name);
    		fromCell.setColor(color);
    		fromToCell.add(fromCell);
    		
    		ColorTextCell replyCell = new ColorTextCell(0, " 回复 ");
    		replyCell.setColor(context.getResources().getColor(R.color.CT1));
    		fromToCell.add(replyCell);
    		
    		ColorTextCell targetCell = new ColorTextCell(0, targetName);
    		targetCell.setColor(color);
    		fromToCell.add(targetCell);
    		
    		// setRichText turns the ": content" text into cells. The three name cells are then
    		// inserted at index 0 in one step, so the text reads from-name, reply word,
    		// target-name, then content.
    		ArrayList<TextCell> cells = tvText.setRichText(": " + reply.getContent(), 0);
    		cells.addAll(0, fromToCell);
    		tvText.setText(cells);
    	}
        // A tap on the row passes this reply and the shown name to the listener, which is the
        // placeholder when the replier is unknown.
        replyView.setOnClickListener(new ReplyItemClickListener(this,reply, name));
    }
    
    /**
     * remindName is the text placed after the name cell; both callers pass ": " plus the reply
     * content.
     */
    private void prependNameCell(String name, int color, String remindName, CellTextView tvText) {
        ColorTextCell nameCell = new ColorTextCell(0, name);
        nameCell.setColor(color);
        ArrayList<TextCell> cells = tvText.setRichText(remindName, 0);
        cells.add(0, nameCell);
        tvText.setText(cells);
    }

    /**
     * Same rule as the bottom row elsewhere: a total below 1 hides it; otherwise the label shows
     * the total and taps go to the listener's onMoreClick.
     */
    public void setBottomView(int totalCount) {

        View v = getBottomView();
        if (totalCount < 1) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);

            CellTextView text = (CellTextView) v
                    .findViewById(R.id.bottom_text);
            text.setText("查看全部" + totalCount + "条评论");

            v.setOnClickListener(new CommentBottomClickListener(this));

        }
    }

    /**
     * A reply's avatar opens the replier's page.
     */
    private static class ReplyAvatarClickListener implements View.OnClickListener {
        private final CommentView view;
        private final ReplyEntry reply;

        ReplyAvatarClickListener(CommentView view, ReplyEntry reply) {
            this.view = view;
            this.reply = reply;
        }

        @Override
        public void onClick(View v) {
            StarHomeActivity.launchChecked(v.getContext(), reply.getFromUuid(),
                    StarHomeActivity.EnterSrc.TOPIC_FEED_HEAD_ICON, false);
        }
    }

    /**
     * A tap on a reply row answers that reply.
     */
    private static class ReplyItemClickListener implements View.OnClickListener {
        private final CommentView view;
        private final ReplyEntry reply;
        private final String nickName;

        ReplyItemClickListener(CommentView view, ReplyEntry reply, String nickName) {
            this.view = view;
            this.reply = reply;
            this.nickName = nickName;
        }

        @Override
        public void onClick(View v) {
            if (view.listener != null) {
                view.listener.onReplyClick(v, reply, nickName);
            }
        }
    }

    /**
     * The bottom row opens all comments.
     */
    private static class CommentBottomClickListener implements View.OnClickListener {
        private final CommentView view;

        CommentBottomClickListener(CommentView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            if (view.listener != null) {
                view.listener.onMoreClick(v);
            }
        }
    }
}
