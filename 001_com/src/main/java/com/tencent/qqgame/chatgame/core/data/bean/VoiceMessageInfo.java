/*
 * Voice-message subtype whose content bytes encode a TVoiceDescMsg, decoded and cached in
 * voiceDesc. The TMsg and Cursor constructors decode at once, while the no-argument one leaves
 * decoding to the first getter or setter. Setters change the cached object and re-encode it into
 * content, keeping bytes and cache in step, and getters return "" or 0 when decoding yields null.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import DalbeRio.TMsg;
import DalbeRio.TVoiceDescMsg;

import android.database.Cursor;

import com.qq.taf.jce.HexUtil;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.utils.WupTools;

public class VoiceMessageInfo extends MessageInfo
{
	/**
	 * Once set it is not decoded again, so a later direct assignment to content is not seen by the
	 * getters.
	 */
	private TVoiceDescMsg voiceDesc;
	
	public VoiceMessageInfo()
	{
		msgType = 1;
	}
	
	public VoiceMessageInfo(TMsg ttxt)
	{
		super(ttxt);
		msgType = 1;
		// Logs the raw payload as hex before decoding it.
		LogUtil.d("VoiceMessageInfo", "VoiceMessageInfo " + HexUtil.bytes2HexStr(content));
		voiceDesc = ((TVoiceDescMsg)WupTools.decode(TVoiceDescMsg.class, content));
	}

	@Override
	public Object getMsgContent() 
	{
		if (voiceDesc == null)
		{
			voiceDesc = ((TVoiceDescMsg)WupTools.decode(TVoiceDescMsg.class, content));
		}
		return voiceDesc;
	}

	public VoiceMessageInfo(Cursor cursor) {
		super(cursor);
		msgType = 1;
		voiceDesc= ((TVoiceDescMsg)WupTools.decode(TVoiceDescMsg.class, content));
	}
	
	/**
	 * If decoding yields null, neither voiceDesc nor content changes.
	 */
	public void setVoiceId(String voiceId)
	{
		if (voiceDesc == null)
		{
			voiceDesc = ((TVoiceDescMsg)WupTools.decode(TVoiceDescMsg.class, content));
		}
		if (voiceDesc != null)
		{
			voiceDesc.voiceid = voiceId;
			content = voiceDesc.toByteArray();
		}
	}
	
	public void setLocalFilePath(String localDesc)
	{
		if (voiceDesc == null)
		{
			voiceDesc = ((TVoiceDescMsg)WupTools.decode(TVoiceDescMsg.class, content));
		}
		if (voiceDesc != null)
		{
			voiceDesc.localFilePath = localDesc;
			content = voiceDesc.toByteArray();
		}
	}
	
	public String getVoiceId() {
		if (voiceDesc == null)
		{
			voiceDesc = ((TVoiceDescMsg)WupTools.decode(TVoiceDescMsg.class, content));
		}
		return voiceDesc ==null?"":voiceDesc.voiceid;
	}
	
	public String getLocalFilePath() {
		if (voiceDesc == null)
		{
			voiceDesc = ((TVoiceDescMsg)WupTools.decode(TVoiceDescMsg.class, content));
		}
		return voiceDesc ==null?"":voiceDesc.localFilePath;
	}
	
	public int getSize() {
		if (voiceDesc == null)
		{
			voiceDesc = ((TVoiceDescMsg)WupTools.decode(TVoiceDescMsg.class, content));
		}
		return voiceDesc ==null?0:voiceDesc.size;
	}
	
	
}
