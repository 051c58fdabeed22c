/*
 * Creates feed views with their click listener and binds a BusinessFeedData to them, in a plain
 * and a profile variant. Binding walks the feed's cells in order. For each area with something to
 * show, it fetches the area, fills it through its setters and activates it. bindFeedView starts
 * with reset and ends with updateVisibility, so areas whose used flag is not set again during the
 * bind end up GONE. bindProfileFeedView calls show and updateAreaVisibility in the same places. A
 * null feed logs a debug line and hides the view.
 */
package com.tencent.gamejoy.ui.feed.common.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.model.feed.BusinessFeedData;
import com.tencent.gamejoy.model.feed.CellChatGroup;
import com.tencent.gamejoy.model.feed.CellCommentInfo;
import com.tencent.gamejoy.model.feed.CellCommonInfo;
import com.tencent.gamejoy.model.feed.CellContent;
import com.tencent.gamejoy.model.feed.CellInfomation;
import com.tencent.gamejoy.model.feed.CellLikeInfo;
import com.tencent.gamejoy.model.feed.CellSourceInfo;
import com.tencent.gamejoy.model.feed.FeedVideoInfo;
import com.tencent.gamejoy.model.feed.PictureItem;
import com.tencent.gamejoy.model.feed.PictureUrl;
import com.tencent.gamejoy.model.feed.User;

/**
 * feed view 构建类
 */
public class FeedViewBuilder {
    
    /**
     * 构建profile feed view
     */
    public static ProfileFeedView createProfileFeedView(Context context,
            FeedView.OnFeedElementClickListener elementClickListener) {
        ProfileFeedView feedView = new ProfileFeedView(context);
        feedView.setOnFeedElementClickListener(elementClickListener);
        return feedView;
    }
    
    /**
     * 绑定profile feedview
     */
    public static void bindProfileFeedView(Context context,
            ProfileFeedView feedView, BusinessFeedData feedData, boolean showUserInfo) {
        
        feedView.show();
        
        if (feedData != null) {
            feedView.setVisibility(View.VISIBLE);
            feedView.setFeedData(feedData);

            //内容
            CellContent cellContent = feedData.cellContent;
            if (cellContent != null) {
                String summary = cellContent.summary;
                FeedVideoInfo videoInfo = cellContent.video;
                // && binds tighter than ||, so this reads as (pictures present) or (video cover
                // present). A feed with no pictures but with a video cover still counts as having
                // a photo.
                boolean hasPhoto = cellContent.pictures != null && cellContent.pictures.size() > 0
                        || !FeedVideoInfo.isCoverEmpty(videoInfo);
                if (hasPhoto
                        || !TextUtils.isEmpty(summary)) {

                    ProfileFeedContent feedContent = (ProfileFeedContent) feedView
                            .getArea(ProfileFeedContent.class);

                    feedContent.setSummary(summary);
                    feedContent.setPictureItems(cellContent.pictures);
                    feedContent.setVideoInfo(videoInfo);
                    feedContent.activate();
                }
            }

            //转发信息
            String forwardTitle = null;
            String forwardSummary = null;
            PictureItem pictureItem = null;
            CellInfomation cellInfomation = feedData.infomation;
            if (cellInfomation != null) {
                forwardTitle = cellInfomation.title;
                forwardSummary = cellInfomation.summary;
                // A PictureItem is built whenever the information cell exists, even when its image
                // URL is null or empty. isMaxPicEmpty then decides whether that picture counts.
                PictureUrl pictureUrl = new PictureUrl(cellInfomation.imageUrl, 0,
                        0);
                pictureItem = new PictureItem();
                pictureItem.maxPic = pictureUrl;
            }
            // Chat-group data is used only when the information cell gave no title, no summary and
            // no picture. For example, a feed that has only a chat group named "G" gets "G" as its
            // forward title.
            if (TextUtils.isEmpty(forwardTitle)
                    && TextUtils.isEmpty(forwardSummary)
                    && PictureItem.isMaxPicEmpty(pictureItem)) {
                CellChatGroup cellChatGroup = feedData.cellChatGroup;
                if (cellChatGroup != null) {
                    forwardTitle = cellChatGroup.groupName;
                    forwardSummary = cellChatGroup.groupDesc;
                    PictureUrl pictureUrl = new PictureUrl(cellChatGroup.groupIcon, 0,
                            0);
                    pictureItem = new PictureItem();
                    pictureItem.maxPic = pictureUrl;
                }
            }

            // The forward area is filled when any one of the title, the summary or the picture is
            // present.
            if (!TextUtils.isEmpty(forwardTitle)
                    || !TextUtils.isEmpty(forwardSummary)
                    || !PictureItem.isMaxPicEmpty(pictureItem)) {
                
                ProfileFeedForwardContent feedForwardContent = (ProfileFeedForwardContent) feedView
                        .getArea(ProfileFeedForwardContent.class);
                
                feedForwardContent.setForwardSummary(forwardSummary);
                feedForwardContent.setForwardTitle(forwardTitle);
                feedForwardContent.setPictureItem(pictureItem);
                feedForwardContent.activate();
            }

            feedView.updateHeader(showUserInfo);

        } else {
            RLog.debug("FeedViewBuilder","setFeedViewData but feedData is null!");
            feedView.hide();
        }
        
        
        // Runs for null feeds too.
        feedView.updateAreaVisibility();
    }
    
