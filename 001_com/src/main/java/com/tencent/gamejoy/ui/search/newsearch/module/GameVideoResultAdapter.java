/*
 * Renders the whole video result set as a single list row with three fixed item slots. getCount
 * reports one row whenever data is set. getView hides all slots, then fills and shows one slot per
 * video, for up to three videos. Each slot's bindData call receives the report source and the
 * hosting TActivity captured in the constructor.
 */
package com.tencent.gamejoy.ui.search.newsearch.module;

import TelreZo.TSearchVideoInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchTitleObservable;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchVideoResultItem;

import java.util.ArrayList;

public class GameVideoResultAdapter extends SafeAdapter<TSearchVideoInfo> {
    private UIModule<ListAdapter> uiModule = null;
    
    private String reportSource = "";
    private int position = 0;
    
    /**
     * Slots of the row most recently built by getView. They are overwritten on every call, so they
     * refer to the last rendered convertView.
     */
    private SearchVideoResultItem[] itemViews = new SearchVideoResultItem[3];
    private SearchTitleObservable titleObservable = new SearchTitleObservable();
    private SearchTitleObservable titleObservableWithId = new SearchTitleObservable();
    private TActivity activity;
    
    public GameVideoResultAdapter(UIModule<ListAdapter> uiModule,String rs) {
        this.uiModule = uiModule;
        this.reportSource = rs;
        if (uiModule != null && uiModule.getActivity() != null && uiModule
                .getActivity() instanceof TActivity) {
            // activity stays null when the module has no activity or its activity is not a
            // TActivity, and bindData then receives that null.
            activity = (TActivity) uiModule.getActivity();
        }
    }
    
    @Override
    public int getCount() {
        ArrayList<TSearchVideoInfo> videoList = (ArrayList<TSearchVideoInfo>) getDatas();
        // Gives one row for any non-null list, including an empty one, and zero rows only when no
        // data is set.
        return videoList != null ? 1 : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(DLApp.getAppContext()).inflate(
                    R.layout.module_search_result_video, null);
        }
        SearchVideoResultItem videoResultItem1 = (SearchVideoResultItem) convertView
                .findViewById(R.id.video_result_1);
        // All three slots start hidden so a recycled view does not keep slots from a larger
        // earlier result. For example, a view that showed 3 videos and now gets 1 shows only the
        // first slot.
        videoResultItem1.setVisibility(View.GONE);
        SearchVideoResultItem videoResultItem2 = (SearchVideoResultItem) convertView
                .findViewById(R.id.video_result_2);
        videoResultItem2.setVisibility(View.GONE);
        SearchVideoResultItem videoResultItem3 = (SearchVideoResultItem) convertView
                .findViewById(R.id.video_result_3);
        videoResultItem3.setVisibility(View.GONE);
        
        this.itemViews[0] = videoResultItem1;
        this.itemViews[1] = videoResultItem2;
        this.itemViews[2] = videoResultItem3;
        
        final ArrayList<TSearchVideoInfo> videoList = (ArrayList<TSearchVideoInfo>) getDatas();
        
        if(videoList != null && videoList.size() > 0){
            int count;
            if (videoList.size() > 3) {
                count = 3;
            }else{
                count = videoList.size();
            }
            
            for (int i = 0; i < count; i++) {
                TSearchVideoInfo videoInfo = videoList.get(i);
                SearchVideoResultItem videoResultItem = this.itemViews[i];
                
                // A null entry is skipped and its slot stays hidden. Later entries still fill
                // their own slots by index.
                if (videoInfo == null) {
                    continue;
                }
                // The last-item flag is true only for index count-1, and the rank is 1-based. With
                // 2 videos, slot 1 gets (false, 1) and slot 2 gets (true, 2).
                videoResultItem.bindData(videoInfo,i==count-1?true:false,reportSource,(i+1),activity);
                videoResultItem.setVisibility(View.VISIBLE);
            }
           return convertView;
        }
        else {
            return null;
        }
    }
    public void setPosition(int postion) {
        this.position = postion;
    }
}
