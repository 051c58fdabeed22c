/*
 * Shows a channel's members as a list in one of two modes, chosen by the boolean
 * "CHANNEL_GET_ONLINE" extra: a flat list of online users, or members grouped under role titles.
 * InnerItemListProxy loads a page through the matching protocol and turns the response into
 * header, title and member items, and InnerItemBuilder picks each item's row style from the
 * runtime type of its raw data. The fragment, its row styles and the proxy all read the
 * JoinChannelBean stored under "CHANNEL_ID" in the extras bundle. Event-bus handlers change that
 * bean and the member beans in place, then refresh the adapter. In member mode the loaded role
 * list is also posted on the bus, and onGetMemberData uses it to request game role info that adds
 * game names to rows.
 */
package com.tencent.wegame.gamevoice.chat.member;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.BaseItemListFragment;
import com.tencent.dslist.core.Callback;
import com.tencent.dslist.core.GetItemListProxy;
import com.tencent.dslist.core.ItemBuilder;
import com.tencent.dslist.core.ItemListResult;
import com.tencent.dslist.core.ItemMetaData;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.ChannelRoleInfo;
import com.tencent.wegame.bean.ChannelRoleMemberList;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.bean.RoleInfo;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.common.view.PolygonView;
import com.tencent.wegame.common.wglist.WGItemListFragment;
import com.tencent.wegame.event.ChannelInfoChangedEvent;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.Authority;
import com.tencent.wegame.gamevoice.chat.entity.AuthorityEvent;
import com.tencent.wegame.gamevoice.chat.entity.Identity;
import com.tencent.wegame.gamevoice.chat.entity.MicStatus;
import com.tencent.wegame.gamevoice.chat.view.dialog.UserCardDialog;
import com.tencent.wegame.gamevoice.protocol.ChannelMemberListProtocol;
import com.tencent.wegame.gamevoice.protocol.ChannelOnlineListProtocol;
import com.tencent.wegame.gamevoice.protocol.GetUserGameRoleInfoBatchProtocol;
import com.tencent.wegame.util.GamejoyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Uses the inherited extras bundle and adapter. Handlers only run between onCreateView and
 * onDestroyView, because that is when the fragment is registered on the event bus.
 */
public class ChannelMemberListFragment extends WGItemListFragment {

    /**
     * Picks a view-type key from the runtime type of each raw data object. The keys must match the
     * strings registered in createBuilder.
     */
    public static class InnerItemBuilder extends ItemBuilder {

        public InnerItemBuilder(Map<String, ItemMetaData> metaDataByKey) {
            super(metaDataByKey);
        }

        @Override
        protected String getKey(Object data) {
            // A MicUserInfosBean becomes a member row and an int[] becomes the top counter row.
            // Anything else falls through to the title style; addRoleSections only passes String[]
            // role titles here.
            if (data instanceof MicUserInfosBean) {
                return "view_type_gift";
            } else {
                if (data instanceof int[]) {
                    return "view_type_toptitle";
                } else {
                    return "view_type_title";
                }
            }
        }

        /**
         * Registers each key with its layout and style class, so a key returned by getKey decides
         * both the inflated layout and the BaseItem subclass that binds it.
         */
        public static ItemBuilder createBuilder() {
            return new ItemBuilder.Factory(InnerItemBuilder.class)
                    .withItem("view_type_gift", R.layout.listitem_channel_memberlist, InnerItemStyle.class)
                    .withItem("view_type_title", R.layout.listitem_channel_title, SubTitleItemStyle.class)
                    .withItem("view_type_toptitle", R.layout.listitem_channel_subtitle, TopTitleItemStyle.class)
                    .build();
        }

    }

    /**
     * One member row. rawData is always cast to MicUserInfosBean, which getKey guarantees for the
     * "view_type_gift" key.
     */
    public static class InnerItemStyle extends BaseItem {

        public InnerItemStyle(Context context, Bundle extras, Object rawData, ItemMetaData metaData, int positionInDataList, String viewType) {
            super(context, extras, rawData, metaData, positionInDataList, viewType);
        }

