package com.tencent.qqgame.chatgame.core.data;

import DalbeRio.TDialogBaseInfo;
import DalbeRio.TDialogNotRead;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.component.db.EntityManager;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.bean.CachedRequest;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.core.data.bean.MessageInfo;
import com.tencent.qqgame.chatgame.core.data.bean.SimpleUserInfo;
import com.tencent.qqgame.chatgame.core.data.observer.ChatInfoDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.DataObservable;
import com.tencent.qqgame.chatgame.core.data.observer.DataObserver;
import com.tencent.qqgame.chatgame.core.net.ProtocolManager;
import com.tencent.qqgame.chatgame.core.protocol.ProAddMember;
import com.tencent.qqgame.chatgame.core.protocol.ProCreateDialog;
import com.tencent.qqgame.chatgame.core.protocol.ProDeleteMember;
import com.tencent.qqgame.chatgame.core.protocol.ProGetDialogInfo;
import com.tencent.qqgame.chatgame.core.protocol.ProReportDialog;
import com.tencent.qqgame.chatgame.core.protocol.ProSetDialogName;
import com.tencent.qqgame.chatgame.core.protocol.ProSycnRead;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 会话列表：内存中按dialogId保存的会话，存于数据库，随消息、服务器的会话回包更新。
 * Observers of ChatInfoDataObserver get a Message: what 0 the list changed, 1 members added,
 * 2 members deleted, 3 a dialog created, 4 a dialog's info came, 5 a dialog renamed, 8 the own
 * user left a dialog; arg1 is the server's result, obj the ChatInfo when there is one.
 */
class ChatInfoManager extends ProtocolReceiverStub {
	private static final String TAG = "ChatInfoProvider";

	private final DataObservable observable = new DataObservable();
	private final HashMap chatInfos = new HashMap();
	private final EntityManager chatInfoDb;
	private final DataModel dataModel;

	/**
	 * False until the server has answered the unread sync; pauseMessages clears it again.
	 */
	boolean serverReady = false;

	ChatInfoManager(DataModel dataModel, Context context) {
		this.dataModel = dataModel;
		chatInfoDb = QMiEntityManagerFactory.getInstance(context).getEntityManager2(ChatInfo.class, "");
		List stored = chatInfoDb.findAll();
		if (stored != null) {
			for (ChatInfo info : (List<ChatInfo>) stored) {
				chatInfos.put(info.dialogId, info);
			}
		}
		ProtocolManager.getInstance().addDispatcher(this);
	}

	public void addObserver(DataObserver observer) {
		observable.addObserver(observer);
	}

	void notifyChatInfoChanged() {
		notifyChatInfo(0, 0, null);
	}

	private void notifyChatInfo(int what, int result, ChatInfo info) {
		Message msg = Message.obtain();
		msg.what = what;
		msg.arg1 = result;
		msg.obj = info;
		observable.notifyObserver(ChatInfoDataObserver.OBSERVER_NAME, msg);
	}

	private void saveChatInfo(ChatInfo info) {
		synchronized (chatInfos) {
			chatInfos.put(info.dialogId, info);
		}
		chatInfoDb.saveOrUpdate(info);
	}

	/**
	 * The usable dialogs, newest message first.
	 */
	List loadChatInfos() {
		ArrayList list = new ArrayList();
		synchronized (chatInfos) {
			for (ChatInfo info : (Collection<ChatInfo>) chatInfos.values()) {
				if (info.enable && info.chatType != ChatInfo.CHAT_TYPE_INVALID) {
					list.add(info);
				}
			}
		}
		Collections.sort(list, new Comparator<ChatInfo>() {
			@Override
			public int compare(ChatInfo lhs, ChatInfo rhs) {
				return lhs.time == rhs.time ? 0 : (lhs.time > rhs.time ? -1 : 1);
			}
		});
		return list;
	}

	Collection getAllChatInfos() {
		synchronized (chatInfos) {
			return new ArrayList(chatInfos.values());
		}
	}

	void deleteChatInfo(ChatInfo info) {
		synchronized (chatInfos) {
			chatInfos.remove(info.dialogId);
		}
		chatInfoDb.delete(info);
	}

	List getSingleChatInfos() {
		ArrayList list = new ArrayList();
		for (ChatInfo info : (Collection<ChatInfo>) getAllChatInfos()) {
			if (info.chatType == ChatInfo.CHAT_TYPE_SINGLE) {
				list.add(info);
			}
		}
		return list;
	}

	List getDisabledChatInfos() {
		ArrayList list = new ArrayList();
		for (ChatInfo info : (Collection<ChatInfo>) getAllChatInfos()) {
			if (!info.enable) {
				list.add(info);
			}
		}
		return list;
	}

