/*
 * Bundles a topic's identity and display text with two UserInfo records, one for the signed-in
 * user read from the MGCContext session and one for a target user built from a single id string.
 * Each constructor fills a different subset of the topic fields and leaves the rest null or zero.
 * All three build loginUser through UserInfo.forCurrentUser with the same appId they store in the
 * report.
 */
package com.tencent.gamemgc.activity.topic;

import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.connection.SSOAuthType;

public class ReportInfo {
    public int appId;
    public int topicType;
    public boolean isPk;
    public String topicId;
    public String topicUuid;
    public String topicTitle;
    public String topicDigest;
    public String topicPicUrl;
    public UserInfo loginUser;
    public UserInfo targetUser;

    /**
     * Leaves every field at its default: null strings, zero ints, isPk false and no UserInfo
     * records.
     */
    public ReportInfo() {

    }

    /**
     * Title, digest and picture URL stay null here, and the target user's openId is the topicUuid.
     */
    public ReportInfo(String topicId, String topicUuid, boolean isPk, int appId, int topicType) {
        this.appId = appId;
        this.topicType = topicType;
        this.isPk = isPk;
        this.topicId = topicId;
        this.topicUuid = topicUuid;
        this.loginUser = UserInfo.forCurrentUser(appId);
        this.targetUser = new UserInfo(topicUuid, appId);
    }

    public ReportInfo(String topicId, String topicUuid, String topicTitle, String topicDigest, boolean isPk, int appId, int topicType) {
        this.appId = appId;
        this.topicType = topicType;
        this.isPk = isPk;
        this.topicId = topicId;
        this.topicUuid = topicUuid;
        this.topicTitle = topicTitle;
        this.topicDigest = topicDigest;
        this.loginUser = UserInfo.forCurrentUser(appId);
        this.targetUser = new UserInfo(topicDigest, appId);
    }

    /**
     * The only constructor that sets topicPicUrl and takes the target's openId as its own
     * argument.
     */
    public ReportInfo(String topicId, String topicUuid, String topicTitle, String topicDigest, String topicPicUrl, String targetOpenId, boolean isPk, int appId, int topicType) {
        this.appId = appId;
        this.topicType = topicType;
        this.isPk = isPk;
        this.topicId = topicId;
        this.topicUuid = topicUuid;
        this.topicTitle = topicTitle;
        this.topicDigest = topicDigest;
        this.topicPicUrl = topicPicUrl;
        this.loginUser = UserInfo.forCurrentUser(appId);
        this.targetUser = new UserInfo(targetOpenId, appId);
    }

    public static class UserInfo {
        public String openId;
        public int openAppid = 10011;
        public int clientType = 301;
        public String userUuid;
        public String userQqId;
        public String userWxId;
        public int gameId;

        public UserInfo() { }

        /**
         * The second argument lands in gameId, and the constructors above pass appId here. openAppid
         * and clientType keep their field defaults.
         */
        public UserInfo(String openId, int userId) {
            this(openId, null, null, null, userId);
        }

        /**
         * Maps the token arguments by position: accessToken into userUuid, qqToken into userQqId,
         * wxToken into userWxId and userId into gameId.
         */
        public UserInfo(String openId, String accessToken, String qqToken, String wxToken, int userId) {
            this.openId = openId;
            this.userUuid = accessToken;
            this.userQqId = qqToken;
            this.userWxId = wxToken;
            this.gameId = userId;
        }

        /**
         * Reads the session at call time, so a report holds the login state from when it was
         * built. The session token goes into userQqId for QQ logins and into userWxId for WX
         * logins, and any other auth type leaves both null. The access token is stored in
         * userUuid.
         */
        public static UserInfo forCurrentUser(int userId) {
            String openId = MGCContext.getSession().getOpenId();
            String accessToken = MGCContext.getSession().getAccessToken();
            String qqToken = null;
            String wxToken = null;
            if (MGCContext.getSession().getAuthType() == SSOAuthType.QQ) {
                qqToken = MGCContext.getSession().getToken();
            } else if (MGCContext.getSession().getAuthType() == SSOAuthType.WX) {
                wxToken = MGCContext.getSession().getToken();
            }
            return new UserInfo(openId, accessToken, qqToken, wxToken, userId);
        }
    }
}
