/*
 * Adapter for recommended-channel rows built from ChannelBriefInfo. Each row shows name,
 * description, optional label and icon, plus either a join button or a joined marker chosen by
 * joinFlag. Its ViewHolder is stored as the tag of the item layout and of the join frame, so the
 * shared click listener can read pindaoId and position from the clicked view. It is also a
 * ManagerCallback for follow requests: on success it sets joinFlag to 1 for the matching channel
 * and broadcasts "ChannelInfo" event 13, and on failure it sets joinFlag back to 0 and shows the
 * message.
 */
package com.tencent.gamejoy.ui.channel.module;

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
import com.tencent.gamejoy.model.channel.ChannelBriefInfo;
import com.tencent.gamejoy.protocol.business.FollowPindaoRequest;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;
import com.tencent.gamejoy.ui.global.widget.PreventFastDoubleClickListener;

public class ChannelRecCombineAdapter extends SafeAdapter<ChannelBriefInfo> implements
        BaseModuleManager.ManagerCallback {

    private Activity activity;
    private boolean hideBottomBg;
    private PreventFastDoubleClickListener clickListener;

    public ChannelRecCombineAdapter(Activity activity, PreventFastDoubleClickListener clickListener) {
        this.activity = activity;
        this.clickListener = clickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_channel_rec, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // The item listener is attached once when the row is inflated; the frame listener is
            // set again on every bind.
            holder.itemLayout.setOnClickListener(clickListener);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChannelBriefInfo info = getItem(position);
        if (info != null && info.tPindaoBriefInfo != null) {
            holder.pindaoId = info.tPindaoBriefInfo.pindaoId;
            // Stored one-based: row 0 gets position 1.
            holder.position = position + 1;
            holder.nameView.setText(info.tPindaoBriefInfo.pindaoName);
            holder.descView.setText(info.tPindaoBriefInfo.recommendStatement);
            holder.labelView.setText(info.tPindaoBriefInfo.pindaoLable);
            if (info.tPindaoBriefInfo.pindaoLable == null
                    || info.tPindaoBriefInfo.pindaoLable.length() == 0) {
                // INVISIBLE rather than GONE keeps the label's space, so rows stay aligned whether
                // or not a label exists.
                holder.labelView.setVisibility(View.INVISIBLE);
            } else {
                holder.labelView.setVisibility(View.VISIBLE);
            }
            holder.iconView.setAsyncImageUrl(info.tPindaoBriefInfo.pindaoICon);
            holder.iconView.setChannelType(info.tPindaoBriefInfo.iContentType);
            holder.frameLayout.setTag(holder);
            holder.itemLayout.setTag(holder);
            holder.frameLayout.setOnClickListener(clickListener);
            // joinFlag 0 表示可以加入频道，其他值表示已经加入了频道
            if (info.tPindaoBriefInfo.joinFlag == 0) {
                holder.joinButton.setVisibility(View.VISIBLE);
                holder.joinedView.setVisibility(View.GONE);
                // A joined row's frame is not clickable, so the join click cannot fire twice for
                // the same channel.
                holder.frameLayout.setClickable(true);
            } else {
                holder.joinButton.setVisibility(View.GONE);
                holder.joinedView.setVisibility(View.VISIBLE);
                holder.frameLayout.setClickable(false);
            }

            // Last row: with 4 rows, position 3 gets the bottom background (or the normal one when
            // hideBottomBg is true) and hides its divider line; all other rows show the divider.
            if (position == (getCount() - 1)) {
                if (!hideBottomBg) {
                    holder.itemLayout.setBackgroundResource(R.drawable.my_channel_bottom_bg);
                } else {
                    holder.itemLayout.setBackgroundResource(R.drawable.my_channel_normal_bg);
                }
                holder.lineView.setVisibility(View.INVISIBLE);
            } else {
                holder.itemLayout.setBackgroundResource(R.drawable.my_channel_normal_bg);
                holder.lineView.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Caches the row's views; position and pindaoId are rewritten on every getView, so a recycled
     * row never keeps a stale id.
     */
    public class ViewHolder {
        public final View rootView;
        public final View itemLayout;
        public final ChannelIconImageView iconView;
        public final TextView nameView;
        public final TextView descView;
        public final TextView labelView;
        public final TextView joinButton;
        public final TextView joinedView;
        public final FrameLayout frameLayout;
        public final View lineView;
        public int position;
        public long pindaoId;

        public ViewHolder(View view) {
            iconView = (ChannelIconImageView) view.findViewById(R.id.channel_avatar);
            nameView = (TextView) view.findViewById(R.id.channel_name); // 频道名
            descView = (TextView) view.findViewById(R.id.channel_desc); // 频道简介
            labelView = (TextView) view.findViewById(R.id.channel_lable); // 频道标签
            joinButton = (TextView) view.findViewById(R.id.join_channel);
            joinedView = (TextView) view.findViewById(R.id.joined_channel);
            frameLayout = (FrameLayout) view.findViewById(R.id.frame);
            itemLayout = view.findViewById(R.id.item_layout);
            lineView = view.findViewById(R.id.line);
            rootView = view;

        }
    }

    @Override
    public void onStart3() {
    }

    @Override
    public void onSuccess(int cmdID, Object data, BaseModuleManager.Datas datas) {
        // Needs a FollowPindaoRequest in datas.request to know which channel was joined.
        if (getCount() > 0 && datas != null && datas.request != null) {
            FollowPindaoRequest req = (FollowPindaoRequest) datas.request;
            ChannelBriefInfo info = null;
            // Every row is checked, so the matching channel is marked joined wherever it sits.
            for (int i = 0; i < getCount(); i++) {
                info = getItem(i);
                if (info.tPindaoBriefInfo != null) {
                    if (info.tPindaoBriefInfo.pindaoId == req.pindaoId) {
                        info.tPindaoBriefInfo.joinFlag = 1;
                    }
                }
            }
            notifyDataSetChanged();
            // The id is sent as a Long, the type ChannelHotTopicModule casts params[0] to when it
            // handles event 13.
            EventCenter.getInstance().notify(new EventSource("ChannelInfo"),
                    13, Event.EventRank.NORMAL,
                    Long.valueOf(req.pindaoId));
        }
    }

    @Override
    public void onFailure(int cmdID, int resultCode, String resultMsg, BaseModuleManager.Datas datas) {
        if (getCount() > 0 && datas != null && datas.request != null) {
            FollowPindaoRequest req = (FollowPindaoRequest) datas.request;
            ChannelBriefInfo info = null;
            // Only the first five rows are reset: a channel at row 7 keeps joinFlag 1 after a
            // failed follow.
            for (int i = 0; i < getCount() && i < 5; i++) {
                info = getItem(i);
                if (info.tPindaoBriefInfo != null) {
                    if (info.tPindaoBriefInfo.pindaoId == req.pindaoId) {
                        // joinFlag 0 shows the join button again on the next bind.
                        info.tPindaoBriefInfo.joinFlag = 0;
                    }
                }
            }
            notifyDataSetChanged();
            Toast.makeText(activity, resultMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
