/*
 * Builds the bottom-sheet panel of actions one user can take on another user, or on themself, in a
 * voice channel, and sends the matching server request when an item is tapped. showDialog creates
 * the view, puts it in a dialog and makes the cancel listener dismiss that dialog. The constructor
 * inflates the layout, then fills the adapter through loadSelfAuthorities or loadHisAuthorities,
 * which choose items from both identities, the target's mic state and canHold. Each list row
 * carries its Authority as the view tag, and the item click listener switches on that tag to call
 * one action method. Action methods post protocol requests, toast the outcome and post an
 * AuthorityEvent on WGEventBus on success; on some failures they also write the server's mic list
 * back into the shared channelBean and the room view.
 */
package com.tencent.wegame.gamevoice.components;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.CommonDialog;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.Authority;
import com.tencent.wegame.gamevoice.chat.entity.AuthorityEvent;
import com.tencent.wegame.gamevoice.chat.entity.Identity;
import com.tencent.wegame.gamevoice.chat.entity.MicStatus;
import com.tencent.wegame.gamevoice.chat.floatview.praise.PraiseEvent;
import com.tencent.wegame.gamevoice.chat.scene.VoiceRoomInterface;
import com.tencent.wegame.gamevoice.chat.tools.ChatUtil;
import com.tencent.wegame.gamevoice.protocol.AddDeleteMemberProtocol;
import com.tencent.wegame.gamevoice.protocol.ChannelBlackProtocol;
import com.tencent.wegame.gamevoice.protocol.KickOutProtocol;
import com.tencent.wegame.gamevoice.protocol.ReportUserProtocol;
import com.tencent.wegame.gamevoice.protocol.TakeCPosProtocol;
import com.tencent.wegame.gamevoice.protocol.TakeMicProtocol;
import com.tencent.wgroom.Service.WGRoomServerInstance;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 房间内权限
 */
public class AuthorityOperatingView extends FrameLayout {


    /**
     * Null identities fall back to GUEST and null mic states fall back to OFFMIC, so the later
     * switches never see null. channelBean must be non-null and have channel_base_info set before
     * any action row is tapped, because the action methods read channel_id, timestamp and the mic
     * list from it directly. findMicPos is stored as micPos and is used only as the target of
     * PRAISE_HEART.
     */
    public AuthorityOperatingView(Context context, String myUserId, String hisUserId, Identity myIdentity,
                                  Identity hisIdentity, MicStatus myMicStatus, MicStatus hisMicStatus,
                                  JoinChannelBean channelBean, boolean canHold, VoiceRoomInterface viewInterface, int findMicPos) {
        super(context);
        this.myUserId = myUserId;
        this.hisUserId = hisUserId;
        this.myIdentity = null == myIdentity ? Identity.GUEST : myIdentity;
        this.canHold = canHold;
        this.hisIdentity = null == hisIdentity ? Identity.GUEST : hisIdentity;
        this.myMicStatus = null == myMicStatus ? MicStatus.OFFMIC : myMicStatus;
        this.hisMicStatus = null == hisMicStatus ? MicStatus.OFFMIC : hisMicStatus;
        this.channelBean = channelBean;
        this.viewInterface = viewInterface;
        this.micPos = findMicPos;
        // Must run before either load method, because those methods call adapter.setAuthorities
        // and the adapter is created in initViews. itemClickListener is a field initializer, so it
        // already exists when initViews attaches it.
        initViews();
        // TextUtils.equals treats two nulls as equal, so two null ids also get the self list.
        if (TextUtils.equals(this.myUserId, this.hisUserId)) {
            loadSelfAuthorities();
        } else {
            loadHisAuthorities();
        }
    }

