/*
 * Shows one user's feed items as a paged list inside a pager, with an error/retry header and, when
 * StarHomeActivity.isCurrentUser accepts the module id, an extra footer. The caller's arguments
 * supply the module whose extra string becomes the target uid; a GetSendedFeedsListProxy fills the
 * shared feedItems list and reports back through OnLoadingListener. Click listeners store the
 * tapped row's position and its like/comment views in fields, and later EventCenter events use
 * them to adjust counts in place. The owner's popup menu sends top and delete requests, whose
 * callbacks reorder or remove the entry at selectedPosition on the handler's thread. createAdapter
 * must run before onInit, because the proxy is bound to the adapter that createAdapter builds.
 */
package com.tencent.gamemgc.star.home;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.activity.topic.PicInfo;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.ui.base.viewcontroller.PagerAdapterController;
import com.tencent.gamemgc.common.ui.component.ConfirmDialog;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateModule;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateTab;
import com.tencent.gamemgc.model.RequestListProxy;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.model.commentsvr.FavourTopicProxyEx;
import com.tencent.gamemgc.model.report.ReportZoneEvt;
import com.tencent.gamemgc.model.weibosvr.BtDelFeedItemDataProxy;
import com.tencent.gamemgc.model.weibosvr.BtTopFeedItemDataProxy;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.star.detail.DetailActivity;
import com.tencent.mgcproto.qgs_def_protos.BUSINESS_ID;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as a UI observer in createAdapter and removed in onDestroy; receive only forwards to
 * onNotify, so both entry points share one handler.
 */
public class StarActiveController extends PagerAdapterController implements Observer, RequestListProxy.OnLoadingListener {

    /**
     * Created once in onInit; registerListeners, onRefreshStart and the load callbacks all
     * dereference it, so they depend on onInit having run first.
     */
    private GetSendedFeedsListProxy feedsProxy;

    public static final String LIST_VIEW_SCROLL_OBSERVER = "StarList";

    protected HeaderAdapter<StarActiveAdapter> headerAdapter;
    /**
     * The same list instance goes to the adapter and is bound into the proxy, so the proxy's
     * writes and the local insert, remove and move calls show up after notifyDataSetChanged;
     * itemPosition and selectedPosition index into it.
     */
    protected List<FeedItemParcel> feedItems = new ArrayList<FeedItemParcel>();

    /**
     * Bound to the thread that builds the controller; network callbacks post through it so list
     * and view changes happen on that thread.
     */
    protected Handler handler = new Handler();

    private StarActiveAdapter adapter5;
    /**
     * Lives in the inflated header and serves both as the status text set by setFooterState and as
     * the retry button.
     */
    TextView errorView;

    private ZoneTemplateModule zoneModule;

    private ActiveClickListener clickListener = new ActiveClickListener();
    private OnDeleteSourceListener deleteSourceListener = new OnDeleteSourceListener();
    /**
     * Makes onInit create the proxy and start the first load only once per controller.
     */
    private boolean isLoaded = false;
    private Context context;
    private String nickName;
    private String avatarUrl;
    private String sourceTag;
    private GameIdentity gameIdentity;
    private ZoneTemplateTab zoneTab;
    private String moduleId;
    private boolean isOwner;

    @Override
    public void receive(Event msg) {
        onNotify(msg);
    }

