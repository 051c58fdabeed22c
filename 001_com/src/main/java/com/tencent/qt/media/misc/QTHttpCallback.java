// Stand-in for the QT media player SDK (com.tencent.qt.media): the answer to a live info request, the
// parsed streams of a video or an error code.
package com.tencent.qt.media.misc;

public interface QTHttpCallback {
    void onParsed(VideoInfo videoInfo);

    void onError(int errCode);
}
