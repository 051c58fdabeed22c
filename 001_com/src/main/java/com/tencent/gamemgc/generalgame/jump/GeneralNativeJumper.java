/*
 * Handles native pageids through a fixed table that maps each pageid to an activity. It starts
 * that activity with the game identity and the parsed query attached as extras, and returns false
 * for a pageid not in the table.
 */
package com.tencent.gamemgc.generalgame.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.gamejoy.ui.video.detail.VideoDetailActivity;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.video.LableVideoListActivity;
import com.tencent.gamemgc.superman.PKListActivity;
import com.tencent.gamemgc.ttxd.pk.PKResultListActivity;
import com.tencent.gamemgc.ttxd.sociaty.SociatyHomeActivity;

import java.util.HashMap;
import java.util.Map;

public class GeneralNativeJumper implements NativeJumper {

    private static final ALog.ALogger logger = new ALog.ALogger("Jump", "GeneralNativeJumper");

    /**
     * Filled once at class load; pageids must match exactly, since HashMap compares keys with
     * equals.
     */
    private static final Map<String, Class<? extends Activity>> activityMap = new HashMap<String, Class<? extends Activity>>() {
        {

            put("videolist", LableVideoListActivity.class);
            put("videodetail", VideoDetailActivity.class);
            put("pkdetail", PKResultListActivity.class);
            put("sociatyhome", SociatyHomeActivity.class);
            put("supermanpklist", PKListActivity.class);
        }
    };

    @Override
    public boolean jump(Context ctx, String pageid, GameIdentity gameIdentity, HashMap<String, String> params) {
        Class<? extends Activity> cls = activityMap.get(pageid);
        if (cls == null) {
            logger.e("no activity for pageid=" + pageid);
            return false;
        } else {
            // Every target activity receives the same three extras: comefrom, the game identity,
            // and the whole params map under online_params.
            Intent intent = new Intent(ctx, activityMap.get(pageid));
            intent.putExtra("comefrom", "jumphelper");
            intent.putExtra("gameidentity", gameIdentity);
            intent.putExtra("online_params", params);
            ctx.startActivity(intent);

            return true;
        }
    }

}
