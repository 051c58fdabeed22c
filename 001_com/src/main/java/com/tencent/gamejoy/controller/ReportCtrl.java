package com.tencent.gamejoy.controller;

/**
 * 统计上报的简单入口：上报一个事件，附带的值作为事件标签
 */
public class ReportCtrl {

	public static void report(int elementId, Object value) {
		MainLogicCtrl.statics.reportEventLabel(elementId, String.valueOf(value));
	}
}
