/*
 * Connects the list framework's GetItemListProxy to GetFriendListProtocol. It reads uid, skey and
 * game id from the bundle and the cursor from extras, posts one request, and turns the Result into
 * an ItemListResult for the callback. Each call creates a new protocol object, and the page size
 * is always the default 20.
 */
package com.tencent.wegame.gamefriend.protocol;

import android.content.Context;
import android.os.Bundle;

import com.tencent.dslist.core.Callback;
import com.tencent.dslist.core.GetItemListProxy;
import com.tencent.dslist.core.ItemBuilder;
import com.tencent.dslist.core.ItemListResult;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.gamefriend.GameFriendCommon;

/**
 * 获取游戏好友列表
 */
public class GetFriendListProxy implements GetItemListProxy {
    @Override
    public void getItemList(final Context context,
                          final Bundle bundleArgs,
                          final ItemBuilder itemBuilder,
                          boolean forceRefresh,
                          Object extras,
                          final Callback<ItemListResult> callback) {
        String uid = GameFriendCommon.getUserId(bundleArgs);
        byte[] qqskey = GameFriendCommon.getQqSkey(bundleArgs);
        int gameId = GameFriendCommon.getGameId(bundleArgs);
        // extras must be null or an Integer: null means the first page, cursor 0, and any other
        // type fails the cast.
        int cursor = extras != null ? (int) extras : 0;

        GetFriendListProtocol.Param param = new GetFriendListProtocol.Param(uid, qqskey, gameId, cursor);

        GetFriendListProtocol protocol = new GetFriendListProtocol();
        protocol.postReq(true, param, new ProtocolCallback<GetFriendListProtocol.Result>() {
            @Override
            public void onSuccess(GetFriendListProtocol.Result result) {
                handleSuccess(result);
            }

            @Override
            public void onFail(int errCode, String errMsg, GetFriendListProtocol.Result result) {
                handleFailure(errCode, errMsg, result);
            }


            // Items come from itemBuilder over the friend rows. nextCursor goes into extra, so a
            // caller that passes it back as extras asks for the following page.
            private void handleSuccess(GetFriendListProtocol.Result result) {
                ItemListResult itemListResult = new ItemListResult();
                itemListResult.items = itemBuilder.createItems(context, bundleArgs, result.friendInfoList);
                itemListResult.hasMore = result.hasNext;
                itemListResult.extra = result.nextCursor;
                itemListResult.msg = result.errMsg;
                callback.onSuccess(itemListResult);
            }

            // Only the error code and message reach the list callback; the Result is dropped.
            private void handleFailure(int errCode, String errMsg, GetFriendListProtocol.Result result) {
                callback.onFailure(errCode, errMsg);
            }
        });
    }
}
