/*
 * Runs a search screen with four view states, all set by setViewState. State 0 shows the recent
 * and hot game lists merged into one ListView. State 1 shows past search words, and state 2 shows
 * player results. State 3 shows a failure header over the game lists in own-search mode; otherwise
 * it stores the keyword and finishes. onCreate builds every view through onInviteDismissed, then
 * picks the first state from the intent extras. doSearch sends the player query through
 * messageHandler, and showUserResults, updateRecentGames and updateHotGames push fetched lists
 * into the adapters. Static fields carry a pending keyword and a restore keyword from one instance
 * to the next.
 */
package com.tencent.gamejoy.ui.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.MergeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.qqdownloader.data.SearchHistoryWords;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.MoreListItem;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends TActivity {

	final static String TAG8 = SearchActivity.class.getSimpleName();
	/**
	 * Set by handleIntent from a market search link. While it is non-null, each onResume posts a
	 * SearchTextFillRunnable to run after 200 ms.
	 */
	public static String pendingSearchKeyword = null;
	/**
	 * Cleared by doSearch and by every switch to a state other than 2.
	 */
	public static String lastKeyword = "";
	/**
	 * Static so they outlive finish(): state 3 outside own search stores the keyword here, and the
	 * next own-search instance's onResume refills the input from it and re-enters state 3.
	 */
	private static boolean restoreKeywordPending = false;
	private static String restoreKeyword = "";
	/**
	 * The first onResume comes straight after onCreate, which has already chosen the starting
	 * state. Only later resumes refresh the hot games panel.
	 */
	boolean firstResume = true;
	/**
	 * Holds the id returned by the latest queryGameUser call, from either doSearch or
	 * onConnecting.
	 */
	int requestId = -1;
	SearchHistoryWords historyWords = null;
	private View searchBar = null;
	EditText searchInput = null;
	ImageView clearButton = null;
	private TextView expandHeadText = null;
	private View expandHeader = null;
	private ListView recentGamesList = null;
	SearchHotgamesAdapter recentGamesAdapter = null;
	private SearchExpandHeadAdapter recentHeadAdapter = null;
	SearchHotgamesAdapter hotGamesAdapter = null;
	private SearchExpandHeadAdapter hotHeadAdapter = null;
	private MergeAdapter mergeAdapter = null;
	View searchResultView = null;
	private View emptyView;
	private ListView resultList = null;
	SearchGameUserAdapter gameUserAdapter = null;
	ArrayList userList = null;
	MoreListItem moreItem = null;
	private MoreListItem secondMoreItem = null;
	private TextView suggestWordsText = null;
	private View searchWordsView = null;
	private ListView searchWordsList = null;
	SearchWordsAdapter searchWordsAdapter = null;
	/**
	 * Current screen state, 0 to 3 (see setViewState). onKeyUp uses it to pick the back-key
	 * action, and showUserResults drops results unless it is 2.
	 */
	int viewState = 0;
	boolean flagZ = false;
	boolean loading = false;
	View recentPlaceholder = null;
	private ViewGroup hotwordsLayout = null;
	private ViewGroup searchResultLayout = null;
	View resultPlaceholder = null;
	View hotwordsView = null;
	private View resultContainer;
	private int[] tabTitles = { R.string.tab_game, R.string.tab_infor };
	private int lastTab = -1;
	String searchText = "";
	private String lastQuery;
	private String pendingText = "";
	boolean ownSearchFlag = false;
	Button clearRecordButton = null;
	boolean ownSearch = false;
	private long lastSearchTime = 0;
	private String searchKeyword = "";
	private int savedUserCount = 0;
	/**
	 * Set from the total of the first result page. showUserResults stops paging once
	 * moreItem.currentPage reaches it; with a total of 3, loading page 3 shows the no-more footer.
	 */
	int userPageSize = 0;
	private int savedState = 0;
	private int savedFlag = 0;
	int savedPage = 0;
	private int savedType = 0;
	/**
	 * Type values passed to both the list adapters and the head adapters. SearchExpandHeadAdapter
	 * shows the recent-games empty text for 0 and the hot-games text for any other value.
	 */
	private int recentType = 0;
	private int hotType = 1;

	private BroadcastReceiver finishReceiver = new SearchFinishReceiver(this);

	/**
	 * Gets the hot-game and player query callbacks and the delayed message from
	 * sendTimeoutMessage. onResume also uses it to post the keyword fill runnable.
	 */
	Handler messageHandler = new SearchMessageHandler(this);
	private View.OnClickListener clearHistoryListener = new ClearHistoryListener(this);

	/**
	 * Same as startWithShare with the share-app-list flag set to false.
	 */
	public static void start(Context appContext, boolean searchFlag, String keyword, int type) {
		SearchActivity.startWithShare(appContext, searchFlag, keyword, type, false);
	}

	/**
	 * Packs all four values as extras. onCreate reads the own-search flag and the keyword.
	 */
	public static void startWithShare(Context appContext, boolean searchFlag, String keyword, int type, boolean isShareAppList) {
		Intent intent = new Intent(appContext, SearchActivity.class);
		intent.putExtra("INTENT_OWN_SEARCH_ACTIVITY", searchFlag);
		intent.putExtra("INTENT_SEARCH_KEYWORD", keyword);
		intent.putExtra("INTENT_SEARCH_TYPE", type);
		intent.putExtra("INTENT_IS_SHARE_APP_LIST", isShareAppList);
		appContext.startActivity(intent);
	}

	@Override
	protected ToolbarStyle getToolbarStyle() {
		return ToolbarStyle.SUB_ACTIVITY;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.our_hotgame_search);
		// Without a titlebar the activity finishes before building any view, so no later step runs
		// on a missing layout.
		if (titlebar == null) {
			finish();
			return;
		}
		Intent outerIntent = getIntent();
		ownSearch = outerIntent.getBooleanExtra("INTENT_OWN_SEARCH_ACTIVITY", false);
		String keyword = outerIntent.getStringExtra("INTENT_SEARCH_KEYWORD");
		historyWords = SearchHistoryWords.getInstance();
		// Must come before setViewState or doSearch, because both use the views and adapters built
		// here.
		onInviteDismissed();
		// Own-search mode opens on the game lists. A non-empty keyword searches at once with the
		// keyboard hidden. Anything else opens the history list with the keyboard shown.
		if (ownSearch) {
			setViewState(0);
			MainLogicCtrl.findPlayerManager.requestHotGames(messageHandler);
			sendTimeoutMessage();
		} else if (!TextUtils.isEmpty(keyword)) {
			this.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			// doSearch reads the title text from the input box, so the keyword is put there before
			// the call.
			this.searchInput.setText("");
			this.searchInput.append(keyword);
			this.doSearch(keyword);
		} else {
			this.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			setViewState(1);
		}
		// 从 market://search 链接中获取搜索关键字
		handleIntent(outerIntent);
	}

	private void handleIntent(Intent intent) {
		String action = intent.getAction();
		if (!"android.intent.action.VIEW".equals(action)) {
			return;
		}
		// Runs for every VIEW intent, before the scheme is checked.
		MainLogicCtrl.stopNetworkMonitor();
		String dataString = intent.getDataString();
		RLog.verbose(TAG8, "dataString:" + dataString);
		String scheme = intent.getScheme();
		if (!"market".equals(scheme)) {
			return;
		}
		int index1 = dataString.indexOf("://");
		int index2 = dataString.indexOf("?");
		int index3 = dataString.indexOf("=");
		// If any of the three markers is missing, nothing is stored.
		if (index1 <= -1 || index2 <= -1 || index3 <= -1) {
			return;
		}
		String host = dataString.substring(index1 + 3, index2);
		String keyword = dataString.substring(index3 + 1, dataString.length());
		RLog.verbose(TAG8, "host:" + host + " keyWrod:" + keyword);
		if ("search".equals(host)) {
			int index4 = keyword.indexOf(":");
			// Only the text after the first colon is kept; a value with no colon is used whole.
			if (index4 > -1) {
				pendingSearchKeyword = keyword.substring(index4 + 1, keyword.length());
			} else {
				pendingSearchKeyword = keyword;
			}
		}
	}

	/**
	 * Queues message 900 to messageHandler 30 000 ms from now. The handler reads the fields set
	 * here.
	 */
	private void sendTimeoutMessage() {
		Message msg = Message.obtain();
		msg.what = 900;
		msg.arg2 = 2400;
		msg.arg1 = -10009;
		msg.obj = 2400;
		this.messageHandler.sendMessageDelayed(msg, 30000L);
	}

	@Override
	public boolean onConnecting() {
		if (this.hotwordsLayout.getVisibility() == View.VISIBLE) {
			// 重新请求热门游戏数据
			MainLogicCtrl.findPlayerManager.requestHotGames(messageHandler);
		} else {
			if (moreItem != null) {
				// Only a non-empty search still on page 1 resets the footer to loading.
				if (searchText.length() != 0 && moreItem.currentPage == 1) {
					moreItem.showLoading();// 重连
				}
			}
			if (searchResultLayout.getVisibility() == View.VISIBLE) {
				requestId = MainLogicCtrl.findPlayerManager.queryGameUser(messageHandler, searchKeyword);
			}
		}
		return false;
	}

	/**
	 * Builds and wires every view and adapter of the screen. onCreate calls it once, before any
	 * state change. Both panels start with their no-network placeholder visible and their content
	 * view gone.
	 */
	void onInviteDismissed() {
		LayoutInflater inflater1 = getLayoutInflater();
		resultContainer = inflater1.inflate(R.layout.search_result_listview, null);
		resultList = (ListView) resultContainer.findViewById(R.id.list);
		resultList.setCacheColorHint(0);
		resultList.setDivider(this.getResources().getDrawable(R.drawable.trans));
		resultList.setDividerHeight(0);
		emptyView = resultContainer.findViewById(R.id.empty);
		resultList.setEmptyView(emptyView);
		ViewGroup viewGroupLayout = (ViewGroup)findViewById(R.id.search_content);
		// Index 0 puts the result list first among the children of search_content.
		viewGroupLayout.addView(resultContainer, 0);

		this.searchResultView = this.findViewById(R.id.search_result);
		this.searchResultLayout = (ViewGroup) this.findViewById(R.id.search_result_content);
		resultPlaceholder = createNoNetworkView();
		addNetworkView(searchResultLayout, this.resultPlaceholder, null, this.searchResultView.getLayoutParams());
		setTitleRes(R.string.search_suggest_hot_game);
		this.hotwordsLayout = (ViewGroup) this.findViewById(R.id.hotwords_view_layout);
		this.hotwordsView = this.findViewById(R.id.hotwords_view);
		recentPlaceholder = createNoNetworkView();
		addNetworkView(hotwordsLayout, recentPlaceholder, null, this.hotwordsView.getLayoutParams());
		this.recentPlaceholder.setVisibility(View.VISIBLE);
		this.hotwordsView.setVisibility(View.GONE);
		resultPlaceholder.setVisibility(View.VISIBLE);
		this.searchResultView.setVisibility(View.GONE);
		this.searchBar = this.findViewById(R.id.layout_search_bar);
		this.searchInput = (EditText) this.findViewById(R.id.hotgame_search_word_input);
		gameUserAdapter = new SearchGameUserAdapter(this);
		// Field initializers run at construction, so moreDataListener, declared lower down, is
		// already set here.
		this.moreItem = new MoreListItem(resultList, moreDataListener);
		this.resultList.setAdapter(gameUserAdapter);
		resultList.setOnItemClickListener(gameUserAdapter);
		resultList.setOnTouchListener(new SearchPanelTouchListener(this));
		this.expandHeader = this.findViewById(R.id.expand_header_view);
		ImageView ic2 = (ImageView) expandHeader.findViewById(R.id.grounp_icon);
		ic2.setImageDrawable(null);
		this.expandHeadText = (TextView) this.expandHeader.findViewById(R.id.TextView_content);
		this.suggestWordsText = (TextView) this.findViewById(R.id.TextView_search_result_suggest_words);
		this.clearButton = (ImageView) this.findViewById(R.id.SosoImageViewClose);
		this.clearButton.setOnClickListener(new ClearSearchTextListener(this));
		this.recentGamesList = (ListView) this.findViewById(R.id.listview_recent_games);
		this.recentGamesList.setOnItemClickListener(new SearchResultClickListener(this));
		recentGamesAdapter = new SearchHotgamesAdapter(this, recentType);
		hotGamesAdapter = new SearchHotgamesAdapter(this, hotType);
		// Each head adapter gets a single title string, so each section has exactly one header
		// row.
		ArrayList<String> recentHeadText = new ArrayList<String>(0);
		recentHeadText.add("最近在玩");
		ArrayList<String> hotHeadText = new ArrayList<String>(0);
		hotHeadText.add("热门游戏");
		this.recentHeadAdapter = new SearchExpandHeadAdapter(this, recentType, recentHeadText);
		this.hotHeadAdapter = new SearchExpandHeadAdapter(this, hotType, hotHeadText);
		// The order of adds sets the row order: recent header, recent games, hot header, hot
		// games.
		mergeAdapter = new MergeAdapter();
		mergeAdapter.add(this.recentHeadAdapter);
		mergeAdapter.add(this.recentGamesAdapter);
		mergeAdapter.add(this.hotHeadAdapter);
		mergeAdapter.add(this.hotGamesAdapter);
		this.recentGamesList.setAdapter(mergeAdapter);
		this.searchWordsView = this.findViewById(R.id.search_words_list);
		this.searchWordsList = (ListView) searchWordsView.findViewById(R.id.ListView_SearchWrods);

		LayoutInflater infalter = LayoutInflater.from(this);
		View clearRecordView = infalter.inflate(R.layout.clear_all_search_record, null);
		clearRecordButton = (Button) clearRecordView.findViewById(R.id.clear_search_record_button);
		clearRecordButton.setOnClickListener(clearHistoryListener);

		this.searchWordsAdapter = new SearchWordsAdapter(this);
		this.searchWordsList.setAdapter(searchWordsAdapter);
		this.searchWordsAdapter.setHistoryWords(historyWords.getHistoryWords(), 0);
		this.searchWordsAdapter.notifyDataSetChanged();
		// The clear-history button is hidden while there are no saved words.
		int visible = historyWords.getHistoryWords().size() > 0 ? View.VISIBLE : View.GONE;
		clearRecordButton.setVisibility(visible);

		searchWordsList.setOnTouchListener(new SearchResultTouchListener(this));
		searchInput.setOnKeyListener(new SearchBackKeyListener(this));
		searchInput.setOnTouchListener(new SearchHistoryTouchListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
	}

	/**
	 * The input box and the title show keyword, but suggestText is the string sent to the server.
	 */
	public void searchFromHistory(String keyword, String suggestText) {
		lastSearchTime = System.currentTimeMillis();
		searchInput.setText("");
		searchInput.append(keyword);
		doSearch(suggestText);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Reads the input text as the title. Blank input, such as "  ", shows a prompt dialog and
	 * sends nothing. Otherwise it switches to state 2, refreshes the history list, empties old
	 * results, resets the footer and sends suggestText as the query. The query id is kept in
	 * requestId.
	 */
	void doSearch(String suggestText) {
		if (this.searchInput != null) {
			lastKeyword = "";
			setSoftInputVisible(false);
			searchText = searchInput.getText().toString();
			if (searchText.trim().length() == 0) {
				AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
				config.messageResId = R.string.Search_KeyWord;
				AlertDialogCustom dialog = new AlertDialogCustom(this, R.style.dialog, config);
				dialog.showSingleButton(new DialogDismissListener(this, dialog));
				dialog.show();
			} else {
				setViewState(2);
				this.searchWordsAdapter.setHistoryWords(historyWords.getHistoryWords(), 0);
				this.searchWordsAdapter.notifyDataSetChanged();
				int visible = historyWords.getHistoryWords().size() > 0 ? View.VISIBLE : View.GONE;
				clearRecordButton.setVisibility(visible);
				// Resets the footer before the new query, so a previous no-more state does not
				// carry over.
				moreItem.showLoadMore();
				lastQuery = null;
				if (gameUserAdapter != null) {
					gameUserAdapter.clear();
					gameUserAdapter.notifyDataSetChanged();
				}
				// The list's empty view stays hidden until the new query returns.
				resultPlaceholder.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
				searchKeyword = suggestText;
				requestId = MainLogicCtrl.findPlayerManager.queryGameUser(messageHandler, searchKeyword);
			}
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Log.d("searchactivity", "searchactivity keyup=" + keyCode);
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (ownSearch) {
				searchText = searchInput.getText().toString();
				if (viewState == 1 || viewState == 2) {
					searchInput.setText("");
					setViewState(0);
					return true;
				}
			} else {
				if (viewState == 2 || viewState == 3 || viewState == 1) {
					finish();
					return true;
				} 
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * A null or empty list switches the recent header to its empty message. The merge adapter is
	 * notified even when the section adapters are missing.
	 */
	void updateRecentGames(ArrayList recentList) {
		if (this.recentGamesAdapter != null && this.recentHeadAdapter != null) {
			if (recentList != null && recentList.size() != 0) {
				this.recentHeadAdapter.setShowEmpty(false);
			} else {
				this.recentHeadAdapter.setShowEmpty(true);
			}
			this.recentGamesAdapter.setHotGameList(recentList);
			this.recentHeadAdapter.notifyDataSetChanged();
			this.recentGamesAdapter.notifyDataSetChanged();
		}
		this.mergeAdapter.notifyDataSetChanged();
	}

	void updateHotGames(ArrayList hotList) {
		if (this.hotGamesAdapter != null && this.hotHeadAdapter != null) {
			if (hotList != null && hotList.size() != 0) {
				this.hotHeadAdapter.setShowEmpty(false);
			} else {
				this.hotHeadAdapter.setShowEmpty(true);
			}
			this.hotHeadAdapter.notifyDataSetChanged();
			this.hotGamesAdapter.notifyDataSetChanged();
			// The list is set after the section adapters are notified. The mergeAdapter notify
			// below then shows the new list.
			this.hotGamesAdapter.setHotGameList(hotList);
		}
		this.mergeAdapter.notifyDataSetChanged();
	}

	@SuppressWarnings("unchecked")
	void showUserResults(List dataList, int total, int page) {
		if (this.viewState != 2) {
			return;
		}
		resultList.setVisibility(View.VISIBLE);
		if (gameUserAdapter.getCount() == 0) {
			userPageSize = total;
			savedUserCount = page;
		}
		if (dataList != null && dataList.size() != 0) {
			moreItem.onLoadComplete();
			gameUserAdapter.addUsers(dataList);
			TContext.setPendingAction(dataList.size() * 2048);
			if (moreItem.currentPage >= userPageSize) {
				moreItem.showNoMore();
			}
		} else {
			moreItem.showNoMore();
			if (gameUserAdapter.getCount() == 0) {
			}
		}
		gameUserAdapter.notifyDataSetChanged();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onResume() {
		if (this.searchInput != null) {
			if (gameUserAdapter != null) {
				gameUserAdapter.notifyDataSetChanged();
			}
			super.onResume();
			if (SearchActivity.pendingSearchKeyword != null) {
				this.messageHandler.postDelayed(new SearchTextFillRunnable(this), 200L);
			}
			if (firstResume) {
				firstResume = false;
			} else {
				if (this.hotwordsLayout != null) {
					// On later resumes, a visible game-list panel reloads through the same
					// placeholder call that state 0 uses.
					if (hotwordsLayout.getVisibility() == View.VISIBLE) {
						// 重新请求热门游戏数据
						performConnErrorClick(recentPlaceholder);
					}
				}
			}
			// Only an own-search instance takes up a keyword left by an instance that finished
			// from state 3.
			if (restoreKeywordPending && ownSearch) {
				restoreKeywordPending = false;
				this.searchInput.setText("");
				this.searchInput.append(restoreKeyword);
				setViewState(3);
			}
		}
	}

	@Override
	protected void onDestroy() {
		destroyed = true;
		if (this.resultList != null) {
			this.resultList.setOnItemClickListener(null);
			this.resultList.setAdapter(null);
			this.resultList = null;
		}
		if (this.searchWordsList != null) {
			this.searchWordsList.setOnItemClickListener(null);
			this.searchWordsList.setOnTouchListener(null);
			this.searchWordsList.setAdapter(null);
			this.searchWordsList = null;
		}
		if (this.recentGamesList != null) {
			this.recentGamesList.setOnItemClickListener(null);
			this.recentGamesList.setAdapter(null);
			this.recentGamesList = null;
		}
		if (this.moreItem != null) {
			this.moreItem.destroy();
			this.moreItem = null;
		}
		if (this.gameUserAdapter != null) {
			this.gameUserAdapter = null;
		}
		if (this.searchWordsAdapter != null) {
			this.searchWordsAdapter.release();
			this.searchWordsAdapter = null;
		}
		if (this.recentGamesAdapter != null) {
			this.recentGamesAdapter.release();
			this.recentGamesAdapter = null;
		}
		if (this.searchInput != null) {
			this.searchInput.setOnKeyListener(null);
			this.searchInput.setOnTouchListener(null);
			this.searchInput = null;
		}
		if (clearButton != null) {
			clearButton.setOnClickListener(null);
			clearButton = null;
		}
		if (this.clearRecordButton != null) {
			this.clearRecordButton.setOnClickListener(null);
			this.clearRecordButton = null;
		}
		if (this.resultPlaceholder != null) {
			this.resultPlaceholder.setOnClickListener(null);
			this.resultPlaceholder = null;
		}
		this.moreDataListener = null;
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Sets viewState and the visibility of every panel the new state uses. States 0 and 2 each
	 * report a statistics event. Leaving state 2 clears lastKeyword.
	 */
	void setViewState(int newState) {
		RLog.debug("jdoe", "setViewState" + newState);
		if (viewState != newState) {
		}
		viewState = newState;
		if (viewState != 2) {
			lastKeyword = "";
		}
		switch (viewState) {
		case 0:
			setTitleRes(R.string.search_suggest_hot_game);
			searchBar.setVisibility(View.VISIBLE);
			expandHeader.setVisibility(View.GONE);
			this.expandHeadText.setText(R.string.Search_alert_hotwords);
			clearButton.setVisibility(View.GONE);
			searchResultLayout.setVisibility(View.GONE);
			hotwordsLayout.setVisibility(View.VISIBLE);
			// Triggers the reload tied to the game-list placeholder, the same call onResume makes.
			this.performConnErrorClick(this.recentPlaceholder);
			searchWordsView.setVisibility(View.GONE);
			setSoftInputVisible(false);
			MainLogicCtrl.statics.reportEvent(277);
			break;
		case 1:
			setTitleRes(R.string.search_suggest_hot_game);
			searchBar.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.GONE);
			searchResultLayout.setVisibility(View.GONE);
			hotwordsLayout.setVisibility(View.GONE);
			searchWordsView.setVisibility(View.VISIBLE);
			searchWordsAdapter.setHistoryWords(historyWords.getHistoryWords(), 0);
			searchWordsAdapter.notifyDataSetInvalidated();
			int visible = historyWords.getHistoryWords().size() > 0 ? View.VISIBLE : View.GONE;
			clearRecordButton.setVisibility(visible);
			break;
		case 2:
			// The title is the searched text when it has non-blank content, otherwise the generic
			// result title.
			if (searchText != null && searchText.trim().length() > 0) {
				setTitleText(searchText);
			} else {
				setTitleRes(R.string.Search_title_result);
			}
			searchBar.setVisibility(View.GONE);
			clearButton.setVisibility(View.VISIBLE);
			searchResultLayout.setVisibility(View.VISIBLE);
			searchResultView.setVisibility(View.VISIBLE);
			suggestWordsText.setVisibility(View.GONE);
			hotwordsLayout.setVisibility(View.GONE);
			searchWordsView.setVisibility(View.GONE);
			resultList.setBackgroundColor(this.getResources().getColor(R.color.transparent));
			MainLogicCtrl.statics.reportEvent(279);
			break;
		case 3:
			setTitleRes(R.string.Search_title_result);
			if (ownSearch) {
				searchBar.setVisibility(View.VISIBLE);
				expandHeader.setVisibility(View.VISIBLE);
				this.expandHeadText.setText(R.string.search_fail);
				clearButton.setVisibility(View.VISIBLE);
				searchResultLayout.setVisibility(View.GONE);
				searchResultView.setVisibility(View.VISIBLE);
				hotwordsLayout.setVisibility(View.VISIBLE);
				searchWordsView.setVisibility(View.GONE);
				setSoftInputVisible(false);
			} else {
				// Outside own-search mode, the keyword goes into the static fields because this
				// instance finishes right away.
				restoreKeywordPending = true;
				restoreKeyword = searchText;
				finish();
			}
			break;
		}
	}

	private MoreListItem.IMoreDataListener moreDataListener = new MoreDataListener(this);

	/**
	 * Shows the keyboard with SHOW_FORCED, or hides it using the input box's window token. Does
	 * nothing once searchInput is released.
	 */
	void setSoftInputVisible(boolean on) {
		RLog.verbose(TAG8, "setSoftInputKeyBoard:" + on);
		if (this.searchInput != null) {
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (on) {
				imm.showSoftInput(this.searchInput, InputMethodManager.SHOW_FORCED);
			} else {
				imm.hideSoftInputFromWindow(this.searchInput.getWindowToken(), 0);
			}
		}
	}

	/**
	 * Waits 500 ms before sending a keyword, removing any 22222 message still queued. Keystrokes
	 * at 0, 200 and 400 ms give one message, at 900 ms, carrying only the last keyword.
	 */
	void scheduleSearch(String keyword) {
		pageHandler.removeMessages(22222);
		Message inputMessage = pageHandler.obtainMessage();
		inputMessage.what = 22222;
		inputMessage.obj = keyword;
		pageHandler.sendMessageDelayed(inputMessage, 500L);
	}

	/**
	 * Bound to the main looper, so scheduled keywords are handled on the UI thread.
	 */
	Handler pageHandler = new SearchPageHandler(this, Looper.getMainLooper());
}
