/*
 * Provides a list module whose content is an adapter with a single row. onCreate builds the
 * adapter and presenter and seeds a zeroed row. onResume triggers a network refresh, and showInfo
 * replaces the row with whatever info the presenter delivers.
 */
package com.tencent.gamejoy.ui.somegame.module.bbs;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.somegame.data.BBSEntranceInfo;

import java.util.ArrayList;
import java.util.List;

public class BBSEntranceUIModule extends UIModule implements IBBSEntranceView {

    private BBSEntranceAdapter adapter;
    private IBBSEntrancePrecenter precenter;

    @Override
    public Object getModuleContent() {
        return getAdapter();
    }

    public BBSEntranceUIModule(BaseFragment baseFragment) {
        super(baseFragment);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new BBSEntranceAdapter(getContext());
        // The presenter's constructor calls showInfo right away, so the adapter must be created
        // first.
        precenter = new BBSEntrancePrecenter(this);
        //准备的初始数据， 避免空白
        List<BBSEntranceInfo> lastestDatas = new ArrayList<BBSEntranceInfo>();
        BBSEntranceInfo entranceInfo = new BBSEntranceInfo();
        entranceInfo.todayCount = 0;
        entranceInfo.todayCount=0;
        lastestDatas.add(entranceInfo);
        // This runs after the presenter has already shown the cached counts, so the zeroed row
        // replaces them until a response arrives; no notify follows this call.
        adapter.setDatas(lastestDatas);
    }

    @Override
    public boolean needsDivider() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        //请求网络数据
        precenter.requestData();
    }


    @Override
    public void showInfo(BBSEntranceInfo info) {
        List<BBSEntranceInfo> lastestDatas = new ArrayList<BBSEntranceInfo>();
        // A null info falls back to a zeroed placeholder row.
        if (info == null) {
            BBSEntranceInfo entranceInfo = new BBSEntranceInfo();
            entranceInfo.todayCount = 0;
            entranceInfo.todayCount = 0;
            lastestDatas.add(entranceInfo);
        }else{
            lastestDatas.add(info);
        }

        adapter.setDatas(lastestDatas);
        // Without this notify, the list would keep drawing the old row.
        adapter.notifyDataSetChanged();

    }

    public ListAdapter getAdapter() {
        return adapter;
    }
}
