/*
 * Concrete zone home page on top of ZoneTemplateBaseActivity: initLayout creates the guide helper
 * and then starts the template request, and once the base class reports a loaded template it
 * checks and shows the guide for the resolved game.
 */
package com.tencent.gamemgc.generalgame.home;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.guide.JudgeShowGuide;

/**
 * 地带主页
 */
public class ZoneHomeActivity2 extends ZoneTemplateBaseActivity {

    private static final ALog.ALogger log = new ALog.ALogger(ZoneHomeActivity2.class.getSimpleName());

    private JudgeShowGuide judgeShowGuide;

    @Override
    public void initLayout() {
        super.initLayout();
        initViews();
        // Starts the template request; the base class's initLayout does not start it.
        initContentViews();
    }

    @Override
    protected void onTemplateLoaded() {
        // Runs after the base class has applied the template, so getGameIdentity is already set
        // for the guide check.
        super.onTemplateLoaded();
        showContent();
    }

    private void initViews() {
        judgeShowGuide = new JudgeShowGuide();
    }

    private void showContent() {
        judgeShowGuide.checkAndShow(this, getGameIdentity());
    }
}
