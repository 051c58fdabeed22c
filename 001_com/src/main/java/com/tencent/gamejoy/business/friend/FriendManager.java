/*
 * Sends friend, black-list, recommendation, QQ-group and follow requests through
 * GameJoyProtocolManager with this object as listener, then routes each reply by request id in
 * onRequestSucessed or onRequestFailed to a per-operation handler. Handlers write results into
 * EntityManager tables (request records, FriendList, BlackList, RecommendFriendList, GroupList,
 * MyFollowingList), tell Observable observers through notifyNormal with an event code, and post a
 * Message to the Handler carried by the request. Two in-memory fields are shared between calls:
 * groupFriendCache, filled by group-friend replies and read by requestFriendPage, and
 * recommendFollowList, filled by recommend-follow replies, changed by follow replies and read by
 * getFriendIndex. So those readers return null until the matching request has succeeded.
 */
package com.tencent.gamejoy.business.friend;

import TelreZo.TBodyGetFriendConfirmResp;
import TelreZo.TBodyGetQQFriendByGroupResp;
import TelreZo.TBodyGetQQFriendGroupResp;
import TelreZo.TBodyGetSelfDefFriendListResp;
import TelreZo.TBodyGetUserFollowListResp;
import TelreZo.TBodyRecommendFollowListResp;
import TelreZo.TBodyRecommendFriendListResp;
import TelreZo.TBodySetFriendAliasResp;
import TelreZo.TConfirmInfo;
import TelreZo.TFollowInfo;
import TelreZo.TFriendInfoV2;
import TelreZo.TQQFriendGroup;
import TelreZo.TRecommendUserInfo;
import TelreZo.TSimpleUserInfo;

import android.os.Handler;
import android.text.TextUtils;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.login.SybUserInfo;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.constants.ClientCode;
import com.tencent.gamejoy.model.profile.AddFriendRequestRecord;
import com.tencent.gamejoy.model.profile.BusinessFriendInfo;
import com.tencent.gamejoy.model.profile.BusinessGroupInfo;
import com.tencent.gamejoy.model.profile.BusinessQQGroupFriendInfo;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.profile.ContactGroupInfo;
import com.tencent.gamejoy.model.profile.FollowInfo;
import com.tencent.gamejoy.model.profile.FriendInfoIndexer;
import com.tencent.gamejoy.model.profile.QQGroupFriendComparator;
import com.tencent.gamejoy.model.profile.RecommendUserInfo;
import com.tencent.gamejoy.protocol.BaseProtocolRequest;
import com.tencent.gamejoy.protocol.business.AddFriendRequest;
import com.tencent.gamejoy.protocol.business.AddFriendWithMsgRequest;
import com.tencent.gamejoy.protocol.business.ChangeFriendGroupRequest;
import com.tencent.gamejoy.protocol.business.ConfirmFriendRequest;
import com.tencent.gamejoy.protocol.business.DeleteFriendRequest;
import com.tencent.gamejoy.protocol.business.FollowRequest;
import com.tencent.gamejoy.protocol.business.GetFriendConfirmRequest;
import com.tencent.gamejoy.protocol.business.GetFriendGroupRequest;
import com.tencent.gamejoy.protocol.business.GetFriendListRequest;
import com.tencent.gamejoy.protocol.business.GetMyFollowListRequest;
import com.tencent.gamejoy.protocol.business.GetQQFriendByGroupRequest;
import com.tencent.gamejoy.protocol.business.GetRecommendFollowListRequest;
import com.tencent.gamejoy.protocol.business.GetRecommendFriendListRequest;
import com.tencent.gamejoy.protocol.business.InviteFriendRequest;
import com.tencent.gamejoy.protocol.business.SetFriendAliasRequest;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Every request built here gets this object as its listener, so all replies come back to the two
 * dispatch switches below and not to the caller directly; the caller's Handler is reached only
 * through sendResultMessage.
 */
public class FriendManager extends Observable implements ProtocolRequestListener, IFriendManager {

	/**
	 * Maps a group id (autoboxed Integer) to that group's sorted friend list. It stays null until
	 * the first non-empty group-friend reply, and getCachedGroupFriends returns null until then.
	 */
	private HashMap groupFriendCache = null;
	
	public FriendManager() {
		super("friend");
	}

