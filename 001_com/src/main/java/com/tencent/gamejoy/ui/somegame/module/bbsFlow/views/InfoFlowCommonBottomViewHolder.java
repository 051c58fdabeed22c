/*
 * Fills the bottom strip of an info-flow card from a FlowData. The constructor looks up the
 * post-time label and the like, comment and joined labels inside the given view. bindData then
 * writes their text and picks which labels show: a non-blank join-in string shows only the joined
 * label, and otherwise like and comment show instead. The post time is formatted but kept
 * invisible.
 */
package com.tencent.gamejoy.ui.somegame.module.bbsFlow.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.model.ric.FlowData;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

/**
 * 卡片底部布局ViewHolder
 */
public class InfoFlowCommonBottomViewHolder implements View.OnClickListener {

    private static final String logTag = InfoFlowCommonBottomViewHolder.class.getSimpleName();

    private View view;
    private TextView postTimeView;
    private TextView likeButton;
    private TextView commentButton;
    private TextView joinedButton;
    private Context context;
    private ViewGroup bottomLayout;

    /**
     * Set by bindData and null until the first bind.
     */
    private FlowData flowData;

    public OnShowcaseElementClickListener elementClickListener;

    /**
     * Searches only below the view passed to the constructor, so bindViews must run after view is
     * assigned, as the constructor does.
     */
    private View findView(int res) {
        return view.findViewById(res);
    }

    public InfoFlowCommonBottomViewHolder(Context context, View parent) {
        this.view = parent;
        this.context = context;
        bindViews();
    }

    @SuppressWarnings("unused")
    private void bindViews() {
        bottomLayout = (ViewGroup) findView(R.id.ric_infoflow_item_buttom_layout);
        
        postTimeView = (TextView) findView(R.id.ric_thread_posttime);
        
        likeButton = (TextView) findView(R.id.ric_thread_operation_like_btn);
        commentButton = (TextView) findView(R.id.ric_thread_operation_comment_btn);
        joinedButton = (TextView) findView(R.id.ric_thread_operation_joined_btn);
    }

    public void bindData(FlowData flowData) {
        this.flowData = flowData;
            
            // posttime is scaled by 1000 before formatting. The 1000L literal makes the product a
            // long, so a value like 1,500,000,000 becomes 1,500,000,000,000 instead of wrapping as
            // an int product would.
            postTimeView.setText(DateUtil.formatDateTime(flowData.posttime * 1000L));
            // The text is still set while the label is hidden; INVISIBLE keeps the label's space
            // in the layout, unlike GONE.
            postTimeView.setVisibility(View.INVISIBLE);
            
            likeButton.setText(flowData.getLikeNumStr());
            commentButton.setText(flowData.getCommentStr());
            joinedButton.setText(flowData.getJoinInString());
            
            String joinInString = flowData.getJoinInString();
            // TextUtils.isEmpty covers null and "", and the trim check also rejects
            // whitespace-only strings such as "  ". Those fall to the like/comment branch.
            if(!TextUtils.isEmpty(joinInString) && joinInString.trim().length() > 0){
                likeButton.setVisibility(View.GONE);
                commentButton.setVisibility(View.GONE);
                joinedButton.setVisibility(View.VISIBLE);
            } else {
                likeButton.setVisibility(View.VISIBLE);
                commentButton.setVisibility(View.VISIBLE);
                joinedButton.setVisibility(View.GONE);
            }
    }

    @Override
    public void onClick(View v) {
        
    }

}
