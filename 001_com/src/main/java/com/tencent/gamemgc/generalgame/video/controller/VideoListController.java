/*
 * Runs a two-tab video list with an optional label strip. Each tab has its own map holding one
 * VideoManager per label. getHost reads the tags and has_label from the module extras and builds
 * the merged adapter. exitStarted creates each map's default-label manager and points manager at
 * the first tab's. Title and label callbacks change managerMap and category, and switchTag then
 * finds or creates the matching manager and reloads when needed. Answers come back through
 * listener subclasses, which post tables and pages to the adapter on the main thread, end a
 * pending refresh on first pages and update the load-more state.
 */
package com.tencent.gamemgc.generalgame.video.controller;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateModule;
import com.tencent.gamemgc.generalgame.video.VideoConstant;
import com.tencent.gamemgc.generalgame.video.adapter.VideoListMergeAdapter;
import com.tencent.gamemgc.generalgame.video.bean.VideoItemBean;
import com.tencent.gamemgc.generalgame.video.bean.VideoListReqBean;
import com.tencent.gamemgc.generalgame.video.bean.VideoTableBean;
import com.tencent.gamemgc.generalgame.video.widget.VideoLableChangeListener;
import com.tencent.gamemgc.generalgame.video.widget.VideoTitleChangeListener;

import java.util.HashMap;
import java.util.List;

public class VideoListController extends VideoController
{

    /**
     * Label of the list on screen; together with managerMap it selects manager in switchTag. A
     * null label from the strip is stored as DEFAULT_LABEL.
     */
    protected String category = VideoConstant.DEFAULT_LABEL;
    /**
     * Points at hotManagerMap or newManagerMap, whichever tab is showing. Code tells the two apart
     * by reference identity.
     */
    protected HashMap<String, VideoManager> managerMap;
    protected HashMap<String, VideoManager> hotManagerMap;
    protected HashMap<String, VideoManager> newManagerMap;
    protected int hotTag = VideoConstant.TYPE_SUB;
    protected int newTag = VideoConstant.TYPE_MAIN;
    protected boolean hasLabel = true;
    protected Handler handler = new Handler(Looper.getMainLooper());
    protected boolean firstShow = true;
    /**
     * Managers hold listeners only weakly, so these fields keep them reachable for the
     * controller's lifetime.
     */
    VideoLableChangeListener labelListener = new LabelChangeListener(this);
    VideoTitleChangeListener titleListener = new TitleChangeListener(this);
    VideoManager.VideoManagerDataReturnListener itemListener = new ListItemListener(this);
    VideoManager.VideoManagerDataReturnListener bannerListener = new ListBannerListener(this);
    private VideoManager.VideoManagerDataReturnListener cashListener = new ListCashListener(this);
    private VideoManager.VideoManagerDataReturnListener liveListener = new ListLabelListener(this);
    private VideoManager.VideoManagerDataReturnListener refreshListener = new ListRefreshListener(this);

    @Override
    protected void getHost()
    {
        Object[] args = getArguments();
        if (args.length > 2)
        {
            ZoneTemplateModule mondule = (ZoneTemplateModule) args[2];
            if (mondule != null)
            {
                // An extra of 0 falls back to the default type. For example, tagId_hot 0 and
                // tagId_new 7 give hotTag TYPE_SUB and newTag 7.
                hotTag = (mondule.getExtraInt("tagId_hot") == 0) ? VideoConstant.TYPE_SUB : mondule.getExtraInt("tagId_hot");
                newTag = (mondule.getExtraInt("tagId_new") == 0) ? VideoConstant.TYPE_MAIN : mondule.getExtraInt("tagId_new");
                log("hotTag:" + hotTag + ";newTag:" + newTag);
                hasLabel = mondule.getExtraBoolean("has_label");
                log("hasLable:" + hasLabel);
            }
        }
        adapter4 = new VideoListMergeAdapter(getContext(), identity, hasLabel, true);
        // Equal tags still give the two titles distinct states: with both tags at 5, the adapter
        // gets (5, 6).
        if (newTag == hotTag)
        {
            ((VideoListMergeAdapter) adapter4).setTitleState(newTag, hotTag + 1);//若最新类型与最热类型重复
        }
        else
        {
            ((VideoListMergeAdapter) adapter4).setTitleState(newTag, hotTag);
        }
        ((VideoListMergeAdapter) adapter4).setLableChangeListener(labelListener);
        ((VideoListMergeAdapter) adapter4).setTitleChangeListener(titleListener);
    }

