/*
 * Immutable request wrapping a single nested AppItem message under tag 1, with no default constant
 * for it. It is built directly or via Builder, whose build assigns the field before setBuilder
 * records the builder.
 */
package com.tencent.mgcproto.templatecfgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetTemplateCfgReq extends Message {

    @ProtoField(tag = 1)
    public final AppItem app_item;

    private GetTemplateCfgReq(Builder builder) {
        this(builder.app_item);
        setBuilder(builder);
    }

    public GetTemplateCfgReq(AppItem app_item) {
        this.app_item = app_item;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // Type check and field comparison are combined, so two requests with null items are equal.
        return (obj instanceof GetTemplateCfgReq) && equals(app_item, ((GetTemplateCfgReq) obj).app_item);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // The hash is just the item's hash, or 0 when absent, and it is cached once nonzero.
        return hashCode != 0 ? hashCode : (this.hashCode = app_item != null ? app_item.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<GetTemplateCfgReq> {

        public AppItem app_item;

        public Builder() {
            super();
        }

        public Builder(GetTemplateCfgReq message) {
            super(message);
            if (message == null) return;
            this.app_item = message.app_item;
        }

        public Builder app_item(AppItem app_item) {
            this.app_item = app_item;
            return this;
        }

        @Override
        public GetTemplateCfgReq build() {
            return new GetTemplateCfgReq(this);
        }
    }
}
