// Stand-in for Tencent GSDK (game network acceleration and diagnosis): the receiver of its query results.
package com.tencent.gsdk;

public interface GHObserver {
    void OnQueryKartinNotify(KartinRet ret);
}
