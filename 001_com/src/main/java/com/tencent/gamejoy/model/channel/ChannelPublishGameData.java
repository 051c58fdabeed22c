/*
 * The game-data part of a channel post. It is copied from a TQueryGameDataNeedInfo and can be
 * passed on as a Parcelable or through Java serialization. writeToParcel and the Parcel
 * constructor handle the nine fields in the same order, which keeps them paired.
 */
package com.tencent.gamejoy.model.channel;

import PindaoProto.TQueryGameDataNeedInfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ChannelPublishGameData implements Parcelable, Serializable {
    public long gameId;
    public long areaId;
    public long roleId;
    public long roleType;
    public String gameAppId;
    public String gameUserOpenId;
    public int contentType;
    public int gameDataType;
    public int platId;
    
    
    public int describeContents() {
        return 0;
    }
    /**
     * Any change to field order or types here must be matched in the Parcel constructor, since a
     * Parcel gives values back strictly by position, with no names.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(gameId);
        dest.writeLong(areaId);
        dest.writeLong(roleId);
        dest.writeLong(roleType);
        dest.writeString(gameAppId);
        dest.writeString(gameUserOpenId);
        dest.writeInt(contentType);
        dest.writeInt(gameDataType);
        dest.writeInt(platId);
    }
    public static final Parcelable.Creator<ChannelPublishGameData> CREATOR = new ChannelPublishGameDataCreator();
    /**
     * Package-private, so only code in this package can rebuild an object from a Parcel.
     */
    ChannelPublishGameData(Parcel in) {
         gameId = in.readLong();
         areaId = in.readLong();
         roleId = in.readLong();
         roleType = in.readLong();
         gameAppId = in.readString();
         gameUserOpenId = in.readString();
         contentType = in.readInt();
         gameDataType = in.readInt();
         platId = in.readInt();
    }
    
    public ChannelPublishGameData()
    {
    }
    
    public ChannelPublishGameData(TQueryGameDataNeedInfo gameDataInfo)
    {
    	// With a null source, the numbers stay 0 and the strings stay null.
    	if(gameDataInfo != null)
    	{
    		gameId = gameDataInfo.gameId;
    		areaId = gameDataInfo.areaId;
    		roleId = gameDataInfo.roleId;
    		roleType = gameDataInfo.roleType;
    		gameAppId = gameDataInfo.gameAppId;
    		gameUserOpenId = gameDataInfo.gameUserOpenId;
    		contentType = gameDataInfo.contentType;
    		gameDataType = gameDataInfo.gameDataType;
    		platId = gameDataInfo.platId;
    	}
    }
}
