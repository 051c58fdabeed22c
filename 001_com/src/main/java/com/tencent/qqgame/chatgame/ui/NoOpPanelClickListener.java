/*
 * A click listener that keeps a panel reference but ignores every click.
 */
package com.tencent.qqgame.chatgame.ui;

import android.view.View;

class NoOpPanelClickListener implements View.OnClickListener{

	final BaseFloatPanel panel;
		NoOpPanelClickListener(BaseFloatPanel panel)
		{
			this.panel = panel;
		}

		@Override
		public void onClick(View v) {
			
		}
		
	
}
