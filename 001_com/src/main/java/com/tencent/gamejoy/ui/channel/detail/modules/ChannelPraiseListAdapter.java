/*
 * Adapts a list of ChannelPraiseData into at most one row, showing up to 8 liker avatars and a
 * total-count text. getCount returns 1 when there is any data, and getView binds the whole list
 * into that single row. The Context comes from the parent module's activity when that activity is
 * a TActivity, and every avatar uses it.
 */
package com.tencent.gamejoy.ui.channel.detail.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelPraiseData;
import com.tencent.gamejoy.ui.global.widget.GamejoyAvatarImageView;

import java.util.ArrayList;

/**
 * 专区详情顶赞适配器
 * 
 */
public class ChannelPraiseListAdapter extends SafeAdapter<ChannelPraiseData> {
    LayoutInflater inflater;
    private Context context;
    UIModule<ListAdapter> parentModule = null;

    public ChannelPraiseListAdapter(UIModule<ListAdapter> module) {
        parentModule = module;
        // The Context is set only when the module's activity is a TActivity.
        if (parentModule != null && parentModule.getActivity() != null && parentModule.getActivity() instanceof TActivity) {
            context = (TActivity) parentModule.getActivity();
        }
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        boolean newCreated = true;
        // A recycled view is reused only when its tag is a ViewHolder; otherwise the row is
        // inflated again.
        if (convertView != null && convertView.getTag() != null) {
            Object vh = convertView.getTag();
            if (vh instanceof ViewHolder) {
                newCreated = false;
                viewHolder = (ViewHolder) vh;
            }
        }
        if (newCreated) {
            convertView = inflater.inflate(R.layout.channel_detail_praise_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // The position is ignored, because the single row always shows the entire list.
        bindViews((ArrayList<ChannelPraiseData>) getDatas(), viewHolder);
        return convertView;
    }

    public void bindViews(ArrayList<ChannelPraiseData> datas, ViewHolder viewHolder) {
        if ((datas != null) && (datas.size() > 0)) {
            viewHolder.likeContainer.setVisibility(View.VISIBLE);
            viewHolder.divider.setVisibility(View.GONE);
            // Removes the avatars left over from the row's previous binding before adding new
            // ones.
            viewHolder.avatarContainer.removeAllViews();
            int iCnt = 0;

            for (ChannelPraiseData data : datas) {
                // The post-increment lets entries 0 to 7 through and stops at the ninth; 12 likers
                // show 8 avatars.
                if (iCnt++ >= 8) {
                    break;
                }
                GamejoyAvatarImageView imageView = new GamejoyAvatarImageView(context);
                int margin = 0;
                int imageHeight = 0;
                imageView.setAsyncImageUrl(data.userInfo.face);
                imageView.setVipFlags(data.userInfo.flag, 2);
                imageView.setDuplicateParentStateEnabled(false);
                imageView.setOnClickListener(new PraiseAvatarClickListener(this, data));
                // Each avatar is a 24 dp square with an 8 dp right margin, converted to pixels for
                // this Context.
                margin = Tools.getPixFromDip(8, context);
                imageHeight = Tools.getPixFromDip(24, context);
                viewHolder.avatarContainer.addView(imageView, new LinearLayout.LayoutParams(imageHeight, imageHeight));
                // The margin is set on the params object held by the view after addView, so it
                // takes effect on layout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.rightMargin = margin;
            }
            // The total comes from the first entry's result field, not from the list size, so it
            // can exceed the 8 avatars shown.
            viewHolder.countText.setText("\u5171" + datas.get(0).result + "\u4eba\u70b9\u8d5e");

        } else {
            // Reached only through a direct bindViews call, since getCount is 0 for an empty list.
            viewHolder.likeContainer.setVisibility(View.GONE);
            viewHolder.countText.setText("\u51710\u4e2a\u4eba\u70b9\u8d5e");
        }
    }

    @Override
    public int getCount() {
        ArrayList<ChannelPraiseData> datas = (ArrayList<ChannelPraiseData>) getDatas();
        if (datas == null || datas.size() <= 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the row position.
        return position;
    }

    public static class ViewHolder {

        public LinearLayout avatarContainer;

        public TextView countText;

        public View likeContainer;

        public View divider;

        public ViewHolder(View root) {
            avatarContainer = (LinearLayout) root.findViewById(R.id.channel_detail_like_users);
            countText = (TextView) root.findViewById(R.id.channel_detail_like_count);
            likeContainer = root.findViewById(R.id.channel_detail_like_container);
            divider = root.findViewById(R.id.channel_detail_divider_above_like);
        }
    }

}
