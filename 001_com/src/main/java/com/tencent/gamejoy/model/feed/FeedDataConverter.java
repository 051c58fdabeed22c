/*
 * Turns a server-side TFeedInfo into a BusinessFeedData. It builds a shared CellCommonInfo first,
 * then fills the content, media, information, chat-group, source, like and comment cells in turn.
 * Nested media and info blocks arrive as encoded byte arrays in multiPreviewInfo and are decoded
 * through decodeStruct, which returns null instead of throwing. Any other exception during
 * conversion is logged and turns the whole result into null, so callers get either a full feed or
 * none.
 */
package com.tencent.gamejoy.model.feed;

import BelmeTec.TFeedCommentInfo;
import BelmeTec.TFeedContent;
import BelmeTec.TFeedGroupInfo;
import BelmeTec.TFeedInfo;
import BelmeTec.TFeedPicList;
import BelmeTec.TFeedPicUrl;
import BelmeTec.TFeedPraiseInfo;
import BelmeTec.TFeedReplyInfo;
import BelmeTec.TFeedSourceInfo;
import BelmeTec.TFeedVideoInfo;
import BelmeTec.TFeedVideoList;
import BelmeTec.TSimpleContent;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.utils.WupTools;
import com.tencent.gamejoy.app.RLog;

import java.util.ArrayList;

