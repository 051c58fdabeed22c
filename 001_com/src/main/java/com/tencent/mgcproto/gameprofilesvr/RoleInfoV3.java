/*
 * Holds a role record of two byte-string identifiers, a repeated byte-string list and a repeated
 * list of DataItem messages, using the same tags 1 to 4 as RoleInfo but without the role-switch
 * list. Values flow from the Builder's chained setters into the private constructor, which wraps
 * both lists with immutableCopyOf. It then registers the builder with the Message base. Equality
 * and the cached hash cover these four fields only.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class RoleInfoV3 extends Message {

        public static final ByteString DEFAULT_UID = ByteString.EMPTY;
        public static final ByteString DEFAULT_RUID = ByteString.EMPTY;
        /**
         * Empty-list defaults. An unset list still reaches the constructor as null and is passed
         * to immutableCopyOf as such.
         */
        public static final List<ByteString> DEFAULT_LINE_LIST = Collections.emptyList();
        public static final List<DataItem> DEFAULT_DATA = Collections.emptyList();
        @ProtoField(
            tag = 1,
            type = Datatype.BYTES
    )
        public final ByteString uid;
        @ProtoField(
            tag = 2,
            type = Datatype.BYTES
    )
        public final ByteString ruid;
        @ProtoField(
            tag = 3,
            type = Datatype.BYTES,
            label = Label.REPEATED
    )
        public final List<ByteString> line_list;
        /**
         * Tag 4 carries DataItem elements, the same tag and element type that RoleInfo uses for
         * its data field.
         */
        @ProtoField(
            tag = 4,
            label = Label.REPEATED, messageType = DataItem.class
    )
        public final List<DataItem> data;

        private RoleInfoV3(RoleInfoV3.Builder builder) {
            this(builder.uid, builder.ruid, builder.line_list, builder.data);
            this.setBuilder(builder);
        }

        /**
         * Identifiers are kept as given, and both lists are wrapped by immutableCopyOf before
         * assignment.
         */
        public RoleInfoV3(ByteString uid, ByteString ruid, List<ByteString> line_list, List<DataItem> data) {
            this.uid = uid;
            this.ruid = ruid;
            this.line_list = immutableCopyOf(line_list);
            this.data = immutableCopyOf(data);
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof RoleInfoV3)) {
                return false;
            } else {
                RoleInfoV3 o = (RoleInfoV3)obj;
                // Four-field comparison that stops at the first mismatch, lists compared element
                // by element in order.
                return this.equals(this.uid, o.uid) && this.equals(this.ruid, o.ruid) && this.equals(this.line_list, o.line_list) && this.equals(this.data, o.data);
            }
        }

        public int hashCode() {
            // Cached after the first computation. With all four fields null the result runs 0, 0,
            // 1, then 1*37+1 = 38, because a null list counts as 1.
            int result = this.hashCode;
            if(result == 0) {
                result = this.uid != null?this.uid.hashCode():0;
                result = result * 37 + (this.ruid != null?this.ruid.hashCode():0);
                result = result * 37 + (this.line_list != null?this.line_list.hashCode():1);
                result = result * 37 + (this.data != null?this.data.hashCode():1);
                this.hashCode = result;
            }

            return result;
        }

        public static final class Builder extends Message.Builder<RoleInfoV3> {
            public ByteString uid;
            public ByteString ruid;
            public List<ByteString> line_list;
            public List<DataItem> data;

            public Builder() {
            }

            /**
             * Seeds a builder from an existing message so one field can be changed before
             * rebuilding. The two lists go through copyOf.
             */
            public Builder(RoleInfoV3 message) {
                super(message);
                if(message != null) {
                    this.uid = message.uid;
                    this.ruid = message.ruid;
                    this.line_list = RoleInfoV3.copyOf(message.line_list);
                    this.data = RoleInfoV3.copyOf(message.data);
                }

            }

            public RoleInfoV3.Builder uid(ByteString uid) {
                this.uid = uid;
                return this;
            }

            public RoleInfoV3.Builder ruid(ByteString ruid) {
                this.ruid = ruid;
                return this;
            }

            /**
             * Both list setters run the argument through checkForNulls before storing it.
             */
            public RoleInfoV3.Builder line_list(List<ByteString> line_list) {
                this.line_list = checkForNulls(line_list);
                return this;
            }

            public RoleInfoV3.Builder data(List<DataItem> data) {
                this.data = checkForNulls(data);
                return this;
            }

            /**
             * Nothing is REQUIRED, so the message is built without a required-field check.
             */
            public RoleInfoV3 build() {
                return new RoleInfoV3(this);
            }
        }
    }
