/*
 * Shows a feed's header: the author's avatar and name, the post time and the posting client. The
 * setters store state only; updateView writes that state to the child views, and recycle clears it
 * for reuse. Taps on the avatar and on the name's user cell go to the inherited feedClickListener.
 * They carry the user's uid or the cell's data.
 */
package com.tencent.gamejoy.ui.feed.common.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.global.utils.richtext.RichTextBuilder;
import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamejoy.ui.global.widget.text.TextCell;
import com.tencent.gamejoy.ui.global.widget.text.UserNameCell;

/**
 * 首页feed的标题区
 */
public class FeedTitle extends FeedArea implements View.OnClickListener, CellTextView.OnCellClickListener {

    /**feed的用户*/
    private User user;
    /**是否显示详细时间*/
    private boolean showDetailTime;
    /**客户端名称*/
    private String feedDeviceInfo;
    /**feed发表时间*/
    private long feedPostTime;
    
    private CellTextView userNameView;
    private TextView timeView;
    private TextView deviceInfoView;
	private AvatarImageView avatarView;

	
	public FeedTitle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public FeedTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public FeedTitle(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.feed_area_title, this);
		
		userNameView = (CellTextView) findViewById(R.id.feed_title_user_name);
		deviceInfoView = (TextView) findViewById(R.id.feed_title_device_info);
		timeView = (TextView) findViewById(R.id.feed_title_time);
		avatarView = (AvatarImageView) findViewById(R.id.feed_title_user_avatar);
		
		avatarView.setOnClickListener(this);
		userNameView.setClickable(true);
		userNameView.setOnCellClickListener(this);
	}

	@Override
	protected void updateView() {
		// When User.isEmpty reports the user as empty, the name and the avatar are hidden
		// together; otherwise both are shown.
		if (!User.isEmpty(user)) {
			userNameView.setVisibility(View.VISIBLE);
			// The rich name is built from the uid and the nickname, then passed to the name view
			// as a string with the feed-name colour.
			CharSequence userName = RichTextBuilder.buildUserName(
					user.uid, user.nickName);
			int color = getResources().getColor(
					R.color.feed_user_name);
			userNameView.setRichText(userName.toString(), color);
			avatarView.setVisibility(View.VISIBLE);
			avatarView.setVipIconSmall(user.flags);
			avatarView.setMarkerPaddingOffset(0, 0);
			String faceUrl = user.faceUrl;
			// A non-empty face URL is loaded directly. When the URL is null or empty, the avatar
			// is loaded by uid instead.
			if (!TextUtils.isEmpty(faceUrl)) {
				avatarView.setAsyncImageUrl(faceUrl);
			} else {
				avatarView.loadAvatarByUin(user.uid, false);
			}
		} else {
			userNameView.setVisibility(View.GONE);
			avatarView.setVisibility(View.GONE);
		}
		
		// Detail mode shows a full date and time; otherwise a relative time is shown for the same
		// feedPostTime. After recycle, that time is 0.
		if (showDetailTime) {
		    timeView.setText(DateUtil.formatDateTime(feedPostTime));
		}else {
		    timeView.setText(DateUtil.formatRelativeTime(feedPostTime));
		}
		
		// Device info is hidden when it is null or empty, so no client name stays behind from a
		// previous feed.
		if (!TextUtils.isEmpty(feedDeviceInfo)) {
			deviceInfoView.setVisibility(View.VISIBLE);
			deviceInfoView.setText(feedDeviceInfo);
		}else {
		    deviceInfoView.setVisibility(View.GONE);
		}
	}

	public void setUser(User user) {
		this.user = user;
	}

	public void setFeedDeviceInfo(String feedDeviceInfo) {
		this.feedDeviceInfo = feedDeviceInfo;
	}

	public void setFeedPostTime(long feedPostTime) {
		this.feedPostTime = feedPostTime;
	}
	
	public void setShowDetailTime(boolean showDetailTime) {
        this.showDetailTime = showDetailTime;
    }
	
	@Override
	public void recycle() {
		user = null;
		feedDeviceInfo = null;
		feedPostTime = 0;
		showDetailTime = false;
	}

	@Override
	public void onClick(View v) {
		if (feedClickListener != null && v == avatarView) {
			if (user != null) {
			    // The avatar click passes the uid rather than the User, and nothing is sent while
			    // no user is set.
			    feedClickListener.onFeedElementClick(v, FeedView.FeedElement.USER_AVATAR, user.uid);
			}
		}
	}
	
	@Override
	public void onCellClick(TextCell cell, View cellView) {
		// Only user-name cells are forwarded; clicks on other cell types in the name text are
		// ignored.
		if (feedClickListener != null && cell instanceof UserNameCell) {
		    feedClickListener.onFeedElementClick(cellView, FeedView.FeedElement.USER_NICKNAME, cell.getData());
		}
	}

	@Override
	public boolean onCellLongClick(View v, CellTextView.OnTextOperater operaer) {
		// Returning false leaves long presses unconsumed.
		return false;
	}
}