        @Override
        public void onClick(Context context) {
            // Needs the channel bean from the extras. Without it, or without its base info, a tap
            // does nothing.
            JoinChannelBean joinBean = null;
            if (extras != null) {
                joinBean = (JoinChannelBean) extras.getSerializable("CHANNEL_ID");
            }
            if (joinBean == null || joinBean.channel_base_info == null) {
                return;
            }
            final MicUserInfosBean userInfoBean = (MicUserInfosBean) rawData;
            String mCurrentUserId = GamejoyUtils.getCurrentUserId();
            boolean selfAdmin = false;
            // An admin_type of 1 marks the current user as a channel admin.
            if (joinBean.admin_type == 1) {
                selfAdmin = true;
            }
            Identity selfIdentity = Identity.micUserType2Identity(selfAdmin, joinBean.user_type);
            // The target only gets the admin flag when the current user is an admin and the tapped
            // row is the current user's own row. Any other member's identity comes from user_type
            // alone.
            Identity targetIdentity = Identity.micUserType2Identity(selfAdmin && TextUtils.equals(mCurrentUserId, userInfoBean.user_id), userInfoBean.user_type);
            MicStatus micStatus = MicStatus.micPos2MicStatus(joinBean.mic_pos);
            // The target's mic state comes from the channel's mic list, not from the row bean.
            // That list is the one setMicPosition updates when authority events arrive.
            MicStatus targetMicStatus = getMicStatus(userInfoBean.user_id, joinBean);
            // The dialog is built with both users' identities and mic states, plus whether any
            // seat holds position 1. The instance is not kept after construction.
            new UserCardDialog(
                    context,
                    mCurrentUserId,
                    userInfoBean.user_id,
                    selfIdentity,
                    targetIdentity,
                    micStatus,
                    targetMicStatus,
                    joinBean,
                    true,
                    null,
                    0,
                    hasCPosition(joinBean.channel_base_info)
            );
            // Each mode reports the click under its own statistic id.
            boolean isChecked = (extras != null) && extras.getBoolean("CHANNEL_GET_ONLINE", false);
            if (isChecked) {
                StatisticUtils.report(600, 23980, null);
            } else {
                StatisticUtils.report(600, 23979, null);
            }
        }

        /**
         * Returns true as soon as any mic entry has mic_pos 1. For example, positions [0, 2, 1]
         * stop at the third entry. A null bean or null list gives false.
         */
        private boolean hasCPosition(ChannelBean channelBean) {
            boolean hasCPos = false;
            if (channelBean != null) {
                if (channelBean.mic_user_infos != null) {
                    for (int i = 0; i < channelBean.mic_user_infos.size(); i++) {
                        MicUserInfosBean bean = channelBean.mic_user_infos.get(i);
                        if (bean != null && bean.mic_pos == 1) {
                            hasCPos = true;
                            break;
                        }
                    }
                }
            }
            return hasCPos;
        }

