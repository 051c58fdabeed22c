/*
 * Holds one daily-active-user record: who the user is, which game, the date, the event source, the
 * account type and two 0/1 flags. It also provides column-name strings for the table annotation
 * and Integer codes for event sources and client type. The ten-argument constructor fills a record
 * ready for reporting. It sets event id, client type and client version itself, so callers supply
 * only identity, game, date, source, account and flags. Every field has a getter and setter, and
 * toString prints all fields except report_date, one per line, for logging.
 */
package com.tencent.gamemgc.model.report.dau;

import com.tencent.component.db.annotation.Table;

@Table(version = 1)
public class DauEntry {

    /**
     * Each column constant spells the same string as its field name, e.g. COLUME_REPORTDATE is
     * "report_date" for field report_date. Only six of the thirteen fields have such a constant.
     */
    public final static String COLUME_REPORTDATE = "report_date";

    public final static String COLUME_USER_UUID = "user_uuid";

    public final static String COLUME_GAME_INSTALL_FLAG = "game_install_flag";

    public final static String COLUME_SPECIAL_ZONE_FLAG = "special_zone_flag";

    public final static String COLUME_GAME_ID = "game_id";

    public final static String COLUME_DAU_EVENT_SRC = "dau_event_src";

    /**
     * ProtoReportDau reads neither this field nor user_openid when it builds the request. It fills
     * those request fields from its own getAccountId and getSessionKey instead.
     */
    private String user_uuid;

    private String user_openid;

    private int game_id;

    private String report_date;

    private int dau_event_src;

    private int dau_event_id;

    /**
     * Holds 1 or 2 per DauManager.toAccountType, or -1 when the login is neither SSOAuthType.QQ
     * nor SSOAuthType.WX. ProtoReportDau leaves the field out of the request when it is -1.
     */
    private int account_type;

    /**
     * Kept as a String, but ProtoReportDau runs Long.parseLong on it whenever it is non-empty. A
     * value that is not decimal digits therefore throws NumberFormatException during encoding.
     */
    private String user_qq;

    private String user_wx_openid;

    private int client_type;

    private int client_ver;

    /**
     * DauManager sets both flags to 1 or 0 from JumpMGCMgr.isZoneGame and isSoftDataGame for the
     * game's app id.
     */
    private int special_zone_flag;

    private int game_install_flag;

    /**
     * These are boxed Integers; assigning them to the int fields in the constructor unboxes them.
     */
    public static final Integer DEFAULT_DAU_EVENT_ID = 0;

    public static final Integer ANDROID_CLIENT_TYPE = 301;

    public static final Integer DEFAULT_DAU_EVENT_SRC = 0;

    /**
     * These are candidate values for dau_event_src. The shown code stores whatever eventSrc its
     * caller passes and never compares against these.
     */
    public static final Integer LAUNCH_NORMAL_EVENT_SRC = 1000;

    public static final Integer FROM_SYB_SEARCH = 10001;

    public static final Integer FROM_SYB_FAV = 10002;

    public static final Integer FROM_SYB_JOIN_TOPIC = 10003;

    public static final Integer FROM_SYB_MSG_CENTER = 10004;

    public static final Integer FROM_SYB_I_LOOKED = 10005;

    /**
     * Leaves every int at 0 and every String null, so client_type is 0 here rather than
     * ANDROID_CLIENT_TYPE.
     */
    public DauEntry() {

    }

    public DauEntry(String uuid, String openId, int gameId, String reportdate, int eventsrc,
                    int account_type, String qq, String wx, int special_zone_flag,
                    int game_install_flag) {
        super();
        this.user_uuid = uuid;
        this.user_openid = openId;
        this.game_id = gameId;
        this.report_date = reportdate;
        this.dau_event_src = eventsrc;
        this.dau_event_id = DEFAULT_DAU_EVENT_ID;
        this.account_type = account_type;
        this.user_qq = qq;
        this.user_wx_openid = wx;
        this.client_type = ANDROID_CLIENT_TYPE;
        // Client version is fixed in the constructor rather than passed in; setClient_ver can
        // replace it afterwards.
        this.client_ver = 9634;
        this.special_zone_flag = special_zone_flag;
        this.game_install_flag = game_install_flag;
    }

    public String getUser_openid() {
        return user_openid;
    }

    public void setUser_openid(String user_openid) {
        this.user_openid = user_openid;
    }

    public int getDau_event_id() {
        return dau_event_id;
    }

    public void setDau_event_id(int dau_event_id) {
        this.dau_event_id = dau_event_id;
    }

    public int getClient_type() {
        return client_type;
    }

    public void setClient_type(int client_type) {
        this.client_type = client_type;
    }

    public int getClient_ver() {
        return client_ver;
    }

    public void setClient_ver(int client_ver) {
        this.client_ver = client_ver;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getReport_date() {
        return report_date;
    }

    public void setReport_date(String report_date) {
        this.report_date = report_date;
    }

    public int getDau_event_src() {
        return dau_event_src;
    }

    public void setDau_event_src(int dau_event_src) {
        this.dau_event_src = dau_event_src;
    }

    public String getUser_qq() {
        return user_qq;
    }

    public void setUser_qq(String user_qq) {
        this.user_qq = user_qq;
    }

    public String getUser_wx_openid() {
        return user_wx_openid;
    }

    public void setUser_wx_openid(String user_wx_openid) {
        this.user_wx_openid = user_wx_openid;
    }

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public int getSpecial_zone_flag() {
        return special_zone_flag;
    }

    public void setSpecial_zone_flag(int special_zone_flag) {
        this.special_zone_flag = special_zone_flag;
    }

    public int getGame_install_flag() {
        return game_install_flag;
    }

    public void setGame_install_flag(int game_install_flag) {
        this.game_install_flag = game_install_flag;
    }

    @Override
    public String toString() {
        return "\nDauEntry{" + " user_uuid:" + user_uuid + "\n user_openid:" + user_openid
                + " \n game_id:" + game_id + " \n dau_event_src:" + dau_event_src
                + " \n dau_event_id:" + dau_event_id + " \n client_type:" + client_type
                + "\n client_ver:" + client_ver + " \n special_zone_flag:" + special_zone_flag
                + " \n game_install_flag:" + game_install_flag + " \n account_type:" + account_type
                + " \n user_qq:" + user_qq + " \n user_wx_openid:" + user_wx_openid + " }";
    }

}
