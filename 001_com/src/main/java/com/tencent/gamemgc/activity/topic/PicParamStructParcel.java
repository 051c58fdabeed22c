/*
 * Converts the commentsvr PicParamStruct message (a base URL, a list of picture choices and a
 * default URL) into a Parcelable copy and back again. fromPicParamStruct builds one from a message
 * and toPicParamStruct rebuilds a message. writeToParcel and the Parcel constructor move it
 * between components. Every constructor and fromPicParamStruct keep urlBase non-null, falling back
 * to "".
 */
package com.tencent.gamemgc.activity.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mgcproto.commentsvr.PicParamStruct;
import com.tencent.mgcproto.commentsvr.SinglePicInfo;

import java.util.ArrayList;
import java.util.List;

public class PicParamStructParcel implements Parcelable {

    public static final Creator<PicParamStructParcel> CREATOR = new PicParamStructParcelCreator();
    private String urlBase = "";
    /**
     * Null when the object is built from a default path alone or from a message without pic_infos.
     */
    private List<SinglePicInfoParcel> choices;
    private String defaultUrl;

    private PicParamStructParcel() {
    }

    private PicParamStructParcel(Parcel in) {
        String tStr = (String) in.readValue(String.class.getClassLoader());
        this.urlBase = tStr == null ? "" : tStr;
        this.choices = new ArrayList<SinglePicInfoParcel>();
        // readList fills the list created just above. A null list written by writeList reads back
        // as empty, so null choices become an empty list after a Parcel round trip.
        in.readList(this.choices, SinglePicInfoParcel.class.getClassLoader());
        this.defaultUrl = (String) in.readValue(String.class.getClassLoader());
    }

    public PicParamStructParcel(String defaultPath) {
        // Only a default path: an empty base and no choices.
        this("", null, defaultPath);
    }

    public PicParamStructParcel(String urlBase, List<SinglePicInfoParcel> choices, String defaultPath) {
        this.urlBase = urlBase == null ? "" : urlBase;
        // Keeps the caller's list itself, so later changes by the caller show up here.
        this.choices = choices;
        this.defaultUrl = defaultPath;
    }

    public static PicParamStructParcel fromPicParamStruct(PicParamStruct origin) {
        if (origin == null) {
            return null;
        }

        PicParamStructParcel result = new PicParamStructParcel();

        // 记录根路径
        result.urlBase = origin.pic_url_base == null ? "" : origin.pic_url_base;

        // 记录每个模板
        if (origin.pic_infos != null) {
            result.choices = new ArrayList<SinglePicInfoParcel>();
            for (int i = 0; i < origin.pic_infos.size(); i++) {
                // Entries for which fromSinglePicInfo returns null are dropped, so choices can be
                // shorter than pic_infos.
                SinglePicInfoParcel tInfo = SinglePicInfoParcel.fromSinglePicInfo(origin.pic_infos.get(i));
                if (tInfo != null) {
                    result.choices.add(tInfo);
                }
            }
        }

        // 记录默认图片
        result.defaultUrl = origin.default_url;

        return result;
    }

    public PicParamStruct toPicParamStruct() {
        List<SinglePicInfo> cs = null;
        // A null choices list stays null in the built message. A non-null list is converted entry
        // by entry, and each entry must be non-null.
        if (choices != null) {
            cs = new ArrayList<SinglePicInfo>();
            for (int i = 0; i < choices.size(); i++) {
                cs.add(choices.get(i).toSinglePicInfo());
            }
        }
        return new PicParamStruct.Builder()
                .pic_url_base(urlBase)
                .pic_infos(cs)
                .default_url(defaultUrl)
                .build();
    }

    @Override
    public String toString() {
        return "PicParamStructParcel{" +
                "urlBase='" + urlBase + '\'' +
                ", choices=" + choices +
                ", defaultUrl='" + defaultUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (urlBase, choices, defaultUrl) must match the read order in the Parcel
        // constructor.
        dest.writeValue(this.urlBase);
        dest.writeList(this.choices);
        dest.writeValue(this.defaultUrl);
    }

    static class PicParamStructParcelCreator implements android.os.Parcelable.Creator<PicParamStructParcel> {
        @Override
        public PicParamStructParcel createFromParcel(android.os.Parcel in) {
            return new PicParamStructParcel(in);
        }

        @Override
        public PicParamStructParcel[] newArray(int size) {
            return new PicParamStructParcel[size];
        }
    }
}
