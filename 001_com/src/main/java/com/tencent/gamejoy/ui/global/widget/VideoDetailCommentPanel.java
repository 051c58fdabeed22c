/*
 * Extends the comment panel with a like counter and a divider, and switches between an input mode
 * and a reply mode. In input mode the like text and divider show and the send and face buttons are
 * hidden; in reply mode the reverse holds. replyToId is -1 when no reply target is set. Switching
 * to input mode saves the text typed in the box and resets the reply target. Switching to reply
 * mode restores that text once a target is set again. Layout changes edit the layout params of
 * views from the parent panel in place, so each cast fixes the type of that view's parent
 * container.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.video.VideoDetail;

/**
 * 底部回复区的一个封装
 */
public class VideoDetailCommentPanel extends GameJoyCommentPanel {
    public TextView likeTextView;
    public View divider;
    /**
     * Text of the comment being replied to; set only by the three-argument setReplyTo and cleared
     * to an empty string in input mode.
     */
    public String replyContent;
    /**
     * -1 means no reply target; the reply and input modes test it with greater than -1.
     */
    public long replyToId;
    public long replyToFloor;

    private Context context;
    /**
     * Holds the text that was in the input box when input mode was last entered with a reply
     * target, so reply mode can put it back.
     */
    private String cachedHint;
    /**
     * When false, the panel takes every touch event and shows a toast instead of passing the event
     * on.
     */
    public boolean enabled = true;

    public VideoDetailCommentPanel(Context context) {
        super(context);
        this.context = context;
        initLayout();
    }

    public VideoDetailCommentPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    private void initLayout() {
        // The like view and divider must be created before showInputMode runs, because it sets
        // their visibility.
        initLikeView();
        initDivider();

        // 修改布局

        // 调整输入框容器的margin
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) editContainer.getLayoutParams();
        // showInputMode below assigns rightMargin again, so only the height set next is kept from
        // this block.
        lp.rightMargin = (int) context.getResources().getDimension(R.dimen.video_like_edittext_margin_right);

        lp.height = (int) context.getResources().getDimension(R.dimen.video_like_edittext_continer_height);

