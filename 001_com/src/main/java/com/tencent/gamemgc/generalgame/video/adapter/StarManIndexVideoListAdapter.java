/*
 * Builds a one-row preview of a star's videos from two lists that load separately, top and hot.
 * Each setter marks its list as loaded, and mergeAndNotify rebuilds items only after both have
 * arrived, so the order of the two answers does not matter. The row shows a single recommend card
 * when items holds one video. With two or more it shows a pair of cards plus a "more" link that
 * opens StarManVideoActivity.
 */
package com.tencent.gamemgc.generalgame.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.generalgame.video.StarManVideoActivity;
import com.tencent.gamemgc.generalgame.video.bean.VideoItemBean;
import com.tencent.gamemgc.generalgame.video.widget.RecommendVideoShowCard;
import com.tencent.gamemgc.generalgame.video.widget.VideoShowCard;

import java.util.ArrayList;
import java.util.List;

public class StarManIndexVideoListAdapter extends VideoAdapter{

	private List<VideoItemBean> topVideos;
   private List<VideoItemBean> hotVideos;

	/**
	 * Both flags must be true before a merge happens. reset clears them, so the next pair of
	 * answers triggers a new merge.
	 */
	private boolean topLoaded = false;
	private boolean hotLoaded = false;
	
	public static class ViewHolder{
		RecommendVideoShowCard card;
	}
	
	public static class ViewHolderTwo{
		VideoShowCard leftCard;
		VideoShowCard rightCard;
	}
	
	String starManId = null;
	protected List<VideoItemBean> items = null;

	public StarManIndexVideoListAdapter(Context context, GameIdentity gameIdentity, String starManId){
		super(context, gameIdentity);
		this.starManId = starManId;
		items = new ArrayList<VideoItemBean>();
	}
	
	public void setTopVideos(List<VideoItemBean> topVideos){
		this.topVideos = topVideos;
		topLoaded = true;
		mergeAndNotify();
	}
	
	public void setHotVideos(List<VideoItemBean> hotVideos){
		this.hotVideos = hotVideos;
		hotLoaded = true;
		mergeAndNotify();
	}

	private void mergeAndNotify() {
		if (!topLoaded || !hotLoaded) {
			return;
		}
		
		items.clear();
		// Top videos always come first. Hot videos fill the list only when no top video was given,
		// or add one video after a single top video; with two or more top videos the hot list is
		// not used. Example: top [A] and hot [B, C] give [A, B]; an empty top and hot [B, C] give
		// [B, C].
		if (topVideos != null && topVideos.size() > 0) {
			items.addAll(0, topVideos);
		}
		
		if (hotVideos != null) {
			if (items.size() == 0) {
				items.addAll(0, hotVideos);
			} else if (items.size() == 1 && hotVideos.size() > 0) {
				items.add(1, hotVideos.get(0));
			}
		}
		
		setDatas(items);
		notifyDataSetChanged();
	}
	
	/**
	 * Items keep their old contents until both setters run again.
	 */
	public void reset() {
		topLoaded = false;
		hotLoaded = false;
	}
	
	@Override
	public int getCount() {
		// The whole preview is one list row, or no row when nothing was merged.
		return items.size() == 0 ? 0 : 1;
	}
	
	/**
	 * Always returns null, because the row draws from items directly rather than by position.
	 */
	public VideoItemBean getVideoItem(int position) {
		return null;
	}

	@Override
	public Object getItem(int position) {
		return getVideoItem(position);
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public int getItemViewType(int position) {
	    // Type 0 is the single recommend card and type 1 is the two-card layout, so the list never
	    // hands back a recycled view with the wrong layout.
	    return items.size() == 1 ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
	    return 2;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			if (items.size() == 1) {
				convertView = LayoutInflater.from(context).inflate(R.layout.mgc_item_video_top_content, null);
				ViewHolder vh = new ViewHolder();
				vh.card = (RecommendVideoShowCard) convertView.findViewById(R.id.layout_recommend_video);
				convertView.setTag(vh);
			} else {
				convertView = LayoutInflater.from(context).inflate(R.layout.mgc_item_video_red_man_index_content, null);
				ViewHolderTwo vh = new ViewHolderTwo();
				vh.leftCard = (VideoShowCard) convertView.findViewById(R.id.layout_hot_video_left);
				vh.rightCard = (VideoShowCard) convertView.findViewById(R.id.layout_hot_video_right);
				convertView.findViewById(R.id.tv_red_man_more_video).setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.tv_red_man_more_video).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StarManVideoActivity.startStarManVideo(context, starManId, gameIdentity);
                    }
                });
				convertView.setTag(vh);
			}
		}
		
		// Only the first one or two items are drawn, whatever the merged size.
		if (items.size() == 1) {
			ViewHolder vh = (ViewHolder) convertView.getTag();
			vh.card.setData(items.get(0));
		} else if (items.size() > 1) {
			ViewHolderTwo vh = (ViewHolderTwo) convertView.getTag();
			vh.leftCard.setData(items.get(0));
			vh.rightCard.setData(items.get(1));
		}
		return convertView;
	}

}
