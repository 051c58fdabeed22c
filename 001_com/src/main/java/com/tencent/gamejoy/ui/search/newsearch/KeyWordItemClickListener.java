package com.tencent.gamejoy.ui.search.newsearch;

import TelreZo.TForumSuggestWordSearchResult;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamejoy.ui.search.newsearch.searchAdapter.ForumKeyWordsAdapter;

/**
 * A suggested forum word was tapped: it fills the search box (without asking for suggestions
 * again) and is searched.
 */
class KeyWordItemClickListener implements AdapterView.OnItemClickListener {
    final ForumSearchActivity activity;

    KeyWordItemClickListener(ForumSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view == null || !(view.getTag() instanceof ForumKeyWordsAdapter.Holder)) {
            return;
        }
        TForumSuggestWordSearchResult item = ((ForumKeyWordsAdapter.Holder) view.getTag()).item;
        if (item == null || TextUtils.isEmpty(item.word)) {
            return;
        }
        if (activity.searchTitleView != null && activity.searchTitleView.getEdittextView() != null) {
            activity.skipNextTextChange = false;
            activity.searchTitleView.getEdittextView().setText(item.word);
        }
        activity.search(activity.handler, item.word);
    }
}
