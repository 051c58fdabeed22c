/*
 * Drives a paged news feed inside a pager page. It builds a FeedsAdapter wrapped in a
 * HeaderAdapter and creates a ParallelNewsListProxy bound to the shared newsEntries list. It then
 * reacts to the proxy's load callbacks by updating an error header, a topic filter bar and the
 * pull refresh state. createAdapter fills gameIdentity, zoneTemplateModule and the adapters that
 * onInit later uses to build and start the proxy. Clicks on items, on the error view and on topic
 * checkboxes all go through one ItemClickHandler. In simple mode no headers are added, and the
 * load callbacks skip the error view and the topic bar.
 */
package com.tencent.gamemgc.generalgame.news;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.channel.ChannelExposeFactory;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.video.detail.VideoDetailActivity;
import com.tencent.gamemgc.activity.adapter.FeedsAdapter;
import com.tencent.gamemgc.activity.newsdetail.NewsDetailActivity;
import com.tencent.gamemgc.activity.topic.TopicListController;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.beacon.BeaconHelper;
import com.tencent.gamemgc.common.ui.base.viewcontroller.PagerAdapterController;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.webview.WebViewActivity;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateModule;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateTab;
import com.tencent.gamemgc.generalgame.jump.JumpHelper;
import com.tencent.gamemgc.model.RequestListProxy;
import com.tencent.gamemgc.model.newsmessage.MyChannelManager;
import com.tencent.gamemgc.model.newsmessage.NewsEntry;
import com.tencent.gamemgc.model.newsmessage.ParallelNewsListProxy;
import com.tencent.gamemgc.model.newsmessage.ReadedID;
import com.tencent.gamemgc.model.newsmessage.SharedPreferencesUtil;
import com.tencent.gamemgc.model.report.NewsDetailEvt;
import com.tencent.mgcproto.recommendsvr.article_types;

import java.util.ArrayList;
import java.util.List;

public class NewsController extends PagerAdapterController implements RequestListProxy.OnLoadingListener {
    /**
     * A single listener shared by feed items, the error view and the topic bar's SortSubAdapter;
     * as an inner class it reaches the controller's fields directly.
     */
    class ItemClickHandler implements View.OnClickListener, SortSubAdapter.OnSubClickListener {
        @Override
        public void onClick(View v) {
            // The error view retries. It switches to the retrying text and disables itself until
            // the next load callback re-enables it, then requests a refresh with true.
            if (v.getId() == R.id.error_view) {
                updateErrorView(true, errorView, 0); // 显示重试中
                newsListProxy.onRefresh(true);
            } else if (visible) {
                Object tagObj = v.getTag(R.id.news_item_tag_id);
                if (tagObj instanceof NewsEntry) {
                    // Remembered so onActivityResult can update the like and read counts on this
                    // row.
                    clickedView = v;
                    NewsEntry entry = (NewsEntry) tagObj;
                    View title = v.findViewById(R.id.title);
                    // Title and summary switch to the read color at once, before the entry is
                    // opened.
                    if (title != null) {
                        ((TextView) title).setTextColor(context2.getResources().getColor(R.color.mgc_feeds_read_tag));
                    }

                    View summary = v.findViewById(R.id.summary);
                    if (summary != null) {
                        ((TextView) summary).setTextColor(context2.getResources().getColor(R.color.mgc_feeds_read_tag));
                    }
                    View readTag = v.findViewById(R.id.readTag);
                    if (readTag != null) {
                        // A zero or negative view count leaves the tag text as it was.
                        if (entry.getPvNum() > 0) {
                            ((TextView) readTag).setText(String.format("%s%s", StringUtils.formatInt(entry.getPvNum()), "次浏览"));
                        }
                    }
                    String url = entry.getDetailUrl();
                    int gameId = entry.getGameId();
                    // Entries without a positive game id fall back to the controller's gameId,
                    // which is unboxed here and is set from gameIdentity in createAdapter.
                    if (gameId <= 0) {
                        gameId = NewsController.this.gameId.intValue();
                    }

                    Log.d("hongren", "mGameId=" + NewsController.this.gameId + ", gameid=" + gameId);
                    openEntry(context2, entry, gameId, getFragment(), gameIdentity.getSybGameAppId(),
                        jumpHelper, gameIdentity);
                    // Records the entry id as read under FeedsAdapter's entry key for this entry.
                    ReadedID.getInstance(context2).markReadedOnce(context2, FeedsAdapter.getEntryKey(entry),
                        "" + entry.getId());

                    String dataType = "news";
                    String extra = "";
                    // For module id 619 the click is reported with data type star and the module's
                    // extra; every other module reports news with an empty extra.
                    if (zoneTemplateModule.getId() == 619) {
                        dataType = "star";
                        extra = zoneTemplateModule.getExtra();
                    }
                    NewsDetailEvt.reportNewsCheck(url, "" + entry.getArticleType(), "" + v.getId(),
                        "" + gameId, zoneTemplateModule.getTagId(), dataType, extra);
                }
            }
        }

