/*
 * Renders a channel recommendation card and handles what the user does in it. Each list item
 * carries a recommend response whose first three channels fill three fixed slots; every slot shows
 * name, icon, description, optional label and either a join button or a joined marker read from
 * mapIsJoined. Clicks on the header, a slot or a join button raise an event, open a channel page
 * or start a follow request, and each click is reported to statistics. The follow request calls
 * back into this adapter, which flips the channel's entry in mapIsJoined on the first item,
 * redraws, and on success broadcasts a ChannelInfo event.
 */
package com.tencent.gamejoy.ui.somegame.module;

import PindaoProto.TGetGuidePageRecommPindaoResp;
import PindaoProto.TPindaoBriefInfo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.channel.GuidePageChannelRecInfo;
import com.tencent.gamejoy.protocol.business.FollowPindaoRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeActivity;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeManager;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;
import com.tencent.gamejoy.ui.global.widget.IconFontTextView;

/**
 * Serves as the view adapter, the click listener for every slot view and the callback for follow
 * requests.
 */
public class ChannelRecAdapter extends SafeAdapter<GuidePageChannelRecInfo> implements BaseModuleManager.ManagerCallback, View.OnClickListener {
    /**
     * Used to inflate layouts, show toasts and start activities, and cast to TActivity for
     * statistics, so it must be a TActivity.
     */
    private Activity activity;

    public ChannelRecAdapter(Activity context) {
        this.activity = context;
    }

