/*
 * Handles search replies for SearchQQLinearLayout on the thread that created it. When what is 0,
 * it turns the search button back on. If arg1 is 403 it opens a platform panel. Otherwise it
 * passes the response's user list to showSearchResult.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import IxneTia.TBodySearchUserInfoResp;
import IxneTia.TSimpleUserInfo;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;

import java.util.ArrayList;

class SearchQQHandler extends Handler {
    final SearchQQLinearLayout layout;

    SearchQQHandler(SearchQQLinearLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                // The button is turned back on before any branch, so it comes back both after a
                // 403 and after results.
                layout.searchButton.setEnabled(true);

                if (msg.arg1 == 403) {
                    DataModel.getPlatformFactory().showPanel(R.string.chatplug_add_friend_selft, layout.getContext());
                    return;
                }

                // A null body passes a null list to showSearchResult.
                TBodySearchUserInfoResp body = (TBodySearchUserInfoResp) msg.obj;
                ArrayList<TSimpleUserInfo> list = null;
                if (body != null) {
                    list = body.userInfos;
                }
                layout.showSearchResult(list);

            }
            break;
            default:

                break;
        }
    }
}
