/*
 * Shows two counters for a star feed item, one on the like button and one on the edit button, and
 * handles taps on both. A like tap sends a favour request; FavourCallback then switches to the
 * liked icon and raises the like-button counter. An edit tap opens the comment editor through a
 * lazily made StarMessageSendHelper, whose submit listener raises the edit-button counter. Two
 * "StarList" event ids keep the counters in step: one carries new counts for a matching owner and
 * topic, the other lowers the edit-button count by one.
 */
package com.tencent.gamemgc.star.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.model.commentsvr.FavourTopicProxyEx;
import com.tencent.gamemgc.model.report.ReportZoneEvt;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.star.home.active.StarEditFragment;
import com.tencent.gamemgc.star.home.active.StarEditFragmentHelper;
import com.tencent.gamemgc.star.home.send.StarMessageSendHelper;
import com.tencent.mgcproto.qgs_def_protos.BUSINESS_ID;
import com.tencent.qt.base.net.NetworkHelper;

/**
 * 显示 赞和评论 的数量. 并响应对应的事件.
 */
public class StatViewController extends ViewController implements Observer {

    /**
     * Number shown on the edit button. It is set from argument 3, raised by submitted comments,
     * replaced by the third field of a count event and lowered by the other event.
     */
    int likeCount;

    /**
     * Number shown on the like button. It is set from argument 4, raised by a successful like and
     * replaced by the second field of a count event.
     */
    int commentCount;

    /**
     * False once a like succeeds, or when argument 5 says so; after that a like tap only shows a
     * toast.
     */
    boolean canLike = true;

    private FeedItemParcel feedItemParcel;

    private String topicId;

    String ownerUuid;

    private String feedId;

    private Toast toast;

    Handler uiHandler = new Handler();

    private ActionClickListener actionClickListener = new ActionClickListener();

    private FavourTopicProxyEx favourProxy;

    TextView editView;

    StarEditFragmentHelper editHelper;

    private TextView likeView;

    private StarMessageSendHelper messageSendHelper;

    private BaseProxy.Callback favourCallback = new FavourCallback(this);
    
    @Override
    protected void onInit() {

        super.onInit();
        
        inflateLayout(R.layout.mgc_star_detail_activity_statview);

        // Registered before the arguments are checked, so events arrive even when fewer than three
        // arguments were given.
        EventCenter.getInstance().addUIObserver(this, "StarList",
                -268500736,
                -268499968);
        if (getArguments() != null && getArguments().length >= 3) {
            topicId = getArguments().length > 0 && getArguments()[0] instanceof String ? (String) getArguments()[0] : "";
            ownerUuid = getArguments().length > 1 && getArguments()[1] instanceof String ? (String) getArguments()[1] : "";
            feedId = getArguments().length > 2 && getArguments()[2] instanceof String ? (String) getArguments()[2] : "";
            // Missing or wrongly typed optional arguments fall back to 0, 0 and true.
            likeCount = getArguments().length > 3 && getArguments()[3] instanceof Integer ? (Integer) getArguments()[3] : 0;
            commentCount = getArguments().length > 4 && getArguments()[4] instanceof Integer ? (Integer) getArguments()[4] : 0;
            canLike = getArguments().length > 5 && getArguments()[5] instanceof Boolean ? (Boolean) getArguments()[5] : true;
        }
        
        enterCreated();

    }

    /**
     * Built on first use from the fields as they are at that moment and kept afterwards, so later
     * count changes don't reach the parcel.
     */
    private FeedItemParcel getHost() {
        if (feedItemParcel == null) {
            feedItemParcel = new FeedItemParcel(ownerUuid, feedId, topicId, likeCount);
        }
        return feedItemParcel;
    }

    private void enterCreated() {
        editView = (TextView) findView(R.id.TextView_edit);
        likeView = (TextView) findView(R.id.TextView_like);

        likeView.setOnClickListener(actionClickListener);

        editView.setOnClickListener(actionClickListener);
        editView.setText("" + likeCount);
        // A feed that is already liked shows the liked icon from the start.
        updateLikeCount(commentCount, !canLike);
    }

