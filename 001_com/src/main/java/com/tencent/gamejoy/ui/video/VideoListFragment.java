/*
 * Popular-videos fragment that keeps a category module and a hot-video module, in that order, in a
 * pull-to-refresh list. onCreateView builds both modules, then sends their protocol requests
 * together in one GameVideoManager call that replies to the base class's mMainHandler.
 * ListModuleFragment takes the modules from getModules and the list view from getContentView. The
 * host activity must implement OnDataChangedListener.
 */
package com.tencent.gamejoy.ui.video;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.video.GameVideoManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.base.ListModuleFragment;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;
import com.tencent.gamejoy.ui.video.module.GameVideoCategoryUIModule;
import com.tencent.gamejoy.ui.video.module.HotGameVideoUIModule;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends ListModuleFragment {
    /**
     * Inflated once and reused across onCreateView calls, while the modules and requests are
     * rebuilt on every call.
     */
    private View rootView;
    private QQGamePullToRefreshListView listView;
    HotGameVideoUIModule hotVideoModule;
    private GameVideoCategoryUIModule categoryModule;
    private ArrayList modules;

    OnDataChangedListener dataListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root layout params are not applied.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_video_list, null);
        }
        listView = ((QQGamePullToRefreshListView)rootView.findViewById(R.id.view_video_list));
        listView.setRefreshingLabel("玩儿命加载中...");
        listView.setDefaultEmptyMessage("正在拉取数据");
        listView.getRefreshableView().setSelector(android.R.color.transparent);
        listView.getRefreshableView().setWillNotCacheDrawing(true);
        listView.getRefreshableView().setDrawingCacheEnabled(false);
        // A new list on every call; getModules returns the one built last, or null before the
        // first call.
        modules = new ArrayList();

        categoryModule = new GameVideoCategoryUIModule(this);
        categoryModule.setOnDataChangedListener(new VideoListCategoryDataListener(this));
        modules.add(categoryModule);

        hotVideoModule = new HotGameVideoUIModule(this);
        modules.add(hotVideoModule);
        // Requests go out on every onCreateView, after both modules exist.
        requestModuleData();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before super so the base class sees it during its own onActivityCreated.
        animationDisabled = true;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View getContentView() {
        return listView;
    }

    /**
     * list列表数据变化监听器
     */
    public interface OnDataChangedListener {
        void onCategoryListData(int size);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        System.out.println("LeftFragment--->onAttach");
        // Attaching to an activity that does not implement OnDataChangedListener fails here with a
        // ClassCastException.
        try {
            dataListener = (OnDataChangedListener)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement" + "OnArticleSelectedListener");
        }
    }

    @Override
    public List getModules() {
        return modules;
    }

    /**
     * Collects one request per module in list order, skipping null modules and modules with no
     * request; nothing is sent when none remain. With both modules returning a request, the array
     * holds two, category first. The cast assumes every element is a UIModule.
     */
    private void requestModuleData() {
        List requests = new ArrayList<QQGameProtocolRequest>();
        for (UIModule module:(ArrayList<UIModule>)modules) {
            if (module == null)
                continue;
            QQGameProtocolRequest request = module.getProtocolRequest();
            if (request != null)
                requests.add(request);
        }
        if (requests.size() > 0)
            GameVideoManager.getInstance().getAllVideos(mMainHandler, null,
                (QQGameProtocolRequest[]) requests.toArray(new QQGameProtocolRequest[requests.size()]));
    }
}
