/*
 * Defines the actions a channel user can be offered and builds the ordered list of them for a
 * given situation. getAuthorityList(Identity) gives the base set for one identity. The
 * five-argument overload starts from that base set and strips entries by operator identity, mic
 * state, cposEnable and flag bits. getSelfAuthorityList builds the actions a user has on themself.
 * Both of these may finish by passing their list to one of the two remove...ByPassiveMic helpers,
 * which edit it in place, and getText turns any constant into its localized label.
 */
package com.tencent.wegame.gamevoice.chat.entity;

import android.content.Context;

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.gamevoice.R;

import java.util.ArrayList;
import java.util.List;

public enum Authority {

    PRAISE_HEART,
    CHECKING_DATA,
    HOLD_ON_CPOS,
    HOLD_OFF_CPOS,
    HOLD_ON_MIC,
    HOLD_OFF_MIC,
    SET_MEMBER,
    CANCEL_MEMBER,
    CHANNEL_BLACK,
    KICKED_OUT_ROOM,
    REPORT_USER,
    SELF_ON_CPOS,
    SELF_OFF_CPOS,
    SELF_ON_MIC,
    SELF_OFF_MIC,
    FOLLOW,
    CANCEL_FOLLOW,
    MANAGER,
    IDENTITY_SETTING;

    /**
     * Looks the label up in the application's string resources on each call, so ContextHolder must
     * already hold the application context. Every constant has a case; the "unknow" default is
     * returned only for a constant added without one.
     */
    public String getText() {
        Context ctx = ContextHolder.getApplicationContext();
        String text = "unknow";
        switch (this) {
            case PRAISE_HEART:
                text = ctx.getString(R.string.praise_heart);
                break;
            case CHECKING_DATA:
                text = ctx.getString(R.string.checking_data_action);
                break;
            case HOLD_ON_CPOS:
                text = ctx.getString(R.string.hold_on_cpos_action);
                break;
            case HOLD_OFF_CPOS:
                text = ctx.getString(R.string.hold_off_cpos_action);
                break;
            case HOLD_ON_MIC:
                text = ctx.getString(R.string.hold_on_mic_action);
                break;
            case HOLD_OFF_MIC:
                text = ctx.getString(R.string.hold_off_mic_action);
                break;
            case SET_MEMBER:
                text = ctx.getString(R.string.set_member_action);
                break;
            case CANCEL_MEMBER:
                text = ctx.getString(R.string.cancel_member_action);
                break;
            case CHANNEL_BLACK:
                text = ctx.getString(R.string.channel_black_action);
                break;
            case KICKED_OUT_ROOM:
                text = ctx.getString(R.string.kicked_out_room_action);
                break;
            case REPORT_USER:
                text = ctx.getString(R.string.report_user_action);
                break;
            case SELF_ON_CPOS:
                text = ContextHolder.getApplication().getString(R.string.self_on_cpos);
                break;
            case SELF_OFF_CPOS:
                text = ctx.getString(R.string.self_off_cpos);
                break;
            case SELF_ON_MIC:
                text = ctx.getString(R.string.self_on_mic);
                break;
            case SELF_OFF_MIC:
                text = ctx.getString(R.string.self_off_mic);
                break;
            case FOLLOW:
                text = ctx.getString(R.string.follow);
                break;
            case CANCEL_FOLLOW:
                text = ctx.getString(R.string.cancel_follow);
                break;
            case MANAGER:
                text = ctx.getString(R.string.manager);
                break;
            case IDENTITY_SETTING:
                text = ctx.getString(R.string.credit_mgr);
                break;
        }
        return text;
    }

