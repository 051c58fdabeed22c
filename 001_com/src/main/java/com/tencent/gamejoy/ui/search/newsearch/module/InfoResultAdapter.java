/*
 * Renders article search results as one list row with up to two header links and two article
 * slots. The links are driven by the first entries of bangbangList and boardList. Each link is
 * shown only when that entry exists and has a non-empty pageUrl, and is bound through
 * bindHeaderItem with its own click listener. The articles then fill up to two
 * SearchInfoResultItem slots, which receive the report source and hosting TActivity from the
 * constructor.
 */
package com.tencent.gamejoy.ui.search.newsearch.module;

import TelreZo.BangbangInfo;
import TelreZo.BoardInfo;
import TelreZo.TSearchArticleInfo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchInfoResultItem;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchTitleObservable;

import java.util.ArrayList;

public class InfoResultAdapter extends SafeAdapter<TSearchArticleInfo> {
    private UIModule<ListAdapter> uiModule = null;
    
    String reportSource = "";
    private int position = 0;
    /**
     * getView reads only element 0 of this list and of boardList. A null or empty list hides the
     * matching link.
     */
    private ArrayList<BangbangInfo> bangbangList = null;
    private ArrayList<BoardInfo> boardList = null;
    /**
     * Slots of the row most recently rendered. They are overwritten on each getView call.
     */
    private SearchInfoResultItem[] itemViews = new SearchInfoResultItem[2];
    private SearchTitleObservable titleObservable = new SearchTitleObservable();
    
    TActivity activity;
    
    public InfoResultAdapter(UIModule<ListAdapter> uiModule,String reportSource) {
        this.uiModule = uiModule;
        this.reportSource = reportSource;
        if (uiModule != null && uiModule.getActivity() != null && uiModule
                .getActivity() instanceof TActivity) {
            activity = (TActivity) uiModule.getActivity();
        }
    }
    
    @Override
    public int getCount() {
        ArrayList<TSearchArticleInfo> articles = (ArrayList<TSearchArticleInfo>) getDatas();
        // Gives one row for any non-null article list, including an empty one.
        return articles != null ? 1 : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(DLApp.getAppContext()).inflate(
                    R.layout.module_search_result_info, null);
        }
        View bangbangView = convertView.findViewById(R.id.searchresult_bangbang);
        View boardView = convertView.findViewById(R.id.searchresult_board);
        
        if (this.bangbangList!=null && this.bangbangList.size()>0) {
            final BangbangInfo bangbang = this.bangbangList.get(0);
            // The link is hidden when the first entry is null or has an empty page URL, so a link
            // is never shown without a target.
            if (bangbang==null || TextUtils.isEmpty(bangbang.pageUrl)) {
                bangbangView.setVisibility(View.GONE);
            }else {
                // The title is fixed text around the quoted game name. No icon URL is passed, only
                // the local drawable.
                String title = "查看\""+bangbang.gameName+"\"攻略" ;
                bindHeaderItem(bangbangView, null, title, R.drawable.icon_bangbang);
                bangbangView.setVisibility(View.VISIBLE);
                bangbangView.setOnClickListener(new InfoBangbangClickListener(this, bangbang));
            }          
        }else {
            bangbangView.setVisibility(View.GONE);
        }
        
        if (this.boardList!=null && this.boardList.size()>0) {
            final BoardInfo board = this.boardList.get(0);
            if (board==null || TextUtils.isEmpty(board.pageUrl)) {
                boardView.setVisibility(View.GONE);
            }else {
                // The board link uses the board's icon URL and name. resId 0 means no background
                // drawable is set.
                bindHeaderItem(boardView, board.iconUrl, board.name, 0);
                boardView.setVisibility(View.VISIBLE);
                boardView.setOnClickListener(new InfoBoardClickListener(this, board));
            }      
        }else {
            boardView.setVisibility(View.GONE);
        }
        
        SearchInfoResultItem postResultItem1 = (SearchInfoResultItem) convertView
                .findViewById(R.id.post_result_1);
        // Both slots are hidden before binding, so a recycled row never keeps an article from an
        // earlier result.
        postResultItem1.setVisibility(View.GONE);
        SearchInfoResultItem postResultItem2 = (SearchInfoResultItem) convertView
                .findViewById(R.id.post_result_2);
        postResultItem2.setVisibility(View.GONE);
        
        this.itemViews[0] = postResultItem1;
        this.itemViews[1] = postResultItem2;
        
        ArrayList<TSearchArticleInfo> articles = (ArrayList<TSearchArticleInfo>) getDatas();
        if(articles != null && articles.size() > 0){
            int count;
            if (articles.size() > 2) {
                count = 2;
            }else{
                count = articles.size();
            }
            
            for (int i = 0; i < count; i++) {
                TSearchArticleInfo articleInfo = articles.get(i);
                SearchInfoResultItem postResultItem = this.itemViews[i];
                
                if (articleInfo == null) {
                    continue;
                }            	  
                // The rank passed is i+1+2, so the two articles get 3 and 4. The last-item flag is
                // true only at count-1; for example, a single article gets (true, 3).
                postResultItem.bind(articleInfo,i==count-1?true:false,reportSource,i+1+2,activity);
                postResultItem.setVisibility(View.VISIBLE);         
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
    /**
     * Sets the local drawable as background only when resId is above 0. It then sets the async
     * image URL, which can be null, and the title text when the title view is found.
     */
    private void bindHeaderItem(View header, String iconUrl, String name, int resId) {
        if (header!=null) {
            AsyncImageView logo=(AsyncImageView) header.findViewById(R.id.info_icon);
            TextView infoTitle= (TextView) header.findViewById(R.id.info_title);
            if (resId>0) {
                logo.setBackgroundResource(resId);
            }
            if (logo!=null) {
                logo.setAsyncImageUrl(iconUrl);
            }
            
            if (infoTitle!=null) {
                infoTitle.setText(name);
            }
        }
    }
}
