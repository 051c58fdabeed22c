/*
 * Binds a carousel row: a ViewPager and a page indicator inside a touch-aware root view, with
 * pages built by an ItemBuilder from raw data. setData rebuilds the items and calls clear(). Each
 * bind pushes the items into one shared looping SlidePageAdapter, reattaches the pager at its
 * start page, and replaces any page-change listener left by an earlier bind. It also wires the
 * indicator and the auto-slide timer. AutoSlideRunnable moves the pager one page after a delay and
 * is rescheduled after each page selection and each released touch. It is held off while the view
 * is touched or paused.
 */
package com.tencent.dslist.adapterview.slide;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.ItemBuilder;
import com.tencent.dslist.core.SimpleItemBuilder;
import com.tencent.dslist.core.ViewAdapter;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.dslistframework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑屏列表数据渲染适配器
 */
public class SlideViewAdapter extends ViewAdapter {
    private final List<BaseItem> items = new ArrayList<>();
    private final ItemBuilder builder;
    private final Bundle extras;
    private final SlidePageAdapter<BaseItem> pageAdapter;
    private final AutoSlideRunnable autoSlider;

    /**
     * @param context the original context
     * @param layoutId 自定义滑动框架样式
     * @param builder 滑屏数据项构建方式
     * @param extras 创建滑屏数据项时外部传入的附加数据
     * @param delayMills 自动滚动时间
     */
    public SlideViewAdapter(Context context, int layoutId, ItemBuilder builder, Bundle extras, long delayMills) {
        super(context, layoutId);
        this.builder = builder;
        this.extras = extras;
        // The builder's getItemCount value sets how many view-type pools the page adapter keeps.
        // The adapter starts empty and gets the items through setItems in onBindHolder.
        this.pageAdapter = new SlidePageAdapter<>(context, items, builder.getItemCount());
        this.autoSlider = new AutoSlideRunnable(delayMills);
    }

    public SlideViewAdapter(Context context, ItemBuilder builder, Bundle extras, long delayMills) {
        this(context, R.layout.layout_slide_view_pager, builder, extras, delayMills);
    }

    public SlideViewAdapter(Context context, int layoutId, int viewType,
            Class<? extends BaseItem> viewItemClazz, Bundle extras, long delayMills) {
        this(context, layoutId, SimpleItemBuilder.create(viewType, viewItemClazz), extras, delayMills);
    }

    public SlideViewAdapter(Context context, int viewType, Class<? extends BaseItem> viewItemClazz,
            Bundle extras, long delayMills) {
        this(context, R.layout.layout_slide_view_pager, SimpleItemBuilder.create(viewType, viewItemClazz),
                extras, delayMills);
    }

    public <T> void setData(List<T> list) {
        items.clear();
        // A null result from the builder leaves the carousel with no items.
        List<BaseItem> temp = builder.createItems(context, extras, list);
        if (temp != null) {
            items.addAll(temp);
        }
        clear();
    }

    /**
     * @return true if list has items, false otherwise
     */
    public boolean hasItems() {
        return !items.isEmpty();
    }

