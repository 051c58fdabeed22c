/*
 * Click handler that empties the share name field, which makes its text watcher update the counter
 * and hide this button.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

class ShareClearClickListener implements View.OnClickListener {
    final ShareGroupLayout layout;

    ShareClearClickListener(ShareGroupLayout shareGroupLayout) {
        layout = shareGroupLayout;
    }

    @Override
    public void onClick(View v) {
        layout.nameEdit.setText("");
    }
}
