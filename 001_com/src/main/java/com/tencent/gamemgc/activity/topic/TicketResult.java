package com.tencent.gamemgc.activity.topic;

/**
 * 发表动态时验证码校验的结果，随OnTrendStateListener.onStopPost回调
 */
public class TicketResult {
}
