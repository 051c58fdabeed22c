/*
 * Serves as a single process-wide data hub for the chat plugin, created by getInstance(Context)
 * and torn down by release(). The constructor builds one provider per data area: messages, chats,
 * friends, friend verification, gang groups and their verification, charts, ranks, roles,
 * transfers, members, contribution lists and the live chat room. It wires most providers to a
 * HandlerDataObserver, which reposts each provider update to a handler on the main looper, tagged
 * with an observer name. UI code adds its own DataObservers through registerObserver. Most public
 * methods hand off directly to one provider or send one HTTP request object that carries the
 * caller's Handler and request code.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.IPlatformFactory;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.bean.CachedRequest;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.core.data.bean.CheckGameInfo;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;
import com.tencent.qqgame.chatgame.core.data.bean.MessageInfo;
import com.tencent.qqgame.chatgame.core.data.bean.RankInGroupMain;
import com.tencent.qqgame.chatgame.core.data.bean.SimpleUserInfo;
import com.tencent.qqgame.chatgame.core.data.bean.VoiceMessageInfo;
import com.tencent.qqgame.chatgame.core.data.cache.ChatCacheManager;
import com.tencent.qqgame.chatgame.core.data.observer.ContributionChartObserver;
import com.tencent.qqgame.chatgame.core.data.observer.LiveChatInfoDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.BatchSimpleUserInfoDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.ChatInfoDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.DataObservable;
import com.tencent.qqgame.chatgame.core.data.observer.DataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.FriendInfoDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.FriendVerifyDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupMemberDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupVerifyDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.GroupChartObserver;
import com.tencent.qqgame.chatgame.core.data.observer.GroupRoleObserver;
import com.tencent.qqgame.chatgame.core.data.observer.GroupTransferObserver;
import com.tencent.qqgame.chatgame.core.data.observer.MatchGameDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.MessageInfoDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.MessageInfoSendResultDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.PersonalRankObserver;
import com.tencent.qqgame.chatgame.core.data.observer.UIDataObserver;
import com.tencent.qqgame.chatgame.core.http.AddFriendRequest;
import com.tencent.qqgame.chatgame.core.http.AddFriendWithMsgRequest;
import com.tencent.qqgame.chatgame.core.http.CreateGroupAccessRequest;
import com.tencent.qqgame.chatgame.core.http.CreateGroupRequest;
import com.tencent.qqgame.chatgame.core.http.GetFriendGroupRequest;
import com.tencent.qqgame.chatgame.core.http.GetFriendInfoRequest;
import com.tencent.qqgame.chatgame.core.http.GetQQFriendByGroupRequest;
import com.tencent.qqgame.chatgame.core.http.GetRecommendGangGroupRequest;
import com.tencent.qqgame.chatgame.core.http.GetMyFollowListRequest;
import com.tencent.qqgame.chatgame.core.http.GetMyFansListRequest;
import com.tencent.qqgame.chatgame.core.http.HttpProtocolManager;
import com.tencent.qqgame.chatgame.core.http.SearchFriendRequest;
import com.tencent.qqgame.chatgame.core.http.SearchGangGroupRequest;
import com.tencent.qqgame.chatgame.core.net.NetworkService;
import com.tencent.qqgame.chatgame.core.net.ProtocolManager;
import com.tencent.qqgame.chatgame.core.protocol.ProReportDialog;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.AddFriendRequestRecord;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GetGroupBriefChartByPageResponse;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GetGroupChartResponse;
import com.tencent.qqgame.chatgame.ui.personal.bean.GetPersonalRankTotalBriefListRsp;
import com.tencent.component.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DataModel {
    private static final String TAG = DataModel.class.getSimpleName();
    /**
     * The singleton. getInstance sets it on its first call, and release() sets it back to null so
     * that the next getInstance builds new providers.
     */
    private static DataModel instance = null;
    /**
     * Host-supplied callback for the unread badge number. It is static, so it stays in place
     * across release() and getInstance cycles until it is replaced.
     */
    private static IRedDotHandle redDotHandle;
    /**
     * Host platform hooks, set through setPlatformFactory. onNetConnected reads getVersion() from
     * it, so it must be set before a network-connected event arrives.
     */
    private static IPlatformFactory platformFactory;
    /**
     * Registry of the UI observers added through registerObserver and the typed register methods.
     * notifyMatchGame and notifyUI post straight to it by observer name. It is package-visible, so
     * other classes in this package can reach it.
     */
    DataObservable dataObservable;
    private MessageInfoProvider messageProvider;
    private DataObserver messageObserver;
    private DataObserver messageSendResultObserver;
    private ChatInfoManager chatInfoProvider;
    private DataObserver chatInfoObserver;
    private FriendInfoProvider friendInfoProvider;
    private DataObserver friendInfoObserver;
    private AddFriendVerifyProvider friendVerifyProvider;
    private DataObserver friendVerifyObserver;
    private SimpleUserInfoProvider simpleUserInfoProvider;
    GangGroupProvider gangGroupProvider;
    private DataObserver gangGroupObserver;
    private GangGroupVerifyDataManager gangGroupVerifyProvider;
    private DataObserver gangGroupVerifyObserver;
    private GroupChartProvider groupChartProvider;
    private DataObserver groupChartObserver;
    /**
     * Created in the constructor before any provider that gets dataModelInterface, and closed in
     * release(). DataModelInterface declares getChatCacheManager for providers that need it.
     */
    ChatCacheManager chatCacheManager;
    private Context context;
    private Handler handler;
    /**
     * One adapter over this model, shared by the message, gang group, contribution and live chat
     * providers. It is the only view of the model those providers receive here.
     */
    private DataModelInterface dataModelInterface;
    /**
     * Raw map from a friend's uin to the SimpleUserInfo built from that friend's FriendInfo. Only
     * getSimpleUserInfo reads it or fills it, and release() does not clear it.
     */
    private HashMap userInfoCache;
    private GroupRoleProvider groupRoleProvider;
    private DataObserver groupRoleObserver;
    private BatchSimpleUserInfoProvider batchSimpleUserInfoProvider;
    private DataObserver batchSimpleUserInfoObserver;
    private GroupTranfserProvider groupTransferProvider;
    private DataObserver groupTransferObserver;
    private PersonalRankProvider personalRankProvider;
    private DataObserver personalRankObserver;
    private GangGroupMemberProvider gangGroupMemberProvider;
    private DataObserver gangGroupMemberObserver;
    private ContributionChartProvider contributionChartProvider;
    private DataObserver contributionChartObserver;
    /**
     * Page size sent with both the follow-list and fans-list requests. For example, pageIndex 2
     * asks for the third block of 20 entries.
     */
    private static final int RELATION_PAGE_SIZE = 20;
    /**
     * Receives the replies to the relation-list requests, which are tagged with request code 361
     * for follows and 363 for fans.
     */
    private Handler relationListHandler = new RelationListHandler(this);
    private LiveChatRoomProvider liveChatRoomProvider;
    private DataObserver liveChatObserver;


    /**
     * Builds every provider in a fixed order. Observers are created before the providers that take
     * them, and chatInfoObserver is created early so that the friend provider can share it. Only
     * getInstance calls this.
     */
    private DataModel(Context c) {
        context = null;
        dataObservable = new DataObservable();
        chatInfoProvider = null;
        chatInfoObserver = null;
        messageProvider = null;
        messageObserver = null;
        messageSendResultObserver = null;
        friendInfoProvider = null;
        friendInfoObserver = null;
        friendVerifyProvider = null;
        friendVerifyObserver = null;
        simpleUserInfoProvider = null;
        gangGroupProvider = null;
        gangGroupObserver = null;
        gangGroupVerifyProvider = null;
        gangGroupVerifyObserver = null;
        groupChartProvider = null;
        groupChartObserver = null;
        chatCacheManager = null;
        // The handler is bound to the main looper, so every HandlerDataObserver message and every
        // sendMessage call is handled on the UI thread, whatever thread the provider notified
        // from.
        handler = new DataModelHandler(this, Looper.getMainLooper());
        dataModelInterface = new DataModelAdapter(this);
        userInfoCache = new HashMap();
        // Drops the protocol dispatchers already registered on the ProtocolManager before the new
        // providers are built. release() also clears them.
        ProtocolManager.getInstance().clearDispatchers();
        context = c;
        chatCacheManager = new ChatCacheManager(context);
        messageProvider = new MessageInfoProvider(context, dataModelInterface);
        messageObserver = new HandlerDataObserver(MessageInfoDataObserver.TAG);
        messageSendResultObserver = new HandlerDataObserver(MessageInfoSendResultDataObserver.simpleName);
        // The message provider feeds two observers, one for message updates and one for send
        // results. Each is tagged with its own name so that receivers can tell the two apart.
        messageProvider.addObserver(messageObserver);
        messageProvider.addObserver(messageSendResultObserver);
        chatInfoObserver = new HandlerDataObserver(ChatInfoDataObserver.OBSERVER_NAME);
        friendInfoObserver = new HandlerDataObserver(FriendInfoDataObserver.simpleName);
        friendInfoProvider = new FriendInfoProvider(this, context);
        // The friend provider also notifies chatInfoObserver. A friend change therefore arrives
        // twice: once under FriendInfoDataObserver's name and once under the chat-info observer
        // name.
        friendInfoProvider.registerObserver(friendInfoObserver);
        friendInfoProvider.registerObserver(chatInfoObserver);
        chatInfoProvider = new ChatInfoManager(this, context);
        chatInfoProvider.addObserver(chatInfoObserver);
        groupRoleProvider = new GroupRoleProvider(context);
        groupRoleObserver = new HandlerDataObserver(GroupRoleObserver.simpleName);
        groupRoleProvider.addObserver(groupRoleObserver);
        batchSimpleUserInfoProvider = new BatchSimpleUserInfoProvider(context);
        batchSimpleUserInfoObserver = new HandlerDataObserver(BatchSimpleUserInfoDataObserver.simpleName);
        batchSimpleUserInfoProvider.addObserver(batchSimpleUserInfoObserver);
        groupTransferProvider = new GroupTranfserProvider(context);
        groupTransferObserver = new HandlerDataObserver(GroupTransferObserver.TAG);
        groupTransferProvider.addObserver(groupTransferObserver);
        friendVerifyProvider = new AddFriendVerifyProvider(context);
        friendVerifyObserver = new HandlerDataObserver(FriendVerifyDataObserver.simpleName);
        friendVerifyProvider.registerObserver(friendVerifyObserver);
        // No observer is registered on this provider. Its results come back through the
        // Handler.Callback that getSimpleUserInfo passes to getUserInfo.
        simpleUserInfoProvider = new SimpleUserInfoProvider();
        gangGroupProvider = new GangGroupProvider(context, dataModelInterface);
        gangGroupObserver = new HandlerDataObserver(GangGroupDataObserver.simpleName);
        gangGroupProvider.registerObserver(gangGroupObserver);
        gangGroupVerifyProvider = new GangGroupVerifyDataManager(context);
        gangGroupVerifyObserver = new HandlerDataObserver(GangGroupVerifyDataObserver.simpleName);
        gangGroupVerifyProvider.addObserver(gangGroupVerifyObserver);
        groupChartProvider = new GroupChartProvider(context);
        groupChartObserver = new HandlerDataObserver(GroupChartObserver.TAG);
        groupChartProvider.addObserver(groupChartObserver);
        personalRankProvider = new PersonalRankProvider(context);
        personalRankObserver = new HandlerDataObserver(PersonalRankObserver.simpleName);
        personalRankProvider.addObserver(personalRankObserver);
        gangGroupMemberProvider = new GangGroupMemberProvider(context);
        gangGroupMemberObserver = new HandlerDataObserver(GangGroupMemberDataObserver.simpleName);
        gangGroupMemberProvider.addObserver(gangGroupMemberObserver);
        contributionChartProvider = new ContributionChartProvider(context, dataModelInterface);
        contributionChartObserver = new HandlerDataObserver(ContributionChartObserver.class.getSimpleName());
        // The contribution and live chat providers register observers through addObserver2 and
        // addObserver3 rather than addObserver, each with its own named HandlerDataObserver.
        contributionChartProvider.addObserver2(contributionChartObserver);
        liveChatRoomProvider = new LiveChatRoomProvider(context, dataModelInterface);
        liveChatObserver = new HandlerDataObserver(LiveChatInfoDataObserver.TAG);
        liveChatRoomProvider.addObserver3(liveChatObserver);
    }

    public void saveMessage(MessageInfo msg) {
        messageProvider.deleteMessage(msg);
    }

    /**
     * Hands msg to the model's main-thread handler (the host's gang group picture results, what
     * 1006-1009, come this way).
     */
    public void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    /**
     * Creates the model on the first call only. Later calls ignore c and return the existing
     * instance until release() runs, so the first caller's Context is the one the model keeps.
     */
    public static DataModel getInstance(Context c) {
        if (instance == null) {
            instance = new DataModel(c);
        }
        return instance;
    }

    /**
     * The teardown order is: remove all UI observers, stop the user-info provider, clear the
     * message caches, close the chat cache, then drop the singleton. The timer, network and
     * dispatcher steps below run even when no instance exists.
     */
    public static void release() {
        LogUtil.d(TAG, "release");
        if (instance != null) {
            instance.unregisterAllObservers();
            if (instance.simpleUserInfoProvider != null) {
                instance.simpleUserInfoProvider.stop();
            }
            if (instance.messageProvider != null) {
                instance.messageProvider.clearCaches();
            }
            if (instance.chatCacheManager != null) {
                instance.chatCacheManager.close();
            }
            // From here on, getInstance builds a new model with fresh providers and observers.
            // References to the old instance remain usable only to whoever still holds them.
            instance = null;
        }
        ProtocolManager.getInstance().removeHelloTimer();
        NetworkService.getInstance().disconnect();
        ProtocolManager.getInstance().clearDispatchers();
    }

    public List getFriends() {
        return friendInfoProvider.getFriends();
    }

    public FriendInfo getFriend(long l) {
        return friendInfoProvider.getFriend(l);
    }

    /**
     * Clears the chat manager's serverReady flag, then has the message provider run checkNewMsg.
     * onNetConnected calls this after resending the cached reports.
     */
    public void pauseMessages() {
        chatInfoProvider.serverReady = false;
        messageProvider.checkNewMsg();
    }

    public boolean containsMessage(String s) {
        return messageProvider.isSending(s);
    }

    public void refreshFriends() {
        friendInfoProvider.sendGetFriendList();
    }

    public long getFriendCount() {
        return friendInfoProvider.getLastUpdateTime();
    }

    /**
     * Returns what the chat manager's loadChatInfos gives. getLatestAvatarUrl and
     * getNewMessageCount read getAllChatInfos instead.
     */
    public  List getChatInfos() {
        return chatInfoProvider.loadChatInfos();
    }

    /**
     * The avatar of the other member of the latest chat (the highest time); null without chats or
     * when that member is not known.
     */
    public String getLatestAvatarUrl() {
        ChatInfo latest = null;
        for (ChatInfo item : (Collection<ChatInfo>) chatInfoProvider.getAllChatInfos()) {
            // The comparison is strict, so on equal times the earlier item in iteration order
            // wins. For times 5, 9 and 9, the first chat with time 9 is kept.
            if (latest == null || item.time > latest.time) {
                latest = item;
            }
        }
        SimpleUserInfo user = latest != null ? getChatUserInfo(latest) : null;
        return user != null ? user.getIconUrl() : null;
    }

    /**
     * Adds countOfNewMessage over all chats, so an empty set yields 0. For example, chats holding
     * 2, 0 and 3 new messages give 5.
     */
    public int getNewMessageCount() {
        int i = 0;
        for (ChatInfo item : (Collection<ChatInfo>) chatInfoProvider.getAllChatInfos()) {
            i += item.countOfNewMessage;
        }
        return i;
    }

    public void removeChatInfoById(String id) {
        removeChat(getChatInfoById(id));
    }

    /**
     * Deletes the chat record first, then the stored messages of its dialogId, then notifies
     * chat-info listeners once both are gone. chatInfo must not be null, because its dialogId is
     * read.
     */
    public void removeChat(ChatInfo chatInfo) {
        chatInfoProvider.deleteChatInfo(chatInfo);
        messageProvider.removeMessagesByGroupId(chatInfo.dialogId);
        chatInfoProvider.notifyChatInfoChanged();
    }

    /**
     * Disables each single chat whose partner uin is not in friendLists. For example, with friends
     * {A, B} and single chats with A and C, only the chat with C is disabled.
     */
    public void disableChatInfos(List friendLists) {
        for (ChatInfo item : (List<ChatInfo>) chatInfoProvider.getSingleChatInfos()) {
            if (!containsFriend(item.singleChatUin, friendLists)) {
                LogUtil.d(TAG, "disableChatInfo:" + item.singleChatUin);
                chatInfoProvider.disableChatInfo(item);
            }
        }
    }

    /**
     * A linear scan comparing each element's uin with l. An empty list gives false. Any exception,
     * such as a null list or an element that is not a FriendInfo, is swallowed and also gives
     * false, which makes disableChatInfos disable that chat.
     */
    private boolean containsFriend(long l, List friendLists) {
        try {
            Iterator iterator = friendLists.iterator();
            // The loop ends either when the iterator runs out, which returns false, or when an
            // element's uin equals l, which returns true below.
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (((FriendInfo) iterator.next()).uin != l);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * The disabled list is fetched once before the loop. Each friend whose uin matches a disabled
     * single chat in that snapshot gets that chat re-enabled.
     */
    public void enableChatInfos(List friends) {
        List disableInfos = chatInfoProvider.getDisabledChatInfos();
        for (Iterator iterator = friends.iterator(); iterator.hasNext(); ) {
            FriendInfo friendInfo = (FriendInfo) iterator.next();
            ChatInfo chatInfo = ChatInfoManager.findSingleChatInfoIn(friendInfo.uin, disableInfos);
            if (chatInfo != null) {
                LogUtil.d(TAG, "enableChatInfo:" + friendInfo.uin);
                chatInfoProvider.enableChatInfo(chatInfo);
            }
        }
    }

    /**
     * Enables first, then disables. With friends {A}, a disabled chat with A is re-enabled, and an
     * active chat with B is disabled because B is not in the list.
     */
    public void updateChatInfos(List friendIds) {
        enableChatInfos(friendIds);
        disableChatInfos(friendIds);
    }

    /**
     * Both steps are keyed by the same dialog id. The chat manager zeroes its unread count and the
     * message provider marks the dialog read.
     */
    public void clearChat(String id) {
        chatInfoProvider.clearUnreadCount(id);
        messageProvider.markDialogRead(id);
    }

    public void deleteMessages(String id) {
        messageProvider.clearLastGet(id);
    }

    public List getMessages(String dialogId, long pos) {
        return messageProvider.getMessagesBefore(dialogId, pos);
    }

    public boolean hasMessage(String id, long pos) {
        return messageProvider.requestHistoryIfNeeded(id, pos);
    }

    public MessageInfo getMessage(String uniqueId) {
        return messageProvider.getMessageByUniqueId(uniqueId);
    }

    public void refreshFriendRequests() {
        friendVerifyProvider.requestConfirmList();
    }

    /**
     * Counts only records whose requestState equals 1; records in any other state are left out.
     * For example, states 1, 2 and 1 give 2. An empty record list gives 0.
     */
    public int getPendingRequestCount() {
        int i = 0;
        for (AddFriendRequestRecord check : (List<AddFriendRequestRecord>) friendVerifyProvider.getVerifyRecords()) {
            if (check.requestState == 1) {
                i++;
            }
        }
        return i;
    }

    public List getFriendRequests() {
        return friendVerifyProvider.getVerifyRecords();
    }

    public void agreeFriendRequest(long id) {
        friendVerifyProvider.deleteRecord(id);
    }

    public void rejectFriendRequest(long id) {
        friendVerifyProvider.agreeFriendRequest(id);
    }

    public void deleteFriendRequest(long id) {
        friendVerifyProvider.rejectFriendRequest(id);
    }

    /**
     * Sends the request without waiting for it. The request constructor takes (uin, code,
     * handler), an order different from this method's (handler, code, uin).
     */
    public void getFriendInfo(Handler handler1, int i, long l) {
        HttpProtocolManager.sendRequest(new GetFriendInfoRequest(l, i, handler1));
    }

    public FriendInfo findFriend(long uin) {
        return friendInfoProvider.getFriend(uin);
    }

    /**
     * Friends are served locally. Their FriendInfo is wrapped in a SimpleUserInfo once, then
     * cached both here and in simpleUserInfoProvider, and later calls reuse that object.
     * Non-friends are looked up through simpleUserInfoProvider.getUserInfo with callback h, and
     * the return value is whatever that call gives.
     */
    public SimpleUserInfo getSimpleUserInfo(long uin, Handler.Callback h) {
        FriendInfo friendInfo = friendInfoProvider.getFriend(uin);
        SimpleUserInfo simpleUserInfo;
        if (friendInfo != null) {
            simpleUserInfo = (SimpleUserInfo) userInfoCache.get(friendInfo.uin);
            if (simpleUserInfo == null) {
                simpleUserInfo = new SimpleUserInfo(friendInfo);
                simpleUserInfoProvider.cacheUserInfo(simpleUserInfo);
                userInfoCache.put(simpleUserInfo.uin, simpleUserInfo);
            }
        } else {
            simpleUserInfo = simpleUserInfoProvider.getUserInfo(uin, h);
        }
        return simpleUserInfo;
    }

    public void updateSimpleUserInfo(SimpleUserInfo simpleUserInfo) {
        simpleUserInfoProvider.cacheUserInfo(simpleUserInfo);
    }

    public ChatInfo getChatInfoById(String s) {
        return chatInfoProvider.getOrCreateChatInfo(s);
    }

    public ChatInfo getChatInfo(long l) {
        return chatInfoProvider.findSingleChatInfo(l);
    }

    /**
     * A remark change is written to three stores so that they agree: the friend record, the simple
     * user info nickname, and the name of any dialog with that uin.
     */
    public void updateRemark(long l, String s) {
        friendInfoProvider.updateFriendRemark(l, s);
        simpleUserInfoProvider.updateNickName(l, s);
        chatInfoProvider.setDialogNameByUin(l, s);
    }

    /**
     * The remark is passed to the request along with the caller's handler and code i. The request
     * is sent asynchronously through HttpProtocolManager.
     */
    public void addFriend(Handler handler1, int i, long uid, String remark) {
        HttpProtocolManager.sendRequest(new AddFriendRequest(handler1, i, uid, remark));
    }

    public void addFriendWithMsg(Handler handler1, int requestCode, long uin, String extra, String remark) {
        HttpProtocolManager.sendRequest(new AddFriendWithMsgRequest(handler1, requestCode, uin, extra, remark));
    }

    public void searchFriend(Handler handler1, int i, String s) {
        HttpProtocolManager.sendRequest(new SearchFriendRequest(handler1, i, s));
    }

    /**
     * Messages are saved by the message provider before the chat manager processes the same list.
     * The log lines mark the progress between the two steps.
     */
    public void loadData(List messages) {
        LogUtil.d(TAG, "data messageProvider:");
        messageProvider.saveMessages(messages);
        LogUtil.d(TAG, "data chatInfoProvider:");
        chatInfoProvider.receiveMessages(messages);
        LogUtil.d(TAG, "data after chatInfoProvider:");
    }

    /**
     * The message provider's sendMessage runs first, then the chat manager records the send
     * through onSendMessage.
     */
    public void updateMessage(MessageInfo msg) {
        messageProvider.sendMessage(msg);
        chatInfoProvider.onSendMessage(msg);
    }

    /**
     * Every typed register method ends here, so all UI observers share one dataObservable. An
     * exception from the observable is printed and swallowed, so a failed registration does not
     * reach the caller.
     */
    public void registerObserver(DataObserver observer) {
        try {
            dataObservable.addObserver(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregisterObserver(DataObserver observer) {
        try {
            dataObservable.removeObserver(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only from release(). Errors are printed and swallowed so that the rest of the
     * teardown still runs.
     */
    private void unregisterAllObservers() {
        try {
            dataObservable.unregisterAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateFriend(FriendInfo info) {
        friendInfoProvider.saveFriend(info);
    }

    public void deleteChatInfo(String s) {
        chatInfoProvider.requestDialogInfo(s);
    }

    public void refreshChatInfo(MessageInfo msg) {
        chatInfoProvider.updateSentStatus(msg);
    }

    public void updateChatCount(String id, int count) {
        chatInfoProvider.notifyUnreadUpdated(id, count);
    }

    public void setChatMembers(String id, ArrayList uins) {
        chatInfoProvider.addMembers(id, uins);
    }

    public void addChatMembers(String id, ArrayList uins) {
        chatInfoProvider.deleteMembers(id, uins, false);
    }

    public void replaceChatMembers(String id, ArrayList uins) {
        chatInfoProvider.deleteMembers(id, uins, true);
    }

    public void setChatName(String s, String s1) {
        chatInfoProvider.setDialogName(s, s1);
    }

    public void setFriendName(long l, String s) {
        friendInfoProvider.sendRemark(l, s);
    }

    public void setChatInfos(ArrayList list) {
        chatInfoProvider.createDialog(list);
    }

    public void setChatEnabled(String id, boolean enabled) {
        chatInfoProvider.setServerHasOldMessage(id, enabled);
    }

    public void getFriendGroups(int i, Handler handler1) {
        HttpProtocolManager.sendRequest(new GetFriendGroupRequest(i, handler1));
    }

    public void getFriendsByGroup(int groupId, Handler handler1, int i) {
        HttpProtocolManager.sendRequest(new GetQQFriendByGroupRequest(groupId, handler1, i));
    }

    public List getMessageList(String dialogId) {
        return messageProvider.getLastGetMessages(dialogId);
    }

    public SimpleUserInfo getChatUserInfo(ChatInfo chatInfo) {
        return chatInfoProvider.getOtherMember(chatInfo);
    }

    public void setChatState(String id, boolean isDel, long l) {
        chatInfoProvider.reportDialog(id, isDel, l);
    }

    public static IPlatformFactory getPlatformFactory() {
        return platformFactory;
    }

    /**
     * Must be called before onNetConnected, which calls getVersion() on the stored factory without
     * checking it for null.
     */
    public static void setPlatformFactory(IPlatformFactory factory) {
        platformFactory = factory;
    }

    // Resends cached dialog reports once the network is back, then resumes syncing.
    /**
     * One page of the people uid follows (page counts from 0), or of uid's fans from the cursor the
     * last page gave ("" for the first); see RelationListHandler for the reply.
     */
    public void requestFollowList(long uid, int pageIndex, int type) {
        // Uses request code 361 and a page size of 20, with pageIndex counting from 0. The reply
        // goes to relationListHandler, not to a handler the caller supplies.
        HttpProtocolManager.sendRequest(new GetMyFollowListRequest(relationListHandler, 361, uid, RELATION_PAGE_SIZE, pageIndex));
    }

    public void requestFansList(long uid, String cursor) {
        // Uses request code 363 and a page size of 20. The page position is a cursor string rather
        // than an index.
        HttpProtocolManager.sendRequest(new GetMyFansListRequest(relationListHandler, 363, uid, RELATION_PAGE_SIZE, cursor));
    }

    /**
     * Typed wrapper over registerObserver. The observer joins the same shared dataObservable as
     * every other observer.
     */
    public void registerFriendInfoObserver(FriendInfoDataObserver observer) {
        registerObserver(observer);
    }

    public void unregisterFriendInfoObserver(FriendInfoDataObserver observer) {
        unregisterObserver(observer);
    }

    public LiveChatRoomProvider getLiveChatRoomProvider() {
        return liveChatRoomProvider;
    }

    /**
     * The live chat room's events reach these observers on the main thread as a Message: what 1 a
     * message sent or its send result, 2 a failed send, 3 the room's message list.
     */
    public void registerLiveChatObserver(LiveChatInfoDataObserver observer) {
        registerObserver(observer);
    }

    public void unregisterLiveChatObserver(LiveChatInfoDataObserver observer) {
        unregisterObserver(observer);
    }

    /**
     * Runs when the network comes back. It informs the live chat room, resends the dialog reports
     * cached while offline, clears that cache, calls pauseMessages, and, on platform version 1,
     * reloads the friend list.
     */
    public void onNetConnected() {
        liveChatRoomProvider.onNetworkConnected();
        List reportDialogs = CachedRequest.loadAll();
        // A null or empty cache skips the resend, but the cache is still cleared below.
        if (reportDialogs != null && reportDialogs.size() > 0) {
            LogUtil.d(TAG, "sendReportDialog onNetConnected size" + reportDialogs.size());
            CachedRequest uin;
            for (Iterator iterator = reportDialogs.iterator(); iterator.hasNext(); ) {
                uin = (CachedRequest) iterator.next();
                if (uin != null) {
                    try {
                        ProReportDialog dialog = new ProReportDialog();
                        // Each cached entry's stored encoded bytes are wrapped in a new
                        // ProReportDialog and sent as they are. A failure on one entry is printed
                        // and the loop moves on to the next.
                        dialog.setEncodedData(uin.rquestData);
                        ProtocolManager.getInstance().sendPackage(dialog);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Runs after the loop whatever happened to each send, so an entry whose resend threw is
        // not kept for the next reconnect.
        CachedRequest.deleteAll();
        // Goes through getInstance with the plugin's context. While this object is the singleton,
        // the call returns this same model.
        getInstance(PluginConstant.context).pauseMessages();
        // Only platform version 1 re-requests the friend list at this point.
        if (getPlatformFactory().getVersion() == 1) {
            refreshFriends();
        }
    }

    public void reloadChats() {
        chatInfoProvider.sendSyncUnreadCount();
    }

    public static IRedDotHandle getRedDotHandle() {
        return redDotHandle;
    }

    /**
     * Stored statically, like the platform factory, so the handle survives release().
     */
    public static void setRedDotHandle(IRedDotHandle handle) {
        redDotHandle = handle;
    }

    public void saveVoiceMessage(VoiceMessageInfo msg) {
        messageProvider.loadVoiceMessage(msg);
    }

    public void storeMessage(MessageInfo msg) {
        messageProvider.saveMessage(msg);
    }

    public void createGroupAccess(int i, Handler handler1, long l) {
        HttpProtocolManager.sendRequest(new CreateGroupAccessRequest(handler1, i, l));
    }

    public void createGroup(int i, Handler handler1, String s, String s1) {
        HttpProtocolManager.sendRequest(new CreateGroupRequest(handler1, i, s, s1));
    }

    public void searchGangGroup(int i, Handler handler1, String s, int j) {
        HttpProtocolManager.sendRequest(new SearchGangGroupRequest(handler1, i, s, j));
    }

    public void updateGangGroup(long uin, boolean isCreate, String groupChartId, int groupName) {
        gangGroupProvider.joinGangGroup(uin, isCreate, groupChartId, groupName);
    }

    public void dismissGangGroup(long l) {
        gangGroupProvider.requestMyGroupChart(l);
    }

    public void exitGangGroup(long l) {
        gangGroupProvider.requestGroupMemberChartList(l);
    }

    public RankInGroupMain getRankInGroup(long groupId) {
        return gangGroupProvider.getRankInGroup(groupId);
    }

    public void updateGangGroupInfo(long uin, int level, int rank, String nickName, String signature) {
        gangGroupProvider.requestGroupMemberGameChart(uin, level, rank, nickName, signature);
    }

    public void loadGangGroups() {
        gangGroupProvider.postRecommendRefresh();
    }

    public void initGangGroup(Context context) {
        gangGroupProvider.requestCheckGame(context);
    }

    public List getGangGroups() {
        return gangGroupProvider.getCheckGameInfos();
    }

    /**
     * A null or empty list is ignored. Otherwise a GangGroupSyncTask holding this model and the
     * list runs on the ThreadPool, so the caller returns before the sync finishes.
     */
    public void saveGangGroups(List checkGameInfos) {
        if (checkGameInfos != null && checkGameInfos.size() != 0) {
            ThreadPool.execute(new GangGroupSyncTask(this, checkGameInfos));
        }
    }

    public void getRecommendGangGroup(Handler handler1, int i, String s, int j, int k, int l) {
        HttpProtocolManager.sendRequest(new GetRecommendGangGroupRequest(handler1, i, s, j, k, l));
    }

    /**
     * Goes straight to dataObservable under MatchGameDataObserver's name, not through the
     * main-thread handler. Receivers therefore run on the thread that calls this method.
     */
    public void notifyMatchGame(CheckGameInfo checkGameInfo) {
        dataObservable.notifyObserver(MatchGameDataObserver.simpleName, checkGameInfo);
    }

    /**
     * Like notifyMatchGame, this notifies dataObservable directly, here under UIDataObserver's
     * name.
     */
    public void notifyUI(Message content) {
        dataObservable.notifyObserver(UIDataObserver.simpleName, content);
    }

    public GangGroup getGangGroup(long uin) {
        return gangGroupProvider.getGangGroup(uin);
    }

    public void addGangGroupMember(String signature, long l) {
        gangGroupProvider.requestGangGroups(signature, l);
    }

    public void setGangGroupNotify(long groupId, boolean isCreate) {
        gangGroupProvider.requestGangGroup(groupId, isCreate);
    }

    public List getGangGroupList() {
        return gangGroupProvider.getCreatedGroups();
    }

    public List getGangGroupCache() {
        return gangGroupProvider.getJoinedGroups();
    }

    public GangGroup findGangGroup(long uin) {
        return gangGroupProvider.getGangGroupCached(uin);
    }

    public void saveGangGroup(GangGroup g) {
        gangGroupProvider.updateGangGroupAndNotify(g);
    }

    public void removeGangGroupMember(String type, long l) {
        gangGroupProvider.postGroupTask(type, l);
    }

    public void deleteGangGroup(GangGroup g) {
        gangGroupProvider.updateGangGroup(g);
    }

    public List getGangVerifyList() {
        return gangGroupVerifyProvider.getUnreadJoinRecords();
    }

    public void joinGangGroup(Handler handler1, int i, long uin, String nickName) {
        gangGroupProvider.modifyNickName(handler1, i, uin, nickName);
    }

    public void setGangGroupMembers(long uin, ArrayList memberId) {
        gangGroupProvider.deleteGroupMembers(uin, memberId);
    }

    public void handleGangVerify(long groupId, long uin, int type) {
        gangGroupVerifyProvider.confirmJoinOrInvite(groupId, uin, type);
    }

    public void rejectGangVerify(long groupId, long uin, int type) {
        gangGroupVerifyProvider.rejectJoinOrInvite(groupId, uin, type);
    }

    public GetGroupChartResponse getGroupChart(int groupId) {
        return groupChartProvider.getChart(groupId);
    }

    public GetGroupBriefChartByPageResponse getGroupBriefChart(int groupId) {
        return groupChartProvider.getBriefChart(groupId);
    }

    public void setGroupChartVisible(int i, boolean v) {
        groupChartProvider.requestGroupBriefChart(i, v);
    }

    public void setGroupChartName(int i, String s) {
        groupChartProvider.requestGroupBriefChartByPage(i, s);
    }

    public void updateGroupChart(int groupId, String groupName, int level, String level2) {
        groupChartProvider.requestGroupChart(groupId, groupName, level, level2);
    }

    public void searchGroupChart(String keyword) {
        groupChartProvider.requestGameModelInfo(keyword);
    }

    /**
     * The gold-list and donate replies reach ContributionChartObserver observers as a Message: what
     * 1 day list, 2 gold and donate info, 3 donate, 4 total list, 5 week list, 6 group games; arg1
     * the result code; obj {request struct, response}.
     */
    public void requestDayContribution(long groupId, int count, int startIndex) {
        contributionChartProvider.loadContributionChart(groupId, count, startIndex);
    }

    public void requestTotalContribution(long groupId, int count, int startIndex) {
        contributionChartProvider.loadTotalContributeChart(groupId, count, startIndex);
    }

    public void requestWeekContribution(long groupId, int count, int startIndex) {
        contributionChartProvider.loadWeekContributeChart(groupId, count, startIndex);
    }

    public void requestGroupGameList(long groupId) {
        contributionChartProvider.loadGroupAssociatedGames(groupId);
    }

    public void requestGoldAndDonateInfo(long groupId) {
        // The provider passes its arguments on by position: the gold request takes (account, type),
        // the donate-info request (uid, group).
        contributionChartProvider.loadGoldAndDonateInfo(PluginConstant.getUin(), 0, groupId);
    }

    /**
     * The donor is always the current account from PluginConstant.getUin(), never a value from the
     * caller.
     */
    public void donate(long groupId, int amount) {
        contributionChartProvider.donate(PluginConstant.getUin(), groupId, amount);
    }

    public void setGangGroupLevel(long groupId, int level) {
        gangGroupProvider.quitGangGroup(groupId, level);
    }

    public void updateGangGroupSettings(Handler handler1, int groupId, long uin, String i, String s, String j, int k, int i1, int l) {
        gangGroupProvider.modifyGroupInfo(handler1, groupId, uin, i, s, j, k, i1, l);
    }

    public void inviteGangMembers(Handler handler1, int i, long uin, ArrayList memberId) {
        gangGroupProvider.inviteMembers(handler1, i, uin, memberId);
    }

    public void addGangGroup(GangGroup groupInfo) {
        gangGroupProvider.cacheGangGroup(groupInfo);
    }

    public void loadGangGroupsWith(Context context, String groupId, int level) {
        gangGroupProvider.saveNewMessageNotify(context, level, groupId);
    }

    public void loadGangGroup(Context context, String groupId) {
        gangGroupProvider.removeNewMessageNotify(context, groupId);
    }

    public int getGangGroupCount(String groupId) {
        return gangGroupProvider.getNewMessageNotify(groupId);
    }

    public void clearGangVerify() {
        gangGroupVerifyProvider.resumeSync();
    }

    public List getGangVerifyRecords() {
        return gangGroupVerifyProvider.getValidRecords();
    }

    public List getGangVerifyRequests() {
        return gangGroupVerifyProvider.loadVerifyRecords();
    }

    public void refreshGangVerify() {
        gangGroupVerifyProvider.clearCaches();
    }

    public void loadGangVerify() {
        gangGroupVerifyProvider.markAllRead();
    }

    public void setGangGroupPrivilege(int i, int j, long k, int uin, int gifts) {
        gangGroupProvider.requestGroupGifts(i, j, k, uin, gifts);
    }

    public void setPersonalRank(int i, long l) {
        personalRankProvider.requestTotalBriefRank(i, l);
    }

    public void updatePersonalRank(int i, String s, int j, String s1) {
        personalRankProvider.requestSingleGameRank(s, i, j, s1);
    }

    public GetPersonalRankTotalBriefListRsp getPersonalRank(int i) {
        return personalRankProvider.getTotalBriefRank(i);
    }

    public void clearGangGroups() {
        gangGroupProvider.requestRecommendGroups();
    }

    public List getGangGroupBriefs() {
        return gangGroupProvider.getRecommendDimensions();
    }

    public void kickGangMember(long l) {
        gangGroupProvider.signGang(l);
    }

    public void loadFriendVerify(long l) {
        groupRoleProvider.requestRoleList(l);
    }

    public void setGangMemberRole(long l, int i, long j) {
        gangGroupProvider.addRoleMember(l, i, j);
    }

    public void setGangMemberTitle(long l, int i, long j) {
        gangGroupProvider.removeRoleMember(l, i, j);
    }

    public void loadGroupTransfer(long l, long j) {
        groupTransferProvider.transferGroup(l, j);
    }

    public void transferGangGroup(long one, long two) {
        gangGroupProvider.addGroupManager(one, two);
    }

    public void quitGangGroup(long one, long two) {
        gangGroupProvider.removeGroupManager(one, two);
    }

    /**
     * Returns the provider's immediate answer to requestUserInfos. isCurrentChat is passed through
     * unchanged.
     */
    public List getBatchSimpleUserInfo(ArrayList memberIds, boolean isCurrentChat) {
        return batchSimpleUserInfoProvider.requestUserInfos(memberIds, isCurrentChat);
    }

    public void getGangGroupInfo(Handler handler1, int i, long l) {
        gangGroupProvider.requestNickNameInGroup(handler1, i, l);
    }

    public List getGangMembers(long l) {
        return gangGroupProvider.getGroupMembers(l);
    }

    public void clearGangGroupMember(long l) {
        gangGroupProvider.requestNewMemberList(l);
    }

    /**
     * Group member info is looked up in the message provider, keyed by the two longs in the order
     * given.
     */
    public GangUserInfo getGangUserInfo(long l, long j) {
        return messageProvider.getGangUserInfo(l, j);
    }

    public void setGangUserNickname(long l, long j, String k) {
        messageProvider.updateRemarkName(l, j, k);
    }

    public void loadGangMembers(long l) {
        gangGroupMemberProvider.fetchMemberNicks(l);
    }

    public void refreshGangMembers(long uin) {
        gangGroupMemberProvider.fetchMemberTimes(uin);
    }

    public void clearGangMembers(long uin) {
        gangGroupMemberProvider.fetchMemberActScores(uin);
    }

    public ArrayList getGangGroupMembers(long uin) {
        return gangGroupMemberProvider.getGroupMembers(uin);
    }

    public List getGangMemberInfos(ArrayList memberIds, long uin) {
        return gangGroupMemberProvider.queryMembersByUins(memberIds, uin);
    }

    public void addGangMember(long one, long two) {
        gangGroupMemberProvider.removeCachedMember(one, two);
    }

    public void deleteGangMember(long groupId) {
        gangGroupMemberProvider.deleteMemberRequests(groupId);
    }

    public void updateGangMembers(ArrayList members, long groupId) {
        gangGroupMemberProvider.postUpdateMessage(members, groupId);
    }

    public void addGangMembers(ArrayList members, long gourpId) {
        gangGroupMemberProvider.fetchSpecialRoleMembers(members, gourpId);
    }

    public void removeGangMembers(ArrayList members, long groupId) {
        gangGroupMemberProvider.fetchRoleMembers(members, groupId);
    }

    public void clearGangMemberCache(long groupId) {
        gangGroupMemberProvider.scheduleRefresh(groupId);
    }

    // Forwards provider notifications to the main-thread handler, tagged with the observer name.
    private class HandlerDataObserver extends DataObserver {

        /**
         * The name put in every forwarded message's "content" extra. getObserverName also returns
         * it.
         */
        private String observerName;

        public HandlerDataObserver(String observerName) {
            super();
            this.observerName = null;
            this.observerName = observerName;
        }

        /**
         * Wraps each provider update in a new Message with what 1 and the payload in obj, and puts
         * the observer name under "content". For example, a friend update arrives on the main
         * thread as what 1 with content FriendInfoDataObserver.simpleName.
         */
        @Override
        public void onDataUpdate(Object obj) {
            Message message = new Message();
            message.what = 1;
            message.obj = obj;
            Bundle bundle = new Bundle();
            bundle.putString("content", observerName);
            message.setData(bundle);
            // The handler runs on the main looper, so the handling always happens on the UI
            // thread, even when the provider notifies from a worker thread.
            handler.sendMessage(message);
        }

        @Override
        public String getObserverName() {
            return observerName;
        }
    }

    /**
     * Implemented by the host to display the unread count. The model keeps a single handle in a
     * static field.
     */
    public interface IRedDotHandle {
        public void setNumber(int unread);
    }

    /**
     * The narrow view of the model that some providers receive. It gives them the shared chat
     * cache manager and lets them push a member's nickname for a group.
     */
    public interface DataModelInterface {
        public ChatCacheManager getChatCacheManager();
        public void updateMemberNickname(long groupId, long uin, String nickName);

    }
}