        /**
         * Binds a recycled row. Every view whose state depends on the data is set on each path, so
         * nothing is left over from the previous bean bound to this view.
         */
        @Override
        public void convert2(ViewHolder holder, int position, int group_flag, boolean isGrouped) {
            View itemView = holder.getItemView();

            MicUserInfosBean userInfoBean = (MicUserInfosBean) rawData;

            PolygonView ivUserIcon = (PolygonView) itemView.findViewById(R.id.polygonView);

            TextView tvUserName = (TextView) itemView.findViewById(R.id.memberNameTextView);
            TextView tvGamename = (TextView) itemView.findViewById(R.id.gamename);
            View gamelineView = itemView.findViewById(R.id.gameonline);
            TextView tvElectricPower = (TextView) itemView.findViewById(R.id.memberPowerTextView);

            ImageView ivUserType = (ImageView) itemView.findViewById(R.id.memberTypeImageView);
            View lineView = itemView.findViewById(R.id.online);

            // Hidden by default. Only online mode shows it, and only for user_type 1 or 2.
            ivUserType.setVisibility(View.INVISIBLE);

            boolean isChecked = (extras != null) && extras.getBoolean("CHANNEL_GET_ONLINE", false);

            WGImageLoader.displayImage(userInfoBean.user_icon, ivUserIcon);
            // The name is cleared and then appended, so the setTextColor call before append
            // decides its color.
            tvUserName.setText("");

            if (isChecked == false) {
                // Member mode color order: the role's parsed color when a role with role_id > 0 is
                // attached (set by addRoleSections), else the bean's own name color if it is
                // nonzero, else the C1_GJ resource color.
                if (userInfoBean.channel_role_info != null && userInfoBean.channel_role_info.role_id > 0) {
                    tvUserName.setTextColor(userInfoBean.channel_role_info.getParsedColor());
                } else {
                    if (userInfoBean.getNameColor() != 0) {
                        tvUserName.setTextColor(userInfoBean.getNameColor());
                    } else {
                        tvUserName.setTextColor(ContextHolder.getApplicationContext().getResources().getColor(R.color.C1_GJ));
                    }
                }

                tvUserName.append(userInfoBean.user_name);

                // Only is_online == 1 shows the online indicator. INVISIBLE keeps its space so
                // names stay aligned.
                if (userInfoBean.is_online == 1) {
                    lineView.setVisibility(View.VISIBLE);
                } else {
                    lineView.setVisibility(View.INVISIBLE);
                }
                // mExtraData holds the game name written by applyRoleInfos. While it is null, the
                // game name and its indicator are removed from the layout.
                if (userInfoBean.mExtraData != null) {
                    tvGamename.setVisibility(View.VISIBLE);
                    gamelineView.setVisibility(View.VISIBLE);
                    tvGamename.setText("" + userInfoBean.mExtraData);
                } else {
                    tvGamename.setVisibility(View.GONE);
                    gamelineView.setVisibility(View.GONE);
                }
            } else {
                // Online mode ignores role colors. It uses only the bean's name color or the C1_GJ
                // fallback.
                if (userInfoBean.getNameColor() != 0) {
                    tvUserName.setTextColor(userInfoBean.getNameColor());
                } else {
                    tvUserName.setTextColor(ContextHolder.getApplicationContext().getResources().getColor(R.color.C1_GJ));
                }
                tvUserName.append(userInfoBean.user_name);
                // A user_type of 1 shows the owner drawable and 2 shows the member drawable. Any
                // other value keeps the icon hidden from the earlier reset.
                if (userInfoBean.user_type == 1) {
                    ivUserType.setVisibility(View.VISIBLE);
                    ivUserType.setImageResource(R.drawable.chat_room_owner);
                } else if (userInfoBean.user_type == 2) {
                    ivUserType.setVisibility(View.VISIBLE);
                    ivUserType.setImageResource(R.drawable.chat_room_member);
                }

                // In online mode the online dot and game name are always hidden, even when
                // mExtraData was filled.
                lineView.setVisibility(View.INVISIBLE);
                tvGamename.setVisibility(View.GONE);
                gamelineView.setVisibility(View.GONE);
            }

            // The concatenation passes a String to setText. A numeric value is therefore shown as
            // text, not looked up as a resource id by setText(int).
            tvElectricPower.setText("" + userInfoBean.electric_power);
        }

    }

    /**
     * Role title row. rawData is expected to be a String[3] of {role name, online count, total
     * count}. Any other shape leaves the views as they were.
     */
    public static class SubTitleItemStyle extends BaseItem {

        public SubTitleItemStyle(Context context, @Nullable Bundle extras, @NonNull Object rawData, ItemMetaData metaData, int positionInDataList, String viewType) {
            super(context, extras, rawData, metaData, positionInDataList, viewType);
        }

