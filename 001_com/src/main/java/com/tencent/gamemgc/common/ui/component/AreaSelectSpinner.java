/*
 * Drop-down popup that lists area names and marks one of them as selected with an icon. setAreas
 * rebuilds the item list, sizes the popup and refreshes the adapter. A row tap moves the mark,
 * reports the position and name to the listener, and then closes the popup. The adapter is backed
 * by the same items list, so changes to that list show after notifyDataSetChanged.
 */
package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.gamejoy.R;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectSpinner extends PopupWindow implements AdapterView.OnItemClickListener {

    static final String TAG = AreaSelectSpinner.class.getSimpleName();

    private ListView listView;

    private List<AreaItem> items = new ArrayList<AreaItem>();

    private AreaAdapter adapter;

    private OnItemSelectListener selectListener;

    private Context context;

    public AreaSelectSpinner(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // A tap outside the popup reaches it, and the popup can take focus.
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth((int) context.getResources().getDimension(R.dimen.mgc_area_selector_dialog_width));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        View view = View.inflate(context, R.layout.mgc_dialog_area_spinner, null);
        setContentView(view);
        // Fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x0));

        listView = (ListView) getContentView().findViewById(R.id.listview);
        adapter = new AreaAdapter(context, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The mark moves before the listener runs, so the listener sees the popup already updated.
        selectItem(position);
        if (selectListener != null) {
            AreaItem item = (AreaItem) parent.getItemAtPosition(position);
            selectListener.onItemSelected(position, item.name);
        }
        // Closing the popup also fires its dismiss listener.
        dismiss();
    }

    /**
     * An index outside 0 to size-1, such as -1, leaves every item unmarked.
     */
    public void setAreas(List<String> areas, int selectIndex) {
        items.clear();

        for (int i = 0; i < areas.size(); i++) {
            AreaItem item = new AreaItem();
            item.name = areas.get(i);
            if (i == selectIndex) {
                item.selected = true;
            }
            items.add(item);
        }

        // More than three items: limit the popup to three rows
        if (items.size() > 3) {
            // Height is three item heights plus 10 pixels. With a 48-pixel item height that gives
            // 154 pixels, and the list scrolls for the other rows.
            setHeight((int) (3 * context.getResources().getDimension(R.dimen.mgc_area_selector_dialog_item_height)) + 10);
        } else {
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }

        adapter.notifyDataSetChanged();
    }

    public void selectItem(int pos) {
        // An index at or past the end is ignored, and the old mark stays.
        if(items != null && pos < items.size()) {
            for (int i = 0; i < items.size(); i++) {
                AreaItem item = items.get(i);
                item.selected = false;
            }
            items.get(pos).selected = true;
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        selectListener = listener;
    }

    private static class AreaItem {

        String name;

        boolean selected;
    }

    private static class AreaAdapter extends ArrayAdapter<AreaItem> {

        private ViewHolder holder;

        public AreaAdapter(Context context, List<AreaItem> items) {
            // Resource id 0 is never inflated, because getView builds each row itself.
            super(context, 0, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row reuses the holder stored in its tag, which saves the view lookups.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.mgc_list_item_area_spinner, null);
                holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.tv_item);
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_is_selected);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            AreaItem item = getItem(position);
            holder.text.setText(item.name);
            // The icon is set to GONE on the other rows as well as VISIBLE on the selected one,
            // because recycled rows keep their previous state.
            if (item.selected) {
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                holder.icon.setVisibility(View.GONE);
            }

            return convertView;
        }

        static class ViewHolder {

            TextView text;

            ImageView icon;
        }
    }

    public interface OnItemSelectListener {

        void onItemSelected(int position, String name);
    }
}
