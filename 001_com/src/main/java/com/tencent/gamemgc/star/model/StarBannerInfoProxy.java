/*
 * Fetches a star's banner profile from the celebrity hall server and hands it to a Callback. The
 * profile covers follow state, follow and fan counts, auth_info, nickname, log_url, tags,
 * need_float_page and auth_reason. fetchBannerInfo builds a Param from the star and caller uuids,
 * lazily creates one BannerRequester and one BannerResponseListener, attaches the listener and
 * sends a GetBannerInfoReq. The listener unboxes the GetBannerInfoRsp's numbers with intValue,
 * decodes its byte strings with StringUtils.byteStringToUtf8, and uses parseTags to turn the
 * repeated tags field into StarTagEntry objects. The callback is read when the reply arrives, so
 * it should be set before fetching.
 */
package com.tencent.gamemgc.star.model;

import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.gamemgc.star.banner.StarTagEntry;
import com.tencent.mgcproto.celebrityhallsvr_proto.GetBannerInfoReq;
import com.tencent.mgcproto.celebrityhallsvr_proto.GetBannerInfoRsp;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_cmd;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_subcmd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*
 * 获取红人的banner个人信息，包括标签名+点赞信息
 */

public class StarBannerInfoProxy {
    
    /**
     * onError, or a failure while handling a successful reply, reaches this callback's onFailure;
     * a nonzero result in onResult is logged
     * without any callback.
     */
    private Callback callback = null;
    private BannerRequester requester = null;
    private BannerResponseListener listener = null;
    
    /**
     * Creates the requester and listener once; every fetch reuses the same pair.
     */
    private void initProxies() {
        if (null == requester) {
            requester = new BannerRequester();
        }

        if (null == listener) {
            listener = new BannerResponseListener();
        }
    }

