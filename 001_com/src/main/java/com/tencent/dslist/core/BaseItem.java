/*
 * Base for list items that pair a raw data object with layout metadata, a view type and a type
 * string. convert is final: it installs a root click handler that forwards to onClick, then leaves
 * view binding to convert2, so subclasses bind only in convert2. Interactions inside an item reach
 * the host through notifyListener_onUserInteract, which does nothing until setListener is called;
 * BaseItemAdapter sets the listener each time an item is fetched.
 */
package com.tencent.dslist.core;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * ListView/RecyclerView的item的基类<br>
 * @param <T> 每个操作项的原始数据对象的类型
 */
public abstract class BaseItem<T> implements Item {

    protected final Context context;
    @Nullable
    protected final Bundle extras;
    @NonNull
    protected final T rawData;
    /**
     * 提供item的布局资源id
     */
    protected final ItemMetaData metaData;

    protected final int viewType;
    protected final String type;

    /**
     * Replaced by setListener; while null, interaction events are dropped.
     */
    protected Listener listener;
    
    public BaseItem(Context context, @Nullable Bundle extras, @NonNull T rawData, ItemMetaData metaData, int viewType, String type) {
        this.context = context;
        this.extras = extras;
        this.rawData = rawData;
        this.metaData = metaData;
        this.viewType = viewType;
        this.type = type;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public int getLayoutResId() {
        // The layout comes from metaData, so metaData must be non-null whenever the layout is
        // asked for.
        return metaData.getLayoutResId();
    }

    public String getType() {
        return type;
    }

    @NonNull
    public T getRawData() {
        return rawData;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The args go to the listener unchanged, together with this item.
     */
    protected void notifyListener_onUserInteract(Object... args) {
        if (listener != null) {
            listener.onUserInteract(this, args);
        }
    }

    @Override
    public final void convert(ViewHolder holder, int position, int kind, boolean isScrolling) {
        // A new click listener is set on every convert and replaces any left on a recycled view by
        // the item that used it before.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseItem.this.onClick(context);
            }
        });
        convert2(holder, position, kind, isScrolling);
    }

    protected abstract void convert2(ViewHolder holder, int position, int kind, boolean isScrolling);

    /**
     * item的根视图被点击时回调
     */
    public abstract void onClick(Context context);


    public interface Listener {
        /**
         * item内部用户交互的回调
         */
        void onUserInteract(BaseItem baseItem, Object... args);
    }
}
