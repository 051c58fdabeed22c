/*
 * Shows a row of clickable label chips for a video. setLabels stores a non-null list with its
 * source id and calls bindLabels. bindLabels hides the view for an empty list. Otherwise it clears
 * the row and inflates one TextView per non-null label, wiring each to a LabelClickListener built
 * with this view and that label.
 */
package com.tencent.gamejoy.ui.video.detail;

import TelreZo.TLableInfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class VideoDetailLable extends LinearLayout {

	private LinearLayout galleryLayout;
	Context context;
	private ArrayList<TLableInfo> labels;
	private ViewHolder[] itemHolders;
	/**
	 * Source id stored by setLabels alongside the label list.
	 */
	String sourceId;

	public static class ViewHolder {
		public TextView labelText;
	}


	public VideoDetailLable(Context c, AttributeSet attrs, int defStyle) {
		super(c, attrs, defStyle);
		context = c;
		initView();
	}

	public VideoDetailLable(Context c, AttributeSet attrs) {
		super(c, attrs);
		context = c;
		initView();
	}

	public VideoDetailLable(Context c) {
		super(c);
		context = c;
		initView();
	}

	private void initView() {
		this.setHorizontalScrollBarEnabled(false);
		LayoutInflater mInflater = LayoutInflater.from(context);
		mInflater.inflate(R.layout.video_label_bar, this, true);
		galleryLayout = (LinearLayout) findViewById(R.id.ly_video_column_gallery);
	}

	public void bindLabels() {
		LayoutInflater mInflater = LayoutInflater.from(context);
		mInflater.inflate(R.layout.video_label_bar_item, galleryLayout, false);
		if (labels == null || labels.size() <= 0) {
			setVisibility(GONE);
			return;
		}
		setVisibility(VISIBLE);
		// The array has one slot per list entry, but a null label leaves a holder whose view is
		// never added to the row.
		itemHolders = new ViewHolder[labels.size()];
		galleryLayout.removeAllViews();
		for (int i = 0; i < labels.size(); i++) {
			itemHolders[i] = new ViewHolder();
			itemHolders[i].labelText = (TextView) mInflater.inflate(R.layout.video_label_bar_item, galleryLayout, false);
			TLableInfo info = labels.get(i);
			if (info != null) {
				itemHolders[i].labelText.setOnClickListener(new LabelClickListener(this, info));
				// Appending "" turns the label name into a String before it is set as text.
				itemHolders[i].labelText.setText(info.lableName + "");
				galleryLayout.addView(itemHolders[i].labelText);
			}
		}
	}

	public void setLabels(ArrayList<TLableInfo> labels, String sourceId) {
		// A null list is ignored, so the previous labels stay shown; an empty list still reaches
		// bindLabels and hides the view.
		if (labels != null) {
			this.labels = labels;
			this.sourceId = sourceId;
			bindLabels();
		}
	}

}
