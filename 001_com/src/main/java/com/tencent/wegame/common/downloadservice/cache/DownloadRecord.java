package com.tencent.wegame.common.downloadservice.cache;

import java.io.Serializable;

/**
 * One resumable download: the URL and the file it is written to. Kept in the cache service by
 * DownloadRecordManager, keyed by the URL.
 */
public class DownloadRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    private String filePath;

    public DownloadRecord(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public String toString() {
        return "DownloadRecord{url='" + url + "', filePath='" + filePath + "'}";
    }
}
