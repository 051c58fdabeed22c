/*
 * Supplies a list framework with the user's game list by posting a GetGameListProtocol request
 * built from the user id and session key in the caller's Bundle, then turning the reply into items
 * through the supplied ItemBuilder. Success and failure both go back through the one Callback,
 * from inside the protocol's own callback.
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

public class GetGameListProxy implements GetItemListProxy {

    @Override
    public void getItemList(Context context, Bundle args, final ItemBuilder itemBuilder, boolean isRefresh, Object extra, final Callback<ItemListResult> callback) {
        final String user_id = GameFriendCommon.getUserId(args);
        byte[] key = GameFriendCommon.getQqSkey(args);
        final GetGameListProtocol.Param param = new GetGameListProtocol.Param(user_id, key);

        new GetGameListProtocol().postReq(true, param, new ProtocolCallback<GetGameListProtocol.Result>() {
            @Override
            public void onFail(int errCode, String errMsg, GetGameListProtocol.Result res) {
                handleFailure(errCode, errMsg, res);
            }

            @Override
            public void onSuccess(GetGameListProtocol.Result res) {
                handleResult(res);
            }

            public void handleResult(GetGameListProtocol.Result res) {
                ItemListResult result = new ItemListResult();
                // Items come only from friendGameList, yet the server's errMsg is still passed on
                // as msg even on success.
                result.items = itemBuilder.createItems(context, args, res.friendGameList);
                // hasMore is always false and extra always null, whatever the response holds.
                result.hasMore = false;
                result.extra = null;
                result.msg = res.errMsg;
                callback.onSuccess(result);
            }

            public void handleFailure(int errCode, String errMsg, GetGameListProtocol.Result res) {
                // Only the code and message are forwarded; any partial Result that came with the
                // failure is dropped.
                callback.onFailure(errCode, errMsg);
            }
        });

    }
}
