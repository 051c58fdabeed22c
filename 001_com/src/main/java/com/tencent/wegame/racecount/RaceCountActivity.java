/*
 * A bottom-anchored page showing one race result. launch encodes the game fields as query
 * parameters of a URI built from the app page scheme and the race-count host, then starts a view
 * intent for it. onCreate parses those parameters back into a DeviceStatusItemData and finishes if
 * the game id is missing. Otherwise it hosts a RaceCountFragment whose arguments carry that data,
 * the row factory and the proxy class. The page reports a show event, closes on a touch above the
 * first list row, and can share a snapshot of the list.
 */
package com.tencent.wegame.racecount;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import com.tencent.common.log.TLog;
import com.tencent.dslist.core.BaseItemListFragment;
import com.tencent.dsutils.misc.IntentUtils;
import com.tencent.localdslist.DSPullToRefreshListView;
import com.tencent.wegame.common.sharex.ShareDialog;
import com.tencent.wegame.common.sharex.ShareType;
import com.tencent.wegame.common.utils.NumberUtils;
import com.tencent.wegame.common.utils.StringUtils;
import com.tencent.wegame.common.utils.ViewSnapshotUtils;
import com.tencent.wegame.common.utils.inject.InjectUtil;
import com.tencent.wegame.common.wglist.WGItemListFragment;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.race_count.R;
import com.tencent.wegame.racecount.item.DeviceStatusItemData;
import com.tencent.wegame.racecount.protocol.RaceCountProxy;

import java.util.ArrayList;

public class RaceCountActivity extends WGActivity {

    /**
     * Log tag, e.g. "race_count|RaceCountActivity".
     */
    private static final String TAG = String.format("%s|%s", "race_count", "RaceCountActivity");

    /**
     * Set by parseIntent from the launch URI and read by createFragment and the page-show report;
     * onCreate only reaches those when parsing set it.
     */
    private DeviceStatusItemData deviceStatusItemData;

    /**
     * Any exception while building the URI or starting the activity is logged and swallowed, so
     * callers get no failure signal.
     */
    public static void launch(Context ctx, long game_id, String game_packname, String game_name, long game_start_time, String data_count, int refused_count) {
        try {
            TLog.i(TAG, "start launch context=" + ctx);

            String intentStr = buildIntentString(ctx, game_id, game_packname, game_name, game_start_time, data_count, refused_count);

            ctx.startActivity(IntentUtils.createViewIntent(ctx, intentStr));
            TLog.i(TAG, "end launch");
        } catch (Exception e) {
            TLog.printStackTrace(e);
            e.printStackTrace();
        }
    }

