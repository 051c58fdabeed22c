/*
 * Lays out hot videos as a list whose first row is one large header card and whose other rows hold
 * two cards each. addVideos appends to an internal list and clearVideos empties it, and that list
 * is the adapter's data. getView maps row 0 to video 0 in a single kept header view, and row n to
 * videos 2n-1 and 2n. The right card is hidden when the second index runs past the data.
 */
package com.tencent.gamejoy.ui.video.module;

import TelreZo.TPopVideoInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;

import java.util.ArrayList;

public class HotGameVideoAdapter extends SafeAdapter{

	private Context context;
	private boolean showNavigation = true;
	
	/**
	 * Owned by the adapter; after each append the same list instance is set as the data.
	 */
	private ArrayList cachedVideos = null;
	public HotGameVideoAdapter(Context pContext) {
		super();
		this.context = pContext;
	}

	@Override
	public int getCount()
	{
		int itemCount = 0;
		if(this.getDatas()!=null)
		{
			itemCount = this.getDatas().size();
		}
		// 第一行为头部单卡，其余每行两个视频
		if(itemCount!=0 && itemCount%2==0){
			// Even count example: 4 videos give 3 rows, which are the header with video 0, then 1
			// and 2, then 3 alone.
			return (itemCount/2)+1;
		}
		// Odd count example: 5 videos give 2+1 = 3 rows (the header, 1-2, 3-4); zero videos give
		// no rows.
		return (itemCount/2)+(itemCount % 2);
	}
	
	public void clearVideos(){
		// Does nothing until addVideos has run at least once.
		if(this.cachedVideos!=null){
			this.cachedVideos.clear();
			this.setDatas(null);
			this.notifyDataSetChanged();
		}
	}
	
	public void addVideos(ArrayList items){
		
		if(this.cachedVideos==null){
			this.cachedVideos  = new ArrayList();
		}
		this.cachedVideos.addAll(items);
		this.setDatas(this.cachedVideos);
	}
	
	/**
	 * Made once and kept for the adapter's life; row 0 returns this view and ignores convertView.
	 */
	View headerView;
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		
		
		DLog.debug("HotGameVideoAdapter", "getView position " + position+ " convertView:" + convertView);
		if (position == 0) {
			// header view
			if (headerView == null) {
				headerView = LayoutInflater.from(this.context).inflate(
						R.layout.item_hot_video_head, null);
				ViewHolder holder = new ViewHolder();
				holder.headerView = headerView;
				holder.type = ViewHolder.TYPE_HEAD;
				headerView.setTag(holder);
			}
			View leftView = headerView.findViewById(R.id.showcase_nav_left_view);
			TextView titleView = (TextView) headerView.findViewById(R.id.showcase_nav_title);
			View more = headerView.findViewById(R.id.showcase_nav_more);
			more.setVisibility(View.INVISIBLE);

			int color = 0xFFF95454;
			leftView.setBackgroundColor(color);
			titleView.setTextColor(color);
			titleView.setText("热门视频");

			VideoShowCard mainCard = (VideoShowCard) headerView.findViewById(R.id.layout_hot_video_item);
			TPopVideoInfo tOPopVideoInfo = (TPopVideoInfo) this.getItem(position);
			mainCard.bindVideo(tOPopVideoInfo, true);
			mainCard.setReportInfo("07", position);
			
			View navLayout = headerView.findViewById(R.id.layout_nagivagion);
			View spaceView = headerView.findViewById(R.id.view_space);
			// showNavigation picks either the navigation bar or a spacer;
			// setNavigationVisible(false) switches to the spacer and redraws.
			if(showNavigation){
				navLayout.setVisibility(View.VISIBLE);
				spaceView.setVisibility(View.GONE);
			}else{
				navLayout.setVisibility(View.GONE);
				spaceView.setVisibility(View.VISIBLE);
			}
			return headerView;
		}

		ViewHolder holder = null;
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		}
		// A recycled header carries a holder of type head and cannot serve as a content row, so a
		// new content row is inflated instead.
		if (holder != null && holder.type != ViewHolder.TYPE_HEAD) {
			DLog.debug("HotGameVideoAdapter", "getView position " + position
					+ " convertView:" + convertView + " type:" + holder.type);
		} else {

			DLog.debug("HotGameVideoAdapter", "getView position " + position
					+ " convertView:" + convertView + " holder:" + holder);
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_hot_video_content, null);
			holder = new ViewHolder();
			holder.leftCard = (VideoShowCard) convertView
					.findViewById(R.id.layout_hot_video_left);
			holder.rightCard = (VideoShowCard) convertView
					.findViewById(R.id.layout_hot_video_right);

			holder.type = ViewHolder.TYPE_CONTENT;
			convertView.setTag(holder);

		}

		// Row 1 shows videos 1 and 2, and row 2 shows 3 and 4, because index1 = 2*row-1.
		int index1 = 2 * position - 1;
		int index2 = index1 + 1;
		TPopVideoInfo tOPopVideoInfo = (TPopVideoInfo) this.getItem(index1);
		VideoShowCard card1 = holder.leftCard;
		card1.bindVideo(tOPopVideoInfo, false);
		card1.setReportInfo("07", index1);

		VideoShowCard card2 = holder.rightCard;
		if (this.getDatas().size() > index2) {
			card2.setVisibility(View.VISIBLE);
			card2.bindVideo((TPopVideoInfo) this.getItem(index2), false);
			card2.setReportInfo("07", index2);
		} else {
			card2.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	public static class ViewHolder {
		static int TYPE_HEAD = 1;
		static int TYPE_CONTENT = 2;
		VideoShowCard leftCard;
		VideoShowCard rightCard;
		View headerView;
		int type = TYPE_HEAD;
	}

	public void setNavigationVisible(boolean b) {
		this.showNavigation = b;
		this.notifyDataSetChanged();
	}
	
}
