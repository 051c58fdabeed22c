/*
 * Horizontal bar with a like toggle and a comment count, inflated from video_bar_comment into
 * itself. Its setters forward to the text views, and click listeners go to the surrounding frames.
 * Its height is always the video_player_bottomBarHeight dimension, whatever the parent asks. With
 * MATCH_PARENT width every child is forced to half the available width; otherwise each child is
 * measured at its natural width and the bar is as wide as their sum.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.Tools;

public class VideoCommentBar extends LinearLayout {

    private CheckedTextView likeText;

    private TextView commentText;

    private FrameLayout likeLayout;

    private FrameLayout commentLayout;

    private Context context;

    public VideoCommentBar(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public VideoCommentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        // With attachToRoot true, the inflated children are added to this bar, so the findViewById
        // calls below search them. Both constructors run this.
        LayoutInflater.from(context).inflate(R.layout.video_bar_comment, this, true);
        likeText = (CheckedTextView) findViewById(R.id.video_bar_like_textView);
        likeLayout = (FrameLayout) findViewById(R.id.video_bar_like_layout);
        commentText = (TextView) findViewById(R.id.video_bar_comment_textView);
        commentLayout = (FrameLayout) findViewById(R.id.video_bar_comment_layout);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without layout params the width mode cannot be read, so the default LinearLayout
        // measuring is used.
        if (getLayoutParams() == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        final boolean matchParent = getLayoutParams().width == LayoutParams.MATCH_PARENT;
        final int maxHeight = getResources().getDimensionPixelSize(R.dimen.video_player_bottomBarHeight);
        // Used only when the width is MATCH_PARENT.
        final int maxWidth = MeasureSpec.getSize(widthMeasureSpec);

        if (matchParent) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child == null) {
                    continue;
                }
                // Each child is sized to half the spec width, e.g. 720 px gives 360 per child.
                // With an odd 721, each child gets 360 while the bar reports 721.
                measureChild(child, MeasureSpec.makeMeasureSpec(maxWidth / 2, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(maxWidth, maxHeight);
        } else {
            int width = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child == null) {
                    continue;
                }
                // Each pass first measures the child unconstrained to learn its natural width for
                // the current text, which then caps it.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int childWidth = child.getMeasuredWidth();
                // The natural width is passed as an AT_MOST parent bound to measureChild, which
                // combines it with the child's own layout params and padding.
                measureChild(child, MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
                // Sums the final widths, e.g. children of 120 and 90 px give a bar 210 px wide.
                // The incoming width limit is not applied.
                width += child.getMeasuredWidth();
            }
            setMeasuredDimension(width, maxHeight);
        }
    }

    public void setLiked(boolean like) {
        // Only the checked state changes. The count text is set separately by setLikeCount.
        likeText.setChecked(like);
    }

    public void setLikeCount(int likeNum) {
        // Counts pass through Tools.BaseTool.formatCount before display.
        likeText.setText(Tools.BaseTool.formatCount(likeNum));
    }

    public void setCommentCount(int commentNum) {
        commentText.setText(Tools.BaseTool.formatCount(commentNum));
    }

    public void setOnLikeClickListener(OnClickListener l) {
        // Listeners attach to the frame around each text, so the whole frame area takes the click.
        likeLayout.setOnClickListener(l);
    }

    public void setOnCommentClickListener(OnClickListener l) {
        commentLayout.setOnClickListener(l);
    }

}
