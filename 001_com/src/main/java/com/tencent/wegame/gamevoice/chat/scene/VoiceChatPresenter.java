/*
 * Drives a voice-chat channel screen. bindContext takes the join response from the chat context
 * and initializes the voice engine; initWgRoom then joins the voice room with arguments chosen by
 * voice_type, loads history and private messages, and arms the re-entry watch. Room and chat
 * events arrive through BroadcastMsgProxy into msgSubscriber and handleSubMsgAdd, which update the
 * shared channelBean, joinChannelBean, micStatus and identity before pushing changes to the
 * VoiceRoomInterface view. Seat taps go through takeMic, first to the server and then to the
 * engine. release() must run to undo the receivers, listeners and subscriptions that the
 * constructor, initWgRoom and autoReEnterRoom register.
 */
package com.tencent.wegame.gamevoice.chat.scene;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.qt.qq.middle_roommsgsvr.MsgInfoItem;
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.AudioBean;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.ChannelRoleInfo;
import com.tencent.wegame.bean.ChannelRoleMemberList;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.bean.MicStatusItem;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.bean.MusicListBean;
import com.tencent.wegame.bean.PrivateMsgListBean;
import com.tencent.wegame.common.config.ConfigManager;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.eventbus.TopicSubscribe;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.WGProgressDialog;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.DataUtil;
import com.tencent.wegame.common.utils.DateUtil;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.NetworkStateUtils;
import com.tencent.wegame.common.utils.NumberUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.common.utils.TimeVerifier;
import com.tencent.wegame.common.utils.ViewUtils;
import com.tencent.wegame.event.ChannelInfoChangedEvent;
import com.tencent.wegame.event.CommonEvent;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.BatchGetUserServiceProtocol;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.framework.services.business.ChannelServiceProtocol;
import com.tencent.wegame.framework.services.business.GetHistoryMsgServiceProtocol;
import com.tencent.wegame.framework.services.business.GetUserChannelInfoServiceProtocol;
import com.tencent.wegame.framework.services.business.JoinChannelServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.framework.services.business.VoiceRoomServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.VoiceQuality.QualityReportManager;
import com.tencent.wegame.gamevoice.chat.base.BaseChatPresenter;
import com.tencent.wegame.gamevoice.chat.base.ChatActivity;
import com.tencent.wegame.gamevoice.chat.core.BroadcastMsgProxy;
import com.tencent.wegame.gamevoice.chat.core.IMsgSubscriber;
import com.tencent.wegame.gamevoice.chat.core.MsgEvent;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.entity.Identity;
import com.tencent.wegame.gamevoice.chat.entity.MicStatus;
import com.tencent.wegame.gamevoice.chat.entity.MsgModel;
import com.tencent.wegame.gamevoice.chat.entity.extra.MemberChangeExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.PraiseExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.QuickBattleExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.RoleChangeExt;
import com.tencent.wegame.gamevoice.chat.props.ChatContext;
import com.tencent.wegame.gamevoice.chat.tools.ChatUtil;
import com.tencent.wegame.gamevoice.chat.tools.IViewAction;
import com.tencent.wegame.gamevoice.chat.tools.MicUsersCache;
import com.tencent.wegame.gamevoice.chat.tools.MsgBuilder;
import com.tencent.wegame.gamevoice.chat.tools.MsgParser;
import com.tencent.wegame.gamevoice.chat.tools.OfflieMsgManager;
import com.tencent.wegame.gamevoice.chat.tools.PlayMusicHelper;
import com.tencent.wegame.gamevoice.chat.tools.QuickBattleHelper;
import com.tencent.wegame.gamevoice.chat.tools.RoomSelfHealingManager;
import com.tencent.wegame.gamevoice.chat.view.ChannelOperatePopWindow;
import com.tencent.wegame.gamevoice.chat.view.ChatFunctionView;
import com.tencent.wegame.gamevoice.chat.view.dialog.ChannelUpgradeTipsDialog;
import com.tencent.wegame.gamevoice.chat.view.dialog.UserCardDialog;
import com.tencent.wegame.gamevoice.components.MicDescView;
import com.tencent.wegame.gamevoice.components.MicStatusOperationPopWindow;
import com.tencent.wegame.gamevoice.floatinglayer.FloatingLayer;
import com.tencent.wegame.gamevoice.media.Voice;
import com.tencent.wegame.gamevoice.media.VoicePlayer;
import com.tencent.wegame.gamevoice.music.MusicListActivity;
import com.tencent.wegame.gamevoice.praise.PraiseManager;
import com.tencent.wegame.gamevoice.protocol.ChannelMemberListProtocol;
import com.tencent.wegame.gamevoice.protocol.ChannelPullSysProtocol;
import com.tencent.wegame.gamevoice.protocol.GetPrivateMsgListProtocol;
import com.tencent.wegame.gamevoice.protocol.RequestMicProtocol;
import com.tencent.wegame.gamevoice.protocol.TakeCPosProtocol;
import com.tencent.wegame.gamevoice.protocol.TakeMicProtocol;
import com.tencent.wegame.gamevoice.streamupdate.StreamUpdateManager;
import com.tencent.wegame.greendao.model.Msg;
import com.tencent.wegame.util.ActivityOpenHelper;
import com.tencent.wegame.util.GamejoyUtils;
import com.tencent.wgroom.Event;
import com.tencent.wgroom.RetCode;
import com.tencent.wgroom.RoomProxyV2;
import com.tencent.wgroom.Service.WGRoomServerInstance;
import com.tencent.wgroom.Service.WGSMsgBody;
import com.tencent.wgroom.Service.WGSMsgRsp;
import com.tencent.wgroom.WGRoomConst;
import com.tencent.wgroom.sdk.WGRoomCallBackListener;
import com.tencent.wgroom.sdk.WGRoomUserItem;
import com.zego.zegoliveroom.entity.ZegoStreamQuality;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This presenter acts on seat taps through onMicClick(int, MicUserInfosBean) and onMicLongClick;
 * the chat-function callbacks further down have empty bodies. Many handlers read channelBean,
 * joinChannelBean and user and return silently when any of them is null, so calls made before
 * bindContext or after release mostly do nothing.
 */
