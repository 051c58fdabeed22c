package com.tencent.gamejoy.ui.video.qtlive;

/**
 * One message received in a live room, as LiveChatManager decodes it from the room's broadcasts.
 * msgType tells the kinds apart: 10 chat text, 11 free gift, 12 other gift, 13 user-info change.
 */
public class ChatMsg {

	public long senderUin;
	public String content;
	public int seq;
	public long userType;
	public String senderNick;
	public int msgType;
	public byte[] payload;
	public int giftId;
	public int giftNum;
	/**
	 * Receive time, in milliseconds.
	 */
	public long timestamp = System.currentTimeMillis();

	public ChatMsg(long senderUin, String content, int seq, long userType, String senderNick, int msgType,
			byte[] payload) {
		this.senderUin = senderUin;
		this.content = content;
		this.seq = seq;
		this.userType = userType;
		this.senderNick = senderNick;
		this.msgType = msgType;
		this.payload = payload;
	}

	public ChatMsg(long senderUin, String content, int seq, long userType, String senderNick, int msgType,
			byte[] payload, int giftId, int giftNum) {
		this(senderUin, content, seq, userType, senderNick, msgType, payload);
		this.giftId = giftId;
		this.giftNum = giftNum;
	}
}
