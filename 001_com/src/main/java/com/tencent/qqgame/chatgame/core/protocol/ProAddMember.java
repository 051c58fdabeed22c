/*
 * Builds the secure request, package ID 10, that adds members to a conversation. The constructor
 * hands the dialog ID and the path list to the base class, and buildBody wraps them in a
 * TBodyAddMember.
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TBodyAddMember;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

//添加成员
public class ProAddMember extends BaseSendProtocolData 
{
	public ProAddMember(String dialogId, ArrayList paths) {
		super(dialogId, paths);
		setPkgId(10);
		setSecure(true);
	}


	@Override
	protected JceStruct buildBody(Object[] params) {
		// The casts expect params in the order given to super: dialog ID first, then the path
		// list.
		String dialogId = (String) params[0];
		ArrayList paths = (ArrayList) params[1];
		TBodyAddMember body = new TBodyAddMember(dialogId, paths);
		return body;
	}
	
	public String getDialogId() {
		return (String) args[0];
	}


}
