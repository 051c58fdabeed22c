/*
 * Generic list adapter over a List<T> that leaves view recycling to ViewHolder.get and item
 * binding to subclasses. getView gets a holder for the row, calls bindViewHolder with the item at
 * that position, and returns the holder's view. setData swaps the list and refreshes the list
 * view.
 */
package com.tencent.gamemgc.activity.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用Adapter
 */
public abstract class CommonAdapter<T> extends BaseAdapter
{
    /**
     * 上下文对象
     */
    protected Context        context;

    /**
     * 数据源
     */
    protected List<T>        data;

    /**
     * 适配器项目布局id
     */
    protected final int      itemLayoutId;

    public CommonAdapter(Context context, List<T> data, int itemLayoutId)
    {
        this.context = context;
        this.data = data;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount()
    {
        // data must not be null; getCount calls size on it.
        return data.size();
    }

    @Override
    public long getItemId(int position)
    {
        // The id is just the position, so an id does not follow its item after setData.
        return position;
    }

    @Override
    public T getItem(int position)
    {
        return data.get(position);
    }

    @Override
    public View getView(int position,  View convertView, ViewGroup parent) {
        // ViewHolder.get receives the recycled convertView and the layout id, and getConvertView
        // returns the view the list will show.
        ViewHolder mViewHolder = createViewHolder(position, convertView, parent);
        bindViewHolder(mViewHolder, getItem(position), position);
        return mViewHolder.getConvertView();
    }

    /**
     * 绑定viewholder
     * 
     * @param viewHolder 绑定对象
     * @param object  实体object
     * @param position  位置
     */
    public abstract void bindViewHolder(ViewHolder viewHolder, T object, int position);

    /**
     * 创建ViewHolder
     * 
     * @param position  位置
     */
    private ViewHolder createViewHolder(int position,  View convertView, ViewGroup parent) {
        return ViewHolder.get(context, convertView, parent, itemLayoutId, position);
    }

    /**
     * 设置数据源
     */
    public void setData(List<T> data)
    {
        // Keeps the caller's list itself, not a copy; notifyDataSetChanged makes the list ask for
        // getCount and getView again.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 获取数据源
     * 
     * @return  数据源
     */
    public List<T> getData()
    {
        return data;
    }
}
