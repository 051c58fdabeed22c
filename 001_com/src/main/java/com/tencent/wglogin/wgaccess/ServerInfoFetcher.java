/*
 * Asks the login server's redirect API where the access servers are. It POSTs a JSON body with the
 * app id, reads the whole UTF-8 reply, and turns the first interface entry into host and port
 * arrays. A non-200 status, an I/O failure, or a JSON error is logged and gives null. Each call
 * opens its own connection and closes it before returning.
 */
package com.tencent.wglogin.wgaccess;

import android.support.annotation.RequiresApi;

import com.tencent.wglogin.connect.ServerInfo;
import com.tencent.wglogin.framework.common.ALog;
import com.tencent.wglogin.wgauth.WGAuthManager;
import com.tencent.wegame.common.utils.ResCloser;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ServerInfoFetcher {
    private WGAuthManager authManager;
    private WGAuthManager getAuthManager(){
        return authManager;
    }

    public ServerInfoFetcher(WGAuthManager authManager) {
        this.authManager = authManager;
    }

    ServerInfo fetchServerInfo(boolean testEnv) {
        URL url = null;
        HttpURLConnection connection = null;
        BufferedWriter outWriter = null;
        BufferedReader inReader = null;
        try {
            // The base address comes from the auth manager; only the path is fixed here.
            url = new URL(getAuthManager().getWGServer() + "/clientapi/redirect/get_interface_list");
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
            outWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            outWriter.write(buildRequestBody(3, 0, 0));
            outWriter.flush();
            // The body is fully written and closed before getResponseCode, which sends the request
            // and waits for the reply.
            outWriter.close();
            outputStream.close();
            int resCode = connection.getResponseCode();
            if (resCode == HttpURLConnection.HTTP_OK) {
                inReader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                String inputLine;
                StringBuffer resultBuffer = new StringBuffer();
                // readLine drops line breaks, so the lines are joined without separators before
                // JSON parsing.
                while ((inputLine = inReader.readLine()) != null) {
                    resultBuffer.append(inputLine);
                }
                ALog.debug("WGAccess", "receive message: " + resultBuffer);
                // A JSONException from parsing is caught below, so malformed replies also yield
                // null.
                return parseServerInfo(resultBuffer.toString());
            } else {
                ALog.error("WGAccess", "request server info error: " + resCode);
            }
        } catch (Exception e) {
            ALog.error("WGAccess", "request host error for url : " + url + " " + e);
        } finally {
            // Runs on every path, including the early return after a successful parse.
            ResCloser.close(outWriter);
            ResCloser.close(inReader);
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    @RequiresApi(api = 9)
    private String buildRequestBody(int platform, int networkType,int isp) {
        // The app id is inserted unquoted. For app id "1000", the body is
        // {"appid":1000,"platform":3,"interface_type_list":[1001],"network_type":0,"isp":0,"clientip":123}.
        return String.format(Locale.ROOT,"{\"appid\":%s,\"platform\":%d,\"interface_type_list\":[%d],\"network_type\":%d,\"isp\":%d,\"clientip\":123}",
            getAuthManager().getAppId(), platform, 1001, networkType, isp);
    }

    private ServerInfo parseServerInfo(String jsonStr) throws JSONException {
        JSONObject response = new JSONObject(jsonStr);
        // Expects data.inf_res[0] to hold inf_svr objects with an "ip" field and an inf_port
        // integer array; only the first entry is read, and a missing key throws.
        JSONObject jsonObject = response.getJSONObject("data").getJSONArray("inf_res").getJSONObject(0);
        JSONArray jsonArray = jsonObject.getJSONArray("inf_svr");
        String[] ipList = new String[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject ipObj = jsonArray.getJSONObject(i);
            String ip = ipObj.getString("ip");
            ipList[i] = ip;
        }
        JSONArray portArray = jsonObject.getJSONArray("inf_port");
        // Hosts and ports are kept as separate arrays, and nothing here requires their lengths to
        // match.
        int portList[] = new int[portArray.length()];
        for (int i = 0; i < portArray.length(); i++) {
            int port = portArray.getInt(i);
            portList[i] = port;
        }
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.hosts = ipList;
        serverInfo.ports = portList;
        return serverInfo;
    }
}