    /**
     * Inflates the panel into this FrameLayout and attaches the list adapter, the row click
     * listener and the two cancel paths.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.authority_operating_layout, this, true);
        // Tapping the outer frame goes through the same cancel listener as the cancel button. With
        // no listener set, both taps do nothing.
        findViewById(R.id.frame).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != cancelListener) {
                    cancelListener.onCancel();
                }
            }
        });

        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(itemClickListener);
        adapter = new ItemAdapter();
        listView.setAdapter(adapter);

        // The cancel view has its own text child. That child gets the cancel label, and the cancel
        // view itself gets the rounded white background.
        View cancel = findViewById(R.id.cancel);
        TextView cancelText = (TextView) cancel.findViewById(R.id.text);
        cancel.setBackgroundResource(R.drawable.corner10px_white_bg);
        cancelText.setText(getContext().getText(R.string.cancel));
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != cancelListener) {
                    cancelListener.onCancel();
                }
            }
        });
    }

    /**
     * Builds the actions for acting on another user. A full set is produced first and then
     * narrowed by removal. List.remove(Object) drops only the first match and does nothing when
     * the item is absent, so each removal is safe whether or not the base list held that item.
     */
    private void loadHisAuthorities() {
        List<Authority> authorities = new ArrayList<Authority>();
        // A target who is OWNER or OWNER_ADMIN, or a viewer who is a GUEST, gets only a fixed
        // short list: praise when it applies, then view data and report. The method returns early,
        // so none of the identity rules below run for these cases.
        if (hisIdentity == Identity.OWNER || hisIdentity == Identity.OWNER_ADMIN || myIdentity == Identity.GUEST) {
            // Praise is offered only when the target is on mic or in the C position and a room
            // view exists to receive it.
            if ((hisMicStatus == MicStatus.CPOSITION || hisMicStatus == MicStatus.ONMIC) && null != viewInterface) {
                authorities.add(Authority.PRAISE_HEART);
            }
            authorities.add(Authority.CHECKING_DATA);
            authorities.add(Authority.REPORT_USER);
            adapter.setAuthorities(authorities);
            return;
        }

        if ((hisMicStatus == MicStatus.CPOSITION || hisMicStatus == MicStatus.ONMIC) && null != viewInterface) {
            authorities.add(Authority.PRAISE_HEART);
        }

        // Starts from whatever Authority.getAuthorityList returns for the viewer's identity. Every
        // step below only removes items from that list.
        authorities.addAll(Authority.getAuthorityList(myIdentity));

        // Self actions never apply to another user, so they are stripped from the base list.
        authorities.remove(Authority.SELF_ON_CPOS);
        authorities.remove(Authority.SELF_OFF_CPOS);
        authorities.remove(Authority.SELF_ON_MIC);
        authorities.remove(Authority.SELF_OFF_MIC);

        // When canHold is false, all four hold actions go, whatever the identities are.
        if (!canHold) {
            authorities.remove(Authority.HOLD_ON_CPOS);
            authorities.remove(Authority.HOLD_OFF_CPOS);
            authorities.remove(Authority.HOLD_ON_MIC);
            authorities.remove(Authority.HOLD_OFF_MIC);
        }

        // Example: the viewer is MEMBER, the target is GUEST on ONMIC and canHold is true. The
        // MEMBER branch removes CHANNEL_BLACK, SET_MEMBER, CANCEL_MEMBER and HOLD_ON_CPOS.
        // removeHoldAuthorities then removes HOLD_ON_MIC and HOLD_OFF_CPOS, so of the hold actions
        // only HOLD_OFF_MIC can remain, and only if the base list had it.
        switch (myIdentity) {
            case GUEST:
                break;
            case MEMBER:
                authorities.remove(Authority.CHANNEL_BLACK);
                authorities.remove(Authority.SET_MEMBER);
                authorities.remove(Authority.CANCEL_MEMBER);
                authorities.remove(Authority.HOLD_ON_CPOS);
                // A member facing another member also loses kick and every "off" hold action. Any
                // target identity not listed here, such as an admin type, gets no further
                // removals.
                switch (hisIdentity) {
                    case MEMBER:
                        authorities.remove(Authority.KICKED_OUT_ROOM);
                        authorities.remove(Authority.HOLD_OFF_CPOS);
                        authorities.remove(Authority.HOLD_OFF_MIC);
                        removeHoldAuthorities(authorities, hisMicStatus);
                        break;
                    case GUEST:
                        removeHoldAuthorities(authorities, hisMicStatus);
                        break;
                }
                break;
            case OWNER:
            case OWNER_ADMIN:
            case GUEST_ADMIN:
            case MEMBER_ADMIN:
                // For an admin or owner viewer, a member target loses set-member, blacklist and
                // kick, and a guest target loses cancel-member. Admin-type targets match no case
                // and keep the whole base list apart from the earlier removals.
                switch (hisIdentity) {
                    case MEMBER:
                        authorities.remove(Authority.SET_MEMBER);
                        authorities.remove(Authority.CHANNEL_BLACK);
                        authorities.remove(Authority.KICKED_OUT_ROOM);
                        removeHoldAuthorities(authorities, hisMicStatus);
                        break;
                    case GUEST:
                        authorities.remove(Authority.CANCEL_MEMBER);
                        removeHoldAuthorities(authorities, hisMicStatus);
                        break;
                }
                break;
        }

        adapter.setAuthorities(authorities);
    }

    /**
     * Builds the actions for the viewer's own row: view data plus all four self mic actions,
     * narrowed by identity and mic state.
     */
    private void loadSelfAuthorities() {
        List<Authority> authorities = new ArrayList<>();

        authorities.add(Authority.CHECKING_DATA);
        authorities.add(Authority.SELF_ON_MIC);
        authorities.add(Authority.SELF_OFF_MIC);
        authorities.add(Authority.SELF_ON_CPOS);
        authorities.add(Authority.SELF_OFF_CPOS);

        // Example: a GUEST on ONMIC starts with five items. The GUEST case drops SELF_ON_CPOS and
        // SELF_ON_MIC, then removeSelfAuthorities for ONMIC drops SELF_OFF_CPOS, leaving
        // CHECKING_DATA and SELF_OFF_MIC.
        switch (myIdentity) {
            case GUEST:
                authorities.remove(Authority.SELF_ON_CPOS);
                authorities.remove(Authority.SELF_ON_MIC);
                // The mic state passed here is hisMicStatus. On this path both user ids are equal,
                // and myMicStatus is not read.
                removeSelfAuthorities(authorities, hisMicStatus);
                break;
            case MEMBER:
            case OWNER:
            case OWNER_ADMIN:
            case GUEST_ADMIN:
            case MEMBER_ADMIN:
                removeSelfAuthorities(authorities, hisMicStatus);
                break;
        }
        adapter.setAuthorities(authorities);
    }

