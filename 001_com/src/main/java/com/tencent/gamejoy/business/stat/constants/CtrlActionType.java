package com.tencent.gamejoy.business.stat.constants;

/**
 * 无线控件的操作类别约束
 */
public final class CtrlActionType {
}
