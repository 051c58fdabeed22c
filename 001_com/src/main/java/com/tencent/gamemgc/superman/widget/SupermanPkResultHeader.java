/*
 * Fills a result header with a player's avatar, name, win-streak icon and current and best level
 * names from a statistics bean. initViews runs from both constructors, inflates the layout into
 * this view and caches the child views. setData copies bean fields into them and does nothing for
 * a null bean. A blank avatar or nickname is taken from the locally fetched user only when the
 * bean's ruid equals the current ruid. Otherwise the avatar gets a bundled default image and the
 * name keeps its previous text.
 */
package com.tencent.gamemgc.superman.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.component.PKNetIcon;
import com.tencent.gamemgc.common.ui.component.PKUserIcon;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.SybUserInfo;
import com.tencent.gamemgc.model.SybUserInfoManager;
import com.tencent.gamemgc.superman.bean.GetUserStatisticsBean;
import com.tencent.gamemgc.superman.bean.StatisticsInfoBean;

public class SupermanPkResultHeader extends LinearLayout {
	static final ALog.ALogger LOG = new ALog.ALogger(SupermanPkResultHeader.class.getSimpleName());

	private PKNetIcon resultIcon;
	private PKNetIcon levelIcon;
	private TextView levelValue;
	private TextView historyLevelValue;

	private PKUserIcon userIcon;

	private TextView nameView;

	public SupermanPkResultHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public SupermanPkResultHeader(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.mgc_superman_pk_result_header, this);

		userIcon = (PKUserIcon) findViewById(R.id.iv_user_icon);
		nameView = (TextView) findViewById(R.id.iv_user_name);

		resultIcon = (PKNetIcon) findViewById(R.id.iv_result_num);

		levelIcon = (PKNetIcon) findViewById(R.id.iv_pk_user_level_icon1);
		levelValue = (TextView) findViewById(R.id.iv_pk_user_level_value);
		historyLevelValue = (TextView) findViewById(R.id.iv_pk_user_history_level_value);
	}

	public void setData(StatisticsInfoBean statisticsInfoBean) {
		if(statisticsInfoBean != null) {
			
			LOG.debug("setData:" + statisticsInfoBean);
			LOG.debug("setData:" + statisticsInfoBean.face_url);
			// Fetched once and reused by both the avatar and the nickname fallbacks; it may be
			// null, and each fallback checks for that.
			SybUserInfo userInfo = SybUserInfoManager.getInstance().fetchSybUserInfo(false);
			// fall back to the local user's own data when the bean belongs to the current user
			if (StringUtils.isBlank(statisticsInfoBean.face_url)) {
				// The current ruid is checked for null before equals is called, so a missing
				// current ruid leads to the default icon.
				if (GetUserStatisticsBean.getCurrentRuid() != null
						&& GetUserStatisticsBean.getCurrentRuid().equals(statisticsInfoBean.ruid) && userInfo != null
						&& userInfo.getHeadUrl() != null) {
					userIcon.setUserInfo(userInfo.getHeadUrl());
				} else {
					userIcon.setImageResource(R.drawable.mgc_superman_pk_wx_icon);
				}
			} else {
				userIcon.setUserInfo(statisticsInfoBean.face_url);
			}

			if (StringUtils.isBlank(statisticsInfoBean.nick_name)) {
				if (GetUserStatisticsBean.getCurrentRuid() != null
						&& GetUserStatisticsBean.getCurrentRuid().equals(statisticsInfoBean.ruid) && userInfo != null
						&& userInfo.getNickName() != null) {
					nameView.setText(userInfo.getNickName());
				}
			} else {
				nameView.setText(statisticsInfoBean.nick_name);
			}
			// A blank streak URL hides the icon and a non-blank one shows it again, so a later
			// setData call does not leave an earlier icon visible.
			if (StringUtils.isBlank(statisticsInfoBean.continuous_win_url)) {
				resultIcon.setVisibility(View.GONE);
			} else {
				resultIcon.setVisibility(View.VISIBLE);
				resultIcon.setSkillInfo(statisticsInfoBean.continuous_win_url);
			}
			
			// Unlike the fields above, the level fields are set with no blank checks.
			levelIcon.setSkillInfo(statisticsInfoBean.level_url);
			levelValue.setText(statisticsInfoBean.level_name);
			historyLevelValue.setText(statisticsInfoBean.max_level_name);
		}
	}
}
