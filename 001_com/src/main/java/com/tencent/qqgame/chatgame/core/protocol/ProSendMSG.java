/*
 * Builds the message-send packet from positional arguments, with package id 4, package type 1 and
 * a response expected.
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TBodySendMsg;
import DalbeRio.TPackExtHead;
import DalbeRio.TPackage;
import DalbeRio.TRecevier;

import com.qq.taf.jce.JceStruct;

public class ProSendMSG extends BaseSendProtocolData {

	public ProSendMSG(Object... extInfo) {
		super(extInfo);
		this.setPkgId(4);
		this.setNeedResponse(true);
	}

	@Override
	protected JceStruct buildBody(Object[] extInfo) {
		// Order of extInfo: 0 is the receiver String, 1 is the receiver type as an Integer
		// narrowed to short, 2 is a Short, 3 is a byte[] and 4 is a String.
		int type = (Integer) extInfo[1];
		TRecevier rece = new TRecevier((short) type, (String) extInfo[0]);

		TBodySendMsg m = new TBodySendMsg((Short) extInfo[2], (byte[]) extInfo[3], rece,
				(String) extInfo[4]);
		return m;
	}

	@Override
	protected void fillExtHead(TPackage pack, TPackExtHead extHeadpack) {
		super.fillExtHead(pack, extHeadpack);
		pack.pkgType = 1;
	}

}
