/*
 * Fragment that hosts a list of UI modules shown in a MGCUIModuleListView. onCreate builds the
 * module list once through the subclass's initUIModules and forwards onCreate to each module.
 * onCreateView inflates the layout only once and reuses it afterwards. onActivityCreated hands the
 * modules to the list view only if it has none yet. Because rootView and uiModules live on the
 * instance, the same view and modules come back when the fragment's view is rebuilt.
 */
package com.tencent.gamemgc.common.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.component.uimodule.MGCUIModuleListView;
import com.tencent.gamemgc.common.ui.component.uimodule.UIModule;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于模块化布局,配合MGCUIModuleListView。
 * @see #initUIModules()
 */
public abstract class MGCUIModuleFragment extends MGCFragment {

    private static String TAG = "VideoModuleFragment";
    protected List<UIModule<? extends ListAdapter>> uiModules;
    protected MGCUIModuleListView listView;
    protected View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps initUIModules from running again while the list already exists;
        // subclasses add their modules to the freshly created list.
        if (uiModules==null) {
            uiModules = new ArrayList<UIModule<? extends ListAdapter>>();
            initUIModules();
        }
        if (uiModules != null && uiModules.size() > 0) {
            for (UIModule m : uiModules) {
                if (m != null) {
                    m.onCreate(savedInstanceState);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only on the first call; later calls reuse the same rootView and listView.
        if (rootView==null) {
            rootView = inflater.inflate(R.layout.mgc_zonepage_video_view, container, false);
            listView = (MGCUIModuleListView) rootView.findViewById(R.id.video_view);
        }
        // rootView is not null
        try {
            // A reused rootView can still sit in the previous container, and adding a view that
            // already has a parent throws, so it is detached first. Any exception here, including
            // one from startRefresh, is only logged.
            if(rootView.getParent()!=null){
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            }
            listView.startRefresh();
        } catch (Exception e) {
            ALog.e(TAG, e.getMessage());
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Modules are set only on the first pass, so a reused list view keeps the modules it
        // already has.
        if (listView != null && listView.getUIModules() == null) {
            listView.setUIModules(uiModules);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logMessage("onDestroy");
        if (uiModules!=null && uiModules.size()>0) {
            for (UIModule m : uiModules) {
                if (m != null) {
                    m.onShow();
                }
            }
        }
    }

    private static void logMessage(String msg) {
        ALog.b(TAG, msg);
    }

    /**
     * Subclasses fill uiModules here. It runs inside onCreate, before any view exists.
     */
    abstract protected void initUIModules();

}
