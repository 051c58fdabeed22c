/*
 * Opens the zone home activity, passing an optional numeric tab id from the query as tab_tag_id.
 */
package com.tencent.gamemgc.generalgame.jump;

import android.content.Context;
import android.content.Intent;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.home.ZoneHomeActivity2;

import java.util.HashMap;

public class HomeTabJumper implements NativeJumper {
    static final ALog.ALogger logger = new ALog.ALogger(HomeTabJumper.class.getSimpleName());

    @Override
    public boolean jump(Context ctx, String pageid, GameIdentity gameIdentity, HashMap<String, String> params) {

        logger.debug("params:" + params);
        //获得Tab id
        String tabStr = params.get("tabid");
        logger.debug("tabId:" + tabStr);

        Intent intent = new Intent(ctx, ZoneHomeActivity2.class);
        // With SINGLE_TOP, an instance already at the top of the task receives the intent instead
        // of a new copy being stacked on it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (tabStr != null) {
            try {
                // A tabid that is not a number, e.g. tabid=news, is logged, and the activity still
                // opens without the extra, so this jump always reports true.
                intent.putExtra("tab_tag_id", Integer.valueOf(tabStr));
            } catch (NumberFormatException e) {
                logger.error("bad tabId:" + tabStr);
            }
        }

        ctx.startActivity(intent);

        return true;
    }
}
