/*
 * Editor action listener for the search box that hides the soft keyboard on any editor action and
 * starts a search when that action is the IME search key.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchGroupLayout layout;

    SearchEditorActionListener(
            SearchGroupLayout searchGroupLayout) {
        layout = searchGroupLayout;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard is hidden before the action check, so every editor action, not only search,
        // dismisses it.
        InputMethodManager imm = (InputMethodManager) layout.context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        // Returning true for search consumes the action; other actions return false and the
        // default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            layout.doSearch();
            return true;
        }

        return false;
    }
}
