/*
 * Receives the outcome of a ReportGameStartProtocol call. Both the success response and the
 * failure handle are cast to ReportGameStartProtocol.Result, and either outcome is only logged
 * under the RaceCountProtocolImpl tag.
 */
package com.tencent.wegame.racecount;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.racecount.protocol.ReportGameStartProtocol;

class ReportGameStartCallback implements ProtocolCallback {

    RaceCountProtocolImpl outer;

    @Override
    public void onFail(int errorCode, String errorMessage, Object handleToResponse) {
        onReportFailed(errorCode, errorMessage, (ReportGameStartProtocol.Result) handleToResponse);
    }

    @Override
    public void onSuccess(Object responseObject) {
        onReportSucceeded((ReportGameStartProtocol.Result) responseObject);
    }

    public void onReportSucceeded(ReportGameStartProtocol.Result result) {
        TLog.i("RaceCountProtocolImpl", "ReportGameStartProtocol succ");
    }

    public void onReportFailed(int errCode, String errMsg, ReportGameStartProtocol.Result result) {
        TLog.w("RaceCountProtocolImpl", "ReportGameStartProtocol fail");
    }
}
