/*
 * Watches the search box: the clear button is shown only while there is text, and once the box
 * becomes empty the page returns to recommendations and loads them.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final SearchGroupLayout layout;

    SearchTextWatcher(SearchGroupLayout searchGroupLayout) {
        layout = searchGroupLayout;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null or empty sequence hides the clear button with GONE, so it takes no space.
        if (s == null || s.length() == 0) {
            layout.clearButton.setVisibility(View.GONE);
        } else {
            layout.clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit that leaves the box empty, including a tap on the clear button, brings back the
        // recommend list.
        if (s.length() == 0) {
            // The page is reset to recommend mode before loadPage so that the load fetches
            // recommendations and not search results.
            layout.resetToRecommend();
            layout.loadPage();
        }
    }
}