    /**
     * 构建feed view
     */
    public static FeedView createFeedView(Context context,
            FeedView.OnFeedElementClickListener elementClickListener) {
        // The listener is set right after construction, so every area inflated later by
        // getOrCreateArea receives it.
        FeedView feedView = new FeedView(context);
        feedView.setOnFeedElementClickListener(elementClickListener);
        return feedView;
    }
    
    /**
     * 绑定feed view
     */
    public static void bindFeedView(Context context, FeedView feedView,
            BusinessFeedData feedData) {
        // reset comes first, so the used flags left by whichever feed this view showed before are
        // cleared.
        feedView.reset();
        
        if (feedData != null) {
            feedView.setVisibility(View.VISIBLE);
            feedView.setFeedData(feedData);
            
            // A non-null feed must provide common info, because its sourcePhone, feedTime and
            // isLocal fields are read directly below.
            CellCommonInfo cellCommonInfo = feedData.getCellCommonInfo();

            User user = feedData.user;

            // The title area is created for every non-null feed.
            FeedTitle title = (FeedTitle) feedView
                    .getOrCreateArea(FeedTitle.class);
            title.setUser(user);

            title.setFeedDeviceInfo(cellCommonInfo.sourcePhone);
            title.setFeedPostTime(cellCommonInfo.feedTime);
            title.activate();

            //内容 content
            CellContent cellContent = feedData.cellContent;
            if (cellContent != null) {
                String summary = cellContent.summary;
                String leftThumbTitle = null;
                String leftThumbSummary = null;
                String leftThumbUrl = null;
                // The left-thumb title, summary and image come from the information cell. They are
                // only considered when the feed also has a content cell.
                CellInfomation cellInfomation = feedData.infomation;
                if (cellInfomation != null) {
                    leftThumbTitle = cellInfomation.title;
                    leftThumbSummary = cellInfomation.summary;
                    leftThumbUrl = cellInfomation.imageUrl;
                }
                FeedVideoInfo videoInfo = cellContent.video;

                //没有内容不显示
                if (!FeedContent.isAllEmpty(summary, leftThumbTitle, leftThumbSummary, leftThumbUrl)
                        || !FeedVideoInfo.isCoverEmpty(videoInfo)) {
                    FeedContent feedContent = 
                        (FeedContent) feedView.getOrCreateArea(FeedContent.class);

                    feedContent.setSummary(summary);
                    feedContent.setLeftThumbSummary(leftThumbSummary);
                    feedContent.setLeftThumbTitle(leftThumbTitle);
                    feedContent.setLeftThumbUrl(leftThumbUrl);
                    feedContent.setPictureItems(cellContent.pictures);
                    feedContent.setVideoInfo(videoInfo);
                    feedContent.activate();
                }
            }

            //圈子
            CellChatGroup cellChatGroup = feedData.cellChatGroup;
            if (cellChatGroup != null) {
                // A chat group needs both a non-empty name and a positive id. Otherwise its area
                // is not activated and is hidden by updateVisibility.
                if (!TextUtils.isEmpty(cellChatGroup.groupName)
                        && cellChatGroup.groupId > 0) {
                    FeedChatGroup feedChatGroup = 
                        (FeedChatGroup) feedView.getOrCreateArea(FeedChatGroup.class);
                    
                    feedChatGroup.setChatGroup(cellChatGroup);
                    feedChatGroup.activate();
                }
            }

            CellLikeInfo cellLikeInfo = feedData.cellLikeInfo;
            // The operation area is created for every non-null feed, so the action bar always
            // appears.
            FeedOperation feedOperation = 
                (FeedOperation) feedView.getOrCreateArea(FeedOperation.class);
            CellSourceInfo sourceinfo = feedData.cellSourceInfo;
            if (sourceinfo != null) {
                feedOperation.setFeedSourceAppName(sourceinfo.sourceName);
            }
            if (cellLikeInfo != null) {
                feedOperation.setLiked(cellLikeInfo.isLiked);
            }
            // Local feeds get comment, like and more disabled. recycle, run from reset, restores
            // the flags to true, so other feeds shown in the same view keep them enabled.
            if (cellCommonInfo.isLocal) {
                feedOperation.setCommentEnable(false);
                feedOperation.setLikeEnable(false);
                feedOperation.setMoreOperationEnable(false);
            }
            feedOperation.setUser(user);
            feedOperation.activate();

            CellCommentInfo commentinfo = feedData.commentInfo;
            //没有内容不显示
            if (!FeedComment.isEmptyInfo(commentinfo, cellLikeInfo)) {
                FeedComment feedComment = (FeedComment)
                    feedView.getOrCreateArea(FeedComment.class);
                
                feedComment.setCommentInfo(commentinfo);
                feedComment.setLikeInfo(cellLikeInfo);
                feedComment.activate();
            }
        } else {
            // hide collapses the item; the reset at the start of the next bind makes it visible
            // again.
            RLog.debug("FeedViewBuilder", "setFeedViewData but feedData is null!");
            feedView.hide();
        }

        // Also runs for null feeds, hiding every area whose used flag is still false after reset.
        feedView.updateVisibility();

    }
}
