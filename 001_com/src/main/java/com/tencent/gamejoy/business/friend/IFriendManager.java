package com.tencent.gamejoy.business.friend;

import android.os.Handler;

import com.tencent.gamejoy.model.profile.AddFriendRequestRecord;

import java.util.List;

/**
 * 好友管理：好友、分组、好友请求与黑名单。实现为FriendManager。
 */
public interface IFriendManager {

	void requestFriendsList(Handler callback);

	void requestFriendDetail(long uin, Handler callback);

	void submitFriendRequest(AddFriendRequestRecord record, Handler callback);

	void requestFriendRemoval(long uin, Handler callback);

	void addFriendRequestRecord(AddFriendRequestRecord record);

	void requestFriendRequests(Handler callback);

	void requestFriendsPage(Handler callback, int pageIn);

	List getFriends();

	void requestFriendUpdate(long anotherQQ, Handler handler, String requestDesc, String responseDesc);

	void requestFriendRemark(long anotherQQ, String account, int provinceCode, Handler handler);

	void requestFriendVerify(long anotherQQ, String invitationUrl, Handler handler, String requestDesc, String responseDesc);

	void requestFriendStatus(long anotherQQ, Handler handler);

	void requestFriendOperation(long anotherQQ, int friendOperation, Handler handler);

	void clearCache();

	void requestBlackFriendList(Handler callback);

	List getGroups();

	List getFriendRequests();

	List filterFriends(List source);

	void requestBlacklist(Handler callback);

	void requestFriendByName(long uin, String name, Handler callback);

	void requestGroupList(Handler callback);

	void refreshFriends();

	void requestFriendRequestsPage(Handler callback, int groupId);

	void requestFriendPage(int groupId);

	List getContacts();

	List groupFriends(List source);

	void requestOnlineFriends(Handler callback);

	List getFriendIndex();

	void releaseFriends();

	void requestContacts(Handler callback);

	void requestFriendGroup(Handler callback, long targetUin, int operate);
}
