/*
 * Opens one channel topic in a page that hosts a single detail fragment, and shows the results of
 * actions on that topic. Two static starters build an intent with the topic id, the source id and
 * the click id, plus either a comment id or a view count. onCreate shows the layout, adds the
 * fragment (or reuses a restored one) with those extras as its arguments, sets up the title bar,
 * and subscribes to eight "ChannelInfo" event codes. Those events arrive through receive and go on
 * to onNotify, which turns each code into a toast, a debug log or, after a delete, closing the
 * page. The title bar's more button reads the fragment's current feed and does nothing until that
 * feed is set.
 */
package com.tencent.gamejoy.ui.channel.detail;

import PindaoProto.TReportPindaoTopicRsp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.flows.ChannelFeedItemClickListenerImpl;
import com.tencent.gamejoy.ui.global.widget.GameJoyTitleBar;
import com.tencent.gamejoy.ui.global.widget.QQGameTitlebar;

/**
 * 频道详情页 所有Feeds详情都在该页显示,内部存在一个详情fragment,同时有三个子模块:详情模块,点赞列表模块,评论列表模块
 */
public class ChannelDetailActivity extends TActivity implements Observer {
	private FragmentManager fragmentManager = null;
	private FrameLayout fragmentLayout;
	ChannelDetailFragment detailFragment = null;
	private final int requestCodeOne = 1000;
	private final int requestCodeTwo = 1001;
	private Handler handler = new ActivityHandler(this);

