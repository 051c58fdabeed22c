/*
 * Response for one match's detail, holding separate self and other PkDetailInfoBean values.
 */
package com.tencent.gamemgc.superman.bean;

/**
 * <功能描述> 获取对局详情response bean
 */
public class GetUserPkDetailFlowRspBean {
    public int retCode;
    public String errMsg;
    public PkDetailInfoBean selfDetail;
    public PkDetailInfoBean otherDetail;
}
