/*
 * Builds a body for setting a dialog name from two strings, taken from arg[0] and arg[1].
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TBodySetDialogName;

import com.qq.taf.jce.JceStruct;

public class ProSetRemark extends BaseSendProtocolData{

	
	@Override
	protected JceStruct buildBody(Object[] arg) {
		return new TBodySetDialogName((String) arg[0], (String) arg[1]);
	}

	protected ProSetRemark() {
		super(null);
	}

}
