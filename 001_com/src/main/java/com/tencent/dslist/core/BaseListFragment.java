/*
 * Base fragment for a list shown in a DSRefreshableAdapterView. initView finds that view by its
 * fixed id and installs the optional empty view and the header views. It routes pull-to-refresh
 * and load-more to the onRefreshFromStart and onRefreshFromEnd hooks, then builds the adapter and
 * attaches it. Subclasses supply the layout id and adapter and may override the empty view,
 * headers and refresh hooks.
 */
package com.tencent.dslist.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.dslistframework.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * ListView/RecyclerView相关Fragment的基类
 */
public abstract class BaseListFragment extends SmartLoadFragment {

    protected DSRefreshableAdapterView adapterView;
    protected BaseAdapter adapter;
    
    protected Context getRealContext() {
        return getContext();
    }
    
    @Override
    protected void initView(View v) {
        // The layout from getLayoutResId must contain a DSRefreshableAdapterView with id
        // _list_view_, since every later step uses adapterView.
        adapterView = (DSRefreshableAdapterView) v.findViewById(R.id._list_view_);
        
        setEmptyView(v);
        addHeaderViews();
        
        adapterView.setOnDSRefreshListener(new DSRefreshableAdapterView.OnDSRefreshListener() {

            
            @Override
            public void onRefresh() {
                onRefreshFromStart();
            }

            @Override
            public void onLoadMore() {
                onRefreshFromEnd();
            }
        });

        
        // buildAdapter may return null; notifyDataSetChanged below skips a null adapter.
        adapter = buildAdapter();
        adapterView.setDSAdapter(adapter);
    }
    
    protected final void setEmptyView(View parentView) {
        View emptyView = buildEmptyView(parentView);
        if(emptyView != null) {
            adapterView.setDSEmptyView(emptyView);
        }
    }
    
    protected View buildEmptyView(View parentView) {
        return null;
    }
    
    protected void addHeaderViews() {
        // Views are added in the map's insertion order, and null values are skipped.
        LinkedHashMap<String, View> headerViews = buildHeaderViews(adapterView.getDSHeaderParentView());
        if(headerViews != null) {
            for(Object entryObj : headerViews.entrySet()) {
                Map.Entry headerEntry = (Map.Entry)entryObj;

                if(headerEntry.getValue() != null) {
                    adapterView.addDSHeaderView((View)headerEntry.getValue());
                }
            }
        }
    }
    
    @NonNull
    protected LinkedHashMap<String, View> buildHeaderViews(ViewGroup adapterViewParentView) {
        LinkedHashMap<String, View> headerViews = new LinkedHashMap<>();

        return headerViews;
    }

    /**
     * Pull-to-refresh and load-more hooks, empty by default.
     */
    protected void onRefreshFromStart() {}
    protected void onRefreshFromEnd() {}
    
    public void notifyDataSetChanged() {
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPostInitView() {

    }

    @Override
    protected abstract int getLayoutResId();
    
    protected abstract BaseAdapter buildAdapter();
}
