/*
 * Represents one chat message stored in MessageInfoTable, built from a server TMsg, from a
 * database Cursor row, or locally by packageMsg for outgoing messages. The two createMessageInfo
 * factories switch on msgType to pick the subclass: 0 gives TextMessageInfo, 1 VoiceMessageInfo, 3
 * to 8 SysMessageInfo, and anything else a plain MessageInfo. The payload stays encoded as bytes
 * in content, and subclasses decode it in getMsgContent. Identity for equals and hashCode rests on
 * uniqueId alone.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import DalbeRio.TMsg;
import DalbeRio.TTxtMsg;
import DalbeRio.TVoiceDescMsg;

import android.database.Cursor;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.utils.ClientIdGenerator;
import com.tencent.qqgame.chatgame.utils.WupTools;

@Table(name = "MessageInfoTable", version = 56)
public class MessageInfo
{
	public static final String ID_UNIQUE = "uniqueId";
	public static final String MSG_SEQ_ID = "msgSeqId";
	public static final String DIALOG_ID = "dialogId";
	public static final String CHAT_ID = "receiveId";
	public static final String MSG_TYPE = "msgType";
	public static final String SEND_ID = "sendId";
	public static final String RECEIVE_TYPE = "receiveType";
	public static final String TIME = "time";
	public static final String IS_NEW = "isNew";
	public static final String IS_SEND = "isSend";
	public static final String CONTENT = "content";
	public static final String IS_SENT = "isSent";
	private static final String IS_READ = "isread";
	public static final String MSG_LOCAL_SEQ = "localSeq";
	public static final String IS_SYS_MSG = "isSysMsg";
	public static final String LASTGET = "lastGet";
	
	/**
	 * Send-state codes kept in isSent: -1 while sending, 0 on success, -2 on failure, plus the
	 * codes 501 to 503.
	 */
	public static final int MSG_SENT_STATUS_ING = -1;
	public static final int MSG_SENT_STATUS_SUCCESS = 0;
	public static final int MSG_SENT_STATUS_FAILED = -2;
	public static final int MSG_SENT_STATUS_SUCCESS_REFUSE = 501;
	public static final int MSG_SENT_STATUS_SUCCESS_PERMISSION = 502;
	public static final int MSG_SENT_STATUS_SUCCESS_BLACKLIST = 503;
	private static final String REASON = "reason";
	private static final String IS_READY = "isReady";
	
	@Column(name = CONTENT)
	public byte[] content;
	@Column(name = IS_SEND)
	public boolean isSend;
	@Column(name = IS_SENT)
	public int isSent;
	@Column(name = DIALOG_ID)
	public String dialogId;
	@Column(name = TIME)
	public long time;
	/**
	 * Primary key; equals and hashCode read it, so it must be set before the message is compared
	 * or put in a hash collection.
	 */
	@Id(name = ID_UNIQUE, strategy = 1)
	public String uniqueId;
	@Column(name = MSG_SEQ_ID)
	public long msgSeqId;
	@Column(name = SEND_ID)
	public long sendId;
	@Column(name = REASON)
	public String reason;
	@Column(name = IS_NEW)
	public boolean isNew;
	@Column(name = MSG_TYPE)
	public int msgType;
	/**
	 * The chatType field is stored under the column name receiveType.
	 */
	@Column(name = RECEIVE_TYPE)
	public int chatType;
	@Column(name = IS_READY)
	public boolean isReady;
	@Column(name = IS_READ)
	public boolean isRead;
	@Column(name=LASTGET)
	public boolean lastGet;//最后一条拉取到的消息
	
	public Object getMsgContent()
	{
		return null;
	}
	
	public MessageInfo() {}

	/**
	 * Incoming messages get isSend false, isSent 0, isReady true and isRead false; reason and
	 * lastGet keep their defaults of null and false.
	 */
	public MessageInfo(TMsg ttxt)
	{
		uniqueId = ttxt.clientMsgId;
		msgSeqId = ttxt.msgSeq;
		dialogId = ttxt.receiver.id;
		chatType = ttxt.receiver.type;
		sendId = ttxt.senderUid;
		// The long literal keeps the product in long arithmetic while turning seconds into
		// milliseconds, e.g. 5 becomes 5000.
		time = ttxt.createTime * 1000l;
		msgType = ttxt.msgType;
		// True only when readFlag is exactly 0. Any other value gives false.
		isNew = ttxt.readFlag==0?true:false;//读了之后为1,0为未读
		isSend = false;
		isSent = 0;
		content = ttxt.msgData;
		isReady = true;
		isRead = false;
	}

	/**
	 * The cursor must sit on a row that has every column named here, including reason, isReady,
	 * isread and lastGet.
	 */
	public MessageInfo(Cursor cursor)
	{
		uniqueId = cursor.getString(cursor.getColumnIndex(ID_UNIQUE));
		msgSeqId = cursor.getLong(cursor.getColumnIndex(MSG_SEQ_ID));
		dialogId = cursor.getString(cursor.getColumnIndex(DIALOG_ID));
		// Read as a short and widened to int.
		chatType = cursor.getShort(cursor.getColumnIndex(RECEIVE_TYPE));
		sendId = cursor.getLong(cursor.getColumnIndex(SEND_ID));
		time = cursor.getLong(cursor.getColumnIndex(TIME));
		msgType = cursor.getInt(cursor.getColumnIndex(MSG_TYPE));
		isNew = IntToBool(cursor.getInt(cursor.getColumnIndex(IS_NEW)));
		isSend = IntToBool(cursor.getInt(cursor.getColumnIndex(IS_SEND)));
		isSent = cursor.getInt(cursor.getColumnIndex(IS_SENT));
		content = cursor.getBlob(cursor.getColumnIndex(CONTENT));
		lastGet = IntToBool(cursor.getInt(cursor.getColumnIndex(LASTGET)));
		reason = cursor.getString(cursor.getColumnIndex(REASON));
		isReady = IntToBool(cursor.getInt(cursor.getColumnIndex(IS_READY)));
		isRead =  IntToBool(cursor.getInt(cursor.getColumnIndex(IS_READ)));
	}
	
	/**
	 * Only exactly 1 maps to true; 0, 2 or -1 all give false.
	 */
	private static boolean IntToBool(int i)
	{
		return i == 1;
	}

	/**
	 * For example msgType 1 yields a VoiceMessageInfo, whose constructor decodes content right
	 * away.
	 */
	public static final MessageInfo createMessageInfo(TMsg ttxt)
	{
		MessageInfo retShowInfo = null;
		switch (ttxt.msgType)
		{
		case 0:
			retShowInfo = new TextMessageInfo(ttxt);
			break;
		case 1:
			retShowInfo = new VoiceMessageInfo(ttxt);
			break;
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
			retShowInfo = new SysMessageInfo(ttxt);
			break;
		default:
			retShowInfo = new MessageInfo(ttxt);
			break;
		}
		return retShowInfo;
	}
	
	/**
	 * A null cursor returns null; msgType is read first so the chosen subclass constructor reads
	 * the row.
	 */
	public static final MessageInfo createMessageInfo(Cursor cursor)
	{
		MessageInfo retShowInfo = null;
		if(cursor == null)
		{
			return retShowInfo;
		}
		
		switch (cursor.getInt(cursor.getColumnIndex(MSG_TYPE)))
		{
		case 0:
			retShowInfo = new TextMessageInfo(cursor);
			break;
		case 1:
			retShowInfo = new VoiceMessageInfo(cursor);
			break;
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
			retShowInfo =  new SysMessageInfo(cursor);
			break;
		default:
			retShowInfo =  new MessageInfo(cursor);
			break;
		}
		return retShowInfo;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o instanceof MessageInfo)
		{
			// Two instances with the same uniqueId are equal even if their other fields differ.
			return ((MessageInfo)o).uniqueId.equals(uniqueId);
		}
        return false;
	}

	@Override
	public int hashCode()
	{
		return uniqueId.hashCode();
	}
	
	@Override
	public String toString() {
		// Calls getMsgContent, so in subclasses printing a message decodes its content; the base
		// version shows null.
		return "["+dialogId+","+getMsgContent()+",isSent:"+isSent+"]";
	}
	
	/**
	 * Builds an outgoing text message by encoding the text into TTxtMsg bytes; if encoding throws,
	 * the trace is printed, content stays null and the other fields are still set. It starts at
	 * MSG_SENT_STATUS_ING with local-clock milliseconds and a uniqueId generated from the current
	 * uin, and isReady keeps its default of false.
	 */
	public static MessageInfo packageMsg(String content, String dialogId, int chattype)
	{
		TextMessageInfo info = new TextMessageInfo();
		
		try
		{
			info.content = WupTools.encode(new TTxtMsg(content));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		info.dialogId = dialogId;
		info.chatType = chattype;
		info.sendId = PluginConstant.getUin();
		info.isSend = true;
		info.isSent = MSG_SENT_STATUS_ING;
		info.uniqueId = ClientIdGenerator.generateId(String.valueOf(PluginConstant.getUin()));
		info.time =  System.currentTimeMillis();
		return info;
	}
	
	/**
	 * Same as the text variant but with an already-built voice descriptor as payload, and isReady
	 * set to true.
	 */
	public static MessageInfo packageMsg(TVoiceDescMsg info, String dialogId, int chattype)
	{
		VoiceMessageInfo retinfo = new VoiceMessageInfo();
		
		try
		{
			retinfo.content = WupTools.encode(info);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		retinfo.dialogId = dialogId;
		retinfo.chatType = chattype;
		retinfo.sendId = PluginConstant.getUin();
		retinfo.isSend = true;
		retinfo.isSent = MSG_SENT_STATUS_ING;
		retinfo.uniqueId = ClientIdGenerator.generateId(String.valueOf(PluginConstant.getUin()));
		retinfo.time =  System.currentTimeMillis();
		retinfo.isReady = true;
		return retinfo;
	}
	
	public boolean shouldCreateChatInfo()
	{
		// False only for msgType 4 and 5; every other value, including unknown ones, gives true.
		return msgType != 4 && msgType != 5; 
	}
	//判断是否是系统消息
	public boolean isSysMsg()
	{
		// True for 3 through 8, the same set createMessageInfo sends to SysMessageInfo; 0, 1 and
		// unlisted types give false.
		boolean ret = false;
		switch (msgType)
		{
		case 1:
			break;
		case 3:
			ret = true;
			break;
		case 4:
			ret = true;
			break;
		case 5:
			ret = true;
			break;
		case 6:
			ret = true;
			break;
		case 7:
			ret = true;
			break;
		case 8:
			ret = true;
			break;
		default:
			break;
		}
		return ret;
	}

	public boolean isTextMsg()
	{
		// True for 0 and for 3 through 8, so system types also count as text; only 1 and unlisted
		// types give false.
		boolean ret = false;
		switch (msgType)
		{
		case 0:
			ret = true;
			break;
		case 1:
			break;
		case 3:
			ret = true;
			break;
		case 4:
			ret = true;
			break;
		case 5:
			ret = true;
			break;
		case 6:
			ret = true;
			break;
		case 7:
			ret = true;
			break;
		case 8:
			ret = true;
			break;
		default:
			break;
		}
		return ret;
	}
	
	

}