    /**
     * Returns a new, mutable list in a fixed order, and a null identity is treated as GUEST. The
     * three admin identities and OWNER get the same 14 entries, and OWNER and OWNER_ADMIN also get
     * IDENTITY_SETTING after HOLD_OFF_MIC, for 15. MEMBER gets 11 and GUEST 4. PRAISE_HEART,
     * FOLLOW, CANCEL_FOLLOW and MANAGER are never added here. No entry appears twice, so a single
     * List.remove in the overload below drops an entry completely.
     */
    public static List<Authority> getAuthorityList(Identity identity) {
        identity = (identity == null) ? Identity.GUEST : identity;
        List<Authority> authorityList = new ArrayList<>();
        if (identity.isAdmin() || identity == Identity.OWNER) {
            authorityList.add(Authority.CHECKING_DATA);
            authorityList.add(Authority.HOLD_ON_CPOS);
            authorityList.add(Authority.HOLD_OFF_CPOS);
            authorityList.add(Authority.HOLD_ON_MIC);
            authorityList.add(Authority.HOLD_OFF_MIC);
            // Only owner identities get IDENTITY_SETTING; MEMBER_ADMIN and GUEST_ADMIN share the
            // rest of this branch.
            if (identity == Identity.OWNER || identity == Identity.OWNER_ADMIN) {
                authorityList.add(IDENTITY_SETTING);
            }
            authorityList.add(Authority.SET_MEMBER);
            authorityList.add(Authority.CANCEL_MEMBER);
            authorityList.add(Authority.CHANNEL_BLACK);
            authorityList.add(Authority.KICKED_OUT_ROOM);
            authorityList.add(Authority.REPORT_USER);
            authorityList.add(Authority.SELF_ON_CPOS);
            authorityList.add(Authority.SELF_OFF_CPOS);
            authorityList.add(Authority.SELF_ON_MIC);
            authorityList.add(Authority.SELF_OFF_MIC);
        } else if (identity == Identity.MEMBER) {
            authorityList.add(Authority.CHECKING_DATA);
            authorityList.add(Authority.HOLD_ON_CPOS);
            authorityList.add(Authority.HOLD_OFF_CPOS);
            authorityList.add(Authority.HOLD_ON_MIC);
            authorityList.add(Authority.HOLD_OFF_MIC);
            authorityList.add(Authority.KICKED_OUT_ROOM);
            authorityList.add(Authority.SELF_ON_CPOS);
            authorityList.add(Authority.SELF_OFF_CPOS);
            authorityList.add(Authority.SELF_ON_MIC);
            authorityList.add(Authority.SELF_OFF_MIC);
            authorityList.add(Authority.REPORT_USER);
        } else if (identity == Identity.GUEST) {
            authorityList.add(Authority.CHECKING_DATA);
            authorityList.add(Authority.SELF_ON_MIC);
            authorityList.add(Authority.SELF_OFF_MIC);
            authorityList.add(Authority.REPORT_USER);
        }
        return authorityList;
    }

