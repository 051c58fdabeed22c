/*
 * TextWatcher on TopicActivity's title field that refreshes the title character count after every
 * edit; the two earlier hooks do nothing.
 */
package com.tencent.gamejoy.ui.bbs;

import android.text.Editable;
import android.text.TextWatcher;

class TitleChangeWatcher implements TextWatcher{
    final TopicActivity activity;

    TitleChangeWatcher(TopicActivity activity) {
        this.activity = activity;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    public void afterTextChanged(Editable s) {
        // This runs after the Editable has changed, so the count reflects the final text; the
        // count is read from activity.titleEdit rather than from s.
        activity.updateTitleCount(activity.titleEdit);
    }
}
