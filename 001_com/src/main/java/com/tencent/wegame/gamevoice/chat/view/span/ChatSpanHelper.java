/*
 * Builds the styled text pieces of chat rows and the full rows made from them. The pieces are
 * sender names with a grade icon and role badge, clickable pill buttons, time stamps and error
 * icons. The rows cover chat, entering a room, voice recording, mic requests, invites, pink codes
 * and role changes. buildChatMessage shows how they compose: buildNameSpan, then the raw content,
 * then buildMsgTimeSpan and buildErrSpan, while row builders add plain coloured text through the
 * inherited createColoredSpan. Each clickable span is bound to the shared chatWrapper, and to the
 * message where there is one, so its click handler can reach the chat view actions.
 */
package com.tencent.wegame.gamevoice.chat.view.span;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.tencent.wegame.bean.ChannelOwnerInfo;
import com.tencent.wegame.bean.ChannelRoleInfo;
import com.tencent.wegame.common.textspan.CenteredImageSpan;
import com.tencent.wegame.common.textspan.RoundedBackgroundSpan;
import com.tencent.wegame.common.textspan.RoundedBackgroundSpan.Options;
import com.tencent.wegame.common.textspan.StyleableTextSpan;
import com.tencent.wegame.common.utils.DateUtil;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.extra.FollowerExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.MemberChangeExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.PinkExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.PraiseExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.RoleChangeExt;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.util.TextSpanHelper;
import com.tencent.wegame.greendao.model.Msg;

public class ChatSpanHelper extends TextSpanHelper {
    /**
     * Source of every colour, dimension, string and drawable lookup, and is also passed into the
     * image and badge spans.
     */
    private Context context;
    /**
     * Shared chat state handed to each clickable span through bind. Its chatContext.props.userId
     * marks the local user's own messages, and its viewAction supplies role information for
     * badges.
     */
    private ChatWrapper chatWrapper;

    public ChatSpanHelper(Context context, ChatWrapper chatWrapper) {
        this.context = context;
        this.chatWrapper = chatWrapper;
    }

    /**
     * Compares the sender id with the local user id and picks C5_GJ for own messages and C2_GJ for
     * others. TextUtils.equals treats two nulls as equal. The message's own name_color can still
     * replace this colour, and the name gets a ': ' suffix.
     */
    public SpannableStringBuilder buildNameSpan(Msg msg) {
        boolean isSelfMsg = TextUtils.equals(msg.getSenderId(), chatWrapper.chatContext.props.userId);
        int nameColor = context.getResources().getColor(isSelfMsg ? R.color.C5_GJ : R.color.C2_GJ);

        return buildColoredNameSpan(msg, nameColor);
    }

    /**
     * With the ': ' suffix, a sender named Bob yields a clickable area reading 'Bob: '.
     */
    public SpannableStringBuilder buildColoredNameSpan(Msg msg, int color) {
        return buildColoredNameSpanWithSuffix(msg, color, ": ");
    }

    /**
     * Same colour choice as buildNameSpan but with a caller-given suffix, where null means no
     * suffix.
     */
    public SpannableStringBuilder buildNameSpanWithSuffix(Msg msg, String suffix) {
        boolean isSelfMsg = TextUtils.equals(msg.getSenderId(), chatWrapper.chatContext.props.userId);
        int nameColor = context.getResources().getColor(isSelfMsg ? R.color.C5_GJ : R.color.C2_GJ);

        return buildColoredNameSpanWithSuffix(msg, nameColor, suffix);
    }

