/*
 * Holds a power total and twelve component values, each an unsigned 32-bit number, as an immutable
 * protobuf message. Callers fill the nested Builder, either through its public fields or its
 * chaining setters, and then call build. build hands the builder to the private constructor, which
 * copies every field into the final fields and then passes the builder to setBuilder. equals
 * compares all thirteen fields. hashCode folds them with multiplier 37 and caches the result in
 * the inherited hashCode field.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class PowerDetail extends Message {

    /**
     * Zero constants, one per field and typed to match it. The constructors never read them, so a
     * field nobody set stays null rather than 0.
     */
    public static final Integer DEFAULT_POWER = 0;
    public static final Integer DEFAULT_POWER_EQUIP = 0;
    public static final Integer DEFAULT_POWER_EQUIPSTRENTH = 0;
    public static final Integer DEFAULT_POWER_EQUIPSTARUP = 0;
    public static final Integer DEFAULT_POWER_EQUIPSMITH = 0;
    public static final Integer DEFAULT_POWER_GEMSTONE = 0;
    public static final Integer DEFAULT_POWER_SOULEQUIP = 0;
    public static final Integer DEFAULT_POWER_WING = 0;
    public static final Integer DEFAULT_POWER_PET = 0;
    public static final Integer DEFAULT_POWER_SUIT = 0;
    public static final Integer DEFAULT_POWER_TITLE = 0;
    public static final Integer DEFAULT_POWER_TERRITORY = 0;
    public static final Integer DEFAULT_POWER_ARTIFACT = 0;

    /**
     *总战力
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer power;

    /**
     *装备战力
     */
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer power_equip;

    /**
     *强化战力
     */
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer power_equipstrenth;

    /**
     *升星战力
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer power_equipstarup;

    /**
     *锻造战力
     */
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer power_equipsmith;

    /**
     *宝石战力
     */
    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer power_gemstone;

    /**
     *器灵战力
     */
    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer power_soulequip;

    /**
     * The tag, here and on every other field, is what a peer decodes by, so renumbering breaks
     * exchange while renaming does not. Being UINT32 held in a signed Integer, a value above
     * 2147483647 reads as negative.
     */
    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer power_wing;

    /**
     *宠物战力
     */
    @ProtoField(tag = 9, type = Datatype.UINT32)
    public final Integer power_pet;

    /**
     *套装战力
     */
    @ProtoField(tag = 10, type = Datatype.UINT32)
    public final Integer power_suit;

    /**
     *称号战力
     */
    @ProtoField(tag = 11, type = Datatype.UINT32)
    public final Integer power_title;

    /**
     *领域战力
     */
    @ProtoField(tag = 12, type = Datatype.UINT32)
    public final Integer power_territory;

    /**
     *神器战力
     */
    @ProtoField(tag = 13, type = Datatype.UINT32)
    public final Integer power_artifact;

    /**
     * Stores each argument as given, nulls included, with no range check or defaulting. All
     * thirteen parameters are Integer, so two swapped arguments still compile.
     */
    public PowerDetail(Integer power, Integer power_equip, Integer power_equipstrenth, Integer power_equipstarup, Integer power_equipsmith, Integer power_gemstone, Integer power_soulequip, Integer power_wing, Integer power_pet, Integer power_suit, Integer power_title, Integer power_territory, Integer power_artifact) {
        this.power = power;
        this.power_equip = power_equip;
        this.power_equipstrenth = power_equipstrenth;
        this.power_equipstarup = power_equipstarup;
        this.power_equipsmith = power_equipsmith;
        this.power_gemstone = power_gemstone;
        this.power_soulequip = power_soulequip;
        this.power_wing = power_wing;
        this.power_pet = power_pet;
        this.power_suit = power_suit;
        this.power_title = power_title;
        this.power_territory = power_territory;
        this.power_artifact = power_artifact;
    }

    /**
     * Copies the builder's current values through the public constructor, then passes the builder
     * to the base class by setBuilder. Later edits to the builder leave this message unchanged,
     * because the Integer references were already copied.
     */
    private PowerDetail(Builder builder) {
        this(builder.power, builder.power_equip, builder.power_equipstrenth, builder.power_equipstarup, builder.power_equipsmith, builder.power_gemstone, builder.power_soulequip, builder.power_wing, builder.power_pet, builder.power_suit, builder.power_title, builder.power_territory, builder.power_artifact);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        // The identity check comes first; instanceof also rejects null and any other message type.
        if (o == this) return true;
        if (!(o instanceof PowerDetail)) return false;
        PowerDetail other = (PowerDetail) o;
        // Compares field by field in declaration order through the base class's two-argument
        // equals helper, stopping at the first mismatch.
        return equals(power, other.power)
                && equals(power_equip, other.power_equip)
                && equals(power_equipstrenth, other.power_equipstrenth)
                && equals(power_equipstarup, other.power_equipstarup)
                && equals(power_equipsmith, other.power_equipsmith)
                && equals(power_gemstone, other.power_gemstone)
                && equals(power_soulequip, other.power_soulequip)
                && equals(power_wing, other.power_wing)
                && equals(power_pet, other.power_pet)
                && equals(power_suit, other.power_suit)
                && equals(power_title, other.power_title)
                && equals(power_territory, other.power_territory)
                && equals(power_artifact, other.power_artifact);
    }

    @Override
    public int hashCode() {
        // The inherited cache uses 0 to mean not yet computed, so a message whose hash really is
        // 0, such as one with every field null, is rehashed on each call.
        int result = hashCode;
        if (result == 0) {
            // Null counts as 0 and an Integer hashes to its own value, so a null field and a field
            // holding 0 add the same amount.
            result = power != null ? power.hashCode() : 0;
            result = result * 37 + (power_equip != null ? power_equip.hashCode() : 0);
            result = result * 37 + (power_equipstrenth != null ? power_equipstrenth.hashCode() : 0);
            result = result * 37 + (power_equipstarup != null ? power_equipstarup.hashCode() : 0);
            result = result * 37 + (power_equipsmith != null ? power_equipsmith.hashCode() : 0);
            result = result * 37 + (power_gemstone != null ? power_gemstone.hashCode() : 0);
            result = result * 37 + (power_soulequip != null ? power_soulequip.hashCode() : 0);
            result = result * 37 + (power_wing != null ? power_wing.hashCode() : 0);
            result = result * 37 + (power_pet != null ? power_pet.hashCode() : 0);
            result = result * 37 + (power_suit != null ? power_suit.hashCode() : 0);
            result = result * 37 + (power_title != null ? power_title.hashCode() : 0);
            result = result * 37 + (power_territory != null ? power_territory.hashCode() : 0);
            result = result * 37 + (power_artifact != null ? power_artifact.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable counterpart of the message; every field starts null, and build can be called more
     * than once, each call producing a new message from the current values.
     */
    public static final class Builder extends Message.Builder<PowerDetail> {

        public Integer power;
        public Integer power_equip;
        public Integer power_equipstrenth;
        public Integer power_equipstarup;
        public Integer power_equipsmith;
        public Integer power_gemstone;
        public Integer power_soulequip;
        public Integer power_wing;
        public Integer power_pet;
        public Integer power_suit;
        public Integer power_title;
        public Integer power_territory;
        public Integer power_artifact;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing message so a few fields can be changed and a new one
         * built. A null message leaves every field null.
         */
        public Builder(PowerDetail message) {
            super(message);
            if (message == null) return;
            this.power = message.power;
            this.power_equip = message.power_equip;
            this.power_equipstrenth = message.power_equipstrenth;
            this.power_equipstarup = message.power_equipstarup;
            this.power_equipsmith = message.power_equipsmith;
            this.power_gemstone = message.power_gemstone;
            this.power_soulequip = message.power_soulequip;
            this.power_wing = message.power_wing;
            this.power_pet = message.power_pet;
            this.power_suit = message.power_suit;
            this.power_title = message.power_title;
            this.power_territory = message.power_territory;
            this.power_artifact = message.power_artifact;
        }

        /**
         * Each setter stores its argument, null included, and returns this so calls chain up to
         * build.
         */
        public Builder power(Integer power) {
            this.power = power;
            return this;
        }

        public Builder power_equip(Integer power_equip) {
            this.power_equip = power_equip;
            return this;
        }

        public Builder power_equipstrenth(Integer power_equipstrenth) {
            this.power_equipstrenth = power_equipstrenth;
            return this;
        }

        public Builder power_equipstarup(Integer power_equipstarup) {
            this.power_equipstarup = power_equipstarup;
            return this;
        }

        public Builder power_equipsmith(Integer power_equipsmith) {
            this.power_equipsmith = power_equipsmith;
            return this;
        }

        public Builder power_gemstone(Integer power_gemstone) {
            this.power_gemstone = power_gemstone;
            return this;
        }

        public Builder power_soulequip(Integer power_soulequip) {
            this.power_soulequip = power_soulequip;
            return this;
        }

        public Builder power_wing(Integer power_wing) {
            this.power_wing = power_wing;
            return this;
        }

        public Builder power_pet(Integer power_pet) {
            this.power_pet = power_pet;
            return this;
        }

        public Builder power_suit(Integer power_suit) {
            this.power_suit = power_suit;
            return this;
        }

        public Builder power_title(Integer power_title) {
            this.power_title = power_title;
            return this;
        }

        public Builder power_territory(Integer power_territory) {
            this.power_territory = power_territory;
            return this;
        }

        public Builder power_artifact(Integer power_artifact) {
            this.power_artifact = power_artifact;
            return this;
        }

        /**
         * Nothing is validated: a field left null stays null in the message.
         */
        public PowerDetail build() {
            return new PowerDetail(this);
        }
    }
}
