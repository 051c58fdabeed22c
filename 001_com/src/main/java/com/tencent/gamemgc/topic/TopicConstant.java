/*
 * Declares an empty interface with no constants or methods.
 */
package com.tencent.gamemgc.topic;

public interface TopicConstant {
}
