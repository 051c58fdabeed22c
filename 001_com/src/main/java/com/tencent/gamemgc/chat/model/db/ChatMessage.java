/*
 * Persistent row for one chat message, mapped to the ChatMessage table by the annotations and also
 * Serializable. A message is identified by its session id together with its sequence number. Both
 * fields carry @Id, and equals and hashCode use exactly this pair, so two objects with the same
 * pair are equal whatever their sender or body. ChatDbManager queries the table through the
 * column-name constants, and SendChatMessageProxy copies the fields into the wire ChatMsg.
 */
package com.tencent.gamemgc.chat.model.db;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.io.Serializable;

@Table(name = "ChatMessage", version = 1)
public class ChatMessage implements Serializable {

	/**
	 * Fixed serialization version; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 普通消息
	 */
	public final static int MSG_TYPE_DEFAULT = 0;

	/**
	 * 系统消息
	 */
	public final static int MSG_TYPE_SYSTEM_MESSAGE = 1;

	/**
	 * Forms the composite key together with messageSeq, so saveOrUpdate of a message with an
	 * existing pair updates that row.
	 */
	@Id(name = COLUME_SESSION_ID, strategy = 1)
	private String sessionId; // session 的 key

	/**
	 * Orders every message query in ChatDbManager; as part of the key, it must be unique within a
	 * session.
	 */
	@Id(name = COLUNE_MESSAGE_SEQ, strategy = 1)
	private int messageSeq; 

	@Column
	private String senderSybId; // 发送者uid

	@Column
	private String senderGameId; // 发送者suid

	@Column
	private String senderSybNick; // 发送者登录昵称

	@Column
	private String senderSybLogUrl; // 发送者登录头像url

	@Column
	private String senderGameNick; // 发送者游戏昵称

	@Column
	private String senderGameLogUrl; // 发送者游戏头像url

	@Column
	private int senderClientType; // 发送者客户端类型

	/**
	 * Expected to hold MSG_TYPE_DEFAULT or MSG_TYPE_SYSTEM_MESSAGE.
	 */
	@Column
	private int messageType; // 消息类型，0：普通消息，1：系统消息

	@Column
	private String messageBody;

	/**
	 * Stored as a long, though SendChatMessageProxy narrows it to an int on send.
	 */
	@Column
	private long sendTime;

	public final static String COLUME_SESSION_ID = "sessionId";
	public final static String COLUNE_MESSAGE_SEQ = "messageSeq";
	public final static String COLUNE_SEND_TIME = "sendTime";
	
	/**
	 * All fields start at null or 0.
	 */
	public ChatMessage() {
		
	}
	
	public ChatMessage(String sessionId, int messageSeq, String senderSybId, String senderGameId,
					   String senderSybNick, String senderSybLogUrl, String senderGameNick, String senderGameLogUrl,
					   int senderClientType, int messageType, String messageBody, long sendTime) {
		super();
		this.sessionId = sessionId;
		this.messageSeq = messageSeq;
		this.senderSybId = senderSybId;
		this.senderGameId = senderGameId;
		this.senderSybNick = senderSybNick;
		this.senderSybLogUrl = senderSybLogUrl;
		this.senderGameNick = senderGameNick;
		this.senderGameLogUrl = senderGameLogUrl;
		this.senderClientType = senderClientType;
		this.messageType = messageType;
		this.messageBody = messageBody;
		this.sendTime = sendTime;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public int getMessageSeq() {
		return messageSeq;
	}

	public void setMessageSeq(int msgSeq) {
		this.messageSeq = msgSeq;
	}

	public String getSenderSybId() {
		return senderSybId;
	}

	public void setSenderSybId(String senderSybId) {
		this.senderSybId = senderSybId;
	}

	public String getSenderGameId() {
		return senderGameId;
	}

	public void setSenderGameId(String senderGameId) {
		this.senderGameId = senderGameId;
	}

	public String getSenderSybNick() {
		return senderSybNick;
	}

	public void setSenderSybNick(String senderSybNick) {
		this.senderSybNick = senderSybNick;
	}

	public String getSenderSybLogUrl() {
		return senderSybLogUrl;
	}

	public void setSenderSybLogUrl(String senderSybLogUrl) {
		this.senderSybLogUrl = senderSybLogUrl;
	}

	public String getSenderGameLogUrl() {
		return senderGameLogUrl;
	}

	public void setSenderGameLogUrl(String senderGameLogUrl) {
		this.senderGameLogUrl = senderGameLogUrl;
	}

	public int getSenderClientType() {
		return senderClientType;
	}

	public void setSenderClientType(int senderClientType) {
		this.senderClientType = senderClientType;
	}

	public int getMessageType() {
		return messageType;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}

	public String getMessageBody() {
		return messageBody;
	}

	public void setMessageBody(String messageBody) {
		this.messageBody = messageBody;
	}

	public long getSendTime() {
		return sendTime;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

    public String getSenderGameNick() {
        return senderGameNick;
    }

    public void setSenderGameNick(String senderGameNick) {
        this.senderGameNick = senderGameNick;
    }

    @Override
    public int hashCode() {
        // Combines the sequence and then the session id with the multiplier 31. For example, seq 5
        // and a null session give 31*(31*1+5)+0 = 1116.
        final int prime = 31;
        int result = 1;
        result = prime * result + messageSeq;
        result = prime * result + ((sessionId == null) ? 0 : sessionId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Compares exact classes, so a subclass instance never equals a ChatMessage.
        if (getClass() != obj.getClass()) return false;
        ChatMessage other = (ChatMessage) obj;
        if (messageSeq != other.messageSeq) return false;
        // The comparison handles null, so two messages with a null session id and the same
        // sequence are equal.
        if (sessionId == null) {
            if (other.sessionId != null) return false;
        } else if (!sessionId.equals(other.sessionId)) return false;
        return true;
    }

    @Override
    public String toString() {
        return "ChatMessage{" +
                "sessionId='" + sessionId + '\'' +
                ", messageSeq=" + messageSeq +
                ", senderSybId='" + senderSybId + '\'' +
                ", senderGameId='" + senderGameId + '\'' +
                ", senderSybNick='" + senderSybNick + '\'' +
                ", senderSybLogUrl='" + senderSybLogUrl + '\'' +
                ", senderGameNick='" + senderGameNick + '\'' +
                ", senderGameLogUrl='" + senderGameLogUrl + '\'' +
                ", senderClientType=" + senderClientType +
                ", messageType=" + messageType +
                ", messageBody='" + messageBody + '\'' +
                ", sendTime=" + sendTime +
                '}';
    }
}
