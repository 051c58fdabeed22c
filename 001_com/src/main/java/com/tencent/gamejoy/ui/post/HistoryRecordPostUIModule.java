/*
 * Shows the current user's recently viewed posts as a list under a titled header. onCreate builds
 * the adapter, wraps it in a HeaderAdapter and then calls loadHistory. loadHistory reads the
 * records stored for the logged-in uin, drops those without a title, tags each record with its
 * place within its calendar day through groupByDate, converts the supported types to FlowData and
 * passes them to showData. showData adds or removes the header to match whether anything is shown.
 * The list view receives the HeaderAdapter through getContent or getListAdapter.
 */
package com.tencent.gamejoy.ui.post;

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
import com.tencent.gamejoy.model.historyrecord.HistoryRecordDataItem;
import com.tencent.gamejoy.model.historyrecord.HistoryRecordManager;
import com.tencent.gamejoy.model.ric.FlowData;
import com.tencent.gamejoy.model.ric.PictureInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class HistoryRecordPostUIModule extends UIModule implements AbsListView.OnScrollListener {
    private static final String TAG = HistoryRecordPostUIModule.class.getSimpleName();
    private PostHistoryRecordUIModuleAdapter adapter;
    private HeaderAdapter<PostHistoryRecordUIModuleAdapter> headerAdapter;
    private View headView;
    private View footView;
    private boolean dataChanged = false;
    private HistoryRecordManager historyRecordManager;
    private List<HistoryRecordDataItem> items = new ArrayList<HistoryRecordDataItem>();
    /**
     * Day key for grouping; it uses the default locale and time zone, so a record near midnight
     * falls on the local calendar day.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public Object getContent() {
        return getListAdapter();
    }

    public HistoryRecordPostUIModule(BaseFragment activity) {
        super(activity);
    }

    public HistoryRecordPostUIModule(TActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new PostHistoryRecordUIModuleAdapter(this);
        headerAdapter = new HeaderAdapter<PostHistoryRecordUIModuleAdapter>(adapter);
        LayoutInflater inflater = LayoutInflater.from(DLApp.getAppContext());
        headView = inflater.inflate(R.layout.item_setting_headview_layout, null);
        footView = inflater.inflate(R.layout.item_setting_vidio_module_footview, null);
        ((TextView) headView.findViewById(R.id.title_txt)).setText("最近浏览");
        ((ImageView) headView.findViewById(R.id.title_bg)).setBackgroundResource(R.drawable.syb_title_bg_blue);
        loadHistory();
    }

    private void loadHistory() {
        historyRecordManager = HistoryRecordManager.getInstance();
        List<HistoryRecordDataItem> comRecords = historyRecordManager
            .loadRecords(MainLogicCtrl.sybLoginManager.getUin());
        // Clearing first makes a repeated load replace the earlier records rather than add to
        // them.
        items.clear();
        items.addAll(comRecords);

        // Removing by index and stepping i back keeps the next record from being skipped: with
        // titles "", "", "a", i=0 removes the first record, i drops to -1, and the loop then
        // checks the new item 0.
        for (int i = 0; i < items.size(); i++) {
            HistoryRecordDataItem item = items.get(i);
            if (item.title == null || item.title.equals("")) {
                items.remove(i);
                i--;
            }
        }
        // Locations are written into the records before conversion, because toFlowData copies
        // location into position.
        groupByDate(items);
        if (adapter != null) {
            List<FlowData> flowDatas = new ArrayList<FlowData>();
            FlowData flowData = null;
            for (HistoryRecordDataItem item : items) {
                flowData = new FlowData();
                // Only item types 1 and 10 are shown; records of other types still get a location
                // but are left out of the list.
                if (item != null && (item.getItemType() == 1 || item.getItemType() == 10)) {
                    flowData = toFlowData(item);
                    flowDatas.add(flowData);
                }

            }
            showData(flowDatas);
        }
    }

    private void showData(List<FlowData> datas) {

        if (headView != null) {
            if (datas != null && datas.size() > 0) {
                if (!headerAdapter.isHeaderExists(headView)) {
                    headerAdapter.addHeader(headView);
                    // The report is sent only when the header is first added and carries the item
                    // count, so a repeated load while data is already showing does not report
                    // again.
                    MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, "size:" + datas.size(),
                            "200", "3");
                }
            } else {
                if (headerAdapter.isHeaderExists(headView)) {
                    headerAdapter.removeHeader(headView);
                }
            }
            // A null or empty list empties the adapter.
            adapter.setDatas(datas);
        }

    }

    private FlowData toFlowData(HistoryRecordDataItem item) {
        FlowData flowData = new FlowData();
        flowData.position = item.location;
        // Type 1 maps to content type 7; any other type, which from loadHistory can only be 10,
        // maps to content type 1.
        if (item.getItemType() == 1) {
            flowData.contentType = 7;
        } else {
            flowData.contentType = 1;
        }
        flowData.contentId = item.itemKey.subtopicId;

        flowData.title = item.title;
        flowData.brief = item.summary;
        flowData.author = null;
        // Record time is in milliseconds and posttime is in seconds: 1,500,000,000,123 becomes
        // 1,500,000,000.
        flowData.posttime = item.time / 1000;
        flowData.supportNum = 0;
        flowData.gameId = 0;
        flowData.replyNum = 0;
        // The FlowData shares the record's jumpAction object, so the actionId set below also
        // changes the record's own action.
        flowData.jumpAction = item.jumpAction;
        if (item.itemKey != null && flowData.jumpAction != null) {
            flowData.jumpAction.actionId = item.itemKey.id;
        }
        flowData.gamelongId = item.sybgameId;
        PictureInfo pInfo = new PictureInfo();
        pInfo.url = item.picUrl;
        flowData.pictureInfo = pInfo;
        return flowData;
    }

    /**
     * Puts records into buckets by their yyyy-MM-dd day and sets each record's location from its
     * place in its bucket: a lone record gets 4; otherwise the first gets 1, the last 2 and any in
     * between 3. Records keep their list order inside a bucket, and because each bucket is handled
     * on its own, the HashMap's iteration order does not change the result.
     */
    private void groupByDate(List<HistoryRecordDataItem> datas) {
        StringBuffer sb = new StringBuffer();
        Map<String, List<HistoryRecordDataItem>> map = new HashMap<String, List<HistoryRecordDataItem>>();
        for (int i = 0; i < datas.size(); i++) {
            HistoryRecordDataItem item = datas.get(i);
            Date date = new Date(item.time);
            String groupId = dateFormat.format(date);
            List<HistoryRecordDataItem> group = map.get(groupId);
            if (group == null) {
                group = new ArrayList<HistoryRecordDataItem>();
                map.put(groupId, group);
                DLog.debug("Aston", "------------------");
            }
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            DLog.info("Aston", "fav GroupID：" + groupId + df.format(date) + "time:" + item.time + item.title);
            group.add(item);
            sb.delete(0, sb.length());
        }
        // 设置location
        Iterator<Entry<String, List<HistoryRecordDataItem>>> ite = map.entrySet().iterator();
        while (ite.hasNext()) {
            Entry<String, List<HistoryRecordDataItem>> entry = ite.next();
            List<HistoryRecordDataItem> data = entry.getValue();
            if (data == null || data.isEmpty()) {
                continue;
            }
            if (data.size() == 1) {
                data.get(0).location = 4;
                continue;
            }
            if (data.size() == 2) {
                data.get(0).location = 1;
                data.get(1).location = 2;
                continue;
            }
            // Example: a day with four records gets locations 1, 3, 3, 2.
            for (int i = 0; i < data.size(); i++) {
                HistoryRecordDataItem item = data.get(i);
                // 第一个
                if (i == 0) {
                    item.location = 1;
                    continue;
                }
                // 最后一个
                if (i == data.size() - 1) {
                    item.location = 2;
                    continue;
                }
                // 中间一个
                item.location = 3;
            }
        }
    }

    /**
     * Always reports more data, whatever number of records was loaded.
     */
    @Override
    public boolean hasMoreData() {
        DLog.info(TAG, "onLoadMore" + "");
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter is refreshed on resume only when dataChanged was set; the flag is cleared
        // after every resume either way.
        if (adapter != null) {
            if (dataChanged) {
                adapter.notifyDataSetChanged();
            }
        }
        dataChanged = false;
    }

    @Override
    public void onDestroy() {
        DLog.info("Aston", "onDestroy" + "");
        super.onDestroy();

    }

    @Override
    public void reload() {
        super.reload();
        DLog.info(TAG, "onRefresh" + "");
    }

    /**
     * Hands out the wrapper rather than the inner adapter, so the list shows the header together
     * with the records.
     */
    public ListAdapter getListAdapter() {
        return headerAdapter;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {

    }
}
