/*
 * Abstract base for pull-to-refresh list adapters. Subclasses supply the request wrapper, response
 * parsing, parameter reset and update, and the end-of-data check. This class maps view types to
 * layouts through a lazily built SparseIntArray and makes row removal cascade through expandable
 * items.
 */
package com.tencent.wegame.common.recyclerview;

import android.support.annotation.IntRange;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;

import java.util.List;

public abstract class PullToRefreshAdapter<T, K extends BaseViewHolder> extends PullQuickAdapter<T, K> {

    public static final int TYPE_NOT_FOUND = -404;
    public static final int DEFAULT_VIEW_TYPE = -255;

    protected PullToRefreshRecyclerView mPullView;

    protected abstract ProtocolWrapper getProtocolWrapper();
    protected abstract List<T> resolveData(Object mData);
    protected abstract void resetParam();
    protected abstract void updateParam(Object data);
    protected abstract boolean isScrollFinish(Object data);
    protected void refreshFail() {
        // 空方法占位，不是必须的
    }

    protected boolean isCorrectRequest(ProtocolWrapper request) {
        return true;
    }
    /**
     * Every position gets DEFAULT_VIEW_TYPE, which the layout-id constructors map to their
     * layoutResId.
     */
    @Override
    protected int getDefItemViewType(int position) {
        return DEFAULT_VIEW_TYPE;
    }

    protected String getFirstCacheKey() {
        return null;
    }

    public PullToRefreshAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        setDefaultViewTypeLayout(layoutResId);
    }

    /**
     * Registers no layout, so layouts stays null until addItemType is called; getLayoutId needs
     * that registration first.
     */
    public PullToRefreshAdapter(@Nullable List<T> data) {
        super(data);
    }

    public PullToRefreshAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        setDefaultViewTypeLayout(layoutResId);
    }

    /**
     * Attaches the listener to the pull view's inner RecyclerView and keeps the pull view in
     * mPullView for subclasses.
     */
    public void setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener, PullToRefreshRecyclerView pullView) {
        this.setOnLoadMoreListener(requestLoadMoreListener, pullView.getRecyclerView());
        mPullView = pullView;
    }

    protected void setDefaultViewTypeLayout(@LayoutRes int layoutResId) {
        addItemType(DEFAULT_VIEW_TYPE, layoutResId);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    private SparseIntArray layouts;

    private int getLayoutId(int viewType) {
        return layouts.get(viewType, TYPE_NOT_FOUND);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        // A second registration for the same type replaces the earlier layout.
        layouts.put(type, layoutResId);
    }

    @Override
    public void remove(@IntRange(from = 0) int index) {
        // Null data or an out-of-range index is ignored. Children are removed first while index
        // still points at this row, then the item is removed from its parent's list, then its own
        // row goes.
        if(mData != null && index >= 0 && index < mData.size()) {
            T data = mData.get(index);
            if(data instanceof IExpandable) {
                removeAllChild((IExpandable)data, index);
            }
            removeDataFromParent(data);
            super.remove(index);
        }
    }

    /**
     * When data.a() is true, calls remove(index + 1) once per child, since each removal shifts the
     * next child into that slot. For example, a row at 2 with 3 children removes position 3 three
     * times. The count is taken up front because each nested remove may shrink the same list.
     */
    protected void removeAllChild(IExpandable data, int index) {
        if(data.a()) {
            List children = data.b();
            if(children != null && children.size() != 0) {
                int totalCount = children.size();
                for(int i = 0; i < totalCount; i++) {
                    remove(index + 1);
                }
            }
        }
    }

    protected void removeDataFromParent(T data) {
        int parentIndex = getParentPosition(data);
        // A negative index means no parent was found; otherwise the parent row is cast to
        // IExpandable and data is dropped from the list its b() returns.
        if(parentIndex >= 0) {
            IExpandable parent = (IExpandable) mData.get(parentIndex);
            List children = parent.b();
            if(children != null) {
                children.remove(data);
            }
        }
    }

}
