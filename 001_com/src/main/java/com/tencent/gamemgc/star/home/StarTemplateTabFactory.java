/*
 * Holds a static map from a tab key to a fragment class, filled once when the class loads, with
 * the single entry "modulelist" mapped to StarListModuleFragment.
 */
package com.tencent.gamemgc.star.home;

import android.support.v4.app.Fragment;

import com.tencent.gamemgc.framework.log.ALog;

import java.util.HashMap;

/**
 * 页签工厂:用于初始化tab与fragment的映射.
 */
public class StarTemplateTabFactory {

    private static final ALog.ALogger LOG = new ALog.ALogger(StarTemplateTabFactory.class.getSimpleName());
    private static volatile HashMap<String, Class<? extends Fragment>> tabFragmentMap;
    static {
        tabFragmentMap = new HashMap<String, Class<? extends Fragment>>();
        tabFragmentMap.put("modulelist", StarListModuleFragment.class);
    }
}
