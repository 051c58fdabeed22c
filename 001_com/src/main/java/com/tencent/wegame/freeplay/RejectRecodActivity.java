/*
 * Screen that hosts a RejectRecordFragment for one kind of reject record. The static launchers put
 * a RejectType extra into the intent. onCreate copies that extra into the fragment's arguments,
 * adds the fragment to the main_content container and sets a title that matches the type.
 */
package com.tencent.wegame.freeplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.freeplay.RejectRecordFragment.RejectType;

@NavigationBar()
public class RejectRecodActivity extends WGActivity {


	private RejectType rejectType;

	public static void launchRejectPhone(Context sContext){
		launchActivity2(sContext, RejectType.phone);
	}

	public static void launchRejectMessage(Context sContext){
		launchActivity2(sContext, RejectType.message);
	}
	
	public static void launchRejectNotify(Context sContext){
		launchActivity2(sContext, RejectType.notify);
	}

    /**
     * A non-activity context, such as the application context, has no task of its own, so
     * FLAG_ACTIVITY_NEW_TASK is required to start an activity from it.
     */
    private static void launchActivity2(Context sContext, RejectType rejectType) {
        Intent intent = new Intent(sContext, RejectRecodActivity.class);
        if(!( sContext instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The enum goes in as a Serializable extra, and onCreate reads it back under the same
        // "rejectType" key.
        intent.putExtra("rejectType", rejectType);
        sContext.startActivity(intent);
    }
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_reject;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RejectRecordFragment fragment = new RejectRecordFragment();
		// The extra is read here before the null check below, so the activity must be started with
		// the extra set, as the launchers do; a null type becomes phone inside putRejectType.
		RejectRecordFragment.putRejectType(fragment, (RejectType) getIntent().getExtras().getSerializable("rejectType"));
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.main_content, fragment);
		transaction.commit();
		if(getIntent() != null && getIntent().getExtras() != null){
			rejectType = (RejectType)getIntent().getExtras().getSerializable("rejectType");
			// The switch only sets the title; the fragment reads its own copy of the type from its
			// arguments.
			switch (rejectType) {
			case phone:
				setTitle("屏蔽手机来电");
				break;
			case message:
				setTitle("屏蔽手机短信");
				break;
			case notify:
				setTitle("软件通知屏蔽");
				break;
			default:
				break;
			}
		}
	}

}
