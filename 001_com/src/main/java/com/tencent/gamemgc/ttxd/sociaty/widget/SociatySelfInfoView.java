/*
 * Shows the current user's own avatar, name, duty, contribution and activity score from a
 * SociatySelfInfoBean. Taps on the activity-score row branch on hasGift. When it is true, a hybrid
 * page opens at the live-score URL and a gift event is recorded. When it is false, a dialog shows
 * the activity rules text, formatted with the game id, and a help event is recorded. setHasGift
 * also shows or hides the jump icon on that row. The gameAccountInfo given to the constructor
 * feeds both branches.
 */
package com.tencent.gamemgc.ttxd.sociaty.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.util.CommonToHybrid;
import com.tencent.gamemgc.ttxd.sociaty.SocaityConstant;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;
import com.tencent.gamemgc.ttxd.sociaty.bean.SociatySelfInfoBean;

public class SociatySelfInfoView extends RelativeLayout {

	private View rootView;
	private CircleIcon headIcon;
	private TextView nameView;
	private TextView titleView;
	private TextView contributedView;
	private TextView liveScoreView;

	private RelativeLayout liveScoreLayout;
	private ImageView liveScoreJumpIcon;

	/**
	 * Read each time the row is tapped, so a later setHasGift changes the behaviour without
	 * re-registering the listener.
	 */
	boolean hasGift = false;

	private SociatySelfInfoBean info;
	
	GameAcountInfo gameAccountInfo;

	public SociatySelfInfoView(Context context, GameAcountInfo info) {
		super(context);
		gameAccountInfo = info;
		initViews(context);
	}

	/**
	 * context is final because the click handler captures it to ask gameAccountInfo for the game
	 * id.
	 */
	private void initViews(final Context context) {

		// noinspection ConstantConditions
		rootView = LayoutInflater.from(context).inflate(
				R.layout.mgc_sociaty_self_info_view, this);
		headIcon = (CircleIcon)rootView.findViewById(R.id.tv_sociaty_self_head_icon);
		nameView = (TextView) rootView.findViewById(R.id.tv_sociaty_self_name);
		titleView = (TextView) rootView.findViewById(R.id.tv_sociaty_self_title);
		contributedView = (TextView) rootView.findViewById(R.id.tv_sociaty_self_contributed_value);
		liveScoreView = (TextView) rootView.findViewById(R.id.tv_sociaty_self_livescore_value);
		liveScoreLayout = (RelativeLayout) rootView.findViewById(R.id.rl_sociaty_self_livescore);

		liveScoreJumpIcon = (ImageView) rootView.findViewById(R.id.tv_sociaty_self_livescore_jump);

		liveScoreLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (hasGift) {
					CommonToHybrid.ToHybrid(getContext(), SocaityConstant.getLiveScoreUrl(gameAccountInfo), "");
					MtaHelper.trackEvent(MGCMTAEvent.xdSociatyEvent.SOCIATY_GIFT_CLICK.toString());
				} else {
					// A new dialog is built on every tap. Nothing here keeps a reference to it
					// after show.
					Dialog dlg = new Dialog(getContext(), R.style.Mgc_Common_Dialog_Theme);
					dlg.setContentView(R.layout.mgc_about_mgc_activenes);
					TextView textView = (TextView) dlg.findViewById(R.id.actitvenes_desc_tv);
					// ACTITVITES_ABOUT is used as a format pattern, and the game id fills its
					// placeholder.
					String rule = String.format(SocaityConstant.ACTITVITES_ABOUT, gameAccountInfo.getGameId(context));

					textView.setText(rule);
					// Lets long rules text scroll inside the TextView instead of being cut off.
					textView.setMovementMethod(new ScrollingMovementMethod());

					dlg.show();
					MtaHelper.trackEvent(MGCMTAEvent.xdSociatyEvent.SOCIATY_HELP_CLICK.toString());
				}
			}
		});
	}

	/**
	 * A null argument leaves the current display unchanged.
	 */
	public void setData(SociatySelfInfoBean data) {
		if (data != null) {
			info = data;

			headIcon.setIconUrl(info.personalUrl);
			nameView.setText(info.gameName);
			titleView.setText(info.duty);
			// Formatting with %s turns a null value into the text "null" rather than throwing.
			contributedView.setText(String.format("%s", info.contribute));
			liveScoreView.setText(String.format("%s", info.personActivity));
		}
	}

	/**
	 * Keeps the jump icon's visibility in step with the flag that the click handler reads.
	 */
	public void setHasGift(boolean gift) {
		hasGift = gift;
		if (hasGift) {
			liveScoreJumpIcon.setVisibility(View.VISIBLE);
		} else {
			liveScoreJumpIcon.setVisibility(View.GONE);
		}
	}
}
