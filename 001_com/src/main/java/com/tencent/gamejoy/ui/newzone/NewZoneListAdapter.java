/*
 * Adapter for the new zone list that maps each NewZoneInfoWrapper to one of four row layouts,
 * chosen in getItemViewType from the item's flags and the list type. getView builds a view holder
 * for that type once, stores it in the row's tag and then rebinds it whenever the row is recycled.
 * Each holder's bind fills its row and attaches the shared click listener, with the item set as
 * the tag of the clickable views. The game and zone rows also draw a booking button whose text,
 * background and clickability follow the reserved and open flags.
 */
package com.tencent.gamejoy.ui.newzone;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.image.processor.RoundCornerProcessor;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.newzone.NewZoneManager.NewZoneInfoWrapper;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;
import com.tencent.qqgame.chatgame.utils.DensityUtil;

import java.util.List;

public class NewZoneListAdapter extends SafeAdapter<NewZoneInfoWrapper>{
	
	private Context context = null;
	private View.OnClickListener clickListener = null;
	/**
	 * Picks the row layout for normal items: 1 gives the zone layout, any other value the game
	 * timeline layout.
	 */
	private int listType;
	
	public NewZoneListAdapter(Context context, View.OnClickListener clickListener, int listType) {
		this.context = context;
		this.clickListener = clickListener;
		this.listType = listType;
	}
	
	@Override
	public void setDatas(List<NewZoneInfoWrapper> datas) {
		super.setDatas(datas);	
	}
	
	@Override
	public int getViewTypeCount() {
		// Must cover every value getItemViewType returns (0 to 3), or the list could hand a
		// recycled row of the wrong holder type to getView.
		return 4;
	}
	
	@Override
	public int getItemViewType(int position) {
		NewZoneInfoWrapper zoneInfo = getItem(position);
		// Priority: selected (3) wins over isTitle (0), and only plain items depend on listType,
		// giving 1 or 2.
		return zoneInfo.selected ? 3 : (zoneInfo.isTitle ? 0 : (listType == 1 ? 1 : 2));
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		final NewZoneInfoWrapper newZoneInfo = getItem(position);
		
		DLog.info("Rowan", "position:" + position + "NewZoneInfo:" + newZoneInfo);
		
		BaseViewHolder holder = null;
		// A recycled view always comes from the same view type, so the tag cast returns a holder
		// of the matching class.
		if(convertView == null) {
			if(viewType == 0) {
				holder = new TimeViewHolder(context);
			} else if(viewType == 1) {
				holder = new ZoneItemViewHolder(context);
			} else if(viewType == 3) {
				holder = new TitleViewHolder(context);
			} else {
				holder = new GameItemViewHolder(context);
			}
			convertView = holder.itemView;
			convertView.setTag(holder);
			// Holders need the adapter's getCount() to find the last row while binding.
			holder.adapter = this;
		} else {
			holder = (BaseViewHolder)convertView.getTag();
		}
		// Every bind resets all the state it touches, because a recycled row still carries the
		// previous item's visibility and listeners.
		holder.bind(context, clickListener, position, newZoneInfo);
		return convertView;
	}
	
	/**
	 * Base for the four row holders: the constructor inflates itemView and bind fills it for one
	 * item.
	 */
	private static abstract class BaseViewHolder {
		View itemView;
		NewZoneListAdapter adapter;
		public abstract void bind(Context context, View.OnClickListener clicListener, int position, NewZoneInfoWrapper newZoneInfo);
	}
	
	private static class GameItemViewHolder extends BaseViewHolder {
		
		GameJoyAsyncImageView icon;
		TextView gameName;
		TextView zoneName;
		TextView gift;
		TextView book;
		View content;
		ImageView timeLineTop;
		ImageView timeLineCircle;
		ImageView timeLineBottom;
		TextView date;
		TextView time;
		View divideLine;
		View blank;
		
