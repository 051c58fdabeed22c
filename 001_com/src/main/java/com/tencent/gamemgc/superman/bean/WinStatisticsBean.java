/*
 * Holds one win statistics row decoded from a WinStatistics message; name, total count, win count
 * and win percent are all kept as text, so any arithmetic needs parsing first.
 */
package com.tencent.gamemgc.superman.bean;

import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.mgcproto.qmcsgamedata_proto.WinStatistics;

import java.io.Serializable;

/**
 * <功能描述> 胜场统计信息
 */
public class WinStatisticsBean implements Serializable {
	/**
	 * The only constructor, so every instance comes from a protobuf message.
	 */
	public WinStatisticsBean(WinStatistics winStatistics) {
		this.stat_name = StringUtils.byteStringToUtf8(winStatistics.stat_name);
		this.total_count = StringUtils.byteStringToUtf8(winStatistics.total_count);
		this.win_count = StringUtils.byteStringToUtf8(winStatistics.win_count);
		this.win_percent = StringUtils.byteStringToUtf8(winStatistics.win_percent);
	}

	public String stat_name; // 统计名
	public String total_count; // 总场次文字
	public String win_count; // 胜利场次文字
	public String win_percent; // 胜利率文字
}
