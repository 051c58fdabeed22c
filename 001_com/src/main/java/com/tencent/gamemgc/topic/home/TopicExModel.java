/*
 * Fetches a topic's info through TopicInfoProxy and passes the result to one listener. requestInfo
 * only stores the base info and listener and installs the callback. submitJoin then sends the
 * request with those ids and the session's login credentials, so requestInfo must run first.
 * Answers come back through ProxyCallback.
 */
package com.tencent.gamemgc.topic.home;

import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.connection.SSOAuthType;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.comment.TopicInfoProxy;

public class TopicExModel {

    public interface TopicExModelListener {
        void onTopicInfoLoaded(String uuid, String title, String url, String width, String height, String picUrl, String summaryInfo);
    }

    TopicInfoProxy infoProxy;
    TopicExModelListener listener;
    /**
     * Holds a blank BaseInfo until requestInfo replaces it.
     */
    BaseInfo baseInfo = new BaseInfo();

    public static class BaseInfo {
        public String topicId;
        public String accountId;
        public int appId;

        public int type;
        public int businessId;
    }

    public TopicExModel() {
        infoProxy = new TopicInfoProxy();
    }

    public void requestInfo(BaseInfo info, TopicExModelListener listener) {

        baseInfo = info;
        this.listener = listener;
        infoProxy.setCallback(new ProxyCallback());
    }

    /**
     * Only the token of the login type in use is sent and the other stays empty; for an unknown
     * type both are empty.
     */
    public void submitJoin() {

        String openId = MGCContext.getSession().getOpenId();
        int loginType = getLoginType(MGCContext.getSession().getAuthType());
        String qqToken = "";
        String wxToken = "";

        if (loginType == 1) {
            qqToken = MGCContext.getSession().getToken();
        } else if (loginType == 2) {
            wxToken = MGCContext.getSession().getToken();
        }

        infoProxy.requestTopicInfo(10011, baseInfo.accountId, openId, qqToken, wxToken, baseInfo.appId, baseInfo.type, baseInfo.topicId);

    }

    /**
     * 1 for QQ, 2 for WX, and -1 for null or any other auth type.
     */
    private static int getLoginType(SSOAuthType authType) {
        int loginType = -1;
        if (authType != null) {
            if (authType.getCode() == SSOAuthType.QQ.getCode()) {
                loginType = 1;
            }
            if (authType.getCode() == SSOAuthType.WX.getCode()) {
                loginType = 2;
            }
        }
        return loginType;
    }

    class ProxyCallback implements TopicInfoProxy.CallBack {

        @Override
        public void onTopicInfo(String uuid, String title, String url, String width, String height, String picUrl, String summaryInfo) {

            listener.onTopicInfoLoaded(uuid, title, url, width, height, picUrl, summaryInfo);
        }


        @Override
        public void onPkInfo(String openid, String gradeName, String width, String height) {

            // PK info is not expected for topics handled here, so it is logged as an error.
            ALog.e("jdoe|TopicExModel", "新话题不会出现这个情况的");
        }

        @Override
        public void onError() {
        }

    }

}
