/*
 * Fetches a topic's title details from the topic server, plus its red and blue side info when the
 * topic has it. requestTopicInfo wraps the user's identity and the topic title id in a Param.
 * TopicInfoRequester turns that into a GetTopicInfoReq carrying a UserCommonInfo.
 * TopicInfoListener unpacks the TopicTitle from the GetTopicInfoRsp into plain strings for the
 * CallBack. Here ensureHelpers is public, and send is given a Param array instead of a single
 * Param.
 */
package com.tencent.gamemgc.model.comment;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.topicsvr.ErrCode;
import com.tencent.mgcproto.topicsvr.GetTopicInfoReq;
import com.tencent.mgcproto.topicsvr.GetTopicInfoRsp;
import com.tencent.mgcproto.topicsvr.TopicSvrCmd;
import com.tencent.mgcproto.topicsvr.TopicSvrSubCmd;
import com.tencent.mgcproto.topicsvr.TopicTitle;
import com.tencent.mgcproto.topicsvr.UserCommonInfo;

import java.io.IOException;

public class TopicInfoProxy {

    private CallBack callback = null;

    private TopicInfoRequester requester = null;

    private TopicInfoListener listener = null;


    /**
     * Creates each helper only when it is missing; any later call reuses the same pair.
     */
    public void ensureHelpers()
    {
        if (requester == null) {
            requester = new TopicInfoRequester();
        }
        if (listener == null) {
            listener = new TopicInfoListener();
        }
    }

    public void setCallback(CallBack cb)
    {
        callback = cb;
    }

    /**
     * Arguments go to Param by position: nick_name becomes userName, game_nick becomes userAvatar
     * and avatar becomes userLogo. These positions carry on into UserCommonInfo.
     */
    public void requestTopicInfo(int appId, String op_uuid, String nick_name, String game_nick, String avatar, int client_type, int level, String topic_title_id)
    {
        ensureHelpers();
        Param params = new Param(appId, op_uuid, nick_name, game_nick, avatar, client_type, level, topic_title_id);
        requester.setListener(listener);
        // Wrapped in an explicit one-element array, because encode casts the whole argument array
        // to Param[].
        requester.send(new Param[]{params});
    }

    public interface CallBack
    {
        /**
         * Receives desp_url in the url slot, after bgPicPath, and the banner picture last.
         */
        void onTopicInfo(String topic_title_id, String topic_title, String topic_logo, String topc_desp, String bgPicPath, String url, String topic_banner_pic);

        void onPkInfo(String redName, String redPicUrl, String blueName, String bluePicUrl);

        void onError();
    }

    public class Param {
        int appId;
        String userUuid;
        String userName;
        String userAvatar;
        String userLogo;
        int clientType;
        int userLevel;
        String topicTitleId;

        Param(int appId, String userUuid, String userName, String userAvatar, String userLogo, int clientType, int userLevel, String topicTitleId)
        {
            this.appId = appId;
            this.userUuid = userUuid;
            this.userName = userName;
            this.userAvatar = userAvatar;
            this.userLogo = userLogo;
            this.clientType = clientType;
            this.userLevel = userLevel;
            this.topicTitleId = topicTitleId;
        }
    }

    private class TopicInfoRequester extends ProtoMessager
    {
        @Override
        protected int getCmd()
        {
            return TopicSvrCmd.CMD_TopicSvr.getValue();
        }

        @Override
        protected int getSubCmd()
        {
            return TopicSvrSubCmd.SubCmdGetTopicInfo.getValue();
        }

        @Override
        protected byte[] encode(Object[] objects)
        {
            // Casts the whole argument array, so send must have been given a Param array.
            // encodeRequest reads only element 0.
            return encodeRequest((Param[]) objects);
        }

        @Override
        public Object parse(byte[] body) throws IOException
        {
            return decodeResponse(body);
        }

        protected byte[] encodeRequest(Param... params)
        {
            GetTopicInfoReq.Builder reqBuilder = new GetTopicInfoReq.Builder();
            Param param = params[0];
            // The seven user fields are passed by position to the UserCommonInfo constructor, in
            // the order Param holds them.
            UserCommonInfo user_info = new UserCommonInfo(param.appId, param.userUuid, param.userName, param.userAvatar, param.userLogo, param.clientType, param.userLevel);
            reqBuilder.topic_title_id(param.topicTitleId);
            reqBuilder.user_info(user_info);
            GetTopicInfoReq req = reqBuilder.build();
            return req.toByteArray();
        }

        public GetTopicInfoRsp decodeResponse(byte[] body) throws IOException
        {
            GetTopicInfoRsp rsp = null;
            try
            {
                rsp = (GetTopicInfoRsp) parseResponse(body, GetTopicInfoRsp.class);
            }
            catch (IOException e)
            {
                ALog.e("TopicInfo", "parseResponse failed: " + e.toString());
            }
            return rsp;
        }
    }

    private class TopicInfoListener implements OnProtoMessagerListener<GetTopicInfoRsp, Boolean>
    {
        @Override
        public void onResult(Boolean success, GetTopicInfoRsp response)
        {
            // Only ERR_CODE_OK reaches the CallBack. Any other result is only logged, so neither
            // onTopicInfo nor onError is called in that case.
            if (response.result == ErrCode.ERR_CODE_OK){
                TopicTitle topicTitle = response.topic_title;
                String topic_title_id = topicTitle.topic_title_id;
                // The title and the description are byte strings decoded with utf8(). The id,
                // logo, url and picture fields are used as they are.
                String topic_title = topicTitle.topic_title.utf8();
                String topic_logo = topicTitle.topic_logo;
                String topic_desp = topicTitle.topic_desp.utf8();
                String desp_url = topicTitle.desp_url;
                String bgPicPath = topicTitle.bg_pic;
                String topic_banner_pic = topicTitle.topic_banner_pic;
                callback.onTopicInfo(topic_title_id, topic_title, topic_logo, topic_desp,bgPicPath,desp_url, topic_banner_pic);

                // onPkInfo follows onTopicInfo only when the title has pk_topic_info. The red and
                // blue names are decoded from bytes, and the picture URLs are passed through
                // unchanged.
                if (topicTitle.pk_topic_info != null){
                    callback.onPkInfo(topicTitle.pk_topic_info.red_name.utf8(), topicTitle.pk_topic_info.red_pic_url, topicTitle.pk_topic_info.blue_name.utf8(), topicTitle.pk_topic_info.blue_pic_url);
                }
            } else ALog.d("TopicInfo", "拉取话题内容失败，result:" + response.result);
        }

        @Override
        public void onError(ProtoError err)
        {
            // The error carries no code, unlike the other proxies' callbacks.
            if (callback != null)
                callback.onError();
        }
    }
}
