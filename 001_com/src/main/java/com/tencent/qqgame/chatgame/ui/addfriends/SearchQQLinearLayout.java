/*
 * QQ-number search form: an input field, a clear button, a search button and a result list. Typing
 * toggles the clear button; the search click checks the input, then asks DataModel.searchFriend to
 * reply to a SearchResultHandler. The search button stays disabled from the request until that
 * handler re-enables it and calls showSearchResult. An optional ChatPageInterface, set by the
 * hosting panel, enables a report on each search sent.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import IxneTia.TSimpleUserInfo;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.msg.ChatPageInterface;
import com.tencent.component.ui.widget.ExtendEditText;

import java.util.ArrayList;

public class SearchQQLinearLayout extends FrameLayout implements TextWatcher, View.OnClickListener {
	private ListView resultList;
	private ExtendEditText inputEdit;
	private ImageView clearButton;
	/**
	 * This field is package-private so that SearchResultHandler can re-enable the button when a
	 * reply arrives.
	 */
	Button searchButton;

	/**
	 * Handler's no-argument constructor binds to the Looper of the thread that builds this view,
	 * so replies are handled on that thread.
	 */
	private Handler handler = new SearchResultHandler(this);
	private ChatPageInterface pageInterface = null;
	public SearchQQLinearLayout(Context context) {
		super(context);
		initViews();
	}

	public SearchQQLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public SearchQQLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		initViews();
	}
	
	public void setChatPageInterface(ChatPageInterface pi)
	{
		pageInterface = pi;
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with this view as its root, so every findViewById below searches
		// the inflated children.
		inflater.inflate(R.layout.chatplug_activity_search_friend, this);
		resultList = (ListView) findViewById(R.id.search_friend_list);
		resultList.setOnItemClickListener(new SearchResultItemClickListener(this));
		searchButton = (Button) findViewById(R.id.friend_search_bar_search_btn);
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setOnClickListener(this);
		inputEdit = (ExtendEditText) findViewById(R.id.friend_search_bar_input);
		inputEdit.addTextChangedListener(this);
		inputEdit.setHint(R.string.chatplug_search_friend_by_qq_hint);
		inputEdit.requestFocus();
		clearButton = (ImageView) findViewById(R.id.friend_search_bar_clear);
		clearButton.setOnClickListener(this);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// An empty field only hides the clear button and leaves the search button as it was;
		// onClick checks for empty input again for that reason.
		if (TextUtils.isEmpty(s))
		{
			clearButton.setVisibility(View.INVISIBLE);
		}
		else
		{
			searchButton.setEnabled(true);
			clearButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.friend_search_bar_clear)
		{
			// Clearing the text fires afterTextChanged, which hides the clear button.
			inputEdit.setText("");
		}
		else if (id == R.id.friend_search_bar_search_btn)
		{
			String searchStr = inputEdit.getText().toString();
			if (TextUtils.isEmpty(searchStr))
			{
				DataModel.getPlatformFactory().showPanel(R.string.chatplug_cannot_empty, getContext());
			}
			else
			{
				// searching for one's own account is refused
				if (String.valueOf(PluginConstant.getUin()).equals(searchStr)
						|| searchStr.equals(PluginConstant.getPlatformKey()))
				{
					DataModel.getPlatformFactory().showPanel(R.string.chatplug_add_friend_selft, getContext());
				}
				else
				{
					// Disabling the button blocks a second request until SearchResultHandler
					// re-enables it on reply.
					searchButton.setEnabled(false);
					// Replies go to the handler, which acts only on messages whose what is 0.
					DataModel.getInstance(getContext()).searchFriend(handler
							, 0, searchStr);
					if (null != pageInterface)
					{
						ReportAgent.reportNewDopAction(pageInterface.registerLifecycleCallbacks(), pageInterface.getGroupId()
								, "01", 1, "200"
								, "");
					}
				}
			}
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	final void showSearchResult(ArrayList<TSimpleUserInfo> userInfos)
	{
		int count = 0;
		// A null list is treated the same as an empty one and shows the chatplug_no_resume panel.
		if (userInfos != null)
			count = userInfos.size();
		if (count == 0)
		{
			DataModel.getPlatformFactory().showPanel(R.string.chatplug_no_resume, getContext());
		}
		else if (count == 1)
		{
			// With exactly one result, its uin is passed to setGroupMuted with the flag true, as
			// in FriendInGroupAddClickListener.
			TSimpleUserInfo info = userInfos.get(0);
			if (info != null)
			{
				DataModel.getPlatformFactory().setGroupMuted(info.uin, true, getContext());
			}
		}
	}
	/**
	 * SearchFriendDialog.endPanel calls this after the panel closes.
	 */
	public void release() {
	}
}
