/*
 * Builds each row of the MoMoDa user list from a MoMoDaUser item held in the SafeAdapter's data.
 * Each row shows an avatar with a VIP mark, the nickname, a time text and an age badge.
 */
package com.tencent.gamejoy.ui.someone;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

/**
 * 摸过的人列表适配器
 * 
 */
class MoMoDaListAdapter extends SafeAdapter {

    final MoMoDaListActivity activity;

    MoMoDaListAdapter(MoMoDaListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Row views are inflated only when the list has no recycled view to offer. A reused view
        // keeps its children, so every field below is rewritten on each call.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_momoda_list, parent,
                    false);
        }

        // The item comes from the data held by SafeAdapter, not from activity.momodaList, so the
        // two must be kept in the same order for clicks to match rows.
        MoMoDaUser item = (MoMoDaUser) getItem(position);

        AvatarImageView avatar = (AvatarImageView) convertView.findViewById(R.id.headface_view);
        avatar.setAsyncImageUrl(item.avatarUrl);
        avatar.setVipIcon(item.flag);

        TextView nickname = (TextView) convertView.findViewById(R.id.nickname);
        nickname.setText(item.nickname);

        TextView time = (TextView) convertView.findViewById(R.id.time);
        time.setText(item.timeText);

        TextView age = (TextView) convertView.findViewById(R.id.age);
        // One badge view carries both the gender and the age, and TContext fills it in from the
        // item's male flag and age.
        TContext.setAgeBadge(age, item.male, item.age);

        return convertView;
    }

}
