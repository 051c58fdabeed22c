/*
 * Immutable response message holding an unsigned result code and a repeated list of AppCfg
 * entries, under tags 1 and 2. Instances come either from the public constructor or from a Builder
 * whose build call routes through the private constructor, which fills the fields and then records
 * the builder with setBuilder. Equality and hashing cover both fields, and the hash is cached in
 * the inherited hashCode field.
 */
package com.tencent.mgcproto.templatecfgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REPEATED;

public final class GetMultiTemplateCfgRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    /**
     * These defaults are declared but never applied by the constructors, so a field left unset
     * stays null.
     */
    public static final List<AppCfg> DEFAULT_CFG_LIST = Collections.emptyList();

    @ProtoField(tag = 1, type = UINT32)
    public final Integer result;

    @ProtoField(tag = 2, label = REPEATED, messageType = AppCfg.class)
    public final List<AppCfg> cfg_list;

    private GetMultiTemplateCfgRsp(Builder builder) {
        this(builder.result, builder.cfg_list);
        setBuilder(builder);
    }

    public GetMultiTemplateCfgRsp(Integer result, List<AppCfg> cfg_list) {
        this.result = result;
        this.cfg_list = immutableCopyOf(cfg_list);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetMultiTemplateCfgRsp)) return false;
        GetMultiTemplateCfgRsp o = (GetMultiTemplateCfgRsp) obj;
        return equals(result, o.result)
                && equals(cfg_list, o.cfg_list);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // A cached 0 means the hash is not yet computed. A null list counts as 1, the same as an
        // empty list's hash, so result 3 with no list gives 3*37+1 = 112.
        return hashCode != 0 ? hashCode : (this.hashCode = (result != null ? result.hashCode() : 0) * 37 + (cfg_list != null ? cfg_list.hashCode() : 1));
    }

    public static final class Builder extends Message.Builder<GetMultiTemplateCfgRsp> {

        public Integer result;
        public List<AppCfg> cfg_list;

        public Builder() {
            super();
        }

        public Builder(GetMultiTemplateCfgRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.cfg_list = copyOf(message.cfg_list);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder cfg_list(List<AppCfg> cfg_list) {
            // Unlike result, the list is passed through checkForNulls before it is kept.
            this.cfg_list = checkForNulls(cfg_list);
            return this;
        }

        @Override
        public GetMultiTemplateCfgRsp build() {
            return new GetMultiTemplateCfgRsp(this);
        }
    }
}
