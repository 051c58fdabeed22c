/*
 * Small view helpers: finding the Activity behind a view, checking whether an Activity is gone,
 * sizing a ListView to its full content, and handing out view IDs from a shared AtomicInteger
 * counter.
 */
package com.tencent.wegame.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtils {

    private static AtomicInteger sAtomicInteger = new AtomicInteger(1);

    /**
     * Get an Activity instance from a View
     *
     * @param view a View instance
     * @return an Activity instance
     */
    @Nullable
    public static Activity getActivityFromView(View view) {
        if (null != view) {
            Context context = view.getContext();
            // Walks down the ContextWrapper chain through getBaseContext until an Activity
            // appears. A context that is not a wrapper ends the walk and null is returned.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }

    public static boolean isDestroy(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return true;
        }
        // Any Throwable from isDestroyed is swallowed, and the activity is then reported as not
        // destroyed.
        try {
            if (activity.isDestroyed()) {
                return true;
            }
        } catch (Throwable e) {
        }

        return false;
    }

    /**
     * 设置ListView高度为自适应
     */
    public static void setListViewHeightBasedOnChildren(ListView mListView) {
        ListAdapter mListAdapter = mListView.getAdapter();
        if (mListAdapter == null) {
            return;
        }

        int totalHeight = 0;
        int itemHeight = 0;
        // Only the first item that yields a view with a non-zero height is measured, and that
        // height is reused for all later items. Five items of 60 px with a 2 px divider give 5*60
        // + 2*4 = 308, and items before the first measured one add 0.
        for (int i = 0; i < mListAdapter.getCount(); i++) {
            if (itemHeight < 1) {
                View listItem = mListAdapter.getView(i, null, mListView);
                if (listItem != null) {
                    listItem.measure(0, 0);
                    itemHeight = listItem.getMeasuredHeight();
                }
            }
            totalHeight += itemHeight;
        }

        // Padding is not added here, and the list must already have layout params.
        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        params.height = totalHeight + (mListView.getDividerHeight() * Math.max(0, mListAdapter.getCount() - 1));
        mListView.setLayoutParams(params);
    }

    public static int generateViewId() {
        // Compare-and-set loop: the current value is returned and the next one stored, retrying if
        // another thread changed it. IDs stay in 1..0xFFFFFF, so after 0xFFFFFF is returned the
        // next ID is 1.
        for (; ; ) {
            final int result = sAtomicInteger.get();
            int newValue = result + 1;
            if (newValue > 0xFFFFFF) {
                newValue = 1; // Roll over to 1, not 0.
            }
            if (sAtomicInteger.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    public static int autoResizeListHeight(ListView mListView) {
        if (mListView == null) {
            return 0;
        }

        if (mListView.getAdapter() == null) {
            return 0;
        }

        ListAdapter mListAdapter = mListView.getAdapter();

        final int itemCount = mListAdapter.getCount();
        Map<Integer, Integer> heightCache = new HashMap<>();

        int totalHeight = 0;
        int tmpHeight = 0;

        for (int i = 0; i < itemCount; i++) {
            int viewType = mListAdapter.getItemViewType(i);
            // Heights are cached per item view type, so each type is measured once, and a cached 0
            // is measured again.
            Integer cih = heightCache.get(viewType);
            tmpHeight = 0;

            if (null != cih) {
                tmpHeight = cih;
            }

            if (tmpHeight == 0) {
                View listItem = mListAdapter.getView(i, null, mListView);
                if (listItem != null) {
                    listItem.measure(0, 0);
                    tmpHeight = listItem.getMeasuredHeight();
                    heightCache.put(viewType, tmpHeight);
                }
            }

            totalHeight += tmpHeight;
        }

        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        if (params == null) {
            params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        }
        // Adds dividers and vertical padding: item heights 50, 50 and 80 with a 1 px divider and
        // 10 px top and bottom padding give 180 + 2 + 20 = 202.
        params.height = totalHeight + (mListView.getDividerHeight() * Math.max(0, itemCount - 1)) + mListView.getPaddingTop() + mListView.getPaddingBottom();
        mListView.setLayoutParams(params);
        return params.height;
    }
}
