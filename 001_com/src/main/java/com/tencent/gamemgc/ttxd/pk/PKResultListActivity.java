/*
 * Shows a player's PK result list as two UI modules, plus a share action. The request comes from
 * one of two sources. An "online_params" map extra takes precedence and is copied field by field
 * into a new PkBriefFlowListReqBean; otherwise the bean that start stores under "params" is used.
 * With neither, setupModules adds no modules. The summary module is enabled and handed the list
 * manager of the disabled PKInfoListUIModule. onCreate configures the list, attaches the share
 * listener and starts the first load.
 */
package com.tencent.gamemgc.ttxd.pk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.ui.base.MGCUIModuleListActivity;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.ttxd.pk.bean.PKResultCountBean;
import com.tencent.gamemgc.ttxd.pk.bean.PkBriefFlowListReqBean;
import com.tencent.gamemgc.ttxd.pk.module.PKInfoListUIModule;
import com.tencent.gamemgc.ttxd.pk.module.PKResultUIModule;

import java.util.Map;

/*
PK列表页
 */
public class PKResultListActivity extends MGCUIModuleListActivity {

    static String TAG = "PKResultListActivity";

    private PkBriefFlowListReqBean requestBean = null;
    private ShareClickListener shareListener;



    /**
     * Adds FLAG_ACTIVITY_NEW_TASK for non-Activity contexts, as Android requires. The bean is
     * stored under "params", which setupModules reads.
     */
    public static void start(Context context, PkBriefFlowListReqBean req) {
        Intent intent = new Intent(context, PKResultListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle data = new Bundle();
        data.putSerializable("params", req);
        intent.putExtras(data);
        context.startActivity(intent);
    }

    public PKResultListActivity() {
        super();

        // Built in the constructor so that onCreate can attach it.
        shareListener = new ShareClickListener();
    }


    protected int getIdentityType() {
        return 102;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        log(TAG,"onCreate=============");

        setActionBarTitle("PK查询");

        listView.setMode(1);

        // 配置分享用的底部视图
        listView.getAdapter().prepare(true,
                11,
                detailTag,
                R.layout.mgc_ttxd_share_bottom_view);


        // prepare above and the share click both use detailTag, whose value equals the detail
        // activity's TAG.
        setLeftClickListener(shareListener);

        // 发起第一个请求
        listView.setRefreshing(true);
    }

    /**
     * Static, so it is initialised when the class loads, before onCreate reads it.
     */
    private static String detailTag = "PKResultDetailActivity";

    private PKInfoListUIModule pkInfoListUIModule = null;


    @Override
    protected void setupModules() {

        Intent intent = getIntent();
        requestBean = (PkBriefFlowListReqBean) intent.getSerializableExtra("params");

        // A raw Map; values are cast to String where they are used.
        Map onlieParams = (Map) intent.getSerializableExtra("online_params");

        if (null != onlieParams) {
            log(TAG,String.format("gameId=%s&gameAreaId=%s&gameOpenId=%s&platId=%s&roleType=%s&roleId=%s",
                    onlieParams.get("gameId"),
                    onlieParams.get("gameAreaId"),
                    onlieParams.get("gameOpenId"),
                    onlieParams.get("platId"),
                    onlieParams.get("roleType"),
                    onlieParams.get("roleId")));


            // A bean built from the map replaces any "params" bean. visitor_state is not taken
            // from the map and keeps the new bean's initial value.
            requestBean = new PkBriefFlowListReqBean();
            requestBean.game_appid = (String)onlieParams.get("gameAppId");
            requestBean.game_openid = (String)onlieParams.get("gameOpenId");


            try {
                // A missing key gives null, and parseInt(null) throws NumberFormatException just
                // as a non-numeric string does. Either way the field falls back to 0; for example,
                // "abc" gives 0.
                requestBean.game_areaid = Integer.parseInt( (String)onlieParams.get("gameAreaId") );
            }catch (Exception e) {
                requestBean.game_areaid = 0;
            }

            try {
                requestBean.role_type = Integer.parseInt( (String)onlieParams.get("roleType") );
            }catch (Exception e) {
                requestBean.role_type = 0;
            }

            try {
                // Only a non-String value can throw here, through the ClassCastException, and that
                // leaves "". A missing key stores null.
                requestBean.role_id =   (String)onlieParams.get("roleId") ;
            }catch (Exception e){
                requestBean.role_id = "";
            }


            try {
                requestBean.plat_id = Integer.parseInt( (String)onlieParams.get("platId") );
            }catch (Exception e) {
                requestBean.plat_id = 0;
            }

        } else if ( null == requestBean ) {
            // With neither source there is nothing to request, so the screen gets no modules.
            return;
        }

        // Paging always restarts at index 0, whatever the bean carried.
        requestBean.index = 0;
        // A visitor_state of 0 records game_openid as the master open id in PKResultCountBean.
        if (requestBean.visitor_state == 0) {
            PKResultCountBean.setMasterOpenId(requestBean.game_openid);
        }
        PKResultUIModule pkResultUIModule = new PKResultUIModule(this, GameIdentity.findByGameId(getIdentityType()));
        pkResultUIModule.enabled = true;
        this.uiModules.add(pkResultUIModule);



        pkInfoListUIModule = new PKInfoListUIModule(this, requestBean, GameIdentity.findByGameId(getIdentityType()));
        pkInfoListUIModule.enabled = false;
        // The summary module works through the list module's list manager.
        pkResultUIModule.setListManager(pkInfoListUIModule.getListManager());
        this.uiModules.add(pkInfoListUIModule);

    }

    @Override
    protected void onDestroy() {
        // Does nothing beyond the superclass.
        super.onDestroy();
    }

    private class ShareClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            // Any exception from tracking or sharing is printed and swallowed, so a failed share
            // leaves the activity running.
            try {
                MtaHelper.trackEvent(MGCMTAEvent.TTXDPkEvent.TTXD_PK_LIST_SHARE.toString());
                shareScreenshot(R.layout.mgc_ttxd_share_bottom_view, detailTag);
            } catch(Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Forwards to ALog.debug under the given tag.
     */
    public static void log(String tag, String msg) {
        ALog.debug(tag,msg);
    }
}