    @Override
    protected void onBindHolder(ViewHolder holder, boolean isRecycledNewHolder) {
        final ViewPager pager = (ViewPager) holder.getView(R.id._slide_viewpager_view_);
        final TouchAwareFrameLayout rootView = (TouchAwareFrameLayout) holder.getItemView();
        final ViewGroup containerView = (ViewGroup) holder.getView(R.id._slide_inner_container_view_);
        containerView.setVisibility(hasItems() ? View.VISIBLE : View.GONE);

        final SlidePageIndicatorView indicator = (SlidePageIndicatorView) holder.getView(R.id._slide_pager_indicator_view_);
        // Starts on the first dot, to match the start page set below, which maps to item 0.
        indicator.setPageState(items.size(), 0);

        // 移除原先的pager，重新设置数据后再加回容器
        containerView.removeView(pager);
        pageAdapter.setItems(items);
        pager.setAdapter(pageAdapter);
        // reset to the initial position
        pager.setCurrentItem(pageAdapter.getRealCount(), false);

        // then add the viewpager to the container view
        containerView.addView(pager, 0);

        autoSlider.setPager(pager);

        // 清空原先的滑屏切换监听器
        Object tag = pager.getTag(R.id._slide_on_page_change_listener_);
        if (tag instanceof ViewPager.OnPageChangeListener) {
            pager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) tag);
            pager.setTag(R.id._slide_on_page_change_listener_, null);
        }

        // Only two or more items start auto-sliding and touch tracking. Otherwise the timer stops
        // and the root gets a no-op gesture listener.
        if (pageAdapter.getItemCount() > 1) {
            final ViewPager.SimpleOnPageChangeListener newSelectedListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Maps the large looping page position back to an item index for the
                    // indicator.
                    int pos = pageAdapter.toRealPosition(position);
                    indicator.setPageState(pageAdapter.getItemCount(), pos);

                    // Each selection, including the timer's own, reschedules the timer: run, then
                    // setCurrentItem, then onPageSelected, then a new delay.
                    autoSlider.restartTimerIfCan("onPageSelected");
                }
            };

            pager.addOnPageChangeListener(newSelectedListener);
            // Keep the listener so it can be removed next time.
            pager.setTag(R.id._slide_on_page_change_listener_, newSelectedListener);

            rootView.setConsumedGestureListener(new ConsumedGestureListenerAdapter() {
                @Override
                public void onConsumedGestureDown() {
                    // A consumed touch-down holds the timer until the matching up or cancel.
                    autoSlider.setTouched(true);
                    autoSlider.stopTimer("onConsumedGestureDown");
                }

                @Override
                public void onConsumedGestureUp() {
                    autoSlider.setTouched(false);
                    autoSlider.restartTimerIfCan("onConsumedGestureUp");
                }

                @Override
                public void onConsumedGestureCancel() {
                    autoSlider.setTouched(false);
                    autoSlider.restartTimerIfCan("onConsumedGestureCancel");
                }
            });

            // Clears any touched flag left over from an earlier bind, so the timer can start.
            autoSlider.setTouched(false);
            autoSlider.restartTimerIfCan("convert");
        } else {
            rootView.setConsumedGestureListener(null);
            autoSlider.stopTimer("convert");
        }
    }

    public void pause() {
        autoSlider.setPaused(true);
        autoSlider.stopTimer("pause");
    }

    public void resume() {
        autoSlider.setPaused(false);
        autoSlider.restartTimerIfCan("resume");
    }

    /**
     * Posts itself on the pager. The touched and paused flags stop restartTimerIfCan from
     * scheduling it, and stopTimer removes any pending run.
     */
    private static class AutoSlideRunnable implements Runnable {
        private final long delayMillis;

        private ViewPager pager;
        private boolean touched;
        private boolean paused;

        public AutoSlideRunnable(long delayMillis) {
            this.delayMillis = delayMillis;
        }

        public void setPager(ViewPager pager) {
            this.pager = pager;
        }

        @Override
        public void run() {
            if (pager != null) {
                // This adapter is always built in looping mode, so the page count is huge and the
                // next page exists in practice.
                int currentItem = pager.getCurrentItem() + 1;
                Log.v("SlideViewAdapter", String.format("[onTimer] about to slide to next page-%s smoothly", currentItem));
                pager.setCurrentItem(currentItem, true);
            }
        }

        public void setTouched(boolean touched) {
            this.touched = touched;
        }

        public void setPaused(boolean paused) {
            this.paused = paused;
        }

        public void restartTimerIfCan(String checkPoint) {
            if (pager != null) {
                if (touched) {
                    Log.v("SlideViewAdapter", "[restartTimerIfCan] can not restart timer because being touched");
                } else if (paused) {
                    Log.v("SlideViewAdapter", "[restartTimerIfCan] can not restart timer because paused");
                } else {
                    Log.v("SlideViewAdapter", String.format("[restartTimerIfCan] about to restart timer because %s", checkPoint));
                    // Removing before posting keeps at most one run pending, however often the
                    // timer is restarted.
                    pager.removeCallbacks(this);
                    pager.postDelayed(this, delayMillis);
                }
            }
        }

        /**
         * Only cancels the pending run; the touched and paused flags are left as they are.
         */
        public void stopTimer(String checkPoint) {
            if (pager != null) {
                Log.v("SlideViewAdapter", String.format("[stopTimer] about to stop timer because %s", checkPoint));
                pager.removeCallbacks(this);
            }
        }
    }
}
