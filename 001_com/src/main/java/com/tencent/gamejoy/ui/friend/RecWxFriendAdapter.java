/*
 * Turns TWeChatFriendInfo items held by SafeAdapter into rows with avatar and nickname. Recycled
 * rows are reused through a public Holder stored in the view tag. Each bound row gets its own
 * click listener carrying the friend and its position, and rows for null items are hidden.
 */
package com.tencent.gamejoy.ui.friend;

import TelreZo.TWeChatFriendInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

public class RecWxFriendAdapter extends SafeAdapter {
    public static class Holder {
        public AvatarImageView avatar;

        public TWeChatFriendInfo info;

        public TextView nameView;
    }

    Context context = null;

    public RecWxFriendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, final View convertView, ViewGroup parent) {

        View contentView;
        Holder holder;

        if (convertView != null) {
            contentView = convertView;
            holder = (Holder) convertView.getTag();
        } else {
            // Inflated with the application context instead of the constructor's, and with no
            // parent, so the XML root's layout params are not applied.
            contentView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_friend_wxfriend, null);
            holder = new Holder();
            holder.avatar = (AvatarImageView) contentView.findViewById(R.id.wx_friendlist_avatar);
            holder.avatar.setForeground(null);
            holder.nameView = (TextView) contentView.findViewById(R.id.wx_friendlist_name);
            contentView.setTag(holder);
        }

        TWeChatFriendInfo friend = (TWeChatFriendInfo) getItem(position);
        // Read back from the tag, so both branches use the holder that is actually attached to the
        // row.
        holder = (Holder) contentView.getTag();

        if (friend != null) {
            contentView.setVisibility(View.VISIBLE);
            holder.avatar.setAsyncImageUrl(friend.face);
            holder.nameView.setText(friend.nickName);
            // A new listener replaces the previous one on each bind, so a recycled row never
            // reports the friend it showed before.
            contentView.setOnClickListener(new WxFriendItemClickListener(this, friend, position));
        } else {
            contentView.setVisibility(View.GONE);
        }

        // Set even for null items, which clears the friend a recycled row held before.
        holder.info = friend;

        return contentView;
    }
}
