/*
 * Supplies ViewPager pages from a Tab list: each position returns the fragment held by that Tab
 * and its title, and the count is 0 while the list is null. No fragment is created here, so
 * getItem returns the same instance each time and HomeTabActivity can inspect the current page.
 */
package com.tencent.gamemgc.generalgame.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.tencent.gamemgc.framework.log.ALog;

import java.util.List;

/**
 * HomeTabActivity中ViewPager的适配器
 * 
 */
public class HomeTabAdapter extends FragmentStatePagerAdapter {
	final static String TAG = HomeTabAdapter.class.getSimpleName();
	final static ALog.ALogger LOG = new ALog.ALogger(TAG);
	private List<Tab> tabs;

	public HomeTabAdapter(FragmentManager fm,  List<Tab> tabs) {
		super(fm);
		this.tabs = tabs;
	}

	@Override
	public Fragment getItem(int position) {
		return tabs == null ? null : tabs.get(position).getFragment();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LOG.debug("instantiateItem:"+position);
		return super.instantiateItem(container, position);
	}

	@Override
	public CharSequence getPageTitle(int position) {

		return tabs == null ? null : tabs.get(position).getTitle();
	}

	@Override
	public int getCount() {
		return tabs != null ? tabs.size() : 0;
	}


	@Override
	public int getItemPosition(Object object) {
		// notifyDataSetChanged never removes or moves a page that already exists.
		return POSITION_UNCHANGED;
	}
}
