/*
 * Renders search video results as one list row: a navigation header plus up to three fixed video
 * slots filled from the adapter's data list. getCount reports one row whenever data is set, and
 * getView hides every slot, then binds and shows one per leading list entry. A click on the header
 * goes to VideoResultClickListener, which reads this adapter's title observable and activity.
 */
package com.tencent.gamejoy.ui.search.newsearch.module;

import TelreZo.TSearchVideoInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchTitleObservable;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchVideoResultItem;

import java.util.ArrayList;

/**
 * 
 * 搜索结果 视频模块 适配器
 *
 */
public class VideoResultAdapter extends SafeAdapter {
	private UIModule module = null;
	private String moduleId = "";

	private int sourceType = 0;
	/**
	 * Holds the three slot views of the row last built by getView; each call overwrites them.
	 */
	private SearchVideoResultItem[] items = new SearchVideoResultItem[3];
	SearchTitleObservable titleObservable = new SearchTitleObservable();
	/**
	 * Set only when the module's activity is a TActivity; otherwise it stays null and is passed to
	 * each item as null.
	 */
	TActivity activity;
	
	public VideoResultAdapter(UIModule module, String moduleId) {
		this.module = module;
		this.moduleId = moduleId;
		
		if (module != null && module.getActivity() != null && (module.getActivity() instanceof TActivity)) {
			activity = (TActivity) module.getActivity();
		}
		
	}
	
	@Override
	public int getCount() {
		ArrayList<TSearchVideoInfo> videoList = (ArrayList<TSearchVideoInfo>) getDatas();
		// Any non-null list counts as one row, even an empty one; getView handles the empty case.
		if(videoList!=null) {
			return 1;
		}
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
        	convertView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.module_search_result_video, null);
        }
        View nav = convertView.findViewById(R.id.searchresult_video_nav);
        // A new listener is attached on each call, recycled views included.
        nav.setOnClickListener(new VideoResultClickListener(this) );
        
        //导航部分
        //nav view
		View navLeftView = convertView.findViewById(R.id.showcase_nav_left_view);
		TextView navTitle = (TextView) convertView.findViewById(R.id.showcase_nav_title);
		int color = DLApp.getAppContext().getResources().getColor(R.color.all_search_result_module_title);
		navLeftView.setBackgroundColor(color);
		navTitle.setTextColor(color);
        navTitle.setText(R.string.all_search_restlt_video);
        
        SearchVideoResultItem item = (SearchVideoResultItem)convertView.findViewById(R.id.video_result_1);
		// Every slot starts hidden so a recycled row with fewer results keeps no stale entries
		// visible.
		item.setVisibility(View.GONE);
		
		SearchVideoResultItem item2 = (SearchVideoResultItem)convertView.findViewById(R.id.video_result_2);
		item2.setVisibility(View.GONE);
		
		SearchVideoResultItem item3 = (SearchVideoResultItem)convertView.findViewById(R.id.video_result_3);
		item3.setVisibility(View.GONE);
		
		items[0] = item;
		items[1] = item2;
		items[2] = item3;
		
        ArrayList<TSearchVideoInfo> videoList = (ArrayList<TSearchVideoInfo>) getDatas();
        if(videoList!=null && videoList.size()>0) {
        	int size = 0;
        	// Caps the shown count at three: a list of 5 gives size 3, a list of 2 gives size 2.
        	if(videoList.size()>3) {
        		size = 3;
        	} else {
        		size = videoList.size();
        	}
        	for(int i=0;i<size;i++) {
        		TSearchVideoInfo info = videoList.get(i);
        		
        		SearchVideoResultItem resultItem = items[i];
        		if(info!=null) {
        			// Marks the final shown slot, e.g. index 2 when size is 3; the slot number
        			// passed is 1-based. A null entry leaves its slot hidden.
        			boolean isLast = (i==(size-1))?true:false;
        			resultItem.bindData(info,isLast,moduleId,(i+1),activity);
        			resultItem.setVisibility(View.VISIBLE);
        		}
        	}
        } else {
        	convertView = null;
        }
        return convertView;
	}

	/**
	 * The module passes the result total here, or -1 when it clears the data.
	 */
	public void setSourceType(int type) {
		sourceType = type;
	}
	
}
