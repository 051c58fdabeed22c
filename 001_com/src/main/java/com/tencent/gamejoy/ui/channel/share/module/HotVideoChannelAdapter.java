/*
 * Binds hot video channel entries to the rows of a share-to-channel list, and turns a tap on a row
 * into opening the video publish screen for that channel. getView inflates a row or reuses one,
 * keeps the row's views in a ViewHolder stored as the row's tag, and writes the bound item and
 * position onto that holder. onClick is registered on every newly inflated row and reads the
 * holder back from the tag to learn which channel was tapped. Each row shows the channel's icon,
 * content type, recommendation statement and name.
 */
package com.tencent.gamejoy.ui.channel.share.module;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.channel.ChannelBriefInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.share.ShareToChannelActivity;
import com.tencent.gamejoy.ui.channel.videopublish.VideoChannelPublishActivity;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;

/**
 * 热门视频频道的Adapter
 *
 */
public class HotVideoChannelAdapter extends SafeAdapter<ChannelBriefInfo>
        implements View.OnClickListener {

    /**
     * Used to inflate rows and as the starting context for the publish screen; taps do nothing
     * unless it is a ShareToChannelActivity.
     */
    private Activity activity;

    public HotVideoChannelAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row that is not a RelativeLayout is not reused, so a fresh row is inflated and given
        // its own holder and click listener. Reused rows already carry both from when they were
        // first inflated.
        if (convertView == null || !(convertView instanceof RelativeLayout)) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.item_channel_share, null);

            holder = new ViewHolder(convertView);
            convertView.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ChannelBriefInfo info = getItem(position);
        // When the item or its brief info is null, the row is returned without being rebound.
        if (info != null && info.tPindaoBriefInfo != null) {
            holder.avatarView.setAsyncImageUrl(info.tPindaoBriefInfo.pindaoICon);
            holder.avatarView.setChannelType(info.tPindaoBriefInfo.iContentType);
            holder.descView.setText(info.tPindaoBriefInfo.recommendStatement);
            holder.nameView.setText(info.tPindaoBriefInfo.pindaoName);
            // Item and position are rewritten on every bind because a recycled row moves between
            // positions, and onClick depends on both.
            holder.item = info;
            holder.position = position;
            // The divider lines frame the list. With three items, position 0 shows only the top
            // line, position 2 only the bottom line, and position 1 neither. A single item shows
            // both.
            if (position == 0) {
                holder.topLine.setVisibility(View.VISIBLE);
            } else {
                holder.topLine.setVisibility(View.GONE);
            }
            if (position == (getCount() - 1)) {
                holder.bottomLine.setVisibility(View.VISIBLE);
            } else {
                holder.bottomLine.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public class ViewHolder {

        public ChannelBriefInfo item = null;
        public final View itemView;
        public final TextView nameView, descView;
        public final View topLine, bottomLine;
        public final ChannelIconImageView avatarView;
        public int position;
        public final View dividerView;
        public ViewHolder(View contentView) {
            nameView = (TextView) contentView.findViewById(R.id.channel_name);
            descView = (TextView) contentView.findViewById(R.id.channel_desc);
            topLine = contentView.findViewById(R.id.top_line);
            bottomLine = contentView.findViewById(R.id.bottom_line);
            avatarView = (ChannelIconImageView) contentView
                    .findViewById(R.id.channel_avatar);
            dividerView = contentView.findViewById(R.id.line);
            itemView=contentView;
        }

    }

    @Override
    public void onClick(View v) {

        // The tag is the holder set in getView, so its item is the channel most recently bound to
        // this row.
        ViewHolder holder = (ViewHolder) v.getTag();
        if (holder != null && holder.item != null
                && holder.item.tPindaoBriefInfo != null) {
            if(activity instanceof ShareToChannelActivity){
                ShareToChannelActivity atChannelActivity = (ShareToChannelActivity)activity;
                VideoChannelPublishActivity.startVideoPublish(atChannelActivity, holder.item.tPindaoBriefInfo.pindaoId, 1, atChannelActivity.getShareUrl());
                // Reports the tap with the row position, using "2" where MyVideoChannelAdapter
                // sends "1".
                MainLogicCtrl.statics.reportActivityEventFull((TActivity)activity,holder.position,"","200","2");
            }
        }
    }
}