    /**
     * Builds or reuses one card view and fills its three slots from the item's recommend list.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder = null;
        // Listeners and the holder are attached only when a view is first inflated; a recycled
        // view keeps both.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Inflated without a parent, so the layout's root parameters are not applied against
            // the list.
            view = inflater.inflate(R.layout.module_firstpage_channelrec, null);
            holder = new ViewHolder(view);
            holder.head.setOnClickListener(this);
            holder.item0.setOnClickListener(this);
            holder.item1.setOnClickListener(this);
            holder.item2.setOnClickListener(this);
            holder.frame0.setOnClickListener(this);
            holder.frame1.setOnClickListener(this);
            holder.frame2.setOnClickListener(this);
            // The holder is stored in the view tag so recycled views skip the findViewById
            // lookups.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        GuidePageChannelRecInfo info = getItem(position);
        // Without a response, or without its channel list or joined map, the view is returned
        // without touching any slot.
        if (info == null || info.tGetGuidePageRecommPindaoResp == null) {
            return view;
        }
        TGetGuidePageRecommPindaoResp data = info.tGetGuidePageRecommPindaoResp;
        if (data.vecRecommPindaoList == null || data.mapIsJoined == null) {
            return view;
        }

        // index of the last filled slot; -1 when the list is empty
        int itemNum = -1;

        // Only indexes 0 to 2 have a slot; entries past index 2 fall through the switch but still
        // move itemNum forward.
        for (int i = 0; i < data.vecRecommPindaoList.size(); i++) {
            TPindaoBriefInfo item = null;
            switch (i) {
                case 0:
                    item = data.vecRecommPindaoList.get(0);

                    // An empty or missing recommend statement falls back to counts: 120 users and
                    // 35 topics give "120人，35条动态".
                    if (item.recommendStatement != null && item.recommendStatement.length() > 0)
                        holder.channelDesc0.setText(item.recommendStatement);
                    else
                        holder.channelDesc0.setText(item.pindaoUserCount + "人，" + item.pindaoTopicCount + "条动态");
                    // The icon loads asynchronously from the channel icon URL and is styled by the
                    // channel content type.
                    holder.channelIcon0.setAsyncImageUrl(item.pindaoICon);
                    holder.channelIcon0.setChannelType(item.iContentType);
                    holder.channelName0.setText(item.pindaoName);
                    // A map value of 1 means joined: the join button hides, the joined marker
                    // shows and the join frame stops taking clicks.
                    if (data.mapIsJoined.get(item.pindaoId) == 1) {
                        holder.joinChannel0.setVisibility(View.GONE);
                        holder.joinedChannel0.setVisibility(View.VISIBLE);
                        // The frame's old tag is not cleared here; with clicks off, onClick is not
                        // reached for it.
                        holder.frame0.setClickable(false);
                    } else {
                        holder.joinChannel0.setVisibility(View.VISIBLE);
                        holder.joinedChannel0.setVisibility(View.GONE);
                        // The channel id is tagged as a Long because onClick reads it back with a
                        // (Long) cast.
                        holder.frame0.setTag(Long.valueOf(item.pindaoId));
                        holder.frame0.setClickable(true);
                    }
                    // The label only shows when it has text; otherwise it is hidden so a recycled
                    // view shows no stale label.
                    if (item.pindaoLable != null && item.pindaoLable.length() > 0) {
                        holder.channelLable0.setText(item.pindaoLable);
                        holder.channelLable0.setVisibility(View.VISIBLE);
                    } else {
                        holder.channelLable0.setVisibility(View.GONE);
                    }
                    // The slot is tagged with its channel so a click on it can open that channel's
                    // page.
                    holder.item0.setTag(item);
                    holder.item0.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    // Slot 1 repeats slot 0's steps against its own views.
                    item = data.vecRecommPindaoList.get(1);
                    if (item.recommendStatement != null && item.recommendStatement.length() > 0)
                        holder.channelDesc1.setText(item.recommendStatement);
                    else
                        holder.channelDesc1.setText(item.pindaoUserCount + "人，" + item.pindaoTopicCount + "条动态");
                    holder.channelIcon1.setAsyncImageUrl(item.pindaoICon);
                    holder.channelIcon1.setChannelType(item.iContentType);
                    holder.channelName1.setText(item.pindaoName);
                    if (data.mapIsJoined.get(item.pindaoId) == 1) {
                        holder.joinChannel1.setVisibility(View.GONE);
                        holder.joinedChannel1.setVisibility(View.VISIBLE);
                        holder.frame1.setClickable(false);
                    } else {
                        holder.joinChannel1.setVisibility(View.VISIBLE);
                        holder.joinedChannel1.setVisibility(View.GONE);
                        holder.frame1.setTag(Long.valueOf(item.pindaoId));
                        holder.frame1.setClickable(true);
                    }
                    if (item.pindaoLable != null && item.pindaoLable.length() > 0) {
                        holder.channelLable1.setText(item.pindaoLable);
                        holder.channelLable1.setVisibility(View.VISIBLE);
                    } else {
                        holder.channelLable1.setVisibility(View.GONE);
                    }
                    holder.item1.setTag(item);
                    holder.item1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    // Slot 2 repeats the same steps against its own views.
                    item = data.vecRecommPindaoList.get(2);
                    if (item.recommendStatement != null && item.recommendStatement.length() > 0)
                        holder.channelDesc2.setText(item.recommendStatement);
                    else
                        holder.channelDesc2.setText(item.pindaoUserCount + "人，" + item.pindaoTopicCount + "条动态");
                    holder.channelIcon2.setAsyncImageUrl(item.pindaoICon);
                    holder.channelIcon2.setChannelType(item.iContentType);
                    holder.channelName2.setText(item.pindaoName);
                    if (data.mapIsJoined.get(item.pindaoId) == 1) {
                        holder.joinChannel2.setVisibility(View.GONE);
                        holder.joinedChannel2.setVisibility(View.VISIBLE);
                        holder.frame2.setClickable(false);
                    } else {
                        holder.joinChannel2.setVisibility(View.VISIBLE);
                        holder.joinedChannel2.setVisibility(View.GONE);
                        holder.frame2.setTag(Long.valueOf(item.pindaoId));
                        holder.frame2.setClickable(true);
                    }

                    if (item.pindaoLable != null && item.pindaoLable.length() > 0) {
                        holder.channelLable2.setText(item.pindaoLable);
                        holder.channelLable2.setVisibility(View.VISIBLE);
                    } else {
                        holder.channelLable2.setVisibility(View.GONE);
                    }
                    holder.item2.setTag(item);
                    holder.item2.setVisibility(View.VISIBLE);
                    break;
            }
            // Records the last index handled, so the loop below knows which slots stayed empty.
            itemNum = i;
        }
        // Hides the slots past the last filled one: 2 channels give itemNum 1 and hide only slot
        // 2, an empty list leaves itemNum -1 and hides all three, and 5 channels hide none.
        for (int i = itemNum + 1; i < 3; i++) {
            switch (i) {
                case 0:
                    holder.item0.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.item1.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.item2.setVisibility(View.GONE);
                    break;
            }
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; the slot number 1 to 3 sent to statistics matches slot index 0 to
        // 2.
        switch (v.getId()) {
            case R.id.head:
                // The header raises event 1 on the ChannelEventConstant source with the parameter
                // 1; its listeners decide what happens.
                EventCenter.getInstance().notify(new EventSource("ChannelEventConstant"), 1, Event.EventRank.NORMAL, Integer.valueOf(1));
                MainLogicCtrl.statics.reportActivityEventFull((TActivity) activity, 1, "", "200", "43");
                break;
            case R.id.item0:
                // The tag is the channel set in getView; when it is null no page opens, but the
                // click is still reported.
                TPindaoBriefInfo item0 = (TPindaoBriefInfo) v.getTag();
                if (item0 != null)
                    ChannelHomeActivity.startChannelHome(activity, item0.pindaoId);
                MainLogicCtrl.statics.reportActivityEventFull((TActivity) activity, 1, "", "200", "42");
                break;
            case R.id.item1:
                TPindaoBriefInfo item1 = (TPindaoBriefInfo) v.getTag();
                if (item1 != null)
                    ChannelHomeActivity.startChannelHome(activity, item1.pindaoId);
                MainLogicCtrl.statics.reportActivityEventFull((TActivity) activity, 2, "", "200", "42");
                break;
            case R.id.item2:
                TPindaoBriefInfo item2 = (TPindaoBriefInfo) v.getTag();
                if (item2 != null)
                    ChannelHomeActivity.startChannelHome(activity, item2.pindaoId);
                MainLogicCtrl.statics.reportActivityEventFull((TActivity) activity, 3, "", "200", "42");
                break;
            // A join frame carries a tag only while its channel is not joined.
            case R.id.frame0:
                /// 加入频道
                if (v.getTag() != null) {
                    // Unboxes the Long set in getView back to a primitive id.
                    long pindaoId = (Long) v.getTag();
                    // Starts a follow request whose result comes back to onSuccess or onFailure on
                    // this adapter.
                    ChannelHomeManager.getInstance().followChannel(pindaoId, this);
                    MainLogicCtrl.statics.reportActivityEventFull((TActivity) activity, 1, "", "200", "44");
                }
                break;
            case R.id.frame1:
                /// 加入频道
                if (v.getTag() != null) {
                    long pindaoId = (Long) v.getTag();
                    ChannelHomeManager.getInstance().followChannel(pindaoId, this);
                    MainLogicCtrl.statics.reportActivityEventFull((TActivity) activity, 2, "", "200", "44");
                }
                break;
            case R.id.frame2:
                /// 加入频道
                if (v.getTag() != null) {
                    long pindaoId = (Long) v.getTag();
                    ChannelHomeManager.getInstance().followChannel(pindaoId, this);
                    MainLogicCtrl.statics.reportActivityEventFull((TActivity) activity, 3, "", "200", "44");
                }
                break;
        }
    }

    /**
     * Follow succeeded: marks the channel as joined on the first item and tells other listeners.
     */
    @Override
    public void onSuccess(int requestNum, Object data, BaseModuleManager.Datas datas) {
        // With no items there is nothing to update, and no event is sent either.
        if (getCount() > 0) {

            // Only the first item is updated; this adapter treats it as the one holding the card's
            // joined map.
            GuidePageChannelRecInfo info = getItem(0);
            if (info == null || datas == null || datas.request == null) {
                return;
            }
            // The request that came back carries the channel id that was followed.
            FollowPindaoRequest request = (FollowPindaoRequest) datas.request;

            if (info.tGetGuidePageRecommPindaoResp != null
                    && info.tGetGuidePageRecommPindaoResp.mapIsJoined != null) {
                // Writing 1 and redrawing swaps that slot's join button for the joined marker.
                info.tGetGuidePageRecommPindaoResp.mapIsJoined.put(request.pindaoId, 1);
                notifyDataSetChanged();
            }
            // ChannelInfo event 13 with the channel id as a Long reaches ChannelRecModule, which
            // writes the same joined value and resets its adapter data.
            EventCenter.getInstance().notify(new EventSource("ChannelInfo"), 13,
                    Event.EventRank.NORMAL, Long.valueOf(request.pindaoId));
        }
    }

