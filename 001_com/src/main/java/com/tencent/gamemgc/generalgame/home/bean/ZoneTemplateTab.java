/*
 * Holds one tab of a zone template together with its modules, built by fromJson from a server JSON
 * object. fromJson reads the tab fields through JSONUtil and keeps the extra object as JSON text.
 * It also parses each entry of the modules array with ZoneTemplateModule.fromJson, so the tab
 * carries a list of module beans. getExtraString and getExtraInt parse the extra text again on
 * each call through getExtraJson.
 */
package com.tencent.gamemgc.generalgame.home.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZoneTemplateTab implements Serializable {

    public static final int STATUS_HIDE = 0; //tab隐藏

    public static final int STATUS_SHOW = 1; //tab展示

    private int tabId;

    private String tabName;

    private String tabType;

    private String extra;

    /**
     * Defaults to STATUS_SHOW, the same value fromJson uses when the JSON has no status.
     */
    private int status = STATUS_SHOW;

    /**
     * Stays null on a tab built with the constructor until setModules runs; a tab from fromJson
     * gets a list, which may be empty.
     */
    private ArrayList<ZoneTemplateModule> modules;

    public ZoneTemplateTab() {

    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<ZoneTemplateModule> getModules() {
        return modules;
    }

    public void setModules(ArrayList<ZoneTemplateModule> modules) {
        this.modules = modules;
    }

    /**
     * Returns null when extra does not parse as JSON; otherwise the result comes from
     * JSONUtil.getString for the key.
     */
    public String getExtraString(String key) {
        JSONObject json = getExtraJson();

        return json != null ? JSONUtil.getString(json, key) : null;
    }

    public int getExtraInt(String key) {
        JSONObject json = getExtraJson();

        return json != null ? JSONUtil.getInt(json, key) : 0;
    }

    /**
     * Parses the stored extra text afresh on each call; a JSONException is printed and gives null.
     */
    public JSONObject getExtraJson() {

        JSONObject json = null;

        try {
            json = new JSONObject(extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }


    public static final ZoneTemplateTab fromJson(JSONObject json) {
        final int tabId = JSONUtil.getInt(json, "tabId");
        final String tabName = JSONUtil.getString(json, "tabName");
        final String tabType = JSONUtil.getString(json, "tabType");
        final int status = JSONUtil.getInt(json, "status", STATUS_SHOW);

        String extra = JSONUtil.getJSONObject(json, "extra").toString();

        JSONArray array = JSONUtil.getJSONArray(json, "modules");
        final ArrayList<ZoneTemplateModule> modules = new ArrayList<ZoneTemplateModule>();
        // A missing modules array leaves the list empty rather than null.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // An entry that is not a JSON object is skipped with a printed stack trace, so one
                // bad entry does not lose the whole tab; e.g. a three-entry array with one number
                // in it yields two modules.
                try {
                    JSONObject jsonObject = array.getJSONObject(i);
                    ZoneTemplateModule module = ZoneTemplateModule.fromJson(jsonObject);
                    modules.add(module);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        ZoneTemplateTab tab = new ZoneTemplateTab();
        tab.setTabId(tabId);
        tab.setTabName(tabName);
        tab.setTabType(tabType);
        tab.setStatus(status);
        tab.setExtra(extra);
        tab.setModules(modules);

        return tab;

    }

    /**
     * Prints every field except status, under the label ZoneBaseTab.
     */
    @Override
    public String toString() {
        return "ZoneBaseTab{" +
                "tabId=" + tabId +
                ", tabName='" + tabName + '\'' +
                ", tabType='" + tabType + '\'' +
                ", extra='" + extra + '\'' +
                ", modules=" + modules +
                '}';
    }
}
