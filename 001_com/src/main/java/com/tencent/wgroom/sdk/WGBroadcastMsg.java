/*
 * Holds one chat-room broadcast message as public fields; toString renders the whole object as
 * JSON through Gson.
 */
package com.tencent.wgroom.sdk;

import com.google.gson.Gson;

public class WGBroadcastMsg {
    public int subType;
    public String extInfo;
    public String nickName;
    public int onlineNum;
    public String content;
    public long userId;
    public int roomType;
    public Long roomId;
    public long msgId;
    public long thirdId;
    public long time;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
