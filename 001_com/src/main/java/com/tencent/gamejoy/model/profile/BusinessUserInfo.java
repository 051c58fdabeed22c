/*
 * Holds one user's profile both as a database row and as a Parcelable, built from either of two
 * server responses. Both constructors copy the typed response fields, pull further values out of
 * the integer-keyed fieldValues map through the safeParse helpers and setValues, and turn the
 * constellation code and packed birthday into display text. They also wrap the recent-game,
 * visitor and outline lists in local model objects. When the profile is the logged-in user's, the
 * new-version flag is copied from the cached self profile held by MainLogicCtrl. Birthdays are
 * packed as year<<16|month<<8|day, and writeToParcel fixes the field order a reader must follow.
 */
package com.tencent.gamejoy.model.profile;

import TelreZo.TAccountInfo;
import TelreZo.TBodyGetFriendInfoResp;
import TelreZo.TBodyGetUserInfoV2Resp;
import TelreZo.TFriendInfoV2;
import TelreZo.TOutlineCount;
import TelreZo.TRecentPlayGameInfo;
import TelreZo.TRecentVistorInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.utils.ParcelUtil;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.global.utils.Tools;

import java.util.ArrayList;
import java.util.Map;

/**
 * 用户基本信息
 */
@Table(version = 5)
public class BusinessUserInfo implements Parcelable {

    public static class GENDER{
    }

    public static class RELATION{
    }

    public static class USER_VIP_TYPE{
    }

    public static class FROM_TYPE{
    }

    /**
     * 星座名字
     */
    private static final String[] horoscopes = {
            "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座",
            "射手座", "摩羯座"
    };

    /**
     * 每个月的星座分界日期，根据日期确定属于哪个星座
     */
    private static final int[] dates = {
            21, 20, 21, 21, 22, 22, 23, 24, 24, 24, 23, 22
    };

    /**
     * 用户QQ号(数据库存储时使用)
     */
    @Id(name = COLUMNS_UIN, strategy = 1)
    long uin;

    @Column
    String nickName;

    @Column
    String sybAccount;

    @Column
    String defaultSybAccount;

    /**
     * Both constructors overwrite this with safeParseInt of key 400, which gives -1 when that key
     * is missing or not numeric.
     */
    @Column
    int needConfirm = 0;

    /**
     * Stays true unless the profile belongs to the logged-in user and a cached self profile
     * exists, in which case a constructor copies that cached value.
     */
    @Column
    boolean needNewVersionInform = true;
    /**
     * 性别
     */
    @Column
    int gender;

    /**
     * 年龄
     */
    @Column
    int age;

    /**
     * 头像地址
     */
    @Column
    String avatarUrl;

    /**
     * 等级
     */
    @Column
    int gameLevel;

    /**
     * 游戏vip类型
     */
    @Column
    int gameVipType;

    /**
     * 累计登陆天数
     */
    @Column
    String totalLoginDays;

    /**
     * 连续登陆天数
     */
    @Column
    String continuousLoginDays;

    /**
     * 在线总时长
     */
    @Column
    String totalOnlineTime;

    /**
     * Filled by setValues from key 101; the level total comes from key 103 and totalScore from key
     * 102, each -1 when unparsable.
     */
    @Column
    int currentLevelGainedScore;

    @Column
    int currentLvelTotalScore;

    @Column
    int totalScore;

    /**
     * 玩过的游戏总数
     */
    @Column
    String totalPlayedGames;

    /**
     * 在好友中的排位
     */
    @Column
    String rankInFriends;

    @Column
    String provence;

    @Column
    String city;
    /**
     * 背景图片
     */
    @Column
    String mBgUrl;
    /**
     * 组名
     */
    @Column
    String mGroupName;
    /**
     *个性签名
     */
    @Column
    String mFeeling;

    /**
     * 星座,说明用，用于界面显示
     */
    @Column
    String mConstellation;

    /**
     * 生日,用于界面显示
     */
    @Column
    String mbirthday;

