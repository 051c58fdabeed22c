// Stand-in for the Tencent map location SDK (com.tencent.tencentmap.lbssdk): a place near a fix.
package com.tencent.tencentmap.lbssdk;

public class TencentMapLBSApiPOI {
    public String Name;
    public String Addr;
    public String Catalog;
    public double Dist;
    public double Latitude;
    public double Longitude;
}
