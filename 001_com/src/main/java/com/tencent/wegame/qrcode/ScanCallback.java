/*
 * Reports one scan's outcome: symbol and value, or the failing result code.
 */
package com.tencent.wegame.qrcode;

public interface ScanCallback {
    void onScanSuccess(String symbol, String value);

    void onScanError(int errorCode);
}
