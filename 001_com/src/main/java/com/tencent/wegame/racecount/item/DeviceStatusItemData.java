/*
 * Holds the fixed game and device fields of one race count entry as a serializable value whose
 * fields never change after construction. Instances come either from the public constructor, which
 * SpecailGameDataItemData uses, or from Builder. newBuilder starts a Builder empty or seeded from
 * an existing instance. The race count activity builds one from launch URI parameters and turns
 * one back into URI parameters in launch.
 */
package com.tencent.wegame.racecount.item;

import java.io.Serializable;

public class DeviceStatusItemData implements Serializable {
    /**
     * Fixed serial version, so serialized forms stay compatible. The subclass declares its own.
     */
    private static final long serialVersionUID = -6435253480756112497L;

    private final String userId;
    private final long gameId;

    private final String gamePackageName;
    private final String gameName;
    private final long gameStartTime;

    /**
     * Stays null in builder-made instances unless they were seeded by newBuilder(copy), because
     * Builder has no setter for it.
     */
    private final String networkDelay;
    private final int telephoneRefusedCount;

    private final String dataCount;

    /**
     * Takes all eight fields in declaration order. The subclass relies on this constructor, since
     * the builder path is private.
     */
    public DeviceStatusItemData(String userId, long gameId, String gamePackageName, String gameName, long gameStartTime, String networkDelay, int telephoneRefusedCount, String dataCount) {
        this.userId = userId;
        this.gameId = gameId;
        this.gamePackageName = gamePackageName;
        this.gameName = gameName;
        this.gameStartTime = gameStartTime;
        this.networkDelay = networkDelay;
        this.telephoneRefusedCount = telephoneRefusedCount;
        this.dataCount = dataCount;
    }

    /**
     * Copies the builder's fields as they are at build time, so later builder changes do not
     * affect this instance.
     */
    private DeviceStatusItemData(Builder builder) {
        userId = builder.userId;
        gameId = builder.gameId;
        gamePackageName = builder.gamePackageName;
        gameName = builder.gameName;
        gameStartTime = builder.gameStartTime;
        networkDelay = builder.networkDelay;
        telephoneRefusedCount = builder.telephoneRefusedCount;
        dataCount = builder.dataCount;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Seeds a builder with every field of copy, networkDelay included, so a modified copy needs
     * only a few with calls. copy must not be null.
     */
    public static Builder newBuilder(DeviceStatusItemData copy) {
        Builder builder = new Builder();
        builder.userId = copy.getUserId();
        builder.gameId = copy.getGameId();
        builder.gamePackageName = copy.getGamePackageName();
        builder.gameName = copy.getGameName();
        builder.gameStartTime = copy.getGameStartTime();
        builder.networkDelay = copy.getNetworkDelay();
        builder.telephoneRefusedCount = copy.getTelephoneRefusedCount();
        builder.dataCount = copy.getDataCount();
        return builder;
    }

    public String getUserId() {
        return userId;
    }

    public long getGameId() {
        return gameId;
    }

    public String getGamePackageName() {
        return gamePackageName;
    }

    public String getGameName() {
        return gameName;
    }

    public long getGameStartTime() {
        return gameStartTime;
    }

    public String getNetworkDelay() {
        return networkDelay;
    }

    public int getTelephoneRefusedCount() {
        return telephoneRefusedCount;
    }

    public String getDataCount() {
        return dataCount;
    }

    /**
     * Lists every field. The activity logs this right after parsing its launch URI.
     */
    @Override
    public String toString() {
        return "DeviceStatusItemData{" +
                "userId='" + userId + '\'' +
                ", gameId=" + gameId +
                ", gamePackageName='" + gamePackageName + '\'' +
                ", gameName='" + gameName + '\'' +
                ", gameStartTime=" + gameStartTime +
                ", networkDelay='" + networkDelay + '\'' +
                ", telephoneRefusedCount=" + telephoneRefusedCount +
                ", dataCount='" + dataCount + '\'' + '}';
    }

    /**
     * Mutable staging area. Unset fields keep Java defaults, null for strings and zero for
     * numbers. build can be called repeatedly to make independent instances.
     */
    public static final class Builder {
        private String userId;
        private long gameId;
        private String gamePackageName;
        private String gameName;
        private long gameStartTime;
        private String networkDelay;
        private int telephoneRefusedCount;
        private String dataCount;

        private Builder() {
        }

        public Builder withUserId(String val) {
            userId = val;
            return this;
        }

        public Builder withGameId(long val) {
            gameId = val;
            return this;
        }

        public Builder withGamePackageName(String val) {
            gamePackageName = val;
            return this;
        }

        public Builder withGameName(String val) {
            gameName = val;
            return this;
        }

        public Builder withGameStartTime(long val) {
            gameStartTime = val;
            return this;
        }


        public Builder withTelephoneRefusedCount(int val) {
            telephoneRefusedCount = val;
            return this;
        }

        public Builder withDataCount(String val) {
            dataCount = val;
            return this;
        }

        public DeviceStatusItemData build() {
            return new DeviceStatusItemData(this);
        }
    }
}
