/*
 * A popup list menu attached to an anchor view. Each row shows a DropdownMenuItem's text with its
 * icon on the left. Tapping a row dismisses the popup and then runs that item's listener. onCreate
 * inflates the layout and configures listView. Until it has run, listView is null and setAdapter
 * and addItems do nothing. addItems creates a SimpleMenuAdapter on first use and appends to it
 * afterwards.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.ui.widget.BetterPopupWindow;
import com.tencent.gamejoy.R;

import java.util.List;

public class DropDownMenu extends BetterPopupWindow implements AdapterView.OnItemClickListener {
    private ListView listView;

    /**
     * Receives the tapped item itself, so one listener can serve several items.
     */
    public static interface OnMenuItemClickListener {
        void onMenuItemClick(DropdownMenuItem menu);
    }

    public static class DropdownMenuItem {
        String text;
        int icon;
        OnMenuItemClickListener listener;

        public DropdownMenuItem(String text, int icon, OnMenuItemClickListener listener) {
            this.text = text;
            this.icon = icon;
            this.listener = listener;
        }

        /**
         * A null listener makes the item inert, though tapping it still closes the menu.
         */
        public void invoke() {
            if (listener != null) {
                listener.onMenuItemClick(this);
            }
        }
    }

    /**
     * Builds plain TextView rows and casts every item to DropdownMenuItem, so only such items may
     * be added.
     */
    public static class SimpleMenuAdapter extends ArrayAdapter {

        public SimpleMenuAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // New rows are styled once; recycled rows keep that styling and only get new text and
            // an icon below.
            if (convertView == null) {
                v = new TextView(getContext());
                TextView textView = (TextView) v;
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                textView.setBackgroundResource(R.drawable.selector_btn_gamecircle_neayby_popmenu);
                textView.setTextColor(0xFF5A5A5A);
                // Padding equals the text size in pixels, so the 15 dp text gets 15 dp of padding
                // on every side at any density.
                int padding = (int) textView.getTextSize();
                textView.setPadding(padding, padding, padding, padding);
            }

            DropdownMenuItem menu = (DropdownMenuItem) getItem(position);
            TextView textView = (TextView) v;
            textView.setText(menu.text);
            // icon is a drawable resource id shown left of the text; 0 shows no drawable.
            textView.setCompoundDrawablesWithIntrinsicBounds(menu.icon, 0, 0, 0);

            return v;
        }
    }

    public DropDownMenu(View anchor) {
        super(anchor);
    }

    @Override
    protected void onCreate() {
        // inflate layout
        ViewGroup root = (ViewGroup) View.inflate(anchor.getContext(), R.layout.popup_menu_layout, null);

        listView = ((ListView) root.findViewById(R.id.listview));
        // A fixed width of 180 dp converted to pixels, for example 360 px at density 2.0.
        listView.getLayoutParams().width = (int) (180 * anchor.getResources()
                .getDisplayMetrics().density);
        listView.setDivider(anchor.getContext().getResources().getDrawable(R.drawable.app_divider_h_gray));
        listView.setSelector(R.drawable.trans);
        listView.setOnItemClickListener(this);

        setContentView(root);
    }

    public void setAdapter(ListAdapter adapter) {
        if (listView != null) {
            listView.setAdapter(adapter);
        }
    }

    public void addItems(List menus) {
        if (listView != null) {
            // The adapter is created on the first addItems call and later calls append to it. The
            // cast below requires any adapter given to setAdapter to be a SimpleMenuAdapter.
            if (listView.getAdapter() == null) {
                SimpleMenuAdapter adapter = new SimpleMenuAdapter(listView.getContext());
                listView.setAdapter(adapter);
            }

            ((SimpleMenuAdapter) listView.getAdapter()).addAll(menus);
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Dismissing first closes the popup even if the lookup or the listener below throws.
        dismiss();
        // Exceptions from the casts or the listener are printed and not passed on to the list's
        // click handling.
        try {
            ((DropdownMenuItem) ((SimpleMenuAdapter) listView.getAdapter()).getItem(position)).invoke();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
