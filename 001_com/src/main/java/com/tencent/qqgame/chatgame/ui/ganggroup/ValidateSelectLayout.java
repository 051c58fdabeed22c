/*
 * Presents a two-row list for picking a validation option and marks the row whose value equals the
 * current choice. The constructor normalises the incoming type, initViews builds the rows with
 * their values, and OptionAdapter renders them with a selection mark; item clicks go to
 * ValidateSelectItemClickListener. The marked value is fixed when the adapter is built.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择验证方式窗口
 * 
 */
public class ValidateSelectLayout extends BaseFloatPanel {
    private ListView listView;
    /**
     * Current choice; the constructor maps an incoming 0 to 2 and keeps any other value as given.
     */
    int selectedType = 2;

    public ValidateSelectLayout(Context context, int validateType) {
        super(context);
        if (validateType == 0) {
            selectedType = 2;
        } else {
            selectedType = validateType;
        }
        setup(context);
    }

    private void setup(Context context) {
        setTitleRes(R.string.chatplug_gang_validateselect_title);
        setTitleMode(2);
        setCloseVisible(View.GONE);

        setContentView(R.layout.chatplug_gang_validate_select);

        initViews();
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.validate_select_list);
        listView.setOnItemClickListener(new ValidateSelectItemClickListener(
                this));
        OptionAdapter adapter = new OptionAdapter(getContext(), selectedType);

        List items = new ArrayList();

        // Builds two rows: index 0 holds value 2 with the allow-all label, and index 1 holds value
        // 1 with the not-allow label. Example: validateType 0 becomes 2 and marks the first row,
        // while a value matching neither, such as 5, marks no row.
        for (int i = 0; i < 2; i++) {
            OptionItem item = new OptionItem();
            // The item is added before its fields are set; the list holds the same object, so the
            // later assignments still show.
            items.add(item);
            if (i == 0) {
                item.label = getContext().getResources().getString(
                        R.string.chatplug_gang_validate_allow_all);
                item.value = 2;
            } else if (i == 1) {
                item.label = getContext().getResources().getString(
                        R.string.chatplug_gang_validate_not_allow);
                item.value = 1;
            }
        }

        adapter.setItems(items);
        listView.setAdapter(adapter);
    }

    private static class OptionAdapter extends BaseAdapter {
        private Context context = null;
        /**
         * Set once in the constructor; nothing in this adapter changes it afterwards.
         */
        private int selectedValue = 0;
        private List items = new ArrayList();

        public OptionAdapter(Context context, int selectedValue) {
            this.context = context;
            this.selectedValue = selectedValue;
        }

        public final void setItems(List items) {
            // Copies into the adapter's own list, so later changes to the caller's list do not
            // reach it; null leaves it empty.
            this.items.clear();

            if (items != null) {
                this.items.addAll(items);
            }
        }

        /**
         * 获取到items的数量.
         */
        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * 
         * 根据索引获取Item
         * 
         * @param position
         */
        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        /**
         * 
         * 获取Item的Id
         * 
         * @param position
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * 
         * 获取Item的View
         * 
         * @param position
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View result = convertView;

            if (result == null) {
                // A recycled convertView is reused as is; only a missing one is inflated, without
                // a parent.
                result = LayoutInflater.from(context).inflate(
                        R.layout.chatplug_gang_validate_select_item, null);

            }

            OptionItem item = (OptionItem) getItem(position);

            TextView nameView = (TextView) result
                    .findViewById(R.id.validate_select_item_name);
            nameView.setText(item.label);

            View selected = result
                    .findViewById(R.id.validate_select_item_selected);
            // Visibility is set in both branches because a recycled row may still carry the
            // previous row's mark.
            if (item.value == selectedValue) {
                selected.setVisibility(View.VISIBLE);
            } else {
                selected.setVisibility(View.GONE);
            }

            return result;
        }
    }

    static class OptionItem {
        public String label;
        public int value;

        /**
         * Private constructor, so items are created only inside ValidateSelectLayout.
         */
        private OptionItem() {
        }
    }
}
