/*
 * Shows a popup menu anchored to a view with three entries: add a friend, link a group and create
 * a group. onCreate inflates the menu layout and sends the clicks of all three entries to this
 * window's onClick. onClick opens the matching screen through the anchor's context, reports a
 * statistics event tagged with that entry's code, and then dismisses the popup.
 */
package com.tencent.gamejoy.ui.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.component.ui.widget.BetterPopupWindow;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.chat.ui.SearchGroupActivity;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.qqgame.chatgame.ui.ganggroup.CreateGroupHelper;

public class FriendListPopWindow extends BetterPopupWindow implements View.OnClickListener
{
	private static final String logTag = FriendListPopWindow.class.getSimpleName();
	/**
	 * Used only for statistics reporting; onClick casts it to FriendListActivity, so the window
	 * must be built with that activity as ctx.
	 */
	private Context context = null;

	public FriendListPopWindow(View anchor,Context ctx)
	{
		super(anchor);
		context = ctx;
	}

	@Override
	protected void onCreate()
	{
		LayoutInflater inflater = (LayoutInflater)anchor.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup root = (ViewGroup)inflater.inflate(R.layout.friendlist_popmenu_layout, null);
		LinearLayout addFriend = (LinearLayout)root.findViewById(R.id.friendlist_addfriend);
		addFriend.setOnClickListener(this);

		LinearLayout addQQGroup = (LinearLayout)root.findViewById(R.id.friendlist_popup_addgroup);
		addQQGroup.setOnClickListener(this);

		LinearLayout createQQGroup = (LinearLayout)root.findViewById(R.id.friendlist_popup_creategroup);
		createQQGroup.setOnClickListener(this);

		setContentView(root);
	}

	@Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.friendlist_addfriend: //添加好友按钮
            {
                SearchFriendActivity.launch(anchor.getContext());
                // Event code "09" marks the add-friend entry, and "10" and "11" below mark the
                // other two, so each entry can be told apart in reports.
                MainLogicCtrl.statics.reportActivityEventFull((FriendListActivity)context,1,"", "200", new String[]{"09"} );
            }
            break;
            case R.id.friendlist_popup_addgroup://关联QQ群
            {
                SearchGroupActivity.start(anchor.getContext(), "", "");
                MainLogicCtrl.statics.reportActivityEventFull((FriendListActivity)context,1,"", "200", new String[]{"10"} );
            }
            break;
            case R.id.friendlist_popup_creategroup://创建群
            {
                // Creating a group goes through the helper's request rather than opening a screen
                // directly.
                CreateGroupHelper helper = new CreateGroupHelper(anchor.getContext());
                helper.requestCreateGroup();
                MainLogicCtrl.statics.reportActivityEventFull((FriendListActivity)context,1,"", "200", new String[]{"11"} );
            }
            break;

            default:
                break;
        }
        // Sits after the switch, so any click closes the menu, including one whose id matches no
        // entry.
        this.dismiss();
    }
}
