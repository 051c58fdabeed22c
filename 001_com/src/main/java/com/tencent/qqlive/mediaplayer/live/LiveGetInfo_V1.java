/*
 * Fetches live-program info over HTTP. getLiveInfo records the caller's arguments in fields and
 * starts a LiveInfoThread with this instance. requestLiveInfo builds the request URL from the base
 * URL, the user info and static settings, fetches it with fetchTextFromUrl and parses the return
 * code with parseRetCode. fetchTextFromUrl retries failed connects, caches JSON bodies through
 * DataCache and falls back to that cache on timeouts.
 */
package com.tencent.qqlive.mediaplayer.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.config.TencentVideo;
import com.tencent.qqlive.mediaplayer.utils.Utils;
import com.tencent.qqlive.mediaplayer.logic.VcSystemInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveGetInfo_V1 implements IGetLiveInfo {       
    private static String serverHost = "liveinfo.example";
    private static int marketId;
    private static String extraParams;

    /**
     * Set by getLiveInfo and setLiveInfoListener; userInfo must be set before requestLiveInfo or
     * fetchTextFromUrl runs, because both read it.
     */
    OnGetLiveInfoListener listener;
    TVK_UserInfo userInfo;
    String progId;
    boolean isIos;
    boolean isLive;
    String unicom;
    Context context;
    
    static  public int getMarketId() {
        return marketId;
    }
    
    static public String buildUrl(String progId, String qq, boolean isIos,boolean isLive,String unicomInfo, Context context) {
    	// A null or empty unicom value becomes an empty parameter instead of the text "null"; the
    	// two branches differ only in ostype.
    	if(TextUtils.isEmpty(unicomInfo))
    		unicomInfo = "";
        return isIos ? ("http://proginfo.example:1863/?progid=" + progId + "&ostype=ios&ver=" + VcSystemInfo.getAppVersion(context)
				+ "&apptype=android_phone_app&qq=" + qq + "&unicom=" + unicomInfo)
                : ("http://proginfo.example:1863/?progid=" + progId + "&ostype=android&ver=" + VcSystemInfo.getAppVersion(context)
						+ "&apptype=android_phone_app&qq=" + qq + "&unicom=" + unicomInfo);
    }

    
    /**
     * progid and iretcode are required, otherwise getString or getInt throws JSONException;
     * errinfo is copied only when it is present.
     */
    static public TvRetCode parseRetCode(String responseString) throws JSONException {
        // {"progid":"2545","iretcode":0}
        TvRetCode retCode = new TvRetCode();
        JSONObject data = new JSONObject(responseString);
        retCode.setProgId(data.getString("progid"));
        retCode.setRetCode(data.getInt("iretcode"));
        if (data.has("errinfo")) {
            retCode.setErrInfo(data.getString("errinfo"));
        }

        return retCode;
    }
   
    public TvRetCode requestLiveInfo(String cnlid, Context context) throws Exception {           
        String requestUrl = buildRequestUrl(cnlid, userInfo.getUin(), VcSystemInfo.getAppVersion(context));
        String retString = fetchTextFromUrl(211, requestUrl, 0, context);
        TvRetCode tvrc = parseRetCode(retString);
        
        return tvrc;
    }
    
   
    public String buildRequestUrl(String cnlid, String qq, String playerver) {
        String url = getBaseUrl()
                + "&cnlid=" + cnlid +
                "&qq=" + qq +
                "&playerver=" + playerver +
                "&ostype=android" + 
                "&market_id="+getMarketId() +
                "&guid=" + TencentVideo.getGuid()+
        		"&openid="+userInfo.getWx_openID();

        // Extra parameters get exactly one separator: both "a=1" and "&a=1" add "&a=1".
        if(null != extraParams && !extraParams.equals("")) {
            if(extraParams.charAt(0) == '&')
                url = url + extraParams;
            else
                url = url + "&" + extraParams;
        }

        return url;
    }

    private static String getBaseUrl() {
        // An empty or null serverHost falls back to a fixed host. In both cases requestplay=1 is
        // already in the query, which is why each later parameter starts with &.
        return TextUtils.isEmpty(serverHost)?"http://liveinfo.example/getproginfo.fcgi?requestplay=1":"http://" + serverHost + "/getproginfo.fcgi?requestplay=1";
    }

public String fetchTextFromUrl(int moduleId, String url, long audioSizeFlag, Context context) throws IOException {
    final int bufferLength = 2048;
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    HttpURLConnection connection = null;
    InputStream stream = null;
    byte[] buffer = new byte[bufferLength];
    // Connect timeout for the first attempt; it doubles after each failed attempt, giving 1500,
    // 3000 and 6000 ms.
    int delay = 1500;
    String strRet = null;

    try {
        // 连接失败时重试，每次重试连接超时时间加倍
        for (int i = 0; i < 3; ++i) {
            try {
                connection = (HttpURLConnection)new URL(url).openConnection();
                connection.setConnectTimeout(delay);
                connection.setReadTimeout(20000);
                connection.setRequestProperty("Cookie", userInfo.getLoginCookie());
                connection.setUseCaches(false);
                connection.connect();
                break;
            } catch (IOException ioe) {
                if (null != connection) {
                    connection.disconnect();
                }
                delay *= 2;
                // After the third failure the IOException is rethrown inside the outer try, so a
                // connect timeout still reaches the cache fallback below.
                if (i >= 2) {
                    os.close();
                    throw ioe;
                }
            } catch(AssertionError e) {
                // An AssertionError is logged and the loop goes on to the next attempt without
                // doubling the timeout.
                Utils.logError("LiveGetInfo", e);
            }
        }

        int code = connection.getResponseCode();
        // Error status codes are only logged here; for them getInputStream throws, and the outer
        // catch rethrows that exception unless it is a timeout.
        if (code >= 400) {
            Log.d("LiveGetInfo","[fetchTextFromUrl] 请求返回http错误码="+code+" moduleId"+moduleId);
        }

        stream = connection.getInputStream();
        int length = 0;
        while ((length = stream.read(buffer)) != -1) {
            os.write(buffer, 0, length);
        }

        os.flush();

        // The body is decoded as UTF-8 and cached only if it parses as JSON, so a non-JSON body
        // never replaces the cached copy.
        strRet = new String(os.toByteArray(), "utf-8");

        if(isJson(strRet)) {
            DataCache.writeCache(context, url, strRet);
        }

    } catch (IOException ioe) {
        // 只在超时异常情况下，读本地缓存
        if(ioe instanceof ConnectTimeoutException || ioe instanceof SocketTimeoutException) {
            strRet = null;
            strRet = DataCache.readCache(context, url);
            // A cached string of 15 characters or fewer, or no cached string at all, counts as a
            // miss, and the original timeout is rethrown.
            if(!DataCache.isValidCache(strRet))
                throw ioe;

        } else
            throw ioe;
    } finally {
        if (null != os) {
            try {
                os.close();
            } catch (Exception e) {
                ;
            }
        }

        try {
            if (null != stream) {
                stream.close();
            }

        } catch (Exception ex) {
            ;
        }

        if (null != connection) {
            connection.disconnect();
        }
    }

    return strRet;
}

private static boolean isJson(String strJson) {
    boolean bRet = true;
    try {
        String strData = strJson;
        // A QZOutputJson= prefix is removed before parsing, so QZOutputJson={"a":1} counts as
        // JSON.
        if(strJson.startsWith("QZOutputJson=")) {
            strData = strJson.replace("QZOutputJson=", "");
        }
        JSONObject oJson = new JSONObject(strData);
    } catch (Exception e) {
        bRet = false;
    } 

    return bRet;
}
    
    /**
     * Returns 0 at once. The interface's isApp and isAdvance positions arrive here as isIos and
     * isLive. Every field must be set before the thread starts, because the thread is handed this
     * instance.
     */
    @Override
    public int getLiveInfo(TVK_UserInfo userInfo, String progId, String defn, boolean isIos, boolean isLive,String unicomInfo,Context ctx) {
        this.userInfo = userInfo;
        this.progId = progId;
        this.isIos = isIos;
        this.isLive = isLive;
        this.unicom = unicomInfo;
        this.context = ctx;
        LiveInfoThread liveInfoThread = new LiveInfoThread(this);
        liveInfoThread.start();
        return 0;
    }

    @Override
    public void setLiveInfoListener(OnGetLiveInfoListener listener) {
        this.listener = listener;
        
    }
}
