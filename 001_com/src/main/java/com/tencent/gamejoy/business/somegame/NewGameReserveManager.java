/*
 * Sends a reservation request for one game ID and tells observers the outcome, with code 5 on
 * success and 6 on failure, and passes no response data with either. reserveGame builds the
 * request, sets this singleton as its listener and sends it through GameJoyProtocolManager.
 */
package com.tencent.gamejoy.business.somegame;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.protocol.business.NewGameReserveRequest;

public class NewGameReserveManager extends Observable implements ProtocolRequestListener {

    public static final String tag = NewGameReserveManager.class.getSimpleName();

    private static NewGameReserveManager instance = new NewGameReserveManager();

    private NewGameReserveManager() {
        super("FindGame");
    }

    public static NewGameReserveManager getInstance() {
        return instance;
    }

    @Override
    public void onRequestSucessed(int cmdID, ProtocolRequest request, ProtocolResponse response) {
        NewGameReserveRequest newGameReserveRequest = (NewGameReserveRequest) request;
        // A null request returns without notifying, so observers get no outcome for it.
        if (newGameReserveRequest == null) {
            return;
        }

        notifyNormal(5);
    }

    @Override
    public void onRequestFailed(int cmdID, ProtocolRequest request, ProtocolResponse response) {
        NewGameReserveRequest newGameReserveRequest = (NewGameReserveRequest) request;
        // The log line comes before the null check, so it runs on every failure callback.
        DLog.info(tag, "mira----NewGameReserveManager-----onRequestFailed");
        if (newGameReserveRequest == null) {
            return;
        }
        notifyNormal(6);

    }

    public void reserveGame(long gameId) {
        // Only the game ID varies between requests; the first argument is always null.
        NewGameReserveRequest request = new NewGameReserveRequest(null, gameId);

        request.setRequestListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }
}