    /**
     * 生日,用于数据库存储
     */
    @Column
    private long birthdayNum;

    /**
     * The friend-response constructor stores relationType plus one, and the user-info constructor
     * stores 0.
     */
    @Column
    int mRelationWithCurUin;

    /**
     * Derived by formatVip: 1 for blue, 2 for red, 0 for neither.
     */
    @Column
    int mVipWithCurUin=0;

    @Column
    int mFollowRelationType;

    @Column
    String BigFaceUrl;

    /**
     * Parsed from keys 302 and 303 with default 0; isBlueVip and isRedVip treat any nonzero value
     * as set, while formatVip only reacts to exactly 1.
     */
    @Column
    int mBlueVipValue=0;

    @Column
    int mRedVipValue=0;

    @Column
    int feedLimitFlag;

    /**
     * The constructors fill this with RecentPlayGameInfo objects, and the two lists below with
     * RecentVistorInfo and OutlineCount objects; each stays null when the response list is null.
     */
    @Column
    ArrayList recentPlayGameInfos;

    @Column
    ArrayList recentVistorInfos;

    @Column
    ArrayList outlineCounts;

    @Column
    FeedLatestSimpleInfo feedLatestInfo;

    /**
     * Set to System.currentTimeMillis() at the end of each response constructor, so it records
     * when the profile was built and stays 0 for an empty response.
     */
    @Column(name = COLUMNS_UPDATE_TIME)
    long lastUpdateTime;

    @Column
    int mFansNum;
    int mFollowNum = -1;

    @Column
    String mVipReason;

    /**
     * The creator must read back fields in exactly the order writeToParcel writes them.
     */
    public static final Creator CREATOR = new BusinessUserInfoCreator() ;

    public static final String COLUMNS_UIN = "cuin";

    public static final String COLUMNS_UPDATE_TIME = "last_update";

    /**
     * Kept as the response object; writeToParcel flattens it into a byte array through ParcelUtil.
     */
    @Column
    TAccountInfo accoutInfo=null;

    public BusinessUserInfo() {
    }

