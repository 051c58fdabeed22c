/*
 * Fetches a role's overall PK statistics from the game-data service and shows them as the single
 * header row of the PK list screen. onRefresh clears dataSync.hasLoaded and sends one request
 * through TopProtoProxy, which encodes the role id, then decompresses and parses the reply.
 * TopAdapter, as the listener, stores either the statistics or a message text in dataSync, and the
 * header renders the statistics layout or an empty view with that message. Completion is
 * coordinated with the flow-list module through dataSync: hasLoaded marks this request done and
 * hasMore marks the list request done. After both onRefresh calls, whichever reply arrives second
 * calls notifyDataSetChanged and notifyComplete.
 */
package com.tencent.gamemgc.superman.controller;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.component.MgcEmptyView;
import com.tencent.gamemgc.common.ui.component.uimodule.UIModule;
import com.tencent.gamemgc.common.util.PBDataUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.common.util.ZipUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.gamemgc.superman.PKCountListActivity;
import com.tencent.gamemgc.superman.PKListActivity;
import com.tencent.gamemgc.superman.bean.GetUserStatisticsBean;
import com.tencent.gamemgc.superman.bean.GetUserStatisticsRespBean;
import com.tencent.gamemgc.superman.bean.StatisticsInfoBean;
import com.tencent.gamemgc.superman.bean.WinStatisticsBean;
import com.tencent.gamemgc.superman.widget.PKWinLevelView;
import com.tencent.gamemgc.superman.widget.SupermanPkResultHeader;
import com.tencent.mgcproto.qmcsgamedata_proto.GetUserStatisticsReq;
import com.tencent.mgcproto.qmcsgamedata_proto.GetUserStatisticsRsp;
import com.tencent.mgcproto.qmcsgamedata_proto.QMCSDataCmd;
import com.tencent.mgcproto.qmcsgamedata_proto.QMCSGameDataSubCmd;
import com.tencent.mgcproto.qmcsgamedata_proto.StatisticsKey;

import java.io.IOException;

import okio.ByteString;

public class PkStatisticsTopModule extends UIModule {
    private static String logTag = "PkStatisticsTopController";
    private TopAdapter adapter;
    PKListActivity.StatisticsDataSyn dataSync;
    private String roleId;

    public PkStatisticsTopModule(Activity activity, String roleId, PKListActivity.StatisticsDataSyn dataSync) {
        super(activity);
        this.roleId = roleId;
        this.dataSync = dataSync;
        adapter = null;
        adapter = new TopAdapter();
    }

    @Override
    public Object getAdapter() {
        return getAdapter3();
    }


    public BaseAdapter getAdapter3() {
        return adapter;
    }

    @Override
    public void onRefresh() {
        // Marks the statistics pending; TopAdapter.getCount then reports no row until the reply
        // arrives, unless statisticsInfo is still set from an earlier load.
        dataSync.hasLoaded = false;
        adapter.notifyDataSetChanged();
        GetUserStatisticsBean requestBean = new GetUserStatisticsBean();
        requestBean.ruid = roleId;
        // No index is set; the statistics come back in a single reply.
        new TopProtoProxy().sendWithListener(adapter, new GetUserStatisticsBean[]{requestBean});
    }

    private static void log(String msg) {
        ALog.debug(logTag, msg);
    }

    /**
     * An inner class: parseResponse reads the module's roleId to put it on the parsed statistics.
     */
    private class TopProtoProxy extends ProtoMessager {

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
            return QMCSGameDataSubCmd.SUBCMD_GetUserStatistics.getValue();
        }

        protected byte[] buildRequest(GetUserStatisticsBean... args) {
            GetUserStatisticsReq.Builder req = new GetUserStatisticsReq.Builder();
            if (args != null && args.length > 0) {
                GetUserStatisticsBean requestBean = args[0];

                StatisticsKey.Builder k = new StatisticsKey.Builder();
                // The role id is sent as UTF-8 bytes in the statistics key.
                k.role_id = ByteString.encodeUtf8(requestBean.ruid);
                req.key = k.build();
            }
            log("query params{ruid:" + StringUtils.byteStringToUtf8(req.key.role_id) + "}");
            GetUserStatisticsReq reqProto = req.build();
            return reqProto.toByteArray();
        }

