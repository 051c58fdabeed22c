/*
 * Runnable that, when run, has the MyGamesManager singleton write its state through saveToPrefs.
 */
package com.tencent.gamejoy.business.game;

class MyGamesRefreshTask
        implements Runnable
{
    final MyGamesManager manager;

    MyGamesRefreshTask(MyGamesManager manager)
    {
        this.manager = manager;
    }

    public void run()
    {
        MyGamesManager.getInstance().saveToPrefs();
    }
}
