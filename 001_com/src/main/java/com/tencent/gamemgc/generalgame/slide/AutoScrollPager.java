/*
 * Advances a ViewPager one page every 5 seconds on the main looper and keeps a page indicator in
 * step with it. A single AutoScrollTask is both the runnable that advances the pager and the
 * adapter's data observer, so a data change restarts the countdown and refreshes the indicator.
 * setAdapter swaps observers and then starts scrolling, while stopAutoScroll and startAutoScroll
 * only set the task's flag and reschedule.
 */
package com.tencent.gamemgc.generalgame.slide;

import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.tencent.gamemgc.common.MainLooper;
import com.tencent.gamemgc.framework.autoscrollviewpager.PageIndicatorView;

public class AutoScrollPager {

	private ViewPager viewPager;
	private PageIndicatorView pageIndicator;
	private boolean indicatorEnabled = true;
	AutoScrollTask autoScrollTask;
	private NewsGalleryAdapter observedAdapter;
    ViewPager.SimpleOnPageChangeListener pageChangeListener;

	public AutoScrollPager(ViewPager viewPager, PageIndicatorView pageIndicator) {
		this.viewPager = viewPager;
		this.pageIndicator = pageIndicator;

		autoScrollTask = new AutoScrollTask();
	}

	public void setIndicatorEnabled(boolean indicatorEnabled) {
		this.indicatorEnabled = indicatorEnabled;
	}

	public void setAdapter(NewsGalleryAdapter adapter) {
		// Unregistering first keeps the task from observing two adapters; a null adapter clears
		// the pager, and the timer still starts but its run finds no adapter and does nothing.
		if (observedAdapter != null) {
			observedAdapter.unregisterDataSetObserver(autoScrollTask);
		}
		observedAdapter = adapter;
		viewPager.setAdapter(adapter);
		if(adapter != null) {
			adapter.registerDataSetObserver(autoScrollTask);
            viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    updateIndicator();
                }
            });
			updateIndicator();
		}

		startAutoScroll();
	}

	final void updateIndicator() {
		PagerAdapter adapter = viewPager.getAdapter();
		if (adapter != null) {
            NewsGalleryAdapter galleryAdapter = (NewsGalleryAdapter)adapter;
            int total = galleryAdapter.getDataSize();
            // The position is reduced modulo the data size: with 3 items and page 7 the indicator
            // shows index 1; zero items gives 0 instead of dividing by zero.
            int currentIndex = total == 0 ? 0 : (viewPager.getCurrentItem() % total);

			if (indicatorEnabled) {
				pageIndicator.setPageAndIndex(total, currentIndex);
			}
		}
	}

	public void stopAutoScroll() {
		autoScrollTask.setRunning(false);
	}

	public void startAutoScroll() {
		autoScrollTask.setRunning(true);
	}


	class AutoScrollTask extends DataSetObserver implements Runnable{
		boolean autoScrollOn;

		private AutoScrollTask() {
		}

		@Override
		public void onChanged() {
			// Re-applying the current flag cancels the pending post and, if running, posts a fresh
			// 5-second delay.
			setRunning(autoScrollOn);//重启
			updateIndicator();
		}
		@Override
		public void onInvalidated() {
			onChanged();
		}
		@Override
		public void run() {//触发自动滚动
			try {
				if(!autoScrollOn) {
					return;
				}
				PagerAdapter adapter = viewPager.getAdapter();
				if (adapter != null) {
					int total = adapter.getCount();
					int currentIndex = viewPager.getCurrentItem();
					// Stops at the last page with no wrap-around. run posts itself again for the
					// next step.
					if (total > 0 && (currentIndex < total - 1)) {
						viewPager.setCurrentItem(currentIndex + 1, true);
					}
				}
			} catch (Exception e) {
				Log.e("slides", e.getMessage());
			}
			scheduleNext();
		}

		public void setRunning(boolean running) {
			this.autoScrollOn = running;

			scheduleNext();
		}

		final void scheduleNext(){
			final MainLooper looper = MainLooper.getInstance();
			// Removing first keeps at most one pending post of this task, however often setRunning
			// or run call this.
			looper.removeCallbacks(this);
			if (autoScrollOn) {
				looper.postDelayed(this, 5000); //自动滚动频率
			}
		}
	}

}
