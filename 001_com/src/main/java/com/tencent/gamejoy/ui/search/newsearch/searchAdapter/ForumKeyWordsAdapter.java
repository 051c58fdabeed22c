/*
 * Renders forum suggestion words as list rows and colours the first occurrence of the current
 * keyword in each word. getView reuses a recycled row through the Holder kept in its tag, shows
 * the item's word, and hides the row when the item or its word is null. setKeyword only changes
 * what later getView calls highlight, so rows already on screen keep their colouring until the
 * list is redrawn.
 */
package com.tencent.gamejoy.ui.search.newsearch.searchAdapter;

import TelreZo.TForumSuggestWordSearchResult;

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

public class ForumKeyWordsAdapter extends SafeAdapter {
    private Context context = null;
    private String keyword = "";

    public ForumKeyWordsAdapter(Context context) {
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

        TForumSuggestWordSearchResult item = (TForumSuggestWordSearchResult) this.getItem(position);
        // Every row this adapter creates gets its Holder tag when it is inflated above, which is
        // what makes this cast and the reuse work.
        Holder holder = (Holder) convertView.getTag();
        if ((item != null) && (item.word != null)) {
            convertView.setVisibility(View.VISIBLE);
            str = item.word;
            if (TextUtils.isEmpty(str)) {
                str = "";
            }
            // Plain text is set first, so a null or empty keyword, which skips the block below,
            // still leaves the word shown.
            holder.text.setText(str);
            if (!TextUtils.isEmpty(this.keyword)) {
                // highlight the first occurrence of the keyword
                int start = str.indexOf(this.keyword);
                if (start != -1) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(str);
                    // For the word "abcabc" and keyword "bc", start is 1 and end is 3, so only the
                    // first "bc" is coloured and the later match stays plain.
                    int end = start + this.keyword.length();
                    // The colour is resolved through the constructor's context, so that context
                    // must be non-null whenever a keyword matches.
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
        public TForumSuggestWordSearchResult item;
    }
}
