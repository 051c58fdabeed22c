package com.tencent.wglogin.report;

/**
 * 上报的kv部分，字段名即json的键
 */
public class KVJosn {
    public String clt;
    public String mid;
    public String tt;
    public String wgoid;
    public String uid;
    public String ut;
    public String wgid;
    public String ec;
    public String et;
    public String time;
}