    /**
     * Builds a friend's profile; a null response or null friendInfo leaves every field at its
     * default.
     */
    public BusinessUserInfo(TBodyGetFriendInfoResp resp){
        if (resp!=null){
            TFriendInfoV2 info = resp.friendInfo;
            if (info !=null){
                // Missing account info yields empty strings rather than null for both account
                // names.
                if (info.accoutInfo!=null){
                    sybAccount=info.accoutInfo.sybAccount;
                    defaultSybAccount=info.accoutInfo.defaultSybAccount;

                }else{
                    sybAccount ="";
                    defaultSybAccount="";
                }
                uin = info.uin;
                nickName = info.qqNickName;
                gender = info.gender;
                age = info.age;
                avatarUrl = info.face;
                gameLevel = info.level;
                gameVipType = info.gameVipType;
                // fieldValues is dereferenced directly, so the response must carry a non-null map
                // here.
                provence = info.fieldValues.get(5);
                city = info.fieldValues.get(6);
                mBgUrl = info.fieldValues.get(212);
                mGroupName=info.fieldValues.get(214);
                mFeeling = info.fieldValues.get(211);
                mConstellation = info.fieldValues.get(213);
                // The raw value is a numeric code; it is replaced by the name, or by an empty
                // string when the code is absent or unknown.
                mConstellation = translate2Constellation(mConstellation);
                mbirthday = info.fieldValues.get(10);
                // The raw value is a packed birthday number; an unparsable one becomes 0, which
                // formats as an empty string.
                mbirthday = formatBirthday(safeParseLong(mbirthday));
                mRelationWithCurUin= info.relationType+1;
                BigFaceUrl = info.fieldValues.get(13);
                needConfirm = safeParseInt(info.fieldValues.get(400));
                BusinessUserInfo selfInfo = null;
                // The login uin and cached self profile are fetched up front so the new-version
                // flag can be copied below only for the user's own profile.
                long loginSybId = MainLogicCtrl.sybLoginManager.getLoginUin();
                selfInfo = MainLogicCtrl.userInfoService.getSelfUserInfo(null);
                // Default 0 makes a missing or malformed key count as not VIP.
                mBlueVipValue = Tools.tryParseInt(info.fieldValues.get(302), 0);
                mRedVipValue = Tools.tryParseInt(info.fieldValues.get(303), 0);
                mVipWithCurUin=formatVip(mBlueVipValue,mRedVipValue);
                mFollowRelationType=info.followRelationType;
                mFansNum = info.myFansCnt;
                mVipReason = info.fieldValues.get(215);
                if(uin==loginSybId&&selfInfo!=null){
                    needNewVersionInform = MainLogicCtrl.userInfoService.getSelfUserInfo(null).getNeedNewVersionInfo();
                }
                feedLimitFlag=safeParseInt(info.fieldValues.get(304));
                // Fills the login, online-time, score and rank statistics from the same map.
                setValues(info.fieldValues);

                if(info.recentGameInfos!=null){
                    ArrayList games = new ArrayList() ;
                    for(TRecentPlayGameInfo game : info.recentGameInfos){
                        games.add(new RecentPlayGameInfo(game)) ;
                    }
                    recentPlayGameInfos = games ;
                }

                if(info.recentVistorInfo!=null){
                    ArrayList vistors = new ArrayList();
                    for(TRecentVistorInfo vistor : info.recentVistorInfo){
                        vistors.add(new RecentVistorInfo(vistor)) ;
                    }
                    setRecentVistorInfos(vistors);
                }
                if (info.accoutInfo!=null) {
                    accoutInfo = info.accoutInfo;

                }else {
                    accoutInfo = null;
                }

                if(info.vecOutLineV2!=null){
                    ArrayList outlines = new ArrayList() ;
                    for(TOutlineCount tcount : info.vecOutLineV2){
                        OutlineCount outline = new OutlineCount(tcount);
                        // Entries whose converted typeName is null are dropped instead of stored.
                        if(outline.typeName==null){
                            continue;
                        }
                        outlines.add(outline);
                    }
                    setOutlineCounts(outlines);
                }

                lastUpdateTime=System.currentTimeMillis();
                FeedLatestSimpleInfo tFeed = new FeedLatestSimpleInfo(info.feedInfo);
                feedLatestInfo=tFeed;

            }
        }
    }

