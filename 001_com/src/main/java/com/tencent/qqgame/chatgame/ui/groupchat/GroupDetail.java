/*
 * Shows a floating panel with a group chat's details: its name, a four-column grid of members and
 * a delete-and-quit button. The constructor takes the member list and group id, reads the chat
 * type, builds the views and grid adapter from it, and registers a chat info observer that
 * endPanel removes again. The grid adapter holds the member and selection state; the is… query
 * methods forward a grid position to it so the listener classes can decide what a tap or long
 * press does. updateMembers pushes a new list into the adapter and resizes the grid so it shows
 * every row without scrolling.
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.core.data.observer.ChatInfoDataObserver;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.widget.OnGridItemClickListener;
import com.tencent.qqgame.chatgame.utils.BackwardSupportUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupDetail extends BaseFloatPanel implements View.OnClickListener {
	Context context;
	
	//adapter
	ContactsListAdapter memberAdapter;
	// user list
	ArrayList members = new ArrayList();
	
	String groupId;
	private LayoutInflater inflater;
	GridView memberGrid;
	private List dataList = new ArrayList();
	private AdapterView.OnItemLongClickListener itemLongClickListener = null;
	OnGridItemClickListener itemClickListener = null;
	
	//current mode
	boolean selectable = true; // membermod or delete mod
	private boolean showAvatar = true;
	private boolean needsReset = false;
	private int gridRows = 0;
	private int unusedIndex = -1;
	private int chatType = -1;
	

	private String accountId;
	private ChatInfoDataObserver chatInfoObserver;
	
	//Other Views
	private View contentView, groupNameView;
	private Button quitButton;
	TextView groupNameText;
	
	/**
	 * The order matters: chatType must be loaded before initViews, because initViews uses it to
	 * show the name row, hide the quit button and pick the delete mode. The delete call runs last,
	 * after both have read the chat info for groupId.
	 */
	public GroupDetail(Context context, ArrayList members, String groupId) {
		super(context);
		this.context = context;
		this.groupId = groupId;

		setMembers(members);

		loadChatType();

		initViews();

		registerObserver();
		
		DataModel.getInstance(this.context)
				.deleteChatInfo(this.groupId);
		
	}

	@Override
	protected void onCreate() {
		super.onCreate();
	}

	/**
	 * A null groupId is treated as chat type 1. If no chat info exists for the id, chatType keeps
	 * its start value of -1, so neither the type 0 nor the type 1 branch in initViews applies.
	 */
	private void loadChatType() {
		if (groupId != null) {
			ChatInfo chatInfo = DataModel.getInstance(context)
					.getChatInfoById(groupId);

			if (chatInfo != null) {
				chatType = chatInfo.chatType;
			}
		}else{
			chatType = 1;
		}
	}

	/**
	 * A null list is replaced by an empty one, so later size() and adapter calls need no null
	 * checks.
	 */
	public void setMembers(ArrayList users) {
		members = users;

		if (members == null) {
			members = new ArrayList();
		}
	}

	private void initViews() {
		setTitleMode(2);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.chatplug_group_detail, null);
		quitButton = (Button) contentView
				.findViewById(R.id.btn_delete_quit);
		
		quitButton.setOnClickListener(this);

		groupNameView = contentView.findViewById(R.id.group_name);
		groupNameView.setOnClickListener(this);
		
		groupNameText = (TextView) contentView
				.findViewById(R.id.item_group_detail_content);
		ChatInfo chatInfo = DataModel.getInstance(context).getChatInfoById(groupId);

		if (chatInfo != null) {
			String chatName = chatInfo.dialogName;
			LogUtil.d("MicroMsg.RoomInfoContPreference", "init group name:" + chatName);

			if (!TextUtils.isEmpty(chatName)) {
				groupNameText.setText(chatName);
			} else {
				groupNameText.setText(R.string.chatplug_unnamed);
			}
		}
		
		if(chatType == 1){
			groupNameView.setVisibility(View.VISIBLE);
		}

		memberGrid = (GridView) contentView.findViewById(R.id.gridview);
		
		// -1 never equals a computed row count, so the first resizeGridView call always gets past
		// its early return.
		gridRows = -1;

		memberAdapter = new ContactsListAdapter(accountId, context,
				members, groupId);

		// One-to-one chats (type 0) and chats with at most one member get no quit button.
		if (chatType == 0 || members.size() <= 1) {
			this.setSelectionMode(false);
			
			quitButton.setVisibility(View.GONE);
		}

		// Whether delete buttons show depends only on ownership, so this overrides the
		// setSelectionMode(false) call above.
		if (memberAdapter.isChatOwner()) {
			selectable = true;
			memberAdapter.setShowDeleteButton(true);
		}else{
			selectable = false;
			memberAdapter.setShowDeleteButton(false);
		}

		// setShowAddButton returns the adapter, so the delete flag can be set in the same chain.
		memberAdapter.setShowAddButton(showAvatar).setShowDeleteButton(
				selectable);

		if (needsReset) {
			memberAdapter.lock();
		}

		memberGrid.setAdapter(memberAdapter);

		memberAdapter.refresh();

		// A long-click listener set beforehand is kept; otherwise the panel's own handler is used.
		if(itemLongClickListener != null){
			memberGrid.setOnItemLongClickListener(itemLongClickListener);
		}else{
			memberGrid.setOnItemLongClickListener(new GroupDetailLongClickListener(this));
		}

		memberGrid.setOnItemClickListener(new GroupDetailItemClickListener(this));

		initItemClickListener();

		resizeGridView(memberGrid);
		this.setContentView(contentView);
		this.setTitle("会话信息(" + members.size() + "人)");
	}

	/**
	 * Sets the grid's fixed height so every row shows. The row count is the item count divided by
	 * four, rounded up: 9 items give 2 + 1 = 3 rows. If the count matches the last computed one,
	 * the layout is left as it is. If there are zero rows, no height is set.
	 */
	public void resizeGridView(GridView gridView) {
		if (gridView != null) {
			ListAdapter adapter = gridView.getAdapter();
			if (adapter != null) {
				// row count of a grid with four columns
				int newRows = adapter.getCount() / 4
						+ (adapter.getCount() % 4 != 0 ? 1
								: 0);

				if (newRows == gridRows) {
					return;
				} else {
					gridRows = newRows;
					if (gridRows > 0) {
						final float ADD_DEFAULT_ITEM_HEIGHT = 85f;
						final float VERTICAL_SPACING = 2f;
						
						float itemHeight = BackwardSupportUtil.BitmapFactory.dpToPx(
								context, ADD_DEFAULT_ITEM_HEIGHT);
						float spacing = BackwardSupportUtil.BitmapFactory.dpToPx(context,
								VERTICAL_SPACING);
						float spacingHeight = spacing * 3f;

						// The height is taken from the first gridRows items, not one item per row,
						// on the assumption that all cells are the same height. With 3 rows of 170
						// px and a spacing of 4 px, the height is 510 + 12 + 12 = 534 px.
						int totalHeight = 0;
						for (int i = 0; i < gridRows; i++) {
							View view = adapter.getView(i, null, gridView);
							if (view != null) {
								view.measure(0, 0);
								totalHeight += view.getMeasuredHeight();
							}
						}

						ViewGroup.LayoutParams lp = gridView.getLayoutParams();
						lp.height = (int) ((int) (totalHeight + gridRows * spacing) + spacingHeight);
						gridView.setLayoutParams(lp);
					}
				}
			}
		}
	}

	/**
	 * These five queries forward a grid position to the adapter. Each returns a fixed default
	 * (true here, false in the others) when there is no adapter yet.
	 */
	public boolean isItemSelectable(int position) {
		boolean result = true;

		if (memberAdapter != null) {
			result = memberAdapter.tryEnterSelectMode(position);
		}

		return result;
	}

	public boolean isInSelectMode() {
		boolean result = false;

		if (memberAdapter != null) {
			result = memberAdapter.getSelectMode();
		}

		return result;
	}

	public boolean isItemChecked(int position) {
		boolean result = false;

		if (memberAdapter != null) {
			result = memberAdapter.isUserPosition(position);
		}

		return result;
	}

	public boolean isItemAdded(int position) {
		boolean result = false;

		if (memberAdapter != null) {
			result = memberAdapter.isAddButtonPosition(position);
		}

		return result;
	}

	public boolean isItemSelected(int position) {
		boolean result = false;

		if (memberAdapter != null) {
			result = memberAdapter.isDeleteButtonPosition(position);
		}

		return result;
	}

	public void initItemClickListener() {
		this.itemClickListener = new GroupDetailGridClickListener(this);

	}

	final void onMemberChanged(int position) {
	}

	/** add member **/
	final void addMembers() {
		// Opens the member picker with the current members. Mode 1 is used for chat type 0 and
		// mode 2 for all other types. The 1028 event is then reported.
		DataModel.getPlatformFactory().openIndexed(members,
				chatType == 0 ? 1 : 2,
				context, groupId);
		ReportAgent.init(1028,
				context);
	}

	/**
	 * Like setMembers, but it also re-applies the delete-button flag, pushes the list into the
	 * adapter and recomputes the grid height. If there is no adapter yet, a GroupDetailUpdateTask
	 * is posted on the calling thread's looper.
	 */
	public void updateMembers(ArrayList users) {

		members = users;
		if (members == null) {
			members = new ArrayList();
		}

		if (memberAdapter != null) {

			memberAdapter.setShowDeleteButton(selectable);
			memberAdapter.updateUserList(members);

			resizeGridView(memberGrid);
		} else {
			Handler handler = new Handler(Looper.myLooper());
			handler.postAtTime(new GroupDetailUpdateTask(this), 100);
		}
	}
	

	public void refreshAdapter() {
		if (memberAdapter != null) {

			memberAdapter.exitSelectMode();
		}
	}

	/**
	 * Returns this so calls can be chained. If the adapter already exists, the new delete-button
	 * flag is pushed to it at once.
	 */
	public GroupDetail setSelectionMode(boolean enabled) {
		selectable = enabled;

		if (memberAdapter != null) {
			memberAdapter.setShowDeleteButton(enabled);

		}

		return this;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Quitting needs confirmation first; the dialog makes the actual membership change.
		case R.id.btn_delete_quit:
			QuitGroupChatVerifyDialog verifyDialog = new QuitGroupChatVerifyDialog(
					context, groupId);

			verifyDialog.show();
			ReportAgent.init(1027,context);
			break;
		case R.id.group_name:
			DataModel.getPlatformFactory().closeByName(groupId, context);
			ReportAgent.init(1137,
					PluginConstant.context);
			break;
		}
	}
	
	/**
	 * Must be paired with the unregister call in endPanel, or the data model keeps a reference to
	 * this panel after it closes.
	 */
	private void registerObserver() {
		chatInfoObserver = new GroupDetailChatObserver(this);

		DataModel.getInstance(getContext()).registerObserver(chatInfoObserver);
	}
	
	@Override
	public void endPanel() {
		super.endPanel();
		// Any failure while unregistering is printed and swallowed, so closing the panel still
		// completes.
		try{
			DataModel.getInstance(getContext()).unregisterObserver(chatInfoObserver);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
