/*
 * Fetches the hot game list in batches and reports to observers of the "HotGame" channel. Requests
 * built by newHotGameRequest and requestHotGames name this singleton as listener, so their outcome
 * comes back to onRequestSucessed or onRequestFailed. Those notify with 1 or 2 for the first batch
 * and with 3 or 4 for later ones. The nextBatch field carries the server's cursor from one
 * response into the next requestHotGames call.
 */
package com.tencent.gamejoy.business.somegame;

import TelreZo.TBodyHotGameListRspV2;

import android.os.Handler;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.GetGameCategoryListReq;
import com.tencent.gamejoy.protocol.business.GetGameListInCategoryRequest;
import com.tencent.gamejoy.protocol.business.GetHotGameListRequest;

import java.util.ArrayList;

public class HotGameManager extends Observable implements ProtocolRequestListener{

	private static HotGameManager instance = new HotGameManager();
    private int nextBatch = 0;
	
	private HotGameManager()
	{
		super("HotGame");
	}
	
	public static HotGameManager getInstance()
	{
		return instance;
	}

	@Override
	public void onRequestSucessed(int arg0, ProtocolRequest request, ProtocolResponse response) {
		switch (arg0)
		{
			// hot game list
			case 163:
			{
				handleHotGameList(request, response);
				break;
			}
		}
	}
    
	private void handleHotGameList(ProtocolRequest req, ProtocolResponse response)
    {
    	GetHotGameListRequest request = (GetHotGameListRequest) req;
        if (request == null)
        	return;
        
        TBodyHotGameListRspV2 rsp = (TBodyHotGameListRspV2)response.getBusiResponse();
        if (rsp == null)
        	return;
        
        ArrayList gameList = rsp.hotGameList;
        // A negative cursor from the server turns load-more off: nextBatch -1 gives false, while 0
        // or 5 gives true.
        boolean isLoadMoreEnable = rsp.nextBatch >= 0;
        
        // The batch the request asked for, not anything in the response, picks the event code, so
        // observers can tell a first page from a later one.
        if (request.batch == 0)
        {
        	notifyNormal(1, gameList, isLoadMoreEnable);
        	nextBatch = rsp.nextBatch;
        }
        else
        {
        	notifyNormal(3, gameList, isLoadMoreEnable);
        	nextBatch = rsp.nextBatch;
        }
    }
	
	public QQGameProtocolRequest newHotGameRequest() {
		// Resets the cursor so a fresh list starts from batch 0, and returns the request unsent so
		// the caller can send it, for example merged through SomeGameManager.sendRequests.
		nextBatch = 0;
		GetHotGameListRequest request = new GetHotGameListRequest(null, nextBatch, -1);
		request.setRequestListener(this);
		return request;
	}

	public ArrayList getCachedHotGameList()
	{
		TBodyHotGameListRspV2 rsp = (TBodyHotGameListRspV2)MainLogicCtrl.cache.getStruct(163, MainLogicCtrl.sybLoginManager.getLoginUin(), 
				-1, TBodyHotGameListRspV2.class, true);
		if (rsp == null || rsp.hotGameList == null || rsp.hotGameList.size() <= 0)
			return null;
		else
			return rsp.hotGameList;
	}
	
	public void requestHotGames()
	{
		// Uses whatever cursor the last successful response left. A failure leaves the cursor
		// alone, so calling again asks for the same batch.
		GetHotGameListRequest request = new GetHotGameListRequest(null, nextBatch, -1);
		request.setRequestListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(request);
	}
	
	public void requestGameCategories(Handler uiHandler) 
	{
		// No listener is set, so the reply goes only to uiHandler and never reaches this manager's
		// callbacks.
		GetGameCategoryListReq req = new GetGameCategoryListReq(uiHandler, 1);
		GameJoyProtocolManager.getInstance().sendRequest(req);
	}

	public void requestGamesInCategory(Handler handler, int categoryId, int start) 
	{
		GetGameListInCategoryRequest req = new GetGameListInCategoryRequest(handler, categoryId, start);
		GameJoyProtocolManager.getInstance().sendRequest(req);
	}

	@Override
	public void onRequestFailed(int arg0, ProtocolRequest req, ProtocolResponse response) 
	{
		GetHotGameListRequest request = (GetHotGameListRequest) req;
        if (request == null)
        	return;
        
        if (request.batch == 0)
        	notifyNormal(2);
        else
        	notifyNormal(4);
	}
}