    /**
     * Builds a profile from the user-info response; unlike the friend constructor it sets the
     * relation to 0, leaves mFollowRelationType unset and reads the self profile through
     * getSelfUserInfoOpt(false, null).
     */
    public BusinessUserInfo(TBodyGetUserInfoV2Resp resp) {
        if(resp!=null){

            uin = resp.uin;
            nickName = resp.qqNickName;
            if (resp.accoutInfo!=null){
                sybAccount=resp.accoutInfo.sybAccount;
                defaultSybAccount=resp.accoutInfo.defaultSybAccount;
            }else{
                sybAccount ="";
                defaultSybAccount="";
            }
            gender = resp.gender;
            age = resp.age;
            avatarUrl = resp.face;
            gameLevel = resp.level;
            gameVipType = resp.gameVipType;
            // fieldValues must be non-null, as it is dereferenced without a check.
            provence = resp.fieldValues.get(5);
            city = resp.fieldValues.get(6);
            mBgUrl = resp.fieldValues.get(212);
            mGroupName=resp.fieldValues.get(214);
            mFeeling = resp.fieldValues.get(211);
            mConstellation = resp.fieldValues.get(213);
            mConstellation = translate2Constellation(mConstellation);
            mbirthday = resp.fieldValues.get(10);
            mbirthday = formatBirthday(safeParseLong(mbirthday));
            mRelationWithCurUin= 0;
            BigFaceUrl = resp.fieldValues.get(13);
            needConfirm = safeParseInt(resp.fieldValues.get(400));
            BusinessUserInfo selfInfo = null;
            long loginSybId = MainLogicCtrl.sybLoginManager.getLoginUin();
            selfInfo = MainLogicCtrl.userInfoService.getSelfUserInfoOpt(false,null);
            mBlueVipValue=Tools.tryParseInt(resp.fieldValues.get(302), 0);
            mRedVipValue=Tools.tryParseInt(resp.fieldValues.get(303),0);
            mVipWithCurUin=formatVip(mBlueVipValue,mRedVipValue);
            mFansNum = resp.myFansCnt;
            mVipReason = resp.fieldValues.get(215);
            if(uin==loginSybId&&selfInfo!=null){
                // Only reached when this profile is the logged-in user's and a cached self profile
                // was found.
                needNewVersionInform = selfInfo.getNeedNewVersionInfo();
            }
            feedLimitFlag=safeParseInt(resp.fieldValues.get(304));
            setValues(resp.fieldValues);

            if(resp.recentPlayGames!=null){
                ArrayList games = new ArrayList() ;
                for(TRecentPlayGameInfo game : resp.recentPlayGames){
                    games.add(new RecentPlayGameInfo(game)) ;
                }
                recentPlayGameInfos = games ;
            }

            if(resp.recentVistorInfo!=null){
                ArrayList vistors = new ArrayList();
                for(TRecentVistorInfo vistor : resp.recentVistorInfo){
                    vistors.add(new RecentVistorInfo(vistor)) ;
                }
                setRecentVistorInfos(vistors);
            }

            if(resp.vecOutLineV2!=null){
                ArrayList outlines = new ArrayList() ;
                for(TOutlineCount tcount : resp.vecOutLineV2){
                    OutlineCount outline = new OutlineCount(tcount);
                    if(outline.typeName==null){
                        continue;
                    }
                    outlines.add(outline);
                }
                setOutlineCounts(outlines);
            }
            if (resp.accoutInfo!=null) {
                accoutInfo = resp.accoutInfo;

            }else {
                accoutInfo = null;
            }
            lastUpdateTime=System.currentTimeMillis();
            FeedLatestSimpleInfo tFeed = new FeedLatestSimpleInfo(resp.feedInfo);
            feedLatestInfo=tFeed;

        }
    }

    /**
     * 将服务器返回的星座编号转为星座名字
     */
    private String translate2Constellation(String str){
        // Server codes start at Aquarius: "3" maps to 金牛座, while null gives an empty string and a
        // non-numeric string parses to -1 and falls to the default.
        String result="";
        if (str==null){
            return result;
        }
        int code=safeParseInt(str);
        switch (code){
            case 0:
                result="水瓶座";
                break;
            case 1:
                result="双鱼座";
                break;
            case 2:
                result="牡羊座";
                break;
            case 3:
                result="金牛座";
                break;
            case 4:
                result="双子座";
                break;
            case 5:
                result="巨蟹座";
                break;
            case 6:
                result="狮子座";
                break;
            case 7:
                result="处女座";
                break;
            case 8:
                result="天秤座";
                break;
            case 9:
                result="天蝎座";
                break;
            case 10:
                result="射手座";
                break;
            case 11:
                result="魔羯座";
                break;
            default:
                result="";
                break;
            }
        return result;
    }

    /**
     * 设置从map中获取的值
     * @param map
     */
    private void setValues(Map map){
        if(map!=null){
            totalLoginDays = getFromFields(204,map);
            continuousLoginDays = getFromFields(202,map);
            // The raw value is seconds and is converted to milliseconds; a missing key parses to
            // -1, giving -1000.
            long onlineTime=safeParseInt((String) map.get(205))*1000L;
            // Any positive time up to one minute is shown as "1", so a user with 30 seconds online
            // never shows zero.
            if (onlineTime>0 && onlineTime<=60*1000){
                totalOnlineTime="1";
            }else{
                // Otherwise minutes are rounded: 90 seconds gives 90000 ms, 1.5 minutes, and 2;
                // the -1000 of a missing key rounds to 0.
                totalOnlineTime =DateUtil.formatDuration(Math.round((onlineTime*1.0f)/(60*1000)));
            }
            rankInFriends = getFromFields(208,map);
            currentLevelGainedScore=safeParseInt((String) map.get(101));
            currentLvelTotalScore=safeParseInt((String) map.get(103));
            totalScore=safeParseInt((String) map.get(102));
            totalPlayedGames = getFromFields(209,map);
        }
    }

