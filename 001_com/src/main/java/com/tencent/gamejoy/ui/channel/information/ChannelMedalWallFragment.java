/*
 * Shows a user's grails and channel medals as a list of two modules, filling it first from cached
 * data and then from server replies. initModules starts two cache loads through
 * ChannelMedalInfoManager and, 500 ms later, posts tasks that send request 28701 for medals and
 * 28702 for grails. onRequestSuccess handles all four results by request id: it converts each
 * protobuf entry to a MedalInfo, keeps the latest response in a field, broadcasts it on the
 * "ChannelMedal" event source and writes server replies back to the cache. onClick reads
 * medalResponse and grailResponse to turn a tapped entry into a position in one combined
 * grail-then-medal list for the detail screen.
 */
package com.tencent.gamejoy.ui.channel.information;

import com.tencent.gamejoy.protocol.pb.TGetUserGrailRequest;
import com.tencent.gamejoy.protocol.pb.TGetUserMedalRequest;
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
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.ListModuleFragmentEx;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.information.data.ChannelGrailInfo;
import com.tencent.gamejoy.ui.channel.information.data.ChannelMedalInfo;
import com.tencent.gamejoy.ui.channel.information.data.MedalInfo;
import com.tencent.gamejoy.ui.channel.information.modules.MedalModule;
import com.tencent.gamejoy.ui.channel.information.modules.SpecialMedalModule;
import com.tencent.gamejoy.ui.global.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

import pindaomedal_proto.MedalBaseInfo;
import pindaomedal_proto.TGetUserGrailRsp;
import pindaomedal_proto.TGetUserMedalRsp;

public class ChannelMedalWallFragment extends ListModuleFragmentEx implements View.OnClickListener {

    /**
     * 模块列表
     */
    private List<UIModule<? extends ListAdapter>> modules;

    private View rootView;

    private PullToRefreshListView listView;

