package com.tencent.gamemgc.chat.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.component.utils.collections.WeakHashSet;
import com.tencent.gamemgc.chat.model.db.ChatDbManager;
import com.tencent.gamemgc.chat.model.db.ChatMessage;
import com.tencent.gamemgc.chat.model.db.ChatSession;
import com.tencent.gamemgc.framework.dataaccess.pb.WireHolder;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.broadcast.MsgBroadcastHandle;
import com.tencent.gamemgc.model.broadcast.MsgBroadcastManger;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.mgcproto.chatsvrsyb.ReceivedNotify;
import com.tencent.mgcproto.expressmsg.BusinessType;
import com.tencent.mgcproto.chatsvrsyb.ReceivedXDGHGuildMsgNotify;
import com.tencent.mgcproto.chatsvrsyb.chatsvr_syb_cmd_types;
import com.tencent.mgcproto.chatsvrsyb.chatsvr_syb_subcmd_types;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天管理类
 */
public class ChatManager {

    // 单例对象
    private static volatile ChatManager instance;

    /**
     * Shared logger; all entries are tagged with the simple class name.
     */
    static final ALog.ALogger LOG = new ALog.ALogger(ChatManager.class.getSimpleName());

    Context context;

    /** 拉取聊天消息proxy */
    QueryChatMessageProxy queryMessageProxy;

    /** 拉取聊天Session proxy */
    private QueryChatSessionProxy querySessionProxy;

    /** 发送聊天消息proxy */
    private SendChatMessageProxy sendProxy;

    /**
     * 聊天群在线proxy
     */
    ChatGroupOnlineProxy groupOnlineProxy;

    /** 当前session */
    ChatSession currentSession;

    /** uuid */
    private String uuid;

    /** 区id */
    int areaId = -1;

    String ruid;

    int platId;

    int accountId;

    /**
     * Created without a Looper, so it binds to the Looper of the thread that first calls
     * getInstance; poll runs happen on that thread.
     */
    Handler handler = new Handler();

    /**
     * Weakly held, so a registered listener does not stay alive just because it is in this set.
     */
    WeakHashSet noReadListeners = new WeakHashSet();

    /**
     * Keyed by class name plus hashCode. Two listeners of the same class with equal hashCodes
     * replace each other.
     */
    private volatile Map<String, WeakReference<OnChatMessageChangeListener>> chatMessageListeners = new HashMap<String, WeakReference<OnChatMessageChangeListener>>();

    private ChatManager(Context context) {
        this.context = context;
    }

    public static ChatManager getInstance(Context context) {

        // 单例对象
        if (instance == null) {
            // Double-checked locking; the volatile field lets the outer null check skip the lock
            // once the instance is set.
            synchronized (ChatManager.class) {
                if (instance == null) {
                    // Keeps the application context so the singleton does not hold an Activity.
                    instance = new ChatManager(context.getApplicationContext());
                    instance.sendProxy = new SendChatMessageProxy();
                    instance.querySessionProxy = new QueryChatSessionProxy();
                    instance.queryMessageProxy = new QueryChatMessageProxy();
                    instance.groupOnlineProxy = new ChatGroupOnlineProxy();
                    // Registered once per created instance; unread-count changes reach
                    // noReadListeners through it.
                    ChatDbManager.getInstance(context).addOnNoReadMessageChangeListener(instance.noReadMessageListener);
                }
            }
        }

        return instance;
    }

    public static void release() {

        // 单例对象
        if (instance != null) {
            synchronized (ChatManager.class) {
                // The next getInstance builds a fresh manager with new proxies.
                instance = null;
            }
        }
    }

    public synchronized void addChatMessageListener(OnChatMessageChangeListener listener) {
        // Removal builds the same key, so the listener's hashCode must not change between add and
        // remove.
        String key = listener.getClass().getName() + "@" + listener.hashCode();
        chatMessageListeners.put(key, new WeakReference<OnChatMessageChangeListener>(listener));
    }

    public synchronized void removeChatMessageListener(OnChatMessageChangeListener listener) {
        String key = listener.getClass().getName() + "@" + listener.hashCode();
        chatMessageListeners.remove(key);
    }

    public void addNoReadListener(OnNoReadMessageChangeListener noReadListener) {
        noReadListeners.add(noReadListener);
    }

    public void removeNoReadListener(OnNoReadMessageChangeListener noReadListener) {
        noReadListeners.remove(noReadListener);
    }

