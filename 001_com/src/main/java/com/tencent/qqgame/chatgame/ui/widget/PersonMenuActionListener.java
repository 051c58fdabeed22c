/*
 * On click, calls the platform factory's requestFriend for the window's friend, passing the view's
 * context and the window's handler, then dismisses the person menu window.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.view.View;

import com.tencent.qqgame.chatgame.core.data.DataModel;

class PersonMenuActionListener implements View.OnClickListener {
    final PersonMenuPopWindow personMenuWindow;

    PersonMenuActionListener(PersonMenuPopWindow personMenuPopWindow) {
        this.personMenuWindow = personMenuPopWindow;
    }

    @Override
    public void onClick(View v) {
        DataModel.getPlatformFactory().requestFriend(v.getContext(), this.personMenuWindow.handler, this.personMenuWindow.friend);
        this.personMenuWindow.dismiss();
    }
}
