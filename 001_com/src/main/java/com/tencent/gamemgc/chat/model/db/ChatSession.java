/*
 * Persistent row for one chat session, mapped to the ChatSession table and Serializable. Its key
 * is the pair userKey and sessionId, both marked @Id. ChatDbManager looks rows up by either value
 * alone and keeps the unread counter here up to date. The class does not override equals or
 * hashCode, so in-memory comparison is by identity.
 */
package com.tencent.gamemgc.chat.model.db;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.io.Serializable;

@Table(name = "ChatSession", version = 1)
public class ChatSession implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 组队一起玩
     */
    public final static int SESSION_TYPE_GAME_TEAM = 7;

    /**
     * ChatDbManager.saveChatSessionFor sets this from openid, area, platform, account and guild id
     * before saving, and findChatSessionByAreaAndGuildId rebuilds the same string to find the row.
     */
    @Id(name = COLUNE_USER_KEY, strategy = 1)
    private String userKey;

    @Id(name = COLUME_SESSION_ID, strategy = 1)
    private String sessionId; // session 的 key

    @Column
    private int sessionType; // 会话类型

    @Column
    private String ownerSybId; // creater sybId

    @Column
    private String ownerGameOpenId; // owner game openid

    @Column
    private String sessionName; // 会话名

    /**
     * Persisted on the row, but ChatDbManager.getNewestMsgSeq does not read it; it queries the
     * message table instead.
     */
    @Column
    private int newestMsgSeq; // 本地保存的该 session 当前最新消息 msgseq

    /**
     * ChatDbManager.setNoReadMsgCount and addNoReadMsgCount change this and also notify listeners;
     * calling the setter directly notifies no one.
     */
    @Column
    private int noReadMsgCount; // 本地保存的该 session 当前未读消息数统计

    public final static String COLUME_SESSION_ID = "sessionId";
    public final static String COLUNE_USER_KEY = "userKey";
    public final static String COLUNE_NEWEST_MSG_SEQ = "newestMsgSeq";
    public final static String COLUNE_NO_READ_MSG_COUNT = "noReadMsgCount";

    public ChatSession() {

    }

    public ChatSession(String userKey, String sessionId, int sessionType, String ownerSybId, String ownerGameOpenId, String sessionName, int newestMsgSeq, int noReadMsgCount) {
        super();
        this.userKey = userKey;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.ownerSybId = ownerSybId;
        this.ownerGameOpenId = ownerGameOpenId;
        this.sessionName = sessionName;
        this.newestMsgSeq = newestMsgSeq;
        this.noReadMsgCount = noReadMsgCount;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getSessionType() {
        return sessionType;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public String getOwnerSybId() {
        return ownerSybId;
    }

    public void setOwnerSybId(String ownerSybId) {
        this.ownerSybId = ownerSybId;
    }

    public String getOwnerGameOpenId() {
        return ownerGameOpenId;
    }

    public void setOwnerGameOpenId(String ownerGameOpenId) {
        this.ownerGameOpenId = ownerGameOpenId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public int getNewestMsgSeq() {
        return newestMsgSeq;
    }

    public void setNewestMsgSeq(int newestMsgSeq) {
        this.newestMsgSeq = newestMsgSeq;
    }

    public int getNoReadMsgCount() {
        return noReadMsgCount;
    }

    public void setNoReadMsgCount(int noReadMsgCount) {
        this.noReadMsgCount = noReadMsgCount;
    }

    @Override
    public String toString() {
        return "ChatSession [userKey=" + userKey + ", sessionId=" + sessionId + ", sessionType=" + sessionType + ", ownerSybId=" + ownerSybId + ", ownerGameOpenId=" + ownerGameOpenId
                + ", sessionName=" + sessionName + ", newestMsgSeq=" + newestMsgSeq + ", noReadMsgCount=" + noReadMsgCount + "]";
    }
}
