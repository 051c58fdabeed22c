/*
 * Supplies grid cells for a list of ContentItem entries, using positions as item ids. A null text
 * renders an add cell, the text "none" a blank cell, and any other text a labelled cell whose icon
 * loads from the item's link. swapItems exchanges two entries in place so the grid can be redrawn
 * from the same list.
 */
package com.tencent.gamejoy.ui.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.message.ContentItem;
import com.tencent.gamejoy.ui.global.widget.IconImageView;

import java.util.ArrayList;

public class DragGridAdapter extends BaseAdapter {

    private Context                      context;
    private ArrayList<ContentItem>       items = new ArrayList<ContentItem>();
    private LinearLayout                 itemView;
    private IconImageView                iconView;
    private TextView                     labelView;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    /**
     * Trace for [A,B,C,D] with 1 and 3: inserting D at 1 and removing index 2 gives [A,D,C,D],
     * then inserting B at 3 and removing index 4 gives [A,D,C,B]; equal positions leave the list
     * unchanged.
     */
    public void swapItems(int positionStart, int positionEnd) {
        ContentItem t = (ContentItem) getItem(positionEnd);
        ContentItem s = (ContentItem) getItem(positionStart);
        items.add(positionStart, t);
        items.remove(positionStart + 1);
        items.add(positionEnd, s);
        items.remove(positionEnd + 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored, so the icon, label and
        // container fields point at the most recently built cell.
        View view = LayoutInflater.from(context).inflate(R.layout.msg_for_person_griditem, null);

        iconView = (IconImageView) view.findViewById(R.id.item_img);
        labelView = (TextView) view.findViewById(R.id.item_text);
        itemView = (LinearLayout) view.findViewById(R.id.itemview);

        ContentItem item = items.get(position);

        if (item.getText() == null) {
            labelView.setText("");
            iconView.setImageBitmap(null);
            itemView.setBackgroundResource(R.drawable.red_add);
        } else if (item.getText().equals("none")) {
            labelView.setText("");
            iconView.setImageBitmap(null);
            itemView.setBackgroundDrawable(null);
        } else {
            labelView.setText(item.getText().toString());
            String url = item.getLink();
            iconView.setAsyncImageUrl(url);
        }

        return view;
    }
}
