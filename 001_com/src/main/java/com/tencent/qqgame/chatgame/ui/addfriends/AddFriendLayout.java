/*
 * Builds the add-friend menu page. It inflates the page layout and appends a search row. It
 * appends a second row only when PluginConstant.ticketB is a non-empty array, then adds the page
 * as this view's child. Each row's click listener holds this layout, and the ChatPageInterface
 * given to setChatPageInterface is kept in pageInterface.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.ui.msg.ChatPageInterface;

public class AddFriendLayout extends FrameLayout {
    ChatPageInterface pageInterface;

	/**
	 * defStyle is not passed on, so this constructor behaves like the two-argument one.
	 */
	public AddFriendLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		// initView runs inside every constructor, before setChatPageInterface can be called. Code
		// that needs pageInterface must therefore read it at click time, not while the rows are
		// being built.
		pageInterface =null;
		initView();
	}

	public AddFriendLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		pageInterface =null;
		initView();
	}

	public AddFriendLayout(Context context) {
		super(context);
		pageInterface =null;
		initView();
	}

	public void setChatPageInterface(ChatPageInterface pageInterface){
		this.pageInterface = pageInterface;
	}

	public void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		//add the main layout
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.chatplug_add_friend_page,null);

		//add the find friend in search
		View line1 = inflater.inflate(R.layout.chatplug_item_selectaddfriend_menu, null);
		ImageView line1Icon = (ImageView)line1.findViewById(R.id.af_icon);
		TextView line1View = (TextView)line1.findViewById(R.id.af_menuStr);
		line1Icon.setImageResource(R.drawable.chatplug_chatplug_addfriend_search_icon);
		line1View.setText(R.string.chatplug_friend_addtriend_page_item_search);
		// The listener keeps a reference to this layout, so it sees any pageInterface set later.
		line1.setOnClickListener(new AddFriendLayoutSecondaryClickListener(this));
		layout.addView(line1);
		//add the second entry only if ticketB is not empty
		if(PluginConstant.ticketB!= null && PluginConstant.ticketB.length>0){
			View line2 = inflater.inflate(R.layout.chatplug_item_selectaddfriend_menu, null);
			ImageView line2Icon = (ImageView)line2.findViewById(R.id.af_icon);
			TextView line2View = (TextView)line2.findViewById(R.id.af_menuStr);
			line2.setOnClickListener(new AddFriendLayoutClickListener(this));
			layout.addView(line2);
		}

		//add the main layout to its top
		addView(layout);

	}

	public void refresh(){
		
		
	}
}
