/*
 * Wraps another PagerAdapter so that its pages repeat in an endless loop: when it has more than
 * one page, it reports a huge position count and maps each position back to a real page by modulo.
 */
package com.tencent.gamemgc.framework.autoscrollviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class AutoScrollPagerAdapter extends PagerAdapter{

	private PagerAdapter adapter;
	
	@Override
	public int getCount() {
		
		// Example: a wrapped adapter with 3 pages reports Integer.MAX_VALUE. A wrapped count of 0
		// or 1 is passed through unchanged, so a single page does not loop.
		return adapter==null ? 0 : adapter.getCount()>1 ? Integer.MAX_VALUE : adapter.getCount();
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
	
		return super.getPageTitle(position);
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
	
		// With 3 real pages, position 7 maps to page 7 % 3 = 1.
		return adapter.instantiateItem(container, position % adapter.getCount());
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	
		adapter.destroyItem(container, position % adapter.getCount(), object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
	
		return adapter.isViewFromObject(view, object);
	}

	
	
}
