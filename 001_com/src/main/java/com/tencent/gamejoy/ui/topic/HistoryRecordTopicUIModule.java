/*
 * Builds the recently viewed topics list. onCreate creates the card adapter and wraps it in a
 * HeaderAdapter with a title header. loadHistoryRecords then reads the records for the uin from
 * MainLogicCtrl.sybLoginManager, drops untitled ones and tags each with its place inside its
 * calendar-day group. It then turns the records whose item type or business type is 301 into
 * FlowData for the adapter. showFlowData keeps the header only while there is data. onElementClick
 * maps element ids to statistics reports and jump actions.
 */
package com.tencent.gamejoy.ui.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.model.historyrecord.HistoryRecordDataItem;
import com.tencent.gamejoy.model.historyrecord.HistoryRecordManager;
import com.tencent.gamejoy.model.ric.FlowData;
import com.tencent.gamejoy.model.ric.PictureInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 最近浏览话题Fragment中的UIModule
 */
public class HistoryRecordTopicUIModule extends UIModule implements AbsListView.OnScrollListener, OnShowcaseElementClickListener {

	private static final String TAG = HistoryRecordTopicUIModule.class
			.getSimpleName();
	/**
	 * Read in onResume, which refreshes the adapter when this is set and then clears it.
	 */
	private boolean needRefresh = false;
	private TopicHistoryRecordUIModuleAdapter adapter;
	private HistoryRecordManager historyRecordManager;
	
	/**
	 * Working copy of the loaded records, cleared and refilled on each load; the location values
	 * set on these items are what toFlowData copies into each card.
	 */
	private List<HistoryRecordDataItem> historyItems = new ArrayList<HistoryRecordDataItem>();
	// 日期格式转换器用于将日期进行分组
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	private View headView;
	private View footView;
	/**
	 * Wraps adapter so headView can sit above the cards; getListAdapter hands out this wrapper,
	 * not the bare adapter.
	 */
	private HeaderAdapter<TopicHistoryRecordUIModuleAdapter> headerAdapter;

