/*
 * Parses the "p" entry of a request's parameter map as a JSON object and passes it to handleJson,
 * which subclasses override; by default handleJson returns false.
 */
package com.tencent.gamejoy.webview.plugin;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AnalyzeJSONPlugin extends WebViewPlugin {

    @Override
    protected boolean parseParamsAndHandle(String tag, String callback, Object params[], HashMap<String, String> paramsMap) {
        JSONObject json = null;

        Object pValue = null;

        if (paramsMap != null && (pValue = paramsMap.get("p")) != null) {
            try {
                // On malformed JSON the error is printed and json stays null, so handleJson is
                // still called with null.
                json = new JSONObject((String) pValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return handleJson(tag, callback, params, paramsMap, json);
    }

    protected boolean handleJson(String tag, String callback, Object params[], HashMap<String, String> paramsMap, JSONObject json) {

        return false;
    }
}
