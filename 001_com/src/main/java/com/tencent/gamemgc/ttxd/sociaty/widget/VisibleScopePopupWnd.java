/*
 * A popup that lists scope options, each an int value with a label, with a check box marking the
 * selected one. It is as wide as the screen, has a transparent background, and is set to dismiss
 * on outside touches. setItems gives the options to the adapter. selectScope(value) marks the
 * options that match, notifies the listener for each match, and clears the rest. Tapping a row
 * marks it selected, notifies the listener, clears the other options, and dismisses the popup.
 * When no listener is set, a no-op listener receives the callbacks.
 */
package com.tencent.gamemgc.ttxd.sociaty.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.activity.topic.CommonAdapter;
import com.tencent.gamemgc.activity.topic.ViewHolder;
import com.tencent.gamemgc.common.util.DeviceUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 可见范围选择器
 */
public class VisibleScopePopupWnd extends PopupWindow {
    /**
     * Created with an empty list in initView. Its data is replaced through setItems.
     */
    private ItemAdapter adapter;
    private Listener listener;

    private ListView listView;
    /**
     * No-op fallback returned by getListener whenever no listener has been set.
     */
    private Listener defaultListener = new ListenerAdapter();

    public VisibleScopePopupWnd(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setOutsideTouchable(true);// 设置点击空白处消失
        // Not focusable, so the popup does not take input focus from the window behind it.
        setFocusable(false);
        setWidth(DeviceUtils.getScreenWidth(context));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(View.inflate(context, R.layout.mgc_feed_select_visible_scope, null));
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // The list starts empty, so rows appear only after setItems.
        List<ItemData> items = new LinkedList<VisibleScopePopupWnd.ItemData>();
        
        adapter = new ItemAdapter(context, items, R.layout.mgc_listitem_feed_select_visible_scope);

        listView = (ListView) getContentView().findViewById(R.id.listview);
        listView.setAdapter(adapter);
    }

    public void setItems(List<ItemData> items) {
        adapter.setData(items);
    }

    /**
     * Does nothing when the data is null or empty. Each item whose value matches is selected and
     * triggers a listener call, so duplicate values give several calls. For example, with values
     * 0, 1, 2 and the argument 1, only the middle item is selected and the listener fires once.
     */
    public void selectScope(int value) {
        if (adapter.getData() != null && !adapter.getData().isEmpty()) {
            List<ItemData> list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).value == value) {
                    list.get(i).selected = true;
                    getListener().onItemSelected(list.get(i));
                } else {
                    list.get(i).selected = false;
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Lets callers of onItemSelected skip a null check.
     */
    private Listener getListener() {
        return listener != null ? listener : defaultListener;
    }

    public static interface Listener {
        void onItemSelected(ItemData item);
    }

    public static class ListenerAdapter implements Listener {
        @Override
        public void onItemSelected(ItemData item) {

        }
    }

    /**
     * selected is private, but the outer class and its adapter read and write it directly.
     */
    public static class ItemData {
        public int value;
        public String text;
        private boolean selected;

        public ItemData(int value, String text) {
            this.value = value;
            this.text = text;
        }
    }

    class ItemAdapter extends CommonAdapter<ItemData> {

        public ItemAdapter(Context context, List<ItemData> list, int resId) {
            super(context, list, resId);
        }

        @Override
        public void bindViewHolder(ViewHolder viewHolder, final ItemData data, int position) {
            TextView itemName = (TextView) viewHolder.getView(R.id.tv_item);
            itemName.setText(data.text);

            CheckBox imb = (CheckBox) viewHolder.getView(R.id.imb_is_selected);
            imb.setChecked(data.selected);

            // The listener is called before the other items are cleared, so at that moment they
            // still carry their old flags. notifyDataSetChanged is not called here, so the check
            // boxes change on the next bind.
            viewHolder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.selected = true;
                    getListener().onItemSelected(data);

                    // adapter is the outer field, which holds this same adapter instance, so this
                    // walks the list being displayed.
                    for(ItemData item: adapter.getData()) {
                        if(item == data) {
                            continue;
                        }
                        item.selected = false;
                    }
                    dismiss();
                }

            });
        }
    }
}
