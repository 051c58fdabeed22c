/*
 * A click listener that keeps an adapter reference and does nothing on click.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import android.view.View;

class NoOpFriendClickListener implements View.OnClickListener{

	final FriendInGroupAdapter adapter;
		NoOpFriendClickListener(FriendInGroupAdapter adapter)
		{
			this.adapter = adapter;
		}

		@Override
		public void onClick(View v) {
			
		}
		
		
		
}
