/*
 * Turns room messages into Msg records for the chat list. Messages arrive either as live
 * broadcasts, which buildByType routes by an outer type and, for type 9, by subType, or as stored
 * MsgInfoItem records through buildFromMsgInfo. User messages get their JSON content parsed into a
 * Msg by parseContent. System notices are assembled field by field in buildSystemMsg under a fixed
 * negative type. Every built message then passes through fillMsgDetails, which binds a typed
 * extension with bindDataExt before buildSummary, since some summaries read that extension.
 */
package com.tencent.wegame.gamevoice.chat.tools;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.qt.qq.middle_roommsgsvr.MsgInfoItem;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.common.utils.DataUtil;
import com.tencent.wegame.gamevoice.chat.entity.extra.FollowerExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.ImageExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.MemberChangeExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.NoteExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.PraiseExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.PraiseTitleExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.QuickBattleExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.ReqMicExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.RoleChangeExt;
import com.tencent.wegame.greendao.model.DataExt;
import com.tencent.wegame.greendao.model.Msg;
import com.tencent.wegame.util.GamejoyUtils;
import com.tencent.wgroom.sdk.WGBroadcastMsg;

public class MsgParser {

    /**
     * Maps the outer type, and for type 9 the subtype, to a builder and a fixed Msg type. Any type
     * or subtype without a case leaves msg null, so the caller gets null back.
     */
    public static Msg buildByType(int type, WGBroadcastMsg message) {
        Msg msg = null;
        switch (type) {
            case 1: {
                msg = buildFromBroadcast(message);
                break;
            }
            case 2: {
                msg = buildSystemMsg(message, -11, false);
                break;
            }
            case 3: {
                msg = buildSystemMsg(message, -1012, false);
                break;
            }
            case 4: {
                msg = buildSystemMsg(message, -1013, false);
                break;
            }
            case 5: {
                msg = buildSystemMsg(message, -1001, false);
                break;
            }
            case 6: {
                msg = buildSystemMsg(message, -1003, false);
                break;
            }
            case 9: {
                switch (message.subType) {
                    case 3: {
                        msg = buildSystemMsg(message, -10, true);
                        break;
                    }
                    case 4: {
                        msg = buildSystemMsg(message, -1004, true);
                        break;
                    }
                    case 5: {
                        msg = buildSystemMsg(message, -1005, false);
                        break;
                    }
                    case 6: {
                        msg = buildSystemMsg(message, -1006, false);
                        break;
                    }
                    case 7: {
                        msg = buildSystemMsg(message, -1007, false);
                        break;
                    }
                    case 8: {
                        msg = buildSystemMsg(message, -1008, false);
                        break;
                    }
                    case 9: {
                        msg = buildSystemMsg(message, -1009, false);
                        break;
                    }
                    case 10: {
                        msg = buildSystemMsg(message, -2, false);
                        break;
                    }
                    case 11: {
                        msg = buildSystemMsg(message, -4, true);
                        break;
                    }
                    case 12: {
                        msg = buildSystemMsg(message, -5, true);
                        break;
                    }
                    case 13: {
                        msg = buildSystemMsg(message, -7, true);
                        break;
                    }
                    case 14: {
                        msg = buildSystemMsg(message, -6, true);
                        break;
                    }
                    case 15: {
                        msg = buildSystemMsg(message, -1014, true);
                        break;
                    }
                    case 16: {
                        msg = buildSystemMsg(message, -1015, false);
                        break;
                    }
                    case 17: {
                        msg = buildSystemMsg(message, -1016, false);
                        break;
                    }
                }
                break;
            }
            case 10: {
                msg = buildSystemMsg(message, -1011, false);
                break;
            }
            case 12: {
                msg = buildSystemMsg(message, -1002, false);
                break;
            }
            case 13: {
                // Built like type 1, then forced to type 6. fillMsgDetails runs a second time
                // because the first run inside buildFromBroadcast used the parsed type. Only this
                // second run binds ImageExt and sets the picture summary.
                msg = buildFromBroadcast(message);
                msg.setType(6);
                fillMsgDetails(msg);
                break;
            }
        }
        return msg;
    }

    /**
     * Parses the JSON body into a Msg, then overwrites id, time, online count and room id from the
     * broadcast envelope, so the envelope values win over the same fields in the JSON. Returns
     * null only for a null broadcast.
     */
    private static Msg buildFromBroadcast(WGBroadcastMsg broadCast) {
        if (broadCast == null) {
            return null;
        }
        Msg msg = parseContent(broadCast.content);
        msg.setOriginMsg(broadCast.content);
        msg.setMsgId(broadCast.msgId);
        msg.setTime(broadCast.time);
        msg.setOnlineNum(broadCast.onlineNum);
        msg.setGroupId(broadCast.roomId);
        fillMsgDetails(msg);
        return msg;
    }

    /**
     * Same parsing path for stored records, with the byte content decoded as UTF-8 first and
     * create_time and msg_id passed through DataUtil.unsignedInt2Long. Unlike the broadcast path,
     * room id and online count are not set here. The name colour is copied only when user_info is
     * present.
     */
    public static Msg buildFromMsgInfo(MsgInfoItem item) {
        if (item == null) {
            return null;
        }
        String content = ByteStringUtils.safeDecodeUtf8(item.content);
        Msg msg = parseContent(content);
        msg.setOriginMsg(content);
        msg.setTime(DataUtil.unsignedInt2Long(item.create_time));
        msg.setMsgId(DataUtil.unsignedInt2Long(item.msg_id));
        if (item.user_info != null) {
            msg.setName_color(item.user_info.name_color);
        }
        fillMsgDetails(msg);
        return msg;
    }

