/*
 * Renders each created channel as a row with icon, name, brief and a status label, reusing row
 * views through a tag-stored holder. Dividers depend on position: the first row shows the top
 * divider, and the last row swaps the short bottom divider for the long one. The row's click
 * listener and label depend on the channel's iStatus.
 */
package com.tencent.gamejoy.ui.channel.mine.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.channel.mine.Data.PindaoBaseInfo;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;

public class CreatedChannelUIModuleAdapter extends SafeAdapter {
	Context context;

	@Override
	public Object getItem(int position) {
		return getPindaoInfo(position);
	}

	public CreatedChannelUIModuleAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return getDatas() != null ? getDatas().size() : 0;
	}

	/**
	 * Returns null only when there are no items; otherwise position must be within getCount.
	 */
	public PindaoBaseInfo getPindaoInfo(int position) {
		
		return (getDatas() != null && getDatas().size() > 0) ? (PindaoBaseInfo) getDatas().get(position) : null;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder2 vHolder;
		// A new row inflates the layout once and caches its child views in the holder; recycled
		// rows take the holder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.created_channel_item, null);
			vHolder = new ViewHolder2();
			vHolder.avatar =  (ChannelIconImageView) convertView.findViewById(R.id.friend_list_avatar);
			vHolder.titleText = (TextView) convertView.findViewById(R.id.textview_channel_titile);
			vHolder.briefText = (TextView) convertView.findViewById(R.id.textview_channel_brief);
			vHolder.stateText = (TextView)convertView.findViewById(R.id.textview_state);
			vHolder.dividerTop = convertView.findViewById(R.id.divider_line_top);
			vHolder.dividerBottom =  convertView.findViewById(R.id.divider_line_bottom);
			vHolder.dividerBottomLong = convertView.findViewById(R.id.divider_line_bottom_long);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder2) convertView.getTag();
		}

		if (getPindaoInfo(position) != null) {
			
			//填充头像
			if (getPindaoInfo(position).gettPindaoBaseInfo() != null)
			{
				vHolder.avatar.setAsyncImageUrl(getPindaoInfo(position).gettPindaoBaseInfo().sIcon);
				vHolder.avatar.setChannelType(getPindaoInfo(position).gettPindaoBaseInfo().iContentType);
				//填充名字
				vHolder.titleText.setText(getPindaoInfo(position).gettPindaoBaseInfo().sName);
				//填充简介
				vHolder.briefText.setText(getPindaoInfo(position).gettPindaoBaseInfo().sSubtract);
			}
			
			// With three rows, row 0 gets the top divider and row 2 the long bottom divider; a
			// single row gets both.
			if (position == 0) {
				vHolder.dividerTop.setVisibility(View.VISIBLE);
				}else
				{
					vHolder.dividerTop.setVisibility(View.GONE);
				}
			if (position == getCount() - 1)
			{
				vHolder.dividerBottom.setVisibility(View.GONE);
				vHolder.dividerBottomLong.setVisibility(View.VISIBLE);
			}
			else
			{
				vHolder.dividerBottom.setVisibility(View.VISIBLE);
				vHolder.dividerBottomLong.setVisibility(View.GONE);
			}
				if (getPindaoInfo(position).gettPindaoBaseInfo() != null)
				{
					
					// Status 0 is an approved channel. It shows the new-topic count, or blank when
					// the count is 0 or less, and is the only status that opens the channel on
					// click.
					if (getPindaoInfo(position).gettPindaoBaseInfo().iStatus == 0)
					{
						if (getPindaoInfo(position).gettPindaoBaseInfo().iNewTopicCount <= 0)
						{
							vHolder.stateText.setText("");
						}
						else
						{
							vHolder.stateText.setText(getPindaoInfo(position).gettPindaoBaseInfo().iNewTopicCount + "");
						}
						convertView.setVisibility(View.VISIBLE);
						// The listener captures the position, so it is set on every bind rather
						// than only at inflation.
						convertView.setOnClickListener(new CreatedChannelItemClickListener(this, position));
					}
					else if (getPindaoInfo(position).gettPindaoBaseInfo().iStatus == -2)
					{
						vHolder.stateText.setText("审核中...");
						convertView.setVisibility(View.VISIBLE);
						//正在审核中不可点击
						convertView.setOnClickListener(null);
					}
					else if (getPindaoInfo(position).gettPindaoBaseInfo().iStatus == -3)
					{
						vHolder.stateText.setText( "审核未通过...");
						convertView.setOnClickListener(null);
					}
					else
					{
						// Any status other than 0, -2 or -3 falls here and gets the
						// invalid-application label.
						vHolder.stateText.setText("非法申请...");
						convertView.setOnClickListener(null);
					}
				}
			
		}

		return convertView;
	}
	
	private static class ViewHolder2 {
		ChannelIconImageView avatar;
		TextView titleText;
		TextView briefText;
		TextView stateText;
		View dividerTop;
		View dividerBottom;
		View dividerBottomLong;
	}


}
