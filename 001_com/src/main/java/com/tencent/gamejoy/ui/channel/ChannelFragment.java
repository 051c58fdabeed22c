/*
 * Hosts three channel tabs in a ViewPager under a title bar and keeps the pager, the title bar's
 * selected tab and the reported page in step. Tab taps come in through onTabSelected and move the
 * pager; page changes reach ChannelPageChangeListener, which updates tabIndex and the title bar.
 * The root view is inflated once and reused across onCreateView calls. The first tab shown depends
 * on whether ChannelManager reports any new topics.
 */
package com.tencent.gamejoy.ui.channel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.qqdownloader.ChannelTabTitleBarLogic;
import com.tencent.gamejoy.ui.base.GameJoyFragment;
import com.tencent.gamejoy.ui.channel.channeltab.FindChannelFragement;
import com.tencent.gamejoy.ui.channel.channeltab.HotChannelInfoFragement;
import com.tencent.gamejoy.ui.channel.channeltab.MyChannelFragement;

public class ChannelFragment extends GameJoyFragment implements
		ChannelTabTitleBarLogic.TabSelectStateCallBack {

	/**
	 * Returns a cached fragment for each position, so when the pager asks again for a position it
	 * gets the same object back.
	 */
	private class ChannelPagerAdapter extends FragmentStatePagerAdapter {

		FragmentManager fragmentManager = null;

		public ChannelPagerAdapter(FragmentManager fm) {
			super(fm);
			fragmentManager = fm;
		}

		@Override
		public int getCount() {
			return tabFragments.length;
		}

		@Override
		public Fragment getItem(int arg0) {

			// Out-of-range positions return null; getCount keeps the pager within 0 to 2.
			if (arg0 >= tabFragments.length || arg0 < 0) {
				return null;
			}

			Fragment fragment = null;

			switch (arg0) {
			case 0:
				if (tabFragments[arg0] == null) {
					fragment = new MyChannelFragement();
					tabFragments[arg0] = fragment;
				}
				return tabFragments[arg0];
			case 1:
				if (tabFragments[arg0] == null) {
					fragment = new FindChannelFragement();
					tabFragments[arg0] = fragment;
				}
				return tabFragments[arg0];
			case 2:
				if (tabFragments[arg0] == null) {
					fragment = new HotChannelInfoFragement();
					tabFragments[arg0] = fragment;
				}
				return tabFragments[arg0];
			}

			return null;
		}
	}

	private ViewPager viewPager;
	private View rootView;
	/**
	 * Its length sets the tab count used by getCount and onTabSelected, and the adapter's switch
	 * covers exactly these three positions.
	 */
	private Fragment[] tabFragments = new Fragment[3];
	/**
	 * Written only by the page change listener and read by getReportPageName.
	 */
	private int tabIndex = 0;

	ChannelTabTitleBarLogic titleBarLogic;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated only on the first call; later calls reuse rootView and skip all of this setup.
		if (rootView == null) {
			rootView = inflater
					.inflate(R.layout.fragment_channel, container, false);
			viewPager = (ViewPager) rootView
					.findViewById(R.id.tab_content_viewflipper);

			viewPager
					.setOnPageChangeListener(new ChannelPageChangeListener(this));

			ChannelPagerAdapter pagerAdapter = new ChannelPagerAdapter(
					getChildFragmentManager());
			viewPager.setAdapter(pagerAdapter);

			titleBarLogic = new ChannelTabTitleBarLogic(1);
			titleBarLogic.initView(getActivity(), rootView.findViewById(R.id.titlebar));
			titleBarLogic.setTabSelectStateCallBack(this);

			ImageView searchImageView = (ImageView) rootView
					.findViewById(R.id.icon_search);
			searchImageView.setImageResource(R.drawable.search_gray);

			// 设置消息中心icon
			ImageView notifycenterImageView = (ImageView) rootView
					.findViewById(R.id.notifycenter_image);
			notifycenterImageView.setImageResource(R.drawable.notify_gray);

			// A positive count from ChannelManager opens tab 0, otherwise tab 1, and the title bar
			// is told the same index directly.
			if (ChannelManager.getInstance().getNewTopicCount() > 0) {
				// 默认选中我的
				viewPager.setCurrentItem(0, true);
				titleBarLogic.onPageSelected(0);
			} else {
				// 默认选中找频道
				viewPager.setCurrentItem(1, true);
				titleBarLogic.onPageSelected(1);
			}

		}
		// A view can have only one parent, so a reused rootView must leave its old container
		// before it is returned.
		if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The title bar is refreshed on every resume, not only when the view is first built.
		titleBarLogic.refresh(getActivity(), rootView.findViewById(R.id.titlebar));
	}

	@Override
	protected boolean isReportEnabled() {

		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the title bar set up in onCreateView; titleBarLogic is assumed to exist here.
		titleBarLogic.unregisterChatObserver();
	}

	@Override
	public void onTabSelected(int index) {
		// Indices outside the three tabs are ignored; for valid ones the pager's listener then
		// updates tabIndex and the title bar.
		if (index < 0 || index >= tabFragments.length) {
			return;
		}

		viewPager.setCurrentItem(index, true);
	}

	@Override
	public String getReportPageName() {
		String reportId = null;
		// Maps tab 0, 1 or 2 to its report id; any other tabIndex gives null.
		switch (tabIndex) {
		case 0:
			reportId = "4200";
			break;
		case 1:
			reportId = "4201";
			break;
		case 2:
			reportId = "4202";
			break;
		}
		return reportId;
	}

	/**
	 * Keeps tabIndex (the page reported) and the title bar's tabs in step with the pager.
	 */
	private static class ChannelPageChangeListener implements ViewPager.OnPageChangeListener {

		private final ChannelFragment fragment;

		ChannelPageChangeListener(ChannelFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			fragment.tabIndex = position;
			// The listener is attached before titleBarLogic is assigned in onCreateView, so a page
			// event in between finds it null.
			if (fragment.titleBarLogic != null) {
				fragment.titleBarLogic.onPageSelected(position);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}
}