        @Override
        protected void convert2(ViewHolder holder, int position, int group_flag, boolean isGrouped) {
            View ixView = holder.getItemView();
            if (rawData instanceof String[]) {
                String[] array = (String[]) rawData;
                if (array.length == 3) {
                    TextView title = (TextView) ixView.findViewById(R.id.title);
                    TextView kuo = (TextView) ixView.findViewById(R.id.kuo);
                    TextView online = (TextView) ixView.findViewById(R.id.online);
                    TextView total = (TextView) ixView.findViewById(R.id.total);

                    title.setText(array[0]);

                    // Counts show only when the total string is non-empty. addRoleSections sends
                    // empty counts for the first role and for roles without members. For example,
                    // {"Admins", "2", "5"} shows "Admins", the kuo view, "2" and "/5)".
                    if (!TextUtils.isEmpty(array[2])) {
                        online.setText(array[1]);
                        total.setText("/" + array[2] + ")");

                        kuo.setVisibility(View.VISIBLE);
                        online.setVisibility(View.VISIBLE);
                        total.setVisibility(View.VISIBLE);
                    } else {
                        kuo.setVisibility(View.GONE);
                        online.setVisibility(View.GONE);
                        total.setVisibility(View.GONE);
                    }
                }
            }
        }

        /**
         * Title rows do nothing when tapped.
         */
        @Override
        public void onClick(Context context) {

        }
    }

    /**
     * Top counter row. A one-element array comes from online mode and holds only the online count.
     * A two-element array comes from member mode and holds {online, total}; for example, {3, 10}
     * shows "3" and "/10". Any other length leaves the views untouched.
     */
    public static class TopTitleItemStyle extends BaseItem {

        public TopTitleItemStyle(Context context, @Nullable Bundle extras, @NonNull Object rawData, ItemMetaData metaData, int positionInDataList, String viewType) {
            super(context, extras, rawData, metaData, positionInDataList, viewType);
        }

