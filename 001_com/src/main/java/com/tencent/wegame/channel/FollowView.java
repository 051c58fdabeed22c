/*
 * An empty public class that declares no members.
 */
package com.tencent.wegame.channel;

public class FollowView {
}
