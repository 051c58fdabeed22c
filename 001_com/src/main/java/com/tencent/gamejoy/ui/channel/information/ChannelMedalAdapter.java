/*
 * Binds rows of a two-column medal list, where each item pairs a first medal with an optional
 * second one and getView fills a recycled row layout from that pair. Rows are grouped by the first
 * medal's medal_type. A header shows on the first row and on any row whose type differs from the
 * previous row's, and type 6 shows a separate title block instead of the text header. Both medal
 * cells carry their medal object as the view tag and share the click listener given to the
 * constructor, so that listener reads the tag to know which medal was tapped.
 */
package com.tencent.gamejoy.ui.channel.information;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;

public class ChannelMedalAdapter extends SafeAdapter<ChannelMedalActivity.PairMedalBaseInfo> {

	/**
	 * context inflates rows and resolves text colours; clickListener is attached to both medal
	 * cells of every row.
	 */
	private Context context = null;
	private View.OnClickListener clickListener = null;

	public ChannelMedalAdapter(Context context, View.OnClickListener clickListener) {
		this.context = context;
		this.clickListener = clickListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder2 holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.channel_medal_item_layout, null);
			holder = new ViewHolder2();
			holder.typeDriverLayout = (RelativeLayout) convertView
					.findViewById(R.id.type_driver_metal);
			holder.metalTypeText = (TextView) convertView
					.findViewById(R.id.metal_type);
			holder.metalItemLayout1 = (LinearLayout) convertView
					.findViewById(R.id.metal_item_1);
			holder.medalIcon = (GameJoyAsyncImageView) convertView
					.findViewById(R.id.medal_icon);
			holder.medalIcon.setForeground(null);
			holder.medalName = (TextView) convertView
					.findViewById(R.id.medal_name);
			holder.medalLock1 = (ImageView) convertView
					.findViewById(R.id.medal_lock_1);