	@Override
	public Object getContent() {
		return getListAdapter();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new TopicHistoryRecordUIModuleAdapter(this);
		headerAdapter = new HeaderAdapter<TopicHistoryRecordUIModuleAdapter>(adapter);
		headView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_setting_headview_layout, null);
		footView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_setting_vidio_module_footview, null);
		TextView titleText = (TextView) headView.findViewById(R.id.title_txt);
		titleText.setText("最近浏览");
		ImageView titleBg = (ImageView) headView.findViewById(R.id.title_bg);
		titleBg.setBackgroundResource(R.drawable.syb_title_bg_blue);
		// The header is added before loading; showFlowData removes it again if no record qualifies
		// and re-adds it when data appears.
		headerAdapter.addHeader(headView);
		loadHistoryRecords();
		headerAdapter.setHeaderFooterVisibleWhenEmpty(true);
		DLog.debug("Orrin", "onCreate.." + "");
	}

	public HistoryRecordTopicUIModule(BaseFragment activity) {
		super(activity);
	}

	public HistoryRecordTopicUIModule(TActivity activity) {
		super(activity);
	}
	
	@Override
	public boolean hasMoreData() {
		DLog.debug(TAG, "onLoadMore" + "");
		return true;
	}

	
	/**
	 * 加载最近浏览记录
	 */
	private void loadHistoryRecords() {
		historyRecordManager = HistoryRecordManager.getInstance();
		List<HistoryRecordDataItem> tempList = historyRecordManager.loadRecords(MainLogicCtrl.sybLoginManager.getUin());
		historyItems.clear();
		historyItems.addAll(tempList);
		// Removing at i shifts later items left, so i steps back to recheck the same index. For
		// titles ["a", "", null], index 1 is removed, i returns to 1 and finds the null title,
		// which is removed too, leaving ["a"].
		for (int i = 0; i < historyItems.size(); i++) {
			if (historyItems.get(i).title == null || historyItems.get(i).title.equals("")) {
				historyItems.remove(i);
				i--;
			}
		}
		// Locations are set before conversion because toFlowData copies location into
		// FlowData.position, which the click reports send as position + 1.
		setItemLocations(historyItems);
		if (adapter != null) {
			List<FlowData> datas = new ArrayList<FlowData>();
			for (HistoryRecordDataItem dd : historyItems) {
				FlowData d = new FlowData();
				if (dd != null) {
					// Records of other types are left out of the cards but were still counted in
					// their day group when locations were set.
					if (dd.getItemType() == 301 ||
						dd.getItemBussinessBype() == 301) {
						datas.add(toFlowData(dd));
					}
				}
			}
			showFlowData(datas);
		}

	}
	
	
	private void showFlowData(List<FlowData> datas) {
		// With no header view nothing happens, not even an adapter update.
		if (headView != null) {
			if (datas != null && datas.size() > 0) {
				// Because onCreate adds the header before loading, this branch and its size report
				// run only when the header was missing, for example after an empty load removed
				// it.
				if (!headerAdapter.isHeaderExists(headView)) {
					headerAdapter.addHeader(headView);
					MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(),
							1 , "size:"+datas.size(),
							"200", "3");
				}
			} else {
				if (headerAdapter.isHeaderExists(headView)) {
					headerAdapter.removeHeader(headView);
				}
			}
			adapter.setDatas(datas);
		}
	}
	
	/**
	 * Copies a history record into a card's FlowData. contentType is fixed at 8, the author is
	 * cleared and both counts are zeroed. posttime goes from milliseconds to seconds by integer
	 * division, so 12345 becomes 12.
	 */
	private FlowData toFlowData(HistoryRecordDataItem src) {
		FlowData tar = new FlowData();
		tar.position = src.location;
		tar.contentType = 8;
		if (src.itemKey != null) {
			tar.contentId = src.itemKey.subtopicId;
		}
		tar.title = src.title;
		tar.brief = src.summary;
		tar.author = null;
		tar.posttime = src.time / 1000;
		tar.supportNum = 0;
		if (src.jumpAction != null && src.jumpAction.actionUrl != null) {
			// actionUrl must hold a decimal integer here: "42" gives gameId 42, while anything
			// else makes Integer.parseInt throw NumberFormatException.
			tar.gameId = Integer.parseInt(src.jumpAction.actionUrl);
		} else {
			tar.gameId = 0;
		}
		tar.replyNum = 0;
		if (src.jumpAction !=null) {
			// tar.jumpAction is the same object as the record's, so the actionType and actionId
			// written here also change the stored record.
			src.jumpAction.actionType = 12;
		}
		tar.jumpAction = src.jumpAction;
		if (src.jumpAction != null) {
			if (src.itemKey != null) {
				tar.jumpAction.actionId = src.itemKey.id;
			}
			tar.jumpAction.tag = src.jumpAction.tag;
		}
		tar.gamelongId = src.sybgameId;
		
		PictureInfo pi = new PictureInfo();
		//设置图片
		pi.url = src.picUrl;
		tar.pictureInfo = pi;
		return tar;
	}
	

	// 按日期分组，设置每项在组内的位置：4单独，1首项，2末项，3中间
	private void setItemLocations(List<HistoryRecordDataItem> datas) {
		StringBuffer sb = new StringBuffer();
		Map<String, List<HistoryRecordDataItem>> items = new HashMap<String, List<HistoryRecordDataItem>>();
		// Groups by the yyyy-MM-dd text of each record's time in the default time zone, keeping
		// list order inside each group, so the first item of a group is the earliest one in the
		// list.
		for (int i=0; i < datas.size(); i++) {
			HistoryRecordDataItem record = datas.get(i);
			Date date = new Date(record.time);
			String groupID = dateFormat.format(date);
			List<HistoryRecordDataItem> g = items.get(groupID);
			if (g == null) {
				g = new ArrayList<HistoryRecordDataItem>();
				items.put(groupID, g);
				DLog.info("Orrin", "------------------");
			}
			DLog.debug("Orrin", "fav GroupID：" + groupID + (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)) + "time:" + record.time + record.title);
			g.add(record);
			sb.delete(0, sb.length());
		}
		
		Iterator<Map.Entry<String, List<HistoryRecordDataItem>>> it = items
				.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, List<HistoryRecordDataItem>> pairs = it
					.next();
			List<HistoryRecordDataItem> list = pairs.getValue();
			if (list != null && list.isEmpty() == false) {
				// A day with two records gets 1 and 2, the same result the general loop below
				// would give.
				if (list.size() == 1) {
					list.get(0).location = 4;
				} else if (list.size() == 2) {
					list.get(0).location = 1;
					list.get(1).location = 2;
				} else {
					// For four records on one day the loop gives 1, 3, 3, 2.
					for (int i = 0; i < list.size(); i++) {
						HistoryRecordDataItem item = list.get(i);
						if (i == 0) {
							item.location = 1;
						} else if (i == list.size() - 1) {
							item.location = 2;
						} else {
							item.location = 3;
						}
					}
				}
			}
		}

	}

	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onResume() {
		super.onResume();
		if (adapter != null && needRefresh) {
			adapter.notifyDataSetChanged();
		}
		needRefresh = false;
	}

	@Override
	public void onDestroy() {
		DLog.debug("Orrin", "onDestroy" + "");
		super.onDestroy();
	}

	@Override
	public void reload() {
		// Only the base reload runs; records are read once in onCreate and not reloaded here.
		super.reload();
		DLog.debug(TAG, "onRefresh" + "");
	}

	public ListAdapter getListAdapter() {
		return headerAdapter;
	}

	@Override
	public void onElementClick(View v, int id, Object d) {

		// Ids 1, 6 and 7 report by content type and then open the item's jump action; 2 opens the
		// author's person center; 4 reports a value that depends on content type; 5 takes an
		// array. Every report sends position + 1 as its index.
		switch (id) {

		case 1:
		case 6:
		case 7:
			FlowData data = (FlowData) d;
			if (data != null) {
				switch (data.contentType) {
				case 4:
					// For content type 4 the action type is overwritten with 20 before
					// handleAction runs.
					data.jumpAction.actionType = 20;
					String appid = data.jumpAction.actionId;
					break;
				case 5:
					String actionUrl = data.jumpAction.actionUrl;
					break;
				case 7:
					String url = data.jumpAction.actionUrl;
					MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(),
							data.position + 1, url,
							"200", "1");
					break;
				case 8:
					MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(),
							data.position + 1, null,
							"200", "2");
					break;
				default:
					break;
				}
				if (data.jumpAction != null) {
					// The card data rides along in the jump action's tag, so the action carries
					// the item it came from.
					data.jumpAction.tag = data;
					UIModule.handleAction((TActivity) getActivity(), data.jumpAction);
				}
			}
			break;
		case 2:
			data = (FlowData) d;
			if (data != null) {
				User author = data.author;
				if (author != null) {
					openPersonCenter(author.uid);		
					MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(),
							data.position + 1, 
							author.uid + "",
							"200", "28");
				}
			}
			break;
		case 4:
			data = (FlowData) d;
			if (data != null) {
				String sub;
				switch (data.contentType) {
				case 4:
					sub = data.jumpAction.actionId;
					break;
				case 7:
					sub = data.jumpAction.actionUrl;
					break;
				default:
					sub = "";
					break;
				}
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(),
						data.position + 1, sub,
						"200", "3");
			}
			break;
		case 5:
			// d must be an Object[] holding an Integer and then a FlowData; any other shape throws
			// ClassCastException.
			Object param[] = (Object[]) d;
			int uin = (Integer) param[0];
			data = (FlowData) param[1];
			MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(),
					data.position + 1, "",
					"200", "28");
			break;
		default:
			break;
		}

	}
	
	
}
