package com.tencent.qqgame.chatgame.ui.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.ChatInfoDataObserver;
import com.tencent.qqgame.chatgame.ui.ChatMainDialog;
import com.tencent.qqgame.chatgame.ui.square.QQGamePullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The message tab of the main dialog: the chats of the chat store, newest first as the store keeps
 * them. A click opens the chat; the list follows the store while it is not being scrolled.
 */
public class MessageListLayout extends LinearLayout {

	Context context;
	public ChatMainDialog.ChatMainInterface chatMainInterface = null;
	DataModel dataModel;
	QQGamePullToRefreshListView listView;
	MessageListAdapter adapter;
	/** Refreshes posted and not run yet. */
	final List pendingTasks = new ArrayList();
	/** Set once the store answered; the next refresh clears it again. */
	boolean loaded = false;
	private boolean canUpdate = true;
	private ChatMainDialog dialog;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ChatInfoDataObserver chatObserver = new ChatListObserver(this);

	public MessageListLayout(Context context) {
		super(context);
		init(context);
	}

	public MessageListLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MessageListLayout(Context context, ChatMainDialog dialog) {
		super(context);
		init(context);
		this.dialog = dialog;
	}

	private void init(Context context) {
		this.context = context;
		setOrientation(VERTICAL);
		dataModel = DataModel.getInstance(context);
		adapter = new MessageListAdapter(context);
		listView = new QQGamePullToRefreshListView(context);
		listView.setOnRefreshListener(new MessageListRefreshListener(this));
		ListView list = listView.getRefreshableView();
		list.setAdapter(adapter);
		list.setOnItemClickListener(new MessageItemClickListener(this));
		list.setOnScrollListener(new MessageScrollListener(this));
		addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		dataModel.registerObserver(chatObserver);
		// The loading tip shows only if the chats have not come within a moment.
		handler.postDelayed(new MessageLoadingTip(this), 500);
		refreshList();
	}

	public void setChatMainInterface(ChatMainDialog.ChatMainInterface chatMainInterface) {
		this.chatMainInterface = chatMainInterface;
	}

	public void setDialog(ChatMainDialog dialog) {
		this.dialog = dialog;
	}

	public void unregisterObservers() {
		dataModel.unregisterObserver(chatObserver);
		for (Object task : pendingTasks) {
			handler.removeCallbacks((Runnable) task);
		}
		pendingTasks.clear();
	}

	/** While the list scrolls (or the pager moves) the chats are not redrawn. */
	public void setCanUpdate(boolean canUpdate) {
		this.canUpdate = canUpdate;
	}

	/** Shows the store's chats now, unless the list is moving. */
	public void refreshList() {
		if (!canUpdate) {
			return;
		}
		Runnable task = new MessageListRefresher(this);
		pendingTasks.add(task);
		handler.post(task);
	}

	/** The empty text shows when asked for and no chat is there. */
	void updateEmptyState(boolean show) {
		listView.setDefaultEmptyMessage(context.getString(R.string.chatplug_message_list_empty_text));
		listView.setEmptyEnabled(show && adapter.isEmpty());
	}

	/** The store's chats changed. */
	static class ChatListObserver extends ChatInfoDataObserver {
		final MessageListLayout layout;

		ChatListObserver(MessageListLayout layout) {
			this.layout = layout;
		}

		@Override
		public void onDataUpdate(Object data) {
			layout.loaded = true;
			layout.refreshList();
		}
	}
}
