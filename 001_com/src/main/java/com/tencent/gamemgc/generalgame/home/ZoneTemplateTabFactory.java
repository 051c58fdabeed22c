/*
 * Builds the Tab list for a zone template. Each template tab whose type maps to a Fragment class
 * becomes a Tab holding a new fragment, with the template tab, the game identity and the zone-mode
 * flag stored as fragment arguments. Tabs that are null, have status 0, fall outside their match
 * range or have an unknown type are dropped, and the rest keep the template's order.
 */
package com.tencent.gamemgc.generalgame.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tencent.gamemgc.activity.topic.ZonePageTopicFragment;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.home.bean.JSONUtil;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplate;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateTab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 工厂类：根据ZoneTemplate这个数据模板创建其中的tab数据
 */
public class ZoneTemplateTabFactory {

    private static final ALog.ALogger log = new ALog.ALogger(ZoneTemplateTabFactory.class
            .getSimpleName());

    /**
     * Three tab types are registered in the static block; any other type string yields no tab.
     */
    private static volatile HashMap<String, Class<? extends Fragment>> tabFragments = new HashMap<String, Class<? extends Fragment>>();

    static {
        tabFragments.put("modulelist", ListModuleFragment.class);
        tabFragments.put("topic", ZonePageTopicFragment.class);
        tabFragments.put("web_view", WebViewFragment.class);
    }

    /**
     * Returns null for every skipped or failed tab, and createTabs filters those out.
     */
    private synchronized static Tab createTab(ZoneTemplateTab zoneTab, GameIdentity gameIdentity, boolean zoneMode) {
        if (zoneTab == null || zoneTab.getStatus() == 0) {
            log.debug("buildTab:" + zoneTab);
            return null;
        }

        JSONObject extra = zoneTab.getExtraJson();

        if (extra != null) {
            JSONObject matchSDK = JSONUtil.getJSONObject(extra, "match");

            if (matchSDK != null) {
                // Missing bounds default to 0 and Integer.MAX_VALUE, so an empty match object
                // keeps the tab. Example: and_start 9700 drops it, because 9634 is below 9700.
                int start = JSONUtil.getInt(matchSDK, "and_start", 0);
                int end = JSONUtil.getInt(matchSDK, "and_end", Integer.MAX_VALUE);
                log.debug("start:" + start + ", end:" + end);
                // 9634不在[and_start, and_end]范围内时不创建
                if (9634 < start || 9634 > end)
                    return null;
            }
        }

        Class<? extends Fragment> clazz = tabFragments.get(zoneTab.getTabType());
        Tab tab = null;

        if (clazz != null) {
            // The id and name are set before the fragment exists; if instantiation fails, this
            // partly built tab is dropped and null is returned.
            tab = new Tab();
            tab.setTabId(zoneTab.getTabId());
            tab.setTabName(zoneTab.getTabName());

            log.debug("resolve tab type:" + zoneTab.getTabType() + ", fragment:"
                    + clazz.getSimpleName());
            try {
                Fragment fragment = clazz.newInstance();

                Bundle args = new Bundle();
                // The fragment gets three arguments: the template tab under key tab, the identity
                // under key gameIdentity and the mode flag under key isZone.
                args.putSerializable("tab", zoneTab);
                args.putSerializable("gameIdentity", gameIdentity);
                args.putBoolean("isZone", zoneMode);
                fragment.setArguments(args);

                tab.setFragment(fragment);
                return tab;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            log.error("Can't know type:" + zoneTab.getTabType());
        }

        return null;
    }

    /**
     * 创建ZoneTemplate里面tabs数据
     *
     * @param zoneTemplate
     */

    public static List<Tab> createTabs(ZoneTemplate zoneTemplate, GameIdentity gameIdentity, boolean zoneMode) {
        // zoneTemplate and its tab list are dereferenced, so neither may be null; an empty list
        // gives an empty result.
        ArrayList<ZoneTemplateTab> zoneTabs = zoneTemplate.getTabs();

        List<Tab> tabs = new ArrayList<Tab>();

        // Example: four template tabs, one with status 0 and one of an unknown type, give two Tabs
        // in their original relative order.
        for (int i = 0; i < zoneTabs.size(); ++i) {
            ZoneTemplateTab zoneTab = zoneTabs.get(i);
            Tab tab = null;

            tab = createTab(zoneTab, gameIdentity, zoneMode);

            // 处理创建失败的状况
            if (tab != null) {
                tabs.add(tab);
            }
        }

        return tabs;
    }
}
