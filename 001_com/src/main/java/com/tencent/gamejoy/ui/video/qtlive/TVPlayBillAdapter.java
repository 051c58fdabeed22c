/*
 * Binds each TVBill of a TV station's program list to a recycled row view. getView reuses an
 * ItemHolder kept in the row's tag, then sets every text, image, background, color, visibility and
 * margin from the bill, so a recycled row keeps nothing of its previous bill. Rows whose selected
 * flag is set get the playing look. Type 1 rows show the circular avatar, and type 2 rows get a
 * wider text indent while playing.
 */
package com.tencent.gamejoy.ui.video.qtlive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.ui.widget.image.processor.CircularImageProcessor;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.video.TVBill;
import com.tencent.qqgame.chatgame.utils.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 电视台节目单列表适配
 */
public class TVPlayBillAdapter extends SafeAdapter<TVBill> {

	/**
	 * The kk pattern gives hours 01 to 24, so midnight prints as 24:00 rather than 00:00.
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("kk:mm");
	Context context;

	public TVPlayBillAdapter(Context context) {
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		// The first call for a row inflates it and stores its holder in the tag; later calls read
		// the holder back instead of searching the child views again.
		if (convertView == null) {
			holder = new ItemHolder(context);
			convertView = holder.rootView;
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		
		TVBill bill = getItem(position);
		holder.playTimeView.setText(formatTime(bill.startTime));
		holder.titleView.setText(bill.title);
		holder.subtitleView.setText(bill.subTitle);
		holder.avatarView.setAsyncImageUrl(bill.channelName);
		// Only type 1 bills, which the dialog builds from anchors, show the avatar; GONE frees its
		// space on other rows.
		holder.avatarView.setVisibility(bill.type == 1 ? View.VISIBLE : View.GONE);
		
		boolean isPlaying = bill.selected;
		holder.leftLayout.setBackgroundResource(isPlaying ? R.drawable.tv_play_bill_playing_bg : 0);
		holder.playTimeView.setBackgroundResource(isPlaying
				? R.drawable.tv_play_bill_time_playing_bg
				: R.drawable.tv_play_bill_time_normal_bg);
		holder.titleView.setTextColor(isPlaying
				? context.getResources().getColor(R.color.white)
				: context.getResources().getColor(R.color.CT1));
		holder.subtitleView.setTextColor(isPlaying
				? context.getResources().getColor(R.color.white)
				: context.getResources().getColor(R.color.CT3));
		// INVISIBLE rather than GONE keeps the icon's space, so the row text does not shift when
		// the playing item changes.
		holder.playingIcon.setVisibility(isPlaying ? View.VISIBLE : View.INVISIBLE);
		
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)holder.textLayout.getLayoutParams();
		// Both branches are needed because a recycled row still carries its last margin: a playing
		// type 2 row gets 24dp, and any other row goes back to 8dp.
		lp.leftMargin = (bill.type == 2 && isPlaying)
				? DensityUtil.dip2px(context, 24)
				: DensityUtil.dip2px(context, 8);
		holder.textLayout.setLayoutParams(lp);
		
		return convertView;
	}

	/**
	 * Takes a time in seconds, so 3600 becomes 3,600,000 ms, and formats it in the device's
	 * default time zone.
	 */
	private String formatTime(long secondTime) {
		return timeFormat.format(new Date(secondTime * 1000));
	}
	
	
	/**
	 * Holds the row's child views, found once when the row is inflated; the avatar is set to crop
	 * into a circle and gets no touch listener.
	 */
	private static class ItemHolder {
		private View rootView;
		private ViewGroup leftLayout;
		private AsyncImageView avatarView;
		private TextView playTimeView;
		private ViewGroup textLayout;
		private TextView titleView;
		private TextView subtitleView;
		private ImageView playingIcon;
		
		public ItemHolder(Context context) {
			rootView = LayoutInflater.from(context).inflate(R.layout.item_tv_play_bill_layout, null);
			playTimeView = (TextView)rootView.findViewById(R.id.play_time);
			leftLayout = (ViewGroup)rootView.findViewById(R.id.left_layout);
			avatarView = (AsyncImageView)rootView.findViewById(R.id.avatar);
			textLayout = (ViewGroup)rootView.findViewById(R.id.text_ly);
			titleView = (TextView)rootView.findViewById(R.id.title);
			subtitleView = (TextView)rootView.findViewById(R.id.subtitle);
			playingIcon = (ImageView)rootView.findViewById(R.id.playing_ic);
			
			avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			int headSize = DensityUtil.dip2px(context, 48);
			CircularImageProcessor processor = new CircularImageProcessor();
			avatarView.setImageProcessor(processor);
			avatarView.setOnTouchListener(null);
		}
		
	}
	
}
