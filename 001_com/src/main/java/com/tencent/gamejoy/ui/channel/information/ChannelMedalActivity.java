/*
 * Shows a user's medal wall in a ViewPager, either alone or after a score-level page. start puts
 * the channel id, user id, page type and nickname into the intent. initData turns page type 0 into
 * two pages and 1 into one, and uses any other value as the count directly. With two pages the
 * title bar becomes a pair of tabs, and an indicator slides between them by animating its left
 * margin. With one page the title shows the user's name.
 */
package com.tencent.gamejoy.ui.channel.information;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

import pindaomedal_proto.MedalBaseInfo;

/**
 * 勋章墙
 */
public class ChannelMedalActivity extends TActivity implements View.OnClickListener {
	/**
	 * tabLayout, tabIndicator and the two tabs are set only in the two-page title setup and stay
	 * null otherwise.
	 */
	LinearLayout tabLayout;
	View tabIndicator;
	private long channelId;
	private TextView leftTab;
	private TextView rightTab;
	private ValueAnimator indicatorAnimator;
	private ValueAnimator.AnimatorUpdateListener indicatorUpdateListener;
	private long userId;
	/**
	 * indicatorStart is the left tab's indicator margin, fixed after the first layout;
	 * indicatorOffset is worked out again on each move to the right tab.
	 */
	int indicatorOffset = 0;
	int indicatorStart = 0;
	/**
	 * Holds the intent's page type at first, and then the number of pages.
	 */
	int pageCount;

	public static String EXTRA_CHANNEL_ID = "channel_id";
	public static String EXTRA_VIEW_NUM = "channel_medal_view_num";
	public static String EXTRA_USER_ID = "channel_medal_user_id";
	public static String EXTRA_USER_NAME = "channel_medal_user_name";

	private ViewPager viewPager;
	private MedalPagerAdapter pagerAdapter;