	@Override
	public void requestFriendsList(Handler callback) {
		// Sends a GetFriendConfirmRequest. Its reply is processed by onGetFriendConfirmSuccess,
		// which rebuilds the request-record table, or by onGetFriendConfirmFailed.
		GetFriendConfirmRequest request = new GetFriendConfirmRequest(callback);
		// The listener must be set before sendRequest so the reply reaches this class's dispatch
		// and not some other listener.
		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	@Override
	public void requestFriendDetail(long uin, Handler callback) {
		// Operate 2 is the value that case 312 of the dispatch routes to onAcceptFriendSuccess or
		// onAcceptFriendFailed.
		ConfirmFriendRequest request = new ConfirmFriendRequest(callback, uin,
				2);
		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	@Override
	public void submitFriendRequest(AddFriendRequestRecord record,
			Handler callback) {
		// A null record sends nothing, so the caller's Handler receives no message.
		if (record == null)
			return;
		// Operate 0 is the value that case 312 of the dispatch routes to the reject handlers
		// (onRejectFriendSuccess or onRejectFriendFailed).
		ConfirmFriendRequest request = new ConfirmFriendRequest(callback, record.uin,
				0);
		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	@Override
	public void requestFriendRemoval(long uin, Handler callback) {
		// Builds the same request as submitFriendRequest, with operate 0, so its reply takes the
		// reject path too.
		ConfirmFriendRequest request = new ConfirmFriendRequest(callback, uin,
				0);
		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	@Override
	public void addFriendRequestRecord(AddFriendRequestRecord record) {
		if (record == null)
			return;
		// Deletes the given record from the request-record table, then pushes the reloaded table
		// to observers as event 1.
		EntityManager tb = getRequestRecordManager();
		tb.delete(record);
		notifyFriendRequestChanged();
	}

	@Override
	public void requestFriendRequests(Handler callback) {
		requestFriendsPage(callback, 0);
	}

	@Override
	public void requestFriendsPage(Handler callback, int pageIn) {
		// The source code sent with the request is 3 by default and 5 only when a user is logged
		// in with login type 2; with no logged-in user it stays 3.
		SybUserInfo loginUser = MainLogicCtrl.sybLoginManager.getLoginUserInfo();
		int source = 3;
		if (loginUser != null && loginUser.getLoginType() == 2) {
			source = 5;
		}
		GetRecommendFriendListRequest request = new GetRecommendFriendListRequest(callback, source, pageIn);
		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	@Override
	public List getFriends() {
		// Returns every row of the request-record table sorted on column "rt" with the true flag.
		// notifyFriendRequestChanged sends this list to observers.
		EntityManager tb = getRequestRecordManager();
		Selector selector = Selector.create();
		selector.orderBy("rt", true);
		return tb.findAll(selector);
	}

	/**
	 * Sets the record's requestState and writes it back with update. update only changes an
	 * existing row, which is why every caller passes a record it has just read with findById.
	 * Observers then get event 1.
	 */
	private void updateRequestState(AddFriendRequestRecord item, int state) {
		if (item == null)
			return;
		item.requestState = state;
		EntityManager tb = getRequestRecordManager();
		tb.update(item);
		notifyFriendRequestChanged();
	}

	/**
	 * Builds AddFriendRequestRecord objects from confirmInfos and then from haveProcessInfos,
	 * skipping null entries. haveProcessInfos is read only when confirmInfos is non-null, so a
	 * reply without confirmInfos leaves the table and observers untouched.
	 */
	private void onGetFriendConfirmSuccess(ProtocolRequest request,
			ProtocolResponse response) {
		TBodyGetFriendConfirmResp bodyRsp = (TBodyGetFriendConfirmResp) response.getBusiResponse();
		if (bodyRsp != null) {
			if (bodyRsp.confirmInfos != null) {
				ArrayList<AddFriendRequestRecord> requests = new ArrayList<AddFriendRequestRecord>();
				for (TConfirmInfo info : (ArrayList<TConfirmInfo>) bodyRsp.confirmInfos) {
					if (info != null) {
						AddFriendRequestRecord record = new AddFriendRequestRecord(info);
						requests.add(record);
					}
				}
				if (bodyRsp.haveProcessInfos != null) {
					for (TConfirmInfo info : (ArrayList<TConfirmInfo>) bodyRsp.haveProcessInfos) {
						if (info != null) {
							AddFriendRequestRecord record = new AddFriendRequestRecord(info);
							requests.add(record);
						}
					}
				}
				// replaceAll receives the combined list, pending entries first and processed ones
				// after, and event 1 follows so observers see the new table.
				getRequestRecordManager().replaceAll(requests);
				notifyFriendRequestChanged();
			}
		}
		// Runs even when the body is null. Success messages put the sequence number in arg1, the
		// response timestamp in arg2 and the raw body in obj. Failure messages instead carry
		// result code, command and result message.
		sendResultMessage((BaseProtocolRequest) request, 6186, request.getSeqNo(), response.getTimestamp(), response.getBusiResponse());
	}

	private void onGetFriendConfirmFailed(ProtocolRequest request,
			ProtocolResponse response) {
		sendResultMessage((BaseProtocolRequest) request, 6187, response.getResultCode(), request.getCmd(), response.getResultMsg());
	}

	/**
	 * On an accepted request, the matching stored record moves to state 2 and observers get event
	 * 15 with the friend uin. The cached user info, if any, gets relation type 1 and is saved. The
	 * Handler then receives 6188.
	 */
	private void onAcceptFriendSuccess(ProtocolRequest request,
			ProtocolResponse response) {
		ConfirmFriendRequest friendReq = (ConfirmFriendRequest) request;
		AddFriendRequestRecord item = (AddFriendRequestRecord) this.getRequestRecordManager().findById(friendReq.getFriendUin());
		if (item != null) {
			updateRequestState(item, 2);
		}
		notifyNormal(15, friendReq.getFriendUin());
		BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getUserInfo(friendReq.getFriendUin(), false, null);
		if (userInfo != null) {
			userInfo.setRelationType(1);
			MainLogicCtrl.userInfoService.saveUserInfo(userInfo);
		}
		sendResultMessage(friendReq, 6188, request.getSeqNo(), response.getTimestamp(), response.getBusiResponse());
	}

	private void onAcceptFriendFailed(ProtocolRequest request,
			ProtocolResponse response) {
		// Only result code 402 changes local state: the stored record is set to state 3, the same
		// state a successful reject sets. For any other code only message 6189 is posted.
		int code = response.getResultCode();
		if (code == 402) {
			ConfirmFriendRequest friendReq = (ConfirmFriendRequest) request;
			AddFriendRequestRecord item = (AddFriendRequestRecord) this
					.getRequestRecordManager().findById(friendReq.getFriendUin());
			if (item != null) {
				updateRequestState(item,
						3);
			}
		}
		sendResultMessage((BaseProtocolRequest) request, 6189, code, request.getCmd(), response.getResultMsg());
	}

	/**
	 * A successful reject marks the stored record state 3. It builds a BusinessFriendInfo from
	 * cached user info, falling back to the request record, or leaves it empty when neither
	 * exists. That friend is then applied to the friend and black lists.
	 */
	private void onRejectFriendSuccess(ConfirmFriendRequest request,
			ProtocolResponse response) {
		AddFriendRequestRecord item = (AddFriendRequestRecord) this
				.getRequestRecordManager().findById(
						request.getFriendUin());
		if (item != null) {
			updateRequestState(item,
					3);
		}
		BusinessUserInfo user = MainLogicCtrl.userInfoService.getUserInfo(request.getFriendUin(), false, null);
		BusinessFriendInfo friend = new BusinessFriendInfo();
		if (user != null) {
			friend.translateFromUserInfo(user);
		} else if (item != null) {
			friend.translateFromRequestRecord(item);
		}
		// Status 9 is bits 1 and 8: the friend is saved into FriendList and deleted from
		// BlackList, and both lists are re-published to observers.
		updateFriendStatus(friend, 9);
		// User info is read again after the list update, so the relation type 2 it receives is
		// what gets saved for this uin.
		BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getUserInfo(request.getFriendUin(), false, null);
		if (userInfo != null) {
			userInfo.setRelationType(2);
			MainLogicCtrl.userInfoService.saveUserInfo(userInfo);
		}
		// Event 14 carries the friend uin. It is sent after the lists and user info are written,
		// so observers that reload see the new state.
		notifyNormal(14, request.getFriendUin());
		sendResultMessage(request, 6174, request.getSeqNo(), response.getTimestamp(), response.getBusiResponse());
	}

	private void onRejectFriendFailed(ProtocolRequest request,
			ProtocolResponse response) {
		int code = response.getResultCode();
		// Same 402 rule as the accept failure: the record is set to state 3, and other codes leave
		// it as is.
		if (code == 402) {
			ConfirmFriendRequest friendReq = (ConfirmFriendRequest) request;
			AddFriendRequestRecord item = (AddFriendRequestRecord) this
					.getRequestRecordManager().findById(
							friendReq.getFriendUin());
			if (item != null) {
				updateRequestState(item,
						3);
			}
		}
		sendResultMessage((BaseProtocolRequest) request, 6175, code, request.getCmd(), response.getResultMsg());
	}

	/**
	 * Does nothing when the request carries no Handler. Otherwise it posts obtainMessage(what,
	 * arg1, arg2, obj). Both ints are plain int values, so a timestamp passed as arg2 travels as
	 * an int.
	 */
	private void sendResultMessage(BaseProtocolRequest request, int successWhat, int arg1, int arg2, Object obj) {
		Handler callback = request.getHandler();
		if (callback != null) {
			callback.sendMessage(callback.obtainMessage(successWhat, arg1, arg2, obj));
		}
	}
	
	private void notifyFriendRequestChanged() {
		// Event 1 always carries the full request-record list as read by getFriends, never just
		// the changed row.
		notifyNormal(1, getFriends());
	}

	private EntityManager getRequestRecordManager() {
		// This table is opened with factory flag false under the name friend_request_record. The
		// friend, recommend, group and follow tables below all pass true.
		QQGameEntityManagerFactory factory = QQGameEntityManagerFactory
				.getInstance(DLApp.getAppContext(), false);
		return factory.getEntityManager(AddFriendRequestRecord.class,
				"friend_request_record");
	}

	@Override
	public void onRequestSucessed(int requestId, ProtocolRequest request,
			ProtocolResponse response) {
		// Unknown ids fall to default and are ignored, so no Handler message is sent for them.
		// Each case hands the request to a handler that casts it to one concrete request type, so
		// an id paired with another request class ends in ClassCastException.
		switch (requestId) {
		case 309:
			onSetFriendAliasSuccess(request, response);
			break;
		case 310:
			onAddFriendSuccess(request, response);
			break;
		case 311:
			onAddFriendNotifySuccess(request, response);
			break;
		case 312: {
			// Id 312 is split by the request's operate value: 2 goes to accept, 0 to reject. Any
			// other operate value gets no handler and no Handler message.
			ConfirmFriendRequest friendReq = (ConfirmFriendRequest) request;
			if (friendReq.getOperate() == 2) {
				onAcceptFriendSuccess(friendReq, response);
			} else if (friendReq.getOperate() == 0) {
				onRejectFriendSuccess(friendReq, response);
			}
			break;
		}
		case 313:
			onDeleteFriendSuccess(request, response);
			break;
		case 314:
			onChangeFriendGroupSuccess(request, response);
			break;
		case 315:
			onFriendListSuccess(request, response);
			break;
		case 316:
			onGetRecommendFriendsSuccess(request, response);
			break;
		case 318:
			onGetFriendConfirmSuccess(request, response);
			break;
		case 319:
			this.onGetFriendGroupSuccess(request, response);
			break;
		case 320:
			this.onGetQQFriendByGroupSuccess(request, response);
			break;
		// Id 329 succeeds into onInviteFriendSuccess (message 6194), while its failure below goes
		// to onDeleteGroupFailed (message 6195).
		case 329:
			this.onInviteFriendSuccess(request, response);
			break;
		case 360:
			onFollowSuccess(request, response);
			break;
		case 361:
			onGetFollowListSuccess(request, response);
			break;
		case 362:
			onGetRecommendFollowListSuccess(request, response);
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestFailed(int requestId, ProtocolRequest request,
			ProtocolResponse response) {
		// Mirrors the success switch id for id. Most failure handlers only post a message, with
		// the exceptions noted where they occur.
		switch (requestId) {
		case 309:
			onSetFriendAliasFailed(request, response);
			break;
		case 310:
			onAddFriendFailed(request, response);
			break;
		case 311:
			onAddFriendWithMessageFailed(request, response);
			break;
		// Same operate split as on success: 2 goes to onAcceptFriendFailed, 0 to
		// onRejectFriendFailed, and other values are dropped.
		case 312: {
			ConfirmFriendRequest friendReq = (ConfirmFriendRequest) request;
			if (friendReq.getOperate() == 2) {
				onAcceptFriendFailed(friendReq, response);
			} else if (friendReq.getOperate() == 0) {
				onRejectFriendFailed(request, response);
			}
			break;
		}
		case 313:
			onDeleteFriendFailed(request, response);
			break;
		case 314:
			onChangeFriendGroupFailed(request, response);
			break;
		case 315:
			onFriendListFailed(request, response);
			break;
		case 316:
			onGetRecommendFriendsFailed(request, response);
			break;
		case 318:
			onGetFriendConfirmFailed(request, response);
			break;
		case 319:
			this.onGetFriendGroupFailed(request, response);
			break;
		case 320:
			this.onGetQQFriendByGroupFailed(request, response);
			break;
		case 329:
			this.onDeleteGroupFailed(request, response);
			break;
		case 360:
			onFollowFailed(request, response);
			break;
		case 361:
			onGetFollowListFailed(request, response);
			break;
		case 362:
			onGetRecommendFollowListFailed(request, response);
			break;
		default:
			break;
		}
	}

	@Override
	public void requestFriendUpdate(long anotherQQ, Handler handler,
			String requestDesc, String responseDesc) {
		// A null or empty responseDesc becomes "" before it is passed to AddFriendRequest. Only
		// responseDesc reaches the request.
		if (TextUtils.isEmpty(responseDesc)) {
			responseDesc = "";
		}
		AddFriendRequest request = new AddFriendRequest(handler, anotherQQ,
				responseDesc);
		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	@Override
	public void requestFriendRemark(long anotherQQ, String account,
			int provinceCode, Handler handler) {
		// Sends an InviteFriendRequest. The success reply only forwards message 6194 and changes
		// no local state.
		InviteFriendRequest request = new InviteFriendRequest(handler, anotherQQ,
				account, provinceCode);
		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	@Override
	public void requestFriendVerify(long anotherQQ, String invitationUrl,
			Handler handler, String requestDesc, String responseDesc) {
		// Only responseDesc is normalised to "". invitationUrl and requestDesc go to
		// AddFriendWithMsgRequest exactly as given, null included.
		if (TextUtils.isEmpty(responseDesc)) {
			responseDesc = "";
		}
		AddFriendWithMsgRequest request = new AddFriendWithMsgRequest(handler,
				anotherQQ, invitationUrl, requestDesc, responseDesc);
		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	@Override
	public void requestFriendStatus(long anotherQQ, Handler handler) {
		// Sends a DeleteFriendRequest. Its success handler removes the friend from both FriendList
		// and BlackList.
		DeleteFriendRequest request = new DeleteFriendRequest(handler, anotherQQ);
		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	@Override
	public void requestFriendOperation(long anotherQQ, int friendOperation,
			Handler handler) {
		// Sends a ChangeFriendGroupRequest. On success, the handler reads the request's
		// friendGroup field: 2 moves the friend to the black list, and 1 moves them back to the
		// friend list.
		ChangeFriendGroupRequest request = new ChangeFriendGroupRequest(handler, anotherQQ,
				friendOperation);
		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	@Override
	public void clearCache() {
		// Deletes nothing. It re-publishes the current BlackList rows to observers as event 3.
		notifyNormal(3, queryFriends("BlackList"));
	}

	@Override
	public void requestBlackFriendList(Handler callback) {
		// The success handler stores the reply's blackList into the BlackList table when the
		// request's friendListRange is 2.
		GetFriendListRequest request = new GetFriendListRequest(callback, (short) 2);
		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}
	
	/**
	 * When friendListRange is 1, bodyRsp.friendList goes into FriendList; when it is 2,
	 * bodyRsp.blackList goes into BlackList. A missing body or list reports client error -2. Any
	 * other range value neither stores data nor posts a message.
	 */
	private void onFriendListSuccess(ProtocolRequest request,
			ProtocolResponse response) {
		TBodyGetSelfDefFriendListResp bodyRsp = (TBodyGetSelfDefFriendListResp) response.getBusiResponse();
		GetFriendListRequest getReq = (GetFriendListRequest) request;
		if (bodyRsp != null && getReq != null) {
			if (getReq.friendListRange == 1) {
				ArrayList<TFriendInfoV2> friendList = bodyRsp.friendList;
				if (friendList != null) {
					saveFriendList((BaseProtocolRequest) request, "FriendList", friendList);
				} else {
					onFriendListError(request, -2, ClientCode.getErrorMessage(-2));
				}
			} else if (getReq.friendListRange == 2) {
				ArrayList<TFriendInfoV2> friendList = bodyRsp.blackList;
				if (friendList != null) {
					saveFriendList((BaseProtocolRequest) request, "BlackList", friendList);
				} else {
					onFriendListError(request, -2, ClientCode.getErrorMessage(-2));
				}
			}
		} else {
			onFriendListError(request, -2, ClientCode.getErrorMessage(-2));
		}
	}
	
	/**
	 * Logs the failure, and when msg is empty formats the string resource with the code, e.g. code
	 * -2 fills the resource's placeholder with -2. It then posts 6181 with the code in arg1 and 0
	 * in arg2. The other *Error methods follow this pattern.
	 */
	private void onFriendListError(ProtocolRequest request, int code, String msg) {
		RLog.info("FriendManager", "GetFriendListFailed => errorCode:" + code + " |errorMsg:" + msg);
		String originError = msg;
		if (TextUtils.isEmpty(msg)) {
			originError = String.format(DLApp.getAppContext().getString(R.string.msg_refresh_friend_list_failed), code);
		}
		sendResultMessage((BaseProtocolRequest)request, 6181, code, 0, originError);
	}

	private void onFriendListFailed(ProtocolRequest request,
			ProtocolResponse response) {
		// Server failures reuse the same error path, with the server's result code and message.
		onFriendListError(request, response.getResultCode(), response.getResultMsg()); 
	}

	private void onDeleteFriendSuccess(ProtocolRequest request,
			ProtocolResponse response) {
		// The friend object comes from cached user info and stays empty when none is cached.
		// Status 10 is bits 2 and 8, so it is deleted from both FriendList and BlackList, and both
		// lists are re-published.
		if (request != null) {
			DeleteFriendRequest delReq = (DeleteFriendRequest) request;
			BusinessUserInfo user = MainLogicCtrl.userInfoService.getUserInfo(delReq.friendUin, false, null);
			BusinessFriendInfo friend = new BusinessFriendInfo();
			if (user != null) {
				friend.translateFromUserInfo(user);
			}
			updateFriendStatus(friend, 10);
			BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getUserInfo(delReq.friendUin, false, null);
			if (userInfo != null) {
				// After deletion the cached user info gets relation type 1, and observers get
				// event 13 with the uin before message 6176 is posted.
				userInfo.setRelationType(1);
				MainLogicCtrl.userInfoService.saveUserInfo(userInfo);
			}
			notifyNormal(13, delReq.friendUin);
			sendResultMessage((BaseProtocolRequest)request, 6176, request.getSeqNo(), response.getTimestamp(), response.getBusiResponse());
		}
	}
	
	private void onDeleteFriendError(ProtocolRequest request, int code, String msg) {
		RLog.info("FriendManager", "onDeleteFriendFailed => errorCode:" + code + " |errorMsg:" + msg);
		String originError = msg;
		if (TextUtils.isEmpty(msg)) {
			// Uses the delete-specific string resource only when the server sent no message. The
			// code is then formatted into it and posted as 6177.
			originError = String.format(DLApp.getAppContext().getString(R.string.msg_delete_friend_failed), code);
		}

		sendResultMessage((BaseProtocolRequest)request, 6177, code, 0, originError);
	}

	private void onDeleteFriendFailed(ProtocolRequest request, ProtocolResponse response) {
		onDeleteFriendError(request, response.getResultCode(), response.getResultMsg());
	}

	private void onChangeFriendGroupSuccess(ProtocolRequest request,
			ProtocolResponse response) {
		if (request != null) {
			ChangeFriendGroupRequest frgReq = (ChangeFriendGroupRequest) request;
			BusinessUserInfo user = MainLogicCtrl.userInfoService.getUserInfo(frgReq.friendUin, false, null);
			BusinessFriendInfo friend = new BusinessFriendInfo();
			if (user != null) {
				friend.translateFromUserInfo(user);
			}
			// friendGroup 2 applies status 6 (bits 2 and 4): remove from FriendList, save into
			// BlackList, then event 11. friendGroup 1 applies status 9: save into FriendList,
			// remove from BlackList, then event 12. Other values change nothing but still post
			// 6178.
			if (frgReq.friendGroup == 2) {
				updateFriendStatus(friend, 6);
				notifyNormal(11, frgReq.friendUin);
			} else if (frgReq.friendGroup == 1) {
				updateFriendStatus(friend, 9);
				notifyNormal(12, frgReq.friendUin);
			}
			sendResultMessage((BaseProtocolRequest)frgReq, 6178, frgReq.getSeqNo(), response.getTimestamp(), response.getBusiResponse());
		}
	}

	private void onChangeFriendGroupError(ProtocolRequest request, int code, String msg) {
		RLog.info("FriendManager", "onChangeFriendGroupFailed => errorCode:" + code
				+ " |errorMsg:" + msg);
		if (request != null) {
			String originError = msg;
			// The fallback text depends on friendGroup. For any value other than 1 or 2,
			// originError keeps the empty or null server message.
			if (TextUtils.isEmpty(msg)) {
				ChangeFriendGroupRequest frgReq = (ChangeFriendGroupRequest) request;
				if (frgReq.friendGroup == 2) {
					originError = String.format(DLApp.getAppContext().getString(R.string.msg_pull_friend_toblack_failed), code);
				} else if (frgReq.friendGroup == 1) {
					originError = String.format(DLApp.getAppContext().getString(R.string.msg_remove_friend_fromblack_failed), code);
				}
			}

			sendResultMessage((BaseProtocolRequest)request, 6179, code, 0, originError);
		}
	}

	private void onChangeFriendGroupFailed(ProtocolRequest request,
			ProtocolResponse response) {
		onChangeFriendGroupError(request, response.getResultCode(), response.getResultMsg());
	}

	private void onAddFriendSuccess(ProtocolRequest request,
			ProtocolResponse response) {
		if (request != null) {
			AddFriendRequest addReq = (AddFriendRequest) request;
			// The friend is built from cached user info, which is then given relation type 2.
			// Status 9 saves the friend into FriendList and deletes them from BlackList.
			BusinessUserInfo user = MainLogicCtrl.userInfoService.getUserInfo(addReq.friendUin, false, null);
			BusinessFriendInfo friend = new BusinessFriendInfo();
			if (user != null) {
				friend.translateFromUserInfo(user);
			}
			BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getUserInfo(addReq.friendUin, false, null);
			if (userInfo != null) {
				userInfo
						.setRelationType(2);
				MainLogicCtrl.userInfoService.saveUserInfo(userInfo);
			}
			
			updateFriendStatus(friend, 9);
			// The Handler message 6170 is posted before observers get event 16 with the friend
			// uin.
			sendResultMessage((BaseProtocolRequest)addReq, 6170, addReq.getSeqNo(), response.getTimestamp(), response.getBusiResponse());
			notifyNormal(16, addReq.friendUin);
		}
	}

	private void onAddFriendError(ProtocolRequest request, int code, String msg) {
		RLog.info("FriendManager", "onAddFriendFailedInner => errorCode:" + code
				+ " |errorMsg:" + msg);
		if (request != null) {
			String originError = msg;
			if (TextUtils.isEmpty(msg)) {
				// Shares the add-friend failure string with onAddFriendWithMessageError, but posts
				// 6171 where that one posts 6173.
				originError = String.format(DLApp.getAppContext().getString(R.string.msg_add_friend_failed), code);
			}

			sendResultMessage((BaseProtocolRequest)request, 6171, code, 0, originError);
		}
	}

	private void onAddFriendFailed(ProtocolRequest request, ProtocolResponse response) {
		onAddFriendError(request, response.getResultCode(), response.getResultMsg());
	}

	private void onAddFriendNotifySuccess(ProtocolRequest request,
			ProtocolResponse response) {
		// Only forwards the sequence number, timestamp and body as 6172. No table or observer is
		// touched.
		if (request != null) {
			sendResultMessage((BaseProtocolRequest)request, 6172, request.getSeqNo(),
					response.getTimestamp(), response.getBusiResponse());
		}
	}
	
	private void onAddFriendWithMessageError(ProtocolRequest request, int code, String msg) {
		RLog.info("FriendManager", "onAddFriendWithMsgFailedInner => errorCode:" + code
				+ " |errorMsg:" + msg);

		if (request != null) {
			String originError = msg;
			if (TextUtils.isEmpty(msg)) {
				originError = String.format(DLApp.getAppContext().getString(R.string.msg_add_friend_failed), code);
			}
			sendResultMessage((BaseProtocolRequest)request, 6173, code, 0, originError);
		}
	}

	private void onAddFriendWithMessageFailed(ProtocolRequest request, ProtocolResponse response) {
		onAddFriendWithMessageError(request, response.getResultCode(), response.getResultMsg());
	}

	// Status bits: 1 adds to the friend list, 2 removes from it, 4 adds to the black list, 8 removes from it.
	private void updateFriendStatus(BusinessFriendInfo friend, int newStatus) {
		// Worked example: status 6 (binary 0110) clears bit 1, so nothing is saved to FriendList.
		// Bit 2 removes the friend from FriendList, bit 4 saves them into BlackList, and bit 8 is
		// clear, so both lists are re-published once.
		if (friend == null) {
			return;
		}
		boolean isFriendAdd = false;
		boolean isFriendChange = false;
		boolean isBlackAdd = false;
		boolean isBlackRemove = false;
		if ((newStatus & 1) == 1) {
			isFriendAdd = true;
			saveFriend("FriendList", friend);
		}
		if ((newStatus & 2) == 2) {
			// If the add and remove bits for the same list are both set, e.g. status 3, the add
			// wins: the friend is saved and not removed.
			if (!isFriendAdd) {
				isFriendChange = true;
				removeFriend("FriendList", friend);
			}
		}
		if ((newStatus & 4) == 4) {
			isBlackAdd = true;
			saveFriend("BlackList", friend);
		}
		if ((newStatus & 8) == 8) {
			if (!isBlackAdd) {
				isBlackRemove = true;
				removeFriend("BlackList", friend);
			}
		}
		// Notifications run once per touched list, only after every table write, so observers
		// never see a half-applied change.
		if (isFriendAdd || isFriendChange) {
			notifyFriendListChanged();
		}
		if (isBlackAdd || isBlackRemove) {
			notifyBlackListChanged();
		}
	}

	private void notifyFriendListChanged() {
		notifyNormal(2, queryFriends("FriendList"));
	}

	private void notifyBlackListChanged() {
		notifyNormal(3, queryFriends("BlackList"));
	}

	@Override
	public List getGroups() {
		// Returns every row of the RecommendFriendList table, which onGetRecommendFriendsSuccess
		// overwrites on each recommend-friend reply.
		EntityManager tb = getRecommendTable("RecommendFriendList");
		return tb.findAll();
	}

	/**
	 * Each group id names its own BusinessFriendInfo table, e.g. FriendList and BlackList. An
	 * empty id returns null, which saveFriend, updateFriend and removeFriend check for.
	 */
	private EntityManager getFriendTable(String groupId) {
		if (TextUtils.isEmpty(groupId)) {
			return null;
		}
		QQGameEntityManagerFactory factory = QQGameEntityManagerFactory
				.getInstance(DLApp.getAppContext(), true);
		return factory.getEntityManager(BusinessFriendInfo.class, groupId);
	}

	private List queryFriends(String groupId) {
		// Reads the whole table with findAll; there is no filtering or ordering here.
		EntityManager em = getFriendTable(groupId);
		return em.findAll();
	}

	private void saveFriend(String groupId, BusinessFriendInfo friend) {
		if (friend == null) {
			return;
		}
		EntityManager em = getFriendTable(groupId);
		if (em != null) {
			// saveOrUpdate inserts or overwrites the row, so saving a friend already in the list
			// does not duplicate it.
			em.saveOrUpdate(friend);
		}
	}

	private void updateFriend(String groupId, BusinessFriendInfo friend) {
		if (friend == null) {
			return;
		}
		EntityManager em = getFriendTable(groupId);
		if (em != null) {
			// Uses update, not saveOrUpdate, so only an existing row is changed.
			em.update(friend);
		}
	}

	private void removeFriend(String groupId, BusinessFriendInfo friend) {
		if (friend == null) {
			return;
		}
		EntityManager em = getFriendTable(groupId);
		if (em != null) {
			em.delete(friend);
		}
	}

	/**
	 * Returns silently, with no Handler message, when the id is empty or the list is null.
	 * Otherwise it converts each TFriendInfoV2 and replaces the table contents.
	 */
	private void saveFriendList(BaseProtocolRequest request, String groupId, ArrayList<TFriendInfoV2> friendList) {
		if (TextUtils.isEmpty(groupId) || friendList == null) {
			return;
		}
		ArrayList<BusinessFriendInfo> list = new ArrayList<BusinessFriendInfo>();
		EntityManager em = getFriendTable(groupId);
		for (TFriendInfoV2 info : friendList) {
			BusinessFriendInfo friend = new BusinessFriendInfo(info);
			list.add(friend);
		}
		em.replaceAll(list);
		// Only the two known list names trigger an observer event: event 2 for FriendList and
		// event 3 for BlackList.
		if (groupId.equals("FriendList")) {
			notifyFriendListChanged();
		} else if (groupId.equals("BlackList")) {
			notifyBlackListChanged();
		}
		// Unlike most success messages, 6180 carries zeros and no object, so the Handler learns
		// only that the list was stored.
		sendResultMessage(request, 6180, 0, 0, null);
	}

	private void saveRecommendFriends(String groupId, List friendList) {
		if (TextUtils.isEmpty(groupId) || friendList == null) {
			return;
		}
		// replaceAll overwrites the recommend table with the given list; there is no per-row
		// merge.
		EntityManager em = getRecommendTable(groupId);
		em.replaceAll(friendList);
	}

	private EntityManager getRecommendTable(String groupId) {
		if (TextUtils.isEmpty(groupId)) {
			return null;
		}
		QQGameEntityManagerFactory factory = QQGameEntityManagerFactory
				.getInstance(DLApp.getAppContext(), true);
		// Recommend tables store RecommendUserInfo rows and are opened with the same factory flag
		// true as the friend tables.
		return factory.getEntityManager(
				RecommendUserInfo.class, groupId);
	}

	public List getCachedFriendList() {
		return queryFriends("FriendList");
	}

	@Override
	public List getFriendRequests() {
		// Returns the stored FriendList rows wrapped in FriendInfoIndexer objects and sorted.
		return filterFriends(getCachedFriendList());
	}

	@Override
	public List filterFriends(List source) {
		// A null source yields null, not an empty list. Otherwise every element is cast to
		// BusinessFriendInfo, so a list of any other type throws ClassCastException.
		ArrayList<FriendInfoIndexer> apps = null;
		if (source != null) {
			apps = wrapFriendIndexers(source);
			// FriendInfoIndexer.comparator decides the order. groupFriends later relies on each
			// indexer's section letter.
			Collections.sort(apps, FriendInfoIndexer.comparator);
		}
		return apps;
	}

	private ArrayList<FriendInfoIndexer> wrapFriendIndexers(List source) {
		ArrayList<FriendInfoIndexer> apps = new ArrayList<FriendInfoIndexer>();
		if(source != null) {
			for (Object obj : source) {
				FriendInfoIndexer indexer = new FriendInfoIndexer((BusinessFriendInfo) obj);
				apps.add(indexer);
			}
		}
		
		return apps;
	}

	@Override
	public void requestBlacklist(Handler callback) {
		GetFriendListRequest request = new GetFriendListRequest(callback, (short) 1);
		request.setRequestListener(this);
		// The friend-list request is sent with value 1, which the success handler stores into
		// FriendList when friendListRange is 1.
		GameJoyProtocolManager.getInstance().sendRequest(request);
		// The DataModel refresh runs at once, without waiting for this request's reply.
		DataModel.getInstance(PluginConstant.context).refreshFriends();
	}

	@Override
	public void requestFriendByName(long uin, String name, Handler callback) {
		// A null name becomes "" before it is sent in the SetFriendAliasRequest.
		if (name == null) {
			name = "";
		}
		SetFriendAliasRequest request = new SetFriendAliasRequest(callback, uin,
				name);
		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	private void onSetFriendAliasSuccess(ProtocolRequest request,
			ProtocolResponse response) {
		if (request != null) {
			SetFriendAliasRequest friendReq = (SetFriendAliasRequest) request;
			TBodySetFriendAliasResp bodyRsp = (TBodySetFriendAliasResp) response
					.getBusiResponse();
			// When the uin is already in FriendList, a non-empty alias becomes its nickName; an
			// empty alias falls back to the nickName in the reply, if the reply has one.
			EntityManager table = getFriendTable("FriendList");
			BusinessFriendInfo friend = (BusinessFriendInfo) table.findById(friendReq.friendUin);
			if (friend != null) {
				if (friendReq.aliasName != null && !"".equals(friendReq.aliasName)) {
					friend.nickName = friendReq.aliasName;
				} else {
					if (bodyRsp != null && !TextUtils.isEmpty(bodyRsp.nickName)) {
						friend.nickName = bodyRsp.nickName;
					}
				}
			} else {
				// When the uin is not in FriendList, a new object is filled from cached user info,
				// and the alias is not applied to it.
				friend = new BusinessFriendInfo();
				BusinessUserInfo user = MainLogicCtrl.userInfoService.getUserInfo(friendReq.friendUin, false, null);
				if (user != null) {
					friend.translateFromUserInfo(user);
				}
			}
			// Writes with update and sends no observer event, so list observers see the new name
			// only on their next reload.
			updateFriend("FriendList", friend);
			sendResultMessage((BaseProtocolRequest)friendReq, 6168, request.getSeqNo(), response.getTimestamp(), response.getBusiResponse());
		}
	}

	private void onSetFriendAliasError(ProtocolRequest request, int code, String msg) {
		RLog.info("FriendManager", "onSetFriendAliasFailedInner => errorCode:" + code + " |errorMsg:" + msg);
		if (request != null) {
			String originError = msg;
			if (TextUtils.isEmpty(msg)) {
				originError = String.format(DLApp.getAppContext().getString(R.string.msg_setfriendalias_failed), code); 
			}
			// Besides the Handler message 6169, the error text is also handed to DLApp.postTask;
			// none of the other error handlers here do that.
			DLApp.postTask(originError);
			sendResultMessage((BaseProtocolRequest)request, 6169, code, 0, originError);
		}
	}

	private void onSetFriendAliasFailed(ProtocolRequest request, ProtocolResponse response) {
		onSetFriendAliasError(request, response.getResultCode(), response.getResultMsg());
	}

	private void onGetFriendGroupSuccess(ProtocolRequest request,
			ProtocolResponse response) {
		if (request != null) {
			// Message 6190 is posted before the groups are stored, so a Handler that reloads
			// groups at once may still read the old GroupList.
			sendResultMessage((BaseProtocolRequest)request, 6190, request.getSeqNo(), response.getTimestamp(), response.getBusiResponse());
			TBodyGetQQFriendGroupResp bodyRsp = (TBodyGetQQFriendGroupResp) response.getBusiResponse();
			if (bodyRsp != null) {
				if (bodyRsp.friendGroups != null) {
					ArrayList<BusinessGroupInfo> result = new ArrayList<BusinessGroupInfo>();
					for (TQQFriendGroup info : (ArrayList<TQQFriendGroup>) bodyRsp.friendGroups) {
						if (info != null) {
							BusinessGroupInfo mInfo = new BusinessGroupInfo(info);
							result.add(mInfo);
						}
					}
					// saveOrUpdateAll merges rows into GroupList, so groups missing from the reply
					// stay stored. Event 4 then carries the whole table.
					getGroupTable().saveOrUpdateAll(result);
					this.notifyGroupsChanged();
				}
			}
		}
	}
	
	private void onGetFriendGroupFailed(ProtocolRequest request,
			ProtocolResponse response) {
		int code = response.getResultCode();
		sendResultMessage((BaseProtocolRequest)request, 6191, code, request.getCmd(), response.getResultMsg());
	}

	@Override
	public void requestGroupList(Handler callback) {
		GetFriendGroupRequest request = new GetFriendGroupRequest(callback);
		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	@Override
	public void refreshFriends() {
		// Does the same as notifyGroupsChanged: it reloads GroupList and sends it as event 4.
		List<BusinessGroupInfo> groups =  this.loadFriendGroups();
		this.notifyNormal(4, groups);
	}
	
	private EntityManager getGroupTable() {
		QQGameEntityManagerFactory factory = QQGameEntityManagerFactory
				.getInstance(DLApp.getAppContext(), true);
		// All QQ friend groups share one table named GroupList.
		return factory.getEntityManager(
				BusinessGroupInfo.class, "GroupList");
	}
	
	private List loadFriendGroups() {
		return getGroupTable().findAll();
	}
	
	private void notifyGroupsChanged() {
		List<BusinessGroupInfo> groups =  this.loadFriendGroups();
		this.notifyNormal(4, groups);
	}

	@Override
	public void requestFriendRequestsPage(Handler callback, int groupId) {
		// Sends a GetQQFriendByGroupRequest for the given group id. Its success reply fills
		// groupFriendCache.
		GetQQFriendByGroupRequest request = new GetQQFriendByGroupRequest(callback, groupId);
		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	@Override
	public void requestFriendPage(int groupId) {
		// Publishes the cached list as event 5. It publishes null when that group has never
		// returned a non-empty reply.
		ArrayList<BusinessQQGroupFriendInfo> result = getCachedGroupFriends(groupId);
		this.notifyNormal(5, result);
	}
	
	/**
	 * groupId is not passed on, so event 5 does not say which group the list belongs to.
	 */
	private void publishGroupFriends(int groupId, ArrayList<BusinessQQGroupFriendInfo> result) {
		this.notifyNormal(5, result);
	}
	
	private void onGetQQFriendByGroupSuccess(ProtocolRequest request,
			ProtocolResponse response) {
		if (request != null) {
			GetQQFriendByGroupRequest mRequest = (GetQQFriendByGroupRequest) request;
			// Message 6192 is posted before parsing, so the Handler receives it even if
			// friendInfos is null and nothing is cached.
			sendResultMessage((BaseProtocolRequest)request, 6192, request.getSeqNo(), response.getTimestamp(), response.getBusiResponse());
			TBodyGetQQFriendByGroupResp bodyRsp = (TBodyGetQQFriendByGroupResp) response.getBusiResponse();
			if (bodyRsp != null) {
				if (bodyRsp.friendInfos != null) {
					ArrayList<BusinessQQGroupFriendInfo> result = new ArrayList<BusinessQQGroupFriendInfo>();
					for (TSimpleUserInfo info : (ArrayList<TSimpleUserInfo>) bodyRsp.friendInfos) {
						if (info != null) {
							// Each friend is tagged with the request's groupId, skipping null
							// entries, and the list is sorted with QQGroupFriendComparator before
							// caching and publishing.
							BusinessQQGroupFriendInfo mInfo = new BusinessQQGroupFriendInfo(info, mRequest.groupId);
							result.add(mInfo);
						}
					}
					Collections.sort(result, new QQGroupFriendComparator());
					cacheGroupFriends(mRequest.groupId, result);
					// Publishes even an empty list, although cacheGroupFriends keeps the previous
					// entry for an empty one.
					publishGroupFriends(mRequest.groupId, result);
				}
			}
		}
	}
	
	private void onGetQQFriendByGroupFailed(ProtocolRequest request,
			ProtocolResponse response) {
		int code = response.getResultCode();
		sendResultMessage((BaseProtocolRequest)request, 6193, code, request.getCmd(), response.getResultMsg());
	}
	
	private void onDeleteGroupFailed(ProtocolRequest request,
			ProtocolResponse response) {
		// Posts 6195 with the result code in arg1 and the command in arg2; no state changes.
		int code = response.getResultCode();
		sendResultMessage((BaseProtocolRequest)request, 6195, code, request.getCmd(), response.getResultMsg());
	}
	
	private void onInviteFriendSuccess(ProtocolRequest request,
			ProtocolResponse response) {
		if (request != null) {
			InviteFriendRequest mRequest = (InviteFriendRequest) request;
			sendResultMessage((BaseProtocolRequest)request, 6194, request.getSeqNo(), response.getTimestamp(), response.getBusiResponse());
		}
	}

	private void onGetRecommendFriendsSuccess(ProtocolRequest request,
			ProtocolResponse response) {
		if (request != null) {
			GetRecommendFriendListRequest mRequest = (GetRecommendFriendListRequest) request;
			// Each TRecommendUserInfo becomes a RecommendUserInfo and the list replaces the
			// RecommendFriendList table. When the body is null the table is kept and infos stays
			// empty.
			TBodyRecommendFriendListResp bodyRsp = (TBodyRecommendFriendListResp) response.getBusiResponse();
			List<RecommendUserInfo> infos = new ArrayList<RecommendUserInfo>();
			if (mRequest != null && bodyRsp != null) {
				for (TRecommendUserInfo info : (ArrayList<TRecommendUserInfo>) bodyRsp.recommendUserInfos) {
					RecommendUserInfo yrui = new RecommendUserInfo(info);
					infos.add(yrui);
				}
				if (infos != null) {
					saveRecommendFriends("RecommendFriendList", infos);
				}
			}
			// Two messages go to the same Handler: 6182 with the converted list, empty when the
			// body was null, and 10312 with the raw body, which may be null.
			sendResultMessage((BaseProtocolRequest)mRequest, 6182, mRequest.getSeqNo(), response.getTimestamp(), infos);
			sendResultMessage((BaseProtocolRequest)mRequest, 10312, mRequest.getSeqNo(), response.getTimestamp(), bodyRsp);
		}
	}

	private void onGetRecommendFriendsFailed(ProtocolRequest request,
			ProtocolResponse response) {
		int code = response.getResultCode();
		sendResultMessage((BaseProtocolRequest)request, 6183, code, request.getCmd(), response.getResultMsg());
	}
	
	private void cacheGroupFriends(int groupId, ArrayList<BusinessQQGroupFriendInfo> result) {
		// Null or empty results return early, so a group keeps its previous cached list. For
		// example, a group cached with 5 friends still holds 5 after an empty reply.
		if (result == null || result.size() == 0) {
			return;
		}
		// The map is created lazily on the first non-empty result.
		if (groupFriendCache == null) {
			groupFriendCache = new HashMap<Integer, ArrayList<BusinessQQGroupFriendInfo>>();
		}
		if (groupFriendCache.containsKey(groupId)) {
			groupFriendCache.remove(groupId);
		}
		groupFriendCache.put(groupId, result);
	}
	
	private ArrayList<BusinessQQGroupFriendInfo> getCachedGroupFriends(int groupId) {
		if (groupFriendCache == null) {
			return null;
		}
		// Returns the stored list itself, so changes made by a caller show up in later reads.
		return (ArrayList<BusinessQQGroupFriendInfo>) groupFriendCache.get(groupId);
	}

	@Override
	public List getContacts() {
		// Returns every stored row of MyFollowingList, as last written by a follow-list reply or
		// by updateFollowState.
		EntityManager em = this.getFollowTable("MyFollowingList");
		return em.findAll();
	}

	@Override
	public List groupFriends(List source) {
		// Create contact groups.
		HashMap contactGroups = new HashMap();
		// source must be a non-null list of FriendInfoIndexer, such as filterFriends output.
		// Indexers are bucketed by section letter: letters B, A, B give two groups, A holding one
		// contact and B holding two.
		for (FriendInfoIndexer indexer : (List<FriendInfoIndexer>) source) {
			ContactGroupInfo group = (ContactGroupInfo) contactGroups.get(indexer.getSectionLetter());
			if (group == null) {
				group = new ContactGroupInfo();
				group.setGroupName(indexer.getSectionLetter());
				contactGroups.put(group.getGroupName(), group);
			}
			group.getContacts().add(indexer);
		}

		// Sort contact groups.
		ArrayList<ContactGroupInfo> groupList = new ArrayList<ContactGroupInfo>(contactGroups.values());
		// Groups are ordered with ContactGroupComparator, and then each group's contacts are
		// ordered separately with FriendNickNameComparator.
		Collections.sort(groupList, new ContactGroupComparator(this));
		for (ContactGroupInfo group : groupList) {
			Collections.sort(group.getContacts(), new FriendNickNameComparator(this));
		}
		return groupList;
	}

	@Override
	public void requestOnlineFriends(Handler callback) {
		// The request is built for the logged-in uin with the values 1000 and 0 passed as given.
		GetMyFollowListRequest request = new GetMyFollowListRequest(MainLogicCtrl.sybLoginManager.getLoginUin(), 1000, 0,callback);
		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}
	
	private void onGetFollowListSuccess(ProtocolRequest request, ProtocolResponse response) {
		// A null request or response returns without posting anything to the Handler.
		if (request == null || response == null) {
			return;
		}
		TBodyGetUserFollowListResp bodyRsp = (TBodyGetUserFollowListResp) response.getBusiResponse();
		ArrayList<FollowInfo> result = new ArrayList<FollowInfo>();
		if (bodyRsp != null) {
			// Every entry is marked isFollowed = true before the list replaces MyFollowingList. A
			// null body skips the write, and 8500 carries an empty list.
			for (TFollowInfo info : (ArrayList<TFollowInfo>) bodyRsp.followInfos) {
				FollowInfo mInfo = new FollowInfo(info);
				mInfo.isFollowed = true;
				result.add(mInfo);
			}
			getFollowTable("MyFollowingList").replaceAll(result);
		}
		sendResultMessage((BaseProtocolRequest)request, 8500, request.getSeqNo(), response.getTimestamp(), result);
	}
	
	private void onGetFollowListFailed(ProtocolRequest request,
			ProtocolResponse response) {
		// Posts 8501 with the result code in arg1 and the command in arg2.
		sendResultMessage((BaseProtocolRequest)request, 8501, response.getResultCode(), request.getCmd(), response.getResultMsg());
	}

	/**
	 * Holds the last recommend-follow reply. It is replaced on success, set to null by
	 * releaseFriends and edited by updateFollowState. getFriendIndex returns this same object, so
	 * callers see later isFollowed changes.
	 */
	private ArrayList recommendFollowList;
	@Override
	public List getFriendIndex() {
		return recommendFollowList;
	}

	@Override
	public void releaseFriends() {
		this.recommendFollowList = null;
	}

	@Override
	public void requestContacts(Handler callback) {
		GetRecommendFollowListRequest request = new GetRecommendFollowListRequest(callback);
		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}
	
	private void onGetRecommendFollowListSuccess(ProtocolRequest request,
			ProtocolResponse response) {
		TBodyRecommendFollowListResp bodyRsp = (TBodyRecommendFollowListResp) response.getBusiResponse();
		// When the reply has no recommendFollowInfos, recommendFollowList keeps its previous
		// value, while message 8502 still carries an empty list.
		ArrayList<TFollowInfo> serverFollowList = bodyRsp != null ? bodyRsp.recommendFollowInfos : null;
		ArrayList<FollowInfo> result = new ArrayList<FollowInfo>();
		if (serverFollowList != null) {
			for (TFollowInfo info : serverFollowList) {
				FollowInfo mInfo = new FollowInfo(info);
				result.add(mInfo);
			}
			this.recommendFollowList = result;
		}
		sendResultMessage((BaseProtocolRequest)request, 8502, request.getSeqNo(), response.getTimestamp(), result);
	}

	private void onGetRecommendFollowListFailed(ProtocolRequest request,
			ProtocolResponse response) {
		sendResultMessage((BaseProtocolRequest)request, 8503, response.getResultCode(), request.getCmd(), response.getResultMsg());
	}
	
	private EntityManager getFollowTable(String groupId) {
		if (TextUtils.isEmpty(groupId)) {
			return null;
		}
		QQGameEntityManagerFactory factory = QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), true);
		// Follow tables store FollowInfo rows; MyFollowingList is the only name used here.
		return factory.getEntityManager(FollowInfo.class, groupId);
	}

	@Override
	public void requestFriendGroup(Handler callback, long targetUin, int operate) {
		// The operate value is passed through unchanged; onFollowSuccess and updateFollowState
		// read it back from the request.
		FollowRequest request = new FollowRequest(callback, targetUin, operate);
		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}
	
	private void onFollowSuccess(ProtocolRequest request,
			ProtocolResponse response) {
		if (request != null) {
			FollowRequest mRequest = (FollowRequest) request;
			// Cached user info is updated only when present. Operate 0 sets follow relation 1 with
			// event 17, operate 1 sets 0 with event 18, and any other value saves relation 0 with
			// event code 0. The event payload is the operate value, not the uin.
			BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getUserInfo(mRequest.targetUin, false, null);
			if (userInfo != null) {
				int eventCode = 0;
				int relationType = 0;
				if (mRequest.operate == 0) {
					eventCode = 17;
					relationType = 1;
				} else if (mRequest.operate == 1) {
					eventCode = 18;
					relationType = 0;
				}
				userInfo.setmFollowRelationType(relationType);
				MainLogicCtrl.userInfoService.saveUserInfo(userInfo);
				notifyNormal(eventCode, mRequest.operate);
			}
			// Runs whether or not user info was cached. Message 8504 carries zeros and no object.
			updateFollowState(mRequest.targetUin, mRequest.operate);
			sendResultMessage((BaseProtocolRequest)mRequest, 8504, 0, 0, null);
		}
	}
	
	// Operate 0 follows, 1 unfollows.
	private void updateFollowState(long uin, int operate) {
		// Does nothing until a recommend-follow reply has filled recommendFollowList. Until then,
		// MyFollowingList is not changed by follow or unfollow here.
		if (recommendFollowList != null) {
			FollowInfo existInfo = null;
			for (FollowInfo info : (ArrayList<FollowInfo>)recommendFollowList) {
				if (info.getDaVUin() == uin) {
					info.isFollowed = operate == 0;
					existInfo = info;
					break;
				}
			}
			// A follow writes to MyFollowingList only when the uin is in the recommend list, since
			// that entry is the row saved.
			if (operate == 0) {
				if (existInfo != null) {
					EntityManager em = getFollowTable("MyFollowingList");
					em.saveOrUpdate(existInfo);
				}
			} else if (operate == 1) {
				// Example: unfollowing uin 42 that is stored in MyFollowingList but not
				// recommended appends that row, marked not followed, to recommendFollowList and
				// deletes it from the table. If uin 42 is in neither, nothing changes.
				EntityManager em = getFollowTable("MyFollowingList");
				FollowInfo deleteInfo = (FollowInfo) em.findById(uin);
				if (deleteInfo != null) {
					if (existInfo == null) {
						deleteInfo.isFollowed = false;
						recommendFollowList.add(deleteInfo);
					}
					em.delete(deleteInfo);
				}
			}
		}
	}
	
	private void onFollowFailed(ProtocolRequest request,
			ProtocolResponse response) {
		// Posts 8505 with the result code in arg1 and the command in arg2; no local follow state
		// changes.
		sendResultMessage((BaseProtocolRequest)request, 8505, response.getResultCode(), request.getCmd(), response.getResultMsg());
	}
}
