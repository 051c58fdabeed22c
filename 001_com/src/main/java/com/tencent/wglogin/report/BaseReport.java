/*
 * Sends a report object as JSON in a blocking HTTP POST through one shared OkHttpClient and
 * returns the response body text.
 */
package com.tencent.wglogin.report;

import com.google.gson.Gson;
import com.tencent.wglogin.framework.common.ALog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaseReport {
    private final static ALog.ALogger logger = new ALog.ALogger("WGAuth", "ReportHelper");

    public final static MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static OkHttpClient httpClient = new OkHttpClient();
    private static Gson gson = new Gson();

    public static String postJson(String url, WgReportJson jsonData) {
        String resultJson;
        try {
            String json = gson.toJson(jsonData);
            logger.info(("report json=" + json));

            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
            Request request = new Request.Builder().url(url).post(body).build();
            logger.info("report url=" + url);
            // execute blocks the calling thread until the response arrives or the call fails.
            Response response = httpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                logger.info("post: success=" + response.code());
            } else {
                logger.debug("post: failed=" + response.code());
            }

            // The body is read for any status, so a non-2xx reply still returns its text; only the
            // log level differs.
            resultJson = response.body().string();
            logger.info(("report resultJson=" + resultJson));
        } catch (Exception e) {
            // Any exception while serializing, building, sending or reading yields an empty
            // string, so callers cannot tell a failure from an empty body.
            logger.error("post:" + e.getMessage());
            resultJson = "";
        }

        return resultJson;
    }

}
