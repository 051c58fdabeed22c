/*
 * Friend picker shown inside a SelectFriendDialog. It builds the friend list, the search bar, the
 * selected-avatar strip and an OK button placed in the dialog title. It registers a friend
 * observer and a chat observer with DataModel, and these stay registered until unregisterObservers
 * is called. Tapping a row or a chosen avatar toggles that friend in SelectFriendAdapter, passing
 * a CallBack that adds or removes the avatar and updates the OK count. OK either starts a new chat
 * (mode 1) or adds members to groupId (mode 2). Typing in the search bar swaps the full list for
 * SelectFriendSearchList, which filters over friendIndexers.
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfoIndexer;
import com.tencent.qqgame.chatgame.core.data.observer.ChatInfoDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.FriendInfoDataObserver;
import com.tencent.qqgame.chatgame.ui.msg.ChatPageInterface;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;
import com.tencent.qqgame.chatgame.ui.widget.QQGameEmptyView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择好友页面
 */
public class SelectFriendLayout extends LinearLayout implements Handler.Callback, TextWatcher, View.OnClickListener {
	/**
	 * The owner dialog: its title bar receives the OK button, and the chat observer finishes it on
	 * a successful reply.
	 */
	SelectFriendDialog dialog;
	SelectFriendAdapter friendAdapter;
	private QQGameEmptyView emptyView;
	LayoutInflater inflater = null;
	LinearLayout selectedAvatarLayout = null;
	/** 环境变量 */
	Context context;
	private View contentView;

	private LinearLayout selectedContactArea = null;
	private Button okButton;

	//选择时的模式 1创建讨论组 2添加成员 ，默认值-1
	private int chatMode = -1;

	/**
	 * These pixel sizes are loaded by loadDimensions. Each avatar cell is scrollPaddingLeft +
	 * avatarSize + scrollPaddingRight wide and avatarSize tall, with the two paddings placed
	 * around the image.
	 */
	int scrollPaddingLeft = 0;

	int scrollPaddingRight = 0;

	int avatarSize = 0;
	
	private String groupId = null;
	
	/**
	 * chatPage is set before initialize runs because initialize reports through it.
	 */
	public SelectFriendLayout(Context context, SelectFriendDialog dialog, ArrayList datas, int chatMode,
			String groupId, ChatPageInterface chatPage) {
		super(context);
		this.context = context;
		this.dialog = dialog;
		this.chatMode = chatMode;
		this.groupId = groupId;
		this.chatPage = chatPage;
		initialize(context, datas);
	}

	/**
	 * Field initializers run before the constructor body, so the constructor's assignment
	 * overwrites this null and not the other way round.
	 */
	ChatPageInterface chatPage = null;
	
	/**
	 * The content view, and with it friendAdapter, is built before the friend observer registers.
	 * The observer's callback calls refreshFriendList, which needs the adapter.
	 */
	private void initialize(Context context, ArrayList datas) {
		loadDimensions();
		buildContentView(datas);
		registerFriendObserver(context);
		registerChatObserver();
		
		if(chatPage != null) {
		    ReportAgent.reportNewDopAction(chatPage.registerLifecycleCallbacks(), chatPage.getGroupId(), 
	                "04", 1, "100", "");
		}
	}
	
	private void loadDimensions() {
		scrollPaddingLeft = (int) context.getResources().getDimension(R.dimen.friend_selected_scroll_paddingleft);

		scrollPaddingRight = (int) context.getResources().getDimension(R.dimen.friend_selected_scroll_paddingright);

		avatarSize = (int) context.getResources().getDimension(R.dimen.chatplug_select_friend_avatar_size);

	}

	//聊天信息观察者
	private ChatInfoDataObserver chatObserver;
	
	private void registerChatObserver() {
		chatObserver = new SelectFriendChatObserver(this);
		DataModel.getInstance(getContext()).registerObserver(chatObserver);
	}
	
	private FriendInfoDataObserver friendObserver;
	/**
	 * Written by refreshFriendList and read by the search watcher; being volatile, a read on
	 * another thread sees the most recently assigned list.
	 */
	private volatile List friendIndexers;

	private void registerFriendObserver(Context context) {
		DataModel dataModel = DataModel.getInstance(context);
		this.friendObserver = new SelectFriendFriendObserver(this);
		// The observer is registered before refreshFriends is requested, so it is already in place
		// when the refreshed data arrives.
		dataModel.registerObserver(friendObserver);
		dataModel.getFriends();
		dataModel.refreshFriends();//立即刷新一次
	}

