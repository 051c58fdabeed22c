/*
 * Queries the guild info service once per refresh and shows the answer as a single list row.
 * onRefreshStart builds a SociatyInfoQueryReq from the account passed in the arguments and sends
 * it through SociatyInfoProtoProxy, with SociatyInfoAdapter as the listener. The proxy encodes the
 * request and decodes GetGuildInfoRsp into a SociatyInfoResultBean. The adapter stores that bean
 * or an error message, tells returnListener, and posts a redraw to the main thread. The requesting
 * flag and result together decide whether the adapter shows nothing, an error view or a
 * SociatyInfoView.
 */
package com.tencent.gamemgc.ttxd.sociaty.controller;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.component.MgcEmptyView;
import com.tencent.gamemgc.common.util.PBDataUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.gamemgc.framework.viewcontroller.AdapterController;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;
import com.tencent.gamemgc.ttxd.sociaty.bean.SociatyInfoBean;
import com.tencent.gamemgc.ttxd.sociaty.bean.SociatyInfoQueryReq;
import com.tencent.gamemgc.ttxd.sociaty.bean.SociatyInfoResultBean;
import com.tencent.gamemgc.ttxd.sociaty.bean.SociatySelfInfoBean;
import com.tencent.gamemgc.ttxd.sociaty.widget.SociatyInfoView;
import com.tencent.mgcproto.gmprofilesvr.GetGuildInfoReq;
import com.tencent.mgcproto.gmprofilesvr.GetGuildInfoRsp;
import com.tencent.mgcproto.gmprofilesvr.USERSTATE;
import com.tencent.mgcproto.gmprofilesvr.gameprofilesvr_cmd_type;
import com.tencent.mgcproto.gmprofilesvr.improxy_submcd_type;

import java.io.IOException;

import okio.ByteString;

public class SociatyInfoController extends AdapterController {

    /**
     * Bound to the main looper, so redraws posted from proto callbacks run on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private static String TAG = "SociatyInfoController";

    private SociatyInfoAdapter adapter = null;

    private GameIdentity gameIdentity;

    private int gameId;

    private GameAcountInfo accountInfo;

    /**
     * Cleared when a refresh starts and set when an answer or error arrives; getCount reads it.
     */
    boolean requesting = false;

    /**
     * Picks the guest query state and login type in onRefreshStart, and is passed to each
     * SociatyInfoView.
     */
    private boolean guest = false;

    private SociatyInfoReturnListener returnListener;

    public SociatyInfoController(boolean isGuest) {
        guest = isGuest;
    }

    /**
     * Parses args[0] as a GameIdentity and args[1] as a GameAcountInfo, and makes a new adapter on
     * every call.
     */
    @Override
    protected ListAdapter createAdapter() {

        Object[] args = getArguments();
        if (args != null && args.length > 0) {
            gameIdentity = (GameIdentity) args[0];
            if (gameIdentity != null) {
                gameId = gameIdentity.getGameId();
            }
            if (args.length > 1) {
                accountInfo = (GameAcountInfo) args[1];
            }
        }
        return adapter = new SociatyInfoAdapter();
    }

    @Override
    protected void onInit() {
        super.onInit();
        super.exitCreated();
    }

    @Override
    public void onRefreshStart() {
        // With requesting false and no result the list has no rows, so an old error row
        // disappears; an earlier result stays visible.
        requesting = false;
        adapter.notifyDataSetChanged();
        SociatyInfoQueryReq req = new SociatyInfoQueryReq();
        // accountInfo must have been passed as args[1], or these reads throw NullPointerException.
        req.ruid = accountInfo.userRUID;
        req.gameOpenId = accountInfo.userOpenId;
        req.areaId = accountInfo.gameAreaId;
        req.platId = accountInfo.userPlatformId;
        // Guest queries use login type 0 and GUEST_STATE; member queries use 1 and MASTER_STATE.
        req.loginType = guest ? 0 : 1;
        req.queryType = guest ? USERSTATE.GUEST_STATE.getValue() : USERSTATE.MASTER_STATE.getValue();
        req.guildId = accountInfo.userSociatyId;
        req.pageIndex = accountInfo.userAccountType;
        // Each refresh sends through a new proxy, and the adapter receives onResult or onError.
        new SociatyInfoProtoProxy().sendWithListener(adapter, new SociatyInfoQueryReq[]{req});
    }

    /**
     * 公会信息查询(SUBCMD_GET_GUILD_INFO)[protoproxy]
     *
     */
    public class SociatyInfoProtoProxy extends ProtoMessager {
        private SociatyInfoQueryReq queryReq;

        @Override
        protected byte[] encode(Object[] args) {
            // args arrive as the SociatyInfoQueryReq array given to sendWithListener.
            return buildRequest((SociatyInfoQueryReq[]) args);
        }

        @Override
        public Object parse(byte[] data) throws IOException {
            return parseResponse(data);
        }

        @Override
        protected int getCmd() {
            return gameprofilesvr_cmd_type.CMD_GMPROFILESVR_BASE.getValue();
        }

        @Override
        protected int getSubCmd() {
            return improxy_submcd_type.SUBCMD_GET_GUILD_INFO.getValue();
        }

