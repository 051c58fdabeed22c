/*
 * Plain holder for the fields of a guild query, filled directly by the caller.
 */
package com.tencent.gamemgc.ttxd.sociaty.bean;

public class SociatyInfoQueryReq {
    public String gameOpenId;
    public int areaId;
    public int platId;
    public int loginType;
    public String ruid;

    public int queryType;

    /// 公会ID
    public String guildId;

        public int pageIndex;
}
