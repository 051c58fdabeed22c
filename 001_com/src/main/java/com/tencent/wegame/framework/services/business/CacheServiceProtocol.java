/*
 * Defines a key-value cache contract for Serializable values. Callers store with put, or with
 * putWithOptions, which adds a CachePriority and a CacheValidTime, and read back either a typed
 * object through getObject or the raw Cache entry through getCache. Every key parameter is marked
 * NonNull. A Cache entry carries its key, priority, an absolute expireTime checked against
 * System.currentTimeMillis, the stored value and an int type.
 */
package com.tencent.wegame.framework.services.business;

import android.support.annotation.NonNull;

import com.tencent.common.log.TLog;
import com.tencent.wegame.framework.services.base.WGServiceProtocol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public interface CacheServiceProtocol extends WGServiceProtocol {

    enum CachePriority {
        Temp(0), Normal(128), Config(200), VIP(255);

        /**
         * Maps a stored int back to a priority. Only the exact values 0, 128, 200 and 255 match,
         * so any other number, say 100 or 254, falls back to Normal. It overloads the enum's
         * built-in valueOf(String) by parameter type.
         */
        public static CachePriority valueOf(int priority) {
            switch (priority) {
                case 0: return CachePriority.Temp;
                case 128: return CachePriority.Normal;
                case 200: return CachePriority.Config;
                case 255: return CachePriority.VIP;
                default: return CachePriority.Normal;
            }
        }

        CachePriority(int val) {
            priorityValue = val;
        }

        int priorityValue;

        public int priorityValue() {
            return priorityValue;
        }
    }

    enum CacheValidTime {
        /**
         * VIP needs the long literal suffix because 3153600000000 is far beyond int's maximum of
         * 2147483647, while 604800000 for Normal still fits in an int.
         */
        Instant(0), UserInfo(300000), Normal(604800000), VIP(3153600000000L);

        long validTime;
        CacheValidTime(long val) {
            validTime = val;
        }

        public long validTime() {
            return validTime;
        }
    }

    class Cache {
        public String key;
        public CachePriority priority;
        public long expireTime;
        public Serializable value;
        public int type;

        /**
         * The comparison is strict: an entry whose expireTime equals the current time already
         * counts as invalid, and an unset expireTime of 0 is always invalid.
         */
        public boolean isValid() {
            return expireTime > System.currentTimeMillis();
        }

        /**
         * Returns true only when the stored value is a byte[] equal, byte for byte, to the Java
         * serialization of the argument. Any other stored type gives false even for an equal
         * object. An IOException while serializing, such as a non-serializable object inside the
         * argument, is logged and also gives false.
         */
        public boolean matchesValue(Serializable value) {
            if (this.value instanceof byte[]) {
                try {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    new ObjectOutputStream(bos).writeObject(value);
                    byte[] oldValArr = (byte[])this.value;
                    byte[] newValArr = bos.toByteArray();
                    return Arrays.equals(newValArr, oldValArr);
                } catch (IOException e) {
                    TLog.printStackTrace(e);
                }
            }
            return false;
        }

        /**
         * Hashes on the key alone: Objects.hash(key) gives 31 plus key.hashCode(), or 31 for a
         * null key. equals is not overridden, so two entries with the same key compare equal only
         * if they are the same object.
         */
        @Override
        public int hashCode() {
            return Objects.hash(key);
        }
    };


    void putWithOptions(@NonNull String key, @NonNull Serializable data, CacheServiceProtocol.CachePriority priority, CacheServiceProtocol.CacheValidTime validTime);

    void put(@NonNull String key, @NonNull Serializable data);

    <T extends Serializable> T getObject(@NonNull String key, Class<T> clz);

    Cache getCache(@NonNull String key);

    void remove(@NonNull String key);
}