	void disableChatInfo(ChatInfo info) {
		info.enable = false;
		saveChatInfo(info);
		notifyChatInfoChanged();
	}

	void enableChatInfo(ChatInfo info) {
		info.enable = true;
		saveChatInfo(info);
		notifyChatInfoChanged();
	}

	static ChatInfo findSingleChatInfoIn(long uin, List infos) {
		if (infos != null) {
			for (ChatInfo info : (List<ChatInfo>) infos) {
				if (info.chatType == ChatInfo.CHAT_TYPE_SINGLE && info.singleChatUin == uin) {
					return info;
				}
			}
		}
		return null;
	}

	ChatInfo findSingleChatInfo(long uin) {
		return findSingleChatInfoIn(uin, getSingleChatInfos());
	}

	/**
	 * A dialog not known yet is added empty and its info is asked from the server; the reply
	 * fills it (what 4).
	 */
	ChatInfo getOrCreateChatInfo(String dialogId) {
		if (TextUtils.isEmpty(dialogId)) {
			return null;
		}
		ChatInfo info;
		synchronized (chatInfos) {
			info = (ChatInfo) chatInfos.get(dialogId);
			if (info == null) {
				info = new ChatInfo();
				info.dialogId = dialogId;
				chatInfos.put(dialogId, info);
			}
		}
		if (!info.isFromServer) {
			requestDialogInfo(dialogId);
		}
		return info;
	}

	void clearUnreadCount(String dialogId) {
		ChatInfo info = (ChatInfo) chatInfos.get(dialogId);
		if (info != null && info.countOfNewMessage != 0) {
			info.countOfNewMessage = 0;
			saveChatInfo(info);
			notifyChatInfoChanged();
			sendSyncUnreadCount();
		}
	}

	void notifyUnreadUpdated(String dialogId, int count) {
		ChatInfo info = (ChatInfo) chatInfos.get(dialogId);
		if (info != null) {
			info.countOfNewMessage = count;
			saveChatInfo(info);
			notifyChatInfoChanged();
		}
	}

	void setDialogNameByUin(long uin, String name) {
		ChatInfo info = findSingleChatInfo(uin);
		if (info != null) {
			info.setDialogName(name);
			saveChatInfo(info);
			notifyChatInfoChanged();
		}
	}

	void setServerHasOldMessage(String dialogId, boolean hasOldMessage) {
		ChatInfo info = (ChatInfo) chatInfos.get(dialogId);
		if (info != null) {
			info.serverHasOldMessage = hasOldMessage ? ChatInfo.HAS_HISTORY_MESSAGE : ChatInfo.HAS_NO_MESSAGE;
			saveChatInfo(info);
		}
	}

	SimpleUserInfo getOtherMember(ChatInfo info) {
		if (info == null || info.singleChatUin == 0) {
			return null;
		}
		return dataModel.getSimpleUserInfo(info.singleChatUin, null);
	}

	/**
	 * New messages update their dialogs' preview, time and unread count; dialogs not known yet are
	 * asked from the server.
	 */
	void receiveMessages(List messages) {
		if (messages == null || messages.size() == 0) {
			return;
		}
		for (MessageInfo msg : (List<MessageInfo>) messages) {
			if (TextUtils.isEmpty(msg.dialogId)) {
				continue;
			}
			ChatInfo info = getOrCreateChatInfo(msg.dialogId);
			if (info.chatType == ChatInfo.CHAT_TYPE_INVALID) {
				info.chatType = msg.chatType;
			}
			info.receiveOneMessage(msg);
			saveChatInfo(info);
		}
		notifyChatInfoChanged();
	}

	void onSendMessage(MessageInfo msg) {
		if (TextUtils.isEmpty(msg.dialogId)) {
			return;
		}
		ChatInfo info = getOrCreateChatInfo(msg.dialogId);
		info.receiveOneMessage(msg);
		info.isSent = msg.isSent;
		saveChatInfo(info);
		notifyChatInfoChanged();
	}

	/**
	 * The dialog shows the send state of its last message only.
	 */
	void updateSentStatus(MessageInfo msg) {
		ChatInfo info = (ChatInfo) chatInfos.get(msg.dialogId);
		if (info != null && msg.uniqueId != null && msg.uniqueId.equals(info.uuid)) {
			info.isSent = msg.isSent;
			saveChatInfo(info);
			notifyChatInfoChanged();
		}
	}

	void requestDialogInfo(String dialogId) {
		ProtocolManager.getInstance().sendPackage(new ProGetDialogInfo(dialogId));
	}

