/*
 * Builds a request for one page of friends' dynamic feed. The page number and size are fixed at
 * construction. The user's uin is read from the login manager only when the struct is packaged.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetDynamicReq;
import TelreZo.TBodyGetDynamicResp;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**朋友的动态请求*/
public class FriendDynamicListPagedRequest extends QQGameProtocolRequest {
	/**获取动态的页码*/
	public int pageNo;
	/**页大小*/
	public int pageSize;

	public FriendDynamicListPagedRequest(int pageNo,
			int pageSize) {
		// The page values go to the base constructor as params and are also stored in the fields
		// that packageJceStruct reads.
		super(2090, null, pageNo, pageSize);
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	@Override
	protected JceStruct packageJceStruct(Object... params) {
		// The uin is read at packaging time, so the request carries whatever uin the manager holds
		// at that moment.
		long myUin = MainLogicCtrl.sybLoginManager.getUin();
		TBodyGetDynamicReq pagedReq = new TBodyGetDynamicReq(myUin, pageNo, pageSize);
		return pagedReq;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TBodyGetDynamicResp.class;
	}
}
