/*
 * Loads a role's PK flow records page by page from the game-data service and feeds them to a list
 * adapter. onRefresh starts at index 0, and isRefreshable asks for the next index the server
 * returned. Each request goes through PkListProtoProxy, which encodes the role id and index, then
 * decompresses and parses the reply into beans. Those beans reach ListAdapter2 as the request
 * listener, which replaces or extends dataSync.flowList and moves the requestIndex/nextIndex
 * cursor. dataSync is a StatisticsDataSyn, the type PkStatisticsTopModule also reads and writes.
 * Here hasMore marks this list request done, and overall completion waits until hasLoaded shows
 * the statistics request has finished as well.
 */
package com.tencent.gamemgc.superman.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.component.PKUserIcon;
import com.tencent.gamemgc.common.ui.component.uimodule.UIModule;
import com.tencent.gamemgc.common.util.PBDataUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.common.util.ZipUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.gamemgc.superman.PKDetailActivity;
import com.tencent.gamemgc.superman.PKListActivity;
import com.tencent.gamemgc.superman.bean.GetUserPkBriefFlowListRspBean;
import com.tencent.gamemgc.superman.bean.GetUserStatisticsBean;
import com.tencent.gamemgc.superman.bean.PkBriefInfoBean;
import com.tencent.gamemgc.superman.bean.PkFlowInfoBean;
import com.tencent.gamemgc.superman.widget.PkDataInfo;
import com.tencent.gamemgc.ttxd.pk.PKTimeUtils;
import com.tencent.mgcproto.qmcsgamedata_proto.GetUserPkBriefFlowListReq;
import com.tencent.mgcproto.qmcsgamedata_proto.GetUserPkBriefFlowListRsp;
import com.tencent.mgcproto.qmcsgamedata_proto.PkBriefKey;
import com.tencent.mgcproto.qmcsgamedata_proto.PkFlowInfo;
import com.tencent.mgcproto.qmcsgamedata_proto.QMCSDataCmd;
import com.tencent.mgcproto.qmcsgamedata_proto.QMCSGameDataSubCmd;

import java.io.IOException;
import java.util.ArrayList;

import okio.ByteString;

public class PkStatisticsListModule extends UIModule {
    private static String logTag = "PkStatisticsListController";
    /**
     * Index sent with the latest request; -1 before any request and after a failed reply. When it
     * equals nextIndex, isRefreshable sends nothing more.
     */
    private int requestIndex;
    /**
     * Paging index from the last successful reply (the reply's index field), used as the start of
     * the next request; 0 right after onRefresh, -1 once paging has stopped.
     */
    protected int nextIndex;
    private String roleId;
    /**
     * Bound to the main looper so the load-more-end notice runs on the UI thread.
     */
    private Handler handler;
    private ListAdapter2 adapter;
    private PKListActivity.StatisticsDataSyn dataSync;


    public PkStatisticsListModule(Activity activity, String roleId, PKListActivity.StatisticsDataSyn dataSync) {
        super(activity);
        handler = new Handler(Looper.getMainLooper());
        adapter = null;
        requestIndex = -1;
        nextIndex = -1;
        this.roleId = roleId;
        this.dataSync = dataSync;

        adapter = new ListAdapter2();
    }

    @Override
    public void onRefresh() {
        // Redraws with the current data before the request goes out; the reply then replaces
        // flowList because requestIndex is 0.
        adapter.notifyDataSetChanged();
        // Clearing hasMore marks the list request pending, so the top module's refreshComplete
        // holds back overall completion until this reply arrives.
        dataSync.hasMore = false;
        nextIndex = 0;
        requestIndex = nextIndex;
        GetUserStatisticsBean requestBean = new GetUserStatisticsBean();
        requestBean.ruid = roleId;
        // count carries the paging index, not a size; buildRequest copies it into req.index.
        requestBean.count = requestIndex;
        new PkListProtoProxy().sendWithListener(adapter, new GetUserStatisticsBean[]{requestBean});
    }

    @Override
    public Object getAdapter() {
        return adapter;
    }


