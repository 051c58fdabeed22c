/*
 * Renders game search suggestions as list rows, showing each item's game name and colouring the
 * first occurrence of the current keyword. getView reuses a recycled row through the Holder kept
 * in its tag and hides the row when the item or its gameInfo is null. setKeyword only affects
 * later getView calls, so rows already on screen keep their colouring until the list is redrawn.
 */
package com.tencent.gamejoy.ui.search.newsearch.searchAdapter;

import TelreZo.GameSearchSuggestItem;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;

public class KeyWordsAdapter extends SafeAdapter {
    private Context context = null;
    private String keyword = "";

    public KeyWordsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder newHolder;
        String str;
        if (convertView == null) {
            convertView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_search_keyword, null);
            newHolder = new Holder();
            newHolder.text = ((TextView) convertView.findViewById(R.id.gameanme_text));
            convertView.setTag(newHolder);
        }

        GameSearchSuggestItem item = (GameSearchSuggestItem) this.getItem(position);
        Holder holder = (Holder) convertView.getTag();
        if ((item != null) && (item.gameInfo != null)) {
            convertView.setVisibility(View.VISIBLE);
            str = item.gameInfo.gameName;
            // A null game name becomes "", so the indexOf below never runs on null.
            if (TextUtils.isEmpty(str)) {
                str = "";
            }
            // Plain text goes in first so rows still show the name when the keyword is null or
            // empty.
            holder.text.setText(str);
            if (!TextUtils.isEmpty(this.keyword)) {
                // highlight the first occurrence of the keyword
                int start = str.indexOf(this.keyword);
                if (start != -1) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(str);
                    // For the name "Star War" and keyword "War", start is 5 and end is 8; only the
                    // first match is coloured.
                    int end = start + this.keyword.length();
                    // Needs a non-null constructor context whenever a keyword matches.
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(this.context.getResources().getColor(R.color.CT0));
                    builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.text.setText(builder);
                } else {
                    holder.text.setText(str);
                }
            }
        } else {
            convertView.setVisibility(View.GONE);
        }
        // Holder.item is set even for hidden rows, where it may be null.
        holder.item = item;
        return convertView;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public static class Holder {
        public TextView text;
        public GameSearchSuggestItem item;
    }
}