			holder.metalItemLayout2 = (LinearLayout) convertView
					.findViewById(R.id.metal_item_2);
			holder.medalIcon2 = (GameJoyAsyncImageView) convertView
					.findViewById(R.id.medal_icon_2);
			holder.medalIcon2.setForeground(null);
			holder.medalName2 = (TextView) convertView
					.findViewById(R.id.medal_name_2);
			holder.grailTitleLayout = (LinearLayout) convertView
					.findViewById(R.id.grail_title);
			holder.medalLock2 = (ImageView) convertView
					.findViewById(R.id.medal_lock_2);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}
		ChannelMedalActivity.PairMedalBaseInfo itemInfo = getItem(position);

		// A recycled row may still show the second cell, header or title block from the position
		// it last bound, so all three start GONE here and only the branches below turn them back
		// on.
		holder.metalItemLayout2.setVisibility(View.GONE);
		holder.typeDriverLayout.setVisibility(View.GONE);
		holder.grailTitleLayout.setVisibility(View.GONE);

		// Cleared so a row with a header but an unlisted type shows an empty header instead of
		// text left over from another position.
		holder.metalTypeText.setText("");
		// The first row always gets a header, because there is no previous row to compare against.
		if (position == 0) {
			holder.typeDriverLayout.setVisibility(View.VISIBLE);
			// Types 1 to 5 set the header text, type 6 swaps the text header for the title block,
			// and any other type leaves an empty header visible.
			switch (itemInfo.firstInfo.medal_type) {
			case 1:
				holder.metalTypeText.setText("抢沙发");
				break;
			case 2:
				holder.metalTypeText.setText("发帖子");
				break;
			case 3:
				holder.metalTypeText.setText("被赞");
				break;
			case 4:
				holder.metalTypeText.setText("点赞");
				break;
			case 5:
				holder.metalTypeText.setText("发评论");
				break;
			case 6:
				holder.typeDriverLayout.setVisibility(View.GONE);
				holder.grailTitleLayout.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		} else {
			// Show the type header only where the medal type changes
			if (getItem(position - 1).firstInfo.medal_type
					.intValue() != itemInfo.firstInfo.medal_type.intValue()) {
				// Example: rows whose first medals have types 2, 2, 3 get headers on rows 0 and 2
				// only, and row 1 keeps the header GONE from the reset above.
				holder.typeDriverLayout.setVisibility(View.VISIBLE);
				switch (itemInfo.firstInfo.medal_type) {
				case 1:
					holder.metalTypeText.setText("抢沙发");
					break;
				case 2:
					holder.metalTypeText.setText("发帖子");
					break;
				case 3:
					holder.metalTypeText.setText("被赞");
					break;
				case 4:
					holder.metalTypeText.setText("点赞");
					break;
				case 5:
					holder.metalTypeText.setText("发评论");
					break;
				case 6:
					holder.typeDriverLayout.setVisibility(View.GONE);
					holder.grailTitleLayout.setVisibility(View.VISIBLE);
					break;
				default:
					break;
				}
			}
		}
		// URL and name fields are byte strings, turned into Strings with the platform default
		// charset before display.
		byte[] bt = itemInfo.firstInfo.small_pic_url.toByteArray();
		holder.medalIcon.setAsyncImageUrl(new String(bt));
		holder.medalName.setText(new String(itemInfo.firstInfo.medal_name.toByteArray()));
		// An own_flag of 1 marks the medal as owned, giving a CT1 name colour and a hidden lock
		// icon; null or any other value gives CT3 and shows the lock.
		if (itemInfo.firstInfo.own_flag != null
				&& itemInfo.firstInfo.own_flag.intValue() == 1) {
			holder.medalName.setTextColor(context.getResources().getColor(
					R.color.CT1));
			holder.medalLock1.setVisibility(View.GONE);
		} else {
			holder.medalName.setTextColor(context.getResources().getColor(
					R.color.CT3));
			holder.medalLock1.setVisibility(View.VISIBLE);
		}

		// With no second medal the second cell stays GONE from the reset above.
		if (itemInfo.secondInfo != null) {
			holder.metalItemLayout2.setVisibility(View.VISIBLE);
			holder.medalIcon2.setAsyncImageUrl(new String(
					itemInfo.secondInfo.small_pic_url.toByteArray()));
			holder.medalName2.setText(new String(
					itemInfo.secondInfo.medal_name.toByteArray()));

			if (itemInfo.secondInfo.own_flag != null
					&& itemInfo.secondInfo.own_flag.intValue() == 1) {
				holder.medalName2.setTextColor(context.getResources().getColor(
						R.color.CT1));
				holder.medalLock2.setVisibility(View.GONE);
			} else {
				holder.medalName2.setTextColor(context.getResources().getColor(
						R.color.CT3));
				holder.medalLock2.setVisibility(View.VISIBLE);
			}
		}

		// Each cell's tag is the medal it shows, which is how the shared listener tells the two
		// apart. The second tag is null for a one-medal row, but that cell is hidden then.
		holder.metalItemLayout1.setTag(itemInfo.firstInfo);
		holder.metalItemLayout2.setTag(itemInfo.secondInfo);
		holder.metalItemLayout1.setOnClickListener(clickListener);
		holder.metalItemLayout2.setOnClickListener(clickListener);
		return convertView;
	}

	/**
	 * Holds a row's child views so findViewById runs only when the row is first inflated.
	 */
	private class ViewHolder2 {
		RelativeLayout typeDriverLayout;
		TextView metalTypeText;
		LinearLayout metalItemLayout1;
		GameJoyAsyncImageView medalIcon;
		TextView medalName;
		ImageView medalLock1;

		LinearLayout metalItemLayout2;
		GameJoyAsyncImageView medalIcon2;
		TextView medalName2;
		ImageView medalLock2;

		LinearLayout grailTitleLayout;
	}
}
