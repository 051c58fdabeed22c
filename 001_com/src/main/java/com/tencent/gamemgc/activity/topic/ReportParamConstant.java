package com.tencent.gamemgc.activity.topic;

/**
 * 报表参数
 */
public interface ReportParamConstant {

}
