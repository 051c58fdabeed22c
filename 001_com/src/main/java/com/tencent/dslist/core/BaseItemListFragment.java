/*
 * Shows a paged, refreshable list of BaseItems, configured entirely from the fragment's argument
 * Bundle. buildArgs and fillArgs write the layout id, ItemBuilder, list-proxy class, extras,
 * header configs and adapter class. parseArgs reads them back and rejects the bundle when the
 * layout, builder or proxy class is missing. After the views exist, onPostInitView turns off both
 * pull modes and requests the first page. Each request builds a new GetItemListProxy whose
 * main-thread callback replaces or appends items, keeps the next cursor, and updates pull modes
 * and headers.
 */
package com.tencent.dslist.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 基于ListView/RecyclerView及BaseItem的Fragment实现基类 <br>
 * 你可以选择重写{@link BaseItemAdapter}，本基类默认使用它.<br>
 * 你可以选择重写{@link #showFirstLoadingPage}、{@link #updateEmptyStateView}等方法.
 */
public class BaseItemListFragment extends BaseListFragment implements BaseItem.Listener {
    /**
     * Argument keys shared by fillArgs and parseArgs; writer and reader must use the same names.
     */
    protected static final String BUNDLE_KEY_LAYOUT_RES_ID = "layout_res_id";
    protected static final String BUNDLE_KEY_ITEM_BUILDER = "item_builder";
    protected static final String BUNDLE_KEY_GET_ITEM_LIST_PROXY_CLAZZ = "get_item_list_proxy_clazz";
   
    protected static final String BUNDLE_KEY_EXTRAS = "extras";
    protected static final String BUNDLE_KEY_FRAGMENT_HEADER_CFG_LIST = "fragment_header_cfg_list";
    protected static final String BUNDLE_KEY_ADAPTER_CLAZZ = "adapter_clazz";
    
    protected int layoutResId; // 由参数传入的Fragment布局id
    protected ItemBuilder itemBuilder;
    /**
     * buildProxy instantiates this anew for every request, so it needs an accessible no-argument
     * constructor.
     */
    protected Class<? extends GetItemListProxy> getItemListProxyClazz;

    /**
     * The empty default stays when the arguments carry no extras.
     */
    protected Bundle extras = new Bundle();
    protected List<FragmentHeaderCfg> fragmentHeaderCfgList = new ArrayList<>();
    /**
     * Used when the arguments carry no adapter class; fillArgs may store null under its key, and
     * parseArgs then keeps this default.
     */
    protected Class<? extends BaseItemAdapter> adapterClazz = BaseItemAdapter.class;

    /**
     * 加载下一页时传给GetItemListProxy的游标
     */
    protected Object nextCursor;
    /**
     * Last hasMore reported by the proxy; updatePullMode uses it to enable load-more.
     */
    protected boolean hasNext;
    /**
     * Only headers that produced a view in buildHeaderViews; they receive request, data and error
     * notifications.
     */
    private List<FragmentHeader> fragmentHeaderList = new ArrayList<>();
    
    /**
     * Writes every setting into args and returns that same bundle; a null header list is left out
     * entirely, while null extras or a null adapter class are stored as null.
     */
    public static Bundle fillArgs(@NonNull Bundle args, 
                                  int layoutResId,
                                  ItemBuilder itemBuilder, 
                                  Class<? extends GetItemListProxy> getItemListProxyClazz,
                                  Bundle extras, List<FragmentHeaderCfg> fragmentHeaderCfgList,
                                  Class<? extends BaseItemAdapter> adapterClazz) {
        args.putInt(BUNDLE_KEY_LAYOUT_RES_ID, layoutResId);
        args.putParcelable(BUNDLE_KEY_ITEM_BUILDER, itemBuilder);
        args.putSerializable(BUNDLE_KEY_GET_ITEM_LIST_PROXY_CLAZZ, getItemListProxyClazz);
        
        args.putBundle(BUNDLE_KEY_EXTRAS, extras);
        if (fragmentHeaderCfgList != null) {
            // Copied because putParcelableArrayList takes an ArrayList.
            args.putParcelableArrayList(BUNDLE_KEY_FRAGMENT_HEADER_CFG_LIST, new ArrayList<FragmentHeaderCfg>(fragmentHeaderCfgList));
        }
        
        args.putSerializable(BUNDLE_KEY_ADAPTER_CLAZZ, adapterClazz);

        return args;
    }
    /**
     * The shorter overloads pass null for what they omit, and parseArgs then falls back to its
     * defaults.
     */
    public static Bundle fillArgs(@NonNull Bundle args, 
                                  int layoutResId,
                                  ItemBuilder itemBuilder,
                                  Class<? extends GetItemListProxy> getItemListProxyClazz,
                                  Bundle extras, List<FragmentHeaderCfg> fragmentHeaderCfgList) {
        return fillArgs(args, layoutResId, itemBuilder, getItemListProxyClazz, extras, fragmentHeaderCfgList, null);
    }
    public static Bundle fillArgs(@NonNull Bundle args, 
                           int layoutResId, 
                           ItemBuilder itemBuilder,
                           Class<? extends GetItemListProxy> getItemListProxyClazz,
                           Bundle extras, Class<? extends BaseItemAdapter> adapterClazz) {
        return fillArgs(args, layoutResId, itemBuilder, getItemListProxyClazz, extras, null, adapterClazz);
    }
    
    public static Bundle fillArgs(@NonNull Bundle args, 
                           int layoutResId, 
                           ItemBuilder itemBuilder,
                           Class<? extends GetItemListProxy> getItemListProxyClazz,
                           Bundle extras) {
        return fillArgs(args, layoutResId, itemBuilder, getItemListProxyClazz, extras, null, null);
    }
    
    /**
     * buildArgs starts from a fresh Bundle; the three-argument form leaves both extras and the
     * adapter class null.
     */
    public static Bundle buildArgs(int layoutResId, 
                            ItemBuilder itemBuilder,
                            Class<? extends GetItemListProxy> getItemListProxyClazz,
                            Bundle extras, Class<? extends BaseItemAdapter> adapterClazz) {
        return fillArgs(new Bundle(), layoutResId, itemBuilder, getItemListProxyClazz, extras, adapterClazz);
    }
    
    public static Bundle buildArgs(int layoutResId, 
                                   ItemBuilder itemBuilder,
                                   Class<? extends GetItemListProxy> getItemListProxyClazz,
                                   Bundle extras) {
        return buildArgs(layoutResId, itemBuilder, getItemListProxyClazz, extras, null);
    }
    
    public static Bundle buildArgs(int layoutResId, 
                                   ItemBuilder itemBuilder,
                                   Class<? extends GetItemListProxy> getItemListProxyClazz) {
        return buildArgs(layoutResId, itemBuilder, getItemListProxyClazz, null, null);
    }


    @Override
    protected boolean parseArgs(Bundle args) {
        // The base class checks its own arguments first; a false result there stops parsing.
        if (!super.parseArgs(args)) {
            return false;
        }

        try {
            int resId = args.getInt(BUNDLE_KEY_LAYOUT_RES_ID);
            // Zero, which getInt returns for a missing key, is rejected along with negative ids.
            if (resId <= 0) {
                Log.e(TAG, String.format("[parseArgs] INVALID: args[%s]=%s", BUNDLE_KEY_LAYOUT_RES_ID, resId));
                return false;
            }

            ItemBuilder builder = args.getParcelable(BUNDLE_KEY_ITEM_BUILDER);
            if (builder == null) {
                Log.e(TAG, String.format("[parseArgs] INVALID: args[%s]=%s", BUNDLE_KEY_ITEM_BUILDER, builder));
                return false;
            }

            Serializable serializable = args.getSerializable(BUNDLE_KEY_GET_ITEM_LIST_PROXY_CLAZZ);
            // instanceof is also false for null, so a missing proxy class rejects the arguments.
            if (! (serializable instanceof Class)) {
                Log.e(TAG, String.format("[parseArgs] INVALID: args[%s]=%s", BUNDLE_KEY_GET_ITEM_LIST_PROXY_CLAZZ, serializable));
                return false;
            }

            // Fields are assigned only after all three required values pass, so a rejected bundle
            // leaves the earlier values in place.
            layoutResId = resId;
            itemBuilder = builder;
            getItemListProxyClazz = (Class<? extends GetItemListProxy>) serializable;

            Bundle extras = args.getBundle(BUNDLE_KEY_EXTRAS);
            if (extras != null) {
                this.extras = extras;
            }
            
            ArrayList<FragmentHeaderCfg> fragmentHeaderCfgList = args.getParcelableArrayList(BUNDLE_KEY_FRAGMENT_HEADER_CFG_LIST);
            if(fragmentHeaderCfgList != null) {
                // Added to the existing list rather than replacing it.
                this.fragmentHeaderCfgList.addAll(fragmentHeaderCfgList);
            }
            
            Serializable adapterClass = args.getSerializable(BUNDLE_KEY_ADAPTER_CLAZZ);
            // Any value that is not a Class, including null, keeps the default BaseItemAdapter.
            if(adapterClass instanceof Class) {
                this.adapterClazz = (Class<? extends BaseItemAdapter>)adapterClass;
            }
            
        } catch (Exception e) {
            // Any exception while reading marks the arguments invalid.
            Log.e(TAG, String.format("[parseArgs] EXCEPTION: e=%s", e));
            e.printStackTrace();
            return false;
        }

        return true;
    }

    @NonNull
    @Override
    protected LinkedHashMap<String, View> buildHeaderViews(ViewGroup headerParentView) {
        // Base-class headers come first, then configured headers in list order, keyed by tag; a
        // repeated tag replaces the earlier view in the map, but both headers stay in
        // fragmentHeaderList.
        LinkedHashMap<String, View> headerViews = super.buildHeaderViews(headerParentView);

        for(FragmentHeaderCfg headerCfg : fragmentHeaderCfgList) {
            FragmentHeader header = headerCfg.createHeader();
            // A config that yields no header, or a header that yields no view, is skipped and gets
            // no later callbacks.
            if(header == null) {
               continue;
            }
            View headerView = header.createView(this, headerParentView, extras, headerCfg);
            if(headerView == null) {
                continue;
            }
            headerViews.put(headerCfg.tag, headerView);
            fragmentHeaderList.add(header);
        }
        
        return headerViews;
    }

    @Override
    protected BaseAdapter buildAdapter() {
        try {
            // The adapter class must declare a constructor with exactly these parameter types;
            // setAccessible allows a non-public one. Any failure is printed and null is returned.
            Constructor<? extends BaseItemAdapter> constructor = adapterClazz.getDeclaredConstructor(Context.class,
                    ItemBuilder.class, Bundle.class, 
                    BaseItem.Listener.class);
            constructor.setAccessible(true);
            // This fragment is passed as the item listener, so onUserInteract receives every
            // item's interactions.
            return constructor.newInstance(
                    getRealContext(),
                    itemBuilder,
                    extras,
                    this);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Fragment.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }

        return null;
    }

    protected BaseItemAdapter getAdapter() {
        return (BaseItemAdapter )adapter;
    }

    /**
     * Empty hook for events that items send through notifyListener_onUserInteract; subclasses
     * override it.
     */
    @Override
    public void onUserInteract(BaseItem item, Object... args) {
    }


    @Override
    protected int getLayoutResId() {
        return layoutResId;
    }

    @Override
    protected void onPostInitView() {
        super.onPostInitView();
        
        // Both settings start off; updatePullMode switches them once a result arrives with items
        // in the list.
        adapterView.setRefreshing(false);
        adapterView.setLoadMoreEnabled(false);
        showFirstLoadingPage();
        // The first load is a refresh, so no cursor is sent.
        requestItemList(true);
    }
    
    protected void showFirstLoadingPage() {
    }

    /**
     * Pull-to-refresh reloads from the first page.
     */
    @Override
    protected void onRefreshFromStart() {
        super.onRefreshFromStart();

        requestItemList(true);
    }

    /**
     * Load-more asks for the next page using nextCursor.
     */
    @Override
    protected void onRefreshFromEnd() {
        super.onRefreshFromEnd();

        requestItemList(false);
    }

    // refresh为true时从头加载，否则带上nextCursor加载下一页
    protected void requestItemList(final boolean refresh) {
        // A fresh proxy is built for each request; when it cannot be created, the request is
        // skipped.
        final GetItemListProxy getItemListProxy = buildProxy();
        if(getItemListProxy == null) {
            return;
        }
        // CallbackOnUIThread posts the result to the main thread; both handlers return early once
        // isDestroyed_ reports true, so no view is touched after that.
        getItemListProxy.getItemList(getRealContext(),
                extras,
                itemBuilder,
                refresh,
                refresh ? null : nextCursor,
                new CallbackOnUIThread<ItemListResult>() {
            
            @Override
            public void handleSuccess(@NonNull ItemListResult itemListResult) {
                if(isDestroyed_()) {
                    return;
                }
                
                onItemListGot(refresh, itemListResult);
            }
    
            @Override
            public void handleFailure(int errCode, String errMsg) {
                if(isDestroyed_()) {
                    return;
                }
                
                onReqItemListFailed(refresh, errCode, errMsg);
            }
        });
        
        // Headers are told about the request as soon as it is issued; because results are posted
        // to the main thread, this runs before either handler.
        for(FragmentHeader header : fragmentHeaderList) {
            header.onHeaderVisibleChanged(refresh);
        }
    }
    
    @Deprecated
    protected boolean isHostDestroyed() {
        Activity fragmentActivity = getActivity();
        
        if(fragmentActivity == null || fragmentActivity.isFinishing()) {
            return true;
            
        }else {
            return false;
        }
    }
    
    protected GetItemListProxy buildProxy() {
        try {
            // Needs an accessible no-argument constructor; failures are printed and null is
            // returned.
            return getItemListProxyClazz.newInstance();
        } catch (Fragment.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        
        return null;
    }
    
    protected void onItemListGot(boolean isRefresh, @NonNull ItemListResult itemListResult) {
        // The refresh indicator stops whether items arrived or not.
        adapterView.stopRefresh();

        // nextCursor changes only when more pages exist; when hasMore is false the old cursor
        // stays, but updatePullMode then turns load-more off.
        hasNext = itemListResult.hasMore;
        if(hasNext) {
            nextCursor = itemListResult.extra;
        }
        // A refresh replaces the whole list; a next-page result is appended, so 20 items followed
        // by 20 more gives 40.
        if (isRefresh) {
            getAdapter().replaceItems(itemListResult.items);

        } else {
            getAdapter().appendItems(itemListResult.items);
        }
    
        // Success passes error code 0 and the result's msg, which reach updateEmptyStateView only
        // if the list is still empty.
        updatePullMode(0, itemListResult.msg);
        for(FragmentHeader header : fragmentHeaderList) {
            header.onDataLoaded(isRefresh, itemListResult);
        }
    }
    
    protected void onReqItemListFailed(boolean isRefresh, int errCode, String errMsg) {
        adapterView.stopRefresh();
    
        // A failed next-page load keeps the items already shown; only an empty list shows the
        // error, through updateEmptyStateView.
        updatePullMode(errCode, errMsg);
    
        for(FragmentHeader header : fragmentHeaderList) {
            header.onLoadError(isRefresh, errCode, errMsg);
        }
    }
    
    protected void updatePullMode(int errCode, String errMsg) {
        // With no items, refreshing and load-more are both set off and the empty state is updated;
        // otherwise refreshing is set true and load-more follows hasNext.
        if (getAdapter().hasNoItems()) {
            adapterView.setRefreshing(false);
            adapterView.setLoadMoreEnabled(false);
            updateEmptyStateView(errCode, errMsg);
        } else {
            adapterView.setRefreshing(true);
            adapterView.setLoadMoreEnabled(hasNext);
        }
    }

    /**
     * 列表为空时回调，子类可在此显示空态或加载错误界面
     */
    protected void updateEmptyStateView(int errCode, String errMsg) {
    }
}
