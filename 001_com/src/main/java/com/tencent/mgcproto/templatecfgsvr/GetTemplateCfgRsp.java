/*
 * Immutable reply holding an unsigned result code (tag 1) and one nested AppCfg (tag 2). It is
 * created through the public constructor or a Builder, whose build goes through the private
 * constructor that assigns both fields and then calls setBuilder. Equality compares result and
 * cfg, and the hash is cached.
 */
package com.tencent.mgcproto.templatecfgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.UINT32;

public final class GetTemplateCfgRsp extends Message {

    /**
     * The constructors do not apply this default, so an unset result stays null.
     */
    public static final Integer DEFAULT_RESULT = 0;

    @ProtoField(tag = 1, type = UINT32)
    public final Integer result;

    @ProtoField(tag = 2)
    public final AppCfg cfg;

    private GetTemplateCfgRsp(Builder builder) {
        this(builder.result, builder.cfg);
        setBuilder(builder);
    }

    public GetTemplateCfgRsp(Integer result, AppCfg cfg) {
        this.result = result;
        this.cfg = cfg;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetTemplateCfgRsp)) return false;
        GetTemplateCfgRsp o = (GetTemplateCfgRsp) obj;
        return equals(result, o.result)
                && equals(cfg, o.cfg);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // Result 1 with no cfg gives 1*37+0 = 37. Result 0 with no cfg hashes to 0, which looks
        // uncomputed and is recalculated on every call.
        return hashCode != 0 ? hashCode : (this.hashCode = ((result != null ? result.hashCode() : 0) * 37) + (cfg != null ? cfg.hashCode() : 0));
    }

    public static final class Builder extends Message.Builder<GetTemplateCfgRsp> {

        public Integer result;
        public AppCfg cfg;

        public Builder() {
            super();
        }

        public Builder(GetTemplateCfgRsp message) {
            super(message);
            // A null message leaves both builder fields null.
            if (message == null) return;
            this.result = message.result;
            this.cfg = message.cfg;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder cfg(AppCfg cfg) {
            this.cfg = cfg;
            return this;
        }

        @Override
        public GetTemplateCfgRsp build() {
            return new GetTemplateCfgRsp(this);
        }
    }
}
