/*
 * Shows the members of one group and their friend status. start packs the title and group id into
 * the intent, and onCreate reads them and falls back to a default title. onCreate then requests
 * both the friend page and the friend-request page for that group while a loading indicator runs.
 * The member list arrives as "friend" event 5 and either fills the adapter or, when empty, swaps
 * the list for the empty view. The activity is also the adapter's invite listener, and whichever
 * way an invite ends, loadFriends repeats both requests so the shown statuses are refreshed.
 */
package com.tencent.gamejoy.ui.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessQQGroupFriendInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;

import java.util.List;

/**
 * qq群好友列表界面
 */
public class GroupFriendListActivity extends TActivity implements Handler.Callback,Observer,IInviteFriendListener
{
    private ListView listView;
    private GroupFriendListAdapter adapter;
    private Handler handler;
    QQGameEmptyView emptyView = null;
    /**
     * Stays 0 when the intent has no extras or no "groupid" key, and that 0 is then sent in both
     * requests.
     */
    private int groupId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setGestureEnabled(false);
        handler = new Handler(this);
        setContentView(R.layout.activity_qqgroup_friendlist);
        String title = null;
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
        	title = bundle.getString("title");
            groupId = bundle.getInt("groupid");
        }
        
        // A missing or empty title shows the default group-list text instead.
        if(!TextUtils.isEmpty(title))
        	setTitleText(title);
        else
        	setTitleRes(R.string.friend_grouplist_item_deftext);
        
        listView = (ListView) findViewById(R.id.group_friendlist);
        // The adapter gets this activity as its context, which is how the adapter reaches
        // onInviteSelected and onInviteDismissed.
        adapter = new GroupFriendListAdapter(this);
        listView.setAdapter(adapter);
        emptyView = (QQGameEmptyView) findViewById(R.id.group_friendlist_empty_view);
        emptyView.setMessage(R.string.friend_groupfriendlist_empty_text);

        EventCenter.getInstance().addUIObserver(this, "friend", 5);
        MainLogicCtrl.friendManager.requestFriendPage(groupId);
        MainLogicCtrl.friendManager.requestFriendRequestsPage(handler, groupId);
        showLoading();
    }

    @Override
    public void onNotify(Event event)
    {
        if ("friend".equals(event.source.name))
        {
            switch (event.what)
            {
                case 5:
                {
                    Object objs[] = (Object[]) event.params;
                    List<BusinessQQGroupFriendInfo> friendlist = (List<BusinessQQGroupFriendInfo>) objs[0];
                    hideLoading();
                    // A null list and an empty list are handled alike: the empty view is shown and
                    // the adapter keeps whatever data it had before.
                    if (friendlist != null && friendlist.size() > 0)
                    {
                    	adapter.setDatas(friendlist);
                    	if (emptyView != null)
                        {
                            emptyView.setVisibility(View.GONE);
                        }
                        if (listView != null)
                        {
                            listView.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        if (emptyView != null)
                        {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        if (listView != null)
                        {
                            listView.setVisibility(View.GONE);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
    
    @Override
    public boolean handleMessage(Message msg)
    {
        if (isFinishing() || destroyed)
        {
            return false;
        }
        // Every message that reaches the handler while the screen is alive ends the loading
        // indicator, whatever its code.
        hideLoading();
        switch (msg.what)
        {
            default:
                break;
        }
        return false;
    }

    public static void start(Context context, String title, int groupid)
    {
        Intent in = new Intent(context, GroupFriendListActivity.class);
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onCreate: "groupid" and "title".
        bundle.putInt("groupid", groupid);
        bundle.putString("title", title);
        in.putExtras(bundle);
        context.startActivity(in);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
    }
    
    @Override
    protected ToolbarStyle getToolbarStyle()
    {
        return ToolbarStyle.SUB_ACTIVITY;
    }
    
    @Override
    public String hasBaseApplication() {
        return "1061";
    }
	@Override
	public void onInviteSelected(Object v) {
		loadFriends();
	}
	
	@Override
	public void onInviteDismissed() {
		loadFriends();
	}
	
	/**
	 * Repeats the two requests from onCreate; the member list comes back through event 5 and
	 * replaces the adapter data.
	 */
	private void loadFriends(){
		MainLogicCtrl.friendManager.requestFriendPage(groupId);
        MainLogicCtrl.friendManager.requestFriendRequestsPage(handler, groupId);
        showLoading();
	}
}
