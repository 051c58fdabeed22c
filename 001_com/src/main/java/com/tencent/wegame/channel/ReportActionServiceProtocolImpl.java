/*
 * Sends a user-action report to the data report service as a protobuf HTTP request. reportAction
 * packs its action, sub action and properties into a Param and posts it through
 * ReportActionProtocol. The base protocol then calls packRequest, which builds a ReportDataReq,
 * and parseResponse, which unpacks a ReportDataRsp into a Result. Both callback handlers have
 * empty bodies, so the outcome of a report never reaches the caller.
 */
package com.tencent.wegame.channel;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.squareup.wire.Message;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.framework.services.business.ReportActionServiceProtocol;
import com.tencent.wegame.user.protocol.report.EMwegameDataReportSvrCmdTypes;
import com.tencent.wegame.user.protocol.report.EMwegameDataReportSvrSubcmdTypes;
import com.tencent.wegame.user.protocol.report.EPlatType;
import com.tencent.wegame.user.protocol.report.ReportData;
import com.tencent.wegame.user.protocol.report.ReportDataReq;
import com.tencent.wegame.user.protocol.report.ReportDataRsp;
import com.tencent.wegame.user.protocol.report.ValueItem;
import com.tencent.wegame.util.GamejoyUtils;

import java.util.ArrayList;
import java.util.Properties;

import okio.ByteString;

/**
 * 上报行为
 */
public class ReportActionServiceProtocolImpl implements ReportActionServiceProtocol {

    public static final String TAG = ReportActionServiceProtocolImpl.class.getSimpleName();

    @Override
    public void reportAction(String action, String sub_action, Properties properties) {

        ReportActionProtocol.Param param = new ReportActionProtocol.Param();
        param.action = action;
        param.subAction = sub_action;
        param.properties = properties;
        ReportActionProtocol protocol = new ReportActionProtocol();
        protocol.postReq(false, param, new ProtocolCallback<ReportActionProtocol.Result>() {
            @Override
            public void onSuccess(ReportActionProtocol.Result result) {
                handleResult(result);
            }

            @Override
            public void onFail(int errCode, String errMsg, @Nullable ReportActionProtocol.Result result) {
                handleFailure(errCode, errMsg, result);
            }

            public void handleResult(ReportActionProtocol.Result result) {

            }

            public void handleFailure(int errCode, String errMsg, @Nullable ReportActionProtocol.Result result) {

            }
        });
    }

    /**
     * Supplies the hooks BasePBHttpProtocol needs for one request type: the command and subcommand
     * values from the report enums, plus encoding the request and decoding the response.
     */
    public static class ReportActionProtocol extends BasePBHttpProtocol<ReportActionProtocol.Param, ReportActionProtocol.Result> {


        @Override
        protected byte[] packRequest(Param params) {
            return buildRequest(params);
        }

        @Override
        protected Result parseResponse(byte[] data) {
            return parseResult(data);
        }

        @Override
        protected int getCmd() {
            return EMwegameDataReportSvrCmdTypes.CMD_MWEGAME_DATA_REPORT_SVR.getValue();
        }

        @Override
        protected int getSubCmd() {
            return EMwegameDataReportSvrSubcmdTypes.SUBCMD_REPORT_DATA.getValue();
        }


        protected byte[] buildRequest(Param param) {
            ReportDataReq.Builder req_builder = new ReportDataReq.Builder();
            ReportData.Builder report_data_builder = new ReportData.Builder();
            report_data_builder.action(param.action);
            report_data_builder.sub_action(param.subAction);
            //登录平台类型
            report_data_builder.plat_type(EPlatType.EPlatType_Android.getValue());
            // The uid is set only when a current user id exists; it is a byte field, so the id is
            // encoded as UTF-8 bytes. Otherwise the field stays unset.
            String currentUserId = GamejoyUtils.getCurrentUserId();
            if (!TextUtils.isEmpty(currentUserId)) {
                report_data_builder.uid(ByteString.encodeUtf8(currentUserId));
            }
            // The version string is fixed in code and sent with every report.
            report_data_builder.version("wegame_v2.6_0001");

            // item_list is set only when at least one property exists, so an empty or null
            // Properties adds nothing.
            if (param.properties != null && param.properties.size() > 0) {
                ArrayList<ValueItem> tem_item_list = new ArrayList<ValueItem>();

                // stringPropertyNames also returns keys from the Properties defaults and skips any
                // key or value that is not a String. Item order follows that set, not insertion
                // order; for example, {from=share} becomes one ValueItem with key from and value
                // share.
                for (String key : param.properties.stringPropertyNames()) {
                    String value = param.properties.getProperty(key);

                    ValueItem.Builder valueItem_builder = new ValueItem.Builder();

                    valueItem_builder.key(key);
                    valueItem_builder.value(value);

                    tem_item_list.add(valueItem_builder.build());
                }

                report_data_builder.item_list(tem_item_list);
            }

            req_builder.report_data(report_data_builder.build());

            // encode() serialises the Wire message into the bytes handed back to the base
            // protocol.
            return req_builder.build().encode();
        }

        protected Result parseResult(byte[] data) {
            UnpackProtoHelper.ParserCallback parserCallback = new UnpackProtoHelper.ParserCallback() {
                @Override
                public void doBusinessProcess(Message req, ProtocolResult result) {
                    // These casts match the ReportDataRsp.class and Result.class passed to the
                    // helper below; only the response's result field is copied.
                    ReportDataRsp rsp = (ReportDataRsp) req;
                    copyResult(rsp, (Result) result);
                }

                public void copyResult(ReportDataRsp rsp, Result result) {
                    result.result = rsp.result;
                }
            };

            return UnpackProtoHelper.unpackIgnoringErrMsg(data, ReportDataRsp.class, Result.class, parserCallback);
        }

        /**
         * Carries reportAction's three arguments unchanged into buildRequest; properties may be
         * null.
         */
        public static class Param implements NonProguard {
            public String action;
            public String subAction;
            public Properties properties;
        }


        /**
         * Adds no fields of its own; the copied result goes into a field that ProtocolResult
         * declares.
         */
        public static class Result extends ProtocolResult {
        }

    }


}
