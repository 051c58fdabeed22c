/*
 * Builds a pull-to-refresh list page from seven UI modules and loads their data in three chained
 * steps. Each module keeps a "step" number in its cache. requestStep gathers the protocol requests
 * of the modules whose step matches and sends them as one batch through RichInContentManager, with
 * mMainHandler to receive the reply. When handleMessageLogic gets a what-10000 reply for step 1 it
 * requests step 2, and a step-2 reply requests step 3, so later modules load only after earlier
 * batches return. A pull-down restarts at step 1.
 */
package com.tencent.gamejoy.ui.ric;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.ric.RichInContentManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.Recycleable;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.MergeMessageRequest;
import com.tencent.gamejoy.qqdownloader.IViewPageScroll;
import com.tencent.gamejoy.ui.base.ListModuleFragment;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.global.widget.GameJoyPullToRefreshListView;
import com.tencent.gamejoy.ui.ric.module.BBSUIModule;
import com.tencent.gamejoy.ui.ric.module.EntertainmentUIModule;
import com.tencent.gamejoy.ui.ric.module.HotThreadUIModule;
import com.tencent.gamejoy.ui.ric.module.NavigationUIModule;
import com.tencent.gamejoy.ui.ric.module.RecommendUIModule;
import com.tencent.gamejoy.ui.ric.module.SectionUIMoudle;
import com.tencent.gamejoy.ui.ric.module.VideoUIModule;

import java.util.ArrayList;
import java.util.List;

