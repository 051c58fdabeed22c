/*
 * Request for one match's detail: player ruid, battle id and page index.
 */
package com.tencent.gamemgc.superman.bean;

/**
 * <功能描述> 获取对局详情request bean
 */
public class GetUserPkDetailFlowBean {
    public String ruid;
    public String battleId;
    public int pageIndex;
}