    public void fetchBannerInfo(String starUuid, String selfUuid) {
        initProxies();
        Param param = new Param(starUuid, selfUuid);
        // The listener is registered before the request is sent.
        requester.sendWithListener(listener);
        requester.send(param);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    // The request object
    private static class BannerRequester extends ProtoMessager {
        @Override
        protected byte[] encode(Object[] params) {
            return buildRequest((Param) params[0]);
        }

        @Override
        public Object parse(byte[] response) throws IOException {
            return parseResponse(response);
        }

        @Override
        protected int getCmd() {
            return celebrityhallsvr_cmd.CMD_CELEBRITY_HALL_SVR.getValue();
        }

        @Override
        protected int getSubCmd() {
            return celebrityhallsvr_subcmd.SUBCMD_GET_BANNER_INFO.getValue();
        }

        /**
         * uuid is the star and op_uuid the caller, in the same order as fetchBannerInfo's
         * arguments.
         */
        protected byte[] buildRequest(Param... params) {
            GetBannerInfoReq.Builder builder = new GetBannerInfoReq.Builder();
            
            Param param = params[0];
            builder.uuid(param.uuid);
            builder.op_uuid(param.opUuid);
            
            return builder.build().toByteArray();
        }
        
        /**
         * Wraps the inherited two-argument parseResponse; an IOException is logged and becomes a
         * null return.
         */
        public GetBannerInfoRsp parseResponse(byte[] response) throws IOException {
            GetBannerInfoRsp rsp = null;
            
            try {
                rsp = (GetBannerInfoRsp) parseResponse(response, GetBannerInfoRsp.class);
            } catch (IOException e) {
                ALog.e("robin|StarBannerInfoProxy", "parseResponse failed:" + e.toString());
                return null;
            }
            
            return rsp;
        }
    }
    
    private class BannerResponseListener implements OnProtoMessagerListener<GetBannerInfoRsp, Boolean> {
        @Override
        public void onResult(Boolean multiPackage, GetBannerInfoRsp response) {
            // Each numeric field is unboxed with intValue, so a missing is_follow, follow_num,
            // fans_num or need_float_page throws inside the try and ends in onFailure. An
            // exception thrown by the callback itself ends there too.
            if (response.result == 0) {
                try {
                    callback.onSuccess(response.is_follow.intValue(),
                                       response.follow_num.intValue(),
                                       response.fans_num.intValue(),
                                       StringUtils.byteStringToUtf8(response.auth_info),
                                       StringUtils.byteStringToUtf8(response.nickname),
                                       StringUtils.byteStringToUtf8(response.log_url),
                                       parseTags(response),
                                       response.need_float_page.intValue(),
                                       StringUtils.byteStringToUtf8(response.auth_reason));
                    
                    // This log runs only after onSuccess returns, so it is skipped whenever the
                    // callback throws.
                    ALog.b("robin|StarBannerInfoProxy", "is_follow:【" + response.is_follow +
                            "】follow_num：【" + response.follow_num +
                            "】fans_num:【" + response.fans_num +
                            "】auth_info：【" + StringUtils.byteStringToUtf8(response.auth_info) +
                            "】nickname：【" + StringUtils.byteStringToUtf8(response.nickname) +
                            "】log_url：【" + StringUtils.byteStringToUtf8(response.log_url) +
                            "】need_float_page:【" + response.need_float_page.toString() +
                            "】");
                } catch (Exception e) {
                    ALog.e("robin|StarBannerInfoProxy", "处理红人banner信息失败：" + e.toString());
                    // The null check stops a missing callback from throwing a second time inside
                    // the catch block.
                    if (null != callback) {
                        callback.onFailure();
                    }
                }
            } else {
                ALog.e("robin|StarBannerInfoProxy", "拉取红人banner信息的回报result： " + response.result);
            }
        }
        
        @Override
        public void onError(ProtoError error) {
            // Transport errors reach onFailure only when a callback is set; without one, nothing
            // is logged either.
            if (null != callback) {
                callback.onFailure();

                ALog.e("robin|StarBannerInfoProxy", "拉取红人banner位信息错误，错误信息：" + error);
            }
        }
        
        /**
         * Returns null when the response or its tags list is null, an empty list when tags is
         * empty, and otherwise one StarTagEntry per tag in the reply's order. For example, two
         * tags with favour_num 3 and 0 give a two-entry list carrying those counts.
         */
        public List<StarTagEntry> parseTags(GetBannerInfoRsp response) {
            List<StarTagEntry> entries = null;
            
            if (response == null || response.tags == null) {
                return entries;
            }
            
            entries = new ArrayList<StarTagEntry>();
            
            int count = response.tags.size();
            
            ALog.b("robin|StarBannerInfoProxy",  "Tags size: 【" + count + "】");

            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    // tag_id, favour_num and tag_type are passed on as they arrive; only the tag
                    // text is decoded.
                    StarTagEntry entry = new StarTagEntry(response.tags.get(i).tag_id,
                                                          StringUtils.byteStringToUtf8(response.tags.get(i).tag),
                                                          response.tags.get(i).favour_num,
                                                          response.tags.get(i).tag_type);
                    
                    ALog.b("robin|StarBannerInfoProxy",  "Tag:【" + StringUtils.byteStringToUtf8(response.tags.get(i).tag) +
                                                        "】tag_id:【" + response.tags.get(i).tag_id +
                                                        "】favour_num:【" + response.tags.get(i).favour_num +
                                                        "】tag_type:【" + response.tags.get(i).tag_type + "】");
                    
                    entries.add(entry);
                }
            }
            
            return entries;
        } 
    }
    
    // The request param
    public static class Param {
        String uuid;
        String opUuid;
        
        public Param(String uuid, String opUuid) {
            this.uuid = uuid;
            this.opUuid = opUuid;
        }
    }
    
    public interface Callback {
        /**
         * isFollow, the two counts and needFloatPage are the reply's values unboxed. The strings
         * are the reply's byte strings decoded by StringUtils.byteStringToUtf8. tags may be null
         * when the reply has no tags list.
         */
        void onSuccess(int isFollow, 
                       int followNum, 
                       int fansNum, 
                       String authInfo,
                       String nickname,
                       String logUrl,
                       List<StarTagEntry> tags,
                       int needFloatPage,
                       String authReason);
        
        /**
         * Carries no result code or message, and fires for transport errors or when a successful
         * reply cannot be handled.
         */
        void onFailure();
    }
}
