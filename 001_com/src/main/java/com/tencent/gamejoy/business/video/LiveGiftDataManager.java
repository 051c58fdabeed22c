/*
 * Gives the app one shared place to ask the server about gifts in live rooms: free gifts, using a
 * free gift, the gift list and paid gifts. Each request method sends a protocol request with this
 * object as its listener. The reply comes back through onRequestSucessed or onRequestFailed, which
 * turn each command code into a numbered event for observers of the "LiveGiftEvent" channel.
 * payGift takes its account credentials from the current login state before it sends.
 */
package com.tencent.gamejoy.business.video;

import LiveRoomGiftProto.TBodyGetGiftListRsp;
import LiveRoomGiftProto.TGiftInfo;

import android.text.TextUtils;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.business.login.SybUserInfo;
import com.tencent.gamejoy.business.login.WXTickets;
import com.tencent.gamejoy.business.login.WXTicketsManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.business.LiveConsumeFreeGiftRequest;
import com.tencent.gamejoy.protocol.business.LiveGetFreeGiftRequest;
import com.tencent.gamejoy.protocol.business.LiveGetGiftListRequest;
import com.tencent.gamejoy.protocol.business.LivePayGiftRequest;

public class LiveGiftDataManager extends Observable implements ProtocolRequestListener 
{

	public LiveGiftDataManager()
	{
		super("LiveGiftEvent");
	}
	
	private static LiveGiftDataManager instance = new LiveGiftDataManager();

	public static LiveGiftDataManager getInstance()
	{
		return instance;
	}
	
	/**
	 * Returns nothing useful; the free-gift data reaches observers later as an event raised by the
	 * callbacks below.
	 */
	public void requestFreeGift(int roomid){
		LiveGetFreeGiftRequest request = new LiveGetFreeGiftRequest(null,roomid);
		request.setListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}
	
	public void consumeFreeGift(TGiftInfo giftinfo,int roomid,int num,long anchor,int roomtype,int sourcetype){
		LiveConsumeFreeGiftRequest request = new LiveConsumeFreeGiftRequest(null,giftinfo,roomid,num,anchor,roomtype,sourcetype);
		request.setListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}
	
	public void requestGiftList(long roomid){
		LiveGetGiftListRequest request = new LiveGetGiftListRequest(null,roomid);
		request.setListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
		// The cache is read after the send and under the request's own key, so observers can get
		// event 7 twice: first the cached reply here, then the network reply in onRequestSucessed.
		String result = request.getCacheKey();
		TBodyGetGiftListRsp rsp = (TBodyGetGiftListRsp) MainLogicCtrl.cache.getStructByKey(result,TBodyGetGiftListRsp.class,true);
		// On a cache miss no event is raised here, and observers wait for the network reply.
		if(rsp != null)
			notifyNormal(7, rsp , request);
	}
	
	/**
	 * A WX account supplies its openid and access_token; any other account supplies its QQ uin
	 * turned into a string and its skey. If there is no user info, no tickets or an empty uid, the
	 * method returns without sending and raises no event, so callers get no failure callback.
	 */
	public void payGift(TGiftInfo giftinfo,long anchor,int num,int roomtype,int sourcetype,long roomID){
		//从票据中找
		SybUserInfo usrInfo = MainLogicCtrl.sybLoginManager.getUserInfo();
		if(null != usrInfo)
		{	
			String uid = null;
			String ticket = null;
			String appId = null;
			if(usrInfo.isWXAccount())
			{
				WXTickets tickets = WXTicketsManager.getInstance().getCurrentTickets();
				if(null != tickets)
				{
					uid = tickets.openid;
					ticket = tickets.access_token;
					appId = "WX_PAY_APP_ID_PLACEHOLDER";
				}
			}else
			{
				QQTickets tickets = MainLogicCtrl.sybLoginManager.getQQTickets();
				if(null != tickets)
				{
					uid = tickets.qqUin+"";
					ticket = tickets.skey;
					appId = "QQ_PAY_APP_ID_PLACEHOLDER";
				}
			}
			// uid is only non-empty when a tickets object was found, so ticket and appId have been
			// set from that same branch.
			if(!TextUtils.isEmpty(uid)){
				LivePayGiftRequest request = new LivePayGiftRequest(null,giftinfo,anchor,num,roomtype,sourcetype,uid, ticket, appId,roomID);
				request.setListener(this);
				GameJoyProtocolManager.getInstance().sendRequest(request);
			}
		}
	}


	@Override
	public void onRequestSucessed( int cmd , ProtocolRequest request , ProtocolResponse response )
	{
		// Each command maps to an odd success event, and the failure handler uses the next even
		// number. For example, 25003 gives 7 here and 8 on failure. Events 1 and 11 carry only the
		// business response; the others also carry the request.
		switch(cmd){
		case 25000:
			notifyNormal(1, (Object) response.getBusiResponse());
			break;
		case 25001:
			notifyNormal(3, response.getBusiResponse(), request);
			break;
		case 25002:
			notifyNormal(5, response.getBusiResponse(), request);
			break;
		case 25003:
			notifyNormal(7, response.getBusiResponse(), request);
			break;
		case 25005:
			notifyNormal(9, response.getBusiResponse(), request);
			break;
		case 25006:
			notifyNormal(11, (Object) response.getBusiResponse());
			break;
		}
	}


	@Override
	public void onRequestFailed( int cmd , ProtocolRequest request , ProtocolResponse response )
	{
		// For 25002 and 25005 the whole ProtocolResponse is passed instead of its business part,
		// so observers of events 6 and 10 receive a different object type than on success.
		switch(cmd){
		case 25000:
			notifyNormal(2, (Object) response.getBusiResponse());
			break;
		case 25001:
			notifyNormal(4, response.getBusiResponse(), request);
			break;
		case 25002:
			notifyNormal(6, response);
			break;
		case 25003:
			notifyNormal(8, response.getBusiResponse(), request);
			break;
		case 25005:
			notifyNormal(10, response);
			break;
		case 25006:
			notifyNormal(12, (Object) response.getBusiResponse());
			break;
		}
	}
}
