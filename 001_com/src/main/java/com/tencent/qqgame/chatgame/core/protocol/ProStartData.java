package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TBodyStart;
import DalbeRio.TPackExtHead;
import DalbeRio.TPackage;

import com.qq.taf.jce.JceStruct;

public class ProStartData extends BaseSendProtocolData{
	
	public ProStartData(Object... extInfo) {
		super(extInfo);
		this.setCommand(1);
	}

	@Override
	protected JceStruct createBody(Object[] extInfo) {
		// extInfo[0] is cast from Object to int, so it must be a non-null Integer or the call
		// throws. extInfo[1] must be a String.
		TBodyStart body = new TBodyStart(
				 (int) extInfo[0],
				 (String) extInfo[1]);
		return body;
	}
	
	@Override
	protected void fillPackage(TPackage pack, TPackExtHead extHeadpack) {
		super.fillPackage(pack, extHeadpack);
		pack.pkgType = 1;
	}
	
}
