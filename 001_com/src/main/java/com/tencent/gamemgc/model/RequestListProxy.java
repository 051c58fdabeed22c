/*
 * Loads a list page by page and keeps a cached copy of the first page. onRefresh can show the
 * cached first page at once and then calls requestData; loadMore calls requestData only while
 * hasMore is true. The subclass reports back through onDataLoaded or onLoadFailed. mergeData puts
 * the latest page into items, dropping rows whose keys were in the previous network page during
 * load-more. dispatchResult then posts to the handler to copy items into the bound list, refresh
 * the adapter and notify the listener.
 */
package com.tencent.gamemgc.model;

import android.os.Handler;
import android.widget.BaseAdapter;

import com.tencent.gamemgc.common.cache.Cache;
import com.tencent.gamemgc.common.cache.KeyGenerate;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支持分页加载上拉，支持缓存
 */
public abstract class RequestListProxy<T> {
    /**
     * The list the adapter shows; it is changed only inside the runnable posted by dispatchResult.
     */
    List<T> dataList;
    private Handler handler;
    BaseAdapter adapter;

    /**
     * 是否可以获取更多
     */
    private boolean hasMore = false;

    /**
     * Each refresh moves this value into lastPendingTotal and resets it to 0.
     */
    private long pendingTotal = 0;
    private final boolean cacheEnabled = true;

    private long lastPendingTotal = 0;

    /**
     * Read by subclasses through getPageSize; nothing here changes it.
     */
    private int pageSize = 8;

    private OnLoadingListener loadingListener;

    private boolean loadingMore = false;

    /**
     * false from the start of a refresh or loadMore until a network result or failure arrives. A
     * cached result on refresh leaves it false.
     */
    private volatile boolean loaded = true;

    private Map<String, Object> extraParams = new HashMap<String, Object>();

    /**
     * Keys of the last network page, used to skip duplicates in the next loadMore page.
     */
    private Map<String, T> cacheMap = new HashMap<String, T>();

    /**
     * In-memory copy of the cached first page; it is filled from the cache store only while empty.
     */
    private List<T> cacheList = new ArrayList<T>();

    /**
     * Holds only the most recently merged page, not the whole list shown.
     */
    List<T> items;

    /**
     * @param initItems 初始化设置数据，不能传null进来。
     */
    protected RequestListProxy(List<T> initItems) {
        items = initItems;
    }

    /**
     * All three arguments are required; a null one throws NullPointerException before any field is
     * set.
     */
    public void bind(Handler handler, List<T> data, BaseAdapter adapter) {
        if (handler == null || data == null || adapter == null) {
            throw new NullPointerException("handler 、data、adapter都不能为null");
        }

        this.handler = handler;
        this.dataList = data;
        this.adapter = adapter;
    }

    public boolean isLoaded() {
        return loaded;
    }

    private boolean isLoadingMore() {
        return loadingMore;
    }

    public void setPendingTotal(long pendingTotal) {
        this.pendingTotal = pendingTotal;
    }

    private void rotatePendingTotal() {
        lastPendingTotal = pendingTotal;
        pendingTotal = 0;
    }

    protected long getPendingTotal() {
        return pendingTotal;
    }

    protected int getPageSize() {
        return pageSize;
    }

