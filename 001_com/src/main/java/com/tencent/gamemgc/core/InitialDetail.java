/*
 * Defines the startup steps that InitializeStepTable runs. Each nested class wraps one task in
 * perform() and gives it a label through getName(). Steps typed with a manager class start that
 * manager through getInstance(), while Void steps do standalone setup. CoreInitStep copies the
 * step's context into AppContextHolder, and AppContextHolder.getContext() returns null until that
 * step has run.
 */
package com.tencent.gamemgc.core;

import android.app.Application;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.DebugUtil;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.util.traffic.TrafficStatsManager;
import com.tencent.gamemgc.framework.configuration.PreferenceManager;
import com.tencent.gamemgc.framework.connection.ConnectionManager;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.step.InitializeStepTable;
import com.tencent.gamemgc.generalgame.news.NewsCacheManager;

public class InitialDetail {

    static class CoreInitStep extends InitializeStepTable.IntializeStep<Void> {

        @Override
        protected void perform() {
            AppContextHolder.setContext(getContext());
            initLogger();
        }

        private void initLogger() {
            // Installs a SybLogImpl as the backend behind ALog.
            ALog.Accessor.setLogImpl(new SybLogImpl());
        }

        @Override
        protected String getName() {
            return "CoreInit Init";
        }
    }

    static class PreferenceInitStep extends InitializeStepTable.IntializeStep<PreferenceManager> {

        @Override
        protected void perform() {
            // getInstance() returns the PreferenceManager that this step is typed with.
            getInstance().initialize();
        }

        @Override
        protected String getName() {
            return "PreferenceManager Init";
        }
    }

    static class ConnectionInitStep extends InitializeStepTable.IntializeStep<ConnectionManager> {

        @Override
        protected void perform() {
            // Same pattern as the preference step, applied to the ConnectionManager instance.
            getInstance().init();
        }

        @Override
        protected String getName() {
            return "ConnectManager Init";
        }
    }

    static class OthersInitStep extends InitializeStepTable.IntializeStep<Void> {
        @Override
        protected void perform() {
            NewsCacheManager.preloadNews(true);
            InterfaceLayforGameJoy.initNotifyCenter();
            // Traffic stats are set up only when DebugUtil reports debug mode. The cast needs the
            // component context to be the Application object, otherwise it throws
            // ClassCastException.
            if (DebugUtil.isDebug()) {
                TrafficStatsManager.init((Application) ComponentContext.getContext());
            }
        }

        @Override
        protected String getName() {
            return "Others Init";
        }
    }

    static class MtaInitStep extends InitializeStepTable.IntializeStep<Void> {
        @Override
        protected void perform() {
            // Uses the step's own context rather than the ComponentContext used in OthersInitStep.
            MtaHelper.init(getContext());
        }

        @Override
        protected String getName() {
            return "MTA Init";
        }
    }
}
