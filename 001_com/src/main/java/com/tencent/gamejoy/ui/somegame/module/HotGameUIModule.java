/*
 * Hosts the hot-game list: a game adapter wrapped in a header adapter that carries a title header
 * and a load-more footer. It starts from the manager's cached list, then listens to "HotGame"
 * events that replace or append rows or report errors. Tapping the footer shows a spinner until a
 * result or an error restores the button.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.somegame.HotGameManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;

public class HotGameUIModule extends UIModule implements Observer {
	private View placeholderView = null;
	private HotGameGameAdapter gameAdapter = null;
	private HeaderAdapter headerAdapter = null;

	View loadMoreView = null;
	View titleView = null;
	View loadMoreLayout = null;
	View progressBar = null;

	Animation rotateAnimation = null;

	public HotGameUIModule(BaseFragment fragment) {
		super(fragment);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameAdapter = new HotGameGameAdapter(this, "04");
		headerAdapter = new HeaderAdapter(gameAdapter);

		loadMoreView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_hotgame_loadmore, null);
		loadMoreLayout = loadMoreView.findViewById(R.id.hotgame_loadmore);
		progressBar = loadMoreView.findViewById(R.id.progressbar);
		progressBar.setVisibility(View.INVISIBLE);
		rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.loading_anim_rotate);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		loadMoreLayout.setOnClickListener(new HotGameLoadMoreListener(this));

		// 添加热门游戏标题栏
		titleView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_hotgame_title, null);

		// This runs only after the title and footer views are inflated, because setListData skips
		// attaching any view that is still null.
		setListData(HotGameManager.getInstance().getCachedHotGameList(), false, true);
		// Listens for what codes 1, 3, 4 and 2 from the "HotGame" source, which onNotify handles.
		EventCenter.getInstance().addUIObserver(this, "HotGame", 1, 3, 4, 2);

	}

	@SuppressWarnings("rawtypes")
	@Override
	public ListAdapter getContent() {
		return headerAdapter;
	}

	@Override
	public QQGameProtocolRequest getProtocolRequest() {
		return HotGameManager.getInstance().newHotGameRequest();
	}

	public void onNotify(Event event) {
		if (event != null && "HotGame".equalsIgnoreCase(event.source.name)) {
			Object[] args = (Object[]) event.params;
			// What 1 replaces the rows and 3 appends them; args[0] is the list and args[1] the
			// has-more flag that decides whether the footer comes back.
			switch (event.what) {
			case 1:
				if (args != null && args.length > 0) {
					setListData((ArrayList) args[0], false, (Boolean) args[1]);
				}
				finishRefresh(true);
				hideLoading();
				break;
			case 3:
				if (args != null && args.length > 0) {
					setListData((ArrayList) args[0], true, (Boolean) args[1]);
				}
				finishRefresh(true);
				hideLoading();
				break;
			// Codes 2 and 4 only show an error text and restore the button, leaving the current
			// rows untouched.
			case 2:
			case 4:
				DLApp.postTask(DLApp.getAppContext().getResources().getString(R.string.somegame_hotgame_err));
				hideLoading();
				break;
			}
		}
	}

	public void showLoading() {
		if (loadMoreLayout != null) {
			if (rotateAnimation != null) {
				progressBar.setAnimation(rotateAnimation);
				progressBar.startAnimation(rotateAnimation);
			}
			loadMoreLayout.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	public void hideLoading() {
		if (loadMoreLayout != null) {
			if (rotateAnimation != null) {
				progressBar.setAnimation(null);
			}
			loadMoreLayout.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}
	}

	@SuppressWarnings("unchecked")
	private void setListData(ArrayList datas, boolean append, boolean hasMore) {
		// Both decorations are removed first so that re-adding them never stacks duplicates; they
		// come back only while the adapter has rows, and the footer only when hasMore is true.
		if (titleView != null) {
			headerAdapter.removeHeader(titleView);
		}
		if (loadMoreView != null) {
			headerAdapter.removeFooter(loadMoreView);
		}
		// A null or empty list leaves the current rows as they are. Appending adds to the
		// adapter's own list and sets it back. For example, 10 rows plus 5 appended with hasMore
		// false gives 15 rows, a title and no footer.
		if (datas != null && datas.size() > 0) {
			if (append) {
				ArrayList item = (ArrayList) gameAdapter.getDatas();
				item.addAll(datas);
				gameAdapter.setDatas(item);
			} else {
				gameAdapter.setDatas(datas);
			}
		}
		if (gameAdapter.getCount() > 0) {
			if (loadMoreView != null && hasMore) {
				headerAdapter.addFooter(loadMoreView);
			}
			if (titleView != null) {
				headerAdapter.addHeader(titleView);
			}
		}
	}
}
