/*
 * Lists pending friend requests. onCreate first shows the requests friendManager already holds,
 * registers for "friend" event 1, and asks friendManager for a fresh list with this activity's
 * handler. The refreshed list arrives through onNotify and replaces the adapter's data. Accept,
 * reject and row clicks go to listener objects built with this activity, and replies posted to the
 * handler hide the loading indicator or show a toast.
 */
package com.tencent.gamejoy.ui.friend;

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
import com.tencent.gamejoy.model.profile.AddFriendRequestRecord;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;
import com.tencent.gamejoy.ui.global.widget.ResultToast;

import java.util.List;

/**
 * 好友请求界面
 */
public class FriendRequestListActivity extends TActivity implements Handler.Callback, Observer
{
    private ListView listView;
    private FriendRequestAdapter adapter;

    /**
     * Created at field initialization with this activity, so the adapter built in onCreate can
     * hand them to every row.
     */
    private View.OnClickListener itemClickListener = new FriendRequestPersonClickListener(this);
    private View.OnClickListener acceptListener = new FriendRequestAcceptListener(this);
    private View.OnClickListener deleteListener = new FriendRequestRejectListener(this);
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setGestureEnabled(true);
        handler = new Handler(this);
        setContentView(R.layout.activity_friend_request);
        setTitleRes(R.string.friend_request_list_title);
        listView = (ListView) findViewById(R.id.friend_request_list);
        adapter = new FriendRequestAdapter(acceptListener, deleteListener, itemClickListener);

        listView.setAdapter(adapter);
        // Filling the adapter before the request is sent lets the held requests appear at once
        // instead of an empty screen.
        adapter.setDatas(MainLogicCtrl.friendManager.getFriendRequests());
        QQGameEmptyView emptyView = (QQGameEmptyView) findViewById(R.id.friend_request_empty_view);
        emptyView.setMessage(R.string.friend_request_list_empty_text);
        // Once the empty view is attached, the ListView switches to the empty message by itself
        // whenever the adapter has no rows, so onNotify needs no visibility code.
        listView.setEmptyView(emptyView);

        EventCenter.getInstance().addUIObserver(this, "friend", 1);
        
        MainLogicCtrl.friendManager.requestFriendsList(handler);
    }

    @Override
    public void onNotify(Event event)
    {
        if ("friend".equals(event.source.name))
        {
            switch (event.what)
            {
            	// 好友请求列表下载完实后，刷新列表
                case 1:
                {
                    // The event's first parameter is expected to be the request list; any other
                    // type would fail this cast.
                    Object objs[] = (Object[]) event.params;
                    List<AddFriendRequestRecord> infos = (List<AddFriendRequestRecord>) objs[0];
                    adapter.setDatas(infos);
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
        // Messages that arrive while the screen is closing or destroyed are dropped, so no toast
        // is shown on a finished activity.
        if (isFinishing() || destroyed)
        {
            return false;
        }
        switch (msg.what)
        {
            case 6174:
                hideLoading();
                // 同意添加好友
                new ResultToast(this, R.string.accept_friend_request_success).show();
                break;
                
            case 6175:
            	hideLoading();
            	break;
            case 6187:
            {
                String msgStr = (String) msg.obj;
                // An empty or null text in msg.obj shows no toast at all.
                if (TextUtils.isEmpty(msgStr))
                {
                    break;
                }
                showToast(msgStr);
            }
                break;
            default:
                break;
        }
        // Every path returns false, which lets the Handler's own handleMessage run after this
        // callback.
        return false;
    }
    
    @Override
	protected ToolbarStyle getToolbarStyle()
	{
		return ToolbarStyle.SUB_ACTIVITY;
	}
    
	@Override
	protected void onResume() {
		super.onResume();
		MainLogicCtrl.statics.reportEvent(223);
	}
	
	@Override
	public String hasBaseApplication() {
		return "101601";
	}
}
