/*
 * Request fields for loading the brief PK list of one role on a given area, platform and account;
 * role_id is held as text.
 */
package com.tencent.gamemgc.ttxd.pk.bean;

import java.io.Serializable;

public class PkBriefFlowListReqBean implements Serializable{

    public String role_id;
    public int role_type;
    public int index;

    public int visitor_state;
    public int game_areaid;
    public int plat_id;
    public String game_appid;
    public String game_openid;
}
