/*
 * Binds hot-collect items to list rows that show a title, content text, time text and an icon.
 * Each row view is inflated once and keeps its Holder as its tag, so later binds skip
 * findViewById. A row is hidden with GONE when its item is null or when all three of its texts are
 * empty.
 */
package com.tencent.gamejoy.ui.search.newsearch.searchAdapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.search.newsearch.GameSearchActivity;

public class HotCollectAdapter extends SafeAdapter {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Only a view with no recycled row is inflated; a recycled row brings its Holder back
        // through getTag.
        if (null == convertView) {
            convertView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_search_hotcollect, null);
            holder = new Holder();
            holder.title = (TextView) convertView.findViewById(R.id.search_history_item_title);
            holder.content = (TextView) convertView.findViewById(R.id.search_history_item_content);
            holder.time = (TextView) convertView.findViewById(R.id.search_history_item_time);
            holder.log = (ImageView) convertView.findViewById(R.id.search_history_item_log);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        GameSearchActivity.HotCollectItem item = (GameSearchActivity.HotCollectItem) getItem(position);
        if (item != null) {
            // Visibility is reset first because a recycled row may have been set to GONE for an
            // earlier position.
            convertView.setVisibility(View.VISIBLE);
            // A row whose three texts are all empty is hidden, but it is still bound below.
            if (TextUtils.isEmpty(item.title) && TextUtils.isEmpty(item.content) && TextUtils.isEmpty(item.time)) {
                convertView.setVisibility(View.GONE);
            }
            holder.title.setText(item.title);
            holder.content.setText(item.content);
            holder.time.setText(item.time);
            // The icon field is used as a drawable resource id.
            holder.log.setImageResource(item.icon);
        } else {
            convertView.setVisibility(View.GONE);
        }
        // Records the item last bound to this row, which is null for an empty position.
        holder.item = item;
        return convertView;
    }

    public static class Holder
    {
        public TextView title;
        public TextView content;
        public TextView time;

        public ImageView log;

        GameSearchActivity.HotCollectItem item;
    }
}
