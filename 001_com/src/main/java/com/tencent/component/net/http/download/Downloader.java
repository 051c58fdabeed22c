package com.tencent.component.net.http.download;

import android.content.Context;

/**
 * 下载器的基类
 */
public class Downloader {

    protected final Context context;

    protected Downloader(Context context) {
        this.context = context;
    }
}
