/*
 * Panel showing a friend's profile card: nickname, city, constellation, age with a sex badge,
 * avatar and mood signature. All values come from the FriendInfo given to the constructor and are
 * written once in createView, which reads that friend, so it must be non-null. State changes are
 * only passed on to the base panel.
 */
package com.tencent.qqgame.chatgame.ui.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;
import com.tencent.qqgame.chatgame.utils.ConvertUtils;

public class PersonInfoPanel extends BasePanel {

	/** 昵称文本框 **/
	TextView nickText = null;
	/** 城市文本框 **/
	TextView cityText = null;
	/** 年龄文本框 **/
	TextView ageText = null;
	/** 星座文本框 **/
	TextView constellationText = null;
	/** 个人信息布局 **/
	FrameLayout infoLayout;

	/** 类型 **/
	final int type = 1;
	/** 头像 **/
	AvatarImageView avatar;
	/** 额外信息 **/
	String extraText = null;
	/** 心情签名 **/
	TextView signText;

	private String tempText = null;
	/** 加载等待的圈 **/
	private ProgressBar loadingBar = null;
	Handler handler = new PersonInfoHandler(this);
	private FriendInfo friend;

	public PersonInfoPanel(Context context, long uin, int panelType,
			FriendInfo friend) {
		super(context, uin, panelType);
		this.friend = friend;
	}

	@Override
	public View createView() {
		// Inflated without a parent; the returned layout is handed back to the caller to attach.
		infoLayout = (FrameLayout) getLayoutInflater().inflate(
				R.layout.chatplug_me_perinfo_info, null);
		nickText = (TextView) infoLayout.findViewById(R.id.me_user_info_nick);
		cityText = (TextView) infoLayout.findViewById(R.id.me_user_info_city);
		constellationText = (TextView) infoLayout
				.findViewById(R.id.me_perinfo_xingzuo);
		ageText = (TextView) infoLayout.findViewById(R.id.me_perinfo_age);
		avatar = (AvatarImageView) infoLayout
				.findViewById(R.id.me_user_info_brief_avatar);
		signText = (TextView) infoLayout.findViewById(R.id.me_perinfo_xinqing);
		nickText.setText(friend.getNickName());
		cityText.setText(friend.getPlace());
		// Sex 0 selects the boy background and icon; any other value selects the girl ones.
		ageText
				.setBackgroundResource(friend.getSex() == 0 ? R.drawable.chatplug_boy_bg
						: R.drawable.chatplug_girl_bg);
		constellationText.setText(friend.getConstellation());
		ageText.setPadding(
				(int) context.getResources().getDimension(
						R.dimen.chatplug_age_padding), 0, (int) context
						.getResources().getDimension(
								R.dimen.chatplug_age_padding), 0);
		// Appending to an empty string makes the age plain text, e.g. 23 shows as "23".
		ageText.setText(friend.getAge() + "");
		Resources res = context.getResources();
		Drawable sexIcon = res
				.getDrawable((friend.getSex() == 0 ? R.drawable.chatplug_boy
						: R.drawable.chatplug_girl));
		// setCompoundDrawables draws with the bounds already set, so the icon is sized to its
		// intrinsic width and height first; with empty bounds it would not appear.
		sexIcon.setBounds(0, 0, sexIcon.getIntrinsicWidth(), sexIcon
				.getIntrinsicHeight());
		ageText.setCompoundDrawables(sexIcon, null, null, null);
		avatar.setAsyncImageUrl(friend.getIconUrl());
		// Blank lines in the signature are collapsed first; an empty result shows the no-mood
		// placeholder string.
		String info = ConvertUtils.collapseBlankLines(friend.getSign());
		if (TextUtils.isEmpty(info)) {
			signText.setText(context.getResources().getString(
					R.string.chatplug_me_no_xinqing));
		} else {
			signText.setText(info);
		}
		// Overwrites the city set earlier, substituting the placeholder string when the place is
		// null or empty.
		if ((friend.getPlace() != null) && (friend.getPlace().length() != 0)) {
			cityText.setText("" + friend.getPlace());
		} else {
			cityText.setText(context.getResources()
					.getString(R.string.chatplug_me_null));
		}
		return infoLayout;
	}


	/**
	 * The panel shows the FriendInfo it was built with; PersonCenterLayout builds new panels for
	 * new data, so nothing is rebound here.
	 */
	@Override
	public void bindData(long friendId, long update_content, FriendInfo info) {
	}

	@Override
	public void onStateChanged(int newState) {
		setState(newState);
	}
}
