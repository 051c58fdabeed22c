/*
 * List adapter for photo categories. Each row shows a TUserPicDirInfo's icon, name and picture
 * count, reuses recycled rows through a Holder kept in the view tag, and gets a
 * PhotoSortItemClickListener carrying the adapter, the item and its 1-based position.
 */
package com.tencent.gamejoy.ui.circle;

import TelreZo.TUserPicDirInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;

public class PhotoSortAdapter extends SafeAdapter {
    TActivity activity = null;
    long userUid = 0;

    public PhotoSortAdapter(TActivity activity, long uid) {
        this.activity = activity;
        userUid = uid;
    }

    /**
     * Row views cached in the row's tag so findViewById runs only when a row is inflated; info
     * holds the item last bound.
     */
    public static final class Holder {
        public TUserPicDirInfo info;
        public GameJoyAsyncImageView icon;
        public TextView name;
        public TextView count;
        public View line;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // From here position is 1-based: row 0 becomes 1, which is why the item is read at
        // position - 1.
        position++;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_photosort_list, null);
            Holder holder = new Holder();
            holder.icon = (GameJoyAsyncImageView) view.findViewById(R.id.photosort_icon);
            holder.icon.setAsyncDefaultImage(R.drawable.default_photosort);
            holder.icon.setAsyncFailImage(R.drawable.default_photosort);
            holder.name = (TextView) view.findViewById(R.id.photosort_name);
            holder.count = (TextView) view.findViewById(R.id.photosort_count);
            holder.line = view.findViewById(R.id.photosort_line);
            view.setTag(holder);
        }
        final TUserPicDirInfo itemData = (TUserPicDirInfo) getItem(position - 1);
        Holder holder = (Holder) view.getTag();
        // Visibility is set on every bind because a recycled row may arrive hidden from an earlier
        // null item.
        if (itemData != null) {
            view.setVisibility(View.VISIBLE);

            holder.icon.setAsyncImageUrl(itemData.iconUrl);
            holder.name.setText(itemData.parentName);
            holder.count.setText("" + itemData.parentPicNum);
            view.setOnClickListener(new PhotoSortItemClickListener(this, itemData, position));

        } else {
            view.setVisibility(View.GONE);

        }
        // Hides the divider only on the last row: with getCount() 3, rows 0, 1 and 2 become
        // positions 1, 2 and 3, and only 3 matches.
        if (position == getCount()) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.info = itemData;
        return view;
    }

}
