/*
 * Builds the secure request, package ID 7, that fetches earlier messages of a conversation. It
 * starts from a message sequence number and asks for a given count, all packed into a
 * TBodyGetHistoryMsg.
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TBodyGetHistoryMsg;

import com.qq.taf.jce.JceStruct;

/**
 * 获取历史消息
 */
public class ProGetHistoryMsg extends BaseSendProtocolData 
{
	public ProGetHistoryMsg(String dialogId, long msgSeq, int msgCount) {
		super(dialogId, msgSeq, msgCount);
		setPkgId(7);
		setSecure( true );
	}

	@Override
	protected JceStruct buildBody(Object[] params) {
		String dialogId = (String) params[0];
		// Unboxing casts: params[1] must be a Long and params[2] an Integer, which the boxed long
		// and int constructor arguments give; a null or other type throws here.
		long msgSeq = (Long) params[1];
		int msgCount = (Integer) params[2];
		TBodyGetHistoryMsg getHisMsgBody = new TBodyGetHistoryMsg(dialogId, msgSeq,
				msgCount);
		return getHisMsgBody;
	}
	
	/**
	 * 获得会话ID
	 * 
	 * @return 返回会话ID
	 */
	public String getDialogId() {
		return (String) args[0];
	}
}
