/*
 * Shows the user's feed notices. onCreate sends a FeedsNoticeRequest; NoticeHandler receives the
 * reply, calls showNotices with the server list, reads the local cache into cachedNotices and
 * calls saveNotices to store a merged set of at most 100. The cached notices appear only when the
 * list footer is clicked, and they are appended below the server rows. The title bar's right text
 * opens a confirm dialog that clears the cache.
 */
package com.tencent.gamejoy.ui.feed.notice;

import BelmeTec.TFeedNotice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.cache.db.JceEntityManager;
import com.tencent.gamejoy.model.JceEntity;
import com.tencent.gamejoy.protocol.business.FeedsNoticeRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;

import java.util.ArrayList;
import java.util.List;

public class FeedNoticeActivity extends TActivity {
	/**
	 * The default Handler constructor binds to the thread that builds the activity, which is the
	 * UI thread, so replies may update views.
	 */
	private Handler handler = new NoticeHandler(this);
	private ListView listView;
	private QQGameEmptyView emptyView;
	private FeedNoticeListAdapter adapter;
	View footerView;
	List serverNotices;
	List cachedNotices;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed_notice_list);
		setTitleText("消息");
		getTitlebar().getRightTextView().setVisibility(View.VISIBLE);
		getTitlebar().getRightTextView().setText("清空");
		getTitlebar().getRightLayout().setOnClickListener(new ClearClickListener(this));
		listView = (ListView) findViewById(R.id.feed_notice_list_view);
		listView.setOnItemClickListener(new NoticeItemClickListener(this));
		emptyView = (QQGameEmptyView) findViewById(R.id.feed_notice_list_empty_view);
		emptyView.setMessage("暂无消息");
		footerView = LayoutInflater.from(this).inflate(R.layout.feed_notice_list_footer, null, false);
		listView.setVisibility(View.GONE);
		listView.addFooterView(footerView);
		adapter = new FeedNoticeListAdapter();
		listView.setAdapter(adapter);

		requestNotices();
		showLoading();
	}

	/**
	 * Unwraps the jceStruct of every cached TFeedNotice entity, in the order findAllOrdered(true)
	 * returns them; an empty cache gives an empty list.
	 */
	final List onInviteDismissed() {
		// Load the notices kept in the local cache
		List cachedNotices = new ArrayList();
		List repos = JceEntityManager.getInstance(TFeedNotice.class).findAllOrdered(true);
		for (Object obj : repos) {
			JceEntity jceItem = (JceEntity) obj;
			cachedNotices.add((TFeedNotice) jceItem.jceStruct);
		}

		return cachedNotices;
	}

	/**
	 * Appends one JceEntity per notice, keyed by feedId and ordered by timestamp, counting on from
	 * count; a null list returns count unchanged.
	 */
	private int fillNotices(List jceEntities, List tFeedNotices, int count,
			int maxCount) {
		int resultCount = count;
		if (tFeedNotices == null) {
			return resultCount;
		}

		for (Object obj : tFeedNotices) {
			TFeedNotice tFeedNotice = (TFeedNotice) obj;
			// Checked before adding, so the tally never passes maxCount: count 0, maxCount 100 and
			// 130 notices add 100 and return 100.
			if (resultCount >= maxCount) {
				resultCount = maxCount;
				break;
			}

			JceEntity jceObj = new JceEntity();
			jceObj.jceId = String.valueOf(tFeedNotice.feedId);
			jceObj.jceStruct = tFeedNotice;
			jceObj.oreder = tFeedNotice.timestamp;

			jceEntities.add(jceObj);
			resultCount += 1;
		}

		return resultCount;
	}

	/**
	 * Server notices take cache slots first and cached ones fill the rest: 30 server plus 80
	 * cached saves 30 + 70 = 100. It reads cachedNotices, so the handler loads that list before
	 * calling this.
	 */
	final void saveNotices() {

		// cache 100 notices
		int maxCache = 100;
		List toBeSaves = new ArrayList();
		int takenCount = this.fillNotices(toBeSaves, this.serverNotices, 0, maxCache);
		if (takenCount < maxCache) {
			this.fillNotices(toBeSaves, this.cachedNotices, takenCount, maxCache);
		}

		// Nothing is written when both lists are null or empty.
		if (toBeSaves.size() > 0) {
			JceEntityManager.getInstance(TFeedNotice.class).saveAll(toBeSaves);
		}
	}

	final void clearCachedNotices() {
		JceEntityManager.getInstance(TFeedNotice.class).clearAll();
	}

	public static void start(Context context) {
		context.startActivity(new Intent(context, FeedNoticeActivity.class));
	}

	final void showClearDialog() {
		AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
		config.message = "清空所有消息？";
		AlertDialogCustom dialog = new AlertDialogCustom(this, R.style.dialog,
				config);
		dialog.showDoubleButton(new ClearConfirmListener(this, dialog),
				new ClearCancelListener(this, dialog));
		dialog.show();
	}

	@Override
	public boolean hasTitlebar() {
		return true;
	}

	@Override
	protected ToolbarStyle getToolbarStyle() {
		return ToolbarStyle.SUB_ACTIVITY;
	}

	private void requestNotices() {
		FeedsNoticeRequest request = new FeedsNoticeRequest(handler);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	/**
	 * Shows the adapter's current rows followed by newNitices; originSize stays -1 when the
	 * adapter has no data yet. An empty result hides the clear text and, for server data, leaves
	 * the list visible with only its footer, otherwise shows the empty view.
	 */
	void showNotices(List newNitices, boolean fromServer) {
		List oldList = new ArrayList();
		int originSize = -1;

		if (adapter.getDatas() != null) {
			oldList.addAll(adapter.getDatas());
			originSize = oldList.size();
		}

		oldList.addAll(newNitices);
		if (oldList.size() == 0) {
			getTitlebar().getRightTextView().setVisibility(View.GONE);
			if (fromServer) {
				listView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			}
		} else {
			getTitlebar().getRightTextView().setVisibility(View.VISIBLE);
			listView.setVisibility(View.VISIBLE);
			adapter.setDatas(oldList);
			// Cached notices appended to existing rows: the footer is removed and the list jumps
			// to the first new row, so 20 server rows plus 50 cached select position 20.
			if (!fromServer && originSize != -1) {
				listView.removeFooterView(footerView);
				listView.setSelection(originSize);
			}
			adapter.notifyDataSetChanged();
			emptyView.setVisibility(View.GONE);
		}

	}
}
