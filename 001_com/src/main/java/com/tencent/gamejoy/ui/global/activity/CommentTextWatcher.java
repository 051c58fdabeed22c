/*
 * Keeps reply drafts to at most 40 characters by truncating the comment field after each edit.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {

    final SubWebViewActivity activity;

    CommentTextWatcher(SubWebViewActivity subWebViewActivity) {
        activity = subWebViewActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = activity.editText.getText().toString();
        if (activity.useReplyTopic && null != text && text.length() > 40) {
            String textAfterDelete = text.substring(0, 40);
            // Setting the text runs this watcher again, but the new length is 40, so it stops
            // there; pasting 45 characters keeps the first 40.
            activity.editText.setText(textAfterDelete);
            CharSequence edtAble = activity.editText.getText();
            // Puts the cursor after the kept text so typing continues at the end.
            if (edtAble instanceof Spannable) {
                Selection.setSelection((Spannable) edtAble, edtAble.length());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
