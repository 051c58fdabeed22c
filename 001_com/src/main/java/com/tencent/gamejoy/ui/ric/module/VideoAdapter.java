/*
 * Binds each VideoShowcase to a VideoItem, building a new view only when no recycled one is
 * offered. The click listener is handed to the item on every bind, so taps reach the owning
 * module.
 */
package com.tencent.gamejoy.ui.ric.module;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.ric.VideoShowcase;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;
import com.tencent.gamejoy.ui.ric.VideoItem;

public class VideoAdapter extends SafeAdapter {

	private OnShowcaseElementClickListener clickListener;

	public VideoAdapter(OnShowcaseElementClickListener clickListender) {
		super();
		this.clickListener = clickListender;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoItem well;
		if (convertView == null) {
			well = new VideoItem(DLApp.getAppContext());
		} else {
			// The cast relies on recycled views having come from this adapter.
			well = (VideoItem) convertView;
		}
		VideoShowcase data = (VideoShowcase) getItem(position);
		well.setData(data, clickListener);
		return well;
	}

}
