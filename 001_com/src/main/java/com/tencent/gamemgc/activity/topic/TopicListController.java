/*
 * A pager page that lists topics taken from a news feed. onInit reads the GameIdentity and
 * ZoneTemplateModule from the page arguments, sets up a ParallelNewsListProxy for the module's tag
 * id, wires row clicks and starts a load. The proxy reports through loadingListener: success
 * copies its items into newsEntries, which TopicAdapter2 shows inside a HeaderAdapter whose header
 * is an error view, and a failed refresh shows that view when the list is empty. A row click opens
 * the topic through TopicRouter with the picture's on-screen bounds and logs an MTA event; the
 * static open methods let other code open a topic or a single trend by id.
 */
package com.tencent.gamemgc.activity.topic;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.ui.base.viewcontroller.PagerAdapterController;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateModule;
import com.tencent.gamemgc.model.RequestListProxy;
import com.tencent.gamemgc.model.newsmessage.NewsEntry;
import com.tencent.gamemgc.model.newsmessage.ParallelNewsListProxy;
import com.tencent.gamemgc.topic.home.TopicRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class TopicListController extends PagerAdapterController {

    private static final ALog.ALogger logger = new ALog.ALogger(TopicListController.class.getSimpleName());
    /**
     * Taken from argument 0 of the page.
     */
    GameIdentity gameIdentity;
    private ParallelNewsListProxy newsListProxy;
    /**
     * The same list backs TopicAdapter2, so changes show once notifyDataSetChanged is called.
     */
    private List<NewsEntry> newsEntries = new ArrayList<>();
    private TopicAdapter2 topicAdapter;
    private HeaderAdapter<TopicAdapter2> adapter3;
    private View emptyView;
    private int zoneTemplateId;
    /**
     * isLoadingMore false means a first load or refresh, which replaces the list instead of adding
     * to it.
     */
    private RequestListProxy.OnLoadingListener loadingListener = new RequestListProxy.OnLoadingListener() {
        @Override
        public void onLoadSuccess(boolean isCache, boolean isLoadingMore) {
            notifyRefreshEnded(!isLoadingMore);
        }

        @Override
        public void onLoadError(int errorCode, boolean isLoadingMore, String errorMsg) {
            onDataError(!isLoadingMore);
        }
    };

    /**
     * On a refresh newsEntries is cleared first and refilled from the proxy's items; otherwise the
     * items are appended. It then redraws the list, ends the pull refresh, hides the error view
     * and tells the pager whether more pages exist.
     */
    private void notifyRefreshEnded(boolean refresh) {
        List<NewsEntry> result = newsListProxy.getItems();

        if (refresh) {
            newsEntries.clear();
        }
        newsEntries.addAll(result);
        exitStarted();

        if (refresh) {
            resolveRefresh(true);
        }
        if (emptyView.getVisibility() != View.GONE) {
            emptyView.setVisibility(View.GONE);
        }

        boolean hasMore = newsListProxy.hasMore();
        dispatchLoadComplete(true, hasMore);
    }

    /**
     * A failed refresh reports no more pages; a failed load-more keeps the proxy's hasMore so
     * paging can try again.
     */
    private void onDataError(boolean refresh) {
        boolean hasMore = false;

        if (refresh) {
            resolveRefresh(false);

            if (adapter3.getCount() <= 0) {
                emptyView.setVisibility(View.VISIBLE);
                hasMore = false;
            }
        } else {
            hasMore = newsListProxy.hasMore();
        }

        dispatchLoadComplete(false, hasMore);
    }

    private void exitStarted() {
        if (topicAdapter != null) {
            topicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onInit() {
        super.onInit();

        // exitResumed must run before the proxy is built because it supplies gameIdentity and
        // zoneTemplateId. topicAdapter comes from createAdapter, which must have run before this.
        exitCreated();

        exitResumed();
        newsListProxy = new ParallelNewsListProxy(getContext(), gameIdentity);
        newsListProxy.setTagId(zoneTemplateId);
        newsListProxy.setLoadingListener(loadingListener);
        topicAdapter.setItemClickListener(new TopicAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, NewsEntry item, Rect rect) {
                // Passes an empty trend id, so rows from this list always open through
                // TopicRouter.
                openTopicAt(getContext(), item.getGameId(), item.getId(), "", item.getArticleType(), item.getDigest(), item.getPicUrl(), item.getDetailUrl(), item.getTitle(), rect);
                reportTopicClick(String.valueOf(item.getGameId()), String.valueOf(item.getId()), String.valueOf(position));
            }
        });

        // onRefresh gets true while the adapter is empty and false otherwise; nothing is requested
        // while isLoaded returns false.
        enterResumed();
    }

    private void reportTopicClick(String gameId, String topicId, String position) {
        // Any failure in tracking is caught so it can't break the click.
        try {
            Properties prop = new Properties();
            prop.put("gameId", gameId);
            prop.put("topicId", topicId);
            prop.put("pos", position);
            MtaHelper.trackEventWithProps("TOPIC_SQUARE_CLICK", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void exitResumed() {
        // Index 0 holds the GameIdentity and index 2 the ZoneTemplateModule; index 1 is not read
        // here.
        Object[] args = getArguments();
        gameIdentity = (GameIdentity) args[0];
        ZoneTemplateModule module = (ZoneTemplateModule) args[2];
        this.zoneTemplateId = module.getTagId();
    }

    final void enterResumed() {
        if (newsListProxy.isLoaded()) {
            if (topicAdapter.getCount() <= 0) {
                newsListProxy.onRefresh(true);
            } else {
                newsListProxy.onRefresh(false);
            }
        }
    }

    private void initEmptyView() {
        // Inflated without a parent and added as the adapter's header, so it shows as a row of the
        // list; tapping it retries the load.
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.mgc_listview_empty_view, null, false);
        emptyView = view.findViewById(R.id.error_view);

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterResumed();
            }
        });
        // Hidden until a refresh fails while the list has no rows.
        emptyView.setVisibility(View.GONE);
        adapter3.addHeader(view, null, false, true, 0);
    }

    @Override
    protected void onRefreshStart() {
        enterResumed();
    }

    @Override
    protected ListAdapter createAdapter() {
        topicAdapter = new TopicAdapter2(getContext(), newsEntries);
        adapter3 = new HeaderAdapter<>(topicAdapter);
        initEmptyView();
        return adapter3;
    }

    @Override
    public void registerListeners() {
        // Requests the next page only once the proxy reports isLoaded.
        if (newsListProxy.isLoaded()) {
            newsListProxy.loadMore();
        }
    }

    public int getHost() {
        Rect rectangle = new Rect();
        // Any failure reaching the window is swallowed, leaving the Rect empty so 0 is returned.
        try {
            getActivity().getWindow().getDecorView()
                    .getWindowVisibleDisplayFrame(rectangle);
        } catch (Exception e) {
        }
        return rectangle.top;
    }

    static class TopicAdapter2 extends ArrayAdapter<NewsEntry> {

        OnItemClickListener itemClickListener;
        private static final ALog.ALogger logger = new ALog.ALogger(TopicAdapter2.class.getSimpleName());

        public TopicAdapter2(Context context, List<NewsEntry> list) {
            super(context, 0, list);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The holder is made once per recycled row and read back from the view's tag after
            // that.
            final ViewHolder2 holder;

            if (convertView == null) {
                holder = new ViewHolder2();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.mgc_list_item_topic, null);
                holder.topicName = (TextView) convertView.findViewById(R.id.topicname);
                holder.joinNum = (TextView) convertView.findViewById(R.id.joinnum);
                holder.topicPic = (ImageView) convertView.findViewById(R.id.topicpic);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }

            final NewsEntry item = getItem(position);
            // The click listener is set again on each bind so it points at this row's position and
            // item, not at one the view showed earlier.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // Bounds of the picture in window coordinates: location (20, 300) with a
                        // 120 by 90 picture gives Rect(20, 300, 140, 390).
                        int[] loc = new int[2];
                        holder.topicPic.getLocationInWindow(loc);
                        int left = loc[0];
                        int top = loc[1];
                        int right = left + holder.topicPic.getWidth();
                        int bottom = top + holder.topicPic.getHeight();
                        Rect rect = new Rect(left, top, right, bottom);
                        itemClickListener.onItemClick(position, item, rect);
                    }
                }
            });

            holder.topicName.setText("#" + item.getTitle() + "#");
            holder.joinNum.setText(formatJoinNum(item.getInvolveNum()) + "人参与");
            holder.topicPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ((MGCImageView) holder.topicPic).setAsyncImageUrl(item.getPicUrl());
            return convertView;
        }

        public void setItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        /**
         * Below 10000 the number prints as is. Above that, a remainder under 500 drops the
         * decimal: 30200 gives "3万", 12345 gives "1.2万", and 19600 rounds to "2.0万". String.format
         * follows the default locale.
         */
        private static String formatJoinNum(int joinNum) {
            String result = "";
            if (joinNum / 10000 > 0) {
                int ws = joinNum % 10000;
                if (ws < 500) {
                    result = String.format("%.0f万", joinNum / 10000.0);
                } else {
                    result = String.format("%.1f万", joinNum / 10000.0);
                }
            } else {
                result = String.format("%d", joinNum);
            }
            return result;
        }

        static class ViewHolder2 {
            ImageView topicPic;
            TextView topicName;
            TextView joinNum;

            private ViewHolder2() {
            }
        }


        interface OnItemClickListener {
            void onItemClick(int position, NewsEntry item, Rect rect);
        }
    }

    private void openTopicAt(Context context, int appId, String topicId, String trendId, int topicType, String topicDigest, String topicPicUrl, String topicDetailUrl, String topicTitle, Rect rect) {
        // A blank topic id opens nothing.
        if (topicId == null || topicId.trim().length() == 0) {
            return;
        }

        // An empty trend id opens the topic page with an empty uuid; otherwise the trend detail
        // screen opens with a short TopicContext.
        if (TextUtils.isEmpty(trendId)) {
            TopicRouter.launch(context
                    , new TopicContext(appId, topicId, "", topicType, topicTitle, topicDigest, topicPicUrl, topicDetailUrl)
                    , 0, 0, rect);
        } else {
            TrendDetailActivity.launch(context
                    , new TopicContext(appId, topicId, topicType, topicTitle)
                    , new TrendItem(trendId));
        }
    }

    /**
     * Unlike openTopicAt, this builds the detail URL from the topic id with NewsEntry.toArticleUrl
     * and passes empty digest and picture and no bounds.
     */
    public static void openTopic(Context context, int appId, String topicId, String trendId, int topicType, String topicTitle) {
        if (topicId == null || topicId.trim().length() == 0) {
            return;
        }

        if (TextUtils.isEmpty(trendId)) {
            String topicDetailUrl = NewsEntry.toArticleUrl(topicId);
            TopicRouter.launch(context
                    , new TopicContext(appId, topicId, "", topicType, topicTitle
                            , "", "", topicDetailUrl)
                    , 0, 0, null);
        } else {
            TrendDetailActivity.launch(context
                    , new TopicContext(appId, topicId, topicType, topicTitle)
                    , new TrendItem(trendId));
        }
    }

    /**
     * Looks up the game asynchronously; the topic opens only if the lookup returns an identity
     * with a non-empty app id.
     */
    public static void openTopicByGameId(Context context, long gameId, String topicId, String trendId, int topicType, String topicTitle) {
        if (topicId == null || topicId.trim().length() == 0) {
            return;
        }

        GameIdentity.findBySybGameAppIdAsync(gameId, new GameIdentityCallback(context, topicId, trendId, topicType, topicTitle));
    }

    private static class GameIdentityCallback implements GameIdentity.IGameIdentityListener {

        /**
         * Holds the Context until the lookup calls back.
         */
        private Context context;
        private String topicId;
        private String trendId;
        private int topicType;
        private String topicTitle;

        private GameIdentityCallback(Context context, String topicId, String trendId, int topicType, String topicTitle) {
            this.context = context;
            this.topicId = topicId;
            this.trendId = trendId;
            this.topicType = topicType;
            this.topicTitle = topicTitle;
        }

        @Override
        public void onGameIdentityReady(GameIdentity identity) {
            if (identity != null && !TextUtils.isEmpty(identity.getGameAppId())) {
                // The app id string is parsed as a decimal int; a non-numeric value throws
                // NumberFormatException here.
                openTopic(context, Integer.valueOf(identity.getGameAppId())
                        , topicId, trendId, topicType, topicTitle);
            }
        }
    }
}
