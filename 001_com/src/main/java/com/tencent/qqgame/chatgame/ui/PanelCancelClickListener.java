/*
 * A click listener that calls exitPanel on its panel for any click on the view.
 */
package com.tencent.qqgame.chatgame.ui;

import android.view.View;

class PanelCancelClickListener implements View.OnClickListener{

	final BaseFloatPanel panel;
		PanelCancelClickListener(BaseFloatPanel panel)
		{
			this.panel = panel;
		}

		@Override
		public void onClick(View v) {
			panel.exitPanel();
		}
		
	
}
