/*
 * Keeps a list of top channels for a screen module and shows it through a list adapter that adds a
 * header and footer only while the list has entries. onCreate builds the manager, the adapter and
 * an event observer, all sharing the one channel list, and registers the observer for
 * "ChannelInfo" events; onDestroy removes it. reload asks the manager for channels, and
 * updateChannels refills the shared list and refreshes the adapter.
 */
package com.tencent.gamejoy.ui.channel.top;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;

import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.EventCenter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;
import java.util.List;

public class TopChannelModule extends UIModule {
    static final String TAG = TopChannelModule.class.getSimpleName();
    /**
     * Shared by reference with the adapter and the observer, so it is only cleared and refilled,
     * never reassigned.
     */
    private List<TopChannel> channels = new ArrayList<TopChannel>();
	private TopChannelManager channelManager;
    private ChannelAdapterBase adapter;
    private TopChannelManager.OnRequestTopChannelListener requestListener = new TopChannelRequestListener(this);
    private ChannelInfoObserver channelInfoObserver;
	


	public TopChannelModule(TActivity activity) {
		super(activity);
	}
	public TopChannelModule(BaseFragment fragment) {
		super(fragment);
	}
   
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        
    	//管理类
        channelManager = new TopChannelManager();
        //设置列表
        adapter = new HomeTopChannelAdapterWrapper(getActivity(), channels);
        //设置监听回调
        channelInfoObserver = new ChannelInfoObserver(channels, adapter);
        //注册监听回调
        registerObserver();
    }
    
    public ListAdapter getAdapter(){
    	return adapter;
    }
    
   
    @Override
    public void reload() {
        // Must not run before onCreate, because channelManager is only set there.
        requestTopChannels();
    }
 

    private void requestTopChannels() {
    	DLog.info(TAG, "requestTopChannels");
        channelManager.requestTopChannels(3, requestListener);
    }
    
    final void updateChannels(List<TopChannel> channels){
    	// Refilling in place keeps the adapter and observer, which hold this same list, in step.
    	// If the argument is this.channels itself, clear empties it before the copy and it stays
    	// empty.
    	this.channels.clear();
    	this.channels.addAll(channels);
    	
    	adapter.refreshData();
    }
    
    private void registerObserver() {
        // Runs after channelInfoObserver is built in onCreate, since the observer is what gets
        // registered for these two codes.
        EventCenter.getInstance().addUIObserver(channelInfoObserver, "ChannelInfo",
                13,
                15);
    }

    private void unregisterObserver() {
        EventCenter.getInstance().removeObserver(channelInfoObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterObserver();
    }




	@Override
	public Object getContent() {
		return getAdapter();
	}



	 /**
	  * Adapter that wraps the channel rows with a title header, whose "more" view gets
	  * moreClickListener, and a footer, using the inherited headerFooterAdapter.
	  */
	 public static class HomeTopChannelAdapterWrapper extends ChannelAdapterBase {

		 static final String TAG = HomeTopChannelAdapterWrapper.class.getSimpleName();

		 private View headerView;
		 private View footerView;
		 private View.OnClickListener moreClickListener = new MoreChannelClickListener(this);
	 
	     public HomeTopChannelAdapterWrapper(Context context, List<TopChannel> channels) {
	         super(context, channels, 1);
	 		 setupHeaderFooter();
	     }
	     @Override
		public void reload() {
	    	 // Header and footer are re-checked before notifying, so a list that just became empty
	    	 // loses them and one that just filled gains them in the same refresh.
	    	 setupHeaderFooter();
	    	 this.headerFooterAdapter.notifyDataSetChanged();
		}
	     
	     // Header and footer are only shown while there are channels
	     private void setupHeaderFooter() {
	    	 DLog.debug(TAG, "setupDatas:" + (channelList != null ? channelList.size() : "null"));
	    	 if(channelList != null && channelList.size() > 0) {
	        	 // Both views are created and added together when data is present and they are absent. The
	        	 // null check stops them being added twice on later refreshes.
	        	 if(headerView == null && footerView == null) {
	        		 headerView = View.inflate(context, R.layout.item_home_top_channel_title, null);
		        	 footerView = View.inflate(context, R.layout.item_home_top_channel_footer, null);
		        	 headerFooterAdapter.addHeader(headerView);
		        	 headerFooterAdapter.addFooter(footerView);
	        		 headerView.findViewById(R.id.more_top_channnel).setOnClickListener(moreClickListener);
	        	 }
	    	 } else {
	    		// Each view is removed and nulled, so a later non-empty refresh passes the
	    		// both-null check and inflates fresh views.
	    		if(headerView != null) {
	    			headerFooterAdapter.removeHeader(headerView);
	    			headerView = null;
	    		}
	    		if(footerView != null) {
	    			headerFooterAdapter.removeFooter(footerView);
	    			footerView = null;
	    		}
	    	 }
	     }
		

	 }
}