    public List<T> getItems() {
        return items;
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(Map<String, Object> extraParams) {
        this.extraParams = extraParams;
    }

    public void setLoadingListener(OnLoadingListener activity) {
        this.loadingListener = activity;
    }

    protected abstract String getKey(T t);

    /**
     * @return 缓存的标志
     */
    protected abstract String getCachePrefix();

    /**
     * 请求数据
     */
    protected abstract void requestData();

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Example: the last network page had keys a, b, c, and a loadMore page brings c, d, e, so
     * items becomes d, e. A refresh clears the keys first and keeps every row. Cached data leaves
     * the key map empty, so the next network page is not checked against cached rows.
     */
    @SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "unchecked"})
    private void mergeData(List<T> list, boolean isCache) {
        //不是加载更多，清除map，要全部重新merge
        if (!isLoadingMore()) {
            cacheMap.clear();
        }
        items.clear();
        if (cacheMap.size() == 0) {
            items.addAll(list);
        } else {
            for (T t : list) {
                if (cacheMap.get(getKey(t)) == null) {
                    items.add(t);
                }
            }
        }
        cacheMap.clear();
        //不是缓存，放入map中
        if (!isCache) {
            for (T t : list) {
                cacheMap.put(getKey(t), t);
            }
        }
    }

    public void onRefresh(boolean needCache) {
        loaded = false;
        loadingMore = false;
        // Must run before requestData so the new request starts with pendingTotal at 0.
        rotatePendingTotal();

        if (needCache && cacheEnabled) {
            // The cache store is read only while cacheList is empty, so later refreshes reuse the
            // in-memory copy.
            if (cacheList.size() <= 0) {
                String key = KeyGenerate.generate(getCachePrefix());
                Object cacheData = Cache.Factory.getInstance().get(key);
                if (cacheData != null) {
                    List<T> tmpCacheList = (List<T>) cacheData;
                    if (tmpCacheList.size() > 0) {
                        cacheList.addAll(tmpCacheList);
                    }
                }
            }
            if (cacheList.size() > 0) {
                // The cached rows are shown before requestData runs; the network result replaces
                // them when it arrives.
                onDataLoaded(cacheList, true);
            }
        }
        requestData();
    }

    /**
     * 上拉加载更多
     */
    public boolean loadMore() {
        boolean isLoadMore = true;
        ALog.i("willow", "loadingMore:ismHasMore=" + hasMore());
        // When hasMore is false nothing is requested and false is returned, leaving loaded and
        // loadingMore unchanged.
        if (hasMore()) {       //还有更多的条数可以加载
            loaded = false;
            loadingMore = true;
            requestData();
        } else {
            isLoadMore = false;
        }
        return isLoadMore;
    }

    /**
     * 数据加载成功
     */
    public void onDataLoaded(List<T> listData, boolean isCacheData) {
        onDataLoaded(listData, isCacheData, false);
    }

    public void onDataLoaded(List<T> listData, boolean isCacheData, boolean shouldSuspendCache) {
        mergeData(listData, isCacheData);
        // Cached data on a refresh leaves loaded false, because the network result is still
        // pending.
        if (!isCacheData || isLoadingMore()) {
            loaded = true;
        }

        dispatchResult(true, isCacheData, 0, null);

        //可以使用缓存的情况下并且不是缓存的数据并且不是加载更多的数据并且items.size() > 0 可以保存cache
        if (!shouldSuspendCache && cacheEnabled && !isCacheData && !isLoadingMore() && items.size() > 0) {
            cacheList.clear();
            cacheList.addAll(items);
            String key = KeyGenerate.generate(getCachePrefix());
            Cache.Factory.getInstance().put(key, cacheList);
        }
        ALog.i("willow", "success:count=" + items.size() + ", isCache=" + isCacheData + ", mHasMore=" + hasMore + ", isLoadingMore=" + isLoadingMore());
    }

    /**
     * 数据加载失败
     */
    public void onLoadFailed(int errorCode, String errorMsg, boolean clearCache) {
        loaded = true;

        // With clearCache, both the stored entry and the in-memory copy are dropped, so the next
        // refresh shows no cached rows.
        if (cacheEnabled && clearCache) {
            String key = KeyGenerate.generate(getCachePrefix());
            Cache.Factory.getInstance().remove(key);
            cacheList.clear();
        }
        dispatchResult(false, false, errorCode, errorMsg);
        ALog.e("willow", "fail:errorCode=" + errorCode + ", errorMsg=" + (errorMsg == null ? "" : errorMsg));
    }

    public void onLoadFailed(int errorCode, String errorMsg) {
        onLoadFailed(errorCode, errorMsg, false);
    }

    private void dispatchResult(final boolean success, final boolean isCache, final int errorCode,
                                final String errorMsg) {
        // If only the handler is set, just the listener is notified. With no handler, the listener
        // runs on the calling thread. items holds only the page just merged, so a loadMore page
        // is added below the rows already bound, and a failure leaves the bound rows as they are.
        final boolean append = isLoadingMore();
        if (handler != null && dataList != null && adapter != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        if (!append) {
                            dataList.clear();
                        }
                        // items is read when the runnable runs, so it holds whatever was merged
                        // last at that moment.
                        dataList.addAll(items);
                    }
                    adapter.notifyDataSetChanged();

                    notifyListener(success, isCache, errorCode, errorMsg);
                }
            });
        } else if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyListener(success, isCache, errorCode, errorMsg);
                }
            });
        } else {
            notifyListener(success, isCache, errorCode, errorMsg);
        }
    }

    /**
     * isLoadingMore is read at notification time and passed to the listener as its load-more flag.
     */
    final void notifyListener(boolean success, boolean isCache, int errorCode, String errorMsg) {
        if (loadingListener != null) {
            if (success) {
                loadingListener.onLoadSuccess(isCache, isLoadingMore());
            } else {
                loadingListener.onLoadError(errorCode, isLoadingMore(),
                        errorMsg);
            }
        }
    }

    public interface OnLoadingListener {
        /**
         * 数据加载失败
         *
         * @param errorCode     错误码
         * @param isLoadingMore 是否上拉刷新
         * @param errorMsg      错误信息
         */
        void onLoadError(int errorCode, boolean isLoadingMore, String errorMsg);

        /**
         * 数据加载成功
         *
         * @param isCache       是否为缓存
         * @param isLoadingMore 是否上拉刷新
         */
        void onLoadSuccess(boolean isCache, boolean isLoadingMore);
    }
}