	void createDialog(ArrayList uins) {
		ProtocolManager.getInstance().sendPackage(new ProCreateDialog(uins));
	}

	void addMembers(String dialogId, ArrayList uins) {
		ProtocolManager.getInstance().sendPackage(new ProAddMember(dialogId, uins));
	}

	/**
	 * force marks the own user leaving the dialog: the dialog goes with the server's answer.
	 */
	void deleteMembers(String dialogId, ArrayList uins, boolean force) {
		ProtocolManager.getInstance().sendPackage(new ProDeleteMember(dialogId, uins, force));
	}

	void setDialogName(String dialogId, String name) {
		ProtocolManager.getInstance().sendPackage(new ProSetDialogName(dialogId, name));
	}

	/**
	 * Tells the server that the dialog is open or closed. Until the server is ready the report is
	 * kept and sent again once the network is back (DataModel.onNetConnected).
	 */
	void reportDialog(String dialogId, boolean isOpen, long msgSeq) {
		ProReportDialog report = new ProReportDialog(dialogId, isOpen, msgSeq);
		if (serverReady) {
			ProtocolManager.getInstance().sendPackage(report);
		} else {
			new CachedRequest(report.getEncodedData(), System.currentTimeMillis()).save();
		}
	}

	void sendSyncUnreadCount() {
		ProtocolManager.getInstance().sendPackage(new ProSycnRead(getAllChatInfos()));
	}

	// create dialog
	@Override
	public void notifyDialogResult(int result, TDialogBaseInfo baseInfo, int seq, Object request) {
		if (!(request instanceof ProCreateDialog)) {
			return;
		}
		ChatInfo info = null;
		if (result == 0 && baseInfo != null) {
			info = (ChatInfo) chatInfos.get(baseInfo.dialogId);
			if (info == null) {
				info = new ChatInfo(baseInfo);
			} else {
				info.update(baseInfo);
			}
			saveChatInfo(info);
		}
		notifyChatInfo(3, result, info);
	}

	// dialog info
	@Override
	public void notifyDialogFailure(int result, TDialogBaseInfo baseInfo, int seq, Object request) {
		ChatInfo info = null;
		if (result == 0 && baseInfo != null) {
			info = (ChatInfo) chatInfos.get(baseInfo.dialogId);
			if (info == null) {
				info = new ChatInfo(baseInfo);
			} else {
				info.update(baseInfo);
			}
			saveChatInfo(info);
		}
		notifyChatInfo(4, result, info);
	}

	// add member
	@Override
	public void notifyProgress(int result, int seq, Object request) {
		if (result == 0 && request instanceof ProAddMember) {
			requestDialogInfo(((ProAddMember) request).getDialogId());
		}
		notifyChatInfo(1, result, null);
	}

	// delete member
	@Override
	public void notifyDelete(int result, int seq, Object request) {
		if (!(request instanceof ProDeleteMember)) {
			return;
		}
		ProDeleteMember delete = (ProDeleteMember) request;
		ChatInfo info = (ChatInfo) chatInfos.get(delete.getDialogId());
		if (result == 0 && delete.forceDelete) {
			if (info != null) {
				deleteChatInfo(info);
			}
			notifyChatInfo(8, result, info);
			return;
		}
		if (result == 0) {
			requestDialogInfo(delete.getDialogId());
		}
		notifyChatInfo(2, result, info);
	}

	// set dialog name
	@Override
	public void notifyCancel(int result, int seq, Object request) {
		if (!(request instanceof ProSetDialogName)) {
			return;
		}
		ProSetDialogName rename = (ProSetDialogName) request;
		ChatInfo info = (ChatInfo) chatInfos.get(rename.getDialogId());
		if (result == 0 && info != null) {
			info.setDialogName(rename.getDialogName());
			saveChatInfo(info);
		}
		notifyChatInfo(5, result, info);
	}

	// report dialog
	@Override
	public void notifyFailure(int result, int seq, Object request) {
		LogUtil.d(TAG, "report dialog result:" + result);
	}

	// unread counts held by the server
	@Override
	public void notifyListResult(int result, ArrayList notReadList, int seq, Object request) {
		serverReady = true;
		if (result != 0 || notReadList == null) {
			return;
		}
		for (TDialogNotRead notRead : (ArrayList<TDialogNotRead>) notReadList) {
			ChatInfo info = (ChatInfo) chatInfos.get(notRead.dialogId);
			if (info != null) {
				info.countOfNewMessage = notRead.notReadNum;
				saveChatInfo(info);
			} else {
				getOrCreateChatInfo(notRead.dialogId);
			}
		}
		notifyChatInfoChanged();
	}
}
