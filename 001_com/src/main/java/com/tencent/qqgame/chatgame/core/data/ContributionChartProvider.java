/*
 * Sends contribution chart, associated game, gold and donation requests over HTTP, and routes the
 * replies back through a handler. Each public load method builds one request that carries the
 * handler and its own request code (1 to 6) and hands it to HttpProtocolManager. The handler runs
 * on the ThreadPool looper. dispatchMessage moves a reply message into a
 * ContributionChartDispatchTask on the thread pool, so that work stays off the handler thread.
 * Observers register with a separate observable through addObserver2.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.qqgame.chatgame.core.data.observer.DataObservable;
import com.tencent.qqgame.chatgame.core.data.observer.DataObserver;
import com.tencent.qqgame.chatgame.core.http.GetContributionChartRequest;
import com.tencent.qqgame.chatgame.core.http.GetDonateInfoRequest;
import com.tencent.qqgame.chatgame.core.http.GetDonateRequest;
import com.tencent.qqgame.chatgame.core.http.GetGetGroupAssociatedGameLisRequest;
import com.tencent.qqgame.chatgame.core.http.GetTotalContributeChartRequest;
import com.tencent.qqgame.chatgame.core.http.GetWeekContributeChartRequest;
import com.tencent.qqgame.chatgame.core.http.GoldGetCurNumRequst;
import com.tencent.qqgame.chatgame.core.http.HttpProtocolManager;
import com.tencent.qqgame.chatgame.core.http.MergeMessageRequest;

/**
 * Provider  game相关
 */
public class ContributionChartProvider extends AbstractProvider
{
	/**
	 * This observable is separate from the one the provider inherits, so observers added through
	 * addObserver2 are held here and not on the provider itself.
	 */
	final DataObservable observable = new DataObservable();
	
	Context context;
	private Handler handler;
	
	public ContributionChartProvider(Context context, DataModel.DataModelInterface model)
	{
		super(model);
		// The handler is bound to the thread pool looper, not the main looper, so reply handling
		// starts off the UI thread.
		this.handler = new ContributionChartHandler(this,ThreadPool.getLooper()); 
		this.context = context;
	}

	@Override
	public void onDestroy()
	{
		
	}

	public void loadContributionChart(long groupid, int index,int reqnum)
	{
		GetContributionChartRequest request = new GetContributionChartRequest(handler, 1,
				groupid, index, reqnum);
		HttpProtocolManager.sendRequest(request);
	}
	
	public void loadTotalContributeChart(long groupId, int index, int itemCount)
	{
		GetTotalContributeChartRequest request = new GetTotalContributeChartRequest(handler, 4,
				groupId, index, itemCount);
		HttpProtocolManager.sendRequest(request);
	}
	
	
	public void loadWeekContributeChart(long groupId, int index, int itemCount)
	{
		GetWeekContributeChartRequest request = new GetWeekContributeChartRequest(handler, 5,
				groupId, index, itemCount);
		HttpProtocolManager.sendRequest(request);
	}
	
	public void loadGroupAssociatedGames(long groupId)
	{
		GetGetGroupAssociatedGameLisRequest request = new GetGetGroupAssociatedGameLisRequest(handler, 6,
				groupId);
		HttpProtocolManager.sendRequest(request);
	}
	
	public void loadGoldAndDonateInfo(long groupid, int gameid, long totaluin)
	{
		// The two sub-requests get no handler and code -1000 because they are not sent on their
		// own. Only the merged request, which carries the handler and code 2, goes to
		// HttpProtocolManager, so gold and donation info come back as a single reply.
		GoldGetCurNumRequst request = new GoldGetCurNumRequst(null, -1000, groupid, gameid);
		GetDonateInfoRequest requestdon = new GetDonateInfoRequest(null, -1000, groupid, totaluin);

		MergeMessageRequest request1 = new MergeMessageRequest(handler, 2,
				request, requestdon);
		HttpProtocolManager.sendRequest(request1);
	}

	public void donate(long groupid, long gameid, int number)
	{
		GetDonateRequest request = new GetDonateRequest(handler, 3,
				groupid, gameid, number);
		HttpProtocolManager.sendRequest(request);	
	}
	
	public void addObserver2(DataObserver observer)
	{
		observable.addObserver(observer);
	}
	
	// 在线程池中处理请求返回的消息
	void dispatchMessage(final Message msg)
	{
		// A new task is queued for each message, so handling two replies may overlap on pool
		// threads.
		ThreadPool.execute(new ContributionChartDispatchTask(this, msg));
	}
}
