/*
 * Holds a title and its content as a protobuf message that cannot change once built; both fields
 * are required raw bytes. A caller builds it directly or through Builder, whose build() runs the
 * required-field check first. equals compares title and then content, and hashCode folds them as
 * titleHash*37 + contentHash and caches the result.
 */
package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class XDGHGuildMsgTitleAndContent extends Message {
    public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    /**
     * Both fields are REQUIRED BYTES, so any text encoding is handled outside this class.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
    public final ByteString title;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.BYTES)
    public final ByteString content;

    /**
     * Stores both references without any check.
     */
    public XDGHGuildMsgTitleAndContent(ByteString title, ByteString content) {
        this.title = title;
        this.content = content;
    }

    private XDGHGuildMsgTitleAndContent(Builder builder) {
        this(builder.title, builder.content);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof XDGHGuildMsgTitleAndContent)) {
            return false;
        }
        // Returns true only when title and then content both match, and stops early on a title
        // mismatch.
        XDGHGuildMsgTitleAndContent titleAndContent = (XDGHGuildMsgTitleAndContent) obj;
        if (equals(this.title, titleAndContent.title) && equals(this.content, titleAndContent.content)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        ByteString titleValue = this.title;
        int hashCode = titleValue != null ? titleValue.hashCode() : 0;
        ByteString contentValue = this.content;
        // Example: a title hash of 2 and a content hash of 3 give 2*37 + 3 = 77. With both fields
        // null the hash is 0, which is also the "not cached" marker, so it is recomputed on every
        // call.
        int hashCode2 = (hashCode * 37) + (contentValue != null ? contentValue.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public static final class Builder extends Message.Builder<XDGHGuildMsgTitleAndContent> {
        public ByteString content;
        public ByteString title;

        public Builder() {
        }

        /**
         * Copies title and content from the given message after super(...). A null argument leaves
         * both fields null.
         */
        public Builder(XDGHGuildMsgTitleAndContent titleAndContent) {
            super(titleAndContent);
            if (titleAndContent != null) {
                this.title = titleAndContent.title;
                this.content = titleAndContent.content;
            }
        }

        public Builder title(ByteString title) {
            this.title = title;
            return this;
        }

        public Builder content(ByteString content) {
            this.content = content;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public XDGHGuildMsgTitleAndContent build() {
            // Both fields are required, so the check runs on the builder's values before the
            // private constructor.
            checkRequiredFields();
            return new XDGHGuildMsgTitleAndContent(this);
        }
    }
}
