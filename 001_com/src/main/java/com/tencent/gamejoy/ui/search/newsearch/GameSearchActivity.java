/*
 * Runs a tabbed search screen for one game. Typing in the title bar fetches keyword suggestions
 * into a list. The search button or Enter calls SearchManager.search, then hides the suggestions
 * and keyboard, shows loading and scrolls each built result page to the top. Three pages
 * (SearchallFragment, SearchInfoFragment, SearchGameVideoFragment) sit in a ViewPager, and
 * switchTab keeps their tab highlight, search hint and current item in step whether the change
 * comes from a swipe or a "GameSearchModuleClick" event. Suggestion requests and searches share
 * searchHandler, and pageFragments is the shared record of the fragments the pager adapter has
 * built.
 */
package com.tencent.gamejoy.ui.search.newsearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.newsearch.SearchManager;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.protocol.business.KeyWordsRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;
import com.tencent.gamejoy.ui.global.widget.TotalTabLayout;
import com.tencent.gamejoy.ui.search.newsearch.page.SearchActionInterface;
import com.tencent.gamejoy.ui.search.newsearch.page.SearchGameVideoFragment;
import com.tencent.gamejoy.ui.search.newsearch.page.SearchInfoFragment;
import com.tencent.gamejoy.ui.search.newsearch.page.SearchallFragment;
import com.tencent.gamejoy.ui.search.newsearch.searchAdapter.KeyWordsAdapter;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchTitleView;

public class GameSearchActivity extends TActivity implements TextWatcher, View.OnClickListener, Observer {

    @Override
	public void receive(Event msg) {
    	onNotify(msg);
	}
    
    private ViewPager viewPager;
    
    TotalTabLayout tabLayout;
    SearchTitleView searchTitleView = null;
    KeyWordsAdapter keyWordsAdapter = null;
    private View searchContentView = null;
    ListView wordResultList = null;
    /**
     * Set true by each handled text change and false by doSearch.
     */
    boolean keyWordsVisible = true;
    boolean resultsLoading = false;
    private QQGameEmptyView emptyView = null;
    SearchPagerAdapter pagerAdapter = null;
    private boolean firstLaunch = true;

    /**
     * Start tab index from "KEY_SEARCH_CONTENT"; it stays 0, the first page, when the extra is
     * absent, as with SearchHelper.startGameSearch.
     */
    private int searchContent = 0;
    /**
     * Overwritten from "KEY_SEARCH_GAMEID" in initView, where a missing extra gives 0, so -1
     * survives only when getIntent returns null.
     */
    long gameId = -1;
    private String gameName = "";

    /**
     * Sizes pageFragments and the tab listener loop; buildTabTitles resets it, and each of its
     * branches sets 3.
     */
    private int fragmentCount = 3;
    private int [] tabTitles = null;

    boolean pageScrolling = true;

