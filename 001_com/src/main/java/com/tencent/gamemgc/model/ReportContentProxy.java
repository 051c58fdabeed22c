/*
 * Posts one content report to the topic server. A report carries the reporting user, the reported
 * user, a reason and a business id, and the reply is turned into Callback success or failure. A
 * busy flag allows only one report in flight per proxy: postReport refuses new posts until the
 * previous reply or error arrives. The request object and response listener are created once and
 * reused, while the callback is replaced on each accepted post.
 */
package com.tencent.gamemgc.model;

import com.squareup.wire1.ProtoEnum;
import com.tencent.gamemgc.activity.topic.ReportInfo;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.topicsvr.ErrCode;
import com.tencent.mgcproto.topicsvr.ReportContentReq;
import com.tencent.mgcproto.topicsvr.ReportContentRsp;
import com.tencent.mgcproto.topicsvr.TopicSvrCmd;
import com.tencent.mgcproto.topicsvr.TopicSvrSubCmd;
import com.tencent.mgcproto.topicsvr.UserCommonInfo;

import java.io.IOException;

public class ReportContentProxy {
    public interface Callback {
        /**
         * RESULT_UNKNOWN_ERROR (-1) is reported for null responses and for all transport errors,
         * each with an empty message.
         */
        Integer RESULT_OK = 0;
        Integer RESULT_UNKNOWN_ERROR = -1;
        void onSuccess();
        void onFailure(Integer result, String message);
    }
    /**
     * Each constant's number is sent as report_bid to say which kind of content is reported.
     */
    public enum BID implements ProtoEnum {
        SYB_TOPIC(10001),
        SYB_COMMENT(10003),
        XD_GUILDFEEDS(10004),
        ;

        private final int value;