    /**
     * 获取指定页的消息
     * @param seq 上次获取到的最新的数据，0表示获取最新的
     * @param groupId 聊天session id
     * @return 消息列表
     */
    public GetChatMessage getRecentMessages(String groupId, int seq) {
        GetChatMessage result = new GetChatMessage();
        // A seq of 0 loads the newest 21 rows. Any other seq loads every row above it, with no
        // limit passed.
        if (seq == 0) {
            result.messages = ChatDbManager.getInstance(context).findRecentChatMessages(groupId, 21);
        } else {
            result.messages = ChatDbManager.getInstance(context).findChatMessagesUpperSeq(groupId, seq);
        }

        //判断是否还有更多数据可以加载
        if (result.messages.size() == 21) {
            result.hasMore = true;
            result.messages.remove(0);
        } else {
            result.hasMore = false;
        }

        return result;
    }

    /**
     * 获取指定页的消息
     * @param sessionId 聊天session id
     * @param seq 上次获取到的最老的数据
     * @return 消息列表
     */
    public GetChatMessage getMessagesPage(String sessionId, int seq) {
        GetChatMessage result = new GetChatMessage();
        result.messages = ChatDbManager.getInstance(context).findChatMessagesLowerSeq(sessionId, seq, 21);

        //判断是否还有更多数据可以加载
        if (result.messages.size() == 21) {
            result.hasMore = true;
            result.messages.remove(0);
        } else {
            result.hasMore = false;
        }

        return result;
    }

    public int getUnreadCount(String groupId) {
        return ChatDbManager.getInstance(context).getNoReadMsgCount(groupId);
    }

    public void markSessionRead(String groupId) {
        ChatDbManager.getInstance(context).setNoReadMsgCount(groupId, 0);
    }

