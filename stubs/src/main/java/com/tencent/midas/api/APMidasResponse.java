// Stand-in for the Midas billing SDK (com.tencent.midas): the outcome of a payment.
package com.tencent.midas.api;

public class APMidasResponse {
    public int resultCode;
    public int payState;

    public APMidasResponse(int resultCode, int payState) {
        this.resultCode = resultCode;
        this.payState = payState;
    }
}