        BID(int v) {
            value = v;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    private class ReportContentRequest extends ProtoMessager {

        @Override
        protected byte[] encode(Object... params) {
            // The cast works because postReport passes a ReportItem[] as the varargs array itself.
            return buildRequest((ReportItem[]) params);
        }

        @Override
        public Object parse(byte[] data) throws IOException {
            return parseResponse(data);
        }

        @Override
        protected int getCmd() {
            return TopicSvrCmd.CMD_TopicSvr.getValue();
        }

        @Override
        protected int getSubCmd() {
            return TopicSvrSubCmd.SubCmdReportContent.getValue();
        }

        protected byte[] buildRequest(ReportItem... params) {
            ReportContentReq.Builder builder = new ReportContentReq.Builder();

            // Only the first item is encoded, and it must be present.
            ReportItem item = params[0];
            ReportInfo info = item.reportInfo;

            {
                UserCommonInfo.Builder userCommonInfoBuilder = new UserCommonInfo.Builder();
                userCommonInfoBuilder.open_appid(info.loginUser.openAppid)
                    .user_uuid(info.loginUser.userUuid)
                    .open_id(info.loginUser.openId)
                    .user_qq_id(info.loginUser.userQqId)
                    .user_wx_id(info.loginUser.userWxId)
                    .client_type(info.loginUser.clientType)
                    .game_id(info.loginUser.gameId);
                builder.user_info(userCommonInfoBuilder.build());
            }

            // Fields are mapped as written: topicId goes to topic_titile_id, topicTitle to
            // topic_item_id, and topicPicUrl to comment_id.
            builder.report_reason(item.reason)
                .topic_titile_id(info.topicId)
                .topic_item_id(info.topicTitle)
                .comment_id(info.topicPicUrl);

            {
                UserCommonInfo.Builder userCommonInfoBuilder = new UserCommonInfo.Builder();
                userCommonInfoBuilder.open_appid(info.targetUser.openAppid)
                    .user_uuid(info.targetUser.userUuid)
                    .open_id(info.targetUser.openId)
                    .user_qq_id(info.targetUser.userQqId)
                    .user_wx_id(info.targetUser.userWxId)
                    .client_type(info.targetUser.clientType)
                    .game_id(info.targetUser.gameId);
                builder.report_user(userCommonInfoBuilder.build());
            }

            builder.report_bid(item.bid.getValue());

            return builder.build().toByteArray();
        }

        /**
         * A parse failure is logged and turned into null, which the listener reports as
         * RESULT_UNKNOWN_ERROR.
         */
        public ReportContentRsp parseResponse(final byte[] response) throws IOException {
            ReportContentRsp rsp;
            try {
                rsp = (ReportContentRsp) parseResponse(response, ReportContentRsp.class);
            } catch (IOException e) {
                ALog.e("maple|ReportContentProxy", "parseResponse failed: " + e.toString());
                rsp = null;
            }
            return rsp;
        }
    }

    private class ReportItem {
        ReportInfo reportInfo;
        Integer reason;
        BID bid;

        ReportItem(ReportInfo reportInfo, Integer reason, BID bid) {
            this.reportInfo = reportInfo;
            this.reason = reason;
            this.bid = bid;
        }
    }

    private class ReportResponseListener implements
            OnProtoMessagerListener<ReportContentRsp, Boolean> {
        @Override
        public void onResult(Boolean aBoolean, ReportContentRsp reportContentRsp) {
            // busy is cleared before the callback runs, so the callback can post another report
            // right away.
            busy = false;

            if (callback != null) {
                if (reportContentRsp == null || reportContentRsp.result == null) {
                    ALog.e("maple|ReportContentProxy",
                            "onResult. rsp = null or rsp.result = null");
                    callback.onFailure(Callback.RESULT_UNKNOWN_ERROR, "");
                } else {
                    ErrCode code = reportContentRsp.result;
                    Integer result = code.getValue();
                    // Any code other than ERR_CODE_OK is passed on with its numeric value and the
                    // server wording, which may be null.
                    if (code != ErrCode.ERR_CODE_OK) {
                        String message = null;
                        if (reportContentRsp.rsp_wording != null) {
                            message = reportContentRsp.rsp_wording.utf8();
                        }
                        ALog.d("maple|ReportContentProxy",
                                String.format("onResult. error = {code = %d, msg = %s}", result, message));
                        callback.onFailure(result, message);
                    } else {
                        ALog.i("maple|ReportContentProxy", "onResult. suc");
                        callback.onSuccess();
                    }
                }
            }
        }

        @Override
        public void onError(ProtoError protoError) {
            // The real error code is only logged; the callback always gets RESULT_UNKNOWN_ERROR.
            busy = false;

            if (callback != null) {
                ALog.e("maple|ReportContentProxy",
                        String.format("onError(%s)", protoError.getCode()));
                callback.onFailure(Callback.RESULT_UNKNOWN_ERROR, "");
            }
        }
    }

    private Callback callback = null;

    private ReportContentRequest request = null;

    private ReportResponseListener responseListener = null;

    /**
     * true from an accepted postReport until onResult or onError runs.
     */
    private boolean busy = false;

    private void ensureHelpers() {
        if (request == null) {
            request = new ReportContentRequest();
        }
        if (responseListener == null) {
            responseListener = new ReportResponseListener();
        }
    }

    /**
     * Post report item to backend server
     *
     * @return true if the report item has been posted, false otherwise.
     */
    public boolean postReport(Callback callback, ReportInfo reportInfo, Integer reason, BID bid) {
        // Returns false without calling the callback when a report is already in flight.
        // reportInfo and bid are read for the log line, so neither may be null.
        boolean ret = false;
        if (busy) {
            ALog.d("maple|ReportContentProxy", "BUSY");
        } else {
            ensureHelpers();

            this.callback = callback;

            ALog.i("maple|ReportContentProxy",
                    String.format("about to postReq. " +
                            "topic_title_id = %s, topic_item_id = %s, comment_id = %s, reason = %d, bid = %s",
                            reportInfo.topicId,
                            reportInfo.topicTitle,
                            reportInfo.topicPicUrl,
                            reason,
                            bid.name()));
            // Set before sending, so any postReport call made before the reply arrives is refused.
            busy = true;
            request.sendWithListener(responseListener, new ReportItem[]{new ReportItem(reportInfo, reason, bid)});
            ret = true;
        }
        return ret;
    }
}
