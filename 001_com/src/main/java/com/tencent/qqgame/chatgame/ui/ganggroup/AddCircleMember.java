/*
 * A floating panel for inviting friends into the circle identified by groupId. It loads the friend
 * list on a thread pool and wraps each friend in a FriendInfoIndexer. It then groups and sorts the
 * friends by section letter for a SectionFriendListAdapter, with an alphabet bar wired to
 * IndexChangeScrollListener. The panel's current members are passed in as existing entries. The OK
 * button sends the adapter's selected uins through DataModel.inviteGangMembers along with this
 * panel's handler. A DataModel observer is registered while the views are built and removed in
 * endPanel.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfoIndexer;
import com.tencent.qqgame.chatgame.core.data.observer.FriendInfoDataObserver;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.friend.select.ContactGroupInfo;
import com.tencent.qqgame.chatgame.ui.friend.select.SectionFriendListAdapter;
import com.tencent.qqgame.chatgame.ui.widget.AlphabetIndexerBar;
import com.tencent.component.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AddCircleMember extends BaseFloatPanel implements View.OnClickListener {
	ListView listView;
	SectionFriendListAdapter adapter = null;
	int state;
	Button okButton;

	private FriendInfoDataObserver dataObserver;

	public AddCircleMember(Context context, long groupId, ArrayList members,
			int state) {
		super(context);
		// These fields must be set before initPanel, because initViews builds the adapter from
		// members.
		this.groupId = groupId;
		this.members = members;
		this.state = state;
		initPanel();
	}

	private void initPanel() {
		setTitleRes(R.string.chatplug_gang_add_memeber_title);
		setTitleMode(2);
		setCloseVisible(View.GONE);
		setContentView(R.layout.chatplug_gang_add_member);
		initViews();
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.add_member_list_view);
		listView.setOnScrollListener(scrollListener);
		adapter = new SectionFriendListAdapter(getContext(), members);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AddCircleMemberItemClickListener(
				this));

		indexerBar = (AlphabetIndexerBar) findViewById(R.id.add_member_indexer);
		indexerBar.setAlphabets(letters);
		indexerBar.setOnIndexChangeListener(new IndexChangeScrollListener(this));

		// Built in code rather than in the layout and placed in the title container. Platform
		// version 1 gets a different background and white text.
		okButton = new Button(getContext());
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		okButton.setLayoutParams(layoutParams2);
		okButton.setOnClickListener(this);
		if (1 == DataModel.getPlatformFactory()
				.getVersion()) {
			okButton.setBackgroundResource(R.drawable.chatplug_title_layout_click_selector);
		} else {
			okButton.setBackgroundResource(R.drawable.chatplug_title_field_bg_toprightcorner);
		}
		okButton.setText(getContext().getResources().getString(
				R.string.chatplug_app_ok));
		okButton.setTextSize(17);
		okButton.setVisibility(View.GONE);
		if (DataModel.getPlatformFactory().getVersion() == 1) {
			okButton.setTextColor(Color.WHITE);
		}
		getTitleContainer().addView(okButton);
		// Loading runs on the thread pool, and the observer is registered last, once the list,
		// adapter and button exist.
		startLoading();
		registerDataObserver(PluginConstant.context);
	}

	private void registerDataObserver(Context context) {
		DataModel model = DataModel.getInstance(context);
		dataObserver = new AddCircleMemberFriendObserver(this);
		model.registerObserver(dataObserver);
	}

	// 生命周期结束
	@Override
	public void endPanel() {
		// Drops the observer that registerDataObserver created; each panel registers exactly one.
		super.endPanel();
		DataModel.getInstance(PluginConstant.context)
				.unregisterObserver(dataObserver);
	}

	private AlphabetIndexerBar indexerBar = null;
	HashMap letterPositions = new HashMap();
	long groupId = 0;

	// 记录每个字母分组在列表中的起始位置
	void buildLetterIndex(List list) {
		letterPositions.clear();
		// Each section takes one header row plus its members. For example, A with 2 members and B
		// with 3 give A=1, B=4, and the next letter 8.
		int pos = 1;
		for (Object obj : list) {
			ContactGroupInfo contact = (ContactGroupInfo) obj;
			letterPositions.put(contact.getName(), pos);
			pos += contact.getMembers().size() + 1;
		}
	}

	/**
	 * Buckets friends by section letter, then sorts both the buckets and each bucket's members,
	 * because HashMap values come back in no fixed order.
	 */
	List groupByLetter(List list) {
		HashMap letterMap = new HashMap();
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			FriendInfoIndexer friendInfo = (FriendInfoIndexer) iterator.next();
			ContactGroupInfo group = (ContactGroupInfo) letterMap.get(friendInfo
					.getSectionLetter());
			// The first friend seen with a letter creates that letter's section, and later friends
			// join it.
			if (group == null) {
				group = new ContactGroupInfo();
				group.setName(friendInfo.getSectionLetter());
				letterMap.put(group.getName(), group);
			}
			group.getMembers().add(friendInfo);
		}
		ArrayList groups = new ArrayList(letterMap.values());
		Collections.sort(groups, new AddCircleMemberGroupComparator(this));
		Iterator itr = groups.iterator();
		while (itr.hasNext()) {
			ContactGroupInfo contactGroupInfo = (ContactGroupInfo) itr.next();
			// Members are sorted in place within each group using
			// AddCircleMemberNickNameComparator.
			Collections.sort(contactGroupInfo.getMembers(),
					new AddCircleMemberNickNameComparator(this));
		}
		return groups;
	}

	/**
	 * Wraps each FriendInfo from DataModel in a FriendInfoIndexer. getFriends must not return
	 * null, or iterating it throws a NullPointerException.
	 */
	final List loadFriendList() {
		List friends = DataModel.getInstance(getContext()).getFriends();
		ArrayList results = new ArrayList();
		Iterator iterator = friends.iterator();
		while (iterator.hasNext()) {
			FriendInfo info = (FriendInfo) iterator.next();
			FriendInfoIndexer friendInfo = new FriendInfoIndexer(info,
					getContext());
			results.add(friendInfo);
		}
		return results;
	}

	final void startLoading() {
		// Runs MemberLoadTask on ThreadPool instead of on the calling thread.
		ThreadPool.execute(new MemberLoadTask(this));
	}

	private AbsListView.OnScrollListener scrollListener = new AddCircleMemberScrollListener(this);
	/** Last scroll state of the list (AbsListView.OnScrollListener.SCROLL_STATE_*). */
	int scrollState;

	/**
	 * Index bar labels: an arrow, A to Z, then "#", for 28 in all.
	 */
	private String[] letters = new String[] { "↑", "A", "B", "C", "D", "E", "F",
			"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
			"T", "U", "V", "W", "X", "Y", "Z", "#" };

	int type = 0;
	private ArrayList members = null;
	private Handler handler = new AddCircleMemberHandler(this);

	@Override
	public void onClick(View v) {
		// Shows a waiting message, then sends the invite for the selected uins and reports the
		// click.
		if (v == okButton) {
			DataModel.getPlatformFactory().openWithFlag(
					getContext(),
					"正在发送请求，请稍候",
					"", true);
			// The cast holds because getSelectedUins returns the adapter's own ArrayList. The
			// request is sent even when nothing is selected.
			DataModel.getInstance(getContext()).inviteGangMembers(handler,
					1000, groupId, (ArrayList) adapter.getSelectedUins());
			ReportAgent.init(1158,
					PluginConstant.context);
		}
	}
}
