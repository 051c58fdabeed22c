/*
 * A floating panel showing one game's personal ranking, optionally with a header of game modes.
 * The constructor builds the views, registers a PersonalRankObserver with DataModel, shows the
 * loading dialog and requests the first page. endPanel unregisters that observer, so the two calls
 * bracket the panel's life. Pulling down clears the cursor and requests the current mode again
 * from the start.
 */
package com.tencent.qqgame.chatgame.ui.personal;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.PersonalRankObserver;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupListLayout;
import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartModelHeader;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GameModelBean;
import com.tencent.qqgame.chatgame.ui.personal.bean.PersonalGameBean;
import com.tencent.qqgame.chatgame.ui.personal.bean.PersonalRankType;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Iterator;

public class PersonalRankSingleGameListLayout extends BaseFloatPanel
	implements PullToRefreshBase.OnRefreshListener2{

    private GroupChartModelHeader header;
	PersonalListViewWithTops listView;
	/**
	 * Paging position for further loads; a pull-down resets it to null.
	 */
	String cursor;
	private PersonalRankObserver rankObserver;
    PersonalGameBean gameBean;
	SparseArray modelCache = new SparseArray();
	private boolean loading = false;
	/**
	 * While true, hasHeaderModels returns false, which hides the mode header and makes
	 * getModelBean return null.
	 */
	private boolean loadedFromCache = false;

	public PersonalRankSingleGameListLayout(Context context, PersonalGameBean gameBean) {
		super(context);
        this.gameBean = gameBean;
        getGroupId();
    }

    public void getGroupId(){
        setTitle(gameBean.gameName + PersonalRankType.getRankTypeName(getContext(), gameBean.rankType));
        setTitleMode(2);
        setCloseVisible(View.GONE);
        // Content must be set before bindViews looks up the header and list, and
        // registerLifecycleCallbacks below uses the header bound there.
        setContentView(R.layout.chatplug_personal_with_model);
        bindViews();
        GroupListLayout.addTitleIcon(this);
        // The observer is registered before any request is sent, so the first response arrives
        // with an observer in place.
        rankObserver = new PersonalRankSingleGameObserver(this);
        DataModel.getInstance(getContext()).registerObserver(rankObserver);
        showLoading();
        // registerLifecycleCallbacks fills the mode header and returns true when there are mode
        // choices; both branches request the current mode with an empty cursor, the true branch
        // through requestRank.
        if (!registerLifecycleCallbacks()){
            DataModel.getInstance(getContext()).updatePersonalRank(gameBean.rankType, gameBean.gamePkgName, gameBean.gameModel.modeId, "");
        } else {
            requestRank(gameBean.gameModel.modeId, "");
        }
    }

	final void showLoading(){
		// The flag makes showing and hiding idempotent, so repeated calls open one dialog and
		// pause it once.
		if(!loading){
            DataModel.getPlatformFactory().openWithFlag(getContext(), "加载中", "", false);
            loading = true;
        }
	}

	final void hideLoading(){
		if(loading){
            DataModel.getPlatformFactory().pause(getContext());
            loading = false;
        }
	}

	@Override
	public void endPanel() {
		super.endPanel();
		DataModel.getInstance(getContext()).unregisterObserver(rankObserver);
	}

    private void bindViews(){
        header = (GroupChartModelHeader) findViewById(R.id.header);
        listView = (PersonalListViewWithTops) findViewById(R.id.listview);
        // rankType becomes the list's scoreType on each later setData.
        listView.setType(gameBean.rankType);
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(new PersonalRankSingleGameLoadMoreListener(this));
        header.setItemClickListener(new PersonalRankSingleGameHeaderClickListener(this));
    }

	final GameModelBean getModelBean(int modelPosition){
		// modelPosition indexes gameModelList in header order; with no header the result is null.
		return (!hasHeaderModels()) ? null: (GameModelBean) gameBean.gameModelList.get(modelPosition);
	}

	public boolean registerLifecycleCallbacks() {
        boolean bShouldRequestRank;

		if(!hasHeaderModels()){
			bShouldRequestRank = false;
            header.setVisibility(View.GONE);
			header.showItems(null, -1);
		}else{
            bShouldRequestRank = true;

            int selectModelID = -1;
            ArrayList modelNameList = new ArrayList(gameBean.gameModelList.size());
            ArrayList modelBeanList = gameBean.gameModelList;
            // selectModelID ends as the index of the last model whose modeId equals the current
            // one, or -1 if none does; e.g. ids 5, 7, 9 with current 7 give 1.
            for(Iterator iterModelBean = modelBeanList.iterator(); iterModelBean.hasNext();) {
                GameModelBean bean = (GameModelBean)iterModelBean.next();
                modelNameList.add(bean.modeName);
                if(bean.modeId == gameBean.gameModel.modeId) {
                    selectModelID = modelNameList.size() - 1;
                }
            }
            header.setVisibility(View.VISIBLE);
            header.showItems(modelNameList, selectModelID);
		}
        return bShouldRequestRank;
	}

	void requestRank(int gameModeId, String cursor)
	{
		DataModel.getInstance(getContext()).updatePersonalRank(gameBean.rankType, gameBean.gamePkgName, gameModeId, cursor);
	}

	private boolean isMultiGameType(){
		// Rank type 1 never counts as multi-game, so it never shows the mode header.
		return gameBean.rankType != 1;
	}

	private boolean hasHeaderModels(){
		return !loadedFromCache && isMultiGameType() &&  gameBean.gameModelList != null && !gameBean.gameModelList.isEmpty();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase base) {
		cursor = null;
		// Load-more is turned off while the list reloads from the start.
		listView.setLoadMoreEnabled(false);

		if(hasHeaderModels())
		{
			DataModel.getInstance(getContext()).updatePersonalRank(gameBean.rankType, gameBean.gamePkgName, gameBean.gameModel.modeId, "");
		}
		else
		{
			requestRank(gameBean.gameModel.modeId, "");
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase base) {

	}

	@Override
	public void onRefreshComplete(PullToRefreshBase base) {
		// When a refresh completes, both list sections are emptied through setData(null).
		listView.setData(null);
	}

}
