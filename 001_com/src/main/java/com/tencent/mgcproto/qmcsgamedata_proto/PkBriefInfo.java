/*
 * Holds one battle's summary as a wire message with final fields: identifiers and names as raw
 * byte strings, and modes, times, result and end cause as integers, each bound to a numbered field
 * tag. Values are collected in the nested Builder, whose build() hands itself to the private
 * constructor, which copies every field reference and then registers the builder with the base
 * message. equals compares all eleven fields pairwise in tag order, and hashCode folds them into
 * one number that it caches in the inherited hashCode field. A field that is never set stays null,
 * because this code never substitutes the DEFAULT_ constants.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class PkBriefInfo extends Message {
    /**
     * Neither constructor nor build() reads these defaults, so a missing field stays null and
     * callers must fall back to these values themselves.
     */
    public static final ByteString DEFAULT_BATTLE_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_ROOM_MODE = Integer.valueOf(0);
    public static final ByteString DEFAULT_ROOM_MODE_NAME = ByteString.EMPTY;
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
    public static final Integer DEFAULT_TIME_LENGTH = Integer.valueOf(0);
    public static final ByteString DEFAULT_WINNER_CAMP_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_PK_MODE = Integer.valueOf(0);
    public static final ByteString DEFAULT_PK_MODE_NAME = ByteString.EMPTY;
    public static final Integer DEFAULT_PK_RESULT = Integer.valueOf(0);
    public static final Integer DEFAULT_PK_END_CAUSE = Integer.valueOf(0);
    public static final ByteString DEFAULT_PK_END_DESC = ByteString.EMPTY;
    /**
     * Tags 1 to 11 fix each field's position on the wire; changing a tag or its declared type
     * breaks compatibility with data encoded under the old numbering.
     */
    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString battle_id;
    /**
     * Declared UINT32 but held in a signed Integer, so a wire value above 2147483647 reads as
     * negative here; the same holds for every UINT32 field below.
     */
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer room_mode;
    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString room_mode_name;
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer timestamp;
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer time_length;
    @ProtoField(tag = 6, type = Datatype.BYTES)
    public final ByteString winner_camp_id;
    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer pk_mode;
    @ProtoField(tag = 8, type = Datatype.BYTES)
    public final ByteString pk_mode_name;
    @ProtoField(tag = 9, type = Datatype.UINT32)
    public final Integer pk_result;
    @ProtoField(tag = 10, type = Datatype.UINT32)
    public final Integer pk_end_cause;
    @ProtoField(tag = 11, type = Datatype.BYTES)
    public final ByteString pk_end_desc;

    /**
     * Stores each reference exactly as given, with no null checks and no default substitution, so
     * it suits callers that already have every value at hand.
     */
    public PkBriefInfo(ByteString battle_id, Integer room_mode, ByteString room_mode_name, Integer timestamp, Integer time_length, ByteString winner_camp_id, Integer pk_mode, ByteString pk_mode_name, Integer pk_result, Integer pk_end_cause, ByteString pk_end_desc) {
        this.battle_id = battle_id;
        this.room_mode = room_mode;
        this.room_mode_name = room_mode_name;
        this.timestamp = timestamp;
        this.time_length = time_length;
        this.winner_camp_id = winner_camp_id;
        this.pk_mode = pk_mode;
        this.pk_mode_name = pk_mode_name;
        this.pk_result = pk_result;
        this.pk_end_cause = pk_end_cause;
        this.pk_end_desc = pk_end_desc;
    }

    /**
     * Java requires this(...) to be the first statement, so setBuilder can only run after all
     * eleven fields are assigned.
     */
    private PkBriefInfo(Builder builder) {
        this(builder.battle_id, builder.room_mode, builder.room_mode_name, builder.timestamp, builder.time_length, builder.winner_camp_id, builder.pk_mode, builder.pk_mode_name, builder.pk_result, builder.pk_end_cause, builder.pk_end_desc);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PkBriefInfo)) {
            return false;
        }
        PkBriefInfo o = (PkBriefInfo) other;
        // The chain short-circuits at the first differing field, checked in tag order from
        // battle_id to pk_end_desc.
        if (equals(this.battle_id, o.battle_id) && equals(this.room_mode, o.room_mode) && equals(this.room_mode_name, o.room_mode_name) && equals(this.timestamp, o.timestamp) && equals(this.time_length, o.time_length) && equals(this.winner_camp_id, o.winner_camp_id) && equals(this.pk_mode, o.pk_mode) && equals(this.pk_mode_name, o.pk_mode_name) && equals(this.pk_result, o.pk_result) && equals(this.pk_end_cause, o.pk_end_cause) && equals(this.pk_end_desc, o.pk_end_desc)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed: a cached nonzero value returns at once, while a message
        // whose hash really works out to 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i;
        // Folds the hashes in tag order with base 37, counting null as 0; for example, with only
        // room_mode = 2 set the result is 2 times 37 to the ninth power, wrapped in int
        // arithmetic, because nine more multiplies follow it.
        int hashCode = (((((((((((((((((((this.battle_id != null ? this.battle_id.hashCode() : 0) * 37) + (this.room_mode != null ? this.room_mode.hashCode() : 0)) * 37) + (this.room_mode_name != null ? this.room_mode_name.hashCode() : 0)) * 37) + (this.timestamp != null ? this.timestamp.hashCode() : 0)) * 37) + (this.time_length != null ? this.time_length.hashCode() : 0)) * 37) + (this.winner_camp_id != null ? this.winner_camp_id.hashCode() : 0)) * 37) + (this.pk_mode != null ? this.pk_mode.hashCode() : 0)) * 37) + (this.pk_mode_name != null ? this.pk_mode_name.hashCode() : 0)) * 37) + (this.pk_result != null ? this.pk_result.hashCode() : 0)) * 37) + (this.pk_end_cause != null ? this.pk_end_cause.hashCode() : 0)) * 37;
        // pk_end_desc is the last term and is added after the final multiply, so it is not scaled.
        if (this.pk_end_desc != null) {
            i = this.pk_end_desc.hashCode();
        } else {
            i = 0;
        }
        result = hashCode + i;
        this.hashCode = result;
        return result;
    }

    /**
     * Mutable holder whose public fields can be set directly or through the chained setters; each
     * call to build() makes a new message from whatever values are current.
     */
    public static final class Builder extends Message.Builder<PkBriefInfo> {
        public ByteString battle_id;
        public Integer room_mode;
        public ByteString room_mode_name;
        public Integer timestamp;
        public Integer time_length;
        public ByteString winner_camp_id;
        public Integer pk_mode;
        public ByteString pk_mode_name;
        public Integer pk_result;
        public Integer pk_end_cause;
        public ByteString pk_end_desc;

        public Builder() {
        }

        /**
         * Copies the field references from an existing message so it can be altered and rebuilt; a
         * null message leaves every field null.
         */
        public Builder(PkBriefInfo message) {
            super(message);
            if (message != null) {
                this.battle_id = message.battle_id;
                this.room_mode = message.room_mode;
                this.room_mode_name = message.room_mode_name;
                this.timestamp = message.timestamp;
                this.time_length = message.time_length;
                this.winner_camp_id = message.winner_camp_id;
                this.pk_mode = message.pk_mode;
                this.pk_mode_name = message.pk_mode_name;
                this.pk_result = message.pk_result;
                this.pk_end_cause = message.pk_end_cause;
                this.pk_end_desc = message.pk_end_desc;
            }
        }

        /**
         * Each setter below stores its argument unchecked, null included, and returns this so
         * calls can be chained.
         */
        public Builder battle_id(ByteString battle_id) {
            this.battle_id = battle_id;
            return this;
        }

        public Builder room_mode(Integer room_mode) {
            this.room_mode = room_mode;
            return this;
        }

        public Builder room_mode_name(ByteString room_mode_name) {
            this.room_mode_name = room_mode_name;
            return this;
        }

        public Builder timestamp(Integer timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder time_length(Integer time_length) {
            this.time_length = time_length;
            return this;
        }

        public Builder winner_camp_id(ByteString winner_camp_id) {
            this.winner_camp_id = winner_camp_id;
            return this;
        }

        public Builder pk_mode(Integer pk_mode) {
            this.pk_mode = pk_mode;
            return this;
        }

        public Builder pk_mode_name(ByteString pk_mode_name) {
            this.pk_mode_name = pk_mode_name;
            return this;
        }

        public Builder pk_result(Integer pk_result) {
            this.pk_result = pk_result;
            return this;
        }

        public Builder pk_end_cause(Integer pk_end_cause) {
            this.pk_end_cause = pk_end_cause;
            return this;
        }

        public Builder pk_end_desc(ByteString pk_end_desc) {
            this.pk_end_desc = pk_end_desc;
            return this;
        }

        @Override
        public PkBriefInfo build() {
            return new PkBriefInfo(this);
        }
    }
}