        /**
         * 请求协议封装
         *
         * build header and body
         *
         * @param args
         *            查询参数(SociatyInfoQueryReq)
         * @return 请求的字节数据
         */
        protected byte[] buildRequest(SociatyInfoQueryReq... args) {
            GetGuildInfoReq.Builder builder = new GetGuildInfoReq.Builder();
            // Only the first request is used; with none, the builder stays empty.
            if (args != null && args.length > 0) {
                queryReq = args[0];
                // Null string fields are sent as empty UTF-8 strings.
                builder.ruid = ByteString.encodeUtf8(queryReq.ruid != null ? queryReq.ruid : "");
                builder.game_open_id = ByteString.encodeUtf8(queryReq.gameOpenId != null ? queryReq.gameOpenId : "");
                builder.areaid = queryReq.areaId;
                builder.plat_id = queryReq.platId;
                // Request fields go into differently named proto fields: loginType into
                // encouragestate, queryType into userstate and pageIndex into logintype.
                builder.encouragestate = queryReq.loginType;
                builder.userstate = queryReq.queryType;
                builder.guildid = ByteString.encodeUtf8(queryReq.guildId != null ? queryReq.guildId : "");
                builder.logintype = queryReq.pageIndex;
            }
            // Logs every field sent, decoded back to text.
            logInfo("query params" + "{" + "ruid:" + StringUtils.byteStringToUtf8(builder.ruid) + ";" + "game_open_id:"
                    + StringUtils.byteStringToUtf8(builder.game_open_id) + ";" + "builder.aredid:" + builder.areaid + ";"
                    + "plat_id:" + builder.plat_id + ";" + "encouragestate:" + builder.encouragestate + ";" + "userstate:"
                    + builder.userstate + ";" + "guildid:" + StringUtils.byteStringToUtf8(builder.guildid) + ";" + "logintype:"
                    + builder.logintype + "}");
            return builder.build().toByteArray();
        }

        /**
         * 返回协议解析
         *
         * parse gmprofilesvr response
         *
         * @param data
         *            网络数据
         * @return 公会实体包(SociatyInfoResultBean) 实体封装
         */
        public SociatyInfoResultBean parseResponse(byte[] data) throws IOException {
            try {
                GetGuildInfoRsp rsp = (GetGuildInfoRsp) parseResponse(data, GetGuildInfoRsp.class);
                logInfo("result:" + rsp.result);
                if (rsp != null) {
                    SociatyInfoResultBean result = new SociatyInfoResultBean();
                    result.result = PBDataUtils.intOrZero(rsp.result);
                    result.info = new SociatyInfoBean(rsp);
                    logInfo(result.info.toString());
                    result.selfInfo = new SociatySelfInfoBean(rsp.personinfo);
                    return result;
                } else {
                    return null;
                }
            } catch (Exception e) {
                ALog.e(TAG, String.format("parseResponse error:%s", e.getMessage()));
            }
            return null;
        }
    }

    private void logInfo(String msg) {
        ALog.debug(TAG, msg);
    }

    /**
     * listener of proxy 监听
     *
     */
    class SociatyInfoAdapter extends BaseAdapter implements OnProtoMessagerListener<SociatyInfoResultBean, Boolean> {

        SociatyInfoResultBean result;
        String errorMessage = "查询公会信息失败";

        private SociatyInfoAdapter() {
        }

        @Override
        public int getCount() {
            // With a result there is always one row. Without a result, the error row appears only
            // while requesting is true, which an answer sets and onRefreshStart clears.
            return (result == null && !requesting) ? 0 : 1;
        }

        @Override
        public Object getItem(int position) {
            // Every row returns the same result, which is null while the error view is shown.
            return result;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            // Type 0 is the MgcEmptyView used without a result, and type 1 is the SociatyInfoView.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return (result == null) ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View emptyView = null;
            // A recycled view is kept only if it is one of the two row types; otherwise a new one
            // is made below.
            if (convertView == null || convertView instanceof MgcEmptyView || convertView instanceof SociatyInfoView) {
                emptyView = convertView;
            }

            if (emptyView == null) {
                // A fresh view is an empty view when there is no result and an info view when
                // there is one.
                if (result == null) {
                    emptyView = new MgcEmptyView(getContext());
                    emptyView.setVisibility(View.VISIBLE);
                } else {

                    emptyView = new SociatyInfoView(getContext(), guest);
                }
            }

            // An empty view shows errorMessage; an info view is filled only while a result exists,
            // and otherwise null is returned.
            if (emptyView instanceof MgcEmptyView) {
                ((MgcEmptyView) emptyView).setMessage(errorMessage);
            } else {
                if (emptyView instanceof SociatyInfoView) {
                    if (result != null) {
                        ((SociatyInfoView) emptyView).setGameAcountInfo(accountInfo);
                        ((SociatyInfoView) emptyView).setData(result.info);
                    } else {
                        emptyView = null;
                    }
                } else {
                    emptyView = null;
                }
            }
            return emptyView;
        }

        private void postRefresh() {

            // notifyDataSetChanged always runs on the main looper, whatever thread delivered the
            // answer.
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onError(ProtoError errorCode) {
            logInfo("onError:" + errorCode.toString());
            // An error drops any earlier result, so the next draw shows the error row.
            result = null;
            requesting = true;
            errorMessage = "查询公会信息失败";
            postRefresh();
        }

        @Override
        public void onResult(Boolean param, SociatyInfoResultBean bean) {
            result = null;

            // Only result code 0 keeps the bean; 200, any other code or a null bean leaves result
            // null and sets the same error text. So bean.result 0 gives one info row, and
            // bean.result 200 gives one error row.
            if (bean != null && bean.result == 200) {
                errorMessage = "查询公会信息失败";
            } else if (bean != null && bean.result == 0) {
                result = bean;
            } else {
                errorMessage = "查询公会信息失败";
            }

            // The listener gets null on every failure, and onError does not call it.
            if (returnListener != null) {
                returnListener.onInfoReturned(result);
            }
            requesting = true;
            postRefresh();
        }

    }

    /**
     * The listener is called from onResult before the redraw is posted.
     */
    public void setReturnListener(SociatyInfoReturnListener listener) {
        returnListener = listener;
    }
}
