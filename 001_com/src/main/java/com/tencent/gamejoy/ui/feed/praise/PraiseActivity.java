/*
 * Shows, in a grid, the users who praised one feed, loading them page by page. onCreate reads the
 * feed id and praise count from the intent and calls onInviteDismissed, which sends a
 * FeedPraiseRequest; PraiseHandler appends each page to the adapter and re-enables loading.
 * Further pages are requested by calling onInviteDismissed again. onNotify takes praiser lists
 * from events and submits a LoadPraisersJob.
 */
package com.tencent.gamejoy.ui.feed.praise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.GridView;

import com.tencent.component.event.Event;
import com.tencent.component.event.Observer;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.ui.widget.ExtendEditText;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.protocol.business.FeedPraiseRequest;
import com.tencent.gamejoy.ui.base.TActivity;

import java.util.ArrayList;
import java.util.List;

public class PraiseActivity extends TActivity implements
        TextWatcher, View.OnClickListener, Observer {


    /**
     * Package-visible so PraiseHandler can fill it with each page.
     */
    PraiseGridViewAdapter adapter;
    private GridView gridView;
    /**
     * Shared with PraiseHandler, which re-enables loading on it after each reply; created on the
     * first load.
     */
    FeedPraiseRequest praiseRequest;
    private ExtendEditText searchInput;
    private Handler handler = new PraiseHandler(this);
    private long feedId;
    /**
     * Written by onNotify and declared volatile so a thread-pool job sees the latest list.
     */
    private volatile List praisers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise_grid);
        // Without extras, feedId stays 0 and a fixed title is used; with extras, the title starts
        // with the praise count, and Bundle.getLong and getInt give 0 for missing keys.
        Bundle extars = getIntent().getExtras();
        if (null != extars) {
            this.feedId = extars.getLong("FEEDID");
            int praiseCount = extars.getInt("PRAISECOUNT");
            setTitleText(praiseCount + "人已赞");
        } else {
            setTitleText("我的赞");
        }

        this.gridView = (GridView) findViewById(R.id.feed_praise_grid);
        this.adapter = new PraiseGridViewAdapter();
        this.gridView.setAdapter(adapter);
        this.gridView.setOnItemClickListener(new PraiseItemClickListener(this));
        this.gridView.setOnScrollListener(new PraiseScrollListener(this));

        onInviteDismissed();
    }

    @Override
    public boolean hasTitlebar() {
        return true;
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    public void onNotify(Event event) {
        // Only events whose source is named friend and whose what is 2 are handled; params[0] must
        // be an ArrayList.
        if (!"friend".equals(event.source.name)) {
            return;
        }

        switch (event.what) {
            case 2: {

                Object[] params = (Object[]) event.params;
                Object param = params[0];
                this.praisers = (ArrayList) param;

                ThreadPool.getInstance().submit(new LoadPraisersJob(this));
                break;
            }

        }

    }

     /**
      * FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an Activity.
      */
     public static void start(Context context, long feedId, int praiseCount) {
        Intent intent = new Intent(context, PraiseActivity.class);
        Bundle extrars = new Bundle();
        extrars.putLong("FEEDID", feedId);
        extrars.putInt("PRAISECOUNT", praiseCount);
        intent.putExtras(extrars);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends one page request at a time: it needs a next page and canLoadMore, and it clears
     * canLoadMore before sending, so repeated calls are skipped until PraiseHandler gets either
     * reply and sets it back.
     */
    final void onInviteDismissed() {
        if (this.praiseRequest == null ) {
            this.praiseRequest = new FeedPraiseRequest(handler, feedId);
        }

        if (this.praiseRequest.getHasNextPage() && this.praiseRequest.getCanLoadMore()) {
            this.praiseRequest.setCanLoadMore(false);
            this.showLoading();
            GameJoyProtocolManager.getInstance().sendRequest(this.praiseRequest);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.friend_search_bar_clear:
                this.searchInput.setText("");
                break;


        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