    @Override
    protected ListAdapter createAdapter() {
        // The null check makes this idempotent: observer registration, argument parsing and
        // header/footer inflation happen on the first call only, and later calls return the same
        // headerAdapter.
        if (adapter5 == null) {

            // source info, praise, comment, comment loaded and item update events
            EventCenter.getInstance().addUIObserver(this, LIST_VIEW_SCROLL_OBSERVER, -268500992,
                    -268500224, -268500480, -268499968,
                    -268500736);

            context = getContext();
            // Arguments are positional: [0] GameIdentity, [1] ZoneTemplateTab, [2]
            // ZoneTemplateModule; the module's extra string is the uid used for feed loading and
            // for matching events.
            Object[] args = getArguments();
            if (args != null && args.length > 0) {
                gameIdentity = (GameIdentity) args[0];
                zoneTab = (ZoneTemplateTab) args[1];
                zoneModule = (ZoneTemplateModule) args[2];
                moduleId = zoneModule.getExtra();
            }
            // Relies on moduleId having been set from the arguments above; the compare ignores
            // case.
            isOwner = moduleId.equalsIgnoreCase(MGCContext.getInstance().getUserId());
            adapter5 = new StarActiveAdapter(context, false);
            // nickName and avatarUrl may still be null at this point; setSourceInfo pushes later
            // values into the adapter.
            adapter5.setUserInfo(nickName, avatarUrl, isOwner);
            adapter5.setItemClickListener(clickListener);
            adapter5.setFavourClickListener(clickListener);
            adapter5.setDeleteClickListener(deleteSourceListener);
            adapter5.setFeedItems(feedItems);

            headerAdapter = new HeaderAdapter<StarActiveAdapter>(adapter5);
            // Must follow creation of headerAdapter, since bindContext adds its header to it.
            bindContext(context);
            if (StarHomeActivity.isCurrentUser(moduleId)) {
                addEmptyFooter(context);
            }
        }
        return headerAdapter;
    }

    public void setSourceInfo(String nickName, String avatarUrl, String sourceTag) {
        // A null or blank nickName leaves all three fields unchanged, so "  " keeps whatever was
        // stored before.
        if (nickName != null && nickName.trim().length() > 0) {
            this.nickName = nickName;
            this.avatarUrl = avatarUrl;
            this.sourceTag = sourceTag;

            if (adapter5 != null) {
                adapter5.setUserInfo(this.nickName, this.avatarUrl, isOwner);
            }
        }
    }

    private void bindContext(Context contxt) {
        View mLoadingFrame = LayoutInflater.from(contxt).inflate(R.layout.mgc_listview_empty_view, null, false);
        errorView = (TextView) mLoadingFrame.findViewById(R.id.error_view);
        errorView.setOnClickListener(clickListener);
        errorView.setVisibility(View.GONE);
        headerAdapter.addHeader(mLoadingFrame, null, false, true, 0);
    }

    private void addEmptyFooter(Context contxt) {

        View mLoadingFrame = LayoutInflater.from(contxt).inflate(R.layout.mgc_listview_star_empty_view, null, false);
        headerAdapter.addFooter(mLoadingFrame);
    }

    public void postFeedItem(final FeedItemParcel feedItem) {
        // Posting puts the insert on the handler thread; index 0 puts the new item at the top of
        // the list.
        handler.post(new Runnable() {
            @Override
            public void run() {
                feedItems.add(0, feedItem);
                headerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A single Toast is reused, so messages shown in quick succession replace its text instead of
     * queueing separate toasts.
     */
    private Toast toast;

    private void showToast(String msg, int id) {
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }
        // A null msg makes id a string resource; otherwise msg is shown and id is ignored. Every
        // caller in this class passes a non-null msg.
        if (msg == null) {
            toast.setText(id);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    private void showToastOnUi(boolean needUiRun, final String msg, final int id) {
        // Callbacks that may arrive off the handler thread pass true so the toast is shown from a
        // posted task.
        if (needUiRun) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg, id);
                }
            });
        } else {
            showToast(msg, id);
        }
    }

    @Override
    protected void onInit() {

        super.onInit();
        if (!isLoaded) {
            isLoaded = true;
            setRefreshing(true);

            feedsProxy = new GetSendedFeedsListProxy();
            feedsProxy.setLoadingListener(this);
            feedsProxy.bind(handler, feedItems, adapter5);
            // The proxy requests the feed of moduleId, not of the signed-in user.
            feedsProxy.setTargetUid(moduleId);
            // do refresh
            feedsProxy.onRefresh(true);
        }
    }

