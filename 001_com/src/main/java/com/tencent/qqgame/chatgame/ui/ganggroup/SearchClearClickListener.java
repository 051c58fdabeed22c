/*
 * Click handler that empties the search box; the emptied text then reaches the search field's text
 * watcher.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
    final SearchGroupLayout layout;

    SearchClearClickListener(SearchGroupLayout searchGroupLayout) {
        layout = searchGroupLayout;
    }

    @Override
    public void onClick(View v) {
        // Setting empty text fires SearchTextWatcher, which hides this button and returns the page
        // to recommendations.
        layout.searchInput.setText("");
    }
}
