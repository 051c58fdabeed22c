/*
 * Forwards each click on the menu's first item, with the clicked view, to
 * MenuPopWindow.onFirstItemClick.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.view.View;

class MenuFirstItemListener implements View.OnClickListener {
    final MenuPopWindow menuWindow;

    MenuFirstItemListener(MenuPopWindow menuPopWindow) {
        this.menuWindow = menuPopWindow;
    }

    @Override
    public void onClick(View v) {
        this.menuWindow.onFirstItemClick(v);
    }
}
