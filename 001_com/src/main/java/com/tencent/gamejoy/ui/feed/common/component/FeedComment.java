/*
 * Renders the comments, their replies and the list of likers for one feed. updateView inflates one
 * CellTextView row for each comment and each reply, adds them to commentList, and tags each row
 * with a Pair of its item and feedData so that shared click listeners can tell which row was
 * tapped. It also shows a "see all" line when the stored counts are larger than what was loaded.
 * updateView only ever adds rows, so recycle must run, clearing the list, before the area is
 * filled again, or old rows remain.
 */
package com.tencent.gamejoy.ui.feed.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.richtext.RichTextBuilder;
import com.tencent.gamejoy.model.feed.BusinessFeedData;
import com.tencent.gamejoy.model.feed.CellCommentInfo;
import com.tencent.gamejoy.model.feed.CellLikeInfo;
import com.tencent.gamejoy.model.feed.Comment;
import com.tencent.gamejoy.model.feed.Reply;
import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;

import info.briletia.database.sqlcipher.Pair;

import java.util.ArrayList;

/**
 * Description: 评论区域
 *
 */
public class FeedComment extends FeedArea {
    private CellCommentInfo commentInfo;
    private CellLikeInfo likeInfo;
    private LinearLayout commentList;
    private TextView allCommentsView;

    private ViewGroup commentContainer;
    private ViewGroup likeContainer;
    private CellTextView likeList;

    /**
     * Each listener is created once per area and shared by all rows; a row's tag, not the
     * listener, identifies the item that was tapped.
     */
    private View.OnClickListener commentClickListener = new CommentItemClickListener(this);
    private View.OnClickListener replyClickListener = new ReplyItemClickListener(this);
    /**
     * Also attached to likeList in initView, so taps on names in the like line go through the same
     * handler.
     */
    private CellTextView.OnCellClickListener cellClickListener = new CommentNicknameClickListener(this);

    public FeedComment(Context context) {
        super(context);
        initView(context);
    }

    public FeedComment(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedComment(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.feed_area_comment, this);
        commentList = (LinearLayout) findViewById(R.id.feed_comment_list);
        likeList = (CellTextView) findViewById(R.id.feed_comment_like_list);
        allCommentsView = (TextView) findViewById(R.id.feed_comment_all_comment);

        commentContainer = (ViewGroup) findViewById(R.id.feed_comment_container);
        likeContainer = (ViewGroup) findViewById(R.id.feed_like_container);

        likeList.setOnCellClickListener(cellClickListener);
    }

