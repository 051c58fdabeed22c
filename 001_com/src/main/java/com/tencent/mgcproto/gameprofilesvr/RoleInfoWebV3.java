/*
 * Holds the smallest role record of this set: two byte-string identifiers and one repeated list of
 * DataItem messages. The Builder's setters feed the private constructor, which wraps the list with
 * immutableCopyOf and then registers the builder with the Message base. equals and the cached
 * hashCode cover exactly these three fields.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class RoleInfoWebV3 extends Message {

        public static final ByteString DEFAULT_UID = ByteString.EMPTY;
        public static final ByteString DEFAULT_RUID = ByteString.EMPTY;
        /**
         * Empty-list default for data. The constructor does not substitute it for a null list.
         */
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
        /**
         * Declared with tag 4, matching the data tag of RoleInfo and RoleInfoV3. Tag 3 is not
         * declared in this type.
         */
        @ProtoField(
            tag = 4,
            label = Label.REPEATED, messageType = DataItem.class
    )
        public final List<DataItem> data;

        private RoleInfoWebV3(RoleInfoWebV3.Builder builder) {
            this(builder.uid, builder.ruid, builder.data);
            this.setBuilder(builder);
        }

        /**
         * uid and ruid are stored as given, and the data list is wrapped by immutableCopyOf.
         */
        public RoleInfoWebV3(ByteString uid, ByteString ruid, List<DataItem> data) {
            this.uid = uid;
            this.ruid = ruid;
            this.data = immutableCopyOf(data);
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof RoleInfoWebV3)) {
                return false;
            } else {
                RoleInfoWebV3 o = (RoleInfoWebV3)obj;
                return this.equals(this.uid, o.uid) && this.equals(this.ruid, o.ruid) && this.equals(this.data, o.data);
            }
        }

        public int hashCode() {
            // Computed once and cached. With uid and ruid null and data null, the hash is 0, 0,
            // then 0*37+1 = 1, the same as with an empty list.
            int result = this.hashCode;
            if(result == 0) {
                result = this.uid != null?this.uid.hashCode():0;
                result = result * 37 + (this.ruid != null?this.ruid.hashCode():0);
                result = result * 37 + (this.data != null?this.data.hashCode():1);
                this.hashCode = result;
            }

            return result;
        }

        public static final class Builder extends Message.Builder<RoleInfoWebV3> {
            public ByteString uid;
            public ByteString ruid;
            public List<DataItem> data;

            public Builder() {
            }

            /**
             * A null message leaves the builder empty. Otherwise the list is taken through copyOf
             * and the identifiers are assigned directly.
             */
            public Builder(RoleInfoWebV3 message) {
                super(message);
                if(message != null) {
                    this.uid = message.uid;
                    this.ruid = message.ruid;
                    this.data = RoleInfoWebV3.copyOf(message.data);
                }

            }

            public RoleInfoWebV3.Builder uid(ByteString uid) {
                this.uid = uid;
                return this;
            }

            public RoleInfoWebV3.Builder ruid(ByteString ruid) {
                this.ruid = ruid;
                return this;
            }

            /**
             * Runs checkForNulls on the incoming list before keeping it.
             */
            public RoleInfoWebV3.Builder data(List<DataItem> data) {
                this.data = checkForNulls(data);
                return this;
            }

            /**
             * No REQUIRED fields exist, so construction proceeds with no check.
             */
            public RoleInfoWebV3 build() {
                return new RoleInfoWebV3(this);
            }
        }
    }
