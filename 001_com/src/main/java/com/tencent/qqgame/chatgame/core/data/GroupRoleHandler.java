/*
 * Runs on the given looper and takes a GroupRoleListBean from each message. It converts the bean's
 * raw response into a role list, caches that list by group id and saves the bean. It then notifies
 * role observers with the original message object.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.GroupRoleObserver;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GroupRoleListBean;

class GroupRoleHandler extends Handler
{
	final GroupRoleProvider provider;

	GroupRoleHandler(GroupRoleProvider provider, Looper looper)
	{
		super(looper);
		this.provider = provider;
	}

	@Override
	public void handleMessage(Message msg)
	{
		// Any exception is swallowed, such as a null or wrongly typed obj or a failed conversion
		// or save. This keeps the observer notification below running in every case.
		try
		{
			GroupRoleListBean groupRoleList = (GroupRoleListBean) msg.obj;
			if (groupRoleList.rsp != null)
			{
				groupRoleList.roleList = GroupRoleProvider
						.convertRoleList(groupRoleList.rsp);

				if (groupRoleList.roleList != null)
				{
					GroupRoleProvider.GroupRoleCacheManager.getInstance().roleCache.put(	groupRoleList.groupId,
																				groupRoleList.roleList);
				}
				provider.entityManager.saveOrUpdate(groupRoleList);
			}
		}
		catch (Exception e)
		{
		}
		provider.notifyObserver(GroupRoleObserver.simpleName, msg.obj);
	}
}
