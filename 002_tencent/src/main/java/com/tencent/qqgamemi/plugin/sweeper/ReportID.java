/*
 * Integer event codes 3001 to 3005 for point reports: TMS download, download cancelled, scan
 * clicked, clean clicked and clean finished.
 */
package com.tencent.qqgamemi.plugin.sweeper;

public class ReportID {

  
    // point report config
    public final static int PREPORT_DOWNLOAD_TMS = 3001;
   
    //用户取消下载升级包
    public final static int PREPORT_DOWNLOAD_CANCEL = 3002;
   
    // 点击扫描按钮
    public final static int PREPORT_SCAN = 3003;        
   
    // 点击清理按钮
    public final static int PREPORT_CLEAN = 3004;  
    // 清理完成
    public final static int PREPORT_FINISH = 3005;  
 

  
   
}
