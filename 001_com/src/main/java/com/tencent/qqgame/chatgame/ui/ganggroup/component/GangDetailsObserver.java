/*
 * Listens for group data messages and updates a GangDetailsPanel from two of them: the sign-in
 * result (what 25) and a group's gift list (what 17). Each message carries an Object[] whose first
 * entry is the request and whose second is the response or an error string. Results for a group
 * other than the panel's are ignored. A successful sign-in swaps the sign button for the signed-in
 * layout, and the gift list decides whether the gift button is shown.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.component;

import DaltaBex.TGetOneGroupAllGiftReq;
import DaltaBex.TGetOneGroupAllGiftRsp;

import BelbeRa.TBodyGroupSignInReq;
import BelbeRa.TBodyGroupSignInRsp;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

class GangDetailsObserver extends GangGroupDataObserver
{
	final GangDetailsPanel panel;
	
	GangDetailsObserver(GangDetailsPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void onDataUpdate(Object msg)
	{
		if(msg instanceof Message)
		{
			Message message = (Message)msg;
			switch(message.what)
			{
				// group sign-in result
				case 25:
					{
						// An arg1 of 0 means success here; any other value takes the failure
						// branch, where objects[1] is expected to be a message String.
						if(message.arg1 == 0)
						{
							Object[] objects = (Object[])message.obj;
			        		if(objects == null || objects.length < 2) return;
			        		if(objects[0] instanceof TBodyGroupSignInReq && objects[1] instanceof TBodyGroupSignInRsp)
			        		{
			        			TBodyGroupSignInReq req = (TBodyGroupSignInReq)objects[0];
			        			long groupId = req.groupId;
			        			
			        			// Requires a positive group id that matches the panel, so a
			        			// response for another group, or with id 0, leaves the UI
			        			// untouched.
			        			if(groupId > 0 && panel.panelInterface.getGroupId() == groupId)
					    		{
			        				panel.signButton.setVisibility(View.GONE);
					    			panel.signReadyLayout.setVisibility(View.VISIBLE);
					    			
					    			TBodyGroupSignInRsp rsp = (TBodyGroupSignInRsp)objects[1];
					    			String msgString = rsp.signInResult;
					    			// The response's signInResult text is passed to openByName
					    			// only when it is non-empty.
					    			if(!TextUtils.isEmpty(msgString))
					    			{
					    				DataModel.getPlatformFactory().openByName(msgString, panel.context);
					    			}
					    		}
			        		}
						}
						else
						{
							Object[] objects = (Object[])message.obj;
			        		if(objects == null || objects.length < 2) return;
			        		if(objects[0] instanceof TBodyGroupSignInReq && objects[1] instanceof String)
			        		{
			        			TBodyGroupSignInReq req = (TBodyGroupSignInReq)objects[0];
			        			long groupId = req.groupId;
			        			
			        			// Unlike the success branch, there is no positive-id check here;
			        			// an empty error string falls back to the default text "操作失败"
			        			// (operation failed).
			        			if(panel.panelInterface.getGroupId() == groupId)
					    		{
						    		String msgStr = (String)objects[1];
						    		if(TextUtils.isEmpty(msgStr)) msgStr = "操作失败";
						    		DataModel.getPlatformFactory().openByName(msgStr, panel.context);
					    		}
			        		}
						}
					}
					break;
				
				// gift list of a group
				case 17:
					{
						// Any failed gift request hides the gift button without checking which
						// group it was for.
						if(message.arg1 != 0)
						{
							if(panel.giftButton != null) panel.giftButton.setVisibility(View.GONE);
						}
						else
						{
							Object[] objects = (Object[])message.obj;
			        		if(objects == null || objects.length < 2) return;
			        		if(objects[1] instanceof TGetOneGroupAllGiftRsp && 
			        				objects[0] instanceof TGetOneGroupAllGiftReq)
			        		{
			        			TGetOneGroupAllGiftReq req = (TGetOneGroupAllGiftReq)objects[0];
					        	
					        	String gangGroupId = req.sGroupId;
					        	// The request carries the group id as a string, so it is compared
					        	// with the decimal form of the panel's numeric id; e.g. id 1234
					        	// must match "1234".
					        	if(panel.group == null || gangGroupId == null || !gangGroupId.equals(String.valueOf(panel.group.gangGroupId)))
					        	{
					        		return;
					        	}
			        			
			        			TGetOneGroupAllGiftRsp rsp = (TGetOneGroupAllGiftRsp)objects[1];
			        			if(rsp.vGroupGiftInfoList != null && rsp.vGroupGiftInfoList.size() > 0)
			        			{
			        				if(panel.giftButton != null)
			        				{
			        					// A non-empty list shows the button only when the platform
			        					// version is 1; otherwise its visibility is left as it
			        					// was.
			        					if(DataModel.getPlatformFactory().getVersion()==1)
            								panel.giftButton.setVisibility(View.VISIBLE);
			        				}
			        			}
			        			else
			        			{
			        				if(panel.giftButton != null) panel.giftButton.setVisibility(View.GONE);
			        			}
			        		}
						}
					}
					break;
				default:break;
			}
		}
	}

}
