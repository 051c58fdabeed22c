/*
 * Shows a horizontal strip of the user's channel history. On construction it inflates its layout,
 * wires an AccessAdapter, the click listener and an item decoration, then requests the history for
 * the session's user id. The callback stores the returned list in channelList and pads it to five
 * entries, or hides the whole view when the list is empty, then refreshes the adapter. The adapter
 * and the click listener both read channelList by position, so that list is the state shared by
 * loading, binding and clicking.
 */
package com.tencent.wegame.channel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.channel.protocol.ChannelHistoryProtocol;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.recyclerview.HorizontalRecyclerAdapter;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.NetworkStateUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.util.ActivityOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class AccessView extends LinearLayout {

    private RecyclerView recyclerView;

    private AccessAdapter adapter;

    private Context context;

    /**
     * Starts empty so getItemCount returns 0 before the history request answers; loadChannels
     * later replaces this reference rather than filling the list.
     */
    private List<ChannelBean> channelList = new ArrayList<ChannelBean>();

    public AccessView(Context context)
    {
        super(context);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.layout_channel_access, this);

        recyclerView = (RecyclerView) findViewById(R.id.access_recyclerview);

        adapter = new AccessAdapter(recyclerView);
        // itemClickListener is a field initializer, and Java runs field initializers right after
        // super(context) and before this body, so the listener is already set when it is passed
        // here.
        adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new HorizontalItemDecoration(this.context, R.dimen.channel_grid_space, R.dimen.channel_plr));

        // Loading starts from the constructor, so each new AccessView sends one history request;
        // calling loadChannels again refreshes the strip.
        loadChannels();
    }

    public void loadChannels()
    {
        ChannelHistoryProtocol.Param param = new ChannelHistoryProtocol.Param();
        // The service lookup is dereferenced directly, so a session service must be registered
        // before this view is built.
        String hallID = WGServiceManager.findService(SessionServiceProtocol.class).getUserId();
        param.user_id = hallID;

        ChannelHistoryProtocol protocol = new ChannelHistoryProtocol();
        protocol.postReq(param, new ProtocolCallback() {
            @Override
            public void onSuccess(Object o) {
                ChannelHistoryProtocol.Result result = (ChannelHistoryProtocol.Result) o;
                showChannels(result);
            }

            public void showChannels(ChannelHistoryProtocol.Result result) {
                channelList = result.channel_base_info_list;

                // A null or empty result is replaced by a fresh empty list so the adapter never
                // sees null, and the strip is hidden.
                if (channelList == null || channelList.size() == 0)
                {
                    channelList = new ArrayList<>();

                    AccessView.this.setVisibility(GONE);
                }
                else {
                    // pad the list with empty placeholders up to five items
                    if (channelList.size() < 5)
                    {
                        // Example: two channels give add_count 3, so three new ChannelBean
                        // placeholders bring the list to five; lists of five or more are left as
                        // they are.
                        int add_count = 5 - channelList.size();

                        for (int i=0;i<add_count;i++)
                        {
                            channelList.add(new ChannelBean());
                        }
                    }

                    AccessView.this.setVisibility(VISIBLE);
                }

                // Runs on both branches so the adapter rebinds against the new list reference,
                // including the emptied one.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errorCode, String msg, Object o) {
                handleFailure(errorCode, msg, (ChannelHistoryProtocol.Result) o);
            }

            public void handleFailure(int errorCode, String msg, ChannelHistoryProtocol.Result result) {
                // Feedback is given only when the device is offline; any other failure leaves the
                // current list and visibility unchanged.
                if (!NetworkStateUtils.isNetworkAvailable(getContext())) {
                    WGToast.showNetworkErrorToast(getContext());
                    return;
                }
            }
        });
    }

    private HorizontalRecyclerAdapter.OnItemClickListener itemClickListener = new HorizontalRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
            ChannelBean channel = channelList.get(position);
            // Placeholder entries fail this check, so only real channels open the chat screen and
            // send the click statistic.
            if (channel != null && channel.channel_id != 0) {
                ActivityOpenHelper.openChatLauncherDefault(context, channel.channel_id);
                StatisticUtils.report(600, 23407);
            }
        }
    };

    protected class AccessAdapter extends HorizontalRecyclerAdapter {

        public AccessAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public int getItemCount() {
            return channelList.size();
        }

        public ViewHolder createItemView(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_channel_access_item, parent, false);
            return new ViewHolder(view);
        }

        public void bindItemView(ViewHolder holder, int position)
        {
            ChannelBean channel = channelList.get(position);
            // Both branches set visibility explicitly because holders are recycled: a cell that
            // showed a real channel may be rebound to a placeholder, and its name and cover must
            // be hidden again.
            if (channel.channel_id > 0)
            {
                holder.nameView.setVisibility(VISIBLE);
                holder.coverView.setVisibility(VISIBLE);

                holder.nameView.setText(channel.channel_name);
                WGImageLoader.displayImage(channel.channel_icon, holder.iconView);
            }
            else
            {
                holder.nameView.setVisibility(GONE);
                holder.coverView.setVisibility(GONE);

                holder.iconView.setImageResource(R.drawable.access_default_image);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemView((ViewHolder)holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
            return createItemView(parent, viewType);
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;

        public ImageView coverView;

        public TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.name);
            iconView = (ImageView) itemView.findViewById(R.id.icon);
            coverView = (ImageView) itemView.findViewById(R.id.cover);
        }
    }
}