    /**
     * The base list comes from targetIden, while removals depend on optIden, optMicStatus,
     * cposEnable and bit 0x20 of flags. If optIden is OWNER or OWNER_ADMIN, or targetIden is
     * GUEST, the result is only CHECKING_DATA and REPORT_USER, preceded by PRAISE_HEART when
     * optMicStatus is CPOSITION or ONMIC.
     */
    public static List<Authority> getAuthorityList(Identity optIden, MicStatus optMicStatus,
                                                   Identity targetIden, boolean cposEnable, int flags) {
        List<Authority> authorityList = new ArrayList<>();
        boolean canOperate = optIden == Identity.OWNER || optIden == Identity.OWNER_ADMIN;
        if (targetIden == Identity.GUEST) {
            canOperate = true;
        }
        if (canOperate) {
            if (optMicStatus == MicStatus.CPOSITION || optMicStatus == MicStatus.ONMIC) {
                authorityList.add(Authority.PRAISE_HEART);
            }
            authorityList.add(Authority.CHECKING_DATA);
            authorityList.add(Authority.REPORT_USER);
        } else {
            if (optMicStatus == MicStatus.CPOSITION || optMicStatus == MicStatus.ONMIC) {
                authorityList.add(Authority.PRAISE_HEART);
            }
            authorityList.addAll(Authority.getAuthorityList(targetIden));
            // This overload never returns the four SELF_ entries; they come only through
            // getSelfAuthorityList.
            authorityList.remove(Authority.SELF_ON_CPOS);
            authorityList.remove(Authority.SELF_OFF_CPOS);
            authorityList.remove(Authority.SELF_ON_MIC);
            authorityList.remove(Authority.SELF_OFF_MIC);
            // With cposEnable false all four HOLD_ entries go, whatever the identities.
            if (!cposEnable) {
                authorityList.remove(Authority.HOLD_ON_CPOS);
                authorityList.remove(Authority.HOLD_OFF_CPOS);
                authorityList.remove(Authority.HOLD_ON_MIC);
                authorityList.remove(Authority.HOLD_OFF_MIC);
            }
            // For a MEMBER or MEMBER_ADMIN target, HOLD_ON_CPOS is kept only when bit 0x20 of
            // flags is set; flags 0x21 keeps it and 0x01 drops it.
            if ((targetIden == Identity.MEMBER || targetIden == Identity.MEMBER_ADMIN)
                    && ((flags & 0x20) == 0)) {
                authorityList.remove(Authority.HOLD_ON_CPOS);
            }
            // A GUEST target never reaches this switch, since it set canOperate above. Example:
            // target MEMBER, operator MEMBER, ONMIC, cposEnable true, flags 0x20: PRAISE_HEART
            // plus the 11 MEMBER entries lose the SELF_ entries, then KICKED_OUT_ROOM,
            // HOLD_OFF_MIC and HOLD_ON_CPOS below, then HOLD_ON_MIC and HOLD_OFF_CPOS in the mic
            // filter, leaving PRAISE_HEART, CHECKING_DATA and REPORT_USER.
            switch (targetIden) {
                case MEMBER:
                    authorityList.remove(Authority.CHANNEL_BLACK);
                    authorityList.remove(Authority.SET_MEMBER);
                    authorityList.remove(Authority.CANCEL_MEMBER);
                    // A MEMBER operator falls through into the GUEST case, so it gets both its own
                    // removals and the mic-state filter; the admin operators leave the list
                    // unchanged here.
                    switch (optIden) {
                        case MEMBER:
                            authorityList.remove(Authority.KICKED_OUT_ROOM);
                            authorityList.remove(Authority.HOLD_OFF_MIC);
                            authorityList.remove(Authority.HOLD_ON_CPOS);
                        case GUEST:
                            Authority.removeAuthorityByPassiveMic(authorityList, optMicStatus);
                    }
                    break;
                case OWNER:
                case OWNER_ADMIN:
                case MEMBER_ADMIN:
                case GUEST_ADMIN:
                    // Only MEMBER and GUEST operators are narrowed for these targets; admin
                    // operators keep the target's base list minus the removals above.
                    switch (optIden) {
                        case MEMBER:
                            authorityList.remove(Authority.SET_MEMBER);
                            authorityList.remove(Authority.CHANNEL_BLACK);
                            authorityList.remove(Authority.KICKED_OUT_ROOM);
                            Authority.removeAuthorityByPassiveMic(authorityList, optMicStatus);
                            break;
                        case GUEST:
                            authorityList.remove(Authority.CANCEL_MEMBER);
                            Authority.removeAuthorityByPassiveMic(authorityList, optMicStatus);
                            break;
                    }
                    break;
            }
        }
        return authorityList;
    }

