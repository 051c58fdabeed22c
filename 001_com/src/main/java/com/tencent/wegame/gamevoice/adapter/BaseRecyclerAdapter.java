/*
 * Abstract RecyclerView adapter base that keeps the Context and item list given at construction in
 * protected fields for subclasses.
 */
package com.tencent.wegame.gamevoice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<Data, T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {

    protected Context context;
    protected List<Data> data;

    public BaseRecyclerAdapter(Context context, List<Data> data) {
        this.context = context;
        this.data = data;
    }
}