    public void sendMessage(final String groudId, ChatMessage msg, final SendChatMessageCallback callback) {
        // Fails at once with code -1, without a network call, until setParams has supplied uuid,
        // area and ruid.
        if (!isConfigured()) {
            if (callback != null) {
                callback.onSendError(-1, "未设置公共Key");
            }
        } else {

            LOG.info("SendChatMessage:" + msg.toString());

            sendProxy.sendMessage(uuid, areaId, ruid, groudId, msg, platId, accountId, new BaseProxy.Callback<SendChatMessageProxy.Param>() {

                @Override
                public void onSuccess(SendChatMessageProxy.Param param) {
                    LOG.info("onSendSuccess. result = " + param.result);
                    if (callback != null) {
                        callback.onSendSuccess(param.result, param.msgSeq);
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onFailure(Integer code, String message) {
                    LOG.info("onSendError. code = " + code + " msg = " + message);
                    if (callback != null) {
                        callback.onSendError(code, message);
                    }
                }
            });

        }
    }

    private ChatSession querySessionFromDb(String groudId, int areaId, int platId, int accountId, String ruid) {
        return ChatDbManager.getInstance(context).findChatSessionByAreaAndGuildId(groudId, areaId, platId, accountId, ruid);
    }

    public void queryNewMessages(final String groupId) {
        if (isConfigured()) {
            // The query starts from the newest seq already stored, so only later messages are
            // fetched.
            int unreadSeq = ChatDbManager.getInstance(context).getNewestMsgSeq(groupId);

            LOG.info("QueryNewChatMessage:" + unreadSeq + ":" + groupId);
            queryMessageProxy.sendQuery(uuid, areaId, ruid, groupId, unreadSeq, platId, accountId, new BaseProxy.Callback<QueryChatMessageProxy.Param>() {

                @Override
                public void onSuccess(QueryChatMessageProxy.Param result) {
                    LOG.info("onQueryMessageSuccess. szie = " + result.messages.size());
                    // Listeners are told after the save; an empty result notifies nobody.
                    saveMessages(result.sessionId, result.messages);

                    // 发送更新通知
                    notifyMessageListeners(result.messages);

                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onFailure(Integer code, String message) {
                    LOG.info("onQueryMessageError. code = " + code + " msg = " + message);
                }
            });
        }
    }

    private boolean isConfigured() {
        // Needs a non-empty uuid, an areaId other than the -1 default, and a non-empty ruid.
        // platId and accountId are not checked.
        boolean result = !TextUtils.isEmpty(uuid);
        result = areaId == -1 ? false : result;
        result = !TextUtils.isEmpty(ruid) ? result : false;
        return result;
    }

    public void setParams(String uuid, int areaId, String ruid, int platId, int accountId) {
        this.uuid = uuid;
        this.areaId = areaId;
        this.ruid = ruid;
        this.platId = platId;
        this.accountId = accountId;
    }

    public void querySession(final String groupId, final QueryChatSessionCallback callback1) {
        if (!isConfigured()) {
            if (callback1 != null) {
                callback1.onError(-1, "未设置公共Key");
            }
        } else {
            // The local database is tried first; the network is asked only when no stored session
            // matches.
            currentSession = querySessionFromDb(groupId, areaId, platId, accountId, ruid);
            LOG.info("QueryChatSession from db:" + currentSession);

            if (currentSession != null) {
                callback1.onSession(currentSession);
            } else {
                querySessionProxy.sendQuery(uuid, areaId, ruid, platId, accountId, new BaseProxy.Callback<QueryChatSessionProxy.Param>() {

                    @Override
                    public void onSuccess(QueryChatSessionProxy.Param result) {

                        // 保存session
                        if (result.sessions != null) {
                            LOG.info("onQuerySessionSuccess. size = " + result.sessions.size());
                            ChatDbManager.getInstance(context).saveChatSessions(result.sessions);

                            // After saving, the session is read back from the database. If the
                            // fetched list holds no match, neither onSession nor onError is
                            // called.
                            currentSession = querySessionFromDb(groupId, areaId, platId, accountId, ruid);
                            if (currentSession != null) {
                                callback1.onSession(currentSession);
                            }
                        } else {
                            // A reply without a session list calls no callback.
                            LOG.info("onError. sessions = null");
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onFailure(Integer code, String message) {
                        LOG.info("onError. code = " + code + " msg = " + message);
                        callback1.onError(code, message);
                    }
                });
            }
        }
    }

    private void saveMessages(String groupId, List<ChatMessage> msg) {
        // The unread count grows by the batch size only when the save reports success.
        if (ChatDbManager.getInstance(context).saveChatMessages(msg)) {
            ChatDbManager.getInstance(context).addNoReadMsgCount(groupId, msg.size());
        }
    }

    private void notifyMessageListeners(List<ChatMessage> messages) {
        if (messages.size() != 0) {
            // Dead keys are collected and removed after the loop, because removing from a HashMap
            // while iterating its keySet throws ConcurrentModificationException.
            List<String> invalidList = new ArrayList<String>();
            for (String key : chatMessageListeners.keySet()) {
                WeakReference<OnChatMessageChangeListener> one = chatMessageListeners.get(key);
                // get() is called again for the call itself; the referent can be cleared between
                // the two calls.
                if (one != null && one.get() != null) {
                    one.get().onMessagesChanged(messages);
                } else {
                    invalidList.add(key);
                }
            }

            if (invalidList.size() > 0) {
                for (int i = 0; i < invalidList.size(); i++) {
                    chatMessageListeners.remove(invalidList.get(i));
                }
            }
        }
    }

    public void start() {
        // Runs the first poll immediately; pollTask then reschedules itself every 5000 ms until
        // stop.
        handler.post(pollTask);

        MsgBroadcastManger.getInstance().addHandler(broadcastHandle);
    }

    public void stop() {
        // Drops only poll runs that are still pending; a poll already running still reschedules
        // itself.
        handler.removeCallbacks(pollTask);

        MsgBroadcastManger.getInstance().removeHandler(broadcastHandle);
    }

    private ChatDbManager.OnNoReadMessageChangeListener noReadMessageListener = new ChatDbManager.OnNoReadMessageChangeListener() {

        @Override
        public void onNoReadMessageChanged(int noReadCount) {
            // The set is raw, so each item is cast back to the listener type.
            for (Object item : noReadListeners) {
                ((OnNoReadMessageChangeListener) item).onNoReadCountChanged(noReadCount);
            }
        }
    };

    public interface OnNoReadMessageChangeListener {

        public void onNoReadCountChanged(int noReadCount);
    }

    /**
     * hasMore is true when rows remain beyond the returned page.
     */
    public static class GetChatMessage {
        public boolean hasMore;

        public List<ChatMessage> messages;
    }

    public interface OnChatMessageChangeListener {
        public void onMessagesChanged(List<ChatMessage> messages);
    }

    Runnable pollTask = new Runnable() {

        @Override
        public void run() {
            queryNewMessages(currentSession.getSessionId());
            // Reschedules after the query is sent, so polls are 5000 ms apart no matter how long
            // replies take.
            handler.postDelayed(pollTask, 5000);
        }
    };

    private MsgBroadcastHandle broadcastHandle = new MsgBroadcastHandle() {

        @Override
        public boolean acceptsBusinessType(int businessType) {
            return businessType == BusinessType.SYB_BUSINESS_TYPE_COMMON_CHAT_MSG_RECEIVED_NOTIFY.getValue()
                    || businessType == BusinessType.SYB_BUSINESS_TYPE_XDGH_GUILD_MSG_RECEIVED_NOTIFY.getValue();
        }

        @Override
        public void onMessage(int businessType, byte[] msgContent) {
            // a new chat message goes to doMsgNotify, a guild message to doOther as the chat server's notify
            if (businessType == BusinessType.SYB_BUSINESS_TYPE_COMMON_CHAT_MSG_RECEIVED_NOTIFY.getValue()) {
                doMsgNotify(msgContent);
            } else {
                doOther(chatsvr_syb_cmd_types.CMD_CHATSVR_SYB.getValue(),
                        chatsvr_syb_subcmd_types.SUBCMD_SEND_CHAT_MESSAGE_NOTIFY.getValue(), msgContent);
            }
        }

        public void doOther(int cmd, int subCmd, byte[] body) {
            // A broadcast with a null body is ignored.
            if (body == null) {
                return;
            }

            // Only chat-server notifications of this command and subcommand reach guild listeners;
            // others are dropped.
            if (cmd == chatsvr_syb_cmd_types.CMD_CHATSVR_SYB.getValue()
                    && subCmd == chatsvr_syb_subcmd_types.SUBCMD_SEND_CHAT_MESSAGE_NOTIFY.getValue()) {
                onGuildMsgNotify(body);
            }

        }

        public void doMsgNotify(byte[] body) {
            onNewMsgNotify(body);
        }
    };

    private void onNewMsgNotify(byte[] body) {
        try {
            ReceivedNotify msgNotify = WireHolder.getInstance().parseFrom(body, ReceivedNotify.class);
            // Only a notification for the current session triggers a fetch; others are logged
            // nowhere and ignored.
            if (msgNotify != null && msgNotify.session_id.equals(currentSession.getSessionId())) {
                queryNewMessages(currentSession.getSessionId());
                LOG.info("onRecvNewMsgNotify:" + msgNotify.msg_seq + ":" + msgNotify.session_id);
            }
        } catch (Exception e) {
            // Any failure, including a parse error, is printed and dropped.
            e.printStackTrace();
        }
    }

    private void onGuildMsgNotify(byte[] body) {
        LOG.info("onReceiveGuildMsg:" + body);

        try {
            ReceivedXDGHGuildMsgNotify msgNotify = WireHolder.getInstance().parseFrom(body, ReceivedXDGHGuildMsgNotify.class);
            // 通知监听者
            if (msgNotify != null) {
                dispatchGuildMsg(msgNotify);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnGXGuildBroadcastReceiveListener {

        public void onGuildMsg(ReceivedXDGHGuildMsgNotify msgNotify);
    }

    /**
     * Weakly held, like noReadListeners.
     */
    private WeakHashSet<OnGXGuildBroadcastReceiveListener> guildBroadcastListeners = new WeakHashSet<OnGXGuildBroadcastReceiveListener>();

    public void addGuildListener(OnGXGuildBroadcastReceiveListener listener) {
        guildBroadcastListeners.add(listener);
    }

    public void removeGuildListener(OnGXGuildBroadcastReceiveListener listener) {
        guildBroadcastListeners.remove(listener);
    }

    private void dispatchGuildMsg(ReceivedXDGHGuildMsgNotify msgNotify) {
        for (OnGXGuildBroadcastReceiveListener listener : guildBroadcastListeners) {
            listener.onGuildMsg(msgNotify);
        }
    }

    /**
     * 发送聊天消息回调
     */
    public interface SendChatMessageCallback {
        /**
         * 发送成功
         *
         * @param result2
         * @param msgSeq2
         */
        public void onSendSuccess(int result2, long msgSeq2);

        /**
         * 发送失败
         *
         * @param code
         * @param message
         */
        public void onSendError(int code, String message);
    }

    /**
     * 拉取Session回调
     */
    public interface QueryChatSessionCallback {
        /**
         * 拉取回调
         *
         * @param session
         */
        public void onSession(ChatSession session);

        /**
         * 消息拉取错误
         *
         * @param code
         * @param message
         */
        public void onError(Integer code, String message);
    }
}
