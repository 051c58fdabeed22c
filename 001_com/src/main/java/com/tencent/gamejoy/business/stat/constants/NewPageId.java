package com.tencent.gamejoy.business.stat.constants;

/**
 * 无线栏目标识约束
 */
public class NewPageId {
}