public class RichInContentFragment extends ListModuleFragment implements
        AbsListView.RecyclerListener, IViewPageScroll {

    /**
     * Kept across onCreateView calls so the layout and list are inflated once and then reused.
     */
    private View rootView;

    private boolean errorShown;

    GameJoyPullToRefreshListView listView;

    private List modules;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_rich_in_content,
                    null);
            listView = (GameJoyPullToRefreshListView) rootView
                    .findViewById(R.id.ric_list_view);

            // Starts in pull-down-only mode; onRefreshComplete changes the mode after each load.
            listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);

            ListView lv = listView.getRefreshableView();
            lv.setSelector(android.R.color.transparent);
            lv.setWillNotCacheDrawing(true);
            lv.setDrawingCacheEnabled(false);
            // The fragment itself gets scrap-heap callbacks, so rows that implement Recycleable
            // can drop their images.
            lv.setRecyclerListener(this);

        }
        // The module list is rebuilt on every onCreateView, even when rootView is reused, so
        // earlier module objects are replaced.
        modules = new ArrayList();

        // Every module is marked refreshDisabled and tagged with the step that sends its request:
        // recommend, navigation and video in step 1; section and BBS in step 2; entertainment and
        // hot thread in step 3.
        RecommendUIModule recommendModule = new RecommendUIModule(this);
        recommendModule.refreshDisabled = true;
        recommendModule.cache.put("step", 1);
        modules.add(recommendModule);

        NavigationUIModule navigationModule = new NavigationUIModule(this);
        navigationModule.refreshDisabled = true;
        navigationModule.cache.put("step", 1);
        modules.add(navigationModule);

        VideoUIModule videoModule = new VideoUIModule(this);
        videoModule.refreshDisabled = true;
        videoModule.cache.put("step", 1);
        modules.add(videoModule);

        SectionUIMoudle sctionModule = new SectionUIMoudle(this);
        sctionModule.refreshDisabled = true;
        sctionModule.cache.put("step", 2);
        modules.add(sctionModule);

        BBSUIModule bbsModule = new BBSUIModule(this);
        bbsModule.refreshDisabled = true;
        bbsModule.cache.put("step", 2);
        modules.add(bbsModule);

        EntertainmentUIModule entertainmentUIModule = new EntertainmentUIModule(
                this);
        entertainmentUIModule.refreshDisabled = true;
        entertainmentUIModule.cache.put("step", 3);
        modules.add(entertainmentUIModule);

        HotThreadUIModule hotThreadModule = new HotThreadUIModule(this);
        hotThreadModule.refreshDisabled = true;
        hotThreadModule.cache.put("step", 3);
        modules.add(hotThreadModule);

        // 200 ms after the view is created, RefreshRunnable sets the list refreshing.
        rootView.postDelayed(new RefreshRunnable(this), 200);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MainLogicCtrl.statics.reportEvent(316);
    }

    @Override
    public void onPullToRefresh(PullToRefreshBase refreshView) {
        // modules is null only before the first onCreateView, and a pull then does nothing.
        // Resetting errorShown lets one new error message appear for this refresh round.
        if (modules != null) {
            errorShown = false;
            requestStep(1);
        }
    }

    private void resetPaging() {
    }

    private void finishLoad() {
    }

    /**
     * Collects the requests of modules whose cached step equals step. Null modules, modules with
     * no step and null requests are skipped. The batch is sent even when empty, together with the
     * step number.
     */
    public void requestStep(int step) {
        List requests = new ArrayList();
        for (UIModule module : (List<UIModule>) modules) {
            if (module != null) {
                Integer moduleStep = (Integer) module.cache.get("step");
                // The null check must come first because moduleStep == step unboxes the Integer.
                if (moduleStep != null && moduleStep == step) {
                    QQGameProtocolRequest request = module.getProtocolRequest();
                    if (request != null) {
                        requests.add(request);
                    }
                }
            }
        }

        if (step != 1) {
            resetPaging();
        }

        // The raw list is turned into a typed array of exactly requests.size() elements before
        // sending.
        RichInContentManager.getInstance().sendRequests(
                this.mMainHandler, Integer.valueOf(step),
                (QQGameProtocolRequest[]) requests
                        .toArray(new QQGameProtocolRequest[requests.size()]));
    }

    @Override
    public void showEmptyMessage(PullToRefreshBase refreshView,
            boolean isNetworkError, String message) {
        // Only non-network errors with non-empty text are shown, and at most once until
        // onPullToRefresh clears errorShown.
        if (!isNetworkError && !TextUtils.isEmpty(message) && !errorShown) {
            errorShown = true;
            showNotifyMessage(message);
        }
    }

    @Override
    protected boolean handleMessageLogic(Message msg) {
        switch (msg.what) {
        case 10000: {
            // msg.obj holds an Object[] whose first element is the answered MergeMessageRequest,
            // and the step is read back from its extras.
            final Object[] objects = (Object[]) msg.obj;
            MergeMessageRequest request = (MergeMessageRequest) objects[0];
            if (request != null) {
                Integer step = (Integer) request.getExtraDatas("step");
                if (step != null) {
                    DLog.info(
                            "RichInContentFragment",
                            "receive step["
                                    + step + "] response.");
                    // Each answered step triggers the request of the next one
                    if (step == 1) {
                        requestStep(2);
                    } else if (step == 2) {
                        requestStep(3);
                    } else if (step == 3) {
                        finishLoad();
                    }
                }
            }
            break;
        }
        // A what-10001 message also ends the load.
        case 10001:
            finishLoad();
            break;
        }
        // Returns false for every message, including the two handled here.
        return false;
    }

    @Override
    public void onRefreshComplete(PullToRefreshListView refreshListView,
            boolean isSuccess, boolean hasMoreItems,
            String returnString) {
        // A successful refresh enables pulling in both directions, and a failed one limits the
        // list to pull-down.
        if (isSuccess) {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        }
    }

    @Override
    public View getContentView() {
        return listView;
    }

    @Override
    public List getModules() {
        return modules;
    }

    @Override
    public void onMovedToScrapHeap(View view) {
        // instanceof is already false for null; rows such as SectionItem and VideoItem release
        // their cover drawables here.
        if (view != null && (view instanceof Recycleable)) {
            ((Recycleable) view).recycle();
        }
    }

    @Override
    public boolean consumeScroll() {
        // True only while row 0 is the first visible row; false before the list exists.
        if (listView != null) {
            return listView.getRefreshableView().getFirstVisiblePosition() == 0;
        }
        return false;
    }

}
