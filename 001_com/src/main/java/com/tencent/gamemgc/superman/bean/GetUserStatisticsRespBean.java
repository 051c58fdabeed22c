/*
 * Response for user statistics: return code, error text and the StatisticsInfoBean.
 */
package com.tencent.gamemgc.superman.bean;

/**
 * <功能描述> 获取用户统计数据response bean
 */
public class GetUserStatisticsRespBean {
    public int retCode;
    public String errMsg;

    public StatisticsInfoBean statistics;
}
