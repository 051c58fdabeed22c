/*
 * Builds the secure request, package ID 13, that asks for one conversation's details. The dialog
 * ID is its only argument: buildBody wraps it in a TBodyGetDialogInfo, and getDialogId reads it
 * back.
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TBodyGetDialogInfo;

import com.qq.taf.jce.JceStruct;

/**
 * 获取对话信息
 */
public class ProGetDialogInfo extends BaseSendProtocolData 
{
	public ProGetDialogInfo(String dialogId) {
		super(dialogId);
		setPkgId(13);
		setSecure(true);
	}
	
	@Override
	protected JceStruct buildBody(Object[] params) {
		String dialogId = (String) params[0];
		TBodyGetDialogInfo dialog = new TBodyGetDialogInfo(dialogId);
		return dialog;
	}
	
	/**
	 * 获取会话ID
	 * 
	 * @return 会话ID
	 */
	public String getDialogId() {
		return (String) args[0];
	}
}
