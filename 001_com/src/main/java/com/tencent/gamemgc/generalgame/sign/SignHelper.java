/*
 * Tracks a daily sign-in for one game account and talks to an AMS proxy service through two serial
 * protobuf messagers. One messager asks for the current sign status and the other performs the
 * sign-in. requestSign first reports a cached answer, read from a disk timer keyed by game and
 * account. It then sends the status query, and a successful reply becomes a SimpleSignInfo pushed
 * to the same status listener, so that listener can hear twice per request. setGameIdentity must
 * be called before requestSign or markSignedToday, since both read its game id.
 */
package com.tencent.gamemgc.generalgame.sign;

import android.text.TextUtils;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.common.ClientPlatform;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.framework.connection.SSOAuthType;
import com.tencent.gamemgc.framework.dataaccess.pb.PBParser;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.ProtoMessageRequest;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.SerialProtoMessager;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.other.DiskTimer;
import com.tencent.mgcproto.amsproxy.AMSProxyCmd;
import com.tencent.mgcproto.amsproxy.AMSProxySubCmd;
import com.tencent.mgcproto.amsproxy.GetDaysReq;
import com.tencent.mgcproto.amsproxy.GetDaysRsp;
import com.tencent.mgcproto.amsproxy.SignInReq;
import com.tencent.mgcproto.amsproxy.SignInRsp;

import java.io.IOException;

import okio.ByteString;

public class SignHelper {

    /**
     * Shared by both inner messagers for request-building and parse errors.
     */
    static final ALog.ALogger logger = new ALog.ALogger("Sign", "SignHelper");

    private GameIdentity gameIdentity;
    private SignInMessager signInMessager = new SignInMessager();
    private OnSignStatusListener statusListener;

    /**
     * Holds the periods behind the cached signed-today flag: requestSign reads a key from it and
     * markSignedToday writes one.
     */
    DiskTimer diskTimer = new DiskTimer("mgc_wf_disktimer");

    /**
     * Created lazily by getDaysMessager(), which also attaches messagerListener; go through that
     * method rather than reading this field.
     */
    private GetDaysMessager getDaysMessager;
    /**
     * Receives the status-query results. Only a successful reply is forwarded to the status
     * listener; failures and errors are dropped, so the listener keeps whatever cached state
     * requestSign reported first.
     */
    private OnProtoMessagerListener<Object, SimpleSignInfo, Boolean> messagerListener = new OnProtoMessagerListener<Object, SimpleSignInfo, Boolean>() {

        @Override
        public void onResult(ProtoMessageRequest<Object, SimpleSignInfo, Boolean> request, Boolean isSuccess, SimpleSignInfo result) {
            if (isSuccess) {
                notifyStatus(result);
            }
        }

        @Override
        public void onError(ProtoMessageRequest<Object, SimpleSignInfo, Boolean> request, BaseError ex) {
        }
    };

    public void clearTimer() {
        diskTimer.reloadPreference();
    }

    public void setGameIdentity(GameIdentity gameIdentity) {
        this.gameIdentity = gameIdentity;
    }

    /**
     * 请求签到信息, 先通知缓存的签到状态, 然后通过网络重新获取
     *
     * @param openid     游戏openid
     * @param authType   认证类型
     */
    public void requestSign(String openid, SSOAuthType authType,
                            ClientPlatform clientPlatForm, String gameNickname,int gameAreaId,String gameRoleId) {

        // The key joins game id and openid, e.g. game 1001 and openid "abc" give
        // "home_sign_1001_abc"; markSignedToday must be given the same id string for the cached
        // flag to match.
        String signKey = buildSignKey(gameIdentity.getGameId(), openid, clientPlatForm.getValue());
        // A key whose period is not yet due means a period set by markSignedToday is still
        // running, which is read as signed today.
        boolean signedToday = !diskTimer.isDue(signKey, true);

        SimpleSignInfo simpleSignInfo = new SimpleSignInfo();
        // Only signedToday is filled in here; buttonWords stays null and peopleNum and monthState
        // stay 0 until a network reply replaces this object.
        simpleSignInfo.signedToday = signedToday;

        notifyStatus(simpleSignInfo);

        // These seven values are read back by position in GetDaysMessager.buildRequestData as game
        // id, openid, auth type, platform, nickname, area id and role id, so their order and types
        // must match the casts there.
        getDaysMessager().sendSerialRequest(gameIdentity.getGameId(), openid, authType,
                clientPlatForm ,gameNickname, gameAreaId, gameRoleId);
    }

