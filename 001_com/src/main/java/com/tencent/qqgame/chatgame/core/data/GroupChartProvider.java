/*
 * Keeps group chart data in two tiers: an in-memory list or map, backed by a database store for
 * each response type. Request methods send HTTP requests, each with its own code from 1 to 4,
 * passing the worker-looper handler built in the constructor. The combine methods merge a newly
 * fetched page into a cached response, and the get methods read memory first and fall back to the
 * store. Observers registered through addObserver are held in chartObservable.
 */
package com.tencent.qqgame.chatgame.core.data;

import BelbeRa.TGroupInfo4Chart;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.component.db.EntityManager;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.observer.DataObservable;
import com.tencent.qqgame.chatgame.core.data.observer.DataObserver;
import com.tencent.qqgame.chatgame.core.http.GetGameModelInfoRequest;
import com.tencent.qqgame.chatgame.core.http.GetGroupBriefChartByPageRequest;
import com.tencent.qqgame.chatgame.core.http.GetGroupBriefChartRequest;
import com.tencent.qqgame.chatgame.core.http.GetGroupChartRequest;
import com.tencent.qqgame.chatgame.core.http.HttpProtocolManager;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GetGroupBriefChartByPageResponse;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GetGroupChartResponse;
import com.tencent.qqgame.chatgame.utils.HandlerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class GroupChartProvider
{
    private static final String TAG = GroupChartProvider.class.getSimpleName();

    final DataObservable chartObservable = new DataObservable();
    private Handler handler;
    /**
     * Raw map from chart id (Integer) to the brief-chart response last saved for it.
     */
    HashMap briefChartCache = new HashMap();
    /**
     * Full-chart responses in the order they were saved; the list can hold several entries with
     * the same chart id.
     */
    ArrayList<GetGroupChartResponse> chartList = new ArrayList();

    private EntityManager briefChartEntityManager = null;
    private EntityManager chartEntityManager = null;

    public GroupChartProvider(Context context)
    {
        this.handler = new GroupChartHandler(this, HandlerUtils.getWorkerLooper());
        this.briefChartEntityManager = QMiEntityManagerFactory.getInstance(context).getEntityManager2(GetGroupBriefChartByPageResponse.class, "");
        this.chartEntityManager = QMiEntityManagerFactory.getInstance(context).getEntityManager2(GetGroupChartResponse.class, "");
    }

    /**
     * Two charts match when chart id and game mode id are equal and the package names are either
     * both empty (null or "") or equal. For example, a null name and an "" name match, but a
     * cached "x" never matches a new null name.
     */
    boolean isChartInList(GetGroupChartResponse chartNew, ArrayList<GetGroupChartResponse> chartList)
    {
        for (GetGroupChartResponse response : chartList) {
            if ((response.mChartId == chartNew.mChartId) && (response.mGameModeId == chartNew.mGameModeId) && (((TextUtils.isEmpty(response.mGamePkgName)) && (TextUtils.isEmpty(chartNew.mGamePkgName))) || ((!TextUtils.isEmpty(response.mGamePkgName)) && (response.mGamePkgName.equals(chartNew.mGamePkgName)))))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same match rule as isChartInList, but returns the first matching entry, or null
     * when none matches.
     */
    final GetGroupChartResponse findChartInList(GetGroupChartResponse chartNew, ArrayList<GetGroupChartResponse> chartList)
    {
        for (GetGroupChartResponse response : chartList) {
            if ((response.mChartId == chartNew.mChartId) && (response.mGameModeId == chartNew.mGameModeId) && (((TextUtils.isEmpty(response.mGamePkgName)) && (TextUtils.isEmpty(chartNew.mGamePkgName))) || ((!TextUtils.isEmpty(response.mGamePkgName)) && (response.mGamePkgName.equals(chartNew.mGamePkgName)))))
            {
                return response;
            }
        }
        return null;
    }

    /**
     * Copies both page contexts from responseNew and adds each new group whose brief-info id is
     * not already cached. It then sorts the merged list and rewrites every order field as position
     * plus one. For example, cached groups 10 and 11 merged with 11 and 12 give three groups,
     * numbered 1, 2 and 3 after sorting.
     */
    void combineChartCache(GetGroupChartResponse responseCache, GetGroupChartResponse responseNew) {
        responseCache.mRsqPageContext = responseNew.mRsqPageContext;
        responseCache.mRsp.context = responseNew.mRsp.context;
        ArrayList groupList = responseCache.mRsp.groupInfos;
        for (TGroupInfo4Chart group : responseNew.mRsp.groupInfos) {
            if (!isGroupInList(group, groupList))
                groupList.add(group);
        }
        try
        {
            // A sort failure is only logged; the groups keep their merged order and are still
            // renumbered below.
            Collections.sort(groupList, new GroupChartScoreComparator(this));
        }
        catch (Exception e)
        {
            LogUtil.e(TAG, "combineGroupChartToCache  sort error");
        }

        for (int index = 0; index < groupList.size(); ++index) {
            TGroupInfo4Chart info = (TGroupInfo4Chart)groupList.get(index);
            info.order = (index + 1);
        }
    }

    private boolean isGroupInList(TGroupInfo4Chart groupNew,
                                  ArrayList<TGroupInfo4Chart> groupList)
    {
        for (TGroupInfo4Chart group : groupList) {
            if (group.groupBriefInfo.id == groupNew.groupBriefInfo.id)
                return true;
        }
        return false;
    }

    /**
     * Unlike combineChartCache, entries are appended with no duplicate check and no renumbering.
     */
    void combineBriefChartCache(GetGroupBriefChartByPageResponse responseCache, GetGroupBriefChartByPageResponse responseNew)
    {
        // 赋值“下一页”返回到缓存
        responseCache.mRsqPageContext = responseNew.mRsqPageContext;
        responseCache.mRsp.context = responseNew.mRsp.context;

        // 追加内容
        responseCache.mRsp.groupChartInfoList.addAll(responseNew.mRsp.groupChartInfoList);
    }

    public void addObserver(DataObserver observer) {
        this.chartObservable.registerObserver(observer);
    }

    /**
     * Each request method here passes a different code, 1 to 4, along with the same handler.
     */
    public void requestGroupBriefChart(int chartId, boolean isLoginSucced)
    {
        GetGroupBriefChartRequest req = new GetGroupBriefChartRequest(this.handler, 3, chartId, isLoginSucced);
        HttpProtocolManager.sendRequest(req);
    }

    public void requestGroupBriefChartByPage(int chartId, String pageContext) {
        GetGroupBriefChartByPageRequest req = new GetGroupBriefChartByPageRequest(this.handler, 2, chartId, pageContext);
        HttpProtocolManager.sendRequest(req);
    }

    /**
     * Appends to chartList and writes the chart to the store. getChart returns the first matching
     * id in the list, so an earlier entry for the same id is the one returned.
     */
    public void saveChart(GetGroupChartResponse chart) {
        this.chartList.add(chart);
        this.chartEntityManager.saveOrUpdate(chart);
    }

    /**
     * Replaces any cached response for chartId and saves the response to the store.
     */
    public void saveBriefChart(int chartId, GetGroupBriefChartByPageResponse response) {
        this.briefChartCache.put(Integer.valueOf(chartId), response);
        this.briefChartEntityManager.saveOrUpdate(response);
    }

    /**
     * Searches chartList linearly by chart id only. On a miss it reads the store by id and does
     * not add the result to chartList.
     */
    public GetGroupChartResponse getChart(int chartId) {
        GetGroupChartResponse response = null;
        for (GetGroupChartResponse chart : this.chartList) {
            if (chart.mChartId == chartId) {
                response = chart;
                break;
            }
        }

        if (response == null) {
            response = (GetGroupChartResponse)this.chartEntityManager.findById(Integer.valueOf(chartId));
        }

        return response;
    }

    /**
     * Checks the memory map first, then the store; a result from the store is not put back into
     * briefChartCache.
     */
    public GetGroupBriefChartByPageResponse getBriefChart(int chartId)
    {
        GetGroupBriefChartByPageResponse groupBriefChartByPageResponse = (GetGroupBriefChartByPageResponse)this.briefChartCache.get(Integer.valueOf(chartId));
        if (groupBriefChartByPageResponse == null) {
            groupBriefChartByPageResponse = (GetGroupBriefChartByPageResponse)this.briefChartEntityManager.findById(Integer.valueOf(chartId));
        }

        return groupBriefChartByPageResponse;
    }

    public void requestGroupChart(int chartId, String gamePkgName, int gameModeId, String pageContext)
    {
        GetGroupChartRequest req = new GetGroupChartRequest(this.handler, 1, chartId, gamePkgName, gameModeId, pageContext);
        HttpProtocolManager.sendRequest(req);
    }

    public void requestGameModelInfo(String gamePkgName) {
        GetGameModelInfoRequest req = new GetGameModelInfoRequest(this.handler, 4, gamePkgName);
        HttpProtocolManager.sendRequest(req);
    }
}
