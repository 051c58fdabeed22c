/*
 * Builds the secure request, package ID 11, that removes members from a conversation. The dialog
 * ID and path list go to the base class and come back in buildBody as a TBodyDelMember.
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TBodyDelMember;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

//删除成员
public class ProDeleteMember extends BaseSendProtocolData 
{
	public ProDeleteMember(String dialogId, ArrayList paths, boolean bForceDelete) {
		super(dialogId, paths);
		setPkgId(11);
		setSecure(true);
		// Field initializers run right after super(), before this line, so the false default at
		// the declaration never overwrites the argument.
		forceDelete = bForceDelete;
	}

	/**
	 * Kept only on this object; buildBody does not put it into the request body.
	 */
	public boolean forceDelete = false;	// 是否强制删除

	@Override
	protected JceStruct buildBody(Object[] params) {
		String dialogId = (String) params[0];
		ArrayList paths = (ArrayList) params[1];
		TBodyDelMember body = new TBodyDelMember(dialogId, paths);
		return body;
	}
	
	public String getDialogId() {
		return (String) args[0];
	}


}
