/*
 * Abstract base fragment that shows a pull-to-refresh list of news entries, backed by a
 * RequestListProxy and a FeedsAdapter wrapped in a HeaderAdapter. onCreate does its setup once per
 * instance: it reads the feed type, builds the adapters, calls the subclass's loadPage and starts
 * an asynchronous game-identity lookup. onCreateView builds and wires the list once and then
 * reuses that root view. The proxy's load callbacks reset the error view and the refresh state.
 * Item clicks recolour the row, open the entry, mark it read and send a report event. listProxy is
 * never assigned here, so a subclass must set it before onCreateView or onResume run, because both
 * dereference it.
 */
package com.tencent.gamemgc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.activity.adapter.FeedsAdapter;
import com.tencent.gamemgc.activity.newsdetail.NewsDetailActivity;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.base.MGCFragment;
import com.tencent.gamemgc.common.ui.component.uimodule.MGCUIModuleListView;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.jump.JumpHelper;
import com.tencent.gamemgc.generalgame.news.NewsController;
import com.tencent.gamemgc.model.RequestListProxy;
import com.tencent.gamemgc.model.newsmessage.NewsEntry;
import com.tencent.gamemgc.model.newsmessage.ReadedID;
import com.tencent.gamemgc.model.report.NewsDetailEvt;
import com.tencent.mgcproto.recommendsvr.article_types;
import com.tencent.mgcproto.recommendsvr.game_ids;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class ZoneNewsBaseFragment extends MGCFragment implements RequestListProxy.OnLoadingListener
{
	/**
	 * Taken from getActivity() in onCreate. It is used for the toast, the adapter, the jump helper
	 * and the colour lookups in item clicks.
	 */
	protected Context context = null;
	protected View rootView = null;
	protected ALog.ALogger logger = new ALog.ALogger(ZoneNewsBaseFragment.class.getSimpleName());
	protected FeedsAdapter feedsAdapter;
	protected RequestListProxy<NewsEntry> listProxy;
	/**
	 * Handed to feedsAdapter through setEntries in onCreate.
	 */
	protected List<NewsEntry> newsList = new ArrayList<NewsEntry>();
	protected HeaderAdapter<FeedsAdapter> headerAdapter;
	private MGCUIModuleListView listView;
	private TextView errorView;
	protected Handler handler = new Handler();
	protected final static String TAG = ZoneNewsBaseFragment.class.getSimpleName();
	protected Toast toast;
	/**
	 * Replaced by the "type" argument when arguments exist. Bundle.getInt returns 0 for a missing
	 * key, so arguments without "type" give 0 rather than 1. The value is passed to loadPage and
	 * to every report call.
	 */
	protected int feedType = 1;// 当前新闻类型
	
	/**
	 * One instance serves both the error view's retry click and the list's item clicks.
	 */
	private ItemClickHandler clickHandler = new ItemClickHandler();
	/**
	 * The row last opened from the list. onActivityResult passes it on so the counts on that row
	 * can be updated; it is null until the first item click.
	 */
	private View clickedItemView;
	
	/**
	 * Guards onCreate so the adapters, the first loadPage and the identity lookup happen once per
	 * fragment instance.
	 */
	private boolean initialized = false;
	
    /**
     * Stays 0 until an identity is found, either as the direct return in onCreate or later through
     * GameIdentityCallback. An entry opened before then receives 0.
     */
    protected long identityId = 0;
    /**
     * Used for the identity lookup, and as the fallback game id for entries whose own id is not
     * positive.
     */
    protected Integer gameId = game_ids.SYB_MT2.getValue();
    
    protected JumpHelper jumpHelper = new JumpHelper();
    
	class ItemClickHandler implements android.view.View.OnClickListener, AdapterView.OnItemClickListener
	{

		@Override
		public void onClick(View v)
		{
			int id = v.getId();
			if (id == R.id.error_view)
			{
				// The retry text disables the view so repeated taps do nothing while the forced
				// refresh runs. onLoadSuccess or onLoadError re-enables it.
				setLoadingState(true, errorView);
				listProxy.onRefresh(true);
			}
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{

			Object item = parent.getItemAtPosition(position);
			// Any position whose item is not a NewsEntry is ignored.
			if (item instanceof NewsEntry)
			{
				clickedItemView = view;
				NewsEntry entry = (NewsEntry) item;

				// The title and summary are recoloured right away on the clicked row, so the read
				// state shows without waiting for the adapter to rebind.
				TextView titleView = (TextView) view.findViewById(R.id.title);
				if (titleView != null)
				{
					titleView.setTextColor(context.getResources().getColor(R.color.mgc_feeds_read_tag));
				}

				TextView summaryView = (TextView) view.findViewById(R.id.summary);
				if (summaryView != null)
				{
					summaryView.setTextColor(context.getResources().getColor(R.color.mgc_feeds_read_tag));
				}
				
				TextView readTagView = (TextView) view.findViewById(R.id.readTag);
				// The view count is only rewritten when it is positive. The text is the formatted
				// count followed by a fixed suffix.
				if(readTagView != null && entry.getPvNum() > 0)
				{
					readTagView.setText(String.format("%s%s", StringUtils.formatInt(entry.getPvNum()), "次浏览"));
				}
			
				int childGameID = entry.getGameId(); //设为新闻的gameID
				// Example: an entry whose getGameId() is 0 is opened and reported under this
				// fragment's gameId instead.
				if(childGameID <= 0)   //当无新闻游戏ID时，取当前关注的游戏id
				{
				    childGameID = gameId;
				}
				
				String newsId = entry.getId();
				NewsController.openEntry(context, entry, childGameID, ZoneNewsBaseFragment.this, 
			            identityId, jumpHelper, null);
				

				// The read mark is keyed by FeedsAdapter.getEntryKey and stores the entry's
				// comment count as a string.
				ReadedID.getInstance(context).markReadedOnce(context, FeedsAdapter.getEntryKey(entry),entry.getCommentNum()+"");
				// 上报
				int articleType = entry.getArticleType();
				// The report id depends on the article type: URL articles use detailUrl, videos
				// use vid, and all other types go to reportNewsCheck with the news id. In each
				// case the raw click position and feedType are sent.
				if(articleType == article_types.TYPE_DETAIL_URL.getValue()) //url的上报id用detailUrl，视频的上报id用vid
				{
					NewsDetailEvt.reportNewsOperation(entry.getDetailUrl(), entry.getTitle(), position + "", entry.getArticleType() + "", childGameID + "", feedType);
				}
				else if(articleType == article_types.TYPE_VIDEO.getValue())  //视频
				{
					NewsDetailEvt.reportNewsOperation(entry.getVid(), entry.getTitle(), position + "", entry.getArticleType() + "", childGameID + "", feedType);
				}
				else
				{
					NewsDetailEvt.reportNewsCheck(newsId, entry.getArticleType() + "", position + "", childGameID + "", feedType, "news", "");
				}
			}
		}

	}

	/**
	 * Static, so it works on any error TextView; the view must be non-null. Loading disables the
	 * view and shows the retry-in-progress text. Not loading enables it again with the
	 * tap-to-retry text.
	 */
	public static void setLoadingState(boolean loading, TextView errorView)
	{
		if (loading)
		{
			errorView.setEnabled(false);
			errorView.setText("重试中...");
		}
		else
		{
			errorView.setEnabled(true);
			errorView.setText("加载失败，点击重试");
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		ALog.i("fragmenttest", "onCreate");
		
		if(!initialized)
		{
			initialized = true;
			
			 context = getActivity();
			 toast = Toast.makeText(context, "数据拉取失败", Toast.LENGTH_SHORT);
			 
			 jumpHelper.setContext(context);

		        Bundle arguments = getArguments();
		        if(arguments != null)
		        {
		        	feedType = arguments.getInt("type");
		        }
		        
			 feedsAdapter = new FeedsAdapter(context);
			 feedsAdapter.setEntries(newsList);
	
			 headerAdapter = new HeaderAdapter<FeedsAdapter>(feedsAdapter);
			 	 
			 // The first page is requested before the identity lookup, so loading does not wait
			 // for identityId.
			 loadPage(feedType);
			 
			    // A non-null return is used at once. The callback covers an identity that only
			    // becomes available later.
			    GameIdentity identity = GameIdentity.findByGameIdAsync(gameId, new GameIdentityCallback(this));

			    if(identity != null)
			    {
			        identityId = identity.getSybGameAppId();
			    }
		}
			 
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
			// The view tree is built only on the first call. Later calls return the same view,
			// which keeps the list and its scroll state.
			if (rootView == null)
			{
				ALog.i("fragmenttest", "onCreateView");

				rootView = inflater.inflate(R.layout.mgc_zonepage_new_view, container, false);
				
				errorView = (TextView)rootView.findViewById(R.id.error_view);
				listView = (MGCUIModuleListView)rootView.findViewById(R.id.id_stickynavlayout_innerscrollview);
				// This needs listProxy to be set already, since hasMore() is called on it here.
				listView.updateLoadMoreState(true, listProxy.hasMore());
                listView.setOnRefreshListener2(new PullRefreshListener());
                listView.getRefreshableView().setDividerHeight(0);  //去掉分割线
				
				listView.getRefreshableView().setAdapter(headerAdapter);
				listView.getRefreshableView().setOnItemClickListener(clickHandler);
				errorView.setOnClickListener(clickHandler);

			}
			    
			  try
		        {
		            // A view can have only one parent. The reused root is detached from its
		            // previous container before the framework attaches it again.
		            if(rootView.getParent() != null)
		            {
		                ((ViewGroup)rootView.getParent()).removeView(rootView);
		            }
		        }
		        catch(Exception e)
		        {
		            ALog.i("yonony","((ViewGroup) rootView.getParent()).removeView(rootView);");
		        }

        
		return rootView;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// clickedItemView is null if no item has been clicked yet.
		NewsDetailActivity.updateCountViews(requestCode, 1, resultCode, data, clickedItemView, R.id.like, R.id.read);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume()
	{
		ALog.i("fragmenttest", "onResume");
	
		// The list reloads automatically on resume only while the adapter has no rows, using a
		// forced refresh.
		if(feedsAdapter.getCount() <= 0)
		{
			listProxy.onRefresh(true);
		}

		super.onResume();
	}

	@Override
	public void onPause()
	{
		ALog.i("fragmenttest", "onPause");
		
		super.onPause();
	}

	@Override
	public void onLoadSuccess(boolean  freshData, boolean hasMore)
	{
		// Every successful load hides the error view, re-enables its retry text, ends the pull
		// animation and takes load-more availability from the proxy. It then calls the subclass
		// hook.
		errorView.setVisibility(View.GONE);
		setLoadingState(false, errorView);
		listView.setRefreshComplete(true);
		 listView.updateLoadMoreState(true,listProxy.hasMore());
		
		clearChildFragmentManager();
	}

	@Override
	public void onLoadError(int resultCode, boolean networkFault, String msg)
	{
		// The error view only appears when there is nothing to show. A failure while rows exist
		// keeps the current rows visible.
		if(feedsAdapter.getCount() <= 0)
		{
			errorView.setVisibility(View.VISIBLE);
		}
		else
		{
			errorView.setVisibility(View.GONE);
		}
		
		setLoadingState(false, errorView);
		
		listView.setRefreshComplete(true);
		 listView.updateLoadMoreState(true,listProxy.hasMore());
	}

	protected abstract void loadData();
	
	protected abstract void loadPage(int type);
	
	// 每次加载成功后调用
    protected abstract void clearChildFragmentManager();
	
	 private class PullRefreshListener implements com.tencent.gamemgc.common.ui.component.uimodule.MGCUIModuleListView.OnRefreshListener2
	    {
	     @Override
            public void onLoadMore(com.tencent.gamemgc.common.ui.component.uimodule.MGCUIModuleListView view)
            {
                ALog.i("yonony", "onPullUpToRefresh:loadOK=" + listProxy.isLoaded());
                                
                // Load-more is ignored until the proxy has loaded once. If loadMore() returns
                // false, the refresh is ended here, because no load callback will arrive to stop
                // the spinner.
                if(listProxy.isLoaded())
                {
                    if (!listProxy.loadMore())
                    {
                        // 无法上拉加载更多则结束刷新
                        listView.setRefreshComplete(true);
                    }
                }
            }

            @Override
            public void onRefresh(com.tencent.gamemgc.common.ui.component.uimodule.MGCUIModuleListView view)
            {
                ALog.i("yonony", "onPullDownToRefresh");
                
                // The proxy is refreshed only after its first load. The argument is true when the
                // adapter is empty and false otherwise. loadData() is called on every pull,
                // whether or not the proxy refreshed.
                if(listProxy.isLoaded())
                {
                    if(feedsAdapter.getCount() <= 0)
                    {
                        listProxy.onRefresh(true);
                    }
                    else
                    {
                        listProxy.onRefresh(false);
                    }
                }
                
                loadData();    
            }
	        
	    }

	/**
	 * An identity that arrives later fills in identityId.
	 */
	private static class GameIdentityCallback implements GameIdentity.IGameIdentityListener
	{
		/**
		 * Holds the fragment so that a later identity can be written into its identityId.
		 */
		private final ZoneNewsBaseFragment fragment;

		GameIdentityCallback(ZoneNewsBaseFragment fragment)
		{
			this.fragment = fragment;
		}

		@Override
		public void onGameIdentityReady(GameIdentity gameIdentity)
		{
			if (gameIdentity != null)
			{
				fragment.identityId = gameIdentity.getSybGameAppId();
			}
		}
	}
}
