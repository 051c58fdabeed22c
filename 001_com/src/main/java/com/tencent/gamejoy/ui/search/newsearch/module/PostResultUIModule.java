/*
 * Connects the post search manager to the list. On create, it wraps a PostResultAdapter in a
 * HeaderAdapter, subscribes to PostSearch events 1 and 2, and replays any cached posts together
 * with the cached bangbang and board lists. getContent returns the wrapped adapter, and
 * getProtocolRequest lets the manager build the request. onNotify turns event 1 into an update
 * carrying all three lists and event 2 into a clear. showResults sets the adapter's total, side
 * lists and posts as one group, then refreshes.
 */
package com.tencent.gamejoy.ui.search.newsearch.module;

import TelreZo.PostInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.business.newsearch.PostSearchManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;

public class PostResultUIModule extends UIModule implements Observer
{
    private View contentView = null;
    
    private PostResultAdapter resultAdapter = null;
    private HeaderAdapter headerAdapter = null;
    
    public PostResultUIModule(BaseFragment fragment)
    {
        super(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The adapter passes this module id string to each post entry's bindData.
        resultAdapter = new PostResultAdapter(this, "12");
        headerAdapter = new HeaderAdapter(resultAdapter);
        // Only codes 1 and 2 of the PostSearch source are subscribed, and onNotify handles exactly
        // these.
        EventCenter.getInstance().addUIObserver(this,
                "PostSearch", 1,
                2);
        
        PostSearchManager postSearchManager = PostSearchManager.getInstance();
        PostSearchManager.PostResultCache resultCache = postSearchManager.getResultCache();
        // Replays cached posts, guide lists and board lists so a late-created module still shows
        // them; a cache without a total is skipped.
        if (resultCache != null && resultCache.hasTotal())
        {
            showResults(resultCache.items, resultCache.total, resultCache.bangbangInfos,
                    resultCache.boardInfos);
        }
    }

    @Override
    public ListAdapter getContent()
    {
       return headerAdapter;
    }

    @Override
    public QQGameProtocolRequest getProtocolRequest()
    {
    	PostSearchManager hotGroupManager = PostSearchManager.getInstance();
        return hotGroupManager.createRequest();
    }
    

    @Override
    public void onNotify(Event event) 
    {
        // Drops events whose source name is not PostSearch, ignoring case.
        if (event == null 
                || !"PostSearch".equalsIgnoreCase(event.source.name))
        {
            return;
        }
        
        Object[] params = (Object[]) event.params;
        switch (event.what)
        {
            case 1:
            {
                if (params == null || params.length <= 0)
                {
                    return;
                }
                
                // Event 1 holds posts at index 0, a next-page flag at index 2, the total at index
                // 3, and the bangbang and board lists at indexes 4 and 5.
                ArrayList items = (ArrayList<PostInfo>) params[0];
                boolean hasNextPage = (Boolean) params[2];
                int total = (Integer) params[3];
                ArrayList bangbangInfos = (ArrayList) params[4];
                ArrayList boardInfos = (ArrayList) params[5];
                
                // Updates only when the flag at index 2 is true; otherwise nothing changes.
                if (hasNextPage)
                {
                    this.showResults(items, total, bangbangInfos, boardInfos);
                }
                
                break;
            }
            
            case 2:
            {
                if (params == null || params.length <= 0)
                {
                    return;
                }
                
                // A true flag at index 0 of event 2 clears every list in the module.
                boolean isSearchSucess = (Boolean) params[0];
                if (isSearchSucess)
                {
                    this.showResults(null, 0, null, null);
                }
                
                break;
            }
            
            default:
                break;
        }
    }
    
    private void showResults(ArrayList items, int total, ArrayList bangbangInfos, ArrayList boardInfos)
    {
        if (items != null && items.size() > 0)
        {
            resultAdapter.notifyDataSetChanged();
        }
        
        // The posts decide the branch: with at least one post, all side lists are stored as given;
        // with none, every list is nulled and the total becomes -1, so getCount returns 0.
        if (items != null && items.size() > 0)
        {
            resultAdapter.setTotalCount(total);
            resultAdapter.setBangbangList(bangbangInfos);
            resultAdapter.setBoardList(boardInfos);
            // setDatas comes after the side lists, so each list is set by the time the refresh
            // below runs.
            resultAdapter.setDatas(items);
        }
        else
        {
            resultAdapter.setTotalCount(-1);
            resultAdapter.setBangbangList(null);
            resultAdapter.setBoardList(null);
            resultAdapter.setDatas(null);
            
        }
        
        // Redraws after either branch, so an update and a clear are both shown.
        resultAdapter.notifyDataSetChanged();

    }
}
