/*
 * Binds group members to rows and handles the replies to invite requests. getView shows each
 * member's avatar and nickname, and relationType picks the status text, its colour and the row's
 * click listener. The adapter owns a Handler that calls back into handleMessage. The invite reply
 * branches close the loading dialog, show a toast, and notify the context through
 * IInviteFriendListener when it implements it; on the member list screen that triggers a reload.
 */
package com.tencent.gamejoy.ui.friend;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.profile.BusinessQQGroupFriendInfo;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.LoadingDialog;
import com.tencent.gamejoy.ui.global.widget.ResultToast;

public class GroupFriendListAdapter extends SafeAdapter implements Handler.Callback
{
	Context context = null;
	Handler handler = null;
	private LoadingDialog loadingDialog = null;
	
	public GroupFriendListAdapter(Context ctx)
	{
		context = ctx;
		// Bound to this adapter's handleMessage, so messages posted to this handler are handled
		// here.
		handler = new Handler(this);
	}
	
	@Override
    public View getView(int position,View convertView, ViewGroup parent)
    {
        View view = convertView;
        if (convertView == null)
        {
            view = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_qqgroup_friendlist,null);
            Holder holder = new Holder();
            holder.avatar = (AvatarImageView)view.findViewById(R.id.qqgroup_friendlist_avatar);
            holder.avatar.setForeground(null);
            holder.nameView = (TextView)view.findViewById(R.id.qqgroup_friendlist_name);
            holder.tipView = (TextView)view.findViewById(R.id.qqgroup_friendlist_tip);
            view.setTag(holder);
        }
        // A row needs both the wrapper and its inner info; if either is null, the row is hidden.
        BusinessQQGroupFriendInfo info = (BusinessQQGroupFriendInfo) getItem(position);
        Holder holder = (Holder) view.getTag();
        if(info != null && info.info != null)
        {
        	view.setVisibility(View.VISIBLE);
        	holder.avatar.setAsyncImageUrl(info.info.face);
        	holder.nameView.setText(info.info.qqNickName);
        	// Default listener for every bound row; the relationType branches below may replace it
        	// or clear it.
        	view.setOnClickListener(new GroupFriendItemClickListener(this,info,position));
        	// Types 1 and 2 show already-added, 0 and 3 the add prompt, 4 the invite prompt and 5
        	// already-invited. For example, a member with type 4 ends up with
        	// InviteFriendClickListener, because the later setOnClickListener replaces the default
        	// one, and type 5 rows ignore clicks.
        	if(info.info.relationType == 2 || info.info.relationType == 1)
        	{//已经是好友了
        		holder.tipView.setText(R.string.friend_status_alreadyadded);
        		holder.tipView.setTextColor(context.getResources().getColor(R.color.qqgroup_friendlist_alreadyfriend));
        	}
        	else if(info.info.relationType == 0 || info.info.relationType == 3)
        	{
        		holder.tipView.setText(R.string.friend_status_add);
        		holder.tipView.setTextColor(context.getResources().getColor(R.color.qqgroup_friendlist_add));
        	}
        	else if(info.info.relationType == 4)
        	{
        		holder.tipView.setText(R.string.friend_status_caninvite);
        		holder.tipView.setTextColor(context.getResources().getColor(R.color.qqgroup_friendlist_invite));
        		view.setOnClickListener(new InviteFriendClickListener(this,info,position));
        	}
        	else if(info.info.relationType == 5)
        	{//邀请过了
        		holder.tipView.setText(R.string.friend_status_alreadyinvited);
        		holder.tipView.setTextColor(context.getResources().getColor(R.color.qqgroup_friendlist_alreadyinvite));
        		view.setOnClickListener(null);
        	}
        }
        else
        {
            view.setVisibility(View.GONE);
        }
        holder.info = info;
        return view;
    }
	
	@Override
    public boolean handleMessage(Message msg)
    {
        boolean isHandle =false;  
        if(msg != null)
        {
            switch (msg.what)
            {
                case 6194:
                    dismissLoading();
                    // When the context does not implement IInviteFriendListener, the success toast
                    // and the reload are both skipped and only the dialog closes.
                    if(context!= null && context instanceof IInviteFriendListener)
                    {
                    	showResultToast(R.string.invite_friend_sendmsg_invited);
                    	((IInviteFriendListener)context).onInviteDismissed();
                    }
                    isHandle = true;
                    break;
                case 6195:
                {
                    dismissLoading();
                    String msgStr = (String)msg.obj;
                    int errCode = msg.arg1;
                    // Error 411 leads to the already-invited toast, and the listener is called
                    // with the server text, which makes the member screen reload.
                    if(errCode == 411)
                	{
                    	if(context!= null && context instanceof IInviteFriendListener)
                    	{
                    		((IInviteFriendListener)context).onInviteSelected(msgStr);
                    	}
                		showResultToast(R.string.invite_friend_sendmsg_alreadyinvited_error);
                	}
                	else
                	{
                		// Any other error shows the server's message text and falls back to the
                		// generic invite-error string when that text is empty.
                		if(!TextUtils.isEmpty(msgStr))
                        {
                            showToast(msgStr);
                        }
                        else
                        {
                        	showResultToast(R.string.invite_friend_sendmsg_invited_error);
                        }
                	}
                    isHandle = true;
                }
                    break;
                default:
                    break;
            }
        }
        // True only for the two invite reply codes; for every other message this returns false.
        return isHandle;
    }
	
	private void showToast(String msg)
    {
       Toast.makeText(DLApp.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private void showResultToast(int msg)
    {
       new ResultToast(context, msg).show();
    }
	
	/**
	 * Creates the dialog lazily and never shows it a second time while it is already visible.
	 */
	final void showLoading()
    {
        if (loadingDialog == null)
        {
            loadingDialog = new LoadingDialog(context);
        }
        if (!loadingDialog.isShowing())
        {
            loadingDialog.show();
        }
    }
    
    private void dismissLoading()
    {
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
            // Dropping the reference makes the next showLoading build a new dialog.
            loadingDialog = null;
        }
    }
	
	public static class Holder
    {
		public BusinessQQGroupFriendInfo info;
		public AvatarImageView avatar;
		public TextView  nameView;
		public TextView  tipView;
    }
}
