/*
 * Shows one game role as a card with a game icon, role name, online state, role info and a hide
 * marker. bindItem inflates game_role_item_view into this FrameLayout and binds the views through
 * ButterKnife. It then sizes the frame to the given width and fills the views from a GameRoleItem.
 */
package com.tencent.wegame.channel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.wegame.bean.GameRoleItem;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.imageloader.WGImageLoader;

public class GameRoleItemView extends FrameLayout {

    @BindView(R.id.hide)
    ImageView mHide;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.online_icon)
    ImageView mOnlineIcon;
    @BindView(R.id.online_text)
    TextView mOnlineText;
    @BindView(R.id.info)
    TextView mInfo;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.frame)
    View mFrame;

    public GameRoleItemView(@NonNull Context context) {
        super(context);
    }

    public GameRoleItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GameRoleItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindItem(@NonNull GameRoleItem item, int itemWidth) {
        // Each call adds another copy of the layout as a child of this view, so call bindItem once
        // per instance.
        View root = LayoutInflater.from(ContextHolder.getApplicationContext()).inflate(R.layout.game_role_item_view, this);
        ButterKnife.bind(this, root);

        // Changes the frame's width in place on its existing layout params; itemWidth is in
        // pixels.
        mFrame.getLayoutParams().width = itemWidth;

        WGImageLoader.displayImage(item.game_icon_url, mIcon);

        // Concatenating with an empty string turns a null role_name into the text null instead of
        // throwing.
        mName.setText(item.role_name + "");

        // The name may take at most 40% of the item width; for example, an item width of 300 px
        // gives a name width of 120 px.
        mName.setMaxWidth((int) (itemWidth * 0.4));

        // is_online 1 shows the online icon and text, 2 hides both but keeps their space, and any
        // other value shows the offline state.
        if (item.is_online == 1) {
            mOnlineIcon.setImageResource(R.drawable.game_role_online);
            mOnlineText.setText(ContextHolder.getApplicationContext().getString(R.string.game_role_online));
            mOnlineText.setTextColor(ContextHolder.getApplication().getResources().getColor(R.color.C6_GJ));
        } else if (item.is_online == 2) {
            mOnlineIcon.setVisibility(INVISIBLE);
            mOnlineText.setVisibility(INVISIBLE);
        } else {
            mOnlineIcon.setImageResource(R.drawable.game_role_offline);
            mOnlineText.setText(ContextHolder.getApplicationContext().getString(R.string.game_role_offline));
            mOnlineText.setTextColor(ContextHolder.getApplication().getResources().getColor(R.color.C2_GJ));
        }
        mInfo.setText(item.role_info + "");

        // mHide shows only when is_hide is 1; INVISIBLE keeps its space in the layout.
        if (item.is_hide == 1) {
            mHide.setVisibility(VISIBLE);
        } else {
            mHide.setVisibility(INVISIBLE);
        }

    }
}
