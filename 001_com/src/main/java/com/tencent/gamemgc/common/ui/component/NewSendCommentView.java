/*
 * Drives a bar that shows a topic's favour count and comment count, a favour icon, an add-comment
 * button, and either a return-to-topic text or a show-all-comments area. Each public setter stores
 * its value in a field and calls the matching update method to copy it into the views;
 * refreshViews redoes all four updates at once. Clicks go to the Listener with the current topic
 * id and change no state here, so the owner reports results back through the setters.
 */
package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.util.StringUtils;

import junit.framework.Assert;

/**
 * 发送评论控件，用于显示赞、评论的数目，以及各种评论按钮
 */
public class NewSendCommentView extends LinearLayout {
	
	public static interface Listener {
		public void onFavourClick(String topicId, boolean favoured);
		public void onReturnToTopicClick(String topicId);
		public void onAddCommentClick(String topicId);
		public void onShowAllCommentsClick(String topicId);
	}
	
	private Listener listener;
	
	private String topicId;
	private boolean inTopic;
	private boolean favoured;
	private int favourNum;
	private int commentsNum;
	
	private ImageView favourIcon;
	private TextView favourText;
	private TextView addCommentText;
	private TextView returnToTopicText;
	private ViewGroup showAllCommentsArea;
	private ImageView showAllCommentsIcon;
	private TextView showAllCommentsText;
	private ViewGroup favourArea;
	
	public NewSendCommentView(Context context) {
		super(context);
		initView();
	}

