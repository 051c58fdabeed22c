/*
 * A plugin fragment that starts an Activity for a floating panel and sends the outcome back
 * through FloatViewManager. Its arguments carry the intent, the panel's request code, a record id
 * and a move-to-back flag. The fragment starts the intent under its own fixed request code. When
 * that result arrives, it brings the task forward again, finishes its host activity, and forwards
 * the result with the stored record id and request code.
 */
package com.tencent.qqgamemi.plugin.support.v6.app;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.component.plugin.PluginFragment;

public class ActivityResultDispather extends PluginFragment {

	private static final int REQUEST_CODE_DISPATHER = 1;
	
	public static String PARAMS_ACTIVITY_INTENT = "activity_intent";
	
	public static String PARAMS_REQUEST_CODE = "request_code";
	
	public static String PARAMS_RECORD_ID = "panel_record_id";
	
	public static String PARAMS_MOVE_TASK_TO_BACK = "move_task_to_back";
	
	private int mRequestCode;
	
	private boolean mMoveTaskToBack;
	
	private int mRecordId;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		Intent intent = null;
		Bundle arguments = this.getArguments();
		if(arguments != null) {
			intent = arguments.getParcelable(PARAMS_ACTIVITY_INTENT);
			mRequestCode = arguments.getInt(PARAMS_REQUEST_CODE);
			mRecordId = arguments.getInt(PARAMS_RECORD_ID);
			mMoveTaskToBack = arguments.getBoolean(PARAMS_MOVE_TASK_TO_BACK);
		}
		
		if(intent != null) {
			if(mMoveTaskToBack) {
				FloatViewManager.getDefaultViewManager().moveTaskToBack();
			}
			startActivityForResult(intent, REQUEST_CODE_DISPATHER);
		} else {
			// Without an intent there is no result to wait for, so the host activity closes at
			// once.
			getActivity().finish();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only this fragment's own launch is handled. The caller's request code comes from the
		// arguments, not from this parameter.
		if(requestCode == REQUEST_CODE_DISPATHER) {
			if(mMoveTaskToBack) {
				FloatViewManager.getDefaultViewManager().broughtToFront();
			}
			getActivity().finish();
			FloatViewManager.getDefaultViewManager().dispatchActivityResult(mRecordId, mRequestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
