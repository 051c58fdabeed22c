/*
 * Builds Msg rows for the chat list. Outgoing text, notice, extension and image messages start
 * from buildMsg, while loading, refresh, tip and empty rows and rows made from private-message
 * items are built directly. Each row gets a fixed type code: for example 0 for text, 6 for image
 * and -3 for tip, and ChatUtil.buildMsgBody treats 6 as a picture.
 */
package com.tencent.wegame.gamevoice.chat.tools;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.wegame.bean.PrivateMsgListBean;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.utils.TimeVerifier;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.MsgModel;
import com.tencent.wegame.gamevoice.chat.entity.extra.ImageExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.NoteExt;
import com.tencent.wegame.greendao.model.DataExt;
import com.tencent.wegame.greendao.model.Msg;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgBuilder {

    /**
     * model must be non-null here, because its content is read after buildMsg.
     */
    public static Msg buildTextMsg(MsgModel model) {
        Msg msg = buildMsg(model, 0);
        msg.setContent(model.content);
        return msg;
    }

    public static Msg buildNoticeMsg(MsgModel model) {
        Msg msg = buildMsg(model, -11);
        return msg;
    }

    public static Msg buildLoadingMsg() {
        Msg msg = new Msg();
        msg.setType(-9);
        // Time is TimeVerifier.getRealTime() divided by 1000, as in buildMsg. These rows carry no
        // sender and no status.
        msg.setTime(TimeVerifier.getRealTime() / 1000);
        return msg;
    }

    public static Msg buildRefreshMsg() {
        Msg msg = new Msg();
        msg.setType(-8);
        msg.setTime(TimeVerifier.getRealTime() / 1000);
        return msg;
    }

    public static Msg buildExtMsg(MsgModel model) {
        Msg msg = buildMsg(model, 5);
        msg.dataExt = model.ext;
        // Without an ext, the param is an empty string and dataExt stays null.
        msg.setParam(model.ext != null ? model.ext.buildParam() : "");
        return msg;
    }

    public static Msg buildImageMsg(MsgModel model) {
        Msg msg = buildMsg(model, 6);
        try {
            String path = model.content;
            ImageExt imageExt = new ImageExt();
            imageExt.local = path;
            // inJustDecodeBounds makes decodeFile read only the image size into options, without
            // building a bitmap. Any throwable is swallowed, so the row still comes back as type
            // 6. If dataExt was never set, ImageHelper.uploadImage skips the message.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            imageExt.w = options.outWidth;
            imageExt.h = options.outHeight;
            msg.dataExt = imageExt;
            msg.setParam(imageExt.buildParam());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Tip rows get type -3 and a content, but no time.
     */
    public static Msg buildTipMsg(String text) {
        Msg msg = new Msg();
        msg.setType(-3);
        msg.setContent(text);
        return msg;
    }

    /**
     * Tip for an owner who is alone in the room: invite friends.
     */
    public static Msg buildSingleUserTipMsg() {
        return buildTipMsg(ContextHolder.getApplication().getString(R.string.invite_friend_tips));
    }

    /**
     * Tip for an owner without a voice signature. The caller may replace the content.
     */
    public static Msg buildVoiceSignTipMsg() {
        return buildTipMsg(ContextHolder.getApplication().getString(R.string.record_voice_tips));
    }

    public static Msg buildEmptyMsg() {
        Msg msg = new Msg();
        msg.setType(-1);
        return msg;
    }

    /**
     * msg_type 1 gives a followers tip and 2 gives a note. Any other value returns null, so
     * callers must check.
     */
    public static Msg fromPrivateMsg(PrivateMsgListBean model) {
        Msg msg = null;
        switch (model.msg_type) {
            case 1:
                msg = buildFollowersMsg(model);
                break;
            case 2:
                msg = buildNoteMsg(model);
                break;
        }
        return msg;
    }

    public static Msg buildNoteMsg(PrivateMsgListBean model) {
        Msg msg = new Msg();
        // Every note row shares message id -6, and msg_content is stored as the param unchanged.
        msg.setType(-6);
        msg.setMsgId(-6L);
        msg.setParam(model.msg_content);
        msg.setTime(model.msg_timestamp);
        msg.dataExt = DataExt.getExt(msg, NoteExt.class);
        return msg;
    }

    public static Msg buildFollowersMsg(PrivateMsgListBean model) {
        Msg msg = new Msg();
        try {
            // The followers_info_msg field becomes the text, or an empty string if the field is
            // missing. On a parse error the content stays unset, but the row is still returned
            // with type and id -3.
            JSONObject jsonMsg = new JSONObject(model.msg_content);
            msg.setContent(jsonMsg.optString("followers_info_msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        msg.setType(-3);
        msg.setMsgId(-3L);
        msg.setTime(model.msg_timestamp);
        return msg;
    }

    /**
     * Base for outgoing messages: sent by this user, status -1, which ImageHelper reads as still
     * uploading. A null model yields no sender fields. name_color takes the user's name colour, and
     * is_certified is 1 only when that colour is non-empty.
     */
    private static Msg buildMsg(MsgModel model, int viewType) {
        Msg msg = new Msg();
        if (model != null) {
            UserServiceProtocol.User user = model.user;
            if (user != null) {
                msg.setSenderId(user.getUserId());
                msg.setSenderName(user.getNickname());
                msg.setSenderSex(user.getGender().toInteger());
                msg.setSenderAvatar(user.getAvatarUrl());
                msg.setName_color(user.getNameColor());
                msg.setIs_certified(TextUtils.isEmpty(user.getNameColor()) ? 0 : 1);
            }
            msg.setGrade(model.msgType);
            msg.setGroupId(model.time);
        }
        msg.setType(viewType);
        msg.setTime(TimeVerifier.getRealTime() / 1000);
        msg.setStatus(-1);
        msg.setIsSender(true);
        return msg;
    }
}
