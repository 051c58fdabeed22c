package com.tencent.qqlive.mediaplayer.vodcgi;

import android.net.Uri;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.tencent.qqlive.mediaplayer.config.HttpApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pi.Log;

/**
 * Asks the video info CGI for the play URL of one video in one definition and hands the answer on
 * as a VideoInfo. The master host is tried first and then its backup (HttpApi.toBackupUrl).
 * The answer is a JSON object: "s" is "o" on success, else "em" and "msg" tell the failure; "ti"
 * the title, "fn" the file name, "td" the duration in seconds, "fs" the file size, "dltype" the
 * download type, "url" the play URL (with "urltype").
 */
class MediaUrlProcessor extends Processor
{
    private static final String MASTER_URL = "http://vv.media.example/getvinfo";

    private final String uin;
    private final String vid;
    private final int definition;
    private final String format;
    private final boolean extraRequest;
    private final boolean getKeyFrameUrlFlag;
    private final VideoServices.AuthParam authParam;

    MediaUrlProcessor(int requestId, AsyncHttpClient httpClient, String uin, String vid,
            int definition, String format, boolean extraRequest, boolean getKeyFrameUrlFlag,
            VideoServices.AuthParam authParam, MediaUrlCallback callback)
    {
        super(requestId, httpClient, callback);
        if (TextUtils.isEmpty(vid))
        {
            throw new ConfigurationException("vid is empty");
        }
        this.uin = uin;
        this.vid = vid;
        this.definition = definition;
        this.format = format;
        this.extraRequest = extraRequest;
        this.getKeyFrameUrlFlag = getKeyFrameUrlFlag;
        this.authParam = authParam;
    }

    @Override
    protected String buildUrl(Urlstate state)
    {
        String host = Urlstate.ReserverUrl == state ? HttpApi.toBackupUrl(MASTER_URL) : MASTER_URL;
        Uri.Builder builder = Uri.parse(host).buildUpon();
        builder.appendQueryParameter("vid", vid);
        builder.appendQueryParameter("defn", format == null ? "" : format);
        builder.appendQueryParameter("dtype", String.valueOf(definition));
        builder.appendQueryParameter("otype", "json");
        if (!TextUtils.isEmpty(uin))
        {
            builder.appendQueryParameter("uin", uin);
        }
        if (extraRequest)
        {
            builder.appendQueryParameter("extra", "1");
        }
        if (getKeyFrameUrlFlag)
        {
            builder.appendQueryParameter("keyframe", "1");
        }
        if (authParam != null)
        {
            if (!TextUtils.isEmpty(authParam.getAppKey()))
            {
                builder.appendQueryParameter("appkey", authParam.getAppKey());
            }
            if (!TextUtils.isEmpty(authParam.getGuid()))
            {
                builder.appendQueryParameter("guid", authParam.getGuid());
            }
            if (!TextUtils.isEmpty(authParam.getAuthToken()))
            {
                builder.appendQueryParameter("token", authParam.getAuthToken());
            }
        }
        builder.appendQueryParameter("randnum", String.valueOf(Math.random()));
        Log.printTag("", 0, 40, "MediaPlayerMgr", "[MediaUrl] request url = " + builder.toString());
        return builder.toString();
    }

    @Override
    protected boolean isResponseValid(String httpText) throws ParseException
    {
        // One answer is enough: it is never asked for again.
        return false;
    }

    @Override
    protected Object parseResponse(String httpText) throws ParseException
    {
        try
        {
            JSONObject object = new JSONObject(Utils.encodeAppKey(httpText));
            if (!"o".equals(object.optString("s")))
            {
                int detailCode = object.optInt("em");
                String msg = object.optString("msg");
                this.throwFailureWithDetail(10001, detailCode,
                        String.format("em='%d' msg='%s'", detailCode, msg), null);
            }
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.setVideoId(vid);
            videoInfo.setTitle(object.optString("ti"));
            videoInfo.setName(object.optString("fn"));
            videoInfo.setDuration(object.optDouble("td", 0));
            videoInfo.setTimestamp(object.optLong("fs"));
            videoInfo.setType(object.optInt("dltype"));
            String url = object.optString("url");
            if (!TextUtils.isEmpty(url))
            {
                VideoInfo.ReferUrl referUrl = new VideoInfo.ReferUrl();
                referUrl.setUrl(url);
                referUrl.setUrlType(object.optInt("urltype"));
                videoInfo.addUrl(referUrl);
                videoInfo.setPlayUrl(url);
            }
            return videoInfo;
        }
        catch (JSONException e)
        {
            throw new ParseException(e);
        }
    }
}
