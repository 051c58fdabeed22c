/*
 * Callback reporting a clicked view together with an event type and custom data.
 */
package com.tencent.gamejoy.ui.ric;

import android.view.View;

public interface OnShowcaseElementClickListener {
	void onElementClick(View view, int eventType, Object cusData);
}
