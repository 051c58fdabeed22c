/*
 * Plain holder that pairs a chart type code with a name.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

public class ChartType {
	public String name;
	public int type;

	public ChartType(int tp, String str) {
		this.name = str;
		this.type = tp;
	}
}
