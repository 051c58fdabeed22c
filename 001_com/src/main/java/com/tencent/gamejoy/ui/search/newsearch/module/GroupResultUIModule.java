/*
 * Connects the group search manager to the list. On create, it wraps a GroupResultAdapter in a
 * HeaderAdapter, subscribes to GroupSearch events 1 and 2, and, if the manager's cache already has
 * a total, shows the cached groups at once. getContent returns the wrapped adapter for the host
 * page, and getProtocolRequest delegates request creation to the manager. onNotify maps event 1 to
 * an update and event 2 to a clear, and both go through showResults, which sets the data and total
 * and refreshes the adapter.
 */
package com.tencent.gamejoy.ui.search.newsearch.module;

import TelreZo.TSearchGroupInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.business.newsearch.GroupSearchManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;

public class GroupResultUIModule extends UIModule implements Observer
{
    private View contentView = null;
    
    private GroupResultAdapter resultAdapter = null;
    private HeaderAdapter headerAdapter = null;
    
    public GroupResultUIModule(BaseFragment fragment)
    {
        super(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The adapter forwards this module id string to each group entry's bindData.
        resultAdapter = new GroupResultAdapter(this, "08");
        headerAdapter = new HeaderAdapter(resultAdapter);
        // Only codes 1 and 2 from the GroupSearch source are subscribed, matching the cases in
        // onNotify.
        EventCenter.getInstance().addUIObserver(this,
                "GroupSearch", 1,
                2);

        GroupSearchManager groupSearchManager = GroupSearchManager.getInstance();
        GroupSearchManager.GroupResultCache resultCache = groupSearchManager.getResultCache();
        // Cached results are replayed so that a module created after the search still shows them;
        // a cache with no total is skipped.
        if(resultCache != null && resultCache.hasTotal())
        {
            showResults(resultCache.items, resultCache.total);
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
    	GroupSearchManager groupSearchManager = GroupSearchManager.getInstance();
        return groupSearchManager.createRequest();
    }
    
    @Override
    public void onNotify(Event event) 
    {
        // Any event from another source is ignored; the name is compared case-insensitively.
        if (event == null
                || !"GroupSearch".equalsIgnoreCase(event.source.name))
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
                
                // Event 1 holds the group list at index 0, a next-page flag at index 2 and the
                // total at index 3; index 1 is unused here.
                ArrayList<TSearchGroupInfo> items = (ArrayList<TSearchGroupInfo>) params[0];
                boolean hasNextPage = (Boolean) params[2];
                int total = (Integer) params[3];
                
                // Updates only when the flag is true; a false flag leaves the current display as
                // it is.
                if (hasNextPage)
                {
                    this.showResults(items, total);
                }
                
                break;
            }
            
            case 2:
            {
                if (params == null || params.length <= 0)
                {
                    return;
                }
                
                // A true flag at index 0 of event 2 clears the module.
                boolean isSearchSucess = (Boolean) params[0];
                if (isSearchSucess)
                {
                    this.showResults(null, 0);
                }
                
                break;
            }
            
            default:
                break;
        }
    }
    
    private void showResults(ArrayList<TSearchGroupInfo> items, int total) 
    {
        // A null or empty list stores null data and a total of -1, making getCount return 0 so the
        // row vanishes.
        if (items != null && items.size() > 0)
        {
            resultAdapter.setTotalCount(total);
            resultAdapter.setDatas(items);
        }
        else
        {
            resultAdapter.setTotalCount(-1);
            resultAdapter.setDatas(null);
        }
        
        // Refreshes in both cases, so the list redraws after an update or a clear.
        resultAdapter.notifyDataSetChanged();
    }
}
