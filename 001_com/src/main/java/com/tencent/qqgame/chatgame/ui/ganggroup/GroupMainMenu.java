/*
 * Popup menu anchored to a view on the group page. The constructor keeps the group and a handler,
 * and onInit builds the content from the menu layout. Only the menu_2 entry gets a listener here:
 * a GroupMainMenuShareListener that receives this popup.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.ui.widget.BetterPopupWindow;

public class GroupMainMenu extends BetterPopupWindow {
	protected static final String LOG_TAG = GroupMainMenu.class.getSimpleName();
	
	private Handler handler;
	GangGroup group;

	public GroupMainMenu(View anchor, Handler handler, GangGroup tmpGroup ) {
		super(anchor, false);
		this.group = tmpGroup;
		this.handler = handler;
	}

	@Override
	protected void onInit() {
		// The inflater comes from the anchor view's context, so the menu inflates in the same
		// context as its anchor.
		LayoutInflater inflater = (LayoutInflater) anchorView.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		ViewGroup container = (ViewGroup) inflater.inflate(
				R.layout.chatplug_gang_group_menu, null);

		((LinearLayout) container.findViewById(R.id.menu_2))
				.setOnClickListener(new GroupMainMenuShareListener( this ) );

		setContentView(container);
	}

}