    /**
     * Keys are Integer objects; a null map, missing key or null value all yield an empty string.
     */
    private String getFromFields(Integer key,Map map){
        if(map!=null){
            String result = (String)map.get(key);
            if(result!=null){
                return result;
            }
        }
        return "";
    }

    public int getUserFlag() {
        int flag = 0;
        if(isBlueVip()){
            flag = flag | 1;
        }

        if(isRedVip()) {
            flag = flag | 0;
        }
        return flag;
    }

    /**
     * Returns -1 on null or malformed input, since Integer.parseInt throws NumberFormatException
     * and the catch keeps the default.
     */
    public static int safeParseInt(String data) {
        int value = -1;
        try {
            value = Integer.parseInt(data);
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Returns 0 on null or malformed input.
     */
    public static Long safeParseLong(String data) {
        Long value = 0L;
        try {
            value = Long.parseLong(data);
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Any nonzero integer counts as true: "2" gives true, "0" and "abc" give false.
     */
    public static boolean safeParseBoolean(String data) {
        boolean value = false;
        try {
            if(Integer.parseInt(data)==0){
                value= false;
            }else{
                value=true;
            }
        } catch (Exception e) {

        }
        return value;
    }

    public long getUin() {
        return uin;
    }

    public void setUin(long uin) {
        this.uin = uin;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public String getAccount() {
        return sybAccount;
    }

    public void setAccount(String Account) {
        this.sybAccount = Account;
    }
    public String getDefaultSybAccount() {
        return defaultSybAccount;
    }

    public void setDefaultSybAccount(String Account) {
        this.defaultSybAccount = Account;
    }
    public boolean getNeedNewVersionInfo(){
        return needNewVersionInform;
    }
    public void setNeedNewVersionInfo(boolean Value){
        needNewVersionInform =Value;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getGameLevel() {
        return gameLevel;
    }

    public void setGameLevel(int gameLevel) {
        this.gameLevel = gameLevel;
    }

    public int getGameVipType() {
        return gameVipType;
    }

    public void setGameVipType(int gameVipType) {
        this.gameVipType = gameVipType;
    }

    public String getTotalLoginDays() {
        return totalLoginDays;
    }

    public void setTotalLoginDays(String totalLoginDays) {
        this.totalLoginDays = totalLoginDays;
    }

    public String getContinuousLoginDays() {
        return continuousLoginDays;
    }

    public void setContinuousLoginDays(String continuousLoginDays) {
        this.continuousLoginDays = continuousLoginDays;
    }

    public String getTotalOnlineTime() {
        return totalOnlineTime;
    }

    public void setTotalOnlineTime(String totalOnlineTime) {
        this.totalOnlineTime = totalOnlineTime;
    }

    public int getCurrentLevelGainedScore(){
        return currentLevelGainedScore;
    }
    public void setCurrentLevelGainedScore(int score){
        currentLevelGainedScore=score;
    }
    public int getCurrentLvelTotalScore(){
        return currentLvelTotalScore;
    }
    public void setCurrentLvelTotalScore(int score){
        currentLvelTotalScore=score;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public String getRankInFriends() {
        return rankInFriends;
    }

    public void setRankInFriends(String rankInFriends) {
        this.rankInFriends = rankInFriends;
    }

    public ArrayList getRecentPlayGameInfos(){
        return recentPlayGameInfos ;
    }

    public void setRecentPlayGameInfos(ArrayList recentPlayGameInfos){
        this.recentPlayGameInfos = recentPlayGameInfos ;
    }

    public String getTotalPlayedGames() {
        return totalPlayedGames;
    }
    /**
     * 资料生成时的时间
     */
    public long getLastUpdateTime(){
        return lastUpdateTime;
    }

    public int getFeedLimitFlag() {
        return feedLimitFlag;
    }

    public void setFeedLimitFlag(int feedLimitFlag) {
        this.feedLimitFlag = feedLimitFlag;
    }

    /**
     * 是否频道超级管理员（可处理任何频道的话题）。资料回包里没有这一项，所以总是否
     */
    public boolean isChannelSuperManager() {
        return false;
    }

    public boolean isVip(){
        // The non-short-circuit | evaluates both checks; the result equals ||.
        return (isBlueVip()|isRedVip());
    }
    public boolean isBlueVip(){
        return mBlueVipValue!=0;
    }
    public boolean isRedVip(){
        return mRedVipValue!=0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 持久化对象，以便IPC使用
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 这里的各属性写的顺序与CREATOR的时候读初始化顺序必须一致

        dest.writeLong(uin);
        dest.writeString(nickName);
        dest.writeString(sybAccount);
        dest.writeString(defaultSybAccount);
        dest.writeInt(gender);
        dest.writeInt(age);
        dest.writeString(avatarUrl);
        dest.writeInt(gameLevel);
        dest.writeInt(gameVipType);
        dest.writeString(totalLoginDays);
        dest.writeString(continuousLoginDays);
        dest.writeString(totalOnlineTime);
        dest.writeString(totalPlayedGames);
        dest.writeInt(currentLevelGainedScore);
        dest.writeInt(currentLvelTotalScore);
        dest.writeInt(totalScore);
        dest.writeString(rankInFriends);
        dest.writeList(recentPlayGameInfos) ;
        dest.writeLong(lastUpdateTime);
        dest.writeString(provence);
        dest.writeString(city);
        dest.writeString(mBgUrl);
        dest.writeString(mGroupName);
        dest.writeString(mFeeling);
        dest.writeString(mConstellation);
        dest.writeString(mbirthday);
        dest.writeList(recentVistorInfos);
        dest.writeString(BigFaceUrl);
        dest.writeInt(mRelationWithCurUin);
        dest.writeInt(needConfirm);
        // Encodes true as 0 and false as 1, so the creator must decode with the same mapping.
        dest.writeInt(needNewVersionInform?0:1);
        dest.writeList(outlineCounts);
        dest.writeInt(feedLimitFlag);
        dest.writeInt(mBlueVipValue);
        dest.writeInt(mRedVipValue);
        dest.writeInt(mVipWithCurUin);
        dest.writeInt(mFollowRelationType);
        dest.writeParcelable(feedLatestInfo,0);
        // accoutInfo is written as a byte array from ParcelUtil rather than as a Parcelable.
        dest.writeByteArray(ParcelUtil.toByteArray(accoutInfo));
        dest.writeInt(mFansNum);
        // mFollowNum and birthdayNum are not written, so they do not survive a parcel round trip.
        dest.writeString(mVipReason);
    }
    public String getProvence() {
        return provence;
    }

    public void setProvence(String provence) {
        this.provence = provence;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
    public String getBgUrl() {
        return mBgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.mBgUrl = bgUrl;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public void setGroupName(String groupName) {
        this.mGroupName = groupName;
    }
    public String getFeeling() {
        return mFeeling;
    }

    public void setFeeling(String feeling) {
        this.mFeeling = feeling;
    }

    public String getConstellation() {
        return mConstellation;
    }

    public String getBirthday() {
        return mbirthday;
    }

    public long getBirthdayLong() {
        return birthdayNum;
    }

    public void setBirthday(int year, int month, int day) {
        // Packs the date, stores the number and derives the constellation from it, keeping the
        // three birthday fields consistent.
        long value=combineBirthday(year, month, day);
        birthdayNum=value;
        mConstellation =getConstellation(value);

        // An all-zero date clears the display text; other dates are not zero-padded, so January 5,
        // 2000 becomes "2000-1-5".
        if (year==0 && month==0 && day==0){
            mbirthday = "";
        }else{
            mbirthday = year + "-" + month + "-" + day;
        }
    }

    public String getConstellation(long birthday) {
        String Constellation="";
        // Month comes from bits 8 to 15 and day from bits 0 to 7; the year bits are ignored.
        int month = (int) ((birthday & 0xFF00) >> 8);
        int date =  (int) (birthday & 0xFF);
        if (month > 12 || month < 1) {
            return Constellation;
        }

        /* * mbirthday: month must be 1~12 */
        if (date < dates[month - 1]) {
            month = month - 1;
        }

        // The table has 13 entries with 摩羯座 at both ends, so January 5 (index 0) and December 25
        // (index 12) both give 摩羯座.
        Constellation = horoscopes[month];
        return Constellation;
    }
    public int getRelationType(){
        return mRelationWithCurUin;

    }
    public void setRelationType(int val){
        mRelationWithCurUin=val;
    }

    public int getVipType(){
        return mVipWithCurUin;
    }

    public void setVipType(int val){
        mVipWithCurUin=val;
    }

    public int getmFollowRelationType(){
        return mFollowRelationType;
    }

    public void setmFollowRelationType(int val){
        mFollowRelationType=val;
    }

    public FeedLatestSimpleInfo getFeedLatestInfo(){
        return feedLatestInfo;
    }

    public void setFeedLatestInfo(FeedLatestSimpleInfo feed){
        feedLatestInfo=feed;
    }


    /**
     * 生日,用于界面显示
     */
    public String formatBirthday(long value){

        // Unpacks year<<16|month<<8|day: 1990-5-3 is packed as (1990<<16)|(5<<8)|3 and formats
        // back to "1990-5-3".
        long year = (value & ~0xFFFFL) >> 16;
        long month = (value & 0xFF00) >> 8;
        long date = (value & 0xFF);
        // If any part is 0, including the 0 from a failed parse, an empty string is returned.
        if (year==0 || month==0 || date==0){
            return "";
        }
        return year + "-" + month + "-" + date;
    }

    /**
     * 蓝vip为1，否则红vip为2，都不是为0
     */
    private int formatVip(int bluevip,int redVip){
        // Blue takes priority: blue 1 with red 1 gives 1, blue 2 with red 1 gives 2, and only the
        // exact value 1 counts.
        int result=0;
        if (bluevip==1){
            result=1;
        }else if(redVip==1){
            result=2;
        }
        return result;
    }

    /**
     * 生日按 年<<16|月<<8|日 合成一个数值
     */
    private long combineBirthday(int year, int month, int day){
        // The result is an int widened to long; month and day must each fit in 8 bits or they
        // spill into the neighbouring field.
        int result=(year<<16)|(month<<8)|day;
        return result;
    }

    public ArrayList getRecentVistorInfos() {
        return recentVistorInfos;
    }

    public void setRecentVistorInfos(ArrayList recentVistorInfos) {
        this.recentVistorInfos = recentVistorInfos;
    }

    public String getBigFaceUrl() {
        return BigFaceUrl;
    }

    public void setBigFaceUrl(String BigFaceUrl) {

        this.BigFaceUrl = BigFaceUrl;
    }
    public int getNeedConfirm(){
        return needConfirm;
    }
    public void setNeedConfirm(int value){
        needConfirm=value;
    }

    public ArrayList getOutlineCounts() {
        return outlineCounts;
    }

    public void setOutlineCounts(ArrayList outlineCounts) {
        this.outlineCounts = outlineCounts;
    }
    public TAccountInfo getAccoutInfo(){
        return accoutInfo;
    }

    public void setAccoutInfo(TAccountInfo data){
        accoutInfo=data;
    }
    public int getFansNum(){
        return mFansNum;
    }

    /**
     * -1: none of this version's profile answers carries the follow count (they have myFansCnt only).
     */
    public int getMyFollowCnt(){
        return mFollowNum;
    }

    public void setFansNum(int data){
        mFansNum=data;
    }
    public String getVipReason(){
        return mVipReason;
    }

    public void setVipReason(String data){
        mVipReason=data;
    }

    public static class OPERATE_TYPE{
    }


}
