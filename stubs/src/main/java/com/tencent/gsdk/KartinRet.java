// Stand-in for Tencent GSDK (game network acceleration and diagnosis): the result of a network diagnosis query.
package com.tencent.gsdk;

public class KartinRet {
    /** 0 when the diagnosis was made; any other value when it could not be. */
    public int flag;
    /** The diagnosed jump to the network service, when flag is 0. */
    public int jump_direct;
}
