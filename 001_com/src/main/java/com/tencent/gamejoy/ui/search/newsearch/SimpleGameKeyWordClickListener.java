package com.tencent.gamejoy.ui.search.newsearch;

import TelreZo.GameSearchSuggestItem;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

/**
 * A suggested game was tapped: its name fills the search box (without asking for suggestions
 * again) and is searched.
 */
class SimpleGameKeyWordClickListener implements AdapterView.OnItemClickListener {
    final SimpleGameSearchActivity activity;

    SimpleGameKeyWordClickListener(SimpleGameSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view == null) {
            return;
        }
        KeyWordsAdapter.Holder holder = (KeyWordsAdapter.Holder) view.getTag();
        GameSearchSuggestItem item = holder.suggestItem;
        if (item == null || item.gameInfo == null) {
            return;
        }
        String keyword = item.gameInfo.gameName;
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        if (activity.searchTitleView != null && activity.searchTitleView.getEdittextView() != null) {
            activity.handleTextChange = false;
            activity.searchTitleView.getEdittextView().setText(keyword);
        }
        activity.doSearch(keyword);
    }
}
