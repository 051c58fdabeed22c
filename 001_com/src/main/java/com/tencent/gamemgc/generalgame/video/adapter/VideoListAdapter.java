/*
 * Lays out videos two per row, as a grid inside a list. setVideos replaces the data and addVideos
 * or insert append pages, each under the write lock, while getCount and getVideoItem read under
 * the read lock. getView maps each row to two absolute positions and fills a left card and a right
 * card, hiding the right one when the last row is short.
 */
package com.tencent.gamemgc.generalgame.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.generalgame.video.bean.VideoItemBean;
import com.tencent.gamemgc.generalgame.video.widget.VideoShowCard;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class VideoListAdapter extends VideoAdapter{
    protected ReadWriteLock lock = new ReentrantReadWriteLock();
	
	/**
	 * getCount and getView use this value for their row math, but the row layout always has two
	 * cards.
	 */
	protected int columns = 2;
	protected List<VideoItemBean> videos = null;
	
	public static class ViewHolder{
		VideoShowCard leftCard;
		VideoShowCard rightCard;
	}
	
	public VideoListAdapter(Context context,GameIdentity gameIdentity){
		super(context, gameIdentity);
		videos = new ArrayList<VideoItemBean>();
	}
	
	@Override
	public int getCount() {
		try {
			lock.readLock().lock();
			int size = getDatas() != null ? getDatas().size() : 0;
			int rowSize = size / columns;
			// Rounds up: 5 videos give 5/2 = 2 rows, plus 1 for the remainder, so 3 rows.
			rowSize += (size % columns != 0) ? 1 : 0;
			return rowSize;
		} finally {
			lock.readLock().unlock();
		}
	}
	
	public VideoItemBean getVideoItem(int position) {
	    try {
	        lock.readLock().lock();
	        return (VideoItemBean) super.getItem(position);
	    } finally {
	        lock.readLock().unlock();
	    }
	}
	
	@Override
	public Object getItem(int position) {
		return getVideoItem(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		
		// A view without a ViewHolder tag is inflated again rather than reused.
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolder)) {
			convertView = LayoutInflater.from(context).inflate(R.layout.mgc_item_video_new_video_content, null);
			vh = new ViewHolder();
			vh.leftCard = (VideoShowCard) convertView.findViewById(R.id.layout_hot_video_left);
			vh.rightCard = (VideoShowCard) convertView.findViewById(R.id.layout_hot_video_right);

			int screenWidth = DeviceUtils.getScreenWidth(context);
			int dividerWidthPx = DeviceUtils.dipToPx(context, 8.0f);
			ViewGroup.LayoutParams leftLayoutParams = vh.leftCard.getLayoutParams();  
			// Each card gets half of the screen width minus an 8 dp gap. For example, 1080 px with
			// a 24 px gap gives 528 px per card.
			leftLayoutParams.width= (screenWidth - dividerWidthPx)/ 2;
			    vh.leftCard.setLayoutParams(leftLayoutParams);  
			ViewGroup.LayoutParams rightLayoutParams = vh.rightCard.getLayoutParams();
			rightLayoutParams.width= (screenWidth - dividerWidthPx)/ 2;
			    vh.rightCard.setLayoutParams(rightLayoutParams);  			
			
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
			// Only recycled holders turn useDefaultMeasure off; newly inflated ones keep the
			// card's own setting.
			vh.leftCard.useDefaultMeasure = false;
			vh.rightCard.useDefaultMeasure = false;
		}
		
		//设置数据
		int leftPos = position * columns;
		// Row 2 shows positions 4 and 5. Each bean's index is set to its absolute position.
		int rightPos = position * columns + 1;
		
		VideoItemBean video = getVideoItem(leftPos);
		video.index = leftPos;
		vh.leftCard.setData(video);
		
		View rightParent = vh.rightCard;
        if (getDatas().size() > rightPos) {
            rightParent.setVisibility(View.VISIBLE);
            video = getVideoItem(rightPos);
            video.index = rightPos;
            vh.rightCard.setData(video);
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space in the row.
            rightParent.setVisibility(View.INVISIBLE);
        }	

		return convertView;
	}
	
	public void clear(){
		try {
			lock.writeLock().lock();
			videos.clear();
			setDatas(null);
		} finally {
			lock.writeLock().unlock();
		}
	}
	
	public void setVideos(List<VideoItemBean> videos){
		// Null or empty input is ignored, so clear is the only way to empty the list.
		if(null == videos || videos.size() == 0){
			return; 
		}
		
		try {
			lock.writeLock().lock();
			this.videos.clear();
			// Copies the videos into the adapter's own list before passing it to setDatas.
			this.videos.addAll(0, videos);
			setDatas(this.videos);
			
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			lock.writeLock().unlock();
		}
		
	}
	
	public void addVideos(List<VideoItemBean> videos){
		
		if(null == videos || videos.size() == 0){
			return; 
		}
		
		 try {
			lock.writeLock().lock();
			// Appends after the existing videos. The caller must still call notifyDataSetChanged,
			// which insert does.
			this.videos.addAll(videos);
			setDatas(this.videos);
		} finally {
			lock.writeLock().unlock();
		}
	}

	/**
	 * Loading and live-playing flags the list controllers set while answers arrive.
	 */
	protected boolean loading = false;
	protected boolean playing = false;

	/**
	 * These flags are only stored here.
	 */
	public void setLoading(boolean loading){
		this.loading = loading;
	}

	public void showPlaying(){
		playing = true;
	}

	public void hidePlaying(){
		playing = false;
	}

	/**
	 * Appends a page of videos and redraws; null or empty pages are ignored.
	 */
	public void insert(List<VideoItemBean> items){
		addVideos(items);
		notifyDataSetChanged();
	}
}
