/*
 * Base for the game home activities. On layout it creates storage directories, loads the read ids
 * and registers GameInfoHolder's subscriber. On destroy it preloads news, saves the read ids and
 * notifies the "LaunchZoneResult" observers with result 1. It stores each new intent so later
 * reads see it, and it passes any "LAUNCH_SCHEME" extra to JumpMGC. Subclasses supply the
 * GameIdentity.
 */
package com.tencent.gamemgc.generalgame.home;

import android.content.Intent;
import android.net.Uri;

import com.tencent.component.event.Observable;
import com.tencent.gamemgc.common.DirManager;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.JumpMGC;
import com.tencent.gamemgc.common.ui.base.MGCVCActivity;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.gameinfo.GameInfoHolder;
import com.tencent.gamemgc.generalgame.news.NewsCacheManager;
import com.tencent.gamemgc.model.newsmessage.ReadedID;

public abstract class MGCHomeBaseActivity extends MGCVCActivity {

    private static final ALog.ALogger LOG = new ALog.ALogger(MGCHomeBaseActivity.class.getSimpleName());
    /**
     * 事件通知器
     */
    protected InnerObservable observable = new InnerObservable();
    /**
     * Limits the news preload in onStop to the first stop; onDestroy preloads again either way.
     */
    private boolean firstStop = true;

    @Override
    public void initLayout() {
        super.initLayout();
        // 创建外部存储器目录
        DirManager.makeAllDirs();
        ReadedID.getInstance(this).loadReadedIds();
        GameInfoHolder.getInstance().registerSubscriber();
    }

    // 处理Intent中携带的跳转scheme
    protected void launchSchemeFromIntent() {

        // Does nothing when there is no intent or no "LAUNCH_SCHEME" extra; otherwise the string
        // is parsed as a Uri and passed on.
        if (this.getIntent() != null) {
            String scheme = this.getIntent().getStringExtra("LAUNCH_SCHEME");
            if (scheme != null) {
                Uri uri = Uri.parse(scheme);
                JumpMGC.JumpMGCScheme.handleScheme(this, uri);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LOG.debug("onNewIntent");
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the first intent, and subclasses would
        // read old tab ids and schemes.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (firstStop) {
            firstStop = false;
            NewsCacheManager.preloadNews(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        NewsCacheManager.preloadNews(false);

        // Writes back the read ids that initLayout loaded.
        ReadedID.getInstance(this).saveReadedIds();
        if (observable != null) {
            // Observers of "LaunchZoneResult" receive result 1 when the activity is destroyed.
            observable.notifyNormal(1);
        }

    }

    protected static class InnerObservable extends Observable {

        public InnerObservable() {
            super("LaunchZoneResult");
        }

        @Override
        public void notifyNormal(int result, Object... args) {
            super.notifyNormal(result, args);
        }

    }

    // 返回当前的GameIdentity
    protected abstract GameIdentity getGameIdentity();

}
