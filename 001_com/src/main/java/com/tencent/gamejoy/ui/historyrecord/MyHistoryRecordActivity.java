/*
 * Lists the signed-in user's browsing history, loaded from HistoryRecordManager by uin, and offers
 * an edit mode for deleting several records at once. loadHistory drops untitled records and tags
 * each record with its place inside its calendar-day group. It then hands the list to
 * MyHistroyRecordAdapter, which uses those tags for spacing and date labels. The activity is the
 * click listener for the title bar, the delete button, the empty button and each row's
 * main_content, and onClick routes clicks by view identity or id. Pull-to-refresh is disabled
 * after every load and mode switch, and loadData and loadMoreData do nothing.
 */
package com.tencent.gamejoy.ui.historyrecord;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.event.EventCenter;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.historyrecord.HistoryRecordDataItem;
import com.tencent.gamejoy.model.historyrecord.HistoryRecordManager;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.global.activity.BasePullToRefreshActivity;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyHistoryRecordActivity extends BasePullToRefreshActivity<HistoryRecordDataItem> implements View.OnClickListener {

    private boolean refreshable = true;
    /**
     * One list shared with the adapter through setDatas. The selected flags on its items drive
     * edit mode and deletion.
     */
    private List<HistoryRecordDataItem> records = new ArrayList<HistoryRecordDataItem>();
    private RelativeLayout emptyView;
    private ViewGroup deleteLayout;
    private TextView deleteButton;

    private TextView emptyMessage;
    private Button emptyButton;

    private MyHistroyRecordAdapter adapter;

    private boolean editMode = false;

    private boolean refreshOnResume = false;

    private HistoryRecordManager historyManager;

    private boolean dataChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.historyManager = HistoryRecordManager.getInstance();

        setContentView(R.layout.activity_my_favorite);
        initViews();
        
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        getTitlebar().getLeftLayout().setOnClickListener(new BackClickListener(this));
        getTitlebar().getTitleTextView().setText("我的浏览记录");

        getTitlebar().getRightLayout().setVisibility(View.VISIBLE);
        TextView textView = getTitlebar().getRightTextView();
        textView.setVisibility(View.VISIBLE);
        textView.setText(R.string.myfavorite_edit);
        textView.setTextColor(getResources().getColor(R.drawable.myfavorites_title_edit_selector));
        textView.setClickable(true);
        textView.setDuplicateParentStateEnabled(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F);
        textView.setOnClickListener(this);

        // The edit control stays hidden until loadHistory finds records and shows it.
        getTitlebar().getRightLayout().setVisibility(View.GONE);
        getTitlebar().getRightImageView().setVisibility(View.GONE);
        deleteLayout = (ViewGroup) findViewById(R.id.delete_layout);
        deleteButton = (TextView) findViewById(R.id.delete);
        deleteLayout.setVisibility(View.GONE);
        deleteButton.setOnClickListener(this);

        emptyView = (RelativeLayout) findViewById(R.id.empty_view);
        emptyMessage = (TextView) findViewById(R.id.empty_message);
        emptyButton = (Button) findViewById(R.id.favorite_empty_btn);
        emptyButton.setOnClickListener(this);

        emptyButton.setVisibility(View.GONE);
        // refreshListView is the inherited field; createRefreshListView returns this same
        // instance.
        refreshListView = (PullToRefreshListView) findViewById(R.id.favorite_list);

        // A cache colour hint of 0 and a transparent selector keep the list from painting its own
        // background or highlight over the rows.
        refreshListView.getRefreshableView().setCacheColorHint(0);
        refreshListView.getRefreshableView().setSelector(R.color.transparent);
        refreshListView.getRefreshableView().setDividerHeight(0);

        // The activity serves as both context and click listener, so row taps come back to
        // onClick.
        adapter = new MyHistroyRecordAdapter(this, this);

        setupListView();


        loadHistory();

    }
    
    protected boolean isAutoRefreshEnabled() {
        return false;
    }
    
    private void loadHistory(){
        // Replaces the whole list on each call; there is no paging.
        List<HistoryRecordDataItem> list = historyManager.loadRecords(MainLogicCtrl.sybLoginManager.getUin());

        records.clear();
        records.addAll(list);

        // Stepping i back after a removal rechecks the element that slid into slot i. For example,
        // titles "", "" and "A" remove index 0 twice and keep A.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).title == null || records.get(i).title.equals("")) {
                records.remove(i);
                i--;
            }
        }

        // Group tags are set before setDatas, so the adapter binds the final location values.
        assignGroupLocations(records);

        if (adapter != null) {
            adapter.setDatas(records);
        }

        // The edit control is hidden when there is nothing to edit.
        getTitlebar().getRightLayout().setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);

        if (records != null && records.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else if (emptyView != null && emptyButton != null && emptyMessage != null) {
            emptyView.setVisibility(View.VISIBLE);
            emptyButton.setText("去逛逛吧");
            emptyButton.setVisibility(View.GONE);
            emptyMessage.setText("空空如也");
        }

        // Completing refresh and load-more and then disabling the list modes leaves the list
        // static after every load.
        refreshListView.setRefreshComplete(true);
        refreshListView.setLoadMoreComplete(true, false);
        refreshListView.setMode(PullToRefreshBase.MODE_DISABLED);

    }

    @Override
    protected void onResume() {
        if (refreshOnResume) {
            refreshListView.setRefreshing(true);
            refreshOnResume = false;
        }
        super.onResume();
    }

    @Override
    protected SafeAdapter<HistoryRecordDataItem> createAdapter() {
        return adapter;
    }

    @Override
    public PullToRefreshListView createRefreshListView() {
        return refreshListView;
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean hasMoreData() {
        return false;
    }

    public boolean isRefreshable() {
        return refreshable;
    }

    public void onItemContentClick(View v) {
        // The adapter sets each row's main_content tag to its HistoryRecordDataItem when binding.
        HistoryRecordDataItem data = (HistoryRecordDataItem) v.getTag();
        if (editMode) {
            // In edit mode a tap toggles selection, and the delete button stays enabled only while
            // at least one record is selected.
            data.selected = !data.selected;
            adapter.setDatas(records);
            boolean anySelected = false;
            for (HistoryRecordDataItem item : records) {
                if (item.selected) {
                    anySelected = true;
                    break;
                }
            }
            deleteButton.setEnabled(anySelected);
        } else {
            if (data.jumpAction != null) {
                // The record is attached to the action's tag before UIModule.handleAction runs the
                // action.
                data.jumpAction.tag = data;
            }
            UIModule.handleAction(this, data.jumpAction);

            // position is written by the adapter when the row is bound, so the reported value is
            // 1-based and the first row reports 1.
            MainLogicCtrl.statics.reportActivityEventCode(this, data.position + 1, "", "1");
            //常规统计
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on either the title text or its layout toggles edit mode.
        if (v == getTitlebar().getRightTextView() || v == getTitlebar().getRightLayout()) {
            setEditMode(!editMode);
            refreshListView.setRefreshComplete(true);
            refreshListView.setLoadMoreComplete(true, false);
            refreshListView.setMode(PullToRefreshBase.MODE_DISABLED);
            MainLogicCtrl.statics.reportActivityEventCode(this, 1, "", "2");
        } else if (v == deleteButton) {
            List<HistoryRecordDataItem> selectedItems = getSelectedItems();
            // With nothing selected, only a toast is shown and the list is unchanged.
            if (selectedItems.isEmpty()) {
                showToast("请选择要删除的内容");
            } else {
                MainLogicCtrl.statics.reportActivityEventCode(this, 1, "", "3");
                
                // loadHistory below sets MODE_DISABLED again, so MODE_BOTH lasts only until the
                // reload.
                refreshListView.setMode(PullToRefreshBase.MODE_BOTH);
                dataChanged = true;
                setDeleting(true);
                
                // Deletes by uin and the selected records, then leaves edit mode, which clears
                // remaining selections. It then reloads from the manager so both the rows and the
                // day groups reflect the deletion.
                historyManager.deleteRecords(MainLogicCtrl.sybLoginManager.getUin(), selectedItems);
                
                setEditMode(false);
                // setDeleting(true) and setDeleting(false) run back to back around deleteRecords
                // on this thread.
                setDeleting(false);
                
                loadHistory();
            }
        }else if (v.getId() == R.id.main_content) {
            // Row taps arrive here because the adapter registers this activity as main_content's
            // listener.
            onItemContentClick(v);
        }else if(v.getId() == R.id.favorite_empty_btn){
            DLog.debug(className, "go to bbs, to see see.");
            // Sends an implicit intent that requests page index 1, then closes this screen.
            Intent intent = new Intent();
            intent.setAction("com.tencent.gamejoy.ACTION_LOGIN_REQUEST");
            intent.putExtra("CHANGE_TO_PAGE", true);
            intent.putExtra("INDEX", 1);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves edit mode first; a second back closes the activity.
        if (editMode) {
            setEditMode(false);
        } else {
            super.onBackPressed();
        }
    }

    private void setEditMode(boolean b) {
        if (b) {
            adapter.setEditMode(true);
            editMode = true;
            adapter.notifyDataSetChanged();
            getTitlebar().getRightLayout().setVisibility(View.VISIBLE);
            getTitlebar().getRightTextView().setText(R.string.myfavorite_complete);
            refreshListView.setMode(PullToRefreshBase.MODE_DISABLED);
            deleteLayout.setVisibility(View.VISIBLE);
            // Delete starts disabled until a record is selected.
            deleteButton.setEnabled(false);
        } else {
            refreshListView.setMode(PullToRefreshBase.MODE_DISABLED);
            adapter.setEditMode(false);
            editMode = false;
            // Leaving edit mode clears every selection, so the next edit session starts empty.
            for (HistoryRecordDataItem item : records) {
                item.selected = false;
            }
            adapter.notifyDataSetChanged();
            getTitlebar().getRightLayout().setVisibility(View.VISIBLE);
            getTitlebar().getRightTextView().setText(R.string.myfavorite_edit);
            deleteLayout.setVisibility(View.GONE);
        }
    }

    private List<HistoryRecordDataItem> getSelectedItems() {
        // Collects the selected records in list order. Returns an empty list, not null, when none
        // are selected.
        List<HistoryRecordDataItem> selectedItems = new ArrayList<HistoryRecordDataItem>();
        for (HistoryRecordDataItem item : records) {
            if (item.selected) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    @Override
    public String hasBaseApplication() {
        return "2045";
    }
    
    /**
     * Only changes the delete button's label.
     */
    public void setDeleting(boolean deleting) {
        if (deleting) {
            deleteButton.setText(R.string.myhistory_deleting);
        }else {
            deleteButton.setText(R.string.myfavorite_delte);
        }
        
    }
    
    /**
     * Formats in the device's default time zone, so each group is a local calendar day.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    
    // 按日期分组，并标记每条记录在组内的位置
    private void assignGroupLocations(List<HistoryRecordDataItem> items) {
        StringBuffer sbf = new StringBuffer();
        Map<String, List<HistoryRecordDataItem>> groups = new HashMap<String, List<HistoryRecordDataItem>>();

        for (int i = 0; i < items.size(); i++) {
            HistoryRecordDataItem item = items.get(i);
            
            Date itemfavoritetime = new Date(item.time);
            // Items whose time falls on the same local day share a key. For example, visits at
            // 09:00 and 21:00 on one day land in one group.
            String dateGroupID = sdf.format(itemfavoritetime);
            List<HistoryRecordDataItem> group = groups.get(dateGroupID);
            if (group == null) {
                group = new ArrayList<HistoryRecordDataItem>();
                groups.put(dateGroupID, group);
                DLog.debug("Rowan", "------------------");
            }
            DLog.info("Rowan", "fav GroupID：" + dateGroupID + (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(itemfavoritetime)) + "time:" + Long.valueOf(item.time) + item.title);
            group.add(item);
            sbf.delete(0, sbf.length());
        }
        
        // HashMap order of groups does not matter, because only each item's own location is
        // written. Order inside a group follows the input list.
        Set<Map.Entry<String, List<HistoryRecordDataItem>>> groupSet = groups.entrySet();
        for (Map.Entry<String, List<HistoryRecordDataItem>> entry : groupSet) {
            final List<HistoryRecordDataItem> g = entry.getValue();
            if (g == null || g.isEmpty()) {
                continue;
            }
            if (g.size() == 1) {
                // A group with one item gets 4, which the adapter treats as both first and last.
                g.get(0).location = 4;
            } else if (g.size() == 2) {
                // Two items get 1 and 2. Three or more get 1, then 3 for each middle item, then 2;
                // for example, five records on one day become 1,3,3,3,2.
                g.get(0).location = 1;
                g.get(1).location = 2;
            } else {
                for (int i = 0; i < g.size(); i++) {
                    HistoryRecordDataItem item = g.get(i);
                    if (i == 0) {
                        item.location = 1;
                    } else if (i == g.size() - 1) {
                        item.location = 2;
                    } else {
                        item.location = 3;
                    }
                }
            }
        }
    }

}
