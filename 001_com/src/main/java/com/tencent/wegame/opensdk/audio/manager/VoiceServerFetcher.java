/*
 * Looks up voice server addresses over HTTP. `fetch` sends a POST on a new background thread
 * carrying the app id and an interface type, and reads the whole response. `parseResponse` then
 * gathers the `ip` and port lists of every matching entry and reports through `Callback`. Success
 * and failure are both reported from that background thread.
 */
package com.tencent.wegame.opensdk.audio.manager;

import android.text.TextUtils;

import com.tencent.wegame.opensdk.audio.WGXAudioApi;
import com.tencent.wegame.opensdk.audio.common.WGXLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VoiceServerFetcher {

    private static final String TAG = WGXLogger.buildTag("ServerFetcher");

    private int appId;

    VoiceServerFetcher(int appId) {
        this.appId = appId;
    }

    void fetch(final Callback callback) {
        // App id 0 or a null callback fails synchronously on the caller's thread. With a null
        // callback, nothing is reported at all.
        if (appId == 0 || callback == null) {
            WGXLogger.logError(TAG, "fetch failed:appId=" + appId);
            if (callback != null)
                callback.onFailure();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                BufferedReader reader = null;
                try {
                    // The endpoint is chosen per request from `WGXAudioApi`'s global test flag.
                    URL requestUrl = new URL(getRequestUrl());
                    connection = (HttpURLConnection) requestUrl.openConnection();
                    connection.setRequestMethod("POST");
                    // Five-second connect and read timeouts. A timeout throws, which the catch
                    // below turns into `onFailure`.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setRequestProperty("Content-type", "application/json");

                    // The body is built by string concatenation. That is enough because `appId` is
                    // an int and the other values are literals.
                    String requestContent = "{  \"appid\": " + appId + ",  \"platform\": 3, \"interface_type_list\": [1002]}";
                    connection.getOutputStream().write(requestContent.getBytes());

                    // For an HTTP error status, `getInputStream` throws `IOException`, so error
                    // responses end in `onFailure` rather than being parsed.
                    InputStream inputStream = connection.getInputStream();
                    reader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder response = new StringBuilder();
                    String line;
                    // Lines are joined without separators, which JSON parsing does not need.
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    parseResponse(response.toString(), callback);
                } catch (Exception e) {
                    WGXLogger.logThrowable(TAG, "exception raised", e);
                    callback.onFailure();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            WGXLogger.logThrowable(TAG, "exception raised", e);
                        }
                    }
                    if (connection != null)
                        connection.disconnect();
                }
            }
        }).start();
    }

    private String getRequestUrl() {
        String url;
        if (WGXAudioApi.isTestEnvironment()) {
            url = "https://test.voice-api.example/clientapi/redirect/get_interface_list";
        } else {
            url = "https://voice-api.example/clientapi/redirect/get_interface_list";
        }
        return url;
    }

    private void parseResponse(String response, Callback callback) {
        // An empty body or a non-zero `code` fails without reading `data`.
        if (TextUtils.isEmpty(response)) {
            callback.onFailure();
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (code != 0) {
                callback.onFailure();
                return;
            }
            List<String> ips = new ArrayList<String>();
            List<Integer> ports = new ArrayList<Integer>();
            // A missing `data`, `inf_res`, `inf_svr`, `inf_port` or field throws `JSONException`,
            // which becomes `onFailure`. Example: one entry of the matching type with `inf_svr`
            // [{ip:"a"},{ip:""}] and `inf_port` [0,80] gives ips ["a"] and ports [80]. Empty ips
            // and zero ports are skipped.
            JSONArray infoList = jsonObject.getJSONObject("data").getJSONArray("inf_res");
            for (int i = 0; i < infoList.length(); i++) {
                JSONObject o = infoList.getJSONObject(i);
                if (o.getInt("inf_type") == 1002) {
                    JSONArray ipList = o.getJSONArray("inf_svr");
                    for (int j = 0; j < ipList.length(); j++) {
                        JSONObject ipInfo = ipList.getJSONObject(j);
                        String ip = ipInfo.getString("ip");
                        if (!TextUtils.isEmpty(ip))
                            ips.add(ip);
                    }
                    JSONArray portList = o.getJSONArray("inf_port");
                    for (int j = 0; j < portList.length(); j++) {
                        int port = portList.getInt(j);
                        if (port != 0)
                            ports.add(port);
                    }
                }
            }
            // Succeeds only if at least one ip and one port were found. The two lists are gathered
            // separately and are not paired by index.
            if (!ips.isEmpty() && !ports.isEmpty())
                callback.onSuccess(ips, ports);
            else
                callback.onFailure();

        } catch (JSONException e) {
            WGXLogger.logThrowable(TAG, "exception raised", e);
            callback.onFailure();
        }
    }

    /**
     * Results of `fetch`. Both methods run on the fetch thread, not on the thread that called
     * `fetch`.
     */
    interface Callback {
        void onSuccess(List<String> ips, List<Integer> ports);

        void onFailure();
    }
}