    /**
     * Starts from CHECKING_DATA and the four SELF_ entries. Every non-guest identity goes straight
     * to the mic-state filter; GUEST also loses SELF_ON_CPOS and may lose SELF_ON_MIC depending on
     * channel.
     */
    public static List<Authority> getSelfAuthorityList(MicStatus optMicStatus, Identity optIden,
                                                       ChannelBean channel) {
        List<Authority> authorityList = new ArrayList<>();
        authorityList.add(Authority.CHECKING_DATA);
        authorityList.add(Authority.SELF_ON_MIC);
        authorityList.add(Authority.SELF_OFF_MIC);
        authorityList.add(Authority.SELF_ON_CPOS);
        authorityList.add(Authority.SELF_OFF_CPOS);
        switch (optIden) {
            case OWNER:
            case OWNER_ADMIN:
            case MEMBER:
            case MEMBER_ADMIN:
            case GUEST_ADMIN:
                Authority.removeSelfAuthorityByPassiveMic(authorityList, optMicStatus);
                break;
            case GUEST:
                // Stays false, and so SELF_ON_MIC is removed, unless channel is non-null, has the
                // auto-up-mic flag and has enough free mic positions.
                boolean isVoiceConnected = false;
                if (channel != null) {
                    if (ChannelBean.isAutoUpMicEnable(channel.flags)) {
                        List<MicUserInfosBean> curMicUserList = channel.mic_user_infos;
                        int micUserCount = CollectionUtils.getSize(curMicUserList);
                        if (micUserCount > 0) {
                            boolean hasCPos = false; // CPosition 是否有人
                            for (MicUserInfosBean bean : curMicUserList) {
                                if (bean.isCPos()) {
                                    hasCPos = true;
                                    break;
                                }
                            }
                            // Free positions are mic_pos_num minus the users on mic; one is enough
                            // when the C position is taken, two are needed when it is empty.
                            // Example: mic_pos_num 5 with 4 users leaves 1 free, giving true only
                            // if one of the 4 holds the C position.
                            isVoiceConnected =
                                    (channel.mic_pos_num - micUserCount) >= 1 && hasCPos
                                            || (channel.mic_pos_num - micUserCount) >= 2 && !hasCPos;
                        } else {
                            isVoiceConnected = true; // 全部都是空麦位
                        }
                    }
                }
                // A guest never gets to take the C position for themself.
                authorityList.remove(SELF_ON_CPOS);
                if (!isVoiceConnected) {
                    authorityList.remove(SELF_ON_MIC);
                }
                Authority.removeSelfAuthorityByPassiveMic(authorityList, optMicStatus);
                break;
        }
        return authorityList;
    }

    /**
     * Edits the list in place; a null list or a null status changes nothing. OFFMIC drops both
     * "off" actions, ONMIC drops HOLD_ON_MIC and HOLD_OFF_CPOS, and CPOSITION drops every HOLD_
     * action except HOLD_OFF_CPOS. Absent entries are skipped silently by List.remove.
     */
    public static void removeAuthorityByPassiveMic(List<Authority> authorityList, MicStatus passiveMicStatus) {
        if (authorityList == null) {
            return;
        }
        if (passiveMicStatus == MicStatus.OFFMIC) {
            authorityList.remove(Authority.HOLD_OFF_CPOS);
            authorityList.remove(Authority.HOLD_OFF_MIC);
        } else if (passiveMicStatus == MicStatus.ONMIC) {
            authorityList.remove(Authority.HOLD_ON_MIC);
            authorityList.remove(Authority.HOLD_OFF_CPOS);
        } else if (passiveMicStatus == MicStatus.CPOSITION) {
            authorityList.remove(Authority.HOLD_ON_CPOS);
            authorityList.remove(Authority.HOLD_ON_MIC);
            authorityList.remove(Authority.HOLD_OFF_MIC);
        }
    }

    /**
     * Same filter for the SELF_ entries: OFFMIC leaves SELF_ON_CPOS and SELF_ON_MIC, ONMIC leaves
     * SELF_ON_CPOS and SELF_OFF_MIC, and CPOSITION leaves only SELF_OFF_CPOS; other entries are
     * untouched.
     */
    public static void removeSelfAuthorityByPassiveMic(List<Authority> authorityList, MicStatus passiveMicStatus) {
        if (authorityList == null) {
            return;
        }
        if (passiveMicStatus == MicStatus.OFFMIC) {
            authorityList.remove(Authority.SELF_OFF_CPOS);
            authorityList.remove(Authority.SELF_OFF_MIC);
        } else if (passiveMicStatus == MicStatus.ONMIC) {
            authorityList.remove(Authority.SELF_ON_MIC);
            authorityList.remove(Authority.SELF_OFF_CPOS);
        } else if (passiveMicStatus == MicStatus.CPOSITION) {
            authorityList.remove(Authority.SELF_ON_CPOS);
            authorityList.remove(SELF_ON_MIC);
            authorityList.remove(Authority.SELF_OFF_MIC);
        }
    }
}
