/*
 * Base class for the video pager pages. In createAdapter it reads the GameIdentity from argument
 * 0, then has the subclass build its adapter (getHost) and its managers (exitStarted), in that
 * order. onCreate runs the subclass's exitResumed for the first load. onDestroy marks the manager
 * destroyed, so answers that arrive later are dropped by VideoManagerImpl.
 */
package com.tencent.gamemgc.generalgame.video.controller;

import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.base.viewcontroller.PagerAdapterController;
import com.tencent.gamemgc.generalgame.video.VideoConstant;

public abstract class VideoController extends PagerAdapterController
{
    protected static String TAG = VideoController.class.getSimpleName();
    protected GameIdentity identity = null;
    protected int gameId = -1;
    protected int appId = 0;
    abstract protected void getHost();
    protected BaseAdapter adapter4 = null;
    protected VideoManager manager = null;
	abstract public void exitResumed();
    abstract protected void exitStarted();

    @Override
    protected ListAdapter createAdapter()
    {
        Object[] args = getArguments();
        if (args != null && args.length > 0)
        {
            // identity may be null, in which case gameId stays -1 and only the log tag shows it.
            identity = (GameIdentity) args[0];
            if (identity != null)
            {
                gameId = identity.getGameId();
            }
        }
        // getHost must run first: exitStarted builds managers from the fields getHost sets (appId,
        // tags, moduleId), and the listeners write into adapter4.
        getHost();
        exitStarted();
        return adapter4;
    }

    @Override
    protected void onInit()
    {
        if (VideoConstant.DEBUG)
        {
            log("onCreate");
        }
        super.onInit();
        super.exitCreated();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        try
        {
        	// Exceptions from the first load are printed, not rethrown, so a failing subclass does
        	// not break page creation.
        	exitResumed();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        try
        {
            // If manager was never built, the NullPointerException lands in the empty catch.
            manager.destroy();
            if (VideoConstant.DEBUG)
            {
                log(this.hashCode() + ":onHostDestroy" + "========");
            }
        }
        catch (Exception e)
        {
        }
    }

    protected void log(String msg)
    {
        VideoConstant.logDebug(TAG + "-->" + gameId, msg);
    }

    /**
     * For controllers built by hand: the identity becomes argument 0, read in createAdapter.
     */
    public void setGameIdentity(GameIdentity identity)
    {
        setArguments(identity);
    }
}
