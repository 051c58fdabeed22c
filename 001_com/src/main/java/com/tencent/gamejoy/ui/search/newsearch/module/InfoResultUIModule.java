/*
 * Builds the info (article) section of the search results and keeps it in step with "InfoSearch"
 * events. onCreate creates the InfoResultAdapter, wraps it with the title header and footer,
 * registers for events and then replays the info search cache. onNotify, reached directly or
 * through onEvent, routes result and cancel events into showInfos. The search id given at
 * construction is read only when building the protocol request. Unlike the video module, this
 * module takes no empty-view callback.
 */
package com.tencent.gamejoy.ui.search.newsearch.module;

import TelreZo.TSearchArticleInfo;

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
import com.tencent.gamejoy.business.newsearch.InfoSearchManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.GameSearchTitleObservable;

import java.util.ArrayList;

/**
 * Info section: title header, single-row adapter, and a "more" footer shown when over two
 * articles arrive.
 */
public class InfoResultUIModule extends UIModule implements Observer{
    private View headerView;
    private View emptyView = null;
    private View moreFootView;
    private InfoResultAdapter adapter = null;
    private HeaderAdapter<InfoResultAdapter> headerAdapter = null;
    /**
     * Remains -1 when the module is built through the TActivity constructor, and that -1 is then
     * passed to createRequest.
     */
    private long searchId = -1;
    GameSearchTitleObservable gameSearchTitleObservable = new GameSearchTitleObservable();
    
    public InfoResultUIModule(BaseFragment fragment,long id) {
        super(fragment);
        searchId = id;
    }
    
    public InfoResultUIModule(TActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The report source "14" is handed to every article slot through the adapter.
        adapter = new InfoResultAdapter(this,"14");
        headerAdapter = new HeaderAdapter<InfoResultAdapter>(adapter);
        moreFootView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_search_module_more_footview, null);
        
        headerView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_showcase_navigation, null);
        TextView navTitleText = (TextView)headerView.findViewById(R.id.showcase_nav_title);
        navTitleText.setText(R.string.all_search_restlt_info);
        
        TextView txt_more = (TextView)moreFootView.findViewById(R.id.more_txt);
        txt_more.setText("更多资讯");
        
        // The footer is attached first. showInfos removes it again for two or fewer articles.
        headerAdapter.addFooter(moreFootView);
        headerAdapter.addHeader(headerView);
        headerAdapter.setHeaderFooterVisibleWhenEmpty(false);  
        moreFootView.setOnClickListener(new InfoMoreClickListener(this));
        // Registration comes before the cache read. Cached articles are shown at create time only
        // when the cache reports a total.
        EventCenter.getInstance().addUIObserver(this, "InfoSearch", 1, 2);
        InfoSearchManager.InfoResultCache cache = InfoSearchManager.getInstance().getResultCache();
        if (cache != null && cache.hasTotalRecords()) {
            showInfos(cache.results, cache.totalRecords);
        }
    }
    
    public void onEvent(Object events){
        Event event = (Event)events;
        onNotify(event);
    }

    /**
     * Returns the HeaderAdapter wrapper rather than the bare adapter, with the return type
     * declared as ListAdapter.
     */
    public ListAdapter getContent() {
        return headerAdapter;
    }

    @Override
    public QQGameProtocolRequest getProtocolRequest() {
        QQGameProtocolRequest request = InfoSearchManager.getInstance().createRequest(searchId);
        return request;
    }

    @Override
    public void onNotify(Event events) {
        // The source name is matched ignoring case, and other sources are ignored.
        if (events != null && "InfoSearch"
                .equalsIgnoreCase(events.source.name)) {
            Object[] params = (Object[])events.params;
            switch(events.what){
            // For what 1, params[0] is the article list, params[2] a success flag and params[3]
            // the total count. A failed search leaves the current row as it was.
            case 1:
                if (params != null && params.length > 0) {
                    ArrayList<TSearchArticleInfo> infos = (ArrayList<TSearchArticleInfo>)params[0];
                    boolean searchSuccess = (Boolean)params[2];
                    int totalCount = (Integer)params[3];
                    if (searchSuccess == true) {
                        showInfos(infos,totalCount);
                    }
                }
                break;
            // For what 2, params[0] is a cancel flag. A true value clears the section.
            case 2:
                if (params != null && params.length > 0) {
                    boolean cancel = (Boolean)params[0];
                    if (cancel == true) {
                        showInfos(null, 0);
                    }
                }
                break;                
            }
        }
    }
    
    private void showInfos(final ArrayList<TSearchArticleInfo> infoList,int totalCount) {
        if (infoList != null && infoList.size() > 0) {
            // The threshold is 2, matching the adapter's limit of two articles. So 2 articles give
            // two rows and no footer; 3 or more articles give two rows and the footer.
            if(infoList.size() <=2){
                if(headerAdapter.isFooterExists(moreFootView)){
                    headerAdapter.removeFooter(moreFootView);
                }
            }
            else {
                if(!headerAdapter.isFooterExists(moreFootView)){
                    headerAdapter.addFooter(moreFootView);
                }
            }
            // totalCount is stored through setPosition. An empty or null result stores -1 instead.
            adapter.setPosition(totalCount);
            adapter.setDatas(infoList);
        }
        else {
            // Null or empty input clears the articles. The footer stays as the last non-empty
            // result left it.
            adapter.setPosition(-1);
            adapter.setDatas(null);
        }
        // Runs after both branches, so the list redraws after a fill or a clear.
        adapter.notifyDataSetChanged();
    }

}