    /**
     * Slot i holds the latest fragment the pager adapter built for page i. buildTabTitles replaces
     * this array, so it must run before the adapter creates any page.
     */
    private Fragment [] pageFragments = new Fragment[fragmentCount];
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_all_layout);
        initView();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    private void initView() {

    	Intent intent = getIntent();

    	if (null != intent)
    	{
    		searchContent = intent.getIntExtra("KEY_SEARCH_CONTENT", 0);
    		gameId = intent.getLongExtra("KEY_SEARCH_GAMEID",0);
			gameName = intent.getStringExtra("KEY_SEARCH_GAMENAME");

    	}

        // searchTitleView must be bound before buildTabTitles, which writes its hint.
        searchTitleView = (SearchTitleView)findViewById(R.id.search_bar);
        searchTitleView.setBackButtonClickListener(this);
        searchTitleView.setSearchButtonClickListener(this);
		searchTitleView.addSearchTextWatcher(this);

        // Also resizes fragmentCount and pageFragments, which the tab loop and the pager adapter
        // below depend on.
        tabTitles = buildTabTitles(gameId);

        searchContentView = findViewById(R.id.search_content_view);
        searchContentView.setVisibility(View.VISIBLE);
        wordResultList = (ListView)findViewById(R.id.word_result_list);
        
        emptyView = (QQGameEmptyView)findViewById(R.id.empty_view);

        keyWordsAdapter = new KeyWordsAdapter(this);
        wordResultList.setAdapter(keyWordsAdapter);
        wordResultList.setOnItemClickListener(keyWordItemListener);

        emptyView.setVisibility(View.GONE);
        
        tabLayout = (TotalTabLayout)findViewById(R.id.searchresult_tab);
		tabLayout.setTabsFromResIds(this, tabTitles);
		// Tags each tab view with its Integer index before attaching the shared tabClickListener;
		// a null tab view is skipped.
		for (int i = 0; i < fragmentCount; ++i)
		{
			View v = tabLayout.getTabView(i);
			if (null != v)
			{
				v.setTag(i);
				v.setOnClickListener(tabClickListener);
			}
		}

        viewPager = (ViewPager)findViewById(R.id.tab_content_viewflipper);
        viewPager.setPageMargin(Tools.getPixFromDip(10f, this));
        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new SearchPagerAdapter(fm);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 with three pages keeps every page alive, so each is built through getItem
        // and stays referenced in pageFragments for doSearch.
        viewPager.setOffscreenPageLimit(3);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener (){

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int index) {

                // Swipes go through switchTab so the tab highlight and hint follow the page; the
                // pager is already on that index when setCurrentItem runs there.
                switchTab(index, true);
            }
        });

        // Opens the pager on the requested tab. switchTab ignores an index outside 0..2, which
        // leaves page 0 and the game-name hint from buildTabTitles.
        switchTab(searchContent, true);
        
        updateTabSelection(searchContent);

		// Schedules GameSearchInitTask once, 500 ms later on the main thread, after the views and
		// adapter are in place.
		if (firstLaunch)
		{
			postInitialTabs();
			firstLaunch = false;
		}

        // Subscribes to "GameSearchModuleClick" event codes 1 and 2, which onNotify handles.
        EventCenter.getInstance().addUIObserver(this, "GameSearchModuleClick", 1, 2);

    }

    /**
     * Returns the tab title resource ids, sets the game-name hint and reallocates pageFragments to
     * fragmentCount; whichever gameId branch is taken, the result is three pages with the same
     * three titles.
     */
    private int[] buildTabTitles(long gameId)
    {
        int[] tabTitles = { R.string.allsearch_all_title, R.string.allsearch_info_title, R.string.allsearch_vedio_title};

        // This hint lasts only until switchTab runs with a valid index, because updateSearchTitle
        // then replaces it.
        searchTitleView.setHintText(" 搜索" + gameName + "内容");

		if (gameId == 200108129L)
		{
             fragmentCount = 3;
		}
        else if (gameId == 200087676L)
        {
             fragmentCount = 3;
             tabTitles = new int[] { R.string.allsearch_all_title, R.string.allsearch_info_title, R.string.allsearch_vedio_title};
        }
        else
        {
             fragmentCount = 3;
        }
        pageFragments = new Fragment[fragmentCount];

        return tabTitles;
    }

	public boolean isDefaultFeatureEnabled() {
		return false;
	}
    
    @Override
	protected ToolbarStyle getToolbarStyle() {
		return ToolbarStyle.GONE;
	}

    @Override
    public void afterTextChanged(Editable s) {

        // Trimmed, so whitespace-only input counts as empty and hides the delete button.
        String inputText = s.toString().trim();

        if (TextUtils.isEmpty(inputText))
        {
            if (null != this.searchTitleView)
            {
                this.searchTitleView.setDeleteTxtBtnVisibility(View.GONE);
            }
        }
        else
        {
            if (null != this.searchTitleView)
            {
                this.searchTitleView.setDeleteTxtBtnVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
            int count) {
        // A false flag swallows exactly one change and re-arms itself, so the following edit is
        // handled normally.
        if(!this.handleTextChange){
            this.handleTextChange = true;
            return;
        }
        String text = s.toString();
        // input is not empty
        if (text != null && !TextUtils.isEmpty(text.trim()))
        {
            if(keyWordsAdapter != null)
            {
                keyWordsAdapter.setKeyword(text);
            }

            // request key words every time the text changes
            requestKeyWords(text);
        }
        else
        {
            // input text is empty
            if(wordResultList != null)
            {
                wordResultList.setVisibility(View.GONE);
            }
        }

        keyWordsVisible = true;
    }

	@Override
	public void onClick(View v )
	{
		switch (v .getId())
		{
		case R.id.bar_left_layout:
			onBackPressed();
			break;

		case R.id.bar_right_layout:

		    // Non-empty input is searched as typed, so "  " passes isEmpty and goes out unchanged;
		    // only truly empty input becomes a single space.
		    if (null != searchTitleView && !TextUtils.isEmpty(searchTitleView.getInputedText()))
		    {
		        doSearch(searchHandler, searchTitleView.getInputedText(), gameId);
		    }
		    else if (null != searchTitleView && TextUtils.isEmpty(searchTitleView.getInputedText()))
            {
                doSearch(searchHandler, " ", gameId); //关键词为空，添加空格进行搜索
            }
			break;
		default:
			break;
		}
	}
	@Override
	public void onBackPressed()
	{
	    finish();
	}
    
	@Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases SearchManager's shared instance state when the screen is destroyed.
        SearchManager.getInstance().release();
    }

    @Override
    public String hasBaseApplication() {
        return "1021";
    }

    public void requestKeyWords(String key)
    {
        // The reply arrives on searchHandler, the same handler doSearch gives to SearchManager.
        KeyWordsRequest request = new KeyWordsRequest(searchHandler, key);
        GameJoyProtocolManager.getInstance().send(request);
    }

    protected void switchTab(int index, boolean pageswitch)
    {
        // Only 0, 1 and 2 are valid; anything else leaves the tab, hint and page untouched.
        if(index < 0 || index > 2){
            return;
        }

        updateSearchTitle(index);
        updateTabSelection(index);
        // pageswitch is passed as ViewPager's smoothScroll flag.
        viewPager.setCurrentItem(index, pageswitch);
    }

    private void updateTabSelection(int index)
    {
        if(index < 0 || index > 2) {
            return;
        }

        // Clears all three tabs before selecting one, so exactly one stays highlighted.
        for(int i = 0; i < 3; i++){
            tabLayout.setTabSelected(i, false);

        }

        tabLayout.setTabSelected(index, true);
    }
    
    private void updateSearchTitle(int index)
    {
        // Page 0 gets a general search hint, 1 an info search hint, and 2 a video search hint.
        switch(index)
        {
            case 0:
                searchTitleView.setHintText("搜一下");
                break;
            case 1:
                searchTitleView.setHintText("搜索资讯");
                break;
            case 2:
                searchTitleView.setHintText("搜索视频");
                break;

            default:
                break;

        }
    }
    
    public void doSearch(Handler handler, String key, long gameId)
    {
        // Starts the search first, then switches the UI to results. Suggestions are hidden, the
        // keyboard closes, loading shows, and every built page implementing SearchActionInterface
        // scrolls back to the top.
        SearchManager.getInstance().search(handler, key, gameId);

        keyWordsVisible = false;
        if(this.wordResultList != null)
        {
            this.wordResultList.setVisibility(View.GONE);
        }
        this.dismissKeyboard();

        showLoading();

        if(pageFragments != null)
        {
            for(int i = 0; i < pageFragments.length; i++){
                if(pageFragments[i] != null && pageFragments[i] instanceof SearchActionInterface){
                    ((SearchActionInterface)pageFragments[i]).scrollToTop();
                }
            }
        }
    }
    
    /**
     * Field initializers run when the activity is constructed, before onCreate, so this handler
     * and the listeners below exist when initView attaches them.
     */
    protected Handler searchHandler = new GameSearchHandler(this);


    private View.OnClickListener tabClickListener = new GameSearchTabClickListener(this);

    
    /**
     * Fixed at three pages. getItem builds a fresh fragment on each call and records it in
     * pageFragments, overwriting any earlier instance at that position.
     */
    class SearchPagerAdapter extends FragmentStatePagerAdapter{

        FragmentManager fragmentManager = null;

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
             fragmentManager = fm;
        }

        @Override
        public int getCount() {

            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment item = null;
            // Returns null when pageFragments is shorter than the requested position.
            if(position >= pageFragments.length){
                return null;
            }
                switch(position)
                {
                    case 0:
                        // Only the all-results page gets the game id, through a Bundle argument
                        // under "GAMEID"; the other pages take the activity in their constructor.
                        SearchallFragment search = new SearchallFragment();
                        Bundle bd = new Bundle();
                        bd.putLong("GAMEID",gameId);
                        search.setArguments(bd);

                        pageFragments[position] = search;
                        item = pageFragments[position];
                        break;
                    case 1:
                        pageFragments[position] = new SearchInfoFragment(GameSearchActivity.this);
                        item = pageFragments[position];
                        break;
                    case 2:
                        pageFragments[position] = new SearchGameVideoFragment(GameSearchActivity.this);
                        item = pageFragments[position];
                        break;
                    case 3:
                        pageFragments[position] = new SearchInfoFragment(GameSearchActivity.this);
                        item = pageFragments[position];
                        break;
                    default:
                        break;

                }
            return item;
        }
    }

    boolean handleTextChange = true;// when false, the next text change is ignored once
    AdapterView.OnItemClickListener keyWordItemListener = new GameSearchKeyWordClickListener(this);

    public void hideKeyboard(){
        // Clears focus, then hides the soft keyboard; does nothing if the title view or its
        // EditText is missing.
        if(this.searchTitleView != null && this.searchTitleView.getEdittextView() != null){
            EditText editText = this.searchTitleView.getEdittextView();
            editText.clearFocus();
            Tools.hideSoftKeyBroad(this, editText);
        }
    }
    
    @Override
    public void showLoading() {
        super.showLoading();

        // Queues GameSearchLoadingTask on ThreadPool 5000 ms after each call, so repeated searches
        // queue one task each.
        ThreadPool.executeDelayed(new GameSearchLoadingTask(this), 5000);
    }

    public void scheduleDelayedReset()
    {
        // Queues GameSearchResetTask on ThreadPool to run 100 ms later.
        ThreadPool.executeDelayed(new GameSearchResetTask(this), 100);
    }

    public void postInitialTabs()
    {
        postToMainThreadDelayed(new GameSearchInitTask(this), 500);
    }
    
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = false;

		// Every Enter event, down and up, is consumed here. A search starts only on key-up with
		// non-empty text, and empty text starts nothing, unlike the search button.
		if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			if (event.getAction() == KeyEvent.ACTION_UP && null != searchTitleView
					&& !TextUtils.isEmpty(searchTitleView.getInputedText())) {
				doSearch(searchHandler, searchTitleView.getInputedText(), gameId);
			}
			else if (null != searchTitleView && TextUtils.isEmpty(searchTitleView.getInputedText())) {
			}
			result = true;
		} else {
			result = super.dispatchKeyEvent(event);
		}

		return result;
	}
	
	@Override
	public void onNotify(Event event) {
		
		// Only events whose source is named "GameSearchModuleClick" (compared case-insensitively)
		// are handled; what 1 opens page 1 and what 2 opens page 2.
		if (null != event && "GameSearchModuleClick".equalsIgnoreCase(event.source.name))
        {
			DLog.debug("CommSearchActivity", "jordan CommSerach what=" + event.what);
			switch(event.what)
			{

			case 1:
				switchTab(1, true);
				break;
			case 2:
				switchTab(2, true);
				break;

			default:
				break;
			}
        }
	}
	
		public void dismissKeyboard()
		{
			hideKeyboard();
		}

		@Override 
		public boolean dispatchTouchEvent(MotionEvent ev) { 
		    // On touch-down, closes the soft keyboard when the focused view is an EditText and the
		    // touch falls outside it. isTouchOutside returns false for a null view, so v is
		    // non-null whenever its window token is read.
		    if (ev.getAction() == MotionEvent.ACTION_DOWN) 
		    { 
		        View v = getCurrentFocus(); 
		        if (isTouchOutside(v, ev)) 
		        { 
		            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
		            if (null != imm)
		            {
		            	imm.hideSoftInputFromWindow(v.getWindowToken(), 0); 
		            
		            }
		        } 
		        return super.dispatchTouchEvent(ev); 
		    } 
		    else {
		        // Other actions go to the window first and fall back to onTouchEvent when the
		        // window does not consume them.
		        Window win = getWindow(); 
		        return win.superDispatchTouchEvent(ev) ? true: onTouchEvent(ev); 
		    } 
		    
		}
		/** 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时没必要 
		* 隐藏 
		*/ 
		public boolean isTouchOutside(View v, MotionEvent event) 
		{ 
		    // Example: an EditText at window position (20, 100) sized 300×40 spans x 20..320 and y
		    // 100..140. A touch at (50, 120) returns false, and one at (50, 200) returns true. The
		    // bounds are strict, so a touch exactly on an edge counts as outside. Null or
		    // non-EditText focus returns false.
		    if ((v != null) && (v instanceof EditText)) 
		    { 
		        int[] l = {0, 0}; 
		        v.getLocationInWindow(l); 
		        int left = l[0]; 
		        int top = l[1]; 
		        int bottom = top + v.getHeight(); 
		        int right = left + v.getWidth(); 
		         
		        return !((event.getX() > left && event.getX() < right
		                && event.getY() > top && event.getY() < bottom)); 
		    } 
		     
		    return false; 
		}
		

		/**
		 * One row of the hot or collected list (HotCollectAdapter): its icon resource, title,
		 * content and time text.
		 */
		public static class HotCollectItem
		{
			public String title;
			public String content;
			public String time;
			public int icon;
		}

}
