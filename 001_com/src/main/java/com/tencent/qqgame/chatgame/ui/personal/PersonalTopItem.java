/*
 * Row view for one of the top three ranked users. bind fills in the name, score and avatar, sizes
 * the avatar by rank and picks a crown bitmap; onLayout then places the crown at the avatar's
 * upper left, and dispatchDraw paints it. The child views are looked up in onFinishInflate, so the
 * view must be inflated from a layout before bind or setVisibility is called.
 */
package com.tencent.qqgame.chatgame.ui.personal;

import BelbeRa.TPersonalRankUserInfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

/**
 * 前三个公用的单项基类
 */
public class PersonalTopItem extends RelativeLayout implements View.OnClickListener {
	
	private TextView userNameView;
	private TextView scoreView;
	private AvatarImageView avatarView;
	private TPersonalRankUserInfo userInfo;
	public interface OnPersonalAvatarClickListenr{
		public void onAvatarClick(TPersonalRankUserInfo userInfo);
	}
	
	
	private Paint paint;

	public int rank = -1;
	
	private OnPersonalAvatarClickListenr clickListener;
	
	public void setOnPersonalAvatarClickListenr(OnPersonalAvatarClickListenr listenr){		
		this.clickListener = listenr;
	}
	
	public OnPersonalAvatarClickListenr getOnPersonalAvatarClickListenr(){
		return this.clickListener;
	}
	
	public PersonalTopItem(Context context) {
		super(context);
	}

	public PersonalTopItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		userNameView = (TextView) findViewById(R.id.user_name);
		scoreView = (TextView) findViewById(R.id.score);
		avatarView = (AvatarImageView) findViewById(R.id.avatar);
		avatarView.setDefaultAvatar(R.drawable.chatplug_icon_user);
		avatarView.setOnClickListener(this);

		paint = new Paint();
		paint.setAntiAlias(true);
	}
	
	@Override
	public void setVisibility(int visibility){
		// INVISIBLE hides the avatar with GONE, so the avatar takes no layout space; other values
		// are passed on unchanged.
		super.setVisibility(visibility);
		if(visibility == View.INVISIBLE){
			avatarView.setVisibility(View.GONE);
		}else{
			avatarView.setVisibility(visibility);
		}
	}

	private Bitmap crownBitmap;
	private Rect crownSrcRect;
	private Rect crownDstRect = new Rect( );

	/**
	 * 数据-View绑定
	 *
	 * @param userInfo 个人信息—金额，得分，性别等；
	 */
	public void bind(TPersonalRankUserInfo userInfo) {
		// A null user, or a user without inner userInfo, is ignored and leaves the previously
		// bound data and crown in place.
		if(userInfo == null || userInfo.userInfo == null) {
			return;
		}
		this.userInfo = userInfo;
		userNameView.setText(userInfo.userInfo.nickName);
		// The score is hidden when it is empty or when scoreType is 1.
		if (!TextUtils.isEmpty(userInfo.score) && userInfo.scoreType != 1) {
			scoreView.setText(userInfo.score);
			scoreView.setVisibility(View.VISIBLE);
		} else {
			scoreView.setVisibility(View.GONE);
		}

		// Orders other than 1 to 3 keep the first-place crown and the avatar's current size.
		int crown = R.drawable.chatplug_groupchart_crown_first;

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
		if (userInfo.order == 1) {
			params.width = getResources().getDimensionPixelSize(R.dimen.chatplug_groupchart_list_first_avatar_size);
			params.height = params.width;
		} else if (userInfo.order == 2) {
			crown = R.drawable.chatplug_groupchart_second;
			params.width = getResources().getDimensionPixelSize(R.dimen.chatplug_groupchart_list_second_avatar_size);
			params.height = params.width;
		} else if (userInfo.order == 3) {
			params.width = getResources().getDimensionPixelSize(R.dimen.chatplug_groupchart_list_third_avatar_size);
			params.height = params.width;
			crown = R.drawable.chatplug_groupchart_crown_third;
		}
		//设置排行榜头像
		avatarView.setAsyncImageUrl(userInfo.userInfo.face);
		avatarView.setLayoutParams(params);

		// The crown bitmap and its source rectangle are reread on each bind; the crown's position
		// follows in the next onLayout.
		crownBitmap = ((BitmapDrawable)getResources().getDrawable(crown)).getBitmap();
		crownSrcRect = new Rect(0,0,crownBitmap.getWidth(),crownBitmap.getHeight());
	}

	@Override
	public void onClick(View v) {
		// Any other click, including an avatar click with no listener set, mutes the bound user
		// through the platform factory once a user has been bound.
		if(avatarView == v&&null!=clickListener){
			//设置单独子项头像监听 用于编辑弹窗
			clickListener.onAvatarClick(userInfo);
		}else if (userInfo != null) {
			DataModel.getInstance( v.getContext());
			DataModel.getPlatformFactory().setGroupMuted(userInfo.userInfo.uid, true, getContext());
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (crownBitmap != null){
			int[] location = new int[2];
			avatarView.getLocationOnScreen(location);
			int[] currentLoc = new int[2];
			this.getLocationOnScreen(currentLoc);
			// The avatar's offset inside this view is the difference between the two on-screen
			// positions.
			int avatarLeft = location[0] - currentLoc[0];
			int avatarTop = location[1] - currentLoc[1];

			// The crown is shifted left by 60% of its width and up by 40% of its height. For a 50
			// x 40 crown and an avatar at (100, 80), that gives the rectangle (70, 64) to (120,
			// 104).
			int crownLeft =  (int) (avatarLeft - (crownBitmap.getWidth() * 0.6));
			int crownTop = (int) (avatarTop - (crownBitmap.getHeight() * 0.4));
			crownDstRect.set(crownLeft, crownTop, crownLeft + crownBitmap.getWidth(), crownTop + crownBitmap.getHeight());
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawing after the children puts the crown on top of the avatar.
		super.dispatchDraw(canvas);
		if (crownBitmap != null) {
			canvas.drawBitmap(crownBitmap, crownSrcRect, crownDstRect, paint);
		}
	}


}