    @Override
    protected void exitStarted()
    {
        hotManagerMap = new HashMap<String, VideoManager>();
        newManagerMap = new HashMap<String, VideoManager>();
        // The first tab's map requests newTag and the other tab's map hotTag, matching
        // TitleChangeListener. Both default managers use a null keyword, so no tagName is sent.
        hotManagerMap.put(VideoConstant.DEFAULT_LABEL,
                new VideoManagerImpl(identity, createParams((String) null, newTag)));
        newManagerMap.put(VideoConstant.DEFAULT_LABEL,
                new VideoManagerImpl(identity, createParams((String) null, hotTag)));
        // The two maps get separate listener instances, but both sets act the same: pages go to
        // onItemsLoaded and label tables to onTablesLoaded.
        bindListeners(hotManagerMap.get(VideoConstant.DEFAULT_LABEL));
        bindLiveListeners(newManagerMap.get(VideoConstant.DEFAULT_LABEL));
        managerMap = hotManagerMap;
        manager = managerMap.get(VideoConstant.DEFAULT_LABEL);
    }

    /**
     * addItemListener receives notifyBannerListeners calls (pages from refresh and loadPermitted,
     * and errors). addLabelListener receives label tables from first pages. addCashListener fills
     * the list that notifyCashListeners walks.
     */
    protected void bindListeners(VideoManager manager)
    {
        manager.addCashListener(refreshListener);
        manager.addItemListener(bannerListener);
        manager.addLabelListener(itemListener);
    }

    protected void bindLiveListeners(VideoManager manager)
    {
        // Fills the same three slots as bindListeners, using the second tab's listener instances.
        manager.addCashListener(refreshListener);
        manager.addItemListener(liveListener);
        manager.addLabelListener(cashListener);
    }

    /**
     * key becomes the request's tagName and id its tagId. Equal tags also clear showLabel.
     */
    private VideoManager.VideoParamsBean createParams(String key, int id)
    {
        VideoManager.VideoParamsBean paramsBean = new VideoManager.VideoParamsBean(key, id);
        if (newTag == hotTag)//若最新类型与最热类型重复
        {
            paramsBean.showLabel = false;
        }
        return paramsBean;
    }

    @Override
    public void exitResumed()
    {
        // Runs on the first show only. loadMore queues loadPermitted for the first tab's manager,
        // and the second tab's default manager fetches its first page now. A manager with no page
        // yet (permitPage -1) answers loadPermitted with a successful empty reply and no more
        // pages.
        if (firstShow)
        {
            firstShow = false;
            manager.loadMore();
            newManagerMap.get(VideoConstant.DEFAULT_LABEL).refresh();
        }
    }

    @Override
    protected void onRefreshStart()
    {
        // Refreshes only the active manager. Before the first show it does nothing, leaving the
        // initial load to exitResumed.
        if (!firstShow)
        {
            manager.refresh();
        }
    }

    @Override
    public void registerListeners()
    {
        // Asks the active manager for its next permitted page. If no page has been granted, the
        // answer is empty with no more pages.
        manager.loadPermitted();
    }

    private void switchTag(int tag, boolean isShowLoadingView)
    {
        // managerMap must already point at the wanted tab: title callbacks set it and label
        // callbacks keep it before calling here.
        manager = managerMap.get(category);
        boolean created = manager == null;
        // A new manager is bound according to which map is active, so it gets the same listener
        // set as that map's default manager.
        if (manager == null)//若不存在此类型
        {
            manager = new VideoManagerImpl(identity, createParams(category, tag));
        	if (managerMap == hotManagerMap)
        	{
        		 bindListeners(manager);
        	}
        	else
        	{
        		bindLiveListeners(manager);
        	}
            managerMap.put(category, manager);
        }
        // permitPage -1 means no next page is known, so load-more is turned off. A newly created
        // manager always starts at -1.
        if (manager.getPermitPage() == -1)
        {
            dispatchLoadComplete(true, false);
        }
        else
        {
            dispatchLoadComplete(true, true);
        }
        // Title switches pass false, so a manager that already has data is shown without a new
        // request. Label picks and new managers go through onRefreshStart, which is still skipped
        // before the first show.
        if (isShowLoadingView || created)
        {
            onRefreshStart();
        }
    }

