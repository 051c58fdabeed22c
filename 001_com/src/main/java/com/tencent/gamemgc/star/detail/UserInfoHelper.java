/*
 * Fetches short user profiles (uuid, nick name, head picture address and flags) for a list of
 * uuids over a ProtoMessager request, and reports them to one OnUserInfoListener. UserInfoMessager
 * encodes the uuids into the request and decodes the reply. ResultListener caches every returned
 * profile in a static map shared by all helpers, then passes the whole list on, or reports an
 * error. RequestHandler batches lookups: request answers from the cache at once through onUserInfo
 * and queues the rest, and flush sends one request for everything queued.
 */
package com.tencent.gamemgc.star.detail;

import android.text.TextUtils;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.dataaccess.pb.PBParser;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.ProtoMessageRequest;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.ProtoMessager;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.gameprofilesvr.GetCommentUserSybProfileReq;
import com.tencent.mgcproto.gameprofilesvr.GetCommentUserSybProfileRsp;
import com.tencent.mgcproto.gameprofilesvr.SybUserInfo;
import com.tencent.mgcproto.gameprofilesvr.gameprofilesvr_cmd_type;
import com.tencent.mgcproto.gameprofilesvr.improxy_submcd_type;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

public class UserInfoHelper {

    private static final ALog.ALogger LOG = new ALog.ALogger("StarDetail", "UserInfoHelper");

    private UserInfoMessager messager = new UserInfoMessager();

    /**
     * Optional; when none is set, results and errors are dropped after caching.
     */
    private OnUserInfoListener listener;

    /**
     * Keyed by uuid and shared by every instance; entries are only added or replaced, so a later
     * reply overwrites an earlier one for the same uuid.
     */
    private static Map<String /* uuid */, SimpleUserInfo> userInfoCache = new HashMap<String, SimpleUserInfo>();

    public void fetchUserInfos(List<String> uuidList) {
        fetchUserInfos(uuidList.toArray(new String[uuidList.size()]));
    }

    /**
     * Each call sends its own request with a new ResultListener; the cache isn't checked here.
     */
    public void fetchUserInfos(String... uuids) {
        messager.sendRequest(new ResultListener(), uuids);
    }

    public RequestHandler newRequestHandler() {
        return new RequestHandler();
    }

    public void setListener(OnUserInfoListener listener) {
        this.listener = listener;
    }

    private void cacheUserInfos(List<SimpleUserInfo> userInfoList) {
        for (int i = 0; i < userInfoList.size(); i++) {
            SimpleUserInfo info = userInfoList.get(i);
            userInfoCache.put(info.uuid, info);
        }
    }

    private void notifyUserInfoList(List<SimpleUserInfo> result) {
        if (listener != null) {
            listener.onUserInfoList(result);
        }
    }

    private void notifyError(BaseError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    private void notifyUserInfo(SimpleUserInfo simpleUserInfo) {
        if (listener != null) {
            listener.onUserInfo(simpleUserInfo);
        }
    }

    public static interface OnUserInfoListener {

        void onUserInfoList(List<SimpleUserInfo> result);

        void onUserInfo(SimpleUserInfo result);

        void onError(BaseError error);

    }

    private class ResultListener implements OnProtoMessagerListener<String, List<SimpleUserInfo>, Boolean> {

        @Override
        public void onResult(ProtoMessageRequest<String, List<SimpleUserInfo>, Boolean> request, Boolean successful,
                List<SimpleUserInfo> result) {
            LOG.info("InnerMessagerListener.onResult: status=" + successful + ", params=" + request.getParams()[0]);

            // A reply without a user list arrives here as unsuccessful and becomes a DATA_ERROR
            // with code -1.
            if (successful) {
                // Cached before the listener runs, so a RequestHandler used inside the callback
                // already finds these users.
                cacheUserInfos(result);
                notifyUserInfoList(result);
            } else {
                notifyError(new BaseError(-1, "DATA_ERROR", "DATA_ERROR"));
            }
        }

        @Override
        public void onError(ProtoMessageRequest<String, List<SimpleUserInfo>, Boolean> request, BaseError error) {
            LOG.e("InnerMessagerListener.onError: error=" + error + ", params=" + request.getParams()[0]);
            notifyError(error);
        }
    }

    /**
     * The command and subcommand below select the profile service call; parse turns the reply into
     * SimpleUserInfo objects.
     */
    private class UserInfoMessager extends ProtoMessager<String, List<SimpleUserInfo>, Boolean> {

        @Override
        public int getCommand() {
            return gameprofilesvr_cmd_type.CMD_GAMEPROFILESVR_BASE.getValue();
        }

        @Override
        public int getSubCommand() {
            return improxy_submcd_type.SUBCMD_MT2_GET_COMMENT_USER_SYB_PROFILE.getValue();
        }

        @Override
        public byte[] buildRequestData(String... params) {
            List<ByteString> uuidList = new ArrayList<ByteString>();
            for (int i = 0; i < params.length; i++) {
                uuidList.add(stringToByteString(params[i]));
            }
            // All uuids go into one request, in the order given.
            GetCommentUserSybProfileReq req = new GetCommentUserSybProfileReq.Builder()
                    .uuid_list(uuidList).build();
            return req.toByteArray();
        }

        @Override
        public void parse(String[] params, byte[] data, PBParser.ResultPublisher<List<SimpleUserInfo>, Boolean> publisher)
                throws IOException {
            GetCommentUserSybProfileRsp rsp = parseMessage(data, GetCommentUserSybProfileRsp.class);
            // A missing list fails the whole reply; an empty list still succeeds with no users.
            if (rsp.user_info_list == null) {
                LOG.e("parse user info error: list is null");
                publisher.publish(false, null);
            } else {
                List<SybUserInfo> list = rsp.user_info_list;
                List<SimpleUserInfo> result = new ArrayList<SimpleUserInfo>();
                for (int i = 0; i < list.size(); i++) {
                    SimpleUserInfo userInfo = new SimpleUserInfo();

                    SybUserInfo userInfoPb = list.get(i);
                    userInfo.uuid = byteStringToString(userInfoPb.uuid);
                    // An entry with an empty uuid is logged and left out, so the result can be
                    // shorter than the reply's list.
                    if (TextUtils.isEmpty(userInfo.uuid)) {
                        LOG.e("parse user info error: null uuid, index=" + i);
                    } else {
                        userInfo.nick = byteStringToString(userInfoPb.nick_name);
                        userInfo.headUrl = byteStringToString(userInfoPb.head_pic_url);
                        // A missing flag reads as 0.
                        userInfo.flags = Wire.get(userInfoPb.flag, 0L);

                        result.add(userInfo);
                    }
                }
                publisher.publish(true, result);
            }
        }
    }

    public class RequestHandler {

        private List<String> pendingUuids = new ArrayList<String>();

        /**
         * A cached user is reported at once and not fetched again; an uncached one waits for
         * flush, and asking twice queues it twice.
         */
        public void request(String uuid) {
            SimpleUserInfo info = userInfoCache.get(uuid);
            if (info != null) {
                LOG.info("user cache for uuid=" + uuid);
                notifyUserInfo(info);
            } else {
                pendingUuids.add(uuid);
            }
        }

        /**
         * Sends all waiting uuids as one request, so three cache misses make one call with three
         * ids; an empty queue sends nothing. The queue is reset either way.
         */
        public void flush() {
            if (pendingUuids.size() != 0) {
                fetchUserInfos(pendingUuids);
            }
            clearPending();
        }

        private void clearPending() {
            pendingUuids = new ArrayList<String>();
        }
    }
}
