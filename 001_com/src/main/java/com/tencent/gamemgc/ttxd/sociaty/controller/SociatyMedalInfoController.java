/*
 * Shows one list row with the current guild's medals: one rank medal and up to three boss medals.
 * onRefreshStart builds query parameters from the account info, and the nested proto proxy encodes
 * them into a GetGuildMedalListReq and parses the reply into a MedalListResult, splitting the
 * rank-type entry from the others. The adapter is the proxy's listener: onResult and onError store
 * or clear the result and post a list refresh to the main thread. Each medal image is found by
 * building a drawable field name from a prefix and the medal url and reading that field by
 * reflection. createAdapter must run before onRefreshStart, because the refresh reads accountInfo
 * and adapter8, which only createAdapter sets.
 */
package com.tencent.gamemgc.ttxd.sociaty.controller;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.util.PBDataUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.gamemgc.framework.viewcontroller.AdapterController;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;
import com.tencent.gamemgc.ttxd.sociaty.bean.SociatyInfoResultBean;
import com.tencent.mgcproto.gmprofilesvr.GetGuildMedalListReq;
import com.tencent.mgcproto.gmprofilesvr.GetGuildMedalListRsp;
import com.tencent.mgcproto.gmprofilesvr.e_ttxd_guild_medal_type;
import com.tencent.mgcproto.gmprofilesvr.gameprofilesvr_cmd_type;
import com.tencent.mgcproto.gmprofilesvr.improxy_submcd_type;
import com.tencent.mgcproto.gmprofilesvr.medal_info;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public class SociatyMedalInfoController extends AdapterController implements SociatyInfoReturnListener {
    private static String TAG = "SociatyMedalInfoController";

    private GameIdentity identity;
    private int identityCode;
    private GameAcountInfo accountInfo;
    /**
     * Bound to the main looper, so notifications posted through it run on the UI thread whichever
     * thread delivers the proto callback.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private MedalAdapter adapter8 = null;

    @Override
    protected void onInit() {
        super.onInit();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected ListAdapter createAdapter() {
        // args[0] is cast to GameIdentity and args[1] to GameAcountInfo; a missing argument leaves
        // its field null (identityCode stays 0), and an argument of another type throws
        // ClassCastException.
        Object[] args = getArguments();
        if (args != null && args.length > 0) {
            identity = ((GameIdentity) args[0]);
            if (identity != null) {
                identityCode = identity.getGameId();
            }
            if (args.length > 1) {
                accountInfo = (GameAcountInfo) args[1];
            }
        }
        adapter8 = new MedalAdapter();
        return adapter8;
    }

    @Override
    public void onRefreshStart() {
        // accountInfo is null when fewer than two arguments were given, and the first field read
        // below then throws NullPointerException.
        QueryParams getMedalListParam = new QueryParams();
        getMedalListParam.guildId = accountInfo.userSociatyId;
        getMedalListParam.loginType = accountInfo.userAccountType;
        getMedalListParam.platId = accountInfo.userPlatformId;
        getMedalListParam.worldId = accountInfo.gameAreaId;
        (new SociatyInfoProtoProxy()).sendWithListener(adapter8, new QueryParams[]{getMedalListParam});
    }


    /**
     * Listener for the medal query and adapter for the single row; data is written both here and
     * by the controller's onInfoReturned, and both writes hold the controller's lock.
     */
    class MedalAdapter extends BaseAdapter implements OnProtoMessagerListener<MedalListResult, Boolean> {
        // 当前仅有一条数据， 即当前玩家的当前公会下的奖牌信息
        MedalListResult data = null;

        @Override
        public int getCount() {
            // The row exists only while data is set; onResult stores a reply only when it has a
            // rank medal or at least one other medal, so an empty reply hides the row.
            return data == null ? 0 : 1;
        }

        @Override
        public Object getItem(int i) {
            return data;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder2 holder2;
            // Checking the tag type replaces a recycled view that was built from some other
            // layout, so the cast below cannot fail.
            if (view == null || !(view.getTag() instanceof ViewHolder2)) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.mgc_sociaty_medal_view, null);
                holder2 = new ViewHolder2();
                holder2.medalViews = new TextView[4]; // 四块
                holder2.medalViews[0] = (TextView) view.findViewById(R.id.iv_medal_info1); // 排名奖牌
                holder2.medalViews[1] = (TextView) view.findViewById(R.id.iv_medal_info2); // boss1
                holder2.medalViews[2] = (TextView) view.findViewById(R.id.iv_medal_info3); // boss2
                holder2.medalViews[3] = (TextView) view.findViewById(R.id.iv_medal_info4); // boss3
                for(int idx = 0 ; idx < holder2.medalViews.length ; ++idx) {
                    holder2.medalViews[idx].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
                view.setTag(holder2);
            }

            // Both paths reach this point with the holder in the tag: freshly set above or left by
            // an earlier call.
            holder2 = (ViewHolder2) view.getTag();

            if (data != null) {
                if (data.rankMedal != null) {
                    // 排名奖牌
                    int drawId = getDrawableId("mgc_sociaty_zhengbasai", data.rankMedal.url);
                    // With no matching drawable, the generic rank image is used and the
                    // description supplies the text; a matched image gets its text cleared.
                    if (drawId == 0) {
                        drawId = R.drawable.mgc_sociaty_zhengbasai_4_18;
                        holder2.medalViews[0].setText(data.rankMedal.description);
                    } else {
                        holder2.medalViews[0].setText("");
                    }
                    holder2.medalViews[0].setBackgroundResource(drawId);
                    holder2.medalViews[0].setVisibility(View.VISIBLE);
                } else {
                    holder2.medalViews[0].setVisibility(View.GONE);
                }

                // Boss slots are hidden first so a recycled view keeps no medal from earlier data;
                // only entries in the current reply are made visible below.
                for(int idx = 1 ; idx < 4 ; ++idx) {
                    holder2.medalViews[idx].setVisibility(View.GONE);
                }

                if (data.medalList != null) {
                    for(MedalEntry medalInfo : data.medalList) {
                        // medalType is used directly as the slot index into the four-element
                        // array, so types above 3 are skipped to stay in bounds.
                        if (medalInfo.medalType > 3) {
                            continue;
                        }
                        // E.g. type 2 with url "5" looks up mgc_sociaty_boss2_5; with no such
                        // drawable the slot stays hidden.
                        int drawId = getDrawableId("mgc_sociaty_boss"+medalInfo.medalType, medalInfo.url);
                        if (drawId == 0) {
                            continue; // 不认识的奖牌
                        }
                        // The description text is shown only when the url is "0"; any other url
                        // clears it.
                        if ("0".equals(medalInfo.url)) {
                            holder2.medalViews[medalInfo.medalType].setText(medalInfo.description);
                        } else {
                            holder2.medalViews[medalInfo.medalType].setText("");
                        }
                        holder2.medalViews[medalInfo.medalType].setBackgroundResource(drawId);
                        holder2.medalViews[medalInfo.medalType].setVisibility(View.VISIBLE);
                    }
                }
            }

            return view;
        }

        /**
         * Returns the value of the static R.drawable field named drawId_medalName, which is why
         * get is called with a null instance; 0 means no such field, and callers treat 0 as "no
         * image".
         */
        private int getDrawableId(String drawId, String medalName) {
            int imageId = 0;
            try {
                Field f = R.drawable.class.getField(String.format("%s_%s", drawId, medalName));
                imageId = f.getInt(null);
                return imageId;
            } catch (NoSuchFieldException e) {
                // 找不到对应资源
            } catch (IllegalAccessException e) {
                // 访问权限错误
            }

            return imageId;
        }

        private void notifyDataChanged() {
            // Posting rather than calling directly means notifyDataSetChanged runs on the main
            // thread, one message-loop turn later.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }


        @Override
        public void onError(ProtoError error) {
            log("onError:"+ error.toString());
            // A failed request clears the data, so the row disappears instead of showing an old
            // result.
            data = null;
            notifyDataChanged();
        }

        @Override
        public void onResult(Boolean aBoolean, MedalListResult medalInfoBeans) {
            // Holds the same lock as the controller's onInfoReturned, so the two writers of data
            // do not interleave.
            synchronized (SociatyMedalInfoController.this) {
                // A null reply, including a parse failure, or one with neither a rank medal nor
                // any other medal is stored as null.
                if (medalInfoBeans != null && (medalInfoBeans.rankMedal != null || (medalInfoBeans.medalList != null && medalInfoBeans.medalList.size() > 0)))
                    data = medalInfoBeans;
                else
                    data = null;
                notifyDataChanged();
            }
        }
    }

    /**
     * Only a null bean has an effect: it clears the medal data and notifies the list. A non-null
     * bean is ignored.
     */
    @Override
    public void onInfoReturned(SociatyInfoResultBean infoBean) {
        log("getView onDataReturn===========" + (infoBean == null));
        // Only a null bean clears the adapter, under the controller's lock shared with onResult.
        synchronized (this) {
            if (infoBean == null) {
                if (adapter8 != null) {
                    adapter8.data = null;
                    adapter8.notifyDataChanged();
                }
            }
        }
    }

    /**
     * Parsed reply: rankMedal holds the entry of the rank type and medalList holds the rest;
     * medalList is null when the reply had no entries, and may be empty when every entry was of
     * the rank type.
     */
    private static class MedalListResult {
        int resultCode;
        String errInfo;
        String guildId;
        MedalEntry rankMedal;
        List<MedalEntry> medalList;
    }

    /**
     * medalType is the server's type value; for non-rank entries getView also uses it as the slot
     * index.
     */
    private static class MedalEntry {
        String bossId;
        String description;
        String url;
        int medalType;
    }

    private static class ViewHolder2 {
        TextView[] medalViews;
    }

    private static class QueryParams {
        String guildId;
        int loginType;
        int platId;
        int worldId;
    }

    /**
     * Wires the medal query to the guild-medal-list command and subcommand; encode casts its
     * argument to QueryParams[], which matches what onRefreshStart passes.
     */
    public class SociatyInfoProtoProxy extends ProtoMessager{
        private QueryParams params;

        @Override
        protected byte[] encode(Object[] objs) {
            return buildRequest((QueryParams[]) objs);
        }

        @Override
        public Object parse(byte[] bytes) throws IOException {
            return parseResponse(bytes);
        }

        @Override
        protected int getCmd() {
            return gameprofilesvr_cmd_type.CMD_GMPROFILESVR_BASE.getValue();
        }

        @Override
        protected int getSubCmd() {
            return improxy_submcd_type.SUBCMD_GET_GUILD_MEDAL_LIST.getValue();
        }

        protected byte[] buildRequest(QueryParams... statParam) {
            GetGuildMedalListReq.Builder builder = new GetGuildMedalListReq.Builder();
            // With no parameters the request is sent with the builder's default fields.
            if (statParam != null && statParam.length > 0) {
                params = statParam[0];
                // A null guild id is sent as an empty string so the encode never gets null.
                builder.guild_id = ByteString.encodeUtf8(params.guildId == null ? "" : params.guildId);
                builder.plat_id = params.platId;
                builder.login_type = params.loginType;
                builder.world_id = params.worldId;
            }
            log("query params{guild_id:"+ StringUtils.byteStringToUtf8(builder.guild_id)
                    +";builder.plat_id:" + builder.plat_id
                    +";login_type:" + builder.login_type
                    +";world_id:" + builder.world_id
                    +"}");
            return builder.build().toByteArray();
        }

        public MedalListResult parseResponse(byte[] rspBytes) throws IOException {
            MedalListResult resultBean = null;
            try {
                // Any exception while parsing or converting is caught below and logged, and the
                // method returns null, which onResult treats as no data.
                GetGuildMedalListRsp rsp = (GetGuildMedalListRsp) parseResponse(rspBytes, GetGuildMedalListRsp.class);
                if (rsp != null) {
                    log("result:" + rsp.result);
                    resultBean = new MedalListResult();
                    resultBean.resultCode = PBDataUtils.intOrZero(rsp.result);
                    resultBean.errInfo = StringUtils.byteStringToUtf8(rsp.err_info);
                    resultBean.guildId = StringUtils.byteStringToUtf8(rsp.guild_id);
                    if (rsp.medal_list != null && rsp.medal_list.size() > 0) {
                        // The capacity is only a starting size; the list grows for more entries.
                        resultBean.medalList = new ArrayList<MedalEntry>(3);
                        for (medal_info info : rsp.medal_list) {
                            MedalEntry tmp = new MedalEntry();
                            tmp.bossId = StringUtils.byteStringToUtf8(info.boss_id);
                            tmp.description = StringUtils.byteStringToUtf8(info.medal_description);
                            tmp.url = StringUtils.byteStringToUtf8(info.medal_url);
                            tmp.medalType = PBDataUtils.intOrZero(info.medal_type);
                            // If the reply holds several rank-type entries, the last one wins.
                            if (tmp.medalType == e_ttxd_guild_medal_type.TTXD_GUILD_MEDAL_RANK.getValue()) {
                                resultBean.rankMedal = tmp;
                            } else {
                                resultBean.medalList.add(tmp);
                            }
                            log("MedalInfoBean{boss_id:" + tmp.bossId
                                    +";medal_description:" + tmp.description
                                    +";medal_url:" + tmp.url
                                    +";medal_type:" + tmp.medalType
                                    +"}");
                        }
                    }
                    return resultBean;
                } else {
                    ALog.e(TAG, "result is null");
                }
            } catch (Exception e) {
                ALog.e(TAG, String.format("parseResponse error:%s", e.getMessage()));
            }
            return null;
        }

    }

    private void log(String msg) {
        ALog.debug(TAG, msg);
    }
}