	public NewSendCommentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.mgc_new_send_comment_layout, this);
		initViews();
		// resetState runs before refreshViews, so the first render shows the defaults: in topic,
		// not favoured, and zero counts.
		resetState();
		refreshViews();
	}
	
	private void resetState() {
		topicId = "";
		inTopic = true;
		favoured = false;
		favourNum = 0;
		commentsNum = 0;
	}
	
	private void refreshViews() {
		updateInTopicStatus();
		updateFavourIcon();
		updateFavourNum();
		updateCommentsNum();
	}
	
	public void setListener(Listener listener) {
		this.listener = listener;
	}
	
	// ---------------------- 回调方法 ----------------------
	
	final void handleFavourClick() {
		if (listener != null) {
			// Passes the favoured value from before the click. This view does not flip it, so the
			// owner calls setTopicFavourStatus with the new value.
			listener.onFavourClick(topicId, favoured);
		}
	}
	
	final void handleAddCommentClick() {
		if (listener != null) {
			listener.onAddCommentClick(topicId);
		}
	}
	
	final void handleReturnToTopicClick() {
		// junit's assertTrue throws AssertionFailedError when its condition is false.
		// updateInTopicStatus shows the return text only while inTopic is false, so a click made
		// on screen satisfies it.
		Assert.assertTrue(!inTopic);
		
		if (listener != null) {
			listener.onReturnToTopicClick(topicId);
		}
	}
	
	final void handleShowAllCommentsClick() {
		// The show-all area is visible only while inTopic is true, which matches this assertion.
		Assert.assertTrue(inTopic);
		
		if (listener != null) {
			listener.onShowAllCommentsClick(topicId);
		}
	}
	
	// ---------------------- 视图 ----------------------
	
	private void initViews() {
		favourArea = (ViewGroup) findViewById(R.id.new_send_comment_favour_area);
		favourArea.setOnClickListener(new FavourClickListener(this));
		
		favourIcon = (ImageView) findViewById(R.id.new_send_comment_favour_icon);
		
		favourText = (TextView) findViewById(R.id.new_send_comment_favour_text);
		
		addCommentText = (TextView) findViewById(R.id.new_send_comment_add_comment_text);
		addCommentText.setOnClickListener(new AddCommentClickListener(this));
		
		returnToTopicText = (TextView) findViewById(R.id.new_send_comment_return_to_topic_text);
		returnToTopicText.setOnClickListener(new ReturnToTopicClickListener(this));
		
		showAllCommentsArea = (ViewGroup) findViewById(R.id.new_send_comment_show_all_comments_area);
		showAllCommentsArea.setOnClickListener(new ShowAllCommentsClickListener(this));
		
		showAllCommentsIcon = (ImageView) findViewById(R.id.new_send_comment_show_all_comments_icon);
		
		showAllCommentsText = (TextView) findViewById(R.id.new_send_comment_show_all_comments_text);
	}
	
	// ---------------------- 属性 ----------------------
	
	/**
	 * 切换话题时重置状态
	 */
	public void setTopicId(String topicId) {
		// An equal id returns without touching anything. Example: setTopicId("a"), then
		// setTopicFavourNum(5), then setTopicId("a") keeps 5, while setTopicId("b") drops it to 0,
		// so counts must be set after the id.
		if (this.topicId.equals(topicId)) {
			return;
		}
		
		// A new id clears favour state, counts and in-topic status before the views refresh.
		resetState();
		
		this.topicId = topicId;
		refreshViews();
	}
	
	public void setInTopicStatus(boolean inTopic) {
		this.inTopic = inTopic;
		updateInTopicStatus();
	}
	
	private void updateInTopicStatus() {
		if (inTopic) {
			returnToTopicText.setVisibility(View.GONE);
			showAllCommentsArea.setVisibility(View.VISIBLE);
		} else {
			returnToTopicText.setVisibility(View.VISIBLE);
			showAllCommentsArea.setVisibility(View.GONE);
		}
	}
	
	public void setTopicFavourStatus(boolean liked) {
		favoured = liked;
		updateFavourIcon();
	}
	
	private void updateFavourIcon() {
		if (favoured) {
			favourIcon.setImageResource(R.drawable.mgc_selector_comment_like);
		} else {
			favourIcon.setImageResource(R.drawable.mgc_selector_comment_not_like);
		}
	}
	
	public void setTopicFavourNum(int num) {
		// A negative count fails the assertion with this message.
		Assert.assertTrue("topic favour num < 0", num >= 0);
		
		if (num >= 0) {
			favourNum = num;
			updateFavourNum();
		}
	}
	
	private void updateFavourNum() {
		// Zero shows the new_send_comment_favour label instead of a number.
		if (favourNum > 0) {
			favourText.setText(StringUtils.formatInt(favourNum));
		} else {
			favourText.setText(R.string.new_send_comment_favour);
		}
	}
	
	public void setTopicCommentsNum(int num) {
		Assert.assertTrue("topic comment num < 0", num >= 0);
		
		if (num >= 0) {
			commentsNum = num;
			updateCommentsNum();
		}
	}
	
	private void updateCommentsNum() {
		// Unlike the favour text, zero comments shows the digit 0 rather than a label.
		if (commentsNum > 0) {
			showAllCommentsText.setText(StringUtils.formatInt(commentsNum));
		} else {
			showAllCommentsText.setText("0");
		}
	}

	/**
	 * Each click listener is static and forwards to one handle method of the view it holds.
	 */
	private static class FavourClickListener implements View.OnClickListener {
		private final NewSendCommentView view;

		FavourClickListener(NewSendCommentView view) {
			this.view = view;
		}

		@Override
		public void onClick(View v) {
			view.handleFavourClick();
		}
	}

	private static class AddCommentClickListener implements View.OnClickListener {
		private final NewSendCommentView view;

		AddCommentClickListener(NewSendCommentView view) {
			this.view = view;
		}

		@Override
		public void onClick(View v) {
			view.handleAddCommentClick();
		}
	}

	private static class ReturnToTopicClickListener implements View.OnClickListener {
		private final NewSendCommentView view;

		ReturnToTopicClickListener(NewSendCommentView view) {
			this.view = view;
		}

		@Override
		public void onClick(View v) {
			view.handleReturnToTopicClick();
		}
	}

	private static class ShowAllCommentsClickListener implements View.OnClickListener {
		private final NewSendCommentView view;

		ShowAllCommentsClickListener(NewSendCommentView view) {
			this.view = view;
		}

		@Override
		public void onClick(View v) {
			view.handleShowAllCommentsClick();
		}
	}
}
