/*
 * Shows a scanning dialog that plays a radar animation while it requests the list of scanned
 * games, then swaps the animation for a pull-up-to-load-more list of the results. onCreate wires
 * the views and starts three timers: the layout appears after 300 ms, the scan request goes out
 * after 500 ms and sets isRequesting, and a check at 1000 ms shows the error view if isRequesting
 * is still true. Responses arrive through EventCenter as onNotify events. A first response seen
 * while requesting is posted to the main-looper handler as message 101. That plays the exit
 * animation, which clears isRequesting and fills the list. The static currentDialog holds one
 * shared instance that show() reuses until the window detaches.
 */
package com.tencent.gamejoy.ui.scan;

import GameLogic.TScanGameItem;
import GameLogic.TScanGameRsp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshListView;
import com.tencent.component.utils.WeakHandler;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.report.ReportManager;
import com.tencent.gamejoy.business.scan.ScanGameManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.radar.CirclesView;
import com.tencent.gamejoy.ui.global.widget.radar.RadarViewManager;

import java.util.ArrayList;

/**
 *
 * 扫描游戏的对话框：先展示雷达扫描动画，再展示扫出来的游戏列表
 */
public class ScanGameActListDialog extends Dialog implements Observer,
        PullToRefreshBase.OnRefreshListener2<ListView> {
    //整个对话框（缩放动画）的context
    Context context;
    //对话框对应的view
    private View contentLayout;
    //顶部view
    private View topView;
    //关闭按钮
    private View closeView;
    //游戏列表
    PullToRefreshListView listView;
    /**
     * Inflated lazily by the first showEmptyView call; emptyView then caches the result.
     */
    private ViewStub emptyViewStub;
    //空view：需要手动管理显示和隐藏
    private View emptyView;
    //数据
    private ArrayList<TScanGameItem> gameItems = new ArrayList<TScanGameItem>();

    //对话框（缩放动画）宽，
    private static int dialogWidth = 274;
    //对话框（缩放动画）高，
    private static int dialogHeight = 384;
    /**
     * Cleared when the exit animation ends.
     */
    public static boolean isDialogShowing = false;
    /**
     * One dialog shared by all show() calls; onDetachedFromWindow sets it back to null, so the
     * next show() builds a new one.
     */
    private static ScanGameActListDialog currentDialog = null;
    private static void setCurrentDialog(ScanGameActListDialog dialog){
        currentDialog = dialog;
    }


    private LinearLayout closeArea = null;

    /**
     * A null context does nothing. With no current dialog a new one is built that ignores touches
     * outside it. A hidden one is shown again, and one already showing is left alone.
     */
    public static void show(Context context) {
        if(context != null){
            if (currentDialog == null) {
                LogUtil.d(logTag, "showScanGameDialog mScanGameActListDialog is null");
                currentDialog = new ScanGameActListDialog(context);
                currentDialog.setCanceledOnTouchOutside(false);
                currentDialog.show();
            } else {
                if (!currentDialog.isShowing()) {
                    LogUtil.d(logTag, "showScanGameDialog mScanGameActListDialog is not null and now show");
                    currentDialog.show();
                } else {
                    LogUtil.d(logTag, "showScanGameDialog mScanGameActListDialog isShowing");
                }
            }
        }
    }

    /**
     * Makes the window full width and anchors it at the top centre, with its own enter and exit
     * animation style.
     */
    private ScanGameActListDialog(Context context, int dialogWidth, int dialogHeight, int layoutId, int styleId) {
        super(context, styleId);
        setContentView(layoutId);
        Window window = getWindow();
        window.setWindowAnimations(R.style.style_dialog_animation2);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is WindowManager.LayoutParams.MATCH_PARENT.
        attributes.width = -1;
        attributes.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;
        window.setAttributes(attributes);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.d(logTag, "scan game act list da onAttachedToWindow ");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this reset, show() would keep calling show() on a dialog whose window has gone.
        setCurrentDialog(null);
        LogUtil.d(logTag, "scan game act list da onDetachedFromWindow ");
    }

    public ScanGameActListDialog(Context context) {
        this(context, dialogWidth, dialogHeight, R.layout.scan_gamelist_layout, R.style.style_dialog_animation2);
        // context is assigned after this(...) returns; it is first read in onCreate, which runs
        // only when the dialog is shown.
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because onWindowFocusChanged and dismiss both call radarViewManager.
        initRadarView();
        LogUtil.d(logTag, "onCreate");
        contentLayout = findViewById(R.id.scan_game_layout_view);
        topView = findViewById(R.id.scan_game_top_view);
        closeView = findViewById(R.id.scan_game_dialog_close_view);
        listView = (PullToRefreshListView) findViewById(R.id.scan_game_listview);
        // Only the pull-up gesture is enabled, so onPullUpToRefresh, which loads more, is the only
        // refresh path.
        listView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        emptyViewStub = (ViewStub) findViewById(R.id.scan_game_listview_empty_layout);
        scanningTitleView = findViewById(R.id.scan_game_title_scaning);
        completedTitleView = (TextView) findViewById(R.id.scan_game_title_completed);
        closeArea = (LinearLayout) findViewById(R.id.scan_game_dialog_close_area);
        // 100：延迟展示布局
        handler.sendEmptyMessageDelayed(100, 300);
        // The adapter is wrapped so rows swing in from the bottom after a 300 ms delay; the
        // wrapper needs the inner ListView to drive its animations.
        adapter = new ScanGameAdapter(context);
        SwingBottomInAnimationAdapter animAdapter = new SwingBottomInAnimationAdapter(adapter);
        animAdapter.setInitialDelayMillis(300);
        animAdapter.setAbsListView(listView.getRefreshableView());
        listView.getRefreshableView().setAdapter(animAdapter);
        scheduleDataLoad();
        // Timeout guard: if isRequesting is still true one second after creation, the error view
        // is shown. The 500 ms scan start and the 300 ms layout reveal both come before it.
        DLApp.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isRequesting) {
                    ScanGameActListDialog.this.onScanError("timeout");
                }
            }
        }, 1000L);
        // 1：请求返回，2：请求超时
        EventCenter.getInstance().addObserver(this, " ScanGameInfo", 1, 2);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d(logTag, "on scan game close click and left dismiss");
                // A null result makes the end of the exit animation dismiss the dialog.
                playExitAnimation(null);
            }
        });
        // Action "4" is reported each time the dialog is created.
        reportStat("4");
    }

    /**
     * Builds the reported id from the default page id, for example "3005" and "4" give "3005_4".
     * The same event is then sent twice, once with "100" and once with "200" as the last argument.
     */
    private void reportStat(String action) {
        String thisPageId = getDefaultPageId() + "_" + action;
        MainLogicCtrl.statics.reportEventFull(getPageId(), thisPageId, 0, "", "100");
        MainLogicCtrl.statics.reportEventFull(getPageId(), thisPageId, 0, "", "200");
    }

    private void initRadarView() {
        circlesView = (CirclesView) findViewById(R.id.circle_view);
        radarViewManager = new RadarViewManager(circlesView);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, gained or lost, so the circles are set up again each time.
        radarViewManager.setupCircles();
    }

    /**
     * Falls back to "3000" unless the context is a TActivity. The instanceof check already rejects
     * null.
     */
    final String getPageId() {
        String ret = "3000";
        if (context != null && context instanceof TActivity) {
            ret = ((TActivity) context).hasBaseApplication();
        }
        return ret;
    }

    final String getDefaultPageId(){
        return "3005";
    }


    /**
     * isRequesting is set inside the delayed task, just before the request. The one-second guard
     * therefore only fires if this task has already run.
     */
    private void scheduleDataLoad() {
        ThreadPool.postDelayed(new Runnable() {
            @Override
            public void run() {
                isRequesting = true;
                startScan();
            }
        }, 500);
    }

    final void startScan() {
        ScanGameManager.getInstance().requestScanGames();
    }

    private void loadMoreGames() {
        ScanGameManager.getInstance().requestMoreScanGames();
    }

    /**
     * A ViewStub can only be inflated once, so later calls reuse emptyView. The retry button calls
     * startScan without touching isRequesting.
     */
    private void showEmptyView() {
        if(emptyView == null){
            emptyView = emptyViewStub.inflate();
        }
        emptyView.setVisibility(View.VISIBLE);
        findViewById(R.id.scan_game_empty_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("scangame", "on scan game empty view click start rescan!");
                startScan();
            }
        });
    }

    private void hideEmptyView() {
        if(emptyView != null){
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        if (gameItems != null) {
            gameItems.clear();
        }
        radarViewManager.release();
        EventCenter.getInstance().removeObserver(this);
        super.dismiss();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        LogUtil.d(logTag, "onPullDownToRefresh");
    }
    @Override
    public void onRefreshComplete(PullToRefreshBase<ListView> refreshView) {
    }
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        LogUtil.d(logTag, "onPullUpToRefresh");
        loadMoreGames();
    }

    @Override
    public void onNotify(Event event) {
        if (event == null || !" ScanGameInfo".equals(event.source.name)) {
            return;
        }
        switch (event.what) {
            case 1:
                if (event.params != null) {
                    TScanGameRsp result = (TScanGameRsp)(((Object[]) event.params)[0]);
                    if (isRequesting) {
                        Message msg = Message.obtain();
                        // 101：扫描请求完成
                        msg.what = 101;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                    final boolean isFromReuest = (Boolean)(((Object[]) event.params)[1]);
                    final boolean isLoadMore = (Boolean)(((Object[]) event.params)[2]);
                    final TScanGameRsp gameInfo = result;
                    ThreadPool.post(new Runnable() {
                        @Override
                        public void run() {
                            if(isLoadMore){
                                // Stops the pull-up spinner started by loadMoreGames.
                                listView.onRefreshComplete();
                            }
                            if(isFromReuest){
                               onRequestSuccess(gameInfo, isLoadMore);
                            }
                        }
                    });
                }
                break;
            // what == 2 means the request timed out: the spinner stops and the error view is
            // shown.
            case 2:
                ThreadPool.post(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                        ScanGameActListDialog.this.onScanError("timeout");
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Reveals the top bar and close button and scales the content in. It runs through message 100,
     * 300 ms after onCreate.
     */
    final void showLayout() {
        topView.setVisibility(View.VISIBLE);
        closeView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.top_scale_alp_in);
        contentLayout.startAnimation(animation);
        contentLayout.setVisibility(View.VISIBLE);
    }
    /**
     * Does nothing unless isRequesting is true, so the close button only acts during the scan. At
     * the end of the animation the flags are cleared and the result (if any) replaces the list;
     * without a result the dialog is dismissed, which clears gameItems.
     */
    private void playExitAnimation(final TScanGameRsp result) {
        if (isRequesting) {
            // Stops the radar sweep before the circles scale out.
            radarViewManager.cancelScanTask();
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.snap_scale_out);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    LogUtil.d(logTag, "onAnimationStart");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isDialogShowing = false;
                    isRequesting = false;
                    if (result != null) {
                        onRequestSuccess(result, true);
                    } else {
                        ScanGameActListDialog.this.dismiss();
                    }
                }
            });
            // Only the circles animation carries the listener; the title scales out alongside it
            // without affecting the end callback.
            circlesView.startAnimation(animation);
            Animation titleAnimation = AnimationUtils.loadAnimation(context, R.anim.snap_scale_out);
            scanningTitleView.startAnimation(titleAnimation);
        }
    }

    RadarViewManager radarViewManager;
    CirclesView circlesView;
    private static final String logTag = ScanGameActListDialog.class.getSimpleName();
    /**
     * True from scan start until the exit animation ends. It gates the timeout error, message 101
     * and the close button.
     */
    boolean isRequesting = false;
    ScanGameAdapter adapter;
    View scanningTitleView;
    TextView completedTitleView;

    /**
     * Adds nothing to WeakHandler apart from fixing the looper and callback at construction.
     */
    class MyHandler extends WeakHandler {

        public MyHandler(Looper looper, WeakHandler.IHandlerCallBack handleCallback) {
            super(looper, handleCallback);
        }

    }

    /**
     * Bound to the main looper, so messages 100 (show layout) and 101 (scan response, with the
     * TScanGameRsp in obj) are handled on the UI thread.
     */
    WeakHandler handler = new MyHandler(Looper.getMainLooper(), new WeakHandler.IHandlerCallBack() {

        @Override
        public void handleMsg(Message msg) {
            switch (msg.what) {
                case 100:
                    showLayout();
                    break;
                case 101: {
                    TScanGameRsp result = (TScanGameRsp) msg.obj;
                    playExitAnimation(result);
                }
                break;
            }
        }
    });
    /**
     * Reuses the empty layout as an error screen: the retry button, tips and empty image are
     * hidden, the error image is shown, and action "8" is reported.
     */
    final void onScanError(String errorMsg) {
        LogUtil.d(logTag, "onScanGameInfoErro errormsg = " + errorMsg);
        showEmptyView();
        findViewById(R.id.scan_game_empty_btn).setVisibility(View.GONE);
        findViewById(R.id.scan_game_empty_tips).setVisibility(View.GONE);
        findViewById(R.id.scan_game_empty_tips1).setVisibility(View.GONE);
        findViewById(R.id.scan_game_image_null).setVisibility(View.GONE);
        findViewById(R.id.scan_game_image_error_view).setVisibility(View.VISIBLE);
        reportStat("8");
    }

    /**
     * With isRefresh true and five items, the list is cleared and refilled with those five. With
     * isRefresh false the items are appended, so 10 existing plus 5 gives 15. A null or empty
     * result keeps the current rows and shows the empty view only when the adapter has no rows.
     */
    final void onRequestSuccess(TScanGameRsp result, boolean isRefresh) {
        LogUtil.d(logTag, "onRequestSucessed :" + isRefresh);
        hideEmptyView();
        if (result != null) {
            ArrayList<TScanGameItem> items = result.vecScanGameList;
            if(items != null && items.size() > 0){
                if(isRefresh){
                    gameItems.clear();
                }
                gameItems.addAll(items);
                adapter.setDatas(gameItems);
            } else {
                if(adapter.getCount() == 0){
                    showEmptyView();
                }
            }
        } else {
            if(adapter.getCount() == 0){
                showEmptyView();
            }
        }
    }

}