	/**
	 * pageType 0 gives both pages and 1 gives the medal wall only; nickName is used only for the
	 * one-page title.
	 */
	public static void start(Context ctx, long channelId, long userId, int pageType, String nickName) {
		Intent intent = new Intent(ctx, ChannelMedalActivity.class);
		intent.putExtra(EXTRA_CHANNEL_ID, channelId);
		intent.putExtra(EXTRA_VIEW_NUM, pageType);
		intent.putExtra(EXTRA_USER_ID, userId);
		intent.putExtra(EXTRA_USER_NAME, nickName);
		ctx.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel_medal);
		initData();
	}

	private void initData() {
		channelId = getIntent().getLongExtra(EXTRA_CHANNEL_ID, 0);
		pageCount = getIntent().getIntExtra(EXTRA_VIEW_NUM, 0);
		// page type 0: score level and medal wall, 1: medal wall only
		switch (pageCount) {
			case 0:
				pageCount = 2;
				break;
			case 1:
				pageCount = 1;
				break;
			default:
				break;
		}

		userId = getIntent().getLongExtra(EXTRA_USER_ID, 0);
		String userName = getIntent().getStringExtra(EXTRA_USER_NAME);
		setupTitle(pageCount, userName);

		// One listener serves both directions: each frame writes the animated Integer into the
		// indicator's leftMargin.
		indicatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueanimator) {
				Object value = valueanimator.getAnimatedValue();
				int margin = ((Integer) value).intValue();
				RelativeLayout.LayoutParams tParams = (RelativeLayout.LayoutParams) tabIndicator.getLayoutParams();
				tParams.leftMargin = margin;
				tabIndicator.setLayoutParams(tParams);
			}
		};
		viewPager = (ViewPager) findViewById(R.id.channel_medal_viewpager);
		FragmentManager fgm = getSupportFragmentManager();
		// pages has one slot per page, and getItem checks its index against this length.
		pages = new Fragment[pageCount];
		pagerAdapter = new MedalPagerAdapter(fgm, pageCount);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new MedalPageChangeListener(this));
		viewPager.setCurrentItem(0);
	}

	private void setupTitle(int pageCount, String userName) {
		// With one page and a null userName the title is left unchanged; only the two-page case
		// wires up the tabs.
		switch (pageCount) {
			case 1:
				if (userName != null) {
					getTitlebar().getMidTextView().setText(userName + "的勋章墙");
					getTitlebar().getMidTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.T1));
					getTitlebar().getMidTextView().setTextColor(getResources().getColor(R.color.CT0));
				}
				break;
			case 2:
				tabLayout = getTitlebar().getMidLayout();
				tabLayout.setVisibility(View.VISIBLE);
				tabIndicator = getTitlebar().getMidTab();
				tabIndicator.setVisibility(View.VISIBLE);
				leftTab = getTitlebar().getTabLeftTextView();
				rightTab = getTitlebar().getTabRightTextView();
				leftTab.setText("积分等级");
				rightTab.setText("勋章墙");
				leftTab.setOnClickListener(this);
				rightTab.setOnClickListener(this);
				// Widths are 0 until layout runs, so the start position is computed here. For a
				// 400 px tab layout and a 100 px right tab, the indicator starts at (200 - 100) / 2 = 50
				// px. The listener is removed once it has set this margin, as setLayoutParams asks
				// for another layout pass.
				tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						int width = tabLayout.getWidth();
						if (width != 0) {
							tabLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
							int rightWidth = rightTab.getWidth();
							indicatorStart = (width / 2 - rightWidth) / 2;
							RelativeLayout.LayoutParams tParams = (RelativeLayout.LayoutParams) tabIndicator
									.getLayoutParams();
							tParams.leftMargin = indicatorStart;
							tabIndicator.setLayoutParams(tParams);
						}
					}
				});
				break;
			default:
				break;
		}

	}

	@Override
	public void onClick(View view) {
		// The tabs get this listener only in two-page mode. Each click moves the indicator, then
		// switches the page.
		if (view == rightTab) {
			animateIndicator(1);
			viewPager.setCurrentItem(1);
		} else if (view == leftTab) {
			animateIndicator(0);
			viewPager.setCurrentItem(0);
		}
	}

	private void updateTabColors(boolean leftTabSelected) {
		// In one-page mode the tabs are null, so there is nothing to recolor.
		if (leftTab == null || rightTab == null) {
			return;
		}
		// The selected tab gets 16 sp text and the other 14 sp, each in its own color.
		if (leftTabSelected) {
			rightTab.setTextColor(getResources().getColor(R.color.gray7f));
			leftTab.setTextColor(getResources().getColor(R.color.textdetail));
			leftTab.setTextSize(16);
			rightTab.setTextSize(14);
		} else {
			leftTab.setTextColor(getResources().getColor(R.color.gray7f));
			rightTab.setTextColor(getResources().getColor(R.color.textdetail));
			rightTab.setTextSize(16);
			leftTab.setTextSize(14);
		}
	}

	/**
	 * Animates over 300 ms from the current margin to the target. Index 0 goes to indicatorStart;
	 * index 1 goes to tabLayout width minus rightTab width minus indicatorStart. For example, 400
	 * - 100 - 50 = 250 for a 400 px layout and a 100 px right tab.
	 */
	void animateIndicator(int index) {
		switch (index) {
			case 0:
				updateTabColors(true);

				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabIndicator.getLayoutParams();
				indicatorAnimator = ValueAnimator.ofInt(params.leftMargin, indicatorStart);
				indicatorAnimator.addUpdateListener(indicatorUpdateListener);
				indicatorAnimator.setDuration(300L);
				indicatorAnimator.setTarget(tabIndicator);
				indicatorAnimator.start();
				MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200", "2");
				break;
			case 1:
				updateTabColors(false);

				indicatorOffset = tabLayout.getWidth() - rightTab.getWidth();
				indicatorAnimator = ValueAnimator.ofInt(
						((RelativeLayout.LayoutParams) tabIndicator.getLayoutParams()).leftMargin, -indicatorStart
								+ indicatorOffset);
				indicatorAnimator.addUpdateListener(indicatorUpdateListener);
				indicatorAnimator.setDuration(300L);
				indicatorAnimator.setTarget(tabIndicator);
				indicatorAnimator.start();
				MainLogicCtrl.statics.reportActivityEventFull(this, 2, "", "200", "2");
				break;
			default:
				break;
		}
	}

	/**
	 * Filled by getItem, with a slot overwritten each time the adapter builds that page again.
	 */
	private Fragment pages[];

	private class MedalPagerAdapter extends FragmentStatePagerAdapter {

		FragmentManager manager = null;
		int count = 0;

		public MedalPagerAdapter(FragmentManager fm, int count) {
			super(fm);
			this.manager = fm;
			this.count = count;
		}

		/**
		 * Creates a fresh fragment for a position, with the channel and user ids as arguments.
		 * Positions at or past pages.length return null.
		 */
		@Override
		public Fragment getItem(int i) {
			Fragment page = null;
			if (i < pages.length) {
				switch (i) {
					case 0:
						// count is above 1 only in two-page mode; otherwise no break is reached
						// and control falls into case 1.
						if (count > 1) {
							ChannelScoreLvFragment fragment = new ChannelScoreLvFragment();
							Bundle args = new Bundle();
							args.putLong(EXTRA_CHANNEL_ID, channelId);
							args.putLong(EXTRA_USER_ID, userId);
							fragment.setArguments(args);
							pages[i] = fragment;
							page = pages[i];
							break;
						}
						// a single page shows only the medal wall
					case 1:
						ChannelMedalWallFragment wallFragment = new ChannelMedalWallFragment();
						Bundle wallArgs = new Bundle();
						wallArgs.putLong(EXTRA_CHANNEL_ID, channelId);
						wallArgs.putLong(EXTRA_USER_ID, userId);
						wallFragment.setArguments(wallArgs);
						pages[i] = wallFragment;
						page = pages[i];
						break;
					default:
						break;
				}
			}
			return page;
		}

		@Override
		public int getCount() {
			return count;
		}

	}

	@Override
	public String hasBaseApplication() {
		return "4022";
	}

	/**
	 * Pairs two MedalBaseInfo values; both fields are public and start as null.
	 */
	public static class PairMedalBaseInfo {
		public MedalBaseInfo firstInfo;
		public MedalBaseInfo secondInfo;
	}

}
