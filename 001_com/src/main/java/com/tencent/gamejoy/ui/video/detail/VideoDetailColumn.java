/*
 * Shows a video column as a header (title, description and an "all" link) above a horizontally
 * scrolling row of episode items, one item per video in the column. Callers pass a column and the
 * current video id to setData, which stores both and calls bindItems. bindItems rebuilds the row
 * only when the column id differs from the last one bound, so binding the same column again keeps
 * the existing views. After a rebuild, the item whose video id matches the current one is
 * highlighted through setFocusView, which recolors every item and posts a FocusRunnable. The all
 * link opens the column's list URL in a web page and reports a statistics event.
 */
package com.tencent.gamejoy.ui.video.detail;

import TelreZo.TColumnDetailInfo;
import TelreZo.TPopVideoInfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

@SuppressLint("NewApi")
public class VideoDetailColumn extends LinearLayout implements View.OnClickListener {

	HorizontalScrollView scrollView;
	private LinearLayout galleryLayout;
	private TextView nameText;
	private TextView descText;
	private TextView allText;
	Context context;
	private TColumnDetailInfo columnInfo;
	/**
	 * Id of the column now rendered. -1 means none, which makes the next non-empty column rebuild;
	 * it is reset to -1 whenever the view is hidden.
	 */
	private int columnId = -1;
	OnReplyItemClickListener itemClickListener;
	private String videoId;

	public static class ViewHolder {
		public View itemView;
		public TextView titleText;
		public TextView itemDescText;
	}

	public void setItemClickListener(OnReplyItemClickListener l) {
		itemClickListener = l;
	}

	public VideoDetailColumn(Context c) {
		super(c);
		context = c;
		initView();
	}

	public VideoDetailColumn(Context c, AttributeSet attrs) {
		super(c, attrs);
		context = c;
		initView();
	}

	public VideoDetailColumn(Context c, AttributeSet attrs, int defStyle) {
		super(c, attrs, defStyle);
		context = c;
		initView();
	}

	/**
	 * One holder per video in the bound column, in list order, so setFocusView can index it by
	 * position.
	 */
	private ViewHolder[] itemHolders;

	private void initView() {
		this.setHorizontalScrollBarEnabled(false);
		LayoutInflater mInflater = LayoutInflater.from(context);
		mInflater.inflate(R.layout.video_column_bar, this, true);
		galleryLayout = (LinearLayout) findViewById(R.id.ly_video_column_gallery);
		nameText = (TextView) findViewById(R.id.column_name);
		descText = (TextView) findViewById(R.id.column_desc);
		allText = (TextView) findViewById(R.id.column_all);
		scrollView = (HorizontalScrollView) findViewById(R.id.Hs_video_column);
		allText.setOnClickListener(this);
	}

	public void bindItems() {
		LayoutInflater mInflater = LayoutInflater.from(context);
		mInflater.inflate(R.layout.video_column_bar_item, galleryLayout, false);
		if (columnInfo != null && columnInfo.videoList != null && columnInfo.videoList.size() > 0) {
			// Rebuild guard: calling setData twice with column 7 builds the row once, and the
			// second call also leaves the focus highlight as it was.
			if (columnId != columnInfo.columnId) {
				columnId = columnInfo.columnId;
				setVisibility(VISIBLE);
				nameText.setText(columnInfo.title);
				descText.setText(columnInfo.desc);
				allText.setText("另外" + columnInfo.videoList.size() + "个");
				itemHolders = new ViewHolder[columnInfo.videoList.size()];
				// Old items are cleared before new ones are inflated, so the row never mixes
				// videos from two columns.
				galleryLayout.removeAllViews();
				for (int i = 0; i < columnInfo.videoList.size(); i++) {
					itemHolders[i] = new ViewHolder();
					itemHolders[i].itemView = mInflater.inflate(R.layout.video_column_bar_item, galleryLayout, false);
					TPopVideoInfo info = columnInfo.videoList.get(i);
					// Each item's listener receives this view, that item's video and its index i.
					itemHolders[i].itemView.setOnClickListener(new ColumnItemClickListener(this, info, i));
					itemHolders[i].titleText = (TextView) itemHolders[i].itemView
							.findViewById(R.id.video_column_item_title);
					itemHolders[i].itemDescText = (TextView) itemHolders[i].itemView
							.findViewById(R.id.video_column_item_desc);
					itemHolders[i].titleText.setText("第" + columnInfo.videoList.get(i).videoInfo.periodNo + "期");
					itemHolders[i].itemDescText.setText(columnInfo.videoList.get(i).videoInfo.fileDesc);
					galleryLayout.addView(itemHolders[i].itemView);
				}
				// Only the first item whose video id equals the current videoId gets focus; if no
				// item matches, nothing is highlighted.
				for (int i = 0; i < columnInfo.videoList.size(); i++) {
					if (videoId.equals(columnInfo.videoList.get(i).videoInfo.videoId)) {
						setFocusView(i);
						break;
					}
				}
			}
		} else {
			// Missing or empty video data hides the view and resets columnId, so a later valid
			// column is rebuilt even if it has the same id.
			columnId = -1;
			setVisibility(GONE);
		}

	}

	public void setData(TColumnDetailInfo info, String videoId) {
		// A null info is ignored, leaving the previous column and video id bound.
		if (info != null) {
			this.columnInfo = info;
			this.videoId = videoId;
			bindItems();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.column_all:
			// The link does something only when the column has a non-empty list URL.
			if (columnInfo != null && columnInfo.jump2videoListUrl != null && !"".equals(columnInfo.jump2videoListUrl)) {
				SubWebViewActivity.startWithNavigation(context, columnInfo.jump2videoListUrl, false);
				// 点击浏览专栏全部列表
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, 1, columnInfo.columnId + "", "200", "18");
			}
			break;

		default:
			break;
		}
	}

	public void setFocusView(int position) {
		if ((position > itemHolders.length && scrollView == null) || itemHolders == null || itemHolders.length < 1)
			return;
		// The FocusRunnable runs 5 ms later on a handler for the calling thread, so it runs after
		// the color loop below.
		new Handler().postDelayed(new FocusRunnable(this, position), 5);
		for (int i = 0; i < itemHolders.length; i++) {
			// The chosen index gets the highlight colors and focus background, and every other
			// item is reset to the normal ones, so a second call with a new position moves the
			// highlight.
			if (position == i) {
				itemHolders[i].titleText.setTextColor(0xfff95454);
				itemHolders[i].itemDescText.setTextColor(0xfff95454);
				itemHolders[i].itemView.setBackgroundResource(R.drawable.video_column_item_focus_bg);
			} else {
				itemHolders[i].titleText.setTextColor(0xff808080);
				itemHolders[i].itemDescText.setTextColor(0xff333333);
				itemHolders[i].itemView.setBackgroundResource(R.drawable.video_column_item_normal_bg);
			}
		}
	}

	public interface OnReplyItemClickListener {
		public void onItemClick(TPopVideoInfo info, int postion);
	}

}
