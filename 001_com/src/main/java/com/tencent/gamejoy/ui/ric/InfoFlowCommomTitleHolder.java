/*
 * Routes clicks on the shared title row of info-flow news and post items to the listener. A tap on
 * the avatar or the name sends code 2 and a tap on the more view sends code 8, each with the held
 * FlowData. Nothing is sent while the listener is null.
 */
package com.tencent.gamejoy.ui.ric;

import android.view.View;
import android.widget.TextView;

import com.tencent.gamejoy.model.ric.FlowData;
import com.tencent.gamejoy.ui.global.widget.GamejoyAvatarImageView;

/**
 * 信息流通用的 title，包括下面的新闻和帖子
 * 
 */
public class InfoFlowCommomTitleHolder implements View.OnClickListener 
{
    private static final String TAG = InfoFlowCommomTitleHolder.class
            .getSimpleName();

    public OnShowcaseElementClickListener listener;
    private GamejoyAvatarImageView avatarView;
    private TextView nameView;
    private TextView moreView;
    private FlowData flowData;

    @Override
    public void onClick(View view) {
        if (listener != null) {
            if (view == avatarView || view == nameView) {
                listener.onElementClick(view, 2, flowData);
            } else if (view == moreView) {
                listener.onElementClick(view, 8, flowData);
            }
        }
    }
}