    public void markSignedToday(String deviceId, ClientPlatform clientPlatForm) {
        String signKey = buildSignKey(gameIdentity.getGameId(), deviceId, clientPlatForm.getValue());
        // 86400000 ms is 24 hours (24 × 60 × 60 × 1000).
        diskTimer.setPeriod(signKey, 86400000L);
    }

    /**
     * Example: gameId 7 and deviceId "d1" give "home_sign_7_d1".
     */
    final String buildSignKey(int gameId, String deviceId, int clientPlatForm) {
        return "home_sign_" + gameId + "_" +deviceId;
    }

    /**
     * The sign-in messager publishes a SignStatus and, for every status except FAILED, a SignInfo.
     */
    public void addSignListener(OnSignListener listener) {
        signInMessager.setListener(listener);
    }

    public void setStatusListener(OnSignStatusListener listener) {
        this.statusListener = listener;
    }

    private GetDaysMessager getDaysMessager() {
        if (getDaysMessager == null) {
            getDaysMessager = new GetDaysMessager();
            getDaysMessager.setListener(messagerListener);
        }
        return getDaysMessager;
    }

    /**
     * With no status listener set, the info is simply dropped.
     */
    private void notifyStatus(SimpleSignInfo simpleSignInfo) {
        if (statusListener != null) {
            statusListener.onStatusChanged(simpleSignInfo);
        }
    }

