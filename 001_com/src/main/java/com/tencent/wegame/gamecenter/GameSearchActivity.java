/*
 * Searches games as the user types and shows paged results in a list. Each edit restarts a 500 ms
 * timer on the main looper. When the timer fires, searchRunnable resets paging and either clears
 * the list for a blank keyword or calls requestSearch for the first page. Scrolling to the end
 * calls requestSearch again with the nextIndex from the previous response, and handleSuccess then
 * either replaces or appends rows. Responses whose keyword no longer matches the edit box are
 * dropped, so a slow reply cannot overwrite newer results.
 */
package com.tencent.wegame.gamecenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.WGEmptyView;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.NetworkStateUtils;
import com.tencent.wegame.framework.app.activity.StatusBarHelper;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.gamecenter.protocol.GameSearchProtocol;
import com.tencent.wegame.gamecenter.protocol.pb.GameSimpleInfo;

import java.util.ArrayList;
import java.util.List;

public class GameSearchActivity extends WGActivity implements View.OnClickListener {

    /**
     * Paging cursor sent with each request. It is 0 for a fresh search and otherwise the
     * next_index of the last accepted response.
     */
    private int nextIndex;
    private WGEmptyView emptyView;
    private EditText searchEdit;
    private RecyclerView recyclerView;
    private GameSearchAdapter adapter;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            scheduleSearch();
        }
    };

    /**
     * Runs once typing has paused for the delay set in scheduleSearch.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            nextIndex = 0;
            // A keyword of only spaces counts as empty here, although requestSearch sends the
            // untrimmed text.
            if (TextUtils.isEmpty(getKeyword())) {
                adapter.setNewData(null);
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(View.GONE);
                return;
            }
            requestSearch(true);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar placeholder is shown only on KitKat or later.
        if (StatusBarHelper.isKitKatOrLater()) {
            findViewById(R.id.nav_status_bar).setVisibility(View.VISIBLE);
        }

        // The empty view is set to the no-data mode and kept hidden until a first-page response is
        // accepted, so it does not appear before any search has run.
        emptyView = new WGEmptyView(this);
        emptyView.setLoadingRes(WGEmptyView.WGEmptyMode.WGEmptyMode_NODATA.getValue(),
                R.drawable.empty_list_no_data);
        emptyView.setLoadingString(WGEmptyView.WGEmptyMode.WGEmptyMode_NODATA.getValue(),
                getResources().getString(R.string.game_search_no_data));
        emptyView.updateViewMode(WGEmptyView.WGEmptyMode.WGEmptyMode_NODATA.getValue());
        emptyView.setVisibility(View.GONE);

        findViewById(R.id.tv_cancel).setOnClickListener(this);

        searchEdit = findViewById(R.id.et_search);
        searchEdit.addTextChangedListener(textWatcher);

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new GameSearchAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        // Load-more always requests with refresh false, continuing from nextIndex.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestSearch(false);
            }
        }, recyclerView);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finish();
        }
    }

    private void scheduleSearch() {
        // Removing the callback first keeps at most one search pending. Typing three characters
        // within 500 ms therefore sends a single request, for the final text.
        MainLooper.getInstance().removeCallbacks(searchRunnable);
        MainLooper.getInstance().postDelayed(searchRunnable, 500);
    }

    @Override
    public void onDestroy() {
        // Drops a pending search so it cannot run after the activity is destroyed.
        MainLooper.getInstance().removeCallbacks(searchRunnable);
        super.onDestroy();
    }

    private void requestSearch(final boolean refresh) {
        // Captured once so handleSuccess can compare it with the edit box when the reply arrives.
        final String keyword = searchEdit.getText().toString();
        GameSearchProtocol.Param param = new GameSearchProtocol.Param(keyword, nextIndex);
        new GameSearchProtocol().postReq(false, param, new ProtocolCallback<GameSearchProtocol.Result>() {
            @Override
            public void onFail(int errorCode, String errorMsg, GameSearchProtocol.Result protoRsp) {
                handleFailure(errorCode, errorMsg, protoRsp);
            }

            @Override
            public void onSuccess(GameSearchProtocol.Result protoRsp) {
                handleSuccess(protoRsp);
            }

            public void handleSuccess(GameSearchProtocol.Result protoRsp) {
                // If the text was edited while the request was in flight, this reply is ignored,
                // including its next_index.
                String key = searchEdit.getText().toString();
                if (!TextUtils.equals(keyword, key)) {
                    return;
                }
                if (refresh) {
                    // Runs after the staleness check, so a discarded response leaves the empty
                    // view as it is.
                    emptyView.setVisibility(View.VISIBLE);
                }

                adapter.setKeyword(key);
                List<GameSimpleInfo> temp = new ArrayList<>();
                if (!CollectionUtils.isEmpty(protoRsp.game_info_list)) {
                    temp.addAll(protoRsp.game_info_list);
                }
                // A fresh search replaces the list; load-more appends to it.
                if (refresh) {
                    adapter.replaceData(temp);
                } else {
                    adapter.addData(temp);
                }

                nextIndex = protoRsp.next_index;
                // More pages exist only when the server returns a positive next_index and this
                // page had games. An empty page ends paging even if next_index is positive.
                // loadMoreEnd stops load-more, while loadMoreComplete lets the next scroll to the
                // end trigger another load.
                boolean hasMore = protoRsp.next_index > 0 && !CollectionUtils.isEmpty(protoRsp.game_info_list);
                if (!hasMore) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.setEnableLoadMore(hasMore);
            }

            public void handleFailure(int errorCode, String errorMsg, GameSearchProtocol.Result protoRsp) {
                // Marks the load-more attempt as failed. The toast appears only when the device
                // has no network; other errors show nothing.
                adapter.loadMoreFail();
                if (!NetworkStateUtils.isNetworkAvailable(GameSearchActivity.this)) {
                    WGToast.showNetworkErrorToast(GameSearchActivity.this);
                }
            }
        });
    }

    private String getKeyword() {
        return searchEdit.getText().toString().trim();

    }
}