    /**
     * Loading disables the view and shows the retrying text; otherwise it is re-enabled and shows
     * the empty text when isEmpty, else the tap-to-retry failure text. For example, onLoadError
     * with errCode 32 calls this with (false, view, true), which gives an enabled view with the
     * empty text.
     */
    static void setFooterState(boolean loading, TextView ft, boolean isEmpty) {
        if (loading) {
            ft.setEnabled(false);
            ft.setText("重试中...");
        } else {
            ft.setEnabled(true);
            if (isEmpty) {
                ft.setText("暂时没有相关内容哦~");
            } else {
                ft.setText("加载失败，点击重试");
            }
        }
    }

    @Override
    public void onLoadSuccess(boolean isRefresh, boolean isFirstReq) {
        // On success the header is hidden whatever the row count; hasMore tells the pager whether
        // more pages can be loaded.
        errorView.setVisibility(View.GONE);
        dispatchLoadComplete(true, feedsProxy.hasMore());
        resolveRefresh(true);
    }

    @Override
    public void onLoadError(int errCode, boolean isRefresh, String errMsg) {
        // The header is shown only when the adapter has no rows, so a failed page load leaves
        // existing rows visible.
        if (adapter5.getCount() <= 0) {
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.GONE);
        }
        // Only errCode 32 selects the empty wording; any other code gets the retry wording.
        if (errCode == 32) {
            setFooterState(false, errorView, true);
        } else {
            setFooterState(false, errorView, false);
        }
        dispatchLoadComplete(false, feedsProxy.hasMore());
        resolveRefresh(false);
    }

    @Override
    public void registerListeners() {
        ALog.debug("yonony", "onPullUpToRefresh:loadOK=" + feedsProxy.isLoaded());
        // Does nothing until the proxy has finished a load. With more pages it calls loadMore, and
        // completion arrives through the load callbacks; with no more pages it completes at once
        // so the pull-up indicator stops.
        if (feedsProxy.isLoaded()) {
            if (feedsProxy.hasMore()) {
                feedsProxy.loadMore();
            } else {
                dispatchLoadComplete(true, feedsProxy.hasMore());
                resolveRefresh(true);
            }
        }
    }

    @Override
    protected void onRefreshStart() {
        ALog.debug("yonony", "onRefresh()");

        // Ignored before the first load finishes; an empty adapter asks for a refresh with true, a
        // non-empty one with false.
        if (feedsProxy.isLoaded()) {
            if (adapter5.getCount() <= 0) {
                feedsProxy.onRefresh(true);
            } else {
                feedsProxy.onRefresh(false);
            }
        }
    }

    /**
     * commentView and goodView are set by a row or like click and are consumed and cleared by the
     * matching event in onNotify.
     */
    private TextView commentView;
    TextView goodView;
    private FavourTopicProxyEx favourProxy;

    /**
     * Lazily creates one FavourTopicProxyEx and reuses it for every like request.
     */
    private FavourTopicProxyEx getHost() {
        if (favourProxy == null) {
            favourProxy = new FavourTopicProxyEx();
        }
        return favourProxy;
    }

    private void favourTopic(String feedId, String senderUid, String shareId) {
        // The current user id is converted to a string, and the shareId argument, which the caller
        // takes from the feed content, is passed in two slots.
        getHost().send(favourCallback, new FavourTopicProxyEx.Param(1, 301, feedId, senderUid, InterfaceLayforGameJoy.getUserId() + "",
                BUSINESS_ID.BID_STAR.getValue(), shareId, shareId, null, null));
    }

    private BaseProxy.Callback favourCallback = new BaseProxy.Callback() {

        @Override
        public void onSuccess(Object request) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Reads goodView and itemPosition when the posted task runs, adds one like
                    // (newLikeCount -1) and marks the item as liked.
                    updateGoodCount(goodView, itemPosition, true, -1);
                }
            });
        }

        @Override
        public void onFailure(Integer errorCode, String erroMsg) {
            showToastOnUi(true, "操作失败", 1);
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Does nothing when the view is null. isFromServer marks the item as like-disabled;
     * newLikeCount -1 means increment, any other value replaces the count. Example: count 4 with
     * -1 becomes 5; an update event carrying 7 sets 7.
     */
    private void updateGoodCount(TextView goodView2, int position, boolean isFromServer, int newLikeCount) {
        if (goodView2 != null) {
            FeedItemParcel feedItem = feedItems.get(position);
            if (isFromServer && feedItem != null) {
                feedItem.setLikeDisabled(true);

            }
            if (newLikeCount == -1) {
                feedItem.setLikeCount(feedItem.getLikeCount() + 1);
            } else {
                feedItem.setLikeCount(newLikeCount);
            }

            if (feedItem.isLikeDisabled()) {
                Drawable starFav = context.getResources().getDrawable(R.drawable.mgc_trend_favoured);
                // setCompoundDrawables uses the drawable's existing bounds, so they are set from
                // its intrinsic size first.
                starFav.setBounds(0, 0, starFav.getIntrinsicWidth(), starFav.getIntrinsicHeight());
                goodView2.setCompoundDrawables(starFav, null, null, null);
            }
            goodView2.setText(feedItem.getLikeCount() + "");

        }
    }

    @Override
    protected void onDestroy() {
        // Views are dropped and the observer removed so that events arriving later cannot update
        // released views.
        commentView = null;
        goodView = null;
        super.onDestroy();
        EventCenter.getInstance().removeObserver(this);
    }

    @Override
    public void onNotify(Event event) {
        Log.d("cccccc", "event:" + event.params);
        if (event.what == -268500992) {
            if (event.params != null && (event.params instanceof String)) {
                String param = (String) event.params;
                // Fields are '#'-separated: 0 target uid, 1 comment id (unused), 2 date, 3 name, 4
                // uid; missing fields become null. Example "u1#c#d#Name#x" with moduleId "u1"
                // calls setSourceInfo("Name", "x", "d").
                String[] ids = param.split("#");
                String targetUid = (ids != null && ids.length > 0) ? ids[0] : null;
                String commentId = (ids != null && ids.length > 1) ? ids[1] : null;
                String publishDate = (ids != null && ids.length > 2) ? ids[2] : null;
                String sourceName = (ids != null && ids.length > 3) ? ids[3] : null;
                String sourceUid = (ids != null && ids.length > 4) ? ids[4] : null;
                if (moduleId.equals(targetUid)) {
                    setSourceInfo(sourceName, sourceUid, publishDate);
                }

            }
        } else if (event.what == -268500224) {
            // Adds one like to the remembered row, then clears goodView so a later event cannot
            // count the same click again.
            if (goodView != null) {
                updateGoodCount(goodView, itemPosition, true, -1);
                goodView = null;
            }
        } else if (event.what == -268500480) {

            // With isCommentLoaded false, updateCommentCount adds one; the next branch passes true
            // and subtracts one.
            if (commentView != null) {
                updateCommentCount(commentView, itemPosition, false, -1);
                commentView = null;
            }
        } else if (event.what == -268499968) {
            if (commentView != null) {
                updateCommentCount(commentView, itemPosition, true, -1);
                commentView = null;
            }
        } else if (event.what == -268500736) {
            if (event.params != null && (event.params instanceof String)) {
                String param = (String) event.params;
                // Fields: 0 like count, 1 comment count, 2 liked flag defaulting to "0", where "1"
                // marks the item as liked. Example "12#3#1" sets likes to 12, marks it liked, and
                // sets comments to 3; null views make either update a no-op, and the views are not
                // cleared here.
                String[] ids = param.split("#");
                String aa = (ids != null && ids.length > 0) ? ids[0] : null;
                String bb = (ids != null && ids.length > 1) ? ids[1] : null;
                String cc = (ids != null && ids.length > 2) ? ids[2] : "0";

                if (aa != null) {

                    int newPariseCount = Integer.parseInt(aa);
                    boolean isPariseByMyself = Integer.parseInt(cc) == 1;

                    updateGoodCount(goodView, itemPosition, isPariseByMyself, newPariseCount);

                }
                if (bb != null) {
                    int newCommentCount = Integer.parseInt(bb);
                    updateCommentCount(commentView, itemPosition, true, newCommentCount);
                }

            }
        }

    }

    /**
     * Does nothing when the view is null. A count of -1 adjusts by one (minus when
     * isCommentLoaded, plus otherwise); any other value replaces it. A result of zero shows the
     * label text instead of a number, e.g. 1 minus 1 gives the label.
     */
    private void updateCommentCount(TextView commentView2, int position, boolean isCommentLoaded, int newCommnetCount) {
        if (commentView2 != null) {
            FeedItemParcel feedItem = feedItems.get(position);
            if (newCommnetCount == -1) {
                if (isCommentLoaded) {
                    feedItem.setCommentCount(feedItem.getCommentCount() - 1);
                } else {
                    feedItem.setCommentCount(feedItem.getCommentCount() + 1);
                }
            } else {
                feedItem.setCommentCount(newCommnetCount);
            }
            if (feedItem.getCommentCount() == 0) {
                commentView2.setText("评论");
            } else {
                commentView2.setText(feedItem.getCommentCount() + "");
            }
        }

    }

    /**
     * Dispatches on view id: the error header retries, the like button sends a like, and any other
     * view opens the detail screen.
     */
    class ActiveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.error_view) {
                // Switches the header to its disabled loading state before the refresh starts.
                StarActiveController.setFooterState(true, errorView, true);
                feedsProxy.onRefresh(true);
            } else if (v.getId() == R.id.LinearLayout_good) {
                // The like button's default tag holds the item, and its keyed tags hold the row
                // position and the count TextView; these are stored only when a request is
                // actually sent, while the report is made in both cases.
                FeedItemParcel feedItem = (FeedItemParcel) v.getTag();
                if (!feedItem.isLikeDisabled()) {
                    favourTopic(feedItem.getId(), feedItem.getUserSybInfo().getUuid(), feedItem.getFeedContent().getContent());
                    itemPosition = (Integer) v.getTag(R.id.news_item_tag_id);
                    goodView = (TextView) v.getTag(R.id.news_item_tag_star_id);
                } else {
                    showToast("你已经赞过啦", 0);
                }
                ReportZoneEvt.reportStarPrivateLike(moduleId, feedItem.getId(), feedItem.isLikeDisabled(), false);
            } else {
                Object tagObj = v.getTag(R.id.news_item_tag_star_id);
                // The keyed Boolean tag must be present and false for the row to open. Thumbnail
                // and full-size lists are filled in the same order, so index i refers to the same
                // picture in both.
                if (tagObj != null && !(Boolean) tagObj) {
                    FeedItemParcel feedItem = (FeedItemParcel) v.getTag(R.id.news_item_tag_id);

                    List<PicInfo> picInfos = feedItem.getFeedContent().getPicInfos();
                    ArrayList<String> displayList = new ArrayList<String>();
                    ArrayList<String> zoomList = new ArrayList<String>();
                    if (picInfos != null) {
                        for (int i = 0; i < picInfos.size(); i++) {
                            displayList.add(picInfos.get(i).getThumbUrl());
                            zoomList.add(picInfos.get(i).getPicPath());
                        }
                    }
                    DetailActivity.start(context, moduleId, feedItem.getId(), nickName, avatarUrl, sourceTag, feedItem.getLikeCount(), feedItem.getFeedContent()
                            .getContent(), !feedItem.isLikeDisabled() ? true : false, feedItem.getCommentCount(), displayList, zoomList);
                    // Remembers this row's count views so that later like and comment events
                    // update them in place.
                    goodView = (TextView) v.findViewById(R.id.good);
                    commentView = (TextView) v.findViewById(R.id.comment);
                    itemPosition = v.getId();
                    ReportZoneEvt.reportStarPrivateActive(moduleId, feedItem.getId());

                }

            }

        }
    }

    /**
     * itemPosition is the row targeted by like and comment events; selectedPosition is the row
     * whose menu was opened.
     */
    int itemPosition = 0;
    int selectedPosition = 0;

    public class OnDeleteSourceListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The default tag holds the feed id and the keyed tag holds the position; the position
            // is stored before the menu opens, so later top and delete callbacks act on this row.
            String feedId = (String) v.getTag();
            selectedPosition = (Integer) v.getTag(R.id.news_item_tag_star_id);
            showItemMenu(v, feedId);

        }

    }

    private BtDelFeedItemDataProxy createDelProxy(String feedId) {
        // The delete callback does not receive the position; it reads selectedPosition when it
        // runs.
        return new BtDelFeedItemDataProxy(1, feedId, deleteCallback, BUSINESS_ID.BID_STAR.getValue());
    }

    private BtTopFeedItemDataProxy createTopProxy(String feedId, int isTop) {
        return new BtTopFeedItemDataProxy(1, feedId, topCallback, BUSINESS_ID.BID_STAR.getValue(), isTop);
    }

    private BaseProxy.Callback<BtDelFeedItemDataProxy.Param> deleteCallback = new BaseProxy.Callback<BtDelFeedItemDataProxy.Param>() {

        @Override
        public void onSuccess(BtDelFeedItemDataProxy.Param object) {
            showToastOnUi(true, "删除成功", 0);
            // Removes the entry at selectedPosition as it stands when the posted task runs.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    feedItems.remove(selectedPosition);
                    headerAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onFailure(Integer errCode, String msg) {
            showToastOnUi(true, "删除失败", 0);

        }

        @Override
        public void onCancel() {
        }
    };

    private BaseProxy.Callback<BtTopFeedItemDataProxy.Param> topCallback = new BaseProxy.Callback<BtTopFeedItemDataProxy.Param>() {

        @Override
        public void onSuccess(BtTopFeedItemDataProxy.Param param) {
            showToastOnUi(true, "置顶成功", 0);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Moves the entry to the front; for example [A, B, C] with selectedPosition 2
                    // becomes [C, A, B].
                    FeedItemParcel node = feedItems.get(selectedPosition);
                    feedItems.remove(selectedPosition);
                    feedItems.add(0, node);
                    headerAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onFailure(Integer errCode, String msg) {
            showToastOnUi(true, "置顶失败", 0);
        }

        @Override
        public void onCancel() {
        }
    };

    private void confirmDelete(final String feedId) {
        final ConfirmDialog dialog = new ConfirmDialog(context, "确定要删除该动态吗？");

        // Only the right button sends the delete request; both buttons dismiss the dialog.
        dialog.setListener(new ConfirmDialog.ListenerAdapter() {

            @Override
            public void onRightClick() {
                BtDelFeedItemDataProxy proxy = createDelProxy(feedId);
                proxy.request();
                dialog.dismiss();
            }

            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showItemMenu(View v, final String feedId) {
        View view = LayoutInflater.from(context).inflate(R.layout.mgc_star_active_menu, null);
        // The popup is 57dp wide, focusable and touchable outside, with a background drawable set;
        // it is shown below the anchor and shifted 26dp to the left.
        final PopupWindow pop = new PopupWindow(view, DeviceUtils.dipToPx(context, 57), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setTouchable(true); // 设置PopupWindow可触摸
        pop.setFocusable(true); // 获取焦点
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAsDropDown(v, DeviceUtils.dipToPx(context, 26) * -1, 0);
        TextView topView = (TextView) view.findViewById(R.id.textView_top);
        // The label and the flag sent both depend on the item's top flag: 1 shows the cancel
        // wording and sends 0, any other value shows the top wording and sends 1.
        if(feedItems.get(selectedPosition).getTopFlag() == 1){

            topView.setText("取消置顶");
        }else {
            topView.setText("置顶");
        }
        view.findViewById(R.id.textView_top).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop.dismiss();
                BtTopFeedItemDataProxy proxy = createTopProxy(feedId, feedItems.get(selectedPosition).getTopFlag() == 1 ? 0:1);
                proxy.request();
            }
        });
        view.findViewById(R.id.textView_del).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop.dismiss();
                confirmDelete(feedId);

            }
        });
    }

}
