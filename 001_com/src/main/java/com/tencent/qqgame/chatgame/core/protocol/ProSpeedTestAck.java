/*
 * Builds the speed-test acknowledgement packet: package id 3, package type 4, and the sequence
 * number passed to the constructor.
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TBodySpeedTestAck;
import DalbeRio.TPackExtHead;
import DalbeRio.TPackage;

import com.qq.taf.jce.JceStruct;

public class ProSpeedTestAck extends BaseSendProtocolData {

	public ProSpeedTestAck(int seq, Object... extInfo) {
		super(extInfo);
		this.setPkgId(3);
		this.setSequence(seq);
	}

	@Override
	protected JceStruct buildBody(Object[] extInfo) {
		// Both extInfo entries must be Integers, or the casts throw ClassCastException.
		return new TBodySpeedTestAck((int) (Integer) extInfo[0],
				(Integer) extInfo[1]);
	}

	@Override
	protected void fillExtHead(TPackage pack, TPackExtHead extHeadpack) {
		super.fillExtHead(pack, extHeadpack);
		pack.pkgType = 4;
	}

}
