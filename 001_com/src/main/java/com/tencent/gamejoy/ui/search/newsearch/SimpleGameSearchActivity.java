/*
 * Runs a game picker search. Text changes fetch keyword suggestions, and the search button or
 * Enter stores the keyword on SearchManager and sends GameSearchManager's request. Replies arrive
 * as "GameSearch" events: code 1 fills the pull-to-refresh list from the result cache, and code 2
 * clears it and reports an error. Both codes set the empty-view text to the searched keyword.
 * Tapping a RecentGameDbData row either opens channel publishing (comeFrom 1) or returns the game
 * to the caller as the activity result; in the first case a "ChannelPublish" code 4 event later
 * closes the screen.
 */
package com.tencent.gamejoy.ui.search.newsearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.newsearch.GameSearchManager;
import com.tencent.gamejoy.business.newsearch.SearchManager;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.protocol.business.KeyWordsRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.camp.data.RecentGameDbData;
import com.tencent.gamejoy.ui.channel.publish.ChannelPublishBaseActivity;
import com.tencent.gamejoy.ui.search.newsearch.module.SimpleGameResultAdapter;
import com.tencent.gamejoy.ui.search.newsearch.searchAdapter.KeyWordsAdapter;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchTitleView;

public class SimpleGameSearchActivity extends TActivity implements TextWatcher, View.OnClickListener, Observer {

    @Override
	public void receive(Event msg) {
    	onNotify(msg);
	}

    private SimpleGameResultAdapter resultAdapter;
    private View emptyLayout;
    private TextView emptyText;
    private String searchKeyword;

    SearchTitleView searchTitleView = null;
    KeyWordsAdapter keyWordsAdapter = null;
    private View searchContentView = null;
    ListView wordResultList = null;
    private PullToRefreshListView resultListView = null;
    /**
     * True after each handled text change, false once a search is sent or a "GameSearch" reply
     * arrives.
     */
    boolean searchPending = true;
    boolean resultsLoading= false;
    private boolean firstLaunch = true;

