package com.tencent.gamejoy.business.stat.constants;

/**
 * 他人中心的子栏目id
 */
public interface SomeOneSubPageId {
}
