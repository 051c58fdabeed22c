/*
 * Renders the rows of an info box from three parallel lists. titles decides how many rows exist.
 * Each row shows its title, and shows a description and an asynchronously loaded icon only when
 * descriptions and imageUrls have an entry at that index. The adapter reads the outer instance's
 * inflater and lists each time it binds a row.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;

import java.util.ArrayList;

public class PopupInfoBox {

    public class CustomAdapter extends BaseAdapter {
        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {
            InfoItemHolder infoitemholder;
            // With no titles there are no rows, and the incoming convert view is returned
            // unchanged, even when it is null.
            if (titles == null || titles.size() == 0)
                return view;
            // Child lookups happen once per inflated row; recycled rows reuse the holder stored in
            // their tag.
            if (view == null) {
                view = inflater.inflate(R.layout.popup_info_box_item, null);
                infoitemholder = new InfoItemHolder();
                infoitemholder.icon = (AsyncImageView) view.findViewById(R.id.imageview);
                infoitemholder.title = (TextView) view.findViewById(R.id.textview);
                infoitemholder.desc = (TextView) view.findViewById(R.id.tv_desc);
                infoitemholder.divider = view.findViewById(R.id.divider);
                view.setTag(infoitemholder);
            } else {
                infoitemholder = (InfoItemHolder) view.getTag();
            }
            if (titles != null && i < titles.size()) {
                String s = (String) titles.get(i);
                infoitemholder.title.setText(s);
            } else {
                infoitemholder.title.setText("");
            }
            // The other lists may be shorter than titles. For example, with three titles and one
            // description, rows 1 and 2 set the description view to GONE.
            if (descriptions != null && i < descriptions.size()) {
                String s1 = (String) descriptions.get(i);
                infoitemholder.desc.setText(s1);
                infoitemholder.desc.setVisibility(View.VISIBLE);
            } else {
                infoitemholder.desc.setText("");
                infoitemholder.desc.setVisibility(View.GONE);
            }
            // Icon visibility is reset on every bind, so a recycled row that showed an icon hides
            // it when its new index has no URL.
            if (imageUrls != null && i < imageUrls.size()) {
                String s2 = (String) imageUrls.get(i);
                infoitemholder.icon.setVisibility(View.VISIBLE);
                infoitemholder.icon.setAsyncImageUrl(s2);
            } else {
                infoitemholder.icon.setVisibility(View.GONE);
            }
            return view;
        }

        @Override
        public int getCount() {
            if (titles == null)
                return 0;
            else
                return titles.size();
        }

        @Override
        public Object getItem(int i) {
            if (titles == null)
                return null;
            else
                return titles.get(i);
        }

        @Override
        public long getItemId(int i) {
            return (long) i;
        }

        public CustomAdapter() {
        }

    }

    private static class InfoItemHolder {
        public AsyncImageView icon;
        public View divider;
        public TextView title;
        public TextView desc;
    }

    LayoutInflater inflater;
    private ArrayList titles;
    private ArrayList descriptions;
    private ArrayList imageUrls;

}
