/*
 * Shows the users who praised one topic through a list adapter wrapped in a HeaderAdapter, and
 * reports the praise total to an IUpdateStateInterface. onCreate builds the adapters, checks the
 * local database for detail and comment rows, and asks ChannelDetailManager for cached praise rows
 * with request code 1. onResume clears the list and posts another cached read with code 28019,
 * after 1200 ms or 200 ms. Both results arrive in onRequestSuccess, which turns the first row's
 * user list into ChannelPraiseData items. Live edits come through onPraiseDataUpdated and
 * onPraiseCountChanged, which change the shared praiseList and praiseCount and push the list to
 * the adapter.
 */
package com.tencent.gamejoy.ui.channel.detail.modules;

import TelreZo.TUserInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.detail.ChannelDetailManager;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelCommentListData;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelDetailData;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelPraiseData;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelPraiseListData;
import com.tencent.gamejoy.ui.channel.detail.interfaces.IUpdatePraiseListInterface;
import com.tencent.gamejoy.ui.channel.detail.interfaces.IUpdateStateInterface;

import java.util.ArrayList;
import java.util.List;

public class ChannelPraiseListUIModuleI extends UIModule implements IUpdatePraiseListInterface
{
    public static String TAG = ChannelPraiseListUIModuleI.class.getSimpleName();
    /**
     * Wraps adapter so a footer view can be added and removed; getContent and getListAdapter
     * return this wrapper, not adapter itself.
     */
    private HeaderAdapter<ChannelPraiseListAdapter> headerAdapter = null;
    private ChannelPraiseListAdapter adapter;

    /**
     * Set by checkLocalData from ChannelDetailData rows for this topic; while no load is scheduled
     * it picks the 1200 ms delay in onResume.
     */
    private boolean hasPraiseData;
    /**
     * Set by checkLocalData from ChannelCommentListData rows; while true, state 0 in
     * onPraiseStateChanged does not add the footer.
     */
    private boolean hasCommentData;
    private View footView = null;
    /**
     * Working list that live edits change and that is handed to the adapter; it is cleared on
     * pause and on resume before the reload.
     */
    private ArrayList<ChannelPraiseData> praiseList = new ArrayList<ChannelPraiseData>();
    /**
     * Set once the 1200 ms read is posted, so later resumes take the 200 ms path.
     */
    private boolean loadScheduled = false;

    private IUpdateStateInterface stateListener;
    long topicId;// 该话题id

    @Override
    public Object getContent()
    {
        return getListAdapter();
    }

