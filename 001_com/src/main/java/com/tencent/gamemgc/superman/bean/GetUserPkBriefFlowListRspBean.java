/*
 * Response for the match list: return code, error text, total count and one page of flow records.
 */
package com.tencent.gamemgc.superman.bean;

import java.util.List;

/**
 * <功能描述> 获取对局列表response bean
 */
public class GetUserPkBriefFlowListRspBean {
    public int retCode;
    public String errMsg;
    public int totalCount;
    public List<PkFlowInfoBean> pkFlowList;
}
