/*
 * Declares an empty implementation of DbEntity.DbCreator with no members.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm.data;

final class ComfirmDbCreator implements DbEntity.DbCreator {
}
