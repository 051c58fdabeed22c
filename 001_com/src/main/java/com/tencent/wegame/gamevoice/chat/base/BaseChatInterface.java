/*
 * Callbacks a chat presenter uses to register itself with its screen and request redraws, inserts
 * or scrolls.
 */
package com.tencent.wegame.gamevoice.chat.base;

public interface BaseChatInterface {

    void setChatPresenter(BaseChatPresenter presenter);

    void notifyDataChanged(boolean scrollToEnd);

    void onItemsInserted(int position, int count, boolean scrollToEnd);

    void scrollToItem(int index, boolean smooth);
}
