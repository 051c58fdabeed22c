/*
 * Converts serialized PushMsgData bytes into display objects for a message center. The public
 * entry toSybNotifyMsgContentInfo sends topic message types to toTopicMsgInfo and the system
 * notify type to toSystemNotifyInfo, and handles every other type itself by filling content,
 * title, preview, jump id and nickname. toMsgDetailInfo maps the same wire format to a
 * MsgDetailInfo instead. Each method decodes through the WireHolder singleton and returns null
 * when the data is null or decoding throws; the only shared state is the static logger.
 */
package com.tencent.gamemgc.model.msgcenter;

import TelreZo.TNotifyMsgContentInfo;

import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.dataaccess.pb.WireHolder;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.commentsvr.PushMsgData;
import com.tencent.mgcproto.msgnotifysvrprotocol.NOTIFY_MSG_TYPE;

public class ZoneMsgParse {
    private static ALog.ALogger log = new ALog.ALogger("ZoneMsgParse", "MsgCenter");

    private static String truncateText(String text) {
        if (text == null) {
            return null;
        }
        int index = text.lastIndexOf('[');
        if (index > 0)
            text = text.substring(0, index);
        index = text.indexOf(0xFFFD);
        if (index > 0)
            text = text.substring(0, index) + "...";
        return text;
    }

     /**
      * Builds a sentence from the decoded title and comment, each passed through truncateText. A
      * non-empty comment on any type except TOPIC_NEW_ITEM gives a comment sentence; otherwise the
      * "new activity" sentence is used. Only msgContent and msgJump are set.
      */
     private static TNotifyMsgContentInfo toTopicMsgInfo(int msgType, byte[] data) {
        TNotifyMsgContentInfo pushInfo = null;
        PushMsgData msgInfo = null;
        if (data != null) {
            try {
                msgInfo = WireHolder.getInstance().parseFrom(data, PushMsgData.class);
            } catch (Exception e1) {
                log.e("(ToSybNotifyMsgContentInfoForTopic)PushMsgData消息体解包异常, exception:" + e1.toString());
            }
        }

        if (msgInfo != null) {
            try {
                pushInfo = new TNotifyMsgContentInfo();
                String title = null;
                String cmt = null;
                if (msgInfo.title != null) {
                    title = StringUtils.byteStringToUtf8(msgInfo.title);
                    title = truncateText(title);
                }
                if (msgInfo.comment != null) {
                    cmt = StringUtils.byteStringToUtf8(msgInfo.comment);
                    cmt = truncateText(cmt);
                }

                // A TOPIC_NEW_ITEM message never quotes the comment, even when one is present.
                if (cmt != null && cmt.length() != 0 &&
                        msgType != NOTIFY_MSG_TYPE.E_NOTIFY_MSG_TYPE_TOPIC_NEW_ITEM.getValue()) {
                    if (msgType == NOTIFY_MSG_TYPE.E_NOTIFY_MSG_TYPE_TOPIC_NEW_REPLY.getValue()) {
                        pushInfo.msgContent = String.format("你参与的话题#%s#有了新评论", title);
                    } else {
                        String operatorUser = cmt;
                        // A comment_trim of 1 appends "..." to the quoted comment, for example
                        // "abc" becomes "abc...".
                        if (msgInfo.comment_trim != null && msgInfo.comment_trim.equals(1)) {
                            operatorUser = operatorUser + "...";
                        }
                        pushInfo.msgContent = String.format("你参与的话题#%s#下的动态\"%s\"有了新评论", title, operatorUser);
                    }
                } else {
                    pushInfo.msgContent = String.format("你参与的话题#%s#有了新动态", title);
                }

                pushInfo.msgJump = msgInfo.id;
            } catch (Exception e2) {
                // Any exception while filling the object returns null rather than a partly filled
                // result.
                pushInfo = null;
            }
        }

        return pushInfo;
    }

    /**
    * 系统消息从推送获取内容
    * */
    private static TNotifyMsgContentInfo toSystemNotifyInfo(int msgType, byte[] data) {
        TNotifyMsgContentInfo pushInfo = null;
        PushMsgData msgInfo = null;
        if (data != null) {
            try {
                msgInfo = WireHolder.getInstance().parseFrom(data, PushMsgData.class);
            } catch (Exception e1) {
                log.e("(ToSybNotifyMsgContentInfoForSystemNofify)PushMsgData消息体解包异常, exception:" + e1.toString());
            }
        }

        if (msgInfo != null) {
            try {
                pushInfo = new TNotifyMsgContentInfo();
                if (msgInfo.words != null) {
                    pushInfo.msgContent = StringUtils.byteStringToUtf8(msgInfo.words);
                }
                pushInfo.msgJump = msgInfo.id;

            } catch (Exception e2) {
                pushInfo = null;
            }
        }

        return pushInfo;
    }

