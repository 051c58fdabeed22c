/*
 * Activity that shows UI modules in a MGCUIModuleListView loaded from a fixed layout. onCreate
 * creates an empty module list, lets the subclass fill it in setupModules, and then initModules
 * hands the list to the list view and forwards onCreate to each module. shareScreenshot builds an
 * image of the list and passes its file path to the share screen.
 */
package com.tencent.gamemgc.common.ui.base;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.share.ShareActivity;
import com.tencent.gamemgc.common.ui.component.uimodule.MGCUIModuleListView;
import com.tencent.gamemgc.common.ui.component.uimodule.UIModule;
import com.tencent.gamemgc.common.util.BitmapUtil;
import com.tencent.gamemgc.common.util.CaptureView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用模块框架的Activity
 */
public abstract class MGCUIModuleListActivity extends ActionBarActivity{

    public MGCUIModuleListView listView;
    protected List<UIModule<? extends ListAdapter>> uiModules;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mgc_zonepage_video_view);
        listView = (MGCUIModuleListView) findViewById(R.id.video_view);
        uiModules = new ArrayList<UIModule<? extends ListAdapter>>();
        // Add
        setupModules();
        // InitModules
        initModules(savedInstanceState);
    }

    /**
     * Does nothing when no modules were added, so the list view then receives no modules. Null
     * entries are skipped for onCreate but are still handed to the list view.
     */
    public void initModules(Bundle savedInstanceState) {
        if (uiModules!=null && uiModules.size()>0) {
            listView.setUIModules(uiModules);
            for(UIModule m:uiModules){
                if(m!=null){
                    m.onCreate(savedInstanceState);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uiModules!=null && uiModules.size()>0) {
            for(UIModule m:uiModules){
                if(m!=null){
                    m.onShow();
                }
            }
        }
    }

    abstract protected void setupModules();

    /**
     * First tries the adapter's merged image. If that throws or yields null, it captures the list
     * view with the given footer layout into a temporary PNG. If both fail, path stays null and is
     * still passed to startShareText.
     */
    protected void shareScreenshot(int footerResId,String fileName) {
        String path = null;
        try {
            path = listView.getAdapter().buildMergedImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (path == null) {// 临时截屏
            try {
                path = BitmapUtil.saveTempPng(CaptureView.captureWithFooter(listView, footerResId, this), fileName);
            } catch (Exception e1) { }
        }
        ShareActivity.startShareText(getApplication(), path);
    }
}
