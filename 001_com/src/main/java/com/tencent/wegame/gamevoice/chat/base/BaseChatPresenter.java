/*
 * Holds the chat's displayed ChatItem list and an id-to-Msg map, keeps both in step as messages
 * are set, inserted, updated or deleted, and reports each change to its BaseChatInterface view.
 * The constructor registers with the view and the event bus; bindContext then attaches the
 * ChatContext and starts following the current user, and release undoes these links. Images go out
 * in two steps: first shown locally and uploaded, then sent again through the ImageHelper
 * callback. A bit mask of permission flags answers hasPermission.
 */
package com.tencent.wegame.gamevoice.chat.base;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.eventbus.TopicSubscribe;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.Callback;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.NetworkStateUtils;
import com.tencent.wegame.common.utils.NumberUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.entity.MsgModel;
import com.tencent.wegame.gamevoice.chat.entity.extra.ImageExt;
import com.tencent.wegame.gamevoice.chat.props.ChatContext;
import com.tencent.wegame.gamevoice.chat.scene.VoiceChatFragment;
import com.tencent.wegame.gamevoice.chat.tools.IPermission;
import com.tencent.wegame.gamevoice.chat.tools.ImageHelper;
import com.tencent.wegame.gamevoice.chat.tools.MsgBuilder;
import com.tencent.wegame.gamevoice.floatinglayer.FloatingLayer;
import com.tencent.wegame.greendao.model.Msg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseChatPresenter implements IPermission {

    /**
     * Follows the user LiveData while registered; a null value keeps the previous user.
     */
    private Observer userObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object o) {
            updateUser((UserServiceProtocol.User) o);
        }

        public void updateUser(@Nullable UserServiceProtocol.User user1) {
            if (user1 != null) {
                user = user1;
            }
        }
    };

    /**
     * view接口
     */
    protected BaseChatInterface view;

    /**
     * 展示的chatItem列表
     */
    private final List<ChatItem> chatItems = new ArrayList<>();

    /**
     * Maps message id to Msg. isNewMsg reads it to skip ids already shown, and removeMsgById looks
     * messages up in it.
     */
    protected Map<Long, Msg> msgMap = new HashMap<>();

    /**
     * 用来显示的context
     */
    protected @Nullable
    Context context;

    /**
     * 聊天上下文内容
     */
    protected @Nullable
    ChatContext chatContext;

    /**
     * 当前用户
     */
    protected UserServiceProtocol.User user;

    /**
     * Receives Msg objects from ImageHelper after an upload and sends them without adding them to
     * the list again (needAdd false, needUpload true); any other object is ignored.
     */
    private Callback imageCallback = new Callback() {
        @Override
        public void callback(Object o) {
            if (o instanceof Msg) {
                Msg msg = (Msg) o;
                sendMsg(msg, false, true);
                TLog.i("imagehelper__", "send broadcast msg " + ((ImageExt)msg.dataExt).url);
            }
        }
    };

    public BaseChatPresenter(BaseChatInterface view) {
        this.view = view;
        // The view gets this presenter at once, and the event bus registration lets onMsgDel
        // receive DEL_CHAT_MSG events until release.
        this.view.setChatPresenter(this);
        WGEventBus.getDefault().register(this);
    }

    public void bindContext(ChatContext chatContext) {
        this.chatContext = chatContext;
        this.context = chatContext.context;
        // Reads the current user only if none is known yet; any exception from that lookup is
        // swallowed.
        if (user == null) {
            try {
                user = WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData().getValue();
            } catch (Exception e) {

            }
        }
        // Removing before observing keeps a single registration when bindContext runs again.
        WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData().removeObserver(userObserver);
        WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData().observeForever(userObserver);
        // The image upload callback is set only when the bound context is an Activity.
        if (context instanceof Activity) {
            ImageHelper.getInstance().setCallback(imageCallback);
        }
    }

    public MsgModel createMsgModel() {
        MsgModel msgModel = new MsgModel();
        // The new model carries the current user, which may still be null if none has been seen.
        msgModel.user = user;
        return msgModel;
    }

    public boolean canSend(String content) {
        if (TextUtils.isEmpty(content)) {
            showToast("请输入聊天内容");
            return false;
        } else if (!isNetworkReady()) {
            showToast("网络不可用");
            return false;
        }
        return true;
    }

    public boolean sendImages(List<String> imagePaths) {
        if (CollectionUtils.isEmpty(imagePaths)) {
            showToast("请选择图片");
            return false;
        }

        // Each path becomes its own image message. It is shown right away with needAdd true and no
        // upload, then passed to ImageHelper, whose callback later sends it with needUpload true.
        for (String imagePath : imagePaths) {
            MsgModel msgModel = createMsgModel();
            msgModel.content = imagePath;
            final Msg msg = MsgBuilder.buildImageMsg(msgModel);
            sendMsg(msg, true, false);
            ImageHelper.getInstance().uploadImage(msg);
        }

        return true;
    }

    /**
     * needAdd asks the subclass to put the message in the list, and needUpload asks it to send the
     * message, as the two image steps use them.
     */
    protected abstract void sendMsg(final Msg msg, final boolean needAdd, final boolean needUpload);

    public void release() {
        WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData().removeObserver(userObserver);
        // After release the view is null, so later list edits run without view callbacks and
        // showToast falls back to the system alert toast.
        if (view != null) {
            view = null;
        }

        if (context != null) {
            // Keeps only the application context, so isNetworkReady still has a context to use.
            context = context.getApplicationContext();
        }

        chatContext = null;
        WGEventBus.getDefault().unregister(this);
    }

    /**
     * Returns the live list rather than a copy; the fragment's adapter is built on this same
     * object.
     */
    public List<ChatItem> getChatItems() {
        return chatItems;
    }

    /**
     * 添加信息
     */
    protected void addMsg(final Msg msg) {
        addMsg(msg, false);
    }

    /**
     * Appends at the end without the duplicate check that insertMsgs uses, so position is the old
     * size; the map and the cached last id are updated after the view is told.
     */
    protected void addMsg(final Msg msg, boolean needScrollToEnd) {
        ChatItem chatItem = ChatItem.fromImMsgV2(msg);
        int position = chatItems.size();
        chatItems.add(chatItem);
        if (view != null) {
            view.onItemsInserted(position, 1, needScrollToEnd);
        }
        msgMap.put(msg.getMsgId(), msg);
        saveLastMsgId(msg);
    }

    protected void insertMsgs(int index, final List<Msg> msgs, boolean needScrollToEnd) {
        if (msgs == null || msgs.size() == 0)
            return;

        // A null or empty msgs does nothing. Only messages whose id passes isNewMsg are kept, and
        // each kept one also updates the map and the cached last id.
        List<ChatItem> insertMsgs = new ArrayList<>();
        for (Msg msg : msgs) {
            if (isNewMsg(msg.getMsgId())) {
                ChatItem chatItem = ChatItem.fromImMsgV2(msg);
                insertMsgs.add(chatItem);
                saveLastMsgId(msg);
                msgMap.put(msg.getMsgId(), msg);
            }
        }

        if (insertMsgs.size() > 0) {
            // An out-of-range index falls back to the head of the list. For example, with 5 items,
            // index 7 inserts at 0, while index 5 appends.
            if (index < 0 || index > chatItems.size()) {
                index = 0;
            }
            chatItems.addAll(index, insertMsgs);
            if (view != null) {
                view.onItemsInserted(index, insertMsgs.size(), needScrollToEnd);
            }
        }
    }

    protected void saveLastMsgId(Msg msg) {
        // Only positive ids of type 0 or 6 count. The largest such id per group is cached under
        // lastMsgId_ plus the group id, and a smaller or equal id leaves it unchanged. For
        // example, with 120 cached, id 118 keeps 120 and id 130 replaces it.
        if(msg.getMsgId() > 0 && (msg.getType() == 0 || msg.getType() == 6)){
            long lastMsgId = NumberUtils.toPrimitive(WGServiceManager.getService(CacheServiceProtocol.class).getObject("lastMsgId_"+msg.getGroupId(), Long.class));
            if(msg.getMsgId() > lastMsgId){
                TLog.i("BaseChatPresenter","saveLastMsgId type:"+msg.getType()+";msgId:"+msg.getMsgId()+";groupId:"+msg.getGroupId());
                WGServiceManager.getService(CacheServiceProtocol.class).put("lastMsgId_"+msg.getGroupId(), Long.valueOf(msg.getMsgId()));
            }
        }
    }

    @TopicSubscribe(topic = "DEL_CHAT_MSG")
    public void onMsgDel(final Msg msg) {
        if (msg != null && view != null) {
            // Synchronized on chatItems. A match is the same object or an equal non-zero id; only
            // the first match is removed, then the view redraws.
            synchronized (chatItems) {
                ChatItem targetItem = null;
                for (ChatItem item : chatItems) {
                    if (item.msg == msg || ((msg.getMsgId() == item.msg.getMsgId()) && (msg.getMsgId() != 0))) {
                        targetItem = item;
                        TLog.i("delmsgtag"," found del item, msgId "+msg.getMsgId());
                        break;
                    }
                }

                if (targetItem != null) {
                    chatItems.remove(targetItem);
                    view.notifyDataChanged(false);
                }
            }
        }
    }

    /**
     * Stores the message in the map under its id and redraws; the ChatItem list itself is not
     * changed here.
     */
    public void updateMsg(Msg msg) {
        if (msg != null) {
            msgMap.put(msg.getMsgId(), msg);
        }
        if (msg != null && view != null) {
            view.notifyDataChanged(false);
        }
    }

    /**
     * 设置现有消息,一般使用第一次初始化页面
     */
    protected void setChatItems(List<ChatItem> list, boolean needScrollToEnd) {
        // Both the map and the list are reset, so ids are deduplicated only within the given list,
        // and the first item with a given positive id wins. Unlike insertMsgs, this does not
        // update the cached last id.
        msgMap.clear();
        chatItems.clear();
        if (list != null && list.size() != 0) {
            List<ChatItem> insertMsgs = new ArrayList<>();
            for (ChatItem chatItem : list) {
                Msg msg = chatItem.msg;
                if (isNewMsg(msg.getMsgId())) {
                    insertMsgs.add(chatItem);
                    msgMap.put(msg.getMsgId(), msg);
                }
            }
            if (insertMsgs.size() > 0) {
                chatItems.addAll(insertMsgs);
                if (view != null) {
                    view.notifyDataChanged(needScrollToEnd);
                }
            }
        } else {
            // A null or empty list still redraws, which clears the screen.
            if (view != null) {
                view.notifyDataChanged(needScrollToEnd);
            }
        }
    }

    /**
     * Empty here; the fragment's pull-to-refresh calls it, so a subclass must override it to load
     * anything.
     */
    public void requestRefresh(boolean afterSend, boolean isCommand) {

    }
    /**
     * Ids of zero or below are always treated as new, because they are never matched in the map.
     */
    private boolean isNewMsg(long msgId) {
        return msgId <= 0 || !msgMap.containsKey(msgId);
    }

    public int getChatItemCount() {
        return CollectionUtils.isEmpty(chatItems) ? 0 : chatItems.size();
    }

    protected boolean isNetworkReady() {
        return NetworkStateUtils.isNetworkAvailable(context);
    }

    public UserServiceProtocol.User getCurrentUser() {
        return user;
    }

    /**
     * 拥有的权限为1.
     */
    private int flags = -1;

    /**
     * flags starts at -1, with every bit set, so each permission counts as granted until setFlag
     * clears it.
     */
    public int getFlags() {
        return flags;
    }

    /**
     * 通过flag判断某个位置是不是1
     */
    @Override
    public final boolean hasPermission(int perflag) {
        // Tests bit perflag of the mask. For example, after setFlag(2, false), flags is -5, and -5
        // & 4 is 0, so permission 2 is denied, while -5 & 1 is 1, so permission 0 still holds.
        return (getFlags() & (1 << perflag)) > 0;
    }

    /**
     * 设置flag
     */
    public void setFlag(int permMetaFlags, boolean isTrue) {
        // Sets or clears one bit; Java uses only the low five bits of the shift count, so a value
        // of 33 acts like 1.
        if (isTrue) {
            flags |= (1 << permMetaFlags);
        } else {
            flags &= ~(1 << permMetaFlags);
        }
    }

    private void showToast(CharSequence text) {
        // A VoiceChatFragment or FloatingLayer view gets the plain toast; any other view, or none,
        // gets the system alert toast.
        if (view instanceof VoiceChatFragment || view instanceof FloatingLayer) {
            WGToast.showToast(text);
        } else {
            WGToast.showSystemAlertToast(text);
        }

    }


    protected void removeMsgById(long msgId) {
        // An unknown id gives null, which onMsgDel ignores.
        Msg removeMsg = msgMap.get(msgId);
        onMsgDel(removeMsg);
    }
}
