/*
 * Shows a comment input bar with two modes. Default mode shows a heart and a like count, and reply
 * mode shows the send and face buttons. The bar also tracks which comment and user a reply
 * targets. initLayout builds the extra views and then enters default mode; after that, callers
 * switch modes with showReplyEditor and showDefaultMode. setReplyTarget fills the reply fields and
 * the hint, and showDefaultMode clears them. Inherited views (editContainer, inputEditText,
 * sendButton, faceButton, operationLayout) and preferences come from GameJoyCommentPanel. submit
 * is throttled by a stored publish time, and commentEnabled can block all touches.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.circle.friendDynamic.views.HeartView;

public class ChannelDetailCommentPanel extends GameJoyCommentPanel {

    /**
     * User id being replied to; -1 means no reply target. Mode switches test it to decide whether
     * to save or restore the typed text.
     */
    public long replyTargetId;
    public long replyParentId;
    public long replyCommentId;
    public String replyContent;
    /**
     * Text that was in the input when default mode was entered with a reply target.
     * showReplyEditor puts it back as text, not as a hint.
     */
    private String savedReplyHint;
    public TextView likeCountView;
    public HeartView heartView;
    /**
     * Used for every resource lookup. Both constructors assign it before initLayout, which needs
     * it.
     */
    private Context context;

    /**
     * When false, dispatchTouchEvent consumes every touch, so no child view reacts.
     */
    public boolean commentEnabled = true;


    public ChannelDetailCommentPanel(Context context) {
        super(context);
        this.context = context;
        initLayout();
    }

    public ChannelDetailCommentPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    @Override
    protected void submit() {
        // Shows a toast instead of submitting when the last publish was too recent.
        if(!isPublishAllowed()){
            UITools.showToast("抱歉，您两次发表的间隔小于5秒，请稍后再试");
        }else
            super.submit();
    }
    
    private boolean isPublishAllowed(){
        // Compares against the "key_publish_time" preference, which defaults to 0, so a missing
        // key always allows publishing. Example: stored 1000 and now 12000 gives 11000 > 10000, so
        // it is allowed; a gap of exactly 10000 is refused. Math.abs means a stored time in the
        // future is judged by distance too.
        return(Math.abs(System.currentTimeMillis()-preferences.getLong("key_publish_time", 0L)) > 10000L);
    }

    /**
     * 描述：初始化布局
     */
    private void initLayout() {
        // Must come before showDefaultMode, which dereferences heartView and likeCountView.
        createViews();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)editContainer.getLayoutParams();
        params.rightMargin = (int)context.getResources().getDimension(R.dimen.video_like_edittext_margin_right);
        params.height = (int)context.getResources().getDimension(R.dimen.video_like_edittext_continer_height);

        // Replaces the right margin set just above with the channel margin and resets the reply
        // fields. Because replyTargetId still holds its initial 0 here, the current input text is
        // saved and cleared once.
        showDefaultMode();

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams)inputEditText.getLayoutParams();
        params2.bottomMargin = (int)context.getResources().getDimension(
            R.dimen.video_like_edittext_margin_bottom);
        params2.height = (int)context.getResources().getDimension(
            R.dimen.video_like_edittext_height);
        inputEditText.setPadding(
            (int)context.getResources().getDimension(R.dimen.video_like_edittext_padding_left),
            0,
            0,
            (int)context.getResources().getDimension(R.dimen.video_like_edittext_padding_bottom));

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)sendButton.getLayoutParams();
        params3.rightMargin = (int)context.getResources().getDimension(
            R.dimen.video_like_edittext_margin_right);
    }

    @SuppressLint("NewApi")
    private void createViews() {
        // Builds the heart and count views only once, so a repeated call does not add duplicate
        // children.
        if (likeCountView == null && heartView == null) {
            Resources resouce = context.getResources();
            heartView = new HeartView(context);
            operationLayout.addView(heartView);
            // addView assigned params from operationLayout, so this cast requires that parent to
            // be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)heartView.getLayoutParams();
            params.leftMargin = (int)resouce.getDimension(R.dimen.channel_detail_text_margin_left);
            params.width = (int)resouce.getDimension(R.dimen.channel_detail_image_width);
            params.height = (int)resouce.getDimension(R.dimen.channel_detail_image_hight);
            heartView.setPraised(false);

            likeCountView = new TextView(context);
            operationLayout.addView(likeCountView);
            likeCountView.setTextColor(resouce.getColor(R.color.feed_operation_text_color));
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)likeCountView.getLayoutParams();
            params2.leftMargin = (int)resouce.getDimension(R.dimen.channel_detail_text_margin_left);
            params2.rightMargin = (int)resouce.getDimension(R.dimen.channel_like_text_margin_right);
            params2.width = (int)resouce.getDimension(R.dimen.channel_detail_num_width);
            params2.height = (int)resouce.getDimension(R.dimen.channel_detail_num_hight);
            // TextView.setTextSize without a unit is in sp.
            likeCountView.setTextSize(17);
        }
    }

    public void showReplyEditor() { // 出现评论窗口
        heartView.setVisibility(View.GONE);
        likeCountView.setVisibility(View.GONE);
        sendButton.setVisibility(View.VISIBLE);
        faceButton.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)editContainer.getLayoutParams();
        params.rightMargin = 0;
        params.leftMargin = (int)context.getResources().getDimension(R.dimen.video_like_edittext_margin_left_popup);

        faceButton.setPadding(0, (int)context.getResources().getDimension(
            R.dimen.live_like_face_padding_top),
            (int)context.getResources().getDimension(
                R.dimen.video_like_face_padding_right), 0);
        // Restores the saved text only when a reply target is set. After showDefaultMode resets
        // the target, nothing is restored unless setReplyTarget set a new one.
        if (replyTargetId > -1) {
            inputEditText.setText(savedReplyHint);
        }
    }

    public void showDefaultMode() {// 退出评论窗口
        heartView.setVisibility(View.VISIBLE);
        likeCountView.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.GONE);
        faceButton.setVisibility(View.GONE);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)editContainer.getLayoutParams();
        params.leftMargin = 0;
        params.rightMargin = (int)context.getResources().getDimension(
            R.dimen.channel_like_edittext_margin_right);

        // Saves the draft before clearing, so reopening on the same target can bring it back.
        if (replyTargetId > -1) {
            savedReplyHint = inputEditText.getText().toString();
            inputEditText.setText(null);
        }
        // replyCommentId is not reset here and keeps the last value from setReplyTarget.
        replyTargetId = -1;
        replyParentId = 0;
        replyContent = "";
    }

    public void setLikeText(int size) {
        if (likeCountView != null) {
            // A zero count shows a fixed label; every other value, including negatives, goes
            // through Tools.BaseTool.formatCount.
            if (size == 0) {
                likeCountView.setText("赞");
            } else {
                likeCountView.setText(Tools.BaseTool.formatCount(size));
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (!commentEnabled) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {

            }
            // Returning true marks the event handled without passing it to super or the children.
            return true;
        } else {
            return super.dispatchTouchEvent(e);
        }
    }

    public void setReplyTarget(long commentID, long userId, long parentCommentId, String content) {
        if (content == null)
            content = "";
        // Runs before the reply fields are assigned, so any click handling still sees the previous
        // target.
        inputEditText.callOnClick();
        replyContent = content;
        // The full text stays in replyContent; only the hint is shortened. Example: a 15-character
        // comment becomes its first 10 characters plus "...".
        if (content.length() > 10)
            content = content.substring(0, 10) + "...";
        inputEditText.setHint("回复:" + content);

        // The user id goes into replyTargetId and the comment id into replyCommentId, which makes
        // replyTargetId > -1 for the next showReplyEditor.
        replyTargetId = userId;
        replyParentId = parentCommentId;
        replyCommentId = commentID;

    }
}
