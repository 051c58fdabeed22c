/*
 * Base for helper objects that carry part of a screen's logic and share its lifetime. Each holds
 * its TActivity weakly, so the helper alone does not keep the screen alive, and when constructed
 * it registers a lifecycle listener with the application. Touch and back methods return false by
 * default, so they handle nothing until a subclass overrides them and the screen registers the
 * crumb through addCrumb.
 */
package com.tencent.gamejoy.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.tencent.component.app.BaseActivity;
import com.tencent.component.app.BaseApplication;
import com.tencent.gamejoy.app.DLApp;

import java.lang.ref.WeakReference;

/**
 * 描述: UILogic的生命周期对应于Activity.<br>
 */
public class UILogicCrumb {
	/**
	 * A weak reference, so getActivity and isOwnerActivity return null or false once the screen
	 * has been collected.
	 */
	private WeakReference activityRef;
	private BaseApplication.ActivityLifecycleCallbacks lifecycleCallbacks;
	
	/**
	 * 描述:Construct with Activity.<br>
	 */
	public UILogicCrumb(TActivity activity) {
		activityRef  = new WeakReference(activity);
		registerLifecycleCallbacks();
	}
	

	/**
	 * 描述: 恢复状态<br>
	 * 
	 * @param savedInstanceState
	 */
	public void onRestoreState(Bundle savedInstanceState) {
		
	}

	/**
	 * 描述: 保存状态<br>
	 * 
	 * @param outState
	 */
	public void onSaveState(Bundle outState) {
		
	}

	/**
	 * 描述: 重新显示的时候处理数据，Activity的重新获取焦点时触发<br>
	 */
	public void onResume() {
		
	}

	/**
	 * 描述: 失去焦点时候操作<br>
	 */
	public void onPause() {
		
	}

	/**
	 * 描述: 暂停的时候<br>
	 */
	public void onStop() {
		
	}
	
	/**
	 * 描述: 销毁的时候<br>
	 */
	public void onDestroy() {
		
	}
	
	/**
	 * 描述:当系统开始Activity时调用<br>
	 */
	public void onStart() {
	}

	/**
	 * 描述:处理Touch事件<br>
	 */
	public boolean onTouchEvent(MotionEvent evt) {
		return false;
	}

	/**
	 * 描述: 按键返回<br>
	 * 
	 * @return 是否屏蔽Activity对Back键的处理，注意：如果不屏蔽，返回False
	 */
	public boolean onBackPressed() {
		// Returning true stops the screen from asking later crumbs and from running its own back
		// handling.
		return false;
	}

	/**
	 * 描述: 获取另外的返回值<br>
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void doActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	/**
	 * 描述：判断是否属于Root的Activity.<br>
	 * @param activity
	 * @return
	 */
	boolean isOwnerActivity(Activity activity) {
		if (activityRef != null) {
			final BaseActivity ownerActivity = (BaseActivity) activityRef.get();
			// Compares by identity, so only the exact activity instance this crumb was built with
			// matches.
			if (ownerActivity!=null && ownerActivity == activity) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 描述：返回Activity引用.<br>
	 */
	public TActivity getActivity() {
		return activityRef!=null?(TActivity)activityRef.get():null;
	}

	/**
	 * 描述：注册生命周期回调.<br>
	 */
	private void registerLifecycleCallbacks() {
		// The application context must be a BaseApplication, or the cast throws when the crumb is
		// constructed.
		lifecycleCallbacks = new UILogicCrumbLifecycleListener(this);
		((BaseApplication)DLApp.getAppContext()).addActivityCallback(lifecycleCallbacks);
	}

}
