/*
 * Declares the ChannelUtils class with no fields or methods.
 */
package com.tencent.wegame.channel;

public class ChannelUtils {
}
