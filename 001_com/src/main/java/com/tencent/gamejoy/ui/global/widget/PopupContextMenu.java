/*
 * Builds a list-style popup menu whose rows come from string resources, and identifies each row by
 * the resource id it was added with. addItem appends to two parallel lists, labels and menuIds, so
 * a row's label and its id share one index. show wraps labels in a new CustomAdapter, attaches it
 * to the list view inflated in the constructor, and opens the window at the configured gravity and
 * offsets. The adapter reads the outer menu's check mark, disabled and divider settings each time
 * it binds a row. dismiss closes the window and drops the lists, inflater, list view and context.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.gamejoy.R;

import java.util.ArrayList;

public class PopupContextMenu {
    /**
     * Binds one row per label. Position i reads items for the text and the outer menuIds for the
     * id, so both lists must keep the same length and order.
     */
    public class CustomAdapter extends BaseAdapter {
        private ArrayList items = null;

        public CustomAdapter(ArrayList arraylist) {
            items = null;
            items = arraylist;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {
            MenuItemHolder menuitemholder;
            // A recycled row already carries its MenuItemHolder as its tag, so the child lookups
            // and the size overrides below run only when a row is first inflated.
            if (view == null) {
                view = inflater.inflate(R.layout.popup_menu_list_item, null);
                menuitemholder = new MenuItemHolder();
                menuitemholder.icon = (ImageView) view.findViewById(R.id.imageview);
                menuitemholder.text = (TextView) view.findViewById(R.id.textview);
                menuitemholder.divider1 = view.findViewById(R.id.divider1);
                menuitemholder.divider2 = view.findViewById(R.id.divider2);
                view.setTag(menuitemholder);
                // Unit 0 is pixels. The default of -1 skips the override, so the layout's own text
                // size applies.
                if (itemTextSize > 0.0F)
                    menuitemholder.text.setTextSize(0, itemTextSize);
                // The default of -3 is not positive, so rows keep the layout height unless
                // itemHeight is set above zero.
                if (itemHeight > 0)
                    menuitemholder.text.setHeight(itemHeight);
            } else {
                menuitemholder = (MenuItemHolder) view.getTag();
            }
            // This is the string resource id passed to addItem. For example, the first item added
            // has its id at index 0, beside its label.
            int id = ((Integer) menuIds.get(i)).intValue();
            // When check marks are on, unmatched rows use INVISIBLE so the icon keeps its space
            // and the labels stay aligned. When they are off, the icon is removed from the layout.
            // checkedId starts at -1.
            if (showCheckMark) {
                if (checkedId == id)
                    menuitemholder.icon.setVisibility(View.VISIBLE);
                else
                    menuitemholder.icon.setVisibility(View.INVISIBLE);
            } else {
                menuitemholder.icon.setVisibility(View.GONE);
            }
            
            // contains boxes id to an Integer, so disabledIds must hold Integer values to match.
            // Both the row and its text are switched each time, because a recycled row may come
            // from a disabled entry.
            if (disabledIds.contains(id)) {
                view.setEnabled(false);
                menuitemholder.text.setEnabled(false);
            } else {
                view.setEnabled(true);
                menuitemholder.text.setEnabled(true);
            }
            
            // The last-row check comes first, so a last row listed in doubleDividerIds still gets
            // no divider. A double-divider row shows only divider2, and other rows show divider1
            // only when showDivider is true.
            if (getCount() - 1 == i) {
                menuitemholder.divider1.setVisibility(View.GONE);
                menuitemholder.divider2.setVisibility(View.GONE);
            } else if (doubleDividerIds.contains(id)) {
                menuitemholder.divider1.setVisibility(View.GONE);
                menuitemholder.divider2.setVisibility(View.VISIBLE);
            } else {
                if (showDivider) {
                    menuitemholder.divider1.setVisibility(View.VISIBLE);
                } else {
                    menuitemholder.divider1.setVisibility(View.GONE);
                }
                menuitemholder.divider2.setVisibility(View.GONE);
            }
            
            String label = (String) items.get(i);
            menuitemholder.text.setText(label);
            return view;
        }

        /**
         * The row count follows items, so rows exist only for labels that were added.
         */
        @Override
        public int getCount() {
            if (items == null)
                return 0;
            else
                return items.size();
        }

        @Override
        public Object getItem(int i) {
            if (items == null)
                return null;
            else
                return items.get(i);
        }

        /**
         * Returns the position, not the menu id; the menu id is in menuIds at the same position.
         */
        @Override
        public long getItemId(int i) {
            return (long) i;
        }

    }

    /**
     * Callback for a chosen entry. setOnContextMenuSelectListener passes it to a
     * PopupContextMenuItemClickListener together with this menu.
     */
    public static interface OnContextMenuSelectListener {
        public abstract void onContextMenuSelect(int i);
    }

    /**
     * Cached child views of one row, stored as that row's tag.
     */
    private static class MenuItemHolder {
        public ImageView icon;
        public TextView text;
        View divider1;
        View divider2;
    }

    /**
     * offsetX, offsetY and gravity are passed unchanged to showAtLocation in show.
     */
    private int offsetX = 0;
    private int offsetY = 0;
    private int gravity = Gravity.CENTER;
    private float itemTextSize = -1;
    private int itemHeight = -3;
    private int itemWidth = -3;
    int checkedId = -1;
    private boolean showCheckMark = false;
    private boolean showDivider = true;

    /**
     * Entries are compared against row ids in getView, so they are resource ids, not positions.
     */
    ArrayList disabledIds = new ArrayList();//禁用的项
    private ArrayList doubleDividerIds = new ArrayList();//需加长分割线的项

    CustomAdapter adapter;
    /**
     * Row labels, index-aligned with menuIds. show hands this same list to the adapter.
     */
    private ArrayList labels = new ArrayList();
    ArrayList menuIds = new ArrayList(); //记录每一项的ID
    LayoutInflater inflater = null;
    private ListView listView = null;

    private PopupWindow popupWindow = null;
    private Context context = null;

    /**
     * Only the application context taken from the caller is stored; it is used for strings,
     * inflation and the window. The window wraps its content and is focusable.
     */
    public PopupContextMenu(Context context) {
        this.context = null;
        inflater = null;
        listView = null;
        popupWindow = null;
        this.context = context.getApplicationContext();
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_menu_layout, null);
        listView = (ListView) view.findViewById(R.id.listview);
        popupWindow = new PopupWindow(this.context);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setContentView(view);
        // A failure while loading the background drawable is printed and ignored, and the window
        // is left without that background.
        try {
            popupWindow.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.trans));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument is a string resource id. Its text becomes the label and the id itself becomes
     * the row's menu id, both appended at the same index.
     */
    public void addItem(int localId) {
        labels.add(this.context.getString(localId));
        menuIds.add(localId);
    }

    /**
     * With no items nothing is shown. Otherwise a fresh adapter is built on every call, so items
     * added since the last show appear.
     */
    public void show(View anchor) {
        if (labels.size() == 0) {
            return;
        } else {
            adapter = new CustomAdapter(labels);
            listView.setAdapter(adapter);
            if (popupWindow != null) {
                popupWindow.showAtLocation(anchor, gravity, offsetX, offsetY);
            }
            return;
        }
    }

    /**
     * Has an effect only while listView exists, which is before dismiss. A later call replaces the
     * earlier click listener.
     */
    public void setOnContextMenuSelectListener(
            OnContextMenuSelectListener onContextMenuSelectListener) {
        if (listView != null) {
            listView.setOnItemClickListener(new PopupContextMenuItemClickListener(this,
                    onContextMenuSelectListener));
        }
    }

    /**
     * Closes the window first, then empties and nulls both lists and drops the inflater, list view
     * and context. Every step is guarded by a null check, so a second call changes nothing.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        if (labels != null) {
            labels.clear();
            labels = null;
        }
        if (menuIds != null) {
            menuIds.clear();
            menuIds = null;
        }
        inflater = null;
        listView = null;
        context = null;
    }

}