public class FeedDataConverter
{
    public static BusinessFeedData toFeedData( TFeedInfo feedInfo )
    {
        // A null feed gives null without logging.
        if ( feedInfo == null )
        {
            return null;
        }
        BusinessFeedData data = null;
        try
        {
            data = new BusinessFeedData();
            CellCommonInfo commonInfo = new CellCommonInfo();
            // The 1000L factor makes the multiplication run in long arithmetic. For example, a
            // createTime of 1500000000 yields 1500000000000 rather than an overflowed int.
            commonInfo.feedTime = feedInfo.createTime * 1000L;
            commonInfo.flagged = false;
            // At this point feedId is still unset, so data.feedId is null. If the feed has no
            // content block, it stays null.
            data.setCommonInfo( commonInfo );

            TFeedContent feedContent = feedInfo.content;
            if ( feedContent != null )
            {
                CellContent cellContent = new CellContent();

                data.user = new User( feedContent.author );

                commonInfo.feedId = String.valueOf( feedContent.feedId );
                commonInfo.sourcePhone = feedContent.sourcePhone;
                commonInfo.feedType = feedContent.feedType;
                // Called again because feedId was only set just above, and setCommonInfo copies it
                // into data by value. Without this call data.feedId, the table key, would stay
                // null.
                data.setCommonInfo( commonInfo );

                cellContent.title = feedContent.title;
                cellContent.summary = feedContent.content;

                // Entries of multiPreviewInfo under keys 3 and 4 are decoded as picture and video
                // lists. A block that decodeStruct cannot decode comes back null and is skipped. A
                // value that is not a byte[] fails its cast here and reaches the outer catch.
                if ( feedContent.multiPreviewInfo != null )
                {
                    // 图片类型
                    TFeedPicList picListInfo = (TFeedPicList) decodeStruct( TFeedPicList.class,
                            (byte[]) feedContent.multiPreviewInfo.get( 3 ) );
                    // pictures is only assigned when the decoded list has at least one entry;
                    // otherwise it keeps its default.
                    if ( picListInfo != null && picListInfo.list != null && picListInfo.list.size() > 0 )
                    {

                        cellContent.pictures = new ArrayList();
                        for ( TFeedPicUrl item : (ArrayList<TFeedPicUrl>) picListInfo.list )
                        {
                            // Null entries are skipped, so pictures can hold fewer items than the
                            // server list.
                            if ( item != null )
                            {
                                cellContent.pictures.add( new PictureItem( item ) );
                            }
                        }
                    }
                    // 视频类型
                    TFeedVideoList videoListInfo = (TFeedVideoList) decodeStruct( TFeedVideoList.class,
                            (byte[]) feedContent.multiPreviewInfo.get( 4 ) );
                    // Only the first video of the list is used; any further entries are ignored.
                    if ( videoListInfo != null && videoListInfo.list != null && videoListInfo.list.size() > 0 )
                    {
                        TFeedVideoInfo videoInfo = (TFeedVideoInfo) videoListInfo.list.get( 0 );
                        if ( videoInfo != null )
                        {
                            cellContent.video = new FeedVideoInfo( videoInfo );
                        }
                    }
                }
                data.cellContent = cellContent;
                // data holds this same commonInfo object, so these later writes still show through
                // getCellCommonInfo without another setCommonInfo call.
                commonInfo.contentActionType = feedContent.contentActionType;
                commonInfo.contentActionUrl = feedContent.contentActionUrl;
                commonInfo.contentActionGameId = feedContent.contentActiongameId;
                
                // Keys 1 and 5 of the same map are decoded as a TSimpleContent and a
                // TFeedGroupInfo. Each cell is set only when its decoding gives a non-null result,
                // independently of the other.
                if ( feedContent.multiPreviewInfo != null )
                {
                    // 资讯类型
                    TSimpleContent infoContentInfo = (TSimpleContent) decodeStruct( TSimpleContent.class,
                            (byte[]) feedContent.multiPreviewInfo.get( 1 ) );
                    if ( infoContentInfo != null )
                    {
                        CellInfomation cellInfomation = new CellInfomation();
                        cellInfomation.content = infoContentInfo.content;
                        cellInfomation.title = infoContentInfo.title;
                        cellInfomation.picUrl = infoContentInfo.picUrl;
                        cellInfomation.actionUrl = infoContentInfo.actionURL;
                        cellInfomation.actionType = infoContentInfo.actionType;
                        data.infomation = cellInfomation;
                    }

                    // 群聊类型
                    TFeedGroupInfo groupInfo = (TFeedGroupInfo) decodeStruct( TFeedGroupInfo.class,
                            (byte[]) feedContent.multiPreviewInfo.get( 5 ) );
                    if ( groupInfo != null )
                    {
                        data.cellChatGroup = toChatGroup( groupInfo );
                    }
                }
                
                TFeedSourceInfo sourceInfo = feedContent.feedSourceInfo;
                // The source cell is copied field by field and left unset when the server sends
                // none.
                if ( sourceInfo != null )
                {
                    CellSourceInfo cellItem = new CellSourceInfo();
                    cellItem.sourceName = sourceInfo.sourceName;
                    cellItem.actionType = sourceInfo.actionType;
                    cellItem.actionUrl = sourceInfo.actionUrl;
                    cellItem.gameId = sourceInfo.gameId;
                    cellItem.sourceDesc = sourceInfo.sourceDesc;
                    data.cellSourceInfo = cellItem;
                }
                
            }

            // The like cell is always assigned, even without a content block, so likeCount and
            // isLiked come straight from the feed-level counters.
            CellLikeInfo likeInfo = new CellLikeInfo();
            likeInfo.likeCount = feedInfo.praiseCount;
            likeInfo.isLiked = feedInfo.havePraise;
            if ( feedInfo.feedPraiseInfos != null && feedInfo.feedPraiseInfos.size() > 0 )
            {
                for ( TFeedPraiseInfo info : (ArrayList<TFeedPraiseInfo>) feedInfo.feedPraiseInfos )
                {
                    if ( info != null )
                    {
                        // Relies on CellLikeInfo already holding a likers list; a null list
                        // would throw and the whole feed would be null.
                        likeInfo.likers.add( new User( info.praiserInfo ) );
                    }
                }
            }

            data.cellLikeInfo = likeInfo;

            ArrayList comments = feedInfo.feedCommentInfos;
            CellCommentInfo cellCommentInfo = new CellCommentInfo();
            // commentInfo stays unset when the server list is null. An empty list still yields a
            // cell with no comments.
            if ( comments != null )
            {
                ArrayList coms = new ArrayList();
                for ( TFeedCommentInfo comment : (ArrayList<TFeedCommentInfo>) comments )
                {
                    if ( comment != null )
                    {
                        // Only id, text and author are copied here; isDeleted and replyCount keep
                        // their defaults.
                        Comment com = new Comment();
                        com.commentId = comment.commentId;
                        com.content = comment.content;
                        com.commentUser = new User( comment.commentUserInfo );

                        if ( comment.replyInfos != null && comment.replyInfos.size() > 0 )
                        {
                            for ( TFeedReplyInfo info : (ArrayList<TFeedReplyInfo>) comment.replyInfos )
                            {
                                if ( info != null )
                                {
                                    Reply reply = new Reply();
                                    reply.replyId = info.replyId;
                                    reply.content = info.content;
                                    reply.replier = new User( info.replyerInfo );
                                    reply.atUser = new User( info.aterInfo );

                                    // replies is created lazily. A comment whose reply list is
                                    // null, empty or all null keeps replies null rather than an
                                    // empty list.
                                    if ( com.replies == null )
                                    {
                                        com.replies = new ArrayList();
                                    }
                                    com.replies.add( reply );
                                }
                            }
                        }
                        coms.add( com );
                    }
                }
                cellCommentInfo.comments = coms;
                // commentCount is the server's total rather than coms.size(), so the two need not
                // match.
                cellCommentInfo.commentCount = feedInfo.commentCount;

                data.commentInfo = cellCommentInfo;
            }
        }
        catch ( Exception e )
        {
            // Any exception is logged and discards the partly built feed, so callers never see a
            // half-filled result.
            RLog.d( "FeedDataConverter", e.getMessage(), e );
            data = null;
        }
        return data;
    }

    /**
     * Copies the group fields one to one; null input gives null.
     */
    public static CellChatGroup toChatGroup( TFeedGroupInfo groupInfo )
    {
        CellChatGroup result = null;
        if ( groupInfo != null )
        {
            result = new CellChatGroup();
            result.groupId = groupInfo.groupId;
            result.groupName = groupInfo.groupName;
            result.groupIntroduction = groupInfo.groupIntroduction;
            result.groupHeadUrl = groupInfo.groupHeadURL;
            result.relatedGameName = groupInfo.relatedGameName;
            result.memberDescription = groupInfo.memberDescription;
        }
        return result;
    }

    /**
     * Wraps WupTools.decodeWup so that a decode failure is logged and reported as null instead of
     * propagating to the caller.
     */
    public static JceStruct decodeStruct( Class clazz, byte[] buf )
    {
        JceStruct result = null;
        try
        {
            result = WupTools.decodeWup( clazz, buf );
        }
        catch ( Exception e )
        {
            RLog.d( "FeedDataConverter", e.getMessage(), e );
        }
        return result;
    }
}