	@Override
	public void receive(Event event) {
		// Sends every event through onNotify, so both Observer entry points share one handler.
		onNotify(event);
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context. A null context starts
	 * nothing. The extra keys are read back by the fragment from its arguments.
	 */
	public static void startWithComment(Context context, long topic_id, long comment_id, int source_id, int channel_click_id) {
		if (context != null) {
			Intent tempIntent = new Intent(context, ChannelDetailActivity.class);
			tempIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			tempIntent.putExtra("topic_id", topic_id);
			tempIntent.putExtra("comment_id", comment_id);
			tempIntent.putExtra("source_id", source_id);
			tempIntent.putExtra("channel_click_id", channel_click_id);

			context.startActivity(tempIntent);
		}
	}

	/**
	 * Same as startWithComment, but carries a view count under "topic_viewcount_id" instead of a
	 * comment id. The fragment then reads "comment_id" as its default 0, which leaves the load
	 * animation possible.
	 */
	public static void startWithViewCount(Context context, long topic_id, int source_id, int channel_click_id, int topicview_count) {
		if (context != null) {
			Intent tempIntent = new Intent(context, ChannelDetailActivity.class);
			tempIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			tempIntent.putExtra("topic_id", topic_id);
			tempIntent.putExtra("source_id", source_id);
			tempIntent.putExtra("channel_click_id", channel_click_id);
			tempIntent.putExtra("topic_viewcount_id", topicview_count);

			context.startActivity(tempIntent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_video);
		initFragment();

		// The codes come as success/failure pairs (17/18, 5/6, 11/12, 19/20), all handled in
		// onNotify. A code registered here but missing from the switch is ignored, and a case with
		// no registration here never fires.
		EventCenter.getInstance().addUIObserver(this, "ChannelInfo", 17);
		EventCenter.getInstance().addUIObserver(this, "ChannelInfo", 18);
		EventCenter.getInstance().addUIObserver(this, "ChannelInfo", 5);
		EventCenter.getInstance().addUIObserver(this, "ChannelInfo", 6);
		EventCenter.getInstance().addUIObserver(this, "ChannelInfo", 11);
		EventCenter.getInstance().addUIObserver(this, "ChannelInfo", 12);
		EventCenter.getInstance().addUIObserver(this, "ChannelInfo", 19);
		EventCenter.getInstance().addUIObserver(this, "ChannelInfo", 20);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		fragmentManager.beginTransaction().remove(detailFragment);
		// Drops every registration of this page, so no event reaches a destroyed activity.
		EventCenter.getInstance().removeObserver(this);
	}

	private void initFragment() {
		fragmentLayout = (FrameLayout) findViewById(R.id.layout_fragment);
		fragmentManager = getSupportFragmentManager();
		// After a recreation the fragment manager restores the fragment into R.id.layout_fragment.
		// A new one is added only when none is found, so two detail fragments never stack.
		detailFragment = (ChannelDetailFragment) fragmentManager.findFragmentById(R.id.layout_fragment);
		if (detailFragment == null) {
			detailFragment = new ChannelDetailFragment();
			fragmentManager.beginTransaction().add(R.id.layout_fragment, detailFragment).commit();
			// The intent extras become the fragment's arguments, which is where showCommentPanel
			// reads "comment_id".
			detailFragment.setArguments(getIntent().getExtras());
		}
		initTitleBar();
	}

	private void initTitleBar() {
		setTitleText("动态详情");
		QQGameTitlebar mTitleBar = getTitlebar();
		mTitleBar.getRightLayout().setVisibility(View.VISIBLE);
		mTitleBar.getRightImageView().setVisibility(View.VISIBLE);
		mTitleBar.getRightImageView().setImageResource(R.drawable.channel_detail_more_icon);
		mTitleBar.getRightImageView().setOnClickListener(new MoreClickListener(this));
	}

	@Override
	public void onNotify(Event event) {
		// Events from any other source are ignored.
		if ("ChannelInfo".equals(event.source.name)) {
			switch (event.what) {

			case 17:

				 UITools.showToast("置顶成功");

				break;

			case 18:

				// Failure events carry a ready-made message as the first element of an Object[] in
				// params, and it is shown unchanged.
				Object[] params6 = (Object[]) event.params;
				String msg6 = (String) params6[0];

				 UITools.showToast(msg6);

				DLog.debug("Morgan", "置顶失败 TopicId:" + msg6);
				break;
			case 5:
				 UITools.showToast("删除成功");
				// A deleted topic leaves nothing to show, so the page closes right after the
				// toast.
				finish();
				break;
			case 6:
				Object[] params5 = (Object[]) event.params;
				String msg5 = (String) params5[0];

				 UITools.showToast(msg5);

				DLog.debug("Morgan", "置顶失败 TopicId:" + msg5);
				break;
			case 11:
				DLog.info("Morgan", "举报成功 TopicId:");
				Object[] params3 = (Object[]) event.params;
				// Shows a toast only when params[1] is a TReportPindaoTopicRsp. Result 0 shows the
				// success text, and any other result shows the server's message. A missing or
				// different params array shows nothing.
				if ((params3 != null) && (params3.length >= 2) && (params3[1] != null) && (params3[1] instanceof TReportPindaoTopicRsp)) {
					TReportPindaoTopicRsp response = (TReportPindaoTopicRsp) params3[1];
					if (response.result == 0) {
						UITools.showToast("举报成功");
					} else {
						UITools.showToast(response.message);
					}
				}
				break;
			case 12:
				Object[] params4 = (Object[]) event.params;
				String msg4 = (String) params4[0];
				 UITools.showToast(msg4);
				DLog.debug("Morgan", "置顶失败 TopicId:" + msg4);
				break;

			case 19:

				 UITools.showToast("取消置顶成功");

				break;

			case 20:
				Object[] params9 = (Object[]) event.params;
				String msg9 = (String) params9[0];
				 UITools.showToast(msg9);
				DLog.debug("Morgan", "取消置顶失败 TopicId:" + msg9);
				break;

			}
		}
	}

	public void runDelayed() {
		// DelayedTask closes the page 1500 ms later unless it is already finishing.
		this.postToMainThreadDelayed(new DelayedTask(this), 1500);
	}

	@Override
	public String hasBaseApplication() {
		return "4012";
	}


	/**
	 * The page's handler on the main looper; it holds the page only weakly, so a queued message
	 * does not keep a finished page alive.
	 */
	private static class ActivityHandler extends Handler {
		private final java.lang.ref.WeakReference<ChannelDetailActivity> activityRef;

		ActivityHandler(ChannelDetailActivity activity) {
			activityRef = new java.lang.ref.WeakReference<ChannelDetailActivity>(activity);
		}
	}

	/**
	 * The title bar's more icon opens the feed's action sheet (pin, delete, report, ...), whose
	 * results come back as the "ChannelInfo" events handled in onNotify.
	 */
	private static class MoreClickListener implements View.OnClickListener {
		private final ChannelDetailActivity activity;

		MoreClickListener(ChannelDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Both checks are needed: the fragment may not exist yet, and its feed stays null
			// until the detail module reports it through onFeedChanged.
			if (activity.detailFragment != null && activity.detailFragment.feed != null) {
				new ChannelFeedItemClickListenerImpl(activity).openActionSheet(activity.detailFragment.feed);
			}
		}
	}

	/**
	 * Closes the page once the delay has passed.
	 */
	private static class DelayedTask implements Runnable {
		private final ChannelDetailActivity activity;

		DelayedTask(ChannelDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// Skips a second finish when the page is already closing, for example after a delete.
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
