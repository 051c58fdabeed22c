/*
 * Holds one parsed zone template: the head image URL, a version number, page-wide flags, game info
 * and an ordered tab list. fromJSON is the only way to build one, because the constructor is
 * private and the setters are package-private. It reads each section through JSONUtil, so a
 * missing section becomes an empty object or an empty list rather than null.
 */
package com.tencent.gamemgc.generalgame.home.bean;

import com.tencent.gamemgc.framework.log.ALog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZoneTemplate {
    static final ALog.ALogger LOG = new ALog.ALogger(ZoneTemplate.class.getSimpleName());

    private String headUrl;

    private int version;

    private ZoneTemplateGlobal global;

    private ZoneTemplateGameInfo gameInfo;

    private ArrayList<ZoneTemplateTab> tabs;

    private ZoneTemplate() {
    }

    public String getHeadUrl() {
        return headUrl;
    }

    void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getVersion() {
        return version;
    }

    void setVersion(int version) {
        this.version = version;
    }

    public ZoneTemplateGlobal getGlobal() {
        return global;
    }

    void setGlobal(ZoneTemplateGlobal global) {
        this.global = global;
    }

    public ZoneTemplateGameInfo getGameInfo() {
        return gameInfo;
    }

    void setGameInfo(ZoneTemplateGameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public ArrayList<ZoneTemplateTab> getTabs() {
        return tabs;
    }

    void setTabs(ArrayList<ZoneTemplateTab> tabs) {
        this.tabs = tabs;
    }

    /**
     * Reads the keys android_head_url, version, global, gameInfo and tabs. A missing version
     * becomes 0, and ZoneTemplateManager sends this value as the client version when it refreshes
     * a cached template.
     */
    public static ZoneTemplate fromJSON(JSONObject baseTemplate) {

        // headUrl
        String headUrl = JSONUtil.getString(baseTemplate, "android_head_url");

        int tempVersion = JSONUtil.getInt(baseTemplate, "version");

        // 全局公共配置信息
        JSONObject obj = JSONUtil.getJSONObject(baseTemplate, "global");
        // global and gameInfo are never null here, because getJSONObject substitutes an empty
        // object. Each sub-parser therefore applies its own per-key defaults.
        ZoneTemplateGlobal global = ZoneTemplateGlobal.fromJSON(obj);

        // 游戏相关信息
        obj = JSONUtil.getJSONObject(baseTemplate, "gameInfo");
        ZoneTemplateGameInfo mgcGame = ZoneTemplateGameInfo.fromJSON(obj);

        // Tab 模板
        ArrayList<ZoneTemplateTab> tabs = new ArrayList<ZoneTemplateTab>();
        JSONArray array = JSONUtil.getJSONArray(baseTemplate, "tabs");
        if (array != null) {
            // Tabs keep array order. An element that raises JSONException, for example one that is
            // not an object, is logged and skipped, and the remaining tabs are still added.
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject json = array.getJSONObject(i);
                    ZoneTemplateTab mgcGameTab = ZoneTemplateTab.fromJson(json);
                    tabs.add(mgcGameTab);
                } catch (JSONException e) {
                    e.printStackTrace();
                    LOG.error("createFromJSONObject error:" + e.getMessage());
                }
            }
        }
        ZoneTemplate template = new ZoneTemplate();
        template.setHeadUrl(headUrl);
        template.setVersion(tempVersion);
        template.setGameInfo(mgcGame);
        template.setTabs(tabs);
        template.setGlobal(global);
        LOG.debug("zoneBaseData:" + template);
        return template;
    }
}
