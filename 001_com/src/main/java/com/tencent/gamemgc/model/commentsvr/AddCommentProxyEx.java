/*
 * Builds and sends the add-comment request to the comment service and turns its reply into an
 * updated Param. BaseProxy drives the exchange: send stores the Param, the messager calls
 * buildRequest to serialize it with the resolved account id, and the parsed AddCommentRsp comes
 * back through onResult. On success the server's comment id, timestamp, floor, join count and pk
 * counts are written into the same Param object that was sent, and that object is then handed to
 * the callback. A non-zero result code goes to onFailure instead.
 */
package com.tencent.gamemgc.model.commentsvr;

import com.tencent.gamemgc.common.EnumTranslation;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.commentsvr.AddCommentReq;
import com.tencent.mgcproto.commentsvr.AddCommentRsp;
import com.tencent.mgcproto.commentsvr.PicInfo;
import com.tencent.mgcproto.commentsvr.TopicData;
import com.tencent.mgcproto.commentsvr.UserGameInfo;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_err_code;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;
import com.tencent.mgcproto.commentsvr.pk_topic_type;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * Description:评论服务添加评论接口
 */
public class AddCommentProxyEx extends BaseProxy<AddCommentProxyEx.Param, AddCommentRsp> {

    /**
     * Passes the response class so the messager can parse the returned bytes into an
     * AddCommentRsp.
     */
    public AddCommentProxyEx() {
        super(AddCommentRsp.class);
    }

    /**
     * The command and subcommand together select the add-comment operation. AddReplyProxyEx and
     * DelCommentProxyEx use the same command and differ only in subcommand.
     */
    @Override
    protected int getCmd() {
        return commentsvr_cmd.CMD_COMMENT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return commentsvr_subcmd.SUBCMD_ADD_COMMENT.getValue();
    }

    /**
     * Called by the messager's encode with the stored Param and the resolved account id. The
     * operator uuid sent is that account id, so param.opUuid is never sent and only shows up in
     * toString. Text fields go through toByteString, which leaves a null string null instead of
     * encoding it.
     */
    @Override
    protected byte[] buildRequest(Param param, String accountId) {
        AddCommentReq.Builder builder = new AddCommentReq.Builder();

        builder.app_id(param.appId);
        builder.client_type(param.clientType);
        builder.topic_id(param.topicId);
        builder.topic_uuid(param.topicUuid);
        builder.content(toByteString(param.content));
        builder.op_uuid(accountId);
        builder.topic_type(param.topicType);

        // Title and digest are sent as UTF-8 bytes, while the picture and detail urls are set as
        // plain strings.
        TopicData.Builder topicDataBuilder = new TopicData.Builder();
        topicDataBuilder.title(toByteString(param.title));
        topicDataBuilder.digest(toByteString(param.digest));
        topicDataBuilder.pic_url(param.picUrl);
        topicDataBuilder.detail_url(param.detailUrl);
        builder.topic_data(topicDataBuilder.build());

        // pic_info is set only when there is at least one picture, so a null or empty picList
        // leaves the field unset. Entries keep picList order: a list of two pictures yields two
        // PicInfo entries in that same order.
        if (param.picList != null && !param.picList.isEmpty()) {
            List<PicInfo> infos = new ArrayList<PicInfo>();
            for (int i = 0; i < param.picList.size(); ++i) {
                PicInfo.Builder info = new PicInfo.Builder();
                info.pic_id(param.picList.get(i).picId);
                info.pic_width(param.picList.get(i).picWidth);
                info.pic_height(param.picList.get(i).picHeight);
                infos.add(info.build());
            }
            builder.pic_info(infos);
        }

        // Game account details are nested in UserGameInfo. The gameAreaidName and gameLevel sent
        // here may be replaced by the server's values in onResult.
        UserGameInfo.Builder userGameInfoBuilder = new UserGameInfo.Builder();
        userGameInfoBuilder.game_openid(toByteString(param.gameOpenid));
        userGameInfoBuilder.game_areaid(param.gameAreaid);
        userGameInfoBuilder.game_plat_id(param.gamePlatId);
        userGameInfoBuilder.game_account_type(param.gameAccountType);
        userGameInfoBuilder.game_account_appid(toByteString(param.gameAccountAppid));
        userGameInfoBuilder.game_areaid_name(toByteString(param.gameAreaidName));
        userGameInfoBuilder.game_areaid_alias(toByteString(param.gameAreaidAlias));
        userGameInfoBuilder.game_level(toByteString(param.gameLevel));
        builder.user_game_info(userGameInfoBuilder.build());
        // The device id from getMachineCode is attached to every add-comment request.
        builder.machine_code(toByteString(getMachineCode()));
        builder.pk_type(param.pkType);
        builder.game_nickname(toByteString(param.gameNickname));
        builder.ctx_type(param.ctxType);
        builder.ctx_info(param.ctxInfo);
        return builder.build().toByteArray();
    }