    @Override
    protected void updateView() {
        //评论
        if (commentInfo != null) {
            ArrayList<Comment> comments = commentInfo.comments;
            // A non-null but empty list is treated the same as no comments, and the whole comment
            // block is hidden.
            if (comments != null && comments.size() > 0) {
                int totalComments = comments.size();
                commentContainer.setVisibility(View.VISIBLE);

                boolean hasReply = false;
                CellTextView cellView = null;

                //评论列表
                User user = null;
                String displayText = null;

                for (Comment comment : comments) {
                    if (comment != null) {
                        // Inflated with no parent, so the row takes the list's default layout
                        // params when addView adds it.
                        cellView = (CellTextView) LayoutInflater.from(getContext()).inflate(R.layout.feed_comment_item, null);
                        cellView.setOnCellClickListener(cellClickListener);

                        user = comment.commentUser;
                        // If a comment has no user, its own row is skipped, but its replies below
                        // are still added.
                        if (user != null) {
                            //先显示评论本身
                            displayText = RichTextBuilder.buildUserName(user.uid, user.nickName) + " " + comment.content;
                            // Rows for comments with isLocal set get no click listener and are
                            // made unclickable.
                            if (!comment.isLocal) {
                                cellView.setOnClickListener(commentClickListener);
                                cellView.setClickable(true);
                            } else {
                                cellView.setOnClickListener(null);
                                cellView.setClickable(false);
                            }
                            cellView.setTag(new Pair<Comment, BusinessFeedData>(comment, feedData));
                            cellView.setRichText(displayText, getResources().getColor(R.color.feed_user_name));
                            commentList.addView(cellView);
                        }

                        //如果有回复，显示评论回复
                        ArrayList<Reply> replys = comment.replies;
                        if (replys != null) {
                            // This becomes true once any comment reports more replies than were
                            // loaded, for example replyCount 5 with 2 replies in the list, and it
                            // stays true for the rest of the loop.
                            hasReply = hasReply || (comment.replyCount > replys.size());    //判断回复
                            for (Reply reply : replys) {
                                // The row is inflated before the null check, so for a null reply
                                // or replier it is simply dropped and never added.
                                cellView = (CellTextView) LayoutInflater.from(getContext()).inflate(R.layout.feed_comment_item, null);
                                cellView.setOnCellClickListener(cellClickListener);
                                if (reply != null && reply.replier != null) {
                                    // This writes a back-link into the shared model object, so a
                                    // reply row's tag can lead back to the comment it belongs to.
                                    reply.parentComment = comment;
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(RichTextBuilder.buildUserName(reply.replier.uid, reply.replier.nickName));
                                    if (reply.atUser != null) {
                                        // With a target user the text reads "replier回复target
                                        // content"; without one it is just "replier content".
                                        builder.append("回复").append(RichTextBuilder.buildUserName(reply.atUser.uid, reply.atUser.nickName));
                                    }
                                    builder.append(" ").append(reply.content);
                                    cellView.setRichText(builder.toString(), getResources().getColor(R.color.feed_user_name));
                                    if (!reply.isLocal) {
                                        cellView.setClickable(true);
                                        cellView.setOnClickListener(replyClickListener);
                                    } else {
                                        cellView.setOnClickListener(null);
                                        cellView.setClickable(false);
                                    }
                                    cellView.setTag(new Pair<Reply, BusinessFeedData>(reply, feedData));
                                    commentList.addView(cellView);
                                }
                            }
                        }
                    }
                }

                //显示查看所有回复
                if (commentInfo.commentCount > totalComments) {    //显示查看全部评论
                    allCommentsView.setVisibility(View.VISIBLE);
                    allCommentsView.setText("查看所有" + commentInfo.commentCount + "条评论");
                } else if (hasReply) {    //显示查看全部回复
                    allCommentsView.setVisibility(View.VISIBLE);
                    allCommentsView.setText("查看所有评论回复");
                } else {
                    allCommentsView.setVisibility(View.GONE);
                }
            } else {
                commentContainer.setVisibility(View.GONE);
            }
        } else {
            commentContainer.setVisibility(View.GONE);
        }

        //点赞
        if (likeInfo != null && likeInfo.likers != null && likeInfo.likers.size() > 0) {
            likeContainer.setVisibility(View.VISIBLE);
            likeList.setRichText(joinUserNames(likeInfo.likers, "、"), getResources().getColor(R.color.feed_user_name));
        } else {
            likeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the like text. Five or fewer users gives their name markups joined by delim, for
     * example three users gives "A、B、C" with no trailing delimiter. Six to 9999 users gives the
     * count, for example "37人已赞". Any count of 10000 or more always gives "1万人已赞", whatever the
     * real number. A null or empty list gives "".
     */
    public static String joinUserNames(ArrayList<User> users, String delim) {
        if (users != null && users.size() > 0) {
            StringBuilder builder = new StringBuilder();

            int totalNum = users.size();
            if (totalNum <= 5) {    //不超过5个赞，直接显示昵称
                int size = users.size();
                User user = null;
                for (int i = 0; i < size; i++) {
                    user = users.get(i);
                    builder.append(RichTextBuilder.buildUserName(user.uid, user.nickName));
                    if (i < size - 1) {
                        builder.append(delim);
                    }
                }
            } else {//大于5个赞
                if (totalNum >= 10000) {    //达到万，整数显示赞
                    builder.append("1万");
                } else {
                    builder.append(totalNum);
                }
                builder.append("人已赞");
            }
            return builder.toString();
        }
        return "";
    }

    /**
     * Returns true only when both sides are empty, where null, a null list and an empty list all
     * count as empty.
     */
    public static boolean isEmptyInfo(CellCommentInfo commentInfo, CellLikeInfo likeInfo) {
        return (commentInfo == null || commentInfo.comments == null || commentInfo.comments.size() == 0)
                && (likeInfo == null || likeInfo.likers == null || likeInfo.likers.size() == 0);
    }

    public void setCommentInfo(CellCommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }

    public void setLikeInfo(CellLikeInfo likeInfo) {
        this.likeInfo = likeInfo;
    }

    public boolean hasNoContent(){
        return isEmptyInfo(commentInfo, likeInfo);
    }

    @Override
    public void recycle() {
        // Only the comment rows are removed; the like line keeps its old text until the next
        // updateView sets or hides it.
        commentList.removeAllViews();
        commentInfo = null;
        likeInfo = null;
    }
}
