/*
 * Builds the video section of the search results: a title header, a GameVideoResultAdapter row and
 * a "more" footer inside one HeaderAdapter. onCreate builds these, registers for "VideoSearch"
 * events and then replays any cached result. Later events arrive at onNotify, either directly or
 * through onEvent. Each matching event first tells the optional empty-view callback to refresh.
 * showVideos then sets the data, the total count and the footer. The stored search id is used only
 * when building the protocol request.
 */
package com.tencent.gamejoy.ui.search.newsearch.module;

import TelreZo.TSearchVideoInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.newsearch.GameVideoSearchManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.GameSearchTitleObservable;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchTitleObservable;

import java.util.ArrayList;

public class GameVideoResultUIModule extends UIModule implements Observer{
    private View headerView;
    private View moreFootView;
    private GameVideoResultAdapter adapter = null;
    private HeaderAdapter<GameVideoResultAdapter> headerAdapter = null;
    SearchTitleObservable searchTitleObservable = new SearchTitleObservable();
    GameSearchTitleObservable gameSearchTitleObservable = new GameSearchTitleObservable();
    /**
     * Stays 0 when the module is built through the TActivity constructor, which also leaves
     * emptyViewCallback null.
     */
    long searchId;
    
    private UpdateEmpterViewInterface emptyViewCallback;
    
    /**
     * Implemented by the owner so it can refresh its empty view. It is called once for each
     * matching event.
     */
    public static interface UpdateEmpterViewInterface {
        public void updateEmptyView();
    }
    
    public GameVideoResultUIModule(BaseFragment fragment, long id,UpdateEmpterViewInterface emptyViewCallback) {
        super(fragment);
        searchId = id;
        this.emptyViewCallback = emptyViewCallback;
    }
    
    public GameVideoResultUIModule(TActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GameVideoResultAdapter(this,"10");
        headerAdapter = new HeaderAdapter<GameVideoResultAdapter>(adapter);
        moreFootView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_search_module_more_footview, null);
        
        headerView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_showcase_navigation, null);
        TextView navTitleText = (TextView)headerView.findViewById(R.id.showcase_nav_title);
        navTitleText.setText(R.string.all_search_restlt_video);
        
        TextView txt_more = (TextView)moreFootView.findViewById(R.id.more_txt);
        txt_more.setText("更多视频");
        
        // The footer is attached before the header. showVideos then keeps or removes it for each
        // non-empty result.
        headerAdapter.addFooter(moreFootView);
        headerAdapter.addHeader(headerView);
        headerAdapter.setHeaderFooterVisibleWhenEmpty(false);  
        moreFootView.setOnClickListener(new VideoMoreClickListener(this));
        // Registration happens before the cache is read. The cached result is shown once at create
        // time, and later events replace it.
        EventCenter.getInstance().addUIObserver(this, "VideoSearch", 1, 2);
        GameVideoSearchManager.VideoResultCache cache = GameVideoSearchManager.getInstance().getResultCache();
        // Cached videos are shown only when the cache reports a total. Otherwise the section stays
        // empty until an event arrives.
        if (cache != null && cache.hasTotalRecords()) {
            showVideos(cache.results, cache.totalRecords);
        }
            
    }
    
    public void onEvent(Object events){
        Event event = (Event)events;
        onNotify(event);
    }

    public ListAdapter getListAdapter() {
        return headerAdapter;
    }

    @Override
    public QQGameProtocolRequest getProtocolRequest() {
        // The request carries searchId, so a module built without an id requests with 0.
        QQGameProtocolRequest request = GameVideoSearchManager.getInstance().createRequest(searchId);
        return request;
    }

    @Override
    public void onNotify(Event events) {
        // The source name is matched ignoring case, and other sources are ignored.
        if (events != null && "VideoSearch"
                .equalsIgnoreCase(events.source.name)) {
            Object[] params = (Object[])events.params;
            // The callback runs for what 1 and what 2 alike, and before showVideos, so it sees the
            // adapter as it was before this event.
            if (emptyViewCallback != null) {
                emptyViewCallback.updateEmptyView();
            }
            switch(events.what){
            // For what 1, params[0] is the video list, params[2] a success flag and params[3] the
            // total count. A failed search changes nothing.
            case 1:
                if (params != null && params.length > 0) {
                    ArrayList<TSearchVideoInfo> videos = (ArrayList<TSearchVideoInfo>)params[0];
                    boolean searchSuccess = (Boolean)params[2];
                    int totalCount = (Integer)params[3];
                    if (searchSuccess == true) {
                        showVideos(videos, totalCount);
                    }
                }
                break;
            // For what 2, params[0] is a cancel flag. A true value clears the section.
            case 2:
                if (params != null && params.length > 0) {
                    boolean cancel = (Boolean)params[0];
                    if (cancel == true) {
                        showVideos(null, 0);
                    }
                }
                break;                
            }
        }
    }
    
    /**
     * The footer is kept only when more than three videos arrive, matching the adapter's three
     * slots: 4 videos show 3 slots plus the footer, and 3 videos show 3 slots alone. totalCount
     * goes to setPosition for a non-empty list, and -1 for null or empty.
     */
    private void showVideos(final ArrayList<TSearchVideoInfo> videoList,int totalCount) {
        if (videoList != null && videoList.size() > 0) {
            final int SEARCH_PAGE_VIDEO_SEARCH_RESULT_COUNT_DONT_SHOW_MORE_BTN = 3;
            if(videoList.size() <= SEARCH_PAGE_VIDEO_SEARCH_RESULT_COUNT_DONT_SHOW_MORE_BTN){
                if(headerAdapter.isFooterExists(moreFootView)){
                    headerAdapter.removeFooter(moreFootView);
                }
            }else{
                // show more view
                if(!headerAdapter.isFooterExists(moreFootView)){
                    headerAdapter.addFooter(moreFootView);
                }
            }
            adapter.setPosition(totalCount);
            adapter.setDatas(videoList);
        }
        else {
            adapter.setPosition(-1);
            adapter.setDatas(null);
        }
        // Runs after both branches, so the list redraws after a fill or a clear.
        adapter.notifyDataSetChanged();
    }

    @Override
    public Object getContent() {
        return getListAdapter();
    }
}
