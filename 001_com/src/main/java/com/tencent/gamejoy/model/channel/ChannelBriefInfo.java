/*
 * A channel summary that can be stored as a table row keyed by pindaoId and sent through a Parcel.
 * For the Parcel, the channel info is turned into bytes by WupTools.encodeWup.
 */
package com.tencent.gamejoy.model.channel;

import PindaoProto.TPindaoBriefInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.utils.WupTools;
import com.tencent.gamejoy.model.OrderEntity;

@Table(version = 4)
public class ChannelBriefInfo extends OrderEntity implements Parcelable {
    @Id(strategy = 1)
    public long pindaoId;
    @Column
    public TPindaoBriefInfo tPindaoBriefInfo;
    @Column
    public int level;
    public ChannelBriefInfo()
    {
    	
    }
    /**
     * With a null channelInfo, pindaoId stays 0 and tPindaoBriefInfo stays null.
     */
    public ChannelBriefInfo(TPindaoBriefInfo channelInfo)
    {
    	if(channelInfo != null)
    	{
    		pindaoId = channelInfo.pindaoId;
    		tPindaoBriefInfo = channelInfo;
    	}
    }

    /**
     * With a null channelInfo, level also stays 0 and does not take the argument.
     */
    public ChannelBriefInfo(TPindaoBriefInfo channelInfo, int level)
    {
        if(channelInfo != null)
        {
            pindaoId = channelInfo.pindaoId;
            tPindaoBriefInfo = channelInfo;
            this.level = level;
        }
    }
    
	@Override
	public int describeContents() {
        return 0;
    }
    
	@Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel gets the id first, then an int byte count followed by the encoded bytes, or a
        // single 0 when encoding returns null. Any reader must take the values in this order.
        dest.writeLong(pindaoId);
        byte[] infoBytes = WupTools.encodeWup(tPindaoBriefInfo);
        if(infoBytes != null)
        {
        	dest.writeInt(infoBytes.length);
        	dest.writeByteArray(WupTools.encodeWup(tPindaoBriefInfo));
        }
        else
        {
        	dest.writeInt(0);
        }
        
    }
    
    public static final Parcelable.Creator<ChannelBriefInfo> CREATOR = new ChannelBriefInfoCreator();
}
