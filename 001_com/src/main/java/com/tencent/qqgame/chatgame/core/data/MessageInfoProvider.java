/*
 * Stores, fetches and sends chat messages. It keeps messages, gang users and a one-row sequence
 * timeline in three EntityManager tables, sends protocol packages through ProtocolManager, and
 * moves voice files through VoiceHttpHelper. The receiver, send listener, error handler and voice
 * callbacks are all built around this instance and share its in-flight maps (sendingMessages,
 * pendingMsgLists, sendingUuidMap) and its counters maxSeq and sendSeq. The constructor loads both
 * counters from the timeline row. checkNewMsg will not start another list request until
 * isFinishPack is true again.
 */
package com.tencent.qqgame.chatgame.core.data;

import DalbeRio.TVoiceDescMsg;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.db.sqlite.WhereBuilder;
import com.tencent.component.net.socket.ISocketSenderListener;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;
import com.tencent.qqgame.chatgame.core.data.bean.MessageInfo;
import com.tencent.qqgame.chatgame.core.data.bean.MsgTimeLine;
import com.tencent.qqgame.chatgame.core.data.bean.VoiceMessageInfo;
import com.tencent.qqgame.chatgame.core.data.cache.MsgNameCache;
import com.tencent.qqgame.chatgame.core.data.observer.DataObservable;
import com.tencent.qqgame.chatgame.core.data.observer.DataObserver;
import com.tencent.qqgame.chatgame.core.httpmodule.HttpUtils;
import com.tencent.qqgame.chatgame.core.httpmodule.VoiceHttpHelper;
import com.tencent.qqgame.chatgame.core.net.ProtocolManager;
import com.tencent.qqgame.chatgame.core.protocol.ProGetHistoryMsg;
import com.tencent.qqgame.chatgame.core.protocol.ProGetMsgList;
import com.tencent.qqgame.chatgame.core.protocol.ProSendMSG;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class MessageInfoProvider implements InfoProviderInterface
{
	/**
	 * Observers registered through addObserver are held here.
	 */
	final DataObservable observable = new DataObservable();

	Context context;

	EntityManager messageDb;

	EntityManager gangUserDb;

	private EntityManager timeLineDb;

	/**
	 * Highest client message sequence known; setClientMsgSeq keeps it in step with the timeline
	 * row's clientMsgSeq.
	 */
	long maxSeq = 0;

	/**
	 * Mirrors the timeline row's mSendSeq; setSendSeq only ever raises it.
	 */
	private long sendSeq = 0;

	/**
	 * Protocol package sequence mapped to the MessageInfo being sent; sendProtocolMessage adds
	 * entries.
	 */
	SparseArray sendingMessages = new SparseArray();

	/**
	 * Package sequence mapped to the ProGetMsgList request sent with it.
	 */
	SparseArray pendingMsgLists = new SparseArray();

	/**
	 * uniqueId mapped to outgoing voice messages only; isSending reads it.
	 */
	HashMap sendingUuidMap = new HashMap();

	DataModel.DataModelInterface dataModel = null;

	boolean isPending = false;

	/**
	 * Starts true, so the first checkNewMsg call can send a request.
	 */
	boolean isFinishPack = true;

	/**
	 * Zero-length array used only as a monitor for isFinishPack.
	 */
	byte[] lock = new byte[0];

	private String tableName = "messageinfo_table";

	private ProtocolReceiverStub protocolReceiver = new MessageProtocolReceiver(
			this);

	private ISocketSenderListener socketSenderListener = new SocketSendListener(
			this);

	Handler mainHandler = new SendErrorHandler(this, Looper.getMainLooper());

	private HttpUtils.HttpResult sendVoiceResult = new VoiceUploadCallback(this);

	private HttpUtils.HttpResult downloadVoiceResult = new VoiceDownloadCallback(this);

	public MessageInfoProvider(Context context, DataModel.DataModelInterface dataModel)
	{
		this.context = context;
		this.dataModel = dataModel;
		messageDb = QMiEntityManagerFactory.getInstance(context)
				.getEntityManager2(MessageInfo.class, "");
		gangUserDb = QMiEntityManagerFactory.getInstance(context)
				.getEntityManager2(GangUserInfo.class, "");
		timeLineDb = QMiEntityManagerFactory.getInstance(context)
				.getEntityManager2(MsgTimeLine.class, "");
		// Registers this provider's receiver with the shared ProtocolManager before any request
		// goes out.
		ProtocolManager.getInstance().addDispatcher(protocolReceiver);

		// Restores both counters from the persisted row; with no row both stay 0.
		final MsgTimeLine line = getMsgTimeLine();
		if (line != null)
		{
			maxSeq = line.clientMsgSeq;
			sendSeq = line.mSendSeq;
			LogUtil.d("NewMsg", "MessageInfoProvider init check new msg maxSeq = " + maxSeq
					+ "; mSendSeq = " + sendSeq);
		}

	}

	public boolean isSending(String uuid)
	{
		LogUtil.d("MessageInfoProvider", "start isInSendIngMsg uuid = " + uuid);
		// Null or empty uuids return false. Text messages also return false, because sendMessage
		// puts only voice messages in the map.
		if (!TextUtils.isEmpty(uuid) && sendingUuidMap.get(uuid) != null)
		{
			// 如果找到
			LogUtil.d("MessageInfoProvider", "isInSendIngMsg not null uuid = " + uuid);
			return true;
		}
		return false;
	}

	public int checkNewMsg()
	{
		// 同步 收时间数据list完成
		synchronized (lock)
		{
			// The flag is tested and cleared under the lock, so only one caller at a time gets
			// past this point; the others get -1.
			if (!isFinishPack)
			{
				LogUtil.d("NewMsg", "check new msg mIsFinishPack " + isFinishPack);
				return -1;
			}

			isFinishPack = false;
		}

		final long dbMaxSeq = maxSeq;
		LogUtil.d("NewMsg", "check new msg mSendSeq = " + sendSeq + "; maxSeq = "
				+ maxSeq);
		// Starts from the smaller counter. For example, sendSeq 40 and maxSeq 55 give 40, while
		// sendSeq 60 and maxSeq 55 give 55. When the two are equal, maxSeq is used.
		final long startSeq = sendSeq < maxSeq ? sendSeq : dbMaxSeq;
		return requestMsgList(startSeq);
	}

	int requestMsgList(long startSeq)
	{

		LogUtil.d("NewMsg", "check new msg" + startSeq);
		ProGetMsgList msg = new ProGetMsgList(startSeq);
		LogUtil.d("NewMsg", "onReceiveGetMsgAck seq = " + msg.getSequence());
		// The request is stored under its package sequence before sending, so it can be looked up
		// by that sequence later. The return value is whatever sendPackage returns.
		pendingMsgLists.put(msg.getSequence(), msg);
		return ProtocolManager.getInstance().sendPackage(msg);
	}

	public boolean requestHistoryIfNeeded(String gangId, long startMsgSeq)
	{
		boolean requestHistory = false;
		if (!TextUtils.isEmpty(gangId))
		{
			ChatInfo chat = DataModel.getInstance(context)
					.getChatInfoById(gangId);
			// Asks for 30 messages, starting from the latest local msgSeqId (0 when the dialog has
			// none). A true result means only that the request was sent.
			if (chat != null && chat.hasServerHistoryMessage())
			{
				requestHistory = true;
				requestHistory(gangId, getLastMsgSeq(gangId), 30);
			}
		}
		return requestHistory;
	}

	/**
	 * 获取某个群beforeTime之前的30条消息
	 */
	public List getMessagesBefore(String gangId, long beforeTime)
	{
		Selector selector = Selector.create();
		selector.where("dialogId", "=", gangId);
		selector.and("time", "<", beforeTime);
		selector.orderBy("time", true);
		selector.limit(30);
		selector.offset(0);

		// cursorToMessages reads the rows back to front, so the list is in the reverse of the
		// query order.
		return cursorToMessages(messageDb.query(selector));
	}

	/**
	 * 获取最近一次拉取到本地的消息
	 */
	public List getLastGetMessages(String gangId)
	{
		Selector selector = Selector.create();
		selector.where("dialogId", "=", gangId);
		// Selects rows flagged lastGet; clearLastGet resets that flag for the whole dialog.
		selector.and("lastGet", "=", (true));
		selector.orderBy("time", true);

		return cursorToMessages(messageDb.query(selector));
	}

	private long getLastMsgSeq(String gangId)
	{
		MessageInfo lastMsg = getLatestMessage(gangId);
		// Returns 0 when the dialog has no stored messages.
		return null == lastMsg ? 0 : lastMsg.msgSeqId;
	}

	/**
	 * Clears isNew on every stored message of the dialog.
	 */
	public void markDialogRead(String gangId)
	{
		ContentValues values = new ContentValues();
		values.put("isNew", false);
		WhereBuilder builder = WhereBuilder.create();
		builder.expr("dialogId", "=", gangId);
		messageDb.update(values, builder);
	}

	public void clearLastGet(String gangId)
	{
		ContentValues values = new ContentValues();
		values.put("lastGet", false);
		WhereBuilder builder = WhereBuilder.create();
		builder.expr("dialogId", "=", gangId);
		messageDb.update(values, builder);
	}

	public MessageInfo getLatestMessage(String gangId)
	{
		LogUtil.d("MessageInfoProvider", "getLastMessage:" + gangId);
		Selector selector = Selector.create();
		selector.where("dialogId", "=", gangId);
		// This differs from getEarliestMessage only in the orderBy flag.
		selector.orderBy("time", false);
		selector.limit(1);
		selector.offset(0);
		MessageInfo selectMessage = (MessageInfo) messageDb
				.findFirst(selector);
		return selectMessage;
	}

	public MessageInfo getEarliestMessage(String gangId)
	{
		LogUtil.d("MessageInfoProvider", "getLastMessage:" + gangId);
		Selector selector = Selector.create();
		selector.where("dialogId", "=", gangId);
		selector.orderBy("time", true);
		selector.limit(1);
		selector.offset(0);
		MessageInfo selectMessage = (MessageInfo) messageDb
				.findFirst(selector);
		return selectMessage;
	}

	/**
	 * Walks the cursor from the last row to the first and closes it. On the way it marks stuck
	 * outgoing messages as failed in the database and loads the senders of incoming group messages
	 * into the name cache.
	 */
	private List cursorToMessages(Cursor cursor)
	{
		List result = new ArrayList();
		if (cursor != null)
		{
			cursor.moveToLast();
			// An empty cursor is already before the first row, so the loop is skipped and an empty
			// list is returned.
			while (!cursor.isBeforeFirst())
			{
				MessageInfo info = MessageInfo.createMessageInfo(cursor);
				if (info != null)
				{
					// 自己发出去的
					if (info.isSend)
					{
						// 仍处于发送中状态的消息，若已不在发送中的消息里，那么认为肯定发送失败
						boolean isNeedUpdate = false;
						// isSent -1 means sending, as set by sendMessage. A row still at -1 whose
						// uniqueId is null or unknown to DataModel.containsMessage is rewritten to
						// -2, the failed state.
						if (info.isSent == -1)
						{
							if (info.uniqueId == null)
							{
								isNeedUpdate = true;
							}
							else
							{
								isNeedUpdate = !DataModel.getInstance(PluginConstant.context)
										.containsMessage(info.uniqueId);
							}
						}
						if (isNeedUpdate)
						{
							info.isSent = -2;
							messageDb.update(info, "isSent");
							LogUtil.d("MessageInfoProvider", "loadChatInfos isNeedUpdate and uuid = "
									+ info.uniqueId);
						}
					}
					else
					{
						// chatType 2 messages from others: the dialogId is parsed as the gang id.
						// An unparsable id leaves 0, which skips the cache step.
						if (info.chatType == 2
								&& dataModel != null)
						{
							// 不是自己发出去的
							final MsgNameCache msgCache = (MsgNameCache) dataModel
									.getChatCacheManager().getCache(
											1000);
							if (msgCache != null)
							{
								// 群扩展信息
								long gangId = 0;
								try
								{
									gangId = Long.parseLong(info.dialogId);
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}
								if (gangId != 0)
								{
									// 在内存中把群用户数据查询出来
									final GangUserInfo userInfo = msgCache.get(
											info.sendId, gangId);
									if (userInfo == null)
									{
										LogUtil.d("MessageInfoProvider",
												"CursorToMessageInfoDesc userinfo == null");
										// 内存没有数据需要查询数据库
										GangUserInfo userInfoDb = queryGangUser(
												info.sendId, gangId);
										if (userInfoDb != null)
										{
											LogUtil.d("MessageInfoProvider",
													"CursorToMessageInfoDesc userinfo gangId = "

															+ gangId + "; info id = " + info.sendId);
											msgCache.put(info.sendId, gangId, userInfoDb);
										}
									}
								}
							}
						}
					}

					result.add(info);
				}

				cursor.moveToPrevious();
			}

			cursor.close();
		}
		return result;
	}

	/**
	 * Returns the first gang-user row matching both uin and gangId.
	 */
	GangUserInfo queryGangUser(long uin, long gangId)
	{
		Selector queryBuilder = Selector.create();
		queryBuilder.where("uin", "=", uin);
		queryBuilder.and("gangId", "=", gangId);
		return (GangUserInfo) gangUserDb.findFirst(queryBuilder);
	}

	/**
	 * Returns early when there is no name cache or gangId is 0.
	 */
	public void updateRemarkName(long uin, long gangId, String remarkName)
	{
		// 群扩展信息缓存
		MsgNameCache cache = (MsgNameCache) dataModel
				.getChatCacheManager().getCache(1000);
		if (cache == null || gangId == 0)
		{
			return;
		}

		GangUserInfo userInfo = cache.get(uin, gangId);
		boolean cacheHasData = true;
		if (userInfo == null)
		{
			// 内存中没有数据，查找数据库
			userInfo = queryGangUser(uin, gangId);
			cacheHasData = false;
		}
		if (userInfo != null)
		{
			LogUtil.d("MessageInfoProvider",
					"sendId = " + uin + "; gangId = " + gangId + "; remarkName = "
															+ remarkName + ";userInfo.remarkName = "
															+ userInfo.remarkName
															+ ";cc = "
															+ !TextUtils.isEmpty(userInfo.remarkName));
			// 只在已有备注名且与新备注名不同时更新
			if (!TextUtils.isEmpty(userInfo.remarkName)
					&& !userInfo.remarkName.equals(remarkName))
			{
				LogUtil.d("MessageInfoProvider",
						"save sendId = " + uin + "; gangId = " + gangId
														+ "; userInfo.remarkName = "
														+ userInfo.remarkName + ";cacheHasData = "
														+ cacheHasData);
				// 更新内存
				userInfo.remarkName = remarkName;
				// 更新数据库
				gangUserDb.saveOrUpdate(userInfo);
				// A user loaded from the database is saved but not added to the cache; a cached
				// user is put back under the same key.
				if (cacheHasData)
				{
					cache.put(uin, gangId, userInfo);
				}
			}
		}
	}

	/**
	 * Checks the name cache first, then the database, filling the cache on a database hit. Without
	 * a cache it reads the database directly.
	 */
	public GangUserInfo getGangUserInfo(long uin, long gangId)
	{
		GangUserInfo userInfo = null;
		final MsgNameCache cache = (MsgNameCache) dataModel
				.getChatCacheManager().getCache(1000);
		if (cache != null)
		{
			// 用户名缓存
			userInfo = cache.get(uin, gangId);
			if (userInfo == null)
			{
				// 从db中提取出用户信息
				userInfo = queryGangUser(uin, gangId);
				if (userInfo != null)
				{
					cache.put(uin, gangId, userInfo);
					LogUtil.d("MessageInfoProvider", "findGangUserInfo from db cache userinfo is userInfo.iconUrl = "+ userInfo.iconUrl + "; userInfo.nickName = "+ userInfo.nickName + ";userInfo.remarkName = "+ userInfo.remarkName);
				}
			}
			else
			{
				LogUtil.d("MessageInfoProvider", "findGangUserInfo user != null cache userinfo is userInfo.iconUrl = "+ userInfo.iconUrl + "; userInfo.nickName = "+ userInfo.nickName + ";userInfo.remarkName = "+ userInfo.remarkName);
			}
		}
		else
		{
			// 从db中提取出用户信息
			userInfo = queryGangUser(uin, gangId);
		}

		return userInfo;
	}

	public MessageInfo getMessageByUniqueId(String uniqueId)
	{
		Selector selector = Selector.create();
		selector.where("uniqueId", "=", uniqueId);
		return (MessageInfo) messageDb.findFirst(selector);
	}

	public MsgTimeLine getMsgTimeLine()
	{
		// The timeline is a single row with id 1.
		return (MsgTimeLine) timeLineDb.findById(1L);
	}

	/**
	 * Never moves backward. With a stored mSendSeq of 50, seq 40 is ignored and seq 60 updates
	 * both the field and the row. A missing row is created with the current maxSeq.
	 */
	private void setSendSeq(long seq)
	{
		final MsgTimeLine timeLine = getMsgTimeLine();
		if (timeLine != null && timeLine.mSendSeq > seq)
		{
			LogUtil.d("MessageInfoProvider", "setMsgTimeLine line.clientMsgSeq > clientMsgSeq:");
			return;
		}

		this.sendSeq = seq;

		MsgTimeLine line = timeLine;
		if (line == null)
		{
			line = new MsgTimeLine(1, maxSeq, sendSeq);
		}
		else
		{
			line.mSendSeq = seq;
		}
		timeLineDb.saveOrUpdate(line);
	}

	/**
	 * Same rule for clientMsgSeq. With a stored value of 100, seq 90 is ignored, while 100 or 120
	 * updates maxSeq and the row.
	 */
	void setClientMsgSeq(long seq)
	{
		LogUtil.d("MessageInfoProvider", "setMsgTimeLine:" + seq);
		final MsgTimeLine line = getMsgTimeLine();
		if (line != null && line.clientMsgSeq > seq)
		{
			LogUtil.d("MessageInfoProvider", "setMsgTimeLine line.clientMsgSeq > clientMsgSeq:");
			return;
		}

		this.maxSeq = seq;

		MsgTimeLine time = line;
		if (time == null)
		{
			// A new row also carries the current sendSeq, so neither counter is lost.
			time = new MsgTimeLine(1, seq, sendSeq);
		}
		else
		{
			time.clientMsgSeq = seq;
		}

		timeLineDb.saveOrUpdate(time);

	}

	public void saveMessages(List list)
	{
		messageDb.saveOrUpdateAll(list);
	}

	/**
	 * 下载语音文件
	 */
	public void downloadVoice(String voiceId, File destFile, VoiceMessageInfo info)
	{
		// Both download paths hand the same downloadVoiceResult callback the message, so the
		// result can be tied to it.
		VoiceHttpHelper.downloadVoice(voiceId, destFile.getAbsolutePath(),
				downloadVoiceResult, info);
	}

	/**
	 * 下载语音消息的语音文件到本地语音路径
	 */
	public void loadVoiceMessage(VoiceMessageInfo info)
	{
		TVoiceDescMsg voiceContent = (TVoiceDescMsg) info.getMsgContent();
		// Messages without voice content are skipped; the target path is derived from the voice
		// id.
		if (voiceContent != null)
		{
			final String vocPath = UtilTool.getVocPath(voiceContent.voiceid);
			VoiceHttpHelper.downloadVoice(voiceContent.voiceid, vocPath,
					downloadVoiceResult, info);
		}
	}

	public void saveMessage(MessageInfo msg)
	{
		messageDb.saveOrUpdate(msg);
	}

	/**
	 * 从数据库中删除某个群的所有消息记录
	 */
	public void removeMessagesByGroupId(String groupId)
	{
		LogUtil.d("MessageInfoProvider", "removeMessageByGroupId:" + groupId);
		WhereBuilder wb = WhereBuilder.create();
		wb.expr("dialogId", "=", groupId);
		messageDb.delete(wb);
	}

	void fixMessageTime(MessageInfo msg)
	{
		// Compares against the dialog's earliest stored message. With an earliest time of 1000, a
		// message at 900 is moved to 1001; at 1000 or later it is unchanged.
		MessageInfo last = getEarliestMessage(msg.dialogId);

		if (last != null && msg.time < last.time)
		{
			// 修正比当前最新的消息还要早的消息时间
			msg.time = last.time + 1;
		}
	}

	public void sendMessage(MessageInfo msg)
	{
		LogUtil.d("MessageInfoProvider", "sendOneMessage:" + msg);

		// 保证发送的消息时间不早于已有消息
		fixMessageTime(msg);

		// The message is stored as sending before the dialogId check. With an empty dialogId it
		// stays stored at -1 and is never sent, until cursorToMessages marks it -2.
		msg.isSent = -1;
		messageDb.saveOrUpdate(msg);

		if (TextUtils.isEmpty(msg.dialogId))
		{
			return;
		}
		// 文本数据
		if (msg.msgType == 0)
		{
			LogUtil.d("SendMsg", "cliendID:" + msg.uniqueId);
			sendProtocolMessage(msg);
		}
		// 语音数据
		else if (msg.msgType == 1)
		{
			VoiceMessageInfo voiceMsgInfo = (VoiceMessageInfo) msg;
			// A voice message without a voice id is uploaded first through sendVoiceResult;
			// otherwise it is sent directly. Both paths register the uuid so isSending reports
			// true.
			if (TextUtils.isEmpty(voiceMsgInfo.getVoiceId()))
			{
				// 需要先上传语音文件
				sendingUuidMap.put(msg.uniqueId, msg);
				TVoiceDescMsg voiceDesc = (TVoiceDescMsg) msg
						.getMsgContent();
				LogUtil.d("SendMsg", "voice localFilePath:" + voiceDesc.localFilePath);
				VoiceHttpHelper.uploadVoice(voiceDesc.localFilePath,
						sendVoiceResult, voiceMsgInfo);
			}
			else
			{
				// 不需要先上传语音文件
				sendingUuidMap.put(msg.uniqueId, msg);
				sendProtocolMessage(msg);
			}
		}

	}

	void sendProtocolMessage(MessageInfo msg)
	{
		ProSendMSG protoMsg = new ProSendMSG(msg.dialogId, msg.chatType,
				(short) msg.msgType, msg.content, msg.uniqueId);
		// The message is recorded under the package sequence before the package goes out.
		sendingMessages.append(protoMsg.getSequence(), msg);
		ProtocolManager.getInstance().sendPackage(protoMsg);
	}

	public void addObserver(DataObserver observer)
	{
		observable.addObserver(observer);
	}

	/**
	 * 拉去群历史聊天记录
	 */
	private void requestHistory(String groupId, long startMsgSeq, int step)
	{
		// The request is sent without tracking or checking its result.
		ProGetHistoryMsg protoMsg = new ProGetHistoryMsg(groupId, startMsgSeq,
				step);
		ProtocolManager.getInstance().sendPackage(protoMsg);
	}

	public void deleteMessage(MessageInfo msg)
	{
		messageDb.delete(msg);
	}

	public void clearCaches()
	{
		// Only in-flight tracking is dropped; the tables, counters and isFinishPack are left as
		// they are.
		sendingMessages.clear();
		pendingMsgLists.clear();
		sendingUuidMap.clear();

	}

}
