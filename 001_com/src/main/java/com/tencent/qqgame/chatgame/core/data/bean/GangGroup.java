/*
 * Models one chat group as a database row keyed by gangGroupId, and passes it between Android
 * components as a Parcelable. Instances come from four sources: a full group response, a brief
 * listing entry that leaves members and forums empty, a Parcel, or a shallow copy of another
 * group. The Parcel constructor and writeToParcel must read and write the same fields in the same
 * order. mergeGroup folds a newer snapshot of the same group into an existing one through the
 * typed merge helpers, so partial data does not wipe known values. Equality and hashing depend on
 * gangGroupId alone.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import TelreZo.TForumItem;

import BelbeRa.TBodyGetGroupRsp;
import BelbeRa.TGroupBaseInfo;
import BelbeRa.TGroupBriefInfo;
import BelbeRa.TGroupUserInfo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.basedata.ForumItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Table(name = "GangGroup", version = 56)
public class GangGroup implements Parcelable, Cloneable {

    private static final String TAG = GangGroup.class.getSimpleName();

    private static final boolean ISTEST = false;

    /**
     * Android's Parcelable contract looks up a static field with exactly this name to rebuild
     * instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new GangGroupCreator();
    /**
     * Primary key of the table; equals and hashCode also look only at this id.
     */
    @Id(name = "gangGroupId", strategy = 1)
    public long gangGroupId;
    @Column
    public String headUrl;
    @Column
    public String backgroundUrl;
    @Column
    public String groupName;
    @Column
    public String relativeGame;
    @Column
    public String relativeGamePackageName;
    @Column
    public String relativeGameIconUrl;
    @Column
    public String annoucement;
    @Column
    public String birthDate;
    @Column
    public long gangOwner;
    @Column
    public byte[] localHeadData = new byte[0];
    @Column
    public List chatMembers = new ArrayList();
    @Column
    public int newMessageNotify = 0; // 是否接收新消息提示
    @Column
    public int allowRecommend = 0;// 是否允许推荐
    @Column
    public String chatInfoId;

    @Column
    public int genderPercent = 0;

    @Column
    public int newMemeberCount = 0;
    @Column
    public int memberCount = 0;


    @Column
    public int validate = 2;
    @Column
    public String forumUrl;
    @Column
    public int maxMemberNum = 0;
    @Column
    public List forumList = new ArrayList();
    @Column
    public int mRevRank = 0;
    @Column
    public String mRevRankModelName;
    /**
     * 群主
     */
    @Column
    public GangUserInfo owner;

    /**
     * 用户是否在组中
     */
    @Column
    public boolean mIsContainSelf;
    @Column
    public int mLevel;
    @Column
    public boolean mHasSignedInToday;

    public boolean isContainSelf() {
        return mIsContainSelf;
    }

    /**
     * Not marked as a column, but it is carried through the Parcel, the copy constructor and
     * mergeGroup.
     */
    public int mPosition = 0;

    public GangGroup() {
    }

    /**
     * Shared by both network constructors to turn a creation time given in seconds into a
     * minute-resolution string in the device's default time zone.
     */
    private static SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * groupInfo, its relatedGame and its memberList are dereferenced without checks, so all must
     * be present.
     */
    public GangGroup(TBodyGetGroupRsp info) {
        TGroupBaseInfo groupinfo = info.groupInfo;

        this.gangGroupId = groupinfo.id;
        this.headUrl = groupinfo.face;
        this.backgroundUrl = groupinfo.cover;
        this.groupName = groupinfo.name;
        this.relativeGame = groupinfo.relatedGame.gameName;
        this.relativeGamePackageName = groupinfo.relatedGame.gamePkgName;
        this.relativeGameIconUrl = groupinfo.relatedGame.iconUrl;
        this.annoucement = groupinfo.desc;
        // Multiplying by 1000L converts seconds to milliseconds in long arithmetic; for example
        // 86400 becomes 86400000, one day after the epoch.
        this.birthDate = dataFormat.format(new Date(groupinfo.createTime * 1000L));
        this.gangOwner = groupinfo.owner;
        this.validate = groupinfo.joinVerifyFlag;
        this.forumUrl = groupinfo.forumUrl;
        this.maxMemberNum = groupinfo.maxMemberNum;
        this.mIsContainSelf = groupinfo.amIInGroup;
        this.mLevel = groupinfo.level;
        this.mHasSignedInToday = groupinfo.currUserHasSignedInToday;

        // Forum items are optional in the response; when they are absent, forumList stays empty.
        if (groupinfo.vForumItem != null) {
            for (Object val : groupinfo.vForumItem) {
                ForumItem item = new ForumItem((TForumItem) val);
                forumList.add(item);
            }
        }
        if (groupinfo.groupOwnerInfo != null) {
            owner = new GangUserInfo(groupinfo.groupOwnerInfo, gangGroupId);
        }
        this.newMemeberCount = groupinfo.newMemberNum;
        this.genderPercent = groupinfo.malePercent;
        // Each raw entry is cast to TGroupUserInfo and tagged with this group's id, so member rows
        // keyed by uin and gangId stay separate per group.
        for (Object userinfo : groupinfo.memberList) {
            GangUserInfo usr = new GangUserInfo((TGroupUserInfo) userinfo, gangGroupId);
            chatMembers.add(usr);
        }
        this.newMessageNotify = groupinfo.newsFlag;
        this.allowRecommend = groupinfo.recommendFlag;
        this.chatInfoId = groupinfo.dialogId;

        this.memberCount = groupinfo.totalMemberNum;
        this.mRevRank = groupinfo.rank;
        this.mRevRankModelName = groupinfo.rankName;
    }

    /**
     * Members, forums, notification flags, background, forum URL and dialog id keep their defaults
     * here. info.owner must be non-null because both gangOwner and the owner record read it.
     */
    public GangGroup(TGroupBriefInfo info) {
        this.gangGroupId = info.id;
        this.gangOwner = info.owner.uid;
        this.groupName = info.name;
        this.relativeGame = info.relatedGame.gameName;
        this.relativeGamePackageName = info.relatedGame.gamePkgName;
        this.relativeGameIconUrl = info.relatedGame.iconUrl;

        this.birthDate = dataFormat.format(new Date(info.createTime * 1000L));
        this.annoucement = info.desc;
        this.headUrl = info.face;
        this.owner = new GangUserInfo(info.owner, gangGroupId);
        this.genderPercent = info.genderRatio;
        this.newMemeberCount = info.newMemberNum;
        this.memberCount = info.memberNum;
        this.validate = info.joinVerifyFlag;
        this.maxMemberNum = info.maxMemberNum;

        this.mIsContainSelf = info.amIInGroup;
        this.mRevRank = info.rank;
        this.mRevRankModelName = info.rankName;
        this.mLevel = info.level;
        this.mHasSignedInToday = info.currUserHasSignedInToday;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A change on one side must be
     * mirrored on the other, or every later field is read from the wrong position.
     */
    public GangGroup(Parcel parcel) {
        this.gangGroupId = parcel.readLong();
        this.headUrl = parcel.readString();
        // The length written just before the bytes sizes the buffer, which must match the length
        // readByteArray finds in the Parcel.
        this.localHeadData = new byte[parcel.readInt()];
        parcel.readByteArray(this.localHeadData);
        this.backgroundUrl = parcel.readString();
        this.groupName = parcel.readString();
        this.relativeGame = parcel.readString();
        this.relativeGameIconUrl = parcel.readString();
        this.relativeGamePackageName = parcel.readString();
        this.annoucement = parcel.readString();
        this.birthDate = parcel.readString();
        this.gangOwner = parcel.readLong();
        this.chatMembers = parcel.createTypedArrayList(GangUserInfo.CREATOR);
        this.newMessageNotify = parcel.readInt();
        this.allowRecommend = parcel.readInt();
        this.chatInfoId = parcel.readString();

        this.genderPercent = parcel.readInt();
        this.newMemeberCount = parcel.readInt();
        this.memberCount = parcel.readInt();
        this.validate = parcel.readInt();
        this.forumUrl = parcel.readString();

        // Appends into the already empty forumList instead of creating a new list.
        parcel.readTypedList(forumList, ForumItem.CREATOR);
        maxMemberNum = parcel.readInt();

        owner = parcel.readParcelable(GangUserInfo.class.getClassLoader());
        mRevRank = parcel.readInt();
        mRevRankModelName = parcel.readString();
        // Booleans travel as ints, with 1 for true, matching writeToParcel.
        if (parcel.readInt() == 1)
            this.mIsContainSelf = true;
        else
            this.mIsContainSelf = false;
        mLevel = parcel.readInt();
        mHasSignedInToday = (parcel.readInt() == 1);
        mPosition = parcel.readInt();
    }

    /**
     * Copies field by field. chatMembers, forumList, owner and localHeadData are shared
     * references, so changing one copy's lists also changes the other's. A null argument leaves
     * every field at its default.
     */
    public GangGroup(GangGroup chatInfo) {
        if (chatInfo != null) {
            this.allowRecommend = chatInfo.allowRecommend;
            this.annoucement = chatInfo.annoucement;
            this.backgroundUrl = chatInfo.backgroundUrl;
            this.birthDate = chatInfo.birthDate;
            this.chatInfoId = chatInfo.chatInfoId;
            this.chatMembers = chatInfo.chatMembers;
            this.gangGroupId = chatInfo.gangGroupId;
            this.gangOwner = chatInfo.gangOwner;
            this.groupName = chatInfo.groupName;
            this.headUrl = chatInfo.headUrl;
            this.localHeadData = chatInfo.localHeadData;
            this.newMessageNotify = chatInfo.newMessageNotify;
            this.relativeGame = chatInfo.relativeGame;
            this.relativeGameIconUrl = chatInfo.relativeGameIconUrl;
            this.relativeGamePackageName = chatInfo.relativeGamePackageName;
            this.owner = chatInfo.owner;
            this.genderPercent = chatInfo.genderPercent;
            this.newMemeberCount = chatInfo.newMemeberCount;
            this.memberCount = chatInfo.memberCount;
            this.validate = chatInfo.validate;
            this.forumUrl = chatInfo.forumUrl;
            this.forumList = chatInfo.forumList;
            this.maxMemberNum = chatInfo.maxMemberNum;
            this.mRevRank = chatInfo.mRevRank;
            this.mRevRankModelName = chatInfo.mRevRankModelName;
            this.mIsContainSelf = chatInfo.mIsContainSelf;
            mLevel = chatInfo.mLevel;
            mHasSignedInToday = chatInfo.mHasSignedInToday;
            mPosition = chatInfo.mPosition;
        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves; for id 5 the result
        // is 31 * 1 + 5 = 36.
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (gangGroupId ^ (gangGroupId >>> 32));

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        GangGroup other = (GangGroup) obj;
        if (gangGroupId != other.gangGroupId) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "[" + gangGroupId + "," + groupName + "," + relativeGame + "," + annoucement + "," + birthDate + "," + gangOwner + "," + chatMembers + ","
                + newMessageNotify + "," + allowRecommend + "," + chatInfoId
                + "," + validate + "," + forumUrl + "," + forumList + "," + maxMemberNum
                + "," + mRevRank + "," + mRevRankModelName + "," + mIsContainSelf + "," + mLevel + "," + mHasSignedInToday
                + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        parcel.writeLong(this.gangGroupId);
        parcel.writeString(this.headUrl);
        parcel.writeInt(this.localHeadData.length);
        parcel.writeByteArray(this.localHeadData);
        parcel.writeString(this.backgroundUrl);
        parcel.writeString(this.groupName);
        parcel.writeString(this.relativeGame);
        parcel.writeString(this.relativeGameIconUrl);
        parcel.writeString(this.relativeGamePackageName);
        parcel.writeString(this.annoucement);
        parcel.writeString(this.birthDate);
        parcel.writeLong(this.gangOwner);
        parcel.writeTypedList(this.chatMembers);
        parcel.writeInt(this.newMessageNotify);
        parcel.writeInt(this.allowRecommend);
        parcel.writeString(this.chatInfoId);

        parcel.writeInt(this.genderPercent);
        parcel.writeInt(this.newMemeberCount);
        parcel.writeInt(this.memberCount);
        parcel.writeInt(this.validate);
        parcel.writeString(this.forumUrl);
        parcel.writeTypedList(this.forumList);
        parcel.writeInt(this.maxMemberNum);
        parcel.writeParcelable(owner, arg1);
        parcel.writeInt(mRevRank);
        parcel.writeString(mRevRankModelName);

        parcel.writeInt(mIsContainSelf ? 1 : 0);
        parcel.writeInt(mLevel);
        parcel.writeInt(mHasSignedInToday ? 1 : 0);
        parcel.writeInt(mPosition);
    }

    /**
     * Returns this for chaining, and group must be non-null. Strings keep the current value when
     * the incoming one is empty or equal, numbers ignore negative incoming values, and booleans
     * always take the incoming value. A group with a different id only logs an error and changes
     * nothing.
     */
    public GangGroup mergeGroup(GangGroup group) {
        if (gangGroupId == group.gangGroupId) {
            headUrl = merge(headUrl, group.headUrl);
            backgroundUrl = merge(backgroundUrl, group.backgroundUrl);
            groupName = merge(groupName, group.groupName);
            relativeGame = merge(relativeGame, group.relativeGame);
            relativeGameIconUrl = merge(relativeGameIconUrl, group.relativeGameIconUrl);
            relativeGamePackageName = merge(relativeGamePackageName, group.relativeGamePackageName);
            annoucement = merge(annoucement, group.annoucement);
            birthDate = merge(birthDate, group.birthDate);
            gangOwner = merge(gangOwner, group.gangOwner);

            if (group.chatMembers != null && group.chatMembers.size() > 0) {
                chatMembers = group.chatMembers;
            }

            // Skipped when both groups share one list object, as after the copy constructor;
            // clearing first would otherwise empty the source before addAll. A null incoming list
            // leaves this list empty.
            if (forumList != group.forumList) {
                forumList.clear();
                if (group.forumList != null) {
                    forumList.addAll(group.forumList);
                }
            }

            // The guard keeps an empty incoming id from replacing the current one, even when the
            // current one is also empty and merge would otherwise return the incoming null.
            if (!TextUtils.isEmpty(group.chatInfoId)) {
                chatInfoId = merge(chatInfoId, group.chatInfoId);
            }

            newMessageNotify = merge(newMessageNotify, group.newMessageNotify);
            allowRecommend = merge(allowRecommend, group.allowRecommend);

            genderPercent = merge(genderPercent, group.genderPercent);

            newMemeberCount = merge(newMemeberCount, group.newMemeberCount);
            memberCount = merge(memberCount, group.memberCount);

            validate = merge(validate, group.validate);
            maxMemberNum = merge(maxMemberNum, group.maxMemberNum);
            mRevRank = merge(mRevRank, group.mRevRank);
            mRevRankModelName = merge(mRevRankModelName, group.mRevRankModelName);

            mIsContainSelf = merge(mIsContainSelf, group.mIsContainSelf);
            mLevel = merge(mLevel, group.mLevel);
            mHasSignedInToday = merge(mHasSignedInToday, group.mHasSignedInToday);
            mPosition = merge(mPosition, group.mPosition);

        } else {
            LogUtil.e(TAG, "can not merge for different group id");
        }
        return this;
    }

    /**
     * Current "a" with incoming "" or "a" keeps "a", and incoming "b" gives "b". An empty current
     * value always takes the incoming one, even null.
     */
    private String merge(String s1, String s2) {
        if (!TextUtils.isEmpty(s1) && (TextUtils.isEmpty(s2) || s1.equals(s2))) {
            return s1;
        }
        return s2;
    }

    /**
     * A negative incoming value counts as unknown and keeps the old one, while zero is a real
     * value: old 7 with latest -1 stays 7, and with latest 0 becomes 0.
     */
    private long merge(long old, long latest) {
        if (latest < 0) {
            return old;
        }
        return latest;
    }

    /**
     * Same rule as the long version: only a negative latest keeps the old value.
     */
    private int merge(int old, int latest) {
        if (latest < 0) {
            return old;
        }
        return latest;
    }

    /**
     * The old value is ignored, so a false from a brief or partial copy overwrites true.
     */
    private boolean merge(boolean old, boolean latest) {
        return latest;
    }

    /**
     * True when the stored owner id equals the id returned by PluginConstant.getUin().
     */
    public boolean isManager() {
        return gangOwner == PluginConstant.getUin();
    }

}
