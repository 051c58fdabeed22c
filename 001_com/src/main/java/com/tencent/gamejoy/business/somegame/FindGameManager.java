/*
 * Pages through a game list from the server and merges each page into an in-memory list with no
 * duplicate game IDs. It pushes the whole accumulated list to observers with code 1 and saves it
 * to a database table. refreshGames resets paging and clears the list before asking for the first
 * page. loadNextPage asks from the index the last response reported, until that index is -1.
 * Failures for cmdId 2802 reach observers as code 2 with the server's result code and message. All
 * these calls share the singleton's paging fields and list.
 */
package com.tencent.gamejoy.business.somegame;

import TelreZo.TGameAllInfo;

import GameLogic.TGetGameListRsp;

import com.tencent.component.db.EntityManager;
import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.game.GameInfo;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.GetCompetitiveGameListRequest;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 找游戏Manager类
 *
 */
public class FindGameManager extends Observable implements ProtocolRequestListener
{

	/**
	 * Eager singleton built at class load.
	 */
	private static FindGameManager instance = new FindGameManager();
	private static final String tag = FindGameManager.class.getSimpleName();

	/**
	 * nextPage is the start index for the next request as the server reported it, and -1 means no
	 * more pages; curPage only records the start index of the last successful page.
	 */
	private int nextPage = 0;
	private int curPage = 0;

	private ArrayList<GameInfo> gameList = new ArrayList<GameInfo>();
	/**
	 * Maps each game ID to itself and serves as a set, so a game already seen on an earlier page
	 * is not added again.
	 */
	private HashMap<Long , Long> gameIdMap = new HashMap<Long , Long>();

	private FindGameManager()
	{
		super("FindGame");
	}

	public static FindGameManager getInstance()
	{
		return instance;
	}

	@Override
	public void onRequestFailed(int cmdId, ProtocolRequest request,
			ProtocolResponse response)
	{
		DLog.info(tag, "onRequestFailed cmdID:" + cmdId + "code:" + response.getResultCode() + "msg:" + response.getResultMsg());
		switch (cmdId)
		{
			// Any other cmdId is ignored.
			case 2802:
			{
				notifyNormal(2, response.getResultCode(),response.getResultMsg());

				break;
			}
		}
	}

	@Override
    public void onRequestSucessed(int cmdId, ProtocolRequest request, ProtocolResponse response) {
        RLog.info(tag, "onRequestSucessed()>>>>" + cmdId);

		switch (cmdId)
		{
			case 2802:
			{
				handleGameListResponse(request,response);
				break;
			}
		}
    }

	/**
	 * 处理推荐游戏列表请求的返回结果
	 */
	private void handleGameListResponse(ProtocolRequest request,ProtocolResponse response)
	{
		TGetGameListRsp busiResponse = (TGetGameListRsp) response.getBusiResponse();
		// A missing or empty list leaves paging unchanged and notifies no one, so observers get no
		// callback for an empty page.
		if (busiResponse != null && busiResponse.stGameList != null && busiResponse.stGameList.size() > 0)
		{
			// Example: a request at start index 0 answered with iNextStartIndex 10 leaves curPage
			// 0 and nextPage 10, so the next loadNextPage asks from 10.
			curPage = ((GetCompetitiveGameListRequest) request).startIndex;
			nextPage = busiResponse.iNextStartIndex;
			DLog.info(tag , "recgameRsp>>>>" + busiResponse + "recgameRsp.stGameList>>>"+ busiResponse.stGameList.size() + "mCurPage>>>"+curPage + "mNextPage>>>" + nextPage);

			for(TGameAllInfo gameAllInfo : busiResponse.stGameList)
			{
				GameInfo gameInfo = new GameInfo(gameAllInfo);
				if(!gameIdMap.containsKey(gameInfo.getGameId()))
				{
					gameList.add(gameInfo);
					gameIdMap.put(gameInfo.getGameId(), gameInfo.getGameId());
				}
			}
			// The whole accumulated list is sent rather than the new page alone, so observers
			// receive every game loaded so far each time.
			notifyGameList(gameList);
		}
	}

	/**
	 * 推送游戏列表到用户界面，并保存到数据库
	 * @param gameInfos
	 */
	private void notifyGameList(ArrayList<GameInfo> gameInfos)
	{
		if(gameInfos != null && gameInfos.size() >0)
		{
			// Observers are notified before the database write.
			notifyNormal(1,gameInfos);
			getGameEntityManager().saveOrUpdateAll(gameInfos);
		}
	}

	/**
	 * 游戏信息实例化管理器
	 */
	private EntityManager<GameInfo> getGameEntityManager() {
		// The table name here is the one getCachedGames reads from, so both methods use the same
		// stored rows.
		return QQGameEntityManagerFactory.getDefaultInstance(DLApp.getAppContext(), false)
				.getEntityManager(GameInfo.class, "CompetitiveGameInfoTable");
	}

	/**
	 * 是否还有下一页，如果这个返回false那么loadnextpage就没效果啦
	 */
	public boolean hasMorePages()
	{
		// nextPage starts at 0, so this returns true before any response arrives.
		return nextPage != -1;
	}

	/**
	 * 获取下一页的数据
	 */
	public void loadNextPage()
	{
		if(hasMorePages())
		{
			QQGameProtocolRequest request = buildGameListRequest();
			request.setRequestListener(this);
			GameJoyProtocolManager.getInstance().sendRequest(request);
		}
	}


	/**
	 * 读取数据库中缓存的游戏信息，并返回到界面层
	 */
    public ArrayList<GameInfo> getCachedGames() {
        // Returns every GameInfo row saved by notifyGameList, cast to ArrayList.
        return (ArrayList<GameInfo>)getGameEntityManager().findAll();
    }


    private void resetPaging()
    {
    	nextPage = 0;
    	curPage = 0;
    }

    /**
     * 获取推荐游戏的请求
     */
    public QQGameProtocolRequest createRecommendRequest()
    {
        // Paging is reset first, so the returned request always asks for the first 10 games.
        resetPaging();
        RLog.info(tag, "getRecommandGameRequest()");
        return new GetCompetitiveGameListRequest(null, MainLogicCtrl.sybLoginManager.getUin(),
				nextPage, 10);
    }

	public void refreshGames()
	{
		resetPaging();
		if(gameList != null && gameIdMap != null)
		{
			gameList.clear();
			gameIdMap.clear();
		}

		QQGameProtocolRequest request = createRecommendRequest();
    	request.setRequestListener(this);
    	GameJoyProtocolManager.getInstance().sendRequest(request);
	}

    public QQGameProtocolRequest buildGameListRequest()
    {
    	// The page size is fixed at 10, as in createRecommendRequest, and the start index is the
    	// current nextPage.
    	QQGameProtocolRequest request = new GetCompetitiveGameListRequest(null, MainLogicCtrl.sybLoginManager.getUin(),
				nextPage, 10);
    	return request;
    }

}