    /**
     * A null array is logged and returns null before any type check.
     */
    public static TNotifyMsgContentInfo toSybNotifyMsgContentInfo(int msgType, byte[] data) {
        TNotifyMsgContentInfo pushInfo = null;
        if (data == null) {
            log.e("ToSybNotifyMsgContentInfo, data is null");
            return pushInfo;
        }

        log.i("ToSybNotifyMsgContentInfo, " + String.format("Data Byte Len:%d, msgType:%d", data.length, msgType));

        // The three topic types and the system type return early through their helpers; any other
        // value falls through to the generic mapping below.
        if (msgType == NOTIFY_MSG_TYPE.E_NOTIFY_MSG_TYPE_TOPIC_NEW_REPLY.getValue() ||
                msgType == NOTIFY_MSG_TYPE.E_NOTIFY_MSG_TYPE_TOPIC_NEW_ITEM.getValue() ||
                msgType == NOTIFY_MSG_TYPE.E_NOTIFY_MSG_TYPE_ITEM_NEW_REPLY.getValue()) {
            return toTopicMsgInfo(msgType, data);

        } else if (msgType == NOTIFY_MSG_TYPE.E_NOTIFY_MSG_TYPE_SYSTEM_NOTIFY.getValue()) {
            return toSystemNotifyInfo(msgType, data);
        }

        PushMsgData msgInfo = null;
        try {
            msgInfo = WireHolder.getInstance().parseFrom(data, PushMsgData.class);
        } catch (Exception e1) {
            log.e("(ToSybNotifyMsgContentInfo)PushMsgData消息体解包异常, exception:" + e1.toString());
            // Unlike the helpers, a decoding failure returns at once, so msgInfo is never null
            // after this block.
            return pushInfo;
        }

        try {
            pushInfo = new TNotifyMsgContentInfo();
            if (msgInfo.words != null) {
                pushInfo.msgContent = StringUtils.byteStringToUtf8(msgInfo.words);
                pushInfo.msgContent = truncateText(pushInfo.msgContent);
            }

            if (msgInfo.title != null) {
                pushInfo.msgTitle = StringUtils.byteStringToUtf8(msgInfo.title);
            }

            // The preview comes from the comment when it has at least one byte, and that text is
            // truncated; otherwise it comes from digest, which is not truncated.
            if (msgInfo.comment != null && msgInfo.comment.size() > 0) {
                pushInfo.msgPreView = StringUtils.byteStringToUtf8(msgInfo.comment);
                pushInfo.msgPreView = truncateText(pushInfo.msgPreView);
            } else if (msgInfo.digest != null) {
                pushInfo.msgPreView = StringUtils.byteStringToUtf8(msgInfo.digest);
            }

            pushInfo.msgJump = msgInfo.id;
            // The nickname is stored in msgExtInfo.
            pushInfo.msgExtInfo = StringUtils.byteStringToUtf8(msgInfo.nick_name);
        } catch (Exception e) {
            // An exception here also returns null, dropping any fields already set.
            pushInfo = null;
        }

        return pushInfo;
    }

    /**
     * Copies fields directly with no null checks and no try block, so an exception raised while
     * copying reaches the caller. Some fields share a source: summary equals content, url and
     * detailUrl both take detail_url, publisherUuid and extra both take topic_uuid, and feedId and
     * time both take comment_id.
     */
    public static OnMsgCenterManager.MsgDetailInfo toMsgDetailInfo(byte[] data) {
        PushMsgData msgInfo = null;
        if (data != null) {
            try {
                msgInfo = WireHolder.getInstance().parseFrom(data, PushMsgData.class);
            } catch (Exception e) {
                log.e("PushMsgData消息体解包异常, exception:" + e.toString());
            }
        }

        OnMsgCenterManager.MsgDetailInfo pushInfo = null;
        if (msgInfo == null) {
            return pushInfo;
        }

        pushInfo = new OnMsgCenterManager.MsgDetailInfo();
        pushInfo.id = msgInfo.id;
        pushInfo.title = StringUtils.byteStringToUtf8(msgInfo.title);
        pushInfo.content = StringUtils.byteStringToUtf8(msgInfo.digest);
        pushInfo.type = msgInfo.article_type;
        pushInfo.url = msgInfo.detail_url;
        pushInfo.iconUrl = msgInfo.pic_url;
        pushInfo.summary = pushInfo.content;
        pushInfo.detailUrl = msgInfo.detail_url;
        pushInfo.sec = msgInfo.sec;
        pushInfo.usec = msgInfo.usec;
        pushInfo.feedId = msgInfo.comment_id;
        pushInfo.publisherUuid = msgInfo.topic_uuid;
        pushInfo.extra = msgInfo.topic_uuid;
        pushInfo.time = msgInfo.comment_id;

        return pushInfo;
    }
}
