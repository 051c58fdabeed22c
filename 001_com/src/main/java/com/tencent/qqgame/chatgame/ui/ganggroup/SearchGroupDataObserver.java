/*
 * Data-model observer for the search page that reacts only to join results tagged 1001, the tag
 * the search page uses in its join requests, by closing the waiting dialog and passing the message
 * to the shared join-result handling.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

class SearchGroupDataObserver extends GangGroupDataObserver {
    final SearchGroupLayout layout;

    SearchGroupDataObserver(
            SearchGroupLayout searchGroupLayout) {
        layout = searchGroupLayout;
    }

    @Override
    public void onDataUpdate(Object data) {

        // Updates that are not Messages, and messages with any other what or arg2, are ignored.
        if (data instanceof Message) {
            Message msg = (Message) data;

            switch (msg.what) {
            case 7:

                // Matching on arg2 keeps this page from handling join replies made with other
                // tags.
                if (msg.arg2 == 1001) {
                    DataModel.getPlatformFactory().pause(layout.getContext());
                    GroupMainLayout.handleJoinResult(msg, layout.getContext());
                }

                break;
            }
        }
    }
}
