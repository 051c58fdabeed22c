/*
 * Shows one game's video category as a titled row above four video cards, all inflated from a
 * layout resource. Construction inflates the layout and caches the title view and the four cards.
 * bindData then sets the title, makes the title row open the category, and fills the cards, so it
 * must run before the row is shown.
 */
package com.tencent.gamejoy.ui.video.module;

import TelreZo.TPopVideoInfo;
import TelreZo.TVideoCategoryDetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.component.ui.widget.OverlapLayout;
import com.tencent.gamejoy.R;

public class GameVideoCategoryLayout extends OverlapLayout {
	private View rootView;

	private TextView titleView;

	private VideoShowCard[] cards;

	private int pageIndex;
	
	public GameVideoCategoryLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		initViews();

	}

	public GameVideoCategoryLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews();
	}

	public GameVideoCategoryLayout(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		LayoutInflater oInflater = LayoutInflater.from(getContext());
		this.rootView = oInflater.inflate(R.layout.layout_game_videos, this);

		View navLeftView = rootView.findViewById(R.id.showcase_nav_left_view);
		titleView = (TextView) rootView.findViewById(R.id.showcase_nav_title);

		int color = 0xFFF95454;
		navLeftView.setBackgroundColor(color);
		titleView.setTextColor(color);

		cards = new VideoShowCard[4];
		cards[0] = (VideoShowCard) rootView.findViewById(R.id.view_1);
		cards[1] = (VideoShowCard) rootView.findViewById(R.id.view_2);
		cards[2] = (VideoShowCard) rootView.findViewById(R.id.view_3);
		cards[3] = (VideoShowCard) rootView.findViewById(R.id.view_4);

	}

	public void bindData(TVideoCategoryDetail data,int pPageIndex) {
		
		this.pageIndex = pPageIndex;
		// Concatenating with an empty string turns a null name into the text "null" rather than
		// passing null to setText.
		titleView.setText(data.gameName+"");

		
		// A new listener is made on every bind, so a recycled row opens the category it shows now.
		rootView.findViewById(R.id.layout_title).setOnClickListener(new CategoryClickListener(this,data));

		// Videos past the fourth are ignored. With fewer than four, the trailing cards are
		// hidden.
		int length = Math.min(data.videoList.size(), cards.length);
		for (int i = 0; i < length; ++i) {
			cards[i].setVisibility(View.VISIBLE);
			cards[i].bindVideo((TPopVideoInfo) data.videoList.get(i), false);
			// Report positions count from 1 across pages of four: page 2, card 1 gives 2*4+1+1 =
			// 10.
			cards[i].setReportInfo("05", pageIndex*4 + i + 1);
		}
		for (int i = length; i < cards.length; ++i) {
			// INVISIBLE rather than GONE keeps the empty slots' space, so the row keeps its
			// four-card width.
			cards[i].setVisibility(View.INVISIBLE);
		}
	}
}
