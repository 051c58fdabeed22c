/*
 * Lists the user's groups and handles the authorization that loading them may need. onCreate asks
 * friendManager to refresh friends and then requests the group list with this activity's handler.
 * The list arrives as "friend" event 4 and either fills the adapter or shows the empty view.
 * Handler messages end the loading state, and error code 417 or 418 opens the authorization dialog
 * instead. The login result comes back in onActivityResult, is stored as pendingAction and runs on
 * the next onResume.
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
import com.tencent.component.event.EventInterceptor;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.login.wtlogin.WtloginManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.model.profile.BusinessGroupInfo;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;

import java.util.List;

/**
 * 群列表界面
 */
public class GroupListActivity extends TActivity implements Handler.Callback,Observer
{
    private ListView listView;
    private GroupListAdapter adapter;
    Handler handler;
    QQGameEmptyView emptyView = null;
    /**
     * Set in onActivityResult and consumed once in onResume, then cleared so a later resume does
     * not run it again.
     */
    public Runnable pendingAction = null;
    /**
     * Built once per activity, so the same instance goes to both addEventInterceptor and
     * removeEventInterceptor.
     */
    EventInterceptor loginInterceptor = new WtloginEventInterceptor(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setGestureEnabled(false);
        handler = new Handler(this);
        setContentView(R.layout.activity_friend_grouplist);
        setTitleRes(R.string.friend_group_list_title);
        listView = (ListView) findViewById(R.id.friend_group_list);
        adapter = new GroupListAdapter(this);
        listView.setAdapter(adapter);
        emptyView = (QQGameEmptyView) findViewById(R.id.friend_grouplist_empty_view);
        emptyView.setMessage(R.string.friend_grouplist_empty_text);

        EventCenter.getInstance().addUIObserver(this, "friend", 4);
        MainLogicCtrl.friendManager.refreshFriends();
        MainLogicCtrl.friendManager.requestGroupList(handler);
        showLoading();
    }

    @Override
    public void onNotify(Event event)
    {
        // Only isFinishing is checked here, so events that arrive while the screen is closing are
        // dropped.
        if (isFinishing())
        {
            return;
        }
        if ("friend".equals(event.source.name))
        {
            switch (event.what)
            {
                case 4:
                {
                    Object objs[] = (Object[]) event.params;
                    List<BusinessGroupInfo> grouplist = (List<BusinessGroupInfo>) objs[0];
                    hideLoading();
                    // A null or empty list shows the empty view and leaves the adapter's earlier
                    // data in place.
                    if (grouplist != null && grouplist.size() > 0)
                    {
                    	adapter.setDatas(grouplist);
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
        switch (msg.what)
        {
            case 6190:
                // Only hides loading; the group list itself comes separately through event 4.
                hideLoading();
                break;
            case 6191:
            {
                int errCode = msg.arg1;
                // 417/418 需要重新登录
                if (errCode == 417
                        || errCode == 418)
                {
                    UIToolsAssitant.dialogHelper.showQqAuthDialog(this);            
                }
                else
                {
	                // Any other error code shows the empty view in place of the list.
	                if (emptyView != null)
	                {
	                    emptyView.setVisibility(View.VISIBLE);
	                }
	                if (listView != null)
	                {
	                    listView.setVisibility(View.GONE);
	                }
                }
                // Runs after both error branches, so the loading indicator ends either way.
                hideLoading();
            }
                break;
            default:
                break;
        }
        return false;
    }

    public static void start(Context context)
    {
        Intent in = new Intent(context, GroupListActivity.class);
        context.startActivity(in);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Android calls onActivityResult before onResume, so the task queued there runs here once
        // the activity is back in front.
        if (pendingAction != null)
        {
			pendingAction.run();
			pendingAction = null;
		}
        MainLogicCtrl.statics.reportEvent(229);
    }

    @Override
    protected ToolbarStyle getToolbarStyle()
    {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    public String hasBaseApplication() {
        return "1060";
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
		case 256:
			// A null result intent counts as a cancelled or failed login: a toast is shown and
			// nothing is queued.
			if (data == null) 
			{
                showToast("登录取消或QQ登录失败");
			}
			else
			{
				pendingAction = new GroupAuthorizeTask(this, data);
			}
			break;
		}

	}
	
	final void registerLoginInterceptor(){
		EventCenter.getInstance().addEventInterceptor(loginInterceptor);
		DLog.debug("GroupListActivity", "添加登录拦截器");
	}
	
	final void unregisterLoginInterceptor(){
		EventCenter.getInstance().removeEventInterceptor(loginInterceptor);
		DLog.debug("GroupListActivity", "移除登录拦截器");
	}
	
	@Override
	protected void onStop(){
		// Any login still in progress is cancelled each time the screen stops.
		WtloginManager.getInstance().cancelLogin();
		super.onStop();
	}
	
	final void showAccountDialog(){
		ExitConfirmListener confirm = null;
        AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
		config.title = "不同的QQ账号";
		String txt = "请使用绑定的QQ账号授权！";
		{
			String accountDes = null;
    		BusinessUserInfo info = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);
    		if(info != null && info.getAccoutInfo() != null){
    			accountDes = Long.toString(info.getAccoutInfo().qqUin);
    		}
    		
    		// Without user info or account info the generic text stays. Otherwise the account
    		// number is placed between the prefix and the suffix; for example, 12345 is inserted
    		// right after "请使用".
    		if(TextUtils.isEmpty(accountDes)){
    			txt = "请使用绑定的QQ账号授权！";
    		}
    		else{
    			txt = "请使用" + accountDes + "QQ账号授权！";
    		}
		}
		config.message = txt;
		config.okButtonResIds[0] = R.string.dialog_btn_ok;
		AlertDialogCustom mTipDialog = new AlertDialogCustom(this,R.style.dialog,config);
		// The single OK button uses ExitConfirmListener, which gets both this activity and the
		// dialog.
		confirm = new ExitConfirmListener(this,mTipDialog);
		mTipDialog.showSingleButton(confirm);
		mTipDialog.show();
	}
}