		public GameItemViewHolder(Context context) {
			itemView = LayoutInflater.from(context).inflate(R.layout.new_zone_item_for_somegame, null);
			content = itemView.findViewById(R.id.content);
			icon = (GameJoyAsyncImageView)itemView.findViewById(R.id.icon);
			gameName = (TextView)itemView.findViewById(R.id.game_name);
			zoneName = (TextView)itemView.findViewById(R.id.zone_name);
			gift = (TextView)itemView.findViewById(R.id.gift);
			book = (TextView)itemView.findViewById(R.id.book);
			timeLineTop = (ImageView)itemView.findViewById(R.id.time_line_top);
			timeLineCircle = (ImageView)itemView.findViewById(R.id.time_line_circle);
			timeLineBottom = (ImageView)itemView.findViewById(R.id.time_line_bottom);
			date = (TextView)itemView.findViewById(R.id.date);
			time = (TextView)itemView.findViewById(R.id.time);
			divideLine = itemView.findViewById(R.id.divide_line);
			blank = itemView.findViewById(R.id.blank);
			// Eight radii, one x/y pair per corner, give every corner the same rounding of 2.
			icon.setImageProcessor(new RoundCornerProcessor(new float[]{2f,2f,2f,2f,2f,2f,2f,2f}));
		}
		
		/**
		 * Only the second row (position 1) gets the larger marker; position 0 in this layout is
		 * taken by a header row.
		 */
		private boolean isHighlighted(int position) {
			return position == 1;
		}

