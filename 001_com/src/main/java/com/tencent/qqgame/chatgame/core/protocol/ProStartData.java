/*
 * Builds the start packet, package id 1 and package type 1, from an int at extInfo[0] and a String
 * at extInfo[1].
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TBodyStart;
import DalbeRio.TPackExtHead;
import DalbeRio.TPackage;

import com.qq.taf.jce.JceStruct;

public class ProStartData extends BaseSendProtocolData{
	
	public ProStartData(Object... extInfo) {
		super(extInfo);
		this.setPkgId(1);
	}

	@Override
	protected JceStruct buildBody(Object[] extInfo) {
		TBodyStart body = new TBodyStart(
				 (int) extInfo[0],
				 (String) extInfo[1]);
		return body;
	}
	
	@Override
	protected void fillExtHead(TPackage pack, TPackExtHead extHeadpack) {
		super.fillExtHead(pack, extHeadpack);
		pack.pkgType = 1;
	}
	
}
