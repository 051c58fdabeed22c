/*
 * Lets a refreshable view scroll itself to line up with a floating header. The Helper supplies a
 * ViewPager listener that, when a page is selected or a drag starts moving, finds the fragment at
 * that page and asks its scroll view to follow. Fragment lookup goes through the pager's adapter.
 * A state adapter is asked to instantiate the item. A plain fragment adapter's fragment is found
 * by its tag in the activity's support fragment manager. Any missing link (adapter, activity,
 * fragment, host, view or followable) ends the update quietly.
 */
package com.handmark.pulltorefresh.floating_header;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * implemented by refreshable views that can scroll themselves to follow the floating header
 */
public interface FloatingHeaderFollowable {

    /**
     * The pager helper passes its enable flag as the animate argument.
     */
    void scrollToHeader(boolean animate);

    class Helper {

        static class ViewPagerScrollListener extends ViewPager.SimpleOnPageChangeListener {

            int lastScrollState;
            /**
             * Must be set before any callback fires, because updateFollowable reads its adapter
             * and context.
             */
            ViewPager pager;
            /**
             * Passed to scrollToHeader as its animate argument.
             */
            boolean enable;
            /**
             * True from a drag state change until the first scroll callback with a positive pixel
             * offset, so each drag triggers at most one early update.
             */
            boolean wasDragging;

            @Override
            public void onPageScrollStateChanged(int state) {
                lastScrollState = state;
                wasDragging = lastScrollState == ViewPager.SCROLL_STATE_DRAGGING;
            }

            @Override
            public void onPageSelected(int position) {
                updateFollowable(pager, position, enable);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag, position is the left page of the pair on screen. If it is at or
                // past the current item, the page on the right is coming in, so position moves one
                // ahead. Example: with current item 2, dragging left reports position 2 with
                // pixels above 0, so page 3 is updated before it is selected.
                if ( (positionOffsetPixels > 0) && wasDragging)  {
                    wasDragging = false;
                    if (position >= pager.getCurrentItem()) {
                        position += 1;
                    }
                    updateFollowable(pager, position, enable);
                }
            }
        }


        /**
         * Each failed check returns quietly, so pages whose fragment is not a host, or whose view
         * cannot follow, are ignored.
         */
        static void updateFollowable(ViewPager pager, int position, boolean enable) {
            Fragment frag = getFragmentAt(pager, position);
            if (frag == null) {
                return;
            }
            if (!(frag instanceof FloatingHeaderScrollViewHost)) {
                return;
            }

            FloatingHeaderScrollView view = ((FloatingHeaderScrollViewHost)frag).getFloatingHeaderScrollView();
            if (view == null) {
                return;
            }

            if (view instanceof FloatingHeaderFollowable) {
                ((FloatingHeaderFollowable) view).scrollToHeader(enable);
            }
        }

        /**
         * Needs the pager's context to be a FragmentActivity, because the tag lookup uses its
         * support fragment manager. Other adapter types give null.
         */
        private static Fragment getFragmentAt(ViewPager pager, int position) {
            Fragment f = null;
            PagerAdapter adapter = pager.getAdapter();
            if (adapter == null) {
                return null;
            }
            if (!(pager.getContext() instanceof FragmentActivity)) {
                return null;
            }
            FragmentManager fm = ((FragmentActivity) pager.getContext()).getSupportFragmentManager();

            if (adapter instanceof FragmentStatePagerAdapter) {
                try {
                    // instantiateItem returns the fragment kept for that position or may create
                    // one. Exceptions are printed and leave the result null.
                    Object obj = adapter.instantiateItem(pager, position);
                    f = obj instanceof Fragment ? (Fragment) obj : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (adapter instanceof FragmentPagerAdapter) {
                long itemId = ((FragmentPagerAdapter) adapter).getItemId(position);
                // The tag is rebuilt in the form FragmentPagerAdapter uses, so a fragment is found
                // only once the adapter has added it.
                f = fm.findFragmentByTag(makeFragmentTag(pager.getId(), itemId));
            }

            return f;
        }

        /**
         * Example: pager id 7 and item id 2 give android:switcher:7:2.
         */
        private static String makeFragmentTag(int pagerId, long itemId) {
            return "android:switcher:" + pagerId + ":" + itemId;
        }
    }
}
