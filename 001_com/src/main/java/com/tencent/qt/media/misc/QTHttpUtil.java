// Stand-in for the QT media player SDK (com.tencent.qt.media): asks the QT live server which streams a
// video has. Plain: that server is not here, so each request is answered with QTHTTP_GET_URL_ERR.
package com.tencent.qt.media.misc;

public class QTHttpUtil {
    public static final int QTHTTP_GET_URL_ERR = -1;

    public static void requestLiveInfo(String url, String format, int definition, boolean useCache,
            QTHttpCallback callback) {
        callback.onError(QTHTTP_GET_URL_ERR);
    }
}
