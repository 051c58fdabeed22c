/*
 * Holds click configuration items keyed by clickId, plus a version number, and converts them to
 * and from JSON. fromJson reads a root object with "version" and a "data" array and turns each
 * element into a ConfigItem through itemFromJson before storing it with addItem. toJson writes the
 * same shape back by calling itemToJson for each item. Parse failures come back as null rather
 * than as exceptions. A ConfigItem carries an event id, fixed params, the list of param keys to
 * take from a click, and an edit Status.
 */
package com.tencent.xrecom.xgather.ui;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class Config {
    /**
     * Keyed by ConfigItem.clickId, so adding an item whose clickId is already present replaces the
     * earlier one.
     */
    protected HashMap<String, ConfigItem> items = new HashMap<>();
    protected int version = 0;

    public ConfigItem getItem(String id) {
        return items.get(id);
    }

    /**
     * Throws when clickId is null or empty, so every stored item has a usable key.
     */
    public void addItem(ConfigItem item) {
        String eventId = item.clickId;
        if (TextUtils.isEmpty(eventId)) {
            throw new RuntimeException("click id should not empty");
        }
        items.put(eventId, item);
    }

    /**
     * Returns null when the text is not valid JSON or when a "data" element is not an object.
     * Elements that itemFromJson rejects are skipped instead. A missing "version" gives 0, and a
     * missing "data" gives an empty config.
     */
    public static Config fromJson(String json) {
        Config outConfig;
        try {
            outConfig = new Config();
            JSONObject root = new JSONObject(json);
            outConfig.version = root.optInt("version", 0);
            JSONArray data = root.optJSONArray("data");
            if(data != null) {
                int dataCount = data.length();
                for(int i = 0; i < dataCount; ++i) {
                    ConfigItem item = itemFromJson(data.getJSONObject(i));
                    if(item != null) {
                        outConfig.addItem(item);
                    }
                }
            }
        } catch (Exception e) {
            outConfig = null;
        }
        return outConfig;
    }

    /**
     * Produces an object such as
     * {"clickId":"c1","eventId":"e1","params":{"k":"v"},"paramsConfList":["p"]}. The "params"
     * member and its trailing comma are written only when params is non-empty. "paramsConfList" is
     * always written and may be []. params and paramsConfList must be non-null.
     */
    public static String itemToJson(ConfigItem item) {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("\"clickId\":\"" + item.clickId + "\",");
        sb.append("\"eventId\":\"" + item.eventId + "\",");
        Set<Map.Entry<String, String>> params = item.params.entrySet();
        if(params != null && params.size() > 0) {
            sb.append("\"params\":{");
            boolean first = true;
            for(Map.Entry<String, String> itr : params) {
                if(!first) {
                    sb.append(",");
                }
                first = false;
                sb.append("\"" + itr.getKey() + "\":\"" + itr.getValue() + "\"");
            }
            sb.append("},");
        }
        sb.append("\"paramsConfList\":[");
        for(int i = 0; i < item.paramsConfList.size(); ++i) {
            if(i != 0) {
                sb.append(",");
            }
            sb.append("\"" + item.paramsConfList.get(i) + "\"");
        }
        sb.append("]");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns null when eventId or clickId is missing or empty, or when any paramsConfList element
     * cannot be read. A params entry with an empty key or value is dropped without failing the
     * item.
     */
    public static ConfigItem itemFromJson(JSONObject clickObj) {
        ConfigItem item;
        try {
            item = new ConfigItem();
            item.eventId = clickObj.optString("eventId");
            item.clickId = clickObj.optString("clickId");
            if (TextUtils.isEmpty(item.eventId) || TextUtils.isEmpty(item.clickId)) {
                item = null;
            } else {
                item.params = new HashMap<>();
                JSONObject params = clickObj.optJSONObject("params");
                if (params != null) {
                    Iterator<String> keys = params.keys();
                    if (keys != null) {
                        while (keys.hasNext()) {
                            // Loop to get the dynamic key
                            String curKey = keys.next();
                            String value = params.optString(curKey, null);
                            if (!TextUtils.isEmpty(curKey) && !TextUtils.isEmpty(value)) {
                                item.params.put(curKey, value);
                            }
                        }
                    }
                }

                item.paramsConfList = new ArrayList<>();
                JSONArray paramsList = clickObj.optJSONArray("paramsConfList");
                if (paramsList != null) {
                    int num = paramsList.length();
                    for (int i = 0; i < num; ++i) {
                        item.paramsConfList.add(paramsList.getString(i));
                    }
                }
            }
        } catch (Exception e) {
            item = null;
        }

        return item;
    }

    /**
     * Items appear in HashMap iteration order, not insertion order. The output is the shape
     * fromJson reads back.
     */
    public String toJson() {
        StringBuffer sb = new StringBuffer();
        sb.append("{\n");
        sb.append(" \"version\":" + this.version + ",\n");
        sb.append(" \"data\": [\n");
        boolean first = true;
        for(ConfigItem itr : items.values()) {
            if(!first) {
                sb.append(",\n");
            }
            first = false;
            sb.append(itemToJson(itr));
        }
        sb.append(" ]\n");
        sb.append("}");
        return sb.toString();
    }

    public static class ConfigItem {
        public String eventId;
        public String clickId;
        public HashMap<String, String> params = new HashMap<>();
        public ArrayList<String> paramsConfList = new ArrayList<>();

        /**
         * FloatView counts items whose status is NEW or MODIFIED for its summary line.
         */
        public Status status = Status.NORMAL;

        public ConfigItem() {
        }

        /**
         * Copies only eventId. The params and paramsConfList collections are shared with the
         * source, and clickId stays null. buildConfigItem and the add button then assign their own
         * collections and key. A null source leaves an empty item.
         */
        public ConfigItem(ConfigItem item) {
            if(item != null) {
                this.eventId = item.eventId;
                this.params = item.params;
                this.paramsConfList = item.paramsConfList;
            }
        }
    }

    public enum Status {
        NORMAL,
        NEW,
        MODIFIED,
        DELETE
    }
}
