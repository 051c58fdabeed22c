/*
 * Builds the ordered list of channel operations offered for an identity and keeps static tables
 * from each operation to its label and icon resources. getOperateList begins with share, info and
 * member and ends with exit for every identity. In between, the identity picks fixed entries, and
 * for member identities the channel flag bits add optional ones through addFlagOperates.
 */
package com.tencent.wegame.gamevoice.chat.entity;

import com.tencent.wegame.common.popwindow.PopMenu;
import com.tencent.wegame.gamevoice.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelOpMenu extends PopMenu {

    /**
     * Operation this menu entry stands for.
     */
    public Operate operate;

    /**
     * Filled once in the static block below; every Operate constant has both a text and an icon
     * entry.
     */
    private static final Map<Operate, Integer> textResIds = new HashMap<>();
    private static final Map<Operate, Integer> iconResIds = new HashMap<>();

    static {
        textResIds.put(Operate.CHN_SHARE, R.string.op_channel_share);
        textResIds.put(Operate.CHN_INFO, R.string.op_channel_info);
        textResIds.put(Operate.CHN_MEMBER, R.string.op_channel_member);
        textResIds.put(Operate.CHN_QUIT_MEMBER, R.string.op_channel_quit_member);
        textResIds.put(Operate.CHN_REPORT, R.string.op_channel_report);
        textResIds.put(Operate.CHN_BAN, R.string.op_channel_ban);
        textResIds.put(Operate.CHN_CALL_MEMBER, R.string.op_channel_call_member);
        textResIds.put(Operate.CHN_PUSH_TOP, R.string.op_channel_push_top);
        textResIds.put(Operate.CHN_AUTO_UP_MIC, R.string.op_channel_auto_up_mic);
        textResIds.put(Operate.CHN_FAVORITE, R.string.op_channel_favorite);
        textResIds.put(Operate.CHN_EXIT, R.string.op_channel_exit);
        textResIds.put(Operate.CHN_IDENTITY_MGR, R.string.op_identity_mgr);

        iconResIds.put(Operate.CHN_SHARE, R.drawable.op_channel_share);
        iconResIds.put(Operate.CHN_INFO, R.drawable.op_channel_info);
        iconResIds.put(Operate.CHN_MEMBER, R.drawable.op_channel_member);
        iconResIds.put(Operate.CHN_QUIT_MEMBER, R.drawable.op_channel_quit_member);
        iconResIds.put(Operate.CHN_REPORT, R.drawable.op_channel_report);
        iconResIds.put(Operate.CHN_BAN, R.drawable.op_channel_ban);
        iconResIds.put(Operate.CHN_CALL_MEMBER, R.drawable.op_channel_call_member);
        iconResIds.put(Operate.CHN_PUSH_TOP, R.drawable.op_channel_push_top);
        iconResIds.put(Operate.CHN_AUTO_UP_MIC, R.drawable.op_channel_auto_up_mic);
        iconResIds.put(Operate.CHN_FAVORITE, R.drawable.op_channel_auto_up_mic);
        iconResIds.put(Operate.CHN_IDENTITY_MGR, R.drawable.op_identity_mgr);
        iconResIds.put(Operate.CHN_EXIT, R.drawable.op_channel_exit);
    }

    /**
     * Appends flag-driven operations in bit order: 0x01 push to top, 0x02 call member, 0x04 auto
     * up mic; other bits are ignored. Example: flags 0x05 appends CHN_PUSH_TOP, then
     * CHN_AUTO_UP_MIC. A null list or zero flags adds nothing.
     */
    private static void addFlagOperates(List<Operate> operates, int flags) {
        if (operates == null || flags == 0) {
            return;
        }
        if ((flags & 0x01) > 0) {
            operates.add(Operate.CHN_PUSH_TOP);
        }
        if ((flags & 0x02) > 0) {
            operates.add(Operate.CHN_CALL_MEMBER);
        }
        if ((flags & 0x04) > 0) {
            operates.add(Operate.CHN_AUTO_UP_MIC);
        }
    }

    /**
     * Returns a new mutable list, an anonymous ArrayList subclass filled by an instance
     * initializer. Owner identities get identity management, call member, push to top and auto up
     * mic without any flag check, and OWNER_ADMIN also gets ban. CHN_FAVORITE is never added here.
     */
    public static List<Operate> getOperateList(Identity iden, int flags) {
        List<Operate> operates = new ArrayList<Operate>() {
            {
                add(Operate.CHN_SHARE);
                add(Operate.CHN_INFO);
                add(Operate.CHN_MEMBER);
            }
        };
        switch (iden) {
            case OWNER:
                operates.add(Operate.CHN_IDENTITY_MGR);
                operates.add(Operate.CHN_CALL_MEMBER);
                operates.add(Operate.CHN_PUSH_TOP);
                operates.add(Operate.CHN_AUTO_UP_MIC);
                break;
            case OWNER_ADMIN:
                operates.add(Operate.CHN_IDENTITY_MGR);
                operates.add(Operate.CHN_CALL_MEMBER);
                operates.add(Operate.CHN_PUSH_TOP);
                operates.add(Operate.CHN_AUTO_UP_MIC);
                operates.add(Operate.CHN_BAN);
                break;
            // MEMBER_ADMIN has no break, so after its flag entries and quit it falls into
            // GUEST_ADMIN and also gets report and ban. Example: MEMBER_ADMIN with flags 0x02
            // gives share, info, member, call member, quit member, report, ban, exit.
            case MEMBER_ADMIN:
                addFlagOperates(operates, flags);
                operates.add(Operate.CHN_QUIT_MEMBER);
            case GUEST_ADMIN:
                operates.add(Operate.CHN_REPORT);
                operates.add(Operate.CHN_BAN);
                break;
            case MEMBER:
                addFlagOperates(operates, flags);
                operates.add(Operate.CHN_QUIT_MEMBER);
                break;
            case GUEST:
                operates.add(Operate.CHN_REPORT);
                break;
        }
        operates.add(Operate.CHN_EXIT);
        return operates;
    }
}