    /**
     * Follow failed: resets the channel to not joined, redraws and shows the server message.
     */
    @Override
    public void onFailure(int requestNum, int errCode, String msg, BaseModuleManager.Datas datas) {
        if (getCount() > 0) {

            GuidePageChannelRecInfo info = getItem(0);
            if (info != null && datas != null && datas.request != null) {
                FollowPindaoRequest request = (FollowPindaoRequest) datas.request;

                if (info.tGetGuidePageRecommPindaoResp != null
                        && info.tGetGuidePageRecommPindaoResp.mapIsJoined != null) {
                    // Writing 0 keeps the join button visible and the frame clickable so the user
                    // can try again.
                    info.tGetGuidePageRecommPindaoResp.mapIsJoined.put(request.pindaoId, 0);
                    notifyDataSetChanged();
                }
            }
            // The toast is shown only when the adapter has items, because the whole body sits
            // inside the count check.
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This adapter does nothing for this callback.
     */
    @Override
    public void onStart3() {

    }

    /**
     * Caches every view of one card; the fields ending in 0, 1 and 2 form the three slots that
     * match indexes 0 to 2 of the recommend list.
     */
    public class ViewHolder {
        public final View rootView;
        public final View splitLineTop;
        public final TextView text;
        public final IconFontTextView arrow;
        public final RelativeLayout relative;
        public final RelativeLayout head;
        public final ChannelIconImageView channelIcon0;
        public final TextView channelName0;
        public final TextView channelDesc0;
        public final TextView channelLable0;
        public final TextView joinChannel0;
        public final TextView joinedChannel0;
        public final RelativeLayout item0;
        public final ChannelIconImageView channelIcon1;
        public final TextView channelName1;
        public final TextView channelDesc1;
        public final TextView channelLable1;
        public final TextView joinChannel1;
        public final TextView joinedChannel1;
        public final RelativeLayout item1;
        public final ChannelIconImageView channelIcon2;
        public final TextView channelName2;
        public final TextView channelDesc2;
        public final TextView channelLable2;
        public final TextView joinChannel2;
        public final TextView joinedChannel2;
        public final RelativeLayout item2;
        public final View splitLineBottom;
        public final FrameLayout frame0;
        public final FrameLayout frame1;
        public final FrameLayout frame2;

        /**
         * Looks each view up once by id and casts it to its type; the layout must contain every
         * one of these ids with a matching view class.
         */
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.splitLineTop = rootView.findViewById(R.id.splitline_top);
            this.text = (TextView) rootView.findViewById(R.id.text);
            this.arrow = (IconFontTextView) rootView.findViewById(R.id.arrow);
            this.relative = (RelativeLayout) rootView.findViewById(R.id.relative);
            this.head = (RelativeLayout) rootView.findViewById(R.id.head);
            this.channelIcon0 = (ChannelIconImageView) rootView.findViewById(R.id.channel_icon0);
            this.channelName0 = (TextView) rootView.findViewById(R.id.channel_name0);
            this.channelDesc0 = (TextView) rootView.findViewById(R.id.channel_desc0);
            this.channelLable0 = (TextView) rootView.findViewById(R.id.channel_lable0);
            this.joinChannel0 = (TextView) rootView.findViewById(R.id.join_channel0);
            this.joinedChannel0 = (TextView) rootView.findViewById(R.id.joined_channel0);
            this.item0 = (RelativeLayout) rootView.findViewById(R.id.item0);
            this.channelIcon1 = (ChannelIconImageView) rootView.findViewById(R.id.channel_icon1);
            this.channelName1 = (TextView) rootView.findViewById(R.id.channel_name1);
            this.channelDesc1 = (TextView) rootView.findViewById(R.id.channel_desc1);
            this.channelLable1 = (TextView) rootView.findViewById(R.id.channel_lable1);
            this.joinChannel1 = (TextView) rootView.findViewById(R.id.join_channel1);
            this.joinedChannel1 = (TextView) rootView.findViewById(R.id.joined_channel1);
            this.item1 = (RelativeLayout) rootView.findViewById(R.id.item1);
            this.channelIcon2 = (ChannelIconImageView) rootView.findViewById(R.id.channel_icon2);
            this.channelName2 = (TextView) rootView.findViewById(R.id.channel_name2);
            this.channelDesc2 = (TextView) rootView.findViewById(R.id.channel_desc2);
            this.channelLable2 = (TextView) rootView.findViewById(R.id.channel_lable2);
            this.joinChannel2 = (TextView) rootView.findViewById(R.id.join_channel2);
            this.joinedChannel2 = (TextView) rootView.findViewById(R.id.joined_channel2);
            this.item2 = (RelativeLayout) rootView.findViewById(R.id.item2);
            this.splitLineBottom = rootView.findViewById(R.id.splitline_bottom);
            this.frame0 = (FrameLayout) rootView.findViewById(R.id.frame0);
            this.frame1 = (FrameLayout) rootView.findViewById(R.id.frame1);
            this.frame2 = (FrameLayout) rootView.findViewById(R.id.frame2);
        }
    }
}
