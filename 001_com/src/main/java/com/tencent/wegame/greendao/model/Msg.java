package com.tencent.wegame.greendao.model;

import com.google.gson.Gson;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * 房间聊天消息
 *
 * 同一份字段既是数据库表 MSG 的列, 也是广播消息内容的 JSON (toString 发出, MsgParser 解析回来)。
 * dataExt 由 param 解析而来, 不入库也不进 JSON。
 */
@Entity
public class Msg implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    private long msgId;
    private long groupId;
    private int type;
    private String content;
    private String param;
    private String originMsg;
    private String summary;
    private String senderId;
    private String senderName;
    private int senderSex;
    private String senderAvatar;
    private String name_color;
    private int is_certified;
    private int grade;
    private long time;
    private int status;
    private int onlineNum;
    private boolean isSender;

    // 扩展数据, 由 param 解析
    public transient DataExt dataExt;

    public Msg() {
    }

    public Msg(long msgId, long groupId, int type, String content, String param, String originMsg,
            String summary, String senderId, String senderName, int senderSex, String senderAvatar,
            String name_color, int is_certified, int grade, long time, int status, int onlineNum,
            boolean isSender) {
        this.msgId = msgId;
        this.groupId = groupId;
        this.type = type;
        this.content = content;
        this.param = param;
        this.originMsg = originMsg;
        this.summary = summary;
        this.senderId = senderId;
        this.senderName = senderName;
        this.senderSex = senderSex;
        this.senderAvatar = senderAvatar;
        this.name_color = name_color;
        this.is_certified = is_certified;
        this.grade = grade;
        this.time = time;
        this.status = status;
        this.onlineNum = onlineNum;
        this.isSender = isSender;
    }

    public long getMsgId() {
        return this.msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getParam() {
        return this.param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getOriginMsg() {
        return this.originMsg;
    }

    public void setOriginMsg(String originMsg) {
        this.originMsg = originMsg;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSenderId() {
        return this.senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return this.senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public int getSenderSex() {
        return this.senderSex;
    }

    public void setSenderSex(int senderSex) {
        this.senderSex = senderSex;
    }

    public String getSenderAvatar() {
        return this.senderAvatar;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public String getName_color() {
        return this.name_color;
    }

    public void setName_color(String name_color) {
        this.name_color = name_color;
    }

    public int getIs_certified() {
        return this.is_certified;
    }

    public void setIs_certified(int is_certified) {
        this.is_certified = is_certified;
    }

    public int getGrade() {
        return this.grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOnlineNum() {
        return this.onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public boolean getIsSender() {
        return this.isSender;
    }

    public void setIsSender(boolean isSender) {
        this.isSender = isSender;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
