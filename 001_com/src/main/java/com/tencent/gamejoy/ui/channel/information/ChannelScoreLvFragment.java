/*
 * Shows a user's channel score level as a header module above a score list, fed first by a cache
 * load and then by a server request sent 500 ms later. onRequestSuccess takes the server reply
 * 28503 and the cached result id 2, and broadcasts each on the "ChannelMedal" source as event 1 or
 * 3 together with channelId. Server replies are also saved back to the cache. A 28503 failure
 * broadcasts event 2 and shows the message. The loading dialog is shown in initModules and hidden
 * only in onLoadFinish; neither request handler hides it.
 */
package com.tencent.gamejoy.ui.channel.information;

import PindaoProto.TGetUserPindaoScoreLevelInfoRsp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.information.ChannelMedalInfoManager;
import com.tencent.gamejoy.ui.base.ListModuleFragmentEx;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.information.data.ChannelScoreLvInfo;
import com.tencent.gamejoy.ui.channel.information.modules.ScoreLvHeadModule;
import com.tencent.gamejoy.ui.channel.information.modules.ScoreLvModule;
import com.tencent.gamejoy.ui.global.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ChannelScoreLvFragment extends ListModuleFragmentEx implements View.OnClickListener, BaseModuleManager.ManagerCallback {

    /**
     * 模块列表
     */
    private List<UIModule<? extends ListAdapter>> modules;

    private View rootView;

    private PullToRefreshListView listView;

    long channelId;
    long userId;

    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept in a field, so the modules and loads are set up only the first time a
        // view is created.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_score_lv_layout, null);
            initModules();
        }
        return rootView;
    }

    private void initModules() {
        Bundle bundle = getArguments();
        // Both ids default to -1 when the arguments lack them; they key the cache and the delayed
        // request.
        channelId = bundle.getLong(ChannelMedalActivity.EXTRA_CHANNEL_ID, -1l);
        userId = bundle.getLong(ChannelMedalActivity.EXTRA_USER_ID, -1l);

        listView = (PullToRefreshListView) rootView.findViewById(R.id.score_lv_grid_view);
        listView.setEnabled(false);
        listView.getRefreshableView().setDivider(null);

        modules = new ArrayList<UIModule<? extends ListAdapter>>();
        ScoreLvHeadModule scoreLvHeadModule = new ScoreLvHeadModule(this);
        modules.add(scoreLvHeadModule);

        ScoreLvModule scoreLvModule = new ScoreLvModule(this);
        modules.add(scoreLvModule);

        //加载loadingdialog
        loadingDialog = new LoadingDialog(getActivity(), "");
        loadingDialog.show();

        // 加载缓存
        ChannelMedalInfoManager.getInstance().loadScoreLvInfo(channelId, userId, this);

        //500毫秒后执行
        ThreadPool.postDelayed(new ScoreLvLoadTask(this), 500);
    }

    @Override
    public void onLoadFinish(boolean result, boolean init, String info) {
        super.onLoadFinish(result, init, info);
        //隐藏加载框
        loadingDialog.dismiss();
    }

    @Override
    @NonNull
    public View getContentView() {
        return listView;
    }

    @NonNull
    @Override
    public List<UIModule<? extends ListAdapter>> getModules() {
        return modules;
    }

    @Override
    protected void onRequestSuccess(int requestId, Object key, BaseModuleManager.Datas result) {
        switch (requestId) {
        case 28503:
            TGetUserPindaoScoreLevelInfoRsp rsp = (TGetUserPindaoScoreLevelInfoRsp) (result.response.getBusiResponse());
            // An empty or missing list returns without broadcasting or saving, so the cached data
            // stays on screen.
            if (rsp != null && rsp.vUserTodayScoreList != null && rsp.vUserTodayScoreList.size() != 0) {
                EventCenter.getInstance().notify(new EventSource("ChannelMedal"), 1, null, channelId, rsp);

                // 存缓存
                ChannelMedalInfoManager.getInstance().saveScoreLvInfo(channelId, userId, rsp);
            } else {
                return;
            }
            break;
        case 2:
            // 缓存中的等级信息
            ChannelScoreLvInfo s = (ChannelScoreLvInfo) result.data;
            // A cached entry is used only if it holds a non-empty vUserTodayScoreList.
            if (s == null || s.levelInfo == null || s.levelInfo.vUserTodayScoreList == null || s.levelInfo.vUserTodayScoreList.size() == 0) {
                return;
            }
            EventCenter.getInstance().notify(new EventSource("ChannelMedal"), 3, null, channelId, s.levelInfo);
            break;
        }
    }

    @Override
    protected void onRequestFailed(int requestId, int errorCode, String errorMsg, BaseModuleManager.Datas result) {
        // Only failures of 28503 are reported; super is not called here, and other request ids are
        // ignored.
        switch (requestId) {
        case 28503:
            EventCenter.getInstance().notify(new EventSource("ChannelMedal"), 2, null, errorMsg);
            showNotifyMessage(errorMsg);
            break;
        }

    }

    @Override
    public void onClick(View v) {

    }

}
