package com.tencent.component.net.http.upload;

import com.tencent.component.ComponentContext;
import com.tencent.component.net.http.AsyncRequestListener;
import com.tencent.component.net.http.HttpTemplate;
import com.tencent.component.net.http.request.AsyncHttpPostRequest;

import org.apache.http.entity.ByteArrayEntity;

/**
 * 把一块数据 POST 到上传服务器
 */
public class Uploader extends HttpTemplate {

    private static volatile Uploader instance;

    private Uploader() {
        super(ComponentContext.getAppContext());
    }

    public static Uploader getInstance() {
        if (instance == null) {
            synchronized (Uploader.class) {
                if (instance == null) {
                    instance = new Uploader();
                }
            }
        }
        return instance;
    }

    /** @return 请求序号 */
    public int upload(String url, byte[] data, AsyncRequestListener listener) {
        AsyncHttpPostRequest request = new AsyncHttpPostRequest();
        request.setUrl(url);
        request.setEntity(new ByteArrayEntity(data));
        execute(request, listener);
        return request.getSeqNo();
    }
}
