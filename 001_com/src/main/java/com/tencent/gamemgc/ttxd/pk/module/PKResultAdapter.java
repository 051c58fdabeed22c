/*
 * Single-row adapter that shows the user's PK summary: avatar, name, streak picture, win and total
 * counts, win rate, level icons and an optional tips panel. setData stores one PKResultCountBean
 * and refreshes; getCount is 1 while a bean is set and 0 otherwise, and getItem returns that bean
 * for any position. notifyDataSetChanged calls the base class directly on the main thread and
 * posts a NotifyRunnable to a main-looper Handler from any other thread. The tips panel appears
 * during a losing streak longer than two games when visitor_state is 0 and the stored "pk_tips"
 * time for the openid differs from lastPkTime; closing it stores lastPkTime, hiding it until that
 * time changes.
 */
package com.tencent.gamemgc.ttxd.pk.module;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.utils.DebugUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.ui.component.PKNetIcon;
import com.tencent.gamemgc.common.ui.component.PKUserIcon;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.ttxd.pk.bean.PKResultCountBean;
import com.tencent.gamemgc.ttxd.pk.widget.PKResultImage;
import com.tencent.mgcproto.ttxdgamedata.PkEndType;

public class PKResultAdapter extends BaseAdapter{

	public static boolean DEBUG = DebugUtil.isDebug();
	
	/**
	 * The single row's data; null means no row. setData and getCount hold the adapter lock, and
	 * getView and SkillTipsClickListener read it.
	 */
	PKResultCountBean resultCount = null;
	
	/**
	 * Bound to the main looper so posted NotifyRunnables always run on the main thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	
    /*
     * 上部PK战绩区域
     */
    public static class ViewHolder {
        PKUserIcon  userIcon;//用户头像
        TextView nameText;
        PKResultImage resultImage;
        TextView winCountText;
        TextView allCountText;
        TextView winRateText;
        TextView skillText;
        /**
         * skillTipsClose and skillLayout share one SkillTipsClickListener per row, so tapping
         * either one dismisses the tips.
         */
        ImageView skillTipsClose;
        RelativeLayout skillLayout;
        PKNetIcon pvpLevelIcon;
        PKNetIcon vipLevelIcon;
        TextView levelText;
        TextView fightPowerText;
    }
	
    /**
     * One instance of each listener serves every row, since they only record a tracking event
     * through MtaHelper.
     */
    View.OnClickListener userIconClickListener = new UserIconClickListener(this);
    View.OnClickListener resultImageClickListener = new ResultImageClickListener(this);
	
	Context context;
	