    // Requests the next page; returns false when there is nothing more to load.
    @Override
    public boolean isRefreshable() {
        boolean result = true;
        // Example: a reply with index 20 for request 0 leaves nextIndex 20 and requestIndex 0, so
        // the else branch asks for index 20; if that reply says 20 again, both are 20 and paging
        // stops here.
        if (nextIndex == -1 || requestIndex == nextIndex) {
            // Posted rather than called inline, so the end notice runs on the main thread after
            // this method has returned false.
            handler.post(new LoadMoreEndRunnable(this));
            result = false;
        } else {
            // Marks this page pending; hasLoaded is still true from the last statistics load, so
            // this reply's refreshComplete notifies at once.
            dataSync.hasMore = false;
            requestIndex = nextIndex;
            GetUserStatisticsBean requestBean = new GetUserStatisticsBean();
            requestBean.ruid = roleId;
            requestBean.count = requestIndex;
            new PkListProtoProxy().sendWithListener(adapter, new GetUserStatisticsBean[]{requestBean});
        }

        return result;
    }

    private static void log(String msg) {
        ALog.debug(logTag, msg);
    }

    /**
     * A new messager is created for each request, so requestBean below only ever holds that
     * request's arguments.
     */
    public static class PkListProtoProxy extends ProtoMessager {

        @Override
        protected byte[] encode(Object[] args) {
            return buildRequest((GetUserStatisticsBean[]) args);
        }

        @Override
        public Object parse(byte[] body) throws IOException {
            return parseResponse(body);
        }

        @Override
        protected int getCmd() {
            return QMCSDataCmd.CMD_QMCSGAMEDATA.getValue();
        }

        @Override
        protected int getSubCmd() {
            return QMCSGameDataSubCmd.SUBCMD_GetUserPkBriefFlowList.getValue();
        }

        private GetUserStatisticsBean requestBean;

        protected byte[] buildRequest(GetUserStatisticsBean... args) {
            GetUserPkBriefFlowListReq.Builder req = new GetUserPkBriefFlowListReq.Builder();
            if (args != null && args.length > 0) {
                requestBean = args[0];

                PkBriefKey.Builder pkKey = new PkBriefKey.Builder();
                // The role id is sent as UTF-8 bytes inside the key.
                pkKey.role_id = ByteString.encodeUtf8(requestBean.ruid);
                req.key = pkKey.build();

                // The paging cursor: 0 for the first page, otherwise the index the previous reply
                // returned.
                req.index = requestBean.count;
            }

            log("query params{ruid:" + StringUtils.byteStringToUtf8(req.key.role_id) + ";index:" + PBDataUtils.intOrZero(req.index) + "}");
            GetUserPkBriefFlowListReq reqProto = req.build();

            return reqProto.toByteArray();
        }

        public GetUserPkBriefFlowListRspBean parseResponse(byte[] body) throws IOException {
            GetUserPkBriefFlowListRspBean resp = null;
            try {
                // The whole body is decompressed first, then decoded by the inherited
                // parseResponse(bytes, class) overload; an exception in either step is logged and
                // the method returns null.
                GetUserPkBriefFlowListRsp respProto = (GetUserPkBriefFlowListRsp) parseResponse(ZipUtils.decompress(body, 0, body.length), GetUserPkBriefFlowListRsp.class);
                if (respProto != null) {
                    log("result:" + respProto.result);

                    resp = new GetUserPkBriefFlowListRspBean();
                    // onResult accepts only a retCode of 0 as success.
                    resp.retCode = PBDataUtils.intOrZero(respProto.result);
                    resp.errMsg = StringUtils.byteStringToUtf8(respProto.errmsg);
                    // The reply's index is stored as totalCount, but onResult uses it as the next
                    // paging index, not as a record count.
                    resp.totalCount = PBDataUtils.intOrZero(respProto.index);
                    log("index:" + resp.totalCount);

                    // An absent or empty flow_info leaves pkFlowList as the bean constructor left
                    // it, so a page with no records adds nothing.
                    if (respProto.flow_info != null) {
                        if (respProto.flow_info.size() > 0) {
                            resp.pkFlowList = new ArrayList<PkFlowInfoBean>();
                            for (PkFlowInfo pf : respProto.flow_info) {
                                PkFlowInfoBean newPf = new PkFlowInfoBean(pf);
                                resp.pkFlowList.add(newPf);
                            }
                        }
                    }
                    return resp;
                }
            } catch (Exception e) {
                ALog.e(logTag, String.format("parseResponse error:%s", e.getMessage()));
            }
            return null;
        }
    }


