/*
 * Asks the celebrity-hall service which of a set of user uuids are on its white list and writes
 * the answers back into the caller's map. The Param constructor seeds each uuid with flag 0, and
 * buildRequest sends the map's keys. onResult stores each returned item's is_white value under its
 * uuid and then passes the same Param to onSuccess.
 */
package com.tencent.gamemgc.model.commentsvr;

import com.tencent.gamemgc.common.EnumTranslation;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.celebrityhallsvr_proto.CheckItem;
import com.tencent.mgcproto.celebrityhallsvr_proto.CheckWhiteListBatchReq;
import com.tencent.mgcproto.celebrityhallsvr_proto.CheckWhiteListBatchRsp;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_cmd;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_err_code;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_subcmd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:白名单批量检测
 */
public class BatchCheckWhiteListProxyEx
        extends
        BaseProxy<BatchCheckWhiteListProxyEx.Param, CheckWhiteListBatchRsp> {

    public BatchCheckWhiteListProxyEx() {
        super(CheckWhiteListBatchRsp.class);
    }

    @Override
    protected int getCmd() {
        return celebrityhallsvr_cmd.CMD_CELEBRITY_HALL_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return celebrityhallsvr_subcmd.SUBCMD_CHECK_WHITE_LIST_BATCH.getValue();
    }

    @Override
    protected byte[] buildRequest(Param param, String accountId) {
        CheckWhiteListBatchReq.Builder builder = new CheckWhiteListBatchReq.Builder();
        // The map keys become the uuid list. Order follows HashMap iteration, not the constructor
        // list, and duplicate uuids are sent once. A null uuidFlags sends an empty list.
        List<String> uuids = param.uuidFlags != null
                ? new ArrayList<String>(param.uuidFlags.keySet()) : new ArrayList<String>();
        builder.uuids(uuids);
        // op_uuid is the account id from the messager; param.opUuid is not sent.
        builder.op_uuid(accountId);

        return builder.build().toByteArray();
    }

    @Override
    protected void onResult(CheckWhiteListBatchRsp rsp) {
        // A non-zero result is logged with its celebrityhallsvr_err_code name and passed to
        // onFailure unchanged.
        if (!rsp.result.equals(Callback.CODE_OK)) {
            ALog.d(getLogTag(), String.format(
                    "onResult. error = {code = %d(%s), msg = %s}",
                    rsp.result,
                    EnumTranslation.getNameByValue(celebrityhallsvr_err_code.class, rsp.result),
                    rsp.error_msg));
            callback.onFailure(rsp.result, rsp.error_msg);
        } else {
            // Items are applied only when the map exists. A uuid missing from the reply keeps its
            // flag of 0, and an item whose uuid was not asked for is added as a new key.
            if (rsp.items != null && param.uuidFlags != null) {
                for (int i = 0; i < rsp.items.size(); ++i) {
                    CheckItem item = rsp.items.get(i);
                    param.uuidFlags.put(item.uuid, item.is_white);
                }
            }
            ALog.i(getLogTag(), String.format("onResult. suc. param = %s", param));
            callback.onSuccess(param);
        }
    }

    public static class Param {
        public String opUuid;
        public Map<String, Integer> uuidFlags; // 传入为null，返回也为null

        @Override
        public String toString() {
            return "Param{" +
                    "op_uuid='" + opUuid + '\'' +
                    ", uuid2Flag=" + uuidFlags +
                    '}';
        }

        /**
         * A null list leaves uuidFlags null, which buildRequest sends as an empty list and
         * onResult leaves null. For the list a, b, a the map holds two keys, both set to 0.
         */
        public Param(String opUuid, List<String> uuids) {
            this.opUuid = opUuid;
            if (uuids != null) {
                this.uuidFlags = new HashMap<String, Integer>();
                for (int i = 0; i < uuids.size(); ++i) {
                    uuidFlags.put(uuids.get(i), 0);
                }
            }
        }
    }
}
