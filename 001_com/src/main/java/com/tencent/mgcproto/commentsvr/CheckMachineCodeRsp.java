/*
 * Reply to a machine-code check, held as an immutable Wire message: a required result code,
 * optional error text, a hit flag and the machine code string. Values go in through the Builder's
 * chained setters, and build() verifies that result is set before passing the builder to the
 * private constructor. equals and hashCode cover all four fields in tag order.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class CheckMachineCodeRsp extends Message {

    /**
     * Defaults are zero or empty. The message keeps null for any field that was not set, so here
     * null, not these values, marks an unset field.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_ERROR_MSG = "";
    public static final Integer DEFAULT_MACHINE_HIT = 0;
    public static final String DEFAULT_MACHINE_CODE = "";

    //required 结果
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label =
            Message.Label.REQUIRED)
    public final Integer result;

    //可选 错误显示信息
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String error_msg;

    //可选 是否中标
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer machine_hit;

    //可选 机器码
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String machine_code;

    private CheckMachineCodeRsp(CheckMachineCodeRsp.Builder builder) {
        this(builder.result, builder.error_msg, builder.machine_hit, builder.machine_code);
        setBuilder(builder);
    }

    /**
     * Public constructor with no required-field check, so result may be null.
     */
    public CheckMachineCodeRsp(Integer result, String error_msg, Integer machine_hit, String machine_code){
        this.result = result;
        this.error_msg = error_msg;
        this.machine_hit = machine_hit;
        this.machine_code = machine_code;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof CheckMachineCodeRsp)) return false;
        CheckMachineCodeRsp o = (CheckMachineCodeRsp) obj;
        // Compares the four fields in tag order and returns false at the first mismatch.
        return equals(result, o.result) && equals(error_msg, o.error_msg) && equals(machine_hit, o.machine_hit) && equals(machine_code, o.machine_code);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // this.result names the field because the local result shadows it. Example: result 0,
            // error_msg null, machine_hit 1 and machine_code null give ((0*37+0)*37+1)*37+0 = 37.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (machine_hit != null ? machine_hit.hashCode() : 0);
            result = result * 37 + (machine_code != null ? machine_code.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CheckMachineCodeRsp> {

        public Integer result;
        public String error_msg;
        public Integer machine_hit;
        public String machine_code;

        public Builder() {
        }

        /**
         * Starts from an existing reply for editing; null yields an empty builder.
         */
        public Builder(CheckMachineCodeRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.error_msg = message.error_msg;
            this.machine_hit = message.machine_hit;
            this.machine_code = message.machine_code;
        }

        public CheckMachineCodeRsp.Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public CheckMachineCodeRsp.Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public CheckMachineCodeRsp.Builder machine_hit(Integer machine_hit) {
            this.machine_hit = machine_hit;
            return this;
        }

        public CheckMachineCodeRsp.Builder machine_code(String machine_code) {
            this.machine_code = machine_code;
            return this;
        }

        @Override
        public CheckMachineCodeRsp build() {
            // Only result is required here, so a builder with just result set passes this check.
            checkRequiredFields();
            return new CheckMachineCodeRsp(this);
        }
    }
}
