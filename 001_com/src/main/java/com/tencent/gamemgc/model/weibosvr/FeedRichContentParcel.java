/*
 * Converts a post's rich content, made of a type, a text and a list of pictures, between the
 * protobuf FeedRichContent, its serialized okio ByteString form and Android Parcels.
 * fromByteString parses the bytes and passes the result to fromFeedRichContent. toByteString goes
 * the other way through toFeedRichContent, writing each PicInfo url as a pic_id. Parse failures
 * end in a null result rather than an exception.
 */
package com.tencent.gamemgc.model.weibosvr;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.gamemgc.activity.topic.PicInfo;
import com.tencent.gamemgc.framework.dataaccess.pb.ProtoUtils;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.mgcproto.richcontent.FeedRichContent;
import com.tencent.mgcproto.richcontent.RcPicInfo;
import com.tencent.mgcproto.richcontent.RichContentType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public class FeedRichContentParcel implements Parcelable {
    private int type = RichContentType.RCT_FEED.getValue();
    private String content;
    private List<PicInfo> picInfos; // picture list

    private FeedRichContentParcel() {}

    /**
     * Reads in the same order writeToParcel writes: type, then content, then the picture list.
     * picInfos is a new list that readList fills, so the field is non-null after unparceling.
     */
    FeedRichContentParcel(Parcel in) {
                this.type = in.readInt();
                this.content = (String) in.readValue(String.class.getClassLoader());
                this.picInfos = new ArrayList<PicInfo>();
                in.readList(this.picInfos, PicInfo.class.getClassLoader());
    }

    /**
     * type keeps the RCT_FEED default. The list is stored as given, without a copy, and may be
     * null.
     */
    public FeedRichContentParcel(String content, List<PicInfo> picInfos) {
        this.content = content;
        this.picInfos = picInfos;
    }

    /**
     * Returns null for null input. A missing type becomes 0, replacing the RCT_FEED default. A
     * missing pic_info leaves picInfos null, while an empty pic_info gives an empty list. Each
     * RcPicInfo becomes a PicInfo built from its id, width and height.
     */
    public static FeedRichContentParcel fromFeedRichContent(FeedRichContent feedRichContent) {
        if (feedRichContent == null) {
            return null;
        }

        FeedRichContentParcel feedRichContentParcel = new FeedRichContentParcel();
        feedRichContentParcel.type = BaseProxy.intOr(feedRichContent.type, 0);
        feedRichContentParcel.content = BaseProxy.toUtf8String(feedRichContent.content);
        if (null!=feedRichContent.pic_info)
        {
            feedRichContentParcel.picInfos= new ArrayList<PicInfo>();
            for(int index=0;index<feedRichContent.pic_info.size();index++)
            {
                PicInfo picInfo=new PicInfo(feedRichContent.pic_info.get(index).pic_id,
                        feedRichContent.pic_info.get(index).pic_width,
                        feedRichContent.pic_info.get(index).pic_height);
                feedRichContentParcel.picInfos.add(picInfo);
            }
        }
        return feedRichContentParcel;
    }

    /**
     * Null bytes give null. Bytes that fail to parse are logged with printStackTrace and leave
     * feedRichContent null, so fromFeedRichContent also returns null for them.
     */
    public static FeedRichContentParcel fromByteString(ByteString bytes) {
        FeedRichContentParcel feedRichContentParcel = null;
        if (bytes!=null)
        {
            FeedRichContent feedRichContent=null;
            try{
                feedRichContent= ProtoUtils.parseFrom(bytes.toByteArray(),FeedRichContent.class);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            feedRichContentParcel=fromFeedRichContent(feedRichContent);
        }
        return feedRichContentParcel;
    }

    /**
     * Does the reverse of fromFeedRichContent: each PicInfo url becomes pic_id, together with its
     * width and height. pic_info is left unset when picInfos is null.
     */
    public FeedRichContent toFeedRichContent() {
        FeedRichContent.Builder builder = new FeedRichContent.Builder();
        builder = builder.type(type);
        builder = builder.content(BaseProxy.toByteString(content));
        if(picInfos != null){
            List<RcPicInfo> rcPicInfos = new ArrayList<RcPicInfo>();
            for(int index=0; index < picInfos.size(); index++){
                RcPicInfo.Builder rcPicInfoBuilder = new RcPicInfo.Builder();
                rcPicInfoBuilder.pic_id(picInfos.get(index).getUrl());
                rcPicInfoBuilder.pic_width(picInfos.get(index).getWidth());//picture width
                rcPicInfoBuilder.pic_height(picInfos.get(index).getHeight());
                rcPicInfos.add(rcPicInfoBuilder.build());
            }
            builder.pic_info(rcPicInfos);
        }

        FeedRichContent feedRichContent = builder.build();

        return feedRichContent;
    }

    /**
     * Serializes the result of toFeedRichContent; fromByteString reads this form back.
     */
    public ByteString toByteString() {
        FeedRichContent feedRichContent = toFeedRichContent();
        return ByteString.of(feedRichContent.toByteArray());
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<PicInfo> getPicInfos() {
        return picInfos;
    }

    public void setPicInfos(List<PicInfo> picInfos) {
        this.picInfos = picInfos;
    }

    /**
     * False both for a null list and for an empty one.
     */
    public boolean hasPicInfos() {
        return picInfos != null && !picInfos.isEmpty();
    }

    @Override
    public String toString() {
        StringBuilder picInfoLog = new StringBuilder();
        if (picInfos != null) {
            // Prints the count and then the joined items; two pictures give "[2][a, b]", where a
            // and b are each PicInfo's toString. Nothing is printed when picInfos is null.
            picInfoLog.append(String.format("[%d][%s]", picInfos.size(), TextUtils.join(", ", picInfos)));
        }

        return String.format("{type = %d, content = %s, picInfos = %s}", type, content, picInfoLog);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor.
        dest.writeInt(type);
        dest.writeValue(content);
        dest.writeList(picInfos);
    }

    public static final Parcelable.Creator<FeedRichContentParcel> CREATOR
            = new Parcelable.Creator<FeedRichContentParcel>() {
        public FeedRichContentParcel createFromParcel(Parcel source) {
            return new FeedRichContentParcel(source);
        }

        public FeedRichContentParcel[] newArray(int size) {
            return new FeedRichContentParcel[size];
        }
    };


}