    /**
     *
     * 实际签到协议封装
     *
     */
    private class SignInMessager extends
            SerialProtoMessager<Object, SignInfo, SignStatus> {

        private SignInMessager() {
        }

        @Override
        public int getCommand() {
            // Both messagers send this same command and differ only in their sub-command.
            return AMSProxyCmd.CMD_AMSPorxy.getValue();
        }

        @Override
        public int getSubCommand() {
            return AMSProxySubCmd.SubCmdSignIn.getValue();
        }

        @Override
        public byte[] buildRequestData(Object... params) {

            SignInReq.Builder builder = new SignInReq.Builder();

            // Parameters are positional and must arrive in this order and type; a null in slot 0
            // or 5 fails when unboxed to int.
            int gameId = (Integer)params[0];
            String openID = (String) params[1];
            SSOAuthType ssoAuthType = (SSOAuthType) params[2];
            ClientPlatform clientPlatForm = (ClientPlatform) params[3];
            String gameNickname = (String) params[4];
            int gameAreaId = (Integer) params[5];
            String gameRoleId = (String) params[6];

            // 基本信息
            builder.game_id(gameId);
            // uuid, client_type and acctype come from the messager's own session, while the
            // gamearea_* fields below come from the passed game account, so the two may carry
            // different auth types.
            builder.uuid(getUserId());
            // 301 is sent for the session whatever the platform; the game-side platform is mapped
            // separately below.
            builder.client_type(301);
            builder.acctype(getAuthType() == SSOAuthType.QQ ? "qq" : "wx");

            // For QQ sessions the session key is parsed as a number for base_uin; if it is not
            // numeric the error is logged and the request goes out without base_uin.
            if (getAuthType() == SSOAuthType.QQ) {
                String ssoToken = getSessionKey();
                try {
                    builder.base_uin(Long.parseLong(ssoToken));
                } catch (Exception e) {
                    logger.e("buildRequestData: error parse uin: " + e);
                }
            }

            // 游戏签到信息
            builder.game_openid(openID);
            builder.game_areaid(gameAreaId);
            // A null nickname falls back to the session's user id.
            builder.game_nick_name(stringToByteString(gameNickname == null ? getUserId() : gameNickname));
            // ANDROID maps to 301 and any other platform to 302.
            builder.gamearea_client_type(clientPlatForm == ClientPlatform.ANDROID ? 301 : 302);
            builder.gamearea_acctype(ssoAuthType == SSOAuthType.QQ  ? "qq" : "wx");

            builder.gamearea_charac_roleid(gameRoleId);

            SignInReq message = builder.build();

            return message.toByteArray();
        }

        @Override
        public void parse(Object[] params, byte[] rsp,
                                  PBParser.ResultPublisher<SignInfo, SignStatus> publisher)
                throws IOException {


            // A null parse result is published as FAILED with no SignInfo.
            SignInRsp message = parseMessage(rsp, SignInRsp.class);

            if (message == null) {
                logger.e("request sign error: null rsp");
                publisher.publish(SignStatus.FAILED, null);
                return;
            }

            // A missing result field defaults to -1, which toSignStatus maps to FAILED.
            int result = Wire.get(message.result, -1);
            // ALREADY_DID and ALREADY_AWARD are not treated as errors: they go on to build and
            // publish a SignInfo just as SUCCESS does.
            SignStatus status = toSignStatus(result);
            if (status == SignStatus.FAILED) {
                logger.e("request sign  error: result=" + result);
                publisher.publish(SignStatus.FAILED, null);
                return;
            }

            SignInfo signInfo = new SignInfo();
            // button_words has no default, so a missing field reaches byteStringToString as null.
            signInfo.buttonWords = byteStringToString(Wire.get(message.button_words, null));
            signInfo.peopleNum = Wire.get(message.people_num, 0L);
            signInfo.monthState = Wire.get(message.month_state, 0);
            // When the reply has no surprise-day list, surpriseDays stays null rather than empty,
            // so readers must check for null.
            if (message.surprise_days != null) {
                signInfo.surpriseDays = new int[message.surprise_days.size()];
                for (int i=0; i<message.surprise_days.size(); ++i) {
                    signInfo.surpriseDays[i] = message.surprise_days.get(i);
                }
            } else {
                logger.e("surprise days is null");
            }

            // Missing prize fields default to the empty ByteString.
            String prize = byteStringToString(Wire.get(message.prize, ByteString.EMPTY));
            String surprisePrize = byteStringToString(Wire.get(message.surprise_prize, ByteString.EMPTY));
            // A non-empty surprise prize wins: prize "10 coins" with surprise prize "skin" gives
            // hasSurprise true and prize "skin"; with an empty surprise prize, prize stays "10
            // coins".
            if (!TextUtils.isEmpty(surprisePrize)) {
                signInfo.hasSurprise  = true;
                signInfo.prize = surprisePrize;
            } else {
                signInfo.hasSurprise  = false;
                signInfo.prize = prize;
            }

            publisher.publish(status, signInfo);
        }

        /**
         * Result codes: 0 gives SUCCESS, 16 ALREADY_DID and 10002 ALREADY_AWARD; any other value,
         * including the -1 default, gives FAILED.
         */
        private SignStatus toSignStatus(int result) {
            SignStatus status;
            switch (result) {
                case 0:
                    status = SignStatus.SUCCESS;
                    break;
                case 16:
                    status = SignStatus.ALREADY_DID;
                    break;
                case 10002:
                    status = SignStatus.ALREADY_AWARD;
                    break;
                default:
                    status = SignStatus.FAILED;
                    break;
            }
            return status;
        }

    }

