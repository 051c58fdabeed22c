/*
 * List adapter that shows the panel's moreItems as dropdown rows, each with a type name and a
 * count, and attaches a DropdownItemClickListener to each row. It reads the panel's list directly
 * on every call, so changes to moreItems show up the next time the list is drawn.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.profile.OutlineCount;

class HorizontalMenuAdapter extends BaseAdapter {

    HorizontalMenuAdapter(HorizontalMenuPanel hMenuPanel) {
        panel = hMenuPanel;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View Temp = convertView;
        // A position past the end returns null instead of a row.
        if (position >= panel.moreItems.size()) {
            return null;
        }
        final TextView input;
        final TextView disText;
        if (Temp == null) {
            // A recycled row is reused; a new one is inflated only when there is none.
            Temp = panel.getLayoutInflater().inflate(R.layout.me_dropdown_menu_item, null);
        }
        OutlineCount count = panel.moreItems.get(position);
        input = (TextView) Temp.findViewById(R.id.me_menu_tag);
        input.setText(count.typeName);
        disText = (TextView) Temp.findViewById(R.id.me_menu_num);
        // Counts of 100 and above are capped: 99 shows "99", and 150 shows "99+".
        if (count.count < 100) {
            disText.setText(count.count + "");
        } else {
            disText.setText("99+");
        }
        // The tag holds the item so the click listener can read it back.
        Temp.setTag(count);
        Temp.setOnClickListener(new DropdownItemClickListener(this));
        return Temp;
    }

    public long getItemId(int position) {
        return position;
    }

    public Object getItem(int position) {
        return panel.moreItems != null && position >= 0 && position < panel.moreItems.size() ? panel.moreItems
                .get(position) : null;
    }

    public int getCount() {
        // A null list counts as empty.
        return panel.moreItems == null ? 0 : panel.moreItems.size();
    }

    final HorizontalMenuPanel panel;
}
