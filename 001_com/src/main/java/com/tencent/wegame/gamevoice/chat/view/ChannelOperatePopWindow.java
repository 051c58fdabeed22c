/*
 * Drives the behaviour of a channel "more" popup menu in a voice chat room. A click callback
 * routes each ChannelOpMenu's operate value to a handler, and each handler opens a screen, shows a
 * confirm dialog, or posts a protocol request and toasts the result. Item binding rewrites two
 * labels on the fly. The push-to-top label counts down one minute from a cached per-user,
 * per-channel timestamp, driven by a Runnable re-posted on the main looper every second, and the
 * auto-mic label flips with the channel's flags. The handlers share the user, channelBean,
 * joinChannelBean and voiceRoom fields, and the static quitRoom tears down room state without
 * needing a popup instance.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.popwindow.BasePopWindow;
import com.tencent.wegame.common.popwindow.MorePopWindow;
import com.tencent.wegame.common.popwindow.PopMenu;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.Callback;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.framework.services.business.ChannelOperateServiceProtocol;
import com.tencent.wegame.framework.services.business.ChannelServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.framework.services.business.VoiceRoomServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.core.BroadcastMsgProxy;
import com.tencent.wegame.gamevoice.chat.entity.Authority;
import com.tencent.wegame.gamevoice.chat.entity.AuthorityEvent;
import com.tencent.wegame.gamevoice.chat.entity.ChannelOpMenu;
import com.tencent.wegame.gamevoice.chat.entity.Operate;
import com.tencent.wegame.gamevoice.chat.identify.IdentifyMgrActivity;
import com.tencent.wegame.gamevoice.chat.scene.VoiceRoomInterface;
import com.tencent.wegame.gamevoice.chat.tools.ChatUtil;
import com.tencent.wegame.gamevoice.chat.tools.ImageHelper;
import com.tencent.wegame.gamevoice.chat.tools.RoomSelfHealingManager;
import com.tencent.wegame.gamevoice.praise.PraiseManager;
import com.tencent.wegame.gamevoice.protocol.AddDeleteMemberProtocol;
import com.tencent.wegame.gamevoice.protocol.BanChannelProtocol;
import com.tencent.wegame.gamevoice.protocol.QuitChannelProtocol;
import com.tencent.wegame.gamevoice.protocol.ReportChannelProtocol;
import com.tencent.wegame.gamevoice.streamupdate.StreamUpdateManager;
import com.tencent.wegame.util.ActivityOpenHelper;
import com.tencent.wgroom.RoomProxyV2;
import com.tencent.wgroom.Service.WGRoomServerInstance;

public class ChannelOperatePopWindow extends MorePopWindow {
    private Activity activity;
    private ChannelBean channelBean;
    /**
     * The push-to-top item last bound in updateItem; pushTopTimer rewrites its text on each tick,
     * and a null value stops the countdown.
     */
    private PopMenu currentMenu;
    /**
     * Cancels any pending countdown tick when the popup closes, so the Runnable stops touching a
     * menu that is no longer shown.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            MainLooper.getInstance().removeCallbacks(pushTopTimer);
        }
    };
    private JoinChannelBean joinChannelBean;
    /**
     * Every item must be a ChannelOpMenu, because the cast throws ClassCastException on any other
     * PopMenu; operate values not listed fall through to default and do nothing.
     */
    private BasePopWindow.MenuClickCallback menuClickCallback = new BasePopWindow.MenuClickCallback() {
        @Override
        public void onMenuClick(int i, PopMenu item) {
            ChannelOpMenu channelOpMenu = (ChannelOpMenu) item;
            switch (channelOpMenu.operate) {
                case CHN_SHARE:
                    share();
                    break;
                case CHN_INFO:
                    StatisticUtils.report(600, 23418);
                    ActivityOpenHelper.openChannelInfo(mContext, channelBean.channel_id);
                    break;
                case CHN_MEMBER:
                    StatisticUtils.report(600, 23419);
                    ActivityOpenHelper.openChannelMemberList(mContext, joinChannelBean, false);
                    break;
                case CHN_QUIT_MEMBER:
                    quitMember();
                    break;
                case CHN_CALL_MEMBER:
                    callMembers();
                    break;
                case CHN_PUSH_TOP:
                    pushTop();
                    break;
                case CHN_REPORT:
                    reportChannel();
                    break;
                case CHN_BAN:
                    banChannel();
                    break;
                case CHN_AUTO_UP_MIC:
                    toggleAutoUpMic();
                    break;
                case CHN_IDENTITY_MGR:
                    openIdentityManager();
                    break;
                case CHN_EXIT:
                    // The room is quit when the voice room is not ready (isVoiceRoomReady() != 1)
                    // or the engine is not GVOICE; only a ready GVOICE room shows the waiting
                    // toast instead.
                    if (WGRoomServerInstance.getInstance().isVoiceRoomReady() != 1 || WGRoomServerInstance.getInstance().getVoiceEngineType() != RoomProxyV2.VoiceEngine.GVOICE.getCode()) {
                        TLog.e("WGRoom", "下麦原因 主动点击退出房间");
                        StatisticUtils.report(600, 23421);
                        // Passing true also leaves the voice engine room and releases the voice
                        // room service, not just the channel.
                        ChannelOperatePopWindow.quitRoom(user, channelBean, voiceRoom, true);
                        break;
                    } else {
                        String string = ContextHolder.getApplication().getString(R.string.waiting_join_room);
                        WGToast.showToast(ContextHolder.getApplication(), string);
                        break;
                    }
                default:
                    break;
            }
        }
    };
    /**
     * Ticks once a second while under 60000 ms have passed since the cached push-top time. For
     * example, a timestamp 20.5 s old gives intervalTime 39500, so sec is 39 and the label shows
     * the base text with 39. Once the interval is negative it stops re-posting and restores the
     * plain label.
     */
    private Runnable pushTopTimer = new Runnable() {
        @Override
        public void run() {
            if (currentMenu == null) {
                MainLooper.getInstance().removeCallbacks(pushTopTimer);
                return;
            }
            long channelTime = getPushTopTime();
            long intervalTime = 60000 - (System.currentTimeMillis() - channelTime);
            String str = mContext.getString(R.string.op_channel_push_top);
            // Uses >= 0, unlike updateItem's > 0, so an interval of exactly 0 still shows 0 and
            // schedules one more tick, and that tick finds the interval negative.
            if (intervalTime >= 0) {
                MainLooper.getInstance().postDelayed(pushTopTimer, 1000L);
                long sec = intervalTime / 1000;
                str = mContext.getString(R.string.channel_push_top_timer,
                        str, sec);
            } else {
                MainLooper.getInstance().removeCallbacks(pushTopTimer);
            }
            // Text is written to the menu model and redrawn through notifyMenuChange, because the
            // TextView from updateItem is not kept.
            currentMenu.text = str;
            notifyMenuChange();
        }
    };
    private UserServiceProtocol.User user;
    private VoiceRoomInterface voiceRoom;

    public ChannelOperatePopWindow(Activity context) {
        super(context);
        this.activity = context;
    }

    /**
     * Binds one row; only TextView rows are touched, and a null item leaves the view unchanged.
     */
    @Override
    protected void updateItem(View itemView, int position, PopMenu item) {
        if (item == null) {
            return;
        }
        if (itemView instanceof TextView) {
            TextView textMenu = (TextView) itemView;

            ChannelOpMenu channelOpMenu = (ChannelOpMenu) item;
            if (channelOpMenu.operate == Operate.CHN_PUSH_TOP) {
                // Remembering the item lets pushTopTimer update it later. Binding the item while
                // the interval is still positive starts the one-second ticks.
                currentMenu = item;
                long channelTime = getPushTopTime();
                // When getPushTopTime falls back to 0 (no user, channel or cached value), the
                // interval is 60000 minus the current epoch millis, far below zero, so no
                // countdown shows.
                long intervalTime = 60000 - (System.currentTimeMillis() - channelTime);
                String str = mContext.getString(R.string.op_channel_push_top);
                if (intervalTime > 0) {
                    long sec = intervalTime / 1000;
                    str = mContext.getString(R.string.channel_push_top_timer, str, sec);
                    MainLooper.getInstance().postDelayed(pushTopTimer, 1000L);
                } else {
                    MainLooper.getInstance().removeCallbacks(pushTopTimer);
                }
                textMenu.setText(str);
            } else if (channelOpMenu.operate == Operate.CHN_AUTO_UP_MIC) {
                String str;
                // The label offers the opposite of the current state: "enable" with its icon while
                // auto up-mic is off, and "ban" with its icon while it is on. channelBean must be
                // non-null here.
                if (!ChannelBean.isAutoUpMicEnable(channelBean.flags)) {
                    str = mContext.getString(R.string.op_channel_auto_up_mic);
                    textMenu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.op_channel_auto_up_mic, 0, 0, 0);
                } else {
                    str = mContext.getString(R.string.op_channel_ban_auto_up_mic);
                    textMenu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.op_channel_ban_auto_up_mic, 0, 0, 0);
                }
                textMenu.setText(str);
            } else {
                textMenu.setText(item.text);
            }
        }
    }

    /**
     * Shares the channel from joinChannelBean's base info rather than the channelBean field, and
     * does nothing and reports nothing when that info is absent.
     */
    private void share() {
        if (joinChannelBean != null && joinChannelBean.channel_base_info != null) {
            ChannelBean channelBean = joinChannelBean.channel_base_info;
            ChatUtil.shareChannel(activity, channelBean);
            StatisticUtils.report(600, 23417);
        }
    }

    /**
     * Needs user and channelBean to be non-null, since both are dereferenced without checks.
     */
    private void callMembers() {
        StatisticUtils.report(600, 23427);
        WGServiceManager.getService(ChannelOperateServiceProtocol.class).cancelOperate(mContext, channelBean.channel_id, user.getUserId());
    }

    private void pushTop() {
        WGServiceManager.getService(ChannelOperateServiceProtocol.class).reportOperate(mContext, channelBean.channel_id, user.getUserId());
    }

    /**
     * The statistic is reported as soon as the reason sheet is shown, whether or not a reason is
     * then picked. The reason sent is the string at the tapped index of the same resource array.
     */
    private void reportChannel() {
        final String[] reasons = mContext.getResources().getStringArray(R.array.channel_report_reason);
        WGDialogHelper.showBottomDialog(mContext, reasons, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ReportChannelProtocol.Param param = new ReportChannelProtocol.Param();
                param.channel_id = channelBean.channel_id;
                param.user_id = user.getUserId();
                param.report_reason = reasons[i];
                new ReportChannelProtocol().postReq(param, new ProtocolCallback<ReportChannelProtocol.Result>() {
                        @Override
                        public void onSuccess(ReportChannelProtocol.Result result) {
                            // The success and failure toasts are the only outcome of a report; no
                            // local state changes.
                            WGToast.showToast(mContext, mContext.getString(R.string.report_success));
                        }

                        @Override
                        public void onFail(int errCode, String message, ReportChannelProtocol.Result data) {
                            WGToast.showToast(mContext, message);
                        }
                    });
            }
        });
        StatisticUtils.report(600, 23420);
    }

    private void banChannel() {
        // Only the positive button sends the ban request, with an empty reason; any other button
        // leaves the switch without action.
        WGDialogHelper.showSelectDialog(mContext, mContext.getString(R.string.ban_channel), mContext.getString(R.string.ban_channel_confirm), mContext.getString(R.string.cancel), mContext.getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        BanChannelProtocol.Param param = new BanChannelProtocol.Param();
                        param.channel_id = channelBean.channel_id;
                        param.user_id = user.getUserId();
                        param.ban_reason = "";
                        new BanChannelProtocol().postReq(param, new ProtocolCallback<BanChannelProtocol.Result>() {
                                @Override
                                public void onSuccess(BanChannelProtocol.Result result) {
                                    WGToast.showToast(mContext, mContext.getString(R.string.ban_success));
                                }

                                @Override
                                public void onFail(int errCode, String message, BanChannelProtocol.Result data) {
                                    WGToast.showToast(mContext, message);
                                }
                            });
                        return;
                }
            }
        });
    }

    /**
     * Does nothing unless user, channelBean and joinChannelBean are all present.
     */
    private void toggleAutoUpMic() {
        if (user != null && channelBean != null && joinChannelBean != null) {
            final ChannelServiceProtocol.ChannelInfo channelInfo = new ChannelServiceProtocol.ChannelInfo();
            channelInfo.operateType = 0;
            // Requests the inverse of the current flag. Auto up-mic enabled gives banAutoUpMic 1
            // (turn it off), and disabled gives 0 (turn it on).
            channelInfo.banAutoUpMic = ChannelBean.isAutoUpMicEnable(channelBean.flags) ? 1 : 0;
            channelInfo.userId = user.getUserId();
            channelInfo.channelId = channelBean.channel_id;
            // Falls back to game id 0 when the channel has no game info.
            channelInfo.gameId = channelBean.game_info != null ? channelBean.game_info.game_id : 0;
            WGServiceManager.getService(ChannelServiceProtocol.class).updateChannel(channelInfo, new ChannelServiceProtocol.ResultCallback() {
                    @Override
                    public void onSuccess(String s) {
                        // The success toast is picked from the requested value, not from anything
                        // in the server reply.
                        WGToast.showToast(mContext.getString(channelInfo.banAutoUpMic == 1 ? R.string.chn_switch_ban_auto_mic : R.string.chn_switch_auto_mic));
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        WGToast.showToast("" + s);
                    }
                });
            // Picks which statistic to report from the direction of the request. It runs right
            // after dispatch, before the request's outcome is known.
            StatisticUtils.report(600, channelInfo.banAutoUpMic == 1 ? 23468 : 23467);
        }
    }

    /**
     * Removes the current user from the channel's members. The statistic is reported when the
     * confirm dialog opens, not on confirmation.
     */
    private void quitMember() {
        if (user != null && channelBean != null) {
            WGDialogHelper.showSelectDialog(mContext, null, "确认退出成员？", "取消", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            AddDeleteMemberProtocol.Param param = new AddDeleteMemberProtocol.Param();
                            param.add_or_not = 0;
                            param.channel_id = channelBean.channel_id;
                            // The same id goes in as both the acting user and the member removed,
                            // so the request removes the caller's own membership.
                            final String str = user.getUserId();
                            param.member_user_id = str;
                            param.user_id = str;
                            new AddDeleteMemberProtocol().postReq(param, new ProtocolCallback<AddDeleteMemberProtocol.Result>() {
                                @Override
                                public void onSuccess(AddDeleteMemberProtocol.Result result) {
                                    WGToast.showToast("已退出成员");
                                    // On success, broadcasts a CANCEL_MEMBER AuthorityEvent
                                    // carrying the removed user's id, so subscribers on the event
                                    // bus can react.
                                    AuthorityEvent authorityEvent = new AuthorityEvent();
                                    authorityEvent.authority = Authority.CANCEL_MEMBER;
                                    authorityEvent.message = str;
                                    WGEventBus.getDefault().postObject(authorityEvent);
                                }

                                @Override
                                public void onFail(int errCode, String message, AddDeleteMemberProtocol.Result data) {
                                    WGToast.showToast("" + message);
                                }
                            });
                            return;
                        default:
                            return;
                    }
                }
            });
            StatisticUtils.report(600, 23958);
        }
    }


    private void openIdentityManager() {
        IdentifyMgrActivity.launch(mContext, channelBean);
        StatisticUtils.report(600, 23949);
    }

    /**
     * Does nothing unless both user and channelBean are present. Local teardown (self-healing,
     * stream updates, praise) runs first, and then the quit request is sent asynchronously. Its
     * result is only logged, so nothing here waits on it or retries, and the rest of the teardown
     * runs whatever the server answers.
     */
    public static void quitRoom(UserServiceProtocol.User user, ChannelBean channelBean, VoiceRoomInterface voiceRoom, boolean isQuitRoom) {
        if (user != null && channelBean != null) {
            TLog.i("WGRoom", "quitRoom");
            RoomSelfHealingManager.onQuitRoom();
            StreamUpdateManager.destroy();
            PraiseManager.quitRoom(channelBean.channel_id);
            QuitChannelProtocol.Param param = new QuitChannelProtocol.Param();
            param.user_id = user.getUserId();
            param.channel_id = channelBean.channel_id;
            // voiceRoom is optional; onStart2 is called only when one is supplied.
            if (null != voiceRoom) {
                voiceRoom.onStart2();
            }
            TLog.e("WGRoom", "QuitChannelProtocol param = " + new Gson().toJson(param));
            new QuitChannelProtocol().postReq(param, new ProtocolCallback<QuitChannelProtocol.Result>() {
                    @Override
                    public void onSuccess(QuitChannelProtocol.Result result) {
                        TLog.e("WGRoom", "QuitChannelProtocol onSuccess result = " + new Gson().toJson(result));
                    }

                    @Override
                    public void onFail(int errCode, String message, QuitChannelProtocol.Result data) {
                        TLog.e("WGRoom", "QuitChannelProtocol onFail result = " + new Gson().toJson(data));
                    }
                });
            // When false, only the channel quit and local managers are handled, and the voice
            // engine room, broadcast binding and VoiceRoomServiceProtocol service are left in
            // place.
            if (isQuitRoom) {
                WGRoomServerInstance.getInstance().quitRoom(user.getUserId(), channelBean.voice_room_id, null);
                BroadcastMsgProxy.getInstance().unbindEngine(null);
                WGServiceManager.getInstance().releaseService(VoiceRoomServiceProtocol.class);
            }
            // Clears the image helper callback in both modes, detaching it from the room being
            // left.
            ImageHelper.getInstance().setCallback((Callback) null);
        }
    }

    /**
     * Keys the cached timestamp per user and channel. For example, user "u1" in channel 42 gives
     * "COP_PUSH_CHANNEL_TOP_TIMESTAMP" followed by "u1_42".
     */
    private String getPushTopKey(String userId, long channelId) {
        return "COP_PUSH_CHANNEL_TOP_TIMESTAMP" + userId + "_" + channelId;
    }

    /**
     * Returns epoch millis of the last push-to-top from the cache service, or 0 when user or
     * channel is unset or no value is cached. Both countdown paths treat 0 as "no countdown".
     */
    private long getPushTopTime() {
        if (user == null || channelBean == null) {
            return 0L;
        }
        Long times = WGServiceManager.getService(CacheServiceProtocol.class).getObject(getPushTopKey(user.getUserId(), channelBean.channel_id), Long.class);
        if (times == null) {
            times = 0L;
        }
        return times;
    }
}
