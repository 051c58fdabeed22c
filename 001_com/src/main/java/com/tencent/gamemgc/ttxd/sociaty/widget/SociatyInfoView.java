/*
 * Inflates a fixed info card into this RelativeLayout. The card shows the leader's name and
 * avatar, the member count, the fight total and rank, and the activity total and rank, all from a
 * SociatyInfoBean. Tapping the fight row or the activity row opens a web view whose URL is built
 * from gameAccountInfo, so setGameAcountInfo must be called before those taps. When isCustomView
 * is false, tapping the member-count row opens a hybrid member-list page for the account currently
 * held by SocaityBaseInfoMgr and records an event. When it is true, that row has no listener and
 * its jump marker is hidden.
 */
package com.tencent.gamemgc.ttxd.sociaty.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.activity.newsdetail.NewsDetailActivity;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.util.CommonToHybrid;
import com.tencent.gamemgc.ttxd.sociaty.SocaityBaseInfoMgr;
import com.tencent.gamemgc.ttxd.sociaty.SocaityConstant;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;
import com.tencent.gamemgc.ttxd.sociaty.bean.SociatyInfoBean;

public class SociatyInfoView extends RelativeLayout {

	private View rootView;

	private TextView leaderNameView;
	private TextView memberNumView;
	private TextView fightsView;
	private TextView fightsOrderView;
	private TextView liveScoreView;
	private TextView liveScoreOrderView;
	private CircleIcon leaderHeadIcon;
	private RelativeLayout memberNumLayout;

	/**
	 * Decides whether the member-count row is a plain display (true) or a link to the member list
	 * (false). It is read once during initViews and again in setIsCustomView.
	 */
	private boolean isCustomView = false;

	private SociatyInfoBean info;
	
	/**
	 * Only onFightClick and onActivityClick read this. It stays null until setGameAcountInfo is
	 * called.
	 */
	GameAcountInfo gameAccountInfo;
	
	public void setGameAcountInfo(GameAcountInfo gameAccountInfo) {
		this.gameAccountInfo = gameAccountInfo;
	}

	/**
	 * Sets isCustomView before initViews, because initViews reads it to choose how the
	 * member-count row behaves.
	 */
	public SociatyInfoView(Context context, boolean isCustomView) {
		super(context);
		
		this.isCustomView = isCustomView;
		
		initViews(context);
	}

	/**
	 * Inflating with this as the root attaches the layout's children directly inside this view, so
	 * rootView refers to this view itself.
	 */
	private void initViews(Context context) {

		// noinspection ConstantConditions
		rootView = LayoutInflater.from(context).inflate(R.layout.mgc_sociaty_info_view, this);
		leaderNameView = (TextView) rootView.findViewById(R.id.tv_sociaty_leader_name_value);
		memberNumView = (TextView) rootView.findViewById(R.id.tv_sociaty_menber_num_value);
		leaderHeadIcon = (CircleIcon)rootView.findViewById(R.id.tv_sociaty_leader_head_icon);

		fightsView = (TextView) rootView.findViewById(R.id.tv_sociaty_fights_value);
		fightsOrderView = (TextView) rootView.findViewById(R.id.tv_sociaty_fights_order_value);
		liveScoreView = (TextView) rootView.findViewById(R.id.tv_sociaty_livescore_value);
		liveScoreOrderView = (TextView) rootView.findViewById(R.id.tv_sociaty_livescore_order_value);
		View liveScoreLayout = rootView.findViewById(R.id.rl_sociaty_livescore);
		liveScoreLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onActivityClick();
			}
		});

		View fightScoreLayout = rootView.findViewById(R.id.rl_sociaty_fights);
		fightScoreLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onFightClick();
			}
		});

		memberNumLayout = (RelativeLayout) rootView.findViewById(R.id.rl_sociaty_menber_num);
		if (isCustomView) {
			rootView.findViewById(R.id.tv_sociaty_menber_num_jump).setVisibility(View.GONE);
		} else {
			memberNumLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Looks up the current account through SocaityBaseInfoMgr at click time
					// instead of using the gameAccountInfo field.
					GameAcountInfo info = SocaityBaseInfoMgr.instance().getGameCurrentAccountInfo();

					CommonToHybrid.ToHybrid(getContext(), SocaityConstant.getRankMemberlistUrl(info), "");
					MtaHelper.trackEvent(MGCMTAEvent.xdSociatyEvent.SOCIATY_MEMBERLIST.toString());
				}
			});
			rootView.findViewById(R.id.tv_sociaty_menber_num_jump).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Re-runs the constructor's member-count branch for a new flag value. Passing false attaches
	 * the member-list click listener and shows the jump marker.
	 */
	public void setIsCustomView(boolean isCustomView) {
		this.isCustomView = isCustomView;
		memberNumLayout = (RelativeLayout) rootView.findViewById(R.id.rl_sociaty_menber_num);
		if (isCustomView) {
			rootView.findViewById(R.id.tv_sociaty_menber_num_jump).setVisibility(View.GONE);
		} else {
			memberNumLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					GameAcountInfo info = SocaityBaseInfoMgr.instance().getGameCurrentAccountInfo();

					CommonToHybrid.ToHybrid(getContext(), SocaityConstant.getRankMemberlistUrl(info), "");
					MtaHelper.trackEvent(MGCMTAEvent.xdSociatyEvent.SOCIATY_MEMBERLIST.toString());
				}
			});
			rootView.findViewById(R.id.tv_sociaty_menber_num_jump).setVisibility(View.VISIBLE);
		}
	}
	/**
	 * A null argument is ignored, so the previous values stay on screen. Otherwise the bean is
	 * kept, and each field is shown after conversion with String.valueOf.
	 */
	public void setData(SociatyInfoBean data) {

		if (data != null) {
			info = data;

			leaderNameView.setText(String.valueOf(this.info.presidentName));
			memberNumView.setText(String.valueOf(this.info.guildNum));

			fightsView.setText(String.valueOf(this.info.totalFight));
			fightsOrderView.setText(String.valueOf(this.info.fightRank));
			liveScoreView.setText(String.valueOf(this.info.totalActivity));
			liveScoreOrderView.setText(String.valueOf(this.info.activityRank));

			// CircleIcon hides the avatar itself when this URL is empty.
			leaderHeadIcon.setIconUrl(info.presidentUrl);
		}
	}

	/**
	 * Opens the fight-rank page built from gameAccountInfo, passing 102 through unchanged, and
	 * records a fight-click event.
	 */
	final void onFightClick() {
		NewsDetailActivity.tryOpenWebView(getContext(), SocaityConstant.getRankPowerUrl(gameAccountInfo), 102);
		MtaHelper.trackEvent(MGCMTAEvent.xdSociatyEvent.SOCIATY_FIGHT_CLICK.toString());
	}

	/**
	 * Same as onFightClick, but for the activity-rank page and the activity-click event.
	 */
	final void onActivityClick() {
		NewsDetailActivity.tryOpenWebView(getContext(), SocaityConstant.getRankActivenessUrl(gameAccountInfo), 102);
		MtaHelper.trackEvent(MGCMTAEvent.xdSociatyEvent.SOCIATY_ACTIVITY_CLICK.toString());
	}
}
