/*
 * Shows one of the top chart entries: group name, game name, owner line, score, secondary score,
 * group level icon and avatar, plus a crown bitmap drawn over the avatar's corner. Views are found
 * in onFinishInflate, so the item has to come from an inflated layout before bindChart or
 * bindRecommend is called. Both bind methods fill the same views from different sources and pick
 * avatar size and crown image from the entry's order. onLayout then computes where the crown goes
 * relative to the avatar, and dispatchDraw paints it after the children so it sits on top.
 */
package com.tencent.qqgame.chatgame.ui.groupchart;

import BelbeRa.TGroupInfo4Chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GroupChartForRecommend;

/**
 * 榜单前三名的展示项，显示圈子名称、游戏名、群主、头像、分数和皇冠等信息
 *
 */
public class GroupChartTopItem extends LinearLayout implements View.OnClickListener {
	private TextView gameNameView;
	private TextView groupNameView;
	private TextView ownerView;
	private TextView scoreView;
	private TextView subScoreView;
	private GroupChartAvatar avatarView;
    private ImageView levelView;
	/**
	 * groupId and order are copied from the last bound entry and passed on when the avatar is
	 * tapped.
	 */
	private long groupId;
	private int order;
	private GroupChartBriefAdapter.onClickAvatarListener clickAvatarListener;
	private Paint paint;
	/**
	 * Crown image and its full source rectangle, chosen during binding; nothing is drawn until a
	 * bind sets them.
	 */
	private Bitmap crownBitmap;
	private Rect crownRect;
	/**
	 * Crown destination in this item's coordinates, recomputed on each layout.
	 */
	private Rect crownDestRect = new Rect();
	
	public GroupChartTopItem(Context context) {
		super(context);
	}
	
	public GroupChartTopItem(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		gameNameView = (TextView) findViewById(R.id.game_name);
		groupNameView = (TextView) findViewById(R.id.group_name);
		ownerView = (TextView) findViewById(R.id.group_owner);
		scoreView = (TextView) findViewById(R.id.score);
		subScoreView = (TextView) findViewById(R.id.sub_score);
		avatarView = (GroupChartAvatar) findViewById(R.id.avatar);
		// The avatar and level icon share this item as their click listener, and onClick tells
		// them apart by identity.
		avatarView.setOnClickListener(this);
		levelView = (ImageView) findViewById(R.id.group_level);
		levelView.setOnClickListener(this);
		
		paint = new Paint();
		paint.setAntiAlias(true);
	} 

	@Override
	public void onClick(View v) {
		if (v == avatarView) {
			// A listener set through setClickAvatarListener takes over the avatar tap fully;
			// without one the item opens the group itself and initializes reporting only when
			// reportPosition is not -1.
			if (clickAvatarListener != null) {
				clickAvatarListener.onAvatarClick(groupId,order);
			} else {
				DataModel.getPlatformFactory().openGangGroup(getContext(), groupId, -1, null, null);
				 if(reportPosition != -1)
				     ReportAgent.init(reportPosition, getContext());
			}
		}else if(v == levelView){
			// The level icon's tag is the group id stored at bind time; an untagged icon does
			// nothing.
			if(levelView.getTag() instanceof Long){
				long levelGroupId = (Long)levelView.getTag();
				UtilTool.openGroupLevelPage(getContext(), levelGroupId);
			}
		}
	}
	
