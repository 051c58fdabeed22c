/*
 * Plain data holder for one chat message, with public mutable fields and no behaviour.
 */
package com.tencent.wegame.gamevoice.chat.entity;

import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.greendao.model.DataExt;

public class MsgModel {
    public UserServiceProtocol.User user;

    public int msgType;//消息类型

    public String content;//消息文字
    public long time;//消息生成时间

    public DataExt ext;// 扩展字段
}
