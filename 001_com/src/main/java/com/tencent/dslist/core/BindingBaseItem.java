/*
 * Item base that binds its view with Android data binding. convert2 binds the item's root view and
 * sets context, extras and rawData on the binding by calling setters by name through ReflectUtils.
 * It then passes the binding to bindItem for any further work. The item layout therefore has to be
 * a data-binding layout.
 */
package com.tencent.dslist.core;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.tencent.dsutils.misc.ReflectUtils;

/**
 * 通过DataBinding绑定视图的ListView/RecyclerView的item的基类
 * @param <T> 每个操作项的原始数据对象的类型
 * @param <V> item布局对应的binding类型
 */
public class BindingBaseItem<T, V extends ViewDataBinding> extends BaseItem<T> {

    public BindingBaseItem(Context context, Bundle extras, T rawData, ItemMetaData metaData, int viewType, String type) {
        super(context, extras, rawData, metaData, viewType, type);
    }

    /**
     * Root clicks do nothing unless a subclass overrides onClick.
     */
    @Override
    public void onClick(Context context) {

    }

    @Override
    protected void convert2(ViewHolder holder, int position, int kind, boolean isScrolling) {
        V binding = DataBindingUtil.bind(holder.getItemView());

        ReflectUtils.invokeMethod(binding, "setContext", new Object[]{context},
                new Class[]{Context.class});
        ReflectUtils.invokeMethod(binding, "setExtras", new Object[]{extras},
                new Class[]{Bundle.class});
        // The parameter type comes from rawData's runtime class, so rawData must be non-null, as
        // BaseItem's annotation requires.
        ReflectUtils.invokeMethod(binding, "setRawData", new Object[]{rawData}, 0, new Class[]{rawData.getClass()});

        bindItem(binding, position, kind, isScrolling);
    }

    protected void bindItem(V binding, int position, int kind, boolean isScrolling) {

    }
}
