/*
 * Requests preview game data built from a TQueryGameDataNeedInfo and turns the server reply into a
 * PreviewGameInfo. requestPreviewData passes a GetPeriewUserGameInfoRequest and the callback given
 * at construction to the inherited sendRequest. buildResult overrides the base hook that maps a
 * result code and response to a result object.
 */
package com.tencent.gamejoy.business.channel.publish.previewdata;

import PindaoProto.TGetPreviewUserGameDataRsp;
import PindaoProto.TQueryGameDataNeedInfo;

import android.content.Context;

import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.protocol.business.GetPeriewUserGameInfoRequest;

public class GetGamePreviewDataManager extends BaseModuleManager {

	private ManagerCallback callback;
	private Context context;
	private int lastRequestId = -1;

	public GetGamePreviewDataManager(Context context, ManagerCallback callback) {
		this.callback = callback;
		this.context = context;
	}

	@Override
	protected Object buildResult(int code, ProtocolRequest request, ProtocolResponse response) {
		// An empty PreviewGameInfo is returned for any code other than 28105, or when the response
		// or its body is null, so callers get zero and null fields instead of a null result.
		PreviewGameInfo previewGameInfo = new PreviewGameInfo();
		switch (code) {
			case 28105:
				// The business response is cast to TGetPreviewUserGameDataRsp three times; all
				// three fields come from the same object.
				if (response != null && response.getBusiResponse() != null) {
					previewGameInfo.setExtraInfoId(((TGetPreviewUserGameDataRsp) response.getBusiResponse()).extrainfoId);
					previewGameInfo.setGameData(((TGetPreviewUserGameDataRsp) response.getBusiResponse()).gameData);
					previewGameInfo.setResult(((TGetPreviewUserGameDataRsp) response.getBusiResponse()).result);
				}
				break;
		}
		return previewGameInfo;
	}

	public void requestPreviewData(TQueryGameDataNeedInfo needInfo) {
		sendRequest(new GetPeriewUserGameInfoRequest(needInfo), callback);
	}

}