    /**
     * Both lists hold converted entries in the same order as medalResponse.medal_infos and
     * grailResponse.grail_infos and are rebuilt whenever a response is accepted; onClick depends
     * on that order to map a tapped entry to a list index.
     */
    ArrayList<MedalInfo> medalList;
    ArrayList<MedalInfo> grailList;
    /**
     * The last accepted response of each kind, from the server or rebuilt from cache; each stays
     * null until a result is accepted.
     */
    private TGetUserMedalRsp medalResponse;
    private TGetUserGrailRsp grailResponse;
    /**
     * Read from the fragment arguments in initModules, defaulting to -1 when absent, and sent by
     * the delayed load tasks.
     */
    long channelId;
    long userId;

    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept in a field, so initModules and the loads it starts run only the first
        // time a view is created.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_medal_layout, null);
            initModules();
        }
        return rootView;
    }

    private void initModules() {
        Bundle bundle = getArguments();
        channelId = bundle.getLong(ChannelMedalActivity.EXTRA_CHANNEL_ID, -1l);
        userId = bundle.getLong(ChannelMedalActivity.EXTRA_USER_ID, -1l);

        medalList = new ArrayList<MedalInfo>();

        loadingDialog = new LoadingDialog(getActivity(), "");

        listView = (PullToRefreshListView) rootView.findViewById(R.id.metal_listview);
        listView.getRefreshableView().setDivider(null);
        listView.setEnabled(false);

        modules = new ArrayList<UIModule<? extends ListAdapter>>();
        SpecialMedalModule specialMedalModule = new SpecialMedalModule(this, this);
        modules.add(specialMedalModule);

        MedalModule medalModule = new MedalModule(this, this);
        modules.add(medalModule);

        medalList = new ArrayList<MedalInfo>();
        grailList = new ArrayList<MedalInfo>();

        // 加载勋章和圣杯信息的缓存
        ChannelMedalInfoManager.getInstance().loadMedalInfo(channelId, userId, this);
        ChannelMedalInfoManager.getInstance().loadGrailInfo(userId, this);

        // Both tasks run 500 ms later on the thread pool; their replies, 28701 and 28702, replace
        // the cached data when they are accepted.
        ThreadPool.postDelayed(new MedalLoadTask(this), 500);
        ThreadPool.postDelayed(new GrailLoadTask(this), 500);

        // The dialog is hidden by onLoadFinish, by onRequestFailed, or when onRequestSuccess
        // reaches the end of its switch; the early returns for empty data leave it showing.
        loadingDialog.show();
    }

    @Override
    public void onLoadFinish(boolean result, boolean init, String info) {
        super.onLoadFinish(result, init, info);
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
    public void onClick(View v) {
        // The tapped view's tag must be a MedalBaseInfo; it is found in the response lists with
        // contains and indexOf, so lookup relies on equality with the stored entries.
        MedalBaseInfo baseInfo = (MedalBaseInfo) v.getTag();

        ArrayList<MedalInfo> lists = new ArrayList<MedalInfo>();
        int index = 0;

        // When grails exist, the detail list is the grails followed by the medals, so a medal's
        // index is offset by the grail count. With 3 grails and 5 medals, tapping the second medal
        // gives 3 + 1 = 4, the fifth entry of the combined list.
        if (grailResponse != null && grailResponse.grail_infos != null && grailResponse.grail_infos.size() > 0) {
            if (grailResponse.grail_infos.contains(baseInfo)) {
                index = grailResponse.grail_infos.indexOf(baseInfo);
            } else if (medalResponse != null && medalResponse.medal_infos != null && medalResponse.medal_infos.size() > 0) {
                index = grailResponse.grail_infos.size();
                index += medalResponse.medal_infos.indexOf(baseInfo);
            }

            lists.addAll(grailList);
            lists.addAll(medalList);
        }
        else {
            if (medalResponse != null && medalResponse.medal_infos != null && medalResponse.medal_infos.size() > 0) {
                index = medalResponse.medal_infos.indexOf(baseInfo);
            }
            lists.addAll(medalList);
        }

        ChannelMedalInfoActivity.start(getActivity(), index, lists);

        // The report uses a 1-based position within the tapped item's own group, with "5" for
        // grails and "4" for medals; index 4 with 3 grails reports medal position 4 - 3 + 1 = 2.
        if (grailResponse != null && grailResponse.grail_infos != null && grailResponse.grail_infos.size() > 0) {
            if (index < grailResponse.grail_infos.size()) {
                // UGB
                MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), index + 1, "", "200", "5");
            } else {
                MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), index - grailResponse.grail_infos.size() + 1, "", "200", "4");
            }
        } else {
            MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), index + 1, "", "200", "4");
        }

    }

    /**
     * Dispatches on request id: 28701 is the server medal reply, 1 cached medals, 28702 the server
     * grail reply, 3 cached grails, broadcast as events 4, 6, 7 and 9. Any other id falls out of
     * the switch and only hides the dialog.
     */
    @Override
    protected void onRequestSuccess(int requestId, Object key, BaseModuleManager.Datas result) {
        switch (requestId) {
            case 28701:
                TGetUserMedalRsp rsp = (TGetUserMedalRsp) (result.response.getBusiResponse());
                // Only a reply with at least one medal replaces the current data, so an empty
                // reply keeps whatever the cache already showed.
                if (rsp != null && rsp.medal_infos != null && rsp.medal_infos.size() != 0) {
                    medalResponse = rsp;
                    medalList.clear();
                    for (int i = 0; i < rsp.medal_infos.size(); i++) {
                        medalList.add(toMedalInfo(rsp.medal_infos.get(i)));
                    }
                    EventCenter.getInstance().notify(new EventSource("ChannelMedal"), 4, null,
                            rsp);

                    // Stored under the channel and user so the next loadMedalInfo call can show it
                    // at once.
                    ChannelMedalInfoManager.getInstance().saveUserMedals(channelId, userId, rsp);
                } else {
                    return;
                }
                break;
            case 1:
                // 缓存中的勋章信息
                ChannelMedalInfo m = (ChannelMedalInfo) result.data;
                // A cached entry also needs face, because it is re-encoded with
                // ByteString.encodeUtf8 below.
                if (m == null || m.face == null || m.list == null || m.list.size() == 0) {
                    return;
                }
                // Rebuilds a TGetUserMedalRsp from the cached fields so listeners and onClick
                // handle cached and server data the same way.
                TGetUserMedalRsp rspMedal = new TGetUserMedalRsp();
                rspMedal.medal_infos = m.toPbInfo();
                rspMedal.level = m.level;
                rspMedal.result = m.result;
                rspMedal.curLevelScore = m.curLevelScore;
                rspMedal.nextLevelScore = m.nextLevelScore;
                rspMedal.face = ByteString.encodeUtf8(m.face);
                rspMedal.userScore = m.userScore;
                medalResponse = rspMedal;
                medalList.clear();
                for (MedalBaseInfo cached : rspMedal.medal_infos) {
                    medalList.add(toMedalInfo(cached));
                }
                EventCenter.getInstance().notify(new EventSource("ChannelMedal"), 6, null,
                        rspMedal);
                break;
            case 28702:
                TGetUserGrailRsp rspGrail = (TGetUserGrailRsp) (result.response.getBusiResponse());
                // Unlike medals, any non-null grail reply replaces grailResponse and clears
                // grailList before grail_infos is checked. An empty but non-null list is still
                // broadcast and cached; a null list returns right after the clear, without an
                // event.
                if (rspGrail != null) {
                    grailResponse = rspGrail;
                    grailList.clear();
                    if (rspGrail.grail_infos != null) {
                        for (int i = 0; i < rspGrail.grail_infos.size(); i++) {
                            grailList.add(toMedalInfo(rspGrail.grail_infos.get(i)));
                        }
                        EventCenter.getInstance().notify(new EventSource("ChannelMedal"), 7, null, rspGrail);

                        // Grails are cached by user alone, matching loadGrailInfo, which also
                        // takes only userId.
                        ChannelMedalInfoManager.getInstance().saveGrailInfo(userId, rspGrail);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                break;
            case 3:
                // 缓存中的圣杯信息
                ChannelGrailInfo g = (ChannelGrailInfo) result.data;
                // Cached grails are used only when the list has at least one entry.
                if (g == null || g.list == null || g.list.size() == 0) {
                    return;
                }
                TGetUserGrailRsp rspGrailInfo = new TGetUserGrailRsp();
                rspGrailInfo.grail_infos = g.toPbInfo();
                grailResponse = rspGrailInfo;
                grailList.clear();
                for (MedalBaseInfo cached : rspGrailInfo.grail_infos) {
                    grailList.add(toMedalInfo(cached));
                }
                EventCenter.getInstance().notify(new EventSource("ChannelMedal"), 9, null, rspGrailInfo);
                break;
        }
        loadingDialog.dismiss();
    }

    /**
     * Decodes the byte-string fields with new String(byte[]), which uses the platform default
     * charset. animation_url is optional and stays null when unset; the other six fields are read
     * without null checks and must be present.
     */
    private static MedalInfo toMedalInfo(MedalBaseInfo info) {
        String animationUrl = null;
        if (info.animation_url != null) {
            animationUrl = new String(info.animation_url.toByteArray());
        }
        return new MedalInfo(info.medalid.intValue(), new String(info.medal_name.toByteArray()),
                new String(info.pic_url.toByteArray()), new String(info.explaintion.toByteArray()),
                info.medal_type.intValue(), info.own_flag.intValue(), animationUrl);
    }

    /**
     * Applies to both requests: the server message is shown and the dialog hidden, so one failure
     * hides the dialog even while the other request is still pending.
     */
    @Override
    protected void onRequestFailed(int requestId, int errorCode, String errorMsg, BaseModuleManager.Datas result) {
        super.onRequestFailed(requestId, errorCode, errorMsg, result);
        showNotifyMessage(errorMsg);
        loadingDialog.dismiss();
    }


    /**
     * Asks the server for the user's medals in this channel (28701).
     */
    private static class MedalLoadTask implements Runnable {
        private final ChannelMedalWallFragment fragment;

        MedalLoadTask(ChannelMedalWallFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            TGetUserMedalRequest request = new TGetUserMedalRequest();
            request.uin = fragment.userId;
            // The channel travels as medalAppId; the grail request below carries only the user.
            request.medalAppId = fragment.channelId;
            ChannelMedalInfoManager.getInstance().sendRequest(request, fragment);
        }
    }

    /**
     * Asks the server for the user's grails (28702).
     */
    private static class GrailLoadTask implements Runnable {
        private final ChannelMedalWallFragment fragment;

        GrailLoadTask(ChannelMedalWallFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            TGetUserGrailRequest request = new TGetUserGrailRequest();
            request.uin = fragment.userId;
            ChannelMedalInfoManager.getInstance().sendRequest(request, fragment);
        }
    }
}