        /**
         * Returning true lets SortSubAdapter move its selection to the clicked box, while false
         * makes it uncheck that box again. checked is true only when a box other than the current
         * one was clicked.
         */
        @Override
        public boolean onClick(View view, boolean checked) {
            if (!checked) {
                // 点击当前选中的subitem
                return false;
            }

            boolean result = false;

            int whichTopic = view.getId();
            // The checkbox id is its adapter position, so it doubles as the topic index. Clicks
            // are refused while a load is still running, which keeps the previous selection.
            if (sortAdapter.getCount() > whichTopic && newsListProxy.isLoaded()) {
                SortSubAdapter.TopicSubItem subItem = (SortSubAdapter.TopicSubItem) sortAdapter.getItem(whichTopic);
                // The 全部 item clears the label filter, and any other name becomes the label; for
                // example, clicking 攻略 sets currentTopic to 攻略 and reloads with that label.
                if (subItem.name.equals("全部")) {
                    currentTopic = null;
                } else {
                    currentTopic = subItem.name;
                }

                newsListProxy.setLabel(currentTopic);
                newsListProxy.onRefresh(false);

                NewsDetailEvt.reportStrategyTabClick(subItem.name, whichTopic, gameId, zoneTemplateModule.getTagId());
                result = true;
            }

            return result;
        }
    }

    /**
     * Bound to both feedsAdapter and newsListProxy in onInit, and cleared directly by onLoadError
     * in simple mode.
     */
    protected List<NewsEntry> newsEntries = new ArrayList<NewsEntry>();
    protected HeaderAdapter<FeedsAdapter> headerAdapter;
    protected FeedsAdapter feedsAdapter;
    protected ParallelNewsListProxy newsListProxy;
    protected Context context2;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the controller; the proxy and NewsChannelListener both use it.
     */
    protected Handler handler = new Handler();

    protected Integer gameId = null; // 游戏id，注意与gameIdentity的区别
    /**
     * Topic names for the sort bar. SortSubAdapter reads this same list, so it is cleared and
     * refilled in place rather than replaced.
     */
    private ArrayList<SortSubAdapter.TopicSubItem> topicItems = new ArrayList<SortSubAdapter.TopicSubItem>();

    private GridView topicGridView;
    private SortSubAdapter sortAdapter;
    private View sortPaddingTop;
    private View sortBottomLine;
    private TextView errorView;
    private View clickedView;
    protected Toast toast;
    private GameIdentity gameIdentity;
    private ZoneTemplateTab zoneTemplateTab;
    private ZoneTemplateModule zoneTemplateModule;
    /**
     * Guards onInit so the proxy is created and the first refresh is issued only once, even if
     * onInit runs again.
     */
    private boolean initialized = false;
    /**
     * The first load result, success or error, is reported to the beacon only once, with the time
     * elapsed since onInit.
     */
    private boolean beaconPending = true;
    private long loadStartTime = 0;

