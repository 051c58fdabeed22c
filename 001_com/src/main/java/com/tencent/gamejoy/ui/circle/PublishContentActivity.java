/*
 * Hosts the content-upload screen: it only sets its layout, reports publishing as never disabled,
 * and leaves teardown to the base activity.
 */
package com.tencent.gamejoy.ui.circle;

import android.os.Bundle;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.TActivity;

public class PublishContentActivity extends TActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_uploadcontent_layout);
	}

	public boolean isPublishDisabled() {
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
