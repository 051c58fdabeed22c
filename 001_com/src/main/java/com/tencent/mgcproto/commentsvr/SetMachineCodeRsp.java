/*
 * Reply to a set-machine-code request, held as an immutable Wire message: a required result,
 * optional error text and the machine code string. Unlike CheckMachineCodeRsp it has no
 * machine_hit field. Otherwise construction goes through the Builder, whose build() checks result
 * before the private constructor copies the values.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class SetMachineCodeRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_ERROR_MSG = "";
    public static final String DEFAULT_MACHINE_CODE = "";

    //required 结果
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label =
            Message.Label.REQUIRED)
    public final Integer result;

    //可选 错误显示信息
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String error_msg;

    //可选 机器码
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String machine_code;

    /**
     * setBuilder follows the delegating this(...) call because Java requires that call to come
     * first.
     */
    private SetMachineCodeRsp(SetMachineCodeRsp.Builder builder) {
        this(builder.result, builder.error_msg, builder.machine_code);
        setBuilder(builder);
    }

    /**
     * Stores values directly without checking required fields.
     */
    public SetMachineCodeRsp(Integer result, String error_msg, String machine_code) {
        this.result = result;
        this.error_msg = error_msg;
        this.machine_code = machine_code;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SetMachineCodeRsp)) return false;
        SetMachineCodeRsp o = (SetMachineCodeRsp) obj;
        // Compares result, error_msg and machine_code in order and stops at the first mismatch.
        // Any other type, or null, is unequal.
        return equals(result, o.result) && equals(error_msg, o.error_msg) && equals(machine_code, o.machine_code);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is cached in the inherited hashCode field once it is non-zero. Example:
            // result 2, error_msg null and machine_code null give (2*37+0)*37+0 = 2738.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (machine_code != null ? machine_code.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SetMachineCodeRsp> {

        public Integer result;
        public String error_msg;
        public String machine_code;

        public Builder() {
        }

        /**
         * Copies the three fields from an existing reply; a null message leaves the builder empty.
         */
        public Builder(SetMachineCodeRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.error_msg = message.error_msg;
            this.machine_code = message.machine_code;
        }

        public SetMachineCodeRsp.Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public SetMachineCodeRsp.Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public SetMachineCodeRsp.Builder machine_code(String machine_code) {
            this.machine_code = machine_code;
            return this;
        }

        @Override
        public SetMachineCodeRsp build() {
            checkRequiredFields();
            return new SetMachineCodeRsp(this);
        }
    }
}