    protected boolean simpleMode = false; // 简化模式下不添加顶部布局
    private boolean visible = true;
    private JumpHelper jumpHelper = new JumpHelper();

    /**
     * The selected topic label, or null when 全部 is selected; while it is non-null, onLoadSuccess
     * leaves the topic bar alone.
     */
    private String currentTopic = null;

    private ItemClickHandler clickHandler = new ItemClickHandler();

    /**
     * Supplies the value that onInit copies into simpleMode; a subclass returns true to drop the
     * headers and turn on the proxy cache.
     */
    protected boolean getHost() {
        return false;
    }

    /**
     * A hook called once during the first initialization, before the proxy is created.
     */
    protected void exitStarted() {
    }

    @Override
    protected void onInit() {
        // This registration is paired with the removal in onDestroy.
        MyChannelManager.getInstance().addListener(MY_CHANNEL_LISTENER);
        MyChannelManager.getInstance().requestChannels();

        // Marks the start of the interval reported by the first-load beacon.
        loadStartTime = SystemClock.elapsedRealtime();
        simpleMode = getHost();
        super.onInit();
        if (!initialized) {
            jumpHelper.setIdentity(gameIdentity);
            jumpHelper.setContext(context2);
            if (!simpleMode) {
                setRefreshing(true);
            }
            initialized = true;
            toast = Toast.makeText(context2, "数据拉取失败", Toast.LENGTH_SHORT);

            exitStarted();

            // Module 619 builds the proxy with the extra constructor argument 1 and passes the
            // module's extra as both the red user id and the game id.
            if (zoneTemplateModule.getId() == 619) {
                newsListProxy = new ParallelNewsListProxy(context2, gameIdentity, 1);
                newsListProxy.setRedUserId(zoneTemplateModule.getExtra());
                newsListProxy.setGameId(zoneTemplateModule.getExtra());
            } else {
                newsListProxy = new ParallelNewsListProxy(context2, gameIdentity);
            }
            newsListProxy.setLoadingListener(this);
            // The proxy receives the list and adapter that createAdapter prepared, so
            // createAdapter must have run before this point.
            newsListProxy.bind(handler, newsEntries, feedsAdapter);
            newsListProxy.setTagId(zoneTemplateModule.getTagId());

            if (simpleMode) {
                newsListProxy.setUseCache(true);
            }

            newsListProxy.onRefresh(true);
        }
    }

    @Override
    protected void onRefreshStart() {
        ALog.debug("yonony", "onRefresh()");
        // Does nothing while a load is in flight. Otherwise an empty adapter refreshes with true
        // and a populated one with false.
        if (newsListProxy.isLoaded()) {
            if (feedsAdapter.getCount() <= 0) {
                newsListProxy.onRefresh(true);
            } else {
                newsListProxy.onRefresh(false);
            }
        }
    }

    /**
     * Loads the next page when the previous load has finished and more data exists. When the list
     * is exhausted it reports completion right away, so the refresh state is resolved.
     */
    @Override
    public void registerListeners() {
        ALog.debug("yonony", "onPullUpToRefresh:loadOK=" + newsListProxy.isLoaded());
        if (!simpleMode) {
            if (newsListProxy.isLoaded()) {
                if (newsListProxy.hasMore()) {
                    newsListProxy.loadMore();
                } else {
                    dispatchLoadComplete(true, newsListProxy.hasMore());
                    resolveRefresh(true);
                }
            }
        }
    }

