/*
 * Shows a swipeable pager of medal details from a MedalInfo list passed in the intent, opening at
 * the given index. A tab text strip above the pager scrolls whenever the selected page changes.
 * Three inflated page views are reused for every position and are refilled on each instantiateItem
 * call. Tapping the picture of an owned medal opens ChannelMedalDisplayActivity for that medal's
 * id, and the back button finishes the screen.
 */
package com.tencent.gamejoy.ui.channel.information;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.information.data.MedalInfo;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;

import java.util.ArrayList;

public class ChannelMedalInfoActivity extends TActivity implements View.OnClickListener{
	private ViewPager viewPager;
	/**
	 * Only three page views exist; position modulo 3 picks the one a page uses.
	 */
	private View[] pageViews = new View[3];
	private ArrayList<MedalInfo> medalList;
	TextView medalTabText;
	/**
	 * Measured once after the first layout pass: the tab strip's width, the screen width, and, in
	 * itemWidth, each page's share of the strip.
	 */
	int tabWidth,visibleWidth,scrollOffset;
	/**
	 * -1 means no start index was given, so the pager stays on its first page.
	 */
	int currentIndex = -1;
	ValueAnimator indicatorAnimator;
	private ValueAnimator tabAnimator;
	int itemWidth = 0;
	int pageCount = 0;
	private ImageView backButton;
	public static String medalListKey = "medal_info_list";
	public static String medalIndexKey = "nedal_info_index";
	
	/**
	 * The list must be non-null, since initViews reads its size without a check.
	 */
	public static void start(Context from, int index, ArrayList<MedalInfo> list){
		Intent intent = new Intent(from,ChannelMedalInfoActivity.class);
		intent.putParcelableArrayListExtra(medalListKey, list);
		intent.putExtra(medalIndexKey, index);
		from.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channle_medal_info);
		setTheme(R.style.Transparent);
		initViews();
	}
	
	private void initViews(){
		getTitlebar().setVisibility(View.GONE);
		viewPager = (ViewPager)findViewById(R.id.metal_viewpager);
		medalTabText = (TextView) findViewById(R.id.medal_tab);
		backButton = (ImageView) findViewById(R.id.back_medal_view);
		currentIndex = getIntent().getIntExtra(medalIndexKey, -1);
		medalList = getIntent().getParcelableArrayListExtra(medalListKey);
		pageCount = medalList.size();
		// Widths are known only after layout, so a one-shot global layout listener reads them and
		// then removes itself. Example: a 900 px strip with 3 medals gives an itemWidth of 300.
		medalTabText.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@SuppressWarnings("deprecation")
					@Override
					public void onGlobalLayout() {
						tabWidth = medalTabText.getWidth();
						visibleWidth = getWindowManager().getDefaultDisplay().getWidth();
						if(pageCount!=0)
							itemWidth = tabWidth/pageCount;
						medalTabText.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
					}
				});
		for(int i=0;i<3;i++){
			pageViews[i] =  LayoutInflater.from(this).inflate(R.layout.channel_medal_detail_layout, null);
		}
		
		viewPager.setAdapter(new MedalPagerAdapter(pageCount));
		// This is set before the page change listener is attached, so the tab strip is not
		// scrolled for the starting page.
		if(currentIndex != -1)
			viewPager.setCurrentItem(currentIndex);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

			@Override
			public void onPageScrollStateChanged(int state) {
				
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}

			@Override
			public void onPageSelected(int position) {
				currentIndex = position;
				animateTabScroll();
			}
			
		});
		backButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.back_medal_view)
			finish();
		else if(v.getId() == R.id.medal_info_pic){
			// The tag is the array set in instantiateItem, holding id, ownFlag and medalUrl in
			// that order. Only an ownFlag of 1 opens the display screen, using the URL overload
			// when a URL is present, and the event is reported for every picture tap.
			Object [] arr = (Object[]) v.getTag();
			if(arr.length>2 && ((Integer)arr[1]).intValue() == 1)
				if(arr[2] != null)
					ChannelMedalDisplayActivity.start(this,((Integer)arr[0]).intValue(),1,(String)arr[2]);
				else
					ChannelMedalDisplayActivity.start(this,((Integer)arr[0]).intValue(),1);
			MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200", "1");
		}
		
	}
	
	private class MedalPagerAdapter extends PagerAdapter {
		private int pageCount = 0;
		public MedalPagerAdapter(int pageCount) {
			this.pageCount = pageCount;
		}

		@Override
		public int getCount() {
			return pageCount;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Three page views are recycled for all medals
			int viewIndex = position % 3;
			// A reused view may still be attached for another position, so it is detached before
			// being refilled and added again. Example: positions 1 and 4 both use view 1.
			if (pageViews[viewIndex].getParent() != null)
				((ViewPager) pageViews[viewIndex].getParent())
						.removeView(pageViews[viewIndex]);
			GameJoyAsyncImageView medalPic = (GameJoyAsyncImageView) pageViews[viewIndex].findViewById(R.id.medal_info_pic);
			medalPic.setAsyncImageUrl(medalList.get(position).picUrl);
			medalPic.setTag(new Object[]{medalList.get(position).id,medalList.get(position).ownFlag,medalList.get(position).medalUrl});
			medalPic.setForeground(null);
			medalPic.setOnClickListener(ChannelMedalInfoActivity.this);
			TextView medalName = (TextView)pageViews[viewIndex].findViewById(R.id.medal_name);
			ImageView bgLight  = (ImageView)pageViews[viewIndex].findViewById(R.id.bg_light);
			// An ownFlag of 1 shows the background light behind the medal; any other value hides
			// it.
			if(medalList.get(position).ownFlag == 1)
				bgLight.setVisibility(View.VISIBLE);
			else
				bgLight.setVisibility(View.GONE);
			medalName.setText(medalList.get(position).name);
			TextView medalInfo = (TextView)pageViews[viewIndex].findViewById(R.id.medal_info);
			medalInfo.setText(medalList.get(position).description);
			((ViewPager) container).addView(pageViews[viewIndex]);
			return pageViews[viewIndex];
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

		}

	}
	
	/**
	 * Animates the strip's scroll over 100 ms, from 0 to currentIndex times itemWidth, or to
	 * tabWidth minus the screen width on the last page. Example: with an itemWidth of 300, page 2
	 * of 5 animates to 600 px.
	 */
	final void animateTabScroll() {
		tabAnimator = ValueAnimator.ofInt(0, currentIndex * itemWidth);
		if(currentIndex == pageCount - 1)
			tabAnimator = ValueAnimator.ofInt(0, tabWidth - visibleWidth);
		tabAnimator.addUpdateListener(scrollListener);
		tabAnimator.setDuration(100);
		if (medalTabText != null) {
			tabAnimator.setTarget(medalTabText);
		}
		tabAnimator.start();
	}

	/**
	 * Applies each animated value as the strip's horizontal scroll offset.
	 */
	ValueAnimator.AnimatorUpdateListener scrollListener = new ValueAnimator.AnimatorUpdateListener() {
		@Override
		public void onAnimationUpdate(ValueAnimator updatedAnimation) {
			int x = (Integer) updatedAnimation.getAnimatedValue();
			if (medalTabText != null)
				medalTabText.scrollTo(x, 0);
		}
	};
	
	@Override
	public String hasBaseApplication() {
		return "4024";
	}
}