public class VoiceChatPresenter extends BaseChatPresenter implements IViewAction, ChatFunctionView
        .ChatFunctionCallback, MicDescView.MicCallback {
    private static final String TAG = "VoiceChatPresenter";

    /**
     * Set after the first-page history request in initWgRoom, so a later initWgRoom(false) from
     * reEnterRoom joins the voice room again without reloading the first page.
     */
    private boolean historyLoaded;
    /**
     * The current user's seat state. It stays null until initWgRoom calls
     * initIdentityAndMicStatus. Afterwards micChangeNotify recomputes it from seat broadcasts and
     * passes it to playMusicHelper.
     */
    private MicStatus micStatus;
    /**
     * The current user's role, derived from admin_type and user_type of the join response;
     * memberChangeNotify moves it between guest and member variants. Owner roles gate the
     * long-press seat menu, flag 0 in getFlags and the enter-room sound.
     */
    private Identity identity;
    /**
     * Join response held by the chat context. It is re-read through parseJoinChannelBean in
     * bindContext and after every successful re-entry, and the handlers below edit its member
     * list, mic_pos and room_status in place.
     */
    private JoinChannelBean joinChannelBean;
    /**
     * The channel_base_info of joinChannelBean, assigned only as a side effect of
     * parseJoinChannelBean. The broadcast handlers replace its seat lists, role map and flags in
     * place.
     */
    private ChannelBean channelBean;
    /**
     * Text snapshots of the latest seat broadcast. micChangeNotify captures them before its
     * asynchronous user lookup and compares them afterwards. If a newer broadcast changed either
     * string in the meantime, the older result is dropped instead of overwriting the newer seat
     * list.
     */
    private String micUserInfosJson, micStatusListJson;
    private QuickBattleHelper quickBattleHelper;
    private PlayMusicHelper playMusicHelper;
    /**
     * The current user's channel grade, which createMsgModel copies into every MsgModel as
     * msgType. It comes from the cache, from the server in loadUserChannelGrade, or from an
     * upgrade message.
     */
    private int channelGrade;
    /**
     * History paging cursor. bindContext seeds it with the id of the first cached chat item whose
     * id is positive. Each successful page replaces it with the server's preStartMsgId.
     */
    private long startMsgId;
    /**
     * Unread messages not yet loaded. The first page sets it from the server and caps it at 99;
     * each later page reduces it by that page's size.
     */
    private int unreadCount;
    private VoiceRoomInterface viewInterface;
    /**
     * Seat users' profiles by user id. When a seat broadcast lists only known users,
     * micChangeNotify needs no batch query.
     */
    private MicUsersCache micUsersCache = new MicUsersCache();
    /**
     * True while a re-entry join is running, and reEnterRoom refuses to start a second one. The
     * join-channel failure callback or the voice-room join callback in initWgRoom clears it.
     */
    private boolean reEnteringRoom = false;
    /**
     * Any call-state change refreshes the view through onStop2, posted one second later on the
     * main looper. The runnable rechecks viewInterface because release may have cleared it by
     * then. It is registered in the constructor and unregistered in release with LISTEN_NONE.
     */
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            MainLooper.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (viewInterface != null) {
                        viewInterface.onStop2();
                    }
                }
            }, 1 * 1000);
        }
    };

    /**
     * Periodic re-entry check: while a view is attached it calls reEnterRoom every 10 seconds.
     * reEnterRoom only acts when the engine's room id is -1, so while the room is valid each tick
     * just reposts the timer.
     */
    private final Runnable autoReEnterRunnable = new Runnable() {
        @Override
        public void run() {
            // Both calls name this same runnable. Clearing it before posting keeps at most one
            // copy queued. reEnterRoom calls stopAutoReEnter when it starts a join, but the repost
            // below queues the timer again afterwards.
            MainLooper.getInstance().removeCallbacks(VoiceChatPresenter.this.autoReEnterRunnable);
            MainLooper.getInstance().removeCallbacks(this);
            if (viewInterface != null) {
                reEnterRoom();
                MainLooper.getInstance().postDelayed(VoiceChatPresenter.this.autoReEnterRunnable, 10 * 1000);
            }
        }
    };

    /**
     * Registered by autoReEnterRoom for connectivity changes and the room-service-connected
     * action. With a view attached and a non-zero network state it asks reEnterRoom to rejoin.
     */
    private final BroadcastReceiver networkChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            TLog.e(TAG, "mNetworkChangedReceiver mViewInterface = " + VoiceChatPresenter.this
                    .viewInterface);
            if (viewInterface != null && DeviceUtils.getNetworkState(context) != 0) {
                reEnterRoom();
            }
        }
    };

    /**
     * Registered with the service manager in bindContext, so other modules that ask
     * VoiceRoomServiceProtocol get true from isInVoiceRoom().
     */
    private VoiceRoomServiceProtocol voiceRoomServiceProtocol = new VoiceRoomServiceProtocol() {
        @Override
        public boolean isInVoiceRoom() {
            return true;
        }
    };

    /**
     * Registered in the constructor for the kick-off, invalid-token and logout actions. Any of
     * them leaves the channel as a user-active quit.
     */
    private final BroadcastReceiver kickOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            TLog.e(TAG, "mKickOffReceiver onReceive action = " + intent.getAction());
            quitChannel(true);
        }
    };

    /**
     * Position in the loaded list where unread messages begin, or -1 when no position is tracked.
     * requestRefresh sets it, loadMoreMsg reports it, and clearNewMsgCount resets it.
     */
    private int unreadOffset = -1;
    /**
     * True only after a first page that held fewer messages than the unread count. loadMoreMsg
     * consumes it.
     */
    private boolean hasMoreHistory = false;

    /**
     * Registers the phone-state listener and the kick-off receiver against the application, so
     * they outlive any activity. release undoes both and must be called once the presenter is
     * discarded.
     */
    public VoiceChatPresenter(VoiceRoomInterface viewInterface) {
        super(viewInterface);
        TLog.e(TAG, "new VoiceChatPresenter VoiceRoomInterface = " + viewInterface);
        this.viewInterface = viewInterface;
        TelephonyManager tm = (TelephonyManager) ContextHolder.getApplication().getSystemService
                (Context.TELEPHONY_SERVICE);
        if (tm != null) {
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        IntentFilter kickOffFilter = new IntentFilter("WGAccessInstance_Kick_Off");
        kickOffFilter.addAction("WGAccessInstance_Invalid_Token");
        kickOffFilter.addAction(WGActivity.Companion.getLogoutAction());
        ContextHolder.getApplicationContext().registerReceiver(kickOffReceiver,
                kickOffFilter);
    }

    public int getUnreadOffset() {
        return unreadOffset;
    }

    /**
     * Called once the new messages were shown: no new-message position is tracked any more.
     */
    public void clearNewMsgCount() {
        unreadOffset = -1;
    }


    /**
     * Loads one more history page only while unread messages remain, the cursor is positive and
     * hasMoreHistory is set. The flag is cleared before the request, and only a first-page load
     * sets it again, so this path fetches at most one extra page per first page. Otherwise the
     * controls are re-enabled and a positive stored offset is handed to the view.
     */
    public void loadMoreMsg() {
        if (unreadCount > 0 && startMsgId > 0 && hasMoreHistory) {
            hasMoreHistory = false;
            requestRefresh(false, true);
        } else {
            viewInterface.setControlsEnabled(true, false);
            if (unreadOffset > 0) {
                viewInterface.onCountChanged(unreadOffset);
            }
        }
    }

    /**
     * Requests one page of channel history from GetHistoryMsgServiceProtocol, starting at
     * startMsgId. Only the first page sends the last message id cached under
     * "lastMsgId_<voice_room_id>"; later pages send 0. With loadAllUnReadMsg the success callback
     * keeps requesting pages until the unread count or the cursor is no longer positive. On both
     * success and failure, a first-page request goes on to getPrivateMsgList.
     */
    @Override
    public void requestRefresh(final boolean isFirstPage, final boolean loadAllUnReadMsg) {
        // Without a parsed join response nothing can be requested, so the view's controls are
        // released the same way a finished load releases them.
        if (channelBean == null || joinChannelBean == null) {
            viewInterface.setControlsEnabled(true, false);
            return;
        }

        final long channelId = channelBean.voice_room_id;
        long lastMsgId = 0L;
        if (isFirstPage) {
            lastMsgId = NumberUtils.toPrimitive(WGServiceManager.getService(CacheServiceProtocol.class)
                    .getObject("lastMsgId_" + channelId, Long.class));
        }
        TLog.i(TAG, "loadHistoryMsg isFirstPage:" + isFirstPage + ";loadAllUnReadMsg:" + loadAllUnReadMsg + ";startMsgId:" + startMsgId + ";lastMsgId:" + lastMsgId + ";roomId:" + channelId);
        WGServiceManager.getService(GetHistoryMsgServiceProtocol.class).getHistoryMsg
                (channelBean.channel_id, channelId, joinChannelBean.voice_type, startMsgId, lastMsgId, 0,
                        NumberUtils.parseLong(GamejoyUtils.getCurrentUserId()),
                        joinChannelBean.user_type, joinChannelBean.admin_type, new
                                GetHistoryMsgServiceProtocol.ResultCallback<MsgInfoItem>() {
                                    @Override
                                    public void onSuccess(List<MsgInfoItem> list, final int unReadCnt, long
                                            preStartMsgId) {
                                        TLog.i(TAG, "loadHistoryMsg onSuccess unreadCount:" + unReadCnt
                                                + ";nextStartId:" + preStartMsgId + ";listSize:" + NumberUtils.toString
                                                (list != null ? list.size() : 0));
                                        // The view may have been released while the request ran.
                                        // In that case the page is discarded and startMsgId stays
                                        // unchanged.
                                        if (viewInterface == null) {
                                            TLog.e(TAG, "loadHistoryMsg onSuccess mViewInterface == null");
                                            return;
                                        }
                                        List<Msg> msgList = new ArrayList<Msg>();
                                        if (!CollectionUtils.isEmpty(list)) {
                                            for (MsgInfoItem msgInfoItem : list) {
                                                msgList.add(MsgParser.buildFromMsgInfo(msgInfoItem));
                                            }
                                            // On the first page, an empty message with id -1 is
                                            // appended after the history before the batch is
                                            // inserted at index 0. isFirstPage is passed on to
                                            // insertMsgs.
                                            if (isFirstPage) {
                                                Msg msg = MsgBuilder.buildEmptyMsg();
                                                msg.setMsgId(-1L);
                                                msgList.add(msg);
                                            }
                                            insertMsgs(0, msgList, isFirstPage);

                                            // First-page example: 20 messages with unReadCnt 5
                                            // give unreadCount 5 and unreadOffset 15, the index
                                            // where the unread run starts; hasMoreHistory is 21 <
                                            // 5, false, because msgList includes the marker. With
                                            // unReadCnt 150 the count is capped to 99,
                                            // hasMoreHistory is 21 < 150, true, and unreadOffset
                                            // becomes 20 - 99 = -79 until a later page takes
                                            // unreadCount to zero or below.
                                            if (isFirstPage) {
                                                //第一页
                                                unreadCount = unReadCnt;
                                                hasMoreHistory = msgList.size() < unReadCnt;
                                                if (unreadCount > 99) {
                                                    unreadCount = 99;
                                                }
                                                if (unreadCount > 0) {
                                                    unreadOffset = list.size() - unreadCount;
                                                }
                                            } else {
                                                //非第一页
                                                if (unreadCount > 0) {
                                                    unreadCount = unreadCount - list.size();
                                                }
                                                // Later-page example: unreadCount 5 and a page of 20
                                                // give -15, so unreadOffset becomes 15, where the
                                                // unread run begins in the page just inserted at the
                                                // top. Exactly 0 gives offset 0.
                                                if (unreadCount <= 0) {
                                                    unreadOffset = unreadCount < 0 ? unreadCount * -1 : unreadCount;
                                                    if (unreadOffset < 0) {
                                                        unreadOffset = 0;
                                                    }
                                                }
                                            }
                                            // The server's preStartMsgId becomes the cursor for
                                            // the next page. A non-positive value stops the
                                            // loadAllUnReadMsg loop below, makes loadMoreMsg skip
                                            // fetching, and passes false as the first argument to
                                            // setControlsEnabled.
                                            startMsgId = preStartMsgId;
                                        } else {
                                            //总共没有加载到消息
                                            unreadCount = 0;
                                        }
                                        // When all unread messages are wanted, the next page is
                                        // requested at once with the same flag and without
                                        // touching the controls. The chain ends when unreadCount
                                        // or the cursor is no longer positive.
                                        if (loadAllUnReadMsg && unreadCount > 0 && preStartMsgId > 0) {
                                            requestRefresh(false, loadAllUnReadMsg);
                                        } else {
                                            if (viewInterface != null) {
                                                viewInterface.setControlsEnabled(preStartMsgId > 0,
                                                        loadAllUnReadMsg);
                                                if (viewInterface != null && isFirstPage) {
                                                    // The view receives the raw server count, not the
                                                    // value capped at 99, and only 500 ms later. The
                                                    // runnable rechecks viewInterface because release
                                                    // can happen in between.
                                                    MainLooper.getInstance().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (viewInterface != null) {
                                                                viewInterface.onCountChanged(unReadCnt);
                                                            }
                                                        }
                                                    }, 500);
                                                }
                                            }
                                        }

                                        // Private messages are fetched only after the first page,
                                        // and after its failure too. insertMsgs has already put
                                        // the history at the top, so the private messages land
                                        // after it.
                                        if (isFirstPage) {
                                            getPrivateMsgList();
                                        }
                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        TLog.i(TAG, "loadHistoryMsg GetHistoryMsgServiceProtocol " +
                                                "onFailed");
                                        if (viewInterface != null) {
                                            viewInterface.setControlsEnabled(true, false);
                                        }
                                        // A failed load forgets the unread count. Only a manual
                                        // later-page load reports the failure to the user, with
                                        // the server's text when there is one.
                                        unreadCount = 0;
                                        if (!isFirstPage && !loadAllUnReadMsg) {
                                            showToast(TextUtils.isEmpty(msg) ? "拉取消息失败," +
                                                    "请稍后再试！" : msg);
                                        }
                                        if (isFirstPage) {
                                            getPrivateMsgList();
                                        }
                                    }
                                });
    }

    private void updateTextTips() {

    }

    /**
     * Re-joins the channel after the voice engine has left the room, which shows as room id -1.
     * Without a chat context it just quits. Otherwise, unless a re-entry is already running or the
     * network is down, it asks JoinChannelServiceProtocol to join again. On success it
     * re-initializes the engine and calls initWgRoom(false) to rejoin the voice room. While the
     * room id is valid nothing happens.
     */
    private void reEnterRoom() {
        // Room gone and no chat context to rebuild from: the channel is left as a user-active
        // quit.
        if (WGRoomServerInstance.getInstance().getRoomId() == -1L && (chatContext == null || chatContext.context == null)) {
            TLog.i(TAG, "reEnterRoom quitChannel");
            quitChannel(true);
        } else if (!reEnteringRoom && WGRoomServerInstance.getInstance().getRoomId() == -1L
                && NetworkStateUtils.isNetworkAvailable(ContextHolder.getApplication())) {
            TLog.i(TAG, "reEnterRoom reEnteringRoom = " + reEnteringRoom
                    + " WGRoomServerInstance.getInstance().getRoomId() = "
                    + WGRoomServerInstance.getInstance().getRoomId() + " isNetworkAvailable = "
                    + NetworkStateUtils.isNetworkAvailable(ContextHolder.getApplication()));
            reEnteringRoom = true;
            // The timer and the network receiver are stopped while the join runs. On success, the
            // voice-room join callback in initWgRoom re-arms them through autoReEnterRoom.
            stopAutoReEnter();
            // The seat saved under "MIC_POS" by RoomSelfHealingManager is sent with the join. The
            // success path compares it with the seat in the new response.
            final Integer micPos = WGServiceManager.getService(CacheServiceProtocol.class).getObject("MIC_POS", Integer.class);
            TLog.i(TAG, "重新进房拉取数据 mViewInterface = " + viewInterface);
            WGServiceManager.getService(JoinChannelServiceProtocol.class).joinChannel(user.getUserId(),
                    channelBean.channel_id, "", false, 1, micPos, new JoinChannelServiceProtocol.ResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            TLog.i(TAG, "重新进房拉取数据成功");
                            JoinChannelBean bean = null;
                            // An unparsable response leaves bean null and is handled below like a
                            // response without channel data: a failure tip and a quit.
                            try {
                                bean = new Gson().fromJson(result, JoinChannelBean.class);
                            } catch (Throwable e) {
                            }
                            if (bean != null && bean.channel_base_info != null) {
                                if (viewInterface == null) {
                                    TLog.e(TAG, "reEnterRoom mViewInterface == null");
                                } else {
                                    TLog.e(TAG, "onMsgAdd 进入频道成功 " + getDebugInfo());
                                    addMsg(MsgBuilder.buildTipMsg("进入频道成功  "
                                            + context.getString(R.string.time_desc,
                                            DateUtil.getTime(TimeVerifier.getRealTime(), "HH:mm:ss"))));
                                    // The new response replaces the chat context's data and is
                                    // parsed again, which also replaces channelBean with its
                                    // channel_base_info.
                                    chatContext.props.data = bean;
                                    joinChannelBean = parseJoinChannelBean();
                                    TLog.i(TAG, "重新进房 mic_pos = " + bean.mic_pos);
                                    // The user had a seat before, but the new response gives none.
                                    // Users who are neither owner nor member are told they must
                                    // request a seat again; owners and members are told the seat
                                    // is taken and they can request another empty one.
                                    if (micPos.intValue() > 0 && bean.mic_pos <= 0) {
                                        Identity newIdentity = Identity.micUserType2Identity(bean.admin_type == 1, bean.user_type);
                                        if (!newIdentity.isOwner() && !newIdentity.isMember()) {
                                            addMsg(MsgBuilder.buildTipMsg("您不是房主/成员，重进房需要重新申请麦位哦~  "
                                                    + context.getString(R.string.time_desc,
                                                    DateUtil.getTime(TimeVerifier.getRealTime(), "HH:mm:ss"))));
                                        } else {
                                            addMsg(MsgBuilder.buildTipMsg("麦位已被占用，可以申请其他空麦位哦~  "
                                                    + context.getString(R.string.time_desc,
                                                    DateUtil.getTime(TimeVerifier.getRealTime(), "HH:mm:ss"))));
                                        }
                                    }
                                    // The engine is initialized again for the engine type named by
                                    // the new response. initWgRoom(false) then sends a fresh
                                    // voice-room join with the new token data.
                                    WGRoomServerInstance.getInstance().initEngine(joinChannelBean.getVoiceEngine(),
                                            new Function1<Integer, Unit>() {
                                                @Override
                                                public Unit invoke(Integer unused) {
                                                    initWgRoom(false);
                                                    TLog.i(TAG, "VoiceChatPresenter reEnterRoom , initEngine finished ");
                                                    return null;
                                                }
                                            });
                                }
                            } else {
                                addMsg(MsgBuilder.buildTipMsg("进入频道失败  "
                                        + context.getString(R.string.time_desc,
                                        DateUtil.getTime(TimeVerifier.getRealTime(), "HH:mm:ss"))));
                                TLog.e(TAG, "reEnterRoom joinChannelBean == null");
                                quitChannel(true);
                            }
                        }

                        @Override
                        public void onFailed(int errCode, String errMsg) {
                            // Clearing the flag lets a later reEnterRoom call try again. Codes -5
                            // and -1 keep the user in the channel; any other failure code quits.
                            reEnteringRoom = false;
                            TLog.e(TAG, "重新进房拉取数据失败 errCode = " + errCode + " errMsg = " + errMsg);
                            if (errCode != -5 && errCode != -1) {
                                quitChannel(true);
                            }
                        }
                    });
        }
    }

    /**
     * Order matters here. super.bindContext supplies context, chatContext and user.
     * parseJoinChannelBean then fills joinChannelBean and channelBean, which the helpers,
     * initWgRoom and createMsgModel read. Cached chat items are restored first, and startMsgId is
     * seeded from them.
     */
    @Override
    public void bindContext(ChatContext chatContext) {
        TLog.e(TAG, "init chatContext = " + chatContext);
        super.bindContext(chatContext);
        this.joinChannelBean = parseJoinChannelBean();
        quickBattleHelper = new QuickBattleHelper(context, this);
        this.playMusicHelper = new PlayMusicHelper(context, this);
        this.setChatItems(getCachedChatItems(), true);
        // The loop stops at the first item with a positive id; items without one are skipped, and
        // the cursor stays 0 if none has one.
        for (ChatItem item : getChatItems()) {
            if (item.msg != null && item.msg.getMsgId() > 0) {
                this.startMsgId = item.msg.getMsgId();
                break;
            }
        }

        // reIn comes from the chat context props, which initWgRoom sets to true after its join
        // request. On a later bind it makes initWgRoom skip the join and this callback skip the
        // intro tips.
        final boolean reIn = this.chatContext != null && this.chatContext.props != null ? this.chatContext.props.reIn : false;
        // initEngine completes asynchronously, so everything that needs the engine runs in its
        // callback. Offline messages are added after the tips that initTipsMsg adds synchronously.
        WGRoomServerInstance.getInstance().initEngine(this.joinChannelBean.getVoiceEngine(), new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer unused) {
                initWgRoom(reIn);
                if (!reIn) {
                    // 重进不需要进行提醒和展示
                    initTipsMsg();
                }
                loadOfflineMsgs();
                TLog.i(TAG, "VoiceChatPresenter init presenter , initEngine finished.  rein = " + reIn);
                return null;
            }
        });

        WGServiceManager.getInstance().registerInstance(VoiceRoomServiceProtocol.class,
                voiceRoomServiceProtocol);
    }

    /**
     * viewInterface is cleared first, because the pending callbacks check it and stop touching the
     * view once it is null. The receivers, listeners and subscription registered by the
     * constructor, initWgRoom and autoReEnterRoom are removed here, and the helpers, chat context
     * and context are dropped.
     */
    @Override
    public void release() {
        TLog.e(TAG, "detachView " + getDebugInfo());
        super.release();

        this.viewInterface = null;
        WGRoomServerInstance.getInstance().removeRoomCallBackListener(roomCallBackListener);
        subscribeMsg(false);
        //取消注册回调
        TelephonyManager tm = (TelephonyManager) ContextHolder.getApplication().getSystemService
                (Context.TELEPHONY_SERVICE);
        if (tm != null) {
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example on a second release. The exception is ignored.
        try {
            ContextHolder.getApplicationContext().unregisterReceiver(kickOffReceiver);
        } catch (Exception e) {

        }
        stopAutoReEnter();
        this.quickBattleHelper = null;
        this.playMusicHelper = null;
        chatContext = null;
        context = null;
        VoicePlayer.getInstance().release();
        ContextHolder.watch(this);
    }

    /**
     * Flag 0 is recomputed on every call: set for OWNER, OWNER_ADMIN, MEMBER and MEMBER_ADMIN, and
     * cleared for any other identity, including null.
     */
    @Override
    public int getFlags() {
        setFlag(0, identity == Identity.OWNER_ADMIN || identity == Identity.OWNER
                || identity == Identity.MEMBER || identity == Identity.MEMBER_ADMIN);
        return super.getFlags();
    }

    /**
     * Beyond the base checks, returns true whenever it handled the input, whether the input was
     * sent as chat or passed to the quick-battle helper. False means nothing was sent; blank input
     * also gets a toast.
     */
    @Override
    public boolean canSend(String content) {
        if (!super.canSend(content)) {
            return false;
        }
        if (channelBean == null || user == null) {
            return false;
        }

        // replaceAll works on non-overlapping matches, so the loop repeats it: "\n\n\n" becomes
        // "\n\n" on the first pass and "\n" on the second.
        while (content.contains("\n\n")) {
            content = content.replaceAll("\n\n", "\n");
        }
        String trimContent = content.trim();
        // On the C position, text that DataUtil accepts as a valid schema link is handed to
        // quickBattleHelper.checkInputLink and is not sent as a chat message.
        if (micStatus == MicStatus.CPOSITION && DataUtil.isValidSchemas(trimContent) &&
                quickBattleHelper != null) {
            quickBattleHelper.checkInputLink(trimContent);
            TLog.d(TAG, "attemptToSendInputLink , is valid schemas " + trimContent);
        } else {
            // The blank check works on a copy in which runs of spaces collapse to one, so "   "
            // ends as " " and is rejected, as is a lone "\n". The message itself is built from
            // content, which keeps its spaces.
            String spaceCollapsed = content;
            while (spaceCollapsed.contains("  ")) {
                spaceCollapsed = spaceCollapsed.replaceAll("  ", " ");
            }
            if (" ".equals(spaceCollapsed) || "\n".equals(spaceCollapsed)) {
                showToast("输入内容不能为空");
                return false;
            }
            // The model carries channelGrade and the voice room id from createMsgModel. sendMsg
            // both shows it locally and broadcasts it.
            MsgModel model = createMsgModel();
            model.content = content;
            Msg msg = MsgBuilder.buildTextMsg(model);
            sendMsg(msg, true, true);
        }
        return true;
    }

    /**
     * addLocal dispatches MSG_ADD through BroadcastMsgProxy, which reaches msgSubscriber and ends
     * in addMsg when handleSubMsgAdd lists that type. broadcast sends the body through the room
     * server. The callback stamps the server id and time and sets the status, then dispatches
     * MSG_MOD so every subscriber, this presenter included, updates the entry.
     */
    @Override
    public void sendMsg(final Msg msg, boolean addLocal, boolean broadcast) {
        TLog.i(TAG, "addOrSendMsg msg = " + (msg != null ? msg.getContent() : msg) + " addLocal =" +
                " " + addLocal + " broadcast = " + broadcast);
        if (addLocal) {
            BroadcastMsgProxy.getInstance().dispatchMsg(MsgEvent.MSG_ADD, msg);
            if (viewInterface != null) {
                viewInterface.notifyDataChanged(true);
            }
        }
        if (broadcast) {
            WGSMsgBody body = ChatUtil.buildMsgBody(msg);
            WGRoomServerInstance.getInstance().sendBroadcast(body, new Function2<Integer, WGSMsgRsp,
                    Unit>() {
                @Override
                public Unit invoke(Integer code, WGSMsgRsp result) {
                    // Status rules: -2 for any non-zero code; 0 on success; -4 when the server
                    // answers with its dirty-words result. A zero code with a null result gives
                    // status 0 without an id or time.
                    int stat = -2;
                    if (code == 0) {
                        stat = 0;
                        if (result != null) {
                            msg.setMsgId(result.msgId);
                            msg.setTime(result.timestamp);
                            if (result.result == WGSMsgRsp.dirtyWordsResultCode) {
                                stat = -4;
                            }
                        }
                    }
                    msg.setStatus(stat);
                    BroadcastMsgProxy.getInstance().dispatchMsg(MsgEvent.MSG_MOD, msg);
                    updateMsg(msg);
                    TLog.i(TAG, result != null ? result.toString() : "null");
                    return null;
                }
            });
        }
    }

    /**
     * Resending goes through the same path as sending.
     */
    @Override
    public void updateMsgState(final Msg msg, boolean addLocal, boolean broadcast) {
        sendMsg(msg, addLocal, broadcast);
    }

    /**
     * The model's time field is filled with the voice room id, or 0 without a channel; msgType
     * carries channelGrade.
     */
    @Override
    public MsgModel createMsgModel() {
        MsgModel model = super.createMsgModel();
        model.msgType = channelGrade;
        model.time = channelBean != null ? channelBean.voice_room_id : 0L;
        return model;
    }

    /**
     * After a successful join, tells the voice engine who sits where, as
     * {"mic_user_infos":[{"user_id","third_id","mic_pos"}]}. third_id comes from ext_info, the
     * same field completeMicUserInfo fills from third_id. JSON errors are swallowed, and then
     * nothing is sent.
     */
    private void syncMicUsersToRoom() {
        if (this.joinChannelBean == null || joinChannelBean.channel_base_info == null || joinChannelBean
                .channel_base_info.mic_user_infos == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray array = new JSONArray();
            for (MicUserInfosBean bean : joinChannelBean.channel_base_info.mic_user_infos) {
                JSONObject object = new JSONObject();
                object.put("user_id", bean.user_id);
                object.put("third_id", bean.ext_info);
                object.put("mic_pos", bean.mic_pos);
                array.put(object);
            }
            jsonObject.put("mic_user_infos", array);
            WGRoomServerInstance.getInstance().micChangeNotify(jsonObject.toString());
        } catch (Exception e) {

        }
    }

    /**
     * Needs the chat context, user, join response, channel and view; if any is missing it returns
     * without doing anything. With reIn false it sends the voice-room join; with reIn true it only
     * re-arms the re-entry watch. In both cases it re-registers the room callback listener and
     * refreshes the seats, controls, request-seat countdown, room status and channel grade.
     */
    private void initWgRoom(final boolean reIn) {
        if (chatContext == null || chatContext.context == null || user == null || joinChannelBean == null
                || channelBean == null || viewInterface == null) return;

        TLog.e(TAG, "initWgRoom reIn = " + reIn);
        // Identity and seat state are derived from the current join response before the message
        // subscription below starts delivering the seat and member broadcasts that change them.
        this.initIdentityAndMicStatus();
        requestChannelMembers();
        subscribeMsg(true);
        if (!reIn) {
            long roomId = channelBean.voice_room_id;
            // Role example: mic_pos 0, or a value above ChannelBean.MicMode.maxMicNum(), joins as
            // Audience. mic_pos from 1 up to that maximum joins as Anchor.
            int role = WGRoomConst.GCloudVoiceMemberRole.Audience.getCode();
            if (joinChannelBean.mic_pos > 0 && joinChannelBean.mic_pos <= ChannelBean
                    .MicMode.maxMicNum()) {
                role = WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode();
            }

            // The extras carry the channel id twice: once under the room id as key and once under
            // "channel_id". Latency and bit-rate settings are added when the response has
            // zego_app_info, and voice_type 5 later adds sk and sign.
            Map<String, String> map = new HashMap<>();
            map.put(roomId + "", channelBean.channel_id + "");
            map.put("channel_id", channelBean.channel_id + "");
            if (this.joinChannelBean.zego_app_info != null) {
                map.put("latency_mode", this.joinChannelBean.zego_app_info.latency_mode + "");
                map.put("audio_bit_rate", this.joinChannelBean.zego_app_info.audio_bit_rate + "");
            }
            TLog.i(TAG, "start joinRoom voice_room_id = " + roomId + " role = " + role +
                    getDebugInfo());
            // History is requested only on this presenter's first join; historyLoaded keeps
            // re-joins from loading the first page again.
            if (!historyLoaded) {
                requestRefresh(true, false);
                historyLoaded = true;
            }
            // Join result handler. On every call it posts a JoinRoomEvent with the code and extras
            // on the default EventBus and clears reEnteringRoom. A non-zero code shows the
            // server's errorMsg, or the code, and quits as not user-active. Zero starts stream
            // reporting for the ZEGO engine, refreshes the view, arms the re-entry watch and sends
            // the seat list to the engine.
            Function2<Integer, Map<String, String>, Unit> callBackFinished = new
                    Function2<Integer, Map<String, String>, Unit>() {
                @Override
                public Unit invoke(Integer integer, Map<String, String> stringStringMap) {
                    Event.JoinRoomEvent joinRoomEvent = new Event.JoinRoomEvent();
                    joinRoomEvent.extras = stringStringMap;
                    joinRoomEvent.type = integer;
                    EventBus.getDefault().post(joinRoomEvent);
                    reEnteringRoom = false;
                    TLog.i(TAG, "joinRoom callback integer = " + integer +
                            " WGRoomServerInstance.roomId = " + WGRoomServerInstance
                            .getInstance().getRoomId());
                    if (integer != 0) {  //error
                        if (stringStringMap != null && stringStringMap.containsKey("errorMsg")) {
                            showToast(stringStringMap.get("errorMsg"));
                        } else {
                            showToast("进入语音房间失败 code = " + integer);
                        }
                        TLog.e(TAG, "下麦原因 " + "进入房间失败 " + "fail code = " + integer + "" +
                                getDebugInfo());
                        quitChannel(false);
                    } else {
                        if (joinChannelBean.getVoiceEngine() == RoomProxyV2.VoiceEngine.ZEGO) {
                            StreamUpdateManager.start(user.getUserId(), channelBean.channel_id,
                                    joinChannelBean.voice_type, joinChannelBean.common_room_id);
                        }
                        if (viewInterface != null) {
                            viewInterface.onStop2();
                        }
                        autoReEnterRoom();
                        syncMicUsersToRoom();
                    }
                    return null;
                }
            };

            MusicListActivity.sShowNetTip = false;
            // Each voice_type needs different join arguments. Type 0 passes the join timestamp and
            // gvoice_token. Type 2 passes the app id and key from zego_app_info. Types 3, 4 and 5
            // pass common_room_id, and type 5 also requires a non-empty sign and sk. A type 2
            // response without zego_app_info, a type 5 without signature data, or any other type
            // shows a toast and quits.
            if (joinChannelBean.voice_type == 0) {
                WGRoomServerInstance.getInstance().joinRoom(user.getUserId(), roomId, 0, joinChannelBean
                        .timestamp, "", role, joinChannelBean.gvoice_token, map, callBackFinished);
            } else if (joinChannelBean.voice_type == 2 && joinChannelBean
                    .zego_app_info != null) {
                WGRoomServerInstance.getInstance().joinRoom(user.getUserId(), roomId, 0, joinChannelBean
                                .zego_app_info.getAppID(), joinChannelBean.zego_app_info.app_key, role,
                        joinChannelBean.common_room_id, map, callBackFinished);
            } else if (joinChannelBean.voice_type == 3) {
                WGRoomServerInstance.getInstance().joinRoom(user.getUserId(), roomId, 0, 0L, "", role,
                        joinChannelBean.common_room_id, map, callBackFinished);
            } else if (joinChannelBean.voice_type == 4) {
                WGRoomServerInstance.getInstance().joinRoom(user.getUserId(), roomId, 0, 0L, "", role,
                        joinChannelBean.common_room_id, map, callBackFinished);
            } else if (joinChannelBean.voice_type == 5) {
                if (joinChannelBean.qt_voice_sign_info == null || TextUtils.isEmpty(joinChannelBean
                        .qt_voice_sign_info.sign) || TextUtils.isEmpty(joinChannelBean
                        .qt_voice_sign_info.sk)) {
                    showToast("进房参数异常");
                    quitChannel(true);
                } else {
                    map.put("sk", joinChannelBean.qt_voice_sign_info.sk);
                    map.put("sign", joinChannelBean.qt_voice_sign_info.sign);

                    WGRoomServerInstance.getInstance().joinRoom(user.getUserId(), roomId, 0, 0L, "", role,
                            joinChannelBean.common_room_id, map, callBackFinished);
                }
            } else {
                showToast("语音类型异常 voice_type = " + joinChannelBean.voice_type);
                quitChannel(true);
            }

            // Marked even when a branch above refused to join. A later bindContext with these
            // props then treats the session as already joined.
            if (chatContext != null && chatContext.props != null) {
                chatContext.props.reIn = true;
            }
        } else {
            autoReEnterRoom();
        }

        // Removing before adding keeps a single registration when initWgRoom runs again after
        // re-entry.
        WGRoomServerInstance.getInstance().removeRoomCallBackListener(roomCallBackListener);
        WGRoomServerInstance.getInstance().addRoomCallBackListener(roomCallBackListener);

        // showTips is true only here, on initialization. Broadcasts and failed seat requests
        // refresh with false.
        refreshMicView(viewInterface, channelBean.mic_user_infos, channelBean.mic_status_list, true, channelBean
                .mic_pos_num);
        viewInterface.notifyDataChanged(true);
        viewInterface.onStop2();
        viewInterface.onTimeUpdated(getRequestMicRemainingMs());
        updateRoomStatus();
        // Allows two retries, so at most three server requests when the grade is not cached.
        loadUserChannelGrade(2);
        viewInterface.onResume2();
    }

    /**
     * Undoes autoReEnterRoom. The receiver may not be registered, for example on the first call
     * from autoReEnterRoom or from release, and the resulting IllegalArgumentException is ignored.
     */
    private void stopAutoReEnter() {
        try {
            ContextHolder.getApplication().unregisterReceiver(networkChangedReceiver);
        } catch (Exception e) {

        }
        MainLooper.getInstance().removeCallbacks(autoReEnterRunnable);
    }

    /**
     * Arms both re-entry triggers, the connectivity and room-service receiver and the 10-second
     * timer. Calling stopAutoReEnter first keeps the receiver registered once and the timer queued
     * once. Nothing is armed without a view.
     */
    private void autoReEnterRoom() {
        TLog.i(TAG, "autoReEnterRoom" + getDebugInfo());
        stopAutoReEnter();
        if (viewInterface != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            filter.addAction("ROOMSERVICE_CONNECTED");
            ContextHolder.getApplication().registerReceiver(networkChangedReceiver, filter);
            MainLooper.getInstance().postDelayed(autoReEnterRunnable, 10 * 1000);
        }
    }

    /**
     * Adds the introductory messages after a first join. It starts with the channel notice. For
     * OWNER and OWNER_ADMIN it adds a hint when online_number is 1, and a voice-signature hint
     * when there is no signature or its voice_id is empty; status 2 gets that hint with the
     * rejection reason from getPassReason. Then the channel's system notifications are fetched,
     * and each is added as a type -2 message holding its JSON text; a failed fetch adds nothing.
     */
    private void initTipsMsg() {
        if (channelBean != null) {
            MsgModel model = createMsgModel();
            model.msgType = 0;
            Msg msgTip = MsgBuilder.buildNoticeMsg(model);
            addMsg(msgTip);
            if (identity == Identity.OWNER || identity == Identity.OWNER_ADMIN) {
                // 当前用户为主播
                if (channelBean.online_number == 1) {
                    // 当前人数只有1人
                    addMsg(MsgBuilder.buildSingleUserTipMsg());
                }
                Msg msg = null;
                AudioBean audioBean = channelBean.voice_sign;
                if (audioBean != null) {
                    if (TextUtils.isEmpty(audioBean.voice_id)) {
                        msg = MsgBuilder.buildVoiceSignTipMsg();
                    } else if (audioBean.status == 2) {
                        msg = MsgBuilder.buildVoiceSignTipMsg();
                        msg.setContent("你的语音签名未审核通过，原因是：" + channelBean.voice_sign
                                .getPassReason());
                    }
                } else {
                    msg = MsgBuilder.buildVoiceSignTipMsg();
                }
                if (msg != null) {
                    addMsg(msg);
                }
            }
            final ChannelPullSysProtocol protocol = new ChannelPullSysProtocol();
            final ChannelPullSysProtocol.Param param = new ChannelPullSysProtocol.Param();
            param.channel_id = joinChannelBean.channel_base_info.channel_id;
            protocol.postReq(false, param, new ProtocolCallback<ChannelPullSysProtocol.Result>() {
                @Override
                public void onFail(int errCode, String errMsg, @Nullable ChannelPullSysProtocol.Result result) {

                }

                @Override
                public void onSuccess(ChannelPullSysProtocol.Result result) {
                    if (result.result == 0 && result.sys_notify_infos != null && result.sys_notify_infos.size() > 0) {
                        for (ChannelPullSysProtocol.NotifyInfo info : result.sys_notify_infos) {
                            Msg msg = new Msg();
                            msg.setType(-2);
                            msg.setContent(info.toJASONText());
                            addMsg(msg);
                        }
                    }
                }
            });
            TLog.i(TAG, "init tips msg");
        }
    }

    //初始化离线消息
    private void loadOfflineMsgs() {
        // Takes the messages that addOrCachePendingMsg stored for this channel while the chat
        // activity was not on top, and adds them in stored order.
        if (channelBean != null) {
            List<Msg> msgs = OfflieMsgManager.getInstance().takePendingMsgs(getChannelId());
            if (msgs != null) {
                for (Msg msg : msgs) {
                    addMsg(msg);
                }
            }
        }
    }

    /**
     * Fetches the channel's role member lists. Every member of every role list goes into
     * joinChannelBean.member_user_infos, which getIdentityByUserId reads, and into
     * channelBean.rolesUserMap keyed by user id. A user listed under several roles keeps the last
     * one and appears once per list. After updating, it asks UserCardDialog for a seat-list
     * notification. A null role_member_list leaves everything as it was; failures are only logged.
     */
    private void requestChannelMembers() {
        if (channelBean == null || user == null || joinChannelBean == null) {
            return;
        }
        ChannelMemberListProtocol.Param param = new ChannelMemberListProtocol.Param();
        param.user_id = user.getUserId();
        param.channel_id = channelBean.channel_id;
        param.support_member_role = true;
        TLog.i(TAG, "ChannelMemberListProtocol param = " + new Gson().toJson(param));
        new ChannelMemberListProtocol().postReq(param, new ProtocolCallback<ChannelMemberListProtocol.Result>() {
            @Override
            public void onFail(int errCode, String errMsg, ChannelMemberListProtocol.Result result) {
                TLog.i(TAG, "ChannelMemberListProtocol onFail errorCode = " + errCode + " errMsg " +
                        "= " + errMsg);
            }

            @Override
            public void onSuccess(ChannelMemberListProtocol.Result result) {
                TLog.i(TAG, "ChannelMemberListProtocol onSuccess = " + new Gson().toJson(result));
                if (channelBean == null) {
                    return;
                }
                Map<String, ChannelRoleInfo> roleUserMap = new HashMap<>();
                List<MicUserInfosBean> invitedSpeakerList = new ArrayList<>();
                if (result.role_member_list != null) {
                    for (ChannelRoleMemberList roleInfo : result.role_member_list) {
                        if (!CollectionUtils.isEmpty(roleInfo.member_infos)) {
                            for (MicUserInfosBean info : roleInfo.member_infos) {
                                roleUserMap.put(info.user_id, roleInfo.channel_role_info);
                            }
                            invitedSpeakerList.addAll(roleInfo.member_infos);
                        }
                    }
                    joinChannelBean.member_user_infos.clear();
                    joinChannelBean.member_user_infos.addAll(invitedSpeakerList);
                    channelBean.rolesUserMap.clear();
                    channelBean.rolesUserMap.putAll(roleUserMap);
                    UserCardDialog.requestMicListNotify(joinChannelBean.channel_base_info
                            .voice_room_id);
                }
            }
        });
    }


    /**
     * The seat is saved through RoomSelfHealingManager on every call, 0 included. The join
     * response is updated only when its value differs.
     */
    private void setSelfMicPos(int micPos) {
        RoomSelfHealingManager.saveMicPos(micPos);
        if (this.joinChannelBean != null && this.joinChannelBean.mic_pos != micPos) {
            this.joinChannelBean.mic_pos = micPos;
        }
    }

    /**
     * Starts from guest and off-mic, then derives identity with admin_type == 1 as the admin flag.
     * The first seat entry matching the user decides between CPOSITION and ONMIC. The helpers hear
     * the result only when the channel has a seat list.
     */
    private void initIdentityAndMicStatus() {
        //默认情况下: 观众, 不在麦位上
        this.micStatus = MicStatus.OFFMIC;
        this.identity = Identity.GUEST;
        if (channelBean != null && joinChannelBean != null && user != null) {
            this.identity = Identity.micUserType2Identity(joinChannelBean.admin_type == 1, joinChannelBean
                    .user_type);
            if (channelBean.mic_user_infos != null) {
                for (MicUserInfosBean item : channelBean.mic_user_infos) {
                    if (TextUtils.equals(item.user_id, user.getUserId())) {
                        if (item.isCPos()) {
                            this.micStatus = MicStatus.CPOSITION;
                        } else {
                            this.micStatus = MicStatus.ONMIC;
                        }
                        break;
                    }
                }
                if (playMusicHelper != null) {
                    playMusicHelper.onMicStatusChanged(micStatus);
                    playMusicHelper.onIdentityChanged(identity);
                }
                // 文字提示更新
                updateTextTips();
            }
        }
    }

    public MicStatus getMicStatus() {
        return this.micStatus;
    }

    public Identity getIdentity() {
        return this.identity;
    }

    public MusicListBean getCurrentMusic() {
        return playMusicHelper != null ? playMusicHelper.getPlayingMusic() : null;
    }

    /**
     * Leaving is handled by ChannelOperatePopWindow.quitRoom, with userActive passed through
     * unchanged. Without channel data nothing happens.
     */
    public void quitChannel(boolean userActive) {
        if (channelBean != null) {
            ChannelOperatePopWindow.quitRoom(user, channelBean, viewInterface, userActive);
            TLog.i(TAG, "quitChannel " + getDebugInfo());
        }
    }

    /**
     * The tap toggles the speaker: an open speaker is silenced with volume 0, and a closed one
     * gets the cached volume back. Only with a VoiceChatFragment view is the volume dialog then
     * shown, starting at the given volume; other views just toggle and refresh.
     */
    public void showSpeakerVolumeDialog(int volume) {
        if (context == null) return;
        if (viewInterface instanceof VoiceChatFragment) {
            if (WGRoomServerInstance.getInstance().getVoiceOpenState() == WGRoomConst.OpenState.Open.getCode()) {
                WGRoomServerInstance.getInstance().setPlayVolume(0);
                StatisticUtils.report(600, 23423);
            } else {
                int cachePlayVolume = WGRoomServerInstance.getInstance().getCachePlayVolume();
                WGRoomServerInstance.getInstance().setPlayVolume(cachePlayVolume);
            }
            if (viewInterface != null) {
                viewInterface.onStop2();
            }
            VolumeAdjustDialog dialog = new VolumeAdjustDialog(context, VolumeAdjustDialog.MODE.PLAY,
                    new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean
                                fromUser) {
                            if (viewInterface != null) {
                                viewInterface.onStop2();
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    }, volume
            );
            dialog.show();
        } else {
            if (WGRoomServerInstance.getInstance().getVoiceOpenState() == WGRoomConst.OpenState
                    .Open.getCode()) {
                WGRoomServerInstance.getInstance().setPlayVolume(0);
                StatisticUtils.report(600, 23423);
            } else {
                int cachePlayVolume = WGRoomServerInstance.getInstance().getCachePlayVolume();
                WGRoomServerInstance.getInstance().setPlayVolume(cachePlayVolume);

            }
            if (viewInterface != null) {
                viewInterface.onStop2();
            }
        }
    }

    /**
     * Same toggle for the microphone. Restoring the cached capture volume can fail: one result
     * code gets a microphone-permission toast, a room whose ready state is 1 gets the
     * waiting-to-join toast, and any other code is shown. With a fragment view a failure returns
     * before the dialog. After a successful restore, a mute reported by the room server shows a
     * toast that voice is disabled on this seat.
     */
    public void showCaptureVolumeDialog(int volume) {
        if (context == null) return;
        if (viewInterface instanceof VoiceChatFragment) {
            if (WGRoomServerInstance.getInstance().getMicOpenState() == WGRoomConst.OpenState
                    .Open.getCode()) {
                WGRoomServerInstance.getInstance().setCaptureVolume(0);
                StatisticUtils.report(600, 23424);
            } else {
                int cacheCaptureVolume = WGRoomServerInstance.getInstance().getCacheCaptureVolume();
                int result = WGRoomServerInstance.getInstance().setCaptureVolume
                        (cacheCaptureVolume);
                if (result != 0) {
                    if (result == 12291) {
                        showToast("请打开麦克风权限");
                    } else {
                        if (WGRoomServerInstance.getInstance().isVoiceRoomReady() == 1) {
                            showToast(ContextHolder.getApplication().getString(R.string
                                    .waiting_join_room));
                        } else {
                            showToast("开麦失败 错误码：" + result);
                        }
                    }
                    return;
                }
                if (WGRoomServerInstance.getInstance().isMute()) {
                    WGToast.showToast("频道主已禁止此麦位语音");
                }
            }
            if (viewInterface != null) {
                viewInterface.onStop2();
            }
            VolumeAdjustDialog dialog = new VolumeAdjustDialog(context, VolumeAdjustDialog.MODE.CAPTURE,
                    new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean
                                fromUser) {
                            if (viewInterface != null) {
                                viewInterface.onStop2();
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    }, volume
            );
            dialog.show();
        } else {
            if (WGRoomServerInstance.getInstance().getMicOpenState() == WGRoomConst.OpenState
                    .Open.getCode()) {
                WGRoomServerInstance.getInstance().setCaptureVolume(0);
                StatisticUtils.report(600, 23424);
            } else {
                int cacheCaptureVolume = WGRoomServerInstance.getInstance().getCacheCaptureVolume();
                int result = WGRoomServerInstance.getInstance().setCaptureVolume
                        (cacheCaptureVolume);
                if (result != 0) {
                    if (result == 12291) {
                        showToast("请打开麦克风权限");
                    } else {
                        if (WGRoomServerInstance.getInstance().isVoiceRoomReady() == 1) {
                            showToast(ContextHolder.getApplication().getString(R.string
                                    .waiting_join_room));
                        } else {
                            showToast("开麦失败 错误码：" + result);
                        }
                    }
                }
            }
            if (viewInterface != null) {
                viewInterface.onStop2();
            }
        }
    }

    /**
     * Reads the grade cached under "KEY_USER_CHANNEL_GRADE" plus the user id, and uses any cached
     * value of 0 or more without a request. Otherwise it asks the server, and each failure retries
     * with one less: retryCount 2 gives up to three requests. A successful fetch sets channelGrade
     * but does not write the cache; handleUserUpgrade does.
     */
    private void loadUserChannelGrade(final int retryCount) {
        CacheServiceProtocol cache = WGServiceManager.getService(CacheServiceProtocol.class);
        String userId;
        if (user != null) {
            userId = user.getUserId();
        } else {
            userId = "";
        }
        Integer grade = cache.getObject("KEY_USER_CHANNEL_GRADE" + userId, Integer.class);
        if (grade != null && grade >= 0) {
            channelGrade = grade;
        } else {
            WGServiceManager.getService(GetUserChannelInfoServiceProtocol.class).getUserChannelInfo(userId,
                    new GetUserChannelInfoServiceProtocol.ResultCallback<GetUserChannelInfoServiceProtocol.UserInfo>() {
                        @Override
                        public void onSuccess(GetUserChannelInfoServiceProtocol.UserInfo info) {
                            if (info != null && info.channel != null) {
                                channelGrade = info.channel.level;
                            }
                        }

                        @Override
                        public void onFail(String errMsg) {
                            // 失败后重试
                            if (retryCount > 0) {
                                loadUserChannelGrade(retryCount - 1);
                            }
                        }
                    });
        }
    }

    /**
     * The chat-function callbacks from here to onPraise have no action in this presenter.
     */
    @Override
    public void onMsgClick() {
    }

    @Override
    public void onEmojiClick() {
    }

    @Override
    public void onMoreClick() {
    }

    @Override
    public void onVoiceClick(int mode) {
    }

    @Override
    public void onMicClick(int orientation) {
    }

    @Override
    public void onPraise(int speak) {
    }

    /**
     * Asks the server for a seat at most once per 10 seconds per channel and user. Right after
     * sending, the time is stored and the 10-second countdown is shown, whatever the server
     * answers. Only a failure is reported, with the server's text.
     */
    @Override
    public void onReqMicClick() {
        if (channelBean == null) {
            return;
        }
        // A remaining time of 0 means the previous request is at least 10 seconds old.
        if (Long.valueOf(getRequestMicRemainingMs()) <= 0) {
            RequestMicProtocol.Param param = new RequestMicProtocol.Param();
            param.channel_id = channelBean.channel_id;
            param.user_id = user.getUserId();
            new RequestMicProtocol().postReq(param, new ProtocolCallback<RequestMicProtocol
                    .Result>() {
                @Override
                public void onFail(int errCode, String errMsg, RequestMicProtocol.Result result) {
                    showToast(errMsg);
                }

                @Override
                public void onSuccess(RequestMicProtocol.Result result) {

                }
            });
            // The stamp is written before the server answers, so a failed request still blocks the
            // next one for 10 seconds.
            WGServiceManager.getService(CacheServiceProtocol.class).put(getMicRequestKey(), Long.valueOf(System
                    .currentTimeMillis()));
            if (viewInterface != null) {
                viewInterface.onTimeUpdated(10 * 1000L);
            }
            StatisticUtils.report(600, 23425);
            TLog.e(TAG, "requestMic " + getDebugInfo());
        }
    }

    /**
     * Remaining throttle time: stored at 1000 ms and now 4000 ms gives 10000 - 3000 = 7000 ms.
     * With nothing stored the base is 0, the difference is large and negative, and the result is
     * clamped to 0.
     */
    public long getRequestMicRemainingMs() {
        Long timeStamp = WGServiceManager.getService
                (CacheServiceProtocol.class).getObject(getMicRequestKey(), Long.class);
        Long lastTime = timeStamp == null ? Long.valueOf(0L) : timeStamp;
        long time = 10 * 1000 - (System.currentTimeMillis() - lastTime);
        return time < 0 ? 0L : time;
    }

    /**
     * Key example for channel 7 and user "u1": "REQ_MIC_TIMESTAMP7_u1". A missing channel or user
     * is written as 0.
     */
    private String getMicRequestKey() {
        return "REQ_MIC_TIMESTAMP" + (channelBean != null ? channelBean.channel_id : 0L) + "_"
                + (user != null ? user.getUserId() : 0);
    }

    /**
     * The first entry for the user whose state is C position, on mic or empty decides the result.
     * An entry in none of these states does not end the search. A user with no deciding entry is
     * OFFMIC.
     */
    public MicStatus getMicStatusByUserId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return MicStatus.OFFMIC;
        }
        if (channelBean == null) {
            return MicStatus.OFFMIC;
        }
        if (channelBean.mic_user_infos != null) {
            for (MicUserInfosBean items : channelBean.mic_user_infos) {
                if (TextUtils.equals(userId, items.user_id)) {
                    if (items.isCPos()) {
                        return MicStatus.CPOSITION;
                    } else if (items.isOnMic()) {
                        return MicStatus.ONMIC;
                    } else if (items.isEmpty()) {
                        return MicStatus.OFFMIC;
                    }
                }
            }
        }
        return MicStatus.OFFMIC;
    }

    /**
     * Unlike the identity field, only three values are possible here: OWNER for the channel owner,
     * MEMBER for anyone in member_user_infos, and GUEST otherwise. Admin variants are never
     * returned.
     */
    public Identity getIdentityByUserId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return Identity.GUEST;
        }
        if (channelBean == null || joinChannelBean == null) {
            return Identity.GUEST;
        }
        if (TextUtils.equals(userId, channelBean.owner_info.user_id)) {
            return Identity.OWNER; // 主播
        }
        for (MicUserInfosBean items : joinChannelBean.member_user_infos) {
            if (TextUtils.equals(items.user_id, userId)) {
                return Identity.MEMBER; // 普通成员
            }
        }
        return Identity.GUEST;//游客
    }

    /**
     * 0 means the user has no seat entry or the id is empty.
     */
    public int getMicPosByUserId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return 0;
        }

        if (channelBean == null || channelBean.mic_user_infos == null) {
            return 0;
        }

        for (MicUserInfosBean item : channelBean.mic_user_infos) {
            if (TextUtils.equals(item.user_id, userId)) {
                return item.mic_pos;
            }
        }

        return 0;
    }

    /**
     * Returns the first seat entry marked as C position, or null.
     */
    public MicUserInfosBean getCPositionUser() {
        if (channelBean == null || channelBean.mic_user_infos == null) {
            return null;
        }
        for (MicUserInfosBean item : channelBean.mic_user_infos) {
            if (item.isCPos()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Accepts the chat context's data only when it is a JoinChannelBean with channel_base_info,
     * and then sets channelBean to that as a side effect. Otherwise it returns null and
     * channelBean keeps its previous value.
     */
    @Nullable
    public JoinChannelBean parseJoinChannelBean() {
        JoinChannelBean b = null;
        if (chatContext != null && chatContext.props != null && chatContext.props.data != null &&
                chatContext.props.data instanceof JoinChannelBean) {
            b = (JoinChannelBean) chatContext.props.data;
            if (b.channel_base_info == null) {
                b = null;
            } else {
                channelBean = b.channel_base_info;
            }
        }
        return b;
    }

    public long getChannelId() {
        return channelBean != null ? channelBean.channel_id : 0L;
    }

    public long getVoiceRoomId() {
        return channelBean != null ? channelBean.voice_room_id : -1L;
    }

    public VoiceRoomInterface getViewInterface() {
        return viewInterface;
    }

    public QuickBattleExt getQuickBattleExt() {
        return quickBattleHelper != null ? quickBattleHelper.getGameInfo() : null;
    }

    public int getChannelFlags() {
        return channelBean != null ? channelBean.flags : 0;
    }

    /**
     * Chat items left in the props' extra data by an earlier presenter; null when there are none.
     */
    private List<ChatItem> getCachedChatItems() {
        List<ChatItem> items = null;
        if (chatContext != null && chatContext.props != null && chatContext.props
                .getExtraData() != null && chatContext.props.getExtraData() instanceof
                List) {
            try {
                items = (List<ChatItem>) chatContext.props.getExtraData();
            } catch (Throwable e) {
                items = new ArrayList<>();
            }
        }
        return items;
    }

    public void stopQuickBattle() {
        if (quickBattleHelper != null) {
            quickBattleHelper.stop();
        }
    }

    /**
     * Takes (type 1) or leaves (type 0) a seat for userId, with the current user as the actor.
     * changeMicMode uses the C-position protocol; otherwise the seat protocol is used with micPos.
     * Both requests send the actor's current seat and the join timestamp. With reqFromServer,
     * success makes the engine take or release the seat, using the returned gvoice_token and
     * function1 as its callback. Without it, function1 gets SUCESS at once and the engine is not
     * called.
     */
    private void takeMic(final String userId, final int type, final int micPos,
                         boolean changeMicMode,
                         final boolean reqFromServer,
                         final Function1<Integer, Unit> function1) {
        if (joinChannelBean == null || channelBean == null) {
            return;
        }

        // Taking a seat needs a ready voice room, state 0. State 1 shows the waiting-to-join
        // toast. In every not-ready case the callback gets CALCLE and no request is sent.
        if (type == 1) {
            // 打算上麦，需要先判断是否已进房
            if (WGRoomServerInstance.getInstance().isVoiceRoomReady() != 0) {
                if (WGRoomServerInstance.getInstance().isVoiceRoomReady() == 1) {
                    showToast(ContextHolder.getApplication().getString(R.string
                            .waiting_join_room));
                }
                if (function1 != null) {
                    function1.invoke(RetCode.CALCLE.getCode());
                }
                return;
            }
        }

        if (changeMicMode) {
            StatisticUtils.report(600, 23914);
            TakeCPosProtocol.ParamToken paramToken = new TakeCPosProtocol.ParamToken();
            paramToken.time = joinChannelBean.timestamp;
            TakeCPosProtocol.Param paramTake = new TakeCPosProtocol.Param(user.getUserId(), userId, channelBean.channel_id,
                    type, paramToken, UserCardDialog.getMicPosition(user.getUserId(), channelBean
                    .mic_user_infos), joinChannelBean.voice_type);
            TLog.e(TAG, "TakeCPosProtocol param = " + new Gson().toJson(paramTake) + getDebugInfo());
            new TakeCPosProtocol().postReq(paramTake, new ProtocolCallback<TakeCPosProtocol.Result>() {
                @Override
                public void onFail(int errCode, String errMsg, @Nullable TakeCPosProtocol.Result result) {
                    // On failure: show a toast, adopt the server's seat list when it sends one
                    // (here only when return_mic_info is 1), report FAILE, ask for a seat-list
                    // notification, and quit when errCode is 20.
                    showToast(errMsg);
                    if (result != null && result.return_mic_info == 1 && result.mic_user_infos != null) {
                        channelBean.mic_user_infos = result.mic_user_infos;
                        if (viewInterface != null) {
                            refreshMicView(viewInterface, result.mic_user_infos, result.mic_status_list, false, channelBean.mic_pos_num);
                            viewInterface.onStop2();
                        }
                    }
                    TLog.e(TAG, "TakeCPosProtocol onFail errorCode = " + errCode + " errMsg = " + errMsg + "result = " + new Gson().toJson(result) + getDebugInfo());
                    if (function1 != null) {
                        function1.invoke(RetCode.FAILE.getCode());
                    }
                    UserCardDialog.requestMicListNotify(joinChannelBean.channel_base_info.voice_room_id);
                    if (errCode == 20) {
                        quitChannel(true);
                    }
                }

                @Override
                public void onSuccess(TakeCPosProtocol.Result result) {
                    // When the server asked for it, the engine call carries the join timestamp and
                    // this result's token. A type other than 0 or 1 leaves function1 uncalled.
                    if (reqFromServer) {
                        if (type == 1) {
                            WGRoomServerInstance.getInstance().takeMicOrCPos(
                                    user.getUserId(),
                                    channelBean.voice_room_id, 0,
                                    joinChannelBean.timestamp,
                                    result.gvoice_token, function1);
                        } else if (type == 0) {
                            WGRoomServerInstance.getInstance().cancelMicOrCPos(
                                    user.getUserId(),
                                    channelBean.voice_room_id,
                                    joinChannelBean.timestamp,
                                    result.gvoice_token, function1);
                        }
                    } else {
                        if (function1 != null) {
                            function1.invoke(RetCode.SUCESS.getCode());
                        }
                    }
                    TLog.i(TAG, "TakeCPosProtocol onSuccess result = " + new Gson().toJson(result) + getDebugInfo());
                }
            });
        } else {
            TakeCPosProtocol.ParamToken paramToken = new TakeCPosProtocol.ParamToken();
            paramToken.time = joinChannelBean.timestamp;
            TakeMicProtocol.Param param = new TakeMicProtocol.Param(user.getUserId(), userId, channelBean.channel_id,
                    type, micPos, paramToken, UserCardDialog.getMicPosition(user.getUserId(), channelBean
                    .mic_user_infos), joinChannelBean.voice_type);
            TLog.e(TAG, "TakeMicProtocol param = " + new Gson().toJson(param) + getDebugInfo());
            new TakeMicProtocol().postReq(param, new ProtocolCallback<TakeMicProtocol.Result>() {
                @Override
                public void onFail(int errCode, String errMsg, TakeMicProtocol.Result result) {
                    // Same failure handling as the C-position branch, except that any non-null
                    // seat list in the result is adopted.
                    showToast(errMsg);
                    if (result != null && result.mic_user_infos != null) {
                        channelBean.mic_user_infos = result.mic_user_infos;
                        if (viewInterface != null) {
                            refreshMicView(viewInterface, result.mic_user_infos, result.mic_status_list, false, channelBean.mic_pos_num);
                            viewInterface.onStop2();
                        }
                    }
                    TLog.e(TAG, "TakeMicProtocol onFail errorCode = " + errCode + " errMsg = " + errMsg + "result = " + new Gson().toJson(result) + getDebugInfo());
                    if (function1 != null) {
                        function1.invoke(RetCode.FAILE.getCode());
                    }
                    UserCardDialog.requestMicListNotify(joinChannelBean.channel_base_info.voice_room_id);
                    if (errCode == 20) {
                        quitChannel(true);
                    }
                }

                @Override
                public void onSuccess(TakeMicProtocol.Result result) {
                    if (reqFromServer) {
                        if (type == 1) {
                            WGRoomServerInstance.getInstance().takeMicOrCPos(
                                    user.getUserId(),
                                    channelBean.voice_room_id, 0,
                                    joinChannelBean.timestamp,
                                    result.gvoice_token, function1);
                        } else if (type == 0) {
                            WGRoomServerInstance.getInstance().cancelMicOrCPos(
                                    user.getUserId(),
                                    channelBean.voice_room_id,
                                    joinChannelBean.timestamp,
                                    result.gvoice_token, function1);
                        }
                    } else {
                        if (function1 != null) {
                            function1.invoke(RetCode.SUCESS.getCode());
                        }
                    }
                    TLog.i(TAG, "TakeMicProtocol onSuccess result = " + new Gson().toJson(result) + getDebugInfo());
                }
            });
        }
    }

    /**
     * Tapping an empty seat: seat 1, or an entry flagged as C position, takes the C position; any
     * other seat takes that seat number. Tapping an occupied seat opens the user card. The tapped
     * user's identity gets the admin flag only when the tapped user is the current user and
     * admin_type is 1.
     */
    @Override
    public void onMicClick(final int mpos, final MicUserInfosBean userInfo) {
        if (channelBean == null || user == null) {
            return;
        }
        // A null userInfo counts as an empty seat.
        if (userInfo == null || userInfo.isEmpty()) {
            if (mpos == 1 || (userInfo != null && userInfo.isCPos())) {
                TLog.i(TAG, "onMicClick CPOS");
                takeMic(user.getUserId(), 1, 0, true, true, null);
            } else {
                TLog.i(TAG, "onMicClick MIC");
                // 点空麦位直接上麦
                takeMic(user.getUserId(), 1, mpos, false, true, null);
            }
            StatisticUtils.report(600, 23414);
        } else {
            // 点已上麦用户头像展示用户信息
            final Identity identity = Identity.micUserType2Identity(TextUtils.equals(userInfo
                    .user_id, user.getUserId()) && joinChannelBean.admin_type == 1, userInfo.user_type);
            // The last card time is kept in ConfigManager rather than a field, so the one-second
            // throttle spans presenter instances. For example, a card shown at 5000 ms blocks taps
            // until after 6000 ms.
            long click = ConfigManager.getInstance().getLongConfig("usercard_show_time", 0L);
            if (System.currentTimeMillis() - click > 1 * 1000) {
                ConfigManager.getInstance().putLongConfig("usercard_show_time", System.currentTimeMillis());
                new UserCardDialog(context, user.getUserId(), userInfo.user_id,
                        this.identity, identity, micStatus,
                        MicStatus.micPos2MicStatus(userInfo.mic_pos),
                        joinChannelBean, true, viewInterface, mpos,
                        hasMicPosOne()
                );
            }
            StatisticUtils.report(600, context instanceof
                    Activity ? 23415 : 23937);
        }

    }

    /**
     * 麦位管理长按弹出框回调，展示麦位（禁麦、禁言等操作）
     */
    @Override
    public boolean onMicLongClick(@NonNull View v, final int mpos, final MicUserInfosBean userInfo, final MicStatusItem
            micStatus) {
        // Only OWNER and OWNER_ADMIN get the menu. Missing view or channel data also returns
        // false, which reports the press as not handled.
        if (v == null || channelBean == null || user == null || viewInterface == null || joinChannelBean == null) {
            return false;
        }

        if (identity != Identity.OWNER && identity != Identity.OWNER_ADMIN) {
            return false;
        }
        // Menu choices. Empty seat: common state gives forbid and mute; forbidden gives unforbid;
        // muted gives forbid and unmute. Occupied seat: common state gives mute; muted gives
        // unmute. Any other state leaves the list empty, and the popup is still shown.
        List<MicStatusOperationPopWindow.Operation> operationList = new ArrayList<>();
        if (userInfo == null || userInfo.isEmpty()) {
            if (micStatus == null || micStatus.isCommon()) {
                operationList.add(MicStatusOperationPopWindow.Operation.FORBIDEN);
                operationList.add(MicStatusOperationPopWindow.Operation.MUTE);
            } else if (micStatus.isForbiden()) {
                operationList.add(MicStatusOperationPopWindow.Operation.UNFORBIDEN);
            } else if (micStatus.isMute()) {
                operationList.add(MicStatusOperationPopWindow.Operation.FORBIDEN);
                operationList.add(MicStatusOperationPopWindow.Operation.UNMUTE);
            }
        } else {
            if (micStatus == null || micStatus.isCommon()) {
                operationList.add(MicStatusOperationPopWindow.Operation.MUTE);
            } else if (micStatus.isMute()) {
                operationList.add(MicStatusOperationPopWindow.Operation.UNMUTE);
            }
        }
        MicStatusOperationPopWindow menuWindow = new MicStatusOperationPopWindow(v.getContext(),
                mpos, userInfo, micStatus, joinChannelBean, operationList);

        //获取自身的长宽高
        menuWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View
                .MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                .UNSPECIFIED));
        // Placement example: a 200 px popup over a 100 px view gives xOff -100 + 50 = -50, which
        // centres it. A 120 px view scaled to 0.9 gives scaledHeight 108 and yOff -120 + 108 / 1.5
        // = -48. Only a MicDescView's width is scaled before centring.
        int popupWidth = menuWindow.getContentView().getMeasuredWidth();
        int currentWidth = v.getWidth();
        if (v instanceof MicDescView) {
            currentWidth *= v.getScaleX();
        }
        int currentHeight = v.getHeight();
        int scaledHeight = (int) (v.getScaleY() * v.getHeight());

        int xOff = -popupWidth / 2 + currentWidth / 2;
        int yOff = (int) (-currentHeight + scaledHeight / 1.5);
        menuWindow.showAsDropDown(v, xOff, yOff);
        StatisticUtils.report(600, 23944);
        return true;
    }


    /**
     * Builds a user card for the given user, with identity, seat state and seat number computed
     * from the channel lists. An empty id does nothing.
     */
    @Override
    public void onUserRemoved(String user_id) {
        if (!TextUtils.isEmpty(user_id)) {
            Identity identity = getIdentityByUserId(user_id);
            MicStatus micStatus = getMicStatusByUserId(user_id);
            UserCardDialog dialog = new UserCardDialog(context, this.user.getUserId(), user_id, this.identity, identity, this.micStatus, micStatus, this.joinChannelBean, true, viewInterface, getMicPosByUserId(user_id), hasMicPosOne());
        }
    }

    /**
     * True when any seat entry has mic_pos 1.
     */
    private boolean hasMicPosOne() {
        if (channelBean != null && channelBean.mic_user_infos != null) {
            for (int i = 0; i < channelBean.mic_user_infos.size(); i++) {
                MicUserInfosBean infosBean = channelBean.mic_user_infos.get(i);
                if (infosBean != null) {
                    if (infosBean.mic_pos == 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Puts a chat message's sender on a seat. Guests get a no-permission toast, and a sender who
     * already has a seat gets a toast. Anyone else is taken with seat 0 and reqFromServer false,
     * so only the server is asked and the engine is not called.
     */
    @Override
    public void removeMsg(Msg msg) {
        if (identity == Identity.GUEST) {
            showToast(context.getString(R.string
                    .channel_no_permission_up_to_mic));
        } else if (msg != null) {
            if (getMicStatusByUserId(msg.getSenderId()) != MicStatus.OFFMIC) {
                showToast("已上麦了哦");
            } else {
                TLog.i(TAG, "takeUserToMic");
                takeMic(msg.getSenderId(), 1, 0, false, false, null);
            }
        }
    }

    /**
     * Leaves the current user's seat through the seat protocol. The ready-room check applies only
     * to taking, so the request is sent whenever channel data exists. function1 receives the
     * engine's result or FAILE.
     */
    public void cancelMic(Function1<Integer, Unit> function1) {
        TLog.i(TAG, "cancleMic");
        takeMic(user.getUserId(), 0, 0, false, true, function1);
    }

    /**
     * requestChannelMembers fills the map, and handleRoleChange and updateChannelRoles keep it
     * current.
     */
    @Override
    public ChannelRoleInfo getRoleInfo(String userId) {
        return channelBean != null ? channelBean.rolesUserMap.get(userId) : null;
    }

    /**
     * True only for the channel owner's id; false for empty ids or without channel data.
     */
    @Override
    public boolean isUserMuted(String userId) {
        return !TextUtils.isEmpty(userId) && channelBean != null && channelBean.owner_info != null
                && TextUtils.equals(channelBean.owner_info.user_id, userId);
    }


    /**
     * Logging helper. joinChannelBean or user may be null when it runs, so any exception becomes
     * the returned text instead of failing the caller.
     */
    private String getDebugInfo() {
        String s = "";
        try {
            s = " this = " + this + " mViewInterface = " + viewInterface + " 语音类型：" +
                    joinChannelBean.getVoiceEngine() + " uId = " + user.getUserId() + " channelId = " +
                    (channelBean != null ? channelBean.channel_id : 0L)
                    + " Iden = " + identity + " Mic = " + micStatus;
        } catch (Exception ex) {
            s = ex.toString();
        }
        return s;
    }

    /**
     * Subscribes msgSubscriber to add, modify and delete events, and release unsubscribes it.
     * bindEngine(null) is called only on subscribe.
     */
    private void subscribeMsg(boolean subscribe) {
        BroadcastMsgProxy proxy = BroadcastMsgProxy.getInstance();
        if (subscribe) {
            proxy.addSubscriber(MsgEvent.MSG_ADD, msgSubscriber);
            proxy.addSubscriber(MsgEvent.MSG_MOD, msgSubscriber);
            proxy.addSubscriber(MsgEvent.MSG_DEL, msgSubscriber);
            proxy.bindEngine(null);
        } else {
            proxy.removeSubscriber(MsgEvent.MSG_ADD, msgSubscriber);
            proxy.removeSubscriber(MsgEvent.MSG_MOD, msgSubscriber);
            proxy.removeSubscriber(MsgEvent.MSG_DEL, msgSubscriber);
        }
    }

    // 处理各种消息，type事件类型为：添加
    private void handleSubMsgAdd(final Msg msg) {
        TLog.i(TAG, "handleSubMsgAdd msg = " + msg.getContent());
        // Routes each incoming message by type; addData decides whether it also goes into the chat
        // list and to onMsgReceived. Unlisted types are neither shown nor handled, but their
        // online count is still applied below.
        boolean addData;
        switch (msg.getType()) {
            case -1016:
                handleSubMsgDel(msg);
                addData = false;
                break;
            case -1015:
                if (viewInterface != null) {
                    viewInterface.onMsgRemoved(msg);
                }
                addData = false;
                break;
            // The role change is applied to the role map, and the message is also listed.
            case -1014:
                handleRoleChange(msg);
                addData = true;
                break;
            // For seat broadcasts, micChangeNotify gets three retries of its user lookup.
            case -1011:
                micChangeNotify(msg, 3);
                addData = false;
                break;
            // Listed now when the chat activity is on top, otherwise kept for the next engine
            // initialization; either way it is not listed a second time here.
            case -1010:
                addOrCachePendingMsg(msg);
                addData = false;
                break;
            case -1009:
                handleUserUpgrade(msg);
                addData = false;
                break;
            // Channel flags are refreshed from the server, and role definitions come from this
            // message.
            case -1008:
                updateChannelInfo();
                updateChannelRoles(msg);
                addData = false;
                break;
            // Quick-battle messages update the helper and the view but are not listed.
            case -1007:
                if (quickBattleHelper != null) {
                    quickBattleHelper.handleTeamFormingMsg(msg);
                }
                if (viewInterface != null) {
                    viewInterface.onQuickBattleReceived((QuickBattleExt) msg.dataExt);
                }
                addData = false;
                break;
            case -1006:
            case -1005:
                hugToMic(msg.getType(), msg);
                addData = false;
                break;
            // Member changes are listed only when memberChangeNotify reports an addition.
            case -1004:
                addData = memberChangeNotify(msg);
                break;
            case -1003:
                dissolveGroupNotify(msg);
                addData = false;
                break;
            case -1002:
                kickBlackUserNotify(msg);
                addData = false;
                break;
            case -1001:
                kickUserNotify(msg);
                addData = false;
                break;
            // Entry messages are listed and may also play the entry sound.
            case -11:
                notifyEnterRoom(msg);
                addData = true;
                break;
            // These types need no handling besides being listed.
            case -10:
            case -7:
            case -6:
            case -5:
            case -3:
            case -2:
            case 0:
            case 5:
            case 6:
                addData = true;
                break;
            case -4:
                if (viewInterface != null) {
                    viewInterface.onPraiseReceived((PraiseExt) msg.dataExt);
                }
                addData = true;
                break;
            default:
                addData = false;
                break;
        }
        if (addData) {
            addMsg(msg);
            if (viewInterface != null) {
                viewInterface.onMsgReceived(msg);
            }
        }
        // Messages with id 0 stop here. Any message with another id, shown or not, passes its
        // online count to onModeChanged, and a count of 0 is logged for diagnosis.
        if (viewInterface == null || msg.getMsgId() == 0) {
            return;
        }
        final int onlineNum = msg.getOnlineNum();
        viewInterface.onModeChanged(onlineNum);
        if (onlineNum == 0) {
            TLog.i(TAG, "online num err, type " + msg.getType() + " content " + msg.getOriginMsg() + " sid " + msg.getSenderId() + " snick " + msg.getSenderName());
        }
    }

    private void handleMsgMod(Msg msg) {
        updateMsg(msg);
    }

    private void handleMsgDel(Msg msg) {
        onMsgDel(msg);
    }

    // 播放提示音
    private void playVoice(int res, int priority) {
        // The priority is set on the Voice before VoicePlayer plays it: enter-room sounds use 1,
        // being put on a seat uses 5.
        TLog.i(TAG, "rawResId = " + res + " priority = " + priority);
        Voice voice = new Voice(res);
        voice.setPriority(priority);
        VoicePlayer.getInstance().play(voice);
    }

    /**
     * Plays the entry sound only for owners and for a current user on the C position, and at most
     * once per sender, channel, listener and day. The key is
     * "enter_room_voice_<channel>_<sender>_<self>_<yyyyMMdd>". The day is marked as notified even
     * when the speaker was closed and nothing played.
     */
    private void notifyEnterRoom(Msg msg) {
        if (channelBean == null || user == null) return;
        if (identity == null || !identity.isOwner()) {
            if (micStatus == null || micStatus != MicStatus.CPOSITION) {
                return;
            }
        }
        TLog.i(TAG, "notifyEnterRoom msg = " + msg.getContent() + getDebugInfo());
        String key = "enter_room_voice_" + channelBean.channel_id + "_" + msg
                .getSenderId() + "_" + user.getUserId() + "_" + new SimpleDateFormat("yyyyMMdd").format(new Date());
        CacheServiceProtocol cache = WGServiceManager.getService(CacheServiceProtocol.class);
        Boolean notified = cache.getObject(key, Boolean.class);
        if (notified == null || !notified) {
            if (WGRoomServerInstance.getInstance().getVoiceOpenState() == WGRoomConst.OpenState.Open.getCode()) {
                playVoice(R.raw.dingdong, 1);
            }
            cache.put(key, Boolean.valueOf(true));
        }
    }

    /**
     * When a live ChatActivity is on top, the message is added now. Otherwise it is parked per
     * channel for loadOfflineMsgs, which runs after the next engine initialization.
     */
    private void addOrCachePendingMsg(Msg msg) {
        if (chatContext == null) {
            return;
        }
        Activity activity = ContextHolder.getTopActivity();
        if (!ViewUtils.isDestroy(activity) && activity instanceof ChatActivity) {
            addMsg(msg);
        } else {
            OfflieMsgManager.getInstance().addPendingMsg(getChannelId(), msg);
        }
    }

    /**
     * A role change without role info removes the user's role; otherwise it replaces it. Messages
     * without dataExt are ignored.
     */
    private void handleRoleChange(Msg msg) {
        if (msg.dataExt != null) {
            RoleChangeExt rci = (RoleChangeExt) msg.dataExt;
            if (rci.channel_role_info == null) {
                channelBean.rolesUserMap.remove(rci.to_set_user_id);
            } else {
                channelBean.rolesUserMap.put(rci.to_set_user_id, rci.channel_role_info);
            }

            if (viewInterface != null) {
                viewInterface.notifyDataChanged(false);
            }
        }
    }

    /**
     * Example content {"channel_id":7,"msg_ids":"12,0,x,34"} removes 12 and 34: 0 is skipped, and
     * "x" fails to parse and is skipped. A different channel id or unparsable content removes
     * nothing.
     */
    private void handleSubMsgDel(Msg msg) {
        try {
            JSONObject object = new JSONObject(msg.getContent());
            long channel_id = DataUtil.accurateOptLong(object, "channel_id");
            if (channel_id == channelBean.channel_id) {
                String idsStr = object.optString("msg_ids");
                if (!TextUtils.isEmpty(idsStr)) {
                    String[] ids = idsStr.split(",");
                    for (String idStr : ids) {
                        try {
                            long id = Long.valueOf(idStr);
                            if (id != 0) {
                                removeMsgById(id);
                            }
                        } catch (Throwable t) {
                        }
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Fetches fresh channel info through ChannelServiceProtocol, sending the channel id and, in
     * channelName, the current user id. Only flags and game_info are copied into channelBean. A
     * change in the auto-seat flag adds a tip saying which way it switched, and a
     * ChannelInfoChangedEvent marked fromChatRoom is posted.
     */
    private void updateChannelInfo() {
        if (channelBean == null || user == null) {
            return;
        }

        ChannelServiceProtocol channelService = WGServiceManager.getService
                (ChannelServiceProtocol.class);
        ChannelServiceProtocol.ChannelInfo changeInfo = new ChannelServiceProtocol.ChannelInfo();
        changeInfo.channelId = channelBean.channel_id;
        changeInfo.channelName = user.getUserId();

        channelService.updateChannel(changeInfo, new ChannelServiceProtocol.ResultCallback() {
            @Override
            public void onSuccess(String strJason) {
                TLog.i(TAG, "updateChannelInfo success");
                if (!TextUtils.isEmpty(strJason) && channelBean != null && joinChannelBean != null) {
                    try {
                        JSONObject object = new JSONObject(strJason);
                        ChannelBean newInfo = new Gson().fromJson(object.optString("channel_base_info"), ChannelBean.class);
                        boolean value1 = ChannelBean.isAutoUpMicEnable(channelBean.flags);
                        channelBean.flags = newInfo.flags;
                        channelBean.game_info = newInfo.game_info;
                        boolean value2 = ChannelBean.isAutoUpMicEnable(channelBean.flags);
                        if (value1 != value2) {
                            addMsg(MsgBuilder.buildTipMsg(context.getString(value2 ? R.string.chn_switch_auto_mic : R.string.chn_switch_ban_auto_mic)));
                            TLog.i(TAG, "updateChannelInfo AutoUpMic status changed");
                        }
                        ChannelInfoChangedEvent event = ChannelBean.getEventFromChannel(newInfo);
                        event.fromChatRoom = true;
                        WGEventBus.getDefault().postObject(event);
                        if (viewInterface != null) {
                            viewInterface.onStop2();
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                TLog.e(TAG, "updateChannelInfo onFailed " + errMsg);
            }
        });
    }

    /**
     * Shows the upgrade dialog on the top activity with the grade from the content, then stores
     * that grade in channelGrade and under the cache key that loadUserChannelGrade reads. A
     * missing grade reads as 0 through optInt; unparsable content shows nothing.
     */
    private void handleUserUpgrade(Msg msg) {
        if (chatContext == null) {
            return;
        }
        Activity activity = ContextHolder.getTopActivity();
        if (ViewUtils.isDestroy(activity)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(msg.getContent());
            int g = object.optInt("grade");
            ChannelUpgradeTipsDialog dialog = new ChannelUpgradeTipsDialog(activity);
            dialog.setGrade(g);
            dialog.show();
            channelGrade = g;
            WGServiceManager.getService(CacheServiceProtocol.class).put
                    ("KEY_USER_CHANNEL_GRADE" + (user != null ? user.getUserId() : "")
                            , Integer.valueOf(g));
        } catch (Throwable t) {

        }

        TLog.i(TAG, "wgRoomCallBackListener USER_UPGRADE uId = " + (user != null ? user.getUserId() : null));
    }

    /**
     * Pushes joinChannelBean.room_status to the music and quick-battle helpers.
     */
    private void updateRoomStatus() {
        if (this.joinChannelBean != null) {
            int room_status = this.joinChannelBean.room_status;
            if (playMusicHelper != null) {
                playMusicHelper.updateByRoomStatus(room_status);
            }
            if (quickBattleHelper != null) {
                quickBattleHelper.updateByRoomStatus(room_status);
            }
        }
    }

    /**
     * Applies a seat broadcast. The content holds mic_user_infos plus mic_user_infos_ext, merged
     * in that order, with optional room_mic_status and mic_num. room_status is reset to 0 and
     * restored only from seat 1's uint_ext. Seat users found in micUsersCache are reused, and the
     * others are fetched in one batch; the seat list is published when the batch returns. A failed
     * batch publishes placeholder entries and re-runs the whole broadcast while retryCount is
     * above 0.
     */
    private void micChangeNotify(final Msg msg, final int retryCount) {
        if (this.joinChannelBean == null || this.channelBean == null) {
            return;
        }
        this.joinChannelBean.room_status = 0;
        final MicStatus oldStatus = this.micStatus;
        try {
            TLog.i(TAG, "micChangeNotify msg.content = " + msg.getContent() + getDebugInfo());
            JSONObject jsonObject = new JSONObject(msg.getContent());
            final JSONArray infoArr = mergeMicUserInfos(jsonObject);
            final List<MicStatusItem> micStatusList = parseMicStatusList(jsonObject);
            if (jsonObject.has("mic_num")) {
                int micNum = jsonObject.optInt("mic_num");
                TLog.e(TAG, "micChangeNotify mic_num = " + micNum);
                if (this.channelBean != null) {
                    this.channelBean.mic_pos_num = micNum;
                }
            }
            // The snapshot is taken before any asynchronous work, and the callbacks compare their
            // copy with this field.
            this.micUserInfosJson = (infoArr == null ? "" : infoArr.toString());

            // An empty seat list takes everyone off the seats, the current user included: the
            // lists are cleared, the saved seat is set to 0, and the view is refreshed with this
            // broadcast's status list.
            if (infoArr == null || infoArr.length() == 0) {
                micStatus = MicStatus.OFFMIC;
                if (oldStatus != MicStatus.OFFMIC) {
                    // 之前在麦上，收到空麦序广播
                    TLog.i(TAG, "下麦原因 空的麦序广播" + getDebugInfo());
                }
                this.channelBean.mic_user_infos = new ArrayList<>();
                this.joinChannelBean.room_status = 0;
                setSelfMicPos(0);
                if (viewInterface != null) {
                    refreshMicView(viewInterface, new ArrayList<MicUserInfosBean>(), micStatusList, false, this.channelBean.mic_pos_num);
                    viewInterface.onStop2();
                }
                if (playMusicHelper != null) {
                    playMusicHelper.onMicStatusChanged(micStatus);
                }
                // 房间状态更新
                updateRoomStatus();
                // 文字提示更新
                updateTextTips();
                return;
            }

            // cache collects the final seat list: known users in broadcast order, with fetched
            // users appended after them, so the list is not in seat order. userIdMap keeps each
            // user's raw entry for completeMicUserInfo.
            final List<MicUserInfosBean> cache = new ArrayList<>();
            final List<ByteString> userIds = new ArrayList<>();
            final Map<String, JSONObject> userIdMap = new HashMap<>();
            int selfMicPos = 0;
            for (int index = 0; index < infoArr.length(); ++index) {
                JSONObject item = infoArr.optJSONObject(index);
                if (item != null) {
                    String userId = item.optString("user_id");
                    int micPos = item.optInt("mic_pos");
                    userIdMap.put(userId, item);
                    MicUserInfosBean micUser = micUsersCache.getCachedUser(userId);
                    if (micUser != null) {
                        micUser.mic_pos = micPos;
                        cache.add(micUser);
                    } else {
                        userIds.add(ByteStringUtils.safeEncodeUtf8(userId));
                    }
                    // Only seat 1's entry, when it carries uint_ext, sets room_status;
                    // updateRoomStatus below sends the result to the helpers.
                    if (micPos == 1 && item.has("uint_ext") && this.joinChannelBean != null) {
                        this.joinChannelBean.room_status = item.optInt("uint_ext");
                    }
                    if (TextUtils.equals(userId, user.getUserId())) {
                        setSelfMicPos(micPos);
                        selfMicPos = micPos;
                    }
                }
            }
            // When the current user is absent from the broadcast, the saved seat is cleared.
            if (selfMicPos == 0) {
                setSelfMicPos(0);
            }

            // 房间状态更新
            updateRoomStatus();

            // Every seat user was already cached, so the seat state is computed and the list
            // published synchronously.
            if (userIds.size() == 0) {
                // 当前麦序中的所有人都在缓存中找到了
                this.micStatus = MicUserInfosBean.isOnC(selfMicPos) ? MicStatus.CPOSITION :
                        MicUserInfosBean.isOnMic(selfMicPos) ? MicStatus.ONMIC : MicStatus
                                .OFFMIC;
                updateMicUsers(cache, micStatusList, true);
                TLog.i(TAG, "micChangeNotify, get all mic user info from memory cache");
                return;
            }

            // Captured so that a newer broadcast arriving before the batch answer can be detected.
            final String micCache = micUserInfosJson + "";
            final String micStatusCache = micStatusListJson;
            BatchGetUserServiceProtocol batchQuery = WGServiceManager.getService
                    (BatchGetUserServiceProtocol.class);
            if (batchQuery != null) {
                final int finalSelfMicPos = selfMicPos;
                batchQuery.getUsers(userIds, new BatchGetUserServiceProtocol.ResultCallback() {
                    @Override
                    public void onSuccess(List<UserServiceProtocol.User> userList) {
                        TLog.i(TAG, "micChangeNotify, BatchGetUserProtocol success . result" +
                                ".userList " + (userList != null ? userList.size() : 0) + " " +
                                "micUserSize " + infoArr.length() + " cacheUserSize " + cache.size
                                ());
                        // A newer broadcast has changed the seat list. The fetched users are only
                        // cached, and this stale list is not published.
                        if (!TextUtils.equals(micCache, micUserInfosJson)) {
                            if (userList != null) {
                                for (UserServiceProtocol.User user1 : userList) {
                                    MicUserInfosBean bean = MicUserInfosBean.covertFromWGUser
                                            (user1);
                                    if (bean != null) {
                                        completeMicUserInfo(bean, userIdMap.get(bean.user_id));
                                        micUsersCache.cacheUser(bean);
                                    }
                                }
                            }
                            TLog.i(TAG, "micChangeNotify, BatchGetUserProtocol onSuccess, " +
                                    "mMicCache change , drop returned userList");
                            return;
                        }
                        if (!TextUtils.equals(micStatusCache, micStatusListJson)) {
                            TLog.i(TAG, "micChangeNotify, BatchGetUserProtocol onSuccess, " +
                                    "mMicStatusCache change , drop returned userList");
                            return;
                        }
                        // A null user list leaves micStatus as it was and calls updateMicUsers
                        // with false, so only the helpers are refreshed and the seat list is not
                        // replaced.
                        if (userList != null) {
                            for (UserServiceProtocol.User user1 : userList) {
                                MicUserInfosBean trasBean = MicUserInfosBean.covertFromWGUser
                                        (user1);
                                if (trasBean != null) {
                                    completeMicUserInfo(trasBean, userIdMap.get(trasBean.user_id));
                                    cache.add(trasBean);
                                    micUsersCache.cacheUser(trasBean);
                                }
                            }
                            micStatus = MicUserInfosBean.isOnC(finalSelfMicPos) ? MicStatus
                                    .CPOSITION : MicUserInfosBean.isOnMic(finalSelfMicPos) ?
                                    MicStatus.ONMIC : MicStatus.OFFMIC;
                            if (oldStatus != MicStatus.OFFMIC && micStatus == MicStatus.OFFMIC) {
                                TLog.e(TAG, "下麦原因 麦序广播更新 micCache = " + micCache + getDebugInfo
                                        ());
                            }

                        }
                        updateMicUsers(cache, micStatusList, userList != null);
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        TLog.e(TAG, "micChangeNotify, BatchGetUserProtocol errorCode = " + errCode + " errMsg = " + errMsg + getDebugInfo());

                        if (!TextUtils.equals(micCache, micUserInfosJson)) {
                            TLog.e(TAG, "micChangeNotify, BatchGetUserProtocol onFail mMicCache " +
                                    "change ");
                            return;
                        }
                        if (!TextUtils.equals(micStatusCache, micStatusListJson)) {
                            TLog.i(TAG, "micChangeNotify, BatchGetUserProtocol onSuccess, " +
                                    "mMicStatusCache change , drop returned userList");
                            return;
                        }

                        // Placeholder rule: a cached user is used as is, the current user is built
                        // from its own profile, and anyone else gets
                        // MicUserInfosBean.getDefaultMic. Each entry is then completed from its
                        // broadcast entry.
                        for (ByteString item : userIds) {
                            String userId = ByteStringUtils.safeDecodeUtf8(item);
                            MicUserInfosBean bean = micUsersCache.getCachedUser(userId);
                            if (bean == null) {
                                if (TextUtils.equals(user.getUserId(), userId)) {
                                    bean = MicUserInfosBean.covertFromWGUser(user);
                                } else {
                                    bean = MicUserInfosBean.getDefaultMic(userId);
                                }
                            }
                            if (bean != null) {
                                completeMicUserInfo(bean, userIdMap.get(bean.user_id));
                                cache.add(bean);
                            }
                        }
                        micStatus = MicUserInfosBean.isOnC(finalSelfMicPos) ? MicStatus
                                .CPOSITION : MicUserInfosBean.isOnMic(finalSelfMicPos) ?
                                MicStatus.ONMIC : MicStatus.OFFMIC;
                        if (oldStatus != MicStatus.OFFMIC && micStatus == MicStatus.OFFMIC) {
                            TLog.e(TAG, "下麦原因 麦序广播更新 micCache = " + micCache + getDebugInfo
                                    ());
                        }
                        updateMicUsers(cache, micStatusList, true);

                        // The retry re-parses the same message. handleSubMsgAdd starts with 3, so
                        // one broadcast triggers at most four batch queries.
                        if (retryCount > 0) {
                            micChangeNotify(msg, retryCount - 1);
                        }
                        TLog.i(TAG, "micChangeNotify, BatchGetUserProtocol failed " +
                                "querySize " + userIds.size() + " cacheSize " + micUsersCache.size
                                () + " updateSize " + cache.size());
                    }
                });
            }
        } catch (Throwable t) {
            TLog.printStackTrace(t);
            TLog.e(TAG, "micChangeNotify exception 正常情况不会发生!!!");
        }
    }

    /**
     * Sets the seat number and third-party id from the broadcast entry, and user_type from
     * getIdentityByUserId, so only owner, member or guest codes appear. Does nothing when either
     * argument is null.
     */
    private void completeMicUserInfo(MicUserInfosBean bean, JSONObject uInfo) {
        if (bean == null || uInfo == null) {
            return;
        }
        bean.mic_pos = uInfo.optInt("mic_pos");
        bean.user_type = getIdentityByUserId(bean.user_id).toInteger();
        bean.ext_info = uInfo.optString("third_id");
        TLog.i(TAG, "completeMicUserInfosBean bean = " + new Gson().toJson(bean));
    }

    /**
     * Publishes the seat and status lists only when the flag is set and the list is non-null. The
     * music helper hears the seat state in every case.
     */
    private void updateMicUsers(List<MicUserInfosBean> mics, List<MicStatusItem> micStatusList, boolean isUpdateMicList) {
        if (mics != null && isUpdateMicList && channelBean != null) {
            channelBean.mic_user_infos = mics;
            channelBean.mic_status_list = micStatusList;
            if (viewInterface != null) {
                refreshMicView(viewInterface, mics, micStatusList, false, channelBean.mic_pos_num);
                viewInterface.onStop2();
            }
        }
        if (playMusicHelper != null) {
            playMusicHelper.onMicStatusChanged(micStatus);
        }
        updateTextTips();
    }

    /**
     * Pushes the seat lists to the view, then sets the engine microphone from the current user's
     * seat status: a muted seat gets muteMic, and anything else, including having no seat, gets
     * unmuteMic. The user is found by the globally current user id, since this static method has
     * no presenter user.
     */
    public static void refreshMicView(VoiceRoomInterface viewInterface, List<MicUserInfosBean> list, List<MicStatusItem> micStatusList, boolean showTips, int micNum) {
        if (viewInterface != null) {
            viewInterface.onMicStatusUpdated(list, micStatusList, showTips, micNum);
        }
        MicUserInfosBean selfInfo = null;
        if (list != null) {
            for (MicUserInfosBean bean : list) {
                if (TextUtils.equals(GamejoyUtils.getCurrentUserId(), bean.user_id)) {
                    selfInfo = bean;
                    break;
                }
            }
        }
        MicStatusItem itemStatus = null;
        if (selfInfo != null) {
            // micStatusList must be non-null when the current user has a seat. The first status
            // entry with that seat number decides.
            for (MicStatusItem item : micStatusList) {
                if (item.mic_pos == selfInfo.mic_pos) {
                    itemStatus = item;
                    break;
                }
            }
        }
        if (itemStatus != null && itemStatus.isMute()) {
            WGRoomServerInstance.getInstance().muteMic();
        } else {
            WGRoomServerInstance.getInstance().unmuteMic();
        }
    }

    /**
     * Carries out a server decision to put a user on or off a seat. Types -1005 and -1006 both get
     * here; other types return. It needs para_for_cal_token, a matching or zero channel_id, and a
     * ready voice room. take_or_not 1 makes the engine take the seat for object_user_id with the
     * token's time and gvoice_token, with a sound when that user is the current user and the
     * speaker is open. Any other value releases the seat.
     */
    private void hugToMic(int type, Msg msg) {
        TLog.e(TAG, "hugToMic subType = " + type + " msg = " + msg);
        try {
            JSONObject notifyBody = new JSONObject(msg.getContent());
            switch (type) {
                case -1006:
                    break;
                case -1005:
                    TLog.i(TAG, "被抱上/下麦 NOTIFY_TYPE_HUG_TO_MIC notify_body = " + notifyBody + getDebugInfo());
                    break;
                default:
                    return;
            }
            TLog.i(TAG, "被抱上/下C位 NOTIFY_TYPE_HUG_TO_MIC notify_body = " + notifyBody + getDebugInfo());

            String userId = notifyBody.optString("user_id");
            String objectUserId = notifyBody.optString("object_user_id");
            long channelId = notifyBody.optLong("channel_id");
            int takeOrNot = notifyBody.optInt("take_or_not");
            JSONObject paraForCalToken = notifyBody.optJSONObject("para_for_cal_token");
            String gvoiceToken = notifyBody.optString("gvoice_token");

            if (this.joinChannelBean == null || paraForCalToken == null) {
                TLog.e(TAG, "mJoinChannel == null || para_for_cal_token == null");
                return;
            }
            // A zero channel_id in the notice is accepted as this channel.
            if (channelId != 0 && channelId != channelBean.channel_id) {
                TLog.e(TAG, "hugToMic channel_id不匹配 channel_id = " + channelId + getDebugInfo());
                return;
            }
            if (WGRoomServerInstance.getInstance().isVoiceRoomReady() != 0) {
                TLog.e(TAG, "hugToMic isVoiceRoomReady != 0" + getDebugInfo());
                return;
            }
            if (takeOrNot == 1) {
                WGRoomServerInstance.getInstance().takeMicOrCPos(
                        objectUserId, channelBean.voice_room_id, 0,
                        paraForCalToken.optLong("time"), gvoiceToken, null);
                if (WGRoomServerInstance.getInstance().getVoiceOpenState() == WGRoomConst.OpenState.Open.getCode()) {
                    if (user != null && TextUtils.equals(user.getUserId(), objectUserId)) {
                        playVoice(R.raw.dingdong, 5);
                    }
                }
            } else {
                WGRoomServerInstance.getInstance().cancelMicOrCPos(
                        objectUserId,
                        channelBean.voice_room_id,
                        paraForCalToken.optLong("time"),
                        gvoiceToken,
                        null);
                TLog.i(TAG, "下麦原因 被抱下麦 user_id = " + userId + " object_user_id = " +
                        objectUserId + getDebugInfo());
            }
        } catch (Throwable t) {
            TLog.e(TAG, "hugToMic exception = " + t + getDebugInfo());
        }
    }

    /**
     * Always refreshes the member lists first. When the change names the current user in this
     * channel and that user is not an owner, an addition moves GUEST to MEMBER and GUEST_ADMIN to
     * MEMBER_ADMIN. A removal moves back and shows a toast when someone else did it. Returns true
     * only for additions, which handleSubMsgAdd then lists.
     */
    private boolean memberChangeNotify(Msg msg) {
        if (chatContext == null) {
            return false;
        }
        requestChannelMembers();
        boolean add = false;
        try {
            if (joinChannelBean == null || channelBean == null) {
                return false;
            }
            MemberChangeExt ext = (MemberChangeExt) msg.dataExt;
            if (ext == null) {
                return false;
            }
            String member_user_id = ext.member_user_id;
            String user_id = ext.user_id;
            long channel_id = ext.channel_id;
            int add_or_not = ext.add_or_not;
            add = add_or_not == 1;
            // Owners, changes for another channel and changes naming another user leave identity
            // as it is.
            if (identity != Identity.OWNER_ADMIN && identity != Identity.OWNER
                    && channelBean.channel_id == channel_id
                    && TextUtils.equals(user.getUserId(), member_user_id)) {
                if (add_or_not == 1 && identity == Identity.GUEST) {
                    identity = Identity.MEMBER;
                } else if (add_or_not == 1 && identity == Identity.GUEST_ADMIN) {
                    identity = Identity.MEMBER_ADMIN;
                } else if (add_or_not == 0 && identity == Identity.MEMBER) {
                    identity = Identity.GUEST;
                    if (!TextUtils.equals(user_id, member_user_id)) {
                        showToast(chatContext.context.getText(R.string.canclemember));
                    }
                } else if (add_or_not == 0 && identity == Identity.MEMBER_ADMIN) {
                    identity = Identity.GUEST_ADMIN;
                    if (!TextUtils.equals(user_id, member_user_id)) {
                        showToast(chatContext.context.getText(R.string.canclemember));
                    }
                }
            }
            // Seat entries of the named user get user_type 2 on addition and 0 on removal, unless
            // their type is 1. This happens whoever the user is, and the seat view is refreshed.
            if (channelBean.mic_user_infos != null) {
                for (MicUserInfosBean mic : channelBean.mic_user_infos) {
                    if (TextUtils.equals(mic.user_id, member_user_id)) {
                        if (mic.user_type != 1) {
                            mic.user_type = add_or_not == 1 ? 2 : 0;
                        }
                    }
                }
                if (viewInterface != null) {
                    refreshMicView(viewInterface, channelBean.mic_user_infos, channelBean.mic_status_list, false, channelBean.mic_pos_num);
                }
            }
            if (viewInterface != null) {
                viewInterface.onStop2();
            }
            if (playMusicHelper != null) {
                playMusicHelper.onIdentityChanged(identity);
            }
        } catch (Throwable t) {

        }
        TLog.i(TAG, "wgRoomCallBackListener memberChangeNotify msgId = " + msg.getMsgId() +
                getDebugInfo());
        return add;
    }


    /**
     * Acts only when the message's sender id is the current user. Local room state is torn down,
     * and the engine leaves the room with a no-op callback before the notice is shown. The view's
     * onStart2 runs from the dialog button, or at once when no live activity can host the dialog.
     */
    private void kickUserNotify(Msg msg) {
        TLog.e(TAG, "wgRoomCallBackListener kickUserNotify msg = " + new Gson().toJson(msg) + getDebugInfo());
        if (!TextUtils.equals(msg.getSenderId() + "", user.getUserId())) {
            return;
        }
        RoomSelfHealingManager.onQuitRoom();
        StreamUpdateManager.destroy();
        PraiseManager.quitRoom(channelBean.channel_id);
        TLog.e(TAG, "下麦原因 被踢出频道" + getDebugInfo());
        WGRoomServerInstance.getInstance().quitRoom(user.getUserId(), channelBean.voice_room_id, new
                Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer result) {
                        return null;
                    }
                });

        String msgStr = context.getString(R.string.kickout_notify, channelBean.channel_name);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            WGDialogHelper.showAlertDialog((Activity) context, context.getString(R.string.sys_tips),
                    msgStr,
                    context.getString(R.string.ok), false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (viewInterface != null) {
                                viewInterface.onStart2();
                            }
                        }
                    });
        } else {
            showToast(msgStr);
            if (viewInterface != null) {
                viewInterface.onStart2();
            }
        }
    }


    /**
     * Same sequence as kickUserNotify, with the blacklist notice.
     */
    private void kickBlackUserNotify(Msg msg) {
        TLog.e(TAG, "wgRoomCallBackListener kickBlackUserNotify msg = " + new Gson().toJson(msg) + getDebugInfo());
        if (!TextUtils.equals(msg.getSenderId() + "", user.getUserId())) {
            return;
        }
        RoomSelfHealingManager.onQuitRoom();
        StreamUpdateManager.destroy();
        PraiseManager.quitRoom(channelBean.channel_id);
        TLog.e(TAG, "下麦原因 被频道拉黑" + getDebugInfo());
        WGRoomServerInstance.getInstance().quitRoom(user.getUserId(), channelBean.voice_room_id, new
                Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer result) {
                        return null;
                    }
                });

        String msgStr = context.getString(R.string.channel_black_notify, channelBean.channel_name);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            WGDialogHelper.showAlertDialog((Activity) context, context.getString(R.string.sys_tips)
                    , msgStr,
                    context.getString(R.string.ok), false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (viewInterface != null) {
                                viewInterface.onStart2();
                            }
                        }
                    });
        } else {
            showToast(msgStr);
            if (viewInterface != null) {
                viewInterface.onStart2();
            }
        }
    }

    /**
     * Unlike the kick handlers there is no sender check: every listener tears down and sees the
     * channel_ban_tips notice.
     */
    private void dissolveGroupNotify(Msg msg) {
        TLog.e(TAG, "wgRoomCallBackListener dissolveGroupNotify msg = " + new Gson().toJson(msg) + getDebugInfo());
        RoomSelfHealingManager.onQuitRoom();
        StreamUpdateManager.destroy();
        PraiseManager.quitRoom(channelBean.channel_id);
        TLog.e(TAG, "下麦原因 频道解散" + getDebugInfo());
        WGRoomServerInstance.getInstance().quitRoom(user.getUserId(), channelBean.voice_room_id, new
                Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer result) {
                        return null;
                    }
                });

        String msgStr = context.getString(R.string.channel_ban_tips, channelBean.channel_name);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            WGDialogHelper.showAlertDialog((Activity) context, context.getString(R.string.sys_tips)
                    , msgStr,
                    context.getString(R.string.ok), false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (viewInterface != null) {
                                viewInterface.onStart2();
                            }
                        }
                    });
        } else {
            showToast(msgStr);
            if (viewInterface != null) {
                viewInterface.onStart2();
            }
        }
    }

    /**
     * Requests private messages of types 1 and 2 for the session user. Non-null conversions are
     * appended after the current last chat item; failures are only logged.
     */
    private void getPrivateMsgList() {
        TLog.d("getPrivateMsgList", "getPrivateMsgList");
        String uid = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
        GetPrivateMsgListProtocol.Param param = new GetPrivateMsgListProtocol.Param();
        param.user_id = uid;
        List<Integer> msg_type_list = new ArrayList<>();
        msg_type_list.add(1);
        msg_type_list.add(2);
        param.msg_type_list = msg_type_list;

        TLog.d("getPrivateMsgList", "param:" + param.toString());
        new GetPrivateMsgListProtocol().postReq(param, new ProtocolCallback<GetPrivateMsgListProtocol.Result>() {
            @Override
            public void onSuccess(GetPrivateMsgListProtocol.Result result) {
                handleResult(result);
            }

            @Override
            public void onFail(int errCode, String errMsg, @Nullable GetPrivateMsgListProtocol.Result result) {
                handleFailure(errCode, errMsg, result);
            }

            public void handleResult(GetPrivateMsgListProtocol.Result result) {
                TLog.d("getPrivateMsgList", "onSuccess result:" + result);
                if (result == null || result.result != 0) {
                    return;
                }
                if (CollectionUtils.isEmpty(result.msg_info_list)) {
                    return;
                }

                List<Msg> msgs = new ArrayList<>();
                for (PrivateMsgListBean bean : result.msg_info_list) {
                    Msg msg = MsgBuilder.fromPrivateMsg(bean);
                    if (msg != null) {
                        msgs.add(msg);
                    }
                }
                insertMsgs(getChatItemCount(), msgs, true);
            }

            public void handleFailure(int errCode, String errMsg, @Nullable GetPrivateMsgListProtocol.Result data) {
                TLog.e("getPrivateMsgList", "onFail errorCode:" + errCode);
            }
        });
    }

    //是否正在组队
    public boolean isTeamForming() {
        // Reads room_status, which micChangeNotify resets to 0 and restores from seat 1's
        // uint_ext.
        return joinChannelBean != null && JoinChannelBean.isTeamForming(joinChannelBean.room_status);
    }

    /**
     * Starts voice-signature recording. The dialog context is the event's activity or, failing
     * that, the presenter's context. The event is ignored unless the view is a VoiceChatFragment
     * or the event brings an activity. A seated user must first confirm leaving the seat, and
     * recording starts only after cancelMic reports success. In both paths the record page opens 2
     * seconds after startVoiceRecord, behind a progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)
    public void onVoiceRecordEvent(final CommonEvent.VoiceRecordEvent event) {
        if (event == null) {
            return;
        }
        Context dialogContext = (event.context instanceof Activity) ? event.context : context;
        final int type = event.type;
        if (!(viewInterface instanceof VoiceChatFragment) && !(event.context instanceof Activity)) {
            return;
        } else if (dialogContext == null || channelBean == null) {
            return;
        }
        if (UserCardDialog.getMicPosition(GamejoyUtils.getCurrentUserId(), channelBean
                .mic_user_infos) > 0) {
            final Context finalDialogContext = dialogContext;
            WGDialogHelper.showSelectDialog(dialogContext, null, "录音语音签名需要先下麦", "取消",
                    "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Any button other than the negative one proceeds.
                            if (which != DialogInterface.BUTTON_NEGATIVE) {
                                final Dialog dialogWindow = WGProgressDialog.show(finalDialogContext, "请稍后");
                                cancelMic(new Function1<Integer, Unit>() {
                                    @Override
                                    public Unit invoke(Integer code) {
                                        if (code == RetCode.SUCESS.getCode()) {
                                            WGRoomServerInstance.getInstance().startVoiceRecord();
                                            MainLooper.getInstance().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        dialogWindow.dismiss();
                                                    } catch (Exception e) {

                                                    }
                                                    ActivityOpenHelper.openVoiceRecord(finalDialogContext, channelBean.channel_id, type);
                                                }
                                            }, 2 * 1000);
                                        } else {
                                            try {
                                                dialogWindow.dismiss();
                                            } catch (Exception e) {
                                            }
                                            showToast("下麦失败");
                                        }
                                        return null;
                                    }
                                });
                            }
                        }
                    });
        } else {
            WGRoomServerInstance.getInstance().startVoiceRecord();
            final Dialog dialog = WGProgressDialog.show(dialogContext, "请稍后");
            final Context finalDialogContext = dialogContext;
            MainLooper.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {

                    }
                    ActivityOpenHelper.openVoiceRecord(finalDialogContext, channelBean.channel_id, type);
                }
            }, 2 * 1000);
        }
    }

    /**
     * Volume changes published on "voice_volume_change" refresh the view on the UI thread; the
     * payload is not read.
     */
    @TopicSubscribe(topic = "voice_volume_change")
    public void updateFuncView(final Object volume) {
        MainLooper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (viewInterface != null) {
                    viewInterface.onStop2();
                }
            }
        });
    }

    /**
     * Fragment and floating-layer views use the in-app toast; any other view uses the system alert
     * toast.
     */
    private void showToast(CharSequence msg) {
        if (viewInterface instanceof VoiceChatFragment || viewInterface instanceof FloatingLayer) {
            WGToast.showToast(msg);
        } else {
            WGToast.showSystemAlertToast(msg);
        }
    }

    /**
     * Example: two mic_user_infos entries and one mic_user_infos_ext entry give a three-element
     * array in that order. A null object gives null; missing arrays give an empty array.
     */
    @Nullable
    public static JSONArray mergeMicUserInfos(JSONObject jsonObject) {
        JSONArray infoArr;
        if (jsonObject == null) {
            return null;
        }
        JSONArray micUserInfos = jsonObject.optJSONArray("mic_user_infos");
        JSONArray micUserInfosExt = jsonObject.optJSONArray("mic_user_infos_ext");
        infoArr = new JSONArray();
        if (micUserInfos != null) {
            for (int i = 0; i < micUserInfos.length(); i++) {
                try {
                    infoArr.put(micUserInfos.get(i));
                } catch (JSONException e) {
                }
            }
        }
        if (micUserInfosExt != null) {
            for (int i = 0; i < micUserInfosExt.length(); i++) {
                try {
                    infoArr.put(micUserInfosExt.get(i));
                } catch (JSONException e) {
                }
            }
        }
        return infoArr;
    }

    /**
     * micStatusListJson is replaced only when room_mic_status is present, so a broadcast without
     * it keeps the previous snapshot for micChangeNotify's stale check. Missing fields read as 0.
     */
    private List<MicStatusItem> parseMicStatusList(JSONObject jsonObject) {
        List<MicStatusItem> result = new ArrayList<>();
        JSONArray jsonArray = jsonObject.optJSONArray("room_mic_status");
        if (jsonArray != null) {
            micStatusListJson = jsonArray.toString();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                if (item != null) {
                    MicStatusItem micStatus = new MicStatusItem();
                    micStatus.mic_pos = item.optInt("mic_pos");
                    micStatus.mic_status = item.optInt("mic_status");
                    result.add(micStatus);
                }
            }
        }
        return result;
    }

    /**
     * Rebuilds the role map from a role-definition message. For example, user A holds role 3 and
     * user B role 4, and the new list has roles 3 and 5: A keeps role 3 with its new definition,
     * and B loses its role. An empty list clears all user roles and the role list; content without
     * channel_role_infos changes nothing.
     */
    private void updateChannelRoles(Msg msg) {
        if (msg == null || TextUtils.isEmpty(msg.getContent())) {
            return;
        }

        try {
            JSONObject object = new JSONObject(msg.getContent());
            if (object.has("channel_role_infos")) {
                JSONArray array = object.optJSONArray("channel_role_infos");
                List<ChannelRoleInfo> roleInfos = new ArrayList<>();
                SparseArray<ChannelRoleInfo> roles = new SparseArray<>();
                Map<String, ChannelRoleInfo> roleMap = new HashMap<>();
                if (!CollectionUtils.isEmpty(array)) {
                    for (int index = 0; index < array.length(); ++index) {
                        ChannelRoleInfo info = new Gson().fromJson(array.optString(index),
                                ChannelRoleInfo.class);
                        roleInfos.add(info);
                        roles.put(info.role_id, info);
                    }
                    for (String userId : channelBean.rolesUserMap.keySet()) {
                        ChannelRoleInfo oldInfo = channelBean.rolesUserMap.get(userId);
                        if (oldInfo != null && roles.indexOfKey(oldInfo.role_id) >= 0) {
                            roleMap.put(userId, roles.get(oldInfo.role_id));
                        }
                    }
                }
                channelBean.rolesUserMap.clear();
                channelBean.rolesUserMap.putAll(roleMap);
                channelBean.channel_role_infos = roleInfos;

                if (viewInterface != null) {
                    viewInterface.notifyDataChanged(false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A payload that is not a Boolean counts as false.
     */
    @TopicSubscribe(topic = "quit_voice_room")
    public void quitVoiceRoom(Object isUserInitiative) {
        quitChannel(isUserInitiative instanceof Boolean && ((Boolean) isUserInitiative));
    }

    /**
     * A non-Boolean payload counts as false here as well; the member list opens for the current
     * join response.
     */
    @TopicSubscribe(topic = "open_channel_member")
    public void openMemberPage(Object isMember) {
        boolean member = isMember instanceof Boolean && (Boolean) isMember;
        ActivityOpenHelper.openChannelMemberList(context, joinChannelBean, member);
    }

    /**
     * Engine callbacks, registered in initWgRoom and removed in release. Several of them only log.
     * Those that act compare the room id they receive with this channel's voice room id and ignore
     * any other.
     */
    private final WGRoomCallBackListener roomCallBackListener = new WGRoomCallBackListener() {
        @Override
        public void onRoomStateChanged(long roomId, int errorCode) {
            TLog.i(TAG, "wgRoomCallBackListener onCreateRoom completeCode = " + errorCode + "  roomId = " + roomId + getDebugInfo());
        }

        @Override
        public void onStreamStatusChanged(long roomId, int errorCode) {
            TLog.i(TAG, "wgRoomCallBackListener onDestroyRoom completeCode = " + errorCode + getDebugInfo());
        }

        @Override
        public void onRoomAttributesChanged(long roomId, int errorCode, Map staffMap) {
            TLog.i(TAG, "wgRoomCallBackListener onJoinRoom completeCode = " + errorCode + getDebugInfo());
        }

        @Override
        public void onUserAttributesChanged(long roomId, int errorCode, Map userMap) {
            TLog.i(TAG, "wgRoomCallBackListener onQuitRoom completeCode = " + errorCode + "  roomId = " + roomId + getDebugInfo());
        }

        @Override
        public void onKickedOut(long roomId, int errorCode) {
            TLog.i(TAG, "wgRoomCallBackListener onKickUserOutRoom completeCode = " + errorCode + getDebugInfo());
        }

        @Override
        public void onUserListUpdated(long roomId, int errorCode, int maxcount, List<WGRoomUserItem> userstatuslist) {
            TLog.i(TAG, "wgRoomCallBackListener onGetRoomMembers completeCode = " + errorCode + getDebugInfo());
        }

        @Override
        public void onRoomUsersReceived(long roomId, List<WGRoomUserItem> roomUserItems) {
            if (roomId != getVoiceRoomId()) {
                return;
            }
            if (roomUserItems == null) {
                return;
            }
            if (viewInterface != null) {
                viewInterface.onRoomUsersUpdated(roomUserItems);
            }
        }

        // For this channel's room, a non-empty engine message is shown and the channel is left as
        // not user-active; another room id is only logged.
        @Override
        public void onStreamAdded(long roomId, String errStr) {

            if (channelBean != null && channelBean.voice_room_id == roomId) {
                if (!TextUtils.isEmpty(errStr)) {
                    showToast(errStr + "");
                }
                quitChannel(false);
                TLog.i(TAG, "wgRoomCallBackListener | 下麦原因  OnForceQuitRoom errStr = " + errStr + getDebugInfo());
            } else {
                TLog.e(TAG, "OnForceQuitRoom mChannelBean.voice_room_id != roomId " + roomId);
            }
        }

        // For this room, the engine's text is added as a tip with the local time.
        @Override
        public void onStreamRemoved(long roomId, String errStr) {
            if (roomId != getVoiceRoomId()) {
                TLog.e(TAG, "onDisconnect mChannelBean.voice_room_id != roomId " + roomId);
                return;
            }
            if (viewInterface == null) {
                return;
            }

            final Msg msg = MsgBuilder.buildTipMsg(errStr + "  " + context.getString(R.string
                    .time_desc, DateUtil.getTime(TimeVerifier.getRealTime(), "HH:mm:ss")));
            addMsg(msg, true);
        }

        // Adds the same tip, then calls reEnterRoom, which rejoins only if the engine's room id is
        // already -1.
        @Override
        public void onStreamPlayStarted(long roomId, String errStr) {
            if (roomId != getVoiceRoomId()) {
                TLog.e(TAG, "onMicBeatError mChannelBean.voice_room_id != roomId " + roomId);
                return;
            }
            if (viewInterface == null) {
                return;
            }

            final Msg msg = MsgBuilder.buildTipMsg(errStr + "  " + context.getString(R.string
                    .time_desc, DateUtil.getTime(TimeVerifier.getRealTime(), "HH:mm:ss")));
            addMsg(msg, true);

            reEnterRoom();
        }

        // Passes the stream id to StreamUpdateManager when it concerns this room.
        @Override
        public void onStreamPlayStopped(long roomId, String streamID) {
            final JoinChannelBean mJoinChannelBean = VoiceChatPresenter.this.joinChannelBean;
            if (mJoinChannelBean == null || mJoinChannelBean.channel_base_info == null) {
                TLog.d(TAG, "onStreamUpdate mJoinChannel == null || mJoinChannel.channel_base_info == null");
                return;
            }
            if (roomId != getVoiceRoomId()) {
                TLog.d(TAG, "onStreamUpdate roomId != getRoomId()");
                return;
            }
            StreamUpdateManager.updateDownStreamIds(streamID);
        }

        // The first argument is compared with the voice room id before the downstream quality is
        // reported.
        @Override
        public void onStreamQualityUpdated(long streamType, String streamID, ZegoStreamQuality zegoStreamQuality) {
            final JoinChannelBean mJoinChannelBean = VoiceChatPresenter.this.joinChannelBean;
            if (mJoinChannelBean == null || mJoinChannelBean.channel_base_info == null) {
                return;
            }
            if (streamType != getVoiceRoomId()) {
                return;
            }
            QualityReportManager.reportDownstreamQuality(user.getUserId(),
                    mJoinChannelBean.channel_base_info.channel_id, mJoinChannelBean.voice_type,
                    mJoinChannelBean.common_room_id, streamID, zegoStreamQuality);
        }

        @Override
        public void onPublishQualityUpdated(long roomId, String streamId, ZegoStreamQuality zegoStreamQuality) {
            final JoinChannelBean mJoinChannelBean = VoiceChatPresenter.this.joinChannelBean;
            if (mJoinChannelBean == null || mJoinChannelBean.channel_base_info == null) {
                return;
            }
            if (roomId != getVoiceRoomId()) {
                return;
            }
            QualityReportManager.reportUpstreamQuality(user.getUserId(),
                    mJoinChannelBean.channel_base_info.channel_id, mJoinChannelBean.voice_type,
                    mJoinChannelBean.common_room_id, streamId, zegoStreamQuality);
        }

        // Any engine error refreshes the view.
        @Override
        public void onError(int errorCode, String ext) {
            if (viewInterface != null) {
                viewInterface.onStop2();
            }
        }
    };

    /**
     * Receives proxy events, including the MSG_ADD and MSG_MOD that sendMsg dispatches. Events
     * that arrive before the join data and user exist, or that belong to another voice room, are
     * dropped.
     */
    private IMsgSubscriber msgSubscriber = new IMsgSubscriber() {
        @Override
        public void onMsgEvent(MsgEvent type, Msg msg) {
            if (joinChannelBean == null || channelBean == null || user == null ||
                    msg == null) {
                return;
            }
            if (msg.getGroupId() != channelBean.voice_room_id) {
                TLog.e(TAG, "voice_room_id 错乱 mChannelBean.voice_room_id = " +
                        channelBean.voice_room_id + " msg.roomId = " + msg.getGroupId());
                return;
            }
            switch (type) {
                case MSG_ADD:
                    handleSubMsgAdd(msg);
                    break;
                case MSG_DEL:
                    handleMsgDel(msg);
                    break;
                case MSG_MOD:
                    handleMsgMod(msg);
                    break;
                default:
                    break;
            }
        }
    };
}