    private long channelId = 0;
    private int comeFrom = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_game_list);

        initView();
        // Registered after initView because comeFrom is read from the intent there; the
        // "ChannelPublish" subscription exists only for comeFrom 1.
        EventCenter.getInstance().addUIObserver(this, "GameSearch", 1, 2);
        if (comeFrom == 1){
            EventCenter.getInstance().addUIObserver(this, "ChannelPublish", 4);
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {

    	Intent intent = getIntent();

    	if (null != intent){
    		// Both extras default to 0 when absent, and that comeFrom value selects the
    		// return-result path in returnResult.
    		channelId = intent.getLongExtra("channel_id", 0);
            comeFrom = intent.getIntExtra("search_come_form", 0);
    	}
    	setTitleText("选择推荐的游戏");

        searchTitleView = (SearchTitleView)findViewById(R.id.search_bar);
        searchTitleView.setBackButtonClickListener(this);
        searchTitleView.setSearchButtonClickListener(this);
		searchTitleView.addSearchTextWatcher(this);
		// The back area is hidden, leaving the search field and search button in the bar.
		searchTitleView.getBackLayout().setVisibility(View.GONE);
		searchTitleView.setHintText("搜索游戏");
        wordResultList = (ListView)findViewById(R.id.word_result_list);
        resultListView = (PullToRefreshListView) findViewById(R.id.search_game_list);
        resultListView.setMode(0);
        // A transparent selector removes the row press highlight.
        resultListView.getRefreshableView().setSelector(android.R.color.transparent);

        keyWordsAdapter = new KeyWordsAdapter(this);
        wordResultList.setAdapter(keyWordsAdapter);
        wordResultList.setOnItemClickListener(keyWordItemListener);

        resultAdapter = new SimpleGameResultAdapter(this);
        resultListView.setAdapter(resultAdapter);

        resultListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                Object item = adapterView.getItemAtPosition(index);
                // Rows whose item is not a RecentGameDbData are ignored.
                if (item instanceof RecentGameDbData) {
                    returnResult((RecentGameDbData) item);
                }
            }
            
        });

        // Inflated without a parent and set as the list's empty view; emptyText inside it is
        // rewritten with the keyword on every search reply.
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.pannel_load_error , null);
        emptyText = (TextView)emptyLayout.findViewById(R.id.tv_label);
        resultListView.setEmptyView(emptyLayout);

        if (firstLaunch)
		{
			postInitialTabs();
			firstLaunch = false;
		}
    }
    
    private void returnResult(RecentGameDbData result){
        // From channel publishing, the chosen game opens the recommend-publish screen, and this
        // activity stays open until the "ChannelPublish" code 4 event. Otherwise the game goes
        // back to the caller under "game_info_result" with RESULT_OK, and the screen closes.
        if (comeFrom == 1){
            ChannelPublishBaseActivity.startRecommendGamePublish(this, channelId, result);
        }
        else {
            Intent intent = new Intent();
            intent.putExtra("game_info_result", result);
            setResult(Activity.RESULT_OK, intent);
            onBackPressed();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed, so whitespace-only input hides the delete button.
        String inputText = s.toString().trim();
        if (TextUtils.isEmpty(inputText)){
            if (null != this.searchTitleView){
                this.searchTitleView.setDeleteTxtBtnVisibility(View.GONE);
            }
        }
        else {
            if (null != this.searchTitleView){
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
        // A false flag swallows exactly one change and re-arms itself.
        if(!this.handleTextChange){
            this.handleTextChange = true;
            return;
        }
        String text = s.toString();
        // input is not empty
        if (text != null && !TextUtils.isEmpty(text.trim())){
            if(keyWordsAdapter != null){
                keyWordsAdapter.setKeyword(text);
            }

            // request key words every time the text changes
            requestKeyWords(text);
        }
        else {
        
            // input text is empty
            if(wordResultList != null){
                wordResultList.setVisibility(View.GONE);
            }
        }
        searchPending = true;
    }

	@Override
	public void onClick(View v ) {
		switch (v .getId()){
		    case R.id.bar_left_layout:
		        onBackPressed();
		        break;
		    case R.id.bar_right_layout:
		        // Non-empty input is searched as typed; empty input becomes a single space.
		        if (null != searchTitleView && !TextUtils.isEmpty(searchTitleView.getInputedText())){
		            doSearch(searchTitleView.getInputedText());
		        }
		        else if (null != searchTitleView && TextUtils.isEmpty(searchTitleView.getInputedText())){
                    doSearch(" "); //关键词为空，添加空格进行搜索
                }
		        break;
		    default:
			    break;
		}
	}

	@Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets GameSearchManager when this screen is destroyed.
        GameSearchManager.getInstance().reset();
    }

    @Override
    public String hasBaseApplication() {
        return "1021";
    }

    @Override
    public void onNotify(Event event)
    {
        // Events that arrive while the activity is finishing are dropped, so no views are updated
        // after finish.
        if (isFinishing())
        {
            return;
        }
		
		if (null != event && "GameSearch".equalsIgnoreCase(event.source.name))
        {
            switch(event.what){
                case 1:
                    // With searchKeyword "abc", the empty text reads 没有找到与 "abc"相关的游戏哦. The list
                    // is filled from the cache's items, or emptied when there is no cache.
                    scheduleDelayedReset();
                    searchPending = false;
                    emptyText.setText(String.format("没有找到与 %s", "\"" + searchKeyword + "\""
                            + "相关的游戏哦"));

                    if (null != GameSearchManager.getInstance().getResultCache()){
                    	resultAdapter
							.setDatas(GameSearchManager.getInstance().getResultCache().items);
                    }
                    else{
                    	resultAdapter.setDatas(null);
                    }
                    
                    resultListView.setRefreshComplete(true);
                    break;
                case 2:
                    // A failed search empties the list and ends the refresh with an error message.
                    scheduleDelayedReset();
                    searchPending = false;
                    emptyText.setText(String.format("没有找到与 %s", "\"" + searchKeyword + "\"" + "相关的游戏哦"));
                    resultAdapter.setDatas(null);
                    resultListView.setRefreshComplete(false, "搜索游戏错误");
                    break;
                default:
                    break;
            }
        }
        else if (null != event && "ChannelPublish".equalsIgnoreCase(event.source.name)){
            switch(event.what){
                case 4:             
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    public void requestKeyWords(String key){

        KeyWordsRequest request = new KeyWordsRequest(searchHandler, key);
        GameJoyProtocolManager.getInstance().send(request);
        // Records the typed text so the empty-view message can name it, even if the search button
        // is never pressed.
        searchKeyword = key;        
    }

    public void doSearch(String key){
        searchKeyword = key;
        // The keyword is stored on SearchManager before GameSearchManager builds the request that
        // is sent.
        SearchManager.getInstance().setKeyword(key); GameJoyProtocolManager.getInstance().sendRequest(GameSearchManager.getInstance().createRequest());

        searchPending = false;
        if(this.wordResultList != null){
            this.wordResultList.setVisibility(View.GONE);
        }
        this.dismissKeyboard();
        showLoading();
    }
    
    /**
     * Receives the replies to keyword-suggestion requests.
     */
    protected Handler searchHandler = new SimpleGameSearchHandler(this);

    boolean handleTextChange = true;// when false, the next text change is ignored once
    AdapterView.OnItemClickListener keyWordItemListener = new SimpleGameKeyWordClickListener(this);

    public void hideKeyboard(){
        if(this.searchTitleView != null && this.searchTitleView.getEdittextView() != null){
            EditText editText = this.searchTitleView.getEdittextView();
            editText.clearFocus();
            Tools.hideSoftKeyBroad(this, editText);
        }
    }
    
    @Override
    public void showLoading() {
        super.showLoading();
	    
	    // Queues SimpleGameLoadingTask 5000 ms after each call, one task per search.
	    ThreadPool.executeDelayed(new SimpleGameLoadingTask(this), 5000);
	}

    public void scheduleDelayedReset(){
        // Called first on each "GameSearch" reply; queues SimpleGameResetTask 100 ms later.
        ThreadPool.executeDelayed(new SimpleGameResetTask(this), 100);
    }

    public void postInitialTabs(){
        postToMainThreadDelayed(new SimpleGameInitTask(this), 500);
    }

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = false;

		// Every Enter event is consumed. A search starts only on key-up with non-empty text.
		if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
			if (event.getAction() == KeyEvent.ACTION_UP && null != searchTitleView
					&& !TextUtils.isEmpty(searchTitleView.getInputedText())){
				doSearch(searchTitleView.getInputedText());
			}
			else if (null != searchTitleView && TextUtils.isEmpty(searchTitleView.getInputedText())){
			}
			result = true;
		} 
		else {
			result = super.dispatchKeyEvent(event);
		}

		return result;
	}
	
	public void dismissKeyboard(){
		hideKeyboard();
	}

	@Override 
	public boolean dispatchTouchEvent(MotionEvent ev) { 
	    // On touch-down, closes the soft keyboard when a focused EditText is touched outside; a
	    // null focus makes isTouchOutside false, so v is never read while null.
	    if (ev.getAction() == MotionEvent.ACTION_DOWN){ 
	        View v = getCurrentFocus(); 
	        if (isTouchOutside(v, ev)){ 
	            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
	            if (null != imm){
	            	imm.hideSoftInputFromWindow(v.getWindowToken(), 0); 
	            }
	        } 
	        return super.dispatchTouchEvent(ev); 
	    } 
	    else {
	        // Other actions go to the window first and fall back to onTouchEvent.
	        Window win = getWindow(); 
	        return win.superDispatchTouchEvent(ev) ? true: onTouchEvent(ev); 
	    } 
	    
	}
	/** 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时没必要 
	* 隐藏 
	*/ 
	public boolean isTouchOutside(View v, MotionEvent event){ 
	    // The bounds are strict, so a touch exactly on the EditText's edge counts as outside. Null
	    // or non-EditText focus returns false.
	    if ((v != null) && (v instanceof EditText)){ 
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
}
