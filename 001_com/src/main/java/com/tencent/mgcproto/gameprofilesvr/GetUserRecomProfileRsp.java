/*
 * Holds a response message of eleven protobuf fields, of which only the result code is REQUIRED.
 * The rest are optional ranks, counts and byte strings keyed by tags 2 to 11. As with the other
 * generated types, the Builder accumulates values, build() checks the required field, and the
 * private constructor copies every builder field before registering the builder with the Message
 * base. equals and the cached hashCode cover all eleven fields in tag order, so any new field must
 * be added to the constructor, the Builder copy constructor, equals and hashCode together.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetUserRecomProfileRsp extends Message {

        /**
         * Zero and empty defaults for every field. The constructors never substitute them, so
         * unset fields remain null rather than 0 or empty.
         */
        public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
        public static final ByteString DEFAULT_OPENID = ByteString.EMPTY;
        public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
        public static final Integer DEFAULT_ARENA_LADDER_RANK = Integer.valueOf(0);
        public static final Integer DEFAULT_LOL_ARENA_RANK = Integer.valueOf(0);
        public static final Integer DEFAULT_TOWER_LEVEL = Integer.valueOf(0);
        public static final Integer DEFAULT_STONE = Integer.valueOf(0);
        public static final Integer DEFAULT_GOLD = Integer.valueOf(0);
        public static final ByteString DEFAULT_LAST_NORMAL_TRENCH = ByteString.EMPTY;
        public static final ByteString DEFAULT_LAST_ELITE_TRENCE = ByteString.EMPTY;
        public static final Integer DEFAULT_NODE = Integer.valueOf(0);
        /**
         * result is the only REQUIRED field, so it is the only one whose absence makes build()
         * fail.
         */
        @ProtoField(
            tag = 1,
            type = Datatype.UINT32,
            label = Label.REQUIRED
    )
        public final Integer result;
        @ProtoField(
            tag = 2,
            type = Datatype.BYTES
    )
        public final ByteString openid;
        @ProtoField(
            tag = 3,
            type = Datatype.BYTES
    )
        public final ByteString user_id;
        /**
         * These UINT32 counters map to signed Integer, so values of 2^31 and above show up
         * negative in Java.
         */
        @ProtoField(
            tag = 4,
            type = Datatype.UINT32
    )
        public final Integer arena_ladder_rank;
        @ProtoField(
            tag = 5,
            type = Datatype.UINT32
    )
        public final Integer lol_arena_rank;
        @ProtoField(
            tag = 6,
            type = Datatype.UINT32
    )
        public final Integer tower_level;
        @ProtoField(
            tag = 7,
            type = Datatype.UINT32
    )
        public final Integer stone;
        @ProtoField(
            tag = 8,
            type = Datatype.UINT32
    )
        public final Integer gold;
        /**
         * Raw byte payloads with no interpretation in this class. Callers decode the contents
         * themselves.
         */
        @ProtoField(
            tag = 9,
            type = Datatype.BYTES
    )
        public final ByteString last_normal_trench;
        @ProtoField(
            tag = 10,
            type = Datatype.BYTES
    )
        public final ByteString last_elite_trence;
        @ProtoField(
            tag = 11,
            type = Datatype.UINT32
    )
        public final Integer node;

        /**
         * Java requires the delegating this(...) call first. This means every field is assigned
         * before setBuilder hands the builder to the base class.
         */
        private GetUserRecomProfileRsp(GetUserRecomProfileRsp.Builder builder) {
            this(builder.result, builder.openid, builder.user_id, builder.arena_ladder_rank, builder.lol_arena_rank, builder.tower_level, builder.stone, builder.gold, builder.last_normal_trench, builder.last_elite_trence, builder.node);
            this.setBuilder(builder);
        }

        /**
         * Assigns all eleven values as given. Nothing checks result for null here, unlike
         * Builder.build().
         */
        public GetUserRecomProfileRsp(Integer result, ByteString openid, ByteString user_id, Integer arena_ladder_rank, Integer lol_arena_rank, Integer tower_level, Integer stone, Integer gold, ByteString last_normal_trench, ByteString last_elite_trence, Integer node) {
            this.result = result;
            this.openid = openid;
            this.user_id = user_id;
            this.arena_ladder_rank = arena_ladder_rank;
            this.lol_arena_rank = lol_arena_rank;
            this.tower_level = tower_level;
            this.stone = stone;
            this.gold = gold;
            this.last_normal_trench = last_normal_trench;
            this.last_elite_trence = last_elite_trence;
            this.node = node;
        }

        /**
         * Short-circuits on the first differing field, using the base two-argument equals for each
         * of the eleven fields in the same order as the constructor.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof GetUserRecomProfileRsp)) {
                return false;
            } else {
                GetUserRecomProfileRsp o = (GetUserRecomProfileRsp)obj;
                return this.equals(this.result, o.result) && this.equals(this.openid, o.openid) && this.equals(this.user_id, o.user_id) && this.equals(this.arena_ladder_rank, o.arena_ladder_rank) && this.equals(this.lol_arena_rank, o.lol_arena_rank) && this.equals(this.tower_level, o.tower_level) && this.equals(this.stone, o.stone) && this.equals(this.gold, o.gold) && this.equals(this.last_normal_trench, o.last_normal_trench) && this.equals(this.last_elite_trence, o.last_elite_trence) && this.equals(this.node, o.node);
            }
        }

        public int hashCode() {
            // The hash is computed once and stored in the inherited field, with 0 meaning not yet
            // computed. For example, with result 2 and every other field null, the steps are 2,
            // 74, 2738 and so on, multiplying by 37 per field. This gives 2*37^10 after the
            // eleventh field, and the int overflow simply wraps.
            int result = this.hashCode;
            if(result == 0) {
                result = this.result != null?this.result.hashCode():0;
                result = result * 37 + (this.openid != null?this.openid.hashCode():0);
                result = result * 37 + (this.user_id != null?this.user_id.hashCode():0);
                result = result * 37 + (this.arena_ladder_rank != null?this.arena_ladder_rank.hashCode():0);
                result = result * 37 + (this.lol_arena_rank != null?this.lol_arena_rank.hashCode():0);
                result = result * 37 + (this.tower_level != null?this.tower_level.hashCode():0);
                result = result * 37 + (this.stone != null?this.stone.hashCode():0);
                result = result * 37 + (this.gold != null?this.gold.hashCode():0);
                result = result * 37 + (this.last_normal_trench != null?this.last_normal_trench.hashCode():0);
                result = result * 37 + (this.last_elite_trence != null?this.last_elite_trence.hashCode():0);
                result = result * 37 + (this.node != null?this.node.hashCode():0);
                this.hashCode = result;
            }

            return result;
        }

        /**
         * Mutable staging area with one public field per message field. Any field may be left null
         * until build().
         */
        public static final class Builder extends Message.Builder<GetUserRecomProfileRsp> {
            public Integer result;
            public ByteString openid;
            public ByteString user_id;
            public Integer arena_ladder_rank;
            public Integer lol_arena_rank;
            public Integer tower_level;
            public Integer stone;
            public Integer gold;
            public ByteString last_normal_trench;
            public ByteString last_elite_trence;
            public Integer node;

            public Builder() {
            }

            /**
             * Seeds the builder from an existing message, so a caller can change one field and
             * rebuild. A null message leaves every field null.
             */
            public Builder(GetUserRecomProfileRsp message) {
                super(message);
                if(message != null) {
                    this.result = message.result;
                    this.openid = message.openid;
                    this.user_id = message.user_id;
                    this.arena_ladder_rank = message.arena_ladder_rank;
                    this.lol_arena_rank = message.lol_arena_rank;
                    this.tower_level = message.tower_level;
                    this.stone = message.stone;
                    this.gold = message.gold;
                    this.last_normal_trench = message.last_normal_trench;
                    this.last_elite_trence = message.last_elite_trence;
                    this.node = message.node;
                }

            }

            /**
             * Setters store the value without validation and return this for chaining. The null
             * check on result happens only in build().
             */
            public GetUserRecomProfileRsp.Builder result(Integer result) {
                this.result = result;
                return this;
            }

            public GetUserRecomProfileRsp.Builder openid(ByteString openid) {
                this.openid = openid;
                return this;
            }

            public GetUserRecomProfileRsp.Builder user_id(ByteString user_id) {
                this.user_id = user_id;
                return this;
            }

            public GetUserRecomProfileRsp.Builder arena_ladder_rank(Integer arena_ladder_rank) {
                this.arena_ladder_rank = arena_ladder_rank;
                return this;
            }

            public GetUserRecomProfileRsp.Builder lol_arena_rank(Integer lol_arena_rank) {
                this.lol_arena_rank = lol_arena_rank;
                return this;
            }

            public GetUserRecomProfileRsp.Builder tower_level(Integer tower_level) {
                this.tower_level = tower_level;
                return this;
            }

            public GetUserRecomProfileRsp.Builder stone(Integer stone) {
                this.stone = stone;
                return this;
            }

            public GetUserRecomProfileRsp.Builder gold(Integer gold) {
                this.gold = gold;
                return this;
            }

            public GetUserRecomProfileRsp.Builder last_normal_trench(ByteString last_normal_trench) {
                this.last_normal_trench = last_normal_trench;
                return this;
            }

            public GetUserRecomProfileRsp.Builder last_elite_trence(ByteString last_elite_trence) {
                this.last_elite_trence = last_elite_trence;
                return this;
            }

            public GetUserRecomProfileRsp.Builder node(Integer node) {
                this.node = node;
                return this;
            }

            /**
             * Checks that the REQUIRED result is set, then constructs the immutable message from
             * this builder.
             */
            public GetUserRecomProfileRsp build() {
                this.checkRequiredFields();
                return new GetUserRecomProfileRsp(this);
            }
        }
    }
