package com.tencent.gamejoy.qqdownloader.data;

/**
 * 闪屏数据：一行FlashPicTable，图片字节和显示的起止时间（秒）
 */
public class FlashLogo {

    public long id;

    public String url;

    public byte[] data;

    public long startDate;

    public long endDate;

    public long actionType;

    public String actionUrl;

    public String msg;

    @Override
    public String toString() {
        return "FlashLogo[id=" + id + ", url=" + url + ", startDate=" + startDate + ", endDate=" + endDate
                + ", actionType=" + actionType + ", actionUrl=" + actionUrl + "]";
    }
}
