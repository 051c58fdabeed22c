/*
 * Shows a game zone's topic page: a header with up to three featured topics above a
 * pull-to-refresh list of the remaining topics. onCreate reads the game identity and tag id from
 * the arguments and creates a ParallelNewsListProxy that reports back through onLoadSuccess and
 * onLoadError. onCreateView builds the header and list and starts the first load, so onCreate must
 * run first. Each load result is split between the header slots (topNews) and newsList, which the
 * adapter wraps directly. Clicks open a topic screen and send an analytics event, and the first
 * load result sends one timing beacon.
 */
package com.tencent.gamemgc.activity.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.beacon.BeaconHelper;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.ui.base.MGCFragment;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.common.ui.component.MGCPullToRefreshPagingListView;
import com.tencent.gamemgc.common.ui.component.StickyContentScrollListener;
import com.tencent.gamemgc.common.ui.component.StickyLayout;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.home.HomeTabChild;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateTab;
import com.tencent.gamemgc.model.RequestListProxy;
import com.tencent.gamemgc.model.newsmessage.NewsEntry;
import com.tencent.gamemgc.model.newsmessage.ParallelNewsListProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ZonePageTopicFragment extends MGCFragment implements StickyLayout.IStickyContent, HomeTabChild, RequestListProxy.OnLoadingListener {

    /**
     * Tag id used when the arguments carry no tab, or a tab whose "tagId" extra is 0.
     */
    private final int defaultTabId = 5;

    /**
     * Wraps adapter so the featured-topic header scrolls as the list's first row.
     */
    protected HeaderAdapter<TopicAdapter2> headerAdapter;

    /**
     * Backed by newsList itself, so changes to newsList appear after notifyDataSetChanged.
     */
    protected TopicAdapter2 adapter;

    protected Context context;

    /**
     * Supplies the topic pages; its callbacks arrive in this fragment because onCreate registers
     * it as the loading listener.
     */
    ParallelNewsListProxy newsProxy;

    private MGCPullToRefreshPagingListView listView;

    private TextView errorView;

    private TopicItemListener itemListener;

    private MGCPullToRefreshPagingListView.OnListViewTopOverScrollListener overScrollListener;

    private StickyContentScrollListener scrollListener;

    GameIdentity gameIdentity;

    /**
     * Holds the identity's syb app id, which is not the same value as gameIdentity.getGameId()
     * used in analytics.
     */
    long gameId = 0;

    /**
     * Set in onCreate and subtracted from elapsedRealtime when the first load result is reported.
     */
    private long startTime = 0;

    /**
     * Keeps the first-load beacon to one report, whether the first result is a success or an
     * error.
     */
    private boolean beaconReported = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // elapsedRealtime is monotonic, so the measured load time is not affected by wall-clock
        // changes.
        startTime = SystemClock.elapsedRealtime();
        // Both lists must exist before the adapter is built below and before any load callback
        // runs.
        newsList = new ArrayList<NewsEntry>();
        topNews = new ArrayList<NewsEntry>();
        int initialTabId = defaultTabId;
        Bundle bundle = getArguments();
        if (bundle != null) {
            gameIdentity = (GameIdentity) bundle.getSerializable("gameIdentity");
            if (gameIdentity != null) {
                gameId = gameIdentity.getSybGameAppId();
            }

            ZoneTemplateTab tab = (ZoneTemplateTab) bundle.getSerializable("tab");
            if (tab != null) {
                initialTabId = tab.getExtraInt("tagId");
                // A tab without a usable tag id reads as 0 here, so it falls back to the default;
                // for example, a missing extra gives tag 5.
                if (initialTabId == 0) {
                    initialTabId = defaultTabId;
                }
            }
        }
        // A Fragment's activity is available in onCreate, and this context is shared by the proxy,
        // the adapter and header clicks.
        context = getActivity();
        newsProxy = new ParallelNewsListProxy(context, gameIdentity);
        newsProxy.setTagId(initialTabId);
        newsProxy.setLoadingListener(this);
        adapter = new TopicAdapter2(context, newsList);
        headerAdapter = new HeaderAdapter<TopicAdapter2>(adapter);
        itemListener = new TopicItemListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each header slot has a separate "press" image on top that takes the click, while the
        // plain image shows the picture.
        View view = inflater.inflate(R.layout.mgc_zonepage_topic_view, container, false);
        LinearLayout headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.mgc_zonepage_topic_head, null, false);

        mainTopicImage = (ImageView) headerView.findViewById(R.id.maintopic);
        mainTopicPressImage = (ImageView) headerView.findViewById(R.id.maintopicpress);
        mainTopicName = (TextView) headerView.findViewById(R.id.maintopicname);
        mainTopicNum = (TextView) headerView.findViewById(R.id.maintopicnum);
        secondTopicLayout = (LinearLayout) headerView.findViewById(R.id.secondtopic);

        mainTopicPressImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The size check keeps a tap on an empty slot from indexing past topNews; slot 0
                // needs at least one featured topic.
                if (topNews.size() > 0) {
                    // Analytics use the identity's game id, or "0" when the arguments had no
                    // identity.
                    String gameid = (gameIdentity != null ? gameIdentity.getGameId() : 0) + "";
                    String topicid = topNews.get(0).getId();
                    reportTopicClick(gameid, topicid, "list0");

                    // gameId is the long syb app id, cast to int for openTopic's appId; the empty
                    // topicUrl sends every header click down the TopicActivity path.
                    openTopic(context,
                            (int) gameId,
                            topNews.get(0).getId(),
                            "",
                            topNews.get(0).getArticleType(),
                            topNews.get(0).getTitle());
                }
            }
        });

        leftTopicImage = (ImageView) headerView.findViewById(R.id.lefttopic);
        leftTopicPress = (ImageView) headerView.findViewById(R.id.lefttopicpress);
        leftTopicName = (TextView) headerView.findViewById(R.id.lefttopicname);
        leftTopicNum = (TextView) headerView.findViewById(R.id.lefttopicnum);

        leftTopicPress.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The left slot shows the second featured topic, so it needs at least two entries.
                if (topNews.size() > 1) {
                    String gameid = (gameIdentity != null ? gameIdentity.getGameId() : 0) + "";
                    String topicid = topNews.get(1).getId();
                    reportTopicClick(gameid, topicid, "list1");

                    openTopic(context,
                            (int) gameId,
                            topNews.get(1).getId(),
                            "",
                            topNews.get(1).getArticleType(),
                            topNews.get(1).getTitle());
                }
            }
        });

        rightTopicImage = (ImageView) headerView.findViewById(R.id.righttopic);
        rightTopicPress = (ImageView) headerView.findViewById(R.id.righttopicpress);
        rightTopicName = (TextView) headerView.findViewById(R.id.righttopicname);
        rightTopicNum = (TextView) headerView.findViewById(R.id.righttopicnum);

        rightTopicPress.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The right slot shows the third featured topic, so it needs at least three
                // entries.
                if (topNews.size() > 2) {
                    String gameid = (gameIdentity != null ? gameIdentity.getGameId() : 0) + "";
                    String topicid = topNews.get(2).getId();
                    reportTopicClick(gameid, topicid, "list2");

                    openTopic(context,
                            (int) gameId,
                            topNews.get(2).getId(),
                            "",
                            topNews.get(2).getArticleType(),
                            topNews.get(2).getTitle());
                }
            }
        });

        // Adds the header once per view creation; onCreate created headerAdapter just before.
        headerAdapter.addHeader(headerView, null, false, true, 0);

        errorView = (TextView) view.findViewById(R.id.error_view);

        listView = (MGCPullToRefreshPagingListView) view.findViewById(R.id.id_topic_listview);

        listView.setHasMoreItems(newsProxy.hasMore()); // 初始时还没加载，所以需要主动设置一次是否有更多的条目
        listView.setOnRefreshListener(new RefreshListener());
        listView.getRefreshableView().setOnItemClickListener(itemListener);
        // The error view shares the item listener, whose onClick retries a full refresh.
        errorView.setOnClickListener(itemListener);
        listView.getRefreshableView().setAdapter(headerAdapter);

        listView.setOnLoadMoreItemListener(loadMoreListener);
        // These two listeners are applied only if they are already set when the view is created.
        if (overScrollListener != null) {
            listView.setOnListViewOverScrollByListener(overScrollListener);
        }
        if (scrollListener != null) {
            listView.setOnScrollListener(scrollListener);
        }
        // Starts the first load; results arrive later in onLoadSuccess or onLoadError, which touch
        // listView and errorView, so it runs only after they are bound.
        newsProxy.onRefresh(true);

        return view;
    }

    /**
     * Up to three entries shown in the header, in slot order, read by the header click handlers.
     */
    List<NewsEntry> topNews;

    /**
     * The list shown below the header; it never holds the three entries shown in the header after
     * a load that fills the header.
     */
    private List<NewsEntry> newsList;

    private ImageView mainTopicImage;

    private ImageView mainTopicPressImage;

    private TextView mainTopicName;

    private TextView mainTopicNum;

    private LinearLayout secondTopicLayout;

    private ImageView leftTopicImage;

    private ImageView leftTopicPress;

    private TextView leftTopicName;

    private TextView leftTopicNum;

    private ImageView rightTopicImage;

    private ImageView rightTopicPress;

    private TextView rightTopicName;

    private TextView rightTopicNum;

    private MGCPullToRefreshPagingListView.OnLoadMoreItemListener loadMoreListener = new MGCPullToRefreshPagingListView.OnLoadMoreItemListener() {
        @Override
        public void onLoadMore() {
        }
    };

    @Override
    public void onLoadSuccess(boolean bRemote, boolean bFirstPage) {

        // The beacon's second argument is 0 here and 1 in onLoadError, and the time is measured
        // from onCreate.
        if (!beaconReported) {
            int gameid = (gameIdentity != null ? gameIdentity.getGameId() : 0);
            BeaconHelper.reportFirstTabLoad(BeaconHelper.ProtocolFirstTab.TOPICPAGE.toString(), 0, SystemClock.elapsedRealtime() - startTime, gameid);
            beaconReported = true;
        }

        errorView.setVisibility(View.GONE);
        listView.setRefreshComplete(true, "");
        List<NewsEntry> items = newsProxy.getItems();
        int startPos = 0;
        // When bFirstPage is false, the list is rebuilt from scratch: the first three items go to
        // the header and the rest to the list. For example, 10 items give 3 header topics and 7
        // list rows. When bFirstPage is true, every item is appended to the current list from
        // index 0.
        if (!bFirstPage) {
            newsList.clear();
            showTopNews(items);
            // the first three entries are shown in the header
            startPos = 3;
        }
        for (int i = startPos; i < items.size(); i++) {
            newsList.add(items.get(i));
            ALog.d("ZonePageTopicFragment", items.get(i).getTitle());
        }
        Log.d("ZonePageTopicFragment", "onSuccess:" + newsProxy.hasMore());
        // The proxy's hasMore tells the list whether paging can continue.
        listView.finishLoading(true, newsProxy.hasMore());
        // Needed because newsList was changed in place behind the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError(int errCode, boolean bFirstPage, String errMsg) {

        if (!beaconReported) {
            int gameid = (gameIdentity != null ? gameIdentity.getGameId() : 0);
            BeaconHelper.reportFirstTabLoad(BeaconHelper.ProtocolFirstTab.TOPICPAGE.toString(), 1, SystemClock.elapsedRealtime() - startTime, gameid);
            beaconReported = true;
        }

        // adapter.getCount() counts only newsList rows, not the header, so the error text shows
        // only when no list rows were loaded before.
        if (adapter.getCount() <= 0) {
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.GONE);
        }

        listView.setRefreshComplete(true, "");
        // Passes false for success but still hands over hasMore, so the list keeps its paging
        // state after a failed page.
        listView.finishLoading(false, newsProxy.hasMore());

    }

    /**
     * Handles the pull gestures of the pull-to-refresh list.
     */
    private class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            ALog.d("ZonePageTopicFragment", "onPullDownToRefresh");
            // A pull made while the proxy is not yet loaded does nothing. Otherwise the flag
            // passed is true when the list is empty and false when rows are already shown.
            if (newsProxy.isLoaded()) {
                if (adapter.getCount() <= 0) {
                    newsProxy.onRefresh(true);
                } else {
                    newsProxy.onRefresh(false);
                }
            }
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            ALog.d("ZonePageTopicFragment", "onPullUpToRefresh:loadOK=" + newsProxy.isLoaded());

        }

        @Override
        public void onRefreshComplete(PullToRefreshBase<ListView> refreshView) {
        }

    }

    /**
     * Sends a TOPIC_SQUARE_CLICK event with the game id, topic id and slot name ("list0" and so
     * on). Any exception is caught and printed, so analytics cannot stop the click from opening
     * the topic.
     */
    private void reportTopicClick(String id, String topicid, String pos) {
        try {
            Properties prop = new Properties();
            prop.put("gameId", id);
            prop.put("topicId", topicid);
            prop.put("pos", pos);

            MtaHelper.trackEventWithProps("TOPIC_SQUARE_CLICK", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared listener for error-view retries, list row clicks and scroll-based paging.
     */
    class TopicItemListener implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.error_view) {
                newsProxy.onRefresh(true);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // getItemAtPosition goes through the header adapter, so the header row does not yield
            // a NewsEntry and is ignored here.
            Object o = parent.getItemAtPosition(position);
            if (o instanceof NewsEntry) {
                NewsEntry entry = (NewsEntry) o;
                View titleView = view.findViewById(R.id.title);
                // Turns the tapped row's title to the read colour right away; rows without a view
                // of id "title" stay as they are.
                if (titleView != null) {
                    ((TextView) titleView).setTextColor(getResources().getColor(R.color.news_content_item_title_readed));
                }
                // Unlike the header clicks, list rows first look up the game identity from the syb
                // app id asynchronously.
                openTopicByGameId(getActivity(),
                        gameId,
                        entry.getId(),
                        "",
                        entry.getArticleType(),
                        entry.getTitle());

                // Subtracts one for the header row, so the row at adapter position 3 is reported
                // as "list2".
                int pos = position - 1;
                if (pos < 0) {
                    pos = 1;
                }

                String posStr = "list" + pos;

                String gameid = (gameIdentity != null ? gameIdentity.getGameId() : 0) + "";
                String topicid = entry.getId();
                reportTopicClick(gameid, topicid, posStr);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Paging is considered only while the proxy has more pages and is not in the middle of
            // a load.
            if (newsProxy.hasMore() && newsProxy.isLoaded()) {
                // pos is the index of the last visible data row. Example: firstVisibleItem 10, 6
                // visible rows and 1 header give 14; with 19 items in total, 14 equals 19 - 5 and
                // a pull-up refresh starts.
                int pos = firstVisibleItem + visibleItemCount - 1;
                pos -= listView.getRefreshableView().getHeaderViewsCount(); //get the header view count
                if (!listView.isRefreshing()
                        && pos == totalItemCount - 5) {
                    listView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
                    listView.setRefreshing(false);
                }
            }

        }
    }

    /**
     * Opens a topic with the given int app id; a null or blank topic id makes it return without
     * doing anything.
     */
    private void openTopic(Context context, int appId, String topicId, String topicUrl, int topicType, String topicTitle) {
        ALog.d("ZonePageTopicFragment", String.format("gameid = %d, topicid = %s, toipcsubid = %s, articletype = %d, title = %s", appId, topicId, topicUrl, topicType, topicTitle));
        if (topicId == null || topicId.trim().length() <= 0) {
            return;
        }

        // A non-empty topicUrl opens the trend detail screen. Otherwise TopicActivity is opened
        // with the topic extras and the article URL built from the topic id.
        if (!TextUtils.isEmpty(topicUrl)) {
            TrendItem trendItem = new TrendItem(topicUrl);
            TopicContext topicContext = TopicContext.create(appId, topicId, topicType, topicTitle);
            TrendDetailActivity.launch(context, topicContext, trendItem);
        } else {
            Intent intent = new Intent(context, TopicActivity.class);
            intent.putExtra("appId", appId);
            intent.putExtra("clientType", 301);
            String opUUID = MGCContext.getInstance().getOpUUID();
            intent.putExtra("opUUID", opUUID);
            intent.putExtra("topicTitle", topicTitle);
            intent.putExtra("topicId", topicId);
            intent.putExtra("topicType", topicType);
            intent.putExtra("topicUUID", "");
            intent.putExtra("topicDetailUrl", NewsEntry.toArticleUrl(topicId));
            intent.putExtra("sec", 0);
            intent.putExtra("usec", 0);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }


    /**
     * Opens a topic like openTopic, but first resolves the GameIdentity for a syb app id
     * asynchronously and uses its game id, or 0 if none is found. The blank-id check runs before
     * the lookup, so no lookup starts for an empty topic.
     */
    private void openTopicByGameId(final Context context, long gameid, final String topicId, final String topicUrl,
                                     final int topicType, final String topicTitle) {

        if (topicId == null || topicId.trim().length() <= 0) {
            return;
        }

        GameIdentity.findBySybGameAppIdAsync(gameid, new GameIdentity.IGameIdentityListener() {
            @Override
            public void onGameIdentityReady(GameIdentity gameIdentity) {
                int appId = 0;
                if (gameIdentity != null) {
                    appId = gameIdentity.getGameId();
                }
                ALog.d("ZonePageTopicFragment", String.format("gameid = %d, topicid = %s, toipcsubid = %s, articletype = %d, title = %s", appId, topicId, topicUrl, topicType, topicTitle));

                if (!TextUtils.isEmpty(topicUrl)) {
                    TrendItem trendItem = new TrendItem(topicUrl);
                    TopicContext topicContext = TopicContext.create(appId, topicId, topicType, topicTitle);
                    TrendDetailActivity.launch(context, topicContext, trendItem);
                } else {
                    Intent intent = new Intent(context, TopicActivity.class);
                    intent.putExtra("appId", appId);
                    intent.putExtra("clientType", 301);
                    String opUUID = MGCContext.getInstance().getOpUUID();
                    intent.putExtra("opUUID", opUUID);
                    intent.putExtra("topicTitle", topicTitle);
                    intent.putExtra("topicId", topicId);
                    intent.putExtra("topicType", topicType);
                    intent.putExtra("topicUUID", "");
                    intent.putExtra("topicDetailUrl", NewsEntry.toArticleUrl(topicId));
                    intent.putExtra("sec", 0);
                    intent.putExtra("usec", 0);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            }
        });
    }


    @Override
    public void onOpen() {
        if (listView != null) {
            listView.getRefreshableListView().setSelection(0);
        }
    }

    @Override
    public void onAttach2(StickyLayout layout) {
    }

    @Override
    public boolean clearChildFragmentManager() {
        // Returns the list's isReadyForPull state, or false before the view exists.
        return (listView != null ? listView.isReadyForPull() : false);
    }

    /**
     * Passes a fling distance to the list. AbsListView.fling exists only from API 21, so older
     * devices use the list's own flingListView.
     */
    @Override
    public void onProgress(float distance) {
        if (listView != null) {
            if (Build.VERSION.SDK_INT >= 21) {
                listView.getRefreshableListView().fling((int) distance);
            } else {
                listView.getRefreshableListView().flingListView((int) distance);
            }
        }
    }

    public void showTopNews(List<NewsEntry> items) {

        // A null or empty list returns before topNews is cleared, so the previous header stays as
        // it was.
        if (items == null || items.size() == 0) return;
        topNews.clear();
        String num;
        // Slots beyond the number of items are not reset, so with two items the right slot keeps
        // its earlier text and picture.
        if (items.size() > 0) {
            mainTopicName.setText("#" + items.get(0).getTitle() + "#");
            num = StringUtils.formatInt(items.get(0).getInvolveNum()) + "人参与";
            mainTopicNum.setText(num);
            // The picture is loaded only when the URL is non-empty; the cast requires the header
            // layout to use MGCImageView for these images.
            if (items.get(0).getPicUrl() != null && items.get(0).getPicUrl().length() > 0) {
                mainTopicImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ((MGCImageView) mainTopicImage).setAsyncImageUrl(items.get(0).getPicUrl());
            }
            topNews.add(items.get(0));
        }

        if (items.size() > 1) {
            leftTopicName.setText("#" + items.get(1).getTitle() + "#");
            num = StringUtils.formatInt(items.get(1).getInvolveNum()) + "人参与";
            leftTopicNum.setText(num);
            if (items.get(1).getPicUrl() != null && items.get(1).getPicUrl().length() > 0) {
                leftTopicImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ((MGCImageView) leftTopicImage).setAsyncImageUrl(items.get(1).getPicUrl());
            }
            topNews.add(items.get(1));
        }

        if (items.size() > 2) {
            rightTopicName.setText("#" + items.get(2).getTitle() + "#");
            num = StringUtils.formatInt(items.get(2).getInvolveNum()) + "人参与";
            rightTopicNum.setText(num);
            if (items.get(2).getPicUrl() != null && items.get(2).getPicUrl().length() > 0) {
                rightTopicImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ((MGCImageView) rightTopicImage).setAsyncImageUrl(items.get(2).getPicUrl());
            }
            topNews.add(items.get(2));
        }
    }


    /**
     * ArrayAdapter over newsList that draws each topic row with the same "#title#" and
     * participant-count format as the header.
     */
    private static class TopicAdapter2 extends ArrayAdapter<NewsEntry> {

        public TopicAdapter2(Context context, List<NewsEntry> values) {
            // Resource 0 is passed because getView inflates its own row layout and never uses
            // ArrayAdapter's default view.
            super(context, 0, values);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder;
            // Recycled rows reuse the ViewHolder stored in the tag, which avoids repeated
            // findViewById calls.
            if (convertView == null) {
                holder = new ViewHolder2();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.mgc_topic_item_view, null);
                holder.title = (TextView) convertView.findViewById(R.id.topicname);
                holder.joinNum = (TextView) convertView.findViewById(R.id.joinnum);
                holder.picture = (ImageView) convertView.findViewById(R.id.topicpic);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }
            NewsEntry entry = getItem(position);
            holder.title.setText("#" + entry.getTitle() + "#");
            holder.joinNum.setText(StringUtils.formatInt(entry.getInvolveNum()) + "人参与");
            holder.picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ((MGCImageView) holder.picture).setAsyncImageUrl(entry.getPicUrl());
            return convertView;
        }

        private static class ViewHolder2 {
            TextView title;
            ImageView picture;
            TextView joinNum;
        }
    }
}
