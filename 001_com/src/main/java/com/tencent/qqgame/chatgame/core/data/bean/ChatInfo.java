/*
 * Holds one chat dialog's state, stored in ChatInfoTable and passed between components through a
 * Parcel. It is built from a server TDialogBaseInfo through update(), from a MessageInfo (only id
 * and type), or from a Parcel. receiveOneMessage then folds each incoming message of the same
 * dialog into the preview text, the time, the last-sender fields and the unread count. Display
 * helpers choose a name or icon by chatType, skipping the chatMember entry whose uin is the
 * current user's uin from PluginConstant.getUin().
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import DalbeRio.TDialogBaseInfo;
import DalbeRio.TDialogUserInfo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

@Table(name = "ChatInfoTable", version = 56)
public class ChatInfo implements Parcelable {
	/**
	 * update() sets CHAT_TYPE_INVALID when the current user is not a member; getFakeDialogName and
	 * getGroupIconUrls treat INVALID the same as GROUP.
	 */
	public static final int CHAT_TYPE_INVALID = -1;
	public static final int CHAT_TYPE_SINGLE = 0;
	public static final int CHAT_TYPE_GROUP = 1;
	public static final int CHAT_TYPE_CIRCLE = 2;

	/**
	 * Values of serverHasOldMessage: 0 means the server still holds history the device lacks, 1
	 * means it does not.
	 */
	public static final int HAS_HISTORY_MESSAGE = 0;
	public static final int HAS_NO_MESSAGE = 1;

	public static final String DIALOG_ID = "dialogId";
	public static final String TIME = "time";
	public static final String TYPE = "type";

	public static final String ENABLE = "enable";
	public static final String IS_SENT = "isSent";

	public static final int MSG_NOTIFY_STATUS_NO = 2;
	public static final int MSG_NOTIFY_STATUS_YES = 1;

	/**
	 * Values of isSent: negative while a send is pending or has failed, 0 once it succeeded.
	 */
	public static final int MSG_SENT_STATUS_FAILED = -2;
	public static final int MSG_SENT_STATUS_ING = -1;
	public static final int MSG_SENT_STATUS_SUCCESS = 0;

    public static final String NEW_MESSAGE_TYPE = "newMessageType";
    public static final String NEW_MESSAGE_SEND_ID = "newMessageSentId";
	/**
	 * 会话ID
	 */
	@Id(name = DIALOG_ID, strategy = 1)
	public String dialogId;
	/**
	 * 会话类型
	 */
	@Column
	public int chatType = CHAT_TYPE_INVALID;

	/**
	 * 会话名
	 */
	@Column
	public String dialogName;
	/**
	 * 会话头像地址
	 */
	@Column
	public String faceUrl;
	/**
	 * 会话管理员Uin
	 */
	@Column
	public List chatOwner = new ArrayList();
	/**
	 * 会话成员详情
	 */
	@Column
	public List<SimpleUserInfo> chatMember = new ArrayList<SimpleUserInfo>();
	/**
	 * 最大群成员数量
	 */
	@Column
	public int maxMemberSize;

	/**
	 * 消息提示 -- 对最后一条消息内容的缩略显示
	 */
	@Column
	public String lastMessageNotify;
	/**
	 * 本组会话收到最新消息的时间戳
	 */
	@Column(name = TIME)
	public long time;
	/**
	 * 未读消息数目
	 */
	@Column
	public int countOfNewMessage;

	/**
	 * 服务器上是否还有本地没有的聊天记录0-有 1-无
	 */
	@Column
	public int serverHasOldMessage = HAS_HISTORY_MESSAGE;
	/**
	 * 是否处于可用状态
	 */
	@Column(name = ENABLE)
	public boolean enable = true;
	/**
	 * 单聊情形下，另一方的uin
	 */
	@Column
	public long singleChatUin = 0;
	/**
	 * 是否是空会话 默认FALSE
	 */
	@Column
	public boolean isEmpty = false;
	/**
	 * 是否是服务器上来的
	 */
	@Column
	public boolean isFromServer = false;
	/**
	 * 是否是公会聊天面板
	 */
	@Column
	public boolean isGang = false;
    /**
     * 最后一条消息的发送状态
     */
	@Column(name = IS_SENT)
	public int isSent = MSG_SENT_STATUS_SUCCESS;
	/**
	 * 消息是否需要提醒
	 */
	@Column
	public int newMessageNotify = MSG_NOTIFY_STATUS_YES;
    /**
     * 最新一条消息的发送ID
     */
    @Column(name = NEW_MESSAGE_SEND_ID)
    public long newMessageSentId;
    public String newMessageSentName;
	/**
	 * 最新的一条消息的类型
	 */
	@Column(name = NEW_MESSAGE_TYPE)
    public int newMessageType;

    /**
     * 最新消息是不是自己发的
     */
	@Column
    public boolean isOwnerSend;

	/**
	 * 最后一条消息的uuid
	 */
	@Column
	public String uuid;

	/**
	 * For a single chat, returns the nickname of the first member who is not the current user,
	 * falls back to DataModel's lookup, and returns "" when neither finds anyone. For a group or
	 * invalid chat, returns dialogName when it is non-empty, otherwise the joined member nicknames
	 * if joinMembers is true, otherwise null. For any other type it returns dialogName unchanged.
	 */
	public String getFakeDialogName(boolean joinMembers) {
		if (chatType == CHAT_TYPE_SINGLE) {
			SimpleUserInfo chatterInfo = null;
			if (chatMember != null) {
				for (int i = 0; i < chatMember.size(); i++) {
					if (chatMember.get(i).uin != PluginConstant.getUin()) {
						chatterInfo = chatMember.get(i);
						break;
					}
				}
			}

			if (chatterInfo == null) {
				chatterInfo = DataModel.getInstance(PluginConstant.context).getChatUserInfo(this);
			}
			return chatterInfo != null ? chatterInfo.nickName : "";
		} else if (chatType == CHAT_TYPE_GROUP || chatType == CHAT_TYPE_INVALID) {
			if (!TextUtils.isEmpty(dialogName)) {
				return dialogName;
			} else if (joinMembers) {
				return UtilTool.joinNickNames(chatMember);
			}
			return null;
		}
		return dialogName;
	}

	public ChatInfo() {
    }

	/**
	 * Reads fields in exactly the order writeToParcel writes them; any change to one side must be
	 * made to the other. faceUrl and isGang are not in the parcel, so a copy keeps their defaults.
	 */
	public ChatInfo(Parcel in) {
		dialogId = in.readString();
		chatType = in.readInt();
		setDialogName(in.readString());
		// The owner count written first sizes the array, so readLongArray finds an array of the
		// length that was written.
		long[] chatOwnerArr = new long[in.readInt()];
		in.readLongArray(chatOwnerArr);
		chatOwner = ConvertUtils.arrayToList(chatOwnerArr);
		chatMember = in.createTypedArrayList(SimpleUserInfo.CREATOR);
		maxMemberSize = in.readInt();
		lastMessageNotify = in.readString();
		time = in.readLong();
		countOfNewMessage = in.readInt();
		serverHasOldMessage = in.readInt();
		// Booleans travel as ints, and only 1 reads back as true.
		enable = in.readInt() == 1;
		singleChatUin = in.readLong();
		isEmpty = in.readInt() == 1;
		isFromServer = in.readInt() == 1;
		isSent = in.readInt();
		newMessageNotify = in.readInt();
		newMessageSentId = in.readLong();
		newMessageType = in.readInt();
		isOwnerSend = in.readInt() == 1;
		uuid = in.readString();
		newMessageSentName = in.readString();
	}

	/**
	 * Copies only the dialog id and chat type; every other field keeps its declared default.
	 */
	public ChatInfo(MessageInfo aMessageInfo) {
		dialogId = aMessageInfo.dialogId;
		chatType = aMessageInfo.chatType;
	}

	public static ChatInfo makeNewChatInfo(MessageInfo aMessageInfo) {
		return new ChatInfo(aMessageInfo);
	}

	public ChatInfo(TDialogBaseInfo dialogBaseInfo) {
		update(dialogBaseInfo);
	}

	/**
	 * Replaces the members, type, name, id, owners, maximum size and face from the server record,
	 * and marks the dialog as coming from the server. It then derives singleChatUin, enable,
	 * isEmpty and, last of all, whether the type must become INVALID.
	 */
	public void update(TDialogBaseInfo dialogBaseInfo) {
		isFromServer = true;

		chatMember = ConvertUtils.TListToInfoList(dialogBaseInfo.memberList);
		chatType = dialogBaseInfo.dialogType;

		setDialogName(dialogBaseInfo.dialogName);

		dialogId = dialogBaseInfo.dialogId;

		chatOwner = dialogBaseInfo.AdminIdList;

		maxMemberSize = dialogBaseInfo.maxMemberNum;

		faceUrl = dialogBaseInfo.dialogFace;
		// The loop has no break, so singleChatUin ends as the last member who is not the current
		// user; with members [self, 100] it becomes 100. If no such member exists, singleChatUin
		// keeps its earlier value.
		if (chatType == CHAT_TYPE_SINGLE) {
			for (int i = 0; i < chatMember.size(); i++) {
				if (chatMember.get(i).uin != PluginConstant.getUin()) {
					singleChatUin = chatMember.get(i).uin;
				}
			}

			// A peer who is not in the friend list disables the dialog; nothing here sets enable
			// back to true.
			if (DataModel.getInstance(PluginConstant.context)
					.getFriend(singleChatUin) == null) {
				enable = false;
			}
		}

		if (chatMember.size() == 0) {
			isEmpty = true;
		} else {
			isEmpty = false;
		}

		// Checks the raw server member list by uid rather than the converted chatMember list.
		boolean flag = false;
		for (TDialogUserInfo item : dialogBaseInfo.memberList) {
			if (item.uid == PluginConstant.getUin()) {
				flag = true;
				break;
			}
		}

		// 自己不在成员列表中时会话无效
		if (!flag) {
			// Runs after every other step, so it overrides the dialogType copied above even for
			// single chats.
			chatType = CHAT_TYPE_INVALID;
		}
	}

	@Override
	public String toString() {
		return "[" + dialogId + "," + chatType + "]";
	}

	/**
	 * 如果是单聊的话，获取头像方法
	 */
	public String getIconUrl() {
		// Returns the first icon of a member who is not the current user, whatever the chat type,
		// and falls back to faceUrl only when chatMember is null or holds only the current user.
		if (chatMember != null)
			for (int i = 0; i < chatMember.size(); i++) {
				if (chatMember.get(i).uin != PluginConstant.getUin()) {
					return chatMember.get(i).iconUrl;
				}
			}

		return faceUrl;
	}

	/**
	 * 群聊下群头像的url
	 */
	public List getGroupIconUrls() {
		List strings = null;
		// Returns null for single and circle chats, and at most the first 9 member icons
		// otherwise; with 12 members you get 9 URLs.
		if (chatMember != null && (chatType == CHAT_TYPE_GROUP || chatType == CHAT_TYPE_INVALID)) {
			strings = new ArrayList<>();
			for (int i = 0; i < Math.min(chatMember.size(), 9); i++) {
				strings.add(chatMember.get(i).iconUrl);
			}
		}
		return strings;
	}

	/**
	 * 圈子聊天面板的头像
	 */
	public String getCircleUrl() {
		return faceUrl;
	}

	/**
	 * 服务器上是否还有漫游消息
	 */
	public boolean hasServerHistoryMessage() {
		return serverHasOldMessage == HAS_HISTORY_MESSAGE;
	}

    /**
     * Ignores messages from another dialog. Only a message newer than the stored time updates the
     * preview and the time, while the sender, type, own-send flag and uuid are overwritten by
     * every accepted message, older ones included. Unread count grows only for messages flagged
     * new that the current user did not send.
     */
    public void receiveOneMessage(MessageInfo msgInfo) {
        if (isSafeMessage(msgInfo)) {
            if (time < msgInfo.time) {
                if(msgInfo.isTextMsg()){
                    String temp = (String) msgInfo.getMsgContent();
                    // Preview is capped at 100 characters; a 150-character text keeps characters 0
                    // to 99.
                    if(temp.length() > 100){
                        temp = temp.substring(0, 100);
                    }
                    lastMessageNotify = temp;
                }else if(msgInfo.msgType == 1){
                    lastMessageNotify = "[语音]";
                }
                time = msgInfo.time;
            }

            newMessageSentId = msgInfo.sendId;
            newMessageType = msgInfo.msgType;
            isOwnerSend = msgInfo.isSend;
            uuid = msgInfo.uniqueId;

            if (msgInfo.isNew && newMessageSentId != PluginConstant.getUin()) {
                countOfNewMessage++;
            }

			LogUtil.d("ChatInfo", "recemsg:"+msgInfo.getMsgContent()+";isOwnerSend = "+ isOwnerSend + "; uuin = "+uuid);

        }
    }

    private boolean isSafeMessage(MessageInfo msgInfo) {
        // Calls equals on the message's dialogId, so a message with a null dialogId throws
        // NullPointerException.
        return msgInfo.dialogId.equals(dialogId);
    }

	/**
	 * 是否系统消息
	 * 
	 * @return
	 */
	public boolean isSysMsg() {
		// Judged from newMessageType, which holds the type of the last accepted message; types 3
		// through 8 count as system messages.
		switch (newMessageType) {
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				return true;
			default:
				return false;
		}
	}

	public static final Parcelable.Creator CREATOR = new ChatInfoCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(dialogId);
		dest.writeInt(chatType);
		dest.writeString(dialogName);
		// The count is written before the array so the reader can size its buffer; chatOwner must
		// be non-null here.
		dest.writeInt(chatOwner.size());
		dest.writeLongArray(ConvertUtils.listToArray(chatOwner));
		dest.writeTypedList(chatMember);
		dest.writeInt(maxMemberSize);
		dest.writeString(lastMessageNotify);
		dest.writeLong(time);
		dest.writeInt(countOfNewMessage);
		dest.writeInt(serverHasOldMessage);
		dest.writeInt(enable ? 1 : 0);
		dest.writeLong(singleChatUin);
		dest.writeInt(isEmpty ? 1 : 0);
		dest.writeInt(isFromServer ? 1 : 0);
		dest.writeInt(isSent);
		dest.writeInt(newMessageNotify);
		dest.writeLong(newMessageSentId);
		dest.writeInt(newMessageType);
		dest.writeInt(isOwnerSend ? 1 : 0);
		dest.writeString(uuid);
		dest.writeString(newMessageSentName);
	}

	/**
	 * 设置dialogName
	 * 
	 * @param dialogName
	 */
	public void setDialogName(String dialogName) {
		this.dialogName = dialogName;
	}
}