        // 初始为输入模式
        showInputMode();
        // The cast requires the input box to sit inside a FrameLayout.
        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) inputEditText.getLayoutParams();
        lp2.bottomMargin = (int) context.getResources().getDimension(R.dimen.video_like_edittext_margin_bottom);// 调整bottomMargin
        lp2.height = (int) context.getResources().getDimension(R.dimen.video_like_edittext_height);// 设置输入框的高度
        inputEditText.setPadding((int) context.getResources().getDimension(R.dimen.video_like_edittext_padding_left), 0, 0,
                (int) context.getResources().getDimension(R.dimen.video_like_edittext_padding_bottom));// padding left

        // 调整发表按钮的间距
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) sendButton.getLayoutParams();
        llp.rightMargin = (int) context.getResources().getDimension(R.dimen.video_like_edittext_margin_right);
    }

    /**
     * init like view样式
     */
    @SuppressLint("NewApi")
    private void initLikeView() {
        if (likeTextView == null) {
            likeTextView = new TextView(context);
            // Index 0 puts the like text first in the panel row. Its layout params are read back
            // after addView, so the cast below relies on operationLayout being a LinearLayout.
            operationLayout.addView(likeTextView, 0);
            // 设置样式
            Resources res = context.getResources();
            likeTextView.setTextColor(res.getColor(R.color.feed_operation_text_color));
            // The like drawable goes at the left (start) of the text, with no other compound
            // drawables.
            likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.video_deteail_like_selector, 0, 0, 0);
            likeTextView.setCompoundDrawablePadding((int) res.getDimension(R.dimen.video_like_padding_left));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) likeTextView.getLayoutParams();
            params.leftMargin = (int) res.getDimension(R.dimen.video_like_text_margin_left);
            params.rightMargin = (int) res.getDimension(R.dimen.video_like_text_margin_right);
            // This overload takes scaled pixels (sp).
            likeTextView.setTextSize(17);// 字体大小
        }
    }

    /**
     * init divider view 样式
     */
    @SuppressLint("NewApi")
    private void initDivider() {
        if (divider == null) {
            divider = new View(context);
            ((ViewGroup) editContainer).addView(divider, 0);// 第二个参数表示添加到父容器的最前面
            divider.setBackgroundResource(R.color.ric_bbs_divider);
            // The divider's params are read back as FrameLayout params, so editContainer must be a
            // FrameLayout. The line is 1 pixel wide and centred vertically.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) divider.getLayoutParams();
            lp.gravity = Gravity.CENTER_VERTICAL;
            lp.width = 1;
            lp.height = (int) context.getResources().getDimension(R.dimen.video_like_line_height);
        }
    }

    /**
     * 回复模式
     */
    public void showReplyMode() {
        likeTextView.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        sendButton.setVisibility(View.VISIBLE);
        faceButton.setVisibility(View.VISIBLE);

        // In reply mode the box gets a left margin and no right margin, which is the reverse of
        // input mode.
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) editContainer.getLayoutParams();
        llp.rightMargin = 0;
        llp.leftMargin = (int) context.getResources().getDimension(R.dimen.video_like_edittext_margin_left_popup);

        faceButton.setPadding(0, (int) context.getResources().getDimension(R.dimen.live_like_face_padding_top),
                (int) context.getResources().getDimension(R.dimen.video_like_face_padding_right), 0);
        // 恢复缓存的文字
        if (replyToId > -1) {
            inputEditText.setText(cachedHint);
        }
    }

    /**
     * 输入模式
     */
    public void showInputMode() {
        likeTextView.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.GONE);
        faceButton.setVisibility(View.GONE);

        // replyToId is 0 when the constructor first calls this method, so that first call also
        // saves and clears whatever text is in the box.
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) editContainer.getLayoutParams();
        llp.leftMargin = 0;
        llp.rightMargin = (int) context.getResources().getDimension(R.dimen.video_like_edittext_margin_left);
        if (replyToId > -1) {
            // 将cache的文字保存起来
            cachedHint = inputEditText.getText().toString();
            inputEditText.setText(null);
        }

        // Clears every reply field. After this, showReplyMode will not restore the saved text
        // until setReplyTo sets an id.
        replyToId = -1;
        replyToFloor = -1;
        replyContent = "";
    }

    /**
     * 设置"赞"并刷新
     * 
     * @param detail
     */
    public void setLikeText(VideoDetail detail) {
        if (likeTextView != null) {
            // A missing detail, missing video info, or a count of zero all show the plain "赞"
            // label instead of a number.
            if (detail == null || detail.videoInfo == null || detail.videoInfo.likeNum == 0) {
                likeTextView.setText("赞");
            } else {
                likeTextView.setText(Tools.BaseTool.formatCount(detail.videoInfo.likeNum));
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!enabled) {//被删除了。
            // The toast is shown only on ACTION_DOWN, so it appears once per gesture even though
            // all later events are also taken.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                Toast.makeText(context, "视频已删除", Toast.LENGTH_LONG).show();
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setReplyTo(long id, String nickName) {
        if (nickName == null) {
            nickName = "";
        }
        inputEditText.callOnClick();

        // Names longer than 10 characters are cut to 10 and given "...". For example, a
        // 12-character name keeps its first 10 characters; a name of exactly 10 is shown whole. A
        // null name gives the hint "回复:".
        String shortName = (nickName.length() > 10) ? nickName.substring(0, 10) + "..." : nickName;
        inputEditText.setHint("回复:" + shortName);
        this.replyToId = id;
    }

    /**
     * Same as the name overload, but it also stores the reply content and floor, and builds the
     * hint from the content.
     */
    public void setReplyTo(long id, long floor, String content) {
        if (content == null) {
            content = "";
        }

        inputEditText.callOnClick();
        this.replyContent = content;
        String shortName = (content.length() > 10) ? content.substring(0, 10) + "..." : content;
        inputEditText.setHint("回复:" + shortName);
        this.replyToId = id;
        replyToFloor = floor;
    }
}
