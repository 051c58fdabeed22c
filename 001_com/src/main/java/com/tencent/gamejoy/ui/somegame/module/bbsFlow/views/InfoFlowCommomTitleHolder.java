/*
 * Binds the author row, title and brief of a card inside the view it is given, and turns taps on
 * the avatar, name and follow button into click events. Views are looked up once, at construction.
 * When the view lacks the user layout, they stay null and bind does nothing.
 */
package com.tencent.gamejoy.ui.somegame.module.bbsFlow.views;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.ric.FlowData;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

public class InfoFlowCommomTitleHolder implements View.OnClickListener {
    private static final String TAG = InfoFlowCommomTitleHolder.class.getSimpleName();
    /**
     * Set by the owning card's setClickListener; taps are dropped while it is null.
     */
    public OnShowcaseElementClickListener clickListener;
    private Context context;
    private View view;
    private AvatarImageView avatar;
    private TextView nameView;
    private TextView followView;
    private TextView titleView;
    private CellTextView briefView;
    private FlowData flowData;
    private ViewGroup layout;

    public InfoFlowCommomTitleHolder(Context context, View view) {
        this.context = context;
        this.view = view;
        initViews();
    }

    private View findView(int id) {
        return view.findViewById(id);
    }

    private void initViews() {

        layout = (ViewGroup) findView(R.id.ric_infoflow_item_user_layout);
        // Assumes that a view containing the user layout also has the avatar, name, follow, title
        // and content views.
        if (layout != null) {
            avatar = (AvatarImageView) findView(R.id.ric_thread_title_user_avatar);
            avatar.setOnClickListener(this);

            nameView = (TextView) findView(R.id.ric_thread_title_user_name);
            nameView.setOnClickListener(this);

            followView = (TextView) findView(R.id.ric_thread_title_follow);
            followView.setOnClickListener(this);

            titleView = (TextView) findView(R.id.ric_thread_title);
            briefView = (CellTextView) findView(R.id.ric_thread_content);
        }
    }

    public void bind(FlowData data) {
        this.flowData = data;
        // A non-null avatar shows that the user layout was found.
        if (avatar != null) {
            // Without an author, the avatar resets to the default and the name is cleared, so a
            // recycled view never shows the previous entry's author.
            if (data.author != null) {
                avatar.setAsyncImageUrl(data.author.faceUrl);
                avatar.setVipMarker(data.author.isBlueVip(), data.author.isRedVip());

                String name = data.author.getDisplayName();
                nameView.setText(name);
            } else {
                avatar.resetToDefaultAvatar();
                nameView.setText("");
            }
            // A null or empty title hides the title view. The brief is handled the same way and is
            // trimmed before display.
            if (TextUtils.isEmpty(data.title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(data.title);
                titleView.setVisibility(View.VISIBLE);
            }
            Resources recs = context.getResources();
            // Read entries get the "clicked" colours for both title and brief.
            titleView.setTextColor(data.isReaded ? recs.getColor(R.color.ric_title_color_clicked) : recs
                    .getColor(R.color.ric_title_color));
            if (TextUtils.isEmpty(data.brief)) {
                briefView.setVisibility(View.GONE);
            } else {
                briefView.setText(data.brief.trim());
                briefView.setVisibility(View.VISIBLE);
            }
            briefView.setTextColor(data.isReaded ? recs.getColor(R.color.ric_content_color_clicked) : recs
                    .getColor(R.color.ric_content_color));
            // The follow button is shown on every bind.
            followView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // A tap on the avatar or the name sends event 2 with the entry; a tap on the follow
            // button sends event 8.
            if (v == avatar || v == nameView)
                clickListener.onElementClick(v, 2, flowData);
            else if (v == followView)
                clickListener.onElementClick(v, 8, flowData);
        }
    }
}
