package com.tencent.gamejoy.ui.channel.videopublish.data;

import okio.ByteString;

import rsp_errno.RspResult;

import videoinfosvr_protos.SVideoInfo;

/**
 * 获取视频信息时的服务器返回数据，以及解析后的数据
 */
public class VideoInfoData {
    public RspResult result;
    /**
     * The video link the request asked about, as the server returns it.
     */
    public ByteString reqUrl;

    public SVideoInfo videoInfo;
}