    /**
     * Serves as the row source for the list and as the listener for every PkListProtoProxy
     * request; rows come straight from dataSync.flowList, not from a copy.
     */
    class ListAdapter2 extends BaseAdapter implements OnProtoMessagerListener<GetUserPkBriefFlowListRspBean, Boolean> {

        private ListAdapter2() {
        }

        @Override
        public Object getItem(int arg0) {
            return getFlowInfo(arg0);
        }

        @Override
        public int getCount() {
            // Rows appear only while dataSync.statisticsInfo is set, so when the top module clears
            // it (failed statistics query or no PK data), the list shows nothing even if flowList
            // holds records.
            return dataSync.statisticsInfo == null || dataSync.flowList == null || dataSync.flowList.size() == 0 ? 0 : dataSync.flowList.size();
        }

        public PkFlowInfoBean getFlowInfo(int arg0) {
            return dataSync.flowList.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PkFlowInfoBean content = null;
            // The count check and the fetch run under the adapter's lock so both read the same
            // flowList; with zero rows, null is returned instead of a view.
            synchronized (this) {
                if (getCount() == 0) {
                    return null;
                }

                content = getFlowInfo(position);
            }
            View resultView = convertView;
            // A recycled view is reused only if it carries a ListViewHolder; any other view is
            // dropped and a new row is inflated.
            if (resultView != null && !(resultView.getTag() instanceof ListViewHolder)) {
                resultView = null;
            }
            if (resultView == null) {
                resultView = LayoutInflater.from(getActivity()).inflate(R.layout.mgc_superman_pk_list_content, null);
                ListViewHolder vh = new ListViewHolder();
                resultView.setTag(vh);
                vh.titleLayout = (RelativeLayout) resultView.findViewById(R.id.ll_pk_result_list_title);
                vh.resultIcon = (ImageView) resultView.findViewById(R.id.tv_pk_result);
                vh.userIcon = (PKUserIcon) resultView.findViewById(R.id.iv_user_icon);
                vh.modeView = (TextView) resultView.findViewById(R.id.tv_pk_mode);
                vh.selectModeView = (TextView) resultView.findViewById(R.id.tv_pk_select_mode);
                vh.dataInfo = (PkDataInfo) resultView.findViewById(R.id.pk_data_info);
                vh.timeView = (TextView) resultView.findViewById(R.id.tv_pk_time);
                // One listener per inflated row; it reads the holder from the tag at click time,
                // so a recycled row opens the bean it was bound to last.
                resultView.setOnClickListener(new PkFlowItemClickListener(this));
            }

            ListViewHolder vh = (ListViewHolder) resultView.getTag();
            vh.bean = content;
            // Only the first row shows the title strip; the else branch is needed because a
            // recycled row may still have it visible.
            if (position == 0) {
                vh.titleLayout.setVisibility(View.VISIBLE);
            } else {
                vh.titleLayout.setVisibility(View.GONE);
            }
            // When playerInfo or briefInfo is null, the matching views keep whatever the recycled
            // row showed before.
            if (content.playerInfo != null) {
                vh.dataInfo.setData(content.playerInfo.valueInfoList);
                vh.userIcon.setUserInfo(content.playerInfo.heroUrl);
            }
            if (content.briefInfo != null) {

                // Any value other than WIN gets the fail background.
                if (content.briefInfo.pk_result == PkBriefInfoBean.PkEndTypeEmum.PkEndType_WIN) {
                    vh.resultIcon.setBackgroundResource(R.drawable.mgc_superman_pk_list_win_bg);
                } else {
                    vh.resultIcon.setBackgroundResource(R.drawable.mgc_superman_pk_list_fail_bg);
                }


                // The label reads "battle mode" followed by the mode name.
                vh.modeView.setText(String.format("对战模式  %s", content.briefInfo.pk_mode_name));
                vh.selectModeView.setText(content.briefInfo.room_mode_name);

                vh.timeView.setText(PKTimeUtils.formatTimeAgo(content.briefInfo.timestamp));

            }

            return resultView;
        }

