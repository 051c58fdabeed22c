/*
 * Base class for data report requests sent over BasePBHttpProtocol. packRequest turns a Param into
 * an encoded ReportDataReq, and parseResponse turns the reply bytes into a Result. Every request
 * uses the same command and subcommand. Subclasses supply only the action and sub-action strings
 * written into each report. encodeRequest stores its Param in a field, so an instance keeps the
 * last request it encoded.
 */
package com.tencent.wegame.gamehelper.battery;

import android.os.Build;

import com.squareup.wire.Wire;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.gamehelper.battery.pb.mwegame_data_report_svr_protos.EMwegameDataReportSvrCmdTypes;
import com.tencent.wegame.gamehelper.battery.pb.mwegame_data_report_svr_protos.EMwegameDataReportSvrSubcmdTypes;
import com.tencent.wegame.gamehelper.battery.pb.mwegame_data_report_svr_protos.ENetType;
import com.tencent.wegame.gamehelper.battery.pb.mwegame_data_report_svr_protos.EPlatType;
import com.tencent.wegame.gamehelper.battery.pb.mwegame_data_report_svr_protos.ReportData;
import com.tencent.wegame.gamehelper.battery.pb.mwegame_data_report_svr_protos.ReportDataReq;
import com.tencent.wegame.gamehelper.battery.pb.mwegame_data_report_svr_protos.ReportDataRsp;
import com.tencent.wegame.gamehelper.battery.pb.mwegame_data_report_svr_protos.ValueItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BaseReportProto extends BasePBHttpProtocol {

    /**
     * Holds the inputs for one report. encodeRequest dereferences netType and reportValue, so both
     * must be non-null by then. toString prints only uuid and reportValue.
     */
    public static class Param {
        public String uuid;
        public Map<String, String> reportValue;
        public String ip;
        public ENetType netType;
        public String version;

        @Override
        public String toString() {
            return "Param{" +
                    "uuid='" + uuid + '\'' +
                    ", reportValue=" + reportValue +
                    '}';
        }
    }

    private Param param;

    public static class Result extends ProtocolResult {

    }

    @Override
    public byte[] packRequest(Object data) {
        // The protocol hands over a plain Object, and it must be a Param or the cast throws
        // ClassCastException.
        return encodeRequest((Param)data);
    }

    @Override
    public ProtocolResult parseResponse(byte[] dataResult) {
        return decodeResponse(dataResult);
    }

    @Override
    public int getCmd() {
        return EMwegameDataReportSvrCmdTypes.CMD_MWEGAME_DATA_REPORT_SVR.getValue();
    }

    @Override
    public int getSubCmd() {
        return EMwegameDataReportSvrSubcmdTypes.SUBCMD_REPORT_DATA.getValue();
    }

    public byte[] encodeRequest(Param param) {
        this.param = param;
        ReportDataReq.Builder builder = new ReportDataReq.Builder();
        ReportData.Builder reportBuilder = new ReportData.Builder();
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The uid is sent as bytes through safeEncodeUtf8, while the other text fields are passed
        // as strings.
        reportBuilder.uid(ByteStringUtils.safeEncodeUtf8(param.uuid));
        reportBuilder.action(getAction());
        reportBuilder.sub_action(getSubAction());
        reportBuilder.plat_type(EPlatType.EPlatType_Android.getValue());
        // The device type joins manufacturer and model with a hyphen; for example, manufacturer X
        // and model Y give X-Y.
        reportBuilder.device_type(manufacturer + "-" + model);
        reportBuilder.ip(param.ip);
        reportBuilder.net_type(param.netType.getValue());
        reportBuilder.version(param.version);
        // Each reportValue entry becomes one ValueItem, in the map's iteration order. An empty map
        // sends an empty item list.
        Iterator<Map.Entry<String, String>> entries = param.reportValue.entrySet().iterator();
        List<ValueItem> items = new ArrayList<>();
        while (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            items.add(new ValueItem(entry.getKey(), entry.getValue()));
        }
        reportBuilder.item_list(items);
        builder.report_data(reportBuilder.build());
        ReportDataReq request = builder.build();
        return request.encode();
    }

    /**
     * Decodes the reply. If the result field is missing, Wire.get falls back to DEFAULT_RESULT.
     * Any decode failure produces result -3 with the send-fail message instead of throwing.
     */
    public Result decodeResponse(byte[] data) {
        Result result = new Result();
        try {
            ReportDataRsp rsp = ReportDataRsp.ADAPTER.decode(data);
            result.result = Wire.get(rsp.result, ReportDataRsp.DEFAULT_RESULT);
            int code = result.result;
        } catch (Exception e) {
            e.printStackTrace();
            result.result = -3;
            result.errMsg = ProtocolResult.ERROR_MSG__SENDFAIL;
        }
        return result;
    }

    /**
     * Subclasses supply the sub_action and action values that encodeRequest writes into every
     * report.
     */
    protected abstract String getSubAction();

    protected abstract String getAction();
}