	/**
	 * 初始化View和加载数据
	 * 
	 * @param datas
	 * 
	 */
	private void buildContentView(ArrayList datas) {
		if (contentView == null) {
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			contentView = inflater.inflate(R.layout.chatplug_select_friend_list, null);
			allFriendsView = contentView.findViewById(R.id.friend_list_all);
			searchInput = (EditText) contentView.findViewById(R.id.friend_search_bar_input);
			searchInput.addTextChangedListener(this);
			searchInput.setOnClickListener(this);
			
			clearButton = (ImageView) contentView.findViewById(R.id.friend_search_bar_clear);
			clearButton.setOnClickListener(this);
			
			searchList = (SelectFriendSearchList) contentView.findViewById(R.id.search_friend_list);

			friendListView = (ListView) contentView.findViewById(R.id.friend_list_view);
			friendListView.setOnItemClickListener(new SelectFriendItemClickListener(this));
			emptyView = (QQGameEmptyView) contentView.findViewById(R.id.friend_list_empty_view);
			emptyView.setMessage(R.string.chatplug_friend_list_empty_text);
			
			friendAdapter = new SelectFriendAdapter(context, datas, chatMode, groupId);
			// The adapter starts from the passed datas; refreshFriendList then hands it
			// DataModel's friends before it is attached to the ListView.
			updateEmptyView();
			
			refreshFriendList();
			friendListView.setAdapter(friendAdapter);
			
			selectedAvatarLayout = (LinearLayout) contentView.findViewById(R.id.address_selectd_avatar_ll);
			selectedContactArea = (LinearLayout) contentView.findViewById(R.id.address_selected_contact_area);

			okButton = new Button(context);
			LinearLayout.LayoutParams tmpparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.MATCH_PARENT);
			okButton.setLayoutParams(tmpparams);
			okButton.setOnClickListener(this);
			// Platform version 1 gets the clickable title background and white text; any other
			// version gets the top-right corner background and the default text color.
			if (1 == DataModel.getPlatformFactory().getVersion()) {
				okButton.setBackgroundResource(R.drawable.chatplug_title_layout_click_selector);
			} else {
				okButton.setBackgroundResource(R.drawable.chatplug_title_field_bg_toprightcorner);
				
			}
			okButton.setText(context.getResources().getString(R.string.chatplug_app_ok));
			okButton.setTextSize(17);
			// The button stays hidden until updateSelectedCount counts at least one avatar.
			okButton.setVisibility(View.GONE);
			if(DataModel.getPlatformFactory().getVersion() == 1) {
				okButton.setTextColor(0xFFFFFFFF);
			}
			dialog.getTitleContainer().addView(okButton);
			dialog.setCloseVisible(View.GONE);
			
			addView(contentView);
			dialog.setTitle(context.getResources().getString(R.string.chatplug_groupchat_create_title));
		}

	}

	/**
	 * The empty view shows only while the adapter has no rows; this runs after every list refresh.
	 */
	private void updateEmptyView() {
		if (friendAdapter.getCount() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	/**
	 * Wraps each friend from DataModel in a FriendInfoIndexer for searching and keeps that list as
	 * friendIndexers. Both the raw and the wrapped lists go to the adapter before it redraws.
	 */
	final void refreshFriendList() {
		List list = DataModel.getInstance(context).getFriends();
		ArrayList newList = new ArrayList();
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			FriendInfo info = (FriendInfo) iter.next();
			newList.add(new FriendInfoIndexer(info, getContext()));
		}
		//更新最新数据
		this.friendIndexers = newList;
		friendAdapter.setFriendList(list, newList);
		friendAdapter.notifyDataSetChanged();
		updateEmptyView();
	}

	/**
	 * Removes both observers from DataModel; any exception is printed and not rethrown.
	 */
	public void unregisterObservers() {
		try {
			DataModel.getInstance(getContext()).unregisterObserver(chatObserver);
			DataModel.getInstance(getContext()).unregisterObserver(friendObserver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.d("SelectFriendLayout", "selectFriendLayout onDestroy.............");

	}

	@Override
	public final boolean handleMessage(Message msg) {
		return dispatchMessage(msg);
	}

	/**
	 * No message kind is handled, and returning false tells the Handler the message was not
	 * consumed.
	 */
	protected boolean dispatchMessage(Message msg) {
		switch (msg.what) {
			default :
				break;
		}
		return false;
	}

	public void setDatas(List ids) {

	}
	
	/**
	 * Selection callback handed to the adapter's toggle calls; it owns a main-looper Handler for
	 * the delayed scroll.
	 */
	public class CallBack {
		Handler handler = new Handler(Looper.getMainLooper());

		/**
		 * 更新头像
		 */
		public void toggleFriendAvatar(FriendInfo info) {
			if (info == null || selectedAvatarLayout == null) {
				return;
			}
			// The strip keeps one trailing non-avatar child, so only the first sz - 1 children are
			// avatars carrying a FriendInfo tag, and the last child is never cast.
			int sz = selectedAvatarLayout.getChildCount();
			//如果在scrollview存在该uin的头像，则移除
			for (int i = 0; i < sz - 1; i++) {
				View vw = selectedAvatarLayout.getChildAt(i);
				FriendInfo pinfo = (FriendInfo) vw.getTag();
				if (info.getUin() == pinfo.getUin()) {
					selectedAvatarLayout.removeViewAt(i);
					updateSelectedCount();
					return;
				}
			}
			//如果头像在scrollview不存在该uin，则添加到最后一个子View之前
			AvatarImageView iv = new AvatarImageView(context);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(scrollPaddingLeft + scrollPaddingRight + avatarSize, avatarSize);
			iv.setLayoutParams(params);
			iv.setTag(info);
			iv.setPadding(scrollPaddingLeft, 0, scrollPaddingRight, 0);
			String aurl = info.getIconUrl();
			iv.setAsyncImageUrl(aurl);
			iv.setOnClickListener(avatarClickListener);
			// Inserting at sz - 1 keeps the trailing child last; with two avatars (three
			// children), the new one goes to index 2 and OK then shows (3).
			selectedAvatarLayout.addView(iv, sz - 1);
			updateSelectedCount();
			// The 100 ms delay lets layout measure the new avatar. The parent HorizontalScrollView
			// then scrolls to the strip width plus one average child width, for example 600 + 600
			// / 4 = 750 with four children, which is past the end so the newest avatar comes into
			// view.
			if (selectedAvatarLayout.getChildCount() > 1) {
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						((HorizontalScrollView) selectedAvatarLayout.getParent()).smoothScrollTo(selectedAvatarLayout
								.getMeasuredWidth()
								+ (selectedAvatarLayout.getMeasuredWidth() / selectedAvatarLayout.getChildCount()), 0);

					}
				}, 100);
			}

		}

		/***
		 * 更新已选人数
		 */
		private void updateSelectedCount() {
			// The count leaves out the trailing child: one child hides OK, and three children show
			// the OK text followed by (2).
			StringBuffer buffer = new StringBuffer();
			buffer.append(context.getResources().getString(R.string.chatplug_app_ok));
			int sz = 0;
			if (selectedAvatarLayout != null) {
				sz = selectedAvatarLayout.getChildCount();
				if (sz > 1) {
					buffer.append("(").append(selectedAvatarLayout.getChildCount() - 1).append(")");
					okButton.setVisibility(View.VISIBLE);
				} else {
					okButton.setVisibility(View.GONE);
				}
			} else {
				okButton.setVisibility(View.GONE);
			}
			okButton.setText(buffer.toString());
		}
	}
	/**
	 * Assigned with the other field initializers before the constructor body runs, so it already
	 * exists when avatars are first added.
	 */
	private OnClickListener avatarClickListener = new SelectFriendAvatarClickListener(this);

	@Override
	public void onClick(View v) {
		if (v == okButton) {//创建新回话
			if(chatMode == 1) {
				// Mode 1 passes the selected uins to disableChatInfos, opens a progress panel with
				// the create-failed text, and reports the action.
				DataModel.getInstance(context).disableChatInfos(friendAdapter.getSelectedUins(true));
				if(dialog != null) {
					DataModel.getPlatformFactory().openWithFlag(getContext(), "正在发起会话...", getContext().getResources()
							.getString(R.string.chatplug_groupchat_create_failed), false);
				}
				ReportAgent.init(1025, context);
				if(chatPage != null) {
	                ReportAgent.reportNewDopAction(chatPage.registerLifecycleCallbacks(), chatPage.getGroupId(), 
	                        "03", 1, "200", "");
	            }
			}else if(chatMode == 2){//添加成员到会话界面
			    // Mode 2 needs a group id; without one the click is ignored and no progress panel
			    // opens.
			    if(TextUtils.isEmpty(groupId)) {//异常数据
			        return;
			    }
				DataModel.getInstance(context).setChatMembers(
						groupId, friendAdapter.getSelectedUins(false));
				DataModel.getPlatformFactory().openWithFlag(getContext(), "", "", false);
			}
		}
		// Clearing the text fires afterTextChanged with empty input, which brings back the full
		// list.
		if(v.getId() == R.id.friend_search_bar_clear) {
			searchInput.setText("");
		}
	}

	private EditText searchInput;

	private View allFriendsView;

	private SelectFriendSearchList searchList;

	private ListView friendListView;

	private ImageView clearButton;

	@Override
	public void afterTextChanged(Editable editable) {
		// The text is trimmed, so spaces alone count as empty and keep the full list showing.
		String text = editable.toString().trim();
		if (TextUtils.isEmpty(text)) {
			clearButton.setVisibility(View.INVISIBLE);
			this.allFriendsView.setVisibility(View.VISIBLE);
			this.searchList.setVisibility(View.INVISIBLE);
		} else {
			clearButton.setVisibility(View.VISIBLE);
			this.allFriendsView.setVisibility(View.INVISIBLE);
			this.searchList.setVisibility(View.VISIBLE);
			// friendIndexers is read once into a local. If refreshFriendList has not built it yet,
			// the adapter's friends, or a new empty list, is used and stored in its place.
			List ls = this.friendIndexers;
			//如果数据为空，则需要重新获取一次
			if (ls == null) {
				ls = this.friendAdapter.friends;
				if (ls == null) {
					ls = new ArrayList();
				}
				this.friendIndexers = ls;
			}
			// The indexers are handed over first because filterFriends reads only the stored list.
			this.searchList.setFriendInfoIndexers(ls);
			this.searchList.filterFriends(text);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	private int getCurrentSelectCount() {
		return selectedAvatarLayout != null ? (selectedAvatarLayout.getChildCount() - 1) : 0;
	}

}
