/*
 * Advances a ViewPager one page every 5000 ms on the main looper and keeps a PageControlView's
 * dots in step. AutoScrollTask is both the posted Runnable and the DataSetObserver on the current
 * NewsGalleryAdapter. Each tick reschedules itself, and data changes restart the delay and refresh
 * the dots. Ticks are posted only while the task's running flag and the pager's autoScroll flag
 * are both true.
 */
package com.tencent.gamemgc.mt2.slides;

import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.tencent.gamemgc.common.MainLooper;

public class AutoScrollPager{

    private ViewPager viewPager;

    private boolean autoScroll = true;

    private PageControlView pageControl;

    private NewsGalleryAdapter observedAdapter;

    AutoScrollTask scrollTask;
    ViewPager.SimpleOnPageChangeListener pageChangeListener;

    public AutoScrollPager(ViewPager viewPager,PageControlView pageControl) {
        super();
        this.viewPager = viewPager;
        this.pageControl = pageControl;
        scrollTask = new AutoScrollTask();
    }


    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        // Rescheduling at once makes the switch take effect: false drops the pending tick, and
        // true posts one if the task is running.
        scrollTask.scheduleNext();
    }



    public void setAdapter(NewsGalleryAdapter adapter) {
        // The old adapter is unregistered first, so the task never observes two adapters.
        if(observedAdapter != null){
            observedAdapter.unregisterDataSetObserver(scrollTask);
            observedAdapter = null;
        }
        viewPager.setAdapter(adapter);
        if(adapter != null){
            adapter.registerDataSetObserver(scrollTask);
            observedAdapter = adapter;
            viewPager.setOnPageChangeListener(new PageChangeHandler(this));
            updatePageControl();
        }
        startAutoScroll();
    }

    final void updatePageControl(){
        PagerAdapter adapter = viewPager.getAdapter();
        if(adapter != null){
            // The cast requires a NewsGalleryAdapter. Pager positions run past the data size, and
            // the modulo maps them back; page 7 over 3 items lights dot 1.
            int size = ((NewsGalleryAdapter)adapter).getDataCount();
            int current = 0;
            if (size != 0) {
                current = viewPager.getCurrentItem();
                current %= size;
            }
            // The dots follow the current page whether or not auto scroll is on.
            pageControl.setPageState(size, current);
        }
    }

    public void stopAutoScroll(){
        scrollTask.setRunning(false);
    }
    public void startAutoScroll(){
        scrollTask.setRunning(true);
    }



    class AutoScrollTask extends DataSetObserver implements Runnable {
        boolean running;

        private AutoScrollTask() {
        }

        @Override
        public void onChanged() {
            // Re-applying the current flag cancels and reposts the tick, restarting the 5000 ms
            // wait after each data change.
            setRunning(running);
            updatePageControl();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }

        @Override
        public void run() {
            // run() posts the next tick itself. Exceptions are logged and swallowed inside the
            // main-thread callback.
            try{
                if(running){
                    PagerAdapter adapter = viewPager.getAdapter();
                    if (adapter != null) {
                        final int last = adapter.getCount() - 1;
                        int position = viewPager.getCurrentItem();
                        // Moves only when there are at least two pages and the pager is not
                        // already on the last one.
                        if (last > 0 && position < last)
                            viewPager.setCurrentItem(position + 1, true);
                    }
                }
            }catch (Exception e) {
                Log.e("slides", String.valueOf(e.getMessage()));
            }
            scheduleNext();
        }

        public void setRunning(boolean running){
            this.running = running;
            scheduleNext();
        }

        final void scheduleNext(){
            MainLooper handler = MainLooper.getInstance();
            // Removing first keeps at most one tick queued, however often this is called.
            handler.removeCallbacks(this);
            if(running && autoScroll){
                handler.postDelayed(this, 5000);
            }
        }
    }

}
