/*
 * Pairs a recommended user with the reason and match degree from the protocol's
 * TRecommendUserInfo. The db annotations mark how it is stored, and RecommendUserInfoCreator
 * restores it from a Parcel.
 */
package com.tencent.gamejoy.model.profile;

import TelreZo.TRecommendUserInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Encrypt;
import com.tencent.component.db.annotation.Id;

/**
 * 推荐用户信息
 * 
 */
public class RecommendUserInfo implements Parcelable {
    public static final Creator<RecommendUserInfo> CREATOR = new RecommendUserInfoCreator();

    /**
     * 用户ID
     */
    @Encrypt
    @Id(strategy = 1)
    private Long uin = 0L;

    /**
     * 推荐的原因Comment
     */
    @Encrypt
    @Column(name = "nn")
    String recommendReason = "";

    /**
     * 用户简单信息
     * 
     * @see SimpleUserInfo
     * */
    @Column
    SimpleUserInfo userInfo = null;

    /**
     * 匹配程度
     */
    public int matchDegree;

    public RecommendUserInfo() {
    }

    public RecommendUserInfo(TRecommendUserInfo tRecommendUserInfo) {
        super();
        this.recommendReason = tRecommendUserInfo.recommendReason;
        this.matchDegree = tRecommendUserInfo.matchDegree;
        // A missing nested user leaves userInfo null and uin 0. Otherwise uin is copied from that
        // nested record, so the stored id follows the user it describes.
        this.userInfo = tRecommendUserInfo.userInfo == null ? null : new SimpleUserInfo(tRecommendUserInfo.userInfo);
        this.uin = tRecommendUserInfo.userInfo == null ? 0L : tRecommendUserInfo.userInfo.uin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The Parcel holds the reason, then userInfo as a nested Parcelable, then matchDegree; the
        // creator must read the same sequence.
        dest.writeString(recommendReason);
        dest.writeParcelable(userInfo, 0);
        dest.writeInt(matchDegree);
    }

    /**
     * 获取用户ID
     */
    public Long getUin() {
        return uin;
    }

    /**
     * 获取推荐的原因Comment
     */
    public String getRecommendReason() {
        return recommendReason;
    }

    /**
     * 获取用户信息
     * 
     * @see SimpleUserInfo
     */
    public SimpleUserInfo getUserInfo() {
        return userInfo;
    }
}