    /**
     * Builds the same URI as the other launch, with fields read from an existing item; a null item
     * throws inside the try and is only printed.
     */
    public static void launch(Context ctx, DeviceStatusItemData deviceStatusItemData) {
        try {
            String intentStr = buildIntentString(ctx, deviceStatusItemData.getGameId(),
                    deviceStatusItemData.getGamePackageName(),
                    deviceStatusItemData.getGameName(),
                    deviceStatusItemData.getGameStartTime(),
                    deviceStatusItemData.getDataCount(),
                    deviceStatusItemData.getTelephoneRefusedCount());
            ctx.startActivity(IntentUtils.createViewIntent(ctx, intentStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String buildIntentString(Context ctx, long game_id, String game_packname, String game_name, long game_start_time, String data_count, int refused_count) {
        TLog.i(TAG, "start makeIntentString context=" + ctx);

        Uri.Builder builder = new Uri.Builder();
        builder.scheme(ctx.getString(R.string.app_page_scheme))
                .authority(ctx.getString(R.string.host_race_count))
                .appendQueryParameter("game_id", String.valueOf(game_id))
                .appendQueryParameter("game_packname", StringUtils.safeStr(game_packname))
                .appendQueryParameter("game_name", StringUtils.safeStr(game_name))
                .appendQueryParameter("game_start_time", String.valueOf(game_start_time))
                .appendQueryParameter("data_count", StringUtils.safeStr(data_count))
                .appendQueryParameter("refused_count", String.valueOf(refused_count));
        return builder.build().toString();
    }

    private boolean parseIntent() {
        boolean parsed = false;
        try {
            Intent intent = getIntent();
            if (intent == null) return parsed;

            Uri data = intent.getData();
            if (data == null) return parsed;

            // Long.MIN_VALUE marks a missing or unparsable game_id; the page then has nothing to
            // show and parsed stays false.
            long game_id = NumberUtils.parseLong(data.getQueryParameter("game_id"), Long.MIN_VALUE);
            if (game_id == Long.MIN_VALUE) return parsed;

            // The user id comes from the current session, not from the URI; missing start time or
            // refused count default to 0 rather than failing the parse.
            deviceStatusItemData = DeviceStatusItemData.newBuilder().
                    withUserId(StringUtils.safeStr(WGServiceManager.getService(SessionServiceProtocol.class).getUserName())).
                    withGameId(game_id).
                    withGamePackageName(StringUtils.safeStr(data.getQueryParameter("game_packname"))).
                    withGameName(StringUtils.safeStr(data.getQueryParameter("game_name"))).
                    withGameStartTime(NumberUtils.parseLong(data.getQueryParameter("game_start_time"), 0L)).
                    withDataCount(StringUtils.safeStr(data.getQueryParameter("data_count"))).
                    withTelephoneRefusedCount(NumberUtils.parseInt(data.getQueryParameter("refused_count"), 0)).
                    build();

            TLog.i(TAG, String.format("[parseIntent] deviceStatusItemData=%s", deviceStatusItemData));
            parsed = true;
        } catch (Exception e) {
            TLog.printStackTrace(e);
            e.printStackTrace();
        }
        return parsed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TLog.i(TAG, "start onCreate");

        // Sets the slide animations for entering this page.
        overridePendingTransition(R.anim.race_count_slide_in_from_bottom, R.anim.race_count_slide_out_from_bottom);

        // Stretches the window to the full display width and anchors it to the bottom edge.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = getResources().getDisplayMetrics().widthPixels;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);

        boolean parsed = parseIntent();
        TLog.i(TAG, String.format("[onCreate] parseIntent=%s", parsed));
        // Without a parsed item there is nothing to build the fragment from, so the page closes
        // before any view setup or report.
        if (!parsed) {
            finish();
        } else {
            initViews(getWindow().getDecorView());
            ReportHelper.reportPageShow(this, deviceStatusItemData);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Applies the same animation pair to the transition that follows pausing.
        overridePendingTransition(R.anim.race_count_slide_in_from_bottom, R.anim.race_count_slide_out_from_bottom);
    }

    @Override
    protected int getLayoutId() {
        // Layout holding the _fragment_container_ that replaceFragment fills.
        return R.layout.activity_fragment_container;
    }

    private void initViews(View v) {
        // Views are injected before the fragment is added into them.
        InjectUtil.injectViews(this, v);
        replaceFragment();
    }

    private void replaceFragment() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            Fragment fragment = createFragment();
            transaction.replace(R.id._fragment_container_, fragment);
            // commitAllowingStateLoss lets the commit go through even after state has been saved;
            // any failure is only printed.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nests bundles. fragmentArgs holds the item data under device_status and travels inside
     * itemListArgs, alongside the layout, row factory and RaceCountProxy class the list fragment
     * uses to load and render rows.
     */
    private Fragment createFragment() {
        Bundle fragmentArgs = new Bundle();
        RaceCountCommon.putStatusItemData(fragmentArgs, deviceStatusItemData);

        Bundle itemListArgs = new Bundle();
        BaseItemListFragment.fillArgs(itemListArgs, R.layout.fragment_race_count,
                RaceCountItemBuilder.createFactory(),
                RaceCountProxy.class, fragmentArgs);

        RaceCountFragment fragment = new RaceCountFragment();
        fragment.setArguments(itemListArgs);

        return fragment;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch above the first list item closes the page
        if (MotionEvent.ACTION_DOWN == ev.getAction()) {
            // Only acts when a ListView holds focus, which RaceCountFragment requests after each
            // pull-mode update.
            View view = getCurrentFocus();
            if (view instanceof ListView) {
                View topView = ((ListView) view).getChildAt(0);
                if (topView != null) {
                    int[] location = new int[2];
                    topView.getLocationOnScreen(location);
                    // Both values are screen coordinates. With the first row's top at y=600, a
                    // touch at rawY=400 finishes the page; the event is still dispatched
                    // afterwards.
                    if (location[1] > ev.getRawY()) {
                        finish();
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Each click snapshots the list view, saves the bitmap locally and, only if a path came back,
     * opens the share dialog with five targets.
     */
    public void showRightShareButton() {
        View rightButton = addRightBarButton(R.drawable.common_share_icon);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareDialog shareDialog = new ShareDialog(RaceCountActivity.this);
                Bitmap bitmap = ViewSnapshotUtils.viewSnapshot(RaceCountActivity.this.findViewById(R.id._list_view_));
                String path = ViewSnapshotUtils.saveBitmapLocal(RaceCountActivity.this, bitmap);
                if (!TextUtils.isEmpty(path)) {
                    shareDialog.setImageShareParams(new ArrayList<ShareType>() {{
                        add(ShareType.SHARE_TYPE_WX_FRIEND);
                        add(ShareType.SHARE_TYPE_WX_PYQ);
                        add(ShareType.SHARE_TYPE_QQ);
                        add(ShareType.SHARE_TYPE_QZONE);
                        add(ShareType.SHARE_TYPE_COPY);
                    }}, path);
                    shareDialog.show();
                }
            }
        });
    }

    /**
     * List fragment for this page; after each pull-mode change it turns off the refresh indicator
     * and moves focus to the inner list.
     */
    public static class RaceCountFragment extends WGItemListFragment {
        @Override
        protected void initView(View view) {
            super.initView(view);
        }

        @Override
        protected void updatePullMode(int pullMode, String from) {
            super.updatePullMode(pullMode, from);
            // Clears any refreshing state left by the pull-mode change.
            adapterView.setRefreshing(false);

            // Runs later on the view's message queue; isDestroyed_ skips the focus work if the
            // fragment was torn down meanwhile.
            adapterView.getDSView().post(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroyed_()) {
                        DSPullToRefreshListView pullToRefreshListView = (DSPullToRefreshListView) adapterView;
                        pullToRefreshListView.getListView().requestFocus();
                        pullToRefreshListView.getListView().requestFocusFromTouch();
                        // Blocking descendant focus keeps focus on the list itself rather than its
                        // rows, which dispatchTouchEvent relies on through getCurrentFocus.
                        pullToRefreshListView.getListView().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    }
                }
            });
        }
    }
}
