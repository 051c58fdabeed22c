/*
 * Hosts either the topic list or the post list in one container. start stores the caller's type
 * under the extra key "startModul", and onCreate reads it back. The title bar text and the
 * fragment placed in R.id.fragment_container both depend on whether that type equals "post".
 * hasBaseApplication returns a different code string for the same two cases.
 */
package com.tencent.gamejoy.ui.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.post.PostFragment;

/**
 * 发布话题的入口 该页面仅作为一个fragment的容器来使用<br/>
 * 包含两个fragment：话题列表和帖子列表
 */
public class PostTopicActivity extends TActivity {
	private static final String TAG = PostTopicActivity.class.getSimpleName();
	/**
	 * Overwritten in onCreate by the intent extra; every later check compares it with "post".
	 */
	private String startModule = "";

	/**
	 * 要显示的fragment类
	 */
	private Class[] fragmentClasses = { TopicFragment.class,
			PostFragment.class };
	/**
	 * Parallel to fragmentClasses: index 0 holds the topic fragment and index 1 the post fragment,
	 * which initFragments relies on.
	 */
	private Fragment[] fragments = new Fragment[fragmentClasses.length];

	/**
	 * 启动该界面
	 * 
	 * @param context
	 * @param type 启动来源，为post时显示帖子列表，否则显示话题列表
	 */
	public static final void start(Context context, String type ) {
		Intent intent = new Intent(context, PostTopicActivity.class);
		// This key must match the one read back in onCreate.
		intent.putExtra("startModul", type);

		// With SINGLE_TOP, starting this while it is already on top reuses that instance, so
		// onCreate does not run again and the new type is not read.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 启动来源，为post时显示帖子列表
		startModule = getIntent().getStringExtra("startModul");

		setContentView(R.layout.posttopic_layout);

		// The title bar reads startModule, so it is set up only after the extra is read.
		initTitleBar();

		initFragments();
	}

	/**
	 * 初始化titlebar
	 */
	private void initTitleBar() {

		// 左侧返回，隐藏右侧，设置中间标题
		getTitlebar().getLeftLayout().setOnClickListener(
				new TitleBarBackListener(this));
		getTitlebar().getRightLayout().setVisibility(View.GONE);

		//根据启动来源来设定文本框文字
		if ( startModule.equals("post") ){
			getTitlebar().getMidTextView().setText("帖子");
			
		}else {
			getTitlebar().getMidTextView().setText("话题");
		}

		getTitlebar().getMidTextView().setTextColor(
				getResources().getColor(R.color.main_color_title));
		getTitlebar().getMidTextView().setTextSize((float) 18.0);

	}

	/**
	 * 实例化fragments中的fragment，并根据启动来源显示其中一个
	 */
	private void initFragments() {
		for (int i = 0; i < fragmentClasses.length; i++) {
			try {
				// Both fragments are built by reflection through their no-argument constructors,
				// though only one is shown; if creation fails the trace is printed and that slot
				// stays null.
				fragments[i] = (Fragment) fragmentClasses[i].newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		//根据启动来源选择加载哪个fragment，是话题还是帖子
		if ( startModule.equals("post") ){
			//加载帖子列表
			getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragments[1])
			.commit();
		}else {
			//加载话题
			getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragments[0])
			.commit();
		}
		
	}

	@Override
	protected ToolbarStyle getToolbarStyle() {
		return ToolbarStyle.SUB_ACTIVITY;
	}

	@Override
	public String hasBaseApplication() {
		if (startModule.equals("post"))
			return "3007";
		else
			return "3008";
	}
	
	@Override
	protected void onDestroy() {

		super.onDestroy();
		DLog.debug(TAG, "OnDestory");
	}
}