    /**
     * Keeps only the hold actions that make sense for the target's current state. OFFMIC keeps the
     * two "on" actions. ONMIC keeps HOLD_OFF_MIC and HOLD_ON_CPOS. CPOSITION keeps only
     * HOLD_OFF_CPOS. Any other state removes nothing.
     */
    private void removeHoldAuthorities(List<Authority> authorities, MicStatus micStatus) {
        if (null == authorities) return;
        if (micStatus == MicStatus.OFFMIC) {
            authorities.remove(Authority.HOLD_OFF_CPOS);
            authorities.remove(Authority.HOLD_OFF_MIC);
        } else if (micStatus == MicStatus.ONMIC) {
            authorities.remove(Authority.HOLD_ON_MIC);
            authorities.remove(Authority.HOLD_OFF_CPOS);
        } else if (micStatus == MicStatus.CPOSITION) {
            authorities.remove(Authority.HOLD_ON_CPOS);
            authorities.remove(Authority.HOLD_ON_MIC);
            authorities.remove(Authority.HOLD_OFF_MIC);
        }
    }

    /**
     * Applies the same state rules as removeHoldAuthorities to the four self actions. For example,
     * CPOSITION leaves only SELF_OFF_CPOS.
     */
    private void removeSelfAuthorities(List<Authority> authorities, MicStatus micStatus) {
        if (null == authorities) return;
        if (micStatus == MicStatus.OFFMIC) {
            authorities.remove(Authority.SELF_OFF_CPOS);
            authorities.remove(Authority.SELF_OFF_MIC);
        } else if (micStatus == MicStatus.ONMIC) {
            authorities.remove(Authority.SELF_ON_MIC);
            authorities.remove(Authority.SELF_OFF_CPOS);
        } else if (micStatus == MicStatus.CPOSITION) {
            authorities.remove(Authority.SELF_ON_CPOS);
            authorities.remove(Authority.SELF_ON_MIC);
            authorities.remove(Authority.SELF_OFF_MIC);
        }
    }

    /**
     * Holds a single listener, and a later call replaces it. The frame, the cancel button and most
     * row taps all call it.
     */
    public void setOnCancelListener(OnCancelListener l) {
        this.cancelListener = l;
    }

    /**
     * Maps each handled Authority to its string resource. Any value not covered keeps the literal
     * placeholder text.
     */
    private String getAuthorityText(Authority authority) {
        String text = "unknow";
        switch (authority) {
            case PRAISE_HEART:
                text = getContext().getString(R.string.praise_heart);
                break;
            case CHANNEL_BLACK:
                text = getContext().getString(R.string.channel_black_action);
                break;
            case CHECKING_DATA:
                text = getContext().getString(R.string.checking_data_action);
                break;
            case KICKED_OUT_ROOM:
                text = getContext().getString(R.string.kicked_out_room_action);
                break;
            case SELF_OFF_CPOS:
                text = getContext().getString(R.string.self_off_cpos);
                break;
            case HOLD_OFF_CPOS:
                text = getContext().getString(R.string.hold_off_cpos_action);
                break;
            case SELF_OFF_MIC:
                text = getContext().getString(R.string.self_off_mic);
                break;
            case HOLD_OFF_MIC:
                text = getContext().getString(R.string.hold_off_mic_action);
                break;
            case SELF_ON_CPOS:
                text = getContext().getString(R.string.self_on_cpos);
                break;
            case HOLD_ON_CPOS:
                text = getContext().getString(R.string.hold_on_cpos_action);
                break;
            case REPORT_USER:
                text = getContext().getString(R.string.report_user_action);
                break;
            case SELF_ON_MIC:
                text = getContext().getString(R.string.self_on_mic);
                break;
            case HOLD_ON_MIC:
                text = getContext().getString(R.string.hold_on_mic_action);
                break;
            case SET_MEMBER:
                text = getContext().getString(R.string.set_member_action);
                break;
            case CANCEL_MEMBER:
                text = getContext().getString(R.string.cancel_member_action);
                break;
        }
        return text;
    }

    /**
     * Returns silently without showing anything when the context or channelBean is null.
     */
    public static void showDialog(Context context, String myUserId, String hisUserId, Identity myIdentity,
                                  Identity hisIdentity, MicStatus myMicStatus, MicStatus hisMicStatus,
                                  JoinChannelBean channelBean, boolean canHold, VoiceRoomInterface viewInterface, int findMicPos) {
        if (null == context || null == channelBean) return;
        AuthorityOperatingView authorityOperatingView = new AuthorityOperatingView(context, myUserId, hisUserId, myIdentity, hisIdentity, myMicStatus, hisMicStatus, channelBean, canHold, viewInterface, findMicPos);
        // The dialog is final so that the anonymous cancel listener below can capture it and
        // dismiss it.
        final CommonDialog dialog = new CommonDialog(context, com.tencent.wegame.common.R.style.wegame_dialog);
        dialog.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setContentView(authorityOperatingView);
        dialog.setGravity(Gravity.BOTTOM);
        authorityOperatingView.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        // A context that is not an Activity has no window token of its own, so the window is made
        // a system alert type. On Android that type needs the overlay permission to be shown.
        if (!(context instanceof Activity) && null != dialog.getWindow()) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        dialog.show();
    }

    /**
     * Returns the mic_pos of the first entry, not reporting isEmpty(), whose user_id matches. It
     * returns 0 for an empty id, a null or empty list, or no match, so 0 also means not found.
     * Example: for the id "a" and the list [empty entry, {user_id "a", mic_pos 3}], the result is
     * 3.
     */
    public static int findMicPos(String userId, List<MicUserInfosBean> micUserInfos) {
        if (TextUtils.isEmpty(userId) || null == micUserInfos || micUserInfos.size() <= 0) {
            return 0;
        }

        for (MicUserInfosBean item : micUserInfos) {
            if (!item.isEmpty() && TextUtils.equals(userId, item.user_id)) {
                return item.mic_pos;
            }
        }

        return 0;
    }

