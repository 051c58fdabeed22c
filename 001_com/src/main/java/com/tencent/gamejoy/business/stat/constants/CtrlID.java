package com.tencent.gamejoy.business.stat.constants;

/**
 * 无线控件的栏目约束
 */
public final class CtrlID {
}
