/*
 * Forwards each click on the menu's second item, with the clicked view, to
 * MenuPopWindow.onSecondItemClick.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.view.View;

class MenuSecondItemListener implements View.OnClickListener {
    final MenuPopWindow menuWindow;

    MenuSecondItemListener(MenuPopWindow menuPopWindow) {
        this.menuWindow = menuPopWindow;
    }

    @Override
    public void onClick(View v) {
        this.menuWindow.onSecondItemClick(v);
    }
}