    private ItemAdapter adapter;
    private ListView listView;
    /**
     * The constructor always overwrites this default.
     */
    private boolean canHold = true;

    public interface OnCancelListener {
        void onCancel();
    }

    private OnCancelListener cancelListener;
    /**
     * Reads the Authority that getView stores as each row's tag, not the adapter item. Each branch
     * starts an action, and the panel then closes unless the branch returned early.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A row without an Authority tag skips the switch and only closes the panel.
            if (view.getTag() != null && view.getTag() instanceof Authority) {
                final Authority authority = (Authority) view.getTag();

                switch (authority) {
                    case CHANNEL_BLACK:
                        channelBlack();
                        break;
                    case CHECKING_DATA:
                        ChatUtil.showUserInfo(getContext(), hisUserId);
                        StatisticUtils.report(600, 23431);
                        break;
                    case KICKED_OUT_ROOM:
                        kickOutRoom();
                        break;
                    case SELF_OFF_CPOS:
                    case HOLD_OFF_CPOS:
                        holdOffCpos(authority);
                        break;
                    case SELF_OFF_MIC:
                    case HOLD_OFF_MIC:
                        holdOffMic(authority);
                        break;
                    case SELF_ON_CPOS:
                    case HOLD_ON_CPOS:
                        holdOnCpos(authority);
                        break;
                    case REPORT_USER:
                        reportUser();
                        break;
                    case SELF_ON_MIC:
                    case HOLD_ON_MIC:
                        holdOnMic(authority);
                        break;
                    case SET_MEMBER:
                        setMember();
                        break;
                    case CANCEL_MEMBER:
                        cancelMember();
                        break;
                    case PRAISE_HEART:
                        // the panel stays open after sending praise
                        EventBus.getDefault().post(new PraiseEvent(micPos));
                        // Returning here skips the close call below.
                        return;
                }
            }

            // Every other path closes the panel at once, including actions that open a
            // confirmation dialog. Those dialogs and the network callbacks run after the
            // dismissal, still using this view's fields and context.
            if (null != cancelListener) {
                cancelListener.onCancel();
            }
        }
    };

    /**
     * May be null. When it is null, praise is not offered and failure handlers skip the view
     * refresh.
     */
    private VoiceRoomInterface viewInterface;

    private String myUserId;
    private Identity myIdentity;
    /**
     * Read only by getCommonLog.
     */
    private MicStatus myMicStatus;

    private String hisUserId;
    private Identity hisIdentity;
    private MicStatus hisMicStatus;

    private JoinChannelBean channelBean;
    /**
     * The mic position given to the constructor, sent as the target of PraiseEvent.
     */
    private int micPos;

    /**
     * Adapter over the current action list. Each row shows the localized text and, for praise
     * only, an icon.
     */
    private class ItemAdapter extends BaseAdapter {
        /**
         * The adapter's own list. setAuthorities copies items into it, so later changes to the
         * caller's list do not affect the rows.
         */
        private List<Authority> authorities = new ArrayList<Authority>();

        public ItemAdapter() {
        }

        /**
         * Clears the list before copying, so a null argument leaves the panel empty. The list view
         * is then notified to redraw.
         */
        public void setAuthorities(List<Authority> authorities) {
            this.authorities.clear();
            if (null != authorities) {
                this.authorities.addAll(authorities);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return authorities.size();
        }

        public Authority getAuthority(int i) {
            return authorities.get(i);
        }

        @Override
        public Object getItem(int i) {
            return getAuthority(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0. The click listener relies on the row tag, not on this id.
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            if (null == convertView) {
                // Inflates only when there is no recycled row. Reused rows therefore keep the tag
                // and icon from their last use until they are overwritten below.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.authority_item, null);
            }
            TextView text = (TextView) convertView.findViewById(R.id.text);

            Authority authority = authorities.get(i);
            text.setText(getAuthorityText(authority));
            // The icon is set or cleared on every bind so that a recycled praise row does not show
            // its icon on another action.
            if (authority == Authority.PRAISE_HEART) {
                text.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.mic_praise_btn), null, null, null);
            } else {
                text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // The click listener reads this tag to know which action the row stands for.
            convertView.setTag(authority);
            return convertView;
        }
    }

