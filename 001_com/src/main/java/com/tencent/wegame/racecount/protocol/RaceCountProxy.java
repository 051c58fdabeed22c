/*
 * Supplies the race-count item list, but only once the session has a ticket. When the ticket is
 * ready, guests get a device-status item and a login prompt. Other users trigger
 * GetGiftListProtocol, whose result becomes status, gift and locked-gift items. Every path reports
 * through callback.onSuccess with hasMore false and extra -1, even when the gift request fails; in
 * that case a toast is shown and only the status item is returned.
 */
package com.tencent.wegame.racecount.protocol;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.Callback;
import com.tencent.dslist.core.GetItemListProxy;
import com.tencent.dslist.core.ItemBuilder;
import com.tencent.dslist.core.ItemListResult;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.racecount.RaceCountCommon;
import com.tencent.wegame.racecount.item.DeviceStatusItemData;
import com.tencent.wegame.racecount.item.LockedGiftItemData;

import java.util.ArrayList;
import java.util.List;

public class RaceCountProxy implements GetItemListProxy {
    @Override
    public void getItemList(Context context,
                  Bundle bundle,
                  ItemBuilder itemBuilder,
                  boolean showProgress,Object extra,
                  final Callback<ItemListResult> callback) {
        final SessionServiceProtocol sessionProtocol = WGServiceManager.getService(SessionServiceProtocol.class);
        LiveData<SessionServiceProtocol.SessionState> liveState = sessionProtocol.getSessionState();
        // A session that already has its ticket loads at once. Any other state, including null
        // before the LiveData has a value, goes to the observer instead.
        if (liveState.getValue() == SessionServiceProtocol.SessionState.TICKET_SUCCESS) {
            loadItems(sessionProtocol.getAccountType(),
                    context,
                    bundle,
                    itemBuilder,
                    showProgress,extra,
                    callback);
        } else {
            // Wait until the session ticket is ready before loading
            liveState.observeForever(new Observer<SessionServiceProtocol.SessionState>() {
                @Override
                public void onChanged(@Nullable SessionServiceProtocol.SessionState sessionState) {
                    // The first change to TICKET_SUCCESS starts a load, and the observer then
                    // removes itself.
                    if (sessionState == SessionServiceProtocol.SessionState.TICKET_SUCCESS) {
                        liveState.removeObserver(this);
                        loadItems(sessionProtocol.getAccountType(),
                                context,
                                bundle,
                                itemBuilder,
                                showProgress,extra,
                                callback);
                    }
                }
            });
        }
    }

    /**
     * userType is the account type compared against GUEST's value. The device item read from
     * arguments comes first in every list built here.
     */
    private static void loadItems(int userType,
                                  final Context context,
                                  final Bundle arguments,
                                  final ItemBuilder adapter,
                                  boolean showProgress,Object extra,
                                  final Callback<ItemListResult> callback) {
        final DeviceStatusItemData deviceItemData = RaceCountCommon.getStatusItemData(arguments);
        if (userType == SessionServiceProtocol.AccountType.GUEST.getValue()) {
            List<BaseItem> items = new ArrayList<>();
            items.add(adapter.createItem(context, arguments, deviceItemData));
            // The second guest item is a plain text row asking the user to log in before settling
            // gifts; no network request is made.
            items.add(adapter.createItem(context, arguments, "登录后才可结算礼包哦！"));

            ItemListResult itemListResult = new ItemListResult();
            itemListResult.items = items;
            // No paging on the guest path either: one page with hasMore false and extra -1.
            itemListResult.hasMore =false;
            itemListResult.extra = -1;
            callback.onSuccess(itemListResult);
            return;
        }

        // The game and user ids come from the device item; an empty user id makes
        // GetGiftListProtocol.isParamValid false.
        GetGiftListProtocol.Param param = new GetGiftListProtocol.Param(
                deviceItemData.getGameId(),
                deviceItemData.getUserId()
        );

        new GetGiftListProtocol().postReq(param, new ProtocolCallback<GetGiftListProtocol.Result>() {
            @Override
            public void onSuccess(GetGiftListProtocol.Result result) {
                onGiftListLoaded(result);
            }

            @Override
            public void onFail(int errorCode, String errMsg, GetGiftListProtocol.Result result) {
                onGiftListFailed(errorCode, errMsg, result);
            }

            public void onGiftListLoaded(GetGiftListProtocol.Result result) {
                List<BaseItem> items = new ArrayList<>();
                items.add(adapter.createItem(context, arguments, deviceItemData));
                // Gift rows follow the status item only when the list is non-empty.
                if (!CollectionUtils.isEmpty(result.giftList)) {
                    items.addAll(adapter.createItems(context, arguments, result.giftList));
                }
                // A locked-gift summary row is added last, and only for a positive count. For
                // example, lockedGiftNum 3 adds one LockedGiftItemData(gameId, 3) row, while 0
                // adds none.
                if (result.lockedGiftNum > 0) {
                    items.add(adapter.createItem(context,
                            arguments,
                            new LockedGiftItemData(deviceItemData.getGameId(),
                                    result.lockedGiftNum)));
                }

                ItemListResult itemListResult = new ItemListResult();
                itemListResult.items = items;
                itemListResult.hasMore =false;
                itemListResult.extra = -1;
                callback.onSuccess(itemListResult);
            }

            public void onGiftListFailed(int result, String errMsg, GetGiftListProtocol.Result result2) {
                // Failure still reports through onSuccess, so the list shows at least the status
                // item; the toast says the gift list could not be fetched.
                WGToast.showToast(context, "获取礼包列表失败");
                List<BaseItem> items = new ArrayList<>();
                items.add(adapter.createItem(context, arguments, deviceItemData));

                ItemListResult itemListResult = new ItemListResult();
                itemListResult.items = items;
                itemListResult.hasMore =false;
                itemListResult.extra = -1;
                callback.onSuccess(itemListResult);
            }
        });
    }

}
