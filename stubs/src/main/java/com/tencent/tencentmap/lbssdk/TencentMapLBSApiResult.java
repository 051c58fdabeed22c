// Stand-in for the Tencent map location SDK (com.tencent.tencentmap.lbssdk): one location update.
package com.tencent.tencentmap.lbssdk;

import java.util.List;

public class TencentMapLBSApiResult {
    /** 0 for a fix; anything else means there is none. */
    public int ErrorCode;
    /** How much is filled in besides the coordinates. */
    public int Info;
    /** 0 when the fix came from GPS. */
    public int LocType;
    public boolean isMars;
    public double Latitude;
    public double Longitude;
    public double Altitude;
    public double Accuracy;
    public double Speed;
    public double Dir;
    public String Name;
    public String Address;
    public String Nation;
    public String Province;
    public String City;
    public String District;
    public String Town;
    public String Village;
    public String Street;
    public String StreetNo;
    public List<TencentMapLBSApiPOI> POIList;
}