    /**
     * A label picked in the strip switches the list to that label's manager and reloads it.
     */
    private static class LabelChangeListener implements VideoLableChangeListener
    {
        private final VideoListController controller;

        LabelChangeListener(VideoListController controller)
        {
            this.controller = controller;
        }

        @Override
        public void onLabelChanged(String label, boolean resetHeadIndex)
        {
            controller.category = label == null ? VideoConstant.DEFAULT_LABEL : label;
            // The tag follows the active tab: the first tab builds label managers with newTag, the
            // second with hotTag. For example, picking label "x" in the second tab creates or
            // reuses newManagerMap's "x" manager with tagId hotTag.
            controller.switchTag(controller.managerMap == controller.hotManagerMap ? controller.newTag : controller.hotTag, true);
        }
    }

    /**
     * The first title tab shows the managers of newTag (the hot map), the other tab those of
     * hotTag (the new map), each at the current label.
     */
    private static class TitleChangeListener implements VideoTitleChangeListener
    {
        private final VideoListController controller;

        TitleChangeListener(VideoListController controller)
        {
            this.controller = controller;
        }

        @Override
        public void onTitleSelected(boolean selected)
        {
            // category is kept, so switching tabs looks up the current label in the other map and
            // creates a manager there if it is missing.
            controller.managerMap = controller.hotManagerMap;
            controller.switchTag(controller.newTag, false);
        }

        @Override
        public void onTitleDeselected(boolean deselected)
        {
            controller.managerMap = controller.newManagerMap;
            controller.switchTag(controller.hotTag, false);
        }
    }

    /**
     * Label tables of a manager go to the adapter on the main thread.
     */
    private static class TablesReturnListener implements VideoManager.VideoManagerDataReturnListener<VideoTableBean>
    {
        final VideoListController controller;

        TablesReturnListener(VideoListController controller)
        {
            this.controller = controller;
        }

        @Override
        public void onDataReturned(final VideoListReqBean result, final boolean isSuccess, final String errorMsg, final List<VideoTableBean> items)
        {
            // Answers come from a proto callback or the shared executor. Posting keeps adapter
            // calls on the main thread.
            controller.handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    ((VideoListMergeAdapter) controller.adapter4).onTablesLoaded(result, isSuccess, errorMsg, items);
                }
            });
        }
    }

    /**
     * A page of videos goes to the adapter on the main thread; a first page also ends the pending
     * refresh, and the paging state follows the active manager.
     */
    private static class ItemsReturnListener implements VideoManager.VideoManagerDataReturnListener<VideoItemBean>
    {
        final VideoListController controller;

        ItemsReturnListener(VideoListController controller)
        {
            this.controller = controller;
        }

        @Override
        public void onDataReturned(final VideoListReqBean result, final boolean isSuccess, final String errorMsg, final List<VideoItemBean> items)
        {
            controller.handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    ((VideoListMergeAdapter) controller.adapter4).onItemsLoaded(result, isSuccess, errorMsg, items);
                    // Only a first-page answer (refreshType 0, set by refresh) ends the
                    // pull-to-refresh; later pages leave it alone.
                    if (result != null && result.refreshType != null && result.refreshType == 0)
                    {
                        controller.resolveRefresh(isSuccess);
                    }
                    // Reads whichever manager is active when the post runs. permitPage -1 turns
                    // load-more off.
                    controller.dispatchLoadComplete(isSuccess, controller.manager.getPermitPage() != -1);
                }
            });
        }
    }

    private static class ListItemListener extends TablesReturnListener
    {
        /**
         * These empty subclasses give every slot in bindListeners and bindLiveListeners its own
         * instance. The TablesReturnListener subclasses take label tables, and the
         * ItemsReturnListener subclasses take pages.
         */
        ListItemListener(VideoListController controller)
        {
            super(controller);
        }
    }

    private static class ListCashListener extends TablesReturnListener
    {
        ListCashListener(VideoListController controller)
        {
            super(controller);
        }
    }

    private static class ListBannerListener extends ItemsReturnListener
    {
        ListBannerListener(VideoListController controller)
        {
            super(controller);
        }
    }

    private static class ListLabelListener extends ItemsReturnListener
    {
        ListLabelListener(VideoListController controller)
        {
            super(controller);
        }
    }

    private static class ListRefreshListener extends ItemsReturnListener
    {
        ListRefreshListener(VideoListController controller)
        {
            super(controller);
        }
    }
}