    /**
     * Runs only when BaseProxy's listener received a non-null response and the request was not
     * cancelled, so rsp is never null here.
     */
    @Override
    protected void onResult(AddCommentRsp rsp) {
        // Any result other than CODE_OK (0) is a server-side failure. The code is logged with its
        // commentsvr_err_code name, and both the code and the message go to onFailure.
        if (!rsp.result.equals(Callback.CODE_OK)) {
            ALog.d(getLogTag(), String.format(
                    "onResult. error = {code = %d(%s), msg = %s}",
                    rsp.result,
                    EnumTranslation.getNameByValue(commentsvr_err_code.class, rsp.result),
                    rsp.error_msg));
            callback.onFailure(rsp.result, rsp.error_msg);
        } else {
            // Logged before the param is updated, so the "local" values shown are the ones that
            // were sent.
            ALog.i(getLogTag(), String.format(
                    "onResult. new comment = {id = %s, timestamp = %d, floor = %d, topic_join_num = %d}, game_areaid_name = %s(local = %s), game_level = %s(local = %s), pk = {#red = %d, #blue = %d}",
                    rsp.comment_id, rsp.timestamp,
                    rsp.floor, rsp.topic_join_num,
                    toUtf8String(rsp.game_areaid_name), param.gameAreaidName,
                    toUtf8String(rsp.game_level), param.gameLevel,
                    rsp.pk_red_num, rsp.pk_blue_num));
            // The same Param object passed to send is filled in and returned, so callers read the
            // new comment id and counters from it.
            param.commentId = rsp.comment_id;
            param.timestamp = rsp.timestamp;
            param.floor = rsp.floor;
            param.topicJoinNum = rsp.topic_join_num;
            param.pkRedNum = rsp.pk_red_num;
            param.pkBlueNum = rsp.pk_blue_num;
            // Area name and level are overwritten only when the server returned them, so a
            // response without them keeps the caller's values.
            if(rsp.game_areaid_name != null) {
                param.gameAreaidName = toUtf8String(rsp.game_areaid_name);
            }
            if(rsp.game_level != null) {
                param.gameLevel = toUtf8String(rsp.game_level);
            }
            callback.onSuccess(param);
        }
    }

    /**
     * Holds the request fields, then output fields that onResult fills from the response; the
     * outputs stay null until a successful reply.
     */
    public static class Param {
        public Integer appId;
        public Integer clientType;
        public String topicId;
        public String topicUuid;
        public String content;
        public String opUuid;
        public Integer topicType;

        public String title;
        public String digest;
        public String picUrl;
        public String detailUrl;
        public List<PicExtra> picList;

        public String gameOpenid;
        public Integer gameAreaid;
        public Integer gamePlatId;
        public Integer gameAccountType;
        public String gameAccountAppid;
        public String gameAreaidName;
        public String gameAreaidAlias;
        public String gameLevel;
        public pk_topic_type pkType;
        public String gameNickname;

