/*
 * Result of a PK list request: the entries, the user's summary, a status code, a total and an
 * error message.
 */
package com.tencent.gamemgc.ttxd.pk.bean;

import java.util.List;

public class PkBriefFlowListRespBean {
    public List<PKResultInfoBean> briefInfos;
    public PKResultCountBean countBean;
    public int status;
    public int total;
    public String errorMsg;
}