    /**
     * Builds a notice without parsing the content, keeping the raw content as the origin message.
     * With setToParam true the payload goes to param, otherwise to content. Every subtype routed
     * here with true uses a type that bindDataExt binds an extension for.
     */
    private static Msg buildSystemMsg(WGBroadcastMsg broadCast, int type, boolean setToParam) {
        Msg msg = new Msg();
        msg.setType(type);
        msg.setMsgId(broadCast.msgId);
        msg.setTime(broadCast.time);
        msg.setOnlineNum(broadCast.onlineNum);
        msg.setGroupId(broadCast.roomId);
        msg.setOriginMsg(broadCast.content);
        msg.setSenderName(broadCast.nickName);
        msg.setSenderId(broadCast.userId + "");
        if (setToParam) {
            msg.setParam(broadCast.content);
        } else {
            msg.setContent(broadCast.content);
        }
        fillMsgDetails(msg);
        return msg;
    }

    /**
     * Never returns null. A parse failure of any kind, Throwable included, is logged with the
     * content and replaced by an empty Msg.
     */
    private static Msg parseContent(String content) {
        Msg msg = null;
        try {
            msg = new Gson().fromJson(content, Msg.class);
        } catch (Throwable throwable) {
            TLog.e("MsgParser", "parse content error , content " + content);
            msg = new Msg();
        }
        // empty content parses to null
        if (msg == null) {
            msg = new Msg();
        }
        return msg;
    }

    /**
     * bindDataExt must run first, because buildSummary casts msg.dataExt for types -6 and -4.
     */
    private static void fillMsgDetails(Msg msg) {
        if (msg != null) {
            bindDataExt(msg);
            buildSummary(msg);
        }
    }

    /**
     * Picks the extension class from the Msg type and stores the result of DataExt.getExt in
     * dataExt. Types without a case keep whatever dataExt they had. Returns the same Msg, or null
     * for null input.
     */
    private static Msg bindDataExt(Msg msg) {
        if (msg == null) {
            return null;
        }
        switch (msg.getType()) {
            case -1014: {
                msg.dataExt = DataExt.getExt(msg, RoleChangeExt.class);
                break;
            }
            case -1004: {
                msg.dataExt = DataExt.getExt(msg, MemberChangeExt.class);
                break;
            }
            case -10: {
                // For this type the sender fields set from the broadcast are replaced by the user
                // in the extension, but only when it carries user_info.
                ReqMicExt ext = (ReqMicExt) DataExt.getExt(msg, ReqMicExt.class);
                msg.dataExt = ext;
                if (ext != null && ext.user_info != null) {
                    ReqMicExt.UserInfo userInfo = ext.user_info;
                    msg.setSenderId(userInfo.user_id);
                    msg.setSenderName(userInfo.user_name);
                    msg.setSenderSex(userInfo.gender);
                    msg.setSenderAvatar(userInfo.user_icon);
                }
                break;
            }
            case -7: {
                msg.dataExt = DataExt.getExt(msg, FollowerExt.class);
                break;
            }
            case -6: {
                msg.dataExt = DataExt.getExt(msg, NoteExt.class);
                break;
            }
            case -5: {
                PraiseTitleExt ext = (PraiseTitleExt) DataExt.getExt(msg, PraiseTitleExt.class);
                msg.dataExt = ext;
                // The content is rebuilt from the extension's nick and title. Without an extension
                // it becomes an empty string rather than keeping its old value.
                String des = "";
                if (ext != null) {
                    des = "恭喜" + ext.be_praise_user_nick + "获得"+ ext.title + "称号!";
                }
                msg.setContent(des);
                break;
            }
            case -4: {
                msg.dataExt = DataExt.getExt(msg, PraiseExt.class);
                break;
            }
            case 5: {
                msg.dataExt = DataExt.getExt(msg, QuickBattleExt.class);
                break;
            }
            case 6: {
                msg.dataExt = DataExt.getExt(msg, ImageExt.class);
                break;
            }
            default:
                break;
        }
        return msg;
    }

    /**
     * Sets a one-line summary keyed by type. Types without a case keep the generic placeholder
     * text.
     */
    private static void buildSummary(Msg msg) {
        if (msg != null) {
            int type = msg.getType();
            String name = msg.getSenderName();
            String summary = "[收到一条消息]";
            switch (type) {
                case -11:
                    summary = name + "进入了房间";
                    break;
                case -6:
                    // dataExt was set by bindDataExt; a missing note leaves only the prefix text.
                    NoteExt noteExt = (NoteExt) msg.dataExt;
                    summary = "小纸条：" + (noteExt != null ? noteExt.msg_content : "");
                    break;
                case 0:
                    summary = name + "：" + msg.getContent();
                    break;
                case 6:
                    summary = name + "发了一张图片";
                    break;
                case -4:
                    // When the praised user is the current user, "你" replaces their nick. For
                    // example, user_nick A, praise_num 3 and a matching id give "A为你点赞3次". With no
                    // extension the summary is empty, not the placeholder.
                    PraiseExt praiseExt = (PraiseExt) msg.dataExt;
                    summary = "";
                    if (praiseExt != null) {
                        String meUid = GamejoyUtils.getCurrentUserId();
                        String who = TextUtils.equals(meUid, praiseExt.be_praise_user_id) ? "你" : praiseExt.be_praise_user_nick;
                        summary = String.format("%s为%s点赞%d次", praiseExt.user_nick, who, praiseExt.praise_num);
                    }
                    break;
            }
            msg.setSummary(summary);
        }
    }
}
