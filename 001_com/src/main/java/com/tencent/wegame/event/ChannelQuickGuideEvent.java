/*
 * Marker event with no fields, so only its type carries meaning.
 */
package com.tencent.wegame.event;

public class ChannelQuickGuideEvent {
}
