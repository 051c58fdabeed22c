/*
 * Shows a list of PopMenu entries in a RecyclerView and turns a tap on one into a server request
 * that acts on another user (hisUserId) in a voice channel: taking or releasing a mic or cpos
 * seat, setting or removing membership, following, reporting, blocking or kicking. updateMenus
 * fills the list, bindMenuItem draws each row and wires its click, and menuClickListener matches
 * the tapped menu's id against Authority ordinals to choose an action method. Each action posts a
 * protocol request, and several also report a statistic. On success they show a toast and, for
 * seat and membership actions, post an AuthorityEvent naming hisUserId. On seat failures the
 * shared joinChannelBean mic list is overwritten from the reply and the mic view is refreshed.
 */
package com.tencent.wegame.gamevoice.chat.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.popwindow.PopMenu;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.ui.WGProgressDialog;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.event.ChannelFollowerChangeEvent;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.Authority;
import com.tencent.wegame.gamevoice.chat.entity.AuthorityEvent;
import com.tencent.wegame.gamevoice.chat.entity.Identity;
import com.tencent.wegame.gamevoice.chat.entity.MicStatus;
import com.tencent.wegame.gamevoice.chat.scene.VoiceChatFragment;
import com.tencent.wegame.gamevoice.chat.scene.VoiceChatPresenter;
import com.tencent.wegame.gamevoice.chat.scene.VoiceRoomInterface;
import com.tencent.wegame.gamevoice.chat.view.floatview.praise.PraiseEvent;
import com.tencent.wegame.gamevoice.floatinglayer.FloatingLayer;
import com.tencent.wegame.gamevoice.protocol.AddDeleteMemberProtocol;
import com.tencent.wegame.gamevoice.protocol.ChannelBlackProtocol;
import com.tencent.wegame.gamevoice.protocol.ChannelCancelFollowUserProtocol;
import com.tencent.wegame.gamevoice.protocol.ChannelFollowUserProtocol;
import com.tencent.wegame.gamevoice.protocol.KickOutProtocol;
import com.tencent.wegame.gamevoice.protocol.ReportUserProtocol;
import com.tencent.wegame.gamevoice.protocol.TakeCPosProtocol;
import com.tencent.wegame.gamevoice.protocol.TakeMicProtocol;
import com.tencent.wgroom.Service.WGRoomServerInstance;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActionMenuAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for the rows. It starts empty, so getItemCount returns 0 until updateMenus
     * runs.
     */
    private List<PopMenu> menus = new ArrayList<>();

    private Context context;
    /**
     * The acting user; every request except follow and cancelFollow sends it as user_id.
     */
    private String myUserId;
    /**
     * The user the menu acts on; sent as object_user_id or member_user_id, and used as the message
     * of each AuthorityEvent.
     */
    private String hisUserId;
    private Identity myIdentity;
    private Identity hisIdentity;
    private MicStatus myMicStatus;
    private MicStatus hisMicStatus;
    private boolean enabled = true;
    /**
     * Row width in pixels, applied in bindMenuItem only when above 0; at 0 or below the layout's
     * own width is kept.
     */
    private int itemWidth;

    //频道内信息
    private JoinChannelBean joinChannelBean;
    /**
     * Chooses the toast style in showToast, and receives the refreshed mic list in seat-failure
     * handlers; it may be null, and both uses cope with that.
     */
    private VoiceRoomInterface viewInterface;
    /**
     * Carried only into the PraiseEvent posted for PRAISE_HEART.
     */
    private int index;

    /**
     * Set to true or false by updateFollowMenu once a follow or unfollow request succeeds; it is
     * public, so callers can read it.
     */
    public boolean following;

    /**
     * Null identities fall back to GUEST and null mic states to OFFMIC, so later code never sees
     * null there. joinChannelBean gets no default, yet every action method reads
     * joinChannelBean.channel_base_info without a check, so it must be non-null before any menu is
     * tapped.
     */
    public ActionMenuAdapter(Context context, String userId, String hisUserId, Identity myIdentity, Identity hisIdentity,
                             MicStatus myMicStatus, MicStatus hisMicStatus, JoinChannelBean joinChannelBean, boolean enabled,
                             VoiceRoomInterface viewInterface, int index, int itemWidth) {
        this.context = context;
        //用户信息
        this.myUserId = userId;
        this.hisUserId = hisUserId;
        this.myIdentity = myIdentity == null ? Identity.GUEST : myIdentity;
        this.enabled = enabled;
        this.hisIdentity = hisIdentity == null ? Identity.GUEST : hisIdentity;
        this.myMicStatus = myMicStatus == null ? MicStatus.OFFMIC : myMicStatus;
        this.hisMicStatus = hisMicStatus == null ? MicStatus.OFFMIC : hisMicStatus;

        this.joinChannelBean = joinChannelBean;
        this.viewInterface = viewInterface;
        this.index = index;
        this.itemWidth = itemWidth;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list have
     * no effect here. It does not call notifyDataSetChanged, so the caller must notify if the list
     * is already on screen. A null argument makes ArrayList.addAll throw.
     */
    public void updateMenus(List<PopMenu> menus) {
        this.menus.clear();
        this.menus.addAll(menus);
    }

    /**
     * Holds the one TextView of a row, which carries both the label and the icon drawn above it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView menuText;

        public ViewHolder(View itemView) {
            super(itemView);

            menuText = (TextView) itemView.findViewById(R.id.tv_menu);
        }

    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(menus) ? 0 : menus.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createMenuViewHolder(parent, viewType);
    }

    /**
     * The cast holds because every holder comes from createMenuViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMenuItem((ViewHolder) holder, position);
    }

    @NonNull
    public ViewHolder createMenuViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself; the
        // parent is still passed so the layout params are built for it.
        View view = LayoutInflater.from(context).inflate(R.layout.action_menu_item_view, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Draws one row and installs its click handler. The handler captures position and menu as they
     * are at bind time, so they stay fixed until the row is bound again, for example after
     * notifyDataSetChanged.
     */
    public void bindMenuItem(final ViewHolder holder, final int position) {
        final PopMenu menu = menus.get(position);

        // A drawableResId of 0 or below means no icon.
        if(menu.drawableResId > 0) {
            holder.menuText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, context.getResources().getDrawable(menu.drawableResId), null, null);
        } else {
            // The icon is cleared because holders are reused, and a row without an icon would
            // otherwise keep the icon of the row bound before it.
            holder.menuText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
        // The cast assumes the TextView is the row's root view, which RecyclerView gives
        // RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.menuText.getLayoutParams();
        if(itemWidth > 0) {
            layoutParams.width = itemWidth;
            holder.menuText.setLayoutParams(layoutParams);
        }
        holder.menuText.setText(menu.text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The built-in dispatch runs first and always; the external listener, if one is
                // set, runs afterwards with the same view, position and menu.
                menuClickListener.onItemClick2(holder.itemView, position, menu);
                if(itemClickListener != null) {
                    itemClickListener.onItemClick2(holder.itemView, position, menu);
                }
            }
        });
    }

    /**
     * Builds a one-line dump of the adapter's state that every request log line appends. When
     * joinChannelBean or its channel_base_info is null, a single space is printed in place of the
     * channel id.
     */
    private String getDebugInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append(" mViewInterface = ").append(this.viewInterface)
                .append(" mMyUserId = ").append(this.myUserId)
                .append(" channelId = ").append(this.joinChannelBean == null || this.joinChannelBean.channel_base_info == null
                ? " " : this.joinChannelBean.channel_base_info.channel_id)
                .append(" mMyMic = ").append(this.myMicStatus)
                .append(" mMyIden = ").append(this.myIdentity)
                .append(" mHisUserId = ").append(this.hisUserId)
                .append(" mHisIden = ").append(this.hisIdentity)
                .append(" mHisMic = ").append(this.hisMicStatus);
        return sb.toString();
    }

    /**
     * Sends a mic release through TakeMicProtocol for either the user themself (SELF_OFF_MIC) or
     * the target (HOLD_OFF_MIC). Only SELF_OFF_MIC checks that the voice room is ready. When
     * isVoiceRoomReady returns 0 the method goes on; when it returns 1 it shows the waiting toast
     * and stops; any other value makes it stop silently.
     */
    private void releaseMic(final Authority authority) {
        if (authority == Authority.SELF_OFF_MIC && WGRoomServerInstance.getInstance().isVoiceRoomReady() != 0) {
            if (WGRoomServerInstance.getInstance().isVoiceRoomReady() == 1) {
                showToast(ContextHolder.getApplication().getString(R.string.waiting_join_room));
            }
            return;
        }
        TakeCPosProtocol.ParamToken paramToken = new TakeCPosProtocol.ParamToken();
        // The channel join timestamp goes into the request token and, on success, into
        // cancelMicOrCPos.
        paramToken.time = this.joinChannelBean.timestamp;
        // This matches the param built in takeMic except for the fourth argument, which is 0 here
        // and 1 there. The mic position is looked up from the user's own entry and is 0 when none
        // is found.
        final TakeMicProtocol.Param param = new TakeMicProtocol.Param(
                this.myUserId, this.hisUserId,
                this.joinChannelBean.channel_base_info.channel_id,
                0,
                0,
                paramToken,
                findMicPos(this.myUserId, this.joinChannelBean.channel_base_info.mic_user_infos),
                this.joinChannelBean.voice_type);
        // The request is asynchronous; the statistic and the request log below run right after
        // posting, before any reply.
        new TakeMicProtocol().postReq(param, new ProtocolCallback<TakeMicProtocol.Result>() {
            @Override
            public void onFail(int errCode, String errMsg, TakeMicProtocol.Result clientCookie) {
                handleFail(errCode, errMsg, clientCookie);
            }

            @Override
            public void onSuccess(TakeMicProtocol.Result result) {
                handleSuccess(result);
            }

            public void handleSuccess(TakeMicProtocol.Result result) {
                TLog.i("ActionMenuAdapter", "TakeMicProtocol authority = " + authority + "  onSuccess result = " + new Gson().toJson(result) + getDebugInfo());

                showToast(context.getString(R.string.hold_off_mic_success));
                // Only a self release also tells the voice room to drop the user's mic, using the
                // gvoice_token from the reply; for HOLD_OFF_MIC the room is not called here.
                if (authority == Authority.SELF_OFF_MIC) {
                    TLog.e("ActionMenuAdapter", "下麦原因 主动下麦 SELF_OFF_MIC" + getDebugInfo());
                    WGRoomServerInstance.getInstance().cancelMicOrCPos(
                            myUserId,
                            joinChannelBean.channel_base_info.voice_room_id,
                            joinChannelBean.timestamp,
                            result.gvoice_token,
                            null);
                }
                // The event carries HOLD_OFF_MIC for both self and target releases, so listeners
                // tell them apart only by the user id in message.
                AuthorityEvent authorityEvent = new AuthorityEvent();
                authorityEvent.authority = Authority.HOLD_OFF_MIC;
                authorityEvent.message = hisUserId;
                WGEventBus.getDefault().postObject(authorityEvent);
            }

            public void handleFail(int errCode, String errMsg, TakeMicProtocol.Result result) {
                showToast(errMsg + "");

                // 失败后麦位信息以此为准
                if (result != null && result.mic_user_infos != null) {
                    // A failure reply that carries mic_user_infos replaces the shared channel mic
                    // list, and the view is redrawn from it; if viewInterface is null the list is
                    // still replaced.
                    joinChannelBean.channel_base_info.mic_user_infos = result.mic_user_infos;
                    if (viewInterface != null) {
                        VoiceChatPresenter.refreshMicView(viewInterface, result.mic_user_infos, result.mic_status_list, false, joinChannelBean.channel_base_info.mic_pos_num);
                        viewInterface.onStop2();
                    }
                }
                TLog.e("ActionMenuAdapter", "TakeMicProtocol authority = " + authority + "  onFail result = " + new Gson().toJson(result) + getDebugInfo());

                // A mic-list refresh for the voice room is requested on every failure, even when
                // the reply carried no mic data.
                UserCardDialog.requestMicListNotify(joinChannelBean.channel_base_info.voice_room_id);
            }
        });

        // A statistic is reported only when the adapter was built with a non-Activity context;
        // HOLD_OFF_MIC reports 23934 and SELF_OFF_MIC reports 23936.
        if (!(context instanceof Activity)) {
            int actionId = 0;
            if (authority == Authority.HOLD_OFF_MIC) {
                actionId = 23934;
            } else {
                actionId = 23936;
            }
            StatisticUtils.report(600, actionId);
        }
        TLog.i("ActionMenuAdapter", "TakeMicProtocol authority = " + authority + " param = " + new Gson().toJson(param) + getDebugInfo());
    }

    /**
     * Asks for confirmation, then sends a kick of the target from the channel. The statistic below
     * is reported as soon as the dialog is shown, whichever button is then pressed.
     */
    private void kickOut() {
        WGDialogHelper.showSelectDialog(context, null, context.getString(R.string.kickout_confire), context.getString(R.string.notsure), context.getString(R.string.sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            // Only the positive button sends the request; any other button falls
                            // through and does nothing.
                            case DialogInterface.BUTTON_POSITIVE:
                                KickOutProtocol.Param param = new KickOutProtocol.Param();
                                param.channel_id = joinChannelBean.channel_base_info.channel_id;
                                param.object_user_id = hisUserId;
                                param.user_id = myUserId;
                                new KickOutProtocol().postReq(param, new ProtocolCallback<KickOutProtocol.Result>() {
                                    @Override
                                    public void onFail(int errCode, String errMsg, KickOutProtocol.Result clientCookie) {
                                        handleFail(errCode, errMsg, clientCookie);
                                    }

                                    @Override
                                    public void onSuccess(KickOutProtocol.Result result) {
                                        handleSuccess(result);
                                    }

                                    public void handleSuccess(KickOutProtocol.Result result) {
                                        showToast(context.getText(R.string.kickout_success));
                                    }

                                    public void handleFail(int errCode, String errMsg, KickOutProtocol.Result result) {
                                        showToast(errMsg + "");
                                    }
                                });
                                break;
                        }
                    }
                }
        );
        StatisticUtils.report(600, 23434); //踢出房间
    }

    /**
     * Shows the report reasons from the person_report_reason string array as a bottom dialog and
     * sends the chosen reason's text, not its index, as report_reason. Unlike kickOut and
     * blockFromChannel, it reports no statistic.
     */
    private void reportUser() {
        final String[] reasons = context.getResources().getStringArray(R.array.person_report_reason);

        WGDialogHelper.showBottomDialog(context, reasons, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReportUserProtocol.Param param = new ReportUserProtocol.Param();
                param.user_id = myUserId;
                param.object_user_id = hisUserId;
                // position indexes the same array the dialog was built from, so it always names a
                // shown reason.
                param.report_reason = reasons[position];
                new ReportUserProtocol().postReq(param, new ProtocolCallback<ReportUserProtocol.Result>() {
                    @Override
                    public void onFail(int errCode, String errMsg, ReportUserProtocol.Result clientCookie) {
                        handleFail(errCode, errMsg, clientCookie);
                    }

                    @Override
                    public void onSuccess(ReportUserProtocol.Result result) {
                        handleSuccess(result);
                    }

                    public void handleSuccess(ReportUserProtocol.Result result) {
                        showToast(context.getString(R.string.report_success));
                    }

                    public void handleFail(int errCode, String errMsg, ReportUserProtocol.Result result) {
                        showToast(errMsg + "");
                    }
                });
            }
        });
    }

    /**
     * Optional external click listener, called after the built-in dispatch; null means none.
     */
    private OnItemClickListener itemClickListener = null;

    public static interface OnItemClickListener {
        void onItemClick2(View view, int position, PopMenu menu);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Turns a tapped menu into an action by comparing menu.id with Authority ordinals, so menu ids
     * must be built from ordinal(), as updateFollowMenu does. Reordering the Authority constants
     * changes the ordinals and breaks menus built before the change. A null menu or an id with no
     * match does nothing.
     */
    OnItemClickListener menuClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick2(View view, int position, PopMenu menu) {
            if(menu != null) {
                // MANAGER only reports a statistic here; nothing else happens on this path.
                if(menu.id == Authority.MANAGER.ordinal()) {
                    StatisticUtils.report("600", "23915");

                } else if(menu.id == Authority.PRAISE_HEART.ordinal()) {
                    // The praise event goes to the greenrobot EventBus default instance, while
                    // every other event in this adapter goes through WGEventBus.
                    EventBus.getDefault().post(new PraiseEvent(index));
                } else if (menu.id == Authority.SET_MEMBER.ordinal()) {
                    setMember();
                } else if (menu.id == Authority.CANCEL_MEMBER.ordinal()) {
                    cancelMember();
                } else if(menu.id == Authority.FOLLOW.ordinal()) {
                    follow(menu);
                } else if(menu.id == Authority.CANCEL_FOLLOW.ordinal()) {
                    cancelFollow(menu);
                } else if(menu.id == Authority.REPORT_USER.ordinal()) {
                    reportUser();
                } else if(menu.id == Authority.CHANNEL_BLACK.ordinal()) {
                    blockFromChannel();
                } else if(menu.id == Authority.KICKED_OUT_ROOM.ordinal()) {
                    kickOut();
                } else if (menu.id == Authority.SELF_ON_CPOS.ordinal()) {
                    // Self and hold variants share one method each; the Authority passed decides
                    // the readiness check, the local voice-room call and the statistic.
                    takeCPos(Authority.SELF_ON_CPOS);
                } else if(menu.id == Authority.HOLD_ON_CPOS.ordinal()) {
                    takeCPos(Authority.HOLD_ON_CPOS);
                } else if(menu.id == Authority.SELF_OFF_CPOS.ordinal()) {
                    releaseCPos(Authority.SELF_OFF_CPOS);
                } else if(menu.id == Authority.HOLD_OFF_CPOS.ordinal()) {
                    releaseCPos(Authority.HOLD_OFF_CPOS);
                } else if (menu.id == Authority.HOLD_OFF_MIC.ordinal()) {
                    releaseMic(Authority.HOLD_OFF_MIC);
                } else if(menu.id == Authority.SELF_OFF_MIC.ordinal()) {
                    releaseMic(Authority.SELF_OFF_MIC);
                } else if (menu.id == Authority.HOLD_ON_MIC.ordinal()) {
                    takeMic(Authority.HOLD_ON_MIC);
                } else if(menu.id == Authority.SELF_ON_MIC.ordinal()) {
                    takeMic(Authority.SELF_ON_MIC);
                }
            }
        }
    };

    /**
     * Flips the tapped menu in place between a follow entry and an unfollow entry by changing its
     * icon, id and text, so the next tap on the same row calls the opposite action.
     * notifyDataSetChanged then redraws every row.
     */
    private void updateFollowMenu(boolean isFollow, PopMenu menu) {
        this.following = isFollow;
        menu.drawableResId = isFollow ? R.drawable.cancel_follow_icon : R.drawable.follow_icon;
        Authority authority = isFollow ? Authority.CANCEL_FOLLOW : Authority.FOLLOW;
        // The id is set from the ordinal so that menuClickListener's comparisons match it.
        menu.id = authority.ordinal();
        menu.text = authority.getText();
        notifyDataSetChanged();
    }

    /**
     * Sends a follow of the target. The follower id comes from the session service's user name,
     * not myUserId. A progress dialog is shown first and is cancelled in both callbacks.
     */
    private void follow(final PopMenu menu) {
        final WGProgressDialog progressDialog = WGProgressDialog.show(context, "加载中。。。");
        String userId = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
        new ChannelFollowUserProtocol().postReq(new ChannelFollowUserProtocol.Param(userId, hisUserId), new ProtocolCallback<ProtocolResult>() {
            @Override
            public void onFail(int errCode, String errMsg, @Nullable ProtocolResult clientCookie) {
                handleFail(errCode, errMsg, clientCookie);
            }

            @Override
            public void onSuccess(ProtocolResult result) {
                handleSuccess(result);
            }

            public void handleSuccess(ProtocolResult respObj) {
                progressDialog.cancel();
                // A reply reaches onSuccess but still counts as a failure unless its result field
                // is 0; then the server's errMsg is shown, or a fixed message if that is empty.
                if(respObj.result == 0) {
                    following = true;
                    updateFollowMenu(true, menu);
                    // Posted after the menu flips, so listeners can reload their follower lists.
                    WGEventBus.getDefault().postObject(new ChannelFollowerChangeEvent());
                    showToast("追随成功，首页下拉可查看！");
                } else {
                    showToast(TextUtils.isEmpty(respObj.errMsg) ? "追随失败，请重试！" : respObj.errMsg);
                }
            }

            public void handleFail(int resultCode, String errorMsg, @Nullable ProtocolResult respObj) {
                progressDialog.cancel();
                // The server message is shown only if the reply exists, its errMsg is non-empty
                // and resultCode is 0 or more. For example, resultCode -1 with a message still
                // shows the fixed fallback text.
                showToast(respObj != null && !TextUtils.isEmpty(respObj.errMsg) && resultCode >= 0 ? respObj.errMsg : "追随失败，请重试！");
            }
        });

        StatisticUtils.report("600", "23911");
    }

    /**
     * Mirrors follow but sends an unfollow and flips the menu back to its follow form on success.
     * On transport failure it always shows the fixed text and ignores any server message.
     */
    private void cancelFollow(final PopMenu menu) {
        final WGProgressDialog progressDialog = WGProgressDialog.show(context, "加载中。。。");
        String userId = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
        new ChannelCancelFollowUserProtocol().postReq(new ChannelCancelFollowUserProtocol.Param(userId, hisUserId), new ProtocolCallback<ProtocolResult>() {
            @Override
            public void onFail(int errCode, String errMsg, @Nullable ProtocolResult clientCookie) {
                handleFail(errCode, errMsg, clientCookie);
            }

            @Override
            public void onSuccess(ProtocolResult result) {
                handleSuccess(result);
            }

            public void handleSuccess(ProtocolResult respObj) {
                progressDialog.cancel();
                if(respObj.result == 0) {
                    updateFollowMenu(false, menu);
                    WGEventBus.getDefault().postObject(new ChannelFollowerChangeEvent());
                    showToast("取消成功！");
                } else {
                    showToast(TextUtils.isEmpty(respObj.errMsg) ? "操作失败，请重试！" : respObj.errMsg);
                }
            }

            public void handleFail(int resultCode, String errorMsg, @Nullable ProtocolResult respObj) {
                progressDialog.cancel();
                showToast("操作失败，请重试！");
            }
        });

        StatisticUtils.report("600", "23912");
    }


    /**
     * 自己找自己的mic_pos位置，当做接口中的mic_pos参数。
     * @return 找不到的时候返回0
     */
    public static int findMicPos(String myUserId, List<MicUserInfosBean> micUserInfos) {
        // An empty user id, a null list or an empty list all give 0, the same value as not found.
        if (TextUtils.isEmpty(myUserId) || micUserInfos == null || micUserInfos.size() <= 0) return 0;
        for (MicUserInfosBean mic: micUserInfos) {
            // Entries whose isEmpty() is true are skipped, and the first entry with a matching
            // user_id wins. For example, with myUserId "a" and entries (pos 1, empty) and (pos 2,
            // user "a"), the result is 2.
            if (!mic.isEmpty() && TextUtils.equals(myUserId, mic.user_id)) {
                return mic.mic_pos;
            }
        }
        return 0;
    }

    /**
     * Sends a mic take for the user themself (SELF_ON_MIC) or for the target (HOLD_ON_MIC). The
     * readiness check works as in releaseMic and covers only the self case.
     */
    private void takeMic(final Authority authority) {
        if (authority == Authority.SELF_ON_MIC && WGRoomServerInstance.getInstance().isVoiceRoomReady() != 0) {
            if (WGRoomServerInstance.getInstance().isVoiceRoomReady() == 1) {
                showToast(ContextHolder.getApplication().getString(R.string.waiting_join_room));
            }
            return;
        }
        TakeCPosProtocol.ParamToken paramToken = new TakeCPosProtocol.ParamToken();
        paramToken.time = this.joinChannelBean.timestamp;
        final TakeMicProtocol.Param param = new TakeMicProtocol.Param(
                this.myUserId, this.hisUserId,
                this.joinChannelBean.channel_base_info.channel_id,
                1,
                0,
                paramToken,
                findMicPos(this.myUserId, this.joinChannelBean.channel_base_info.mic_user_infos),
                this.joinChannelBean.voice_type
                );
        new TakeMicProtocol().postReq(param, new ProtocolCallback<TakeMicProtocol.Result>() {
            @Override
            public void onFail(int errCode, String errMsg, TakeMicProtocol.Result clientCookie) {
                handleFail(errCode, errMsg, clientCookie);
            }

            @Override
            public void onSuccess(TakeMicProtocol.Result result) {
                handleSuccess(result);
            }

            public void handleSuccess(TakeMicProtocol.Result result) {
                TLog.i("ActionMenuAdapter", "TakeMicProtocol authority = " + authority + "  onSuccess result = " + new Gson().toJson(result) + getDebugInfo());

                showToast(context.getText(R.string.hold_on_mic_success));
                // Only a self take also joins the mic in the voice room, passing 0 as the third
                // argument and the token from the reply.
                if (authority == Authority.SELF_ON_MIC) {
                    WGRoomServerInstance.getInstance().takeMicOrCPos(
                            myUserId,
                            joinChannelBean.channel_base_info.voice_room_id,
                            0,
                            joinChannelBean.timestamp,
                            result.gvoice_token,
                            null);
                }
                AuthorityEvent authorityEvent = new AuthorityEvent();
                authorityEvent.authority = Authority.HOLD_ON_MIC;
                authorityEvent.message = hisUserId;
                // Unlike the other seat events, this one also carries the granted mic position, in
                // code.
                authorityEvent.code = result.mic_pos;
                WGEventBus.getDefault().postObject(authorityEvent);
            }

            public void handleFail(int errCode, String errMsg, TakeMicProtocol.Result result) {
                TLog.e("ActionMenuAdapter", "TakeMicProtocol authority = " + authority + "  onFail result = " + new Gson().toJson(result) + getDebugInfo());

                showToast(errMsg + "");

                // 失败后麦位信息以此为准
                if (result != null && result.mic_user_infos != null) {
                    // Same mic-list resync as releaseMic: the reply's list, when present,
                    // overwrites the shared channel list before the view is redrawn.
                    joinChannelBean.channel_base_info.mic_user_infos = result.mic_user_infos;
                    if (viewInterface != null) {
                        VoiceChatPresenter.refreshMicView(viewInterface, result.mic_user_infos, result.mic_status_list, false, joinChannelBean.channel_base_info.mic_pos_num);
                        viewInterface.onStop2();
                    }
                }

                UserCardDialog.requestMicListNotify(joinChannelBean.channel_base_info.voice_room_id);
            }
        });

        // The statistic depends on both the authority and whether the context is an Activity. For
        // example, SELF_ON_MIC from a non-Activity context reports 23935, and HOLD_ON_MIC from an
        // Activity reports 23413.
        int actionId = 0;
        if (authority == Authority.SELF_ON_MIC) {
            if (context instanceof Activity) {
                actionId = 23414;
            } else {
                actionId = 23935;
            }
        } else {
            if (context instanceof Activity) {
                actionId = 23413;
            } else {
                actionId = 23933;
            }
        }
        StatisticUtils.report(600, actionId);
        TLog.i("ActionMenuAdapter", "TakeMicProtocol authority = " + authority + " param = " + new Gson().toJson(param) + getDebugInfo());
    }

    /**
     * Asks for confirmation, then sends a channel block of the target; only the positive button
     * sends. The statistic is reported as soon as the dialog is shown.
     */
    private void blockFromChannel() {
        WGDialogHelper.showSelectDialog(context, null, context.getString(R.string.channel_black_confire), context.getString(R.string.notsure), context.getString(R.string.sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                ChannelBlackProtocol.Param param = new ChannelBlackProtocol.Param();
                                param.object_user_id = hisUserId;
                                param.channel_id = joinChannelBean.channel_base_info.channel_id;
                                param.user_id = myUserId;
                                new ChannelBlackProtocol().postReq(param, new ProtocolCallback<ChannelBlackProtocol.Result>() {
                                    @Override
                                    public void onFail(int errCode, String errMsg, ChannelBlackProtocol.Result clientCookie) {
                                        handleFail(errCode, errMsg, clientCookie);
                                    }

                                    @Override
                                    public void onSuccess(ChannelBlackProtocol.Result result) {
                                        handleSuccess(result);
                                    }

                                    public void handleSuccess(ChannelBlackProtocol.Result result) {
                                        showToast(context.getText(R.string.channel_black_success));
                                    }

                                    public void handleFail(int errCode, String errMsg, ChannelBlackProtocol.Result result) {
                                        showToast(errMsg + "");
                                    }
                                });
                                break;
                        }
                    }
                }
        );

        StatisticUtils.report(600, 23433); //拉黑房间
    }

    /**
     * Sends a cpos take through TakeCPosProtocol, with 1 as its fourth argument, for the user
     * themself or the target. The readiness check, the local voice-room call and the event all
     * follow the pattern of takeMic, but the event carries no position.
     */
    private void takeCPos(final Authority authority) {
        if (authority == Authority.SELF_ON_CPOS && WGRoomServerInstance.getInstance().isVoiceRoomReady() != 0) {
            if (WGRoomServerInstance.getInstance().isVoiceRoomReady() == 1) {
                showToast(ContextHolder.getApplication().getString(R.string.waiting_join_room));
            }
            return;
        }
        TakeCPosProtocol.ParamToken paramToken = new TakeCPosProtocol.ParamToken();
        paramToken.time = this.joinChannelBean.timestamp;
        final TakeCPosProtocol.Param param = new TakeCPosProtocol.Param(
                this.myUserId, this.hisUserId,
                this.joinChannelBean.channel_base_info.channel_id,
                1,
                paramToken,
                findMicPos(this.myUserId, this.joinChannelBean.channel_base_info.mic_user_infos),
                this.joinChannelBean.voice_type
        );
        new TakeCPosProtocol().postReq(param, new ProtocolCallback<TakeCPosProtocol.Result>() {
            @Override
            public void onFail(int errCode, String errMsg, TakeCPosProtocol.Result clientCookie) {
                handleFail(errCode, errMsg, clientCookie);
            }

            @Override
            public void onSuccess(TakeCPosProtocol.Result result) {
                handleSuccess(result);
            }

            public void handleSuccess(TakeCPosProtocol.Result result) {
                TLog.i("ActionMenuAdapter", "TakeCPosProtocol authority = " + authority + "  onSuccess result = " + new Gson().toJson(result) + getDebugInfo());

                showToast(context.getText(R.string.hold_on_cpos_success));
                if (authority == Authority.SELF_ON_CPOS) {
                    WGRoomServerInstance.getInstance().takeMicOrCPos(
                            myUserId,
                            joinChannelBean.channel_base_info.voice_room_id,
                            0,
                            joinChannelBean.timestamp,
                            result.gvoice_token,
                            null);
                }
                AuthorityEvent authorityEvent = new AuthorityEvent();
                authorityEvent.authority = Authority.HOLD_ON_CPOS;
                authorityEvent.message = hisUserId;
                WGEventBus.getDefault().postObject(authorityEvent);
            }

            public void handleFail(int errCode, String errMsg, TakeCPosProtocol.Result result) {
                TLog.e("ActionMenuAdapter", "TakeMicProtocol authority = " + authority + "  onFail result = " + new Gson().toJson(result) + getDebugInfo());

                showToast(errMsg + "");

                // 失败后麦位信息以此为准
                if (result != null && result.return_mic_info == 1 && result.mic_user_infos != null) {
                    // Unlike the mic handlers, the shared mic list is replaced only when the reply
                    // also sets return_mic_info to 1.
                    joinChannelBean.channel_base_info.mic_user_infos = result.mic_user_infos;
                    if (viewInterface != null) {
                        VoiceChatPresenter.refreshMicView(viewInterface, result.mic_user_infos, result.mic_status_list, false, joinChannelBean.channel_base_info.mic_pos_num);
                        viewInterface.onStop2();
                    }
                }
                UserCardDialog.requestMicListNotify(joinChannelBean.channel_base_info.voice_room_id);
            }
        });
        // HOLD_ON_CPOS reports 23428 from an Activity and 23939 otherwise; any other authority,
        // which here means SELF_ON_CPOS, reports 23914 in either kind of context.
        int actionId;
        if(authority == Authority.HOLD_ON_CPOS) {
            if (context instanceof Activity) {
                actionId = 23428;
            } else {
                actionId = 23939;
            }
        } else {
            actionId = 23914;
        }
        StatisticUtils.report(600, actionId);
        TLog.i("ActionMenuAdapter", "TakeCPosProtocol authority = " + authority + " param = " + new Gson().toJson(param) + getDebugInfo());
    }

    /**
     * Adds the target as a channel member at once, without a confirmation dialog, and reports its
     * statistic right after posting.
     */
    private void setMember() {
        AddDeleteMemberProtocol.Param param = new AddDeleteMemberProtocol.Param();
        // add_or_not is 1 here and 0 in cancelMember; the two methods otherwise build the same
        // param.
        param.add_or_not = 1;
        param.channel_id = joinChannelBean.channel_base_info.channel_id;
        param.member_user_id = hisUserId;
        param.user_id = myUserId;
        new AddDeleteMemberProtocol().postReq(param, new ProtocolCallback<AddDeleteMemberProtocol.Result>() {
            @Override
            public void onFail(int errCode, String errMsg, AddDeleteMemberProtocol.Result clientCookie) {
                handleFail(errCode, errMsg, clientCookie);
            }

            @Override
            public void onSuccess(AddDeleteMemberProtocol.Result result) {
                handleSuccess(result);
            }

            public void handleSuccess(AddDeleteMemberProtocol.Result result) {
                showToast(context.getText(R.string.set_member_success));
                AuthorityEvent authorityEvent = new AuthorityEvent();
                authorityEvent.authority = Authority.SET_MEMBER;
                authorityEvent.message = hisUserId;
                WGEventBus.getDefault().postObject(authorityEvent);
            }

            public void handleFail(int errCode, String errMsg, AddDeleteMemberProtocol.Result result) {
                showToast(errMsg + "");
            }
        });

        StatisticUtils.report(600, 23432);
    }

    /**
     * Removes the target's membership after confirmation; only the positive button sends. It
     * reports no statistic.
     */
    private void cancelMember() {
        WGDialogHelper.showSelectDialog(context, null, context.getString(R.string.cancel_member_confire), context.getString(R.string.notsure), context.getString(R.string.sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                AddDeleteMemberProtocol.Param param = new AddDeleteMemberProtocol.Param();
                                param.add_or_not = 0;
                                param.channel_id = joinChannelBean.channel_base_info.channel_id;
                                param.member_user_id = hisUserId;
                                param.user_id = myUserId;
                                new AddDeleteMemberProtocol().postReq(param, new ProtocolCallback<AddDeleteMemberProtocol.Result>() {
                                    @Override
                                    public void onFail(int errCode, String errMsg, AddDeleteMemberProtocol.Result clientCookie) {
                                        handleFail(errCode, errMsg, clientCookie);
                                    }

                                    @Override
                                    public void onSuccess(AddDeleteMemberProtocol.Result result) {
                                        handleSuccess(result);
                                    }

                                    public void handleSuccess(AddDeleteMemberProtocol.Result result) {
                                        showToast(context.getText(R.string.cancel_member_success));
                                        AuthorityEvent authorityEvent = new AuthorityEvent();
                                        authorityEvent.authority = Authority.CANCEL_MEMBER;
                                        authorityEvent.message = hisUserId;
                                        WGEventBus.getDefault().postObject(authorityEvent);
                                    }

                                    public void handleFail(int errCode, String errMsg, AddDeleteMemberProtocol.Result result) {
                                        showToast(errMsg + "");
                                    }
                                });
                                break;
                        }
                    }
                });
    }

    /**
     * Sends a cpos release, with 0 as its fourth argument, for the user themself or the target.
     * The readiness check covers only SELF_OFF_CPOS and works as in releaseMic.
     */
    private void releaseCPos(final Authority authority) {
        if (authority == Authority.SELF_OFF_CPOS && WGRoomServerInstance.getInstance().isVoiceRoomReady() != 0) {
            if (WGRoomServerInstance.getInstance().isVoiceRoomReady() == 1) {
                showToast(ContextHolder.getApplication().getString(R.string.waiting_join_room));
            }
            return;
        }
        TakeCPosProtocol.ParamToken paramToken = new TakeCPosProtocol.ParamToken();
        paramToken.time = this.joinChannelBean.timestamp;
        final TakeCPosProtocol.Param param = new TakeCPosProtocol.Param(
                this.myUserId, this.hisUserId,
                this.joinChannelBean.channel_base_info.channel_id,
                0,
                paramToken,
                findMicPos(this.myUserId, this.joinChannelBean.channel_base_info.mic_user_infos),
                this.joinChannelBean.voice_type
        );
        new TakeCPosProtocol().postReq(param, new ProtocolCallback<TakeCPosProtocol.Result>() {
            @Override
            public void onFail(int errCode, String errMsg, TakeCPosProtocol.Result clientCookie) {
                handleFail(errCode, errMsg, clientCookie);
            }

            @Override
            public void onSuccess(TakeCPosProtocol.Result result) {
                handleSuccess(result);
            }

            public void handleSuccess(TakeCPosProtocol.Result result) {
                TLog.e("ActionMenuAdapter", "TakeCPosProtocol authority = " + authority + "  onSuccess result = " + new Gson().toJson(result) + getDebugInfo());

                showToast(context.getText(R.string.hold_off_cpos_success));
                // Here the HOLD_OFF_CPOS event is posted before the local voice-room release, the
                // reverse of the order in releaseMic.
                AuthorityEvent authorityEvent = new AuthorityEvent();
                authorityEvent.authority = Authority.HOLD_OFF_CPOS;
                authorityEvent.message = hisUserId;
                WGEventBus.getDefault().postObject(authorityEvent);
                // Only a self release also drops the user's cpos in the voice room, using the
                // token from the reply.
                if (authority == Authority.SELF_OFF_CPOS) {
                    TLog.e("ActionMenuAdapter", "下麦原因 主动下麦 SELF_OFF_CPOS" + getDebugInfo());
                    WGRoomServerInstance.getInstance().cancelMicOrCPos(
                            myUserId,
                            joinChannelBean.channel_base_info.voice_room_id,
                            joinChannelBean.timestamp,
                            result.gvoice_token,
                            null);
                }
            }

            public void handleFail(int errCode, String errMsg, TakeCPosProtocol.Result result) {
                TLog.e("ActionMenuAdapter", "TakeCPosProtocol authority = " + authority + "  onFail result = " + new Gson().toJson(result) + getDebugInfo());
                showToast(errMsg + "");

                // 失败后麦位信息以此为准
                if (result != null && result.return_mic_info == 1 && result.mic_user_infos != null) {
                    // The shared mic list is replaced only when return_mic_info is 1, as in
                    // takeCPos.
                    joinChannelBean.channel_base_info.mic_user_infos = result.mic_user_infos;
                    if (viewInterface != null) {
                        VoiceChatPresenter.refreshMicView(viewInterface, result.mic_user_infos, result.mic_status_list, false, joinChannelBean.channel_base_info.mic_pos_num);
                        viewInterface.onStop2();
                    }
                }
                UserCardDialog.requestMicListNotify(joinChannelBean.channel_base_info.voice_room_id);
            }
        });
        // Only HOLD_OFF_CPOS from a non-Activity context reports a statistic; self releases and
        // Activity contexts report none.
        if (!(context instanceof Activity)) {
            if (authority == Authority.HOLD_OFF_CPOS) {
                int actionId = 23940;
                StatisticUtils.report(600, actionId);
            }
        }
        TLog.i("ActionMenuAdapter", "TakeCPosProtocol authority = " + authority + " param = " + new Gson().toJson(param) + getDebugInfo());
    }

    /**
     * Every toast in this adapter goes through here.
     */
    private void showToast(CharSequence text) {
        // An in-app toast is used when the view is a VoiceChatFragment or a FloatingLayer. Any
        // other view, including null since instanceof is false for null, gets the system-alert
        // toast.
        if (viewInterface instanceof VoiceChatFragment || viewInterface instanceof FloatingLayer) {
            WGToast.showToast(text);
        } else {
            WGToast.showSystemAlertToast(text);
        }
    }
}
