/*
 * Represents a system message built from a server TMsg or from a database Cursor, with both paths
 * handled by MessageInfo. Its content is decoded as a TTxtMsg to yield the text.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import DalbeRio.TMsg;
import DalbeRio.TTxtMsg;

import android.database.Cursor;

import com.tencent.component.utils.WupTools;

public class SysMessageInfo extends MessageInfo {

	private static final String TAG = TextMessageInfo.class.getSimpleName();
	
	public SysMessageInfo(){
		
	}
	
	public SysMessageInfo(TMsg tMsg) {
		super(tMsg);
	}

	public SysMessageInfo(Cursor cursor) {
		super(cursor);
	}
	
	@Override
	public Object getMsgContent() {
		return WupTools.decodeWup(TTxtMsg.class, content).txt;
	}
}
