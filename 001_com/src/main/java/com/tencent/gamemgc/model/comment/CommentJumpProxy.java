/*
 * Sends a comment jump request for a topic, identified by an op uuid and a sec/usec time, and
 * hands the parsed reply to a CallBack. requestJump lazily creates a JumpMessager and a
 * ResponseListener, wraps its arguments in a Param, gives the listener to the messager and then
 * sends. JumpMessager encodes the Param as a CommentJumpReq and parses replies into
 * CommentJumpRsp. ResponseListener turns a zero result into CommentEntry objects plus the up/down
 * time pairs and the total count, and maps any other outcome to an error code. callBack is read
 * when a reply arrives, so setting it after sending still takes effect.
 */
package com.tencent.gamemgc.model.comment;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.commentsvr.CommentJumpReq;
import com.tencent.mgcproto.commentsvr.CommentJumpRsp;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CommentJumpProxy {

    /**
     * jumpMessager and responseListener stay null until ensureInitialized runs. After that, the
     * same two objects serve every request made through this proxy.
     */
    private JumpMessager jumpMessager = null;

    private ResponseListener responseListener = null;

    private CallBack callBack = null;

    /**
     * Each field is created only while it is still null, so repeated calls keep the existing
     * objects.
     */
    public void ensureInitialized(){
        if(jumpMessager == null){
            jumpMessager = new JumpMessager();
        }
        if(responseListener == null){
            responseListener = new ResponseListener();
        }
    }


    public interface CallBack{
        /**
         * lastTime/lastUsec 对应回包的 up_sec/up_usec
         * nextTime/nextUsec 对应回包的 down_sec/down_usec
         * totalNum 评论总数
         */
        void onJumpResult(List<CommentEntry> commentEntryList, int lastTime, int lastUsec,
                          int nextTime, int nextUsec, int totalNum);
        /**
         * errorCode 错误码
         *           -1 接口调用返回错误码
         *           1  请求出错
         */
        void onJumpError(int errorCode);
    }
    /**
     * 请求评论定向跳转的参数
     */
    public class Param {

        /**
         * Package-private fields read only by JumpMessager.encode, which copies each into the
         * matching CommentJumpReq builder field.
         */
        int appId;
        int clientType;
        String topicId;
        String opUuid;  //  定向评论uuid
        int sec;    //  秒
        int usec;   //  微秒
        int orderFlag;

        Param(int applicationId, int clientType, String topicId, String opUuid, int sec, int usec, int order_flag) {
            this.appId = applicationId;
            this.clientType = clientType;
            this.topicId = topicId;
            this.opUuid = opUuid;
            this.sec = sec;
            this.usec = usec;
            this.orderFlag = order_flag;
        }
    }

    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }

    /**
     * Every call builds a new Param but reuses the messager and listener, so replies to several
     * outstanding requests all reach the same callBack.
     */
    public void requestJump(int applicationId, int clientType, String topicId, String opUuid, int sec, int usec, int orderFlag){
        ensureInitialized();
        Param param = new Param(applicationId, clientType, topicId, opUuid, sec, usec, orderFlag);
        jumpMessager.sendWithListener(responseListener);
        jumpMessager.send(new Param[]{param});
    }

    private class ResponseListener implements OnProtoMessagerListener<CommentJumpRsp, Boolean> {

        @Override
        public void onResult(Boolean o, CommentJumpRsp response) {
            // Only result 0 leads to onJumpResult, with the reply's up and down pairs and
            // comment_total_num passed unchanged. A nonzero result is logged and reported as -1,
            // while onError reports 1.
            if (response.result == 0) {
                if (callBack != null) {
                    callBack.onJumpResult(toEntries(response), response.up_sec, response.up_usec,
                            response.down_sec, response.down_usec, response.comment_total_num);
                }
            }
            else {
                ALog.d("dirk|CommentJumpProxy", "评论定向跳转result:" + response.result);
                if (callBack != null) {
                    callBack.onJumpError(-1);
                }
            }

        }

        @Override
        public void onError(ProtoError error) {

            if (callBack != null) {
                callBack.onJumpError(1);
            }
        }

        /**
         * Returns null only for a null response; a missing time_list gives an empty list. Optional
         * fields fall back to null for the ByteString texts and to 0 for reply_left_num, end_sec
         * and end_usec. For example, an item with end_sec set and end_usec unset gets that end_sec
         * and an endUsec of 0.
         */
        public List<CommentEntry> toEntries(CommentJumpRsp response) {
            if (response == null) {
                return null;
            }
            List<CommentEntry> entries = new ArrayList<CommentEntry>();
            if (response.time_list != null) {
                for (int i = 0; i < response.time_list.size(); i++) {
                    CommentEntry entry = new CommentEntry();
                    entry.setType(2);
                    entry.setId(response.time_list.get(i).comment_id);
                    entry.setContent(response.time_list.get(i).content.utf8());
                    entry.setUuid(response.time_list.get(i).comment_uuid);
                    entry.setTimestamp(response.time_list.get(i).timestamp);
                    entry.setFavour(response.time_list.get(i).favour);
                    entry.setFloor(response.time_list.get(i).floor);

                    entry.setFavourNum(response.time_list.get(i).favour_num);
                    entry.setAreaName(response.time_list.get(i).game_areaid_name == null ? null : response.time_list.get(i).game_areaid_name.utf8());
                    entry.setGameLevel(response.time_list.get(i).game_level == null ? null : response.time_list.get(i).game_level.utf8());
                    entry.setGameNickname(response.time_list.get(i).game_nickname == null ? null : response.time_list.get(i).game_nickname.utf8());
                    entry.setReplyLeftNum(response.time_list.get(i).reply_left_num == null ? 0 : response.time_list.get(i).reply_left_num);
                    entry.setEndSec(0);
                    if (response.time_list.get(i).end_sec != null) {
                        entry.setEndSec(response.time_list.get(i).end_sec.intValue());
                    }
                    entry.setEndUsec(0);
                    if (response.time_list.get(i).end_usec != null) {
                        entry.setEndUsec(response.time_list.get(i).end_usec.intValue());
                    }

                    entry.setReplyItems(response.time_list.get(i).reply_list);
                    entries.add(entry);
                }
            }
            return entries;
        }
    }

    private class JumpMessager extends ProtoMessager {
        @Override
        public byte[] encode(Object[] params) {
            // The cast needs the array's runtime type to be Param[]. requestJump passes new
            // Param[]{param}, so the cast holds there; an Object[] holding Params would throw
            // ClassCastException.
            return this.encode((Param[]) params);
        }

        @Override
        protected int getCmd() {
            return commentsvr_cmd.CMD_COMMENT_SVR.getValue();
        }

        @Override
        protected int getSubCmd() {
            return commentsvr_subcmd.SUBCMD_COMMENT_JUMP.getValue();
        }

        @Override
        public Object parse(byte[] data) throws IOException {
            return parseResponse(data);
        }


        /**
         * Only params[0] is encoded; further elements are ignored, and an empty array throws
         * ArrayIndexOutOfBoundsException.
         */
        protected byte[] encode(Param... params){
            CommentJumpReq.Builder builder = new CommentJumpReq.Builder();
            Param param = params[0];

            builder.app_id(param.appId);
            builder.client_type(param.clientType);
            builder.topic_id(param.topicId);
            builder.sec(param.sec);
            builder.usec(param.usec);
            builder.order_flag(param.orderFlag);
            builder.op_uuid(param.opUuid);

            CommentJumpReq req = builder.build();

            return req.toByteArray();
        }

        /**
         * A parse IOException is logged and swallowed, so parse returns null instead of throwing.
         */
        public CommentJumpRsp parseResponse(byte[] data) throws IOException {
            CommentJumpRsp response = null;
            try {
                response = (CommentJumpRsp) this.parseResponse(data, CommentJumpRsp.class);
            } catch (IOException e) {
                ALog.e("dirk|CommentJumpProxy", "parseResponse failed: " + e.toString());
            }
            return response;
        }
    }

}
