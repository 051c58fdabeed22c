/*
 * Handles the actions a channel feed card reports, and the items picked from the shared
 * ChannelActionSheet. onClick dispatches card actions by code to the detail screen, the action
 * sheet, sharing, likes, events or following. showActionSheet builds the sheet's item keys from
 * the viewer's role: channel owner or feed admin, super manager, author or other. The on*
 * callbacks then call the channel managers and record a statistics event with the feed's 1-based
 * position. The context must be an Activity (for the sheet) and a TActivity (for statistics).
 */
package com.tencent.gamejoy.ui.channel.flows;

import TelreZo.TInfomation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.business.channel.information.ChannelInfoManager;
import com.tencent.gamejoy.business.channel.publish.ChannelFakeFeedsManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.cards.ICard;
import com.tencent.gamejoy.ui.channel.ChannelActionSheet;
import com.tencent.gamejoy.ui.channel.detail.ChannelDetailActivity;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeManager;
import com.tencent.gamejoy.ui.channel.home.model.ChannelHomeInfo;
import com.tencent.gamejoy.ui.channel.praise.PraiseHelper;
import com.tencent.gamejoy.ui.channel.recommond.ChannelRecommandDailyDialog;
import com.tencent.gamejoy.ui.circle.friendDynamic.views.CardFooter;
import com.tencent.gamejoy.ui.circle.friendDynamic.views.HeartView;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.share.ShareActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public class ChannelFeedItemClickListenerImpl  implements ChannelActionSheet.onActionClickLinstener, ChannelFeedsAdapter.OnViewClickLister {

    static final String TAG = ChannelFeedItemClickListenerImpl.class.getSimpleName();
    /**
     * Cast to Activity in the constructor and to TActivity for every statistics report.
     */
    Context context = null;
    /**
     * One sheet is reused for every feed, and its showing flag blocks opening it twice.
     */
    private ChannelActionSheet actionSheet = null;
    /**
     * Passed to followChannel, and null until setManagerCallback is called.
     */
    BaseModuleManager.ManagerCallback managerCallback;
    
    /**
     * Gives onShare a fallback title and icon when the feed lacks them.
     */
    private ChannelHomeInfo homeInfo;
    
    /**
     * When true, key 1000 is offered in every role branch of showActionSheet.
     */
    private boolean showTopOption = false;
    
    /**
     * Receives the results of the ban and unban requests.
     */
    private BaseModuleManager.ManagerCallback homeCallback = new PublishPermissionCallback(this);
    
    public ChannelFeedItemClickListenerImpl(Context c){
        context = c;
        actionSheet = new ChannelActionSheet((Activity)context);
        actionSheet.setActionClickListener(this);
        // Starts as not showing so that the first showActionSheet call isn't rejected.
        actionSheet.setSheetShowing(false);
    }
    
    public void setManagerCallback(BaseModuleManager.ManagerCallback callback) {
        managerCallback = callback;
    }
    
    public void openActionSheet(ChannelFeed feed) {
        showActionSheet(feed);
    }
    
    public void setHomeInfo(ChannelHomeInfo homeInfo) {
        this.homeInfo = homeInfo;
    }
    
    @Override
    public void onClick(int action, int type, ChannelFeed feed,ICard caller) {
        // Only BaseChannelTopicCard callers are handled, because their sourceType is needed to
        // open the detail screen.
        if (feed ==null || caller == null || !(caller instanceof BaseChannelTopicCard)) {
            return ;
        }
        BaseChannelTopicCard card = (BaseChannelTopicCard) caller;
        
        switch (action) {
                // Cases 1 and 6 do the same thing: open the detail screen with the
                // session-adjusted view count, then notify listeners that the feed changed.
                case 1 :
                {
                    ChannelDetailActivity.startWithViewCount(context, feed.feedId, 1, card.sourceType,feed.getTotalViewNumberWithReadCountOnThisSession());
                    notifyFeedUpdated(feed);
                }
                    break;
                case 2:
                {
                    showActionSheet(feed);                    
                }
                	break;
                case 4 :
                    onShare(feed);
                    break;
                case 5:
                    //更新当前屏幕有变化的条目
                    DLog.debug("Bramwell", "onLikeClicked, isLiked:" + Boolean.valueOf(feed.isLiked) + "feedId:" + Long.valueOf(feed.feedId) + Integer.valueOf(feed.supportNum));
                    // The heart view may be absent from a card's layout, so the UI update is
                    // skipped when it is null.
                    HeartView heartView = (HeartView) caller.getView().findViewById(R.id.heart_view);
                    if (heartView != null) {
                        if (!feed.isLiked) {
                            //点亮红色图标
                            heartView.showRedHeart(true);                        
                        }
                        //状态改为点击状态
                        heartView.setPraised(true);
                    }
                	if (!feed.isLiked) {
                		feed.isLiked = true;
                	}
                    // The local count and footer change before the praise request is sent, so the
                    // card reflects the tap at once, for example supportNum 4 becomes 5 and the
                    // footer shows "5".
                    feed.supportNum ++;
                    //提交点赞请求
                    PraiseHelper.getInstance().addPraise(feed.feedId,null);
                    CardFooter footer = (CardFooter) caller.getView().findViewById(R.id.card_footer);
                    if (footer != null) 
                    {
                    	footer.setLikeValue(feed.supportNum == 0 ? "赞" : String.valueOf(feed.supportNum));
                    }
                    break;
                case 6 :
                {
                    ChannelDetailActivity.startWithViewCount(context, feed.feedId, 1, card.sourceType,feed.getTotalViewNumberWithReadCountOnThisSession());
                    notifyFeedUpdated(feed);
                }
                    break;
                case 8 :
                    // Posts event 1 with the feed on the "channel_feeds" source.
                    EventCenter.getInstance().notify(new EventSource("channel_feeds"), 1, Event.EventRank.NORMAL, feed);
                    break;
                case 10 :
                    // The follow result goes to managerCallback, which may still be null.
                    ChannelHomeManager.getInstance().followChannel(feed.channelId, managerCallback);
                    break;
        }
    }
    
    /**
     * Only feed types 1, 2 and 6 raise update event 2, and other types are not broadcast.
     */
    public void notifyFeedUpdated(ChannelFeed feed) {
        switch (feed.getType()) {
            case 1:                    
            case 2:                    
            case 6 :
                EventCenter.getInstance().notify(new EventSource("channel_feeds"), 2, Event.EventRank.NORMAL, feed);
                break;
        }
    }
    
    public void setShowTopOption(boolean showTopOption) {
        this.showTopOption = showTopOption;
    }

    /**
     * 根据当前身份计算需要显示的操作项
     */
    private void showActionSheet(ChannelFeed feed) {
        // Returns without doing anything while the sheet is already open, or when there is no
        // sheet or no feed.
        if (actionSheet == null || feed == null || actionSheet.isSheetShowing()) {
            return ;
        }
        // A failed fake publish only offers keys 1002 and 1003, and the early return skips all
        // role checks.
        if (feed.isFakePubFeedFailed()) {
        	Map<Integer,Object> datas = new LinkedHashMap<Integer,Object>();
        	datas.put(1002,feed);
        	datas.put(1003,feed);
        	actionSheet.setActionData(datas);
        	actionSheet.showSheet();
        	return ;
        }
        long loginUid = MainLogicCtrl.sybLoginManager.getLoginUid();
        boolean isChannelSuperManager = false;
        // With no cached user info the viewer is treated as not a super manager.
        BusinessUserInfo userinfo = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);
        if (null != userinfo)
            isChannelSuperManager = userinfo.isChannelSuperManager();
        Map<Integer,Object> datas = new LinkedHashMap<Integer,Object>();
        // The viewer counts as owner when the feed's channel creator uid equals the login uid.
        boolean isOwnerMe = (feed.channelCreatorUid==loginUid);
        if (isOwnerMe || feed.isAdmin) {
            // Key 1008 is only for the owner, on a type-1 feed that is not yet daily-recommended.
            if ( isOwnerMe && !feed.isDailyRecommanded() && feed.getType() == 1) {
                datas.put(1008, feed);
            }
            if ( showTopOption) {
            	datas.put(1000, feed);
            }
            // Exactly one of 1005 or 1001 is added, chosen by isMoveTop.
            if (feed.isMoveTop()) {
                datas.put(1005, feed);
            } else {
                datas.put(1001,feed);
            }
            // Key 1006 or 1007, chosen by isForbidden, is only added when the author is not the
            // channel creator.
            if (feed.getAuthorUid() != feed.channelCreatorUid) {
                datas.put(feed.isForbidden() ? 1007 : 1006, feed);
            }
            // Key 1002 is left out only when the feed is admin-flagged and written by the creator.
            if (!feed.isAdmin || feed.getAuthorUid() != feed.channelCreatorUid) {
                datas.put(1002, feed);
            }
            // LinkedHashMap keeps insertion order for the sheet, and a repeated key replaces the
            // earlier entry. For example, for an owner's own unpinned, un-recommended type-1 feed
            // with isAdmin false and showTopOption false, the keys are 1008, 1001, 1002 and 1003.
            datas.put(1003, feed);
            
        } else {
            if (showTopOption) {
                datas.put(1000, feed);
            }
            // Super managers get 1006 or 1007 on any feed, even outside the owner branch.
            if (isChannelSuperManager) {
                datas.put(feed.isForbidden() ? 1007 : 1006, feed);
            }
            boolean isAuthorMe = false;
            // A feed with no author is never treated as the viewer's own.
            if (feed.author != null) {
            	isAuthorMe = (feed.getAuthorUid() == loginUid);
            }
            
            if (isAuthorMe || isChannelSuperManager) {
                datas.put(1002, feed);
                datas.put(1003, feed);
            } else {
                // Viewers who are neither the author nor a super manager get 1004 instead of 1002.
                datas.put(1004, feed);
                datas.put(1003,feed);
            }
        }
        
        actionSheet.setActionData(datas);
        actionSheet.showSheet();        
    }

    @Override
    public void onShare(Object object) {
        if (object instanceof ChannelFeed) {
            ChannelFeed targetFeed = (ChannelFeed) object;
            TInfomation information = new TInfomation();
            
            // Without cached user info the title is just the channel name, and otherwise it is an
            // invitation built from the nickname.
            BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getSelfUserInfoOpt(false, null);
            if (userInfo == null) {
                information.sTitle = targetFeed.channelName;
            } else {
                information.sTitle = new StringBuffer().append(userInfo.getNickName()).append("邀请你加入【").append(targetFeed.channelName).append("】").toString();
            }
            information.sContentUrl = targetFeed.shareUrl;
            information.sPicUrl = targetFeed.channelIcon;
            information.sOutline = targetFeed.getSummaryText();
            
            // An empty title or icon falls back to the channel home info, when that has been set.
            if (TextUtils.isEmpty(information.sTitle) && homeInfo != null) {
                information.sTitle = homeInfo.name;
            }
            
            if (TextUtils.isEmpty(information.sPicUrl) && homeInfo != null) {
                information.sPicUrl = homeInfo.icon;
            }
            
            DLog.debug("Bramwell", "Feed:" + targetFeed + " shareURL:" + information.sContentUrl + "shareIcon:" + information.sPicUrl);
            ShareActivity.startShareInfomation(context, information);
            // The feed's position is reported 1-based with event code "7".
            MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, targetFeed.position+1, "", "7");            
        }
    }

    @Override
    public void onPin(Object object) {
        if (object instanceof ChannelFeed) {
            final ChannelFeed targetFeed = (ChannelFeed) object;
            
            SharedPreferences sp = DLApp.getAppContext().getSharedPreferences("ADD_TOP_FIRST_TIME", Context.MODE_PRIVATE);
            int firstTime = sp.getInt("firstTime", -1);
            // The flag is read and then set to 1 right away, so the explanation dialog appears
            // only on the first pin ever, even if the user cancels it. The first call reads −1 and
            // shows the dialog, and later calls read 1 and pin directly.
            sp.edit().putInt("firstTime", 1).commit();
            
            if (firstTime == -1) {
                AlertDialogCustom.Configuration configuration = new AlertDialogCustom.Configuration();
                configuration.message = "每个频道只能置顶一条内容，再次置顶会替换上一条置顶的内容哦";
                configuration.okButtonResIds[0] = R.string.channel_feeds_up_confirm;
                configuration.cancelButtonResIds[0] = R.string.str_cancel;
                final AlertDialogCustom customDialog = new AlertDialogCustom(context, R.style.dialog,
                        configuration);
                customDialog.showDoubleButton(new PinConfirmListener(this, targetFeed, customDialog), new PinCancelListener(this, customDialog));
                customDialog.show();
            } else {
                ChannelInfoManager.getInstance().addPindaoTopicTop(targetFeed.feedId, targetFeed.channelId);
            }
            
            // Reported on every pin attempt, whatever the dialog choice, with "1", while onUnpin
            // reports "0" under the same code.
            MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, targetFeed.position + 1, "1", "8");
        }
    }

    @Override
    public void onDelete(Object object) {
        if (object instanceof ChannelFeed) {
            ChannelFeed targetFeed = (ChannelFeed) object;
            // A failed fake publish is only removed locally, and event 5 tells listeners to drop
            // it, while any other feed is deleted through the server manager.
            if (targetFeed.isFakePubFeedFailed()) {
            	ChannelFakeFeedsManager.getInstance().removeFeed(targetFeed);
            	EventCenter.getInstance().notify(new EventSource("channel_feeds"), 5, Event.EventRank.NORMAL, targetFeed);
            } else {
            	ChannelInfoManager.getInstance().deletePinDaoTopic(targetFeed.feedId);	
            }
                        
            MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, targetFeed.position + 1, "", "10");
        }
    }

    @Override
    public void onReport(Object object) {
        if (object instanceof ChannelFeed) {
            ChannelFeed targetFeed = (ChannelFeed) object;
            // The report is sent with an empty reason string.
            ChannelInfoManager.getInstance().reportPinDaoTopic(targetFeed.feedId, "");
            MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, targetFeed.position + 1, "", "11");
        }
    }

    @Override
    public void onBan(Object object) {
        if (object instanceof ChannelFeed) {
            ChannelFeed targetFeed = (ChannelFeed) object;
            // Ban and unban need the author's uin, so feeds without an author are ignored.
            if (targetFeed.author == null) {
                return;
            }
            ChannelHomeManager.getInstance().disablePublish(targetFeed.channelId, targetFeed.author.uin, homeCallback);
        }
    }

    @Override
    public void onUnban(Object object) {
        if (object instanceof ChannelFeed) {
            ChannelFeed targetFeed = (ChannelFeed) object;
            if (targetFeed.author == null) {
                return;
            }
            ChannelHomeManager.getInstance().enablePublish(targetFeed.channelId, targetFeed.author.uin, homeCallback);
        }
    }

    @Override
    public void onUnpin(Object object) {
        if (object instanceof ChannelFeed) {
            ChannelFeed targetFeed = (ChannelFeed) object;
            ChannelInfoManager.getInstance().cancelPindaoTopicTop(targetFeed.feedId, targetFeed.channelId);
            MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, targetFeed.position + 1, "0", "8");
        }
    }

    @Override
    public void onSetManager(Object object) {
        if (object instanceof ChannelFeed) {
        	// Only records the statistics event, and makes no manager call.
        	DLog.debug("Bramwell", "");
            ChannelFeed targetFeed = (ChannelFeed) object;
            MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, targetFeed.position + 1, "", "12");
        }
    }

    @Override
    public void onRecommend(Object object) {
        if (object == null || !(object instanceof ChannelFeed)) {
            return;
        }
        
        ChannelFeed targetFeed = (ChannelFeed) object;
        // Opens the daily-recommend dialog for the feed's channel and feed id.
        ChannelRecommandDailyDialog.start(context,targetFeed.channelId,targetFeed.feedId);
    }
}
