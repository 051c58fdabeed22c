/*
 * Wraps one repeated list of unsigned 32-bit numbers as an immutable Wire message. It is built
 * either directly from a list or through a Builder whose setter screens out null elements.
 */
package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GuildBossProgressList extends Message {
    public static final List<Integer> DEFAULT_BOSS_ID = Collections.emptyList();
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REPEATED)
    public final List<Integer> boss_id;

    public static final class Builder extends com.squareup.wire1.Message.Builder<GuildBossProgressList> {
        public List<Integer> boss_id;

        public Builder() {
        }

        public Builder(GuildBossProgressList message) {
            super(message);
            if (message != null) {
                this.boss_id = GuildBossProgressList.copyOf(message.boss_id);
            }
        }

        public Builder boss_id(List<Integer> boss_id) {
            this.boss_id = checkForNulls(boss_id);
            return this;
        }

        public GuildBossProgressList build() {
            // No field is REQUIRED, so build skips checkRequiredFields, and an empty builder still
            // yields a message.
            return new GuildBossProgressList(this);
        }
    }

    public GuildBossProgressList(List<Integer> boss_id) {
        this.boss_id = immutableCopyOf(boss_id);
    }

    private GuildBossProgressList(Builder builder) {
        this(builder.boss_id);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof GuildBossProgressList ? equals(this.boss_id, ((GuildBossProgressList) other).boss_id) : false;
    }

    public int hashCode() {
        // The hash is the list's own hash, or 1 when the list is null, which matches an empty
        // list. For example, [5] gives 31*1+5 = 36.
        int i = 1;
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        if (this.boss_id != null) {
            i = this.boss_id.hashCode();
        }
        this.hashCode = i;
        return i;
    }
}