    class ActionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.TextView_like) {

                if (canLike) {
                    sendLike(ownerUuid, topicId, feedId);
                } else {
                    showToast("你已经赞过啦", Toast.LENGTH_SHORT);
                }
                // Reported on every tap, along with whether the user had already liked.
                ReportZoneEvt.reportStarPrivateLike(topicId, ownerUuid, !canLike, true);

            } else if (v.getId() == R.id.TextView_edit) {

                // With no network the editor isn't opened and no report is made.
                if (NetworkHelper.sharedHelper().getNetworkStatus().equals(NetworkHelper.NetworkStatus.NetworkNotReachable)) {
                    showToast("网络连接异常\n请检查网络状态", Toast.LENGTH_SHORT);
                } else {

                    messageSendHelper().startEdit();

                    ReportZoneEvt.reportStarPrivateComment(topicId, ownerUuid);
                }

            }

        }
    }

    private FavourTopicProxyEx favourProxy() {

        if (favourProxy == null) {
            favourProxy = new FavourTopicProxyEx();
        }
        return favourProxy;
    }

    private void sendLike(String selfUid, String topicId, String feedId) {

        // Argument order follows FavourTopicProxyEx.Param; feedId fills two slots and ownerUuid
        // comes in as selfUid.
        FavourTopicProxyEx.Param param = new FavourTopicProxyEx.Param(1, 301, selfUid, topicId,
                "" + InterfaceLayforGameJoy.getUserId(), BUSINESS_ID.BID_STAR.getValue(), feedId, feedId, null, null);
        favourProxy().send(favourCallback, param);

    }

    private void updateLikeCount(int likeCount, boolean animate) {
        if (animate) {
            Drawable icon = getContext().getResources().getDrawable(R.drawable.mgc_star_detail_like_b);
            // setCompoundDrawables draws a drawable at its bounds, so the bounds are set to the
            // intrinsic size first or the icon wouldn't show.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            likeView.setCompoundDrawables(icon, null, null, null);
        }
        likeView.setText(likeCount + "");
    }

    public void registerListeners() {
        if (editHelper != null && editHelper.isShowing()) {
        }
    }

    /**
     * 该controller通过eventbus: StarList 同外界进行通信. 1. 更新评论数量和赞的数量.
     * 
     * 2. 数量减一.
    */
    @Override
    public void onNotify(Event evt) {
        if (evt.what == -268500736) {
            if (evt.params != null && evt.params instanceof String) {
                // The payload is topicId#like#comment#ownerUuid; for example "t1#8#3#u9" gives
                // like 8 and comment 3 for owner u9, and any missing field becomes null.
                String args[] = ((String) evt.params).split("#");

                String topicId = args.length > 0 ? args[0] : null;
                String like = args.length > 1 ? args[1] : null;
                String comment = args.length > 2 ? args[2] : null;
                String ownerUuid = args != null && args.length > 3 ? args[3] : null;

                // Needs this.ownerUuid set from the arguments, since equals is called on it;
                // events for other owners are ignored.
                if (this.ownerUuid.equals(ownerUuid)) {
                    uiHandler.post(new EventTask(this, topicId, comment, like));
                }
            }
        } else if (evt.what == -268499968) {

            if (evt.params != null && evt.params instanceof String) {
                String ownerUuid = (String) evt.params;

                if (this.ownerUuid.equals(ownerUuid)) {
                    // Pre-decrement, so with likeCount 5 the view shows 4; this runs directly in
                    // onNotify, not through uiHandler.
                    editView.setText(--likeCount + "");
                }
            }

        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        EventCenter.getInstance().removeObserver(this);
    }

    private void showToast(String text, int duration) {
        // One Toast is made on first use and reused, so each call replaces its text and shows it
        // again.
        if (toast == null) {
            toast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
        }
        if (text == null) {
            toast.setText(duration);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    /**
     * With async true the toast is posted to uiHandler, which lets request callbacks show it.
     */
    private void showToastOnThread(boolean async, final String text, final int duration) {
        if (!async) {
            showToast(text, duration);
        } else {
            uiHandler.post(new ShowToastRunnable(this, text, duration));
        }
    }

    /************************************************************** 
     * start send message helper.
    **************************************************************/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handed to the send helper first, creating the helper if needed, so the editor's results
        // reach it before the base class sees them.
        messageSendHelper().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private StarEditFragment.CommentEditListenerAdapter commentEditAdapter = new StatEditListenerAdapter(this);
    
    private StarMessageSendHelper messageSendHelper() {
        if (messageSendHelper == null) {
            // The feed parcel from getHost is fixed here, and the edit listener is attached once.
            messageSendHelper = new StarMessageSendHelper(getActivity(), getHost(), 1, StarMessageSendHelper.State.WHEN_PUB_COMMENT);
            messageSendHelper.setCommentEditListener(commentEditListener);
        }
        return messageSendHelper;
    }
    
    /**
     * Set during construction, before the click and result handlers that create the send helper
     * can run.
     */
    private StarMessageSendHelper.CommentEditListener commentEditListener = new StatCommentEditListener(this);


    /**
     * Null or non-numeric text gives the fallback, so "12" gives 12 while "x" or null keeps the
     * current count.
     */
    private static int parseCount(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * A like that went through turns the like button into the liked state and counts one more.
     */
    private static class FavourCallback implements BaseProxy.Callback<FavourTopicProxyEx.Param> {
        private final StatViewController controller;

        FavourCallback(StatViewController controller) {
            this.controller = controller;
        }

        @Override
        public void onSuccess(FavourTopicProxyEx.Param result) {
            controller.uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // For example a like-button count of 4 becomes 5 and the liked icon replaces
                    // the plain one; canLike false blocks a second request.
                    controller.canLike = false;
                    controller.commentCount++;
                    controller.updateLikeCount(controller.commentCount, true);
                }
            });
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFailure(Integer code, String msg) {
            // Runs in the request callback, so the toast is posted; a null message falls back to a
            // default text.
            controller.showToastOnThread(true, msg != null ? msg : "点赞失败", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Shows the counts of a "StarList" event on this feed: the comment count on the edit button,
     * the like count on the like button.
     */
    private static class EventTask implements Runnable {
        private final StatViewController controller;
        private final String topicId;
        private final String comment;
        private final String like;

        EventTask(StatViewController controller, String topicId, String comment, String like) {
            this.controller = controller;
            this.topicId = topicId;
            this.comment = comment;
            this.like = like;
        }

        @Override
        public void run() {
            // A null topic id in the event still applies; only a different non-null one is
            // skipped.
            if (topicId != null && !topicId.equals(controller.topicId)) {
                return;
            }
            // The event's comment value goes to the edit-button count and its like value to the
            // like-button count; the icon is left as it is.
            controller.likeCount = parseCount(comment, controller.likeCount);
            controller.editView.setText("" + controller.likeCount);
            controller.commentCount = parseCount(like, controller.commentCount);
            controller.updateLikeCount(controller.commentCount, false);
        }
    }

    private static class ShowToastRunnable implements Runnable {
        private final StatViewController controller;
        private final String text;
        private final int duration;

        ShowToastRunnable(StatViewController controller, String text, int duration) {
            this.controller = controller;
            this.text = text;
            this.duration = duration;
        }

        @Override
        public void run() {
            controller.showToast(text, duration);
        }
    }

    /**
     * A comment added from the editor counts on the edit button.
     */
    private static class StatEditListenerAdapter extends StarEditFragment.CommentEditListenerAdapter {
        private final StatViewController controller;

        StatEditListenerAdapter(StatViewController controller) {
            this.controller = controller;
        }

        @Override
        public void onCommentAdded(FeedItemParcel feed, CommentEntry entry) {
            controller.uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Raises the same counter as a submitted comment in StatCommentEditListener.
                    controller.editView.setText("" + (++controller.likeCount));
                }
            });
        }
    }

    /**
     * A comment submitted through the send helper counts on the edit button.
     */
    private static class StatCommentEditListener implements StarMessageSendHelper.CommentEditListener {
        private final StatViewController controller;

        StatCommentEditListener(StatViewController controller) {
            this.controller = controller;
        }

        @Override
        public void onCommentSubmitted(FeedItemParcel feed, Integer topicId, String content) {
            controller.uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Posted to uiHandler; with likeCount 5 the edit button shows 6.
                    controller.editView.setText("" + (++controller.likeCount));
                }
            });
        }

        @Override
        public void onCommentSelected(FeedItemParcel feed, CommentEntry entry) {
        }

        @Override
        public void onCommentClicked(FeedItemParcel feed) {
        }
    }
}
