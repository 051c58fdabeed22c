/*
 * News fragment for the TTXD game that lists strategy entries, optionally filtered by the label
 * passed in its arguments under "lable". loadPage creates the list proxy once and then rebinds it
 * on every call. loadData and clearChildFragmentManager are left empty.
 */
package com.tencent.gamemgc.ttxd.pkNews;

import android.os.Bundle;

import com.tencent.gamemgc.activity.ZoneNewsBaseFragment;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.newsmessage.NewsPBMessagerHelper;
import com.tencent.mgcproto.recommendsvr.game_ids;

@Deprecated
public class TTXDHomeFragment extends ZoneNewsBaseFragment
{
    private final static ALog.ALogger logger4 = new ALog.ALogger("TTXDHome",
            TTXDHomeFragment.class.getSimpleName());
    private String label = null;

    @Override
    protected void loadPage(int page)
    {
        // gameId is set to SYB_TTXD on every load, whatever value the base class held.
        gameId = game_ids.SYB_TTXD.getValue();

        // The proxy and its label are set up only on the first load, so later changes to the
        // arguments do not reach an existing proxy.
        if (listProxy == null)
        {
            Bundle extra = this.getArguments();

            if (extra != null)
            {
                label = extra.getString("lable");
            }

            LablesNewsListProxy xx = new LablesNewsListProxy(context,
                    NewsPBMessagerHelper.request_subcmd_types.SUBCMD_GET_TTXD_STRATEGY_LIST);
            xx.setLabel(label);
            listProxy = xx;
        }

        listProxy.setLoadingListener(this);
        listProxy.bind(this.handler, newsList, feedsAdapter);
    }

    @Override
    protected void loadData()
    {
    }

    @Override
    protected void clearChildFragmentManager()
    {
    }

    @Override
    public void onLoadSuccess(boolean hasError, boolean isLoadingMore)
    {
        super.onLoadSuccess(hasError, isLoadingMore);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();

    }

    @Override
    public void onPause()
    {
        super.onPause();
    }
}
