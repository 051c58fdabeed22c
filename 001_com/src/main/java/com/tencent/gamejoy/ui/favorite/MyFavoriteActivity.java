/*
 * Shows the user's favorites in a pull-to-refresh list. The list is filled first from the
 * manager's stored copy and then refreshed from the network. Requests go out through
 * GameJoyProtocolManager, and results come back as "my_favorites" events that receive forwards to
 * onNotify. onNotify merges them into favoriteItems, recomputes each item's date-group location
 * and hands the list to the adapter. An edit mode shows checkboxes and a delete bar; a delete
 * sends the selected items to the manager and waits for a success or failure event. favoriteItems
 * is the one list that the adapter, the selection logic and the paging offset all read.
 */
package com.tencent.gamejoy.ui.favorite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.favorite.MyFavoriteManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.favorites.FavoriteItem;
import com.tencent.gamejoy.protocol.business.MyFavoriteListRequest;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.global.activity.BasePullToRefreshActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFavoriteActivity extends BasePullToRefreshActivity<FavoriteItem>
        implements View.OnClickListener, Observer {
    /** 删除请求进行中 */
    private boolean busy;

    private Button emptyButton;// 空
    private TextView deleteButton; // 删除
    private ViewGroup deleteLayout; // 删除布局
    private MyFavoritesAdapter adapter2;
    private RelativeLayout emptyView;

    private MyFavoriteManager favoriteManager;
    /**
     * The list handed to the adapter. Its size is the offset for the next page, and each item's
     * selected and location fields are changed in place.
     */
    private List<FavoriteItem> favoriteItems = new ArrayList<FavoriteItem>();
    /**
     * Starts true so the first load-more is allowed. It is recomputed from totalNum on each
     * successful load.
     */
    private boolean hasMore = true;
    private boolean isEditing = false;

    /**
     * Set by an add event and consumed by onResume, which triggers one refresh and clears it.
     */
    private boolean needRefresh = false;

    /**
     * Day-level key for grouping. Two items share a group only when their times format to the same
     * calendar date.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    // 转发到 onNotify 处理
    @Override
    public void receive(Event msg) {
        onNotify(msg);
    }

    /**
     * SINGLE_TOP makes an instance already at the top of the stack receive the intent instead of a
     * second copy being created.
     */
    public static final void launch(Context context, int index) {
        Intent intent = new Intent(context, MyFavoriteActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1:加载成功 2:加载失败 3:删除成功 4:删除失败 5:取消收藏 6:添加收藏
        EventCenter.getInstance().addUIObserver(this, "my_favorites", 1);
        // One registration per event code on the same source. onNotify also checks the source name
        // before acting.
        EventCenter.getInstance().addUIObserver(this, "my_favorites", 2);
        EventCenter.getInstance().addUIObserver(this, "my_favorites", 3);
        EventCenter.getInstance().addUIObserver(this, "my_favorites", 4);
        EventCenter.getInstance().addUIObserver(this, "my_favorites", 5);
        EventCenter.getInstance().addUIObserver(this, "my_favorites", 6);  //最新添加的消息，刷新网络
        // The manager must exist before initViews, which reads its stored favorites.
        favoriteManager = new MyFavoriteManager(this);
        setContentView(R.layout.activity_my_favorite);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further events from being delivered to this
        // activity's views.
        EventCenter.getInstance().removeObserver(this);
        super.onDestroy();
    }

    private void initViews() {
        // titlebar...
        getTitlebar().getLeftLayout().setOnClickListener(new com.tencent.gamejoy.ui.favorite.BackClickListener(this));
        getTitlebar().getTitleTextView().setText(R.string.myfavorite_title);
        getTitlebar().getRightLayout().setVisibility(View.VISIBLE);
        TextView title = getTitlebar().getRightTextView();
        title.setVisibility(View.VISIBLE);
        title.setText(R.string.myfavorite_edit);
        title.setTextColor(getResources().getColor(R.drawable.myfavorites_title_edit_selector));
        title.setClickable(true);
        title.setDuplicateParentStateEnabled(true);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        title.setOnClickListener(this);
        // The right layout starts hidden. It is shown once a load returns items or edit mode is
        // toggled.
        getTitlebar().getRightLayout().setVisibility(View.GONE);
        getTitlebar().getRightImageView().setVisibility(View.GONE);

        // 删除布局
        deleteLayout = (ViewGroup) findViewById(R.id.delete_layout);
        deleteButton = (TextView) findViewById(R.id.delete);
        deleteLayout.setVisibility(View.GONE);
        deleteButton.setOnClickListener(this);

        emptyView = (RelativeLayout) findViewById(R.id.empty_view);
        emptyButton = (Button) findViewById(R.id.favorite_empty_btn);
        emptyButton.setOnClickListener(this);
        emptyButton.setVisibility(View.GONE);

        refreshListView = (PullToRefreshListView) findViewById(R.id.favorite_list);
        // A zero cache-color hint and a transparent selector keep the list background and tap
        // highlight from drawing over the rows.
        refreshListView.getRefreshableView().setCacheColorHint(0);
        refreshListView.getRefreshableView().setSelector(R.color.transparent);
        refreshListView.getRefreshableView().setDividerHeight(0);
        // The adapter gets this activity as its click listener, so row taps come back to onClick
        // with the row's main content view as v.
        adapter2 = new MyFavoritesAdapter(this, this);
        setupListView();

        // The stored copy fills the screen at once, so it is not blank while the network refresh
        // runs.
        List<FavoriteItem> savedFavoriteItems = favoriteManager.getFavorites();
        favoriteItems.addAll(savedFavoriteItems);
        updateItemLocations(favoriteItems);
        adapter2.setDatas(favoriteItems);

        // Starts the refreshing state 400 ms later. The result arrives afterwards as event code 1
        // or 2.
        ThreadPool.postDelayed(new Runnable() {

            @Override
            public void run() {
                refreshListView.setRefreshing(true);
            }
        }, 400L);
    }

    @Override
    protected boolean isEmptyViewEnabled() {
        // Returning false keeps the base class's empty view off; this activity toggles its own
        // emptyView in onNotify.
        return false;
    }

    @Override
    protected void onResume() {
        // Refreshes once after an add event. The flag is cleared so later resumes don't reload.
        if (needRefresh) {
            refreshListView.setRefreshing(true);
            needRefresh = false;
        }
        super.onResume();
    }

    @Override
    protected SafeAdapter<FavoriteItem> createAdapter() {
        return adapter2;
    }

    @Override
    public PullToRefreshListView createRefreshListView() {
        return refreshListView;
    }

    @Override
    public void loadData() {
        // Offset 0 asks for the first page. A response with startAt 0 makes onNotify replace the
        // list instead of appending to it.
        MyFavoriteListRequest request = favoriteManager.buildFavoriteListRequest(0);
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    @Override
    public void loadMoreData() {
        // The offset equals the number of items already held; for example, with 20 items loaded it
        // asks for entries from index 20 on.
        int index = favoriteItems.size();
        MyFavoriteListRequest request = favoriteManager.buildFavoriteListRequest(index);
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    @Override
    public boolean hasMoreData() {
        return hasMore;
    }

    @Override
    public void onNotify(Event msg) {
        // Events from any other source reaching this observer are ignored.
        if (!"my_favorites".equals(msg.source.name))
            return;
        switch (msg.what) {

            case 6: // 添加收藏
                DLog.info("Aston", "MyFavoriteActivity 收到添加收藏的消息");
                // 最新添加的消息，刷新网络
                needRefresh = true;
                break;
            case 1: // 加载成功

                MyFavoriteListRequest.LoadFavoritesResponse resp = (MyFavoriteListRequest.LoadFavoritesResponse) msg.params;
                List<FavoriteItem> items = resp.items;

                DLog.debug(className, "EventConstant.MyFavorites.WHAT_LOAD_FAVORITES_SUCCESS>>>" + items.size());

                // More pages remain while the server's total exceeds getDataList's size plus this
                // page. For example, totalNum 45, 20 held and 20 new gives 45 > 40, so true.
                hasMore = resp.totalNum > getDataList().size() + items.size();
                // startAt 0 marks a fresh first page: the list is replaced and only that page is
                // saved to the database. Later pages are appended in memory only.
                if (0 == resp.startAt) {
                    //从新捞出来数据时，清空之前的集合
                    favoriteItems.clear();
                    favoriteItems.addAll(items);
                    favoriteManager.saveFavoritesToDb(items);
                } else {
                    favoriteItems.addAll(items);
                }
                // Locations are recomputed over the whole list, since appended items can join a
                // date group that is already on screen.
                updateItemLocations(favoriteItems);
                if (!favoriteItems.isEmpty()) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                adapter2.setDatas(favoriteItems);
                // Ends both the pull and the load-more indicators. hasMore tells the footer
                // whether more paging is possible.
                refreshListView.setRefreshComplete(true);
                refreshListView.setLoadMoreComplete(true, hasMore);

                // The edit entry is shown only when there is something to edit.
                getTitlebar().getRightLayout().setVisibility(favoriteItems.isEmpty() ? View.GONE : View.VISIBLE);
                break;

            case 2: // 加载失败
                // On failure the list is left as it was; only the indicators stop, and the
                // server's error text is shown.
                refreshListView.setRefreshComplete(true);
                refreshListView.setLoadMoreComplete(true, hasMore);
                MyFavoriteListRequest.LoadFavoritesResponse resp2 = (MyFavoriteListRequest.LoadFavoritesResponse) msg.params;

                // 显示提示语
                emptyView.setVisibility(View.GONE);
                showToast(resp2.errorMsg);
                break;

            case 3: // 删除成功
                // Restores the delete button's normal label.
                setDeleteState(false);

                MyFavoriteManager.DelFavoritesResponse delResp = (MyFavoriteManager.DelFavoritesResponse) msg.params;
                List<FavoriteItem> deletedItems = delResp.favorites;
                // Removes every held item equal to one returned by the delete response.
                favoriteItems.removeAll(deletedItems);
                updateItemLocations(favoriteItems);

                if (!favoriteItems.isEmpty()) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                adapter2.setDatas(favoriteItems);
                refreshListView.setRefreshComplete(true);
                refreshListView.setLoadMoreComplete(true, hasMore);
                // Leaving edit mode also clears any remaining selections and sets the list mode
                // back to 3.
                setEditMode(false);

                break;

            case 4: // 删除失败
                setDeleteState(false);
                // Re-enables the button so the user can retry.
                deleteButton.setEnabled(true);
                MyFavoriteManager.DelFavoritesResponse resp1 = (MyFavoriteManager.DelFavoritesResponse) msg.params;
                // With a response, the toast joins its message and code with a colon, such as
                // "msg:-1". Without one, it shows a fixed retry prompt.
                if (resp1 != null) {
                    String msg2 = resp1.resultMsg + ":" + resp1.resultCode;
                    showToast(msg2);
                } else {
                    showToast("删除失败，请重试");
                }
                setEditMode(false);
                break;

            case 5: // 取消收藏

                // params is read as [itemId, itemType]. A null or empty array ends handling.
                Object[] objArr = (Object[]) msg.params;
                if (objArr == null || objArr.length == 0) {
                    break;
                }
                String itemId = (String) objArr[0];
                int itemType = (Integer) objArr[1];
                DLog.debug("Aston", "MyFavoriteActivity 收到取消收藏的消息，itemId:" + itemId + " itemtype:" + itemType);

                // Only the first item whose id and type both match is removed. The loop breaks
                // right after, so removing by index cannot skip a later element.
                for (int index = 0; index < favoriteItems.size(); index++) {
                    FavoriteItem item = favoriteItems.get(index);
                    if (itemId != null && itemId.equals(item.getItemId()) && itemType == item.getItemType()) {
                        // 缓存已改变
                        favoriteItems.remove(index);
                        List<FavoriteItem> delItems = new ArrayList<FavoriteItem>(1);
                        delItems.add(item);
                        // The database copy is updated too, so the stored list read on the next
                        // open does not bring the item back.
                        favoriteManager.removeFavoritesFromDb(delItems);
                        updateItemLocations(favoriteItems);
                        adapter2.setDatas(favoriteItems);
                        adapter2.notifyDataSetChanged();// 强制刷新
                        DLog.debug("Aston", "MyFavoriteActivity 收到取消收藏的消息...，clear cache...itemId:" + itemId + " itemtype:" + itemType);
                        break;
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * In edit mode a tap toggles the item's selection, and delete is enabled only while at least
     * one item is selected. Otherwise the tap opens the item's jump action.
     */
    public void onItemContentClick(View v) {
        FavoriteItem item = (FavoriteItem) v.getTag();
        if (isEditing) {
            item.selected = !item.selected;
            adapter2.setDatas(favoriteItems);
            boolean hasSelected = false;
            for (FavoriteItem favoriteItem : favoriteItems) {
                if (favoriteItem.selected) {
                    hasSelected = true;
                    break;
                }
            }
            deleteButton.setEnabled(hasSelected);
        } else {
            if (null != item.jumpAction) {
                // The item is attached to its action as the tag before dispatch.
                item.jumpAction.tag = item;
            }
            UIModule.handleAction(this, item.jumpAction);

            // Reports the 1-based row, taken from the position the adapter stored when binding.
            MainLogicCtrl.statics.reportActivityEventCode(this, (item.position + 1), "", "1");
        }
    }

    @Override
    public void onClick(View v) {
        // Both the right text and its container toggle edit mode. Each reports code 1 with "2".
        if (v == getTitlebar().getRightTextView()) {
            setEditMode(!isEditing);
            MainLogicCtrl.statics.reportActivityEventCode(this, 1, "", "2");
        } else if (v == getTitlebar().getRightLayout()) {
            setEditMode(!isEditing);
            MainLogicCtrl.statics.reportActivityEventCode(this, 1, "", "2");
        } else if (v == deleteButton) {
            List<FavoriteItem> delItems = getSelectedItems();
            if (delItems.isEmpty()) {
                showToast("请选择要删除的内容");
            } else {
                MainLogicCtrl.statics.reportActivityEventCode(this, 1, "", "3");

                // Sets the same list mode that edit mode uses, while the delete is pending.
                refreshListView.setMode(0);
                this.busy = true;

                // The delete result arrives as event 3 or 4; both restore the label and leave edit
                // mode.
                setDeleteState(true);

                favoriteManager.deleteFavorites(delItems);
            }
        } else if (v.getId() == R.id.main_content) {
            onItemContentClick(v);
        } else if (v.getId() == R.id.favorite_empty_btn) {
            // 切换到内容主页面去查看信息
            DLog.info(className, "go to bbs, to see see.");
            Intent intent = new Intent();
            // Opens the main page at index 2 through an implicit action, then closes this screen.
            intent.setAction("com.tencent.gamejoy.ACTION_LOGIN_REQUEST");
            intent.putExtra("CHANGE_TO_PAGE", true);
            intent.putExtra("INDEX", 2);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves edit mode; a second press closes the screen.
        if (isEditing) {
            setEditMode(false);
        } else
            super.onBackPressed();
    }

    /**
     * Entering shows checkboxes, switches the title to "complete", sets list mode 0 and shows the
     * delete bar disabled until something is selected. Leaving sets mode 3 and clears every
     * selection, so the next edit session starts empty.
     */
    private void setEditMode(boolean isEdit) {
        if (isEdit) {
            adapter2.setEditMode(true);
            isEditing = true;
            adapter2.notifyDataSetChanged();
            getTitlebar().getRightLayout().setVisibility(View.VISIBLE);
            getTitlebar().getRightTextView().setText(R.string.myfavorite_complete); // 完成
            refreshListView.setMode(0);
            deleteLayout.setVisibility(View.VISIBLE);
            deleteButton.setEnabled(false);
        } else {
            refreshListView
                    .setMode(3);
            adapter2.setEditMode(false);
            isEditing = false;
            for (FavoriteItem favoriteItem2 : favoriteItems) {
                favoriteItem2.selected = false;
            }
            adapter2.notifyDataSetChanged();
            getTitlebar().getRightLayout().setVisibility(View.VISIBLE);
            getTitlebar().getRightTextView().setText(R.string.myfavorite_edit); // 编辑
            deleteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the selected items in list order, or an empty list when none are selected.
     */
    private List<FavoriteItem> getSelectedItems() {
        List<FavoriteItem> delItems = new ArrayList<FavoriteItem>();
        for (FavoriteItem favoriteItem : favoriteItems) {
            if (favoriteItem.selected) {
                delItems.add(favoriteItem);
            }
        }
        return delItems;
    }

    @Override
    public String hasBaseApplication() {
        return "2045";
    }

    /**
     * 设置删除中(true)/删除(false)....
     */
    public void setDeleteState(boolean isDeleting) {
        if (isDeleting) {
            deleteButton.setText(R.string.myfavorite_deleting);
        } else {
            deleteButton.setText(R.string.myfavorite_delte);
        }
    }

    // 按日期分组，标记每项在组内的位置: 1 顶部, 2 底部, 3 中间, 4 单独一项
    private void updateItemLocations(List<FavoriteItem> items) {
        StringBuffer sb = new StringBuffer();
        Map<String, List<FavoriteItem>> groups = new HashMap<String, List<FavoriteItem>>();
        // Items join groups in list order, so each group keeps the list's relative order, and
        // same-day items that are not adjacent still share a group. For example, dates [5th, 5th,
        // 4th, 5th] give the 5th group items 0, 1, 3 with locations 1, 3, 2, and item 2 gets 4.
        for (int i = 0, n = items.size(); i < n; i++) {
            FavoriteItem item = items.get(i);
            String groupId;
            Date date = new Date(item.time);
            groupId = dateFormat.format(date);
            List<FavoriteItem> group = groups.get(groupId);
            if (group == null) {
                group = new ArrayList<FavoriteItem>();
                groups.put(groupId, group);
                DLog.info("Aston", "------------------");
            }

            DLog.debug("Aston", "fav GroupID：" + groupId + (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)) + "time:" + Long.valueOf(item.time) + item.title);

            group.add(item);
            sb.delete(0, sb.length());
        }

        // Groups are independent of one another, so the HashMap's iteration order does not affect
        // the result.
        for (Map.Entry<String, List<FavoriteItem>> entry : groups.entrySet()) {
            List<FavoriteItem> group = entry.getValue();
            if (group == null || group.isEmpty())
                continue;
            // One item gets location 4, two get top then bottom, and larger groups get top,
            // middles, then bottom.
            if (group.size() == 1) {
                group.get(0).location = 4;
            } else if (group.size() == 2) {
                group.get(0).location = 1;
                group.get(1).location = 2;
            } else {
                for (int i = 0; i < group.size(); i++) {
                    FavoriteItem item = group.get(i);
                    if (i == 0) {
                        item.location = 1;
                    } else if (i == group.size() - 1) {
                        item.location = 2;
                    } else {
                        item.location = 3;
                    }
                }
            }
        }

    }

}