        public GetUserStatisticsRespBean parseResponse(byte[] body) throws IOException {
            GetUserStatisticsRespBean resp = null;
            try {
                // Decompress, then decode; any exception is printed and logged, and the method
                // returns null.
                GetUserStatisticsRsp respProto = (GetUserStatisticsRsp) parseResponse(ZipUtils.decompress(body, 0, body.length), GetUserStatisticsRsp.class);
                if (respProto != null) {
                    log("result:" + respProto.result);

                    resp = new GetUserStatisticsRespBean();
                    resp.retCode = PBDataUtils.intOrZero(respProto.result);
                    resp.errMsg = StringUtils.byteStringToUtf8(respProto.errmsg);
                    // Without stat_info the bean carries no statistics, which onResult turns into
                    // the "没有PK数据" (no PK data) message.
                    if (respProto.stat_info != null) {
                        resp.statistics = new StatisticsInfoBean(respProto.stat_info);
                        // ruid is copied from the module's roleId; this bean is what the count
                        // list receives on click.
                        resp.statistics.ruid = roleId;
                    }
                    return resp;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ALog.e(logTag, String.format("parseResponse error:%s", e.getMessage()));
            }
            return null;
        }
    }

    public interface StatisticsInfoBeanReturnListener {
    }

    class TopAdapter extends BaseAdapter implements OnProtoMessagerListener<GetUserStatisticsRespBean, Boolean> {

        private TopAdapter() {
        }

        @Override
        public int getCount() {
            // Side effect: once the list request is done (hasMore) with no flow records, the
            // statistics are swapped for the no-PK-data message, which also empties the flow list
            // through its own getCount.
            if (dataSync.hasMore && (dataSync.flowList == null || dataSync.flowList.size() == 0)) {
                dataSync.nickName = "没有PK数据";
                dataSync.statisticsInfo = null;
            }
            // One row whenever statistics exist or the query has finished; zero rows only while
            // the query is pending with nothing shown yet.
            return dataSync.statisticsInfo == null && !dataSync.hasLoaded ? 0 : 1;
        }