	public int reportPosition = -1;//avatarView点击时上报的位置，-1表示不上报

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// INVISIBLE for the item hides the avatar as GONE, while VISIBLE and GONE pass through
		// unchanged.
		if (visibility == View.INVISIBLE) {
			avatarView.setVisibility(View.GONE);
		} else {
			avatarView.setVisibility(visibility);
		}
	}
	
	/**
	 * 绑定圈子榜单数据到界面
	 * @param chart
	 */
	public void bindChart(TGroupInfo4Chart chart) {
		// Entries without groupBriefInfo are skipped and leave the previous binding on screen.
		if (chart != null&&chart.groupBriefInfo!=null) {
			groupId = chart.groupBriefInfo.id;
			order = chart.order;
			UtilTool.setGroupLevelIcon(levelView, chart.groupBriefInfo.level);
            levelView.setTag(Long.valueOf(chart.groupBriefInfo.id));
			String gameName = null;
			if (chart.groupBriefInfo.relatedGame != null) {
				gameName = chart.groupBriefInfo.relatedGame.gameName;
			}
			
			if (TextUtils.isEmpty(gameName)) {
				// This branch only hides the view; showing it again is left to setGameNameVisible.
				gameNameView.setVisibility(View.GONE);
			} else {
				gameNameView.setText(gameName);
			}
			groupNameView.setText(chart.groupBriefInfo.name);

			String str = getContext().getString(R.string.chatplug_group_owner)+" ";
			SpannableString s = new SpannableString(str + chart.groupBriefInfo.owner.nickName);
			// The owner label and the nickname get different colours by splitting the string at
			// the label's length; e.g. a 3-character label plus a space gives strLen 4, so the
			// nickname span runs from 4 to 4 plus the nickname length.
			int strLen = str.length();
			int nameLen = chart.groupBriefInfo.owner.nickName.length();
			s.setSpan(new ForegroundColorSpan(getResources().getColor(
					R.color.chatplug_groupchart_list_gang_owner_title_color)), 0,
					strLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 设置颜色
			s.setSpan(
					new ForegroundColorSpan(getResources().getColor(
							R.color.chatplug_groupchart_list_game_name_color)),
					strLen, strLen + nameLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色
			ownerView.setText(s);
			// scoreType 3 hides both score lines; type 2 prefixes the score with one character
			// shrunk to 80% size, and other types show the formatted score alone.
			if(TextUtils.isEmpty(chart.score)||chart.scoreType==3){
				scoreView.setVisibility(View.GONE);
			}else{
				scoreView.setVisibility(View.VISIBLE);
				String count=UtilTool.formatCount(chart.score);
				if(chart.scoreType==2){//scoreType为2时显示为总分
					SpannableString text = new SpannableString("总"+count);
					text.setSpan(new RelativeSizeSpan(0.8f), 0, 1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					scoreView.setText(text);
				}else{
					scoreView.setText(count);
				}
			}
			if(TextUtils.isEmpty(chart.averageScore)||chart.scoreType==3){
				subScoreView.setVisibility(View.GONE);
			}else{
			subScoreView.setVisibility(View.VISIBLE);
			subScoreView.setText(chart.averageScore);
			}
			avatarView.setAsyncImageUrl(chart.groupBriefInfo.face);
			avatarView.setTag(Long.valueOf(chart.groupBriefInfo.id));
			
			int cRes = R.drawable.chatplug_groupchart_crown_first;
			ViewGroup.LayoutParams lp = avatarView.getLayoutParams();
			
			//First Second Third respectively
			if (chart.order == 1) {
				lp.width = getResources().getDimensionPixelSize(R.dimen.chatplug_groupchart_list_first_avatar_size);
				lp.height = lp.width;
				
			} else if (chart.order == 2) {
				cRes = R.drawable.chatplug_groupchart_second;
				lp.width = getResources().getDimensionPixelSize(R.dimen.chatplug_groupchart_list_second_avatar_size);
				lp.height = lp.width;
				
			} else if (chart.order== 3) {
				lp.width = getResources().getDimensionPixelSize(R.dimen.chatplug_groupchart_list_third_avatar_size);
				lp.height = lp.width;
				cRes = R.drawable.chatplug_groupchart_crown_third;
			}

			avatarView.setLayoutParams(lp);
			// The drawable is cast to BitmapDrawable, so the crown resources have to be bitmap
			// drawables.
			BitmapDrawable b = (BitmapDrawable) getResources().getDrawable(cRes);
			crownBitmap = b.getBitmap();
			// The source rectangle spans the whole bitmap, and onLayout gives the destination the
			// same size, so the crown is drawn unscaled.
			crownRect = new Rect(0, 0, crownBitmap.getWidth(), crownBitmap.getHeight());
		}
	}
	/**
	 * Fills the same views as bindChart from a GroupChartForRecommend; a null bean leaves the item
	 * unchanged.
	 */
	public void bindRecommend(GroupChartForRecommend bean){
		if (bean == null) {
			return;
		}
		groupId = bean.groupId;
		order = bean.order;
		 UtilTool.setGroupLevelIcon(levelView, bean.level);
        levelView.setTag(Long.valueOf(bean.groupId));
		if (TextUtils.isEmpty(bean.gameName)) {
			gameNameView.setVisibility(View.GONE);
		} else {
			gameNameView.setText(bean.gameName);
		}
		groupNameView.setText(bean.groupName);

		String str = getContext().getString(R.string.chatplug_group_owner)+" ";
		SpannableString s = new SpannableString(str + bean.ownerName);
		int strLen = str.length();
		int nameLen = bean.ownerName.length();
		s.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.chatplug_groupchart_list_gang_owner_title_color)), 0,
				strLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 设置颜色
		s.setSpan(new ForegroundColorSpan(getResources().getColor(
						R.color.chatplug_groupchart_list_game_name_color)), strLen,
						strLen + nameLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色
		ownerView.setText(s);
		if(TextUtils.isEmpty(bean.score)||bean.scoreType==3){
			scoreView.setVisibility(View.GONE);
		}else{
			String count=UtilTool.formatCount(bean.score);
			if(bean.scoreType==2){//scoreType为2时显示为总分
				SpannableString text = new SpannableString("总"+count);
				text.setSpan(new RelativeSizeSpan(0.8f), 0, 1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				scoreView.setText(text);
			}else{
				scoreView.setText(count);
			}
		}
		if(TextUtils.isEmpty(bean.averageScore)||bean.scoreType==3){
			subScoreView.setVisibility(View.GONE);
		}else{
		subScoreView.setText(bean.averageScore);
		}
		avatarView.setAsyncImageUrl(bean.face);
		avatarView.setTag(Long.valueOf(bean.groupId));
		
		int cRes = R.drawable.chatplug_groupchart_crown_first;
		ViewGroup.LayoutParams lp = avatarView.getLayoutParams();
		
		//First Second Third respectively
		if (bean.order == 1) {
			lp.width = getResources().getDimensionPixelSize(R.dimen.chatplug_groupchart_list_first_avatar_size);
			lp.height = lp.width;
			
		} else if (bean.order == 2) {
			cRes = R.drawable.chatplug_groupchart_second;
			lp.width = getResources().getDimensionPixelSize(R.dimen.chatplug_groupchart_list_second_avatar_size);
			lp.height = lp.width;
			
		} else if (bean.order== 3) {
			lp.width = getResources().getDimensionPixelSize(R.dimen.chatplug_groupchart_list_third_avatar_size);
			lp.height = lp.width;
			cRes = R.drawable.chatplug_groupchart_crown_third;
		}

		avatarView.setLayoutParams(lp);
		BitmapDrawable b = (BitmapDrawable) getResources().getDrawable(cRes);
		crownBitmap = b.getBitmap();
		crownRect = new Rect(0, 0, crownBitmap.getWidth(), crownBitmap.getHeight());
		
	}
	
	public void setSubScoreVisible(boolean visible) {
		subScoreView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	public void setGameNameVisible(boolean visible) {
		gameNameView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	public void setClickAvatarListener(GroupChartBriefAdapter.onClickAvatarListener listener) {
		this.clickAvatarListener = listener;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (crownBitmap != null) {
			int[] location = new int[2];
			// Both positions are read on screen and subtracted, giving the avatar's offset inside
			// this item.
			avatarView.getLocationOnScreen(location);
			
			int containerX;
			int containerY;
			
			int[] containerLoc = new int[2];
			getLocationOnScreen(containerLoc);

			containerX = location[0] - containerLoc[0];
			containerY = location[1] - containerLoc[1];
			
			// The crown is shifted left by 60% of its width and up by 40% of its height from the
			// avatar's corner; a 50x40 crown with the avatar at (100, 20) lands at (70, 4).
			int destX = (int) (containerX - crownBitmap.getWidth() * 0.6);
			int destY = (int) (containerY - crownBitmap.getHeight() * 0.4);
			
			this.crownDestRect.set(destX, destY, destX + crownBitmap.getWidth(), destY + crownBitmap.getHeight());
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawing after super.dispatchDraw puts the crown above the avatar and the other children.
		super.dispatchDraw(canvas);
		if (crownBitmap != null) {
			canvas.drawBitmap(crownBitmap, crownRect, crownDestRect, paint);
		}
	}
}