    /**
     * Colour precedence: a parseable name_color on the message wins over the argument, and an
     * unparseable one leaves the argument in place. An empty name_color with is_certified == 1
     * gives a fixed pink; otherwise the argument is used. The result reads [grade icon][role
     * badge][name + suffix], and the NameClickSpan covers the suffix too.
     */
    public SpannableStringBuilder buildColoredNameSpanWithSuffix(Msg msg, int color, String suffix) {
        if (!TextUtils.isEmpty(msg.getName_color())) {
            try {
                color = Color.parseColor(msg.getName_color());
            } catch (Exception e) {
                // 解析错误，忽略颜色
            }
        } else {
            // 认证用户颜色
            if (msg.getIs_certified() == 1) {
                try {
                    color = Color.parseColor("#f460ac");
                } catch (Exception e) {
                    // 解析错误，忽略颜色
                }
            }
        }

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        appendGradeIcon(spannableBuilder, msg.getGrade());
        NameClickSpan.NameDesc desc = NameClickSpan.NameDesc.fromMsg(msg);
        // Must be set before the NameClickSpan is constructed, because its constructor reads
        // desc.color only once.
        desc.color = color;
        // NameDesc.fromMsg sets showSenderId only for message types 0, 5 and 6, so all other types
        // get no badge.
        if (desc.showSenderId) {
            appendRoleBadge(spannableBuilder, msg.getSenderId());
        }

        int start = spannableBuilder.length();
        NameClickSpan span = new NameClickSpan(desc);
        span.bind(chatWrapper, msg);
        // Example: after a one-character grade icon, 'Bob: ' occupies indices 1 to 6, and the span
        // covers exactly that range.
        spannableBuilder.append(desc.senderName + (suffix == null ? "" : suffix));
        spannableBuilder.setSpan(span, start, spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableBuilder;
    }

    /**
     * For callers that already hold a NameDesc. It uses desc.color unchanged, adds no suffix and
     * binds no message.
     */
    public SpannableStringBuilder buildNameSpanFromDesc(NameClickSpan.NameDesc desc) {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        appendGradeIcon(spannableBuilder, desc.grade);
        if (desc.showSenderId) {
            appendRoleBadge(spannableBuilder, desc.senderId);
        }

        int start = spannableBuilder.length();
        NameClickSpan span = new NameClickSpan(desc);
        span.bind(chatWrapper, null);
        spannableBuilder.append(desc.senderName);
        spannableBuilder.setSpan(span, start, spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableBuilder;
    }

    /**
     * Adds nothing when grade is 0 or maps to resource id 0. Otherwise it appends a single space
     * as the placeholder character the image span draws over.
     */
    private void appendGradeIcon(SpannableStringBuilder spannableBuilder, int grade) {
        if (grade != 0) {
            int resId = ChannelOwnerInfo.getGradeResoucesId(grade, true);
            if (resId != 0) {
                CenteredImageSpan span = new CenteredImageSpan(context, resId,
                    0, (int) DeviceUtils.dp2px(context, 2f));
                int start = spannableBuilder.length();
                spannableBuilder.append(" ");
                spannableBuilder.setSpan(span, start,
                        spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Adds nothing when chatWrapper or its viewAction is null. If isUserMuted returns true for the
     * sender, the buildOwnerBadge badge is appended. Otherwise the badge comes from getRoleInfo,
     * and nothing is added when buildRoleBadge returns null (role id 0 or an empty name).
     */
    private void appendRoleBadge(SpannableStringBuilder spannableBuilder, String senderId) {
        if (chatWrapper != null && chatWrapper.viewAction != null) {
            if (chatWrapper.viewAction.isUserMuted(senderId)) {
                // 追加房主标签
                int textSize = context.getResources().getDimensionPixelSize(R.dimen.T6_GJ);
                SpannableString roleBadge = buildOwnerBadge(context, textSize);
                if (roleBadge != null) {
                    spannableBuilder.append(roleBadge);
                }
            } else {
                // 追加用户身份角色
                ChannelRoleInfo roleInfo = chatWrapper.viewAction.getRoleInfo(senderId);
                if (roleInfo != null) {
                    int textSize = context.getResources().getDimensionPixelSize(R.dimen.T6_GJ);
                    // 15dp is passed as the width option of the role badge.
                    int minWidth = (int) DeviceUtils.dp2px(context, 15f);
                    SpannableString roleBadge = buildRoleBadge(context, textSize, minWidth, roleInfo);
                    if (roleBadge != null) {
                        spannableBuilder.append(roleBadge);
                    }
                }
            }
        }
    }

    /**
     * The whole invite_friend string becomes one clickable pill. Options are rebuilt per call, so
     * each span gets its own background drawable.
     */
    public SpannableString buildInviteSpan(Msg msg) {
        RoundedBackgroundSpan.Options options = buildSpanOptions();

        InviteSpan span = new InviteSpan(options);
        span.bind(chatWrapper, msg);

        SpannableString spannableString = new SpannableString(context.getString(R.string.invite_friend));
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same construction as buildInviteSpan, with a RecordSpan over the record_voice string.
     */
    public SpannableString buildRecordSpan(Msg msg) {
        RoundedBackgroundSpan.Options options = buildSpanOptions();

        RecordSpan span = new RecordSpan(options);
        span.bind(chatWrapper, msg);

        SpannableString spannableString = new SpannableString(context.getString(R.string.record_voice));
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same construction as buildInviteSpan, with a ReqMicSpan over the up_to_mic string.
     */
    public SpannableString buildReqMicSpan(Msg msg) {
        RoundedBackgroundSpan.Options options = buildSpanOptions();

        ReqMicSpan span = new ReqMicSpan(options);
        span.bind(chatWrapper, msg);

        SpannableString spannableString = new SpannableString(context.getString(R.string.up_to_mic));
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Returns a new Options object per call and decodes chat_span_common_bg each time. That lets
     * callers such as buildPinkSpan change the result (a right margin) without affecting other
     * spans. Left margin and left/right padding are 8dp; top/bottom padding is 4dp.
     */
    public RoundedBackgroundSpan.Options buildSpanOptions() {
        Resources resources = context.getResources();

        int textColor = resources.getColor(com.tencent.wegame.resource.R.color.C7_GJ);
        int textSize = resources.getDimensionPixelSize(com.tencent.wegame.resource.R.dimen.T5_GJ);
        int lrPadding = (int) DeviceUtils.dp2px(context, 8f);
        int btPadding = (int) DeviceUtils.dp2px(context, 4f);

        Bitmap bmp = BitmapFactory.decodeResource(resources, R.drawable.chat_span_common_bg);
        BitmapDrawable bg = new BitmapDrawable(bmp);
        return new RoundedBackgroundSpan.Options().setLeftMargin(lrPadding).setBtPadding(btPadding).setLrPadding(lrPadding).setDrawableBg(bg).setTextColor(textColor).setTextSize(textSize);
    }

    public SpannableString buildMsgTimeSpan(Msg msg) {
        return buildTimeSpan(msg.getTime());
    }

    /**
     * The time is multiplied by 1000 before formatting, so 1600000000 becomes 1600000000000. Two
     * leading spaces separate the stamp from the preceding text, and the colour and size spans
     * cover those spaces too.
     */
    public SpannableString buildTimeSpan(long time) {
        int timeTextSize = (int) context.getResources().getDimension(R.dimen.T5_GJ);
        int timeTextColor = context.getResources().getColor(R.color.C2_GJ);
        String timeSuffix = DateUtil.getFormatTime(1000l * time);
        SpannableString spannableString = new SpannableString("  " +
                 context.getString(R.string.time_desc, timeSuffix));

        spannableString.setSpan(new ForegroundColorSpan(timeTextColor), 0, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(timeTextSize), 0, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * A single space carries the error image, built 10dp wide with a height argument of 0 and
     * scaled to 0.7. Binding the message lets the click handler read its status.
     */
    public SpannableString buildErrSpan(Msg msg) {
        ErrSpan span = new ErrSpan(context, R.drawable.ic_err, (int) DeviceUtils.dp2px(context, 10f), 0);
        span.bind(chatWrapper, msg);
        span.setScale(0.7f);
        SpannableString spannableString = new SpannableString(" ");
        spannableString.setSpan(span, 0, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Returns null when extInfo is null, so callers must check. Otherwise the output is an image
     * span on a leading space with 4dp padding, followed by the praise_count text styled with
     * C0_GJ and the caller's hintColor.
     */
    public SpannableStringBuilder buildPraiseSpan(PraiseExt extInfo, int hintColor) {
        if (extInfo == null) {
            return null;
        }

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(" ");
        int padding = (int) DeviceUtils.dp2px(context, 4f);
        CenteredImageSpan imageSpan = new CenteredImageSpan(context, R.drawable.mic_praise, padding, 0);
        // The image span is attached to the builder's only character before any text is appended.
        spannableBuilder.setSpan(imageSpan, 0, " ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int start = spannableBuilder.length();
        spannableBuilder.append(context.getString(R.string.praise_count, extInfo.praise_num));

        Resources resource = context.getResources();
        int color0 = resource.getColor(R.color.C0_GJ);
        spannableBuilder.setSpan(new StyleableTextSpan(color0, hintColor), start, spannableBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableBuilder;
    }

    public SpannableStringBuilder buildEnterRoomMessage(Msg msg) {
        return buildEnterRoomMessageWithTime(msg, true);
    }

    /**
     * Produces '[name] ' in C5_GJ, then the enter_room_tips text in C2_GJ. The time stamp follows
     * only when addTime is set and the time is positive.
     */
    public SpannableStringBuilder buildEnterRoomMessageWithTime(Msg msg, boolean addTime) {
        // Mutates the passed message: clearing name_color and is_certified forces the name into
        // C5_GJ, and the cleared values stay on the Msg afterwards.
        msg.setName_color("");
        msg.setIs_certified(0);

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append(buildColoredNameSpanWithSuffix(msg,
                context.getResources().getColor(R.color.C5_GJ), " "));
        spannableBuilder.append(createColoredSpan(context.getString(R.string.enter_room_tips),
                context.getResources().getColor(R.color.C2_GJ)));
        if (addTime && msg.getTime() > 0) {
            spannableBuilder.append(buildMsgTimeSpan(msg));
        }

        return spannableBuilder;
    }

    /**
     * Uses the message content as the prompt and falls back to record_voice_tips when it is null
     * or empty. The clickable record pill is then appended.
     */
    public SpannableStringBuilder buildRecordVoiceMessage(Msg msg) {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        String tips = msg.getContent();
        if (TextUtils.isEmpty(tips)) {
            tips = context.getString(R.string.record_voice_tips);
        }
        spannableBuilder.append(createColoredSpan(tips, context.getResources().getColor(R.color.C5_GJ)));
        spannableBuilder.append(buildRecordSpan(msg));

        return spannableBuilder;
    }

    public SpannableStringBuilder buildReqMicMessage(Msg msg) {
        return buildReqMicMessageWithName(msg, true);
    }

    /**
     * With addName false, only the req_mic text remains, plus the up-to-mic pill and a trailing
     * space for other users' messages.
     */
    public SpannableStringBuilder buildReqMicMessageWithName(Msg msg, boolean addName) {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        if (addName) {
            spannableBuilder.append(buildNameSpan(msg));
        }
        spannableBuilder.append(context.getString(R.string.req_mic));
        // 自己发的消息不添加事件点击的UP到麦位span
        if (!TextUtils.equals(msg.getSenderId(), chatWrapper.chatContext.props.userId)) {
            spannableBuilder.append(buildReqMicSpan(msg));
            spannableBuilder.append(" ");
        }
        return spannableBuilder;
    }

    /**
     * The cast throws ClassCastException if dataExt holds another type. A null ext leaves the nick
     * empty, while a null user_nick is formatted by String.format as the text null.
     */
    public SpannableString buildFollorwerTip(Msg msg) {
        FollowerExt ext = (FollowerExt) msg.dataExt;
        String userNick = "";
        if (ext != null) {
            userNick = ext.user_nick;
        }

        // The formatted sentence is nested inside the system_tip format before colouring.
        String content = context.getString(R.string.system_tip, String.format("%s追随了你", userNick));
        return createColoredSpan(content, context.getResources().getColor(R.color.C5_GJ));
    }

    public SpannableStringBuilder buildInviteFriendMessage(Msg msg) {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append(createColoredSpan(context.getString(R.string.invite_friend_tips),
                context.getResources().getColor(R.color.C5_GJ)));
        spannableBuilder.append(buildInviteSpan(msg));

        return spannableBuilder;
    }

    /**
     * Builds '[name]: content' and treats null content as empty. The time stamp is added only for
     * a positive time, and the error icon plus a space only for status -4 or -2.
     */
    public SpannableStringBuilder buildChatMessage(Msg msg) {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();

        spannableBuilder.append(buildNameSpan(msg));
        String content = msg.getContent();
        spannableBuilder.append(content == null ? "" : content);
        if (msg.getTime() > 0) {
            spannableBuilder.append(buildMsgTimeSpan(msg));
        }

        int status = msg.getStatus();
        // ErrSpan.onClick shows an alert for -4 and a resend prompt for any other status, so -2
        // reaches the resend path.
        if (status == -4 || status == -2) {
            spannableBuilder.append(buildErrSpan(msg));
            spannableBuilder.append(" ");
        }

        return spannableBuilder;
    }

    public SpannableStringBuilder buildPlainMessage(Msg msg) {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();

        String content = msg.getContent();
        spannableBuilder.append(content == null ? "" : content);

        return spannableBuilder;
    }

    /**
     * Returns an empty builder when extInfo is null. Otherwise it builds the pink icon on a space,
     * nick in color, the uncoloured code, the copy_code pill, then end in endColor. For example,
     * nick A and code 1234 give ' A1234' followed by the pill text.
     */
    public SpannableStringBuilder buildPinkSpan(Msg msg, PinkExt extInfo, int color, int endColor) {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        if (extInfo != null) {
            int startIndex = spannableBuilder.length();
            CenteredImageSpan imageSpan = new CenteredImageSpan(context, R.drawable.icon_msg_pink, 0,
                    (int) DeviceUtils.dp2px(context, 4f));
            spannableBuilder.append(" ");
            spannableBuilder.setSpan(imageSpan, startIndex,
                    spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            startIndex = spannableBuilder.length();
            spannableBuilder.append(extInfo.nick);
            spannableBuilder.setSpan(new ForegroundColorSpan(color),
                    startIndex, spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableBuilder.append(extInfo.code);

            startIndex = spannableBuilder.length();
            spannableBuilder.append(context.getString(R.string.copy_code));
            Options options = buildSpanOptions();
            // The right margin is set only on this fresh Options object, so no other pill is
            // affected.
            options.setRightMargin((int) DeviceUtils.dp2px(context, 8f));
            // The span keeps its own copy of the code reference, so clicking copies exactly the
            // code shown before it.
            CopyCodeSpan copyCodeSpan = new CopyCodeSpan(context, options, extInfo.code);
            copyCodeSpan.bind(chatWrapper, msg);
            spannableBuilder.setSpan(copyCodeSpan, startIndex,
                    spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            startIndex = spannableBuilder.length();
            spannableBuilder.append(extInfo.end);
            spannableBuilder.setSpan(new ForegroundColorSpan(endColor),
                    startIndex, spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableBuilder;
    }

    /**
     * Name and role stay empty unless both dataExt and its channel_role_info are present. The cast
     * throws if dataExt is another type.
     */
    public SpannableString buildRoleChangeMessage(Msg msg) {
        RoleChangeExt dataExt = (RoleChangeExt) msg.dataExt;
        String name = "";
        String role = "";
        if (dataExt != null && dataExt.channel_role_info != null) {
            name = dataExt.to_set_user_name;
            role = dataExt.channel_role_info.role_name;
        }
        return buildRoleChangeTip(name, role);
    }

    /**
     * The role text is the fixed literal 成员 whenever dataExt is present.
     */
    public SpannableString buildMemberChangeMessage(Msg msg) {
        MemberChangeExt dataExt = (MemberChangeExt) msg.dataExt;
        String name = "";
        String role = "";
        if (dataExt != null) {
            name = dataExt.member_user_name;
            role = "成员";
        }
        return buildRoleChangeTip(name, role);
    }

    /**
     * Nests user_role_change_notify(name, role) inside the system_tip format and colours the whole
     * line C5_GJ.
     */
    private SpannableString buildRoleChangeTip(String name, String role) {
        String relName = name;
        String content = context.getString(R.string.system_tip,
                context.getString(R.string.user_role_change_notify, relName, role));
        return createColoredSpan(content, context.getResources().getColor(R.color.C5_GJ));
    }

    /**
     * Returns null for a null context or roleInfo, a role_id of 0, or an empty role_name.
     * Otherwise the badge shows only the first character of the role name on its parsed background
     * colour, with 2dp padding and right margin.
     */
    public static SpannableString buildRoleBadge(Context context, int textSize, int minWidth, ChannelRoleInfo roleInfo) {
        if (context == null || roleInfo == null || roleInfo.role_id == 0 || TextUtils.isEmpty(roleInfo.role_name)) {
            return null;
        }

        // 只取第一个字符，代理对算作一个字符
        int iPos = roleInfo.role_name.length() - 1;
        // Keeps everything up to the first char that is not a high surrogate. 'Admin' gives 'A'. A
        // name starting with a surrogate pair keeps indices 0 and 1, which is one code point. If
        // every char is a high surrogate, iPos stays at the last index and the whole name is kept.
        for (int i = 0; i < roleInfo.role_name.length(); i++) {
            if (!Character.isHighSurrogate(roleInfo.role_name.charAt(i))) {
                iPos = i;
                break;
            }
        }

        SpannableString ss = new SpannableString(roleInfo.role_name.subSequence(0, iPos + 1));
        int padding = (int) DeviceUtils.dp2px(context, 2f);
        int txtColor = context.getResources().getColor(R.color.C10_GJ);
        Options options = new Options().setTextSize(textSize)
                .setTextColor(txtColor)
                .setRightMargin(padding)
                .setLrPadding(padding)
                .setWidth(minWidth)
                .setBtPadding(padding)
                .setBackgroundColor(roleInfo.getParsedColor());
        ss.setSpan(new RoundedBackgroundSpan(options), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * Returns null only when context is null. The text is the fixed literal 房主 over the
     * owner_shape_gradient drawable, with setDrawableWrapped(true) and a fixed dark text colour.
     */
    public static SpannableString buildOwnerBadge(Context context, int textSize) {
        if (context == null) {
            return null;
        }

        SpannableString ss = new SpannableString("房主");
        int padding = (int) DeviceUtils.dp2px(context, 2f);
        int txtColor = Color.parseColor("#402700");
        Options options = new Options().setTextSize(textSize)
                .setTextColor(txtColor)
                .setRightMargin(padding)
                .setLrPadding(padding)
                .setBtPadding(padding)
                .setDrawableWrapped(true)
                .setDrawableBg(context.getResources().getDrawable(R.drawable.owner_shape_gradient));
        ss.setSpan(new RoundedBackgroundSpan(options), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }
}