        @Override
        public Object getItem(int arg0) {
            return dataSync.statisticsInfo;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is the empty message view and type 1 the statistics layout; with two declared
            // types, ListView recycles each view only into rows of the same type.
            return dataSync.statisticsInfo == null ? 0 : 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View resultView = convertView;
            // A recycled view is kept if it is an empty view or carries a TopViewHolder; anything
            // else is rebuilt.
            if (resultView != null && !(resultView instanceof MgcEmptyView) && !(resultView.getTag() instanceof TopViewHolder)) {
                resultView = null;
            }
            if (resultView == null) {
                if (getItemViewType(position) == 0) {
                    resultView = new MgcEmptyView(getActivity());
                    resultView.setVisibility(View.VISIBLE);

                } else {
                    resultView = LayoutInflater.from(getActivity()).inflate(R.layout.mgc_superman_pk_result_content, null);
                    TopViewHolder vh = new TopViewHolder();
                    resultView.setTag(vh);
                    vh.header = (SupermanPkResultHeader) resultView.findViewById(R.id.pk_result_header);
                    vh.totalCountView = (TextView) resultView.findViewById(R.id.tv_pk_total_count);
                    vh.winRateView = (TextView) resultView.findViewById(R.id.tv_pk_win_rate);
                    vh.winTimesView = (TextView) resultView.findViewById(R.id.tv_pk_win_times);
                    vh.winMemoView = (TextView) resultView.findViewById(R.id.tv_pk_win_memo);
                    vh.winLevelView = (PKWinLevelView) resultView.findViewById(R.id.pk_win_rate_line);
                    // One listener serves the memo text, its flag and the count area; it reads
                    // dataSync at click time, so rebinding needs no new listener.
                    PkResultClickListener onClickListener = new PkResultClickListener(this);
                    vh.winMemoView.setOnClickListener(onClickListener);
                    resultView.findViewById(R.id.tv_pk_win_memo_flag).setOnClickListener(onClickListener);
                    resultView.findViewById(R.id.rl_result_count).setOnClickListener(onClickListener);
                }
            }

            if (resultView instanceof MgcEmptyView) {
                MgcEmptyView ev = (MgcEmptyView) resultView;
                // nickName holds the message for this state, set by onResult, onError or getCount.
                ev.setMessage(dataSync.nickName);
            } else {
                TopViewHolder vh = (TopViewHolder) resultView.getTag();
                vh.header.setData(dataSync.statisticsInfo);

                // Without win_stat_total, the header is updated but the count, rate and level
                // views keep their previous content.
                WinStatisticsBean winStat = dataSync.statisticsInfo.win_stat_total;
                if (winStat != null) {
                    vh.totalCountView.setText(winStat.total_count);
                    // Shown as "win rate N%" (the doubled percent sign prints a single %) and
                    // "wins N".
                    vh.winRateView.setText(String.format("胜率%s%%", winStat.win_percent));
                    vh.winTimesView.setText(String.format("胜场数%s", winStat.win_count));
                    try {
                        // Example: win_count "12" and total_count "20" give setProgress(12, 20);
                        // an empty or non-numeric count throws and falls back to setProgress(0,
                        // 1).
                        int win = Integer.parseInt(winStat.win_count);
                        int total = Integer.parseInt(winStat.total_count);
                        vh.winLevelView.setProgress(win, total);
                    } catch (Exception e) {
                        vh.winLevelView.setProgress(0, 1);
                    }
                }
            }


            return resultView;
        }

        private void refreshComplete() {
            // Marks this request done; the redraw and notifyComplete(true) happen here only if the
            // flow-list reply already arrived (hasMore), otherwise the flow-list adapter does
            // them.
            dataSync.hasLoaded = true;
            if (dataSync.hasMore) {
                notifyDataSetChanged();
                notifyComplete(true);
            }
        }

        @Override
        public void onError(ProtoError protoError) {
            log("onError:" + protoError.toString());
            // An error clears the old statistics, so the header becomes the empty view with the
            // "查询数据失败" (query failed) message.
            dataSync.statisticsInfo = null;
            dataSync.nickName = "查询数据失败";
            refreshComplete();
        }

        @Override
        public void onResult(Boolean request, final GetUserStatisticsRespBean body) {
            // Cleared first so that a failed or empty reply never leaves earlier statistics on
            // screen.
            dataSync.statisticsInfo = null;

            if (body == null || body.retCode != 0) {
                dataSync.nickName = "查询数据失败";
            } else if (body.statistics == null) {
                dataSync.nickName = "没有PK数据";
            } else {
                dataSync.statisticsInfo = body.statistics;
            }

            refreshComplete();

        }
    }

    private StatisticsInfoBeanReturnListener listener;

    public void setListener(StatisticsInfoBeanReturnListener listener) {
        this.listener = listener;
    }

    public interface PkStatisticsTopControllerRefreshListener {
    }

    private static class TopViewHolder {
        SupermanPkResultHeader header;
        TextView totalCountView, winRateView, winTimesView, winMemoView;
        PKWinLevelView winLevelView;
    }

    /**
     * A tap on the result area opens the count list of the statistics shown.
     */
    private class PkResultClickListener implements View.OnClickListener {
        private final TopAdapter adapter;

        PkResultClickListener(TopAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            // Does nothing while only the empty message is shown, because statisticsInfo is null
            // then.
            if (dataSync != null && dataSync.statisticsInfo != null) {
                PKCountListActivity.start(v.getContext(), dataSync.statisticsInfo);
            }
        }
    }
}
