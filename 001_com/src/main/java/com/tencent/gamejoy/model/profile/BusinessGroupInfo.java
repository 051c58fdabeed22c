/*
 * Holds one QQ friend group (id, name and sort position) as a database row and as a Parcelable,
 * filled from a server TQQFriendGroup.
 */
package com.tencent.gamejoy.model.profile;

import TelreZo.TQQFriendGroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Encrypt;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(version = 1)
public class BusinessGroupInfo implements Parcelable
{
    @Id(strategy = 1)
    @Encrypt
    public int groupId;
    
    @Column(name= "nn")
    @Encrypt
    public String groupName;
    
    @Column
    public int groupSortId;
    
    // creator
    public static final Parcelable.Creator<BusinessGroupInfo> CREATOR = new BusinessGroupInfoCreator();
    
    public BusinessGroupInfo()
    {
    }
    
    public BusinessGroupInfo(TQQFriendGroup tInfo)
    {
        // A null server group leaves the id and sort position at 0 and the name null.
        if (null != tInfo)
        {
            groupId = tInfo.groupId;
            groupName = tInfo.groupName;
            groupSortId = tInfo.groupSortId;
        }
        
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes the id, the name and then the sort id, so whatever reads this Parcel must take
        // them in that order.
        dest.writeInt(groupId);
        dest.writeString(groupName);
        dest.writeInt(groupSortId);
    }
    
}
