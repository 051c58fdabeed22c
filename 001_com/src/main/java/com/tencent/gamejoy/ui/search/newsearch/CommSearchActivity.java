/*
 * Runs a search screen with an input bar, a suggestion list that refreshes as the user types, and
 * a six-tab pager of result pages. Each text change sends a KeyWordsRequest, and the reply reaches
 * the shared ResultHandler, which fills or clears the suggestion list. The search button, the
 * Enter key or a tapped suggestion calls search(). search() passes the keyword to SearchManager
 * with the same handler, hides the suggestions and keyboard, and shows loading until ResultHandler
 * reveals the content. The helper listener, runnable and handler classes read and write this
 * activity's package-private fields, such as showResultList, ignoreTextChange and titleView, so
 * those fields are shared state. Tab taps, page swipes and "SearchModuleClick" events all end in
 * selectTab or in the tab highlight.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.newsearch.SearchManager;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.protocol.business.KeyWordsRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;
import com.tencent.gamejoy.ui.global.widget.TotalTabLayout;
import com.tencent.gamejoy.ui.search.newsearch.page.SearchActionInterface;
import com.tencent.gamejoy.ui.search.newsearch.page.SearchGameFragment;
import com.tencent.gamejoy.ui.search.newsearch.page.SearchGroupFragment;
import com.tencent.gamejoy.ui.search.newsearch.page.SearchPostFragment;
import com.tencent.gamejoy.ui.search.newsearch.page.SearchTotalFragment;
import com.tencent.gamejoy.ui.search.newsearch.page.SearchUserFragment;
import com.tencent.gamejoy.ui.search.newsearch.page.SearchVideoFragment;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchTitleView;

public class CommSearchActivity extends TActivity implements TextWatcher, View.OnClickListener, Observer {
	SearchTitleView titleView = null;// 顶部搜索栏
	KeyWordsAdapter keyWordsAdapter = null;// 自动补全的列表
	View contentView = null;// 去掉联想列表，剩余的内容
	ListView wordResultList = null;// 联想列表
	TotalTabLayout tabLayout;
	/**
	 * search() and the result replies in ResultHandler clear this, and every handled text change
	 * sets it again; ResultHandler shows suggestions only while it is true, so a suggestion reply
	 * that arrives after a search stays hidden.
	 */
	boolean showResultList = true;
	/**
	 * When true, an empty or failed suggestion reply hides the list; when false, the adapter is
	 * emptied and the list's visibility is left as it is.
	 */
	boolean hideListOnEmpty = false;
	private QQGameEmptyView emptyView = null;

	SearchPagerAdapter pagerAdapter = null;
	/**
	 * Limits the delayed focus and keyboard request to the first resume, so coming back to this
	 * screen does not pop the keyboard again.
	 */
	private boolean firstResume = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_all_layout);
		setTitlebarEnabled(false);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (firstResume) {
			requestSearchFocusDelayed();
			firstResume = false;
		}
	}

	private void initViews() {
		this.titleView = (SearchTitleView) this.findViewById(R.id.search_bar);
		this.titleView.setBackButtonClickListener(this);
		this.titleView.setSearchButtonClickListener(this);
		this.titleView.addSearchTextWatcher(this);
		this.contentView = this.findViewById(R.id.search_content_view);
		this.wordResultList = (ListView) this.findViewById(R.id.word_result_list);
		this.emptyView = (QQGameEmptyView) findViewById(R.id.empty_view);

		this.keyWordsAdapter = new KeyWordsAdapter(this);
		this.wordResultList.setAdapter(this.keyWordsAdapter);
		this.wordResultList.setOnItemClickListener(this.itemClickListener);

		this.emptyView.setVisibility(View.GONE);

		tabLayout = (TotalTabLayout) findViewById(R.id.searchresult_tab);
		tabLayout.setTabsFromResIds(this, tabTitleIds);
		// The bound 6 must match tabTitleIds, pages and getCount; the tag holds the index that
		// TabClickListener reads back.
		for (int i = 0; i < 6; i++) {
			View tabView = tabLayout.getTabView(i);
			tabView.setTag(i);
			tabView.setOnClickListener(this.tabClickListener);
		}
		viewPager = (ViewPager) findViewById(R.id.tab_content_viewflipper);
		viewPager.setPageMargin(Tools.getPixFromDip(10.0F, this));
		FragmentManager fm = getSupportFragmentManager();
		this.pagerAdapter = new SearchPagerAdapter(fm);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));

		// Starts with the first tab, the total page, highlighted and the indicator under it.
		tabLayout.setTabSelected(0, true);
		tabLayout.moveIndicator(0);

		// Listens for the five event codes that onNotify maps to tabs.
		EventCenter.getInstance().addUIObserver(this, "SearchModuleClick", 1, 3, 4, 5, 2);

	}

	@Override
	public boolean hasTitlebar() {
		return false;
	}

	@Override
	protected ToolbarStyle getToolbarStyle() {
		return ToolbarStyle.GONE;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimming means input of only spaces also hides the delete button.
		if (TextUtils.isEmpty(s.toString().trim())) {
			if (titleView != null) {
				titleView.setDeleteTxtBtnVisibility(View.GONE);
			}
		} else {
			if (titleView != null) {
				titleView.setDeleteTxtBtnVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	// false skips the next text change (set when the text is filled in programmatically)
	boolean ignoreTextChange = true;

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Swallows exactly one change and re-arms the flag; KeywordClickListener clears the flag
		// before writing a chosen name, so that write sends no new suggestion request.
		if(!ignoreTextChange){
			ignoreTextChange = true;
			return;
		}		
		String text = s.toString();
		// Blank or whitespace-only input hides the suggestions without a request; other input
		// first sets the highlight keyword (untrimmed), then asks for suggestions.
		if (text == null || TextUtils.isEmpty(text.trim())) {
			if (this.wordResultList != null) {
				this.wordResultList.setVisibility(View.GONE);
			}
		} else {
			if (keyWordsAdapter != null) {
				this.keyWordsAdapter.setKeyword(text);
			}
			sendKeyWordsRequest(text);
		}
		// Lets the reply to this request show the list again after an earlier search had blocked
		// it.
		this.showResultList = true;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bar_left_layout:
			this.onBackPressed();
			break;
		case R.id.bar_right_layout: {
			// Empty input does nothing here, so no search is sent for it.
			if (this.titleView != null && !TextUtils.isEmpty(this.titleView.getInputedText())) {
				search(this.handler, this.titleView.getInputedText());

			}
		}

			break;
		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SearchManager.getInstance().resetAllManagers();
	}


	public void sendKeyWordsRequest(String keywords) {
		// Passes the activity's handler, so the reply can reach ResultHandler.
		KeyWordsRequest request = new KeyWordsRequest(this.handler, keywords);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, CommSearchActivity.class);
		context.startActivity(intent);

	}

	/**
	 * Only indices 0 to 5 are accepted; any other value is ignored without an error.
	 */
	protected void selectTab(int index, boolean smoothScroll) {
		if (index >= 0 && index <= 5) {
			highlightTab(index);
			viewPager.setCurrentItem(index, smoothScroll);
		}
	}

	private void highlightTab(int index) {
		if (index >= 0 && index <= 5) {
			for (int i = 0; i < 6; i++) {
				tabLayout.setTabSelected(i, false);
			}
			tabLayout.setTabSelected(index, true);
		}
	}

	/**
	 * The order matters: the request is sent first, then suggestions are blocked and hidden, focus
	 * and keyboard are dropped, and the content is hidden behind loading until ResultHandler calls
	 * showContentDelayed.
	 */
	public void search(Handler handler, String keyword) {
		SearchManager.getInstance().search(handler, keyword);
		this.showResultList = false;
		if (this.wordResultList != null) {
			this.wordResultList.setVisibility(View.GONE);			
		}
		this.resetInput();
		this.showLoading();
		// Entries stay null until the pager adapter has created that page, so only pages that
		// exist are scrolled back to the top.
		if (pages != null) {
			for (int i = 0; i < pages.length; i++) {
				if (pages[i] != null && pages[i] instanceof SearchActionInterface) {
					((SearchActionInterface) pages[i]).scrollToTop();
				}
			}
		}
	}

	public void onInviteDismissed() {
		if (titleView != null && titleView.getEdittextView() != null) {
			titleView.getEdittextView().clearFocus();
			Tools.hideSoftKeyBroad(this, titleView.getEdittextView());
		}
	}

	@Override
	public void showLoading() {
		super.showLoading();
		// INVISIBLE keeps the layout space; ShowContentRunnable makes it visible again.
		this.contentView.setVisibility(View.INVISIBLE);
	}

	public void showContentDelayed() {
		// The content reappears 100 ms after a result reply.
		this.postToMainThreadDelayed(new ShowContentRunnable(this), 100L);
	}

	public void requestSearchFocusDelayed() {
		// Focus and the keyboard are requested 200 ms later, through FocusInputRunnable.
		this.postToMainThreadDelayed(new FocusInputRunnable(this), 200L);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Enter is consumed on both down and up, so it never reaches other views; the search runs
		// only on ACTION_UP, once per press, and only for non-empty input.
		if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) { // 回车键
			if (event.getAction() == KeyEvent.ACTION_UP && this.titleView != null
					&& !TextUtils.isEmpty(this.titleView.getInputedText())) {
				this.search(this.handler, this.titleView.getInputedText());
			}
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	@Override
	public String hasBaseApplication() {
		return "1021";
	}

	/**
	 * Created at field initialization, so it exists before onCreate; keyword requests and
	 * SearchManager searches share it.
	 */
	protected Handler handler = new ResultHandler(this);

	@Override
	public void onNotify(Event event) {
		// Maps event codes to tabs: 1 to tab 1, 2 to tab 3, 3 to tab 2, 4 to tab 4 and 5 to tab 5;
		// any other code is ignored.
		if (event != null && "SearchModuleClick".equalsIgnoreCase(event.source.name)) {
			switch (event.what) {
			case 1:
				this.selectTab(1, true);
				break;
			case 2:
				this.selectTab(3, true);
				break;
			case 3:
				this.selectTab(2, true);
				break;
			case 4:
				this.selectTab(4, true);
				break;
			case 5:
				this.selectTab(5, true);
				break;
			default:
				break;
			}
		}

	}

	public void resetInput() {
		this.onInviteDismissed();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// On a touch-down outside the focused EditText, the keyboard is hidden before normal
		// dispatch; other actions go to the window first and fall back to onTouchEvent.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isTouchOutsideEditText(v, event)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(event);
		}

		// 必不可少，否则所有的组件都不会有TouchEvent了
		if (getWindow().superDispatchTouchEvent(event)) {
			return true;
		}
		return onTouchEvent(event);
	}

	/**
	 * Returns true only when an EditText has focus and the touch lies strictly inside none of its
	 * window bounds. For example, a field at (20,100) sized 300x50 gives false for a touch at
	 * (50,120) and true for one at (50,160); a touch exactly on the edge counts as outside.
	 */
	public boolean isTouchOutsideEditText(View v, MotionEvent event) {
		if ((v != null) && (v instanceof EditText)) {
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			int left = l[0];
			int top = l[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
				return false;
			}
			return true;
		}

		return false;

	}

	private View.OnClickListener tabClickListener = new TabClickListener(this);

	AdapterView.OnItemClickListener itemClickListener = new KeywordClickListener(this); 


	private ViewPager viewPager;

	/**
	 * getItem fills this array so search() can reach the pages; each call to getItem replaces the
	 * entry.
	 */
	private Fragment[] pages = new Fragment[6];
	/**
	 * The title order must match the page order in getItem: total, game, group, video, post, user.
	 */
	private int[] tabTitleIds = { R.string.allsearch_all_title, R.string.allsearch_game_title, R.string.allsearch_gang_title,
			R.string.allsearch_vedio_title, R.string.allsearch_posts_title, R.string.allsearch_user_title };

	/**
	 * Builds a new fragment each time the pager asks for one, and records it in pages.
	 */
	class SearchPagerAdapter extends FragmentStatePagerAdapter {

		FragmentManager fragmentManager = null;

		public SearchPagerAdapter(FragmentManager fm) {
			super(fm);
			this.fragmentManager = fm;
		}

		@Override
		public Fragment getItem(int i) {
			Fragment fragment = null;
			// Any index from 6 up falls through and returns null.
			if (i < pages.length) {
				switch (i) {
				case 0:
					pages[i] = new SearchTotalFragment();
					fragment = pages[i];
					break;
				case 1:
					pages[i] = new SearchGameFragment(CommSearchActivity.this);
					fragment = pages[i];
					break;
				case 2:
					pages[i] = new SearchGroupFragment(CommSearchActivity.this);
					fragment = pages[i];
					break;
				case 3:
					pages[i] = new SearchVideoFragment(CommSearchActivity.this);
					fragment = pages[i];
					break;
				case 4:
					pages[i] = new SearchPostFragment(CommSearchActivity.this);
					fragment = pages[i];
					break;
				case 5:
					pages[i] = new SearchUserFragment(CommSearchActivity.this);
					fragment = pages[i];
					break;
				}

			}
			return fragment;

		}

		@Override
		public int getCount() {
			return 6;
		}
	}

}
