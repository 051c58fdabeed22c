/*
 * Parcelable video attached to a feed, built from the server's TFeedVideoInfo and convertible to
 * the player-side VideoInfo. Both constructors allocate cover, so toVideoInfo and writeToParcel
 * can reach cover.url without a null check unless a caller replaces it with null. isLocal decides
 * whether the converted video points at localSourceUrl.
 */
package com.tencent.gamejoy.model.feed;

import BelmeTec.TFeedVideoInfo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.gamejoy.model.video.VideoInfo;

public class FeedVideoInfo implements Parcelable
{

    public PictureUrl cover;

    public String videoId;

    public long fileSize;

    public int playTime;

    public int uploadTime;

    public String fileName;

    public String fileDesc;

    public int videoStatus;

    public int commentNum;

    public int likeNum;

    public int playNum;

    public int likeFlag;

    public String localSourceUrl;

    public boolean isLocal;

    public FeedVideoInfo()
    {
        cover = new PictureUrl();
    }

    public FeedVideoInfo( TFeedVideoInfo info )
    {
        cover = new PictureUrl();
        if ( info != null )
        {
            cover.url = info.cover;
            videoId = info.videoId;
            // The server's download URL is stored in localSourceUrl. With a null info, every field
            // stays at its default and only an empty cover exists.
            localSourceUrl = info.downUrl;
            fileSize = info.fileSize;
            playTime = info.playTime;
            uploadTime = info.uploadTime;
            fileName = info.fileName;
            fileDesc = info.fileDesc;
            videoStatus = info.videoStatus;
            commentNum = info.commentNum;
            likeNum = info.likeNum;
            playNum = info.playNum;
            likeFlag = info.likeFlag;
        }
    }

    public static VideoInfo toVideoInfo( FeedVideoInfo feedVideoInfo )
    {
        // Null input gives null rather than an empty VideoInfo.
        if ( feedVideoInfo == null )
        {
            return null;
        }
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.picUrl = feedVideoInfo.cover.url;
        videoInfo.videoId = feedVideoInfo.videoId;
        videoInfo.fileSize = feedVideoInfo.fileSize;
        videoInfo.playTime = feedVideoInfo.playTime;
        // uploadTime maps onto date, and further down likeFlag maps onto praiseFlag.
        videoInfo.date = feedVideoInfo.uploadTime;
        videoInfo.fileName = feedVideoInfo.fileName;
        videoInfo.fileDesc = feedVideoInfo.fileDesc;
        videoInfo.videoStatus = feedVideoInfo.videoStatus;
        videoInfo.commentNum = feedVideoInfo.commentNum;
        videoInfo.likeNum = feedVideoInfo.likeNum;
        videoInfo.playNum = feedVideoInfo.playNum;
        videoInfo.praiseFlag = feedVideoInfo.likeFlag;
        // Local videos get source type 0 and carry localSourceUrl. All others get type 2 and leave
        // the URL unset.
        if ( feedVideoInfo.isLocal )
        {
            videoInfo.videoSourceType = 0;
            videoInfo.localSourceUrl = feedVideoInfo.localSourceUrl;
        }
        else
        {
            videoInfo.videoSourceType = 2;
        }
        return videoInfo;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        // cover is written with flags 0 regardless of the caller's flags. isLocal ends the record
        // as 1 or 0, and readers must follow this exact order.
        out.writeParcelable( cover, 0 );
        out.writeString( videoId );
        out.writeString( localSourceUrl );
        out.writeLong( fileSize );
        out.writeInt( playTime );
        out.writeInt( uploadTime );
        out.writeString( fileName );
        out.writeString( fileDesc );
        out.writeInt( videoStatus );
        out.writeInt( commentNum );
        out.writeInt( likeNum );
        out.writeInt( playNum );
        out.writeInt( likeFlag );
        out.writeInt( isLocal ? 1 : 0 );
    }

    public static final Parcelable.Creator CREATOR = new FeedVideoInfoCreator();

    public static boolean isCoverEmpty( FeedVideoInfo feedVideoInfo )
    {
        // True when the video, its cover or the cover URL is missing; an empty string counts as
        // missing.
        if ( feedVideoInfo == null || feedVideoInfo.cover == null || TextUtils.isEmpty( feedVideoInfo.cover.url ) )
        {
            return true;
        }
        return false;
    }

}
