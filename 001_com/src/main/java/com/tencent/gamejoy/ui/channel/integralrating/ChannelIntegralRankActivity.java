/*
 * Shows the channel score ranking page. start() packs the channel id and join status into an
 * intent. onCreate reads them back, sets the layout and title bar, and puts a
 * ChannelIntegralRankFragment into fragment_container with those values as its arguments. The page
 * id reported depends on whether userId matches the logged-in user.
 */
package com.tencent.gamejoy.ui.channel.integralrating;

import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

/**
 * @ClassName: ChannelIntegralRankActivity
 * @Description: 频道积分综合排名详情页面
 * 
 */
public class ChannelIntegralRankActivity extends TActivity
{

	private Fragment contentFragment = null;

	private static final String TAG = ChannelIntegralRankActivity.class.getSimpleName();

	// 当前用户号码
	private long userId = 0;

	private long channelId = 0;
	// 当前用户是否已经加入频道 1为已加入
	private int joinStatus = 0;

	/** @Description: 启动活动 */
	public static final void start(Context context, long id, int joinStatus)
	{
		Intent intent = new Intent(context, ChannelIntegralRankActivity.class);
		// With SINGLE_TOP, if this activity is already on top it is reused and onCreate does not
		// run again, so channelId and joinStatus are not re-read from the new intent.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("channelId", id);
		intent.putExtra("joinstatus", joinStatus);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Expects the extras that start() puts in; the key names here must stay equal to those in
		// start().
		Bundle bundle = getIntent().getExtras();
		channelId = bundle.getLong("channelId");
		joinStatus = bundle.getInt("joinstatus");
		setContentView(R.layout.posttopic_layout);
		initTitleBar();
		initFragment();
	}

	/** @Description: 初始化标题 */
	private void initTitleBar()
	{
		// getTitlebar() 获取标题栏对象
		getTitlebar().getLeftLayout().setOnClickListener(new BackClickListener(this));
		// 设置标题栏中间TextView的文字
		getTitlebar().getMidTextView().setText(R.string.channel_score_rank);
		getTitlebar().getMidTextView().setTextColor(getResources().getColor(R.color.CT0));
		getTitlebar().getMidTextView().setTextSize(18);
	}

	private void initFragment()
	{
		try
		{
			// 实例化
			contentFragment = ChannelIntegralRankFragment.class.newInstance();
			Bundle fragmentArgs = new Bundle();
			fragmentArgs.putLong("userId", userId);
			fragmentArgs.putLong("channelId", channelId);
			fragmentArgs.putInt("joinstatus", joinStatus);
			// 传入参数
			contentFragment.setArguments(fragmentArgs);
		}
		catch(InstantiationException e)
		{
			e.printStackTrace();
		}
		catch(IllegalAccessException e)
		{
			e.printStackTrace();
		}
		// 绑定FRAME布局
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, contentFragment).commit();
	}

	@Override
	protected ToolbarStyle getToolbarStyle()
	{
		return ToolbarStyle.SUB_ACTIVITY;
	}

	@Override
	public String hasBaseApplication()
	{
		long curUserId = MainLogicCtrl.sybLoginManager.getSybId();
		// Uses the same comparison as ChannelIntegralRankFragment.getPageId, so the activity and
		// the fragment report the same id for the same userId.
		return userId == curUserId ? "4002" : "4014";
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		DLog.debug(TAG, "OnDestory");
	}


	/**
	 * The title bar's back button closes the page.
	 */
	private static class BackClickListener implements View.OnClickListener {
		/**
		 * The listener is a static nested class, so it reaches the activity only through this
		 * field.
		 */
		private final ChannelIntegralRankActivity activity;

		BackClickListener(ChannelIntegralRankActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}
}
