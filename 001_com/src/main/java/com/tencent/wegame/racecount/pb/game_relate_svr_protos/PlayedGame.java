/*
 * Holds one played-game record as a wire1 protobuf message with six optional fields, tags 1 to 6:
 * integer game, platform and partition ids, and byte-string app, role and open ids. Instances are
 * immutable and are built through the public constructor or the nested Builder. equals compares
 * all six fields, and hashCode combines them once and caches the result in Message's hashCode
 * field.
 */
package com.tencent.wegame.racecount.pb.game_relate_svr_protos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class PlayedGame extends Message {

    /**
     * These DEFAULT_ constants are not applied by the constructors; an unset field stays null in
     * the message.
     */
    public static final Integer DEFAULT_GAMEID = 0;
    public static final ByteString DEFAULT_APPID = ByteString.EMPTY;
    public static final Integer DEFAULT_PLATID = 0;
    public static final Integer DEFAULT_PARTITION = 0;
    public static final ByteString DEFAULT_ROLEID = ByteString.EMPTY;
    public static final ByteString DEFAULT_OPENID = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer gameid;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString appid;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer platid;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer partition;

    @ProtoField(tag = 5, type = Message.Datatype.BYTES)
    public final ByteString roleid;

    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString openid;

    /**
     * Stores each argument unchanged, so null stays null and no default substitution happens.
     */
    public PlayedGame(Integer gameid, ByteString appid, Integer platid, Integer partition, ByteString roleid, ByteString openid) {
        this.gameid = gameid;
        this.appid = appid;
        this.platid = platid;
        this.partition = partition;
        this.roleid = roleid;
        this.openid = openid;
    }

    /**
     * After copying the fields, hands the builder to the Message base through setBuilder.
     */
    private PlayedGame(Builder builder) {
        this(builder.gameid, builder.appid, builder.platid, builder.partition, builder.roleid, builder.openid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits first. The other six checks use Message's two-argument equals,
        // so two null fields compare as equal.
        if (other == this) return true;
        if (!(other instanceof PlayedGame)) return false;
        PlayedGame o = (PlayedGame) other;
        return equals(gameid, o.gameid)
                && equals(appid, o.appid)
                && equals(platid, o.platid)
                && equals(partition, o.partition)
                && equals(roleid, o.roleid)
                && equals(openid, o.openid);
    }

    @Override
    public int hashCode() {
        // Zero in the cached hashCode means "not computed". A combination that comes out as 0,
        // such as all fields null, is therefore recomputed on every call. Example: gameid 1 and
        // the rest null gives 1·37⁵ = 69343957.
        int result = hashCode;
        if (result == 0) {
            result = gameid != null ? gameid.hashCode() : 0;
            result = result * 37 + (appid != null ? appid.hashCode() : 0);
            result = result * 37 + (platid != null ? platid.hashCode() : 0);
            result = result * 37 + (partition != null ? partition.hashCode() : 0);
            result = result * 37 + (roleid != null ? roleid.hashCode() : 0);
            result = result * 37 + (openid != null ? openid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PlayedGame> {

        public Integer gameid;
        public ByteString appid;
        public Integer platid;
        public Integer partition;
        public ByteString roleid;
        public ByteString openid;

        public Builder() {
        }

        /**
         * A null message yields an empty builder with every field null.
         */
        public Builder(PlayedGame message) {
            super(message);
            if (message == null) return;
            this.gameid = message.gameid;
            this.appid = message.appid;
            this.platid = message.platid;
            this.partition = message.partition;
            this.roleid = message.roleid;
            this.openid = message.openid;
        }

        /**
         * Each setter returns this so calls can be chained; setting null clears the field.
         */
        public Builder gameid(Integer gameid) {
            this.gameid = gameid;
            return this;
        }

        public Builder appid(ByteString appid) {
            this.appid = appid;
            return this;
        }

        public Builder platid(Integer platid) {
            this.platid = platid;
            return this;
        }

        public Builder partition(Integer partition) {
            this.partition = partition;
            return this;
        }

        public Builder roleid(ByteString roleid) {
            this.roleid = roleid;
            return this;
        }

        public Builder openid(ByteString openid) {
            this.openid = openid;
            return this;
        }

        @Override
        public PlayedGame build() {
            // No field is checked before building, so a builder with nothing set produces a
            // message with all six fields null.
            return new PlayedGame(this);
        }
    }
}
