/*
 * Builds a horizontal menu from a BaseMenuAdapter, with item views at even child indices and
 * dividers at odd ones, and rebuilds them whenever the adapter notifies. setAdapter subscribes
 * this bar as an Observer and fills it at once; notifyChanged on the adapter reaches update, which
 * runs the same fill. Each item view gets its adapter index as its id, and onClick uses that id to
 * fetch the item for OnMenuItemClickListener.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.profile.OutlineCount;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 水平MenuBar，可以用来实现菜单条目
 * 
 */
public class HorizontalMenuBar extends LinearLayout implements View.OnClickListener, Observer {
    // 条目监听器
    private OnMenuItemClickListener onMenuItemClickListener = null;

    // 适配器
    private BaseMenuAdapter adapter = null;

    public HorizontalMenuBar(Context context) {
        super(context);
    }

    public HorizontalMenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalMenuBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    public void setOnMenuItemClickListener(final OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    /**
     * 设置Adapter，用于填充MenuBar
     * 
     * @param adapter
     */
    public void setAdapter(final BaseMenuAdapter adapter) {
        this.adapter = adapter;
        if (this.adapter != null) {
            // A null adapter is stored, but the current children stay as they are.
            this.adapter.addObserver(this);
            updateItems();
        }
    }

    private void updateItems() {
        // Nothing changes for a null or empty adapter, so old children remain. For n items the bar
        // needs 2n - 1 children, e.g. 3 items give item, divider, item, divider, item.
        if (adapter != null && adapter.getCount() > 0) {
            // 同步子条目的数量
            int newChildCount = adapter.getCount() * 2 - 1;
            if (getChildCount() > newChildCount) {
                this.removeViews(newChildCount, getChildCount() - newChildCount);
            }
            // With 9 or more children only the first 8 stay, so items from index 4 on are rebuilt
            // with a null convertView; e.g. 6 items (11 children) keep items 0 to 3 with their
            // dividers and add items 4 and 5 anew.
            if (getChildCount() >= 9) {
                this.removeViews(8, getChildCount() - 8);
            }
            // 填充子条目
            for (int i = 0; i < newChildCount; i++) {
                View child = getChildAt(i);
                if (i % 2 == 0) {
                    if (child == null) {
                        // add item
                        child = adapter.getView(i / 2, child, this);
                        if (child != null) {
                            addView(child);
                        }
                    } else {
                        // update item
                        adapter.getView(i / 2, child, null);
                    }
                    // 配置新的条目
                    if (child != null) {
                        // The id is the adapter index, which onClick passes back as the position.
                        child.setId(i / 2);
                        child.setOnClickListener(this);
                    }
                } else {
                    // 分隔条目
                    if (child == null) {
                        // Existing odd children are kept; only missing dividers are created.
                        addView(createDivider());
                    }
                }
            }
        }
    }

    /**
     * 创建一个分隔View
     * 
     * @return
     */
    private View createDivider() {
        // A full-height line whose width comes from Tools.getPixFromDip(0.5f, ...) and whose top
        // and bottom margins come from a dimension resource.
        int paddingValue = (int) this.getResources().getDimension(R.dimen.hor_menu_bar_top_bottom_padding);
        View view = new View(this.getContext());
        LinearLayout.LayoutParams divideLp = new LinearLayout.LayoutParams(Tools.getPixFromDip(0.5f, this.getContext()),
                LayoutParams.FILL_PARENT);
        divideLp.setMargins(0, paddingValue, 0, paddingValue);
        view.setLayoutParams(divideLp);
        view.setBackgroundResource(R.drawable.hor_menu_divider);
        return view;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        if (this.onMenuItemClickListener != null) {
            // The item is looked up by the clicked view's id; the last argument is always 0.
            this.onMenuItemClickListener.onMenuItemClick(v, adapter.getItem(v.getId()), v.getId(), 0);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
     */
    @Override
    public void update(Observable observable, Object data) {
        updateItems();
    }

    /**
     * 菜单条目点击事件
     * 
     */
    public interface OnMenuItemClickListener {
        public void onMenuItemClick(final View view, final OutlineCount menuItem, final int position, final int index);
    }

    /**
     * 菜单条适配器
     * 
     */
    public abstract class BaseMenuAdapter extends Observable {

        @Override
        protected final void setChanged() {
            super.setChanged();
        }

        /**
         * java.util.Observable notifies only when its changed flag is set, so setChanged must come
         * first; notifyObservers then clears the flag and calls each observer's update.
         */
        public void notifyChanged() {
            super.setChanged();
            super.notifyObservers();
        }

        public abstract int getCount();

        public abstract OutlineCount getItem(int index);

        public abstract View getView(int index, View convertView, ViewGroup parent);
    }

    /**
     * 菜单条目适配器
     * 
     */
    public class SimpleMenuAdapter extends BaseMenuAdapter {
        private List items = null;
        private LayoutInflater inflater = null;

        /**
         * As a non-static inner class it can only be created through an existing HorizontalMenuBar
         * instance.
         */
        public SimpleMenuAdapter(Context context, ArrayList items) {
            super();
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return this.items != null ? this.items.size() : 0;
        }

        @Override
        public OutlineCount getItem(int position) {
            // A null list, a negative position or one past the end gives null.
            return (this.items != null) && (this.items.size() > position) && position >= 0 ? (OutlineCount) this.items.get(position) : null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OutlineCount outline = this.getItem(position);
            View holder = convertView;
            // A missing item yields null even when convertView was given, so the bar neither adds
            // nor changes a view for it.
            if (outline == null) {
                holder = null;
            } else {
                if (convertView == null) {
                    holder = this.inflater.inflate(R.layout.view_menu_item, parent, false);
                }
                // 标题
                TextView txt = (TextView) holder.findViewById(R.id.menu_txt);
                txt.setText(outline.typeName);
                // 消息数目
                TextView countTxt = (TextView) holder.findViewById(R.id.menu_num);
                // Counts above 99 show as 99+, e.g. 120; a count of 42 shows as 42.
                if (outline.count > 99) {
                    countTxt.setText("99+");
                } else {
                    countTxt.setText("" + outline.count);
                }

                // Both branches set all three visibilities, so a reused view never keeps the other
                // style; type 0 shows only the more view.
                if (outline.type == 0) {
                    // 更多的特殊样式
                    holder.findViewById(R.id.menu_more).setVisibility(View.VISIBLE);
                    holder.findViewById(R.id.menu_txt).setVisibility(View.GONE);
                    holder.findViewById(R.id.menu_num).setVisibility(View.GONE);
                } else {
                    holder.findViewById(R.id.menu_more).setVisibility(View.GONE);
                    holder.findViewById(R.id.menu_txt).setVisibility(View.VISIBLE);
                    holder.findViewById(R.id.menu_num).setVisibility(View.VISIBLE);
                }
            }
            return holder;
        }
    }
}