    /**
     * topicId filters every Selector this module builds, and stateListener receives the praise
     * total.
     */
    public ChannelPraiseListUIModuleI(IUpdateStateInterface stateListener, BaseFragment fragment, long topicId)
    {
        super(fragment);
        this.topicId = topicId;
        this.stateListener = stateListener;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (praiseList != null && praiseList.size() > 0)
        {
            praiseList.clear();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (praiseList != null && praiseList.size() > 0)
        {
            praiseList.clear();
        }
        // Example: the first resume with hasPraiseData true posts the read after 1200 ms and sets
        // loadScheduled; every other resume posts it after 200 ms.
        if (!loadScheduled && hasPraiseData)
        {
            ThreadPool.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    // The task runs later on the thread pool and returns early if onCreate has not
                    // yet created the adapter.
                    if (adapter == null)
                    {
                        return;
                    }
                    Selector selector = Selector.create();
                    // Results come back through onRequestSuccess under code 28019, which appends
                    // the items to the field praiseList.
                    selector.where("topicID", "=", topicId).orderBy("praiseTime", true);
                    ChannelDetailManager.getInstance().getCacheListAsync(ChannelPraiseListData.class, null, selector, 28019,
                            ChannelPraiseListUIModuleI.this);

                }
            }, 1200);
            loadScheduled = true;
        }
        else
        {
            ThreadPool.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if (adapter == null)
                    {
                        return;
                    }

                    Selector selector = Selector.create();
                    selector.where("topicID", "=", topicId).orderBy("praiseTime", true);
                    ChannelDetailManager.getInstance().getCacheListAsync(ChannelPraiseListData.class, null, selector, 28019,
                            ChannelPraiseListUIModuleI.this);

                }
            }, 200);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The adapter must exist before any request result arrives, because setPraiseList writes
        // into it.
        adapter = new ChannelPraiseListAdapter(this);
        headerAdapter = new HeaderAdapter<ChannelPraiseListAdapter>(adapter);
        footView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_channel_detail_comment_module_footview, null);
        // Runs synchronously before the request, so both data flags are set before onResume and
        // onPraiseStateChanged read them.
        loadCache();

        Selector selector = Selector.create();
        selector.where("topicID", "=", topicId);
        // Unordered read tagged 1; its result gives the adapter a fresh list and leaves praiseList
        // empty.
        ChannelDetailManager.getInstance().getCacheListAsync(ChannelPraiseListData.class, null, selector, 1, this);
    }

    private void setPraiseList(List<ChannelPraiseData> datas)
    {
        // A null list and an empty list both become setDatas(null), so this method never passes
        // the adapter an empty list.
        if (datas != null && datas.size() > 0)
        {
            adapter.setDatas(datas);
        }
        else
        {
            adapter.setDatas(null);
        }
    }

    /**
     * Starts as the cached row's totalSize and is then adjusted by the live-edit methods, so it
     * can differ from praiseList.size().
     */
    private int praiseCount;

    @Override
    protected void onRequestSuccess(int action, Object data, BaseModuleManager.Datas datas)
    {
        switch (action)
        {
        case 28019:
        case 1:
            if (data != null)
            {
                // Clears the field before a local of the same name shadows it; after that
                // declaration, praiseList means the fetched rows and this.praiseList means the
                // field.
                if (praiseList.size() > 0)
                {
                    praiseList.clear();
                }
                ArrayList<ChannelPraiseListData> praiseList;
                praiseList = (ArrayList<ChannelPraiseListData>) data;
                if (praiseList != null && praiseList.size() > 0)
                {
                    // Only the first fetched row is read: its totalSize becomes praiseCount and
                    // its userInfoLists supplies the items.
                    praiseCount = praiseList.get(0).totalSize;
                    if (praiseList.get(0).userInfoLists != null
                            && (praiseList.get(0).userInfoLists.size() > 0))
                    {
                        // Code 1 builds a new list just for the adapter, while code 28019 fills
                        // the field so that later live edits act on those items; for example, two
                        // users under code 28019 give this.praiseList two items, each carrying
                        // praiseCount.
                        if (action == 1)
                        {
                            ArrayList<ChannelPraiseData> dl = new ArrayList<ChannelPraiseData>();
                            for (TUserInfo uf : praiseList.get(0).userInfoLists)
                            {
                                ChannelPraiseData cd = new ChannelPraiseData(topicId, uf, praiseCount);
                                dl.add(cd);
                            }
                            setPraiseList(dl);
                        }
                        else
                        {
                            for (TUserInfo uf : praiseList.get(0).userInfoLists)
                            {
                                ChannelPraiseData cd = new ChannelPraiseData(topicId, uf, praiseCount);
                                this.praiseList.add(cd);
                            }
                            setPraiseList(this.praiseList);
                        }
                    }
                    // Sent whenever at least one row came back, even if its user list was empty; a
                    // null result sends 0 instead, and an empty non-null list sends nothing.
                    stateListener.onSupportChanged(praiseCount);// 更新总个数
                }

            }
            else
            {
                setPraiseList((List<ChannelPraiseData>) null);
                stateListener.onSupportChanged(0);
            }
            // Reached for both codes and both branches, after the data and count are pushed.
            finishRefresh(true);
            break;


        default:
            break;
        }
    }

    @Override
    protected void onRequestFailed(int action, int resultCode, String resultMsg, BaseModuleManager.Datas datas)
    {

        // A code 1 failure only ends the refresh and keeps what the adapter holds; a code 28019
        // failure also empties the adapter and reports a total of 0.
        switch (action)
        {

        case 1:
            finishRefreshWithMessage(false, resultMsg);
            break;
        case 28019:
            setPraiseList((List<ChannelPraiseData>) null);
            stateListener.onSupportChanged(0);
            finishRefreshWithMessage(false, resultMsg);
            DLog.debug(TAG, "alex----拉取点赞列表失败,resultCode=" + resultCode + ",topicid=" + topicId);
            break;
        default:
            break;
        }
    }

    public ListAdapter getListAdapter()
    {
        return headerAdapter;
    }

    @Override
    public void onPraiseDataUpdated(ChannelPraiseData praiseData)
    {


        // Reads praiseData.userInfo.uid, so praiseData and its userInfo must be non-null.
        DLog.debug(TAG, "onAddPraiseList:" + praiseData.userInfo.uid);


        if (praiseList != null)
        {
            // An item already present by equals is dropped, and count and list stay unchanged.
            if (praiseList.contains(praiseData))
            {
                return;
            }
            // Example: with 3 items and praiseCount 5, the count becomes 6; with an empty list it
            // is reset to 1 whatever its old value.
            if (praiseList != null && praiseList.size() > 0)
            {
                praiseCount++;
            }
            else
            {
                praiseCount = 1;
            }
            praiseData.result = praiseCount;


            if (!praiseList.contains(praiseData))
            {
                // New praise goes to the front, so index 0 holds the newest item, whose result
                // carries the current count.
                praiseList.add(0, praiseData);
                setPraiseList(praiseList);
            }

        }
    }

    /**
     * Removes the first item whose user uid matches, decrements praiseCount and copies the new
     * count into the result of the item now at index 0; an unknown uid changes nothing.
     */
    @Override
    public void onPraiseCountChanged(long uid)
    {

        int praiseNum = praiseList.size();

        int pos = -1;
        for (int i = 0; i < praiseNum; i++)
        {
            if (praiseList.get(i).userInfo.uid == uid)
            {
                pos = i;
                break;
            }
        }

        if (pos != -1)
        {
            praiseList.remove(pos);
            praiseCount--;
            if (praiseList != null && praiseList.size() > 0)
            {
                praiseList.get(0).result = praiseCount;
            }
            setPraiseList(praiseList);
        }
    }

    @Override
    public void onPraiseStateChanged(int state, boolean result)
    {
        // State 0 adds the footer only when no comment data was found and it is not already
        // attached; any other state removes it.
        if (state == 0)
        {
            if (!hasCommentData && !headerAdapter.isFooterExists(footView))
            {
                headerAdapter.addFooter(footView);
            }
            headerAdapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }
        else
        {
            if (headerAdapter.isFooterExists(footView))
            {
                headerAdapter.removeFooter(footView);
            }
        }
        // Cleared after every call, so only the first state-0 call after checkLocalData can be
        // held back by comment data.
        hasCommentData = false;
    }

    /**
     * Both lookups filter by topicId and pass a null owner id.
     */
    private void loadCache()
    {
        Selector selector = Selector.create();
        selector.where("topicID", "=", topicId);
        checkLocalData(ChannelDetailData.class, ChannelCommentListData.class, null, selector);
    }

    /**
     * Queries on the calling thread: the first class sets hasPraiseData and the second sets
     * hasCommentData, and a missing manager, a null result or no rows each leave the flag false.
     */
    public void checkLocalData(Class<?> classEntiry1, Class<?> clazz2, String ownId, Selector selector)
    {
        EntityManager manager = getEntityManager(classEntiry1, ownId);
        if (manager != null)
        {
            List<?> datas = manager.findAll(selector);
            if (datas != null && datas.size() > 0)
            {
                // has data
                hasPraiseData = true;
            }
            else
            {
                hasPraiseData = false;
            }
        }
        else
        {
            hasPraiseData = false;
        }

        manager = getEntityManager(clazz2, ownId);
        if (manager != null)
        {
            List<?> datas = manager.findAll(selector);
            if (datas != null && datas.size() > 0)
            {
                // has data
                hasCommentData = true;
            }
            else
            {
                hasCommentData = false;
            }
        }
        else
        {
            hasCommentData = false;
        }
    }

    /**
     * Looks up a manager for the given class and user id from the factory, built on the
     * application context.
     */
    private EntityManager getEntityManager(Class clazz, String userId)
    {
        return QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(clazz, userId);
    }

}
