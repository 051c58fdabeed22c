/*
 * Asks the server which of a list of apps pass a check, needing device info and login. It turns
 * the returned SimpleGameInfo entries into CheckGameInfo items holding name, package name and icon
 * url. Both outcomes go to sendMessage with the result code in arg1 and 1007 in arg2. Success
 * passes the first request argument with the converted list, and failure passes the result
 * message.
 */
package com.tencent.qqgame.chatgame.core.http;

import RalvoMex.SimpleGameInfo;
import RalvoMex.TBodyGetGameJoyCheckGamesReq;
import RalvoMex.TBodyGetGameJoyCheckGamesRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.qqgame.chatgame.core.data.bean.CheckGameInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CheckGameItemRequest extends QmiPluginHttpProtocolRequest {
	private static final String TAG = CheckGameItemRequest.class.getSimpleName();

	public CheckGameItemRequest(Handler handler, int messageWhat, Object... args) {
		super(1007, handler, messageWhat, args);
		this.setNeedDeviceInfo(true);
		this.setNeedLoginStatus(true);
	}

	@Override
	public void onRequestFailed(ProtocolResponse response) {
		sendMessage(getMessageWhat(), response.getResultCode(), 1007, response.getResultMsg());
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		// Assumes the business response is a TBodyGetGameJoyCheckGamesRsp with a non-null
		// gameList. An empty list still sends a message with an empty result list.
		ArrayList arraydata = ((TBodyGetGameJoyCheckGamesRsp) response.getBusiResponse()).gameList;

		List<CheckGameInfo> results = new ArrayList<CheckGameInfo>();
		for (Iterator iterator = arraydata.iterator(); iterator.hasNext();) {
			// Every element must be a SimpleGameInfo, or the cast throws and no message is sent.
			SimpleGameInfo item = (SimpleGameInfo) iterator.next();
			CheckGameInfo checkitem = new CheckGameInfo();
			checkitem.name = item.appName;
			checkitem.packageName = item.packageName;
			checkitem.url = item.iconUrl;
			results.add(checkitem);
		}
		// args[0] is echoed back so the receiver can match the converted list to the app list it
		// asked about.
		sendMessage(getMessageWhat(), response.getResultCode(), 1007, new Object[] {
				args[0], results });
	}

	@Override
	protected JceStruct buildRequestStruct(Object... params) {
		TBodyGetGameJoyCheckGamesReq req = new TBodyGetGameJoyCheckGamesReq();
		// params[0] must be an ArrayList, which is used directly as the request's appList.
		req.appList = (ArrayList) params[0];
		return req;
	}

	@Override
	public Class getResponseClass() {
		return TBodyGetGameJoyCheckGamesRsp.class;
	}
}
