/*
 * Marker interface with no methods, implemented by the chat spans.
 */
package com.tencent.wegame.gamevoice.chat.span;

public interface IChatSpan {
}
