/*
 * Builds the hello packet with package id 2 and package type 1. Its body carries the current time
 * in whole seconds.
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TBodyHello;
import DalbeRio.TPackExtHead;
import DalbeRio.TPackage;

import com.qq.taf.jce.JceStruct;

public class ProHello extends BaseSendProtocolData {

	public ProHello() {
		this.setPkgId(2);
	}

	@Override
	protected JceStruct buildBody(Object[] extInfo) {
		// Dividing milliseconds by 1000 gives epoch seconds, and the int cast narrows the result.
		int source = (int) (System.currentTimeMillis() / 1000);

		return new TBodyHello(source);
	}

	@Override
	protected void fillExtHead(TPackage pack, TPackExtHead extHeadpack) {
		super.fillExtHead(pack, extHeadpack);
		pack.pkgType = 1;
	}

}