        /**
         * Outputs, written by onResult from AddCommentRsp on success.
         */
        public String commentId;
        public Integer timestamp;
        public Integer floor;
        public Integer topicJoinNum;
        public Integer pkRedNum;
        public Integer pkBlueNum;
        /**
         * ctxType and ctxInfo are copied to the request unchanged; ctxInfo is already raw bytes,
         * so it is not converted from a string.
         */
        public Integer ctxType;
        public ByteString ctxInfo;
        // Set by PubTrendsActivity; this version's AddCommentReq has no field for them, so they are not sent.
        public Integer commentType;
        public Integer topicExp;
        public Integer topicScore;

        @Override
        public String toString() {
            // postRequest logs this string, so only these five fields appear in that log line.
            return String.format(
                    "{topic = {id = %s, owner = %s, type = %d}, op = %s, content = %s}",
                    topicId, topicUuid, topicType, opUuid, content);
        }

        public Param() {
        }

        /**
         * The shorter constructors fill the missing trailing arguments with null. This one leaves
         * pkType, gameNickname, ctxType and ctxInfo null.
         */
        public Param(Integer appId, Integer clientType,
                String topicId, String topicUuid, String content,
                String opUuid, Integer topicType,
                String title, String digest,
                String picUrl, String detailUrl, List<PicExtra> picList,

                String gameOpenid, Integer gameAreaid, Integer gamePlatId,
                Integer gameAccountType,
                String gameAccountAppid,
                String gameAreaidName, String gameAreaidAlias, String gameLevel) {
            this(appId, clientType, topicId, topicUuid, content, opUuid, topicType, title, digest, picUrl, detailUrl, picList, gameOpenid, gameAreaid, gamePlatId, gameAccountType, gameAccountAppid, gameAreaidName, gameAreaidAlias, gameLevel, null);
        }

        /**
         * Delegates with null gameNickname, ctxType and ctxInfo.
         */
        public Param(Integer appId, Integer clientType,
                String topicId, String topicUuid, String content,
                String opUuid, Integer topicType,
                String title, String digest,
                String picUrl, String detailUrl, List<PicExtra> picList,
                String gameOpenid, Integer gameAreaid, Integer gamePlatId,
                Integer gameAccountType, String gameAccountAppid,
                String gameAreaidName, String gameAreaidAlias, String gameLevel,
                pk_topic_type type) {
            this(appId, clientType, topicId, topicUuid, content, opUuid, topicType, title, digest, picUrl, detailUrl, picList, gameOpenid, gameAreaid, gamePlatId, gameAccountType, gameAccountAppid, gameAreaidName, gameAreaidAlias, gameLevel, type, null, null, null);
        }

        /**
         * The full constructor. It leaves commentType, topicExp, topicScore and every response
         * field null.
         */
        public Param(Integer appId, Integer clientType,
                String topicId, String topicUuid, String content,
                String opUuid, Integer topicType,
                String title, String digest,
                String picUrl, String detailUrl, List<PicExtra> picList,
                String gameOpenid, Integer gameAreaid, Integer gamePlatId,
                Integer gameAccountType, String gameAccountAppid,
                String gameAreaidName, String gameAreaidAlias, String gameLevel,
                pk_topic_type type, String gameNickname, Integer ctxType, ByteString ctxInfo) {
            this.appId = appId;
            this.clientType = clientType;
            this.topicId = topicId;
            this.topicUuid = topicUuid;
            this.content = content;
            this.opUuid = opUuid;
            this.topicType = topicType;

            this.title = title;
            this.digest = digest;
            this.picUrl = picUrl;
            this.detailUrl = detailUrl;
            this.picList = picList;

            this.gameOpenid = gameOpenid;
            this.gameAreaid = gameAreaid;
            this.gamePlatId = gamePlatId;
            this.gameAccountType = gameAccountType;
            this.gameAccountAppid = gameAccountAppid;
            this.gameAreaidName = gameAreaidName;
            this.gameAreaidAlias = gameAreaidAlias;
            this.gameLevel = gameLevel;
            this.pkType = type;
            this.gameNickname = gameNickname;
            this.ctxType = ctxType;
            this.ctxInfo = ctxInfo;
        }
    }

    /**
     * One picture's id and size, copied field for field into a PicInfo by buildRequest.
     */
    public static class PicExtra {
        public String picId;
        public Integer picWidth;
        public Integer picHeight;
    }
}