    @Override
    protected ListAdapter createAdapter() {
        // Setup runs only on the first call; later calls return the same HeaderAdapter. Arguments
        // are read by position (identity, tab, then module), so a non-empty array must carry all
        // three.
        if (headerAdapter == null) {
            context2 = getContext();
            Object[] args = getArguments();
            if (args != null && args.length > 0) {
                gameIdentity = (GameIdentity) args[0];
                zoneTemplateTab = (ZoneTemplateTab) args[1];
                zoneTemplateModule = (ZoneTemplateModule) args[2];
            }
            if (gameIdentity != null) {
                gameId = gameIdentity.getGameId();
            }
            feedsAdapter = new FeedsAdapter(context2);
            feedsAdapter.setEntries(newsEntries);
            feedsAdapter.setClickListener(clickHandler);
            headerAdapter = new HeaderAdapter<FeedsAdapter>(feedsAdapter);


            // Simple mode adds neither the topic bar nor the error header, so topicGridView,
            // sortAdapter and errorView stay null; only the non-simple paths touch them.
            if (!simpleMode) {
                bindContext(context2);
                addEmptyHeader(context2);
            }
        }

        return headerAdapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result to NewsDetailActivity so the row clicked last can refresh its like and
        // read counts.
        NewsDetailActivity.updateCountViews(requestCode, 1, resultCode, data, clickedView, R.id.like, R.id.read);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void bindContext(Context context) {
        View topicView = LayoutInflater.from(context).inflate(R.layout.mgc_news_sort_sub, null, false);
        topicGridView = (GridView) topicView.findViewById(R.id.news_topic_gridView);
        sortPaddingTop = topicView.findViewById(R.id.news_sort_padding_top);
        sortBottomLine = topicView.findViewById(R.id.news_sort_bottom_line);
        sortAdapter = new SortSubAdapter(context, topicItems);
        // The bar starts hidden while there are no topics; setTopicNames shows it once labels
        // arrive.
        if (topicItems.size() <= 0) {
            notifyRefreshEnded(true);
        }

        topicGridView.setAdapter(sortAdapter);
        sortAdapter.setOnSubClickListener(clickHandler);

        headerAdapter.addHeader(topicView, null, false, true, 0);
    }

    /**
     * Shows or hides the whole topic bar at once: the grid, its top padding and its bottom line.
     */
    private void notifyRefreshEnded(boolean needHide) {
        if (needHide) {
            topicGridView.setVisibility(View.GONE);
            sortPaddingTop.setVisibility(View.GONE);
            sortBottomLine.setVisibility(View.GONE);
        } else {
            topicGridView.setVisibility(View.VISIBLE);
            sortPaddingTop.setVisibility(View.VISIBLE);
            sortBottomLine.setVisibility(View.VISIBLE);
        }
    }

    private void addEmptyHeader(Context context) {
        View emptyView = LayoutInflater.from(context).inflate(R.layout.mgc_listview_empty_view, null, false);
        errorView = (TextView) emptyView.findViewById(R.id.error_view);
        errorView.setOnClickListener(clickHandler); // 点击错误视图重新加载
        // Stays hidden until a load error leaves the list empty.
        errorView.setVisibility(View.GONE);
        headerAdapter.addHeader(emptyView, null, false, true, 0);
    }

    /**
     * Chooses a destination in a fixed order. A channel article opens the channel home with the
     * url parsed as a long id, and a column article opens SingleNewsActivity when an identity
     * exists. News type 3 opens a topic, type 6 opens a video only if its vid is not blank, and
     * everything else ends in a web page.
     */
    public static void openEntry(Context context, NewsEntry entry, int defaultGameId, Fragment fragment,
        long sybGameAppId, JumpHelper jumpHelper, GameIdentity gameIdentity) {
        String title = entry.getTitle();
        String url = entry.getDetailUrl();
        String coverImageUrl = entry.getPicUrl();
        String summary = entry.getDigest();
        int urlType = entry.getNewsType();
        if (entry.getArticleType() == article_types.TYPE_CHANNEL.getValue()) {
            // channel news
            ChannelExposeFactory.getInstance().openChannelHome(context, StringUtils.parseLong(url));
        } else if (entry.getArticleType() == article_types.TYPE_COLUMN.getValue() && gameIdentity != null) {
            // 专栏
            SingleNewsActivity.launchByColumn(context, gameIdentity, entry.getColumnId(), entry.getColumnName());
        } else if (urlType == 3) {
            TopicListController.openTopicByGameId(context, sybGameAppId, url, "", entry.getArticleType(), title);
        } else if (urlType == 6) {
            String vid = entry.getVid();
            if (vid != null && vid.trim().length() > 0) {
                VideoDetailActivity.showVideoDetail(context, vid, 0, null);
            }
        } else {
            // Type 9 with a blank url does nothing. With share type 2 it opens a titled web view;
            // otherwise it is treated as type 32, as activity articles also are.
            if (urlType == 9) {
                url = entry.getDetailUrl();
                if (url == null || url.trim().length() <= 0) {
                    return;
                }

                int shareType = entry.getShareType();
                if (shareType == 2) {
                    SubWebViewActivity.startWithTitle(context, url, title);
                    return;
                }

                urlType = 32;
            } else if (entry.getArticleType() == article_types.TYPE_ACTIVITY.getValue()) { // 活动
                url = entry.getDetailUrl();
                urlType = 32;
            }

            if (urlType == 7) {
                SubWebViewActivity.startWithTitle(context, NewsEntry.toBbsUrl(url), title);
            } else {
                // Type 32 urls that do not start with http are first offered to jumpHelper. The
                // web view opens only when there is no helper, the type differs, the url starts
                // with http or jumpTo returns false. For example, type 9 with share type 1 and an
                // http url opens the web view directly.
                if (jumpHelper == null || urlType != 32 || url.startsWith("http")
                    || !jumpHelper.jumpTo(url, title, coverImageUrl, summary)) {
                    WebViewActivity.openUrlForResult(fragment, url, defaultGameId, "", urlType, 1);
                }
            }
        }
    }

    /**
     * A key per game and tab; for example, game 100 and tab 3 give lables1003.
     */
    private String getLabelKey() {
        return "lables" + gameIdentity.getGameId() + zoneTemplateTab.getTabId();
    }

    /**
     * With bWrite true, stores mac under the key di plus the current user id and returns null;
     * otherwise returns what is stored under that key. di is also the first string argument in
     * both calls, so reads and writes address the same place.
     */
    public static String labelPref(String di, String mac, boolean bWrite, Context context) {
        String ret = null;
        if (bWrite) {
            SharedPreferencesUtil.putString(context, di, di + MGCContext.getInstance().getUserId(), mac);
        } else {
            ret = SharedPreferencesUtil.getString(context, di, di + MGCContext.getInstance().getUserId());
        }
        return ret;
    }

    /**
     * Replaces the topics in place, shows the bar and returns the names joined with a trailing
     * comma. For example, 全部 and 攻略 give 全部,攻略, which reads back through split as the same two
     * names, because split drops the trailing empty piece.
     */
    public String setTopicNames(String[] topics) {
        StringBuilder builder = new StringBuilder();
        topicItems.clear();
        for (int i = 0; i < topics.length; i++) {
            SortSubAdapter.TopicSubItem subItem = new SortSubAdapter.TopicSubItem();
            subItem.name = topics[i];
            topicItems.add(subItem);

            builder.append(topics[i]).append(",");
        }
        notifyRefreshEnded(false);
        sortAdapter.notifyDataSetChanged();

        return builder.toString();
    }

    /**
     * Acts only when hasMore is false. An empty result restores the labels cached under labelKey,
     * while a non-empty one takes the String array under extraKey from the proxy's extra params
     * and caches its joined form. If neither path yields labels, the bar is cleared and hidden and
     * the cache is set to an empty string, which the empty-result path then treats as no labels.
     */
    private void showLabels(String labelKey, boolean bEmpty, boolean hasMore, String extraKey) {
        boolean hasData = false;
        if (!hasMore) {
            if (bEmpty) { // 从缓存中读取标签
                String labels = labelPref(labelKey, null, false, context2);
                if (labels != null && labels.trim().length() > 0) {
                    String[] topics = labels.split(",");
                    setTopicNames(topics);
                    Log.d("showlables", labelKey + "-" + bEmpty + "-" + labels);
                    hasData = true;
                }
            } else {
                if (newsListProxy.getExtraParams() != null && newsListProxy.getExtraParams().get(extraKey) != null) {
                    String[] topics = (String[]) newsListProxy.getExtraParams().get(extraKey);
                    String labels = setTopicNames(topics);
                    labelPref(labelKey, labels, true, context2);
                    Log.d("showlables", labelKey + "-" + bEmpty + "-" + labels);
                    hasData = true;
                }
            }

            if (!hasData) {
                topicItems.clear();
                notifyRefreshEnded(true);
                labelPref(labelKey, "", true, context2);
            }
        }
    }

    @Override
    public void onLoadSuccess(boolean bEmpty, boolean hasMore) {
        // Status 0 marks success here; onLoadError reports 1.
        if (beaconPending) {
            beaconPending = false;
            BeaconHelper.reportFirstTabLoad(zoneTemplateTab.getTabName(), 0,
                SystemClock.elapsedRealtime() - loadStartTime, gameId.intValue());
        }
        if (!simpleMode) {
            errorView.setVisibility(View.GONE);
            // Re-enables the error view and resets its text after a retry.
            updateErrorView(false, errorView, 0);
            // 仅在未选中具体标签时更新标签栏
            if (currentTopic == null) {
                showLabels(getLabelKey(), bEmpty, hasMore, "lables");
            }

            dispatchLoadComplete(true, newsListProxy.hasMore());
            resolveRefresh(true);
        }
    }

    /**
     * While refreshing, the view is disabled and shows the retrying text. Otherwise it is
     * clickable again, with retcode 32 shown as no content and any other code as a tap-to-retry
     * failure.
     */
    static void updateErrorView(boolean refreshing, TextView errorView, int retcode) {
        if (refreshing) {
            errorView.setEnabled(false);
            errorView.setText("重试中...");
        } else {
            errorView.setEnabled(true);
            if (retcode == 32) {
                errorView.setText("暂时没有相关内容哦~");
            } else {
                errorView.setText("加载失败，点击重试");
            }
        }
    }

    @Override
    public void onLoadError(int retcode, boolean hasMore, String errmsg) {
        if (beaconPending) {
            beaconPending = false;
            BeaconHelper.reportFirstTabLoad(zoneTemplateTab.getTabName(), 1,
                SystemClock.elapsedRealtime() - loadStartTime, gameId.intValue());
        }
        if (!simpleMode) {
            // The error header appears only when nothing is listed, so an error on a later page
            // keeps the existing items visible.
            if (feedsAdapter.getCount() <= 0) {
                errorView.setVisibility(View.VISIBLE); // 显示错误视图
            } else {
                errorView.setVisibility(View.GONE);
            }
            updateErrorView(false, errorView, retcode);
            dispatchLoadComplete(false, newsListProxy.hasMore());
            resolveRefresh(false);
        } else {
            // 无内容时不显示
            if (retcode == 32) {
                // In simple mode, retcode 32 empties the list instead of showing an error; other
                // errors leave the list unchanged.
                newsEntries.clear();
                feedsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * One listener per controller, holding a reference to it; registered in onInit and removed in
     * onDestroy.
     */
    MyChannelManager.MyChannelListener MY_CHANNEL_LISTENER = new NewsChannelListener(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyChannelManager.getInstance().removeListener(MY_CHANNEL_LISTENER);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While this is false, item clicks no longer open entries.
        visible = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
    }

    /**
     * The channels the user has joined lose their quick-join label in the list.
     */
    static class NewsChannelListener implements MyChannelManager.MyChannelListener {
        private final NewsController controller;

        NewsChannelListener(NewsController controller) {
            this.controller = controller;
        }

        @Override
        public void onChannelsChanged(final List<Long> channels) {
            // Posted to the controller's handler so the adapter is changed on that handler's
            // looper; the null check covers calls that arrive before createAdapter has run.
            controller.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (controller.feedsAdapter != null) {
                        controller.feedsAdapter.setReadIds(channels);
                        controller.feedsAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
