/*
 * Builds the secure request, package ID 12, that renames a conversation. The dialog ID and the new
 * name are kept as arguments 0 and 1, which buildBody packs into a TBodySetDialogName and the
 * getters read back.
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TBodySetDialogName;

import com.qq.taf.jce.JceStruct;

/**
 * 设置会话名称
 */
public class ProSetDialogName extends BaseSendProtocolData {
	public ProSetDialogName(String dialogId, String dialogName) {
		super(dialogId, dialogName);
		setPkgId(12);
		setSecure(true);
	}

	@Override
	protected JceStruct buildBody(Object[] params) {
		// The casts expect the same order as the super call, dialog ID then name; swapping them in
		// the constructor would rename the wrong target.
		String dialogId = (String) params[0];
		String dialogName = (String) params[1];
		TBodySetDialogName setDialogNameBody = new TBodySetDialogName(dialogId,
				dialogName);
		return setDialogNameBody;
	}

	/**
	 * 获取会话ID
	 * 
	 * @return 会话ID
	 */
	public String getDialogId() {
		return (String) args[0];
	}

	/**
	 * 获取会话名称
	 * 
	 * @return 会话名称
	 */
	public String getDialogName() {
		return (String) args[1];
	}

}
