/*
 * Builds the channel section of the search results list. It holds a title header, a channel
 * adapter capped at three rows and a "more" footer, all wrapped in one HeaderAdapter that
 * getContent and getListAdapter return. onCreate builds the views first and then fills the
 * adapter: with nothing when the keyword is a single space, otherwise from the channel search
 * cache. Only after that does it register for "ChannelSearch" events. Later events reach onNotify,
 * either directly or through onEvent, and both paths end in showChannels, which trims the list and
 * adds or removes the footer.
 */
package com.tencent.gamejoy.ui.search.newsearch.module;

import TelreZo.TSearchPindaoInfo;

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
import com.tencent.gamejoy.business.newsearch.ChannelSearchManager;
import com.tencent.gamejoy.business.newsearch.SearchManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.search.newsearch.page.SearchChannelAdapter;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchTitleObservable;

import java.util.ArrayList;

public class ChannelResultUIModule extends UIModule implements Observer{
    /**
     * Footer row added in initViews. showChannels later removes or re-adds it for each non-empty
     * result, so whether it is attached changes over the module's life.
     */
    View moreFootView = null;
    View headerView = null;
    private SearchChannelAdapter channelAdapter = null;
    /**
     * Wraps channelAdapter so the header and footer rows sit around the channel rows. The list
     * receives this wrapper, not channelAdapter.
     */
    private HeaderAdapter<SearchChannelAdapter> headerAdapter = null;
    
    SearchTitleObservable searchTitleObservable = new SearchTitleObservable();
    
    public ChannelResultUIModule(BaseFragment fragment) {
        super(fragment);
    }
    
    public ChannelResultUIModule(TActivity activity) {
        super(activity);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //获取view容器
        initViews();
        // initViews must run before this point because showChannels uses both adapters. A keyword
        // equal to a single space clears the list instead of reading the cache. The cache is used
        // only when it reports a total.
        if (SearchManager.getInstance().getKeyword().equals(" ")) {
            showChannels(null);
        }
        else {
            ChannelSearchManager.ChannelResultCache cache = ChannelSearchManager.getInstance().getResultCache();
            if (cache != null && cache.hasTotalRecords()) {
                showChannels(cache.results);
            }
        }
        //注册事件通知
        EventCenter.getInstance().addUIObserver(this, "ChannelSearch", 1, 2);
        
    }

    public void onEvent(Object events){
        // Entry point for events delivered as a plain Object. The cast expects an Event and hands
        // it to the same onNotify logic.
        Event event = (Event)events;
        onNotify(event);
    }
    
    private void initViews() {
        channelAdapter = new SearchChannelAdapter(getActivity(),"12");
        headerAdapter = new HeaderAdapter<SearchChannelAdapter>(channelAdapter);
        /*add headerview*/
        headerView = LayoutInflater.from(DLApp.getAppContext()).inflate(
                R.layout.item_showcase_navigation, null);
        TextView navTitleText = (TextView) headerView
                .findViewById(R.id.showcase_nav_title);
        View leftNav = headerView
                .findViewById(R.id.showcase_nav_left_view);
        navTitleText.setText(R.string.all_search_restlt_channel);
        
        
        moreFootView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_search_module_more_footview, null);
        TextView txt_more = (TextView)moreFootView.findViewById(R.id.more_txt);
        txt_more.setText("更多频道");
        // Hides the footer's topline_1 view in this section.
        moreFootView.findViewById(R.id.topline_1).setVisibility(View.GONE);
        headerAdapter.addHeader(headerView);
        headerAdapter.addFooter(moreFootView);
        headerAdapter.setHeaderFooterVisibleWhenEmpty(false);
        moreFootView.setOnClickListener(new ChannelMoreClickListener(this));
    }

    @Override
    public void onNotify(Event event) {
        if (event != null) {
            // Only events whose source is named exactly "ChannelSearch" are handled, and the match
            // is case-sensitive. Events from other sources are ignored.
            if ("ChannelSearch".equals(
                    event.source.name)) {
                Object[] params = (Object[])event.params;
                switch(event.what){
                // For what 1, params[0] is the channel list and params[2] a success flag. The list
                // is shown only when the flag is true, so a failed search leaves the current rows
                // as they were.
                case 1:
                    if (params != null && params.length > 0) {
                        ArrayList<TSearchPindaoInfo> channels = (ArrayList<TSearchPindaoInfo>)params[0];
                        boolean searchSuccess = (Boolean)params[2];
                        if (searchSuccess == true) {
                            showChannels(channels);
                        }
                    }
                    break;
                // For what 2, params[0] is a cancel flag. A true value empties the list through
                // showChannels(null).
                case 2:
                    if (params != null && params.length > 0) {
                        boolean cancel = (Boolean)params[0];
                        if (cancel == true) {
                            showChannels(null);
                        }
                    }
                    break;                
                }
            }
        }
    }
    
    /**
     * Copies at most three channels into a new list, so the adapter is not handed the caller's
     * list. The footer appears only when more than three channels arrive: 5 channels give 3 rows
     * plus the footer, and 3 channels give 3 rows and no footer.
     */
    private void showChannels(final ArrayList<TSearchPindaoInfo> channelList) {
        if (channelList != null && channelList.size() > 0) {
            final ArrayList<TSearchPindaoInfo> showList = new ArrayList<TSearchPindaoInfo>();
            
            final int SEARCH_CHANNEL_TOP_COUNT_DONT_SHOW_MORE_BTN = 3;
            final int SEARCH_PAGE_VIDEO_SEARCH_RESULT_COUNT = 3;
            
            // count is the smaller of the list size and 3; for example, size 2 gives 2 and size 7
            // gives 3.
            int count = (channelList.size() > SEARCH_PAGE_VIDEO_SEARCH_RESULT_COUNT) ? SEARCH_PAGE_VIDEO_SEARCH_RESULT_COUNT : channelList.size();
            if(channelList.size() <= SEARCH_CHANNEL_TOP_COUNT_DONT_SHOW_MORE_BTN){
                // hide more view
                if(headerAdapter.isFooterExists(moreFootView)){
                    headerAdapter.removeFooter(moreFootView);
                }
            }else{
                // show more view
                if(!headerAdapter.isFooterExists(moreFootView)){
                    headerAdapter.addFooter(moreFootView);
                }
            }
            for(int i=0; i< count; ++i){
                TSearchPindaoInfo pinDao = channelList.get(i);
                showList.add(pinDao);
            }
            channelAdapter.setDatas(showList);
        }
        else {
            // Null or empty input clears the rows. The footer stays as the last non-empty result
            // left it.
            channelAdapter.setDatas(null);
        }
        // Runs after both the fill and the clear, so the list redraws either way.
        channelAdapter.notifyDataSetChanged();
    }

    public ListAdapter getListAdapter() {
        return headerAdapter;
    }
    

    @Override
    public QQGameProtocolRequest getProtocolRequest() {
        // The channel request is built without a search id, unlike the video and info modules.
        QQGameProtocolRequest request = ChannelSearchManager.getInstance().createRequest();
        return request;
    }

    @Override
    public Object getContent() {
        return getListAdapter();
    }
}
