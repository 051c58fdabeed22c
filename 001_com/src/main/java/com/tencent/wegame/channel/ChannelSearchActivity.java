/*
 * Lets the user search channels by text and then either open the chosen channel's chat or, when
 * launched with share data, confirm sending that data to it. Each edit restarts a 500 ms delay on
 * the main looper. When the delay ends, the search resets nextIdx, queries ChannelSearchProtocol
 * and builds title, channel and divider rows for ChannelSearchAdapter. The nextIdx returned by
 * each page is the cursor for the next request, which loadMoreResults makes once the footer has
 * been tapped. Responses whose search text no longer matches the input are dropped, and a
 * LAUNCH_CHAT_SUCCESS_EVENT closes the screen only in share mode.
 */
package com.tencent.wegame.channel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.channel.protocol.ChannelSearchProtocol;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.eventbus.TopicSubscribe;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.sharex.ShareData;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.WGEmptyView;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.NetworkStateUtils;
import com.tencent.wegame.framework.app.activity.StatusBarHelper;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.util.ActivityOpenHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelSearchActivity extends WGActivity implements View.OnClickListener {
    private EditText searchInput;
    private WGEmptyView emptyView;
    private RecyclerView recyclerView;
    /**
     * Paging cursor taken from the last successful response; it is reset to empty at the start of
     * each new search and sent with every request.
     */
    private String nextIdx;
    /**
     * Content passed in through the launch bundle; when it is non-null, tapping a channel asks to
     * share instead of opening its chat.
     */
    private ShareData shareData = null;

    private ChannelSearchAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status-bar placeholder view is shown only when StatusBarHelper reports KitKat or
        // later.
        if (StatusBarHelper.isKitKatOrLater()) {
            findViewById(R.id.nav_status_bar).setVisibility(View.VISIBLE);
        }

        // The empty view is fixed in no-data mode and stays hidden until a search response
        // arrives, so an untouched input shows nothing at all.
        emptyView = new WGEmptyView(this);
        emptyView.setLoadingRes(WGEmptyView.WGEmptyMode.WGEmptyMode_NODATA.getValue(), R.drawable.empty_list_no_data);
        emptyView.setLoadingString(WGEmptyView.WGEmptyMode.WGEmptyMode_NODATA.getValue(), getResources().getString(R.string.channel_search_no_data));
        emptyView.updateViewMode(WGEmptyView.WGEmptyMode.WGEmptyMode_NODATA.getValue());
        emptyView.setVisibility(View.GONE);

        findViewById(R.id.tv_cancel).setOnClickListener(this);

        searchInput = (EditText) findViewById(R.id.et_search);
        searchInput.addTextChangedListener(searchTextWatcher);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChannelSearchAdapter(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only type 3 rows carry a ChannelBean; tapping a title (1) or divider (2) row
                // does nothing.
                SearchMultipleItem data = (SearchMultipleItem) adapter.getItem(position);

                if (data != null) {
                    if (data.itemType == 3) {
                        if (data.channelBean != null) {

                            if (shareData != null) {

                                // Final copy so the dialog's click listeners can read the chosen
                                // channel.
                                final SearchMultipleItem item = data;

                                // Type 1 puts the shared data in the dialog's message slot and
                                // type 2 in the slot before it. Type 3 needs an ArrayList and
                                // shows only its element count in the title. Any other type shows
                                // no dialog.
                                if (shareData.type == 1) {

                                    View tvMessage = WGDialogHelper.showSelectDialogWithImg(ChannelSearchActivity.this,
                                            ContextHolder.getApplicationContext().getString(R.string.share_to),
                                            data.channelBean.channel_name,
                                            "",
                                            shareData.data + "",
                                            ContextHolder.getApplicationContext().getString(R.string.cancel),
                                            ContextHolder.getApplicationContext().getString(R.string.send),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                                        // Only the positive (send) button starts the share;
                                                        // cancel just closes the dialog.
                                                        ActivityOpenHelper.openVoiceChatShare(ChannelSearchActivity.this, item.channelBean.channel_id, shareData);
                                                    }
                                                }
                                            }).findViewById(R.id.tv_message);

                                    // The message is capped at two lines. It is colored C5_GJ when
                                    // the data matches a web URL and C2_GJ otherwise, at the same
                                    // T4_GJ size in both cases.
                                    if (tvMessage instanceof TextView) {
                                        TextView tv_message = (TextView)tvMessage;
                                        tv_message.setMaxLines(2);
                                        tvMessage.setBackgroundColor(ContextHolder.getApplicationContext().getResources().getColor(R.color.textbg_GJ));
                                        if (Patterns.WEB_URL.matcher(shareData.data + "").matches()) {
                                            tv_message.setTextColor(ContextHolder.getApplicationContext().getResources().getColor(R.color.C5_GJ));
                                            tv_message.setTextSize(TypedValue.COMPLEX_UNIT_PX, ContextHolder.getApplicationContext().getResources().getDimension(R.dimen.T4_GJ));
                                        } else {
                                            tv_message.setTextColor(ContextHolder.getApplicationContext().getResources().getColor(R.color.C2_GJ));
                                            tv_message.setTextSize(TypedValue.COMPLEX_UNIT_PX, ContextHolder.getApplicationContext().getResources().getDimension(R.dimen.T4_GJ));
                                        }
                                    }
                                } else if (shareData.type == 2) {
                                    WGDialogHelper.showSelectDialogWithImg(ChannelSearchActivity.this,
                                            ContextHolder.getApplicationContext().getString(R.string.share_to),
                                            data.channelBean.channel_name + "",
                                            shareData.data + "",
                                            "",
                                            ContextHolder.getApplicationContext().getString(R.string.cancel),
                                            ContextHolder.getApplicationContext().getString(R.string.send),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                                        ActivityOpenHelper.openVoiceChatShare(ChannelSearchActivity.this, item.channelBean.channel_id, shareData);
                                                    }
                                                }
                                            });
                                } else if (shareData.type == 3 && shareData.data instanceof ArrayList) {
                                    WGDialogHelper.showSelectDialogWithImg(ChannelSearchActivity.this,
                                            ContextHolder.getApplicationContext().getString(R.string.share_img_to, ((ArrayList) shareData.data).size()),
                                            data.channelBean.channel_name + "",
                                            "",
                                            "",
                                            ContextHolder.getApplicationContext().getString(R.string.cancel),
                                            ContextHolder.getApplicationContext().getString(R.string.send),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                                        ActivityOpenHelper.openVoiceChatShare(ChannelSearchActivity.this, item.channelBean.channel_id, shareData);
                                                    }
                                                }
                                            });
                                }

                            } else {
                                // Without share data, the tap opens the channel's chat directly.
                                ActivityOpenHelper.openChatLauncherDefault(ChannelSearchActivity.this, data.channelBean.channel_id);
                            }

                        }
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);

        // Share mode is switched on only by a ShareData stored under KEY_VOICECHAT_SHARE_DATA; a
        // missing bundle or a value of another type leaves shareData null.
        Bundle bundle = getIntent().getBundleExtra("KEY_OPENACTIVITY_BUNDLE");
        if (bundle != null) {
            Serializable object = bundle.getSerializable("KEY_VOICECHAT_SHARE_DATA");
            if (object instanceof ShareData) {
                shareData = (ShareData)object;
            }
        }

        // Registering lets onLaunchChatSuccess receive topic events; onDestroy unregisters it.
        WGEventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            finish();
        }
    }

    /**
     * Only afterTextChanged acts; the other two callbacks exist because the interface requires
     * them.
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every change, including clearing the text, goes through the debounce.
            scheduleSearch();
        }
    };

    // Debounces typing: the search runs 500 ms after the last change
    private void scheduleSearch() {
        // Removing the pending run first turns a burst of keystrokes into one request. For
        // example, three letters typed 200 ms apart send only the text present 500 ms after the
        // third.
        MainLooper.getInstance().removeCallbacks(searchRunnable);
        MainLooper.getInstance().postDelayed(searchRunnable, 500);
    }

    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // A new query always starts from the first page.
            nextIdx = "";
            final String searchText = getSearchText();

            // Blank or all-space input clears the list and hides the empty view without sending a
            // request.
            if (TextUtils.isEmpty(searchText)) {
                adapter.setNewData(null);
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(View.GONE);
                return;
            }

            // nextIdx is always empty at this point, so the request asks for the first page.
            ChannelSearchProtocol.Param param = new ChannelSearchProtocol.Param(searchText, nextIdx);
            ChannelSearchProtocol protocol = new ChannelSearchProtocol();
            protocol.postReq(false, param, new ProtocolCallback<ChannelSearchProtocol.Result>() {
                @Override
                public void onSuccess(ChannelSearchProtocol.Result result) {

                    String currentText = getSearchText();

                    // Ignore results for text that has changed meanwhile
                    if (!TextUtils.equals(searchText, currentText)) {
                        return;
                    }

                    // Showing the empty view only here means the no-data hint appears only for a
                    // real search; when rows exist, the adapter shows them instead.
                    emptyView.setVisibility(View.VISIBLE);

                    List<SearchMultipleItem> items = buildResultItems(result, searchText);
                    adapter.setNewData(items);
                    // Automatic load-more stays off until the footer is tapped.
                    adapter.setEnableLoadMore(false);

                    // Stored before the footer logic so that a tapped footer loads the page after
                    // this one.
                    nextIdx = result.next_idx;
                    // A footer is added when more pages exist and none is shown yet, and removed
                    // when is_finish is 1. The child-count check keeps repeated searches from
                    // stacking a second footer.
                    if (result.is_finish == 0 && (adapter.getFooterLayout() == null || adapter.getFooterLayout().getChildCount() == 0)) {
                        adapter.addFooterView(createFooterView());
                    } else if (result.is_finish == 1 && adapter.getFooterLayout() != null) {
                        adapter.removeAllFooterView();
                    }
                }

                @Override
                public void onFail(int code, String message, ChannelSearchProtocol.Result result) {
                    // On failure the list keeps its current rows; a toast appears only when the
                    // device reports no network.
                    adapter.loadMoreFail();
                    if (!NetworkStateUtils.isNetworkAvailable(ChannelSearchActivity.this)) {
                        WGToast.showNetworkErrorToast(ChannelSearchActivity.this);
                    }
                }
            });
        }
    };

    /**
     * Builds the tap-to-load footer. Tapping it removes the footer and registers a load-more
     * listener, which calls loadMoreResults as the list nears its end.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_search_footer, null);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.removeAllFooterView();
                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        loadMoreResults();
                    }
                }, recyclerView);
            }
        });
        return footerView;
    }

    /**
     * Fetches the page after nextIdx. Like the first page, it sends and compares the trimmed
     * input.
     */
    private void loadMoreResults() {
        final String searchText = getSearchText();
        ChannelSearchProtocol.Param param = new ChannelSearchProtocol.Param(searchText, nextIdx);
        ChannelSearchProtocol protocol = new ChannelSearchProtocol();
        protocol.postReq(false, param, new ProtocolCallback<ChannelSearchProtocol.Result>() {
            @Override
            public void onSuccess(ChannelSearchProtocol.Result result) {
                String currentText = getSearchText();
                if (!TextUtils.equals(searchText, currentText)) {
                    return;
                }

                // Later pages append only name matches and add no title row; id matches appear
                // only on the first page.
                List<SearchMultipleItem> items = buildNameMatchItems(result.name_match_list, searchText, false);
                adapter.addData(items);
                nextIdx = result.next_idx;
                // Paging ends when the server reports it is finished or returns an empty page, so
                // the adapter stops asking for more.
                if (result.is_finish == 1 || items.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFail(int code, String message, ChannelSearchProtocol.Result result) {
                adapter.loadMoreFail();
                if (!NetworkStateUtils.isNetworkAvailable(ChannelSearchActivity.this)) {
                    WGToast.showNetworkErrorToast(ChannelSearchActivity.this);
                }
            }
        });
    }

    /**
     * First-page row order is the id-match block followed by the name-match block.
     */
    private List<SearchMultipleItem> buildResultItems(ChannelSearchProtocol.Result result, String searchText) {
        List<SearchMultipleItem> items = new ArrayList<>();

        items.addAll(buildIdMatchItems(result.id_match_list, searchText));
        items.addAll(buildNameMatchItems(result.name_match_list, searchText, true));

        return items;
    }

    private List<SearchMultipleItem> buildIdMatchItems(List<ChannelBean> idMatchList, String searchText) {
        List<SearchMultipleItem> items = new ArrayList<>();

        // Only the first id match is shown, between a title row containing the search text and a
        // trailing divider. A list of two channels therefore yields three rows.
        if (idMatchList != null && idMatchList.size() != 0) {
            String title = getResources().getString(R.string.search_id_result, searchText);
            items.add(new SearchMultipleItem(1, title));
            items.add(new SearchMultipleItem(3, idMatchList.get(0)));
            items.add(new SearchMultipleItem(2));
        }

        return items;
    }

    /**
     * Null or empty input yields an empty list with no title, so a page without name matches adds
     * nothing.
     */
    private List<SearchMultipleItem> buildNameMatchItems(List<ChannelBean> nameMatchList, String searchText, boolean addTitle) {
        List<SearchMultipleItem> items = new ArrayList<>();

        if (nameMatchList == null || nameMatchList.size() == 0) {
            return items;
        }

        if (addTitle) {
            String title = getResources().getString(R.string.search_name_result, searchText);
            items.add(new SearchMultipleItem(1, title));
        }

        for (int i = 0; i < nameMatchList.size(); i++) {
            items.add(new SearchMultipleItem(3, nameMatchList.get(i)));
        }

        return items;
    }

    private String getSearchText() {
        // Trimming makes "  abc " and "abc" the same query, and they compare equal in the
        // staleness checks.
        return searchInput.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        // Dropping the pending debounce run keeps a search from starting after the screen is gone.
        MainLooper.getInstance().removeCallbacks(searchRunnable);
        WGEventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @TopicSubscribe(topic = "LAUNCH_CHAT_SUCCESS_EVENT")
    public void onLaunchChatSuccess(Object param) {
        // Outside share mode the event is ignored and the search screen stays open.
        if (shareData != null) {
            finish();
        }
    }
}
