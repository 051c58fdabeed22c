/*
 * Adapts a list of FollowInfo entries to rows that show avatar, nickname and vip markers. The
 * owner sets the list with setFollows and must call notifyDataSetChanged itself. A null list
 * counts as empty, and rows are recycled through a ViewHolder kept in each row's tag.
 */
package com.tencent.gamejoy.ui.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.profile.FollowInfo;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

import java.util.List;

public class MyFollowingListAdapter extends BaseAdapter {
    private Context context;

    /**
     * Raw list: every element is cast to FollowInfo in getItem, so any other element type throws
     * ClassCastException there.
     */
    private List follows;

    public MyFollowingListAdapter(Context context) {
        this.context = context;
    }

    public void setFollows(List follows) {
        this.follows = follows;
    }

    @Override
    public int getCount() {
        return follows != null ? follows.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return follows != null ? (FollowInfo) follows.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay attached to an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_following_list, parent, false);
            // If inflation yields null, a blank view is returned so the list never gets a null
            // row.
            if (convertView == null) {
                return new View(DLApp.getAppContext());
            }
            ViewHolder holder = new ViewHolder();
            holder.avatar = (AvatarImageView) convertView.findViewById(R.id.my_following_list_avatar);
            // The foreground is cleared once, when the row is created, not on every rebind.
            holder.avatar.setForeground(null);
            holder.nameView = (TextView) convertView.findViewById(R.id.my_following_list_name);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        FollowInfo followInfo = (FollowInfo) getItem(position);
        // Each rebind sets name, avatar, info and markers, so a recycled row shows nothing left
        // over from its earlier entry.
        if (holder != null && followInfo != null) {
            holder.nameView.setText(followInfo.getNickName());
            holder.avatar.setAsyncImageUrl(followInfo.getFace());
            holder.info = followInfo;

            // userType is read as bit flags: the bit with value 1 drives the first marker and the
            // bit with value 2 the second. For example, userType 3 sets both and userType 2 sets
            // only hasBigViewVip.
            boolean hasBaViewVip = (followInfo.getUserType() & 1) != 0;
            boolean hasBigViewVip = (followInfo.getUserType() & 2) != 0;
            holder.avatar.setVipMarker(hasBaViewVip, hasBigViewVip);
            holder.avatar.setMarkerPaddingOffset(0, 0);
        }

        return convertView;
    }

    private final class ViewHolder {
        AvatarImageView avatar;

        FollowInfo info;

        TextView nameView;
    }
}
