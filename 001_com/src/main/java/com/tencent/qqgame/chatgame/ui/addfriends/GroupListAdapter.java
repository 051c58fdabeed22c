/*
 * A SafeAdapter that shows each group as a row with its name. It reuses recycled rows through a
 * Holder stored as the untagged view tag. Each bound row also stores its BusinessGroupInfo under
 * the chatplug_tag_obj key, so code holding only the view can read the row's data.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.BusinessGroupInfo;

public class GroupListAdapter extends SafeAdapter {

    /**
     * Caches the name TextView and keeps the item last bound to the row.
     */
    public static class Holder {
        public TextView nameView;
        public BusinessGroupInfo info;
    }

    private Context context = null;

    public GroupListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // Only new rows are inflated and get a Holder. Recycled rows already carry one from an
        // earlier call.
        if (convertView == null) {
            view = LayoutInflater.from(this.context).inflate(
                    R.layout.chatplug_item_friend_grouplist, null);
            Holder info = new Holder();
            info.nameView = (TextView) view.findViewById(R.id.groupname);

            view.setTag(info);
        } else {
            view = convertView;
        }
        BusinessGroupInfo data = (BusinessGroupInfo) this.getItem(position);
        Holder holder = (Holder) view.getTag();
        // A null item hides the row instead of leaving stale text showing, and holder.info is
        // still set to null below.
        if (data != null) {
            view.setVisibility(View.VISIBLE);
            holder.nameView.setText(data.groupName);
            // The keyed tag is stored apart from the Holder tag, so both stay on the view
            // together.
            view.setTag(R.id.chatplug_tag_obj, data);
        } else {
            view.setVisibility(View.GONE);
        }
        holder.info = data;
        return view;
    }

}
