/*
 * Top of a controller tree, tied to an Activity or a support Fragment that it holds through weak
 * references. The Activity constructor uses the activity's content view. The Fragment constructor
 * uses the fragment's view and its activity, so the fragment needs both already. getHost prefers
 * the fragment over the activity and casts whichever one is present to ViewControllerHost.
 */
package com.tencent.gamemgc.framework.viewcontroller;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 跟View控制器节点，必须的，用来和activity/fragment绑定
 */
public class RootViewController extends ViewController {
	private WeakReference<Activity> activityRef;
	private WeakReference<Fragment> fragmentRef;

	/**
	 * 创建一个跟View控制器 推荐的用法是在一个Activity中，在 onCreate 方法中调用
	 */
	public RootViewController(Activity activity) {
		this(activity, null, activity.findViewById(android.R.id.content));
	}

	/**
	 * 推荐在Fragment中使用，在 onActivityCreated方法中调用
	 */
	public RootViewController(Fragment fragment) {
		this(fragment.getActivity(), fragment, fragment.getView());
	}

	private RootViewController(Activity activity, Fragment fragment, View view) {
		this.activityRef = new WeakReference<Activity>(activity);
		this.fragmentRef = new WeakReference<Fragment>(fragment);
		// setContext runs onInit before the view is assigned on the next line, so onInit in a root
		// cannot rely on getView.
		setContext(activity);
		super.setView(view);
	}

	/**
	 * @see {@link ViewController#setView(View)}
	 */
	@Override
	public void setView(View view) {
		super.setView(view);
	}

	/**
	 * 获得一个Activity
	 */
	@Override
	public Activity getActivity() {
		return activityRef.get();
	}

	/**
	 * 获得一个Fragment
	 */
	@Override
	public Fragment getFragment() {
		return fragmentRef.get();
	}

	/**
	 * 返回宿主的类型
	 * 
	 * @see {@link HostType}
	 */
	public HostType getHostType() {
		return getHost().getHostType();
	}

	public ViewControllerHost getHost() {
		// Returns null once both referents have been collected or were never set; the held object
		// must implement ViewControllerHost, or the cast throws.
		return (fragmentRef.get() != null ? (ViewControllerHost) fragmentRef.get() : (activityRef
				.get() != null ? (ViewControllerHost) activityRef.get() : null));
	}
}