	public PKResultAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * Returns the same bean for every position, matching the one-row count.
	 */
	@Override
	public Object getItem(int position) {
		return resultCount;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public synchronized int getCount() {
		return (resultCount != null? 1 : 0);
	}

	/**
	 * Passing null removes the row; the refresh is posted when called off the main thread.
	 */
	public synchronized void setData(PKResultCountBean _resultCount) {
		resultCount = _resultCount;
		notifyDataSetChanged();
		if (DEBUG)
			logDebug(getClass().getSimpleName(),"setData===============");
	}
    /**
     * Lets NotifyRunnable reach the base implementation, which only code inside this class can
     * call with super.
     */
    final void notifyDataSetChangedSuper()
    {
    	super.notifyDataSetChanged();
    }
    @Override
    public void notifyDataSetChanged() {
		// Compares loopers to tell whether the caller is already on the main thread.
		if (Looper.myLooper() == Looper.getMainLooper())
			notifyDataSetChangedSuper();
		else
			handler.post(new NotifyRunnable(this));
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (DEBUG)
			logDebug("PKResultAdapter","getView:"+(convertView == null?"":convertView.hashCode())+";"+convertView);

		ViewHolder holder;
		// A new row is inflated and wired once; a recycled convertView gets its ViewHolder back
		// from the tag.
		if (convertView == null) {
			LayoutInflater inflate = LayoutInflater.from(context);
			convertView = inflate.inflate(R.layout.mgc_item_pk_result_content, null);
			holder = new ViewHolder();
			holder.resultImage = (PKResultImage) convertView.findViewById(R.id.iv_result_image);  
			holder.userIcon = (PKUserIcon) convertView.findViewById(R.id.iv_user_icon );
			holder.userIcon.setOnClickListener(userIconClickListener);
			holder.resultImage.setOnClickListener(resultImageClickListener);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_user_name);
			holder.winCountText = (TextView) convertView.findViewById(R.id.tv_pk_win_count);
			holder.allCountText = (TextView) convertView.findViewById(R.id.tv_pk_all_counts);
			holder.winRateText = (TextView) convertView.findViewById(R.id.tv_pk_win_rate);
			holder.skillText = (TextView) convertView.findViewById(R.id.tv_pk_skill);
			holder.skillTipsClose = (ImageView) convertView.findViewById(R.id.iv_pk_skill_tips_close);
			holder.skillLayout = (RelativeLayout) convertView.findViewById(R.id.ll_pk_skill);
			holder.vipLevelIcon = (PKNetIcon)convertView.findViewById(R.id.iv_pk_user_vip_level_icon1);
			holder.pvpLevelIcon = (PKNetIcon) convertView.findViewById(R.id.iv_user_pvp_level);
			holder.levelText = (TextView) convertView.findViewById(R.id.tv_user_level);
			holder.fightPowerText = (TextView) convertView.findViewById(R.id.tv_user_fight_power);
			
			// Transparent default and failure images keep a blank slot while a level icon loads or
			// if it fails.
			holder.vipLevelIcon.setAsyncDefaultImage(context.getResources().getDrawable(R.color.transparent));
			holder.vipLevelIcon.setAsyncFailImage(context.getResources().getDrawable(R.color.transparent));
			holder.pvpLevelIcon.setAsyncDefaultImage(context.getResources().getDrawable(R.color.transparent));
			holder.pvpLevelIcon.setAsyncFailImage(context.getResources().getDrawable(R.color.transparent));
			
			// Built per row because it must hide that row's own skillLayout.
			SkillTipsClickListener skillTipsClickListener = new SkillTipsClickListener(this,holder.skillLayout);
			holder.skillTipsClose.setOnClickListener(skillTipsClickListener);
			holder.skillLayout.setOnClickListener(skillTipsClickListener);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// With no data the view is returned as inflated or recycled, with nothing rebound.
		if (resultCount != null) {
			holder.userIcon.setUserInfo(resultCount.userIconUrl);
			holder.nameText.setText(resultCount.own_nickname);
			
			if (DEBUG)
				logDebug("PKResultAdapter","getView;"+resultCount.own_nickname+":PKResultAdapter:"+shouldShowPkTips(resultCount.lastPkTime));

			// Losing streak: for example pk_series_count 3, visitor_state 0, stored tips time 0
			// and lastPkTime 500 shows the panel; a count of 2 or a stored 500 hides it.
			if (PkEndType.PkEndType_LOSE.getValue() == resultCount.pk_series_result) {//连败
				holder.resultImage.setResult(false, resultCount.pk_series_count);
				
				if (shouldShowPkTips(resultCount.lastPkTime) && resultCount.pk_series_count > 2 && resultCount.visitor_state == 0) {//超过两局，并且是本人且未查看过
					// Recorded on each bind that shows the panel, not once per session.
					MtaHelper.trackEvent(MGCMTAEvent.TTXDPkEvent.TTXD_PK_LIST_TIPS_SHOW.toString());
					holder.skillText.setText(resultCount.pk_tips);
					holder.skillLayout.setVisibility(View.VISIBLE);
				} else
					holder.skillLayout.setVisibility(View.GONE);
				
			} else {
				// Any result other than LOSE is drawn as a winning streak with no tips.
				holder.resultImage.setResult(true, resultCount.pk_series_count);
				holder.skillLayout.setVisibility(View.GONE);
			}
			
			holder.winCountText.setText(String.valueOf(resultCount.win_count));
			holder.allCountText.setText(String.valueOf(resultCount.total_count));
			// win_percent is shown as-is with a percent sign, so 65 reads "65%".
			holder.winRateText.setText(resultCount.win_percent + "%");
			
			// A blank icon URL hides the icon instead of leaving an empty slot.
			if (StringUtils.isBlank(resultCount.vip_level_url)) {
				holder.vipLevelIcon.setVisibility(View.GONE);
			} else {
				holder.vipLevelIcon.setVisibility(View.VISIBLE);
				holder.vipLevelIcon.setSkillInfo(resultCount.vip_level_url);
			}
			
			if (StringUtils.isBlank(resultCount.pvp_level_url)) {
				holder.pvpLevelIcon.setVisibility(View.GONE);
			} else {
				holder.pvpLevelIcon.setVisibility(View.VISIBLE);
				holder.pvpLevelIcon.setSkillInfo(resultCount.pvp_level_url);
			}
			
			// Level and fight-power texts are always hidden in this row.
			holder.levelText.setVisibility(View.GONE);
			holder.fightPowerText.setVisibility(View.GONE);
			
		}
		
		return convertView;
	}
	
	/**
	 * Reads the long stored under "pk_tips" plus game_openid in preferences "xd_pk_info_setting",
	 * defaulting to 0, and returns true when it differs from the given time. resultCount must be
	 * non-null here because its openid forms the key.
	 */
	public boolean shouldShowPkTips(long show_pk_tips) {
		long tips = 0l;
        tips = MGCContext.getInstance().getContext().getSharedPreferences("xd_pk_info_setting", Context.MODE_PRIVATE).getLong("pk_tips"+resultCount.game_openid, 0l);
		
		if (DEBUG)
			logDebug("checkShowPkTips","checkShowPkTips:"+show_pk_tips+":"+tips);
		
		return (show_pk_tips != tips);
		
	}
	
	/**
	 * Static so the nested listeners and getView can log through ALog.debug with their own tag.
	 */
	public static void logDebug(String tag,String msg){
		ALog.debug(tag, msg);
	}
	

	/**
	 * Runs the base notification on the main looper.
	 */
	private static class NotifyRunnable implements Runnable {
		private final PKResultAdapter adapter;

		NotifyRunnable(PKResultAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void run() {
			adapter.notifyDataSetChangedSuper();
		}
	}

	/**
	 * A tap on the user icon is tracked as a header click.
	 */
	private static class UserIconClickListener implements View.OnClickListener {
		private final PKResultAdapter adapter;

		UserIconClickListener(PKResultAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onClick(View v) {
			MtaHelper.trackEvent(MGCMTAEvent.TTXDPkEvent.TTXD_PK_LIST_HEADER_CLICK.toString());
		}
	}

	/**
	 * A tap on the result picture is tracked.
	 */
	private static class ResultImageClickListener implements View.OnClickListener {
		private final PKResultAdapter adapter;

		ResultImageClickListener(PKResultAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onClick(View v) {
			MtaHelper.trackEvent(MGCMTAEvent.TTXDPkEvent.TTXD_PK_LIST_RESULT_PIC_CLICK.toString());
		}
	}

	/**
	 * Closes the row's tips and stores the time of the PK they were shown for, so
	 * shouldShowPkTips hides them until a newer PK comes.
	 */
	private static class SkillTipsClickListener implements View.OnClickListener {
		private final PKResultAdapter adapter;
		/**
		 * The panel of the row this listener was created for.
		 */
		private final View skillLayout;

		SkillTipsClickListener(PKResultAdapter adapter, View skillLayout) {
			this.adapter = adapter;
			this.skillLayout = skillLayout;
		}

		/**
		 * Hides the panel first, then stores the time only when row data exists; commit writes the
		 * preference synchronously before returning.
		 */
		@Override
		public void onClick(View v) {
			MtaHelper.trackEvent(MGCMTAEvent.TTXDPkEvent.TTXD_PK_LIST_TIPS_CLICK.toString());
			skillLayout.setVisibility(View.GONE);
			PKResultCountBean resultCount = adapter.resultCount;
			if (resultCount != null) {
				MGCContext.getInstance().getContext().getSharedPreferences("xd_pk_info_setting", Context.MODE_PRIVATE)
						.edit().putLong("pk_tips" + resultCount.game_openid, resultCount.lastPkTime).commit();
			}
		}
	}
}
