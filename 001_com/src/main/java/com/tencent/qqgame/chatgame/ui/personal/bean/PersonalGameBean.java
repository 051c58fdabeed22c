/*
 * Carries a game's name, package name, selected mode, list of modes and rank type between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.tencent.qqgame.chatgame.ui.personal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqgame.chatgame.ui.groupchart.bean.GameModelBean;

import java.util.ArrayList;

public class PersonalGameBean implements Parcelable {
    public String gameName;
    public String gamePkgName;
    public GameModelBean gameModel;
    public ArrayList gameModelList;
    public int rankType;

    public PersonalGameBean(String gameName, String gamePkgName, GameModelBean gameModel, ArrayList gameModelList,
            int rankType) {
        this.gameName = gameName;
        this.gameModel = gameModel;
        this.gameModelList = gameModelList;
        this.gamePkgName = gamePkgName;
        this.rankType = rankType;
    }

    /**
     * Reads string, string, parcelable, typed list, int; this must match writeToParcel field for
     * field, or every later value is read from the wrong position.
     */
    public PersonalGameBean(Parcel in) {
        this.gameName = in.readString();
        this.gamePkgName = in.readString();
        this.gameModel = in.readParcelable(GameModelBean.class.getClassLoader());
        // Rebuilds the list through GameModelBean.CREATOR, so the elements come back as
        // GameModelBean objects; on the write side, writeTypedList needs every element to be
        // Parcelable.
        this.gameModelList = in.createTypedArrayList(GameModelBean.CREATOR);
        this.rankType = in.readInt();
    }

    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gameName);
        dest.writeString(this.gamePkgName);
        dest.writeParcelable(this.gameModel, flags);
        dest.writeTypedList(this.gameModelList);
        dest.writeInt(this.rankType);
    }

    /**
     * Android looks up a static field named CREATOR to rebuild this type from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new PersonalGameBeanCreator();
}
