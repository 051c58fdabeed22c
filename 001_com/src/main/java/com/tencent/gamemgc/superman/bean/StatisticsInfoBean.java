/*
 * Holds a player's statistics summary copied out of a StatisticsInfo protobuf message: decoded
 * nick name, face and level images, total and per-category win statistics and the win streak.
 * Every field type is Serializable, so PKCountListActivity can pass the bean in an intent. ruid is
 * not part of the message and is left for the caller to set.
 */
package com.tencent.gamemgc.superman.bean;

import com.tencent.gamemgc.common.util.PBDataUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.mgcproto.qmcsgamedata_proto.StatisticsInfo;
import com.tencent.mgcproto.qmcsgamedata_proto.WinStatistics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <功能描述> 统计信息Bean
 */
public class StatisticsInfoBean implements Serializable {

    /**
     * Leaves every field null or 0.
     */
    public StatisticsInfoBean() {

    }

    public StatisticsInfoBean(StatisticsInfo statisticsInfo) {
        this.nick_name = StringUtils.byteStringToUtf8(statisticsInfo.nick_name);
        this.face_url = StringUtils.byteStringToUtf8(statisticsInfo.face_url);
        this.win_stat_total = new WinStatisticsBean(statisticsInfo.win_stat_total);
        this.continuous_win_count = PBDataUtils.intOrZero(statisticsInfo.continuous_win_count);
        this.continuous_win_url = StringUtils.byteStringToUtf8(statisticsInfo.continuous_win_url);
        this.level_name = StringUtils.byteStringToUtf8(statisticsInfo.level_name);
        this.level_url = StringUtils.byteStringToUtf8(statisticsInfo.level_url);
		this.max_level_name = StringUtils.byteStringToUtf8(statisticsInfo.max_level_name);
		this.max_level_url = StringUtils.byteStringToUtf8(statisticsInfo.max_level_url);

		// Null entries in the message list are skipped, so this list can be shorter than the
		// source; win_stat_total above is wrapped without such a check.
		win_stat_info = new ArrayList<WinStatisticsBean>();
		for (WinStatistics winStatisticsTmp : statisticsInfo.win_stat_info) {
			if (winStatisticsTmp != null) {
				win_stat_info.add(new WinStatisticsBean(winStatisticsTmp));
			}
		}
	}

	public String nick_name;
	public String face_url;
	public WinStatisticsBean win_stat_total;
	public List<WinStatisticsBean> win_stat_info;
	public int continuous_win_count; // 连胜场次
	public String continuous_win_url;
	public String level_name;
	public String level_url;
	public String max_level_name;
	public String max_level_url;

    // 额外补充的字段
	public String ruid;

	/**
	 * WinStatisticsBean defines no toString, so win_stat_total and the list entries print in
	 * Object's default form.
	 */
	@Override
	public String toString() {
		return "StatisticsInfoBean{" +
				"nick_name='" + nick_name + '\'' +
				", face_url='" + face_url + '\'' +
				", win_stat_total=" + win_stat_total +
				", win_stat_info=" + win_stat_info +
				", continuous_win_count=" + continuous_win_count +
				", continuous_win_url='" + continuous_win_url + '\'' +
				", level_name='" + level_name + '\'' +
				", level_url='" + level_url + '\'' +
				", max_level_name='" + max_level_name + '\'' +
				", max_level_url='" + max_level_url + '\'' +
				", ruid='" + ruid + '\'' +
				'}';
	}
}
