/*
 * Sends the same article-list request and parses the same reply as its base class, but to the
 * celebrity hall command and subcommand.
 */
package com.tencent.gamemgc.model.newsmessage;

import android.content.Context;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_cmd;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_subcmd;

/**
 * 请求明星界面资讯列表协议
 */
public class StarNewsPBMessager extends ParallelNewsPBMessager {

    protected StarNewsPBMessager(Context context, GameIdentity globleGameId) {
        super(context, globleGameId);
    }

    @Override
    public int getCommand() {
        return celebrityhallsvr_cmd.CMD_CELEBRITY_HALL_SVR.getValue();
    }

    @Override
    public int getSubCommand() {
        return celebrityhallsvr_subcmd.SUBCMD_GET_ARTICLE_LIST.getValue();
    }

    /**
     * Skips the area lookup, so game id, area id and open id stay at their defaults in every
     * request.
     */
    @Override
    protected void loadGameArea(GameIdentity globalGameId) {
        return;
    }
}
