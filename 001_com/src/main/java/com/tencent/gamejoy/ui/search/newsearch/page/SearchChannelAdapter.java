/*
 * Renders channel search results as list rows and lets the user follow a channel from a row.
 * getView binds each TSearchPindaoInfo into a ViewHolder kept in the row's tag. Tapping the row
 * opens the channel home and reports an event. Tapping the join frame asks ChannelHomeManager to
 * follow the channel, with this adapter as the callback. onSuccess and onFailure then set
 * isFollowed on every matching item and refresh the list, so the join button and joined label
 * follow the item data rather than the view.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import TelreZo.TSearchPindaoInfo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.business.FollowPindaoRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeActivity;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeManager;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;

/**
 * Items come from SafeAdapter's data list. The adapter is both the row click listener and the
 * callback for follow requests.
 */
public class SearchChannelAdapter extends SafeAdapter<TSearchPindaoInfo> implements View.OnClickListener,
        BaseModuleManager.ManagerCallback {
    private int offset = 0;
    private String searchFrom = "";

    /**
     * Serves as the inflater context, the toast context and the context for starting the channel
     * home. onClick casts it to TActivity, so it must be one.
     */
    Activity activity;

    public SearchChannelAdapter(Activity activity, String searchFrom) {
        this.activity = activity;
        this.searchFrom = searchFrom;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        TSearchPindaoInfo item;
        if (convertView == null) {
            // Inflated with a null parent, so the list does not supply layout params for the root.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_channel_search_item, null);
            // ViewHolder looks up the child views once for each new row, and recycled rows reuse
            // them through the tag.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // The row listener is set only when the row is created. It is the adapter itself and
            // reads the holder from the tag, so it stays valid after recycling.
            convertView.setOnClickListener(this);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        item = getItem(position);
        if (item != null) {
            // channelId and position are stored on the holder, so click handlers read the item
            // last bound to the row rather than the one the row was created for.
            holder.channelId = item.pindaoId;
            // One-based, so list position 0 is stored as 1.
            holder.position = position + 1;
            holder.nameView.setText(item.pindaoName);
            holder.descView.setText(item.slogan);
            holder.labelView.setVisibility(View.INVISIBLE);
            holder.avatar.setAsyncImageUrl(item.iconUrl);
            // The frame carries the same holder, so its click handler can read channelId without
            // keeping a reference to the item.
            holder.frame.setTag(holder);
            // followChannel answers later through onSuccess or onFailure on this adapter, which
            // update the item and redraw the row.
            holder.frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewHolder holder = (ViewHolder) v.getTag();
                    if (holder != null) {
                        ChannelHomeManager.getInstance().followChannel(holder.channelId, SearchChannelAdapter.this);
                    }
                }
            });

            // isFollowed 0 shows the join button and lets the frame take clicks. Any other value
            // shows the joined label and makes the frame unclickable, so no further follow taps
            // reach followChannel.
            if (item.isFollowed == 0) {
                holder.joinButton.setVisibility(View.VISIBLE);
                holder.joinedLabel.setVisibility(View.GONE);
                holder.frame.setClickable(true);
            } else {
                holder.joinButton.setVisibility(View.GONE);
                holder.joinedLabel.setVisibility(View.VISIBLE);
                holder.frame.setClickable(false);
            }
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Rows whose tag holds no holder are ignored.
        ViewHolder holder = (ViewHolder) v.getTag();
        if (holder != null) {
            ChannelHomeActivity.startChannelHome(activity, holder.channelId);

            // 上报日志
            MainLogicCtrl.statics.reportActivityEventFull((TActivity) activity, holder.position, "0", "200", "1");
        }
    }

    @Override
    public void onStart3() {

    }

    @Override
    public void onSuccess(int action, Object serial, BaseModuleManager.Datas data) {
        if (getCount() > 0) {
            if (data != null && data.request != null) {
                // data.request is expected to be the FollowPindaoRequest sent from the join frame.
                FollowPindaoRequest request = (FollowPindaoRequest) data.request;
                for (int i = 0; i < getCount(); i++) {
                    TSearchPindaoInfo item = getItem(i);
                    if (item != null && item.pindaoId == request.pindaoId) {
                        item.isFollowed = 1;
                    }
                }
                notifyDataSetChanged();

                // Sends event 13 from source "ChannelInfo" with the channel id as a Long, so other
                // observers of that source can update. It is sent only after a successful follow.
                EventCenter.getInstance().notify(new EventSource("ChannelInfo"),
                        13, Event.EventRank.NORMAL, Long.valueOf(request.pindaoId));
            }
        }
    }

    @Override
    public void onFailure(int action, int errCode, String errMsg, BaseModuleManager.Datas data) {
        if (getCount() > 0) {
            if (data != null && data.request != null) {
                FollowPindaoRequest request = (FollowPindaoRequest) data.request;
                for (int i = 0; i < getCount(); i++) {
                    TSearchPindaoInfo item = getItem(i);
                    if (item != null && item.pindaoId == request.pindaoId) {
                        item.isFollowed = 0;
                    }
                }
                notifyDataSetChanged();
                Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Non-static inner class. It holds one row's views plus the channel id and one-based position
     * last bound to that row.
     */
    public class ViewHolder {
        public final View itemView;
        public final ChannelIconImageView avatar;// 频道头像
        public final TextView nameView; // 频道名
        public final TextView descView; // 频道宣传语
        public final TextView labelView;
        public final TextView joinButton;// 加入频道按钮
        public final TextView joinedLabel;// 已加入标签
        public final FrameLayout frame;
        public final View divider;
        public long channelId;
        public int position;

        public ViewHolder(View convertView) {
            avatar = (ChannelIconImageView) convertView.findViewById(R.id.channel_avatar);
            nameView = (TextView) convertView.findViewById(R.id.channel_name);
            descView = (TextView) convertView.findViewById(R.id.channel_desc);
            labelView = (TextView) convertView.findViewById(R.id.channel_lable);
            joinButton = (TextView) convertView.findViewById(R.id.join_channel);
            joinedLabel = (TextView) convertView.findViewById(R.id.joined_channel);
            frame = (FrameLayout) convertView.findViewById(R.id.frame);
            divider = convertView.findViewById(R.id.line);
            itemView = convertView;
        }
    }
}
