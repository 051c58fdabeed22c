/*
 * Builds the create-dialog packet: package id 9, a response expected, and a body made from a
 * member id list.
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TBodyCreateDialog;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public class ProCreateDialog extends BaseSendProtocolData {

	public ProCreateDialog(ArrayList<Long> createMember) {
		super(createMember);
		this.setPkgId(9);
		this.setNeedResponse(true);
	}

	@Override
	protected JceStruct buildBody(Object[] extInfo) {
		// The member list is expected at index 0 of extInfo.
		return new TBodyCreateDialog((ArrayList<Long>) extInfo[0]);
	}

}