    /**
     *
     * 获取签到信息的协议封装
     *
     */
    private class GetDaysMessager extends
            SerialProtoMessager<Object, SimpleSignInfo, Boolean> {

        private GetDaysMessager() {
        }

        @Override
        public int getCommand() {
            return AMSProxyCmd.CMD_AMSPorxy.getValue();
        }

        @Override
        public int getSubCommand() {
            return AMSProxySubCmd.SubCmdGetDays.getValue();
        }

        @Override
        public byte[] buildRequestData(Object... params) {

            // Fills the same fields as SignInMessager.buildRequestData, from the same positional
            // parameters, but into a GetDaysReq.
            GetDaysReq.Builder builder = new GetDaysReq.Builder();

            int gameId = (Integer)params[0];
            String openID = (String) params[1];
            SSOAuthType ssoAuthType = (SSOAuthType) params[2];
            ClientPlatform clientPlatForm = (ClientPlatform) params[3];
            String gameNickname = (String) params[4];
            int gameAreaId = (Integer) params[5];
            String gameRoleId = (String) params[6];

            // 基本信息
            builder.game_id(gameId);
            builder.uuid(getUserId());
            builder.client_type(301);
            builder.acctype(getAuthType() == SSOAuthType.QQ ? "qq" : "wx");

            if (getAuthType() == SSOAuthType.QQ) {
                String ssoToken = getSessionKey();
                try {
                    builder.base_uin(Long.parseLong(ssoToken));
                } catch (Exception e) {
                    logger.e("buildRequestData: error parse uin: " + e);
                }
            }

            // 游戏签到信息
            builder.game_openid(openID );
            builder.game_areaid(gameAreaId);
            builder.game_nick_name(stringToByteString(gameNickname == null ? getUserId() : gameNickname));
            builder.gamearea_client_type(clientPlatForm == ClientPlatform.ANDROID ? 301 : 302);
            builder.gamearea_acctype(ssoAuthType == SSOAuthType.QQ ? "qq" : "wx");
            builder.gamearea_charac_roleid(gameRoleId);

            GetDaysReq message = builder.build();

            return message.toByteArray();
        }

        @Override
        public void parse(Object[] params, byte[] rsp,
                                  PBParser.ResultPublisher<SimpleSignInfo, Boolean> publisher)
                throws IOException {

            GetDaysRsp message = parseMessage(rsp, GetDaysRsp.class);

            // Both failure paths, a null message or a non-zero result, publish false with no info,
            // which messagerListener ignores.
            if (message == null) {
                logger.e("request sign error: null rsp");
                publisher.publish(false, null);
                return;
            }

            int result = Wire.get(message.result, -1);
            if (result != 0) {
                logger.e("request sign result=" + result);
                publisher.publish(false, null);
                return;
            }

            String buttonWords = byteStringToString(Wire.get(message.button_words, null));
            long people_num = Wire.get(message.people_num, 0L);
            // Only a today_state of exactly 1 counts as signed; a missing value defaults to -1 and
            // reads as not signed.
            int todayState = Wire.get(message.today_state, -1);
            // A missing month_state becomes -1 here, whereas the sign-in reply defaults it to 0.
            int monthState = Wire.get(message.month_state, -1);

            SimpleSignInfo simpleSignInfo = new SimpleSignInfo();
            simpleSignInfo.signedToday = todayState == 1;
            simpleSignInfo.buttonWords = buttonWords;
            simpleSignInfo.peopleNum = people_num;
            simpleSignInfo.monthState = monthState;

            publisher.publish(true, simpleSignInfo);
        }

    }



    /**
     *
     * 签到结果, 包括奖励和惊喜日期
     *
     */
    public static class SignInfo {
        /**
         * Null when the sign-in reply carried no surprise-day list.
         */
        public int[] surpriseDays;
        public String prize;
        public boolean hasSurprise;
        public String buttonWords;
        public long peopleNum;
        public int monthState;
    }

    /**
     *
     * 当前签到状态
     *
     */
    public static class SimpleSignInfo {
        /**
         * From the cache only this flag is set; from a successful query all four fields are.
         */
        public boolean signedToday;
        public String buttonWords;
        public long peopleNum;
        public int monthState;
    }

    /**
     * FAILED is the only status published without a SignInfo.
     */
    public enum SignStatus {
        SUCCESS, FAILED, ALREADY_DID, ALREADY_AWARD
    }

    public static interface OnSignListener extends
            OnProtoMessagerListener<Object, SignInfo, SignStatus> {
    }

    /**
     * Called synchronously inside requestSign with the cached state, and again later if the status
     * query succeeds.
     */
    public static interface OnSignStatusListener {
        /**
         * @param simpleSignInfo 当前签到状态，可能是从网络获取的实时状态，可能是缓存的状态
         */
        public void onStatusChanged(SimpleSignInfo simpleSignInfo);
    }
}
