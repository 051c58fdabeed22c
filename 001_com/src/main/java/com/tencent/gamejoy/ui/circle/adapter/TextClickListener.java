/*
 * Click handler that asks the adapter to show the delete dialog for the picture identified by the
 * stored text.
 */
package com.tencent.gamejoy.ui.circle.adapter;

import android.view.View;

class TextClickListener implements View.OnClickListener {
    final PersonInfoPicAdapter adapter;
    final String text;

    TextClickListener(PersonInfoPicAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        adapter.showDeleteDialog(text);
    }
}
