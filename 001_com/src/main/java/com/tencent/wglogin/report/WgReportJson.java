package com.tencent.wglogin.report;

import java.util.List;

/**
 * 上报请求的json，字段名即json的键
 */
public class WgReportJson {
    public List<String> mtaid_list;
    public String userid;
    public String eid;
    public String ch;
    public String av;
    public String du;
    public String ui;
    /** 嵌套的{@link KVJosn}，以字符串存放 */
    public String kv;
}