        /**
         * Runs after every reply or error. Setting hasMore true tells the top module that this
         * list request is done. notifyLoadComplete is skipped when a failed reply has reset
         * requestIndex to -1; otherwise its first argument is false only when nextIndex is -1.
         * notifyDataSetChanged and notifyComplete(true) run here only if the statistics request
         * already finished (hasLoaded); otherwise the top module's refreshComplete runs them.
         */
        private void refreshComplete() {
            dataSync.hasMore = true;
            if (requestIndex >= 0) {
                if (nextIndex == -1) {
                    notifyLoadComplete(false, true, "");
                } else {
                    notifyLoadComplete(true, true, "");
                }
            }

            if (dataSync.hasLoaded) {
                notifyDataSetChanged();
                notifyComplete(true);
            }
        }

        @Override
        public void onError(ProtoError protoError) {
            log("onError:" + protoError.toString());
            // requestIndex and nextIndex are left equal here, so isRefreshable returns false until
            // onRefresh restarts paging.
            if (requestIndex == 0) {
                // A failed first page drops the old rows; a failed later page keeps the pages
                // already shown.
                dataSync.flowList = null;
            }
            refreshComplete();
        }

        @Override
        public void onResult(Boolean request, final GetUserPkBriefFlowListRspBean body) {
            if (body == null || body.retCode != 0) {
                if (requestIndex == 0) {
                    dataSync.flowList = null;
                }
                // Both cursors at -1 stop paging: isRefreshable returns false, and refreshComplete
                // skips notifyLoadComplete.
                nextIndex = requestIndex = -1;
            } else {
                // Example: request 0 answered with index 20 sets nextIndex to 20, which
                // isRefreshable then sends as the next request's index.
                nextIndex = body.totalCount;
                // The first page replaces the list, dropping rows from before a refresh; later
                // pages append. A null flowList is replaced instead, since there is nothing to
                // append to.
                if (requestIndex == 0 || dataSync.flowList == null) {
                    dataSync.flowList = body.pkFlowList;
                } else {
                    if (body.pkFlowList != null) {
                        dataSync.flowList.addAll(body.pkFlowList);
                    }
                }

            }


            refreshComplete();

        }
    }

    /**
     * Cached child views of one row plus the bean bound to it; the click listener opens that bean.
     */
    static class ListViewHolder {
        RelativeLayout titleLayout;
        TextView modeView, selectModeView, timeView;
        PkFlowInfoBean bean;
        ImageView resultIcon;
        PKUserIcon userIcon;
        PkDataInfo dataInfo;

        private ListViewHolder() {
        }
    }

    /**
     * Tells the list there is nothing more to load.
     */
    private static class LoadMoreEndRunnable implements Runnable {
        /**
         * Static nested class, so the module is reached only through this field.
         */
        private final PkStatisticsListModule module;

        LoadMoreEndRunnable(PkStatisticsListModule module) {
            this.module = module;
        }

        @Override
        public void run() {
            module.notifyLoadComplete(false, true, "");
        }
    }

    /**
     * Opens the detail screen of the flow item whose row was clicked.
     */
    private static class PkFlowItemClickListener implements View.OnClickListener {
        private final ListAdapter2 adapter;

        PkFlowItemClickListener(ListAdapter2 adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            ListViewHolder vh = (ListViewHolder) v.getTag();
            // Clicks on rows without a bean or briefInfo are ignored, because the detail screen is
            // started from briefInfo.
            if (vh != null && vh.bean != null && vh.bean.briefInfo != null) {
                PKDetailActivity.start(v.getContext(), vh.bean.briefInfo);
            }
        }
    }
}
