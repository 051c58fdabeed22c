/*
 * Backs a single-choice topic bar in which each topic becomes a CheckBox whose id is its position,
 * and every box reports its clicks to the adapter. The adapter tracks the selected position and
 * the box currently showing it. It asks the OnSubClickListener whether a new choice is allowed,
 * then restores or moves the check to match. The item list is shared with the caller, which
 * mutates it and calls notifyDataSetChanged.
 */
package com.tencent.gamemgc.generalgame.news;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.tencent.gamejoy.R;

import java.util.List;

public class SortSubAdapter extends BaseAdapter implements View.OnClickListener {
    private List<TopicSubItem> items;
    private Context context;
    /**
     * The first position ever bound becomes the default selection.
     */
    private boolean firstBind = true;
    private CheckBox selectedBox;
    /**
     * Stays -1 until the first bind, so no box is checked before then.
     */
    private int selectedPosition = -1;
    private OnSubClickListener itemClickListener;

    public SortSubAdapter(final Context context, List<TopicSubItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnSubClickListener(OnSubClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        if (convertView == null) {
            // The context must be an Activity, because the inflater is taken from it.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.mgc_news_sort_sub_item,
                null);
            holder = new ViewHolder2();

            holder.checkBox = (CheckBox) convertView.findViewById(R.id.news_topic_subname);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        TopicSubItem item = items.get(position);
        holder.checkBox.setText(item.name);
        // The position is stored as the view id, so onClick and the listener can recover the topic
        // index.
        holder.checkBox.setId(position);

        // 设置checkBox为单选模式
        holder.checkBox.setOnClickListener(this);

        if (firstBind) { // 默认选中第一个topic
            firstBind = false;
            selectedPosition = position;
        }
        holder.checkBox.setChecked(position == selectedPosition);
        // Recycled boxes change position, so selectedBox follows whichever box shows
        // selectedPosition and is dropped when its box now shows another position.
        if (position == selectedPosition) {
            selectedBox = holder.checkBox;
        } else if (selectedBox == holder.checkBox) {
            selectedBox = null;
        }

        return convertView;
    }

    private static class ViewHolder2 {
        CheckBox checkBox;
    }

    public static class TopicSubItem {
        public String name;
    }

    @Override
    public void onClick(View checkBox) {
        // A CheckBox toggles itself before its click listener runs, so each branch resets the
        // state. Clicking the selected box re-checks it, and a refused change unchecks the new
        // box. An allowed change unchecks the previous box and records the new position.
        boolean checkChanged = checkBox != selectedBox;
        boolean allow = true;
        if (itemClickListener != null) {
            allow = itemClickListener.onClick(checkBox, checkChanged);
        }

        if (checkChanged) {
            if (allow) {
                if (selectedBox != null) {
                    selectedBox.setChecked(false);
                }
                selectedBox = (CheckBox) checkBox;
                selectedPosition = checkBox.getId();
            } else {
                ((CheckBox) checkBox).setChecked(false);
            }
        } else {
            ((CheckBox) checkBox).setChecked(true);
        }
    }


    public interface OnSubClickListener {
        /**
         * Receives the clicked box and whether it differs from the current selection; the return
         * value decides whether the selection moves.
         */
        public boolean onClick(View view, boolean checkChanged);
    }
}