        @Override
        protected void convert2(ViewHolder holder, int position, int group_flag, boolean isGrouped) {
            View ixView = holder.getItemView();
            TextView online = (TextView) ixView.findViewById(R.id.online);
            TextView total = (TextView) ixView.findViewById(R.id.total);

            if (rawData instanceof int[]) {
                int[] array1 = (int[]) rawData;
                if (array1.length == 1) {
                    // The concatenation turns the int into text, so setText does not treat it as a
                    // resource id.
                    online.setText("" + array1[0]);
                    total.setVisibility(View.GONE);
                } else if (array1.length == 2) {
                    online.setText("" + array1[0]);
                    total.setText("/" + array1[1]);
                    total.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onClick(Context context) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered before the list view is built and unregistered in onDestroyView, so bus
        // events only reach a fragment that has a view.
        WGEventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        WGEventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Keeps the stored channel bean's game info in step with changes made elsewhere. Events for
     * other channels, and beans without game info, are ignored.
     */
    @Subscribe
    public void onChannelInfoChangedEvent(ChannelInfoChangedEvent event) {
        if (event == null) {
            return;
        }
        JoinChannelBean joinBean = null;
        if (extras != null) {
            joinBean = (JoinChannelBean) extras.getSerializable("CHANNEL_ID");
        }

        if (joinBean == null || joinBean.channel_base_info == null || joinBean.channel_base_info.game_info == null) {
            return;
        }

        if (joinBean.channel_base_info.channel_id != event.channelId) {
            return;
        }
        joinBean.channel_base_info.game_info = event.channelGame;

        // extras cannot be null here, because joinBean could only come from it. Putting the bean
        // back makes the bundle hold the updated bean under the same key.
        extras.putSerializable("CHANNEL_ID", joinBean);
    }

    /**
     * event.message carries the target user's id. Only a user who currently has a member row in
     * the adapter is affected.
     */
    @Subscribe
    public void onAuthorityEvent(AuthorityEvent event) {
        Authority authority = event.authority;

        JoinChannelBean joinBean = null;
        if (extras != null) {
            joinBean = (JoinChannelBean) extras.getSerializable("CHANNEL_ID");
        }
        if (joinBean == null || joinBean.channel_base_info == null) {
            return;
        }

        InnerItemStyle itemStyle = null;
        MicUserInfosBean userInfoBean = null;
        // Linear scan over all adapter items. Only InnerItemStyle items carry member beans; title
        // and counter items are skipped. The scan stops at the first match.
        for (int i = 0; i < this.adapter.getCount(); i++) {
            Object object = adapter.getItem(i);
            if (object instanceof InnerItemStyle) {
                InnerItemStyle candidateStyle = (InnerItemStyle) object;
                MicUserInfosBean candidateBean = (MicUserInfosBean) candidateStyle.getRawData();
                if (candidateBean != null && candidateBean.user_id.equals(event.message)) {
                    itemStyle = candidateStyle;
                    userInfoBean = candidateBean;
                    break;
                }
            }
        }

        // Member changes edit the row bean's user_type. Mic changes edit the channel bean's mic
        // list, which later feeds getMicStatus and hasCPosition in onClick.
        if (itemStyle != null) {
            switch (authority) {
                case SET_MEMBER:
                    userInfoBean.user_type = 2;
                    adapter.notifyDataSetChanged();
                    break;
                case CANCEL_MEMBER:
                    userInfoBean.user_type = 0;
                    adapter.notifyDataSetChanged();
                    break;
                // Position 1 is the value that hasCPosition checks for.
                case HOLD_ON_CPOS:
                    setMicPosition(event.message, joinBean, 1);
                    adapter.notifyDataSetChanged();
                    break;
                case HOLD_OFF_CPOS:
                    setMicPosition(event.message, joinBean, 0);
                    adapter.notifyDataSetChanged();
                    break;
                case HOLD_OFF_MIC:
                    setMicPosition(event.message, joinBean, 0);
                    adapter.notifyDataSetChanged();
                    break;
                // A mic take-over uses event.code as the new mic position. Authority values not
                // listed here change nothing.
                case HOLD_ON_MIC:
                    setMicPosition(event.message, joinBean, event.code);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * The parameter type is erased to List at runtime, so this receives the role list that
     * addMemberItems posts. Online mode skips it because its rows never show game names.
     */
    @Subscribe
    public void onGetMemberData(List<ChannelRoleMemberList> roleMemberList) {
        boolean isChecked = (extras != null) && extras.getBoolean("CHANNEL_GET_ONLINE", false);
        if (isChecked == false) {
            fetchRoleInfos(roleMemberList);
        }
    }

    /**
     * Static so that InnerItemStyle can call it without a fragment. An empty id or a null bean
     * gives OFFMIC.
     */
    public static MicStatus getMicStatus(String userId, JoinChannelBean chatRoomChannelBean) {
        MicStatus userMicStatus = MicStatus.OFFMIC;
        if (TextUtils.isEmpty(userId)) {
            userMicStatus = MicStatus.OFFMIC;
        } else {
            if (chatRoomChannelBean == null) {
                userMicStatus = MicStatus.OFFMIC;
            } else {
                if (chatRoomChannelBean.channel_base_info.mic_user_infos != null) {
                    // The first entry for this user that is in position C, on the mic, or empty
                    // decides the status. An entry that matches none of these is skipped, and the
                    // scan goes on to later entries.
                    for (MicUserInfosBean micUserInfosBean : chatRoomChannelBean.channel_base_info.mic_user_infos) {
                        if (TextUtils.equals(userId, micUserInfosBean.user_id)) {
                            if (micUserInfosBean.isCPos()) {
                                userMicStatus = MicStatus.CPOSITION;
                                break;
                            } else if (micUserInfosBean.isOnMic()) {
                                userMicStatus = MicStatus.ONMIC;
                                break;
                            } else if (micUserInfosBean.isEmpty()) {
                                userMicStatus = MicStatus.OFFMIC;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return userMicStatus;
    }

    /**
     * Changes the channel bean in place. It assumes channel_base_info is non-null, which the
     * caller has already checked.
     */
    public void setMicPosition(String user_id, JoinChannelBean jcb, int mic_pos) {
        if (TextUtils.isEmpty(user_id) || jcb == null) {
            return;
        }

        boolean isOnMic = false;
        if (jcb.channel_base_info.mic_user_infos != null) {
            // Every entry with this user id is updated, so duplicate entries stay consistent.
            for (MicUserInfosBean userInfosBean : jcb.channel_base_info.mic_user_infos) {
                if (TextUtils.equals(user_id, userInfosBean.user_id)) {
                    userInfosBean.mic_pos = mic_pos;
                    isOnMic = true;
                }
            }
        }

        // A user with no entry gets a new one holding only the id and position, and the list is
        // created if it is null. For example, setting "u1" to 3 with no "u1" entry appends
        // {user_id "u1", mic_pos 3}.
        if (!isOnMic) {
            MicUserInfosBean userInfosBean = new MicUserInfosBean();
            userInfosBean.mic_pos = mic_pos;
            userInfosBean.user_id = user_id;
            if (jcb.channel_base_info.mic_user_infos == null) {
                jcb.channel_base_info.mic_user_infos = new ArrayList<>();
            }
            jcb.channel_base_info.mic_user_infos.add(userInfosBean);
        }
    }

    /**
     * Sends one batch request for every member across all roles, scoped to the channel's game. It
     * needs a non-empty list and a channel bean with game info.
     */
    private void fetchRoleInfos(final List<ChannelRoleMemberList> roleMemberList) {
        JoinChannelBean joinBean = null;
        if (extras != null) {
            joinBean = (JoinChannelBean) extras.getSerializable("CHANNEL_ID");
        }
        if (roleMemberList == null || roleMemberList.size() <= 0 || joinBean == null || joinBean.channel_base_info == null || joinBean.channel_base_info.game_info == null) {
            return;
        }

        GetUserGameRoleInfoBatchProtocol.Param param = new GetUserGameRoleInfoBatchProtocol.Param();
        param.game_id = joinBean.channel_base_info.game_info.game_id;
        // Final so the callback can use it to limit updates to the requested users. A user listed
        // under several roles is added once per role.
        final List<String> userIds = new ArrayList<>();
        for (ChannelRoleMemberList eachRole : roleMemberList) {
            if (eachRole.member_infos == null) {
                continue;
            }
            for (MicUserInfosBean userInfosBean : eachRole.member_infos) {
                userIds.add(userInfosBean.user_id);
            }
        }
        param.user_ids = userIds;
        new GetUserGameRoleInfoBatchProtocol().postReq(param, new ProtocolCallback<GetUserGameRoleInfoBatchProtocol.Result>() {
            @Override
            public void onSuccess(GetUserGameRoleInfoBatchProtocol.Result protoResult) {
                applyRoleInfos(protoResult);
            }

            @Override
            public void onFail(int errCode, String errMsg, @Nullable GetUserGameRoleInfoBatchProtocol.Result protoResult) {
                handleRoleInfoFailure(errCode, errMsg, protoResult);
            }

            // The result can arrive after the view is gone, hence the adapter check. Every shown
            // row of a requested user is cleared first, so users absent from this result lose a
            // stale game name. Only
            // users the result marks online get the game name.
            public void applyRoleInfos(GetUserGameRoleInfoBatchProtocol.Result result) {
                if (result != null && result.user_role_infos != null && adapter != null) {
                    for (int i = 0; i < adapter.getCount(); i++) {
                        Object object = adapter.getItem(i);
                        if (object instanceof InnerItemStyle) {
                            MicUserInfosBean userInfoBean = (MicUserInfosBean) ((InnerItemStyle) object).getRawData();
                            // Rows of users who were not part of this request keep their current
                            // game name.
                            if (!userIds.contains(userInfoBean.user_id)) {
                                continue;
                            }
                            userInfoBean.mExtraData = null;
                            // The game name comes from the whole result, not from the matching
                            // role info. Every online match writes the same value.
                            for (RoleInfo roleInfo : result.user_role_infos) {
                                if (TextUtils.equals(roleInfo.user_id, userInfoBean.user_id) && roleInfo.is_online == 1) {
                                    userInfoBean.mExtraData = result.game_name;
                                }
                            }
                        }
                    }
                    // One refresh after all rows are updated.
                    adapter.notifyDataSetChanged();
                }
            }

            // Does nothing, so rows keep whatever game names they had before.
            public void handleRoleInfoFailure(int errCode, String errMsg, @Nullable GetUserGameRoleInfoBatchProtocol.Result protoResult) {

            }
        });
    }

    /**
     * Packs the channel bean and the mode flag into an extras bundle under the keys that the
     * fragment, item styles and proxy read back. fillArgs stores that bundle with the layout, the
     * item builder and the proxy class in the fragment arguments.
     */
    public static ChannelMemberListFragment newInstance(JoinChannelBean chatRoomChannelBean,boolean isshowonline) {

        ChannelMemberListFragment fragment = new ChannelMemberListFragment();
        Bundle extras = new Bundle();
        extras.putSerializable("CHANNEL_ID",chatRoomChannelBean);
        extras.putBoolean("CHANNEL_GET_ONLINE",isshowonline);

        Bundle argus = new Bundle();
        BaseItemListFragment.fillArgs(
                argus,
                R.layout.fragment_common_list,
                InnerItemBuilder.createBuilder(),
                InnerItemListProxy.class,
                extras
        );
        fragment.setArguments(argus);

        return fragment;
    }

    /**
     * Loads one page of rows. It picks the online or member protocol from the mode flag and passes
     * the built items to the callback.
     */
    public static class InnerItemListProxy implements GetItemListProxy {

        @Override
        public void getItemList(final Context context, final Bundle extras, final ItemBuilder itemBuilder, final boolean refresh, Object pageKey, final Callback<ItemListResult> callback) {

            LiveData<UserServiceProtocol.User> userLiveData = WGServiceManager.getInstance().getService(UserServiceProtocol.class).getUserLiveData();
            // Without a current user value the request cannot name a user, so the load fails at
            // once with -1.
            if (userLiveData == null || userLiveData.getValue() == null) {
                callback.onFailure(-1, "");
                return;
            }

            // Any page key that is not an Integer means start index 0.
            int startIndex = pageKey instanceof Integer ? (Integer) pageKey : 0;
            JoinChannelBean joinBean = (JoinChannelBean) extras.getSerializable("CHANNEL_ID");
            if (joinBean == null || joinBean.channel_base_info == null) {
                return;
            }
            long channelId = joinBean.channel_base_info.channel_id;

            boolean isChecked = extras.getBoolean("CHANNEL_GET_ONLINE", false);
            if (isChecked) {
                ChannelOnlineListProtocol.Param param = new ChannelOnlineListProtocol.Param();
                param.channel_id = channelId;
                param.user_id = userLiveData.getValue().getUserId();
                param.page_size = 0;
                param.start_index = startIndex;
                // Captured so the response can tell whether this was the first page. Only that
                // page gets the online count header.
                final int pageIndex = startIndex;
                new ChannelOnlineListProtocol().postReq(param, new ProtocolCallback<ChannelOnlineListProtocol.Result>() {
                    @Override
                    public void onSuccess(ChannelOnlineListProtocol.Result result) {
                        addOnlineItems(result);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg, ChannelOnlineListProtocol.Result result) {
                        handleOnlineListFailure(errCode, errMsg, result);
                    }

                    public void addOnlineItems(ChannelOnlineListProtocol.Result result) {
                        // The response's next_index becomes the next page key, and online_num
                        // fills the header.
                        addMicItems(context, extras, result.member_infos, result.next_index, itemBuilder, callback, result.online_num, pageIndex == 0);
                    }

                    public void handleOnlineListFailure(int errCode, String errMsg, ChannelOnlineListProtocol.Result result) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
            } else {
                ChannelMemberListProtocol.Param param = new ChannelMemberListProtocol.Param();
                param.channel_id = channelId;
                param.user_id = userLiveData.getValue().getUserId();
                param.page_size = 0;
                param.start_index = startIndex;
                param.support_member_role = true;
                new ChannelMemberListProtocol().postReq(param, new ProtocolCallback<ChannelMemberListProtocol.Result>() {
                    @Override
                    public void onSuccess(ChannelMemberListProtocol.Result result) {
                        addMemberItems(result);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg, ChannelMemberListProtocol.Result result) {
                        handleMemberListFailure(errCode, errMsg, result);
                    }

                    // Items go to the callback first, then the raw role list is posted on the bus
                    // for onGetMemberData to fetch game role info.
                    public void addMemberItems(ChannelMemberListProtocol.Result result) {
                        addRoleSections(context, extras, result.role_member_list, result.next_index, itemBuilder, callback);
                        WGEventBus.getDefault().postObject(result.role_member_list);
                    }

                    public void handleMemberListFailure(int errCode, String errMsg, ChannelMemberListProtocol.Result result) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
            }
        }

        /**
         * Builds one page for online mode: an optional header, then one member row per bean. A
         * next index of -1 means no more pages. Otherwise the index is stored in result.extra.
         */
        private void addMicItems(Context context, Bundle extras, List<MicUserInfosBean> roleInfos, int nextIndex, ItemBuilder itemBuilder, Callback<ItemListResult> callback, int onlineNum, boolean first) {
            ItemListResult result = new ItemListResult();

            List<BaseItem> items = new ArrayList<>();
            if (first) {
                items.add(itemBuilder.createItem(context, extras, new int[]{onlineNum}));
            }

            if (roleInfos != null) {
                for (int i = 0; i < roleInfos.size(); i++) {
                    MicUserInfosBean userInfosBean = roleInfos.get(i);
                    items.add(itemBuilder.createItem(context, extras, userInfosBean));
                }
            }

            result.items = items;
            // -1 marks the last page.
            result.hasMore = nextIndex != -1;
            result.extra = nextIndex;
            callback.onSuccess(result);
        }

        /**
         * Builds a page for member mode. A first pass counts members and online members across all
         * roles for the {online, total} header; a second pass adds a title and member rows for
         * each role.
         */
        private void addRoleSections(Context context, Bundle extras, List<ChannelRoleMemberList> roleInfos, int nextIndex, ItemBuilder itemBuilder, Callback<ItemListResult> callback) {
            int online = 0;
            int total = 0;
            if (roleInfos != null) {
                for (ChannelRoleMemberList role : roleInfos) {
                    // Roles with no member list add nothing to the counts.
                    if (role.member_infos == null) {
                        continue;
                    }
                    for (MicUserInfosBean userInfosBean : role.member_infos) {
                        total++;
                        if (userInfosBean.is_online == 1) {
                            online++;
                        }
                    }
                }
            }

            ItemListResult result = new ItemListResult();

            List<BaseItem> items = new ArrayList<>();
            // Unlike addMicItems, this header is added on every page.
            items.add(itemBuilder.createItem(context, extras, new int[]{online, total}));

            if (roleInfos != null) {
                for (int i = 0; i < roleInfos.size(); i++) {
                    ChannelRoleMemberList role = roleInfos.get(i);
                    ChannelRoleInfo roleInfo = role.channel_role_info;
                    List<MicUserInfosBean> memList = role.member_infos;
                    int _online = 0;
                    int _total = 0;
                    if (roleInfo != null) {
                        // Per-role counts are filled only for roles after the first one that have
                        // members. For example, with roles [Owner, Admins (3 members, 2 online)],
                        // Owner gets {"Owner", "", ""} and Admins gets {"Admins", "2", "3"}.
                        if (memList != null && memList.size() > 0 && i > 0) {
                            _total = memList.size();
                            for (MicUserInfosBean userInfosBean : memList) {
                                if (userInfosBean.is_online == 1) {
                                    _online++;
                                }
                            }
                        }

                        // A role without channel_role_info gets no title row, but its members are
                        // still added below.
                        items.add(itemBuilder.createItem(context, extras, new String[]{roleInfo.role_name, (_total > 0 ? "" + _online : ""), (_total > 0 ? "" + _total : "")}));
                    }
                    if (memList != null) {
                        for (int j = 0; j < memList.size(); j++) {
                            MicUserInfosBean userInfosBean = memList.get(j);
                            // Attaches the role to each member bean, so convert2 can color the
                            // name with the role's color when role_id > 0.
                            userInfosBean.channel_role_info = roleInfo;
                            items.add(itemBuilder.createItem(context, extras, userInfosBean));
                        }
                    }
                }
            }

            result.items = items;
            result.hasMore = nextIndex != -1;
            result.extra = nextIndex;
            callback.onSuccess(result);
        }
    }
}
