/*
 * Holds one module of a zone template, built from a server JSON object by fromJson. fromJson
 * copies each field through JSONUtil, trims the type and keeps the extra object as its JSON text.
 * getExtraInt and getExtraBoolean parse that text again on every call through getExtraJson. When
 * it does not parse, they fall back to 0, the given default or false.
 */
package com.tencent.gamemgc.generalgame.home.bean;

import com.tencent.gamemgc.framework.log.ALog;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ZoneTemplateModule implements Serializable {

    static final ALog.ALogger log = new ALog.ALogger(ZoneTemplateModule.class.getSimpleName());

    public static final int STATUS_HIDE = 0; //模块隐藏

    public static final int STATUS_SHOW = 1; //模块展示

    private int id;

    private String name;

    private String type;

    private String extra;

    /**
     * Defaults to STATUS_SHOW, so a module built with the no-argument constructor is shown until
     * setStatus gives another value.
     */
    private int status = STATUS_SHOW;

    private String style;

    private int tagId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {

        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtra() {
        return extra;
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

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    /**
     * Parses extra again on each call and returns 0 when the text is not valid JSON; otherwise the
     * result is whatever JSONUtil.getInt gives for the key.
     */
    public int getExtraInt(String key) {
        JSONObject json = getExtraJson();

        return json != null ? JSONUtil.getInt(json, key) : 0;
    }

    public int getExtraInt(String key, int defaultValue) {
        JSONObject json = getExtraJson();

        return json != null ? JSONUtil.getInt(json, key, defaultValue) : defaultValue;
    }

    public boolean getExtraBoolean(String key) {
        JSONObject json = getExtraJson();

        return json != null ? JSONUtil.getBoolean(json, key) : false;
    }

    /**
     * Builds a fresh JSONObject from the stored extra string each time, so changes to the returned
     * object are not kept on the module; a JSONException is printed and yields null.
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

    public static final ZoneTemplateModule fromJson(JSONObject json) {
        final int id = JSONUtil.getInt(json, "moduleId");
        final String name = JSONUtil.getString(json, "name");
        String s = JSONUtil.getString(json, "type");
        // Whitespace around the type is dropped, while a missing type stays null.
        if (s != null) {
            s = s.trim();

        }
        final String type = s;

        // The extra object is stored as its serialized text, which getExtraJson parses back on
        // demand.
        String extra = JSONUtil.getJSONObject(json, "extra").toString();

        final String style = JSONUtil.getString(json, "style");

        final int tagId = JSONUtil.getInt(json, "tagId");

        // A missing status falls back to STATUS_SHOW, the same as the field default, so a module
        // is shown unless the JSON gives another value.
        final int status = JSONUtil.getInt(json, "status", STATUS_SHOW);

        ZoneTemplateModule module = new ZoneTemplateModule();
        module.setId(id);
        module.setName(name);
        module.setType(type);
        module.setExtra(extra);
        module.setStyle(style);
        module.setTagId(tagId);
        module.setStatus(status);

        return module;
    }


}