		@Override
		public void bind(Context context, View.OnClickListener clicListener, int position, NewZoneInfoWrapper newZoneInfo) {
			if(TextUtils.isEmpty(newZoneInfo.info.gameBaseInfo.iconUrl)) {
				icon.setImageResource(R.drawable.about_logo);
			} else {
				icon.setAsyncImageUrl(newZoneInfo.info.gameBaseInfo.iconUrl);
			}
			gameName.setText(newZoneInfo.info.gameBaseInfo.gameName);
			zoneName.setText(newZoneInfo.info.zoneName);
			gift.setText(newZoneInfo.info.gameGiftDes);
			gift.setVisibility(TextUtils.isEmpty(newZoneInfo.info.gameGiftDes) ? View.INVISIBLE : View.VISIBLE);
			// Reserved takes priority over open; for example, reserved and open at once shows the
			// booked text.
			book.setText(newZoneInfo.info.alreadyReserved ? R.string.new_zone_booked :(newZoneInfo.info.isOpen? R.string.new_zone_opened : R.string.new_zone_book));
			book.setBackgroundResource((newZoneInfo.info.alreadyReserved | newZoneInfo.info.isOpen) ? R.color.transparent : R.drawable.detail_shape_button);
			// Reserved or open rows get no click listener, so the button stops responding; setting
			// null also clears a listener left from a recycled bookable row.
			book.setOnClickListener((newZoneInfo.info.alreadyReserved | newZoneInfo.info.isOpen) ? null :clicListener);
			// The shared listener can recover the clicked item from the view's tag.
			book.setTag(newZoneInfo);
			content.setTag(newZoneInfo);
			content.setOnClickListener(clicListener);
			// Splits openTime on one space: "A B" gives date "A" and time "B". Any other number of
			// parts, including a null or empty openTime, puts the whole string in both fields.
			String dateTime = newZoneInfo.info.openTime == null ? "" : newZoneInfo.info.openTime;
			String array[] = dateTime.split(" ");
			String dateStr = dateTime;
			String timeStr = dateTime;
			if(array != null && array.length == 2) {
				dateStr = array[0];
				timeStr = array[1];
			}
			// The highlighted row hides the line above its marker and uses a 12dp marker instead
			// of 9dp.
			timeLineTop.setVisibility(isHighlighted(position) ? View.INVISIBLE : View.VISIBLE);
			timeLineCircle.setImageResource(isHighlighted(position) ? R.drawable.new_zone_item_timeline_icon_1 : R.drawable.new_zone_item_timeline_icon_2);
			LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) timeLineCircle.getLayoutParams();
			layoutParam.width = isHighlighted(position) ? DensityUtil.dip2px(context, 12) : DensityUtil.dip2px(context, 9);
			layoutParam.height = isHighlighted(position) ? DensityUtil.dip2px(context, 12) : DensityUtil.dip2px(context, 9);
			timeLineCircle.setLayoutParams(layoutParam);
			// Only the last row gets 8dp of bottom padding, shows the blank spacer and shows the
			// divider; all other rows drop both.
			timeLineBottom.setPadding(0, 0, 0, position == adapter.getCount() - 1 ? DensityUtil.dip2px(context, 8) : 0);
			date.setText(dateStr);
			time.setText(timeStr);
			blank.setVisibility(position == adapter.getCount() - 1 ? View.VISIBLE : View.GONE);
			divideLine.setVisibility(position != adapter.getCount() - 1 ? View.GONE : View.VISIBLE);
		}
	}
	
	private static class ZoneItemViewHolder extends BaseViewHolder {
		
		GameJoyAsyncImageView icon;
		TextView gameName;
		TextView zoneName;
		TextView friendBookMsg;
		TextView gift;
		TextView book;
		View content;
		ImageView divider;
		
		public ZoneItemViewHolder(Context context) {
			itemView = LayoutInflater.from(context).inflate(R.layout.new_zone_item, null);
			content = itemView.findViewById(R.id.content);
			icon = (GameJoyAsyncImageView)itemView.findViewById(R.id.icon);
			gameName = (TextView)itemView.findViewById(R.id.game_name);
			zoneName = (TextView)itemView.findViewById(R.id.zone_name);
			friendBookMsg = (TextView)itemView.findViewById(R.id.friend_book_msg);
			gift = (TextView)itemView.findViewById(R.id.gift);
			book = (TextView)itemView.findViewById(R.id.book);
			divider = (ImageView)itemView.findViewById(R.id.divider);
			icon.setImageProcessor(new RoundCornerProcessor(new float[]{2f,2f,2f,2f,2f,2f,2f,2f}));
		}

		@Override
		public void bind(Context context, View.OnClickListener clicListener, int position, NewZoneInfoWrapper newZoneInfo) {
			if(TextUtils.isEmpty(newZoneInfo.info.gameBaseInfo.iconUrl)) {
				icon.setImageResource(R.drawable.about_logo);
			} else {
				icon.setAsyncImageUrl(newZoneInfo.info.gameBaseInfo.iconUrl);
			}
			gameName.setText(newZoneInfo.info.gameBaseInfo.gameName);
			zoneName.setText(newZoneInfo.info.zoneName);
			friendBookMsg.setText(newZoneInfo.info.friendReserveDes);
			gift.setText(newZoneInfo.info.gameGiftDes);
			// The gift text and its divider are shown or hidden together, with GONE so that an
			// empty gift takes no space.
			gift.setVisibility(TextUtils.isEmpty(newZoneInfo.info.gameGiftDes) ? View.GONE : View.VISIBLE);
			divider.setVisibility(TextUtils.isEmpty(newZoneInfo.info.gameGiftDes) ? View.GONE : View.VISIBLE);
			book.setText(newZoneInfo.info.alreadyReserved ? R.string.new_zone_booked :(newZoneInfo.info.isOpen? R.string.new_zone_opened : R.string.new_zone_book));
			book.setBackgroundResource((newZoneInfo.info.alreadyReserved | newZoneInfo.info.isOpen) ? R.color.transparent : R.drawable.detail_shape_button);
			book.setOnClickListener((newZoneInfo.info.alreadyReserved | newZoneInfo.info.isOpen) ? null :clicListener);
			book.setTag(newZoneInfo);
			content.setTag(newZoneInfo);
			content.setOnClickListener(clicListener);
		}
	}
	
	private static class TimeViewHolder extends BaseViewHolder {
		
		TextView timeText;
		ImageView timeLineTop;

		public TimeViewHolder(Context context) {
			itemView = LayoutInflater.from(context).inflate(R.layout.new_zone_item_time, null);
			timeText = (TextView)itemView.findViewById(R.id.time);
			timeLineTop = (ImageView)itemView.findViewById(R.id.time_line_top);
		}

		@Override
		public void bind(Context context, View.OnClickListener clicListener, int position, NewZoneInfoWrapper newZoneInfo) {
			// Shows the wrapper's title text; the line above the marker is hidden only for the
			// first row in the list.
			timeText.setText(newZoneInfo.title);
			timeLineTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
		}
	}
	
	private static class TitleViewHolder extends BaseViewHolder {
		
		public TitleViewHolder(Context context) {
			itemView = LayoutInflater.from(context).inflate(R.layout.new_zone_list_title, null);
		}

		@Override
		public void bind(Context context, View.OnClickListener clicListener, int position, NewZoneInfoWrapper newZoneInfo) {
			// The lookup runs on every bind, which attaches the shared listener to the title
			// content each time.
			itemView.findViewById(R.id.new_zone_list_title_content).setOnClickListener(clicListener);
		}
	}
}
