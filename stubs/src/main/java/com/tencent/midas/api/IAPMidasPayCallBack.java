// Stand-in for the Midas billing SDK (com.tencent.midas): the answer to a payment.
package com.tencent.midas.api;

public interface IAPMidasPayCallBack {
    void MidasPayNeedLogin();

    void MidasPayCallBack(APMidasResponse response);
}
