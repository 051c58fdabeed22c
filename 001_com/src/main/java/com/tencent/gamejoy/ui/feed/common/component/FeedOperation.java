/*
 * Shows a feed's action bar: the source app name, a like toggle, a comment button and a more
 * button. The setters only store state; updateView copies that state onto the inflated buttons.
 * recycle restores the defaults so a reused view starts from them for the next feed. onClick
 * forwards each of the four buttons to the inherited feedClickListener as its FeedElement value,
 * together with the inherited feedData.
 */
package com.tencent.gamejoy.ui.feed.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.feed.User;

/**
 * 首页feed的操作区
 */
public class FeedOperation extends FeedArea implements View.OnClickListener {
	/**feed 来源*/
	private String feedSourceAppName;
	/**feed的用户*/
	private User user;
	/**是否已赞*/
	private boolean liked;
	/**操作按钮是否可用*/
	private boolean likeEnable = true;
	/**
	 * Together with likeEnable, these flags default to true. FeedViewBuilder sets all three to
	 * false for local feeds.
	 */
	private boolean commentEnable = true;
	private boolean moreOperationEnable = true;

	private TextView sourceAppButton;
	private TextView commentButton;
	private TextView likeButton;
	private ImageView moreButton;

	public FeedOperation(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public FeedOperation(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public FeedOperation(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		// The layout is inflated into this view, so the ids below are looked up among this area's
		// own children.
		LayoutInflater.from(context).inflate(R.layout.feed_area_operation, this);
		
		sourceAppButton = (TextView) findViewById(R.id.feed_operation_source_app);
		commentButton = (TextView) findViewById(R.id.feed_operation_comment_btn);
		likeButton = (TextView) findViewById(R.id.feed_operation_like_btn);
		moreButton = (ImageView) findViewById(R.id.feed_operation_more_btn);
		
		commentButton.setOnClickListener(this);
		likeButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		sourceAppButton.setOnClickListener(this);
	}

	@Override
	protected void updateView() {
		sourceAppButton.setText(feedSourceAppName);
		
		// The selected state and the label both follow liked: a liked feed shows the cancel-like
		// string, otherwise the like string is shown.
		likeButton.setSelected(liked);
		
		if (liked) {
			likeButton.setText(R.string.feed_operation_cancle_like);
		} else {
			likeButton.setText(R.string.feed_operation_like);
		}
		
		likeButton.setEnabled(likeEnable);
		commentButton.setEnabled(commentEnable);
		// The more button appears only on the signed-in user's own feeds. Its enabled flag is
		// applied even when the button is gone.
		if (isSelfUser()) {
			moreButton.setVisibility(View.VISIBLE);
		} else {
			moreButton.setVisibility(View.GONE);
		}
		moreButton.setEnabled(moreOperationEnable);
	}
	
	private boolean isSelfUser() {
		// Returns false when no user has been set, so the more button stays hidden.
		return user != null && user.uid == MainLogicCtrl.sybLoginManager.getUid();
	}
	
	public void setLiked(boolean liked) {
		this.liked = liked;
	}

	public void setFeedSourceAppName(String feedSourceAppName) {
		this.feedSourceAppName = feedSourceAppName;
	}

	public void setUser(User user) {
		this.user = user;
	}

	@Override
    public void recycle() {
	    // Resets the name, the like state and the three enable flags to their defaults before the
	    // view is bound to another feed.
	    feedSourceAppName = null;
	    liked = false;
	    commentEnable = true;
	    likeEnable = true;
	    moreOperationEnable = true;
    }
	
	public void setCommentEnable(boolean commentEnable) {
        this.commentEnable = commentEnable;
    }

    public void setLikeEnable(boolean likeEnable) {
        this.likeEnable = likeEnable;
    }

    public void setMoreOperationEnable(boolean moreOperationEnable) {
        this.moreOperationEnable = moreOperationEnable;
    }

    @Override
	public void onClick(View v) {
		// With no listener, clicks are dropped. Every button passes feedData as the event's
		// object.
		if (feedClickListener != null) {
			if (v == commentButton) {
			    feedClickListener.onFeedElementClick(v, FeedView.FeedElement.COMMENT_BUTTON, feedData);
			} else if (v == likeButton) {
			    feedClickListener.onFeedElementClick(v, FeedView.FeedElement.PRAISE_BUTTON, feedData);
			} else if (v == moreButton) {
				feedClickListener.onFeedElementClick(v, FeedView.FeedElement.MORE_OPERATION, feedData);
			} else if (v == sourceAppButton) {
			    feedClickListener.onFeedElementClick(v, FeedView.FeedElement.SOURCE_INFO, feedData);
			}
		}
	}
	
}
