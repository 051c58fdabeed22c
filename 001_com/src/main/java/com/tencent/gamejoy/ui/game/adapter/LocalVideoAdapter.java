/*
 * Adapter that shows each VideoInfo as a VideoFrontCoverView and opens the player when a cover is
 * tapped. The adapter itself is the click listener of every cover: getView stores the video and
 * its position in tags, and onClick reads them back. The flag passed to the two-argument
 * constructor makes onClick use startWithFlag instead of start.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.video.VideoInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.VideoFrontCoverView;
import com.tencent.gamejoy.ui.video.VideoPlayerActivity;

import java.util.List;

public class LocalVideoAdapter extends BaseAdapter implements View.OnClickListener {
	private Context context;
	/**
	 * setVideos stores this list without copying it, and the adapter never notifies itself, so
	 * callers must call notifyDataSetChanged.
	 */
	private List videos;
	private boolean flag;

	public LocalVideoAdapter(Context cxt) {
		context = cxt;
	}
	
	public LocalVideoAdapter(Context cxt, boolean flagOfFilter) {
		context = cxt;
		flag=flagOfFilter;
	}

	public void setVideos(List videos) {
		this.videos = videos;
	}

	@Override
	public int getCount() {
		return videos == null ? 0 : videos.size();
	}

	@Override
	public Object getItem(int position) {
		// A position out of range returns null instead of throwing.
		return videos != null && videos.size() > position ? (VideoInfo) videos.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoFrontCoverView frontView;
		// Only a newly created cover gets the click listener; a reused cover already has it from
		// when it was created.
		if (convertView != null)
			frontView = (VideoFrontCoverView) convertView;
		else {
			frontView = new VideoFrontCoverView(context);
			frontView.setClickable(true);
			frontView.setOnClickListener(this);
		}

		VideoInfo dv = (VideoInfo) getItem(position);
		if (dv != null) {
			frontView.setAsyncImageUrl(dv.picUrl);
			frontView.setTag(dv);
			// The position tag lets onClick report a 1-based index.
			frontView.setTag(R.id.tag_position, position);
			frontView.setDuration(dv.playTime);
			frontView.setCloudIconShowed(dv.shared);
		}

		return frontView;
	}

	@Override
	public void onClick(View v) {
		// The player starts only when a video is tagged. The report below depends only on the
		// position tag.
		VideoInfo dv = (VideoInfo) v.getTag();
		if (dv != null)
			if(flag)
			    VideoPlayerActivity.startWithFlag(context, dv, true);
			else
				VideoPlayerActivity.start(context, dv);
		
		// context is cast to TActivity here, so the adapter must be built with a TActivity for
		// clicks to report.
		Integer p = (Integer) v.getTag(R.id.tag_position);
		if(p != null)
			MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, (p.intValue() + 1), "", "200", new String[] { "03" });
	}
}
