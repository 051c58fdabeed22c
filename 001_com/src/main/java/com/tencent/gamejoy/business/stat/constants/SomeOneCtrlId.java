package com.tencent.gamejoy.business.stat.constants;

/**
 * 他人中心的栏目id
 */
public interface SomeOneCtrlId {
}