    /**
     * 踢出房间
     */
    private void kickOutRoom() {
        // Shows a confirmation first. The request is sent only on the positive button, and the
        // negative button does nothing.
        WGDialogHelper.showSelectDialog(getContext(), null, getContext().getString(R.string.kickout_confire),
                getContext().getString(R.string.notsure), getContext().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                KickOutProtocol.Param param = new KickOutProtocol.Param();
                                // Reads channel_base_info without a null check, so a channelBean
                                // without it fails here.
                                param.channel_id = channelBean.channel_base_info.channel_id;
                                param.object_user_id = hisUserId;
                                param.user_id = myUserId;
                                new KickOutProtocol().postReq(param, new ProtocolCallback<KickOutProtocol.Result>() {
                                    @Override
                                    public void onSuccess(KickOutProtocol.Result result) {
                                        onKickOutSuccess(result);
                                    }

                                    @Override
                                    public void onFail(int errCode, String errMsg, KickOutProtocol.Result result) {
                                        onKickOutFail(errCode, errMsg, result);
                                    }

                                    public void onKickOutSuccess(KickOutProtocol.Result result) {
                                        WGToast.showToast(getContext(), getContext().getText(R.string.kickout_success));
                                    }

                                    public void onKickOutFail(int errCode, String errMsg, KickOutProtocol.Result result) {
                                        // String concatenation shows a null errMsg as the text
                                        // "null".
                                        WGToast.showToast(getContext(), errMsg + "");
                                    }
                                });
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                        }
                    }
                });
        // Runs as soon as the confirmation is shown, before the user has chosen.
        StatisticUtils.report(600, 23434);
    }

    /**
     * 拉进黑名单
     */
    private void channelBlack() {
        // Works like kickOutRoom but sends a ChannelBlackProtocol request after confirmation, with
        // the same ids and channel.
        WGDialogHelper.showSelectDialog(getContext(), null, getContext().getString(R.string.channel_black_confire),
                getContext().getString(R.string.notsure), getContext().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:

                                ChannelBlackProtocol.Param param = new ChannelBlackProtocol.Param();
                                param.object_user_id = hisUserId;
                                param.channel_id = channelBean.channel_base_info.channel_id;
                                param.user_id = myUserId;
                                new ChannelBlackProtocol().postReq(param, new ProtocolCallback<ChannelBlackProtocol.Result>() {
                                    @Override
                                    public void onSuccess(ChannelBlackProtocol.Result result) {
                                        onChannelBlackSuccess(result);
                                    }

                                    @Override
                                    public void onFail(int errCode, String errMsg, ChannelBlackProtocol.Result result) {
                                        onChannelBlackFail(errCode, errMsg, result);
                                    }

                                    public void onChannelBlackSuccess(ChannelBlackProtocol.Result result) {
                                        WGToast.showToast(getContext(), getContext().getText(R.string.channel_black_success));
                                    }

                                    public void onChannelBlackFail(int errCode, String errMsg, ChannelBlackProtocol.Result result) {
                                        WGToast.showToast(getContext(), errMsg + "");
                                    }
                                });
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                        }
                    }
                });

        // Also runs when the dialog is shown, whatever the user then picks.
        StatisticUtils.report(600, 23433);
    }

    /**
     * Builds a one-line dump of both users' ids, identities and mic states and the channel id,
     * appended to every protocol log line. A null channelBean or base info prints a space instead
     * of the id.
     */
    private String getCommonLog() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(" mViewInterface = ").append(viewInterface)
                .append(" mMyUserId = ").append(myUserId).
                append(" channelId = ").append(null != channelBean && null != channelBean.channel_base_info ? Long.valueOf(channelBean.channel_base_info.channel_id) : " ").
                append(" mMyMic = ").append(myMicStatus).
                append(" mMyIden = ").append(myIdentity).
                append(" mHisUserId = ").append(hisUserId).
                append(" mHisIden = ").append(hisIdentity).append(" mHisMic = ").append(hisMicStatus);
        return buffer.toString();
    }

    /**
     * 请下嘉宾操作
     */
    private void holdOffCpos(final Authority authority) {

        // The self variant goes ahead only when the room state is 0. State 1 also shows the
        // waiting toast, and any other non-zero state returns silently. The hold variant skips
        // this check.
        if (authority == Authority.SELF_OFF_CPOS && WGRoomServerInstance.getInstance().getRoomState() != 0) {
            if (WGRoomServerInstance.getInstance().getRoomState() == 1) {
                WGToast.showToast(ContextHolder.getApplication(), ContextHolder.getApplication().getString(R.string.waiting_join_room));
            }
            return;
        }

        // The token carries the channel timestamp. The same token class is reused by the mic
        // requests below.
        TakeCPosProtocol.ParamToken paramToken = new TakeCPosProtocol.ParamToken();
        paramToken.time = channelBean.timestamp;
        // The fourth argument is 0 here and 1 in holdOnCpos, and that is the only difference
        // between the two requests. The mic position is looked up for myUserId, the acting user,
        // not for the target.
        TakeCPosProtocol.Param param = new TakeCPosProtocol.Param(
                myUserId, hisUserId, channelBean.channel_base_info.channel_id, 0, paramToken, findMicPos(myUserId, channelBean.channel_base_info.mic_user_infos), channelBean.voice_type);
        new TakeCPosProtocol().postReq(param, new ProtocolCallback<TakeCPosProtocol.Result>() {
            @Override
            public void onSuccess(TakeCPosProtocol.Result result) {
                onTakeCPosSuccess(result);
            }

            @Override
            public void onFail(int errCode, String errMsg, TakeCPosProtocol.Result result) {
                onTakeCPosFail(errCode, errMsg, result);
            }

            public void onTakeCPosSuccess(TakeCPosProtocol.Result result) {
                TLog.e("AuthorityOperatingView", "TakeCPosProtocol authority = " + authority + "  onSuccess result = " +
                        new Gson().toJson(result) + getCommonLog());


                WGToast.showToast(getContext(), getContext().getText(R.string.hold_off_cpos_success));

                AuthorityEvent event = new AuthorityEvent();
                // The event always reports HOLD_OFF_CPOS, even for SELF_OFF_CPOS, so listeners
                // handle both variants the same way.
                event.authority = Authority.HOLD_OFF_CPOS;
                event.userId = hisUserId;
                WGEventBus.getDefault().postObject(event);

                // For a self leave, the local mic is closed only after the server has accepted the
                // request, using the gvoice_token the server returned.
                if (authority == Authority.SELF_OFF_CPOS) {
                    TLog.e("AuthorityOperatingView", "下麦原因 主动下麦 SELF_OFF_CPOS" + getCommonLog());
                    WGRoomServerInstance.getInstance().closeMic(myUserId, channelBean.channel_base_info.voice_room_id,
                            channelBean.timestamp, result.gvoice_token, null);
                }
            }

            public void onTakeCPosFail(int errCode, String errMsg, TakeCPosProtocol.Result result) {
                TLog.e("AuthorityOperatingView", "TakeCPosProtocol authority = " + authority + "  onFail result = " +
                        new Gson().toJson(result) + getCommonLog());

                WGToast.showToast(getContext(), errMsg + "");

                // On failure, the mic list is synced only when return_mic_info is 1 and a list
                // came back. It is written into the shared channelBean, so later findMicPos calls
                // see it, and then the room view is refreshed.
                if (null != result && 1 == result.return_mic_info && null != result.mic_user_infos) {
                    if (null != channelBean) {
                        channelBean.channel_base_info.mic_user_infos = result.mic_user_infos;
                    }
                    if (null != viewInterface) {
                        viewInterface.updateMicUsers(result.mic_user_infos, false);
                        viewInterface.refreshMicView();
                    }
                }
            }
        });
        // The request is logged after postReq has returned, so this line can follow the callback's
        // log.
        TLog.i("AuthorityOperatingView", "TakeCPosProtocol authority = " + authority + " param = " +
                new Gson().toJson(param) + getCommonLog());
    }

    /**
     * 请下麦操作
     */
    private void holdOffMic(final Authority authority) {

        // Uses the same room-state gate as holdOffCpos, this time for the self mic-off variant.
        if (authority == Authority.SELF_OFF_MIC && WGRoomServerInstance.getInstance().getRoomState() != 0) {
            if (WGRoomServerInstance.getInstance().getRoomState() == 1) {
                WGToast.showToast(ContextHolder.getApplication(), ContextHolder.getApplication().getString(R.string.waiting_join_room));
            }
            return;
        }
        TakeCPosProtocol.ParamToken paramToken = new TakeCPosProtocol.ParamToken();
        paramToken.time = channelBean.timestamp;
        // The two numeric flags are 0 and 0 here and 1 and 0 in holdOnMic. The token is a
        // TakeCPosProtocol.ParamToken, shared with the C-position requests.
        TakeMicProtocol.Param param = new TakeMicProtocol.Param(myUserId, hisUserId, channelBean.channel_base_info.channel_id,
                0, 0, paramToken, findMicPos(myUserId, channelBean.channel_base_info.mic_user_infos), channelBean.voice_type);
        new TakeMicProtocol().postReq(param, new ProtocolCallback<TakeMicProtocol.Result>() {
            @Override
            public void onSuccess(TakeMicProtocol.Result result) {
                onTakeMicSuccess(result);
            }

            @Override
            public void onFail(int errCode, String errMsg, TakeMicProtocol.Result result) {
                onTakeMicFail(errCode, errMsg, result);
            }

            public void onTakeMicSuccess(TakeMicProtocol.Result result) {
                TLog.i("AuthorityOperatingView", "TakeMicProtocol authority = " + authority + "  onSuccess result = " +
                        new Gson().toJson(result) + getCommonLog());

                WGToast.showToast(getContext(), getContext().getString(R.string.hold_off_mic_success));
                // The self variant closes the local mic before the event is posted, while
                // holdOffCpos posts the event first.
                if (authority == Authority.SELF_OFF_MIC) {
                    TLog.e("AuthorityOperatingView", "下麦原因 主动下麦 SELF_OFF_MIC" + getCommonLog());
                    WGRoomServerInstance.getInstance().closeMic(myUserId, channelBean.channel_base_info.voice_room_id,
                            channelBean.timestamp, result.gvoice_token, null);
                }
                AuthorityEvent event = new AuthorityEvent();
                // Both variants report HOLD_OFF_MIC to listeners.
                event.authority = Authority.HOLD_OFF_MIC;
                event.userId = hisUserId;
                WGEventBus.getDefault().postObject(event);
            }

            public void onTakeMicFail(int errCode, String errMsg, TakeMicProtocol.Result result) {
                WGToast.showToast(getContext(), errMsg + "");
                // Unlike the C-position handlers, this sync does not check return_mic_info: any
                // non-null list is applied.
                if (null != result && null != result.mic_user_infos) {
                    if (null != channelBean) {
                        channelBean.channel_base_info.mic_user_infos = result.mic_user_infos;
                    }
                    if (null != viewInterface) {
                        viewInterface.updateMicUsers(result.mic_user_infos, false);
                        viewInterface.refreshMicView();
                    }
                }
                TLog.e("AuthorityOperatingView", "TakeMicProtocol authority = " + authority + "  onFail result = " +
                        new Gson().toJson(result) + getCommonLog());
            }
        });
        TLog.i("AuthorityOperatingView", "TakeMicProtocol authority = " + authority + " param = " +
                new Gson().toJson(param) + getCommonLog());
    }

    /**
     * 请上嘉宾操作
     */
    private void holdOnCpos(final Authority authority) {
        // Uses the same room-state gate, for the self C-position request.
        if (authority == Authority.SELF_ON_CPOS && WGRoomServerInstance.getInstance().getRoomState() != 0) {
            if (WGRoomServerInstance.getInstance().getRoomState() == 1) {
                WGToast.showToast(ContextHolder.getApplication(), ContextHolder.getApplication().getString(R.string.waiting_join_room));
            }
            return;
        }

        TakeCPosProtocol.ParamToken paramToken = new TakeCPosProtocol.ParamToken();
        paramToken.time = channelBean.timestamp;
        // Flag 1 asks for the C position, compared with 0 in holdOffCpos.
        TakeCPosProtocol.Param param = new TakeCPosProtocol.Param(
                myUserId, hisUserId, channelBean.channel_base_info.channel_id, 1, paramToken, findMicPos(myUserId, channelBean.channel_base_info.mic_user_infos), channelBean.voice_type);
        new TakeCPosProtocol().postReq(param, new ProtocolCallback<TakeCPosProtocol.Result>() {
            @Override
            public void onSuccess(TakeCPosProtocol.Result result) {
                onTakeCPosSuccess(result);
            }

            @Override
            public void onFail(int errCode, String errMsg, TakeCPosProtocol.Result result) {
                onTakeCPosFail(errCode, errMsg, result);
            }

            public void onTakeCPosSuccess(TakeCPosProtocol.Result result) {

                TLog.i("AuthorityOperatingView", "TakeCPosProtocol authority = " + authority + "  onSuccess result = " +
                        new Gson().toJson(result) + getCommonLog());

                WGToast.showToast(getContext(), getContext().getText(R.string.hold_on_cpos_success));

                // For a self join, the local mic is opened with the server's gvoice_token only
                // after the server has accepted.
                if (authority == Authority.SELF_ON_CPOS) {
                    WGRoomServerInstance.getInstance().openMic(myUserId, channelBean.channel_base_info.voice_room_id, 0,
                            channelBean.timestamp, result.gvoice_token, null);
                }

                AuthorityEvent event = new AuthorityEvent();
                event.authority = Authority.HOLD_ON_CPOS;
                event.userId = hisUserId;
                WGEventBus.getDefault().postObject(event);
            }

            public void onTakeCPosFail(int errCode, String errMsg, TakeCPosProtocol.Result result) {
                TLog.e("AuthorityOperatingView", "TakeMicProtocol authority = " + authority + "  onFail result = " +
                        new Gson().toJson(result) + getCommonLog());

                WGToast.showToast(getContext(), errMsg + "");

                // The same conditional mic-list sync as in holdOffCpos.
                if (null != result && 1 == result.return_mic_info && null != result.mic_user_infos) {
                    if (null != channelBean) {
                        channelBean.channel_base_info.mic_user_infos = result.mic_user_infos;
                    }
                    if (null != viewInterface) {
                        viewInterface.updateMicUsers(result.mic_user_infos, false);
                        viewInterface.refreshMicView();
                    }
                }
            }
        });
        // The statistic is recorded only for the hold variant, right after the request is posted.
        if (authority == Authority.HOLD_ON_CPOS) {
            StatisticUtils.report(600, 23428);
        }
        TLog.i("AuthorityOperatingView", "TakeCPosProtocol authority = " + authority + " param = " +
                new Gson().toJson(param) + getCommonLog());
    }

    /**
     * 请上麦操作
     */
    private void holdOnMic(final Authority authority) {

        // Uses the same room-state gate, for the self mic-on request.
        if (authority == Authority.SELF_ON_MIC && WGRoomServerInstance.getInstance().getRoomState() != 0) {
            if (WGRoomServerInstance.getInstance().getRoomState() == 1) {
                WGToast.showToast(ContextHolder.getApplication(), ContextHolder.getApplication().getString(R.string.waiting_join_room));
            }
            return;
        }

        TakeCPosProtocol.ParamToken paramToken = new TakeCPosProtocol.ParamToken();
        paramToken.time = channelBean.timestamp;
        // The first flag 1 asks to go on mic, compared with 0 in holdOffMic.
        TakeMicProtocol.Param param = new TakeMicProtocol.Param(myUserId, hisUserId, channelBean.channel_base_info.channel_id,
                1, 0, paramToken, findMicPos(myUserId, channelBean.channel_base_info.mic_user_infos), channelBean.voice_type);
        new TakeMicProtocol().postReq(param, new ProtocolCallback<TakeMicProtocol.Result>() {
            @Override
            public void onSuccess(TakeMicProtocol.Result result) {
                onTakeMicSuccess(result);
            }

            @Override
            public void onFail(int errCode, String errMsg, TakeMicProtocol.Result result) {
                onTakeMicFail(errCode, errMsg, result);
            }

            public void onTakeMicSuccess(TakeMicProtocol.Result result) {
                TLog.i("AuthorityOperatingView", "TakeMicProtocol authority = " + authority + "  onSuccess result = " +
                        new Gson().toJson(result) + getCommonLog());
                // For a self join, the local mic is opened only after the server's success
                // callback.
                if (authority == Authority.SELF_ON_MIC) {
                    WGRoomServerInstance.getInstance().openMic(myUserId, channelBean.channel_base_info.voice_room_id, 0,
                            channelBean.timestamp, result.gvoice_token, null);
                }
                AuthorityEvent event = new AuthorityEvent();
                event.authority = Authority.HOLD_ON_MIC;
                event.userId = hisUserId;
                // Only the mic-on event carries a position, taken from the server's result rather
                // than from micPos.
                event.micPos = result.mic_pos;
                WGEventBus.getDefault().postObject(event);
            }

            public void onTakeMicFail(int errCode, String errMsg, TakeMicProtocol.Result result) {
                TLog.e("AuthorityOperatingView", "TakeMicProtocol authority = " + authority + "  onFail result = " +
                        new Gson().toJson(result) + getCommonLog());
                WGToast.showToast(getContext(), errMsg + "");
                // Applies any non-null returned mic list, with no return_mic_info check, then
                // refreshes the room view.
                if (null != result && null != result.mic_user_infos) {
                    if (null != channelBean) {
                        channelBean.channel_base_info.mic_user_infos = result.mic_user_infos;
                    }
                    if (null != viewInterface) {
                        viewInterface.updateMicUsers(result.mic_user_infos, false);
                        viewInterface.refreshMicView();
                    }
                }
            }
        });
        // Chooses the statistic by variant: 23414 for SELF_ON_MIC and 23413 for HOLD_ON_MIC. It is
        // sent right after the request is posted, before any result.
        StatisticUtils.report(600, authority == Authority.SELF_ON_MIC ? 23414 : 23413);
        TLog.i("AuthorityOperatingView", "TakeMicProtocol authority = " + authority + " param = " +
                new Gson().toJson(param) + getCommonLog());
    }

    /**
     * Posts the request at once with no confirmation. add_or_not is 1, compared with 0 in
     * cancelMember.
     */
    private void setMember() {
        AddDeleteMemberProtocol.Param param = new AddDeleteMemberProtocol.Param();
        param.add_or_not = 1;
        param.channel_id = channelBean.channel_base_info.channel_id;
        param.member_user_id = hisUserId;
        param.user_id = myUserId;
        new AddDeleteMemberProtocol().postReq(param, new ProtocolCallback<AddDeleteMemberProtocol.Result>() {
            @Override
            public void onSuccess(AddDeleteMemberProtocol.Result result) {
                onAddMemberSuccess(result);
            }

            @Override
            public void onFail(int errCode, String errMsg, AddDeleteMemberProtocol.Result result) {
                onAddMemberFail(errCode, errMsg, result);
            }

            public void onAddMemberSuccess(AddDeleteMemberProtocol.Result result) {
                WGToast.showToast(getContext(), getContext().getText(R.string.set_member_success));
                AuthorityEvent event = new AuthorityEvent();
                event.authority = Authority.SET_MEMBER;
                event.userId = hisUserId;
                WGEventBus.getDefault().postObject(event);
            }

            public void onAddMemberFail(int errCode, String errMsg, AddDeleteMemberProtocol.Result result) {
                WGToast.showToast(getContext(), errMsg + "");
            }
        });
        // Recorded when the request is posted, whatever its outcome.
        StatisticUtils.report(600, 23432);
    }

    /**
     * Asks for confirmation, then posts the same protocol with add_or_not 0. Unlike setMember, no
     * statistic is reported.
     */
    private void cancelMember() {
        WGDialogHelper.showSelectDialog(getContext(), null, getContext().getString(R.string.cancel_member_confire),
                getContext().getString(R.string.notsure), getContext().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                AddDeleteMemberProtocol.Param param = new AddDeleteMemberProtocol.Param();
                                param.add_or_not = 0;
                                param.channel_id = channelBean.channel_base_info.channel_id;
                                param.member_user_id = hisUserId;
                                param.user_id = myUserId;
                                new AddDeleteMemberProtocol().postReq(param, new ProtocolCallback<AddDeleteMemberProtocol.Result>() {
                                    @Override
                                    public void onSuccess(AddDeleteMemberProtocol.Result result) {
                                        onCancelMemberSuccess(result);
                                    }

                                    @Override
                                    public void onFail(int errCode, String errMsg, AddDeleteMemberProtocol.Result result) {
                                        onCancelMemberFail(errCode, errMsg, result);
                                    }

                                    public void onCancelMemberSuccess(AddDeleteMemberProtocol.Result result) {
                                        WGToast.showToast(getContext(), getContext().getText(R.string.cancel_member_success));
                                        AuthorityEvent event = new AuthorityEvent();
                                        event.authority = Authority.CANCEL_MEMBER;
                                        event.userId = hisUserId;
                                        WGEventBus.getDefault().postObject(event);
                                    }

                                    public void onCancelMemberFail(int errCode, String errMsg, AddDeleteMemberProtocol.Result result) {
                                        WGToast.showToast(getContext(), errMsg + "");
                                    }
                                });
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                        }
                    }
                });
    }

    /**
     * Offers the reasons from a string array in a bottom dialog. The tapped position indexes that
     * same array, so the chosen reason's text is what gets sent.
     */
    private void reportUser() {
        final String[] reasons = getResources().getStringArray(R.array.person_report_reason);
        WGDialogHelper.showBottomDialog(getContext(), reasons, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReportUserProtocol.Param param = new ReportUserProtocol.Param();
                param.user_id = myUserId;
                param.object_user_id = hisUserId;
                // The localized reason text itself is sent, not its index.
                param.report_reason = reasons[position];
                new ReportUserProtocol().postReq(param, new ProtocolCallback<ReportUserProtocol.Result>() {
                    @Override
                    public void onSuccess(ReportUserProtocol.Result result) {
                        onReportSuccess(result);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg, ReportUserProtocol.Result result) {
                        onReportFail(errCode, errMsg, result);
                    }

                    public void onReportSuccess(ReportUserProtocol.Result result) {
                        WGToast.showToast(getContext(), getContext().getString(R.string.report_success));
                    }

                    public void onReportFail(int errCode, String errMsg, ReportUserProtocol.Result result) {
                        WGToast.showToast(getContext(), errMsg + "");
                    }
                });
            }
        });
    }
}
