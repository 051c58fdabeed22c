package com.tencent.bible.biz.reporterlog.upload;

import android.content.Context;

import com.tencent.bible.biz.reporterlog.LogReporterUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 上传打包好的日志 zip
 */
public class UploadLogImp extends UploadLogUtil {

    private UploadFileListener uploadListener;

    private Context context;

    private String userId;
    private String token;
    private long gameId;

    public interface UploadFileListener {
        public void onSuccess(String responseMsg);

        public void onFailed(int errorCode, String responseMsg);
    }

    public UploadLogImp(Context context, String userId, String token, long gameId) {
        this.context = context;
        this.userId = userId;
        this.token = token;
        this.gameId = gameId;
    }

    public void setUploadListener(UploadFileListener listener) {
        this.uploadListener = listener;
    }

    @Override
    public Map<String, Object> buildRequestParams() {
        // 与 HttpUtil 查询日志开关时的参数相同
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        params.put("token", token);
        params.put("cGameId", gameId);
        params.put("gameId", gameId);
        params.put("cSystem", TGTServer.getInstance().getSystemName());
        return params;
    }

    @Override
    public String getRequestUrl() {
        // 与 checklogswitch 同在 report 下
        return LogReporterUtil.getInstance(context).isTestEnv() ? "https://test.api.helper.qq.com/report/uploadlog"
                : "https://api2.helper.qq.com/report/uploadlog";
    }

    @Override
    public void onSuccess(String responseMsg) {
        if (uploadListener != null) {
            uploadListener.onSuccess(responseMsg);
        }
    }

    @Override
    public void onFailure(int errorCode, String responseMsg) {
        if (uploadListener != null) {
            uploadListener.onFailed(errorCode, responseMsg);
        }
    }
}
