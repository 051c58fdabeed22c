/*
 * Holds a maximum retry count and a retry interval in milliseconds, both fixed at construction.
 */
package com.tencent.wgroom.sdk;

public class RetryStrategy {
    private int maxRetries;
    private int retryIntervalMs;

    public RetryStrategy(int maxRetries, int retryIntervalMs) {
        this.maxRetries = maxRetries;
        this.retryIntervalMs = retryIntervalMs;
    }
}
