/*
 * Text-message subtype whose every constructor fixes msgType at 0; its payload is a TTxtMsg
 * encoded in content.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import DalbeRio.TMsg;
import DalbeRio.TTxtMsg;

import android.database.Cursor;

import com.tencent.qqgame.chatgame.utils.WupTools;

public class TextMessageInfo extends MessageInfo
{
	private final static String TAG = TextMessageInfo.class.getSimpleName();
	
	public TextMessageInfo()
	{
		msgType = 0;
	}
	
	public TextMessageInfo(TMsg ttxt)
	{
		super(ttxt);
		msgType = 0;
	}

	/**
	 * Decodes content on each call with no caching and returns its txt field, or "" when decoding
	 * throws.
	 */
	@Override
	public Object getMsgContent() {
		Object obj = null;
		obj = "";
		try {
			TTxtMsg msg = (TTxtMsg) WupTools.decode(TTxtMsg.class,content);
			obj = msg.txt;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return obj;
	}

	public TextMessageInfo(Cursor cursor) {
		super(cursor);
		msgType = 0;
	}
}
